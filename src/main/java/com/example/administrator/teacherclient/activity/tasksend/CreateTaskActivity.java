/*
 * Screen for building and publishing a task. It loads task types, the teacher's classes and their
 * students, and lets the user pick a chapter, up to three images or up to six resources (depending
 * on the type), and start and end times. Class loading must finish before students are fetched,
 * because that request uses the ids gathered from it. Sending has two phases: the send button
 * checks the input and filters students, then the confirm dialog refetches server time and
 * saveTask submits. Child screens report back through onActivityResult, which rewrites the lists
 * shared with the adapters.
 */
package com.example.administrator.teacherclient.activity.tasksend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.filedownloaderfinal.FileDownloaderCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SendChoseStudentActivity;
import com.example.administrator.teacherclient.activity.homework.wrongbook.GetChapterActivity;
import com.example.administrator.teacherclient.activity.resource.ImageDisplayActivity;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.ClassAdapter;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.ClassBean;
import com.example.administrator.teacherclient.bean.homework.task.ChooseMicroResouceBean;
import com.example.administrator.teacherclient.bean.homework.task.CreateTaskBeanParam;
import com.example.administrator.teacherclient.bean.homework.task.DataStringBean;
import com.example.administrator.teacherclient.bean.homework.task.TaskTypeBean;
import com.example.administrator.teacherclient.bean.resource.founction.StudentBean;
import com.example.administrator.teacherclient.dao.Courseware;
import com.example.administrator.teacherclient.dao.CoursewareDaoUtil;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.HomeworkIService;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCoursesService;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopChoseSendTimeWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopDeleteTemplateConfirmWindow;
import com.example.administrator.teacherclient.utils.CompressTaskImg;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.MaxLengthInputFilter;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.loadingview.LoadingView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wps.util.WpsOpenFileUtil;
import wps.util.WpsOperateUtil;

/**
 * 创建作业
 */
public class CreateTaskActivity extends BaseActivity {

    @BindView(R.id.btn_chapter)
    TextView mBtnChapter;

    @BindView(R.id.ed_task_name)
    EditText mEdTask;

    @BindView(R.id.edit_content)
    EditText mEditContent;

    @BindView(R.id.all_check_cb)
    CheckBox mCheckCb;

    @BindView(R.id.class_lv)
    ListView mLvClass;

    @BindView(R.id.gv_task_type)
    GridView mGvTaskType;

    /**
     * Only one of mLyChooseImgContent and mLyChooseWord is visible at a time; currentTaskType
     * switches between them by type id.
     */
    @BindView(R.id.layout_choose_img_content)
    View mLyChooseImgContent;

    @BindView(R.id.layout_choose_word)
    View mLyChooseWord;

    @BindView(R.id.recyclerview_micro)
    RecyclerView mRecyclerViewWrod;

    @BindView(R.id.loadingview_class)
    LoadingView loadingview_class;

    //---时间选择--
    @BindView(R.id.tv_time_send)
    TextView mTvTimeSend;

    @BindView(R.id.tv_time_end)
    TextView mTvTimeEnd;

    @BindView(R.id.radiobutton_send_immediately)
    RadioButton mRbSendImmdiately;

    @BindView(R.id.radiobutton_send_custom_create)
    RadioButton mRbSendCustomCreate;

    @BindView(R.id.radiobutton_end_24hour)
    RadioButton mRbEnd24Hour;

    @BindView(R.id.radiobutton_end_custom)
    RadioButton mRbEndCustomEnd;

    @BindView(R.id.radiogroup_task_time_create)
    RadioGroup mRgTaskTimeCreate;

    @BindView(R.id.radiogroup_task_time_end)
    RadioGroup mRgTaskTimeEnd;

    /**
     * Grid of picked images followed by one add tile while fewer than MAX_IMG_COUNT are picked.
     * selectList is the activity's chooseImgList object itself. So a replacement made in
     * onActivityResult shows after a notify, and a removal here changes what saveTask compresses.
     */
    private class ImgAdapter extends RecyclerView.Adapter<ImgAdapter.ViewHolder> {
        private Activity activity;
        private List<LocalMedia> selectList;


        public ImgAdapter(Activity activity, List<LocalMedia> selectList) {
            this.activity = activity;
            this.selectList = selectList;
        }

        /**
         * Removing from selectList also shrinks chooseImgList, since both are one list. When the
         * list was full, the add tile comes back in the last slot, so that slot is notified as
         * inserted. notifyItemRangeChanged rebinds the later rows so their click listeners pick up
         * the shifted positions.
         */
        private void removeItem(int pos) {
            // Example: with 3 images the grid has 3 rows and no add tile. Removing one leaves 2
            // images plus the add tile, still 3 rows, so one removal and one insertion keep the
            // counts consistent. full must be read before remove, because afterwards the size is
            // already below the cap.
            boolean full = selectList.size() >= MAX_IMG_COUNT;
            selectList.remove(pos);
            notifyItemRemoved(pos);
            if (full) {
                notifyItemInserted(getItemCount() - 1);
            }
            notifyItemRangeChanged(pos, getItemCount());
        }

        @Override
        public int getItemCount() {
            // Rows are the images plus the add tile, capped at MAX_IMG_COUNT. 0 picked gives 1
            // row, 2 give 3, and 3 give 3 with no add tile. A null list still shows the add tile
            // alone.
            int count = (selectList == null) ? 1 : (selectList.size() < MAX_IMG_COUNT) ? selectList.size() + 1 : MAX_IMG_COUNT;
            return count;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(activity)
                    .inflate(R.layout.item_img_layout_task, parent, false);
            final ViewHolder holder = new ViewHolder(v);

            return holder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Rows below selectList.size() are images and the remaining row, if any, is the add
            // tile. Both use one layout and differ only by the imgAdd and mainView visibility.
            // Each branch therefore sets both, because a recycled holder may carry the other
            // state.
            if (selectList != null && position < selectList.size()) {
                holder.imgAdd.setVisibility(View.GONE);
                holder.mainView.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .applyDefaultRequestOptions(new RequestOptions()
                                .placeholder(R.drawable.icon_default)
                                .error(R.drawable.icon_default))
                        .load(selectList.get(position)
                                .getPath())
                        .into(holder.cameraImg);

                holder.cancelImg.setVisibility(View.VISIBLE);
                holder.cancelImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeItem(position);
                    }
                });
                // Tapping an image opens the picker's editor preview at this index.
                // onActivityResult reads the returned "position" extra to replace the same entry.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 808: 编辑图片的请求码
                        PictureSelector.create(CreateTaskActivity.this)
                                .externalPicturePreviewForEdit(position, selectList, 808);
                    }
                });
            } else {
                holder.imgAdd.setVisibility(View.VISIBLE);
                holder.mainView.setVisibility(View.GONE);
                holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectList.size() >= MAX_IMG_COUNT) {
                            ToastUtil.showText(R.string.upload_up_to_3_images);
                        } else {
                            // The gallery is seeded with the current selection, so its result is
                            // the complete new list. onActivityResult therefore replaces
                            // chooseImgList instead of appending to it.
                            PictureSelector.create(CreateTaskActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .selectionMedia(selectList)
                                    .maxSelectNum(MAX_IMG_COUNT)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }

                    }
                });
            }
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView cameraImg;
            private ImageView cancelImg;
            private ImageView imgAdd;
            private View mainView;

            public ViewHolder(View arg0) {
                super(arg0);
                cameraImg = (ImageView) arg0.findViewById(R.id.note_show_img);
                cancelImg = (ImageView) arg0.findViewById(R.id.note_cancel_img);
                imgAdd = (ImageView) arg0.findViewById(R.id.img_add);
                mainView = arg0.findViewById(R.id.main_view);
            }
        }
    }

    /**
     * Kept in a field so the date callback can close the window that opened it; each
     * showChoseTimeDialog call replaces it.
     */
    private ShowPopChoseSendTimeWindow showPopChoseSendTimeWindow;

    private List<ClassBean> classList = new ArrayList<>();
    private ClassAdapter classAdapter;
    /**
     * Every known student across all loaded classes, each tagged with its classId.
     * getStudentListByCid fills it, and the student picker result replaces one class's entries at
     * a time.
     */
    private List<StudentBean> homeworkStudentRelLst = new ArrayList<>();
    /**
     * Rebuilt from scratch by filterStudent on each send attempt.
     */
    private List<StudentBean> homeworkStudentRelLstFilter = new ArrayList<>();//作业需发布最终得到的学生

    /**
     * Both limits are applied as input filters in onCreate.
     */
    private final int max_task_content_length = 140;
    private final int max_task_name_length = 50;//作业名称最大长度

    /**
     * Empty until getMasterData succeeds; the send button does nothing while it is empty.
     */
    private List<TaskTypeBean.Data> listTaskType = new ArrayList<>();

    /**
     * Collects the loaded class ids joined by "," and is sent as-is to getStudentListByCid.
     */
    private String mClassIdAll;//所有的班级的id

    /**
     * ButterKnife.bind must run before anything that touches bound views. Both adapters are
     * created before any network callback can fill their lists. The loading dialog opened here is
     * closed by getMasterData's callbacks. getSystemTime(false) only fills the default send and
     * end times.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_task);
        ButterKnife.bind(this);

        showLoadingDialog(true);//加载中

        initChooseImageAdapter();
        initChooseMicroAdapter();

        initClassList();
        initRadiaGroupLisner();

        getMasterData();
        getSystemTime(false);//获取服务器时间

        // The default title uses the device clock; server time only drives the default send and
        // end times.
        mEdTask.setText("任务" + DateUtil.longToYyyyMMddHHmmStr(System.currentTimeMillis()));//初始化作业名称

        mEdTask.setFilters(new InputFilter[]{new MaxLengthInputFilter(max_task_name_length)});
        mEditContent.setFilters(new InputFilter[]{new MaxLengthInputFilter(max_task_content_length)});
    }

    /**
     * 过滤班级和老师得到的学生
     */
    private void filterStudent() {
        homeworkStudentRelLstFilter.clear();
        List<String> classIdSelect = new ArrayList<>();
        for (int i = 0; i < classList.size(); i++) {
            if (classList.get(i).isCheck()) {
                classIdSelect.add(classList.get(i).getClassID());
            }
        }
        for (int i = 0; i < homeworkStudentRelLst.size(); i++) {
            StudentBean beanAll = homeworkStudentRelLst.get(i);
            if (beanAll.getClassId() != null) {
                if (classIdSelect.contains(beanAll.getClassId())) {
                    StudentBean bean = new StudentBean();
                    bean.setStudentNo(beanAll.getStudentNo());
                    bean.setClassId(beanAll.getClassId());
                    homeworkStudentRelLstFilter.add(bean);
                }
            }
        }

        //记住当前选中的班级id，后面再次状态设置保留操作
        String classId = "";
        // The checked ids are saved as one string with a trailing comma, for example "A,B,". With
        // no class checked the saved string is empty.
        for (ClassBean bean : classList) {
            if (bean.isCheck()) {
                classId += bean.getClassID() + ",";
            }
        }
        SharePreferenceUtil.setAssClassId(classId);
    }

    //---------------资源选择图片和视频-------------------------------------
    private SelectAdapter chooseMicroAdapter;

    /**
     * 初始化微资源适配器
     */
    private void initChooseMicroAdapter() {
        // This replaces the field's initial list, and the adapter keeps this exact instance. Later
        // code must clear and addAll rather than reassign, or the grid stops reflecting the
        // selection.
        mChooseArrayResouce = new ArrayList<>();
        chooseMicroAdapter = new SelectAdapter(mChooseArrayResouce, TYPE_COURSE_WARE);
        GridLayoutManager microManager = new GridLayoutManager(this, 2);
        mRecyclerViewWrod.setLayoutManager(microManager);
        mRecyclerViewWrod.setAdapter(chooseMicroAdapter);
    }


    /**
     * 弹出提示窗
     */
    private void showPopPrompt(String str) {

        // Leaves at once when no resource, no image and no content text are present; the title and
        // chapter are not considered. Otherwise it asks first, and finishes only from the dialog's
        // handler.
        if (mChooseArrayResouce.size() == 0
                && chooseImgList.size() == 0
                && TextUtils.isEmpty(mEditContent.getText())) {
            finish();
        } else {

            ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow = new ShowPopDeleteTemplateConfirmWindow(this, new EventHandlingInterface() {
                @Override
                public void onHandle(Object param, boolean boo) {
                    finish();

                }
            }, "提示", str);

            showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow();

        }
    }

    /**
     * Confirming does not save directly. It refetches server time with isSend true, and saveTask
     * runs from that callback.
     */
    private void showPopPromptSendTask(String str) {
        ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow = new ShowPopDeleteTemplateConfirmWindow(this, new EventHandlingInterface() {
            @Override
            public void onHandle(Object param, boolean boo) {
                getSystemTime(true);
            }
        }, "提示", str);

        showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow();
    }


    @OnClick({R.id.tv_back, R.id.btn_chapter, R.id.tv_time_send, R.id.tv_time_end, R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            // 选择章节
            case R.id.btn_chapter: {
                Intent intent = new Intent(getActivity(), GetChapterActivity.class);
                // Integer.valueOf throws NumberFormatException if the stored subject id is not a
                // numeric string.
                intent.putExtra("subjectId", Integer.valueOf(SharePreferenceUtil.getSubjectId()));
                startActivityForResult(intent, REQUEST_CODE_CHOOSE_CHAPTER);
            }
            break;
            // 发布
            case R.id.btn_send: {
                // Nothing happens until the task types have loaded.
                if (null == listTaskType || listTaskType.size() == 0) {
                    return;
                }
                String title = mEdTask.getText().toString();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showText(R.string.please_input_task_name);
                    return;
                }
                //学生是否选择,从这里过滤得到发布的班级和学生
                filterStudent();
                // Empty when no class is checked, or when the checked classes have no students
                // left after edits in the student picker.
                if (homeworkStudentRelLstFilter.size() == 0) {
                    ToastUtil.showText(R.string.chose_student);
                    cancelLoadingDialog();
                    return;
                }
                showPopPromptSendTask(UiUtil.getString(R.string.txt_confirm_send));
            }
            break;
            case R.id.tv_back:
                showPopPrompt(UiUtil.getString(R.string.ausure));
                break;
            case R.id.tv_time_end:
                // The end time can be edited only in custom mode; in 24-hour mode saveTask derives
                // it from the send time.
                if (mRbEnd24Hour.isChecked()) {
                    ToastUtil.showText("请选择自定义");
                    return;
                }
                showChoseTimeDialog(view, mTvTimeEnd);
                break;
            case R.id.tv_time_send:
                // The send time can be edited only in custom mode; otherwise saveTask uses the
                // server's current time.
                if (mRbSendImmdiately.isChecked()) {
                    ToastUtil.showText("请选择自定义");
                    return;
                }
                showChoseTimeDialog(view, mTvTimeSend);

                break;

            default:
                break;
        }
    }

    /**
     * 获取作业 类型数据，初始化 类型选择布局
     */
    private void getMasterData() {
        // On success the returned types fill the grid, one column per type, and the first type's
        // id becomes taskTypeId. The resource/image area is switched only later, when a type's
        // radio button changes.
        new HttpImpl().getMasterData("0", new HttpInterface() {
            @Override
            public void success(String datas) {
                // An empty body or the literal text "null" is ignored.
                if (TextUtils.isEmpty(datas) || TextUtils.equals(datas, "null")) {
                    return;
                }
                TaskTypeBean typeBean = new Gson().fromJson(datas, TaskTypeBean.class);
                if (typeBean.getMeta() != null && typeBean.getMeta().isSuccess() && typeBean.getData() != null) {
                    listTaskType = typeBean.getData();//获取具体类型

                    ListAdapter listAdapter = new CreateTaskActivity.ListAdapter(CreateTaskActivity.this, listTaskType);
                    mGvTaskType.setNumColumns(listTaskType.size());
                    mGvTaskType.setAdapter(listAdapter);

                    // Preselecting the first id lets a send go through without touching the grid.
                    // ListAdapter.current starts at 0, so the same row is drawn checked.
                    if (listTaskType.size() > 0) {
                        TaskTypeBean.Data typeBen = listTaskType.get(0);
                        taskTypeId = typeBen.getId();
                    }
                }
                cancelLoadingDialog();

            }

            @Override
            public void fail(String baseMo) {
                cancelLoadingDialog();
            }

            @Override
            public void netError() {
                cancelLoadingDialog();
            }
        });
    }


    /**
     * 获取系统时间，在 保存任务之前
     */
    private void getSystemTime(final boolean isSend) {
        // isSend true is the publish path: it opens the loading dialog that saveTask or a failure
        // branch closes later. isSend false only fills defaults: the send time comes from
        // DateUtil.dateToDelay(now, 10), and the end time is one day after that.
        if (isSend) {
            showLoadingDialog(false);
        }
        new HttpImpl().getSystemTime(new HttpInterface() {
            @Override
            public void success(String datas) {
                // Each early exit closes the loading dialog; on the publish path this also ends
                // the send attempt.
                if (TextUtils.isEmpty(datas) || TextUtils.equals(datas, "null")) {
                    ToastUtil.showText(R.string.txt_fail);
                    cancelLoadingDialog();
                    return;
                }
                DataStringBean typeBean = new Gson().fromJson(datas, DataStringBean.class);
                if (typeBean.getMeta() == null || !typeBean.getMeta().isSuccess()) {
                    ToastUtil.showText(R.string.txt_fail);
                    cancelLoadingDialog();
                    return;
                }
                String nowTimeStr = typeBean.getData();//获取时间
                if (TextUtils.isEmpty(nowTimeStr) || TextUtils.equals(nowTimeStr, "null")) {
                    cancelLoadingDialog();
                    return;
                }
                if (isSend) {
                    // Long.valueOf expects the server time as a decimal number string; any other
                    // text throws NumberFormatException.
                    saveTask(Long.valueOf(nowTimeStr));
                } else {
                    long delayTime10 = DateUtil.dateToDelay(Long.valueOf(nowTimeStr), 10);
                    String delayTime10Str = DateUtil.longToStr(delayTime10);
                    mTvTimeSend.setText(delayTime10Str);

                    String endTimeStr = DateUtil.dateToDay(delayTime10Str, 1);//默认结束一天后过期
                    mTvTimeEnd.setText(endTimeStr);
                }

            }

            @Override
            public void fail(String baseMo) {
                cancelLoadingDialog();
            }

            @Override
            public void netError() {
                cancelLoadingDialog();
            }
        });
    }

    /**
     * 保存任务
     */
    private void saveTask(long nowTimeString) {
        String sendTimeStr = mTvTimeSend.getText().toString();
        String endTimeStr = mTvTimeEnd.getText().toString();
        long nowTime = nowTimeString;
        DateUtil.longToStr(nowTime);
        long sendTime;
        if (mRbSendCustomCreate.isChecked()) {
            if (TextUtils.isEmpty(sendTimeStr)) {
                ToastUtil.showText("请设置发布时间");
                cancelLoadingDialog();
                return;
            }
            sendTime = DateUtil.getTime(sendTimeStr);//转换发布时间
            if (sendTime < nowTime) {
                cancelLoadingDialog();
                ToastUtil.showText(getString(R.string.txt_send_time_low_now_time));
                return;
            }
        } else {
            // Sending immediately uses the server's current time as the start.
            sendTime = nowTime;
        }
        // Formatting again produces one start string format whichever branch set sendTime.
        sendTimeStr = DateUtil.longToStr(sendTime);//格式化 当天的时间 为参数

        if (mRbEndCustomEnd.isChecked()) {
            if (TextUtils.isEmpty(endTimeStr)) {
                ToastUtil.showText("请设置截止时间");
                cancelLoadingDialog();
                return;
            }
            long endTime = DateUtil.getTime(endTimeStr);//转换结束
            // Example: a send at 10:00 with an end at 10:00 is rejected; the end must be later.
            if (endTime <= sendTime) {//结束时间不晚于发布时间
                ToastUtil.showText(getString(R.string.deadline_cannot_be_earlier_than_the_sending_time));
                cancelLoadingDialog();
                return;
            }
        } else {
            // In 24-hour mode the end is one day after the formatted send time, computed by
            // DateUtil.dateToDay.
            endTimeStr = DateUtil.dateToDay(sendTimeStr, 1);//发布时间基础一天后
        }

        CreateTaskBeanParam param = new CreateTaskBeanParam();
        param.setTaskStartTime(sendTimeStr);
        param.setTaskEndTime(endTimeStr);

        // The id of the type last picked in the grid, or the first type by default; it is not a
        // grid position.
        param.setTaskType(taskTypeId + "");

        // With no chapter chosen tId is null, and it is sent as an empty string.
        if (TextUtils.isEmpty(tId)) {
            tId = "";
        }
        param.setTextbookNodeId(tId);

        param.setTaskTitle(mEdTask.getText().toString());//名称

        // Images are compressed first. Content, students and resources are read only in the
        // success callback, so they reflect the screen at that moment, not when send was pressed.
        new CompressTaskImg(this, chooseImgList, new CompressTaskImg.CompressCallBack() {
            @Override
            public void success(List<File> imgFileList) {
                param.setTaskFile(imgFileList);
                param.setTaskContent(mEditContent.getText().toString());//内容
                param.setStudentInfoListStr(homeworkStudentRelLstFilter);//学生
                param.setResourceListStr(mChooseArrayResouce);

                new HttpImpl().saveTask(param, new HttpInterface() {
                    @Override
                    public void success(String datas) {
                        // The dialog closes on any response. Only a response whose meta reports
                        // success shows the toast and finishes the screen.
                        cancelLoadingDialog();
                        if (TextUtils.isEmpty(datas) || TextUtils.equals(datas, "null")) {
                            return;
                        }
                        DataStringBean typeBean = new Gson().fromJson(datas, DataStringBean.class);
                        if (typeBean.getMeta() == null || !typeBean.getMeta().isSuccess()) {
                            return;
                        }
                        ToastUtil.showText("发布成功");
                        finish();
                    }

                    @Override
                    public void fail(String baseMo) {
                        cancelLoadingDialog();
                    }

                    @Override
                    public void netError() {
                        cancelLoadingDialog();
                    }
                });

            }

            @Override
            public void cancel() {

            }
        }).execute();


    }

    /**
     * Only recolours the time labels: grey for immediate or 24-hour, blue for custom. saveTask
     * reads the active mode from the radio buttons; it is not stored here.
     */
    private void initRadiaGroupLisner() {
        mRgTaskTimeCreate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radiobutton_send_immediately:
                        mTvTimeSend.setTextColor(UiUtil.getColor(R.color.t_text_gray));
                        break;
                    case R.id.radiobutton_send_custom_create:
                        mTvTimeSend.setTextColor(UiUtil.getColor(R.color.t_blue));
                        break;

                    default:
                        break;
                }

            }
        });

        mRgTaskTimeEnd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radiobutton_end_24hour:
                        mTvTimeEnd.setTextColor(UiUtil.getColor(R.color.t_text_gray));

                        break;
                    case R.id.radiobutton_end_custom:
                        mTvTimeEnd.setTextColor(UiUtil.getColor(R.color.t_blue));

                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 显示选择时间的弹窗
     */
    private void showChoseTimeDialog(View v, final TextView textView) {
        // The picked string goes into textView unchanged. saveTask later parses it with
        // DateUtil.getTime, so the window's output format must be one getTime can read.
        showPopChoseSendTimeWindow = new ShowPopChoseSendTimeWindow(this, new ShowPopChoseSendTimeWindow.DateChooseInterface() {
            @Override
            public void getDateTime(String time) {
                showPopChoseSendTimeWindow.canclePopUpWindow();
                textView.setText(time);
            }
        }, 0);

        showPopChoseSendTimeWindow.showDateChooseDialog(v);
    }

    /**
     * Server id of the selected task type, set by getMasterData and by ListAdapter through
     * currentTaskType.
     */
    private int taskTypeId;
    /**
     * Loads the teacher's classes, all checked by default, and builds mClassIdAll. It then fetches
     * students for all of them and wires the class list. classAdapter is created only after this
     * response, so it is null until then. A JSONException on any item stops the loop: earlier
     * classes stay added, but students are never requested.
     */
    private void initClassList() {
        String assigHomeId = SharePreferenceUtil.getValue(CreateTaskActivity.this, "studentTeacherId");

        HomeworkIService.getClassesListByTid(CreateTaskActivity.this, assigHomeId, new RequestCallback() {

            @Override
            public void doCallback(ResultModel resultModel) {
                try {

                    JSONArray jsonArray = (JSONArray) resultModel.getData();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String classId = jsonObject.getString("classId");
                        String className = jsonObject.getString("className");
                        int classStudentCount = jsonObject.getInt("classNum");

                        // The count label is the number followed by "人", and the numeric count is
                        // stored separately.
                        ClassBean bean = new ClassBean(className, "", classId + "", classStudentCount + "人");
                        bean.setCheck(true);
                        bean.setStudentCount(classStudentCount);
                        classList.add(bean);

                        // Example: classes 11, 12 and 13 give "11,12,13". The first id has no
                        // leading comma because the field starts null.
                        mClassIdAll = mClassIdAll == null ? classId : mClassIdAll + "," + classId;
                    }

                    // mClassIdAll is complete only here, after the loop.
                    getStudentListByCid();

                    initClassLisner();


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * The select-all box sets every class to its own new checked state. Single toggles go through
     * currentClass, which then recomputes the box in checkAllStudent.
     */
    private void initClassLisner() {
        mCheckCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On click, isChecked already reflects the toggled state.
                if (!mCheckCb.isChecked()) {
                    for (int i = 0; i < classList.size(); i++) {
                        ClassBean bean = classList.get(i);
                        bean.setCheck(false);
                    }
                    classAdapter.setClassBeanList(classList);
                } else {
                    for (int i = 0; i < classList.size(); i++) {
                        ClassBean bean = classList.get(i);
                        bean.setCheck(true);
                    }
                    classAdapter.setClassBeanList(classList);
                }

            }
        });

        classAdapter = new ClassAdapter(CreateTaskActivity.this, classList);
        mLvClass.setAdapter(classAdapter);
        //点击跳转到选择学生界面
        mLvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                Intent it = new Intent(CreateTaskActivity.this, SendChoseStudentActivity.class);
                it.putExtra("classId", classList.get(position).getClassID());

                it.putExtra("position", position);
                // The whole cross-class list is passed. The raw cast works because
                // homeworkStudentRelLst is created as an ArrayList.
                it.putParcelableArrayListExtra("selectList", (ArrayList) homeworkStudentRelLst);
                it.putExtra("className", classList.get(position).getClassName());

                Log.e("pangy", Arrays.toString(homeworkStudentRelLst.toArray()).getBytes().length + "");
                startActivityForResult(it, 1);
            }
        });

        classAdapter.setOnClassClickListner(new ClassAdapter.onClassClickListner() {

            @Override
            public void currentClass(int position, boolean isCheck) {
                classList.get(position).setCheck(isCheck);
                classAdapter.setClassBeanList(classList);

                checkAllStudent();
            }
        });
    }


    /**
     * True only when every class is checked, and an empty classList leaves it true. setChecked
     * does not fire the box's click listener, so this never cascades back into the classes.
     */
    private void checkAllStudent() {
        boolean isChooseAll = true;
        for (ClassBean bean : classList) {
            if (!bean.isCheck()) {
                isChooseAll = false;
                break;
            }
        }
        mCheckCb.setChecked(isChooseAll);//设置allCheck
    }

    /**
     * Fetches students for all ids in mClassIdAll in one request and appends them. The class list
     * and select-all box become visible only when the data is non-null and parsing finishes. Any
     * exception, including a parse error midway, is caught, leaving the loading view shown.
     */
    private void getStudentListByCid() {
        HomeworkIService.getStudentListByCid(CreateTaskActivity.this, mClassIdAll, new RequestCallback() {

            @Override
            public void doCallback(ResultModel resultModel) {
                try {
                    JSONArray jsonarray = (JSONArray) resultModel.getData();
                    if (jsonarray != null) {
                        for (int j = 0; j < jsonarray.length(); j++) {
                            StudentBean bean = new StudentBean();
                            JSONObject jsonObject = jsonarray.getJSONObject(j);
                            String studentNo = jsonObject.getString("studentNo");
                            String studentName = jsonObject.getString("studentName");
                            String classId = jsonObject.getString("classId");

                            bean.setClassId(classId);
                            bean.setStudentNo(studentNo);
                            bean.setStuName(studentName);
                            homeworkStudentRelLst.add(bean);

                        }

                        loadingview_class.setVisibility(View.GONE);
                        mCheckCb.setVisibility(View.VISIBLE);
                        mLvClass.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {
                }

            }
        });

    }


    /**
     * Only TYPE_COURSE_WARE triggers a refresh; other values do nothing.
     */
    private void refreshData(int type) {
        switch (type) {
            case TYPE_COURSE_WARE:
                chooseMicroAdapter.notifyDataSetChanged();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that come back without an Intent are ignored entirely.
        if (null != data) {

            switch (requestCode) {
                case 1:
                    ArrayList<StudentBean> contents = data.getParcelableArrayListExtra("contents");
                    int position = data.getIntExtra("position", 0);
                    String classId = data.getStringExtra("classId");
                    // Both branches drop this class's students, and only a non-empty result adds
                    // the new selection back, so other classes' students stay untouched. Example:
                    // a1, a2 (class A) and b1 with contents [a1] for A become b1, a1.
                    if (contents.size() > 0) {
                        //如果返回的学生大于0，则除去原来选中的还有全部添加
                        Iterator<StudentBean> iterator = homeworkStudentRelLst.iterator();
                        while (iterator.hasNext()) {
                            StudentBean next = iterator.next();
                            if (classId.equals(next.getClassId())) {
                                iterator.remove();
                            }
                        }
                        homeworkStudentRelLst.addAll(contents);
                    } else {
                        //证明没有学生被选中
                        Iterator<StudentBean> iterator = homeworkStudentRelLst.iterator();
                        while (iterator.hasNext()) {
                            StudentBean next = iterator.next();
                            if (classId.equals(next.getClassId())) {
                                iterator.remove();
                            }
                        }
                    }

                    // The row shows and stores the new count, and is checked only if someone was
                    // picked. checkAllStudent then brings the select-all box in line.
                    classList.get(position).setClassStudentCount(contents.size() + "人");
                    classList.get(position).setStudentCount(contents.size());
                    classList.get(position).setCheck(contents.size() == 0 ? false : true);
                    classAdapter.setClassBeanList(classList);

                    checkAllStudent();
                    break;
                case REQUEST_CODE_CHOOSE_CHAPTER:
                    // tId is later sent by saveTask; chapterId and textBookId are passed to the
                    // resource chooser by addMicro.
                    chapterName = data.getStringExtra("chapterName");
                    chapterId = data.getStringExtra("chapterId");
                    tId = data.getStringExtra("tId");
                    textBookId = data.getStringExtra("textBookId");

                    mBtnChapter.setText(chapterName);
                    break;
                case PictureConfig.CHOOSE_REQUEST:

                    //这里是选择图片
                    if (PictureSelector.obtainMultipleResult(data) != null) {
                        // A result within MAX_IMG_COUNT replaces chooseImgList in place, so the
                        // adapter sharing that list shows it. A larger result keeps the old
                        // selection and shows a toast.
                        if (PictureSelector.obtainMultipleResult(data).size() <= MAX_IMG_COUNT) {
                            chooseImgList.clear();
                            chooseImgList.addAll(PictureSelector.obtainMultipleResult(data));
                            chooseImgAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showText("最多上传三张图片");
                        }
                    }

                    break;

                case REQUEST_CODE_COURSE_WARE:
                    // The three category lists are replaced from the chooser result.
                    // mChooseArrayResouce is then rebuilt as fine, class, then person entries, in
                    // place, so SelectAdapter keeps showing the same list object.
                    mChooseArrayFine.clear();
                    mChooseArrayClass.clear();
                    mChooseArrayPerson.clear();

                    List<ChooseMicroResouceBean.DataBean.ListBean> chooseFines = (List<ChooseMicroResouceBean.DataBean.ListBean>) data.getSerializableExtra(CHOOSE_ARRAY_FINE);
                    List<ChooseMicroResouceBean.DataBean.ListBean> chooseClasss = (List<ChooseMicroResouceBean.DataBean.ListBean>) data.getSerializableExtra(CHOOSE_ARRAY_CLASS);
                    List<ChooseMicroResouceBean.DataBean.ListBean> choosePersons = (List<ChooseMicroResouceBean.DataBean.ListBean>) data.getSerializableExtra(CHOOSE_ARRAY_PERSON);

                    mChooseArrayFine.addAll(chooseFines);
                    mChooseArrayClass.addAll(chooseClasss);
                    mChooseArrayPerson.addAll(choosePersons);

                    mChooseArrayResouce.clear();
                    if (null != mChooseArrayFine && mChooseArrayFine.size() > 0) {
                        mChooseArrayResouce.addAll(mChooseArrayFine);
                    }
                    if (null != mChooseArrayClass && mChooseArrayClass.size() > 0) {
                        mChooseArrayResouce.addAll(mChooseArrayClass);
                    }

                    if (null != mChooseArrayPerson && mChooseArrayPerson.size() > 0) {
                        mChooseArrayResouce.addAll(mChooseArrayPerson);
                    }
                    refreshData(TYPE_COURSE_WARE);

                    break;
                case 808:
                    //编辑图片后返回
                    String path = data.getStringExtra("extra_output");
                    // Only a path to an existing file, with a position inside chooseImgList,
                    // replaces that image. Its picture type comes from the path, and the duration
                    // is 0 for a still image.
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        if (file.exists()) {
                            int i = data.getIntExtra("position", -1);
                            if (i >= 0) {
                                LocalMedia imgEditMedia = new LocalMedia();
                                imgEditMedia.setPath(path);
                                String pictureType = PictureMimeType.createImageType(path);
                                imgEditMedia.setPictureType(pictureType);
                                imgEditMedia.setDuration(0);
                                if (i < chooseImgList.size()) {
                                    chooseImgList.set(i, imgEditMedia);
                                    chooseImgAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back is consumed, and it goes through the leave confirmation. Other keys return
        // false without calling super.
        boolean isHit = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isHit = true;
            showPopPrompt(UiUtil.getString(R.string.ausure));
        }
        return isHit;
    }

    /**
     * Stores the chosen type id. The resource grid is shown only for TASK_TYPE_COURSEWARE; any
     * other id shows the image and content area.
     */
    private void currentTaskType(int taskTypeIdap) {
        this.taskTypeId = taskTypeIdap;
        if (TASK_TYPE_COURSEWARE == taskTypeId) {
            mLyChooseWord.setVisibility(View.VISIBLE);
            mLyChooseImgContent.setVisibility(View.GONE);

        } else {
            mLyChooseWord.setVisibility(View.GONE);
            mLyChooseImgContent.setVisibility(View.VISIBLE);
        }
    }

    private String chapterId;
    private String tId;
    private String textBookId;
    /**
     * Request codes must stay distinct from 1, PictureConfig.CHOOSE_REQUEST and 808, which share
     * the same switch in onActivityResult.
     */
    public static final int REQUEST_CODE_CHOOSE_CHAPTER = 2;
    public static final int REQUEST_CODE_COURSE_WARE = 204;//向选择资源获取数据
    private String chapterName;

    /**
     * Server type ids, compared with ids from the type list in currentTaskType.
     */
    public static final int TASK_TYPE_COURSEWARE = 208;
    public static final int TASK_TYPE_AUDIO = 209;
    public static final int TASK_TYPE_IMG = 210;

    private void addMicro(int type) {
        // Refuses when more than MAX_RESOUCE_COUNT are already picked. Otherwise it passes the
        // current selection, split by category, together with the chapter and textbook ids, so the
        // chooser can restore it.
        if (null != mChooseArrayResouce && mChooseArrayResouce.size() > MAX_RESOUCE_COUNT) {
            ToastUtil.showText(getResources().getString(R.string.max_choose, String.valueOf(MAX_RESOUCE_COUNT)));
        } else {
            Intent intent = new Intent();
            intent.setClass(this, ChooseMicroResouceActivity.class);
            intent.putExtra(CHOOSE_ARRAY_RESOUCE, mChooseArrayResouce);//选择的微资源
            intent.putExtra(CHOOSE_ARRAY_FINE, mChooseArrayFine);
            intent.putExtra(CHOOSE_ARRAY_CLASS, mChooseArrayClass);
            intent.putExtra(CHOOSE_ARRAY_PERSON, mChooseArrayPerson);


            intent.putExtra(KEY_CHAPTERID, chapterId);
            intent.putExtra(KEY_BOOK_ID, textBookId);
            startActivityForResult(intent, REQUEST_CODE_COURSE_WARE);
        }
    }

    /**
     * Extra keys used both when launching the chooser and when reading its result.
     */
    public static final String KEY_CHAPTERID = "KEY_CHAPTERID";
    public static final String KEY_BOOK_ID = "KEY_BOOK_ID";

    public static final String CHOOSE_ARRAY_RESOUCE = "CHOOSE_ARRAY_RESOUCE";
    public static final String CHOOSE_ARRAY_FINE = "CHOOSE_ARRAY_FINE";
    public static final String CHOOSE_ARRAY_CLASS = "CHOOSE_ARRAY_CLASS";
    public static final String CHOOSE_ARRAY_PERSON = "CHOOSE_ARRAY_PERSON";

    /**
     * MAX_IMG_COUNT caps the image rows and the gallery selection; MAX_RESOUCE_COUNT caps the
     * resource grid rows.
     */
    private static final int MAX_IMG_COUNT = 3;
    private static final int MAX_RESOUCE_COUNT = 6;

    private ArrayList<ChooseMicroResouceBean.DataBean.ListBean> mChooseArrayFine = new ArrayList<>();//精品
    private ArrayList<ChooseMicroResouceBean.DataBean.ListBean> mChooseArrayClass = new ArrayList<>();
    private ArrayList<ChooseMicroResouceBean.DataBean.ListBean> mChooseArrayPerson = new ArrayList<>();
    /**
     * Combined selection shown by SelectAdapter and sent as the task's resource list.
     */
    private ArrayList<ChooseMicroResouceBean.DataBean.ListBean> mChooseArrayResouce = new ArrayList<>();
    /**
     * Type tag given to SelectAdapter and checked by refreshData; it is separate from the server
     * type ids above.
     */
    private final int TYPE_COURSE_WARE = 3;//微资源

    /**
     * Removes one resource, compared with equals, from whichever category list holds it. The
     * caller removes it from the combined list itself, so the category lists stay in step for the
     * next addMicro.
     */
    public void removeData(ChooseMicroResouceBean.DataBean.ListBean data) {
        if (mChooseArrayClass != null && mChooseArrayClass.size() > 0) {
            mChooseArrayClass.remove(data);
        }
        if (mChooseArrayPerson != null && mChooseArrayPerson.size() > 0) {
            mChooseArrayPerson.remove(data);
        }
        if (mChooseArrayFine != null && mChooseArrayFine.size() > 0) {
            mChooseArrayFine.remove(data);
        }
    }

    /**
     * 图片adapter
     */
    private ImgAdapter chooseImgAdapter;
    @BindView(R.id.rv_show_img)
    RecyclerView mRecyclerViewImg;
    private List<LocalMedia> chooseImgList = new ArrayList<>();

    /**
     * Two-column grid over chooseImgList; the adapter and this activity share that list object.
     */
    private void initChooseImageAdapter() {
        chooseImgAdapter = new ImgAdapter(this, chooseImgList);
        GridLayoutManager microManager = new GridLayoutManager(this, 2);
        mRecyclerViewImg.setLayoutManager(microManager);

        mRecyclerViewImg.setAdapter(chooseImgAdapter);
    }

    /**
     * adapter
     */
    class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {
        /**
         * Forwarded to addMicro when the add tile is tapped.
         */
        private int type;
        /**
         * The same list object as mChooseArrayResouce, assigned in initChooseMicroAdapter.
         */
        private List<ChooseMicroResouceBean.DataBean.ListBean> mData;

        SelectAdapter(List<ChooseMicroResouceBean.DataBean.ListBean> data, int type) {
            this.mData = data;
            this.type = type;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(CreateTaskActivity.this).inflate(R.layout.item_select_resource_task, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Example: 0 resources give 1 row (the add tile), 5 give 6, and 6 give 6 with no add
            // tile.
            int count;
            if (mData == null) {
                count = 1;
            } else if (mData.size() < MAX_RESOUCE_COUNT) {
                count = mData.size() + 1;
            } else {
                count = MAX_RESOUCE_COUNT;
            }
            return count;
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
            if (mData != null && position < mData.size()) {
                viewHolder.imgAdd.setVisibility(View.GONE);
                viewHolder.mainView.setVisibility(View.VISIBLE);
                final ChooseMicroResouceBean.DataBean.ListBean bean = mData.get(position);

                // Removes the resource from the category lists first, then from mData at the
                // position bound here. A range-changed notify rebinds later rows so their stored
                // position matches again.
                viewHolder.resVideoGvCheckbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //从数组中去除对应的数据
                        removeData(bean);
                        // A full grid shows its last slot again (the add tile), notified as inserted.
                        boolean full = mData.size() >= MAX_RESOUCE_COUNT;
                        mData.remove(position);
                        notifyItemRemoved(position);
                        if (full) {
                            notifyItemInserted(getItemCount() - 1);
                        }
                        notifyItemRangeChanged(position, getItemCount());
                    }
                });

                // Resources without a name or type get no title, icon or preview handler here;
                // only the play badge is hidden.
                if (bean.getResourceName() != null && null != bean.getResourceType()) {
                    //微课与课件
                    if ("171".equals(bean.getResourceType())) {
                        viewHolder.playImageView.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.playImageView.setVisibility(View.GONE);
                    }
                    viewHolder.resVideoTypeName.setVisibility(View.VISIBLE);
                    UiUtil.setFileTypeBg(bean.getFilenameExtension(), viewHolder.resVideoTypeName);

                    viewHolder.resVideoGvTitleTv.setText(bean.getResourceName());

                    viewHolder.resVideoGvImg.setImageResource(UiUtil.getSubjectIcon());
                    viewHolder.resVideoGvImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Preview depends on the file extension. Images open in
                            // ImageDisplayActivity, and office files and PDFs open in WPS from a
                            // cached copy or after a download. Video and unlisted extensions go to
                            // the player, the latter labelled MP3, and archives only toast.
                            // Matching is case-sensitive, so "PNG" falls to the default. Switching
                            // on a null String throws NullPointerException.
                            switch (bean.getFilenameExtension()) {

                                case "png":
                                case "jpg":
                                case "gif":
                                case "jpeg":
                                case "bmp":
                                    Intent intentImg = new Intent(CreateTaskActivity.this, ImageDisplayActivity.class);
                                    intentImg.putExtra("urlPath", bean.getResourcePath());
                                    startActivity(intentImg);
                                    break;

                                case "xls":
                                case "xlsx":
                                case "doc":
                                case "docx":
                                case "ppt":
                                case "pptx":
                                case "pdf":

                                    // A courseware record stored under this resource id means a
                                    // local copy exists. The break inside the if skips the
                                    // download.
                                    if (CoursewareDaoUtil.hasCourseware(CreateTaskActivity.this, String.valueOf(bean.getResourceId()))) {
                                        WpsOperateUtil.setWpsOperateUtil(null);
                                        WpsOpenFileUtil.getInstance(CreateTaskActivity.this).openWPSFile(CoursewareDaoUtil.getCourseware(CreateTaskActivity.this, String.valueOf(bean.getResourceId())), 0);
                                        break;
                                    }
                                    downloadFile(bean.getResourcePath(), bean.getResourceName(), bean.getResourceId());
                                    break;
                                case "avi":
                                case "mpg":
                                case "wmv":
                                case "3gp":
                                case "mov":
                                case "mp4":
                                case "asf":
                                case "mkv":
                                case "flv":
                                case "rm":
                                case "rmvb":
                                    Intent intent1 = new Intent(CreateTaskActivity.this, JZVideoPlayerActivity.class);
                                    intent1.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
                                    intent1.putExtra(getString(R.string.decode_type), getString(R.string.software));
                                    intent1.putExtra(getString(R.string.video_path), bean.getResourcePath());
                                    intent1.putExtra("subjectName", "微课");
                                    startActivity(intent1);
                                    break;

                                case "zip":
                                case "rar":
                                    ToastUtil.showText("暂不支持预览");
                                    break;
                                default:
                                    //其他类型按音频播放
                                    Intent intent = new Intent(BaseActivity.getActivity(), JZVideoPlayerActivity.class);
                                    intent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
                                    intent.putExtra(getString(R.string.decode_type), getString(R.string.software));
                                    intent.putExtra(getString(R.string.video_path), bean.getResourcePath());
                                    intent.putExtra("subjectName", "MP3");
                                    intent.putExtra("name",bean.getResourceName());
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
                } else {
                    viewHolder.playImageView.setVisibility(View.GONE);
                }

            } else {
                viewHolder.imgAdd.setVisibility(View.VISIBLE);
                viewHolder.mainView.setVisibility(View.GONE);
                viewHolder.imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        addMicro(type);
                    }
                });
            }

        }

        /**
         * The target name includes the current time, so each call builds a new path. When the
         * download finishes, the file is recorded under fileId and opened in WPS, which is how
         * later taps find it through hasCourseware.
         */
        private void downloadFile(String filepath, String fileTitle, final String fileId) {

            final String fileTypeName = FileUtil.getFileType(filepath);
            final String path = FileUtil.getRootPath(CreateTaskActivity.this) + "/" + FileUtil.getFileFolder(fileTypeName) + System.currentTimeMillis() + "_" + FileUtil.getFileName(fileTitle);
            Log.e("ResourcezingFrag路径", "fileIsExists():" + FileUtil.fileIsExists(path));
            if (!FileUtil.fileIsExists(path)) {

                PersonalCoursesService.downloadCoursesByPath(filepath, path, new FileDownloaderCallback() {

                    @Override
                    public void onStart(int downloadId, long soFarBytes, long totalBytes, int preProgress) {
                    }


                    @Override
                    public void onFinish(int downloadId, String filePath) {

                        // The record holds a time-based id, the resource id, the title and the
                        // local path.
                        CoursewareDaoUtil.insert(CreateTaskActivity.this,new Courseware(System.currentTimeMillis(), String.valueOf(fileId), fileTitle, path));
                        WpsOperateUtil.setWpsOperateUtil(null);
                        WpsOpenFileUtil.getInstance(CreateTaskActivity.this).openWPSFile(CoursewareDaoUtil.getCourseware(CreateTaskActivity.this, fileId), 0);
                    }

                    @Override
                    public void onProgress(int downloadId, long soFarBytes, long totalBytes, long speed, int progress) {
                        super.onProgress(downloadId, soFarBytes, totalBytes, speed, progress);

                    }

                });
            }

        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.res_video_gv_title_tv)
            TextView resVideoGvTitleTv;
            @BindView(R.id.res_video_gv_img)
            ImageView resVideoGvImg;
            @BindView(R.id.play_ImageView)
            ImageView playImageView;
            @BindView(R.id.res_video_gv_checkbox)
            ImageView resVideoGvCheckbox;
            @BindView(R.id.img_add)
            ImageView imgAdd;
            @BindView(R.id.main_view)
            View mainView;

            @BindView(R.id.res_video_type_name)
            TextView resVideoTypeName;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }


        }
    }


    /**
     * Radio-button grid of task types; current is the selected row, and every getView checks or
     * unchecks its button from it.
     */
    class ListAdapter extends BaseAdapter {
        private Context mContext;
        private List<TaskTypeBean.Data> listData;

        public ListAdapter(Context context, List<TaskTypeBean.Data> listData) {
            this.mContext = context;
            this.listData = listData;
        }

        public void updataInfo(List<TaskTypeBean.Data> listData) {
            this.listData = listData;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Row count is the size of listData; a null context gives 0.
            return mContext == null ? 0 : listData.size();
        }

        @Override
        public Object getItem(int position) {
            return listData == null ? 0 : listData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_create_task_type, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The listener is removed before setChecked, so rebinding a recycled cell does not run
            // the previous row's listener and change the selection.
            viewHolder.radiobutton_task.setOnCheckedChangeListener(null);

            if (current == position) {
                viewHolder.radiobutton_task.setChecked(true);
            } else {
                viewHolder.radiobutton_task.setChecked(false);
            }

            viewHolder.radiobutton_task.setText(listData.get(position).getItemValue());

            // Runs on both check and uncheck; either way this row becomes current and its type id
            // is applied. setCurrent redraws all rows, so only the current one stays checked.
            viewHolder.radiobutton_task.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    setCurrent(position);
                    currentTaskType(listData.get(position).getId());

                }
            });

            return convertView;
        }

        /**
         * Starts at 0, matching the first-type default that getMasterData puts into taskTypeId.
         */
        private int current;

        public void setCurrent(int current) {
            this.current = current;
            notifyDataSetChanged();
        }

    }

    /**
     * Stored in the cell's tag, so recycled convertViews skip the view lookup.
     */
    class ViewHolder {
        @BindView(R.id.radiobutton_task)
        RadioButton radiobutton_task;
        @BindView(R.id.ly_task_item)
        LinearLayout ly_task_item;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);

        }

    }

}
