/*
 * Lets a teacher add supplementary text and up to nine images to a homework. When the intent's
 * supplement_target extra is non-zero, it also accepts chosen files. A submit click checks that
 * something was entered, then disables the submit button behind a touch-blocking overlay and
 * starts a background thread. That thread compresses each selected image into the thumbnail folder
 * and sends the request: target 0 goes through HttpImpl and parses a SupplementWorkBean, while
 * other targets go through HomeworkIService with the chosen files added. Both paths return to the
 * UI thread to re-enable the button and close the dialog, and on success they set a result code
 * and finish. Images are picked and edited with PictureSelector, and the results arrive in
 * onActivityResult, which updates the selectList that ImgAdapter displays.
 */
package com.example.administrator.teacherclient.activity.homework.correcthomework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.SupplementAnswerFilesAdapter;
import com.example.administrator.teacherclient.bean.common.SupplementWorkBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.HomeworkIService;
import com.example.administrator.teacherclient.data.service.RequestCallbackXx;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopSupplementFileWindow;
import com.example.administrator.teacherclient.ui.view.personal.ShowPopCleanCacheWindow;
import com.example.administrator.teacherclient.utils.BitmapUtils;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import wps.util.WpsOpenFileUtil;
import wps.util.WpsOperateUtil;

/**
 * 补充作业
 */
public class SupplementWorkActivity extends BaseActivity implements SupplementAnswerFilesAdapter.OnUploadAnswerGvListener {

    @BindView(R.id.content_rv)
    RecyclerView mContentRv;
    @BindView(R.id.supplement_input_et)
    EditText mSupplementContentEt;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.add_file_ll)
    LinearLayout addFileLl;
    @BindView(R.id.upload_answer_gv)
    GridView uploadAnswerGv;
    @BindView(R.id.transverse_line_v)
    View transverseLineV;
    /**
     * Overlay shown while a submit is running; setSubmitTv makes it swallow every touch.
     */
    @BindView(R.id.no_enable_v)
    View noEnableV;

    /**
     * Read from the "homework_id" extra and sent with both kinds of submit request.
     */
    private String homeworkId;
    private LoadingDialog dialog;
    /**
     * The same list instance is handed to ImgAdapter, so changing it here changes what the grid
     * shows once the adapter is notified.
     */
    private List<LocalMedia> selectList = new ArrayList<LocalMedia>();
    private ImgAdapter supplementImgAdapter;
    /**
     * Shared by reference with SupplementAnswerFilesAdapter, so it is cleared and refilled rather
     * than reassigned.
     */
    private ArrayList<File> choseFile = new ArrayList<File>();
    private SupplementAnswerFilesAdapter addFilesAdapter;
    private ShowPopCleanCacheWindow showPopCleanCacheWindow;
    /**
     * 0 hides the file area and submits through CommitDataThread; any other value shows it and
     * submits through CommitSupplementAnswerThread.
     */
    private int supplementTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplement_work);
        ButterKnife.bind(this);

        homeworkId = getIntent().getStringExtra("homework_id");
        // Defaults to 0 when the extra is absent.
        supplementTarget = getIntent() != null ? getIntent().getIntExtra("supplement_target", 0) : 0;
        initView();
    }

    private void initView() {

        // The file-attachment row and its divider appear only for a non-zero target.
        if (supplementTarget == 0) {
            addFileLl.setVisibility(View.GONE);
            transverseLineV.setVisibility(View.GONE);
        } else {
            addFileLl.setVisibility(View.VISIBLE);
            transverseLineV.setVisibility(View.VISIBLE);
        }
        // One dialog is built here and reused by every submit.
        dialog = new LoadingDialog(this, getString(R.string.uploading), true);
        supplementImgAdapter = new ImgAdapter(this, selectList);

        //多张图片展示
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mContentRv.setLayoutManager(layoutManager);
        mContentRv.setHasFixedSize(true);
        mContentRv.setAdapter(supplementImgAdapter);

        //作业文件上传
        addFilesAdapter = new SupplementAnswerFilesAdapter(choseFile, this);
        uploadAnswerGv.setAdapter(addFilesAdapter);
        addFilesAdapter.setOnUploadAnswerGvListener(this);
        // setFilters replaces any filters set earlier, leaving only the emoji filter. The
        // inputFilter field is already set here because field initializers run at construction,
        // before onCreate.
        mSupplementContentEt.setFilters(new InputFilter[]{inputFilter});//对内容进行过滤
    }

    @OnClick({R.id.back_tv, R.id.submit_tv, R.id.upload_answer_select_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                backOperation();
                break;
            case R.id.submit_tv:
                // Trimmed, so text made only of spaces counts as empty.
                String content = mSupplementContentEt.getText().toString().trim();

                // In target 0 the file area is hidden, so choseFile is left out of the emptiness
                // check.
                if (supplementTarget == 0) {
                    if (!(selectList.size() > 0) && TextUtils.isEmpty(content)) {
                        ToastUtil.showText(UiUtil.getString(R.string.please_supplement_content));
                        return;
                    }
                    // The dialog is shown and the button disabled before the thread starts, so a
                    // second tap cannot start another submit; every callback path re-enables the
                    // button.
                    dialog.showDialog();
                    setSubmitTv(false);
                    new CommitDataThread(content).start();
                } else {
                    if (!(selectList.size() > 0) && !(choseFile.size() > 0) && TextUtils.isEmpty(content)) {
                        ToastUtil.showText(UiUtil.getString(R.string.please_supplement_content));
                        return;
                    }
                    dialog.showDialog();
                    setSubmitTv(false);
                    new CommitSupplementAnswerThread(content).start();
                }
                break;

            case R.id.upload_answer_select_ll:

                // The callback copies the picked files into choseFile in place and refreshes the
                // file grid.
                final ShowPopSupplementFileWindow showPopSupplementFileWindow = new ShowPopSupplementFileWindow(SupplementWorkActivity.this,
                        new ShowPopSupplementFileWindow.OnSelectedListener() {
                            @Override
                            public void onSelectedListener(List<File> selectedFileList) {
                                choseFile.clear();
                                choseFile.addAll(selectedFileList);
                                addFilesAdapter.notifyDataSetChanged();
                            }
                        });

                // Passes the current selection so the window opens with those files already
                // selected.
                showPopSupplementFileWindow.setSelected(choseFile, choseFile.size());
                showPopSupplementFileWindow.showPopWindow(view);
                break;
        }
    }

    /**
     * Finishes at once when nothing was entered, otherwise asks before discarding. Unlike submit,
     * the text is not trimmed here, so spaces alone trigger the prompt.
     */
    private void backOperation() {
        hintKeyBoard();
        if (TextUtils.isEmpty(mSupplementContentEt.getText().toString()) &&
                !(selectList.size() > 0) &&
                !(choseFile.size() > 0)) {
            finish();
        } else {
            showPopCleanCacheWindow = new ShowPopCleanCacheWindow(this, UiUtil.getString(R.string.tips), UiUtil.getString(R.string.confirm_give_up_supplement), 8, new ShowPopCleanCacheWindow.ConfirmInterface() {
                @Override
                public void confirm() {
                    showPopCleanCacheWindow.canclePopUpWindow();
                    finish();
                }
            });
            showPopCleanCacheWindow.showAtLocationPopupWindow();
        }
    }

    /**
     * Does nothing when the input method service is unavailable or inactive, no view has focus, or
     * the focused view has no window token.
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //隐藏软件盘
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * When enable is false, the overlay's listener returns true for every touch, so nothing under
     * it reacts until setSubmitTv(true) is called from a callback.
     */
    private void setSubmitTv(boolean enable) {
        submitTv.setEnabled(enable);
        if (enable) {
            noEnableV.setVisibility(View.GONE);
            submitTv.setTextColor(UiUtil.getColor(R.color.t_gray));
        } else {
            noEnableV.setVisibility(View.VISIBLE);
            noEnableV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            submitTv.setTextColor(UiUtil.getColor(R.color.color_cccccc));
        }
    }

    //过滤emoji表情的方法
    private InputFilter inputFilter = new InputFilter() {
        // Returning "" drops the whole inserted chunk when StringUtil.isMatcher matches it;
        // returning null keeps the input unchanged.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (StringUtil.isMatcher(source.toString())) {
                ToastUtil.showText(UiUtil.getString(R.string.forbidden_input_expression));
                return "";
            }
            return null;
        }
    };

    /**
     * Collects the absolute paths of the chosen files whose type is png, jpeg, jpg or gif, in
     * choseFile order. An index into this array therefore matches the preview position.
     */
    private String[] getImageList() {
        List<String> files = new ArrayList<>();
        for (int i = 0; i < choseFile.size(); i++) {
            if ("png".equals(FileUtil.getFileType(choseFile.get(i).getName())) ||
                    "jpeg".equals(FileUtil.getFileType(choseFile.get(i).getName())) ||
                    "jpg".equals(FileUtil.getFileType(choseFile.get(i).getName())) ||
                    "gif".equals(FileUtil.getFileType(choseFile.get(i).getName()))) {
                files.add(choseFile.get(i).getAbsolutePath());
            }
        }
        // Copies the paths into an array of exactly the matched length; with no image files it is
        // empty.
        String[] urls = new String[files.size()];
        for (int i = 0; i < files.size(); i++) {
            urls[i] = files.get(i);
        }
        return urls;
    }

    /**
     * 打开相册，查看图片
     */
    public void onHomeworkDetailImgClick(int pos, String[] urls) {
        // An empty array opens nothing. Each LocalMedia gets its array index as its position, and
        // the preview starts at pos.
        if (urls.length > 0) {
            List<LocalMedia> localMediaList = new ArrayList<>();
            for (int i = 0; i < urls.length; i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(urls[i]);
                localMedia.setPosition(i);
                localMediaList.add(localMedia);
            }
            PictureSelector.create(this).externalPicturePreview(pos, localMediaList);
        }
    }

    /**
     * 点击了图片
     *
     * @param file
     */
    @Override
    public void onClickImg(File file) {
        // Finds the clicked file's index among image files only. For example, choseFile [a.doc,
        // b.png, c.jpg] gives the image list [b.png, c.jpg], so clicking c.jpg opens the preview
        // at 1. A file that is not an image opens nothing.
        for (int i = 0; i < getImageList().length; i++) {
            if (file.getAbsolutePath().equals(getImageList()[i])) {
                onHomeworkDetailImgClick(i, getImageList());
            }
        }
    }

    /**
     * 点击了文件
     *
     * @param file
     */
    @Override
    public void onClickFile(File file) {
        // 阅读文档
        WpsOperateUtil.setWpsOperateUtil(null);
        // Documents are opened with WPS by absolute path.
        WpsOpenFileUtil.getInstance(this).openWPSFile(file.getAbsolutePath(), 0);
    }

    @Override
    public void onClickDel(List<File> fileList) {

    }

    /**
     * 图片上传提交
     */
    private class CommitSupplementAnswerThread extends Thread {
        private String supplementContent;

        public CommitSupplementAnswerThread(String supplementContent) {
            this.supplementContent = supplementContent;
        }

        /**
         * Runs off the UI thread because it compresses images before building the request.
         */
        @Override
        public void run() {
            //拿到压缩后的实体类的路径
            List<String> imgPathList = new ArrayList<>();
            // Each compressed copy is named from the current time in milliseconds plus the running
            // index, as in <millis>_0.jpg and <millis>_1.png, so copies made in the same
            // millisecond still get distinct names. The original extension is kept.
            for (LocalMedia localMedia : selectList) {
                File file = new File(FileUtil.getThumbnailPath() + File.separator + System.currentTimeMillis() + "_" + imgPathList.size() + "." + FileUtil.getFileType(localMedia.getPath()));
                FileUtil.compressImg(new File(localMedia.getPath()), SupplementWorkActivity.this, file);
                imgPathList.add(file.getPath());
            }

            List<File> imgFiles = new ArrayList<>();
            for (String imgPath : imgPathList) {
                imgFiles.add(new File(imgPath));
            }

            // The compressed images are added to a copy of choseFile, so the request sends the chosen
            // files and the compressed images together in one list.
            ArrayList<File> uploadFiles = new ArrayList<File>(choseFile);
            uploadFiles.addAll(imgFiles);

            // The callbacks post to runOnUiThread because they change views and finish the
            // activity. doCallback counts as success without reading resultModel.
            HomeworkIService.perfectHomeworkAnswer(homeworkId, supplementContent, uploadFiles, new RequestCallbackXx() {
                @Override
                public void doCallback(ResultModel resultModel) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setSubmitTv(true);
                            dialog.cancelDialog();
                            ToastUtil.showText(UiUtil.getString(R.string.supplement_content_success));
                            // The result code is set before finish so the caller receives
                            // SUPPLEMENT_ANSWER_RESULT_CODE.
                            setResult(Constants.SUPPLEMENT_ANSWER_RESULT_CODE);
                            finish();
                        }
                    });
                }

                @Override
                public void onErorr(String msg) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                            setSubmitTv(true);
                            dialog.cancelDialog();
                        }
                    });
                }
            });
        }
    }

    /**
     * 图片上传提交
     */
    private class CommitDataThread extends Thread {
        private String supplementContent;

        public CommitDataThread(String supplementContent) {
            this.supplementContent = supplementContent;
        }

        /**
         * Compresses images the same way as CommitSupplementAnswerThread, but sends their paths as
         * strings and leaves out choseFile.
         */
        @Override
        public void run() {
            //拿到压缩后的实体类的路径
            List<String> imgs = new ArrayList<>();
            for (LocalMedia localMedia : selectList) {
                File file = new File(FileUtil.getThumbnailPath() + File.separator + System.currentTimeMillis() + "_" + imgs.size() + "." + FileUtil.getFileType(localMedia.getPath()));
                FileUtil.compressImg(new File(localMedia.getPath()), SupplementWorkActivity.this, file);
                imgs.add(file.getPath());
            }

            new HttpImpl().perfectHomeworkInfomation(homeworkId, supplementContent, imgs, new HttpInterface() {
                @Override
                public void success(final String json) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The button and dialog are reset before parsing, so a rejected
                            // response still allows another try.
                            setSubmitTv(true);
                            dialog.cancelDialog();

                            // JSON that Gson cannot parse becomes null and so takes the failure
                            // branch.
                            SupplementWorkBean supplementWorkBean;
                            try {
                                supplementWorkBean = new Gson().fromJson(json, SupplementWorkBean.class);
                            } catch (JsonParseException e) {
                                supplementWorkBean = null;
                            }
                            // Success needs four checks to pass: a parsed bean, a non-null meta,
                            // meta reporting success, and isData() being true. Anything else shows
                            // commit_fail and keeps the activity open.
                            if (supplementWorkBean != null && supplementWorkBean.getMeta() != null && supplementWorkBean.getMeta().isSuccess() && supplementWorkBean.isData()) {
                                ToastUtil.showText(UiUtil.getString(R.string.supplement_content_success));
                                // Reports SUPPLEMENT_QUESTION_RESULT_CODE, unlike the answer path.
                                setResult(Constants.SUPPLEMENT_QUESTION_RESULT_CODE);
                                finish();
                            } else {
                                ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                            }
                        }
                    });
                }

                @Override
                public void fail(String obj) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                            setSubmitTv(true);
                            dialog.cancelDialog();
                        }
                    });
                }

                @Override
                public void netError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setSubmitTv(true);
                            ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                            dialog.cancelDialog();
                        }
                    });
                }
            });
        }
    }


    /**
     * Shows one cell per selected image plus a trailing add cell while fewer than nine are
     * selected. It reads and edits the activity's selectList in place.
     */
    private class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ViewHolder> {
        private Activity activity;
        private List<LocalMedia> selectList;

        public ImgAdapter(Activity activity, List<LocalMedia> selectList) {
            this.activity = activity;
            this.selectList = selectList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_img_layout, parent, false);
            SupplementWorkActivity.ImgAdapter.ViewHolder holder = new SupplementWorkActivity.ImgAdapter.ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(SupplementWorkActivity.ImgAdapter.ViewHolder holder, final int position) {
            // Positions inside the list show an image with a remove icon; the one extra position
            // shows only the add icon.
            if (selectList != null && position < selectList.size()) {
                holder.imgAdd.setVisibility(View.GONE);
                holder.cameraImg.setVisibility(View.VISIBLE);
                holder.cancelImg.setVisibility(View.VISIBLE);

                // Glide shows icon_default while loading and when the path cannot be loaded.
                Glide.with(activity).applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.drawable.icon_default)
                        .error(R.drawable.icon_default)).load(selectList.get(position).getPath()).into(holder.cameraImg);
                holder.cancelImg.setVisibility(View.VISIBLE);
                holder.cancelImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeItem(position);
                    }
                });

                // Opens the editable preview with request code 808; onActivityResult handles the
                // edited image under that code.
                holder.cameraImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectList.size() > 0) {
                            PictureSelector.create(getActivity()).externalPicturePreviewForEdit(position, selectList, 808);
                        }
                    }
                });
            } else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.cameraImg.setVisibility(View.GONE);
                holder.cancelImg.setVisibility(View.GONE);
                holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The gallery opens with the current selection preselected and a limit of
                        // nine. Its result, under CHOOSE_REQUEST, replaces selectList as a whole.
                        PictureSelector.create(SupplementWorkActivity.this).openGallery(PictureMimeType.ofImage()).selectionMedia(selectList).maxSelectNum(9).forResult
                                (PictureConfig.CHOOSE_REQUEST);
                    }
                });
            }
        }

        /**
         * Each cell's click listeners capture the position they were bound at.
         * notifyItemRangeChanged rebinds the cells after the removed one so their listeners pick
         * up the shifted positions.
         */
        private void removeItem(int pos) {
            selectList.remove(pos);
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos, getItemCount());
        }

        //条目个数
        @Override
        public int getItemCount() {
            // Examples: a null list gives 1 cell (the add cell), 3 images give 4, and 9 images
            // give 9 with no add cell. Any size above nine keeps the starting value of 9.
            int count = 9;

            if (selectList == null) {
                count = 1;
            } else if (selectList.size() < 9) {
                count = selectList.size() + 1;
            } else if (selectList.size() == 9) {
                count = 9;
            }
            return count;
        }

        /**
         * Each cell inflates all three image views and toggles their visibility, so one layout
         * serves both image cells and the add cell.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView cameraImg, cancelImg, imgAdd;//展示图片，取消，添加

            public ViewHolder(View itemView) {
                super(itemView);

                cameraImg = (ImageView) itemView.findViewById(R.id.note_show_img);
                cancelImg = (ImageView) itemView.findViewById(R.id.note_cancel_img);
                imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
            }
        }

        /**
         * @param index 被替换位置的索引
         * @param image 新的图片
         */
        public void replaceImageView(int index, LocalMedia image) {
            if (index < selectList.size()) {
                selectList.set(index, image);
                notifyItemChanged(index, image);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (data != null) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (list == null) break;

                    if (selectList.size() <= 9) {
                        // The picker was opened with the current selection, so its result is the
                        // full new selection and replaces the list rather than adding to it.
                        selectList.clear();
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                        supplementImgAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showText("最多上传九张图");
                    }
                    break;

                // Takes the edited image's path from "extra_output" and its slot from "position".
                // A missing path, a missing file or a negative position leaves the selection
                // unchanged.
                case 808: // 拿到新的图
                    String path = data.getStringExtra("extra_output");
                    if (TextUtils.isEmpty(path)) return;
                    File newFile = new File(path);
                    if (newFile.exists()) {
                        int pos = data.getIntExtra("position", -1);
                        if (pos < 0) return;

                        // Limits are three quarters of the screen size; for example, a 1080×1920
                        // screen gives 810×1440.
                        int maxWidth = (int) (getScreenWidth(this) * 0.75f);
                        int maxHeight = (int) (getScreenHeight(this) * 0.75f);

                        BitmapUtils.decodeBitmapFromFile(newFile, maxWidth, maxHeight);

                        // The replacement entry carries the new path, a picture type derived from
                        // that path, and a duration of 0.
                        LocalMedia el = new LocalMedia();
                        el.setPath(path);
                        String pictureType = PictureMimeType.createImageType(path);
                        el.setPictureType(pictureType);
                        el.setDuration(0);

                        supplementImgAdapter.replaceImageView(pos, el);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through the same discard check as the on-screen back button.
        // The method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backOperation();
        }
        return false;
    }
}
