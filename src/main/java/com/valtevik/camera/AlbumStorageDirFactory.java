/*
 * Abstract base whose subclasses map an album name to a directory.
 */
package com.valtevik.camera;

import java.io.File;

public abstract class AlbumStorageDirFactory {
    public abstract File getAlbumStorageDir(String albumName);
}
