package com.example.administrator.teacherclient.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /** Pictures larger than this are re-encoded at lower quality by compressBitmap. */
    private static final int MAX_BYTES = 300 * 1024;

    /** Draws the view as it is now into a new bitmap of its size. */
    public static Bitmap loadBitmapFromViewBySystem(View view) {
        int w = Math.max(1, view.getWidth());
        int h = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap bitMapScale(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Shrinks the picture file in place so that it fits reqWidth x reqHeight, keeping its format
     * (PNG stays PNG, anything else becomes JPEG). Returns the shrunk bitmap, or null when the
     * file is not a picture.
     */
    public static Bitmap decodeBitmapFromFile(File file, int reqWidth, int reqHeight) {
        Bitmap bitmap = decodeSampled(file.getPath(), reqWidth, reqHeight);
        if (bitmap == null) {
            return null;
        }
        if (bitmap.getWidth() > reqWidth || bitmap.getHeight() > reqHeight) {
            float scale = Math.min(reqWidth / (float) bitmap.getWidth(), reqHeight / (float) bitmap.getHeight());
            bitmap = bitMapScale(bitmap, scale);
        }
        boolean png = "png".equals(FileUtil.getFileType(file.getName()));
        write(bitmap, file, png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90);
        return bitmap;
    }

    /** Re-encodes a JPEG file at falling quality until it is under 300 KB (quality 30 at least). */
    public static void compressBitmap(File file) {
        if (file == null || file.length() <= MAX_BYTES) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        do {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > MAX_BYTES && quality >= 30);
        File tmp = new File(file.getPath() + ".tmp");
        boolean written = false;
        try (FileOutputStream fos = new FileOutputStream(tmp)) {
            out.writeTo(fos);
            written = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!written || !tmp.renameTo(file)) {
            tmp.delete();
        }
        bitmap.recycle();
    }

    /** Decodes with the largest power-of-two step that keeps the picture at least req in size. */
    static Bitmap decodeSampled(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (reqWidth > 0 && reqHeight > 0
                && options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    static boolean write(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        File tmp = new File(file.getPath() + ".tmp");
        boolean written;
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            written = bitmap.compress(format, quality, out);
        } catch (IOException e) {
            written = false;
        }
        if (!written || !tmp.renameTo(file)) {
            tmp.delete();
            return false;
        }
        return true;
    }
}
