/*
 * Lets a teacher page through every student's answer pictures for one question, draw on them,
 * rotate them and score each student, inside a host that must be HomeworkCorrectByQuesionActivity.
 * refreshData fetches the answers through CorrectService and flattens all pictures into parallel
 * lists: display URL, original URL, picture id and local file. Each StuCommitQuestion keeps the
 * start and end index of its own slots in those lists. curPosition points into the flat lists and
 * curQuestionPosition into the student list. Pictures load through Glide into a DrawingBoardView,
 * and CompressTask writes the board's bitmap to a tmpimage folder so annotated versions replace
 * the slot's file before paging or submitting.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.correcthomework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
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
import com.example.administrator.teacherclient.activity.homework.correcthomework.HomeworkCorrectByQuesionActivity;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.homework.correcthomework.AnnotationPic;
import com.example.administrator.teacherclient.bean.homework.correcthomework.StuCommitQuestion;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * State lives in instance fields that are reused across refreshData calls. mHashMapFilesImg is the
 * one cache that refreshData does not clear, so files saved for a picture id are picked up again
 * after the list is reloaded.
 */
@SuppressLint("ValidFragment")
public class HomeWorkImageByQuestionFragment extends BaseFragment {
    /**
     * Holds the bitmap being annotated. The save paths compress its getImageBitmap result, and its
     * static savePath list tells whether any strokes exist to be saved.
     */
    @BindView(R.id.question_img_iv)
    DrawingBoardView questionImgIv;//利用自定义控件显示图片，这样可显示前端添加的记录
    @BindView(R.id.tv_img_current)
    TextView mTvCurrentIndex;//作业图片的当前页标记：xxx/xxx，例如：1/3

    /**
     * Released in onDestroyView; a new binding is made on every onCreateView, even when the cached
     * root view is reused.
     */
    private Unbinder unbinder;
    /**
     * Inflated once and kept, so later onCreateView calls return the same root view object.
     */
    private View view;
    /**
     * Picture ids, parallel to imgUrls. A student without pictures adds an empty string, and that
     * same string is the key used for mHashMapFilesImg.
     */
    private List<String> studentHomeworkPictureIds = new ArrayList<>();
    /**
     * One entry per student, in response order. Each entry's start and end index mark its slots in
     * the flat picture lists.
     */
    private List<StuCommitQuestion> commitQuestions = new ArrayList<>();
    /**
     * Flat list across all students. Each element is either a URL string, with the annotated URL
     * preferred over the original, or the placeholder drawable id for a student without pictures.
     */
    private List<Object> imgUrls = new ArrayList<Object>();//显示图片url
    /**
     * Local file per slot, parallel to imgUrls. It is null until a download or compression
     * produces a file for that slot.
     */
    private List<File> imgFiles = new ArrayList<File>();//显示图片文件
    /**
     * Keyed by picture id. An entry here marks that picture as already annotated when refreshData
     * rebuilds the lists.
     */
    private HashMap<Object,File> mHashMapFilesImg = new HashMap<Object, File>();//按图片id缓存的图片文件
    /**
     * Parallel to imgUrls; a student without pictures adds the same placeholder drawable id.
     */
    private List<Object> imgUrlsUn = new ArrayList<Object>();//批改之前的图片url（从网络下载的图片）用于查看批改前用户的作业,批改完之后，如果点击查看批改之前的历史记录，显示
    /**
     * Index into the flat lists of the picture on screen. Paging moves it by one and keeps it
     * within the current student's start and end index.
     */
    private int curPosition = 0;
    /**
     * Index of the student being corrected in commitQuestions; refreshData sets it back to 0.
     */
    private int curQuestionPosition = 0;
    /**
     * Static, so one dialog is shared by all instances. Null means no dialog is showing, which
     * showLoading uses to avoid stacking dialogs.
     */
    private static LoadingDialog pd;
    @BindView(R.id.question_rating_layout)
    RelativeLayout questionRatingLayout;
    @BindView(R.id.homework_correct_left)
    ImageView homeworkCorrectLeft;
    @BindView(R.id.homework_correct_right)
    ImageView homeworkCorrectRight;
    @BindView(R.id.rating_layout)
    LinearLayout ratingLayout;
    @BindView(R.id.this_score_tv)
    TextView thisScoreTv;
    @BindView(R.id.total_score_tv)
    TextView totalScoreTv;
    @BindView(R.id.comparative_left_roteta_btn)
    ImageView rotateLeftBtn;
    @BindView(R.id.comparative_right_roteta_btn)
    ImageView rotateRightBtn;
    /**
     * Lazily created singleton returned by getInstance; setInstance drops it so the next call
     * builds a new fragment.
     */
    private static HomeWorkImageByQuestionFragment instance;
    /**
     * Stored already passed through convertFloatStr, so it compares equal to the equally
     * normalised score that setScore stores. For example, '5' from the server is kept as '5.0'.
     */
    private String mNotCorrected;//之前的评分（原始分），以后进来可以比较有没有改分
    /**
     * Message for the next dialog. saveNowImgFileChange switches it to the saving text, and
     * hideLoading resets it to the default loading text.
     */
    private String mShowLoadingContent;//加载提示语

    /**
     * Uses the host activity as the dialog context.
     */
    public void showLoading() {
        showLoading(getActivity());
    }

    public void showLoading(Context context) {
        // Does nothing when a dialog already exists or the activity is gone or finishing, so
        // repeated calls show at most one dialog.
        if (getActivity() != null && !getActivity().isFinishing() && pd == null) {
            pd = new LoadingDialog(context, mShowLoadingContent, false);
            pd.show();
        }
    }

    public void hideLoading() {
        // When the activity is finishing, the dialog is left and the message is not reset.
        // Otherwise the message goes back to the default, and a board that a failed load made
        // invisible is shown again.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (pd != null) {
                pd.dismiss();
                pd = null;
            }
            mShowLoadingContent = UiUtil.getString(R.string.loading_now);
            setViewVisibility();
        }
    }

    public static HomeWorkImageByQuestionFragment getInstance() {
        // Builds the fragment on the first call and returns the same object until setInstance
        // clears it.
        if (instance == null) {
            instance = new HomeWorkImageByQuestionFragment();
        }
        return instance;
    }

    public static void setInstance() {
        instance = null;
    }

    //设置当前图片页
    public void setCurrentIndex(int index) {
        //当前页数从0开始
        if (mTvCurrentIndex != null) {
            // The index is zero-based, so index 0 with 3 slots reads 1/3. The total counts every
            // slot of every student, not only the current student's. refreshData passes -1 while
            // the lists are empty, which reads 0/0.
            mTvCurrentIndex.setText((index + 1) + "/" + imgUrls.size());
        }
    }

    //判断是否打过标记或评分有没有更改
    public boolean isHasCorrect() {
        boolean flag = false;
        // With no students loaded, nothing can have changed.
        if (commitQuestions.size() == 0) {
            return flag;
        }
        boolean isHaveScore = false;
        String score = commitQuestions.get(curQuestionPosition).getScore();
        // Both strings are normalised by convertFloatStr, so a baseline of '8' and a stored '8.0'
        // do not count as a change.
        if (!mNotCorrected.equals(score)) {
            isHaveScore = true;
        }
        // Strokes on the board count as a correction even when the score is unchanged.
        flag = (questionImgIv.getPaintNotesStatus() || isHaveScore);//是否做了记录或者评分有没有更改
        return flag;
    }

    //缓存原始评分，用于判断评分是否更改
    public void setNotCorrectedScore(String score) {
        // Null, empty or the text 'null' become ''; any other value must parse as a float.
        score = convertFloatStr(score);
        mNotCorrected = score;
    }

    //评分 isShowToastl:提示语
    public void setScore(String score, boolean isShowToast) {
        if (commitQuestions != null && commitQuestions.size() > 0) {
            // isHave rejects a student without pictures: it pushes '0.0' to the activity and
            // optionally shows a toast, so no new score is stored for that student.
            if (this.isHave(isShowToast)) {//有作业
                // Float.valueOf throws NumberFormatException for non-numeric text, and this method
                // does not catch it.
                score = convertFloatStr(score);
                StuCommitQuestion comQ = commitQuestions.get(curQuestionPosition);
                // The score goes to the model first and is then mirrored to the host activity.
                comQ.setScore(score);
                ((HomeworkCorrectByQuesionActivity) getActivity()).setGetScore(score);
            }
        }
    }

    public boolean isHave(boolean isShowToast) {
        boolean flag = false;
        // An empty list returns false with no side effects. Otherwise, a student without pictures
        // has the activity's score reset to '0.0' before false is returned.
        if (commitQuestions != null && commitQuestions.size() > 0) {
            if (!commitQuestions.get(curQuestionPosition).isHave()) {
                ((HomeworkCorrectByQuesionActivity) getActivity()).setGetScore("0.0");
                if (isShowToast) {
                    ToastUtil.showText(R.string.txt_homework_not_have);//提示作业不存在
                }
            }
            flag = commitQuestions.get(curQuestionPosition).isHave();
        }
        return flag;
    }

    private String convertFloatStr(String str) {
        // For example, '7' becomes '7.0' and '7.50' becomes '7.5'. Empty text or the literal
        // 'null' becomes ''.
        String tmpStr = "";
        if (TextUtils.isEmpty(str) || "null".equals(str)) {
            tmpStr = "";
        } else {
            tmpStr = "" + Float.valueOf(str);
        }
        return tmpStr;
    }

    public String getScore() {
        // Returns '' when no students are loaded; otherwise the model's string, which is '' for a
        // student not yet scored.
        String score = "";
        if (commitQuestions != null && commitQuestions.size() > 0) {
            StuCommitQuestion comQ = commitQuestions.get(curQuestionPosition);
            score = comQ.getScore();
        }
        return score;
    }

    //设置当前题的学生的点赞标记
    public void setIsGood(int isGood) {
        // Requires at least one loaded student; with an empty list the get call throws.
        StuCommitQuestion comQ = commitQuestions.get(curQuestionPosition);
        comQ.setIsGood(isGood);
    }

    //获取当前所有的图片文件
    public List<File> getImgFiles() {
        // Returns the live list, so callers see later replacements, and some entries may be null.
        return imgFiles;
    }

    public List<StuCommitQuestion> getCommitQuestions() {
        // Returns the live list, which refreshData clears and refills.
        return commitQuestions;
    }


    //获取当前编辑的学生作业
    public StuCommitQuestion getCurCommitQuestion() {
        StuCommitQuestion stuCommitQuestion = null;
        // With no students, returns a new blank model with empty name, number and score instead of
        // null, so callers can read its fields directly.
        if (commitQuestions.size() > 0) {
            stuCommitQuestion = commitQuestions.get(curQuestionPosition);
        } else {
            stuCommitQuestion = new StuCommitQuestion();
            stuCommitQuestion.setStudentName("");
            stuCommitQuestion.setStudntNo("");
            stuCommitQuestion.setScore("");
        }
        return stuCommitQuestion;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the cached root view instead of inflating a new one.
        if (view == null) {
            view = inflater.inflate(R.layout.homework_image_fragment, container, false);
        }
        // Binding runs on every call because onDestroyView unbinds.
        unbinder = ButterKnife.bind(this, view);
        // Drawing starts disabled; refreshData enables it after parsing a student who has
        // pictures.
        setStopDrawPaint(true);
        return view;
    }

    @OnClick({R.id.comparative_left_roteta_btn, R.id.comparative_right_roteta_btn, R.id.homework_correct_right, R.id.homework_correct_left, R.id.saveBtn, R.id.btn_large_picture})
    public void onClick(View view) {
        // Rotation works on the slot's local file. Paging goes through the save step, so strokes
        // are written out before the picture changes.
        switch (view.getId()) {
            case R.id.comparative_left_roteta_btn:
                rotateCurrentPic(-90);
                break;
            case R.id.comparative_right_roteta_btn:
                rotateCurrentPic(90);
                break;
            case R.id.homework_correct_left:
                previousImg();
                break;
            case R.id.homework_correct_right:
                nextImg();
                break;
            case R.id.btn_large_picture://放大图片查看大图
                // Only string entries are previewed, so the placeholder drawable id is skipped.
                // The preview uses the original upload URL, not the annotated one.
                if(imgUrlsUn.size()>curPosition && imgUrlsUn.get(curPosition) instanceof String) {
                    String url = String.valueOf(imgUrlsUn.get(curPosition));
                    if(url!=null) {
                        List<LocalMedia> localMediaList = new ArrayList<>();
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(url);
                        localMedia.setPosition(0);
                        localMediaList.add(localMedia);
                        // Opens the picture library's external preview at position 0 of a one-item
                        // list.
                        PictureSelector.create(getActivity()).externalPicturePreview(0, localMediaList);
                    }else {
                        ToastUtil.showText("图片错误！");
                    }
                }
                break;
        }
    }

    //获取图片显示容器
    public DrawingBoardView getQuestionImgIv() {
        return questionImgIv;
    }

    //获取未批改课题数
    public int getUpgQuestionNum() {
        // Counts students whose score is null, empty or the text 'null'. Students without pictures
        // get '0.0' at load, so they are never counted. For example, scores '', '5.0' and '0.0'
        // give 1.
        int upPgCount = 0;
        String getScore;
        for (int i = 0; i < commitQuestions.size(); i++) {
            getScore = commitQuestions.get(i).getScore();
            if (getScore == null || "".equals(getScore) || "null".equals(getScore)) {
                upPgCount++;
            }
        }
        return upPgCount;
    }

    //下一张图片
    private void nextImg() {
        // Stops at the current student's end index, so paging forward never reaches the next
        // student's pictures. Otherwise it saves strokes and moves forward with type 1.
        if (curQuestionPosition < commitQuestions.size()) {
            StuCommitQuestion getCom = commitQuestions.get(curQuestionPosition);
            if (curPosition >= getCom.getEndIndex()) {
                ToastUtil.showText(UiUtil.getString(R.string.last_img));
            } else {
                saveNowImgFileChange(curPosition, 1);
            }
        }
    }

    //上一张图片
    private void previousImg() {
        if (curQuestionPosition < commitQuestions.size()) {
            StuCommitQuestion getCom = commitQuestions.get(curQuestionPosition);
            // Stops at the current student's start index; otherwise it saves strokes and moves
            // back with type 0.
            if (curPosition <= getCom.getStartIndex()) {
                ToastUtil.showText(UiUtil.getString(R.string.first_img));
            } else {
                saveNowImgFileChange(curPosition, 0);
            }
        }
    }


    //显示当前图片
    private void showImg(final int type) {
        // Type 0 steps back and any other value steps forward. The step is posted to the UI thread
        // because the compression callback also calls this method. The index changes inside the
        // runnable, so it takes effect when the runnable runs.
        if (type == 0) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    --curPosition;
                    loadImg(imgUrls.get(curPosition), curPosition);
                }
            });
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ++curPosition;
                    loadImg(imgUrls.get(curPosition), curPosition);
                }
            });
        }
    }

    //保存图片
    private void saveNowImgFileChange(final int current, final int type) {
        if (commitQuestions.size() > curQuestionPosition) {
            // With no strokes on the board, there is nothing to save, so the page turns right
            // away.
            if(questionImgIv != null && DrawingBoardView.savePath.size()==0){
                showImg(type);
               return;
            }
            mShowLoadingContent = UiUtil.getString(R.string.loading_now_save);
            showLoading();
            // The bitmap from the board includes the teacher's strokes, and that image replaces
            // the slot's file.
            Bitmap bitmap = questionImgIv.getImageBitmap();
            String dir = FileUtil.getRootPath(getActivity()) + "/tmpimage/";
            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            // The old file for this slot is deleted before compressing, so only the newest version
            // stays on disk.
            if (imgFiles.get(current) != null) {
                FileUtil.deleteFile(imgFiles.get(current).getAbsolutePath());//删除该图片
            }
            // The page turns only in success; cancel leaves curPosition and the dialog as they
            // are.
            CompressTask task = new CompressTask(bitmap, dir, new CompressTask.CompressCallBack() {
                @Override
                public void success(File tmpFile) {
                    imgFiles.set(current, tmpFile);//更换图片file文件，替换标记过的图片
                    // Caching the file by picture id lets a later refreshData reuse it and mark
                    // that picture as annotated.
                    mHashMapFilesImg.put(studentHomeworkPictureIds.get(current), tmpFile);
                    StuCommitQuestion stuCommitQuestion = commitQuestions.get(curQuestionPosition);
                    AnnotationPic annotationPic = stuCommitQuestion.getAnnotationPics().get(current);
                    // An annotation id equal to the slot index marks the picture as annotated.
                    annotationPic.setAnnotationPicId(current);
                    showImg(type);
                }

                @Override
                public void cancel() {

                }
            });
            task.execute();
        }
    }

    //保存图片，获得当前文件图片，为了提交使用
    public void saveNowImgFile(final CompressTask.CompressCallBack callBack) {
        // Every branch ends with callBack.success(null), either directly or after compressing. The
        // saved file goes into imgFiles and is not passed to the callback. A save happens only
        // when strokes exist, a student is loaded, curPosition is below the size of the current
        // student's annotation list, and that entry has a picture id.
        if(questionImgIv != null && DrawingBoardView.savePath.size()==0){
            callBack.success(null);
        }else if (commitQuestions.size() <= curQuestionPosition) {
                callBack.success(null);
         } else if (curPosition < commitQuestions.get(curQuestionPosition).getAnnotationPics().size()) {
                if (!TextUtils.isEmpty(commitQuestions.get(curQuestionPosition).getAnnotationPics().get(curPosition).getStudentHomeworkPicture())) {
                    saveFileImg(curPosition, callBack);
                } else {
                    callBack.success(null);
                }
        } else {
            //回调
            callBack.success(null);
            ToastUtil.showText("curPosition > size");
        }
    }

    //判断当前照片是否有作答
    public boolean isNoAnswer() {
        // Returns true with no students. Otherwise it returns true when the entry at curPosition
        // in the current student's annotation list has no picture id, which is the case for the
        // placeholder entry.
        if (commitQuestions.size() == 0) {
            return true;
        }
        return TextUtils.isEmpty(commitQuestions.get(curQuestionPosition).getAnnotationPics().get(curPosition).getStudentHomeworkPicture());
    }

    //图片文件不存在时，用第一张图片的文件填充
    public void fillImgFile() {
        // Non-null slots whose file no longer exists on disk are pointed at the first slot's file.
        // Null slots are left null.
        if (imgFiles.size() > 0) {
            File tmpFile = imgFiles.get(0);
            for (int i = 0; i < imgFiles.size(); i++) {
                File file = imgFiles.get(i);
                if (file != null && !FileUtil.fileIsExists(file.getAbsolutePath())) {
                    imgFiles.set(i, tmpFile);
                }
            }
        }
    }

    //保存图片
    private void saveFileImg(final int current, final CompressTask.CompressCallBack callBack) {
        // Compresses the same way as saveNowImgFileChange, but reports to the caller instead of
        // turning the page, and shows no loading dialog.
        Bitmap bitmap = questionImgIv.getImageBitmap();//保存图片
        String dir = FileUtil.getRootPath(getActivity()) + "/tmpimage/";
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        if (imgFiles.get(current) != null) {
            FileUtil.deleteDirectory(imgFiles.get(current).getAbsolutePath());//删除该图片
        }
        CompressTask task = new CompressTask(bitmap, dir, new CompressTask.CompressCallBack() {
            @Override
            public void success(File tmpFile) {
                // Replaces the slot's file and caches it by picture id before calling back, so the
                // caller can read imgFiles in its callback.
                imgFiles.set(current, tmpFile);//更换图片file文件，替换标记过的图片
                mHashMapFilesImg.put(studentHomeworkPictureIds.get(current), tmpFile);
                StuCommitQuestion stuCommitQuestion = commitQuestions.get(curQuestionPosition);
                AnnotationPic annotationPic = stuCommitQuestion.getAnnotationPics().get(current);
                annotationPic.setAnnotationPicId(current);
                //回调
                callBack.success(null);
            }

            @Override
            public void cancel() {

            }
        });
        task.execute();
    }

    @Override
    protected void lazyLoad() {

    }

    //获取画图层
    public DrawingBoardView getDrawQuestionImgIv() {
        return questionImgIv;
    }

    //设置当前记录状态
    public void setPaintNotesStatus(boolean flag) {
        // The null check covers calls made before onCreateView binds the view or after
        // onDestroyView unbinds it.
        if (questionImgIv != null) {
            questionImgIv.setPaintNotesStatus(flag);
        }
    }

    //设置是否停止划线
    public void setStopDraw(boolean isStopDrawFlag) {
        if (questionImgIv != null) {
            questionImgIv.setStopDraw(isStopDrawFlag);
        }
    }

    //不存在作业，禁止划线
    public void setStopDrawPaint(boolean isStopDrawFlag) {
        if (questionImgIv != null) {
            questionImgIv.setStopDrawPaint(isStopDrawFlag);
        }
    }

    //重置划线图层显示
    public void setViewVisibility() {
        // Only a view made invisible by a failed load is restored; other visibility states are
        // left alone.
        if (questionImgIv != null && questionImgIv.getVisibility() == View.INVISIBLE) {
            questionImgIv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void refreshData(Object... params) {
        //退出记录，重新批改
        setPaintNotesStatus(false);//设置当前记录状态为忽略，即为不记录
        setStopDraw(true);//画图层不画，暂停恢复显示新的图片
        showLoading();
        //数据初始化
        imgUrls.clear();//显示图片url
        imgUrlsUn.clear();//用于从网络获取原始图片
        studentHomeworkPictureIds.clear();
        imgFiles.clear();
        commitQuestions.clear();
        curPosition = 0;
         curQuestionPosition = 0;
        // Reads 0/0 while the request is pending.
        setCurrentIndex(-1);//显示修改当前页

        CorrectService.getQuestionStudentAnswerList(getActivity(), (String) params[0], (String)params[1],  //
                (String) params[2], new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel model) {
                        // Assumes the data is a JSONArray. Any cast or parse failure goes to the
                        // catch, which empties every list.
                        JSONArray dataArray = (JSONArray) model.getData();
                        // Running flat index shared by all students; each picture, or the one
                        // placeholder, takes one slot. For example, students with 2, 0 and 3
                        // pictures get the ranges 0-1, 2-2 and 3-5.
                        int index = 0;
                        try {
                            for (int i = 0; i < dataArray.length(); i++) {

                                JSONObject data = dataArray.getJSONObject(i);

                                String studentNo = data.getString("studentNo");

                                String studentName = data.getString("studentName");

                                int isGood = 0;
                                // isNull is true both for a missing key and a JSON null, so isGood
                                // stays 0 in either case.
                                if (!data.isNull("isGood")) {
                                    isGood = data.getInt("isGood");
                                }
                                StuCommitQuestion stuCommitQuestion = new StuCommitQuestion();
                                //设置学生作业批改状态：0未批改
                                stuCommitQuestion.setCorrectStateId(0);
                                stuCommitQuestion.setIsGood(isGood);
                                stuCommitQuestion.setStudentName(studentName);
                                stuCommitQuestion.setStudntNo(studentNo);
                                stuCommitQuestion.setScore("");//赋初值为空
                                String homeworkStudentRelationId = data.getString("homeworkStudentRealtionId");
                                stuCommitQuestion.setHomeworkStudentRelationId(homeworkStudentRelationId);
                                JSONObject studentAnswer = data.getJSONObject("studentAnswer");


                                // score is the question's full mark, stored as the question score.
                                // subjectiveQuestionScore is the mark already given.
                                int score = studentAnswer.getInt("score");
                                String myScore = studentAnswer.getString("subjectiveQuestionScore");//我的得分
                                String studentHomeworkCommitId = studentAnswer.getString("studentHomeworkCommitId");
                                stuCommitQuestion.setStudentCommitId(studentHomeworkCommitId);
                                stuCommitQuestion.setQuestionScore(score);//总分


                                // On Android, org.json's getString returns the text 'null' for a
                                // JSON null, which is treated here as not scored.
                                if (myScore.equals("null") || myScore.equals(null)) {
                                    stuCommitQuestion.setScore("");//没有评分，设置为空

                                } else {
                                    stuCommitQuestion.setScore(myScore);//设置该作业的得分
                                }

                                JSONArray answerPics = studentAnswer.getJSONArray("answerPics");
                                List<AnnotationPic> annotationPics = new ArrayList<AnnotationPic>();
                                // A student with pictures gets one slot per picture; a student
                                // without pictures gets the single placeholder slot in the else
                                // branch.
                                if (answerPics.length() > 0) {
                                    stuCommitQuestion.setHave(true);//存在作业
                                    for (int w = 0; w < answerPics.length(); w++) {

                                        // The first and last picture record the student's range;
                                        // with a single picture, the start and end index are
                                        // equal.
                                        if (w == 0) {
                                            stuCommitQuestion.setStartIndex(index);
                                        }
                                        if (w == answerPics.length() - 1) {
                                            stuCommitQuestion.setEndIndex(index);
                                        }

                                        JSONObject answerPic = answerPics.getJSONObject(w);//获取到这个list之后，我要批改照片，所以需要获取到AnswerPic的url地址

                                        String studentHomeworkPictureId = "";
                                        // A missing or null picture id becomes '', the same value
                                        // placeholder slots use.
                                        if (answerPic.has("studentHomeworkPicture") && !answerPic.isNull("studentHomeworkPicture")) {
                                            studentHomeworkPictureId = answerPic.getString("studentHomeworkPicture");
                                        }

                                        // getString throws when answerPicture is absent, which
                                        // aborts the whole parse into the catch.
                                        String answerPicture = answerPic.getString("answerPicture");//需要得到此地址标志，该地址为用户上传的图片

                                        // The original upload is kept separately, so
                                        // setAgainCorrect can restore it later.
                                        imgUrlsUn.add(answerPicture);

                                        String annotationPicture = answerPic.getString("annotation");
                                        String urlPicture;
                                        // The annotated picture is used unless its value is empty
                                        // or the text 'null'.
                                        if (!TextUtils.isEmpty(annotationPicture) && !"null".equals(annotationPicture)) {//采用标记的图片
                                            urlPicture = annotationPicture;
                                        } else {//采用从服务器获取的未标记的图片
                                            urlPicture = answerPicture;
                                        }
                                        imgUrls.add(urlPicture);//添加Url地址,优先显示标记后的图片

                                        studentHomeworkPictureIds.add(studentHomeworkPictureId);

                                        AnnotationPic annotationPic = new AnnotationPic();
                                        annotationPic.setAnnotationPicId(-1);//标记图片的索引从0开始，所以初始值为-1
                                        annotationPic.setStudentHomeworkPicture(studentHomeworkPictureId);//原图标记标识
                                        annotationPics.add(annotationPic);
                                        //处理已经标记过的图片
                                        if (mHashMapFilesImg.get(studentHomeworkPictureId) != null) {
                                            annotationPic.setAnnotationPicId(w);//如果id等于当前的索引，说明该图片被标记过
                                        }
                                        imgFiles.add(mHashMapFilesImg.get(studentHomeworkPictureId));//已缓存的图片文件，没有则为null
                                        index++;
                                    }
                                    // Drawing is re-enabled or disabled once per student, so after
                                    // the loop the setting matches the last student parsed.
                                    setStopDrawPaint(false);
                                }else {//不存在作业，设置默认图片
                                    setStopDrawPaint(true);
                                    stuCommitQuestion.setStartIndex(index);
                                    stuCommitQuestion.setEndIndex(index);
                                    // The drawable id goes into both URL lists, so Glide loads the
                                    // placeholder whichever list a load reads from.
                                    imgUrls.add(R.drawable.undo);
                                    imgUrlsUn.add(R.drawable.undo);
                                    // Students without pictures are pre-scored 0.0, so
                                    // getUpgQuestionNum does not count them.
                                    stuCommitQuestion.setScore("0.0");//没有作业，设置该作业的得分为0
                                    stuCommitQuestion.setHave(false);//不存在作业
                                    // An empty id, one placeholder annotation entry and a null
                                    // file keep all the parallel lists aligned.
                                    studentHomeworkPictureIds.add("");
                                    AnnotationPic  annotationPic = new AnnotationPic();
                                    annotationPic.setAnnotationPicId(-1);//标记图片的索引从0开始，所以初始值为-1
                                    annotationPic.setStudentHomeworkPicture("");//原图标记标识
                                    annotationPics.add(annotationPic);
                                    imgFiles.add(null);
                                    index++;
                                }
                                stuCommitQuestion.setAnnotationPics(annotationPics);
                                commitQuestions.add(stuCommitQuestion);
                            }

                            // Selects the first student: its start index becomes curPosition, and
                            // its score is pushed to the activity and kept as the baseline for
                            // isHasCorrect.
                            if (commitQuestions.size() > 0) {
                                ((HomeworkCorrectByQuesionActivity) getActivity()).setIsGood(commitQuestions.get(0).getIsGood());
                                StuCommitQuestion getCom = commitQuestions.get(curQuestionPosition);
                                curPosition = getCom.getStartIndex();
                                ((HomeworkCorrectByQuesionActivity) getActivity()).setStuCommitQuestion(getCom);//设置当前学生作业
                                setScore(getCom.getScore(), false);
                                setNotCorrectedScore(getCom.getScore());//缓存未评分的成绩

                            }
                            // imgUrls is empty only when the response had no students, because
                            // every student adds at least one slot.
                            if (imgUrls.size() > 0) {//图片列表可能为空，根据列表的状态加载
                                loadImg(imgUrls.get(0), 0);
                            } else {
                                hideLoading();
                            }
                        } catch (Exception ex) {
                            // Any parse or cast error resets every list, so nothing half-built is
                            // displayed.
                            Log.e("=====", "refreshData: ", ex);
                            imgUrls.clear();
                            imgUrlsUn.clear();
                            studentHomeworkPictureIds.clear();
                            imgFiles.clear();
                            commitQuestions.clear();
                            setCurrentIndex(-1);
                            hideLoading();
                        }
                    }
                });

    }

    //重新批改作业
    public void setAgainCorrect() {
        // A student with no score stays unscored; a student with a score is reset to 0.0. Either
        // way, isHave shows a toast if the student has no pictures.
        if (TextUtils.isEmpty(getScore())) {
            setScore("", true);//设置当前用户的评分状态为之前没有评分
        } else {
            setScore("0.0", true);//设置当前用户的评分状态为之前已经评分
        }
        setPaintNotesStatus(true);//设置当前记录状态为启用
        // Overwrites every slot of every student with the original upload, dropping annotated URLs
        // from the display list.
        for (int i = 0; i < imgUrlsUn.size(); i++) {
            imgUrls.set(i, imgUrlsUn.get(i));
        }
        showLoading();
        // Downloads all originals in order; the first slot is shown only after the last one is
        // saved.
        downloadImgFileList(0);//异步下载，全部下载完毕之后，才显示
    }

    public void clearDrawPaintData() {
        // Replaces the board's shared static stroke lists. The save paths read savePath to decide
        // whether there is anything to save, so clearing it makes the next page turn skip saving.
        DrawingBoardView.savePath = new ArrayList<>();
        DrawingBoardView.unSavePath = new ArrayList<>();
    }

    //重置保存图片索引Id
    public void resetImgListPicId() {
        // Setting -1 marks every picture of the current student as not annotated. This requires at
        // least one loaded student.
        for (int i = 0; i < commitQuestions.get(curQuestionPosition).getAnnotationPics().size(); i++) {
            commitQuestions.get(curQuestionPosition).getAnnotationPics().get(i).setAnnotationPicId(-1);
        }
    }

    private void loadImg(final Object imgUrl, final int tmpCurPosition) {
        // A cached file whose name contains .jpg is loaded from disk. Anything else is fetched
        // from the URL or drawable id, and a compressed copy is stored in the slot.
        File tmpFile = imgFiles.get(tmpCurPosition);
        if (tmpFile != null && tmpFile.getTotalSpace() > 0 && tmpFile.getName().contains(".jpg")) {
            downloadImgFileHas(tmpFile);
        } else {
            showLoading();
            downloadImgFile(imgUrl, tmpCurPosition);
        }
        // The counter updates at once, before the asynchronous load finishes.
        setCurrentIndex(curPosition);//显示修改当前页
    }

    private void downloadImgFileHas(final Object imgUrl) {
        // Loads a local file and writes nothing back to the lists.
        Glide.with(MyApplication.getContext()).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                try {
                    if (resource != null) {
                        if (questionImgIv.getVisibility() == View.INVISIBLE) {
                            questionImgIv.setVisibility(View.VISIBLE);
                        }
                        // Old strokes are cleared before the new image is set, so they are neither
                        // drawn over nor saved with a different picture.
                        clearDrawPaintData();
                        questionImgIv.setImage(resource);//这样好刷新
                        questionImgIv.invalidate();
                    }
                    hideLoading();
                } catch (Exception ex) {
                    hideLoading();//隐藏加载动画
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                hideLoading();//隐藏加载动画
                // The board stays hidden until a later hideLoading makes it visible again through
                // setViewVisibility.
                if (questionImgIv.getVisibility() == View.VISIBLE) {
                    questionImgIv.setVisibility(View.INVISIBLE);
                }
                ToastUtil.showText(UiUtil.getString(R.string.load_picture_fail));
            }
        });
    }

    private void downloadImgFile(final Object imgUrl, final int tmpCurPosition) {

        // The bitmap is displayed only after compression succeeds; the file then goes into the
        // slot and into the map keyed by picture id.
        Glide.with(MyApplication.getContext()).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource == null) {
                    return;
                }
                try {
                    String dir = FileUtil.getRootPath(getActivity()) + "/tmpimage/";
                    File dirFile = new File(dir);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    CompressTask task = new CompressTask(resource, dir, new CompressTask.CompressCallBack() {
                        @Override
                        public void success(File tmpFile) {
                            if (questionImgIv.getVisibility() == View.INVISIBLE) {
                                questionImgIv.setVisibility(View.VISIBLE);
                            }
                            clearDrawPaintData();
                            questionImgIv.setImage(resource);//这样好刷新
                            questionImgIv.invalidate();
                            if (tmpFile == null || tmpFile == null) {
                            } else {
                                // The size checks cover the lists having shrunk since the request
                                // started, for example through a new refreshData.
                                if (imgFiles.size() > tmpCurPosition) {//避免越界
                                    imgFiles.set(tmpCurPosition, tmpFile);
                                }
                                if (studentHomeworkPictureIds.size() > tmpCurPosition) {//避免越界
                                    // For a placeholder slot, the key is the empty string.
                                    mHashMapFilesImg.put(studentHomeworkPictureIds.get(tmpCurPosition), tmpFile);
                                }
                            }
                            hideLoading();//隐藏加载动画
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    task.execute();
                } catch (Exception ex) {
                    hideLoading();//隐藏加载动画
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                hideLoading();//隐藏加载动画
                if (questionImgIv.getVisibility() == View.VISIBLE) {
                    questionImgIv.setVisibility(View.INVISIBLE);
                }
                ToastUtil.showText(UiUtil.getString(R.string.load_picture_fail));
            }
        });
    }

    private void downloadImgFileList(final int i) {
        // Downloads originals one at a time. Each success compresses and stores the file, then
        // calls itself with i + 1, so the next download starts only after the previous file is
        // saved.
        if (imgUrlsUn.size() > i) {
            Glide.with(MyApplication.getContext()).asBitmap().load(imgUrlsUn.get(i)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    if (resource != null) {
                        try {
                            String dir = FileUtil.getRootPath(getActivity()) + "/tmpimage/";
                            File dirFile = new File(dir);
                            if (!dirFile.exists()) {
                                dirFile.mkdirs();
                            }
                            CompressTask task = new CompressTask(resource, dir, new CompressTask.CompressCallBack() {
                                @Override
                                public void success(File tmpFile) {
                                    if (tmpFile != null) {
                                        imgFiles.set(i, tmpFile);//替换为下载的原图文件
                                        mHashMapFilesImg.put(studentHomeworkPictureIds.get(i), tmpFile);
                                        StuCommitQuestion stuCommitQuestion = commitQuestions.get(curQuestionPosition);
                                        // Converts the flat index into a position in the current
                                        // student's list. For example, i of 5 with a start index
                                        // of 3 gives 2. Slots belonging to other students fall
                                        // outside the range and are skipped.
                                        int picIndex = i - stuCommitQuestion.getStartIndex();
                                        if (picIndex >= 0 && picIndex < stuCommitQuestion.getAnnotationPics().size()) {
                                            AnnotationPic annotationPic = stuCommitQuestion.getAnnotationPics().get(picIndex);
                                            annotationPic.setAnnotationPicId(i);//如果id等于当前的索引，说明该图片被标记过
                                        }
                                        // A null file does not reach this call, so the chain stops
                                        // there and the final loadImg never runs.
                                        downloadImgFileList(i + 1);//异步下载，全部下载完毕之后，才显示
                                    }
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                            task.execute();
                        } catch (Exception ex) {
                        }
                    }
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // A failed download ends the chain in the same way, and the first picture is
                    // not shown.
                    hideLoading();//隐藏加载动画
                    ToastUtil.showText(UiUtil.getString(R.string.load_picture_fail));
                }
            });
        } else { //全部下载完毕，显示第一张图片
            // imgFiles now holds the downloaded file for slot 0, so loadImg decodes it from disk
            // instead of fetching again.
            curPosition = 0;
            loadImg(imgUrlsUn.get(curPosition), curPosition);
        }
    }

    @Override
    public void onDestroyView() {
        // The static dialog is dismissed here so it does not outlive the view. unbind resets the
        // bound views to null, which the null checks in the setters rely on.
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    //显示当前图片
    public void showImg() {
        // Shows the current slot again from its local file through setViewImage; slots without a
        // usable .jpg file are left unchanged.
        if (imgFiles.size() > curPosition) {
            File tmpFile = imgFiles.get(curPosition);
            if (tmpFile != null && tmpFile.getTotalSpace() > 0 && tmpFile.getName().contains(".jpg")) {
                try {
                    final Bitmap bmp = BitmapUtil.decodeFile(tmpFile);
                    if (bmp != null && questionImgIv != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                questionImgIv.setViewImage(bmp);
                                questionImgIv.invalidate();
                                hideLoading();
                            }
                        });
                    }
                    hideLoading();
                } catch (Exception ex) {
                    hideLoading();//隐藏加载动画
                }
            }
        }
    }

    //旋转当前图片
    public void rotateCurrentPic(final int degree) {
        // Runs only for a student with pictures. Strokes on the board are cleared first, then the
        // slot's file is decoded, rotated and rewritten in place, so later loads and submission
        // see the rotated image.
        if (isHave(false) && imgFiles.size() > curPosition) {
            if (questionImgIv != null) {
                questionImgIv.clear();
            }
            File tmpFile = imgFiles.get(curPosition);
            if (tmpFile != null && tmpFile.getTotalSpace() > 0 && tmpFile.getName().contains(".jpg")) {
                showLoading();
                try {
                    final Bitmap bmp = rotatePicture(BitmapUtil.decodeFile(tmpFile), degree);
                    // The file is rewritten before display, so the slot's file stays the source
                    // every later load uses.
                    saveBmpToPath(bmp, tmpFile.getAbsolutePath());//写入磁盘
                    if (bmp != null && questionImgIv != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                questionImgIv.setViewImage(bmp);
                                questionImgIv.invalidate();
                                hideLoading();
                            }
                        });
                    }
                    hideLoading();
                } catch (Exception ex) {
                    Log.e("=====", "tmpFile is not null: ", ex);
                    hideLoading();//隐藏加载动画
                }
            }
        }
    }

    /**
     * 将图片进行纠正角度
     *
     * @param bm
     * @param degree
     * @return Bitmap
     */
    public Bitmap rotatePicture(Bitmap bm, int degree) {
        // On Android, a positive degree rotates clockwise and a negative one anticlockwise.
        // createBitmap returns a new bitmap, so for example 800x600 rotated by 90 becomes 600x800,
        // and filtering smooths the result.
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
    }

    /**
     * Save bitmap
     *
     * @param finalBitmap the bitmap
     * @param path        path
     */
    public boolean saveBmpToPath(Bitmap finalBitmap, String path) {
        // Returns compress's result. It is false when the bitmap or path is null or the write
        // fails; exceptions are printed and not rethrown. Whenever both inputs are present, the
        // loading dialog is closed afterwards.
        boolean flag = false;
        if (finalBitmap != null && path != null) {
            File myfile = new File(path);
            OutputStream fOut = null;
            try {
                fOut = new FileOutputStream(myfile);
                try {
                    if (fOut != null) {
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        flag = finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fOut != null) {
                        try {
                            fOut.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            hideLoading();
        }
        return flag;
    }

}
