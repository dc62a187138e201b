/*
 * Collects a driver's name, an odometer reading and a financial-year date for one vehicle, then
 * saves them as a user record. Tapping a field opens an editor for it: a text dialog for the name,
 * a number picker for the odometer and a date picker for the year. Add checks that all three
 * fields are filled, then asks for confirmation. Only a Yes in that confirmation calls createUser
 * with the vehicle id taken from the launching intent and closes the screen.
 */
package my.valtevik.logbook;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elratro.numberpicker.NumberPickerDialog;

import java.util.Calendar;

import my.valtevik.constant.Constant;
import my.valtevik.core.BaseActivity;
import my.valtevik.database.DataSourceVehicle;

public class LogBookAddUser extends BaseActivity implements View.OnClickListener,
		NumberPickerDialog.OnNumberSetListener {

	private TextView username;

	private TextView odometer;

	private TextView finacialYear;

	private Button add_user;

	private Button cancel_user;

	private DataSourceVehicle datasource;

	/**
	 * Vehicle id from the intent extra Constant.VID, 0 when absent; re-read on every resume and
	 * stored with the new user.
	 */
	private long vid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set first because initializedUI looks its views up with findViewById.
		setContentView(R.layout.add_user);
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initializedUI() {

		username = (TextView) findViewById(R.id.user_name);

		odometer = (TextView) findViewById(R.id.user_odometer);

		finacialYear = (TextView) findViewById(R.id.user_fin_year);

		add_user = (Button) findViewById(R.id.user_add);

		cancel_user = (Button) findViewById(R.id.user_cancel);

		odometer.setOnClickListener(this);
		cancel_user.setOnClickListener(this);
		add_user.setOnClickListener(this);
		finacialYear.setOnClickListener(this);
		username.setOnClickListener(this);
		add_user.setOnClickListener(this);

		// The source is opened here and again in onResume, and closed in onPause, so it is open
		// while the screen is in front.
		datasource = new DataSourceVehicle(this);
		datasource.open();

	}

	@Override
	protected void updateUI() {

	}

	/**
	 * Date backing the financial-year picker; reset to today each time the picker opens, then
	 * overwritten by the chosen date.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_name:
			// Name entry reuses the shared custom_dialog layout: Set copies its text into the name
			// field, Cancel closes it unchanged.
			final Dialog dil = new Dialog(this);
			dil.setContentView(R.layout.custom_dialog);
			dil.setTitle("User/Driver ");
			dil.show();
			dil.findViewById(R.id.custome_dilog_set).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							EditText text = (EditText) dil
									.findViewById(R.id.custome_dilog_text);
							username.setText(text.getText().toString());
							dil.dismiss();

						}
					});

			dil.findViewById(R.id.custome_dilog_cancel).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							dil.dismiss();

						}
					});

			break;
		case R.id.user_odometer:
			// The picked value comes back through onNumberset below, not through onNumberSet.
			NumberPickerDialog dilog = new NumberPickerDialog(this, 0, 0);
			dilog.setOnNumberSetListener(this);
			dilog.show();
			break;

		case R.id.user_fin_year:

			final Calendar c = Calendar.getInstance();
			mYear = c.get(Calendar.YEAR);
			mMonth = c.get(Calendar.MONTH);
			mDay = c.get(Calendar.DAY_OF_MONTH);

			DatePickerDialog dateDilog = new DatePickerDialog(this,
					new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {

							mYear = year;
							mMonth = monthOfYear;
							mDay = dayOfMonth;

							// monthOfYear counts from 0, so 1 is added before display; January 9
							// is shown as year/1/9.
							finacialYear.setText(new StringBuilder()
									.append(mYear).append("/")
									.append(mMonth + 1).append("/")
									.append(mDay));

						}
					}, mYear, mMonth, mDay);

			dateDilog.show();
			break;
		case R.id.user_add:
			String uname = username.getText().toString();
			String uodometer = odometer.getText().toString();
			String ufyear = finacialYear.getText().toString();
			// An empty field stops the save with a toast; only when all three hold text does the
			// confirmation dialog appear.
			if (uname == null || uodometer == null || ufyear == null
					|| uname.length() == 0 || uodometer.length() == 0
					|| ufyear.length() == 0) {
				Toast.makeText(this, "Please complete the requried fields",
						Toast.LENGTH_SHORT).show();

			} else {
				buildDialog(uname, uodometer, ufyear);
			}
			break;
		case R.id.user_cancel:
			onBackPressed();
			break;
		}

	}

	@Override
	public void onNumberSet(int selectedNumber) {
	}

	@Override
	public void onNumberset(double numbers) {
		// The value is shown as a double, so a pick of 1500 appears as "1500.0" and is saved in
		// that form.
		odometer.setText(String.valueOf(numbers));
	}

	@Override
	protected void onResume() {
		datasource.open();
		vid = getIntent().getLongExtra(Constant.VID, 0);
		super.onResume();
	}

	@Override
	protected void onPause() {
		datasource.close();
		super.onPause();
	}

	/**
	 * Nothing is written until Yes is pressed; the dialog is not cancelable, so only Yes or No
	 * closes it, and No keeps the form as typed.
	 */
	private void buildDialog(final String uname, final String uodometer,
			final String ufyear) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(
				"You added " + username.getText().toString() + ".")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								datasource.createUser(uname, uodometer,
										ufyear, vid);
								finish();
							}
						})
				.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
		AlertDialog alert = builder.create();
		alert.show();
	}
}
