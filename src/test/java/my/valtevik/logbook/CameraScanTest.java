/*
 * Walks from the export screen to the receipt scan screen and then acts as the camera app by hand.
 * It reads the capture intent, checks that the target file sits in the LogBook folder of the
 * pictures directory, writes an 8 by 8 JPEG there and sends RESULT_OK back. It then checks that
 * the file has content and that the displayed bitmap is that image. MediaProvider is registered
 * under the media authority before anything opens.
 */
package my.valtevik.logbook;

import static my.valtevik.logbook.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CameraScanTest {

	/**
	 * Stands in for the device's media provider, which Android asks to scan a file:// photo
	 * target (the app targets SDK 22): it answers with the file's own address.
	 */
	public static class MediaProvider extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			// Whatever path arrives in arg comes back as a file Uri under EXTRA_STREAM.
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// This and the remaining methods give empty answers, so call is the only one that
			// returns data.
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void scanStoresAndShowsTheReceiptPhoto() throws Exception {
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		Activity export = open(LogBookExport.class, 1);
		click(export, R.id.export_scan);
		Activity scan = follow(export);
		click(scan, R.id.button1);

		// The camera app is another program: here the test answers its intent.
		Intent camera = shadowOf(scan).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The target is taken from the app's own EXTRA_OUTPUT, so the test writes exactly where
		// the app will later read.
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "LogBook");
		assertEquals(album, photo.getParentFile());
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// An 8-pixel width that a default image would not have, so the width check below
			// proves this file was decoded.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The result goes back with no data intent, as a camera does when the photo is in
		// EXTRA_OUTPUT.
		shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, null);

		assertTrue(photo.length() > 0);
		ImageView shown = (ImageView) scan.findViewById(R.id.photo_image);
		assertEquals(8, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
	}
}
