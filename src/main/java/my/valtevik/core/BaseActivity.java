package my.valtevik.core;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public abstract class BaseActivity extends Activity {
	/**
	 * Handler created on the UI thread, used to post UI updates to it.
	 */
	private Handler handle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The Handler binds to the looper of the thread running onCreate, the UI thread. It is
		// created before initializedUI() so updateUIThread() works from there on.
		handle = new Handler();
		initializedUI();
	}

	/**
	 * Refreshes the UI. Runs on the UI thread when posted through
	 * <code>updateUIThread()</code>.
	 */
	protected abstract void updateUI();

	/**
	 * May be called from any thread; posts <code>updateUI()</code> to the UI
	 * thread.
	 */
	protected void updateUIThread() {
		// Before onCreate has run, handle is null and this call throws.
		handle.post(new Runnable() {
			public void run() {
				updateUI();
			}
		});
	}

	/**
	 * Builds the UI of this activity; called from <code>onCreate()</code>.
	 */
	protected abstract void initializedUI();
}
