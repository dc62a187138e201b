package my.valtevik.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import java.util.Locale;

/**
 * Measures the distance driven while it runs. Each GPS fix adds its distance from the previous fix,
 * and the total in km and the fix's speed in km/h are broadcast with the action my.valtevik.logbook
 * as the string extras distanceResults and speed.
 */
public class LogBookService extends Service implements LocationListener {

	private LocationManager locationManager;
	private Location lastLocation;
	private double totalMeters;

	@Override
	public void onCreate() {
		super.onCreate();
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
	}

	@Override
	public void onDestroy() {
		locationManager.removeUpdates(this);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onLocationChanged(Location location) {
		if (lastLocation != null) {
			totalMeters += lastLocation.distanceTo(location);
		}
		lastLocation = location;
		Intent intent = new Intent("my.valtevik.logbook");
		intent.putExtra("distanceResults", String.format(Locale.US, "%.2f", totalMeters / 1000));
		intent.putExtra("speed", String.format(Locale.US, "%.1f", location.getSpeed() * 3.6));
		sendBroadcast(intent);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
