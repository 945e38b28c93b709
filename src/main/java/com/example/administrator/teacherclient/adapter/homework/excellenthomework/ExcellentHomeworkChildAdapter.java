/*
 * Renders the child questions of an excellent-homework list in one of two modes. Answer-sheet
 * entries are drawn natively as option letters, true/false labels or an answer-image grid.
 * Question-bank entries are drawn as HTML in a web view. Callers pick the mode with one of the two
 * setters, which swap the shared list and the TYPE flag and refresh; getView reads that flag for
 * every row. For web rows, the web view's finish callback reports the rendered height through
 * OnWebLoadFinish. An inner image getter loads remote pictures into placeholder drawables for rich
 * text, scaled against a 900-pixel width cap.
 */
package com.example.administrator.teacherclient.adapter.homework.excellenthomework;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.classtest.ClassToClass;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.homework.excellenhomework.ExcellentHomeworkAnswerSheetBean;
import com.example.administrator.teacherclient.bean.homework.excellenhomework.ExcellentHomeworkQuestionBankBean;
import com.example.administrator.teacherclient.ui.view.homework.XTextView;
import com.example.administrator.teacherclient.ui.view.homework.XWebView;
import com.example.administrator.teacherclient.ui.view.homework.excellenthomework.FullGridView;
import com.example.administrator.teacherclient.utils.BitmapUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.nio.charset.Charset;
import java.util.List;

/**
 * 优秀作业   子题目 适配器
 */

public class ExcellentHomeworkChildAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, read colors and build the grid adapters.
     */
    private Context context;
    //答案单类型
    private static final int ANSWER_SHEET_TYPE = 0;
    //题库类型
    private static final int QUESTION_BANK_TYPE = 1;

    //选择题类型
    private static final String QUESTION_TYPE_CHOICE = "121";
    //判断题类型
    private static final String QUESTION_TYPE_TRUEORFLASE = "122";
    //填空题
    private static final String QUESTION_TYPE_FULLINTHEBLANK = "123";
    //简答题类型
    private static final String QUESTION_TYPE_STORTANSWER_QUESTION = "124";
    //自动批改填空题类型
    private static final String QUESTION_TYPE_AUTOFULLINTHEBLANK = "125";

    /**
     * Letters matched by index to the ten option views, so charEns[j] pairs with textViews[j].
     */
    private static final String[] charEns = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J"};

    /**
     * Mode flag set only by the two setters; its default 0 equals ANSWER_SHEET_TYPE, but before
     * any setter questionList is null and getCount returns 0.
     */
    int TYPE;
    /**
     * Untyped list read by getCount and getView; getView casts each element according to TYPE, so
     * it must hold the element type of the last setter called.
     */
    private List<?> questionList;
    private List<ExcellentHomeworkAnswerSheetBean.DataBean.AnswerCardInfoListBean> answerSheetQuestionList;
    private List<ExcellentHomeworkQuestionBankBean.DataBean> questionBankQuestionList;
    /**
     * Width cap in pixels used by URLImageParser when choosing an image's scale factor.
     */
    private static final float IMG_MAX_WIDTH = 900;



    public ExcellentHomeworkChildAdapter(Context context) {
        this.context = context;
    }

    /**
     * Switches to answer-sheet mode; getView reads questionList, not the typed field, and the
     * question-bank field keeps its old value.
     */
    public void setAnswerSheetBeanList(List<ExcellentHomeworkAnswerSheetBean.DataBean.AnswerCardInfoListBean> list) {
        this.questionList = list;
        this.answerSheetQuestionList = list;
        this.TYPE = ANSWER_SHEET_TYPE;
        notifyDataSetChanged();
    }


    /**
     * Switches to question-bank mode, replacing the shared list and refreshing the view.
     */
    public void setQuestionBankBeans(List<ExcellentHomeworkQuestionBankBean.DataBean> questionBankBeans) {
        this.questionList = questionBankBeans;
        this.questionBankQuestionList = questionBankBeans;
        this.TYPE = QUESTION_BANK_TYPE;
        notifyDataSetChanged();
    }

    /**
     * Optional listener; while null, web row heights are not reported.
     */
    private OnWebLoadFinish onWebLoadFinish;

    public void setOnWebLoadFinish(OnWebLoadFinish onWebLoadFinish) {
        this.onWebLoadFinish = onWebLoadFinish;
    }

    private int webCount = 0;

    @Override
    public int getCount() {
        // A null list, as before any setter runs, counts as zero rows.
        return questionList == null ? 0 : questionList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row and holder are built on every call, so nothing carries over from a recycled
        // view, and each branch sets visibility itself for the views it uses.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_excellent_homework_child, parent, false);
        final ViewHolder holder = new ViewHolder(convertView);
        switch (TYPE) {
            case ANSWER_SHEET_TYPE:
                // The cast holds only if the list was set through setAnswerSheetBeanList.
                ExcellentHomeworkAnswerSheetBean.DataBean.AnswerCardInfoListBean answerSheetData =
                        (ExcellentHomeworkAnswerSheetBean.DataBean.AnswerCardInfoListBean) questionList.get(position);
                holder.numTv.setText(answerSheetData.getQuestionNo() + "");
                String questionTypeId = answerSheetData.getQuestionTypeId();
                // Switching on a String throws NullPointerException for a null type id; an id
                // outside the five cases leaves the layout's default visibilities.
                switch (questionTypeId) {
                    case QUESTION_TYPE_CHOICE://选择题
                        holder.tureOrFlaseLayout.setVisibility(View.GONE);
                        holder.anwerImgGv.setVisibility(View.GONE);
                        holder.selectLayout.setVisibility(View.VISIBLE);
                        holder.contentTv.setVisibility(View.GONE);
                        // The comma-separated option count decides how many letter views show,
                        // e.g. "x,y,z,w" gives four, so A–D are visible and E–J are gone; only ten
                        // views exist, so at most ten show.
                        String[] options = answerSheetData.getOptions().split(",");
                        // The right answer is split into single characters; each one equal to a
                        // letter turns that letter blue, e.g. "AC" paints A and C blue over gray,
                        // and pieces matching no letter change nothing.
                        String[] rightAnswers = answerSheetData.getRightAnswer().split("");
                        for (int i = 0; i < holder.textViews.length; i++) {
                            if (i < options.length) {
                                holder.textViews[i].setVisibility(View.VISIBLE);
                                // Visible letters are reset to gray first because the right-answer
                                // pass below only paints blue.
                                holder.textViews[i].setTextColor(context.getResources().getColor(R.color.gray_darker));
                            } else {
                                holder.textViews[i].setVisibility(View.GONE);
                            }
                        }
                        for (String rightAnswer : rightAnswers) {
                            for (int j = 0; j < holder.textViews.length; j++) {
                                if (rightAnswer.equals(charEns[j])) {
                                    holder.textViews[j].setTextColor(context.getResources().getColor(R.color.t_blue));
                                }
                            }
                        }

                        break;
                    case QUESTION_TYPE_TRUEORFLASE://判断题
                        holder.selectLayout.setVisibility(View.GONE);
                        holder.anwerImgGv.setVisibility(View.GONE);
                        holder.tureOrFlaseLayout.setVisibility(View.VISIBLE);
                        holder.contentTv.setVisibility(View.GONE);
                        // Only the exact string "0" marks false as correct; any other value, such
                        // as "1", marks true.
                        if (answerSheetData.getRightAnswer().equals("0")) {
                            holder.falseTv.setTextColor(context.getResources().getColor(R.color.t_blue));
                            holder.tureTv.setTextColor(context.getResources().getColor(R.color.gray_darker));
                        } else {
                            holder.tureTv.setTextColor(context.getResources().getColor(R.color.t_blue));
                            holder.falseTv.setTextColor(context.getResources().getColor(R.color.gray_darker));
                        }
                        break;
                    case QUESTION_TYPE_FULLINTHEBLANK://填空题
                        holder.tureOrFlaseLayout.setVisibility(View.GONE);
                        holder.anwerImgGv.setVisibility(View.VISIBLE);
                        holder.selectLayout.setVisibility(View.GONE);
                        holder.contentTv.setVisibility(View.VISIBLE);
                        // The grid gets a new adapter built only from the context; no answer data
                        // is passed to it here.
                        ExcellentHomeworkChildGvAdapter fullInTheBlankGvAdapter = new ExcellentHomeworkChildGvAdapter(context);
                        holder.anwerImgGv.setAdapter(fullInTheBlankGvAdapter);
                        break;
                    case QUESTION_TYPE_STORTANSWER_QUESTION://简答题
                        holder.contentTv.setVisibility(View.VISIBLE);
                        holder.tureOrFlaseLayout.setVisibility(View.GONE);
                        holder.anwerImgGv.setVisibility(View.VISIBLE);
                        holder.selectLayout.setVisibility(View.GONE);
                        ExcellentHomeworkChildGvAdapter stortanswerGvAdapter = new ExcellentHomeworkChildGvAdapter(context);
                        holder.anwerImgGv.setAdapter(stortanswerGvAdapter);
                        break;
                    // Auto-graded blanks use the same layout as plain fill-in questions.
                    case QUESTION_TYPE_AUTOFULLINTHEBLANK://自动批改填空题类型

                        holder.tureOrFlaseLayout.setVisibility(View.GONE);
                        holder.anwerImgGv.setVisibility(View.VISIBLE);
                        holder.selectLayout.setVisibility(View.GONE);
                        holder.contentTv.setVisibility(View.VISIBLE);
                        ExcellentHomeworkChildGvAdapter autoGvAdapter = new ExcellentHomeworkChildGvAdapter(context);
                        holder.anwerImgGv.setAdapter(autoGvAdapter);
                        break;
                }

                break;
            case QUESTION_BANK_TYPE:
                ExcellentHomeworkQuestionBankBean.DataBean questionBankData = (ExcellentHomeworkQuestionBankBean.DataBean) questionList.get(position);
                holder.contentTv.setVisibility(View.VISIBLE);
                // Question-bank rows are numbered by position, so position 0 shows "1." whatever
                // number the data holds.
                StringBuilder numStr = new StringBuilder((position + 1) + ".");
                holder.numTv.setText(numStr);
                holder.numTv.setTextColor(context.getResources().getColor(R.color.gray_darker));
                // The question's HTML is built by ClassToClass from the bean.
                String questionStr = ClassToClass.getQuestionToString(questionBankData);
                final XWebView webView = holder.contentWeb;
                // The text view just shown is hidden again; the web view carries the question in
                // this mode.
                holder.contentTv.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.getSettings().setDefaultTextEncodingName("UTF-8");//设置默认为utf-8
                WebSettings settings = webView.getSettings();
                // Text zoom 100 keeps fonts at nominal size, and wide viewport with overview mode
                // fits the page to the view's width.
                settings.setTextZoom(100);
                settings.setSupportZoom(true);
                settings.setUseWideViewPort(true);
                settings.setLoadWithOverviewMode(true);
                // When the web view signals it is done, the row position and its current height in
                // pixels are reported with isNative false; while the height is still 0, nothing is
                // reported.
                webView.setDf(new XWebView.PlayFinish() {
                    @Override
                    public void After() {
                        if (onWebLoadFinish != null && webView.getHeight() > 0) {
                            onWebLoadFinish.onWenLoadFinish(position, webView.getHeight(), false);
                        }
                    }
                });
                // The charset is given in the MIME type. The data is passed as base64.
                webView.loadData(Base64.encodeToString(questionStr.getBytes(Charset.forName("UTF-8")), Base64.NO_PADDING),
                        "text/html; charset=UTF-8", "base64");
                break;
        }
        return convertView;
    }

    /**
     * Html.ImageGetter for XTextView rich text: it returns a placeholder at once and fills it when
     * ImageLoader delivers the picture.
     */
    public class URLImageParser implements Html.ImageGetter {
        XTextView mTextView;
        private int postion;

        public URLImageParser(XTextView t, int postion) {
            mTextView = t;
            this.postion = postion;
        }

        @Override
        public Drawable getDrawable(String source) {
            // The placeholder has no bitmap and empty bounds until loading completes, so it draws
            // nothing before then.
            final URLDrawable urlDrawable = new URLDrawable();
            ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                    // Screen density serves as the default scale factor.
                    float w = MyApplication.getContext().getResources().getDisplayMetrics().density;
                    Bitmap bmp = null;
                    // A null result is replaced by the error drawable resource, so a bitmap is
                    // always scaled.
                    if (loadedImage == null) {
                        bmp = BitmapFactory.decodeResource(MyApplication.getContext().getResources(),
                                R.drawable.error);
                    } else {
                        bmp = loadedImage;
                    }
                    // With density 2, a 300-pixel image gives 600, under 900, so factor 2 is
                    // passed; a 600-pixel image gives 1200, over 900, so factor 900/600 = 1.5 is
                    // passed instead.
                    if (bmp.getWidth() * w > IMG_MAX_WIDTH) {
                        urlDrawable.bitmap = BitmapUtils.bitMapScale(bmp, IMG_MAX_WIDTH / (float) bmp.getWidth());
                    } else {
                        urlDrawable.bitmap = BitmapUtils.bitMapScale(bmp, w);
                    }
                    // Bounds match the scaled bitmap so the text layout reserves its space.
                    urlDrawable.setBounds(0, 0, urlDrawable.bitmap.getWidth(), urlDrawable.bitmap.getHeight());
                    urlDrawable.invalidateSelf();
                    mTextView.invalidate();
                    // Re-setting the same text makes the view re-measure with the placeholder's
                    // new bounds, while invalidate alone only redraws.
                    mTextView.setText(mTextView.getText());
                    //去除缓存
                    DiskCacheUtils.removeFromCache(imageUri, ImageLoader.getInstance().getDiskCache());
                    MemoryCacheUtils.removeFromCache(imageUri, ImageLoader.getInstance().getMemoryCache());
                }
            });

            return urlDrawable;
        }

        /**
         * Drawable that paints the loaded bitmap at the top-left corner and nothing while it is
         * still null.
         */
        public class URLDrawable extends BitmapDrawable {
            protected Bitmap bitmap;

            @Override
            public void draw(Canvas canvas) {
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 0, 0, getPaint());
                }
            }
        }
    }


    /**
     * Holds the looked-up views of one inflated row.
     */
    class ViewHolder {
        TextView numTv;
        XTextView contentTv;
        XWebView contentWeb;
        TextView aTv;
        TextView bTv;
        TextView cTv;
        TextView dTv;
        TextView eTv;
        TextView fTv;
        TextView gTv;
        TextView hTv;
        TextView iTv;
        TextView jTv;
        TextView tureTv;
        TextView falseTv;

        /**
         * Built from fields that are still null at this point; the constructor fills each slot
         * with the view whose id sits at the same index in texts.
         */
        TextView[] textViews = {aTv, bTv, cTv, dTv, eTv, fTv, gTv, hTv, iTv, jTv};
        int[] texts = {R.id.a_text, R.id.b_text, R.id.c_text, R.id.d_text, R.id.e_text, R.id.f_text, R.id.g_text,
                R.id.h_text, R.id.i_text, R.id.j_text};
        LinearLayout selectLayout;
        LinearLayout tureOrFlaseLayout;
        FullGridView anwerImgGv;

        ViewHolder(View view) {
            numTv = (TextView) view.findViewById(R.id.excellent_homework_child_num_tv);
            contentTv = (XTextView) view.findViewById(R.id.excellent_homework_child_content_tv);
            contentWeb = (XWebView) view.findViewById(R.id.excellent_homework_child_content_web);
            for (int i = 0; i < textViews.length; i++) {
                textViews[i] = (TextView) view.findViewById(texts[i]);

            }
            tureTv = (TextView) view.findViewById(R.id.ture_text);
            falseTv = (TextView) view.findViewById(R.id.false_text);
            selectLayout = (LinearLayout) view.findViewById(R.id.excellent_homework_child_select_layout);
            tureOrFlaseLayout = (LinearLayout) view.findViewById(R.id.excellent_homework_child_tureorfalse_layout);
            anwerImgGv = (FullGridView) view.findViewById(R.id.excellent_homework_child_anwer_img_gv);
        }

    }

    /**
     * px is a height in pixels; this adapter always passes false for isNative.
     */
    public interface OnWebLoadFinish {
        /**
         * 题目网页加载完成后调用
         */
        void onWenLoadFinish(int postion, int px, boolean isNative);
    }
}
