/*
 * Follows the package's launch intent through the splash to the screen that comes next, printing a
 * text view of each. start builds the activity named in an intent and runs it through create,
 * start and resume. print writes the class name, the options menu titles and then the visible view
 * tree.
 */
package my.valtevik.logbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher would: `mvn -q test -Dtest=LaunchApp`. Opens the manifest's
 * launch activity, lets the splash time pass, follows it to the screen it opens and prints that
 * screen. Not part of the test suite (surefire's default names leave it out).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = start(launch);
		print(splash);
		// Real time passes first so that the splash's delayed step is due when the main looper is
		// idled.
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		// Robolectric only records the splash's startActivity, so the next screen is built here
		// from the recorded intent.
		print(start(shadowOf(splash).getNextStartedActivity()));
	}

	static Activity start(Intent intent) throws ClassNotFoundException {
		// asSubclass throws if the named class is not an Activity.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getName());
		Menu menu = shadowOf(activity).getOptionsMenu();
		// The null check sits in the loop condition, so an activity without an options menu prints
		// no menu lines.
		for (int i = 0; menu != null && i < menu.size(); i++) {
			System.out.println("[menu] " + menu.getItem(i).getTitle());
		}
		print(activity.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		// A view that is not VISIBLE is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView) {
			TextView t = (TextView) view;
			// EditText and Button count as TextViews too; an empty one prints its hint in
			// parentheses, or (null) when it has no hint.
			System.out.println(indent + view.getClass().getSimpleName() + ": "
					+ (t.getText().length() > 0 ? t.getText() : "(" + t.getHint() + ")"));
		} else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
			AdapterView<?> list = (AdapterView<?>) view;
			System.out.println(indent + "list of " + list.getAdapter().getCount() + ":");
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				// Each row is built through getView with no recycled view and printed two spaces
				// deeper than the list.
				print(list.getAdapter().getView(i, null, list), indent + "  ");
			}
		} else if (view instanceof ViewGroup) {
			// Other groups pass the same indent down, so layout nesting does not show; an
			// AdapterView without an adapter also ends up here.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
