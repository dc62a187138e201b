package my.valtevik.logbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import my.valtevik.constant.Constant;
import my.valtevik.database.DataSourceVehicle;

/** Test helpers that use the screens as a person would. */
final class Screens {
	private Screens() {
	}

	static DataSourceVehicle db() {
		DataSourceVehicle db = new DataSourceVehicle(RuntimeEnvironment.getApplication());
		db.open();
		return db;
	}

	static Intent forVehicle(Class<?> screen, long vid) {
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(Constant.VID, vid);
	}

	static <T extends Activity> T open(Class<T> screen, long vid) throws Exception {
		return screen.cast(LaunchApp.start(forVehicle(screen, vid)));
	}

	/** Opens the screen that the given one started last. */
	static Activity follow(Activity from) throws Exception {
		return LaunchApp.start(shadowOf(from).getNextStartedActivity());
	}

	/** Like follow, and the opened screen is paused and resumed once, as when the user briefly leaves the app. */
	static Activity followThroughAPause(Activity from) throws Exception {
		Intent next = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
				.asSubclass(Activity.class), next).setup().pause().resume().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a field, types into the text dialog it opens and presses Set. */
	static void type(Activity screen, int field, String text) {
		screen.findViewById(field).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.custome_dilog_text)).setText(text);
		dialog.findViewById(R.id.custome_dilog_set).performClick();
	}

	/** Chooses an entry of the list dialog shown last. */
	static void choose(int item) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		idle();
	}

	/** Presses the positive button of the dialog shown last. */
	static void confirm() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void longPress(Activity screen, int listId, int position) {
		ListView list = (ListView) screen.findViewById(listId);
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
	}

	static void tap(Activity screen, int listId, int position) {
		ListView list = (ListView) screen.findViewById(listId);
		list.performItemClick(null, position, position);
	}
}
