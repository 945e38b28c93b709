/*
 * Reads a frame from the video at the given path on a background thread and hands the Bitmap to a
 * Handler as the obj of a new Message.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayOutputStream;

public class UploadVideoImgTask<S, V, B> extends AsyncTask<String, Void, Bitmap> {

    Handler handler;
    String path;

    public UploadVideoImgTask(Handler handler, String path){
        this.handler = handler;
        this.path = path;
    }
    @Override
    protected Bitmap doInBackground(String... strings) {
        // 初始化MediaMetadataRetriever()
        //实例化
        Bitmap bitmap = null;
        MediaMetadataRetriever mmr = null;
        try {
            // The path comes from the constructor, not from the execute arguments. Any failure
            // yields a null bitmap, and the retriever is released in every case.
            mmr = new MediaMetadataRetriever();
            //设置文件路径
            mmr.setDataSource(path);
            ByteArrayOutputStream out =new ByteArrayOutputStream();
            //获取帧
            bitmap = mmr.getFrameAtTime();
            if(bitmap == null){
                Log.d("xxxxxxx", "返回为null");
            }
        }catch (Exception e){
            bitmap = null;
        } finally {
            if (mmr != null) {
                try {
                    mmr.release();
                } catch (Exception e) {
                }
            }
        }

        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        //任务完成后被调用，传入的参数是doInBackground的返回值
        super.onPostExecute(bitmap);
        // Runs on the main thread. The message is sent even when the bitmap is null, so the
        // handler must check obj.
        Message m = new Message();
        m.obj = bitmap;
        handler.sendMessage(m);
    }

}
