package my.valtevik.logbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import java.util.Timer;
import java.util.TimerTask;

import my.valtevik.core.BaseActivity;

/**
 * Shows the splash layout for delay milliseconds, then opens LogBookActivity and closes itself.
 */
public class LogBookSplashActivity extends BaseActivity{
	
	private long delay=3000;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		super.onCreate(savedInstanceState);
	    // The task runs on the Timer's own thread, not the UI thread.
	    TimerTask delaytime = new TimerTask() {
	        @Override
	        public void run() { 
	        	finish();
	            Intent mainIntent = new Intent().setClass(LogBookSplashActivity.this, LogBookActivity.class);
	            startActivity(mainIntent);
	        }
	    };
	    Timer timer = new Timer();
	    timer.schedule(delaytime, delay); 
	}

	@Override
	protected void initializedUI() {
		
	}

	@Override
	protected void updateUI() {
		
	}

}
