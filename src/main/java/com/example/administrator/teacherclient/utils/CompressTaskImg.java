/*
 * Compresses the picked LocalMedia images into new files in the cache directory on a background
 * thread. It then hands the list of those files to success on the main thread. The output list is
 * built in the same order as chooseImgList, one file per source image.
 */
package com.example.administrator.teacherclient.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompressTaskImg extends AsyncTask<Void, Integer, Integer> {
    private CompressCallBack callBack;
    private Context context;
    private List<File> listImg = new ArrayList();
    private List<LocalMedia> chooseImgList;
    /**
     * Defaults to true. When false, doInBackground does nothing and success receives an empty
     * list.
     */
    private boolean isComoress = true;

    public CompressTaskImg(Context context, List<LocalMedia> chooseImgList, CompressCallBack compressCallBack) {
        this.context = context;
        this.chooseImgList = chooseImgList;
        this.callBack = compressCallBack;
    }

    public CompressTaskImg(Context context, List<LocalMedia> chooseImgList, boolean isComoress, CompressCallBack compressCallBack) {
        this.context = context;
        this.chooseImgList = chooseImgList;
        this.callBack = compressCallBack;
        this.isComoress = isComoress;
    }

    public interface CompressCallBack {
        public void cancel();

        public void success(List<File> list);
    }

    protected void onPreExecute() {
    }

    protected Integer doInBackground(Void... params) {
        if (this.isComoress) {
            for (LocalMedia gfile : this.chooseImgList) {
                // The name combines the time in milliseconds with the current list size, so two
                // images compressed within the same millisecond still get different names. The
                // source file's type is kept as the extension.
                File tmpFile = new File(FileUtil.getCacheDirPath() + File.separator + System.currentTimeMillis() + "_" + this.listImg.size() + "." + FileUtil.getFileType(gfile.getPath()));

                FileUtil.compressImg(new File(gfile.getPath()), this.context, tmpFile);
                this.listImg.add(tmpFile);
            }
        }
        return null;
    }

    protected void onPostExecute(Integer result) {
        this.callBack.success(this.listImg);
    }

    protected void onProgressUpdate(Integer... values) {
    }
}
