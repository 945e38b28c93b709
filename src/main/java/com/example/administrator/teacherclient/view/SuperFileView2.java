/*
 * Previews a local file by replacing its children with views chosen from the file name's
 * extension. Images are decoded once at reduced size, PDFs are rendered to one bitmap per page in
 * a vertical scroll, and .txt files are read whole as UTF-8. Anything else, or any failure, gets a
 * centred message. show only passes this view to the listener, which can answer with displayFile.
 * Each display starts, and each failure ends, with onStopDisplay, which clears the children and
 * closes the PDF renderer and descriptor held open while a PDF is shown.
 */
package com.example.administrator.teacherclient.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Shows a file inside the screen: pictures as they are, PDF files page by page, text files as
 * text; for other kinds it says the file cannot be previewed. show() asks the owner for the file
 * (OnGetFilePathListener), which answers with displayFile.
 */
public class SuperFileView2 extends FrameLayout {

    private OnGetFilePathListener listener;
    /**
     * Set only while a PDF is on screen; it and pdfFile stay open until onStopDisplay closes them
     * and resets both to null.
     */
    private PdfRenderer pdfRenderer;
    private ParcelFileDescriptor pdfFile;

    public SuperFileView2(Context context) {
        super(context);
    }

    public SuperFileView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) {
            listener.onGetFilePath(this);
        }
    }

    public void displayFile(File file) {
        // Clears the previous file's views and PDF handles first, so repeated calls never stack
        // views or leave an earlier descriptor open.
        onStopDisplay();
        // A null file, a missing path and a directory all get the same not-found message.
        if (file == null || !file.isFile()) {
            showMessage("文件不存在");
            return;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // The extension is the text after the last dot, lower-cased with Locale.ROOT so that
        // "Photo.JPG" matches "jpg" under any locale. "archive.tar.gz" gives "gz", and a name with
        // no dot gives "" and falls to default.
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        try {
            switch (ext) {
                case "jpg":
                case "jpeg":
                case "png":
                case "gif":
                case "bmp":
                case "webp":
                    showImage(file);
                    break;
                case "pdf":
                    showPdf(file);
                    break;
                case "txt":
                    TextView text = new TextView(getContext());
                    text.setText(readText(file));
                    ScrollView scroll = new ScrollView(getContext());
                    scroll.addView(text);
                    addView(scroll);
                    break;
                default:
                    showMessage("暂不支持预览该文件：" + name);
                    break;
            }
        } catch (IOException | RuntimeException e) {
            // Drops anything half built, such as an opened PDF or partly added views, before
            // showing the failure message.
            onStopDisplay();
            showMessage("文件打开失败：" + name);
        }
    }

    /** Lets go of the shown file. */
    public void onStopDisplay() {
        // With nothing open this only clears the views, so it can run any number of times.
        removeAllViews();
        try {
            if (pdfRenderer != null) {
                pdfRenderer.close();
            }
            if (pdfFile != null) {
                pdfFile.close();
            }
        } catch (IOException ignored) {
        }
        // The fields are nulled even when close failed, so the next display starts with none.
        pdfRenderer = null;
        pdfFile = null;
    }

    private void showImage(File file) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int width = Math.max(getResources().getDisplayMetrics().widthPixels, 1);
        // Sample factor is image width over screen width; e.g. a 4000-pixel-wide photo on a
        // 1080-pixel screen gives 3, which the decoder rounds down to a power of two, 2. If the
        // size pass failed, outWidth is -1 and the factor stays 1.
        options.inSampleSize = Math.max(1, options.outWidth / width);
        options.inJustDecodeBounds = false;
        // A file that cannot be decoded gives null here, leaving an empty ImageView rather than a
        // message.
        image.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath(), options));
        addView(image);
    }

    private void showPdf(File file) throws IOException {
        pdfFile = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        // Both handles go into fields before rendering, so the failure path's onStopDisplay can
        // close them even when this method throws part-way.
        pdfRenderer = new PdfRenderer(pdfFile);
        int width = Math.max(getResources().getDisplayMetrics().widthPixels, 1);
        LinearLayout pages = new LinearLayout(getContext());
        pages.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < pdfRenderer.getPageCount(); i++) {
            PdfRenderer.Page page = pdfRenderer.openPage(i);
            // Page height is scaled to the screen width keeping the aspect ratio; e.g. a 595 by
            // 842 page at 1080 pixels wide gives 1080 * 842 / 595 = 1528. Multiplying before
            // dividing keeps integer precision, and the max guards a zero width.
            int height = Math.max(1, width * page.getHeight() / Math.max(page.getWidth(), 1));
            Bitmap bitmap;
            try {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                page.close();
                break;
            }
            // A new bitmap is transparent, so the white fill gives pages without their own
            // background a paper colour.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            // PdfRenderer allows one open page at a time, so each page is closed before the next
            // openPage.
            page.close();
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            image.setImageBitmap(bitmap);
            pages.addView(image);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(pages);
        addView(scroll);
    }

    private static String readText(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FileInputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of file, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            // The input is closed even when a read fails; the exception still reaches displayFile.
            in.close();
        }
        // The bytes are decoded as UTF-8 whatever encoding the file was written in.
        return out.toString("UTF-8");
    }

    private void showMessage(String message) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(message);
        addView(text);
    }

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView2 view);
    }
}
