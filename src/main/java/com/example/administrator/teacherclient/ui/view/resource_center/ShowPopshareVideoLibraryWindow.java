/*
 * Shows a popup for sharing a courseware item to selected classes or school grades, then sends the
 * share request. The caller builds it with display text and type values, fills the class and grade
 * lists and the courseware id through the setters, then calls a show method; that method inflates
 * the layout, binds the views and attaches adapters to the two field lists. Header taps toggle
 * which section's list is expanded and clear selections on the other side, and onChanged lets the
 * adapters do the same. Confirming makes at most one of four service calls, whose callback reports
 * the result by toast and through the event interface.
 */
package com.example.administrator.teacherclient.ui.view.resource_center;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.resource.ClassAdapter;
import com.example.administrator.teacherclient.adapter.resource.OnAdapterCheckedChanged;
import com.example.administrator.teacherclient.adapter.resource.SchoolAdapter;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.resource.ClassesBean;
import com.example.administrator.teacherclient.bean.resource.GradeBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.model.Homework.UploadFileBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCoursesService;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类   名：ShowPopshareVideoLibraryWindow
 * 功   能：分享到视频库的弹出框，逻辑处理
 */

public class ShowPopshareVideoLibraryWindow extends ShowPopUpWindow implements OnAdapterCheckedChanged {
    /**
     * Activity used to inflate the layout, read the "teacherInfo" preferences and own the loading
     * dialogs.
     */
    Activity context;
    @BindView(R.id.video_resource_share_libray_back)
    TextView videoResourceShareLibrayBack;
    @BindView(R.id.video_resource_share_libray_ok)
    TextView videoResourceShareLibrayOk;
    @BindView(R.id.video_resource_konwledge_point)
    TextView videoResourceKonwledgePoint;
    @BindView(R.id.video_resource_konwledge_point_edit)
    TextView videoResourceKonwledgePointEdit;
    @BindView(R.id.subjectName_TextView)
    TextView subjectNameTextView;
    @BindView(R.id.class_LinearLayout)
    LinearLayout classLinearLayout;
    @BindView(R.id.showClass_ImageView)
    ImageView showClassImageView;
    @BindView(R.id.class_ListView)
    ListView classListView;
    @BindView(R.id.school_ImageView)
    ImageView schoolImageView;
    @BindView(R.id.showSchool_ImageView)
    ImageView showSchoolImageView;
    @BindView(R.id.school_ListView)
    ListView schoolListView;
    @BindView(R.id.school_LinearLayout)
    LinearLayout schoolLinearLayout;
    @BindView(R.id.resourceCentre_ListView)
    ListView resourceCentreListView;
    @BindView(R.id.showResourceCentre_ImageView)
    ImageView showResourceCentreImageView;
    @BindView(R.id.resourceCentre_LinearLayout)
    LinearLayout resourceCentreLinearLayout;
    /**
     * Rebuilt together with the popup by initView on every show call; cancelPopWindow and the back
     * button act on whichever popup was built last.
     */
    private View view;
    PopBottomView shareVideoLibraryPopupWindow;
    /**
     * Expansion flags for the class, school and resource centre sections, plus the select-all
     * grade checkbox state below; initView does not reset them, so they keep their values across
     * repeated show calls.
     */
    private boolean classChecked = false;
    private boolean schoolChecked = false;
    private boolean resourceCentreChecked = false;
    private boolean allSchoolChecked = false;
    /**
     * Text shown in the knowledge point field; initView turns null or the literal "null" into an
     * empty string before showing it.
     */
    private String string;
    private String subjectName;
    /**
     * Sent as the courseware id in every share call, so setCoursewareid must be called before the
     * user confirms.
     */
    private String coursewareid;
    /**
     * Section visibility switch: 2 hides the class section, while 3 or 7 hides the school section;
     * any other value shows both.
     */
    private int tabType;
    /**
     * Converted to a string and sent with the push notification after a successful class share.
     */
    private int resourceType;
    /**
     * The value "171" selects the class-space and school-space services and makes the school
     * header expandable; it is also passed to every service call.
     */
    private String resourceTypeId;
    private String resourceTypeName;
    private LoadingDialog loadingDialog;
    private ClassAdapter classAdapter;
    private SchoolAdapter schoolAdapter;
    /**
     * These lists are never reassigned; the setters clear and refill them in place, so the
     * selection loops in the click handlers work on the same objects that initView hands to the
     * adapters.
     */
    private List<ClassesBean> mClassList = new ArrayList();
    private List<GradeBean> mGradeList = new ArrayList();
    private EventHandlingInterface eventHandlingInterface;

    /**
     * Only stores the arguments; no view exists until showPopWindow or showPopWindowBottom runs
     * initView.
     */
    public ShowPopshareVideoLibraryWindow(Activity context, String string, String subjectName, int tabType, int resourceType, String resourceTypeId,String resourceTypeName, EventHandlingInterface eventHandlingInterface) {
        super.setContext(context);
        this.context = context;
        this.string = string;
        this.subjectName = subjectName;
        this.tabType = tabType;
        this.resourceType = resourceType;
        this.resourceTypeId = resourceTypeId;
        this.resourceTypeName = resourceTypeName;
        this.eventHandlingInterface = eventHandlingInterface;
    }

    /**
     * Copies every class except those named "全部", so that entry from the caller's list never
     * becomes a share target. Example: [全部, A, B] becomes [A, B]; null or empty input leaves the
     * list empty. Call it before a show method, because initView passes this list to the class
     * adapter.
     */
    public void setmClassList(List<ClassesBean> mClassList) {
        this.mClassList.clear();
        if (mClassList != null && mClassList.size() > 0) {
            for (int i = 0; i < mClassList.size(); i++) {
                if (!"全部".equals(mClassList.get(i).getClassName())) {
                    this.mClassList.add(mClassList.get(i));
                }
            }
        }
    }

    /**
     * Same filtering as setmClassList but for grades, matching on the grade name; call it before
     * showing so the school adapter receives the filled list.
     */
    public void setmGradeList(List<GradeBean> mGradeList) {
        this.mGradeList.clear();
        if (mGradeList != null && mGradeList.size() > 0) {
            for (int i = 0; i < mGradeList.size(); i++) {
                if (!"全部".equals(mGradeList.get(i).getGradeName())) {
                    this.mGradeList.add(mGradeList.get(i));
                }
            }
        }
    }

    public void setCoursewareid(String coursewareid) {
        this.coursewareid = coursewareid;
    }

    private void initView() {

        view = LayoutInflater.from(context).inflate(R.layout.video_resource_share_library_pop, null);
        shareVideoLibraryPopupWindow = new PopBottomView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shareVideoLibraryPopupWindow.setTouchable(true);
        shareVideoLibraryPopupWindow.setFocusable(true);
        shareVideoLibraryPopupWindow.setAnimationStyle(R.style.AnimationDownToUpScale);
        // Binds the annotated fields and the @OnClick handler to the view just inflated; a second
        // show rebinds them to the newer view.
        ButterKnife.bind(this, view);
        // Both null and the literal text "null" are shown as an empty field instead of the word
        // "null".
        if (string == null || "null".equals(string)) {
            string = "";
        }
        videoResourceKonwledgePointEdit.setText(string);
        if (subjectName == null || "null".equals(subjectName)) {
            subjectName = "";
        }
        subjectNameTextView.setText(subjectName);

        // Only one section is hidden per tabType value: type 2 offers only school sharing, and
        // types 3 and 7 offer only class sharing.
        if(tabType == 2){
            classLinearLayout.setVisibility(View.GONE);
        }else if(tabType == 3 || tabType == 7){
            schoolLinearLayout.setVisibility(View.GONE);
        }

        // For resource type "171" the select-all checkbox is hidden and the expand arrow shown,
        // which matches the school header click that only expands the list for "171"; for other
        // types the school section works only through the select-all checkbox.
        if("171".equals(resourceTypeId)){
            schoolImageView.setVisibility(View.GONE);
            showSchoolImageView.setVisibility(View.VISIBLE);
        }else{
            schoolImageView.setVisibility(View.VISIBLE);
            showSchoolImageView.setVisibility(View.GONE);
        }

        //初始化班级列表
        classAdapter = new ClassAdapter(getContext());
        // Both adapters register this window as their checked listener, so checking an item in
        // either list calls back into onChanged.
        classAdapter.setDatas(mClassList);
        classAdapter.setOnCheckedChanged(this);
        classListView.setAdapter(classAdapter);

        //初始化学校列表
        schoolAdapter = new SchoolAdapter(getContext());
        schoolAdapter.setDatas(mGradeList);
        schoolAdapter.setOnCheckedChanged(this);
        schoolListView.setAdapter(schoolAdapter);
    }

    @OnClick({R.id.video_resource_share_libray_back, R.id.video_resource_share_libray_ok, R.id.class_LinearLayout, R.id.school_LinearLayout, R.id.school_ImageView,R.id.resourceCentre_LinearLayout})
    public void onViewClicked(View view) {
        // New lists on every click; they are filled only in the confirm branch.
        List<String> classIdList = new ArrayList();
        List<String> gradeList = new ArrayList();
        switch (view.getId()) {
            case R.id.video_resource_share_libray_back:
                shareVideoLibraryPopupWindow.dismiss();
                break;
            case R.id.video_resource_share_libray_ok:
                StringBuffer checkList = new StringBuffer();
                // The user id and school id come from the "teacherInfo" preferences; missing keys
                // give empty strings, which are still sent.
                SharedPreferences sp = context.getSharedPreferences("teacherInfo", Context.MODE_PRIVATE);
                String createUser = sp.getString("uid", "");
                String schoolId = sp.getString("schoolId", "");

                // Only items whose checked value is exactly 1 are collected; any other value
                // counts as unchecked.
                if(mClassList != null){
                    for(int i=0;i<mClassList.size();i++){
                        if(mClassList.get(i).getChecked() == 1){
                            classIdList.add(mClassList.get(i).getId());
                        }
                    }
                }

                if (mGradeList != null) {
                    for(int i=0;i<mGradeList.size();i++){
                        if(mGradeList.get(i).getChecked() == 1){
                            gradeList.add(mGradeList.get(i).getId());
                        }
                    }
                }

                // Class selection takes priority: if any class is checked, grades are ignored even
                // if some are also checked. Example: two classes and all grades checked sends one
                // class share with two ids. When nothing is checked, no request is made.
                if(classIdList.size() > 0){
                    if("171".equals(resourceTypeId)){
                        // The same user id is passed as both the creating and the updating user.
                        insertClassSpaceMicroCourseService(coursewareid + "", schoolId, createUser, createUser, classIdList);
                    }else{
                        shareToClass(coursewareid + "", schoolId, createUser, createUser, classIdList);
                    }
                }else if(gradeList.size() > 0){
                    if("171".equals(resourceTypeId)){
                        insertSchoolSpaceMicroCourseService(coursewareid + "", schoolId, createUser, createUser, gradeList);
                    }else{
                        shareToSchool(coursewareid + "", schoolId, createUser, createUser, gradeList);
                    }
                }else if(resourceCentreChecked){
                }
                // The popup closes straight away, whether or not a request was sent; the outcome
                // arrives later as a toast from the request callback.
                shareVideoLibraryPopupWindow.dismiss();
                break;
            case R.id.class_LinearLayout:
                // Tapping an expanded class header collapses every section; tapping a collapsed
                // one expands only the class list and collapses the other two.
                if (classChecked) {
                    classChecked = false;
                    showClassImageView.setImageResource(R.drawable.share_down);
                    showSchoolImageView.setImageResource(R.drawable.share_down);
                    showResourceCentreImageView.setImageResource(R.drawable.share_down);
                    classListView.setVisibility(View.GONE);
                    schoolListView.setVisibility(View.GONE);
                    resourceCentreListView.setVisibility(View.GONE);
                } else {
                    classChecked = true;
                    showClassImageView.setImageResource(R.drawable.share_up);
                    showSchoolImageView.setImageResource(R.drawable.share_down);
                    showResourceCentreImageView.setImageResource(R.drawable.share_down);
                    classListView.setVisibility(View.VISIBLE);
                    schoolListView.setVisibility(View.GONE);
                    resourceCentreListView.setVisibility(View.GONE);

                    // Expanding the class section clears every grade check and the select-all box,
                    // so confirming afterwards shares only to classes.
                    if(schoolImageView != null){
                        allSchoolChecked = false;
                        schoolImageView.setImageResource(R.drawable.cb_unselected);
                        for(int i=0;i<mGradeList.size();i++){
                            mGradeList.get(i).setChecked(0);
                        }
                    }

                }
                break;
            case R.id.school_LinearLayout:
                // The school header toggles its list only for resource type "171"; for any other
                // type the tap does nothing.
                if("171".equals(resourceTypeId)){
                    if (schoolChecked) {
                        schoolChecked = false;
                        showSchoolImageView.setImageResource(R.drawable.share_down);
                        showClassImageView.setImageResource(R.drawable.share_down);
                        showResourceCentreImageView.setImageResource(R.drawable.share_down);
                        schoolListView.setVisibility(View.GONE);
                        classListView.setVisibility(View.GONE);
                        resourceCentreListView.setVisibility(View.GONE);
                    } else {
                        schoolChecked = true;
                        showSchoolImageView.setImageResource(R.drawable.share_up);
                        showClassImageView.setImageResource(R.drawable.share_down);
                        showResourceCentreImageView.setImageResource(R.drawable.share_down);
                        schoolListView.setVisibility(View.VISIBLE);
                        classListView.setVisibility(View.GONE);
                        resourceCentreListView.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.resourceCentre_LinearLayout:
                // Works like the class header toggle; expanding clears all grade checks and the
                // select-all box but leaves class checks untouched.
                if (resourceCentreChecked) {
                    resourceCentreChecked = false;
                    showResourceCentreImageView.setImageResource(R.drawable.share_down);
                    showSchoolImageView.setImageResource(R.drawable.share_down);
                    showClassImageView.setImageResource(R.drawable.share_down);
                    resourceCentreListView.setVisibility(View.GONE);
                    schoolListView.setVisibility(View.GONE);
                    classListView.setVisibility(View.GONE);
                } else {
                    resourceCentreChecked = true;
                    showResourceCentreImageView.setImageResource(R.drawable.share_up);
                    showSchoolImageView.setImageResource(R.drawable.share_down);
                    showClassImageView.setImageResource(R.drawable.share_down);
                    resourceCentreListView.setVisibility(View.VISIBLE);
                    schoolListView.setVisibility(View.GONE);
                    classListView.setVisibility(View.GONE);

                    if(schoolImageView != null){
                        allSchoolChecked = false;
                        schoolImageView.setImageResource(R.drawable.cb_unselected);
                        for(int i=0;i<mGradeList.size();i++){
                            mGradeList.get(i).setChecked(0);
                        }
                    }

                }
                break;
            case R.id.school_ImageView:
                // Unchecking clears every grade. Checking marks every grade and clears any checked
                // classes, redrawing the class list only when a class actually changed. Example:
                // grades G1 and G2 plus class A checked results in G1 = 1, G2 = 1, A = 0, and a
                // class list refresh.
                if (allSchoolChecked) {
                    allSchoolChecked = false;
                    schoolImageView.setImageResource(R.drawable.cb_unselected);
                    if (mGradeList != null) {
                        for(int i=0;i<mGradeList.size();i++){
                            mGradeList.get(i).setChecked(0);
                        }
                    }
                } else {
                    allSchoolChecked = true;
                    schoolImageView.setImageResource(R.drawable.cb_selected);
                    if (mGradeList != null) {
                        for(int i=0;i<mGradeList.size();i++){
                            mGradeList.get(i).setChecked(1);
                        }
                    }

                    boolean isMatch = false;
                    for(ClassesBean bean : mClassList){
                        if(bean.getChecked() == 1){
                            bean.setChecked(0);
                            isMatch = true;
                        }
                    }


                    if(isMatch){
                        classAdapter.notifyDataSetChanged();
                    }

                }
                break;
            default:
                break;
        }

    }

    /**
     * 分享到班级
     * @param coursewareId
     * @param schoolId
     * @param createUser
     * @param updateUser
     * @param classIdList
     */
    private void shareToClass(String coursewareId, String schoolId, String createUser,String updateUser, List<String> classIdList) {
        // Each share call creates a new loading dialog and stores it in the shared field, which
        // the callback later closes.
        loadingDialog = new LoadingDialog(context, "正在分享", false);
        loadingDialog.show();
        PersonalCoursesService.shareToClass(context,resourceTypeId,coursewareId, schoolId, createUser,updateUser, classIdList, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    // Reads data.meta.success as text and treats only the exact value "true" as
                    // success; a missing key throws JSONException, which closes the dialog without
                    // any toast.
                    String success= ((JSONObject)model.getData()).getJSONObject("meta").getString("success");
                    if("true".equals(success)){
                        // Points are added only after a successful share.
                        PersonalCommonService.addIntergral(MyApplication.getContext(),Constants.ADD_INTEGRAL_SHARE_MICRO);

                        // Sends a push to the same class ids that were shared to; every push
                        // callback is empty, so the push outcome never changes the result shown.
                        ClassTestService.miPushSendInfo(null,null, classIdList, null, null,  null,
                                String.valueOf(resourceType),coursewareId,resourceTypeName,new ClassTestService.ClassTestCallBack<UploadFileBean>() {
                                    @Override
                            public void onSuccess(UploadFileBean result) {}
                            @Override
                            public void onError(String error) {}
                            @Override
                            public void onCancelled(String cancell) {}
                            @Override
                            public void onFinished() {}
                        });

                        loadingDialog.cancelDialog();
                        ToastUtil.showText("分享到班级成功");
                        // The host is notified only on success, with an empty string and false;
                        // the failure and exception paths skip this call.
                        eventHandlingInterface.onHandle("",false);
                    }else{
                        loadingDialog.cancelDialog();
                        ToastUtil.showText("分享到班级失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.cancelDialog();
                }
            }

        });
    }

    /**
     *  分享到班级空间
     * @param coursewareId
     * @param schoolId
     * @param createUser
     * @param updateUser
     * @param classIdList
     */
    private void insertClassSpaceMicroCourseService(String coursewareId, String schoolId, String createUser,
                                      String updateUser, List<String> classIdList) {
        loadingDialog = new LoadingDialog(context, "正在分享", false);
        loadingDialog.show();
        PersonalCoursesService.insertClassSpaceMicroCourseService(context,resourceTypeId,coursewareId, schoolId, createUser, updateUser, classIdList, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    String success= ((JSONObject)model.getData()).getJSONObject("meta").getString("success");
                    if("true".equals(success)){
                        PersonalCommonService.addIntergral(MyApplication.getContext(),Constants.ADD_INTEGRAL_SHARE_MICRO);

                        ClassTestService.miPushSendInfo(null,null, classIdList, null, null,  null,
                                String.valueOf(resourceType),coursewareId,resourceTypeName,new ClassTestService.ClassTestCallBack<UploadFileBean>() {
                                    @Override
                                    public void onSuccess(UploadFileBean result) {}
                                    @Override
                                    public void onError(String error) {}
                                    @Override
                                    public void onCancelled(String cancell) {}
                                    @Override
                                    public void onFinished() {}
                                });

                        loadingDialog.cancelDialog();
                        ToastUtil.showText("分享到班级成功");
                        eventHandlingInterface.onHandle("",false);
                    }else{
                        loadingDialog.cancelDialog();
                        ToastUtil.showText("分享到班级失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.cancelDialog();
                }
            }

        });
    }

    /**
     * 分享到学校
     * @param coursewareId
     * @param schoolId
     * @param createUser
     * @param updateUser
     * @param gradeList
     */
    private void shareToSchool(String coursewareId, String schoolId, String createUser,String updateUser, List<String> gradeList) {
        loadingDialog = new LoadingDialog(context, "正在分享", false);
        loadingDialog.show();
        PersonalCoursesService.shareToSchool(context,resourceTypeId,coursewareId, schoolId, createUser, updateUser, gradeList, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    String success= ((JSONObject)model.getData()).getJSONObject("meta").getString("success");
                    if("true".equals(success)){
                        PersonalCommonService.addIntergral(MyApplication.getContext(),Constants.ADD_INTEGRAL_SHARE_MICRO);
                        loadingDialog.cancelDialog();
                        ToastUtil.showText("分享到学校成功");
                        eventHandlingInterface.onHandle("",false);
                    }else{
                        loadingDialog.cancelDialog();
                        ToastUtil.showText("分享到学校失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.cancelDialog();
                }
            }
        });
    }

    /**
     *  分享到学校空间
     * @param coursewareId
     * @param schoolId
     * @param createUser
     * @param updateUser
     * @param gradeList
     */
    private void insertSchoolSpaceMicroCourseService(String coursewareId, String schoolId, String createUser,
                                       String updateUser, List<String> gradeList) {
        loadingDialog = new LoadingDialog(context, "正在分享", false);
        loadingDialog.show();
        PersonalCoursesService.insertSchoolSpaceMicroCourseService(context,resourceTypeId,coursewareId, schoolId, createUser, updateUser, gradeList, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    String success= ((JSONObject)model.getData()).getJSONObject("meta").getString("success");
                    if("true".equals(success)){
                        PersonalCommonService.addIntergral(MyApplication.getContext(),Constants.ADD_INTEGRAL_SHARE_MICRO);
                        loadingDialog.cancelDialog();
                        ToastUtil.showText("分享到学校成功");
                        eventHandlingInterface.onHandle("",false);
                    }else{
                        loadingDialog.cancelDialog();
                        ToastUtil.showText("分享到学校失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.cancelDialog();
                }
            }
        });
    }


    //居中展示弹出框
    public void showPopWindow() {
        // initView runs on every call, so each show builds a new popup and new adapters over the
        // same field lists and flags.
        initView();
        shareVideoLibraryPopupWindow.showFromCenter();
    }

    // 在底部显示
    public void showPopWindowBottom() {
        // Same as showPopWindow, except the popup is shown with showFromBottom.
        initView();
        shareVideoLibraryPopupWindow.showFromBottom();
    }

    //取消弹出框
    public void cancelPopWindow() {
        // Call only after a show method; before that the popup field is still null.
        shareVideoLibraryPopupWindow.dismiss();
    }

    @Override
    public void onChanged(int type) {
        switch (type){
            case 2:
                //schoolAdapter通知修改
                for(GradeBean bean : mGradeList){
                    if(bean.getChecked() == 1){
                        bean.setChecked(0);
                    }
                }

                // The checkbox image is reset only when select-all was on, so a partial grade
                // selection leaves the image unchanged.
                if(allSchoolChecked) {
                    allSchoolChecked = false;
                    schoolImageView.setImageResource(R.drawable.cb_unselected);
                }

                schoolAdapter.notifyDataSetChanged();
                break;
            case 3:
                //classAdapter通知修改
                for(ClassesBean bean : mClassList) {
                    if (bean.getChecked() == 1) {
                        bean.setChecked(0);
                    }
                }

                classAdapter.notifyDataSetChanged();
                break;
        }
    }
}
