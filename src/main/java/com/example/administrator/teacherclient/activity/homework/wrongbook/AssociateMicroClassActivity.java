/*
 * Activity that shows one wrong-book question and lets the teacher edit the list of micro-class
 * videos linked to it, then sends only the difference to the server. onCreate reads the question
 * from the intent and fetches the current links, and the fetched ids become the baseline in
 * mArrHaveResourceId. Items are added from the micro-class chooser (request 100), from a picked or
 * recorded local file (request 200, or a new intent after recording), and local files are uploaded
 * before they join the list. The adapter always holds the same list object as
 * mArrChooseMicroBeans, so row deletions and activity updates change one list. On confirm, ids are
 * compared with the baseline and sent as inserts, deletes or both, and isUpdataResouce decides
 * whether leaving asks for confirmation first.
 */
package com.example.administrator.teacherclient.activity.homework.wrongbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.OpenPicResourceActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.RecordExhibitionVideoActivity;
import com.example.administrator.teacherclient.activity.tasksend.ChooseMicroClassActivity;
import com.example.administrator.teacherclient.bean.BaseBean;
import com.example.administrator.teacherclient.bean.homework.task.ChooseMicroClassBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.AssociateMicroClassBean;
import com.example.administrator.teacherclient.data.model.Homework.UploadFileBean;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingHasCancelInterface;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.URLImageParser;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopDeleteTemplateConfirmWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopSaveCourseNameWindow;
import com.example.administrator.teacherclient.ui.view.homework.micclass.ShowPopupWindowMicResource;
import com.example.administrator.teacherclient.ui.view.resource_center.ShowPopVideoMaterialLibraryWindow;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.okhttp.HttpCallback;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 关联微课
 *
 */

public class AssociateMicroClassActivity extends BaseActivity {

    @BindView(R.id.tv_revising)
    TextView mTvRevising;
    @BindView(R.id.tv_review)
    TextView mTvReview;
    @BindView(R.id.listview_mic)
    ListView mListViewMic;
    /**
     * Shows the question body parsed from HTML, with images loaded through URLImageParser.
     */
    @BindView(R.id.wrong_question_content)
    TextView mTvWrongQuestionContent;
    /**
     * Taken from the intent bundle and sent with every relation request and with the initial list
     * query.
     */
    private String mQuestionBankId;
    /**
     * Knowledge ids from the intent, passed to the backtracking page and to the video upload.
     */
    private ArrayList<String> listKnowledgeId;
    private LoadingDialog loadingDialog;
    /**
     * Working list of linked micro-classes; the adapter reads and removes from this same instance,
     * since every updataInfo call passes it back in.
     */
    private ArrayList<ChooseMicroClassBean.DataBean.ListBean> mArrChooseMicroBeans;
    /**
     * Static handle to the live instance, assigned in onCreate and cleared in onDestroy only when
     * it still points to the instance being destroyed, so an older instance cannot wipe a newer
     * one.
     */
    public static AssociateMicroClassActivity INSTANSE = null;
    private MyAssociateMicAdapter myAssociateMicAdapter;
    private ShowPopVideoMaterialLibraryWindow showPopVideoMaterialLibraryWindow;
    /**
     * Becomes true on any edit: a returned result with data, an uploaded or recorded file, or a
     * row deletion. It only controls whether leaving asks for confirmation.
     */
    private boolean isUpdataResouce;
    /**
     * Filled only from the server list in convertJsonQuestionResourceList and never changed by
     * edits, so confirmUpdata can diff against it.
     */
    private ArrayList<String> mArrHaveResourceId; // 存储原有已关联的微课id

    public boolean isAssociateMicRecord() {
        return isAssociateMicRecord;
    }

    public void setAssociateMicRecord(boolean associateMicRecord) {
        isAssociateMicRecord = associateMicRecord;
    }

    /**
     * Set to true just before the recording popup opens (menu type 4).
     */
    private boolean isAssociateMicRecord; // 标识是否录像关联微课录制

    /**
     * Order matters: the adapter must exist before the list request answers, and getIntentData
     * must run first because the request sends mQuestionBankId. The loading dialog shown here is
     * dismissed by the request callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        INSTANSE = this;
        setContentView(R.layout.activity_associate_micro_class);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(getActivity(), "正在加载...", true);
        showDialog();
        initDataAdapter();
        getIntentData();
        selectQuestionResourceList();
    }

    @Override
    protected void onDestroy() {
        if (INSTANSE == this) {
            INSTANSE = null;
        }
        super.onDestroy();
    }

    /**
     * The recording flow returns here through a new intent carrying a "bundle". isFileMaterial is
     * false when missing, so only an explicit true routes to the rename prompt, and anything else
     * is treated as a ready file.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                boolean isFileMaterial = bundle.getBoolean("isFileMaterial");
                if (isFileMaterial) {
                    renameFileMaterial(bundle);
                } else {
                    updataListViewMic(bundle);
                }
            }
        }
    }

    private void initDataAdapter() {
        mArrChooseMicroBeans = new ArrayList<>();
        mArrHaveResourceId = new ArrayList<>();
        myAssociateMicAdapter = new MyAssociateMicAdapter(this, mArrChooseMicroBeans);
        mListViewMic.setAdapter(myAssociateMicAdapter);
        // Plays the tapped item. For uploaded items the URL is the local file path set in
        // updataListViewMic, and a null URL only shows a toast.
        mListViewMic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String resourceUrl = mArrChooseMicroBeans.get(position).getResourceUrl();
                if (resourceUrl == null) {
                    ToastUtil.showText("视频地址出现错误");
                } else {
                    Intent intentV = new Intent(BaseActivity.getActivity(), JZVideoPlayerActivity.class);
                    intentV.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
                    intentV.putExtra(getString(R.string.decode_type), getString(R.string.software));
                    intentV.putExtra(getString(R.string.video_path), resourceUrl);
                    intentV.putExtra("microClassId", "");
                    intentV.putExtra("subjectName", "微课");
                    startActivity(intentV);
                }
            }
        });
    }

    /**
     * Without a bundle nothing is shown and mQuestionBankId and listKnowledgeId stay null for
     * later requests.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            bundle.getString("tv_revising");
            String strReview = bundle.getString("tv_review");
            String strContent = bundle.getString("content_TextView");
            // The image getter lets img tags in the question HTML load into the same TextView.
            URLImageParser p = new URLImageParser(mTvWrongQuestionContent);
            Spanned htmlSpan = Html.fromHtml(strContent, p, null);

            mTvWrongQuestionContent.setText(htmlSpan);
            mTvReview.setText(strReview);
            mQuestionBankId = bundle.getString("questionBankId");
            listKnowledgeId = bundle.getStringArrayList("knowledgeList");
        }
    }

    /**
     * With no edits the page closes at once. Otherwise a confirmation popup is shown, and its
     * callback finishes the activity whatever sign it passes.
     */
    private void showPopPrompt() {
        if (!isUpdataResouce) {
            finish();
        } else {
            ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow =
                    new ShowPopDeleteTemplateConfirmWindow(AssociateMicroClassActivity.this,
                            new EventHandlingInterface() {
                                @Override
                                public void onHandle(Object object, boolean sign) {
                                    finish();
                                }
                            }, "提示", "确认放弃编辑吗？");
            showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow();
        }
    }

    /**
     * The back key goes through the same leave-confirmation path as the back button instead of
     * closing directly. Other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showPopPrompt();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @OnClick({R.id.back_TextView, R.id.btn_add_mic_class, R.id.btn_classroom_backtracking_relation,
            R.id.btn_comfig_updata})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_TextView:
                showPopPrompt();
                break;
            case R.id.btn_classroom_backtracking_relation:
                startClassroomBackTrackingRelationActivity();
                break;
            // Menu types 1 and 2 both open the chooser. Type 3 picks a local video and type 5
            // records a lesson, both under request 200. Type 4 starts recording. The popup is
            // dismissed after any type.
            case R.id.btn_add_mic_class:
                ShowPopupWindowMicResource showPopupWindowMicResource =
                        new ShowPopupWindowMicResource(this, 8);
                showPopupWindowMicResource.showPopupWindow(v);
                showPopupWindowMicResource.
                        setOnClickPopClassResource(new ShowPopupWindowMicResource.OnClickPopClassResource() {
                            @Override
                            public void onClick(int type) {
                                Intent intent = new Intent();
                                switch (type) {
                                    case 1:  // 选择已有微课
                                        startChooseMicClassActicity(0);
                                        break;
                                    case 2:
                                        startChooseMicClassActicity(0);
                                        break;
                                    case 3:    // 从本地获取视频
                                        intent.setClass(BaseActivity.getActivity(), OpenPicResourceActivity.class);
                                        intent.putExtra("browse_page", 3);
                                        startActivityForResult(intent, 200);
                                        break;
                                    case 4:  // 录像
                                        setAssociateMicRecord(true);
                                        sourceMaterialRecording();
                                        break;
                                    case 5:      // 录课
                                        intent.setClass(BaseActivity.getActivity(), RecordExhibitionVideoActivity.class);
                                        startActivityForResult(intent, 200);
                                        break;
                                }
                                showPopupWindowMicResource.canclePopUpWindow();
                            }
                        });
                break;
            case R.id.btn_comfig_updata: // 确定并更新数据
                confirmUpdata();
                break;
            default:
                break;
        }
    }

    /**
     * The material-library popup opens only when neither preference "DPTP" nor "SSTP" equals "1".
     * Otherwise this call shows nothing.
     */
    private void sourceMaterialRecording() {
        showPopVideoMaterialLibraryWindow = new ShowPopVideoMaterialLibraryWindow(this);
        if (SharePreferenceUtil.getValue("DPTP").equals("1") || SharePreferenceUtil.getValue("SSTP").equals("1")) {

        } else {
            showPopVideoMaterialLibraryWindow.showPopWindow();
        }
    }

    /**
     * Opens the chooser with the current list under request 100. onActivityResult then replaces
     * the whole list with the returned "chooseArray".
     */
    private void startChooseMicClassActicity(int requestCode) {
        // 跳到 选择微课的activity 进行多选
        Intent intent = new Intent();
        intent.setClass(this, ChooseMicroClassActivity.class);
        intent.putExtra("title", "课堂回溯");
        intent.putExtra("type", "171");
        intent.putExtra("chooseArray", mArrChooseMicroBeans);
        ActivityUtil.toActivity(this, intent, 100);
    }

    /**
     * Uses request 100 as well, so a result from this page that carries "chooseArray" replaces the
     * list in the same way.
     */
    private void startClassroomBackTrackingRelationActivity() {
        // 跳到 课堂回溯关联页面
        Intent intent = new Intent();
        intent.setClass(this, ClassroomBackTrackingRelationActivity.class);
        intent.putStringArrayListExtra("listKnowledgeId", listKnowledgeId);
        intent.putExtra("questionBankId", mQuestionBankId);
        ActivityUtil.toActivity(this, intent, 100);
    }

    /**
     * Marks the page edited before any checks, so even a bundle without a file path counts as a
     * change.
     */
    private void updataListViewMic(Bundle bundle) {
        if (bundle != null) {
            isUpdataResouce = true;
            String filePath = bundle.getString("filePath");
            String fileName = bundle.getString("fileName");
            if (filePath != null) {
                File file = new File(filePath);
                double moviesSize = 0.0;
                // If the size cannot be read it stays 0.0 and the file passes the limit check.
                try {
                    moviesSize = FileUtil.getAudioFileSize(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sizes below 1 are uploaded, and the message treats the unit as gigabytes. For
                // example, 0.4 uploads while 1.2 only shows the toast.
                if (moviesSize < 1) {
                    ChooseMicroClassBean.DataBean.ListBean bean = new ChooseMicroClassBean.DataBean.ListBean();
                    bean.setResourceUrl(filePath);
                    bean.setResourceName(fileName);
                    // 上传文件 成功后添加到 listview中 需要注意封装到 listBaen中
                    showDialog();
                    uploadVideoAddMic(bean);
                } else {
                    ToastUtil.showText("文件不可以超过1G");
                }
            }
        }
    }

    /**
     * Any non-null result marks the page edited, even if the chooser returned the same selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            isUpdataResouce = true;
            if (requestCode == 100) {
                List<ChooseMicroClassBean.DataBean.ListBean> chooseMicroBean =
                        (List<ChooseMicroClassBean.DataBean.ListBean>)
                                data.getSerializableExtra("chooseArray");
                // The list is cleared and refilled rather than reassigned, so the adapter keeps
                // holding the same instance.
                if (chooseMicroBean != null) {
                    mArrChooseMicroBeans.clear();
                    mArrChooseMicroBeans.addAll(chooseMicroBean);
                    myAssociateMicAdapter.updataInfo(mArrChooseMicroBeans);
                }
            } else if (requestCode == 200) {
                Bundle bundle = data.getBundleExtra("bundle");
                updataListViewMic(bundle);
            }
        }
    }

    /**
     * Renders the working list as rows with a name and a delete icon. Its data field is always the
     * activity's list.
     */
    public class MyAssociateMicAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private ArrayList<ChooseMicroClassBean.DataBean.ListBean> mAdapterData;

        public MyAssociateMicAdapter(Context context,
                                     ArrayList<ChooseMicroClassBean.DataBean.ListBean>
                                             mArrChooseMicroBeansData) {
            mInflater = LayoutInflater.from(context);
            mAdapterData = mArrChooseMicroBeansData;
        }

        public void updataInfo(ArrayList<ChooseMicroClassBean.DataBean.ListBean>
                                       mArrChooseMicroBeansData) {
            mAdapterData = mArrChooseMicroBeansData;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return mAdapterData == null ? 0 : mAdapterData.size();
        }

        @Override
        public ChooseMicroClassBean.DataBean.ListBean getItem(int position) {
            return mAdapterData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycles row views through ViewHolder.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_associate_mic_class_lv,
                        null);
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_micclass_name);
                holder.imgDel = (ImageView) convertView.findViewById(R.id.imgview_del);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvName.setText(mAdapterData.get(position).getResourceName());

            // The listener is reattached on every bind, so the captured position always matches
            // the row now shown. Removing here edits the activity's list directly, and the next
            // confirm will send that id as a delete if it was in the baseline.
            holder.imgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isUpdataResouce = true;
                    mAdapterData.remove(position);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

    }

    /**
     * Both dialog helpers check the showing state first, so repeated calls from several callbacks
     * do nothing extra.
     */
    private void cancelDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancelDialog();
        }
    }

    private void showDialog() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * resourceId is a comma-joined list with a trailing comma, built by confirmUpdata. The removal
     * counts as failed only when the response has a meta that reports failure. A null body or null
     * meta is treated as success and closes the page.
     */
    private void deleteQuestionKnowledgeRelation(String resourceId) {
        new HttpImpl().deleteQuestionKnowledgeRelation(mQuestionBankId,
                resourceId, new HttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        cancelDialog();
                        BaseBean metaBean = new Gson().fromJson(response, BaseBean.class);
                        if (metaBean != null && metaBean.getMeta() != null && !metaBean.getMeta().isSuccess()) {
                            ToastUtil.showText("移除失败,请重试");
                        } else {
                            finish();
                        }
                    }

                    // Failures only dismiss the dialog and keep the page open, so the user can
                    // confirm again.
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        cancelDialog();
                    }

                    @Override
                    public void onNetConnectFailure() {
                        super.onNetConnectFailure();
                        cancelDialog();
                    }
                });
    }

    /**
     * Uploads the local file named by resourceUrl together with the knowledge ids, user id and
     * school id.
     */
    private void uploadVideoAddMic(final ChooseMicroClassBean.DataBean.ListBean dataBean) {
        ClassTestService.uploadVideoAddMic(dataBean.getResourceUrl(),
                listKnowledgeId, SharePreferenceUtil.getUid(this),
                SharePreferenceUtil.getSchoolId(this), dataBean.getResourceName(),
                new ClassTestService.ClassTestCallBack<UploadFileBean>() {
                    @Override
                    public void onSuccess(UploadFileBean result) {
                        cancelDialog();
                        // After a successful upload a new service object gets a courseware-id
                        // listener. When it reports an id, the part before the first dot becomes
                        // the resource id, for example "abc12.mp4" becomes "abc12", and the item
                        // is appended. An id without a dot leaves the item out of the list.
                        if (result.getMeta() != null && result.getMeta().isSuccess()) {
                            ClassTestService service = new ClassTestService();
                            service.setOnCoursewareIdListener(new ClassTestService.OnCoursewareIdListener() {
                                @Override
                                public void listener(String coursewareId) {
                                    if (coursewareId != null && coursewareId.contains(".")) {
                                        dataBean.setResourceId(coursewareId.substring(0, coursewareId.indexOf(".")));
                                        mArrChooseMicroBeans.add(dataBean);
                                        myAssociateMicAdapter.updataInfo(mArrChooseMicroBeans);
                                    }
                                }
                            });
                        } else {
                            ToastUtil.showText("上传微课文件失败");
                        }
                    }

                    @Override
                    public void onError(String error) {
                        cancelDialog();
                    }

                    @Override
                    public void onCancelled(String cancell) {
                        cancelDialog();
                    }

                    // onFinished dismisses the dialog too, so it closes even when no other
                    // callback handled it.
                    @Override
                    public void onFinished() {
                        cancelDialog();
                    }

                });
    }

    /**
     * 确定提交数据
     */
    private void confirmUpdata() {
        String resourceIdDel = "";
        String resourceIdAdd = "";
        ArrayList<String> haveId = new ArrayList<>();
        for (ChooseMicroClassBean.DataBean.ListBean dataBean : mArrChooseMicroBeans) {
            String id = dataBean.getResourceId();
            if (!mArrHaveResourceId.contains(id)) {
                resourceIdAdd += id + ",";
            } else {
                haveId.add(id);
            }
        }

        for (String resourceId : mArrHaveResourceId) {
            if (!haveId.contains(resourceId)) {
                resourceIdDel += resourceId + ",";
            }
        }
        // The dialog is shown before branching, so the network paths keep it up until their
        // callbacks. An empty diff closes it and leaves right away.
        showDialog();
        if (resourceIdDel.equals("") && resourceIdAdd.equals("")) {
            cancelDialog();
            finish();
        } else if (!resourceIdDel.equals("") && resourceIdAdd.equals("")) {
            deleteQuestionKnowledgeRelation(resourceIdDel);
        } else if (!resourceIdAdd.equals("") && resourceIdDel.equals("")) {
            insertQuestionKnowledgeRelation(resourceIdAdd);
        } else {
            updataAddAndDel(resourceIdAdd, resourceIdDel);
        }
    }

    /**
     * Runs insert first, and delete only after a successful insert. The delete callback then
     * dismisses the dialog and closes the page. If the delete fails after a successful insert, the
     * additions stay on the server and the page stays open.
     */
    private void updataAddAndDel(final String resourceIdAdd, final String resourceIdDel) {
        new HttpImpl().insertQuestionKnowledgeRelation(mQuestionBankId,
                resourceIdAdd, AssociateMicroClassActivity.this,
                new HttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        BaseBean meta = new Gson().fromJson(response, BaseBean.class);
                        if (meta != null && meta.getMeta() != null && meta.getMeta().isSuccess()) {
                            deleteQuestionKnowledgeRelation(resourceIdDel);
                        } else {
                            cancelDialog();
                            ToastUtil.showText("添加微课失败,请重试");
                        }

                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        cancelDialog();
                    }

                    @Override
                    public void onNetConnectFailure() {
                        super.onNetConnectFailure();
                        cancelDialog();
                    }
                });
    }

    /**
     * Unlike delete, success here needs a meta that reports success. Any other response keeps the
     * page open with a toast.
     */
    private void insertQuestionKnowledgeRelation(final String resourceIdAdd) {
        new HttpImpl().insertQuestionKnowledgeRelation(mQuestionBankId,
                resourceIdAdd, AssociateMicroClassActivity.this,
                new HttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        cancelDialog();
                        BaseBean meta = new Gson().fromJson(response, BaseBean.class);
                        if (meta != null && meta.getMeta() != null && meta.getMeta().isSuccess()) {
                            finish();
                        } else {
                            ToastUtil.showText("添加微课失败,请重试");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        cancelDialog();
                    }

                    @Override
                    public void onNetConnectFailure() {
                        super.onNetConnectFailure();
                        cancelDialog();
                    }
                });
    }

    /**
     * Fills the list and the baseline from the server and dismisses the dialog shown in onCreate
     * on every outcome.
     */
    private void selectQuestionResourceList() {
        new HttpImpl().selectQuestionResourceList(mQuestionBankId,
                new HttpCallback() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        cancelDialog();
                        convertJsonQuestionResourceList(response);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        cancelDialog();
                    }

                    @Override
                    public void onNetConnectFailure() {
                        super.onNetConnectFailure();
                        cancelDialog();
                    }
                });
    }

    /**
     * Only entries whose deleteFlag is exactly "0" are kept. Each one is added to the working list
     * and to the baseline, so entries loaded here count as unchanged until edited. Entries are
     * appended without clearing the list first.
     */
    private void convertJsonQuestionResourceList(String response) {
        AssociateMicroClassBean bean = new Gson().fromJson(response,
                AssociateMicroClassBean.class);
        if (bean.getMeta() != null && bean.getMeta().isSuccess() &&
                bean.getData() != null) {
            for (AssociateMicroClassBean.DataBean dataBean : bean.getData()) {
                if (!TextUtils.isEmpty(dataBean.getDeleteFlag())
                        && "0".equals(dataBean.getDeleteFlag())) {
                    ChooseMicroClassBean.DataBean.ListBean data = new ChooseMicroClassBean.DataBean
                            .ListBean();
                    data.setResourceId(dataBean.getResourceId());
                    data.setResourceName(dataBean.getMicroCourseName());
                    data.setResourceUrl(dataBean.getResourcePath());
                    mArrChooseMicroBeans.add(data);
                    mArrHaveResourceId.add(data.getResourceId());
                }
            }
            myAssociateMicAdapter.updataInfo(mArrChooseMicroBeans);
        }
    }

    /**
     * Caches a row's name text and delete icon so getView skips findViewById on recycled rows.
     */
    public static class ViewHolder {
        private TextView tvName;
        private ImageView imgDel;
    }

    /**
     * 对录制文件进行改名
     */
    public void renameFileMaterial(final Bundle bundle) {
        final String filePathStr = bundle.getString("filePath");
        final String fileName = bundle.getString("fileName");
        Log.i("========", "onReceive: filePathStr=" + filePathStr);
        Log.i("========", "onReceive: fileName=" + fileName);

        ShowPopSaveCourseNameWindow save = new ShowPopSaveCourseNameWindow(this,
                new EventHandlingHasCancelInterface() {
                    @Override
                    public void onHandle(Object object, boolean sign) {
                        String templateName = (String) object;
                        File oldFile = new File(filePathStr);
                        File dir = oldFile.getParentFile();
                        String newPath = dir.getAbsolutePath() + "/" + templateName + ".mp4";
                        File newfile = new File(newPath);
                        // A failed rename stops here, so the old file keeps its name and nothing
                        // is uploaded.
                        if (!oldFile.renameTo(newfile)) {
                            ToastUtil.showText("视频文件保存失败");
                            return;
                        }
                        ToastUtil.showText("视频文件保存成功");
                        bundle.putString("filePath", newfile.getAbsolutePath());
                        bundle.putString("fileName", templateName);
                        updataListViewMic(bundle);
                    }

                    @Override
                    public void onCancel(boolean sign) {
                        File oldfile = new File(filePathStr);
                        if (oldfile.exists()) {
                            oldfile.delete();
                        }
                    }
                }, fileName);
        save.showPopWindow(null);
    }
}
