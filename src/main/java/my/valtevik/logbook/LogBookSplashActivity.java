package my.valtevik.logbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import java.util.Timer;
import java.util.TimerTask;

import my.valtevik.core.BaseActivity;

/**
 * Shows the splash layout for delay milliseconds, then opens LogBookActivity and closes itself.
 * Leaving the splash before then cancels the start.
 */
public class LogBookSplashActivity extends BaseActivity{
	
	private long delay=3000;
	private Timer timer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
	    // The task runs on the Timer's own thread, not the UI thread.
	    TimerTask delaytime = new TimerTask() {
	        @Override
	        public void run() { 
	        	finish();
	            Intent mainIntent = new Intent().setClass(LogBookSplashActivity.this, LogBookActivity.class);
	            startActivity(mainIntent);
	        }
	    };
	    timer = new Timer();
	    timer.schedule(delaytime, delay); 
	}

	@Override
	protected void onStop() {
		// Leaving the splash cancels the pending start and ends the Timer's thread; onStart
		// schedules it again when the splash is shown again.
		timer.cancel();
		super.onStop();
	}

	@Override
	protected void initializedUI() {
		
	}

	@Override
	protected void updateUI() {
		
	}

}
