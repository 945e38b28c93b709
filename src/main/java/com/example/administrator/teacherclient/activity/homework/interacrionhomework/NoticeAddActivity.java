/*
 * Lets a teacher compose a notice with text, up to nine images and one or more target classes,
 * then post it. onCreate binds the views, wires the image grid and character counter, and starts
 * loading the teacher's classes; the class picker opens only once that list is non-empty. Picked
 * or captured images are copied into the app's root folder and passed to compressImg. Each copy is
 * appended to gridData, the paths the grid shows, and to files, which are uploaded; selectList
 * holds the picker's own media entries. postParam checks the inputs, builds an AddNoticeBean and
 * sends it with the files. Success closes the screen, and leaving by button or key asks for
 * confirmation first.
 */
package com.example.administrator.teacherclient.activity.homework.interacrionhomework;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.interact.ImageGridAdapter;
import com.example.administrator.teacherclient.bean.homework.interact.AddNoticeBean;
import com.example.administrator.teacherclient.bean.resource.ClassesBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Class.ClassService;
import com.example.administrator.teacherclient.data.service.Homework.InteractXutilService;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.view.common.ShowPopClassWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.AnswerSheetCheckBeforeLeaveWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.SelectNoticeImgWindow;
import com.example.administrator.teacherclient.utils.BitmapUtil;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description: 添加公告
 */
public class NoticeAddActivity extends BaseActivity {
    @BindView(R.id.back_tv)
    TextView back_tv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_count)
    TextView editCount;
    @BindView(R.id.notice_content)
    EditText noticeContent;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.select_class)
    LinearLayout selectClass;
    @BindView(R.id.notice_img_gv)
    GridView gridView;

    /**
     * Confirmation popup for leaving; its callback either finishes the activity or just dismisses
     * the popup.
     */
    AnswerSheetCheckBeforeLeaveWindow leaveWindow;

    ShowPopClassWindow showPopClassWindow;          //班级列表

    ImageGridAdapter imageGridAdapter;

    /**
     * gridData and files grow together, one entry each per successfully copied image, so a grid
     * position names the same picture in both.
     */
    List<String> gridData;                              //返回图片路径
    List<String> showImgList;
    private List<LocalMedia> selectList;                    //返回图片的数据
    private List<File> files = null;


    AddNoticeBean addNoticeBean;
    /**
     * Class ids chosen in the picker; it is replaced wholesale on every selection, and postParam
     * refuses to send while it is empty.
     */
    List<String> idList;
    List<ClassesBean> mClassList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);
        initView();
        getAllClassInfo();
    }



    /**
     * 选取发公告的班级
     */
    private void selectSubject(View view) {
        // A new popup is built from mClassList on each open. The callback shows the names each
        // followed by three spaces, e.g. [一班, 二班] becomes "一班   二班   ".
        showPopClassWindow = new ShowPopClassWindow(getActivity(), mClassList, new ShowPopClassWindow.OnSelectClass() {
            @Override
            public void onSelectClass(List<String> ids, List<String> names) {
                idList.clear();
                idList.addAll(ids);
                showPopClassWindow.canclePopUpWindow();
                StringBuffer namesStr = new StringBuffer();
                for (int i=0;i<names.size();i++){
                    namesStr.append(names.get(i) + "   ");
                }
                classTv.setText(namesStr.toString());
            }
        }, "0");
        showPopClassWindow.showPopupWindow(view);
    }



    /**
     * 获取所有班级的信息
     */
    private void getAllClassInfo() {
        // A fresh list is created before the request. The "全部" entry with id "0" is added first,
        // once data arrives. If parsing throws, the list is emptied and the user is told.
        mClassList = new ArrayList<>();
        ClassService.getClassByTeacherId(this, SharePreferenceUtil.getStudentTeacherId(), new RequestCallback() {
            @Override
            public void doCallback(ResultModel resultModel) {
                try {
                    // The cast expects a JSONArray. Other data, or an element lacking a classId or
                    // className string, throws and lands in the catch.
                    JSONArray dataArray = (JSONArray) (resultModel.getData());
                    mClassList.add(new ClassesBean("0","全部"));
                    for (int i=0;i<dataArray.length();i++){
                        JSONObject dataInfo = dataArray.getJSONObject(i);
                        ClassesBean info = new ClassesBean(dataInfo.getString("classId"), dataInfo.getString("className"));
                        mClassList.add(info);
                    }
                } catch (Exception e) {
                    Log.e("======", "doCallback-getAllClassInfo-e", e);
                    mClassList.clear();
                    ToastUtil.showText("获取班级列表失败");
                }
            }
        });
    }

    private void initView(){
        // All working lists are created here, before any picker result or click can reach them.
        files = new ArrayList<>();
        idList = new ArrayList<>();
        gridData = new ArrayList<>();
        selectList = new ArrayList<>();
        showImgList = new ArrayList<>();

        imageGridAdapter = new ImageGridAdapter(this,gridData,new ImageGridAdapter.OnClickListener() {
            @Override
            public void onRemoveClick(int position) {
                // The grid position indexes gridData; the same index is also removed from
                // selectList and files.
                gridData.remove(position);
                selectList.remove(position);
                files.remove(position);
                imageGridAdapter.notifyDataSetChanged();
            }
        });
        gridView.setAdapter(imageGridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Worked case: with 3 images, positions 0 to 2 (1 to 3 is not above 3) open a
                // preview, while position 3 (4 > 3) opens the image source popup.
                if (position + 1 > gridData.size()) { //如果“增加按钮形式的”图片的位置大于 已经选中的图片集合大小 就执行拍照选择操作
                    showPopImage(view);
                } else { //打开预览
                    // The preview reads selectList with the grid position.
                    PictureSelector.create(NoticeAddActivity.this)
                            .externalPicturePreview(position, selectList);
                }
            }
        });
        noticeContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputed from the full text on every change, so 120 characters shows
                // "120/500".
                editCount.setText(noticeContent.getText().toString().length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    SelectNoticeImgWindow selectNoticeImgWindow;
    /**
     * A fresh popup is built on each tap; both options refuse with a toast once nine images are
     * held.
     */
    private void showPopImage(View view){
        selectNoticeImgWindow = new SelectNoticeImgWindow(this);
        selectNoticeImgWindow.setTitleTv("选择图片");
        selectNoticeImgWindow.showPopupWindow(view);
        selectNoticeImgWindow.getLlPicture().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gridData.size() < 9) {
                    // Passing selectList as the current selection means the result holds the whole
                    // chosen set; the CHOOSE_REQUEST branch rebuilds the grid from it.
                    PictureSelector.create(NoticeAddActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(9)                             // 最大选择图片数
                            .isCamera(false)
                            .selectionMedia(selectList)                       // 是否选择了图片  实现在已选择的数据上新增
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    selectNoticeImgWindow.canclePopUpWindow();
                } else {
                    ToastUtil.showText("最多上传9张图片");
                }
            }
        });
        selectNoticeImgWindow.getLlTakephoto().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gridData.size() < 9) {
                    // Camera results return under request code 83 and are appended to selectList
                    // rather than replacing it.
                    PictureSelector.create(NoticeAddActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .maxSelectNum(9)
                            .isCamera(false)
                            .forResult(83);
                    selectNoticeImgWindow.canclePopUpWindow();
                }else {
                    ToastUtil.showText("最多上传9张图片");
                }
            }
        });
    }

    @OnClick({R.id.back_tv, R.id.send_tv, R.id.select_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                //返回
                leaveWindow = new AnswerSheetCheckBeforeLeaveWindow(this, new EventHandlingInterface() {
                    @Override
                    public void onHandle(Object o, boolean isLeave) {
                        if (isLeave) {
                            finish();
                        } else {
                            leaveWindow.canclePopUpWindow();
                        }
                    }
                });
                leaveWindow.showPopupWindow(view);
                break;
            case R.id.send_tv:
                //发布
                postParam();
                break;
            case R.id.select_class:
                //选择班级
                if (mClassList == null || mClassList.isEmpty()){
                    ToastUtil.showText("正在请求数据请稍等");
                }else {
                    selectSubject(view);
                }
                break;
        }
    }

    private void postParam(){
        // Both the title view's text and the content must be non-empty, then at least one class
        // must be chosen.
        if (!"".equals(title.getText().toString()) && !"".equals(noticeContent.getText().toString())){
            if (idList == null || idList.size() == 0){
                ToastUtil.showText("请选择班级");
            }else {
                addNoticeBean = new AddNoticeBean();
                // Integer.valueOf throws NumberFormatException if the stored school id is not a
                // number.
                addNoticeBean.setSchoolId(Integer.valueOf(SharePreferenceUtil.getSchoolId(this)));
                addNoticeBean.setUid(SharePreferenceUtil.getUid(this));
                addNoticeBean.setNoticeTitle(title.getText().toString());
                addNoticeBean.setNoticeContent(noticeContent.getText().toString());
                addNoticeBean.setClassIdList(idList);

                // files holds the compressed copies made in onActivityResult; it may be empty, in
                // which case the notice carries text only.
                InteractXutilService.addNotice(this, files, addNoticeBean, new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel resultModel) {
                        try {
                            // Success is read from data.meta.success as the string "true".
                            // Non-object data or a missing key goes to the catch, which shows the
                            // same failure toast.
                            JSONObject dataObj = (JSONObject) (resultModel.getData());
                            JSONObject metaObj = dataObj.getJSONObject("meta");
                            String success = metaObj.getString("success");
                            if ("true".equals(success)) {
                                ToastUtil.showText("发布公告成功！");
                                finish();
                            } else {
                                ToastUtil.showText("发布公告失败！");
                            }
                        } catch (Exception e){
                            Log.e("======", "doCallback-getClassReportListByTeacherId-e", e);
                            ToastUtil.showText("发布公告失败！");
                        }
                    }
                });

            }
        }else {
            ToastUtil.showText("标题或内容不可为空！");
        }
    }


    @Override
    public void onActivityResult(int requestCode,int resultCode ,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode){
            case Constants.TAKE_PHOTO:
                // resultCode is not checked here: an image is added only if a file exists at the
                // path stored on application.
                File file = new File(application.getCurPicPath());
                if (file.exists()){
                    compressImg(file);
                    gridData.add(file.getAbsolutePath());
                    files.add(new File(file.getAbsolutePath()));
                    imageGridAdapter.notifyDataSetChanged();
                }
                break;
            case PictureConfig.CHOOSE_REQUEST:
                //图片选择结果回调
                if (data != null){
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList == null || selectList.size() == 0){
                        break;
                    }else {
                        // The grid and files are rebuilt from scratch from the new selection. Each
                        // image is copied under a fresh timestamped name and then compressed. If
                        // more than nine are chosen, the loop stops after nine with a toast.
                        gridData.clear();
                        files.clear();
                        for (int i=0;i<selectList.size();i++){
                            if (gridData.size() >= 9){
                                ToastUtil.showText("最多上传9张图片");
                                break;
                            }
                            File chosefile = new File(selectList.get(i).getPath());
                            // The copy's path is also stored on application as the current picture
                            // path, so it ends up holding the last copy made.
                            application.setCurPicPath(FileUtil.getRootPath(getActivity()) + "/" + System.currentTimeMillis() + ".png");
                            File file2 = new File(application.getCurPicPath());
                            try {
                                FileUtil.copyFile(chosefile.getAbsolutePath(), file2.getAbsolutePath());  // 复制到新文件
                                compressImg(file2);
                                gridData.add(file2.getAbsolutePath());
                                files.add(new File(file2.getAbsolutePath()));
                            }catch (Exception e){
                                // When a copy fails, that image is left out of gridData and files,
                                // and it is removed from selectList as well.
                                ToastUtil.showText("你上传的图片已损坏，请删除重新上传");
                                // Decrementing i makes the next pass read the element that shifted
                                // into this slot: removing index 2 of 5 sets i to 1, the loop
                                // moves it to 2, and the former index 3 is read.
                                selectList.remove(i--);
                            }
                        }
                        imageGridAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // Unlike CHOOSE_REQUEST, selectList was appended to. Since gridData and files are
            // cleared and rebuilt from the whole list, every earlier image is copied and
            // compressed again under a new name.
            case 83:
                if (data != null){
                    selectList.addAll(PictureSelector.obtainMultipleResult(data));
                    if (selectList == null || selectList.size() == 0){
                        break;
                    }else {
                        gridData.clear();
                        files.clear();
                        for (int i=0;i<selectList.size();i++){
                            // The same nine-image cap applies; any entries past the ninth stay in
                            // selectList but get no grid cell or file.
                            if (gridData.size() >= 9){
                                ToastUtil.showText("最多上传9张图片");
                                break;
                            }
                            File chosefile = new File(selectList.get(i).getPath());
                            application.setCurPicPath(FileUtil.getRootPath(getActivity()) + "/" + System.currentTimeMillis() + ".png");
                            File file2 = new File(application.getCurPicPath());
                            try {
                                FileUtil.copyFile(chosefile.getAbsolutePath(), file2.getAbsolutePath());  // 复制到新文件
                                compressImg(file2);
                                gridData.add(file2.getAbsolutePath());
                                files.add(new File(file2.getAbsolutePath()));
                            }catch (Exception e){
                                ToastUtil.showText("你上传的图片已损坏，请删除重新上传");
                                selectList.remove(i--);
                            }
                        }
                        imageGridAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    private void compressImg(File file) {
        // The decode bounds are 75% of the screen, truncated to int: a 1080x1920 screen gives 810
        // and 1440.
        int screenWidth = (int) (getScreenWidth(getActivity()) * 0.75f);
        int screenHeight = (int) (getScreenHeight(getActivity()) * 0.75f);
        BitmapUtil.decodeBitmapFromFile(file, screenWidth, screenHeight);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // The back key shows the same confirmation as the back button, anchored to back_tv.
        // Returning true consumes the event, so the default handling does not finish the activity.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            leaveWindow = new AnswerSheetCheckBeforeLeaveWindow(this, new EventHandlingInterface() {
                @Override
                public void onHandle(Object o, boolean isLeave) {
                    if (isLeave) {
                        finish();
                    } else {
                        leaveWindow.canclePopUpWindow();
                    }
                }
            });
            leaveWindow.showPopupWindow(back_tv);
            return true;
        }

        // Other keys return false without calling super, so this method does not pass them on to
        // the default handling.
        return false;
    }
}
