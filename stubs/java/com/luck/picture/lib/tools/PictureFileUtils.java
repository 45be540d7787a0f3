// Stand-in for PictureSelector (not served): called members only. The picker's cache folder is
// <cache dir>/PictureSelector; this stand-in writes nothing there itself.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /** Deletes the files directly inside the picker's cache folder, if it exists. */
    public static void deleteCacheDirFile(Context context) {
        if (context == null) {
            return;
        }
        File[] files = new File(context.getCacheDir(), "PictureSelector").listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
