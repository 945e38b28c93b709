// Stand-in for PictureSelector (com.luck.picture.lib, not served by any registry here): starts the picker and the preview screens
// (PickerActivity, PreviewActivity) from an Activity or a support Fragment, and reads the picked
// media back from the result Intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** The result goes to the fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, new Intent(activity, PickerActivity.class)
                .putExtra(PickerActivity.MIME_TYPE, mimeType));
    }

    /** Takes one photo; the result holds just that photo. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, new Intent(activity, PickerActivity.class)
                .putExtra(PickerActivity.MIME_TYPE, mimeType)
                .putExtra(PickerActivity.CAMERA_ONLY, true));
    }

    public void externalPicturePreview(int position, List<LocalMedia> media) {
        preview(position, media, -1);
    }

    /** path names the shown image, which position already picks. */
    public void externalPicturePreview(int position, String path, List<LocalMedia> media, int requestCode) {
        preview(position, media, requestCode);
    }

    /** A plain preview: there is no editor, so the result is always RESULT_CANCELED. */
    public void externalPicturePreviewForEdit(int position, List<LocalMedia> media, int requestCode) {
        preview(position, media, requestCode);
    }

    /** The picked media; empty when the Intent holds none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> media = data == null ? null : data.<LocalMedia>getParcelableArrayListExtra(PickerActivity.MEDIA);
        return media == null ? new ArrayList<LocalMedia>() : media;
    }

    private void preview(int position, List<LocalMedia> media, int requestCode) {
        start(new Intent(activity, PreviewActivity.class)
                .putExtra(PreviewActivity.POSITION, position)
                .putParcelableArrayListExtra(PickerActivity.MEDIA, new ArrayList<>(media)), requestCode);
    }

    void start(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
