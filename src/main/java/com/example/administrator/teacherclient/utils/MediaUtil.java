/*
 * Resolves a picture chosen in another app to a file, falling back to a copy in the cache folder.
 * It also muxes tracks found in several media files into one MP4 without re-encoding. joinVideo
 * scans every file first, then opens a fresh extractor per chosen track, and adds every track to
 * the muxer before starting it. copySamples releases the extractor it is given.
 */
package com.example.administrator.teacherclient.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class MediaUtil {

    /**
     * The file of a picture picked from the gallery (or returned by the camera). When the picker
     * gives no readable path, the picture is copied into the cache folder. Null without a picture.
     */
    public static File getPathFromPhoto(Activity activity, ContentResolver resolver, Intent data) {
        // A null intent or one without a data URI gives null.
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return null;
        }
        // A file URI already holds the path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Callers may pass a null resolver; the activity's own resolver is used then.
        if (resolver == null) {
            resolver = activity.getContentResolver();
        }
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A path that is missing or unreadable falls through to copying the content.
                if (path != null && new File(path).canRead()) {
                    return new File(path);
                }
            }
        } catch (Exception e) {
            // No path column: fall back to copying the content.
        }
        // The copy is named after the current time in milliseconds.
        File copy = new File(FileUtil.getCacheDirPath(), System.currentTimeMillis() + ".png");
        // If openInputStream gives null, the read throws, and the catch below handles that like
        // any other failure.
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A partial copy is removed before returning null.
            copy.delete();
            return null;
        }
        return copy;
    }

    /**
     * Puts the first video track and the first audio track found in paths (in order, e.g. a
     * screen recording then a microphone recording) into one MP4 at outPath. False when there is
     * no video track or the files cannot be read or written.
     */
    public static boolean joinVideo(List<String> paths, String outPath) {
        MediaMuxer muxer = null;
        // This records whether start ran, because the muxer may only be stopped after it was
        // started.
        boolean started = false;
        MediaExtractor video = null, audio = null;
        try {
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            String videoPath = null, audioPath = null;
            int videoTrack = -1, audioTrack = -1;
            // The first video track and the first audio track across all paths win. For example,
            // with [screen.mp4 with video only, mic.m4a with audio], the video comes from
            // screen.mp4 and the audio from mic.m4a.
            for (String path : paths) {
                MediaExtractor extractor = new MediaExtractor();
                extractor.setDataSource(path);
                for (int i = 0; i < extractor.getTrackCount(); i++) {
                    String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                    if (videoPath == null && mime.startsWith("video/")) {
                        videoPath = path;
                        videoTrack = i;
                    } else if (audioPath == null && mime.startsWith("audio/")) {
                        audioPath = path;
                        audioTrack = i;
                    }
                }
                // Scan extractors are released at once; open later reopens only the files that
                // were chosen.
                extractor.release();
            }
            if (videoPath == null) {
                return false;
            }
            video = open(videoPath, videoTrack);
            audio = audioPath == null ? null : open(audioPath, audioTrack);
            // Every addTrack must come before start. audioOut stays -1 when there is no audio.
            int videoOut = muxer.addTrack(video.getTrackFormat(videoTrack));
            int audioOut = audio == null ? -1 : muxer.addTrack(audio.getTrackFormat(audioTrack));
            muxer.start();
            started = true;
            copySamples(video, muxer, videoOut);
            // copySamples has already released this extractor, so clearing the reference stops the
            // finally block from releasing it twice.
            video = null;
            if (audio != null) {
                copySamples(audio, muxer, audioOut);
                audio = null;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (video != null) {
                video.release();
            }
            if (audio != null) {
                audio.release();
            }
            if (muxer != null) {
                try {
                    if (started) {
                        muxer.stop();
                    }
                    muxer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static MediaExtractor open(String path, int track) throws java.io.IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(path);
        // Selecting the track makes readSampleData return only this track's samples.
        extractor.selectTrack(track);
        return extractor;
    }

    private static void copySamples(MediaExtractor extractor, MediaMuxer muxer, int outTrack) {
        // One 1 MB buffer and one info object are reused for every sample.
        ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int size;
        // readSampleData returns a negative size once the track has no more samples, which ends
        // the loop.
        while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
            // The extractor's sync flag is mapped to the muxer's key-frame flag so key frames stay
            // marked in the output.
            int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
            // The source timestamps are kept unchanged.
            info.set(0, size, extractor.getSampleTime(), flags);
            muxer.writeSampleData(outTrack, buffer, info);
            extractor.advance();
        }
        extractor.release();
    }
}
