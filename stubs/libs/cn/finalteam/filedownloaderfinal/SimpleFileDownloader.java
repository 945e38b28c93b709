// Stand-in for FileDownloaderFinal (not served by any registry here): downloads a URL to a file on a worker thread.
package cn.finalteam.filedownloaderfinal;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class SimpleFileDownloader {
    private static final AtomicInteger ids = new AtomicInteger();

    /** Saves url to path (making its folder); reports start, progress, then finish or stop. */
    public static void downloadFile(final String url, final String path, final FileDownloaderCallback callback) {
        // Each call takes a new counter id, so the same url and path get different ids here,
        // unlike FileDownloader, which derives the id from url and path.
        final int id = ids.incrementAndGet();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            long done, total;
            int percent;

            @Override
            public void run() {
                File file = new File(path);
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    if (conn.getResponseCode() / 100 != 2) throw new IOException("HTTP " + conn.getResponseCode());
                    total = conn.getContentLength();
                    main.post(new Runnable() {
                        public void run() {
                            callback.onStart(id, 0, total, 0);
                        }
                    });
                    if (file.getParentFile() != null) file.getParentFile().mkdirs();
                    long start = System.currentTimeMillis();
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            out.write(buf, 0, n);
                            done += n;
                            final int p = total > 0 ? (int) (done * 100 / total) : 0;
                            if (p == percent) continue;
                            percent = p;
                            final long soFar = done, speed = done * 1000 / Math.max(1, System.currentTimeMillis() - start);
                            main.post(new Runnable() {
                                public void run() {
                                    callback.onProgress(id, soFar, total, speed, p);
                                }
                            });
                        }
                    }
                    main.post(new Runnable() {
                        public void run() {
                            callback.onFinish(id, path);
                        }
                    });
                } catch (Exception e) {
                    // A failure deletes the partial file, and onStart always reports zero bytes
                    // and zero preProgress, so no download resumes here, unlike FileDownloader.
                    file.delete();
                    main.post(new Runnable() {
                        public void run() {
                            callback.onStop(id, done, total, percent);
                        }
                    });
                }
            }
        }).start();
    }
}
