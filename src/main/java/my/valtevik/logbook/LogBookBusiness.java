/*
 * Records one vehicle trip at a time, with fields on screen for user, odometer, start and end date
 * and time, distance, type and purpose, each edited by clicking it to open a picker or dialog.
 * While the activity is started it runs LogBookService, and a receiver copies the distance and
 * speed that the service broadcasts into the distance and speed views. Start checks the fields and
 * saves a travel through DataSourceVehicle. Stop then sends that travel with the end values to
 * LogbookTravel, and flag and stopflag make the two buttons alternate. The vehicle id comes from
 * the launching intent and selects which users and travels are shown.
 */
package my.valtevik.logbook;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.elratro.numberpicker.KmPickerDialog;
import com.elratro.numberpicker.NumberPickerDialog;

import java.util.Calendar;
import java.util.List;

import my.valtevik.beans.Travel;
import my.valtevik.beans.User;
import my.valtevik.constant.Constant;
import my.valtevik.core.BaseActivity;
import my.valtevik.database.DataSourceVehicle;
import my.valtevik.service.LogBookService;

public class LogBookBusiness extends BaseActivity implements View.OnClickListener,
		NumberPickerDialog.OnNumberSetListener
{
	private TextView rec_user;
	private TextView rec_odometer;
	private TextView rec_start_date;
	private TextView rec_end_date;
	private TextView rec_travelled;
	/**
	 * Opened in onResume and closed in onPause; getLastReading opens and closes it itself rather
	 * than relying on onResume.
	 */
	private DataSourceVehicle datasource;
	private TextView rec_purpose;
	private RadioButton rec_business;
	private RadioButton rec_private;
	private Button rec_add_users;
	private Button rec_stop;
	private Button rec_start;
	private TextView rec_speed;
	private TextView rec_end_time;
	private TextView rec_start_time;

	/**
	 * Date and time last shown or picked; the start and end pickers share these fields, so each
	 * picker opens at whatever either one last set.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMin;
	/**
	 * flag is true while no travel is in progress and Start may run; stopflag is true only after a
	 * successful Start, so Stop works once per trip.
	 */
	private boolean flag = true;
	private boolean stopflag = false;
	/**
	 * Travel saved by Start; Stop reads its id, start date, odometer, purpose and type.
	 */
	private Travel travel;
	private long vID;
	/**
	 * Id of the selected user, set by onResume to the last listed user or by the user dialog; it
	 * keeps its earlier value (0 at first) when the vehicle has no users.
	 */
	private long userID;
	/**
	 * Label text of the checked radio button; empty means no type has been chosen, which blocks
	 * Start.
	 */
	private String travelType = "";
	/**
	 * Names and ids of the users offered by buildDialog, kept at the same index so the chosen row
	 * maps to its id.
	 */
	private CharSequence[] items;
	private long[] uIDs;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		setContentView(R.layout.business_layout);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initializedUI()
	{
		datasource = new DataSourceVehicle(this);

		rec_user = (TextView) findViewById(R.id.rec_user_name);
		rec_odometer = (TextView) findViewById(R.id.rec_odometer);
		rec_start_date = (TextView) findViewById(R.id.rec_start_date);
		rec_end_date = (TextView) findViewById(R.id.rec_end_date);
		rec_travelled = (TextView) findViewById(R.id.rec_km_travelled);
		rec_purpose = (TextView) findViewById(R.id.rec_purpose);
		rec_business = (RadioButton) findViewById(R.id.rec_business);
		rec_private = (RadioButton) findViewById(R.id.rec_private);
		rec_start = (Button) findViewById(R.id.rec_start);
		rec_stop = (Button) findViewById(R.id.rec_stop);
		rec_add_users = (Button) findViewById(R.id.rec_add_users);
		rec_speed = (TextView) findViewById(R.id.rec_speedof_device);

		rec_end_time = (TextView) findViewById(R.id.rec_end_time);
		rec_start_time = (TextView) findViewById(R.id.rec_start_time);

		// Start and end fields both begin at the current date and time.
		final Calendar cal = Calendar.getInstance();
		mYear = cal.get(Calendar.YEAR);
		mMonth = cal.get(Calendar.MONTH);
		mDay = cal.get(Calendar.DAY_OF_MONTH);
		mHour = cal.get(Calendar.HOUR_OF_DAY);
		mMin = cal.get(Calendar.MINUTE);

		// Calendar.MONTH is zero-based, so the month is shown plus one: March is 2 and appears as
		// 3.
		StringBuilder dateText = new StringBuilder().append(mYear).append("/")
				.append((mMonth + 1)).append("/").append(mDay);

		// Neither part is zero-padded, so 9:05 shows as 9:5; the time pickers below use the same
		// format.
		StringBuilder timeText = new StringBuilder().append(mHour).append(":")
				.append(mMin);

		rec_end_time.setText(timeText.toString());
		rec_start_time.setText(timeText.toString());
		rec_end_date.setText(dateText.toString());
		rec_start_date.setText(dateText.toString());

		// The odometer starts at the start reading of the vehicle's last saved travel, or empty if
		// there is none.
		rec_odometer.setText(getLastReading());

		rec_end_time.setOnClickListener(this);
		rec_start_time.setOnClickListener(this);
		rec_add_users.setOnClickListener(this);
		rec_odometer.setOnClickListener(this);
		rec_start_date.setOnClickListener(this);
		rec_end_date.setOnClickListener(this);
		rec_travelled.setOnClickListener(this);
		rec_business.setOnClickListener(this);
		rec_private.setOnClickListener(this);
		rec_purpose.setOnClickListener(this);
		rec_start.setOnClickListener(this);
		rec_stop.setOnClickListener(this);
		rec_user.setOnClickListener(this);
	}

	@Override
	protected void updateUI()
	{
	}

	@Override
	public void onClick(View v)
	{

		switch (v.getId())
		{
			// Set copies the typed text into the purpose view; Start refuses the placeholder
			// PURPOSE/COMMENT, which Stop puts back.
			case R.id.rec_purpose:
				final Dialog dil = new Dialog(this);
				dil.setContentView(R.layout.custom_dialog);
				dil.setTitle("Set Purpose/Comments");
				dil.show();
				dil.findViewById(R.id.custome_dilog_set).setOnClickListener(
						new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								EditText text = (EditText) dil.findViewById(R.id.custome_dilog_text);
								rec_purpose.setText(text.getText().toString());
								dil.dismiss();
							}
						});

				dil.findViewById(R.id.custome_dilog_cancel).setOnClickListener(
						new View.OnClickListener()
						{
							@Override
							public void onClick(View v)
							{
								dil.dismiss();
							}
						});

				break;

			// When LogBookAddUser returns, onResume reloads the users and selects the last one
			// listed.
			case R.id.rec_add_users:
				Intent intent = new Intent(this, LogBookAddUser.class);
				intent.putExtra(Constant.VID, vID);
				startActivity(intent);
				break;

			case R.id.rec_user_name:
				buildDialog();
				break;

			case R.id.rec_odometer:
				// The chosen odometer value arrives through onNumberset(double) below.
				NumberPickerDialog dilog = new NumberPickerDialog(this, 0, 0);
				dilog.setOnNumberSetListener(this);
				dilog.show();
				break;

			case R.id.rec_start_date:
				new DatePickerDialog(this,
						new DatePickerDialog.OnDateSetListener()
						{
							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth)
							{
								mYear = year;
								mMonth = monthOfYear;
								mDay = dayOfMonth;

								rec_start_date.setText(mYear + "/" + (mMonth + 1) + "/" + mDay);

							}
						}, mYear, mMonth, mDay).show();
				break;

			case R.id.rec_end_date:
				new DatePickerDialog(this,
						new DatePickerDialog.OnDateSetListener()
						{
							public void onDateSet(DatePicker view, int year,
									int monthOfYear, int dayOfMonth)
							{
								mYear = year;
								mMonth = monthOfYear;
								mDay = dayOfMonth;

								rec_end_date.setText(mYear + "/" + (mMonth + 1) + "/" + mDay);

							}
						}, mYear, mMonth, mDay).show();
				break;

			case R.id.rec_km_travelled:

				// Tracking goes on while the dialog is open. A distance set by hand stops the
				// service, so no later broadcast replaces it. The receiver is registered again
				// before this case ends, because onStop unregisters it again, and unregistering
				// one that is not registered throws.
				unregisterReceiver(broadcastReceiver);

				KmPickerDialog kmdilog = new KmPickerDialog(this, 0, 0);
				kmdilog.setOnNumberSetListener(new KmPickerDialog.OnNumberSetListener()
				{
					@Override
					public void onNumberset(double numbers)
					{
						stopService(new Intent(LogBookBusiness.this, LogBookService.class));
						rec_travelled.setText(String.valueOf(numbers));
					}
				});

				kmdilog.show();

				// show does not block, so the service is restarted and the receiver registered
				// again at once, while the dialog is still open; only the listener's stopService
				// ends tracking, and cancelling leaves it running.
				startService(new Intent(this, LogBookService.class));
				registerReceiver(broadcastReceiver, new IntentFilter(
						"my.valtevik.logbook"));
				break;

			case R.id.rec_end_time:
				new TimePickerDialog(this,
						new TimePickerDialog.OnTimeSetListener()
						{
							@Override
							public void onTimeSet(TimePicker view,
									int hourOfDay, int minute)
							{
								mHour = hourOfDay;
								mMin = minute;

								rec_end_time.setText(mHour + ":" + mMin);

							}
						}, mHour, mMin, true).show();
				break;

			case R.id.rec_start_time:
				new TimePickerDialog(this,
						new TimePickerDialog.OnTimeSetListener()
						{
							@Override
							public void onTimeSet(TimePicker view,
									int hourOfDay, int minute)
							{
								mHour = hourOfDay;
								mMin = minute;

								rec_start_time.setText(mHour + ":" + mMin);
							}
						}, mHour, mMin, true).show();
				break;

			// The two radio buttons clear each other here; each stores its label as travelType,
			// which Start saves with the travel and Stop resets.
			case R.id.rec_business:
				if (rec_business.isChecked())
				{
					rec_private.setChecked(false);
					travelType = rec_business.getText().toString();
				}
				break;

			case R.id.rec_private:
				if (rec_private.isChecked())
				{
					rec_business.setChecked(false);
					travelType = rec_private.getText().toString();
				}
				System.out.println(rec_private.getText().toString());
				break;

			case R.id.rec_start:
				String uname = rec_user.getText().toString();
				String ometer = rec_odometer.getText().toString();

				String stdate = rec_start_date.getText().toString() + " "
						+ rec_start_time.getText().toString();
				String stpdate = rec_end_date.getText().toString() + " "
						+ rec_end_time.getText().toString();

				String tvkm = rec_travelled.getText().toString();
				String purpose = rec_purpose.getText().toString();

				// Start is refused while a travel is in progress; the checks reject empty fields
				// and the placeholder texts * User, PURPOSE/COMMENT and set date.
				if (flag)
				{
					travel = null;
					if ((uname.length() != 0)
							&& !uname.equalsIgnoreCase("* User")
							&& (ometer.length() != 0)
							&& (stdate.length() != 0)
							&& (rec_start_date.getText().toString().length() != 0)
							&& (travelType.length() != 0) && (purpose.length() != 0)
							&& !purpose.equalsIgnoreCase("PURPOSE/COMMENT")
							&& !rec_start_date.getText().toString()
									.equalsIgnoreCase("set date"))
					{

						// The end date and distance on screen at this moment are saved with the
						// travel; Stop later sends the then-current values to LogbookTravel.
						travel = datasource.createTravel(userID, vID, ometer,
								stdate, stpdate, tvkm, travelType, purpose);
						stopflag = true;
						flag = false;
						// Keeps the screen on while the speed view is shown, until Stop clears it.
						rec_speed.setKeepScreenOn(true);

						Toast.makeText(this, "Started", Toast.LENGTH_SHORT)
								.show();

					} else
					{
						Toast.makeText(this,
								"Please complete the requried fields",
								Toast.LENGTH_SHORT).show();
					}
				} else
					Toast.makeText(this, "Please stop current travel",
							Toast.LENGTH_SHORT).show();

				break;
			case R.id.rec_stop:
				if (stopflag)
				{

					// Uses the end date and distance on screen now, which the receiver may have
					// updated since Start.
					String end = rec_end_date.getText().toString() + " "
							+ rec_end_time.getText().toString();
					String lastkm = rec_travelled.getText().toString();

					// Double.valueOf throws NumberFormatException if either text is not a number,
					// such as an empty distance; for a start reading of 1200 and a distance of
					// 35.5 the odometer sent is 1235.5.
					double startReading = Double.valueOf(travel.getStartOdometer());
					double travelled = Double.valueOf(lastkm);

					// Odometer after the trip: start reading plus distance travelled
					travel.setStartOdometer(""+ (startReading + travelled));

					// The new reading is set only on the in-memory travel and passed on as the
					// ODOMETER extra; no datasource call follows in this method.
					Intent intent1 = new Intent(this, LogbookTravel.class);

					intent1.putExtra(Constant.ROWID, travel.getID());
					intent1.putExtra(Constant.ENDDATE, end);
					intent1.putExtra(Constant.TKM, lastkm);
					intent1.putExtra(Constant.STARTDATE, travel.getStartDate());
					intent1.putExtra(Constant.ODOMETER, travel.getStartOdometer());
					intent1.putExtra(Constant.PURPOSE, travel.getPurpose());
					intent1.putExtra(Constant.TYPE, travel.getType());
					intent1.putExtra(Constant.UNAME, rec_user.getText().toString());

					startActivity(intent1);

					// Resetting the flags allows the next Start; type and purpose are cleared so
					// they must be chosen again, while user, odometer and dates stay as they are.
					stopflag = false;
					flag = true;
					Toast.makeText(this, "Stopped", Toast.LENGTH_SHORT).show();
					rec_business.setChecked(false);
					rec_private.setChecked(false);
					travelType = "";
					rec_purpose.setText("PURPOSE/COMMENT");
					rec_speed.setKeepScreenOn(false);
				} else
					Toast.makeText(this, "Please start a travel",
							Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
		}
	}

	@Override
	public void onNumberSet(int selectedNumber)
	{
	}

	/**
	 * Odometer value from NumberPickerDialog; the int callback above does nothing.
	 */
	@Override
	public void onNumberset(double numbers)
	{
		rec_odometer.setText(String.valueOf(numbers));
	}

	@Override
	protected void onResume()
	{
		datasource.open();
		// vID is read again from the launching intent on each resume, defaulting to 0.
		vID = getIntent().getLongExtra(Constant.VID, 0);
		List<User> users = datasource.getAllUser(vID);
		if (users.size() > 0)
		{
			// The last user in the list becomes the default selection.
			User us = users.get(users.size() - 1);
			rec_user.setText(us.getUserName());
			userID = us.getUserID();
		} else
			rec_user.setText("* User");

		super.onResume();
	}

	@Override
	protected void onPause()
	{
		datasource.close();
		super.onPause();
	}

	/**
	 * Listens for the action my.valtevik.logbook. It is registered in onStart and unregistered in
	 * onStop, so updates arrive only while the activity is started.
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			updateUI(intent);
		}
	};

	/**
	 * Distance and speed arrive as the text extras distanceResults and speed and replace the text
	 * of both views.
	 */
	private void updateUI(Intent intent)
	{
		String distance = intent.getStringExtra("distanceResults");
		String speed = intent.getStringExtra("speed");
		rec_travelled.setText(distance);
		rec_speed.setText(speed);
	}

	/**
	 * Users are queried again each time the dialog opens, so a user added meanwhile appears; with
	 * no users a single * User entry maps to id 0, so choosing it sets userID to 0.
	 */
	private void buildDialog()
	{
		List<User> users = datasource.getAllUser(vID);
		items = null;
		if (users.size() > 0)
		{
			items = new CharSequence[users.size()];
			uIDs = new long[users.size()];
			for (int i = 0; i < items.length; i++)
			{
				items[i] = users.get(i).getUserName();
				uIDs[i] = users.get(i).getUserID();
			}
		} else
		{
			items = new CharSequence[] { "* User" };
			uIDs = new long[1];
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Pick a User");
		builder.setItems(items, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int item)
			{
				rec_user.setText(items[item]);
				userID = uIDs[item];
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Returns the start odometer text of the last travel the datasource lists for the vehicle, or
	 * an empty string when there is none.
	 */
	private String getLastReading()
	{
		String reading = "";

		datasource.open();
		List<Travel> t = datasource.getAllTravel(getIntent().getLongExtra(Constant.VID, 0));
		if (t.size() > 0) reading = t.get(t.size() - 1).getStartOdometer();

		datasource.close();

		return reading;
	}

	@Override
	protected void onStart()
	{
		// Each start registers the receiver and starts the service, and onStop undoes both, so
		// registrations stay paired across the lifecycle.
		registerReceiver(broadcastReceiver, new IntentFilter("my.valtevik.logbook"));
		startService(new Intent(this, LogBookService.class));
		super.onStart();
	}

	@Override
	protected void onStop()
	{
		unregisterReceiver(broadcastReceiver);
		stopService(new Intent(this, LogBookService.class));
		super.onStop();
	}
}
