/*
 * Adds a new vehicle or edits an existing one, depending on the intent extra Constant.EDITVEHICLE.
 * In edit mode the form is prefilled from intent extras, and Add calls updateVehicle on the stored
 * id without asking for confirmation. In add mode Add copies the six values onto the shared
 * Vehicle instance, checks that none is empty, then asks for confirmation before createVehicle.
 * Text fields are edited through a shared custom_dialog. Year and engine capacity are picked from
 * generated lists. The data source opens on create and resume and closes on pause.
 */
package my.valtevik.logbook;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import my.valtevik.beans.Vehicle;
import my.valtevik.constant.Constant;
import my.valtevik.core.BaseActivity;
import my.valtevik.database.DataSourceVehicle;

public class LogBookAddVehicleActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView v_model;
	private TextView v_make;
	private TextView v_no;
	private TextView v_year;
	private TextView v_eng_capacity;
	private TextView v_regNo;
	private Button add_vehicle;
	private Button cancel_vehicle;

	private DataSourceVehicle datasource;

	/**
	 * Database id of the vehicle being edited; only read from the intent when editBit is 1.
	 */
	private long editdbvid;
	/**
	 * 1 means edit mode; any other value, including the default 0, means add mode.
	 */
	private long editBit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.addvehicle);
		super.onCreate(savedInstanceState);
		// Opened before initializedUI can run an edit, and reopened in onResume after onPause
		// closes it.
		datasource = new DataSourceVehicle(this);
		datasource.open();

	}

	@Override
	protected void initializedUI() {
		v_regNo = (TextView) findViewById(R.id.reg_no);
		v_model = (TextView) findViewById(R.id.model);
		v_make = (TextView) findViewById(R.id.make);
		v_year = (TextView) findViewById(R.id.year_of_make);
		v_eng_capacity = (TextView) findViewById(R.id.eng_capacity);
		v_no = (TextView) findViewById(R.id.vno);

		add_vehicle = (Button) findViewById(R.id.add_vehicle);
		cancel_vehicle = (Button) findViewById(R.id.cancel_vehicle);

		add_vehicle.setOnClickListener(this);
		cancel_vehicle.setOnClickListener(this);

		v_regNo.setOnClickListener(this);
		v_model.setOnClickListener(this);
		v_make.setOnClickListener(this);
		v_year.setOnClickListener(this);
		v_eng_capacity.setOnClickListener(this);
		v_no.setOnClickListener(this);
		// In edit mode all six fields are prefilled from string extras.
		editBit = getIntent().getLongExtra(Constant.EDITVEHICLE, 0);
		if (editBit == 1) {
			editdbvid = getIntent().getLongExtra(Constant.EDITDBVID, 0);
			v_regNo.setText(getIntent().getExtras().getString(Constant.REGNO));
			v_model.setText(getIntent().getExtras().getString(Constant.MODEL));

			v_make.setText(getIntent().getExtras().getString(Constant.MAKE));
			v_year.setText(getIntent().getExtras().getString(Constant.YEAR));
			v_eng_capacity.setText(getIntent().getExtras().getString(
					Constant.CAPACITY));
			v_no.setText(getIntent().getExtras().getString(Constant.VNO));

		}
	}

	@Override
	protected void updateUI() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each text field uses the same pattern: a custom_dialog titled for the field, where Set
		// copies the typed text into that field and Cancel leaves it unchanged.
		case R.id.reg_no:
			final Dialog dil3 = new Dialog(this);
			dil3.setContentView(R.layout.custom_dialog);
			dil3.setTitle("Registration Number");
			dil3.show();
			dil3.findViewById(R.id.custome_dilog_set).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							EditText text = (EditText) dil3
									.findViewById(R.id.custome_dilog_text);
							v_regNo.setText(text.getText().toString());
							dil3.dismiss();

						}
					});

			dil3.findViewById(R.id.custome_dilog_cancel).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							dil3.dismiss();

						}
					});
			break;

		case R.id.model:
			final Dialog dil5 = new Dialog(this);
			dil5.setContentView(R.layout.custom_dialog);
			dil5.setTitle("Model");
			dil5.show();
			dil5.findViewById(R.id.custome_dilog_set).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							EditText text = (EditText) dil5
									.findViewById(R.id.custome_dilog_text);
							v_model.setText(text.getText().toString());
							dil5.dismiss();

						}
					});

			dil5.findViewById(R.id.custome_dilog_cancel).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							dil5.dismiss();

						}
					});
			break;

		case R.id.make:
			final Dialog dil4 = new Dialog(this);
			dil4.setContentView(R.layout.custom_dialog);
			dil4.setTitle("Make");
			dil4.show();
			dil4.findViewById(R.id.custome_dilog_set).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							EditText text = (EditText) dil4
									.findViewById(R.id.custome_dilog_text);
							v_make.setText(text.getText().toString());
							dil4.dismiss();

						}
					});

			dil4.findViewById(R.id.custome_dilog_cancel).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							dil4.dismiss();

						}
					});
			break;
		case R.id.year_of_make:
			// Both list pickers share the items overload of buildDialog, which writes the chosen
			// entry into the given field.
			buildDialog(years(), v_year, "Pick Year of made");
			break;

		case R.id.eng_capacity:
			buildDialog(engcapacity(), v_eng_capacity, "Pick Engin Capacity");
			break;

		case R.id.vno:
			final Dialog dil2 = new Dialog(this);
			dil2.setContentView(R.layout.custom_dialog);
			dil2.setTitle("Vehicle Number");
			dil2.show();
			dil2.findViewById(R.id.custome_dilog_set).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							EditText text = (EditText) dil2
									.findViewById(R.id.custome_dilog_text);
							v_no.setText(text.getText().toString());
							dil2.dismiss();

						}
					});

			dil2.findViewById(R.id.custome_dilog_cancel).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							dil2.dismiss();

						}
					});

			break;

		case R.id.add_vehicle:
			String v_mod = v_model.getText().toString();
			String v_mek = v_make.getText().toString();
			String v_yer = v_year.getText().toString();
			String v_eng = v_eng_capacity.getText().toString();
			String v_reg = v_regNo.getText().toString();
			String v_vno = v_no.getText().toString();
			// Edit mode updates the row directly when all six fields are non-empty. If any is
			// empty, no update is made, no message is shown and the screen stays open.
			if (editBit == 1) {
				if (v_mod.length() == 0 || v_mek.length() == 0
						|| v_yer.length() == 0 || v_eng.length() == 0
						|| v_reg.length() == 0 || v_vno.length() == 0) {
				} else {
					System.out.println(v_eng);
					System.out.println(editdbvid);
					datasource.updateVehicle(editdbvid, v_mod, v_mek, v_yer,
							v_eng, v_reg, v_vno);
					Toast.makeText(this, "You have updated " + v_mod,
							Toast.LENGTH_LONG).show();
					finish();
				}
			} else {
				// The shared Vehicle instance receives the typed values before validation, so it
				// holds them even when the form is rejected.
				Vehicle veh = Vehicle.getSharedInstance();
				veh.setVModel(v_mod);
				veh.setVMake(v_mek);
				veh.setVYear(v_yer);
				veh.setVEngCapacity(v_eng);
				veh.setRegNo(v_reg);
				veh.setVNo(v_vno);
				if (v_mod.length() == 0 || v_mek.length() == 0
						|| v_yer.length() == 0 || v_eng.length() == 0
						|| v_reg.length() == 0 || v_vno.length() == 0) {
					Toast.makeText(this, "Please fill the requried fields ",
							Toast.LENGTH_LONG).show();

				} else {
					buildDialog(v_mod, v_mek, v_yer, v_eng, v_reg, v_vno);
				}
			}
			break;

		case R.id.cancel_vehicle:
			onBackPressed();
			break;

		}

	}

	@Override
	protected void onResume() {
		datasource.open();
		// onPause clears editBit, so edit mode is read again from the intent.
		editBit = getIntent().getLongExtra(Constant.EDITVEHICLE, 0);
		super.onResume();
	}

	@Override
	protected void onPause() {
		// onResume restores editBit from the intent.
		editBit = 0;
		datasource.close();
		super.onPause();
	}

	/**
	 * Confirmation for a new vehicle. The message reads the model field again, which holds the
	 * same text passed in as model. Yes creates the row and closes the screen; No keeps the form.
	 * Because the dialog is not cancelable, only these two buttons dismiss it.
	 */
	private void buildDialog(final String model, final String make,
			final String year, final String engCapacity,
			final String regNo, final String vno) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(
				"You added " + v_model.getText().toString() + ".")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								datasource.createVehicle(model, make, year,
										engCapacity, regNo, vno);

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

	/**
	 * A tap on a list item closes the list. Picking "other" leaves the field as it was; any other
	 * entry is copied into the field as shown.
	 */
	private void buildDialog(final CharSequence[] items, final TextView tv,
			final String title) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				if (items[item].toString().equalsIgnoreCase("other")) {

				} else {
					tv.setText(items[item]);
				}
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Builds 101 years counting down from 2050, so index 0 is "2050" and index 100 is "1950",
	 * followed by "other" at index 101.
	 */
	private CharSequence[] years() {
		CharSequence[] ch = new CharSequence[102];
		for (int i = 0; i < 101; i++) {
			ch[i] = 2050 - i + "";
		}
		ch[101] = "other";
		return ch;
	}

	/**
	 * Produces 100 capacities from "0.0 L" to "9.9 L". Index k equals j*10+i; for example j=1 and
	 * i=6 give index 16, "1.6 L". Unlike years(), this list has no "other" entry.
	 */
	private CharSequence[] engcapacity() {
		CharSequence[] ch = new CharSequence[100];
		int k = 0;
		for (int j = 0; j < 10; j++) {
			for (int i = 0; i < 10; i++) {
				ch[k++] = j + "." + i + " L";
			}
		}

		return ch;
	}
}
