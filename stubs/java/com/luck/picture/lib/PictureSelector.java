// Stand-in for PictureSelector (not served): called members only. There is no gallery on this
// device, so forResult starts nothing. obtainMultipleResult reads the picked media that the
// caller (or a test) put into the result Intent as a Serializable ArrayList<LocalMedia> under
// EXTRA_RESULT_SELECTION.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureSelector() {
    }

    /**
     * The activity is not kept, whereas the library keeps it to start the gallery from.
     */
    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel();
    }

    /** The media list in data, or an empty list when there is none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            Serializable extra = data.getSerializableExtra(EXTRA_RESULT_SELECTION);
            if (extra instanceof List) {
                return new ArrayList<>((List<LocalMedia>) extra);
            }
        }
        return new ArrayList<>();
    }
}
