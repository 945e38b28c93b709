package com.example.administrator.teacherclient.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /** Saves the bitmap to path, as PNG when the name ends in .png and JPEG otherwise. */
    public static void saveFile(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
    }

    /** Saves the bitmap as a JPEG at quality 100 and returns the file, or null when it fails. */
    public static File saveBitmapToSDCard(Bitmap bitmap, String path) {
        File file = new File(path);
        return BitmapUtils.write(bitmap, file, Bitmap.CompressFormat.JPEG, 100) ? file : null;
    }

    public static Bitmap decodeFile(File file) {
        return BitmapFactory.decodeFile(file.getPath());
    }

    /** Shrinks the picture file in place to fit reqWidth x reqHeight (see BitmapUtils). */
    public static Bitmap decodeBitmapFromFile(File file, int reqWidth, int reqHeight) {
        return BitmapUtils.decodeBitmapFromFile(file, reqWidth, reqHeight);
    }
}
