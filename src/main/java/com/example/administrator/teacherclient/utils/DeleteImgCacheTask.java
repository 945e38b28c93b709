/*
 * Deletes the directory at the given path on a background thread, then calls
 * FileUtil.updateFileFromDatabase with the same context and path. After both finish, it reports
 * success on the main thread.
 */
package com.example.administrator.teacherclient.utils;

import android.content.Context;
import android.os.AsyncTask;

public class DeleteImgCacheTask extends AsyncTask<Void, Integer, Integer> {
    private DeleteImgCacheCallBack cacheCallBack;
    private Context mContext;
    private String mPath;

    public interface DeleteImgCacheCallBack {
        public void cancel();

        public void success();
    }

    public DeleteImgCacheTask(Context context, String path, DeleteImgCacheCallBack callBack) {
        this.mContext = context;
        this.mPath = path;
        this.cacheCallBack = callBack;
    }

    protected void onPreExecute() {
    }

    protected Integer doInBackground(Void... params) {
        FileUtil.deleteDirectory(this.mPath);
        // Runs after the deletion, so it sees the directory already removed.
        FileUtil.updateFileFromDatabase(this.mContext, this.mPath);
        return null;
    }

    protected void onPostExecute(Integer result) {
        this.cacheCallBack.success();
    }

    protected void onProgressUpdate(Integer... values) {
    }
}
