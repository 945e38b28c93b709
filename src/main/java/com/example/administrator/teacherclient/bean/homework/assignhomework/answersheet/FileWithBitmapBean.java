/*
 * Pairs a File with a Bitmap; the file is fixed and has no getter, while the bitmap can be read
 * and replaced.
 */
package com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet;

import android.graphics.Bitmap;

import java.io.File;

public class FileWithBitmapBean {

    private File file;
    private Bitmap bitmap;

    public FileWithBitmapBean(File file, Bitmap bitmap) {
        this.file = file;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
