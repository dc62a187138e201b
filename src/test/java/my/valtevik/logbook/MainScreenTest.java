/*
 * Checks the vehicle list from end to end: the splash that leads to it, adding through the form,
 * editing and deleting through the long-press menu, and the three screens behind a tap. Each test
 * first stores what it needs, then drives the activities and reads the list back through firstRow.
 */
package my.valtevik.logbook;

import static my.valtevik.logbook.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import my.valtevik.beans.Vehicle;
import my.valtevik.constant.Constant;
import my.valtevik.database.DataSourceVehicle;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private static String firstRow(Activity main) {
		ListView list = (ListView) main.findViewById(R.id.vehicle_list);
		// Gives the row count and the string of the first item, for example 1:Corolla when one
		// Corolla is stored.
		return list.getAdapter().getCount() + ":" + list.getAdapter().getItem(0);
	}

	@Test
	public void splashOpensTheVehicleList() throws Exception {
		db().createVehicle("Corolla", "Toyota", "2010", "1.6 L", "AB123", "7");
		Context app = RuntimeEnvironment.getApplication();
		ActivityController<?> launch = Robolectric.buildActivity(LogBookSplashActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
		Activity splash = launch.get();
		// The splash is paused and stopped before its time runs out, and the assertion below
		// expects it to open nothing.
		launch.pause().stop();
		Thread.sleep(3300);
		idle();
		assertNull("left during the splash", shadowOf(splash).getNextStartedActivity());
		// After the restart the splash waits out its time again and then opens the list.
		launch.restart().resume();
		Thread.sleep(3300);
		idle();
		Activity main = follow(splash);
		assertTrue(main instanceof LogBookActivity);
		// The splash finishes itself, so it is not left behind the list.
		assertTrue(splash.isFinishing());
		assertEquals("1:Corolla", firstRow(main));
	}

	@Test
	public void addVehicleThroughTheForm() throws Exception {
		ActivityController<LogBookActivity> main = Robolectric.buildActivity(LogBookActivity.class).setup();
		// LogBookActivity ignores which item was picked, so a bare RoboMenuItem opens the form.
		main.get().onOptionsItemSelected(new RoboMenuItem());
		Activity form = follow(main.get());
		click(form, R.id.add_vehicle);
		// Pressing add with every field empty shows this toast.
		assertEquals("Please fill the requried fields ", ShadowToast.getTextOfLatestToast());

		type(form, R.id.reg_no, "AB123");
		type(form, R.id.model, "Corolla");
		type(form, R.id.make, "Toyota");
		click(form, R.id.year_of_make);
		// The year and the capacity are chosen from dialog lists; choices 1 and 16 lead to the
		// 2049 and 1.6 L checked in the stored row below.
		choose(1);
		click(form, R.id.eng_capacity);
		choose(16);
		type(form, R.id.vno, "7");
		click(form, R.id.add_vehicle);
		// Adding needs a confirmation before the form saves and closes.
		confirm();
		assertTrue(form.isFinishing());

		// Pausing and resuming reruns onResume, which reloads the list from the database.
		main.pause().resume();
		assertEquals("1:Corolla", firstRow(main.get()));
		Vehicle v = db().getAllVehicles().get(0);
		assertEquals("2049|1.6 L|AB123|Toyota|7", v.getVYear() + "|" + v.getVEngCapacity() + "|"
				+ v.getRegNo() + "|" + v.getVMake() + "|" + v.getVNo());
	}

	@Test
	public void editVehicleFromALongPress() throws Exception {
		db().createVehicle("Corolla", "Toyota", "2010", "1.6 L", "AB123", "7");
		ActivityController<LogBookActivity> main = Robolectric.buildActivity(LogBookActivity.class).setup();
		longPress(main.get(), R.id.vehicle_list, 0);
		// Choice 0 is Edit, which opens the form filled from the vehicle's extras.
		choose(0);
		Activity form = followThroughAPause(main.get());
		assertEquals("AB123", text(form, R.id.reg_no));
		assertEquals("1.6 L", text(form, R.id.eng_capacity));
		// Only the model changes here, and the make stays Toyota, as the check below shows.
		type(form, R.id.model, "Auris");
		click(form, R.id.add_vehicle);
		// Saving an edit closes the form without the confirmation step that adding needed.
		assertTrue(form.isFinishing());

		main.pause().resume();
		assertEquals("1:Auris", firstRow(main.get()));
		assertEquals("Toyota", db().getAllVehicles().get(0).getVMake());
	}

	@Test
	public void deleteVehicleWithItsUsersAndTrips() throws Exception {
		DataSourceVehicle db = db();
		long vid = db.createVehicle("Corolla", "Toyota", "2010", "1.6 L", "AB123", "7").getId();
		long other = db.createVehicle("Golf", "VW", "2012", "1.4 L", "CD456", "8").getId();
		long uid = db.createUser("Ann", "1000", "2026/7/1", vid).getUserID();
		db.createTravel(uid, vid, "1000", "2026/7/1 8:0", "2026/7/1 9:0", "12", "Business", "Visit");
		db.createUser("Bob", "500", "2026/7/1", other);

		ActivityController<LogBookActivity> main = Robolectric.buildActivity(LogBookActivity.class).setup();
		// Row 0 is the Corolla, so choice 1, Delete, removes it while the Golf stays.
		longPress(main.get(), R.id.vehicle_list, 0);
		choose(1);

		// The list changes without a resume because the delete also removes the row from the
		// adapter.
		assertEquals("1:Golf", firstRow(main.get()));
		List<Vehicle> left = db.getAllVehicles();
		assertEquals(1, left.size());
		// The Corolla's user and trip go with it, while Bob, who belongs to the Golf, is kept.
		assertEquals(0, db.getAllUser(vid).size());
		assertEquals(0, db.getAllTravel(vid).size());
		assertEquals(1, db.getAllUser(other).size());
	}

	@Test
	public void tapOpensTheVehicleScreens() throws Exception {
		long vid = db().createVehicle("Corolla", "Toyota", "2010", "1.6 L", "AB123", "7").getId();
		Activity main = Robolectric.buildActivity(LogBookActivity.class).setup().get();
		Class<?>[] screens = { LogBookBusiness.class, LogBookHistory.class, LogBookExport.class };
		for (int i = 0; i < screens.length; i++) {
			// Each choice closes its dialog, so row 0 is tapped again on every round.
			tap(main, R.id.vehicle_list, 0);
			choose(i);
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			// Every screen receives the stored vehicle's id under Constant.VID.
			assertEquals(vid, next.getLongExtra(Constant.VID, 0));
		}
	}
}
