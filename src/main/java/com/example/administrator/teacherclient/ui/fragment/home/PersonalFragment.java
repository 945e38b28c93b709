/*
 * Shows the teacher's personal page. onCreateView binds the views, registers on the event bus and
 * fills in name, account, school, subject and avatar from stored preferences. It then requests the
 * points balance and the teacher's subject list. onViewClicked opens popups for the avatar, the
 * subject, the password and cache clearing, or starts the web and feedback activities. Subject
 * changes, avatar uploads and balance refreshes write their results to the views and to
 * SharePreferenceUtil, and onDestroyView undoes the binding and the event bus registration made in
 * onCreateView.
 */
package com.example.administrator.teacherclient.ui.fragment.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.CommonWebViewActivity;
import com.example.administrator.teacherclient.activity.personal.FeedbackActivity;
import com.example.administrator.teacherclient.activity.teachingassistant.SendTeaAssTaskActivity;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.TeacherSubjectChooseBean;
import com.example.administrator.teacherclient.bean.common.BusEventBean;
import com.example.administrator.teacherclient.bean.homework.task.DataStringBean;
import com.example.administrator.teacherclient.bean.resource.HeadImgBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.ClassTestCallBackXx;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.common.MyCircleImageView;
import com.example.administrator.teacherclient.ui.view.common.ShowPopSubjectWindow;
import com.example.administrator.teacherclient.ui.view.personal.ShowPopCleanCacheWindow;
import com.example.administrator.teacherclient.ui.view.personal.ShowPopModifyPasswordWindow;
import com.example.administrator.teacherclient.ui.view.personal.ShowPopPersonalHeadphotoWindow;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.BitmapUtil;
import com.example.administrator.teacherclient.utils.CacheDataManager;
import com.example.administrator.teacherclient.utils.CamerUtil;
import com.example.administrator.teacherclient.utils.DeleteImgCacheTask;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.FloatScreenSyncManager;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.ImageLoaderUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.utils.Xutils;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import huanxin.DemoHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人页面
 *
 */

public class PersonalFragment extends BaseFragment {

    /**
     * Kept as a field because the confirm callback created along with it has to close this same
     * window.
     */
    private ShowPopCleanCacheWindow showPopCleanCacheWindow;

    /**
     * Shared instance returned by getInstance. It is created on the first call and is not reset
     * anywhere in this class.
     */
    private static PersonalFragment mInstance;

    /**
     * Set by the bind call in onCreateView and used in onDestroyView to clear the bound views.
     */
    private Unbinder unbinder;
    /**
     * The BindView fields are filled by ButterKnife.bind in onCreateView and set to null on
     * unbind, so they are null outside the view's lifetime.
     */
    @BindView(R.id.avator_iv)
    MyCircleImageView avatorIv;
    @BindView(R.id.tv_choose_subject)
    TextView tvChooseSubject;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher_account)
    TextView tvTeacherAccount;
    @BindView(R.id.tv_teacher_school)
    TextView tvTeacherSchool;
    @BindView(R.id.tv_rest_money)
    TextView tvRestMoney;
    /**
     * Visible only when an assistant id is stored; onCreateView decides this.
     */
    @BindView(R.id.btn_tea_ass_task)
    View btn_tea_ass_task;
    /**
     * Subjects open to the teacher, refilled by getSubjectListByTeacherUid. The subject popup is
     * given this same list object.
     */
    private List<TeacherSubjectChooseBean.DataBean> subjectArray = new ArrayList<>();
    private ShowPopSubjectWindow showPopSubjectWindow;
    private ShowPopPersonalHeadphotoWindow showPopPersonalHeadphotoWindow;

    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static PersonalFragment getInstance() {
        if (mInstance == null) {
            mInstance = new PersonalFragment();
        }
        return mInstance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.home_personal_fragment, null);
        // Binding has to come before any use of the annotated fields below.
        unbinder = ButterKnife.bind(this, v);

        // Registered here and unregistered in onDestroyView, so refreshTeacherIntegral gets events
        // only while the view exists.
        EventBus.getDefault().register(this);
        getTeacherIntegral();
        isActiviy = true;

        // The avatar is centre-cropped, shows the default avatar icon while loading and on error,
        // and Glide caches both the original and the resized image on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_avator)
                .error(R.drawable.icon_avator)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // thumbnail(0.1f) shows a copy at a tenth of the size while the full image loads.
        Glide.with(this)
                .load(SharePreferenceUtil.getHeadUrl())
                .thumbnail(0.1f)
                .apply(options)
                .into(avatorIv);
        tvChooseSubject.setText(SharePreferenceUtil.getSubjectName());
        tvTeacherName.setText(getResources().getString(R.string.teacher_name, SharePreferenceUtil.getName(MyApplication.getContext())));
        tvTeacherAccount.setText(getResources().getString(R.string.teacher_account, SharePreferenceUtil.getUserId()));
        tvTeacherSchool.setText(SharePreferenceUtil.getSchoolName(MyApplication.getContext()));
        // The balance reads 0 until getTeacherIntegral gets a reply.
        tvRestMoney.setText(getResources().getString(R.string.teacher_score, "0"));

        getSubjectListByTeacherUid();

        // Both an empty value and the literal text "null" count as no assistant, and either one
        // hides the button.
        if (!TextUtils.isEmpty(SharePreferenceUtil.getAssistantId()) && !SharePreferenceUtil.getAssistantId().equals("null")) {
            btn_tea_ass_task.setVisibility(View.VISIBLE);
        } else {
            btn_tea_ass_task.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    protected void lazyLoad() {
        // This only sets isFirstLoad. Data is requested in onCreateView instead.
        if (!isFirstLoad) {
            isFirstLoad = true;
        }
    }

    @Override
    public void refreshData(Object... indexs) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound fields to null. The tvRestMoney null check in
        // getTeacherIntegral depends on this.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.modify_password_tv, R.id.clear_cache_tv, R.id.avator_iv, R.id.rule_tv, R.id.help_tv, R.id.about_tv, R.id.btn_tea_ass_task, R.id.subject_tv, R.id.score_tv})
    public void onViewClicked(View view) {
        // One handler serves every listed id, and the switch picks the branch by view id.
        switch (view.getId()) {
            case R.id.avator_iv:
                // A new avatar popup is built on each click. Picking from the gallery starts an
                // image pick with request code 11, and the camera row opens the camera; both rows
                // close the popup.
                showPopPersonalHeadphotoWindow = new ShowPopPersonalHeadphotoWindow(getActivity());
                showPopPersonalHeadphotoWindow.showAtLocationPopupWindow(view);
                showPopPersonalHeadphotoWindow.getLlPicture().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtil.toActivity(getActivity(),
                                new Intent(Intent.ACTION_PICK, null)
                                        .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"),
                                11);
                        showPopPersonalHeadphotoWindow.canclePopUpWindow();
                    }
                });
                showPopPersonalHeadphotoWindow.getLlTakephoto().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CamerUtil.openCamera(getActivity());
                        showPopPersonalHeadphotoWindow.canclePopUpWindow();
                    }
                });
                break;
            case R.id.about_tv:
                // The app version goes in as a query string, for example version 1.2 gives
                // "?version=1.2".
                String param = "?version=" + MyApplication.getAppVersionName();
                openWebPage(UiUtil.getString(R.string.about), Xutils.URL_BASE + "/views/about/about_teacher.html" + param);
                break;
            case R.id.rule_tv:
                openWebPage(UiUtil.getString(R.string.rule), Xutils.URL_BASE + "/views/about/points.html");
                break;
            case R.id.btn_tea_ass_task:
                // The activity starts only when isFastClick returns true.
                if (isFastClick()) {
                    Intent intentSendTeaAssTask = new Intent(getActivity(), SendTeaAssTaskActivity.class);
                    startActivity(intentSendTeaAssTask);
                }
                break;
            case R.id.subject_tv:
                //选择科目
                if (showPopSubjectWindow == null) {
                    // The subject popup is created once and reused, so it keeps the same listener
                    // and the same subjectArray list object.
                    showPopSubjectWindow = new ShowPopSubjectWindow(getActivity(), subjectArray, new ShowPopSubjectWindow.OnSelectClass() {
                        @Override
                        public void onSelectClass(String id, String name) {
                            // An empty id or name means nothing was chosen, so a toast asks the
                            // user to pick a subject.
                            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)) {
                                ToastUtil.showText(UiUtil.getString(R.string.please_choose_subject));
                            } else {
                                // A request is sent only when no subject is stored or the chosen
                                // id differs from the stored one. Choosing the current subject
                                // again sends nothing.
                                if (SharePreferenceUtil.getSubjectId() == null || !SharePreferenceUtil.getSubjectId().equals(id)) {
                                    changeTeacherSubject(id, name);
                                }
                            }
                        }
                    });
                }
                showPopSubjectWindow.showPopupWindow(view);
                break;
            case R.id.help_tv: //帮助与反馈
                Intent intent = new Intent();
                intent.setClass(getActivity(), FeedbackActivity.class);
                ActivityUtil.toActivity(getActivity(), intent);
                break;
            case R.id.modify_password_tv: //修改密码
                final ShowPopModifyPasswordWindow showPopModifyPasswordWindow = new ShowPopModifyPasswordWindow(getActivity(), new ShowPopModifyPasswordWindow.ModifyPasswordInterface() {
                    @Override
                    public void onModify(String oldPwd, String newPwd) {
                    }
                });
                showPopModifyPasswordWindow.showAtLocationPopupWindow(view);
                break;

            case R.id.clear_cache_tv:
                //清理缓存
                showPopCleanCacheWindow = new ShowPopCleanCacheWindow(getActivity(), View.GONE, new ShowPopCleanCacheWindow.ConfirmInterface() {
                    @Override
                    public void confirm() {
                        // Confirming closes the popup, shows a loading dialog, clears the app
                        // cache and then starts deletion of two image folders under the root path.
                        showPopCleanCacheWindow.canclePopUpWindow();
                        final LoadingDialog loadingDialog = new LoadingDialog(getActivity(), "请稍后...", true);
                        loadingDialog.show();

                        CacheDataManager.clearAllCache(getActivity());
                        String pathTmpimage = FileUtil.getRootPath(getActivity()) + "/tmpimage/";
                        String pathThumbnail = FileUtil.getRootPath(getActivity()) + "/thumbnail/";

                        // Each deletion task calls cancelDialog on the same loading dialog when it
                        // succeeds. Its cancel callback does nothing.
                        DeleteImgCacheTask deleteImgCacheTask = new DeleteImgCacheTask(getActivity(), pathTmpimage, new DeleteImgCacheTask.DeleteImgCacheCallBack() {
                            @Override
                            public void success() {
                                loadingDialog.cancelDialog();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        deleteImgCacheTask.execute();

                        DeleteImgCacheTask deleteImgCacheTask2 = new DeleteImgCacheTask(getActivity(), pathThumbnail, new DeleteImgCacheTask.DeleteImgCacheCallBack() {
                            @Override
                            public void success() {
                                loadingDialog.cancelDialog();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        deleteImgCacheTask2.execute();
                    }
                });
                showPopCleanCacheWindow.showPopupWindow(view);
                break;
            default:
                break;
        }
    }

    private void changeTeacherSubject(final String id, final String name) {
        // The change counts as done only when meta reports success and data is exactly "1". Only
        // then are the label and the stored subjectId and subjectName updated. Empty data, any
        // other data value, a failure or a network error all show the same failure toast.
        new HttpImpl().changeTeacherSubject(id, new HttpInterface() {
            @Override
            public void success(String result) {
                DataStringBean dataStringBean = new Gson().fromJson(result, DataStringBean.class);
                if (dataStringBean.getMeta().isSuccess()) {
                    if (!TextUtils.isEmpty(dataStringBean.getData())) {
                        if ("1".equals(dataStringBean.getData())) {
                            ToastUtil.showText(UiUtil.getString(R.string.changed_success));
                            tvChooseSubject.setText(name);
                            SharePreferenceUtil.putValue("subjectId", id);
                            SharePreferenceUtil.putValue("subjectName", name);
                        } else {
                            ToastUtil.showText(UiUtil.getString(R.string.changed_fail));
                        }
                    } else {
                        ToastUtil.showText(UiUtil.getString(R.string.changed_fail));
                    }
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.changed_fail));
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showText(UiUtil.getString(R.string.changed_fail));
            }

            @Override
            public void netError() {
                ToastUtil.showText(UiUtil.getString(R.string.changed_fail));
            }
        });
    }

    private void getSubjectListByTeacherUid() {
        // Fills subjectArray with the server's list and marks the entry whose subjectId matches
        // the stored id as checked. For example, a stored id "7" checks only the bean with id "7".
        new HttpImpl().getSubjectListByTeacherUid(new HttpInterface() {
            @Override
            public void success(String result) {
                TeacherSubjectChooseBean subjectBean = new Gson().fromJson(result, TeacherSubjectChooseBean.class);
                if (subjectBean.getMeta().isSuccess()) {
                    if (subjectBean.getData() != null) {
                        // The list is cleared only when data is present, so an unsuccessful reply
                        // or a null data list keeps the previous entries. fail and netError leave
                        // it unchanged as well.
                        subjectArray.clear();
                        for (TeacherSubjectChooseBean.DataBean bean : subjectBean.getData()) {
                            if (SharePreferenceUtil.getSubjectId().equals(bean.getSubjectId())) {
                                bean.setChecked(true);
                            }
                            subjectArray.add(bean);
                        }
                    }
                }
            }

            @Override
            public void fail(String error) {
            }

            @Override
            public void netError() {
            }
        });
    }


    void logout() {
        // Signs out of the chat client first. Only after it reports success does this hide the
        // float screen, delete the user's conversation and clear the stored login, password and
        // messages. onError does nothing, so a failed sign-out leaves the local data in place.
        DemoHelper.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                FloatScreenSyncManager.getInstance(MyApplication.getContext()).setTpGone();
                EMClient.getInstance().chatManager().deleteConversation(SharePreferenceUtil.getHuanxinUser(), false);
                SharePreferenceUtil.logout();
                SharePreferenceUtil.clearPassword();
                SharePreferenceUtil.clearMsg();
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }


    public void setAvatorImg(File f) {

        // The picked image is checked, passed through FileUtil.centerSquareScaleBitmap with size
        // 300, saved as headImg.png under the root path, encoded in Base64 and uploaded. A
        // successful reply stores the new head image and shows it.
        String filePath = FileUtil.getRootPath() + "/headImg.png";
        BitmapFactory.Options options = new BitmapFactory.Options();
        FileInputStream s = null;
        try {
            // inJustDecodeBounds reads only the image size, so a file that is not an image is
            // caught without loading its pixels. An outWidth or outHeight of -1 means the header
            // could not be decoded.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getAbsolutePath(), options);
            if (options.mCancel || options.outWidth == -1 || options.outHeight == -1) {
                // Toasts are posted with runOnUiThread, so they still show when this method runs
                // off the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showText(UiUtil.getString(R.string.pic_error));
                    }
                });
                return;
            }
            // The full decode opens a new stream and does not use the bounds-only options. A null
            // bitmap means the data could not be decoded.
            s = new FileInputStream(f.getAbsoluteFile());
            Bitmap map = BitmapFactory.decodeStream(s);

            if (null == map) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showText(UiUtil.getString(R.string.pic_error));
                    }
                });
                return;
            }
            map = FileUtil.centerSquareScaleBitmap(map, 300);

            BitmapUtil.saveFile(map, filePath);

            File headFile = new File(filePath);
            // The saved square file is what gets encoded and sent, not the original file the user
            // picked.
            final String imgFile = FileUtil.encodeBase64File(headFile);

            PersonalCommonService.uploadHeadImageXx(getContext(), getUid(getContext()), imgFile, new ClassTestCallBackXx<HeadImgBean>() {
                @Override
                public void onSuccess(HeadImgBean objData) {
                    // Only a non-null reply whose meta reports success updates the stored head
                    // image and reloads the avatar. onError only logs.
                    if (objData != null) {
                        if (objData.getMeta() != null && objData.getMeta().isSuccess()) {
                            SharePreferenceUtil.saveUserHeadImg(objData.getData());
                            ImageLoaderUtil.getInstance().displayFromWeb(SharePreferenceUtil.getHeadUrl(), avatorIv);
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    Log.d("uploadHeadImageXx", error);
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, so it is released on the return after a failed
            // decode and on exceptions too.
            if (s != null) {
                try {
                    s.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void openWebPage(String title, String url) {
        // The web view activity gets the page address in the "url" extra and the title in the
        // "title" extra.
        Intent intent = new Intent(getActivity(), CommonWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        ActivityUtil.toActivity(getActivity(), intent);
    }


    /**
     * Runs on the main thread. Only events whose type is 155 start a new balance request; other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTeacherIntegral(BusEventBean bean) {
        if (bean.getType() == 155) {
            getTeacherIntegral();
        }
    }

    public void getTeacherIntegral() {
        // Reads balance from the reply's JSON data and shows it through the score string, with 0
        // in place of an empty balance and "0" for a null reply. Returns early once the views are
        // unbound. A JSONException, for example when balance is missing, is only printed and
        // leaves the previous text.
        PersonalCommonService.getIntergral(getContext(), getUid(getContext()), new RequestCallback() {
            @Override
            public void doCallback(ResultModel resultModel) {
                if (tvRestMoney == null) {
                    return;
                }
                if (resultModel != null) {
                    JSONObject jb = (JSONObject) resultModel.getData();
                    try {
                        String balance = jb.getString("balance");
                        tvRestMoney.setText(getResources().getString(R.string.teacher_score, TextUtils.isEmpty(balance) ? 0 : balance));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    tvRestMoney.setText(getResources().getString(R.string.teacher_score, "0"));
                }
            }
        });
    }
}
