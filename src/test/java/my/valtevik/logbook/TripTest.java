/*
 * Robolectric tests that drive the trip screens as a user would, through the Screens helpers:
 * adding a user from the trip screen, recording a trip measured by simulated GPS fixes, saving a
 * stopped trip, and deleting and editing trips from the history list. Each test makes its own
 * vehicle, and often a user, through db(). It then checks both what the screens show and what the
 * database holds afterwards.
 */
package my.valtevik.logbook;

import static my.valtevik.logbook.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import my.valtevik.beans.Travel;
import my.valtevik.beans.User;
import my.valtevik.constant.Constant;
import my.valtevik.database.DataSourceVehicle;
import my.valtevik.service.LogBookService;

@RunWith(RobolectricTestRunner.class)
public class TripTest {

	/** Sets the six odometer digits of the picker dialog shown last and presses Set. */
	static void pickDigits(int... digits) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		int[] pickers = { R.id.num_picker, R.id.num_picker2, R.id.num_picker3, R.id.num_picker4,
				R.id.num_picker5, R.id.num_picker6 };
		// Each digit is the number of increment presses on the picker at the same index, counted
		// from the picker's starting value. With 0,0,1,2,0,0 the trip screen reads 1200, as the
		// odometer check in recordTripWithGpsDistance shows.
		for (int i = 0; i < digits.length; i++) {
			View picker = dialog.findViewById(pickers[i]);
			for (int n = 0; n < digits[i]; n++) {
				picker.findViewById(R.id.increment).performClick();
			}
		}
		confirm();
	}

	/**
	 * The fix is stamped with the current time, and the speed is in metres per second as Location
	 * defines it.
	 */
	private static Location fix(double lat, double lon, float speed) {
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lon);
		l.setSpeed(speed);
		l.setTime(System.currentTimeMillis());
		return l;
	}

	@Test
	public void addUserFromTheTripScreen() throws Exception {
		long vid = db().createVehicle("Corolla", "Toyota", "2010", "1.6 L", "AB123", "7").getId();
		Activity trip = open(LogBookBusiness.class, vid);
		// The add-user button starts the user form, and follow launches it.
		click(trip, R.id.rec_add_users);
		Activity form = follow(trip);
		click(form, R.id.user_add);
		// Pressing add while the required fields are empty only shows this toast.
		assertEquals("Please complete the requried fields", ShadowToast.getTextOfLatestToast());

		type(form, R.id.user_name, "Ann");
		click(form, R.id.user_odometer);
		pickDigits(0, 0, 1, 2, 3, 4);
		click(form, R.id.user_fin_year);
		((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2026, 6, 1);
		confirm();
		// DatePickerDialog months are zero-based, so month 6 passed to updateDate appears as 7 in
		// the field.
		assertEquals("2026/7/1", text(form, R.id.user_fin_year));
		click(form, R.id.user_add);
		// This confirms the dialog the add button opens; only after it does the form finish and
		// store the user.
		confirm();

		assertTrue(form.isFinishing());
		List<User> users = db().getAllUser(vid);
		assertEquals(1, users.size());
		assertEquals("Ann", users.get(0).getUserName());
		assertEquals("2026/7/1", users.get(0).getUserFinacialYear());
	}

	@Test
	public void recordTripWithGpsDistance() throws Exception {
		DataSourceVehicle db = db();
		long vid = db.createVehicle("Corolla", "Toyota", "2010", "1.6 L", "AB123", "7").getId();
		db.createUser("Ann", "1000", "2026/7/1", vid);
		Activity trip = open(LogBookBusiness.class, vid);
		assertEquals("Ann", text(trip, R.id.rec_user_name));
		// Opening the trip screen starts LogBookService.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(LogBookService.class.getName(), started.getComponent().getClassName());

		click(trip, R.id.rec_odometer);
		pickDigits(0, 0, 1, 2, 0, 0);
		// Choosing business here is what makes the stop intent carry the type "Business".
		click(trip, R.id.rec_business);
		click(trip, R.id.rec_start);
		// The purpose is still empty, so starting is refused.
		assertEquals("Please complete the requried fields", ShadowToast.getTextOfLatestToast());
		type(trip, R.id.rec_purpose, "Client visit");
		click(trip, R.id.rec_start);
		assertEquals("Started", ShadowToast.getTextOfLatestToast());
		// A second start while a trip runs is refused, which is why the database holds just one
		// travel row.
		click(trip, R.id.rec_start);
		assertEquals("Please stop current travel", ShadowToast.getTextOfLatestToast());
		assertEquals(1, db.getAllTravel(vid).size());

		// Robolectric only records startService, so the service is built and created here to run
		// its code.
		Robolectric.buildService(LogBookService.class).create();
		LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		// The two fixes are 0.01 degrees of latitude apart, about 1.11 km. The later speed of 20
		// m/s appears as 72.0, which is 20 × 3.6.
		shadowOf(gps).simulateLocation(fix(59.0, 10.0, 10f));
		shadowOf(gps).simulateLocation(fix(59.01, 10.0, 20f));
		idle();
		double km = Double.valueOf(text(trip, R.id.rec_km_travelled));
		assertEquals(1.11, km, 0.01);
		assertEquals("72.0", text(trip, R.id.rec_speedof_device));

		click(trip, R.id.rec_stop);
		Intent stopped = shadowOf(trip).getNextStartedActivity();
		assertEquals(LogbookTravel.class.getName(), stopped.getComponent().getClassName());
		// The stop odometer is the picked 1200 plus the GPS distance.
		assertEquals(1200 + km, Double.valueOf(stopped.getStringExtra(Constant.ODOMETER)), 1e-9);
		assertEquals("Business", stopped.getStringExtra(Constant.TYPE));
		// After stopping, the purpose field goes back to its default text.
		assertEquals("PURPOSE/COMMENT", text(trip, R.id.rec_purpose));
	}

	@Test
	public void saveTheStoppedTrip() throws Exception {
		DataSourceVehicle db = db();
		long vid = db.createVehicle("Corolla", "Toyota", "2010", "1.6 L", "AB123", "7").getId();
		long uid = db.createUser("Ann", "1000", "2026/7/1", vid).getUserID();
		// The intent below carries the same extras the trip screen hands to LogbookTravel when a
		// trip stops.
		Travel t = db.createTravel(uid, vid, "1200.0", "2026/7/1 8:0", "2026/7/1 8:0", "0", "Private", "Shop");
		Intent stop = new Intent(RuntimeEnvironment.getApplication(), LogbookTravel.class)
				.putExtra(Constant.ROWID, t.getID()).putExtra(Constant.ENDDATE, "2026/7/1 9:30")
				.putExtra(Constant.TKM, "35.5").putExtra(Constant.STARTDATE, t.getStartDate())
				.putExtra(Constant.ODOMETER, "1235.5").putExtra(Constant.PURPOSE, "Shop")
				.putExtra(Constant.TYPE, "Private").putExtra(Constant.UNAME, "Ann");
		Activity travel = LaunchApp.start(stop);
		// The odometer extra 1235.5 is shown as 1236.0, and that rounded value is what gets saved.
		assertEquals("1236.0", text(travel, R.id.travel_odometer));
		assertEquals("8:0", text(travel, R.id.travel_start_time));
		click(travel, R.id.travel_save);

		assertTrue(travel.isFinishing());
		Travel saved = db.getAllTravel(vid).get(0);
		assertEquals("35.5", saved.getTravelKM());
		assertEquals("1236.0", saved.getStartOdometer());
		// The stored stop date is the shown end date, a space, then a time.
		assertTrue(saved.getStopDate().startsWith(text(travel, R.id.travel_enddate) + " "));
	}

	@Test
	public void historyListsDeletesAndEditsTrips() throws Exception {
		DataSourceVehicle db = db();
		long vid = db.createVehicle("Corolla", "Toyota", "2010", "1.6 L", "AB123", "7").getId();
		long uid = db.createUser("Ann", "1000", "2026/7/1", vid).getUserID();
		db.createTravel(uid, vid, "1012", "2026/7/1 8:0", "2026/7/1 9:0", "12", "Business", "Visit");
		db.createTravel(uid, vid, "1032", "2026/7/2 8:0", "2026/7/2 9:0", "20", "Private", "Shop");
		Activity history = open(LogBookHistory.class, vid);
		android.widget.ListView list = (android.widget.ListView) history.findViewById(R.id.history_list);
		assertEquals(2, list.getAdapter().getCount());

		longPress(history, R.id.history_list, 0);
		// Entry 0 of the long-press menu deletes the pressed trip, the "Visit" one, leaving only
		// "Shop".
		choose(0);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Shop", db.getAllTravel(vid).get(0).getPurpose());

		longPress(history, R.id.history_list, 0);
		choose(1);
		// Entry 1 starts the edit screen, which is opened through a pause and resume before it is
		// edited.
		Activity edit = followThroughAPause(history);
		assertEquals("Ann", text(edit, R.id.travel_username));
		assertEquals("9:0", text(edit, R.id.travel_end_time));
		type(edit, R.id.travel_purpose, "Gym");
		click(edit, R.id.travel_save);
		assertEquals("Data Updated", ShadowToast.getTextOfLatestToast());
		Travel saved = db.getAllTravel(vid).get(0);
		// The distance stored as "20" comes back as "20.0" after the update, while both dates stay
		// unchanged.
		assertEquals("Gym|Private|20.0|2026/7/2 8:0|2026/7/2 9:0", saved.getPurpose() + "|"
				+ saved.getType() + "|" + saved.getTravelKM() + "|" + saved.getStartDate() + "|"
				+ saved.getStopDate());
	}
}
