/*
 * A list adapter that shows each Travel as a row from history_table, with its title in the purpose
 * view and its description in the description view. A row passed in as convertView is reused; a
 * new one is inflated only when none is given.
 */
package my.valtevik.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import my.valtevik.beans.Travel;
import my.valtevik.logbook.R;

public class LogBookTravelHistoryAdapter extends ArrayAdapter<Travel> {

	private Context context;
	private List<Travel> list;
	private View view;

	public LogBookTravelHistoryAdapter(Context context, int textViewResourceId,
			List<Travel> t) {
		super(context, textViewResourceId, t);
		this.context = context;
		this.list = t;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		view = convertView;
		Travel v = list.get(position);
		if (view == null) {
			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = vi.inflate(R.layout.history_table, null);
		}

		TextView title = (TextView) view.findViewById(R.id.purpose);
		TextView description = (TextView) view.findViewById(R.id.description);
		// Html.fromHtml turns the description into text with its tags applied, and toString then
		// drops the styling, so markup is not shown literally.
		Spanned s = Html.fromHtml(v.getDescription());
		title.setText(v.getTitle());
		description.setText(s.toString());
		return view;
	}

}
