package com.valtevik.camera;

import android.os.Environment;

import java.io.File;

/**
 * Keeps each album as a folder in the pictures folder of external storage.
 */
public class PicturesAlbumDirFactory extends AlbumStorageDirFactory {
	@Override
	public File getAlbumStorageDir(String albumName) {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				albumName);
	}
}
