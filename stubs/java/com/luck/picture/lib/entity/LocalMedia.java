// Stand-in for PictureSelector (not served): one picked file, as returned by
// PictureSelector.obtainMultipleResult. Serializable so it can travel in a result Intent.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * This is Serializable here, while the library's LocalMedia is Parcelable.
 */
public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
