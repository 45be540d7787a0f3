/*
 * Absolute paths on external storage, computed once when the class loads. Both end with a
 * separator, so callers append names directly.
 */
package com.project.base.constants;

import android.os.Environment;

import java.io.File;

public class LocalFileConstans {

    //APP存储目录
    public static final String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "h3c" + File.separator;

    //SDCard根目录
    public static final String EXTERNAL_ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
}
