// Stand-in for PictureSelector (not served): called members only. There is no gallery on this
// device, so the options are accepted and ignored and forResult starts nothing.
package com.luck.picture.lib;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectionModel {

    PictureSelectionModel() {
    }

    public PictureSelectionModel maxSelectNum(int value) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> value) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean value) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean value) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean value) {
        return this;
    }

    public PictureSelectionModel compress(boolean value) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean value) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean value) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean value) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean value) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean value) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int value) {
        return this;
    }

    /** No gallery exists here: nothing is started and no result comes back on its own. */
    public void forResult(int requestCode) {
    }
}
