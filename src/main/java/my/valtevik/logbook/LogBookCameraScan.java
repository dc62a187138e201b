/*
 * Each press of button1 creates an empty file, named receipt_ plus a unique part and .jpg, in the
 * album folder. It remembers the file's path and asks the camera app to write the photo there. On
 * a successful result the remembered path is decoded and shown. Any other result leaves the view
 * unchanged.
 */
package my.valtevik.logbook;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.valtevik.camera.AlbumStorageDirFactory;
import com.valtevik.camera.PicturesAlbumDirFactory;

import java.io.File;
import java.io.IOException;

import my.valtevik.core.BaseActivity;

/**
 * Takes a photo of a receipt through the camera app. The photo is written to a new .jpg file in
 * the album folder and shown once the camera app returns.
 */
public class LogBookCameraScan extends BaseActivity implements View.OnClickListener {

	private static final int TAKE_PHOTO = 1;
	private static final String ALBUM_NAME = "LogBook";

	private ImageView photo;
	private AlbumStorageDirFactory albumStorageDirFactory;
	/**
	 * Set in onClick and read in onActivityResult, so the image shown is always the file created
	 * by the latest press.
	 */
	private String photoPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.camerascan_layout);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initializedUI() {
		albumStorageDirFactory = new PicturesAlbumDirFactory();
		photo = (ImageView) findViewById(R.id.photo_image);
		findViewById(R.id.button1).setOnClickListener(this);
	}

	@Override
	protected void updateUI() {
	}

	@Override
	public void onClick(View v) {
		File album = albumStorageDirFactory.getAlbumStorageDir(ALBUM_NAME);
		try {
			// The result of mkdirs is not checked; if the folder is still missing, createTempFile
			// throws and the toast below appears.
			album.mkdirs();
			File file = File.createTempFile("receipt_", ".jpg", album);
			photoPath = file.getAbsolutePath();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// EXTRA_OUTPUT makes the camera app write the full-size photo into this file rather
			// than return a thumbnail in the result intent.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
			startActivityForResult(intent, TAKE_PHOTO);
		} catch (IOException e) {
			Toast.makeText(this, "Cannot create a photo in " + album, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Decoding is skipped for other request codes and for a cancelled capture, which leaves
		// the created file empty.
		if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
			photo.setImageBitmap(BitmapFactory.decodeFile(photoPath));
		}
	}
}
