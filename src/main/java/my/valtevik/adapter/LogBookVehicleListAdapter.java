/*
 * A list adapter that shows each Vehicle as a row from vehicle_table whose only filled text is the
 * vehicle's model. A recycled row passed in as convertView is reused; otherwise a new one is
 * inflated.
 */
package my.valtevik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import my.valtevik.beans.Vehicle;
import my.valtevik.logbook.R;

public class LogBookVehicleListAdapter extends ArrayAdapter<Vehicle> {

	private Context context;
	private List<Vehicle> list;
	private View view;

	public LogBookVehicleListAdapter(Context context, int resource,
			List<Vehicle> objects) {
		super(context, resource, objects);
		this.context = context;
		this.list = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		view = convertView;
		// The item is read from the list given to the constructor, so the position must be within
		// that list.
		Vehicle v = list.get(position);
		if (view == null) {
			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.vehicle_table, null);
		}

		TextView title = (TextView) view.findViewById(R.id.vehi_name);

		title.setText(v.getVModel());
		return view;
	}

}
