package wps.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.example.administrator.teacherclient.activity.resource.localresource.TmpActivity;
import com.example.administrator.teacherclient.application.MyApplication;

import cn.wps.moffice.service.doc.Document;
import cn.wps.moffice.service.presentation.Presentation;
import cn.wps.moffice.service.spreadsheet.Workbook;
import wps.util.Util;

/**
 * Runs while an office file is open in WPS: holds the open file's path and its handle (a document,
 * a presentation or a workbook, by file kind) for the floating tool bar, and shows that bar
 * (WindowUtils). Started by WpsOpenFileUtil with the file's path and the open mode (1: material
 * recording, which shows the whole bar at once).
 */
public class FloatServiceTest extends Service {

    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_TYPE = "type";

    public static String docPath;
    public static Document mDoc;
    public static Presentation mPresentation;
    public static Workbook mWorkBook;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            closeCdFile();
            docPath = intent.getStringExtra(EXTRA_PATH);
            if (Util.isPptFile(docPath)) {
                mPresentation = new Presentation();
            } else if (Util.isExcelFile(docPath)) {
                mWorkBook = new Workbook();
            } else if (Util.isWorlFile(docPath)) {
                mDoc = new Document();
            }
            WindowUtils windowUtils = WindowUtils.getInstance(this);
            if (intent.getIntExtra(EXTRA_TYPE, 0) == 1) {
                windowUtils.showPopupWindow();
            }
        }
        return START_NOT_STICKY;
    }

    /**
     * The open file is closed: its path and handles are dropped, so the bar's ink tools report
     * that no document is open.
     */
    public static void closeCdFile() {
        docPath = null;
        mDoc = null;
        mPresentation = null;
        mWorkBook = null;
        // The bar's stop button comes here: a running material recording ends and is saved.
        if (TmpActivity.mRecorder != null) {
            WindowUtils.getInstance(MyApplication.getContext()).hidePopupWindow();
        }
    }

    @Override
    public void onDestroy() {
        closeCdFile();
        WindowUtils.close(this);
        super.onDestroy();
    }
}
