/*
 * Drives the digit pickers in the odometer and km dialogs. step presses one picker's increment or
 * decrement button a given number of times. pickKm builds 1234.5 in the km dialog and presses Set.
 * The tests check how the digits are joined, how they wrap, that GPS tracking stops when the km is
 * set, and how the odometer of a saved trip changes.
 */
package my.valtevik.logbook;

import static my.valtevik.logbook.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import my.valtevik.constant.Constant;
import my.valtevik.service.LogBookService;

@RunWith(RobolectricTestRunner.class)
public class PickerTest {

	private static void step(Dialog dialog, int picker, int button, int times) {
		// The button is looked up inside the given picker, since every picker has its own
		// increment and decrement buttons with the same ids.
		View p = dialog.findViewById(picker);
		for (int i = 0; i < times; i++) {
			p.findViewById(button).performClick();
		}
	}

	/** Sets the km picker shown last to 1, 2, 3, 4, ".", 5 and presses Set. */
	private static void pickKm() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		int[] digits = { R.id.num_picker, R.id.num_picker2, R.id.num_picker4, R.id.num_picker5, R.id.num_picker6 };
		for (int i = 0; i < digits.length; i++) {
			// Picker i is pressed i+1 times from 0, which gives the digits 1 to 5; num_picker3 is
			// left out because it holds the point.
			step(dialog, digits[i], R.id.increment, i + 1);
		}
		confirm();
	}

	@Test
	public void odometerPickerJoinsSixDigitsAndWraps() throws Exception {
		Activity form = open(LogBookAddUser.class, 1);
		click(form, R.id.user_odometer);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Worked example: one decrement wraps 0 to 9, eleven increments give 1, and +7 then -2 on
		// the sixth digit give 5. With the other digits at 0, the six digits read 910005.
		step(dialog, R.id.num_picker, R.id.decrement, 1);
		step(dialog, R.id.num_picker2, R.id.increment, 11);
		step(dialog, R.id.num_picker6, R.id.increment, 7);
		step(dialog, R.id.num_picker6, R.id.decrement, 2);
		confirm();
		assertEquals("910005.0", text(form, R.id.user_odometer));
	}

	@Test
	public void kmPickerGivesTheDecimalDistanceAndEndsGpsTracking() throws Exception {
		ActivityController<LogBookBusiness> trip = Robolectric.buildActivity(LogBookBusiness.class,
				forVehicle(LogBookBusiness.class, 1)).setup();
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		click(trip.get(), R.id.rec_km_travelled);
		// Opening the km dialog on its own does not stop LogBookService.
		assertNull("tracking goes on while the dialog is open", app.getNextStoppedService());
		pickKm();
		assertEquals("1234.5", text(trip.get(), R.id.rec_km_travelled));
		// Setting the km stops the tracking service.
		assertEquals(LogBookService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
		trip.pause().stop();
	}

	@Test
	public void kmPickerOnASavedTripMovesTheOdometer() throws Exception {
		Intent stop = new Intent(RuntimeEnvironment.getApplication(), LogbookTravel.class)
				.putExtra(Constant.TKM, "30").putExtra(Constant.ODOMETER, "1230");
		Activity travel = LaunchApp.start(stop);
		click(travel, R.id.travel_tr_km);
		pickKm();
		assertEquals("1234.5", text(travel, R.id.travel_tr_km));
		// The odometer field is expected to change together with the new distance.
		assertEquals("2435.0", text(travel, R.id.travel_odometer));

		click(travel, R.id.travel_tr_km);
		// With a comma in the middle picker in place of the point, the km shown before is expected
		// to stay.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.num_picker3).findViewById(R.id.timepicker_input)).setText(",");
		confirm();
		assertEquals("1234.5", text(travel, R.id.travel_tr_km));
	}
}
