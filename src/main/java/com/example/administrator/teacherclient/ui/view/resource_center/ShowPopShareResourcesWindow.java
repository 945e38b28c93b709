/*
 * A pop-up panel that shares one courseware item to chosen classes or to the school, and toggles
 * whether that item is collected. Each constructor stores the sharing parameters and reads the
 * user id and school id from the "teacherInfo" preferences. It then calls initView, which inflates
 * the layout into a PopBottomView, binds views with ButterKnife and shows or hides sections by
 * tabType. ClassAdapter edits the checked flags on the shared ClassesBean list, and onViewClicked
 * reads the checked ids and picks a service call. Every service reply closes the loading dialog,
 * shows a toast and notifies the optional CallBack.
 */
package com.example.administrator.teacherclient.ui.view.resource_center;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.resource.ClassesBean;
import com.example.administrator.teacherclient.bean.resource.GradeBean;
import com.example.administrator.teacherclient.bean.resource.ResourceBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.model.Homework.UploadFileBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCoursesService;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls setContext on the ShowPopUpWindow base, but shows its content through its own
 * PopBottomView field.
 */
public class ShowPopShareResourcesWindow extends ShowPopUpWindow {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.all_check_cb)
    CheckBox all_check_cb;
    @BindView(R.id.ly_btn_collection)
    View ly_btn_collection;
    @BindView(R.id.ly_btn_download)
    View ly_btn_download;
    @BindView(R.id.img_collection)
    ImageView img_collection;
    @BindView(R.id.ly_btn_share_to_class)
    View ly_btn_share_to_class;
    /**
     * Item whose collected flag is shown and toggled. Only the first constructor sets it, so it
     * stays null when the video-share constructor is used.
     */
    private ResourceBean resourceBean;
    /**
     * When the caller passes a list, it replaces this empty default, so checking classes here
     * changes the caller's ClassesBean objects.
     */
    private List<ClassesBean> mClassList = new ArrayList<>();
    /**
     * Every grade id in this list is sent when sharing to the school; the panel offers no grade
     * selection.
     */
    private List<GradeBean> mGradeList = new ArrayList<>();
    @BindView(R.id.ly_btn_share_to_school)
    View ly_btn_share_to_school;

    /**
     * The popup that is actually displayed; its content view comes from initView, and every show
     * and dismiss call goes through it.
     */
    private PopBottomView shareVideoLibraryPopupWindow;
    private View view;
    @BindView(R.id.ly_class)
    View ly_class;
    private CallBack callBack;
    /**
     * Stays null unless initView reaches initClassAdapter, which depends on tabType; the click
     * handlers check for this before use.
     */
    private ClassAdapter classAdapter;
    private String coursewareId;
    private Context context;
    private LoadingDialog loadingDialog;
    /**
     * Read only for tabType 1 in the non-video branch, where true hides the collection button.
     */
    private boolean isShare;
    /**
     * Passed as both the creating and the updating user in every share request.
     */
    private String createUser;
    private String schoolId;
    private int tabType;
    private String subjectName;
    private String resourceTypeName;
    private int resourceType;
    private String knowledgePoint;
    /**
     * Passed to every share request, and also chooses the endpoint: "171" routes to the
     * micro-course insert methods.
     */
    private String resourceTypeId;

    /**
     * Constructor for sharing a resource item with collection support. A null class or grade list
     * keeps the empty default, so the adapter and the grade loop never get null.
     */
    public ShowPopShareResourcesWindow(Activity context, ResourceBean resourceBean, boolean isShare, String coursewareId, String knowledgePoint,
                                       String subjectName, int tabType, int resourceType, String resourceTypeId, String resourceTypeName,
                                       List<ClassesBean> classList, List<GradeBean> gradeList) {
        super.setContext(context);
        this.resourceBean = resourceBean;
        this.isShare = isShare;
        this.coursewareId = coursewareId;
        this.context = context;
        this.knowledgePoint = knowledgePoint;
        this.subjectName = subjectName;
        this.tabType = tabType;
        this.resourceTypeName = resourceTypeName;
        this.resourceType = resourceType;
        this.resourceTypeId = resourceTypeId;
        if (classList != null) this.mClassList = classList;
        if (gradeList != null) this.mGradeList = gradeList;

        // The identity is read before initView so that createUser and schoolId are set for any
        // later share call.
        SharedPreferences sp = this.context.getSharedPreferences("teacherInfo", Context.MODE_PRIVATE);
        createUser = sp.getString("uid", "");
        schoolId = sp.getString("schoolId", "");
        initView(false);
    }

    /**
     * Constructor without a ResourceBean. isShare keeps its default false, and isVideoShare
     * selects the video branch of initView.
     */
    public ShowPopShareResourcesWindow(Activity context, String coursewareId,
                                       int tabType, int resourceType, String resourceTypeId,
                                       String resourceTypeName, List<ClassesBean> classList,
                                       List<GradeBean> gradeList, boolean isVideoShare) {
        super.setContext(context);
        this.coursewareId = coursewareId;
        this.context = context;
        this.tabType = tabType;
        this.resourceTypeName = resourceTypeName;
        this.resourceType = resourceType;
        this.resourceTypeId = resourceTypeId;
        if (classList != null) this.mClassList = classList;
        if (gradeList != null) this.mGradeList = gradeList;

        SharedPreferences sp = this.context.getSharedPreferences("teacherInfo", Context.MODE_PRIVATE);
        createUser = sp.getString("uid", "");
        schoolId = sp.getString("schoolId", "");
        initView(isVideoShare);
    }

    /**
     * tabType 1 shows the class list, 2 hides the class section, 3, 7 and 8 hide school sharing,
     * and 0 (non-video only) hides collection. Any other value keeps the layout defaults and
     * creates no class adapter.
     */
    private void initView(boolean isVideoShare) {
        // Inflated with no parent because the view becomes the popup's root content, and the
        // WRAP_CONTENT sizes then fit the popup to it.
        view = LayoutInflater.from(context).inflate(R.layout.pop_share_resources, null);
        shareVideoLibraryPopupWindow = new PopBottomView(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        shareVideoLibraryPopupWindow.setTouchable(true);
        shareVideoLibraryPopupWindow.setFocusable(true);

        shareVideoLibraryPopupWindow.setAnimationStyle(R.style.AnimationDownToUpScale);

        // The @BindView fields stay null and the @OnClick handler stays unattached until this
        // call, so every view access below must come after it.
        ButterKnife.bind(this, view);

        // Download is hidden in every mode.
        ly_btn_download.setVisibility(View.GONE);
        if (isVideoShare) {
            // In the video branch, collection is hidden up front whatever the tabType, and neither
            // isShare nor resourceBean is used.
            ly_btn_collection.setVisibility(View.GONE);
            if (tabType == 1) {
                initClassAdapter();
            } else if (tabType == 2) {
                ly_class.setVisibility(View.GONE);
            } else if (tabType == 3 || tabType == 7 || tabType == 8) {
                ly_btn_share_to_school.setVisibility(View.GONE);
                initClassAdapter();
            }
        } else {
            switch (tabType) {
                case 1:
                    if (isShare) {
                        ly_btn_collection.setVisibility(View.GONE);
                    } else {
                        ly_btn_collection.setVisibility(View.VISIBLE);
                    }
                    initClassAdapter();
                    break;
                case 2:
                    ly_class.setVisibility(View.GONE);
                    break;
                case 3:
                case 7:
                case 8:
                    ly_btn_share_to_school.setVisibility(View.GONE);
                    initClassAdapter();
                    break;
                case 0:
                    ly_btn_collection.setVisibility(View.GONE);
                    initClassAdapter();
                    break;
            }
            // Sets the image from the item's current collected state, so the toggle in
            // onViewClicked starts from the matching picture.
            if (resourceBean != null) {
                if (resourceBean.getResourceChildBean().isCollect()) {
                    img_collection.setImageResource(R.drawable.already_collected);
                } else {
                    img_collection.setImageResource(R.drawable.collection);
                }
            }
        }
    }

    /**
     * Sets select-all from the data: it is checked only when no class is unchecked. For example,
     * flags [true,true] give checked and [true,false] give unchecked. An empty list also gives
     * checked, because the loop never clears the flag.
     */
    private void initClassAdapter() {
        //全选
        boolean isAllCheck = true;
        for (ClassesBean bean : mClassList) {
            if (!bean.isChecked()) {
                isAllCheck = false;
                break;
            }
        }
        all_check_cb.setChecked(isAllCheck);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapter keeps the same list object, so its checkbox changes write straight into
        // mClassList.
        classAdapter = new ClassAdapter(mClassList);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(classAdapter);
    }

    @OnClick({R.id.all_check_cb, R.id.ly_btn_collection, R.id.ly_btn_share_to_class, R.id.ly_btn_share_to_school,
            R.id.ly_btn_download})
    public void onViewClicked(View view) {
        // One handler serves all bound buttons and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.all_check_cb://全选
                // The box has already toggled itself when the click arrives, so its new state is
                // pushed to every class. classAdapter is null for layouts that have no class list.
                if (classAdapter != null) {
                    classAdapter.curAllClass(all_check_cb.isChecked());
                }
                break;
            case R.id.ly_btn_collection://收藏
                // Without a registered CallBack the toggle is skipped entirely, so both the image
                // and the flag stay as they were.
                if (callBack == null) {
                    return;
                }
                // Flips the collected flag and the image locally first, then reports the new state
                // with the child item's id so the caller can persist it.
                if (resourceBean.getResourceChildBean().isCollect()) {
                    img_collection.setImageResource(R.drawable.collection);
                    resourceBean.getResourceChildBean().setCollect(false);
                    callBack.collection(resourceBean.getResourceChildBean().getId(), false, resourceBean);
                } else {
                    img_collection.setImageResource(R.drawable.already_collected);
                    resourceBean.getResourceChildBean().setCollect(true);
                    callBack.collection(resourceBean.getResourceChildBean().getId(), true, resourceBean);
                }
                break;
            case R.id.ly_btn_download://下载
                break;
            case R.id.ly_btn_share_to_class://分享到班级
                // Sharing needs at least one checked class; getCurClass rebuilds the id list from
                // the check flags on each call.
                if (classAdapter == null || classAdapter.getCurClass().size() == 0) {
                    ToastUtil.showText("请选择班级！");
                    return;
                }
                if ("171".equals(resourceTypeId)) {//微课
                    // String concatenation hands coursewareId on as a String; a null id becomes
                    // the text "null".
                    insertClassSpaceMicroCourseService("" + coursewareId, schoolId, createUser, createUser, classAdapter.getCurClass());
                } else {
                    shareToClass("" + coursewareId, schoolId, createUser, createUser, classAdapter.getCurClass());
                }
                break;
            case R.id.ly_btn_share_to_school://分享到学校
                // School sharing sends every grade id with no selection check, so an empty
                // mGradeList sends an empty list.
                List<String> gradeList = new ArrayList<>();
                for (GradeBean bean : mGradeList) {
                    gradeList.add(bean.getId());
                }
                if ("171".equals(resourceTypeId)) {//微课
                    insertSchoolSpaceMicroCourseService("" + coursewareId, schoolId, createUser, createUser, gradeList);
                } else {
                    shareToSchool("" + coursewareId, schoolId, createUser, createUser, gradeList);
                }
                break;
        }
    }

    /**
     * 分享到班级空间
     */
    private void shareToClass(String coursewareId, String schoolId, String createUser, String updateUser, final List<String> classIdList) {
        // The dialog is stored in the field so that the reply callback below can close it in every
        // branch.
        loadingDialog = new LoadingDialog(context, "正在分享", false);
        loadingDialog.show();
        PersonalCoursesService.shareToClass(context, resourceTypeId, coursewareId, schoolId, createUser, updateUser, classIdList, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    // Reads data.meta.success as a string and compares it with "true". For
                    // example, {"meta":{"success":"true"}} takes the success path. A missing key
                    // throws JSONException, which closes the dialog with no toast.
                    String successValue = ((JSONObject) model.getData()).getJSONObject("meta").getString("success");
                    if ("true".equals(successValue)) {//成功
                        // On success, awards points and starts a push to the same class ids with
                        // the resource type and courseware id. The push callbacks are empty, so
                        // the push result never affects the toast.
                        PersonalCommonService.addIntergral(MyApplication.getContext(), Constants.ADD_INTEGRAL_SHARE_MICRO);
                        ClassTestService.miPushSendInfo(null, null, classIdList, null,
                                null, null, String.valueOf(resourceType), coursewareId, resourceTypeName,
                                new ClassTestService.ClassTestCallBack<UploadFileBean>() {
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
                        // The dialog closes as soon as the push has started, because the push
                        // reply is not awaited.
                        loadingDialog.cancelDialog();
                        ToastUtil.showText("分享到班级成功");
                    } else {
                        loadingDialog.cancelDialog();
                        ToastUtil.showText("分享到班级失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.cancelDialog();
                }
                // Runs after every outcome, JSON errors included, so the caller is notified
                // whether or not the share succeeded.
                callBack();
            }
        });
    }

    /**
     * 插入班级空间微课
     */
    private void insertClassSpaceMicroCourseService(String coursewareId, String schoolId, String createUser, String updateUser, final List<String> classIdList) {
        loadingDialog = new LoadingDialog(context, "正在分享", false);
        loadingDialog.show();
        // Handles the reply exactly as shareToClass does and differs only in the service method
        // called for the micro-course type. Change the two callbacks together.
        PersonalCoursesService.insertClassSpaceMicroCourseService(context, resourceTypeId, coursewareId, schoolId, createUser, updateUser, classIdList, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    String successValue = ((JSONObject) model.getData()).getJSONObject("meta").getString("success");
                    if ("true".equals(successValue)) {//成功
                        PersonalCommonService.addIntergral(MyApplication.getContext(), Constants.ADD_INTEGRAL_SHARE_MICRO);
                        ClassTestService.miPushSendInfo(null, null, classIdList, null,
                                null, null, String.valueOf(resourceType), coursewareId, resourceTypeName,
                                new ClassTestService.ClassTestCallBack<UploadFileBean>() {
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
                        loadingDialog.cancelDialog();
                        ToastUtil.showText("分享到班级成功");
                    } else {
                        loadingDialog.cancelDialog();
                        ToastUtil.showText("分享到班级失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.cancelDialog();
                }
                callBack();
            }
        });
    }

    /**
     * 分享到校园空间
     */
    private void shareToSchool(String coursewareId, String schoolId, String createUser, String updateUser, final List<String> gradeList) {
        loadingDialog = new LoadingDialog(context, "正在分享", false);
        loadingDialog.show();
        // Same reply handling as the class share, but it sends grade ids and starts no push after
        // success.
        PersonalCoursesService.shareToSchool(context, resourceTypeId, coursewareId, schoolId, createUser, updateUser, gradeList, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    String successValue = ((JSONObject) model.getData()).getJSONObject("meta").getString("success");
                    if ("true".equals(successValue)) {//成功
                        PersonalCommonService.addIntergral(MyApplication.getContext(), Constants.ADD_INTEGRAL_SHARE_MICRO);
                        loadingDialog.cancelDialog();
                        ToastUtil.showText("分享到学校成功");
                    } else {
                        loadingDialog.cancelDialog();
                        ToastUtil.showText("分享到学校失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.cancelDialog();
                }
                callBack();
            }
        });
    }

    /**
     * Forwards to the listener only when one has been set with setOnCallBack.
     */
    private void callBack() {
        if (callBack != null) {
            callBack.callBack();
        }
    }

    /**
     * 插入校园空间微课
     */
    private void insertSchoolSpaceMicroCourseService(String coursewareId, String schoolId, String createUser, String updateUser, final List<String> gradeList) {
        loadingDialog = new LoadingDialog(context, "正在分享", false);
        loadingDialog.show();
        // Micro-course counterpart of shareToSchool, with identical reply handling.
        PersonalCoursesService.insertSchoolSpaceMicroCourseService(context, resourceTypeId, coursewareId, schoolId, createUser, updateUser, gradeList, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    String successValue = ((JSONObject) model.getData()).getJSONObject("meta").getString("success");
                    if ("true".equals(successValue)) {//成功
                        PersonalCommonService.addIntergral(MyApplication.getContext(), Constants.ADD_INTEGRAL_SHARE_MICRO);
                        loadingDialog.cancelDialog();
                        ToastUtil.showText("分享到学校成功");
                    } else {
                        loadingDialog.cancelDialog();
                        ToastUtil.showText("分享到学校失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.cancelDialog();
                }
                callBack();
            }
        });
    }

    public void showPopWindow() {
        // Both show methods display the same popup built in initView; they differ only in which
        // PopBottomView method places it.
        shareVideoLibraryPopupWindow.showFromCenter();
    }

    public void showPopWindowBottom() {
        shareVideoLibraryPopupWindow.showFromBottom();
    }

    public void cancelPopWindow() {
        shareVideoLibraryPopupWindow.dismiss();
    }

    /**
     * Listener supplied by the caller: collection receives each toggle of the collected flag, and
     * callBack runs when any share request finishes.
     */
    public interface CallBack {
        void collection(String coursewareId, boolean isCollect, ResourceBean resourceBean);

        void callBack();
    }

    /**
     * May be set after construction. Until then, collection clicks are ignored and share results
     * notify no one.
     */
    public void setOnCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * ButterKnife
     * 班级选择Holder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.class_name_tv)
        TextView class_name_tv;
        @BindView(R.id.child_cb)
        CheckBox child_cb;
        @BindView(R.id.layout_class)
        LinearLayout layout_class;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three fields below from the row view through the generated binding class;
            // they stay null before this call.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 班级Adapter
     */
    class ClassAdapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * The same list object as mClassList, so the flags written here are the ones getCurClass
         * and initClassAdapter read.
         */
        private List<ClassesBean> dataList;

        public ClassAdapter(List<ClassesBean> dataList) {
            this.dataList = dataList;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return null == dataList ? 0 : dataList.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_class, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder childHolder, int position) {
            // The check state comes from the bean, not the recycled view, so scrolling shows each
            // class's saved state.
            final ClassesBean data = dataList.get(position);
            childHolder.child_cb.setChecked(data.isChecked());
            // Each bind replaces the listener with one that captures this row's holder and bean,
            // so a reused view never toggles a stale class.
            childHolder.layout_class.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on the row flips the checkbox, copies the new state into the
                    // bean, then recomputes select-all.
                    childHolder.child_cb.setChecked(!childHolder.child_cb.isChecked());
                    data.setChecked(childHolder.child_cb.isChecked());
                    checkAllStudent();
                }
            });
            childHolder.class_name_tv.setText(data.getClassName());
        }

        /**
         * Sets every class to the given state and redraws all rows so the checkboxes match the
         * beans.
         */
        public void curAllClass(boolean isCheck) {
            for (ClassesBean bean : dataList) {
                bean.setChecked(isCheck);
            }
            notifyDataSetChanged();
        }

        /**
         * Unchecking one of three classes clears select-all, and checking the last one sets it
         * again. Calling setChecked on the box does not fire the click handler, so this never
         * loops back into curAllClass.
         */
        private void checkAllStudent() {
            boolean check = true;
            for (ClassesBean bean : dataList) {
                if (!bean.isChecked()) {
                    check = false;
                    break;
                }
            }
            all_check_cb.setChecked(check);
        }

        /**
         * Collects the ids of checked classes in list order; an empty result blocks class sharing
         * in onViewClicked.
         */
        public List<String> getCurClass() {
            List<String> list = new ArrayList<>();
            for (ClassesBean bean : dataList) {
                if (bean.isChecked()) {
                    list.add(bean.getId());
                }
            }
            return list;
        }

    }
}
