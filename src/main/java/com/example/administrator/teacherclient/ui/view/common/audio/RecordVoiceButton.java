/*
 * startRecord returns early while a recorder exists, then prepares MediaRecorder to write AAC into
 * an MPEG-4 cache file. Only after recording has started does it note the start time, show a
 * dialog that cannot be cancelled, and begin a one-second tick. The dialog buttons and
 * onDetachedFromWindow end a recording through finish. finish stops the tick, stops and releases
 * the recorder, and then deletes the file or passes it to the listener. A recording still open
 * when the view is detached is discarded, so the microphone is freed.
 */
package com.example.administrator.teacherclient.ui.view.common.audio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

/**
 * Records a voice note from the microphone. startRecord opens a window that counts the seconds;
 * "完成" stops and hands the file to the listener with its length, "取消" throws it away. Tapping
 * the button itself also starts a recording.
 */
public class RecordVoiceButton extends AppCompatButton {

    /**
     * Bound to the main looper so tick can update the dialog on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EnRecordVoiceListener listener;
    /**
     * Non-null from startRecord until finish or a failed start releases it. That is what blocks a
     * second recording and what tells onDetachedFromWindow one is open.
     */
    private MediaRecorder recorder;
    private File file;
    /**
     * Measured with elapsedRealtime rather than the wall clock, so changing the clock does not
     * change the length.
     */
    private long startTime;
    private AlertDialog dialog;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Once the dialog is gone the tick stops rescheduling itself.
            if (dialog != null && dialog.isShowing()) {
                dialog.setMessage("正在录音 " + format(elapsedSeconds()));
                handler.postDelayed(this, 1000);
            }
        }
    };

    public RecordVoiceButton(Context context) {
        this(context, null);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                startRecord();
            }
        });
    }

    public void setEnrecordVoiceListener(EnRecordVoiceListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        if (recorder != null) {
            return;
        }
        // getExternalCacheDir returns null when external storage is unavailable; the internal
        // cache is then used instead.
        File dir = new File(getContext().getExternalCacheDir() != null
                ? getContext().getExternalCacheDir() : getContext().getCacheDir(), "voice");
        dir.mkdirs();
        // The millisecond timestamp gives every recording its own file name.
        file = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            release();
            file.delete();
            Toast.makeText(getContext(), "录音失败，请检查录音权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // Taken only after start succeeds, so the count excludes the time spent preparing.
        startTime = SystemClock.elapsedRealtime();
        dialog = new AlertDialog.Builder(getContext())
                .setTitle("录音")
                .setMessage("正在录音 " + format(0))
                .setCancelable(false)
                .setPositiveButton("完成", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        finish(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        finish(false);
                    }
                })
                .show();
        // The dialog already shows "00:00", so the first update is due after one second.
        handler.postDelayed(tick, 1000);
    }

    private void finish(boolean keep) {
        // Removed first so no update is posted for a dialog that is closing.
        handler.removeCallbacks(tick);
        // Read before stop, so the time stop takes is not counted.
        long seconds = elapsedSeconds();
        boolean stopped = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured. The
            // file is then unusable and is treated as discarded.
            recorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        release();
        // Example: pressing 完成 after 800 ms gives seconds = 0, so the file is deleted and the
        // too-short toast appears. 取消 deletes the file without any toast.
        if (!keep || !stopped || seconds < 1) {
            file.delete();
            if (keep) {
                Toast.makeText(getContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (listener != null) {
            // Example: after 75 s the listener gets 75, "01:15" and the file path. With no
            // listener set, the file stays on disk.
            listener.onFinishRecord(seconds, format(seconds), file.getAbsolutePath());
        }
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private long elapsedSeconds() {
        // Integer division truncates, so 1999 ms counts as 1 second.
        return (SystemClock.elapsedRealtime() - startTime) / 1000;
    }

    private static String format(long seconds) {
        // Example: 125 gives "02:05". Past 99 minutes the minute field grows to three digits.
        // Locale.ROOT keeps the digits ASCII.
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Runs only while a recording is open. The dialog is dismissed here because no button will
        // be pressed once the view is gone.
        if (recorder != null) {
            if (dialog != null) {
                dialog.dismiss();
            }
            finish(false);
        }
        super.onDetachedFromWindow();
    }

    public interface EnRecordVoiceListener {
        /**
         * length in seconds, strLength the same as "mm:ss", filePath the recorded file.
         */
        void onFinishRecord(long length, String strLength, String filePath);
    }
}
