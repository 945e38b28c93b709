// Stand-in for FileDownloaderFinal (not served by any registry here): hears how a download goes, on the main thread.
package cn.finalteam.filedownloaderfinal;

/** onStop means the download failed or was broken off. progress is in percent. */
public abstract class FileDownloaderCallback {
    public abstract void onStart(int downloadId, long soFarBytes, long totalBytes, int preProgress);

    public void onProgress(int downloadId, long soFarBytes, long totalBytes, long speed, int progress) {
    }

    public abstract void onFinish(int downloadId, String path);

    public void onStop(int downloadId, long soFarBytes, long totalBytes, int progress) {
    }
}
