// Stand-in for PictureSelector (com.luck.picture.lib, not served by any registry here): the picker screen. It shows
// the given picks and the device's images (and videos, for other kinds than ofImage) from
// MediaStore in a grid, toggles picks on tap up to the maximum, can take a photo with the camera
// app, and returns the picks with RESULT_OK. Needs a manifest entry.
package com.luck.picture.lib;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PickerActivity extends Activity {
    static final String MIME_TYPE = "mimeType";
    static final String CAMERA_ONLY = "cameraOnly";
    static final String SHOW_CAMERA = "showCamera";
    static final String MAX = "maxSelectNum";
    static final String MEDIA = "media";
    private static final int TAKE_PHOTO = 1;
    private static final int READ_MEDIA = 2;

    private final ArrayList<LocalMedia> shown = new ArrayList<>();
    private ArrayList<LocalMedia> picked;
    private int max;
    private boolean cameraOnly;
    private Button done;
    private BaseAdapter adapter;
    private File photo;

    /**
     * Only a flat grid with an optional camera button and a done button is built here; the
     * library's picker also offers album folders, a preview of the picks and, when set up,
     * cropping and compression, none of which this stub has.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picked = getIntent().getParcelableArrayListExtra(MEDIA);
        if (picked == null) {
            picked = new ArrayList<>();
        }
        max = getIntent().getIntExtra(MAX, 9);
        cameraOnly = getIntent().getBooleanExtra(CAMERA_ONLY, false);
        if (cameraOnly) {
            takePhoto();
            return;
        }
        shown.addAll(picked);
        LinearLayout bar = new LinearLayout(this);
        if (getIntent().getBooleanExtra(SHOW_CAMERA, true)) {
            Button camera = new Button(this);
            camera.setText("拍照");
            camera.setOnClickListener(v -> takePhoto());
            bar.addView(camera);
        }
        done = new Button(this);
        done.setOnClickListener(v -> finishWith(picked));
        bar.addView(done);
        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public Object getItem(int i) {
                return shown.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(PickerActivity.this);
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A picked cell has a blue frame.
                boolean isPicked = indexOf(picked, shown.get(i).getPath()) >= 0;
                int frame = isPicked ? cell / 20 : 0;
                view.setPadding(frame, frame, frame, frame);
                view.setBackgroundColor(isPicked ? 0xff2196f3 : 0);
                Glide.with(PickerActivity.this).load(shown.get(i).getPath()).into(view);
                return view;
            }
        };
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, i, id) -> toggle(shown.get(i)));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        refresh();
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, READ_MEDIA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        if (requestCode == READ_MEDIA && results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            load();
        }
    }

    /** Adds the device's media, newest first, after the given picks. */
    private void load() {
        String type = MediaStore.Files.FileColumns.MEDIA_TYPE;
        // Any kind other than ofImage gets both images and videos here, while the library's picker
        // shows only videos for ofVideo and only audio for ofAudio.
        boolean imagesOnly = getIntent().getIntExtra(MIME_TYPE, PictureMimeType.ofImage()) == PictureMimeType.ofImage();
        Cursor c = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE},
                imagesOnly ? type + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                        : type + " in (" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + ","
                        + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")",
                null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        if (c == null) {
            return;
        }
        while (c.moveToNext()) {
            if (indexOf(shown, c.getString(0)) < 0) {
                shown.add(media(c.getString(0), c.getString(1)));
            }
        }
        c.close();
        refresh();
    }

    private void toggle(LocalMedia media) {
        int at = indexOf(picked, media.getPath());
        if (at >= 0) {
            picked.remove(at);
        } else if (picked.size() < max) {
            picked.add(media);
        } else {
            Toast.makeText(this, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
        }
        refresh();
    }

    private void refresh() {
        done.setText("完成(" + picked.size() + "/" + max + ")");
        adapter.notifyDataSetChanged();
    }

    /** Starts the camera app, which saves to a file shared through the app's FileProvider. */
    private void takePhoto() {
        photo = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, TAKE_PHOTO);
        } catch (ActivityNotFoundException | SecurityException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            if (cameraOnly) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TAKE_PHOTO) {
            return;
        }
        if (resultCode == RESULT_OK && photo.exists()) {
            LocalMedia media = media(photo.getPath(), "image/jpeg");
            if (cameraOnly) {
                ArrayList<LocalMedia> one = new ArrayList<>();
                one.add(media);
                finishWith(one);
                return;
            }
            shown.add(0, media);
            if (picked.size() < max) {
                picked.add(media);
            }
            refresh();
        } else if (cameraOnly) {
            finish();
        }
    }

    private void finishWith(ArrayList<LocalMedia> media) {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(MEDIA, media));
        finish();
    }

    private static LocalMedia media(String path, String type) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setPictureType(type);
        return media;
    }

    private static int indexOf(List<LocalMedia> list, String path) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getPath(), path)) {
                return i;
            }
        }
        return -1;
    }
}
