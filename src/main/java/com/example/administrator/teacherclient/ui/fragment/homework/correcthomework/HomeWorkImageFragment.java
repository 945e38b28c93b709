/*
 * refreshData asks CorrectService for the answer. Its callback fills three parallel lists (shown
 * picture, original picture, cached file) plus one CommitQuestion, then loadImg shows picture 0
 * through Glide on the board. Moving left or right first writes the board over the current file
 * via CompressTask and only then shows the next picture, so a file, once present, carries the
 * marks and rotation and is preferred over the URL. The fragment is a shared singleton with a
 * static loading dialog, and the stroke lists live statically on DrawingBoardView, so this state
 * lasts between students until refreshData clears it.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.correcthomework;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.correcthomework.HomeworkCorrectActivity;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.homework.correcthomework.AnnotationPic;
import com.example.administrator.teacherclient.bean.homework.correcthomework.CommitQuestion;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.CorrectService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.utils.BitmapUtil;
import com.example.administrator.teacherclient.utils.CompressTask;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.DrawingBoardView;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The marking page of HomeworkCorrectActivity (student by student): the pictures one student sent
 * for one question, from /api/correct/getStudentAnswerList, drawn on a board the teacher marks.
 * Marked pictures are saved as files; getCommitQuestions and getImgFiles give what the activity
 * submits (one CommitQuestion whose annotation ids index the file list, -1 for unmarked).
 * The by-question twin is HomeWorkImageByQuestionFragment.
 */
public class HomeWorkImageFragment extends BaseFragment {
    @BindView(R.id.question_img_iv)
    DrawingBoardView questionImgIv;
    @BindView(R.id.homework_correct_left)
    ImageView homeworkCorrectLeft;
    @BindView(R.id.homework_correct_right)
    ImageView homeworkCorrectRight;
    @BindView(R.id.total_score_tv)
    TextView totalScoreTv;
    @BindView(R.id.this_score_tv)
    TextView thisScoreTv;
    @BindView(R.id.question_rating_layout)
    RelativeLayout questionRatingLayout;
    @BindView(R.id.rating_layout)
    LinearLayout ratingLayout;
    @BindView(R.id.comparative_right_roteta_btn)
    ImageView rotateRightBtn;
    @BindView(R.id.comparative_left_roteta_btn)
    ImageView rotateLeftBtn;
    @BindView(R.id.tv_img_current)
    TextView mTvCurrentIndex;

    /**
     * Shared instance handed out by getInstance and dropped by setInstance; until then every
     * caller sees the same lists and position.
     */
    private static HomeWorkImageFragment instance;
    /**
     * Static loading dialog. showLoading creates it only when none is up, so calls nested by
     * save-then-load do not stack dialogs; hideLoading and onDestroyView dismiss it and reset it
     * to null.
     */
    private static LoadingDialog pd;

    private Unbinder unbinder;
    /**
     * Kept across onCreateView calls, so the layout is inflated once and reused when the view is
     * recreated.
     */
    private View view;
    /** Holds one entry, the question being marked, once loaded. */
    private List<CommitQuestion> commitQuestions = new ArrayList<>();
    /** Shown pictures: the marked version where one exists, else the original; a drawable id when none was sent. */
    private List<Object> imgUrls = new ArrayList<>();
    /** The original pictures, shown again when correcting anew and in the large view. */
    private List<Object> imgUrlsUn = new ArrayList<>();
    /** Parallel to imgUrls; null until the picture has been loaded and saved as a file. */
    private List<File> imgFiles = new ArrayList<>();
    /**
     * Index of the shown picture in imgUrls, imgFiles and the annotation list.
     */
    private int curPosition = 0;
    /** The score when the question was opened, normalised like setScore, to tell a change. */
    private String mNotCorrected = "";
    /**
     * Dialog text. It is set to the saving text just before a save and put back to the loading
     * text on each hideLoading, so it is null until the first hideLoading.
     */
    private String mShowLoadingContent;

    public static HomeWorkImageFragment getInstance() {
        if (instance == null) {
            instance = new HomeWorkImageFragment();
        }
        return instance;
    }

    public static void setInstance() {
        instance = null;
    }

    public void showLoading() {
        // The activity checks keep a dialog off a detached or finishing screen.
        if (getActivity() != null && !getActivity().isFinishing() && pd == null) {
            pd = new LoadingDialog(getActivity(), mShowLoadingContent, false);
            pd.show();
        }
    }

    public void hideLoading() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (pd != null) {
                pd.dismiss();
                pd = null;
            }
            mShowLoadingContent = UiUtil.getString(R.string.loading_now);
            // A failed load hides the board; hideLoading makes it visible again.
            if (questionImgIv != null && questionImgIv.getVisibility() == View.INVISIBLE) {
                questionImgIv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated only on the first call; binding runs each time because onDestroyView unbinds.
        if (view == null) {
            view = inflater.inflate(R.layout.homework_image_fragment, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        // Drawing stays off until a question with pictures is loaded.
        setStopDrawPaint(true);
        return view;
    }

    @OnClick({R.id.comparative_left_roteta_btn, R.id.comparative_right_roteta_btn, R.id.homework_correct_right,
            R.id.homework_correct_left, R.id.saveBtn, R.id.btn_large_picture})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comparative_left_roteta_btn:
                rotateCurrentPic(-90);
                break;
            case R.id.comparative_right_roteta_btn:
                rotateCurrentPic(90);
                break;
            case R.id.homework_correct_left:
                // At either end only a toast shows. Otherwise the move goes through
                // saveNowImgFileChange, so marks on the current picture are written first.
                if (curPosition <= 0) {
                    ToastUtil.showText(UiUtil.getString(R.string.first_img));
                } else {
                    saveNowImgFileChange(curPosition - 1);
                }
                break;
            case R.id.homework_correct_right:
                if (curPosition >= imgUrls.size() - 1) {
                    ToastUtil.showText(UiUtil.getString(R.string.last_img));
                } else {
                    saveNowImgFileChange(curPosition + 1);
                }
                break;
            case R.id.btn_large_picture:
                // When nothing was sent, imgUrlsUn is empty while imgUrls holds the placeholder,
                // e.g. size 0 with curPosition 0, so the large view is skipped.
                if (imgUrlsUn.size() > curPosition) {
                    List<LocalMedia> localMediaList = new ArrayList<>();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(String.valueOf(imgUrlsUn.get(curPosition)));
                    localMediaList.add(localMedia);
                    PictureSelector.create(getActivity()).externalPicturePreview(0, localMediaList);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Loads one student's answer to one question: params are homeworkId and studentCommitId.
     * Any marks not yet submitted are dropped.
     */
    @Override
    public void refreshData(Object... params) {
        // Drawing is stopped and every list and the position are reset before the request, so a
        // slow or failed reply leaves no pictures from the previous student; with empty lists the
        // counter shows 0/0.
        setPaintNotesStatus(false);
        setStopDraw(true);
        showLoading();
        imgUrls.clear();
        imgUrlsUn.clear();
        imgFiles.clear();
        commitQuestions.clear();
        curPosition = 0;
        setCurrentIndex(-1);
        // params must be two Strings; only the commit id is kept for the callback.
        final String studentCommitId = (String) params[1];
        CorrectService.getStudentAnswerList(getActivity(), (String) params[0], studentCommitId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    JSONObject data = (JSONObject) model.getData();
                    CommitQuestion question = new CommitQuestion();
                    question.setStudentCommitId(studentCommitId);
                    question.setQuestionNum(data.optInt("questionNum"));
                    question.setQuestionScore((float) data.optDouble("score", 0));
                    // A missing or JSON-null score comes back as the text null and is stored as an
                    // empty score.
                    String myScore = data.optString("subjectiveQuestionScore", "null");
                    question.setScore("null".equals(myScore) ? "" : myScore);
                    List<AnnotationPic> annotationPics = new ArrayList<>();
                    JSONArray answerPics = data.optJSONArray("answerPics");
                    if (answerPics != null && answerPics.length() > 0) {
                        question.setHave(true);
                        for (int i = 0; i < answerPics.length(); i++) {
                            JSONObject answerPic = answerPics.getJSONObject(i);
                            // getString throws when a picture has no answerPicture; the catch
                            // below then treats the whole answer as failed.
                            String answerPicture = answerPic.getString("answerPicture");
                            String annotation = answerPic.optString("annotation", "null");
                            imgUrlsUn.add(answerPicture);
                            // An existing marked version is what the board shows; the original
                            // stays in imgUrlsUn.
                            imgUrls.add(TextUtils.isEmpty(annotation) || "null".equals(annotation) ? answerPicture : annotation);
                            imgFiles.add(null);
                            AnnotationPic annotationPic = new AnnotationPic();
                            // Every picture starts with id -1, meaning there is no marked file to
                            // send.
                            annotationPic.setAnnotationPicId(-1);
                            annotationPic.setStudentHomeworkPicture(answerPic.isNull("studentHomeworkPicture")
                                    ? "" : answerPic.getString("studentHomeworkPicture"));
                            annotationPics.add(annotationPic);
                        }
                    } else {
                        // Nothing sent: a placeholder picture, no marking, score 0.
                        question.setHave(false);
                        question.setScore("0.0");
                        imgUrls.add(R.drawable.undo);
                        imgFiles.add(null);
                        AnnotationPic annotationPic = new AnnotationPic();
                        annotationPic.setAnnotationPicId(-1);
                        annotationPic.setStudentHomeworkPicture("");
                        annotationPics.add(annotationPic);
                    }
                    // The question spans all loaded pictures: three pictures give 0 to 2, and the
                    // placeholder alone gives 0 to 0.
                    question.setStartIndex(0);
                    question.setEndIndex(imgUrls.size() - 1);
                    question.setAnnotationPics(annotationPics);
                    commitQuestions.add(question);
                    setStopDrawPaint(!question.isHave());
                    // The host must be HomeworkCorrectActivity; any other host throws
                    // ClassCastException, which the catch handles as a load failure.
                    HomeworkCorrectActivity activity = (HomeworkCorrectActivity) getActivity();
                    activity.setTotalScore(question.getQuestionScore());
                    activity.setIsGood(data.optInt("isGood"));
                    // The score is set without a toast, and the same value is kept as the baseline
                    // that isHasCorrect compares against.
                    setScore(question.getScore(), false);
                    setNotCorrectedScore(question.getScore());
                    loadImg(0);
                } catch (Exception ex) {
                    hideLoading();
                    imgUrls.clear();
                    imgUrlsUn.clear();
                    imgFiles.clear();
                    commitQuestions.clear();
                    setCurrentIndex(-1);
                    if (questionImgIv != null) {
                        questionImgIv.setVisibility(View.INVISIBLE);
                    }
                    ToastUtil.showText(UiUtil.getString(R.string.load_picture_fail));
                }
            }
        });
    }

    public void setCurrentIndex(int index) {
        if (mTvCurrentIndex != null) {
            // Shows a 1-based position: index 0 of 3 pictures gives 1/3.
            mTvCurrentIndex.setText((index + 1) + "/" + imgUrls.size());
        }
    }

    /** True when the student sent pictures for the question; otherwise the score shown is 0. */
    public boolean isHave(boolean isShowToast) {
        if (commitQuestions.isEmpty()) {
            return false;
        }
        boolean have = commitQuestions.get(0).isHave();
        if (!have) {
            ((HomeworkCorrectActivity) getActivity()).setGetScore("0.0");
            if (isShowToast) {
                ToastUtil.showText(R.string.txt_homework_not_have);
            }
        }
        return have;
    }

    /** True when marks were drawn or the score differs from the one the question opened with. */
    public boolean isHasCorrect() {
        if (commitQuestions.isEmpty()) {
            return false;
        }
        // Compares normalised text: a question opened with 5 gives a baseline of 5.0, and
        // setScore(5) also stores 5.0, so only strokes or a real score change count.
        return questionImgIv.getPaintNotesStatus() || !mNotCorrected.equals(commitQuestions.get(0).getScore());
    }

    public void setNotCorrectedScore(String score) {
        mNotCorrected = convertFloatStr(score);
    }

    public void setScore(String score, boolean isShowToast) {
        // The score is stored only for a question with pictures, and is then also pushed to the
        // activity.
        if (isHave(isShowToast)) {
            score = convertFloatStr(score);
            commitQuestions.get(0).setScore(score);
            ((HomeworkCorrectActivity) getActivity()).setGetScore(score);
        }
    }

    public String getScore() {
        return commitQuestions.isEmpty() ? "" : commitQuestions.get(0).getScore();
    }

    /** "" stays ""; other text becomes a float text, e.g. "5" gives "5.0". */
    private String convertFloatStr(String str) {
        if (TextUtils.isEmpty(str) || "null".equals(str)) {
            return "";
        }
        // Float.valueOf throws NumberFormatException on non-numeric text; 4.50 becomes 4.5.
        return "" + Float.valueOf(str);
    }

    public List<CommitQuestion> getCommitQuestions() {
        return commitQuestions;
    }

    public List<File> getImgFiles() {
        return imgFiles;
    }

    public DrawingBoardView getQuestionImgIv() {
        return questionImgIv;
    }

    /**
     * Correct anew: the score is reset and every original picture is fetched again and flagged as
     * marked, so the next submission replaces the earlier marks; then the first one is shown.
     */
    public void setAgainCorrect() {
        // An empty score stays empty; any entered score goes back to 0.0.
        if (TextUtils.isEmpty(getScore())) {
            setScore("", true);
        } else {
            setScore("0.0", true);
        }
        // Flags the board as marked, so isHasCorrect reports a change even if nothing is drawn.
        setPaintNotesStatus(true);
        for (int i = 0; i < imgUrlsUn.size(); i++) {
            imgUrls.set(i, imgUrlsUn.get(i));
        }
        showLoading();
        downloadOriginal(0);
    }

    /** Fetches original i into its file, then the next; after the last shows the first picture. */
    private void downloadOriginal(final int i) {
        // Each download starts only after the previous file is written, so files and ids fill in
        // order. An index past the end, including 0 when there are no originals, goes straight to
        // showing picture 0.
        if (i >= imgUrlsUn.size()) {
            curPosition = 0;
            loadImg(0);
            return;
        }
        Glide.with(MyApplication.getContext()).asBitmap().load(imgUrlsUn.get(i)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                new CompressTask(resource, tmpDir(), new CompressTask.CompressCallBack() {
                    @Override
                    public void success(File tmpFile) {
                        // Each file gets the id of its own index, e.g. the third picture gets 2,
                        // matching its slot in imgFiles.
                        imgFiles.set(i, tmpFile);
                        commitQuestions.get(0).getAnnotationPics().get(i).setAnnotationPicId(i);
                        downloadOriginal(i + 1);
                    }

                    @Override
                    public void cancel() {
                    }
                }).execute();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The chain stops here: files before i already hold the fresh originals, and the
                // rest keep their earlier files and ids.
                hideLoading();
                ToastUtil.showText(UiUtil.getString(R.string.load_picture_fail));
            }
        });
    }

    public void clearDrawPaintData() {
        // The stroke lists are static on DrawingBoardView, so replacing them clears strokes for
        // every board; showBitmap does this for each new picture.
        DrawingBoardView.savePath = new ArrayList<>();
        DrawingBoardView.unSavePath = new ArrayList<>();
    }

    /** Marks every picture as unmarked again (after a submission). */
    public void resetImgListPicId() {
        if (commitQuestions.isEmpty()) {
            return;
        }
        for (AnnotationPic annotationPic : commitQuestions.get(0).getAnnotationPics()) {
            annotationPic.setAnnotationPicId(-1);
        }
    }

    /** Saves the marks on the shown picture, then calls back; success(null) when there is nothing to save. */
    public void saveNowImgFile(final CompressTask.CompressCallBack callBack) {
        // With no strokes, no loaded question or no pictures, success(null) is called at once
        // without touching any file.
        if (DrawingBoardView.savePath.size() == 0 || commitQuestions.isEmpty()
                || !commitQuestions.get(0).isHave()) {
            callBack.success(null);
            return;
        }
        saveMarked(new Runnable() {
            @Override
            public void run() {
                callBack.success(null);
            }
        });
    }

    /** Saves the marks (if any) and shows the picture at position. */
    private void saveNowImgFileChange(final int position) {
        // No strokes, or a question without pictures, means there is nothing to save, so the move
        // happens right away.
        if (DrawingBoardView.savePath.size() == 0 || !commitQuestions.get(0).isHave()) {
            curPosition = position;
            loadImg(position);
            return;
        }
        mShowLoadingContent = UiUtil.getString(R.string.loading_now_save);
        showLoading();
        saveMarked(new Runnable() {
            @Override
            public void run() {
                curPosition = position;
                loadImg(position);
            }
        });
    }

    /** Writes the board (picture plus marks) over the current picture's file and flags it marked. */
    private void saveMarked(final Runnable then) {
        // The position is captured because curPosition may change before the asynchronous write
        // finishes.
        final int current = curPosition;
        // The earlier file of this picture is deleted before the new one is written.
        if (imgFiles.get(current) != null) {
            FileUtil.deleteFile(imgFiles.get(current).getAbsolutePath());
        }
        // then runs only after a successful write; cancel does nothing.
        new CompressTask(questionImgIv.getImageBitmap(), tmpDir(), new CompressTask.CompressCallBack() {
            @Override
            public void success(File tmpFile) {
                imgFiles.set(current, tmpFile);
                commitQuestions.get(0).getAnnotationPics().get(current).setAnnotationPicId(current);
                then.run();
            }

            @Override
            public void cancel() {
            }
        }).execute();
    }

    private String tmpDir() {
        // Files go under the app root path in tmpimage, created on first use; the returned path
        // ends with a slash.
        File dir = new File(FileUtil.getRootPath(getActivity()) + "/tmpimage/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }

    /** Shows the picture at position: from its saved file, else fetched and saved as a file. */
    private void loadImg(final int position) {
        setCurrentIndex(position);
        final File file = imgFiles.get(position);
        // A saved file wins over the URL, so marks and rotation survive moving away and back.
        Object model = file != null ? file : imgUrls.get(position);
        showLoading();
        Glide.with(MyApplication.getContext()).asBitmap().load(model).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                showBitmap(resource);
                // Pictures already cached and the no-answer placeholder are not written again.
                if (file != null || !commitQuestions.get(0).isHave()) {
                    hideLoading();
                    return;
                }
                new CompressTask(resource, tmpDir(), new CompressTask.CompressCallBack() {
                    @Override
                    public void success(File tmpFile) {
                        // refreshData may have cleared the lists while this file was being
                        // written, so the slot is checked first.
                        if (imgFiles.size() > position) {
                            imgFiles.set(position, tmpFile);
                        }
                        hideLoading();
                    }

                    @Override
                    public void cancel() {
                    }
                }).execute();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                hideLoading();
                if (questionImgIv != null) {
                    questionImgIv.setVisibility(View.INVISIBLE);
                }
                ToastUtil.showText(UiUtil.getString(R.string.load_picture_fail));
            }
        });
    }

    private void showBitmap(Bitmap bitmap) {
        if (questionImgIv == null) {
            return;
        }
        questionImgIv.setVisibility(View.VISIBLE);
        clearDrawPaintData();
        questionImgIv.setImage(bitmap);
        questionImgIv.invalidate();
    }

    /** Turns the current picture (clockwise for positive degrees) and keeps it turned in its file. */
    private void rotateCurrentPic(int degree) {
        // Rotation works on the cached file, so it is ignored before the current picture has been
        // saved as a file.
        if (!isHave(false) || imgFiles.get(curPosition) == null) {
            return;
        }
        File file = imgFiles.get(curPosition);
        Bitmap bm = BitmapUtil.decodeFile(file);
        if (bm == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // The turned bitmap overwrites the file as JPEG at full quality; strokes not yet saved
            // are lost because showBitmap clears the stroke lists.
            rotated.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (Exception e) {
            ToastUtil.showText(UiUtil.getString(R.string.load_picture_fail));
        }
        questionImgIv.clear();
        showBitmap(rotated);
    }

    public void setPaintNotesStatus(boolean flag) {
        if (questionImgIv != null) {
            questionImgIv.setPaintNotesStatus(flag);
        }
    }

    public void setStopDraw(boolean isStopDrawFlag) {
        if (questionImgIv != null) {
            questionImgIv.setStopDraw(isStopDrawFlag);
        }
    }

    private void setStopDrawPaint(boolean isStopDrawFlag) {
        if (questionImgIv != null) {
            questionImgIv.setStopDrawPaint(isStopDrawFlag);
        }
    }

    @Override
    public void onDestroyView() {
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
        // Unbinding nulls the bound views, while the inflated view is kept for the next
        // onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }
}
