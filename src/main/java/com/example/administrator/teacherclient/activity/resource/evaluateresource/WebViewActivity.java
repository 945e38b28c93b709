/*
 * Shows the web page named by the launching intent's "url" extra in a ProgressWebView, with a
 * drawing board and a rectangle-selection view layered with it, all driven by a
 * ResourceFounctionBar. onCreate reads the extras and binds the views. It wires the function bar
 * through initEvent, then configures and loads the page only when the URL is non-empty. Pen,
 * eraser, ink and color buttons reconfigure imgIv, and the whiteboard button hides or shows the
 * page. A selection on choiceBorderIv crops a snapshot of bbView into a dialog. Screen capture
 * goes through a MediaProjection consent request answered in onActivityResult, and onDestroy
 * clears the board's static path lists and tears the WebView down.
 */
package com.example.administrator.teacherclient.activity.resource.evaluateresource;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.interfaces.resource.ResourceFunctionInterface;
import com.example.administrator.teacherclient.ui.view.resource.LocalResouceImageViewDialog;
import com.example.administrator.teacherclient.ui.view.resource.evaluationresource.ProgressWebView;
import com.example.administrator.teacherclient.ui.view.resource.functionbar.ResourceFounctionBar;
import com.example.administrator.teacherclient.utils.BitmapUtils;
import com.example.administrator.teacherclient.utils.Shotter;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.view.ChoiceBorderView;
import com.example.administrator.teacherclient.view.DrawingBoardView;

import java.io.FileNotFoundException;

public class WebViewActivity extends BaseActivity {
    /**
     * Page address from the "url" extra; when it is null or empty, setWebView is never called.
     */
    private String url;
    private boolean isSleep;
    @BindView(R.id.img_iv)
    DrawingBoardView imgIv;
    @BindView(R.id.webView)
    ProgressWebView webview;
    @BindView(R.id.resource_founction_bar)
    ResourceFounctionBar resourceFounctionBar;
    @BindView(R.id.bbView)
    FrameLayout bbView;
    @BindView(R.id.choice_border_iv)
    ChoiceBorderView choiceBorderIv;
    /**
     * Whiteboard toggle state: true while the page is hidden and only the drawing board shows;
     * each whiteboard() call flips it.
     */
    private boolean whiteboard;
    private boolean isReload = true;
    private String suffix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        url = getIntent().getStringExtra("url");
        isSleep = getIntent().getBooleanExtra("isSleep", false);
        isReload = getIntent().getBooleanExtra("isReload", true);
        // Binding has to run before initEvent and setWebView, because both dereference the bound
        // views.
        ButterKnife.bind(this);
        initEvent();


        // A null URL and an empty URL both end in the error toast; the WebView is then neither
        // configured nor loaded.
        if (url != null && !url.equals("")) {
            Log.e("webUrl", "onCreate: " + url);
            setWebView();
        } else {
            ToastUtil.showText(getString(R.string.error_url));
        }
        imgIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });
        choiceBorderIv = (ChoiceBorderView) this.findViewById(R.id.choice_border_iv);

        // Receives the corners of the rectangle the user selected and shows that region of bbView
        // in a LocalResouceImageViewDialog.
        choiceBorderIv.setonImageDetailsSizeChangged(new ChoiceBorderView.OnImageDetailsSizeChangged() {
            @Override
            public void cutImgRect(int startX, int startY, int endX, int endY) throws FileNotFoundException {
                Log.d("debug", "[截取图片 " + startX + "--" + startY + "--" + endX + "--" + endY + " ]");
                // The snapshot is taken at selection time, and the corner coordinates are applied
                // to it directly, so they must be relative to bbView.
                Bitmap backBitmap =BitmapUtils.loadBitmapFromViewBySystem(bbView);
                // Width and height are plain differences, e.g. startX 100 and endX 300 give w 200.
                // The start corner has to be the top-left one, since Bitmap.createBitmap rejects a
                // zero or negative size or a region that runs past the bitmap's edges.
                int w = endX - startX;
                int h = endY - startY;

                Bitmap bitmap = Bitmap.createBitmap(backBitmap, startX, startY, w, h, null, true);

                new LocalResouceImageViewDialog(WebViewActivity.this)
                        .setBitmapImage(bitmap).dialogShow();

            }
        });

    }

    /**
     * The drawing board starts hidden; the callbacks below make it visible for pen and eraser and
     * hide it again for chose.
     */
    private void initEvent() {
        imgIv.setVisibility(View.INVISIBLE);
        resourceFounctionBar.setResourceFunctionInterface(new ResourceFunctionInterface() {
            @Override
            public void commend() {

            }

            @Override
            public void chose() {
                imgIv.setVisibility(View.INVISIBLE);
            }

            @Override
            public void pen() {
                imgIv.setVisibility(View.VISIBLE);
            }

            @Override
            public void eraser() {
                imgIv.setVisibility(View.VISIBLE);
            }

            // The three eraser sizes are 30 for erasure3, 10 for erasure2 and 5 for erasure1, each
            // after setting paint type 1. inkThick and colorPallet set type 0, so picking a size
            // or color after erasing switches imgIv back to type 0.
            @Override
            public void erasure3() {
                imgIv.setPaintType(1);
                imgIv.setEraserPaintSize(30);
            }

            @Override
            public void erasure2() {
                imgIv.setPaintType(1);
                imgIv.setEraserPaintSize(10);
            }

            @Override
            public void erasure1() {
                imgIv.setPaintType(1);
                imgIv.setEraserPaintSize(5);
            }

            @Override
            public void clearAll() {
                imgIv.clear();
            }

            @Override
            public void upStep() {
                imgIv.undo();
            }

            @Override
            public void whiteboard() {
                //TODO 白板
                imgIv.clear();
                // The board is cleared on both branches. Going from true to false shows the page
                // again, and going from false to true removes the page from layout (GONE) and
                // leaves only the board.
                if (whiteboard) {
                    imgIv.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.VISIBLE);
                    whiteboard = false;

                } else {
                    imgIv.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);
                    whiteboard = true;
                }
            }

            @Override
            public void snapshoot() {
                //TODO 截屏
                if (Build.VERSION.SDK_INT
                        >= 21) {
                    // MediaProjection exists only from API 21. The request code ties the user's
                    // consent result to onActivityResult, where Shotter performs the capture.
                    MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                    startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), Constants.REQUEST_MEDIA_PROJECTION);
                } else {
                    ToastUtil.showText("版本过低,无法截屏");
                }

            }

            @Override
            public void recordVideo() {
                //TODO 录制视频

            }

            @Override
            public void discussion() {

            }

            @Override
            public void inkThick(int size) {
                imgIv.setPaintType(0);
                imgIv.setPaintSize(size);
            }

            @Override
            public void colorPallet(String color) {
                imgIv.setPaintType(0);
                imgIv.setPaintColor(color);
            }

            @Override
            public void interaction() {
            }

            @Override
            public void raceAnswer() {

            }

            @Override
            public void onLayoutClick() {

            }

            @Override
            public void statisticAnalysis() {

            }

            @Override
            public void onWindowDismiss() {

            }

            @Override
            public void assignTopic() {

            }

            @Override
            public void random() {

            }

            @Override
            public void showOrHideJjView(int i) {
                // A value of 0 shows the selection border view; any other value hides it.
                if (i == 0) {
                    choiceBorderIv.setVisibility(View.VISIBLE);
                } else {
                    choiceBorderIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void takephotoExplain() {

            }

            @Override
            public void focus() {
            }
        });
    }

    /**
     * Applies zoom, layout, storage and cache settings and a download handler, then loads url. It
     * is reached only with a non-empty url.
     */
    private void setWebView() {
        webview.setVisibility(View.VISIBLE);

        WebSettings webSettings = webview.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.LARGER);

        webSettings.setJavaScriptEnabled(true);
        //是否支持js，这个是必须的
        webSettings.setDisplayZoomControls(false);
        //是否显示缩放按钮，默认false
        webSettings.setSupportZoom(true);
        //是否支持缩放，这个是必须的
        webSettings.setBuiltInZoomControls(true);
        //是否支持手势缩放，默认false
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);//设置默认加载的可视范围大
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 判断当前的手机的系统版本是否为4.4或以上
            // 如果是4.4及以上版本调用此方法
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            // 如果是4.4以下版本调用方法
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        webSettings.setLoadWithOverviewMode(true);
        //适应屏幕，内容将自动缩放
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持多窗口
        webSettings.setAllowFileAccess(false);
        webSettings.setSaveFormData(true);
        // With LOAD_NO_CACHE and the app cache off, every load goes to the network; DOM storage
        // and the database stay enabled.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setAppCacheEnabled(false);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        //优先加载
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        // Download links are handed to an external app through ACTION_VIEW, but only for http and
        // https URLs; any other scheme is ignored.
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }

            }
        });
        Log.v("hef", url);
        webview.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The capture starts only for a granted request that carries a result intent; a
            // refused consent does nothing here.
            case Constants.REQUEST_MEDIA_PROJECTION:
                if (resultCode == RESULT_OK && data != null) {
                    Shotter shotter = new Shotter(this, data);
                    shotter.startScreenShot(new Shotter.OnShotListener() {
                        @Override
                        public void onFinish() {
                            ToastUtil.showText("截屏成功，截屏图片保存在本地/内部存储/TeacherClient/screenshot路径下");
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // savePath and unSavePath are static, so they outlive this activity; clearing them keeps
        // its strokes from remaining for the next DrawingBoardView.
        if (DrawingBoardView.savePath != null) {
            DrawingBoardView.savePath.clear();
        }
        if (DrawingBoardView.unSavePath != null) {
            DrawingBoardView.unSavePath.clear();
        }

        // Clients are detached and cache, form data and history cleared while the view is still
        // attached. Only then is it removed from its parent and destroyed, and destroy() comes
        // last because the WebView must not be used after it.
        webview.setWebViewClient(null);
        webview.setWebChromeClient(null);

        webview.clearCache(true);
        webview.clearFormData();
        webview.clearHistory();
        ((ViewGroup) webview.getParent()).removeView(webview);
        webview.destroy();
        webview = null;
    }

}
