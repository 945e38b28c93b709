// Stand-in for PictureSelector (com.luck.picture.lib, not served by any registry here): the picker's settings, ending in forResult.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final Intent intent;

    PictureSelectionModel(PictureSelector selector, Intent intent) {
        this.selector = selector;
        this.intent = intent;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        intent.putExtra(PickerActivity.MAX, max);
        return this;
    }

    /** Whether the gallery offers a camera button (it does by default). */
    public PictureSelectionModel isCamera(boolean camera) {
        intent.putExtra(PickerActivity.SHOW_CAMERA, camera);
        return this;
    }

    /** Media shown as already picked; the result holds the whole new selection. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> media) {
        if (media != null) {
            intent.putParcelableArrayListExtra(PickerActivity.MEDIA, new ArrayList<>(media));
        }
        return this;
    }

    public void forResult(int requestCode) {
        selector.start(intent, requestCode);
    }
}
