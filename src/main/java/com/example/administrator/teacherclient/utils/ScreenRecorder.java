/*
 * Encodes a virtual display of the screen to H.264 through a MediaCodec fed by its input surface,
 * and passes each encoded sample to a MediaMuxer, all inside run(). Another thread calls quit() to
 * set a volatile flag that the dequeue loop checks between waits. The finally block stops and
 * releases the encoder, the virtual display, the projection and the muxer in that order, each
 * guarded so that one failure does not skip the rest.
 */
package com.example.administrator.teacherclient.utils;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * Records the screen (without sound) to an H.264 MP4 file on its own thread, from start() until
 * quit(). The screen-capture permission (the MediaProjection) is used up when recording ends.
 */
public class ScreenRecorder extends Thread {

    private static final String MIME = "video/avc";
    private static final int FRAME_RATE = 30;
    private static final int I_FRAME_INTERVAL = 10;
    /**
     * Each output dequeue waits at most 10 ms, which bounds how long quit() takes to be noticed.
     */
    private static final long TIMEOUT_US = 10000;

    private final int width;
    private final int height;
    private final int bitRate;
    private final int dpi;
    private final MediaProjection projection;
    private final String path;
    /**
     * volatile so that the write made by quit() on the caller's thread is seen by the loop in
     * run().
     */
    private volatile boolean quit;

    public ScreenRecorder(int width, int height, int bitRate, int dpi, MediaProjection projection, String path) {
        super("ScreenRecorder");
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
        this.dpi = dpi;
        this.projection = projection;
        this.path = path;
    }

    /** Ends the recording; the thread finishes the file and releases everything. */
    public void quit() {
        quit = true;
    }

    @Override
    public void run() {
        MediaCodec encoder = null;
        MediaMuxer muxer = null;
        VirtualDisplay display = null;
        boolean muxerStarted = false;
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MIME, width, height);
            // The surface colour format means frames arrive through the input surface made below,
            // not through queued input buffers.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
            encoder = MediaCodec.createEncoderByType(MIME);
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // The input surface has to be made after configure and before start.
            Surface surface = encoder.createInputSurface();
            encoder.start();
            muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            projection.registerCallback(new MediaProjection.Callback() {
            }, new Handler(Looper.getMainLooper()));
            // The virtual display draws the screen into the encoder's surface at the given size
            // and dpi.
            display = projection.createVirtualDisplay("ScreenRecorder", width, height, dpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, surface, null, null);

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int track = -1;
            while (!quit) {
                int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                // The muxer can start only once the encoder reports its output format; any sample
                // dequeued before that is dropped, because muxerStarted is still false.
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    track = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                    muxerStarted = true;
                } else if (index >= 0) {
                    ByteBuffer data = encoder.getOutputBuffer(index);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        info.size = 0; // already in the format given to the muxer
                    }
                    if (info.size > 0 && muxerStarted && data != null) {
                        // Position and limit narrow the shared buffer to exactly this sample's
                        // bytes.
                        data.position(info.offset);
                        data.limit(info.offset + info.size);
                        muxer.writeSampleData(track, data, info);
                    }
                    // Every dequeued buffer is handed back, written or not, or the encoder would
                    // run out of output buffers.
                    encoder.releaseOutputBuffer(index, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (encoder != null) {
                    try {
                        // stop has its own try so that a failure there still lets release run.
                        encoder.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    encoder.release();
                }
                if (display != null) {
                    display.release();
                }
                projection.stop();
                if (muxer != null) {
                    try {
                        // stop is called only after start, so a recording quit before the first
                        // output format just releases the muxer.
                        if (muxerStarted) {
                            muxer.stop();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    muxer.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
