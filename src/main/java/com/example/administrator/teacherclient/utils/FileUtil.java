package com.example.administrator.teacherclient.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;

import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.constant.Constants;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * The app's files live under <external storage>/TeacherClient: documents in resource/, videos in
 * micVideo/, thumbnails in thumbnail/, crash material in crash/.
 */
public class FileUtil {

    private static final List<String> VIDEO_TYPES = Arrays.asList(
            "mp4", "avi", "mpg", "mpeg", "wmv", "3gp", "mov", "asf", "mkv", "flv", "rm", "rmvb", "m4v");

    public static String getInnerSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The app's root folder, made if missing. */
    public static String getRootPath() {
        return mkdirs(new File(getInnerSDCardPath(), Constants.DIR));
    }

    /** The same folder; the context may be null. */
    public static String getRootPath(Context context) {
        return getRootPath();
    }

    public static String getCrashPath() {
        return mkdirs(new File(getRootPath(), Constants.CRASH_PATH));
    }

    public static String getThumbnailPath() {
        return mkdirs(new File(getRootPath(), Constants.THUMBNAIL));
    }

    /** The app's private cache folder (emptied by "clear cache"). */
    public static String getCacheDirPath() {
        return mkdirs(MyApplication.getContext().getCacheDir());
    }

    /** Where the microphone test recording is written. */
    public static String getTestAudioPath() {
        return new File(getCacheDirPath(), "test_audio.aac").getPath();
    }

    private static String mkdirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /** The extension after the last dot, in lower case, or "" when there is none. */
    public static String getFileType(String name) {
        if (name == null) {
            return "";
        }
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot < slash) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase();
    }

    /** The part of a path or URL after its last slash. */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The sub-folder of the root, with a trailing slash, that keeps files of this type. */
    public static String getFileFolder(String fileType) {
        return (isVideoType(fileType) ? Constants.MiCROCLASS_DIR : Constants.RESOURCE_DIR) + "/";
    }

    public static boolean isVideoType(String fileType) {
        return fileType != null && VIDEO_TYPES.contains(fileType.toLowerCase());
    }

    public static boolean fileIsExists(String path) {
        return path != null && new File(path).exists();
    }

    public static long getFileSize(File file) {
        return file.exists() ? file.length() : 0;
    }

    /** The file's size in gigabytes. */
    public static double getAudioFileSize(File file) {
        return getFileSize(file) / (1024.0 * 1024.0 * 1024.0);
    }

    /** Copies a file, making the target's folder; false when it cannot be read or written. */
    public static boolean copyFile(String from, String to) {
        File target = new File(to);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteDirectory(String path) {
        return delete(new File(path));
    }

    static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** Tells the media store that the files under path changed or are gone. */
    public static void updateFileFromDatabase(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** Opens the camera to take a picture into file; the result comes back with requestCode. */
    public static void startActionCapture(Activity activity, File file, int requestCode) {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, Constants.FILEPROVIDER, file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The file's bytes as Base64 text without line breaks. */
    public static String encodeBase64File(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }

    /** The centre square of the bitmap scaled to edge x edge pixels. */
    public static Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edge) {
        if (bitmap == null || edge <= 0) {
            return bitmap;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        return Bitmap.createScaledBitmap(square, edge, edge, true);
    }

    /** Shrinks a picture in place to at most the screen's size, as JPEG. */
    public static void compressImg(File file, Context context) {
        compressImg(file, context, file);
    }

    /**
     * Writes a copy of the picture no larger than the screen, as JPEG at quality 80, to target.
     * Nothing is written when the source is not a picture.
     */
    public static void compressImg(File source, Context context, File target) {
        int maxW = context.getResources().getDisplayMetrics().widthPixels;
        int maxH = context.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = BitmapUtils.decodeSampled(source.getPath(), maxW, maxH);
        if (bitmap == null) {
            return;
        }
        BitmapUtils.write(bitmap, target, Bitmap.CompressFormat.JPEG, 80);
        bitmap.recycle();
    }
}
