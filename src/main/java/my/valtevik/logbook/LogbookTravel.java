/*
 * Shows one vehicle-logbook travel and saves it in one of two modes, chosen by the TRAVELEDITBIT
 * intent extra. initializedUI binds the views, opens DataSourceVehicle, fills the fields from
 * intent extras through setUpdateField and then setEditField, and registers this activity as click
 * listener for the save button and every field except the user name. onClick opens date, time,
 * number and text dialogs whose callbacks write straight into the TextViews, and the save button
 * reads those TextViews back to write the record. All pickers share the mYear..mMin fields, and
 * the datasource and editBit are opened and closed around onResume and onPause.
 */
package my.valtevik.logbook;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.elratro.numberpicker.KmPickerDialog;
import com.elratro.numberpicker.NumberPickerDialog;

import java.math.BigDecimal;
import java.util.Calendar;

import my.valtevik.beans.User;
import my.valtevik.constant.Constant;
import my.valtevik.core.BaseActivity;
import my.valtevik.database.DataSourceVehicle;

/** The datasource is opened when the activity is launched or resumed.
 * The values passed by the calling activity (odometer, timings and details of the travel) are displayed.
 * When edit = 1 the fields of a selected travel are editable and the whole travel is updated in the database;
 * otherwise the end date, travelled km and odometer of the current travel are saved.
 */
public class LogbookTravel extends BaseActivity implements View.OnClickListener,
		NumberPickerDialog.OnNumberSetListener {

	private TextView travellekm, stopdate, type, purpose, username, odometer,
			startdate, endtime, starttime;
	// used to record current system date
	private int mYear, mMonth, mDay, mHour, mMin;
	/**
	 * Opened in initializedUI and onResume and closed in onPause, so it is only usable while the
	 * activity is in the foreground.
	 */
	private DataSourceVehicle datasource;
	/**
	 * id is the row updated by a new-record save; teditid is the row updated in edit mode; uid
	 * selects the user whose name is shown; editBit equal to 1 turns on edit mode.
	 */
	private long id, uid, teditid, editBit;
	private Button save;
	private String end_date, t_km;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before the base onCreate runs, so view lookups made during or after it
		// find the travel_layout views.
		setContentView(R.layout.travel_layout);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initializedUI() {
		username = (TextView) findViewById(R.id.travel_username);
		odometer = (TextView) findViewById(R.id.travel_odometer);
		startdate = (TextView) findViewById(R.id.travel_start_date);
		stopdate = (TextView) findViewById(R.id.travel_enddate);
		travellekm = (TextView) findViewById(R.id.travel_tr_km);
		type = (TextView) findViewById(R.id.travel_type);
		purpose = (TextView) findViewById(R.id.travel_purpose);
		endtime = (TextView) findViewById(R.id.travel_end_time);
		starttime = (TextView) findViewById(R.id.travel_start_time);
		save = (Button) findViewById(R.id.travel_save);
		datasource = new DataSourceVehicle(this);
		datasource.open();
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		mHour = c.get(Calendar.HOUR_OF_DAY);
		mMin = c.get(Calendar.MINUTE);
		// Calendar.MONTH is zero-based, hence the +1: March is 2 and is shown as 3. Parts are not
		// zero-padded, so 9:05 becomes "9:5".
		StringBuilder builder = new StringBuilder().append(mYear).append("/")
				.append(mMonth + 1).append("/").append(mDay);
		StringBuilder builder2 = new StringBuilder().append(mHour).append(":")
				.append(mMin);
		// setUpdateField runs first so that, in edit mode, setEditField overwrites its values with
		// the selected travel's; setEditField also sets editBit, which the check below reads.
		this.setUpdateField();
		this.setEditField();
		// In edit mode the stored end date and time are kept; otherwise the current date and time
		// become the proposed end.
		if (editBit != 1) {
			// if the user is creating a new recoding
			stopdate.setText(builder.toString());
			endtime.setText(builder2.toString());
		}
		save.setOnClickListener(this);
		travellekm.setOnClickListener(this);
		stopdate.setOnClickListener(this);
		endtime.setOnClickListener(this);
		odometer.setOnClickListener(this);
		startdate.setOnClickListener(this);
		starttime.setOnClickListener(this);
		type.setOnClickListener(this);
		purpose.setOnClickListener(this);
	}

	@Override
	protected void updateUI() {
		// not used since the database is opened in initializedUI and
		// onresume
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.travel_save:
			if (editBit == 1) {
				// the user has edited one of the previous values via the
				// logbooktravellist activity
				String od = this.odometer.getText().toString();
				String t = this.type.getText().toString();
				String p = this.purpose.getText().toString();
				String sd = startdate.getText().toString();
				String ed = stopdate.getText().toString();
				String tkm = travellekm.getText().toString();
				String et = endtime.getText().toString();
				String st = starttime.getText().toString();
				// If any of the eight fields is empty nothing is written and the activity stays
				// open.
				if (od.length() != 0 && t.length() != 0 && p.length() != 0
						&& sd.length() != 0 && ed.length() != 0
						&& tkm.length() != 0 && et.length() != 0
						&& st.length() != 0) {
					// Date and time are joined with one space, the same form splitDateAndTime
					// splits apart when the travel is loaded for editing.
					String fsttime = sd + " " + st;
					String fstptime = ed + " " + et;
					// Writes every column of the travel chosen in the list, identified by teditid
					// from the intent.
					datasource.updateAllTravel(this.teditid, fstptime, tkm, od,
							fsttime, t, p);
					Toast.makeText(LogbookTravel.this, "Data Updated",
							Toast.LENGTH_SHORT).show();
					finish();
				}

			} else {
				// user is creating a new record
				end_date = this.stopdate.getText().toString() + " "
						+ this.endtime.getText().toString();
				// Only the end date, travelled km and odometer are written, on the row id passed
				// as ROWID.
				datasource.updateTravel(id, end_date, travellekm.getText()
						.toString(), odometer.getText().toString());
				Toast.makeText(LogbookTravel.this, "Data Saved",
						Toast.LENGTH_SHORT).show();
				finish();
			}
			break;
		case R.id.travel_odometer:
			// The odometer can be typed directly only in edit mode; the picked value comes back
			// through onNumberset(double).
			if (editBit == 1) {
				NumberPickerDialog numberPickerDialog = new NumberPickerDialog(
						LogbookTravel.this, 0, 0);
				numberPickerDialog.setOnNumberSetListener(LogbookTravel.this);
				numberPickerDialog.show();
			}
			break;
		case R.id.travel_start_date:
			if (editBit == 1) {
				// The start date picker and the end date picker both read and write mYear, mMonth
				// and mDay, so each opens on the last date picked in either.
				DatePickerDialog datePickerDialog = new DatePickerDialog(
						LogbookTravel.this,
						new DatePickerDialog.OnDateSetListener() {

							@Override
							public void onDateSet(DatePicker view, int year,
									int month, int day) {
								mYear = year;
								mMonth = month;
								mDay = day;
								startdate.setText(mYear + "/" + (mMonth + 1) + "/" + mDay);
							}
						}, mYear, mMonth, mDay);
				datePickerDialog.show();
			}
			break;
		case R.id.travel_enddate:
			// Unlike the start date, the end date can be changed in both modes.
			DatePickerDialog datePickerDialog = new DatePickerDialog(
					LogbookTravel.this, new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker view, int year,
								int month, int day) {
							mYear = year;
							mMonth = month;
							mDay = day;
							stopdate.setText(mYear + "/" + (mMonth + 1) + "/" + mDay);
						}
					}, mYear, mMonth, mDay);
			datePickerDialog.show();
			break;
		case R.id.travel_tr_km:
			KmPickerDialog kmPickerDialog = new KmPickerDialog(
					LogbookTravel.this, 0, 0);
			kmPickerDialog.setOnNumberSetListener(new KmPickerDialog.OnNumberSetListener() {

				@Override
				public void onNumberset(double numbers) {
					// The odometer is shifted by the change in travelled km and rounded to a whole
					// number. For example, odometer 1200, old km 15.0 and new km 20.5 give 1200 -
					// 15.0 + 20.5 = 1205.5, which rounds half up to 1206.0. Both fields must
					// already hold numeric text for Double.valueOf to parse.
					double previousvalue = Double.valueOf(travellekm.getText()
							.toString());
					travellekm.setText(String.valueOf(numbers));
					odometer.setText(round(
							(Double.valueOf(odometer.getText().toString())
									- previousvalue + numbers), 0,
							BigDecimal.ROUND_HALF_UP)
							+ "");
				}
			});
			kmPickerDialog.show();
			break;
		case R.id.travel_type:
			// user is allowed to change in the details displayed with the
			// logbooktravellist
			if (editBit == 1) {
				// The type and purpose dialogs share the custom_dialog layout; Set copies its text
				// into the field and Cancel leaves the field unchanged.
				final Dialog d4TYPE = new Dialog(LogbookTravel.this);
				d4TYPE.setContentView(R.layout.custom_dialog);
				d4TYPE.show();
				d4TYPE.findViewById(R.id.custome_dilog_set).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								EditText edt = (EditText) d4TYPE.findViewById(R.id.custome_dilog_text);
								String ed = edt.getText().toString();
								type.setText(ed);
								d4TYPE.dismiss();
							}
						});
				d4TYPE.findViewById(R.id.custome_dilog_cancel)
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								d4TYPE.dismiss();
							}
						});

			}
			break;
		case R.id.travel_purpose:
			if (editBit == 1) {
				final Dialog d4PURPOSE = new Dialog(LogbookTravel.this);
				d4PURPOSE.setContentView(R.layout.custom_dialog);
				d4PURPOSE.show();
				d4PURPOSE.findViewById(R.id.custome_dilog_set)
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								EditText edt = (EditText) d4PURPOSE.findViewById(R.id.custome_dilog_text);
								String ed = edt.getText().toString();
								purpose.setText(ed);
								d4PURPOSE.dismiss();
							}
						});
				d4PURPOSE.findViewById(R.id.custome_dilog_cancel)
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								d4PURPOSE.dismiss();
							}
						});

			}
			break;
		case R.id.travel_start_time:
			if (editBit == 1) {
				// Start and end time pickers share mHour and mMin and use 24-hour mode, so each
				// opens on the last time picked.
				TimePickerDialog timePickerDialog = new TimePickerDialog(
						LogbookTravel.this, new TimePickerDialog.OnTimeSetListener() {

							@Override
							public void onTimeSet(TimePicker view,
									int hourOfDay, int minute) {
								mHour = hourOfDay;
								mMin = minute;
								starttime.setText(mHour + ":" + mMin);
							}
						}, mHour, mMin, true);
				timePickerDialog.show();
			}
			break;
		case R.id.travel_end_time:
			TimePickerDialog timePickerDialog = new TimePickerDialog(
					LogbookTravel.this, new TimePickerDialog.OnTimeSetListener() {

						@Override
						public void onTimeSet(TimePicker view, int hourOfDay,
								int minute) {
							mHour = hourOfDay;
							mMin = minute;
							endtime.setText(mHour + ":" + mMin);
						}
					}, mHour, mMin, true);
			timePickerDialog.show();
			break;
		}

	}

	@Override
	protected void onResume() {
		datasource.open();
		// onPause clears editBit, so edit mode is read again from the intent.
		editBit = getIntent().getLongExtra(Constant.TRAVELEDITBIT, 0);
		super.onResume();
	}

	@Override
	protected void onPause() {
		// onResume restores editBit from the intent.
		this.editBit = 0;
		datasource.close();
		super.onPause();
	}

	/** read the parameters sent by the calling activity and bind them to the view.
	 * they correspond to the latest travel made and the latest odometer recorded by the vehicle
	 */
	private void setUpdateField() {
		// Each extra is read only if present, so a missing key leaves the field or its default
		// value untouched.
		if (getIntent().hasExtra(Constant.ROWID)) {
			id = getIntent().getLongExtra(Constant.ROWID, 0);
		}
		if (getIntent().hasExtra(Constant.ENDDATE)) {
			end_date = getIntent().getExtras().getString(Constant.ENDDATE);
		}
		if (getIntent().hasExtra(Constant.TKM)) {
			t_km = getIntent().getExtras().getString(Constant.TKM);
			travellekm.setText(t_km);
		}
		if (getIntent().hasExtra(Constant.UNAME)) {
			username.setText(getIntent().getExtras().getString(Constant.UNAME));
		}
		if (getIntent().hasExtra(Constant.ODOMETER)) {
			String value = getIntent().getExtras().getString(Constant.ODOMETER);
			double odoreading = Double.valueOf(value);
			// round returns a double, so an odometer of "1234.6" is shown as "1235.0".
			odometer.setText(round(odoreading, 0, BigDecimal.ROUND_HALF_UP)
					+ "");
		}
		if (getIntent().hasExtra(Constant.STARTDATE)) {
			String sd = getIntent().getExtras().getString(Constant.STARTDATE);
			// The string is split three times; a null or empty value skips both the date and the
			// time field.
			if (this.splitDateAndTime(sd) != null) {
				startdate.setText(this.splitDateAndTime(sd)[0]);
				starttime.setText(this.splitDateAndTime(sd)[1]);
			}
		}
		if (getIntent().hasExtra(Constant.TYPE)) {
			type.setText(getIntent().getExtras().getString(Constant.TYPE));
		}
		if (getIntent().hasExtra(Constant.PURPOSE)) {
			purpose.setText(getIntent().getExtras().getString(Constant.PURPOSE));
		}
	}

	/**
	 * this method is used to get the value from the logbookTravellist activity,
	 * and is to be binded to the view. these value correspond to a a selected
	 * travel
	 */
	private void setEditField() {
		// This sets editBit when the activity is created; onResume sets it again from the same
		// extra after each pause.
		if (getIntent().hasExtra(Constant.TRAVELEDITBIT)) {
			editBit = getIntent().getLongExtra(Constant.TRAVELEDITBIT, 0);
		}
		if (getIntent().hasExtra(Constant.TRAVELEDITID)) {
			teditid = getIntent().getLongExtra(Constant.TRAVELEDITID, 0);
		}
		if (getIntent().hasExtra(Constant.TRAVELEDITUID)) {
			uid = getIntent().getLongExtra(Constant.TRAVELEDITUID, 0);
			// The name from the user record replaces any name set from UNAME by setUpdateField.
			User user = datasource.getUser(uid);
			if (user != null) {
				username.setText(user.getUserName());
			}
		}
		// The values below are shown only in edit mode, so in the other mode the travel-edit
		// extras are ignored even when present.
		if (editBit == 1) {
			// display the data through the view
			if (getIntent().hasExtra(Constant.TRAVELEDITKM)) {
				double dkm = Double.valueOf(getIntent().getExtras().getString(
						Constant.TRAVELEDITKM));
				// The km is parsed and printed back as a double, so "12" is shown as "12.0".
				travellekm.setText(dkm + "");
			}
			if (getIntent().hasExtra(Constant.TRAVELEDITODOMETER)) {
				double odo = Double.valueOf(getIntent().getExtras().getString(
						Constant.TRAVELEDITODOMETER));
				odometer.setText(round(odo, 0, BigDecimal.ROUND_HALF_UP) + "");
			}
			if (getIntent().hasExtra(Constant.TRAVELEDITSTARTDATE)) {
				String sd = getIntent().getExtras().getString(Constant.TRAVELEDITSTARTDATE);
				if (this.splitDateAndTime(sd) != null) {
					startdate.setText(this.splitDateAndTime(sd)[0]);
					starttime.setText(this.splitDateAndTime(sd)[1]);
				}
			}
			if (getIntent().hasExtra(Constant.TRAVELEDITSTOPDATE)) {
				String ed = getIntent().getExtras().getString(Constant.TRAVELEDITSTOPDATE);
				if (this.splitDateAndTime(ed) != null) {
					stopdate.setText(this.splitDateAndTime(ed)[0]);
					endtime.setText(this.splitDateAndTime(ed)[1]);
				}
			}
			if (getIntent().hasExtra(Constant.TRAVELEDITPURPOSE)) {
				purpose.setText(getIntent().getExtras().getString(
						Constant.TRAVELEDITPURPOSE));
			}
			if (getIntent().hasExtra(Constant.TRAVELEDITTYPE)) {
				type.setText(getIntent().getExtras().getString(
						Constant.TRAVELEDITTYPE));
			}
		}

	}

	// splits "date time" into its date and time parts
	private String[] splitDateAndTime(String s) {
		// Returns null for null or empty input; otherwise one element per space-separated part, so
		// "2024/3/5 9:5" gives the date at index 0 and the time at index 1.
		String[] dnt = null;
		if (s != null) {
			if (s.length() != 0) {
				dnt = s.split(" ");
			}
		}
		return dnt;
	}

	/**
	 * Integer callback of NumberPickerDialog; this activity uses only the double one.
	 */
	@Override
	public void onNumberSet(int selectedNumber) {
	}

	@Override
	public void onNumberset(double numbers) {
		// Receives the NumberPickerDialog value opened from the odometer field in edit mode and
		// shows it unrounded.
		this.odometer.setText(String.valueOf(numbers));
	}

	private double round(double unrounded, int precision, int roundingMode) {
		// new BigDecimal(double) keeps the exact binary value of the double, and setScale then
		// rounds it to precision decimal places with roundingMode. With precision 0 and
		// ROUND_HALF_UP, 2.5 becomes 3 and 2.4 becomes 2.
		BigDecimal bd = new BigDecimal(unrounded);
		BigDecimal rounded = bd.setScale(precision, roundingMode);
		return rounded.doubleValue();
	}

}
