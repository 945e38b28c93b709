/*
 * Collects what one local file needs before upload (subject, knowledge point, textbook chapter,
 * cover image) and then uploads it, either only saving it (type 1) or going on to share it with
 * classes (type 0). onCreate reads the file and its category from the Intent and calls
 * getSubjectPost, whose callback picks the first subject and chains into exData for the knowledge
 * tree and into getBook and getTextBookTreeData for the chapter tree. Tree clicks write the chosen
 * ids into fields. The confirm button checks those fields, prepares a cover image from the video
 * or from the picker, and sends videos through getUploadVideoPost and other files through
 * getUploadFilePost. In share mode a courseware-id listener then runs getAllClassInfo,
 * getGradeInfoByTeacherId and getSharePost in that order.
 */
package com.example.administrator.teacherclient.activity.resource.localresource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.resource.ResourceClassAdapter;
import com.example.administrator.teacherclient.adapter.resource.SubjectListviewAdapter;
import com.example.administrator.teacherclient.adapter.resource.TypeListviewAdapter;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.resource.ClassesBean;
import com.example.administrator.teacherclient.bean.resource.GradeBean;
import com.example.administrator.teacherclient.bean.resource.ResourceBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.dao.Courseware;
import com.example.administrator.teacherclient.dao.CoursewareDaoUtil;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetSubjectIdBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetSupplementaryInfoBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetTextBookInfoBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestSelectTextBookNodeBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestTreeBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTypeBean;
import com.example.administrator.teacherclient.data.model.Homework.UploadFileBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Class.ClassService;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.Element;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.TreeBlueAdapter;
import com.example.administrator.teacherclient.ui.view.homework.classtest.ShowBookPopupWindow;
import com.example.administrator.teacherclient.ui.view.homework.classtest.TeacherPopBean;
import com.example.administrator.teacherclient.ui.view.resource_center.ShowPopShareResourcesWindow;
import com.example.administrator.teacherclient.utils.BitmapUtils;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnTreeViewListener for the knowledge-point tree only; the textbook and reference-book
 * trees get their own anonymous listeners when their data arrives.
 */
public class ShowPopshareLocalActivity extends BaseActivity implements TreeBlueAdapter.OnTreeViewListener {

    /**
     * Knowledge-point tree, filled by exData through knowledgePointAdapter; a content click lands
     * in onTreeContentClick below.
     */
    @BindView(R.id.knowledge_lv)
    ListView lvKnowledge;
    @BindView(R.id.lv_type)
    ListView lvType;
    @BindView(R.id.lv_subject)
    ListView lvSubject;
    @BindView(R.id.lv_teaching_material)
    ListView lvTeachingMaterial;
    @BindView(R.id.lv_teaching_assistant)
    ListView lvTeachingAssistant;
    @BindView(R.id.nodata_teaching_material)
    TextView nodata_teaching_material;
    @BindView(R.id.nodata_teaching_assistant)
    TextView nodata_teaching_assistant;
    /**
     * Adapter for the knowledge tree, created once in onCreate and given fresh element lists each
     * time exData succeeds.
     */
    private TreeBlueAdapter knowledgePointAdapter;
    private TypeListviewAdapter typeListviewAdapter;
    private SubjectListviewAdapter subjectListviewAdapter;
    @BindView(R.id.rl_1)
    RelativeLayout relativeLayout1;
    /**
     * Flat list of every knowledge node and the sublist of level-0 roots, rebuilt from scratch on
     * each exData response so nodes of a previously chosen subject do not remain.
     */
    private ArrayList<Element> allElements;
    private ArrayList<Element> fristTitleBeans;

    //教材
    private TreeBlueAdapter treeBlueAdapterTextBook;
    /**
     * Textbook chapter tree data, rebuilt by getTextBookTreeData; the roots are the level-0 nodes
     * and the full list holds every node in server order.
     */
    private ArrayList<Element> allElementsTextBook;
    private ArrayList<Element> fristTitleBeansTextBook;

    //参考书
    private TreeBlueAdapter treeBlueAdapterRefenBook;
    /**
     * Reference-book tree data, rebuilt by getRefenenceBookTreeData in the same way as the
     * textbook tree.
     */
    private ArrayList<Element> allElementsRefenBook;
    private ArrayList<Element> fristTitleBeansRefenBook;

    private String resourceId;
    /**
     * Category number taken from the Intent (default 0); it is passed unchanged to the share
     * window in getSharePost.
     */
    private int resourceType;
    /**
     * Category id from the Intent, replaced in onCreate when it equals Constants.ALL_RESOURCES_ID;
     * it is sent with video uploads and compared with "201" after a non-video upload succeeds.
     */
    private String resourceTypeId;
    private String resourceTypeName;

    private String refenBookId;
    /**
     * Id of the textbook whose chapter tree is shown; set to the first textbook by getBook or to
     * the one picked in ShowBookPopupWindow.
     */
    private String textBookIdMaterial;
    /**
     * Chapter id sent with the upload; getTextBookTreeData seeds it from preferences or from the
     * first level-1 node, and a click in the textbook tree overwrites it with that node's tId.
     */
    private String textBookIdChapter;
    /**
     * Selected subject id as a string; null until getSubjectPost succeeds with at least one
     * subject, and every upload path refuses to continue while it is null.
     */
    private String subjectPoint;
    /**
     * Category id sent with non-video uploads; initData copies resourceTypeId into it and a
     * type-list click can replace it.
     */
    private String typePoint;
    /**
     * Record id of the clicked knowledge node; initData sets it to an empty string, and the upload
     * checks treat empty as "no knowledge point chosen".
     */
    private String kownledgePoint;
    private String kownledgeContent;
    private String teacherId = "";
    private String schoolId;
    /**
     * Mode from the Intent: 0 labels the confirm button for sharing and leads to the share window
     * after upload, 1 labels it for upload and closes the screen after saving.
     */
    private int type;
    /**
     * Extension-like type of the local file from the Intent; it picks the upload path (video or
     * not), the category in the all-resources case, and whether the auto-cover checkbox is shown.
     */
    private String fileType;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_kownledge_name)
    TextView tvKnowLedgeName;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.tv_teaching_material)
    TextView tvTeachingMaterial;
    @BindView(R.id.tv_teaching_assistant)
    TextView tvTeachingAssistant;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_teaching_material_capture)
    TextView tv_teaching_material_capture;
    /**
     * Path of the local file to upload; tv_sure builds a File from it, so it must be non-null when
     * the confirm button is pressed.
     */
    private String filePath;
    /**
     * File name without its extension, trimmed in onCreate; it is sent as the upload name and
     * stored with the courseware record in getSharePost.
     */
    private String fileName;

    private String Uid;
    /**
     * Progress dialog shown while an upload runs; a new one is created per attempt and
     * cancelDialog closes whichever is current.
     */
    LoadingDialog loadingDialog;
    @BindView(R.id.content_rv)
    RecyclerView mContentRv;
    /**
     * Auto-cover checkbox, visible only for video files; when checked the cover is generated from
     * the video and the picker's add cell refuses to open the gallery.
     */
    @BindView(R.id.upload_thumbnail_pic)
    CheckBox uploadThumbnailPic;

    /**
     * Cover image chosen through PictureSelector, shared by reference with ImgAdapter so both see
     * the same additions, removals and replacements; only its first entry is ever uploaded.
     */
    private List<LocalMedia> selectList;
    private ImgAdapter supplementImgAdapter;

    private List<ClassesBean> mClassList = new ArrayList<>();
    private List<GradeBean> mGradeList = new ArrayList<>();
    private ResourceClassAdapter resourceClassAdapter;
    /**
     * Id of the class tapped in resourceClassAdapter; starts as "0" until a tap changes it.
     */
    private String selectedClassid = "0";
    private String mSubjectName;
    /**
     * Courseware id delivered by the OnCoursewareIdListener after a share-mode upload;
     * getGradeInfoByTeacherId passes it to getSharePost once both lists are loaded.
     */
    private String coursewareIdUpload;

    /**
     * Chapter ids sent with video uploads; tv_sure clears it and adds textBookIdChapter when set,
     * so it holds zero or one id per attempt.
     */
    private List<String> listTextBookId = new ArrayList<>();
    /**
     * Textbook nodes keyed by their id, rebuilt with the textbook tree and handed to its adapter
     * together with the lists.
     */
    private Map<String, Element> elementMap;

    /**
     * Receives the delayed message posted by getUploadVideoPost after a successful video upload;
     * being created on the main thread, it runs its work there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj carries the uploaded file id (the response data up to its first dot); it is
            // passed with fileType and Uid to ClassTestService.vidioFormat.
            if (msg != null && msg.obj != null) {
                String businessId = String.valueOf(msg.obj);
                ClassTestService.vidioFormat(businessId, fileType, Uid);
            }

            // The dialog is closed for both modes; in share mode the screen stays open for the
            // share flow that the courseware-id listener starts.
            cancelDialog();

            if (type == 1) {
                ToastUtil.showText(R.string.save_success);
                FileUtil.deleteDirectory(FileUtil.getCrashPath() + File.separator + "thumbnailPath");
                FileUtil.deleteDirectory(FileUtil.getThumbnailPath() + File.separator + "TempThumbnailPath");
                finish();
            }
        }
    };

    /**
     * Reads the Intent, resolves the upload category, configures the button text and cover
     * checkbox, starts the subject request, and wires the tree and cover-image adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.local_res_download_pop);
        ButterKnife.bind(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Intent extras: type and resourceType default to 0 when absent; the string extras stay
        // null when absent.
        type = getIntent().getIntExtra("type",0);
        fileType = getIntent().getStringExtra("fileType");
        filePath = getIntent().getStringExtra("filePath");
        fileName = getIntent().getStringExtra("fileName");
        resourceType = getIntent().getIntExtra("resourceType",0);
        resourceTypeId = getIntent().getStringExtra("resourceTypeId");
        resourceTypeName = getIntent().getStringExtra("resourceTypeName");
        // The 全部 tab hands in its own id "0": the file goes up under the category of its kind, as from that kind's tab.
        if (Constants.ALL_RESOURCES_ID.equals(resourceTypeId)) {
            // Index into the two parallel arrays below: a type accepted by FileUtil.isVideoType
            // gives 1, "zip" or "rar" gives 2, "mp3" gives 3, anything else gives 0, the PPT
            // entries. For example fileType "rar" gives index 2, the packed micro-course id and
            // name.
            int kind = FileUtil.isVideoType(fileType) ? 1 : "zip".equals(fileType) || "rar".equals(fileType) ? 2 : "mp3".equals(fileType) ? 3 : 0;
            // Id and name are taken from arrays in the same order, so both always describe the
            // same category.
            resourceTypeId = new String[]{Constants.PPT_ID, Constants.MICRO_COURSE_ID, Constants.PACK_MICRO_COURSE_ID, Constants.AUDIO_COURSE_ID}[kind];
            resourceTypeName = new String[]{Constants.PPT_NAME, Constants.MICRO_COURSE_NAME, Constants.PACK_MICRO_COURSE_NAME, Constants.AUDIO_COURSE_NAME}[kind];
        }

        // Cuts the name at its first dot, so "lesson.v2.ppt" becomes "lesson"; a name with no dot
        // is kept as is.
        if (fileName != null && fileName.indexOf(".") >= 0)
            fileName = fileName.substring(0, fileName.indexOf("."));

        // Teacher id feeds the subject, class and grade requests; schoolId and Uid go into the
        // knowledge request and both uploads.
        teacherId = SharePreferenceUtil.getStudentTeacherId();
        schoolId = SharePreferenceUtil.getSchoolId(this);
        Uid = SharePreferenceUtil.getUid(this);

        // Any other type value leaves the button's layout text unchanged.
        if (type == 0){
            tvSure.setText("分享");
        }else if (type == 1){
            tvSure.setText("上传");
        }

        // Only video files can have their cover generated automatically, so the checkbox is hidden
        // for everything else.
        if (FileUtil.isVideoType(fileType)){
            uploadThumbnailPic.setVisibility(View.VISIBLE);
        }else {
            uploadThumbnailPic.setVisibility(View.GONE);
        }

        // Asynchronous; its success callback sets subjectPoint and starts loading the knowledge
        // and textbook trees.
        getSubjectPost();

        // Empty starting lists; allElements and fristTitleBeans are replaced wholesale by exData,
        // while selectList is kept for the lifetime of the activity because ImgAdapter holds the
        // same instance.
        allElements = new ArrayList<>();
        fristTitleBeans = new ArrayList<>();
        selectList = new ArrayList<>();

        // The activity itself listens to knowledge-tree clicks through onTreeContentClick.
        knowledgePointAdapter = new TreeBlueAdapter(this, inflater);
        lvKnowledge.setAdapter(knowledgePointAdapter);
        knowledgePointAdapter.setOnTreeViewListener(this);

        // A class tap stores that class's id; mClassList is the same list that getAllClassInfo
        // later clears and refills.
        resourceClassAdapter = new ResourceClassAdapter(this, new ResourceClassAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedClassid = mClassList.get(position).getId();
            }
        },mClassList);

        // Creates the textbook and reference-book adapters, fills the category label and
        // typePoint, and resets kownledgePoint to an empty string.
        initData();

        // ImgAdapter is built after selectList exists and gets the checkbox so its add cell can
        // refuse the picker while auto-cover is on.
        supplementImgAdapter = new ImgAdapter(this, selectList, uploadThumbnailPic);
        // One column, vertical, with scrolling switched off so the single cover cell sits inside
        // the page layout instead of scrolling on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mContentRv.setLayoutManager(layoutManager);
        mContentRv.setHasFixedSize(true);
        mContentRv.setAdapter(supplementImgAdapter);
    }

    /**
     * Sets up the textbook and reference-book tree adapters and the initial labels; kownledgePoint
     * starts empty so the upload checks see no knowledge point until a node is clicked.
     */
    private void initData() {
        kownledgePoint = "";
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        treeBlueAdapterTextBook = new TreeBlueAdapter(this, inflater);
        lvTeachingMaterial.setAdapter(treeBlueAdapterTextBook);

        treeBlueAdapterRefenBook = new TreeBlueAdapter(this, inflater);
        lvTeachingAssistant.setAdapter(treeBlueAdapterRefenBook);

        // typePoint starts as the resolved category id, so the tv_teaching_material check on
        // typePoint passes whenever the Intent supplied an id.
        tvTypeName.setText("类型:" + resourceTypeName);
        typePoint = resourceTypeId;

        tvTeachingMaterial.setText(getResources().getString(R.string.long_textbook));
        tvTeachingAssistant.setText(getResources().getString(R.string.refenence_book) + ": ");
    }


    /**
     * Click handler for back, reference book, confirm and textbook; confirm holds the validation
     * and upload start.
     */
    @OnClick({R.id.tv_back, R.id.tv_teaching_assistant, R.id.tv_sure, R.id.tv_teaching_material})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;

            // Reference-book tap only shows the missing-category or missing-subject toast; it
            // opens nothing.
            case R.id.tv_teaching_assistant:
                if (typePoint == null) {
                    ToastUtil.showText("请选择课件类型");
                } else if (subjectPoint == null) {
                    ToastUtil.showText("请选择科目");
                }
                break;

            // Confirm: rejects files that are too large, then checks subject and
            // chapter-or-knowledge choice, prepares a cover image and starts the matching upload.
            case R.id.tv_sure:
                // filePath comes from the Intent; new File(null) would throw a
                // NullPointerException here.
                File file = new File(filePath);
                double audioFileSize = 0.0;
                try {
                    audioFileSize = FileUtil.getAudioFileSize(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A result of 1 or more from FileUtil.getAudioFileSize blocks the upload; if that
                // call throws, the size stays 0.0 and the checks go on.
                if (audioFileSize >= 1) {
                    ToastUtil.showText("文件过大，不可上传");
                } else {
                    // Rebuilt on every press so repeated attempts never send a stale or duplicated
                    // chapter id.
                    listTextBookId.clear();

                    if (textBookIdChapter != null)
                        listTextBookId.add(textBookIdChapter);

                    // Videos go through getUploadVideoPost with the chapter list; other files go
                    // through getUploadFilePost with the single chapter id field.
                    if (FileUtil.isVideoType(fileType)) {
                        if (subjectPoint == null) {
                            ToastUtil.showText("请选择科目");
                        } else if (TextUtils.isEmpty(kownledgePoint) && listTextBookId.size() == 0) {
                            ToastUtil.showText("请选择章节或知识点");
                        } else {
                            // Auto-cover: the thumbnail is made off the main thread by
                            // MyAsyncTask, whose onPostExecute starts the upload with whatever
                            // file it produced, null included.
                            if (uploadThumbnailPic.isChecked()){
                                loadingDialog = new LoadingDialog(this, "正在上传...", true);
                                loadingDialog.show();
                                new MyAsyncTask().execute(filePath);
                            }else {
                                // Without auto-cover a picked image is required; returning here
                                // leaves no dialog open because none has been created yet.
                                if (selectList == null || selectList.size() <= 0){
                                    ToastUtil.showText("请选择自动获取封面图或添加封面图。");
                                    return;
                                }
                                loadingDialog = new LoadingDialog(this, "正在上传...", true);
                                loadingDialog.show();

                                //获取封面图路径
                                LocalMedia media = selectList.get(0);
                                // The picked image is copied into a working folder under the
                                // thumbnail path; the video handler deletes this folder after a
                                // successful upload-mode save.
                                File tempPathDir = new File(FileUtil.getThumbnailPath(), "TempThumbnailPath");
                                if (!tempPathDir.exists()) {
                                    tempPathDir.mkdirs();
                                }
                                // A timestamp name with the source extension, e.g. a picked
                                // "cover.png" becomes something like "1700000000000.png", so
                                // repeated attempts do not overwrite each other.
                                File tempPathFile = new File(tempPathDir, System.currentTimeMillis() + "." + FileUtil.getFileType(media.getPath()));
                                FileUtil.copyFile(media.getPath(), tempPathFile.getAbsolutePath());
                                File file1 = new File(media.getPath());
                                // Compression is applied to the original picked file; the upload
                                // below sends the copy made just before.
                                FileUtil.compressImg(file1,this);  //图片压缩
                                // The category id sent here is resourceTypeId, not typePoint, so a
                                // type-list choice does not affect video uploads.
                                getUploadVideoPost(filePath, tempPathFile, subjectPoint, kownledgePoint, Uid, schoolId, fileName, type, resourceTypeId);
                            }
                        }
                    } else {
                        // Non-video files have no auto-cover option, so a picked image is always
                        // required.
                        if (subjectPoint == null) {
                            ToastUtil.showText("请选择科目");
                        } else if (TextUtils.isEmpty(kownledgePoint) && listTextBookId.size() == 0) {
                            ToastUtil.showText("请选择章节或知识点");
                        }  else {
                            if (selectList == null || selectList.size() <= 0){
                                ToastUtil.showText("请选择封面图");
                                return;
                            }
                            loadingDialog = new LoadingDialog(this, "正在加载...", true);
                            loadingDialog.show();

                            //获取封面图路径
                            LocalMedia media = selectList.get(0);
                            File tempPathDir = new File(FileUtil.getThumbnailPath(), "TempThumbnailPath");
                            if (!tempPathDir.exists()) {
                                tempPathDir.mkdirs();
                            }
                            File tempPathFile = new File(tempPathDir, System.currentTimeMillis() + "." + FileUtil.getFileType(media.getPath()));
                            FileUtil.copyFile(media.getPath(), tempPathFile.getAbsolutePath());
                            File file1 = new File(media.getPath());
                            FileUtil.compressImg(file1,this);  //图片压缩
                            // Sends typePoint as the category and reads textBookIdChapter from the
                            // field inside getUploadFilePost.
                            getUploadFilePost(filePath, tempPathFile, subjectPoint, typePoint, kownledgePoint, Uid, schoolId, fileName, type);
                        }
                    }
                }
                break;

            // Opens the textbook chooser once category and subject are known; String.valueOf turns
            // a null textBookIdMaterial into the text "null".
            case R.id.tv_teaching_material:
                if (typePoint == null) {
                    ToastUtil.showText("请选择课件类型");
                } else if (subjectPoint == null) {
                    ToastUtil.showText("请选择科目");
                } else {
                    ShowBookPopupWindow showBookPopupWindow = new ShowBookPopupWindow(this, 1, String.valueOf(subjectPoint), String.valueOf(textBookIdMaterial), new ShowBookPopupWindow.SelectTextBookCallBack() {
                        @Override
                        public void selectTextBook(TeacherPopBean textBook) {
                            // A chosen book without an id is ignored; otherwise its chapter tree
                            // is reloaded and its name shown.
                            if (textBook != null && !TextUtils.isEmpty(textBook.getId())) {
                                textBookIdMaterial = textBook.getId();
                                getTextBookTreeData(textBookIdMaterial);
                                tvTeachingMaterial.setText(textBook.getName());
                            }
                        }
                    });
                    showBookPopupWindow.showPopWindow();
                }
                break;
        }
    }

    /**
     * Builds a cover for the video at url: a MINI_KIND frame, cropped and scaled to 810x455, saved
     * as JPEG. Returns null when no frame could be read or saving fails.
     */
    private File getVideoThumbnail(String url) {
        Bitmap b = ThumbnailUtils.createVideoThumbnail(url,
                MediaStore.Video.Thumbnails.MINI_KIND);
        if (b != null) {
            // OPTIONS_RECYCLE_INPUT recycles the full frame once the 810x455 copy exists, so only
            // the returned bitmap is used afterwards.
            b = ThumbnailUtils.extractThumbnail(b, 810, 455, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return saveImage(b);
    }

    /**
     * Writes bmp as a JPEG into the thumbnailPath folder under FileUtil.getCrashPath() and returns
     * the file, or null when bmp is null or writing fails.
     */
    private File saveImage(Bitmap bmp) {
        File appDir = null;
        if (bmp == null) {
            return appDir;
        }
        appDir = new File(FileUtil.getCrashPath(), "thumbnailPath");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Timestamp names keep each generated cover separate; the whole folder is removed by the
        // video handler after a successful upload-mode save.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 keeps the most detail, at the cost of the largest JPEG.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Returning null on failure lets the caller go on with no cover file instead of one
            // that may be partly written.
            file = null;
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        } finally {
            // The stream is closed in finally so it is released on both the success and the
            // failure paths.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Runs getVideoThumbnail on a background thread because frame extraction and file writing are
     * slow, then starts the video upload on the main thread.
     */
    class MyAsyncTask extends AsyncTask<String, Void, File> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected File doInBackground(String... params) {
            String url = params[0];
            return getVideoThumbnail(url);
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            getUploadVideoPost(filePath, file, subjectPoint, kownledgePoint, Uid, schoolId, fileName, type, resourceTypeId);
        }
    }

    /**
     * Handles the gallery pick (PictureConfig.CHOOSE_REQUEST) and the edited-image result (808,
     * the request code passed to externalPicturePreviewForEdit in ImgAdapter). Cancelled results
     * and null data are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    if (localMedia != null) {
                        // The pick replaces the current list only while it holds at most one item;
                        // otherwise a toast says only one cover image is allowed.
                        if (selectList.size() <= 1) {
                            selectList.clear();
                            selectList.addAll(PictureSelector.obtainMultipleResult(data));
                            supplementImgAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showText("最多上传一张封面图");
                        }
                    }
                    break;

                // Edited-image result: the path comes in "extra_output" and the slot in
                // "position"; a missing path, a missing file or a negative position changes
                // nothing.
                case 808:
                    final String outputFile = data.getStringExtra("extra_output");
                    if (!TextUtils.isEmpty(outputFile)) {
                        File file = new File(outputFile);
                        if (file.exists()) {
                            final int position = data.getIntExtra("position", -1);
                            if (position >= 0) {
                                // Target size is three quarters of the screen, truncated: a screen
                                // 1080 wide gives a width of 810.
                                int reqWidth = (int) (getScreenWidth(this) * 0.75f);
                                int reqHeight = (int) (getScreenHeight(this) * 0.75f);
                                BitmapUtils.decodeBitmapFromFile(file, reqWidth, reqHeight);
                                LocalMedia localMediaBean = new LocalMedia();
                                localMediaBean.setPath(outputFile);
                                String imageType = PictureMimeType.createImageType(outputFile);
                                localMediaBean.setPictureType(imageType);
                                localMediaBean.setDuration(0);
                                // The edited file replaces the entry at that slot, and ImgAdapter
                                // redraws only that item.
                                supplementImgAdapter.replaceImageView(position,localMediaBean);
                            }
                        }
                    }
                    break;
            }

        }
    }

    //    获取科目
    private void getSubjectPost() {
        // Loads the teacher's subjects, fills the subject list, and on a non-empty result selects
        // the first subject and starts its knowledge and textbook loads.
        ClassTestService.getSubjectInfo(teacherId, new ClassTestService.ClassTestCallBack<ClassTestGetSubjectIdBean>() {

            @Override
            public void onSuccess(ClassTestGetSubjectIdBean result) {
                if (result.getMeta().isSuccess()) {

                    subjectListviewAdapter = new SubjectListviewAdapter(result.getData(), ShowPopshareLocalActivity.this);
                    // With no subjects, subjectPoint stays null and every upload attempt stops at
                    // the subject check.
                    if (result.getData().size() > 0) {
                        subjectPoint = String.valueOf(result.getData().get(0).getSubjectId());
                        exData(subjectPoint);
                        tvSubjectName.setText("科目:" + result.getData().get(0).getSubjectName());

                        getBook();
                    }
                    lvSubject.setAdapter(subjectListviewAdapter);
                    // A later subject tap reloads only the knowledge tree; the textbook tree and
                    // chapter keep the values loaded for the first subject.
                    subjectListviewAdapter.setOnSubjectInfoListener(new SubjectListviewAdapter.OnSubjectInfoListener() {
                        @Override
                        public void onShare(int pos, int id, String name) {
                            tvSubjectName.setText("科目:" + name);
                            subjectPoint = String.valueOf(id);
                            mSubjectName = name;
                            exData(String.valueOf(id));
                        }
                    });
                } else
                    ToastUtil.showText("系统异常");
            }

            @Override
            public void onError(String error) {
                ToastUtil.showText("系统异常");
            }

            @Override
            public void onCancelled(String cancell) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //    获取教材
    private void getBook() {
        // Loads the textbooks for the current subject and school, selects the first one, and loads
        // its chapter tree; an empty list or failure changes nothing.
        String role = SharePreferenceUtil.getRole();
        schoolId = SharePreferenceUtil.getSchoolId(this);

        ClassTestService.getTextBookInfo(role, schoolId, "", subjectPoint, new ClassTestService.ClassTestCallBack<ClassTestGetTextBookInfoBean>() {
            @Override
            public void onSuccess(ClassTestGetTextBookInfoBean result) {
                if (result.getMeta().isSuccess()) {
                    List<TeacherPopBean> teacherPopBeans = new ArrayList<>();
                    for (int i = 0; i < result.getData().size(); i++) {
                        TeacherPopBean teacherPopBean = new TeacherPopBean(result.getData().get(i).getTextbookName(), result.getData().get(i).getId() + "");
                        teacherPopBeans.add(teacherPopBean);
                    }
                    // Only the first textbook is used here; others can be picked through
                    // ShowBookPopupWindow.
                    if (teacherPopBeans.size() > 0) {
                        textBookIdMaterial = teacherPopBeans.get(0).getId();
                        getTextBookTreeData(textBookIdMaterial);
                        tvTeachingMaterial.setText(teacherPopBeans.get(0).getName());
                    }
                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onCancelled(String cancell) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //    获取知识点
    private void exData(String subjectId) {
        Log.d("exData", "exData: " + schoolId + "/" + subjectId);
        // Loads the knowledge tree for the given subject and school into knowledgePointAdapter;
        // failure shows a toast and leaves the previous tree in place.
        ClassTestService.getKnowledge(schoolId, subjectId, new ClassTestService.ClassTestCallBack<ClassTestTreeBean>() {
            @Override
            public void onSuccess(ClassTestTreeBean result) {
                if (result.getMeta().isSuccess()) {
                    // Fresh lists per response, so switching subject never mixes nodes from two
                    // subjects.
                    fristTitleBeans = new ArrayList<>();
                    allElements = new ArrayList<>();
                    for (int i = 0; i < result.getData().size(); i++) {

                        ClassTestTreeBean.DataBean data = result.getData().get(i);
                        Element element = new Element(data.getName(), data.getLevel(), data.getId(), data.getPId(), data.isHasChildren(), false, data.getRecordId());

                        // Level-0 nodes are the visible roots; every node, roots included, also
                        // goes into the flat list the adapter expands from.
                        if (data.getLevel() == 0) {
                            fristTitleBeans.add(element);
                        }
                        allElements.add(element);
                    }
                    // The adapter gets the roots and the full node list; kownledgePoint is not
                    // reset here, so a knowledge point chosen under the previous subject stays
                    // selected.
                    knowledgePointAdapter.setData(fristTitleBeans, allElements, 1);
                } else
                    ToastUtil.showText("系统异常");
            }

            @Override
            public void onError(String error) {
                ToastUtil.showText("error:" + error);
            }

            @Override
            public void onCancelled(String cancell) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //    获取课件类型
    private void getTypePost() {
        // Loads the course-type list; a tap sets typePoint and the type label.
        ClassTestService.getTypeInfo(new ClassTestService.ClassTestCallBack<ClassTypeBean>() {
            @Override
            public void onSuccess(ClassTypeBean result) {
                if (result.getMeta().isSuccess()) {
                    typeListviewAdapter = new TypeListviewAdapter(result.getData(), ShowPopshareLocalActivity.this);
                    lvType.setAdapter(typeListviewAdapter);
                    typeListviewAdapter.setOnTypeInfoListener(new TypeListviewAdapter.OnTypeInfoListener() {
                        @Override
                        public void onGetType(int id, String subId, String subName) {
                            tvTypeName.setText("类型:" + subName);
                            typePoint = String.valueOf(subId);
                        }
                    });
                } else
                    ToastUtil.showText("系统异常");
            }

            @Override
            public void onError(String error) {
                ToastUtil.showText("系统异常");
            }

            @Override
            public void onCancelled(String cancell) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //    上传课件
    private void getUploadFilePost(String filePath, File tempPathFile, String subjectPoint, String typePoint, String kownledgePoint, String Uid, String schoolId, String fileName, int type) {
        // Uploads a non-video file with its cover copy. On success it awards points, then either
        // starts the share flow (type 0) or finishes after the optional getPdfAndPhoto request
        // (type 1). The parameters shadow the fields of the same names.
        ClassTestService.uploadFile(filePath, tempPathFile, subjectPoint, typePoint, kownledgePoint, textBookIdChapter, Uid, schoolId, fileName, type, new ClassTestService.ClassTestCallBack<UploadFileBean>() {
            @Override
            public void onSuccess(UploadFileBean result) {
                if (result.getMeta().isSuccess()) {
                    // Points are awarded only when the server reports success.
                    PersonalCommonService.addIntergral((MyApplication.getContext()), Constants.ADD_INTEGRAL_UPLOAD_COURSEWARE);
                    result.getData().substring(0, result.getData().indexOf("."));
                    if (type == 0) {
                        // The courseware id arrives through this listener, after which the dialog
                        // closes and the class, grade and share chain starts.
                        new ClassTestService().setOnCoursewareIdListener(new ClassTestService.OnCoursewareIdListener() {
                            @Override
                            public void listener(String coursewaerId) {
                                cancelDialog();
                                coursewareIdUpload = coursewaerId;
                                getAllClassInfo();

                                // Except for category "201", the server is asked to run
                                // getPdfAndPhoto on the uploaded file id (the data up to its first
                                // dot); its result is not waited for in share mode.
                                if (!"201".equals(resourceTypeId)){
                                    ClassTestService.getPdfAndPhoto(result.getData().substring(0, result.getData().indexOf(".")), new ClassTestService.ClassTestCallBack<UploadFileBean>() {
                                        @Override
                                        public void onSuccess(UploadFileBean result) {

                                        }

                                        @Override
                                        public void onError(String error) {

                                        }

                                        @Override
                                        public void onCancelled(String cancell) {

                                        }

                                        @Override
                                        public void onFinished() {

                                        }
                                    });
                                }
                            }
                        });
                    } else if (type == 1) {
                        // For category "201" the save is reported right away; for others the
                        // screen closes only when getPdfAndPhoto succeeds, and on error it stays
                        // open with the dialog closed.
                        if ("201".equals(resourceTypeId)){
                            ToastUtil.showText(R.string.save_success);
                            finish();
                        }else {
                            ClassTestService.getPdfAndPhoto(result.getData().substring(0, result.getData().indexOf(".")), new ClassTestService.ClassTestCallBack<UploadFileBean>() {
                                @Override
                                public void onSuccess(UploadFileBean result) {
                                    cancelDialog();
                                    ToastUtil.showText(R.string.save_success);
                                    finish();
                                }

                                @Override
                                public void onError(String error) {
                                    cancelDialog();
                                }

                                @Override
                                public void onCancelled(String cancell) {
                                    cancelDialog();
                                }

                                @Override
                                public void onFinished() {
                                    cancelDialog();
                                }
                            });
                        }
                    }
                } else {
                    cancelDialog();
                    ToastUtil.showText("系统异常");
                }
            }

            // Every terminal callback closes the dialog; cancelDialog tolerates being called more
            // than once.
            @Override
            public void onError(String error) {
                cancelDialog();
            }

            @Override
            public void onCancelled(String cancell) {
                cancelDialog();
            }

            @Override
            public void onFinished() {
                cancelDialog();
            }
        });
    }

    /**
     * Closes the current loading dialog if one was ever created; safe to call repeatedly from the
     * several finishing callbacks.
     */
    private void cancelDialog() {
        if (loadingDialog != null)
            loadingDialog.cancelDialog();
    }

    //    上传视频课件
    private void getUploadVideoPost(String filePath, File tempPathFile, String subjectPoint, String kownledgePoint, String Uid, String schoolId, String fileName, int type, String resourceTypeId) {
        // Uploads a video with its cover file and chapter list. On success it posts the file id to
        // mHandler after 500 ms and, in share mode, waits for the courseware id to start the share
        // chain. UI work in the callbacks runs through runOnUiThread.
        ClassTestService.uploadVideo(resourceTypeId, filePath, tempPathFile, subjectPoint, kownledgePoint, listTextBookId, Uid, schoolId, fileName, type, new ClassTestService.ClassTestCallBack<UploadFileBean>() {
            @Override
            public void onSuccess(UploadFileBean result) {
                // Points are awarded as soon as a response arrives, before the success flag is
                // checked.
                PersonalCommonService.addIntergral((MyApplication.getContext()), Constants.ADD_INTEGRAL_UPLOAD_COURSEWARE);
                if (result.getMeta().isSuccess()) {
                    // The file id is the response data up to its first dot, e.g. "a1b2.mp4" gives
                    // "a1b2".
                    String fileId = result.getData().substring(0, result.getData().indexOf("."));
                    Message message = mHandler.obtainMessage();
                    message.obj = fileId;
                    // The handler then requests the format step, closes the dialog, and in upload
                    // mode cleans up and closes the screen.
                    mHandler.sendMessageDelayed(message, 500);

                    // Share mode additionally waits for the courseware id, which leads through
                    // getAllClassInfo to the share window.
                    if (type == 0) {
                        new ClassTestService().setOnCoursewareIdListener(new ClassTestService.OnCoursewareIdListener() {
                            @Override
                            public void listener(String coursewaerId) {
                                // Dialog and list work go to the main thread because the
                                // listener's calling thread is not shown to be the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        cancelDialog();
                                        coursewareIdUpload = coursewaerId;
                                        getAllClassInfo();
                                    }
                                });
                            }
                        });
                    }

                } else {
                    // A reported failure closes the dialog and shows an upload-failed toast.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cancelDialog();
                            ToastUtil.showText("上传失败！");
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                // Error, cancel and finish all close the dialog on the main thread; none of them
                // shows a message.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cancelDialog();
                    }
                });
            }

            @Override
            public void onCancelled(String cancell) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cancelDialog();
                    }
                });
            }

            @Override
            public void onFinished() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cancelDialog();
                    }
                });
            }
        });
    }

    /**
     * Loads the teacher's classes into mClassList, selects the first in resourceClassAdapter, then
     * loads grades; any parsing failure is logged and the chain stops there.
     */
    private void getAllClassInfo() {
        ClassService.getClassByTeacherId(this, teacherId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    // The response data must be a JSONArray of objects with "classId" and
                    // "className"; anything else throws and is caught below.
                    JSONArray classArray = (JSONArray) model.getData();
                    Log.i("=====doCallback", classArray.toString());
                    JSONObject classInfo;
                    mClassList.clear();
                    for (int i = 0; i < classArray.length(); i++) {
                        classInfo = classArray.getJSONObject(i);
                        mClassList.add(new ClassesBean(classInfo.getString("classId"), classInfo.getString("className")));
                    }

                    // The first class is shown as selected, although selectedClassid changes only
                    // on a tap.
                    resourceClassAdapter.setClassesBeans(mClassList);
                    resourceClassAdapter.setSelectPos(0);
                    resourceClassAdapter.notifyDataSetChanged();

                    // Grades are loaded only after classes, because the share window needs both
                    // lists.
                    getGradeInfoByTeacherId();
                } catch (Exception e) {
                    Log.e("======", "doCallback-getAllClassInfo-e", e);
                }
            }
        });
    }

    /**
     * Loads grades into mGradeList from "id" and "gradeName", then opens the share window; a
     * failure is logged and no window appears.
     */
    private void getGradeInfoByTeacherId() {
        ClassService.getGradeByTeacherId(this, teacherId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    JSONArray classArray = (JSONArray) model.getData();
                    Log.i("=====doCallback", classArray.toString());
                    JSONObject classInfo;
                    mGradeList.clear();
                    for (int i = 0; i < classArray.length(); i++) {
                        classInfo = classArray.getJSONObject(i);
                        mGradeList.add(new GradeBean(classInfo.getString("id"), classInfo.getString("gradeName")));
                    }

                    // coursewareIdUpload was set by the courseware-id listener before this chain
                    // began.
                    getSharePost(coursewareIdUpload);
                } catch (Exception e) {
                    Log.e("======", "doCallback-getAllGradeInfo-e", e);
                }
            }
        });
    }

    /**
     * Records the uploaded courseware locally and opens the share window with the loaded class and
     * grade lists; closing it through its callback ends the activity.
     */
    private void getSharePost(String coursewareId) {
        // The id must contain a dot; the part before the first dot is used, e.g. "c42.pptx" gives
        // "c42". Without a dot, substring throws.
        resourceId = coursewareId.substring(0, coursewareId.indexOf("."));
        // The local record holds the current time, the id, the trimmed file name and the local
        // path.
        CoursewareDaoUtil.insert(this, new Courseware(System.currentTimeMillis(), resourceId, fileName, filePath));
        int tabType = 0;
        // Tab type 0 and false are passed as fixed values together with the Intent's category.
        ShowPopShareResourcesWindow showPopShareResourcesWindow = new ShowPopShareResourcesWindow(ShowPopshareLocalActivity.this, resourceId, tabType, resourceType, resourceTypeId, resourceTypeName, mClassList, mGradeList, false);
        showPopShareResourcesWindow.setOnCallBack(new ShowPopShareResourcesWindow.CallBack() {
            @Override
            public void collection(String resourceId, boolean isCheck, ResourceBean resourceBean) {

            }

            // The share window's completion callback closes this screen.
            @Override
            public void callBack() {
                finish();
            }
        });
        showPopShareResourcesWindow.showPopWindowBottom();
    }

    /**
     * Knowledge-tree content click: shows the node's text and stores its record id as the
     * knowledge point sent with uploads.
     */
    @Override
    public void onTreeContentClick(Element element, int position) {
        tvKnowLedgeName.setText(getString(R.string.kownledge_point_to) + element.getContentText());
        kownledgeContent = element.getContentText();
        kownledgePoint = element.getRecordId();
    }

    @Override
    public void onTreeItemClick(int position) {

    }

    /**
     * Formats a byte count with integer division: 1572864 gives "1MB", 2048 gives "2KB", 500 gives
     * "500B". A null argument throws on unboxing.
     */
    public String ShowLongFileSzie(Long fileS) {//将大小转换成指定的格式
        String fileSizeString;
        String wrongSize = "0KB";
        // 1048576 is 1024 × 1024; the checks run from the largest unit down, so each value lands
        // in the first unit it reaches.
        if (fileS >= 1048576) {
            fileSizeString = fileS / 1048576 + "MB";
        } else if (fileS >= 1024) {
            fileSizeString = fileS / 1024 + "KB";
        } else if (fileS < 1024) {
            fileSizeString = fileS + "B";
        } else {
            fileSizeString = wrongSize;
        }
        return fileSizeString;
    }

    //    获取教材树
    private void getTextBookTreeData(String textBookId) {
        // Loads the chapter tree of one textbook, picks the chapter to send, and wires clicks that
        // change it; it also toggles the tree and its empty label.
        ClassTestService.selectTextBookNode(textBookId, new ClassTestService.ClassTestCallBack<ClassTestSelectTextBookNodeBean>() {
            @Override
            public void onSuccess(ClassTestSelectTextBookNodeBean result) {
                if (result.getMeta().isSuccess()) {
                    // Lists and map are rebuilt per response so a previous textbook's nodes never
                    // remain.
                    fristTitleBeansTextBook = new ArrayList<>();
                    allElementsTextBook = new ArrayList<>();
                    elementMap = new HashMap<>();
                    if (result.getData() != null && result.getData().size() > 0)
                    {
                        // Starts from the chapter id stored in preferences; the loop either
                        // replaces it with a matching node's tId or, when empty, with the first
                        // level-1 node's tId.
                        textBookIdChapter = SharePreferenceUtil.getChapterId();

                        for (int i = 0; i < result.getData().size(); i++) {

                            ClassTestSelectTextBookNodeBean.DataBean data = result.getData().get(i);
                            Element element = new Element(data.getName(), data.getLevel(), data.getId(), data.getPId(), data.isHasChildren(), false, data.getRecordId());
                            element.settId(data.gettId());
                            element.setBookId(textBookId);

                            if (data.getLevel() == 0) {
                                fristTitleBeansTextBook.add(element);
                            }

                            // Example: with nothing stored and level-1 nodes A then B, A's tId
                            // becomes the chapter and A's name is shown; once set, the else branch
                            // runs for B.
                            if (TextUtils.isEmpty(textBookIdChapter) && data.getLevel() == 1){
                                textBookIdChapter = data.gettId();
                                String dataContent = data.getName();
                                tv_teaching_material_capture.setText("" + dataContent);
                            }else {
                                // A stored value matching this node's id is swapped for the node's
                                // tId and its name shown; a value that matches no node is kept as
                                // is.
                                if (textBookIdChapter.equals(data.getId())){
                                    textBookIdChapter = data.gettId();
                                    String dataContent = data.getName();
                                    tv_teaching_material_capture.setText("" + dataContent);
                                }
                            }

                            allElementsTextBook.add(element);
                            elementMap.put(element.getId(),element);
                        }

                        // A click in the textbook tree replaces the chapter with that node's tId
                        // and shows its text.
                        treeBlueAdapterTextBook.setOnTreeViewListener(new TreeBlueAdapter.OnTreeViewListener() {
                            @Override
                            public void onTreeContentClick(Element element, int position) {
                                textBookIdChapter = element.gettId()+"";
                                String dataContent = element.getContentText();
                                tv_teaching_material_capture.setText("" + dataContent);
                            }

                            @Override
                            public void onTreeItemClick(int position) {
                            }
                        });
                        // The adapter receives the roots, the id map and the full list; the
                        // empty-data case shows a "no textbook found" toast instead.
                        treeBlueAdapterTextBook.setData(fristTitleBeansTextBook, elementMap, allElementsTextBook, 1);
                    }
                    else
                        ToastUtil.showText("未检索到教材");
                } else
                    ToastUtil.showText("系统异常");

                // The empty label shows whenever the response has no nodes, including after a
                // reported failure with no data.
                if (result.getData() != null && result.getData().size()>0){
                    nodata_teaching_material.setVisibility(View.GONE);
                    lvTeachingMaterial.setVisibility(View.VISIBLE);
                }else {
                    nodata_teaching_material.setVisibility(View.VISIBLE);
                    lvTeachingMaterial.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onCancelled(String cancell) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //    获取参考书树
    private void getRefenenceBookTreeData(String textBookId) {
        // Loads the reference-book tree for the given id; a click only updates the label and
        // stores no id.
        ClassTestService.getSupplementaryInfo(String.valueOf(textBookId), new ClassTestService.ClassTestCallBack<ClassTestGetSupplementaryInfoBean>() {
            @Override
            public void onSuccess(ClassTestGetSupplementaryInfoBean result) {
                if (result.getMeta().isSuccess()) {
                    fristTitleBeansRefenBook = new ArrayList<>();
                    allElementsRefenBook = new ArrayList<>();

                    if (result.getData() != null && result.getData().size() > 0) {
                        for (int i = 0; i < result.getData().size(); i++) {

                            ClassTestGetSupplementaryInfoBean.DataBean data = result.getData().get(i);
                            Element element = new Element(data.getName(), data.getLevel(), data.getId(), data.getPId(), data.isHasChildren(), false, data.getRecordId());

                            if (data.getLevel() == 0) {
                                fristTitleBeansRefenBook.add(element);
                            }
                            allElementsRefenBook.add(element);
                        }
                        // Roots are the level-0 nodes; the click listener is attached after the
                        // data is set.
                        treeBlueAdapterRefenBook.setData(fristTitleBeansRefenBook, allElementsRefenBook, 1);
                        treeBlueAdapterRefenBook.setOnTreeViewListener(new TreeBlueAdapter.OnTreeViewListener() {
                            @Override
                            public void onTreeContentClick(Element element, int position) {
                                element.getId();
                                String dataContent = element.getContentText();
                                tvTeachingAssistant.setText(getResources().getString(R.string.refenence_book) + ": " + dataContent);
                            }

                            @Override
                            public void onTreeItemClick(int position) {
                            }
                        });
                    } else
                        ToastUtil.showText("未检索到教材");
                } else
                    ToastUtil.showText("系统异常");
                // Same visibility rule as the textbook tree: the list shows only when data came
                // back.
                if (result != null && result.getData() != null && result.getData().size()>0){
                    nodata_teaching_assistant.setVisibility(View.GONE);
                    lvTeachingAssistant.setVisibility(View.VISIBLE);
                }else {
                    nodata_teaching_assistant.setVisibility(View.VISIBLE);
                    lvTeachingAssistant.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onCancelled(String cancell) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Single-cell cover-image grid over the shared selectList: an add button when empty, the
     * picked image with a remove button when one is held. Tapping the image opens the editor,
     * whose result returns through onActivityResult with code 808.
     */
    private class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ViewHolder> {
        private Activity activity;
        private List<LocalMedia> selectList;
        private CheckBox mUploadThumbnailPic;

        public ImgAdapter(Activity context, List<LocalMedia> list, CheckBox uploadThumbnailPic) {
            this.activity = context;
            this.selectList = list;
            mUploadThumbnailPic = uploadThumbnailPic;
        }

        /**
         * Removes the entry from the shared list, so the activity sees the cover as gone, and
         * refreshes positions after it.
         */
        private void removeItem(int position) {
            selectList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount());
        }

        @Override
        public int getItemCount() {
            // Yields 1 in every case (0 + 1 for an empty list, 1 otherwise, 1 for null), so one
            // cell is always shown.
            return selectList != null && selectList.size() < 1 ? selectList.size() + 1 : 1;
        }

        @Override
        public ImgAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_img_layout, parent, false);
            ViewHolder holder = new ViewHolder(v);
            return holder;
        }

        @Override
        public void onBindViewHolder(final ImgAdapter.ViewHolder holder, final int position) {
            // Add cell: no image yet. Opening the gallery is refused while auto-cover is checked,
            // and the picker is limited to one image with the current list preselected.
            if (selectList == null || position >= selectList.size()) {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.cameraImg.setVisibility(View.GONE);
                holder.cancelImg.setVisibility(View.GONE);
                holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mUploadThumbnailPic.isChecked()){
                            ToastUtil.showText("您已选择自动获取封面图，无需添加。");
                        }else {
                            PictureSelector.create(ShowPopshareLocalActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .selectionMedia(selectList)
                                    .maxSelectNum(1)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }
                    }
                });
            } else if (selectList != null && position < selectList.size()) {
                // Image cell: loads the picked path through Glide with a default icon as
                // placeholder and on error.
                holder.imgAdd.setVisibility(View.GONE);
                holder.cameraImg.setVisibility(View.VISIBLE);
                holder.cancelImg.setVisibility(View.VISIBLE);

                Glide.with(activity).applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.icon_default).error(R.drawable.icon_default))
                        .load(selectList.get(position).getPath())
                        .into(holder.cameraImg);

                holder.cancelImg.setVisibility(View.VISIBLE);
                // The position is captured at bind time; removal notifies the range after it so
                // later cells rebind with their new positions.
                holder.cancelImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removeItem(position);
                    }
                });


                // Opens the editor preview for this slot; the edited result comes back to
                // onActivityResult under request code 808.
                holder.cameraImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectList.size()>0){
                            PictureSelector.create(ShowPopshareLocalActivity.this)
                                    .externalPicturePreviewForEdit(position,selectList, 808);
                        }
                    }
                });
            }
        }

        /**
         * Holds the image preview, its remove button and the add button of the single cell.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView cameraImg;
            private ImageView cancelImg;
            private ImageView imgAdd;

            private ViewHolder(View itemView) {
                super(itemView);
                cameraImg = (ImageView) itemView.findViewById(R.id.note_show_img);
                cancelImg = (ImageView) itemView.findViewById(R.id.note_cancel_img);
                imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
            }
        }

        /**
         * Replaces the slot with the edited image if the position is still inside the list and
         * redraws only that cell; an out-of-range position is ignored.
         */
        private void replaceImageView(int position, LocalMedia file) {
            if (position < selectList.size()) {
                selectList.set(position, file);
                notifyItemChanged(position, file);
            }
        }
    }
}
