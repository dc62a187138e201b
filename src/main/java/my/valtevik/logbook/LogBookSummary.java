/*
 * Shows totals for the vehicle picked by the VID extra: the number of users, the last user's
 * financial year, the first and last start odometer readings, and the private, business and
 * overall kilometres. initializedUI opens the data source and fills the views once through
 * setInfo. Each helper fetches the vehicle's trips again on its own. onResume reopens the data
 * source closed by onPause, but the figures are not recomputed then.
 */
package my.valtevik.logbook;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;

import my.valtevik.beans.Travel;
import my.valtevik.beans.User;
import my.valtevik.constant.Constant;
import my.valtevik.core.BaseActivity;
import my.valtevik.database.DataSourceVehicle;

public class LogBookSummary extends BaseActivity{
	private TextView users;
	private TextView stodo;
	private TextView stpodo;
	private TextView finyr; 
	private TextView pvtkm;
	private TextView buskm;
	
	private DataSourceVehicle datasource;
	private Button back;
	private TextView total;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.summurylayout);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initializedUI() {
		datasource=new DataSourceVehicle(this);
		datasource.open();
		
		users=(TextView)findViewById(R.id.textView9);
		stodo=(TextView)findViewById(R.id.textView13);
		stpodo=(TextView)findViewById(R.id.textView14);
		finyr=(TextView)findViewById(R.id.textView11);
		pvtkm=(TextView)findViewById(R.id.textView17);
		buskm=(TextView)findViewById(R.id.textView19);
		total=(TextView)findViewById(R.id.textView21);
		back=(Button)findViewById(R.id.button1);
		
		
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		
		setInfo();
	}
	
	
	@Override
	protected void updateUI() {
		
	}
	
	@Override
	protected void onResume() {
		datasource.open();
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		datasource.close();
		super.onPause();
	}
	
	private void setInfo(){
		List<User> u=datasource.getAllUser(getIntent().getLongExtra(Constant.VID, 0));
		// With no users, the user count and financial year views keep their layout text.
		if(u.size()>0){
			users.setText(""+u.size());
			finyr.setText(u.get(u.size()-1).getUserFinacialYear());
		}
		stodo.setText(getFirstReading());
		stpodo.setText(getLastReading());
		// Each km sum is rounded to a whole number but printed as a double, so 12.5 shows as 13.0.
		pvtkm.setText(""+round(getTotalPrivateKm(),0,BigDecimal.ROUND_HALF_UP));
		buskm.setText(""+round(getTotalBusinessKm(),0,BigDecimal.ROUND_HALF_UP));
		total.setText(""+round(getTotalTravelKm(),0,BigDecimal.ROUND_HALF_UP));
		
	}
	
	private double getTotalTravelKm(){
		double totkm=0;
		List<Travel> t=datasource.getAllTravel(getIntent().getLongExtra(Constant.VID, 0));
		for(int i=0;i<t.size();i++){
				// Every trip counts here whatever its type, so the total can exceed private plus
				// business. A km text that is not a number makes Double.valueOf throw
				// NumberFormatException.
				totkm+=Double.valueOf(t.get(i).getTravelKM());
		}
		return totkm;
	}
	
	private double getTotalPrivateKm(){
		double totkm=0;
		List<Travel> t=datasource.getAllTravel(getIntent().getLongExtra(Constant.VID, 0));
		for(int i=0;i<t.size();i++){
			// The type match ignores case. For trips Private 12.4, business 7.6 and Other 3, the
			// three sums are 12.4, 7.6 and 23.0, shown as 12.0, 8.0 and 23.0.
			if(t.get(i).getType().equalsIgnoreCase("Private")){
				totkm+=Double.valueOf(t.get(i).getTravelKM());
			}
		}
		return totkm;
	}
	
	private double getTotalBusinessKm(){
		double totkm=0;
		List<Travel> t=datasource.getAllTravel(getIntent().getLongExtra(Constant.VID, 0));
		for(int i=0;i<t.size();i++){
			if(t.get(i).getType().equalsIgnoreCase("Business")){
				totkm+=Double.valueOf(t.get(i).getTravelKM());
			}
		}
		return totkm;
	}
	
	private double round(double unrounded, int precision, int roundingMode) {
	    BigDecimal bd = new BigDecimal(unrounded);
	    // HALF_UP at scale 0 turns 7.5 into 8.0 and -7.5 into -8.0.
	    BigDecimal rounded = bd.setScale(precision, roundingMode);
	    return rounded.doubleValue();
	}
	
	/**
	 * The first and last readings follow the order getAllTravel returns. With no trips, both views
	 * show an empty string.
	 */
	private String getLastReading(){
		String reading="";
		List<Travel> t=datasource.getAllTravel(getIntent().getLongExtra(Constant.VID, 0));
		if(t.size()>0){
			reading=t.get(t.size()-1).getStartOdometer();
		}
		return reading;
	}
	
	private String getFirstReading(){
		String reading="";
		List<Travel> t=datasource.getAllTravel(getIntent().getLongExtra(Constant.VID, 0));
		if(t.size()>0){
			reading=t.get(0).getStartOdometer();
		}
		return reading;
	}

}
