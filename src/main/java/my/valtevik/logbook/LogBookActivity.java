/*
 * Lists the vehicles read from DataSourceVehicle and routes each one to the screens that work on
 * it. The data source is opened in onResume and closed in onPause, so every database call here
 * runs only while the activity is in front. That includes the delete in the long-press dialog. The
 * adapter is rebuilt from a fresh query on each resume. A delete changes both the database and the
 * adapter, so the row disappears at once.
 */
package my.valtevik.logbook;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import my.valtevik.adapter.LogBookVehicleListAdapter;
import my.valtevik.beans.Vehicle;
import my.valtevik.constant.Constant;
import my.valtevik.core.BaseActivity;
import my.valtevik.database.DataSourceVehicle;

/**
 * Main screen: lists the stored vehicles. A tap opens the Travel, History and Export menu; a long
 * press opens the Edit and Delete menu. The options menu adds a vehicle.
 */
public class LogBookActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	/**
	 * Made once in initializedUI, then opened and closed with each resume and pause of the
	 * activity.
	 */
	private DataSourceVehicle datasource;
	private List<Vehicle> list;
	private ListView list_view;
	private LogBookVehicleListAdapter adapter;

	/**
	 * initializedUI looks up R.id.vehicle_list in this layout, so the content view has to be set
	 * before that lookup runs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.main);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initializedUI() {
		datasource=new DataSourceVehicle(this);
		list_view=(ListView)findViewById(R.id.vehicle_list);
		list_view.setOnItemClickListener(this);
		list_view.setOnItemLongClickListener(this);
	}

	@Override
	protected void updateUI() {
	}

	@Override
	protected void onResume() {
		// Reloaded on every resume, so a vehicle added or edited shows on return.
		datasource.open();
		list=datasource.getAllVehicles();
		// A new adapter wraps the freshly queried list each time, and the previous one is dropped.
		adapter=new LogBookVehicleListAdapter(this, R.layout.vehicle_table, list);
		list_view.setAdapter(adapter);
		super.onResume();
	}

	@Override
	protected void onPause() {
		// This pairs with the open in onResume, and the next resume opens it again.
		datasource.close();
		super.onPause();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("Add Vehicle").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// onCreateOptionsMenu adds only one item, so any selection opens the add-vehicle form
		// empty, with no extras.
		startActivity(new Intent(this, LogBookAddVehicleActivity.class));
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The id is read from the tapped row now and captured as a plain long, so the dialog's
		// choice always refers to that row.
		final long vid=adapter.getItem(position).getId();
		// The indices match the screens: 0 is Travel, 1 is History and 2 is Export.
		CharSequence[] items={"Travel","History","Export"};
		final Class<?>[] screens={LogBookBusiness.class,LogBookHistory.class,LogBookExport.class};
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// The chosen index picks the screen class, and every screen receives the vehicle
				// id under Constant.VID.
				Intent intent=new Intent(LogBookActivity.this,screens[item]);
				intent.putExtra(Constant.VID, vid);
				startActivity(intent);
			}
		});
		builder.create().show();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		// The whole Vehicle is captured so that both Edit and Delete act on the row that was
		// pressed.
		final Vehicle v=adapter.getItem(position);
		// 0 is Edit and 1 is Delete.
		CharSequence[] items={"Edit","Delete"};
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				if(item==0){
					Intent intent=new Intent(LogBookActivity.this,LogBookAddVehicleActivity.class);
					// The edit flag is sent as a long of 1.
					intent.putExtra(Constant.EDITVEHICLE, 1L);
					// The database id tells the form which row to change, and the extras after it
					// prefill the form's fields.
					intent.putExtra(Constant.EDITDBVID, v.getId());
					intent.putExtra(Constant.REGNO, v.getRegNo());
					intent.putExtra(Constant.MODEL, v.getVModel());
					intent.putExtra(Constant.MAKE, v.getVMake());
					intent.putExtra(Constant.YEAR, v.getVYear());
					intent.putExtra(Constant.CAPACITY, v.getVEngCapacity());
					intent.putExtra(Constant.VNO, v.getVNo());
					startActivity(intent);
				}
				if(item==1){
					// The row is removed from the adapter too, because the list is otherwise
					// reloaded only in onResume.
					datasource.deleteVehicle(v);
					adapter.remove(v);
				}
			}
		});
		builder.create().show();
		// Returning true consumes the long press, so onItemClick does not also fire for it.
		return true;
	}
}
