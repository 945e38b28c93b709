/*
 * Saves a bitmap to a timestamped .jpg file in a given directory on a background thread,
 * compresses that file, and then passes it to the callback's success on the main thread. The file
 * reaches the callback through the tmpFile field, which doInBackground sets before onPostExecute
 * reads it. The progress and pre-execute hooks are empty.
 */
package com.example.administrator.teacherclient.utils;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;

public class CompressTask extends AsyncTask<Void, Integer, Integer> {
    private Bitmap bitmap;
    private CompressCallBack callBack;
    private String dir;
    private File tmpFile;

    public CompressTask(Bitmap bitmap, String dir, CompressCallBack compressCallBack) {
        this.dir = dir;
        this.bitmap = bitmap;
        this.callBack = compressCallBack;
    }

    public interface CompressCallBack {
        public void cancel();

        public void success(File file);
    }

    protected void onPreExecute() {
    }

    protected Integer doInBackground(Void... params) {
        String nameTimeMillis = String.valueOf(System.currentTimeMillis());
        // dir is joined directly to the name, so it must already end with a separator.
        this.tmpFile = BitmapUtil.saveBitmapToSDCard(this.bitmap, this.dir + nameTimeMillis + ".jpg");
        BitmapUtils.compressBitmap(this.tmpFile);
        return null;
    }

    protected void onPostExecute(Integer result) {
        this.callBack.success(this.tmpFile);
    }

    protected void onProgressUpdate(Integer... values) {
    }
}
