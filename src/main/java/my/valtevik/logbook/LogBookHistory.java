/*
 * Lists the saved trips of one vehicle, chosen by the VID extra (0 if absent), and offers delete,
 * edit or PDF export from a long-press menu. onResume opens the data source, loads the trips and
 * binds a fresh adapter, and onPause closes the data source again. The list is therefore rebuilt
 * from the database each time the screen comes back to the front. The adapter is the shared state:
 * the menu looks up the pressed trip in it and removes deleted trips from it.
 */
package my.valtevik.logbook;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.List;

import my.valtevik.adapter.LogBookTravelHistoryAdapter;
import my.valtevik.beans.Travel;
import my.valtevik.constant.Constant;
import my.valtevik.core.BaseActivity;
import my.valtevik.database.DataSourceVehicle;

public class LogBookHistory extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener  {

	
	private DataSourceVehicle datasource;
	private List<Travel> list;
	private ListView list_view;
	private LogBookTravelHistoryAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.history_layout);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initializedUI() {
		datasource=new DataSourceVehicle(this);
		list_view=(ListView)findViewById(R.id.history_list);
	}

	@Override
	protected void updateUI() {
		
	}

	@Override
	protected void onResume() {
		datasource.open();
		// Loading here rather than in initializedUI means a trip changed on the edit screen shows
		// up as soon as this screen resumes.
		list=datasource.getAllTravel(getIntent().getLongExtra(Constant.VID, 0));
		adapter=new LogBookTravelHistoryAdapter(this, R.layout.history_table, list);
		list_view.setAdapter(adapter);
		list_view.setOnItemClickListener(this);
		list_view.setOnItemLongClickListener(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		datasource.close();
		super.onPause();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Toast.makeText(this, "Please hold to enter edit,delete or pdf", Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		buildDialog(position);
		// Returning true consumes the long press, so onItemClick's hint toast does not also fire.
		return true;
	}
	
	/**
	 * selectItem is the list position at the time of the long press, and the trip is fetched from
	 * the adapter only when a menu entry is chosen. Entry indexes 0, 1 and 2 match Delete, Edit
	 * and PDF in items.
	 */
	private void buildDialog(final int selectItem){
		CharSequence[] items={"Delete","Edit","PDF"};
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setItems(items, new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int item) {
		    	Travel v=adapter.getItem(selectItem);
		    	if(item==0&&adapter.getCount()>0){
		    		// The trip is deleted from the database first and then from the adapter, so
		    		// the visible list matches the stored one without a reload.
		    		datasource.deleteTravel(v);
		    		adapter.remove(v);
		    		updateUIThread();
		    	}
		    	if(item==1){
		    		Intent intent=new Intent(LogBookHistory.this,LogbookTravel.class);
		    		// The 1L flag marks the start as an edit of the trip whose ids and fields
		    		// follow.
		    		intent.putExtra(Constant.TRAVELEDITBIT, 1L);
		    		intent.putExtra(Constant.TRAVELEDITUID,v.getUID());
		    		intent.putExtra(Constant.TRAVELEDITID,v.getID());
		    		intent.putExtra(Constant.TRAVELEDITODOMETER,v.getStartOdometer());
		    		intent.putExtra(Constant.TRAVELEDITSTOPDATE,v.getStopDate());
		    		intent.putExtra(Constant.TRAVELEDITSTARTDATE,v.getStartDate());
		    		intent.putExtra(Constant.TRAVELEDITTYPE,v.getType());
		    		intent.putExtra(Constant.TRAVELEDITKM,v.getTravelKM());
		    		intent.putExtra(Constant.TRAVELEDITPURPOSE,v.getPurpose());
		    		startActivity(intent);
		    	}
		    	if(item==2){
		    		Intent intent=new Intent(LogBookHistory.this,LogBookSingleTravelPdf.class);
		    		intent.putExtra(Constant.PDFUID,v.getUID());
		    		intent.putExtra(Constant.PDFODOMETER,v.getStartOdometer());
		    		intent.putExtra(Constant.PDFSTARTDATE,v.getStartDate());
		    		intent.putExtra(Constant.PDFSTOPDATE,v.getStopDate());
		    		intent.putExtra(Constant.PDFTYPE,v.getType());
		    		intent.putExtra(Constant.PDFKM,v.getTravelKM());
		    		intent.putExtra(Constant.PDFPURPOSE,v.getPurpose());
		    		startActivity(intent);
		    	}
		    }
		});
		AlertDialog alert=builder.create();
		alert.show();
	}

	

}
