/*
 * Runs the teaching-assistant home screen. It shows a tab bar over a pager that cannot be swiped,
 * holding three fragments (TeaAssTaskFragment, HelpLearnRecordFragment, WaitDoneWorkFragment),
 * plus a greeting built from the stored name and a logout button. After the pager is laid out, one
 * request fetches class and subject lists and pushes them into the fragments through their
 * getInstance() accessors, so those accessors must return the objects placed in the pager. Logout
 * goes through a confirm popup: it starts a server logout whose callback clears chat and stored
 * user data, and it opens the login screen in a fresh task without waiting for the reply. The back
 * key asks for confirmation, then cancels pending HTTP requests and closes.
 */
package com.example.administrator.teacherclient.activity.teachingassistant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.homepage.LoginActivity;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.teachingassistant.AssistantClassBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.answersheet.AnswerSheetHomeworkFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.minequestionbank.MineQuestionBankFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.questionbank.QuestionBankHomeWorkFragment;
import com.example.administrator.teacherclient.ui.fragment.teachingassistant.HelpLearnRecordFragment;
import com.example.administrator.teacherclient.ui.fragment.teachingassistant.TeaAssTaskFragment;
import com.example.administrator.teacherclient.ui.fragment.teachingassistant.WaitDoneWorkFragment;
import com.example.administrator.teacherclient.ui.view.common.NoScrollViewPager;
import com.example.administrator.teacherclient.ui.view.common.widget.ShowPopAlertDeleteWindow;
import com.example.administrator.teacherclient.ui.view.common.widget.ShowPopAlertFunctionWindow;
import com.example.administrator.teacherclient.ui.view.personal.ShowPopCleanCacheWindow;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.FloatScreenSyncManager;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.utils.Xutils;
import com.example.administrator.teacherclient.utils.okhttp.OkHttpUtils;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import huanxin.DemoHelper;

import java.util.ArrayList;
import java.util.List;

public class TeachingAssistantActivity extends BaseActivity {
    @BindView(R.id.tv_center_title)
    TextView tv_center_title;
    @BindView(R.id.btn_logout)
    View btn_logout;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    private List<BaseFragment> mViewPageData;
    /**
     * Kept in a field rather than a local variable so that the confirm callback created in
     * onKeyDown can close the window it belongs to. A local variable cannot be read inside its own
     * initializer.
     */
    private ShowPopCleanCacheWindow showPopCleanCacheWindow;
    @BindView(R.id.person_center_view)
    View personCenterView;
    /**
     * Tab titles by page index. The order and the count of three must match the fragments added in
     * initView, because getPageTitle indexes this array with the pager position.
     */
    private int[] mTabs = {
            R.string.txt_assistant_task,
            R.string.txt_assistant_record,
            R.string.txt_to_do_work

    };

    @BindView(R.id.welcome_TextView)
    TextView welcome_TextView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching_assistant);
        ButterKnife.bind(this);
        btn_logout.setVisibility(View.VISIBLE);
        personCenterView.setVisibility(View.VISIBLE);
        tv_center_title.setText(R.string.txt_teaching_assistant_center);
        welcome_TextView.setVisibility(View.VISIBLE);
        welcome_TextView.setText(SharePreferenceUtil.getName(TeachingAssistantActivity.this) + "老师您好");
        initView();
        // Asked once the pager has laid out its pages: the reply is handed to them.
        mViewPager.post(this::getClassSubjectList);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // The order of these adds fixes the page order: index 0 is the task page, 1 the record
        // page and 2 the to-do page, matching mTabs.
        mViewPageData = new ArrayList<>();
        mViewPageData.add(TeaAssTaskFragment.getInstance());
        mViewPageData.add(HelpLearnRecordFragment.getInstance());
        mViewPageData.add(WaitDoneWorkFragment.getInstance());

        // With swiping off, pages change only through the tabs. The offscreen limit equals the
        // page count (3), so all three fragments stay alive and can take the data from
        // getClassSubjectList even when they are not on screen.
        mViewPager.setNoScroll(true);
        mViewPager.setOffscreenPageLimit(mViewPageData.size());
        mViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Builds the tabs from the adapter's getPageTitle, so it has to run after setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Hands out the fragments already built in mViewPageData instead of creating new ones per
     * position.
     */
    class MyAdapter extends FragmentStatePagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mViewPageData.get(position);
        }

        @Override
        public int getCount() {
            return mViewPageData == null ? 0 : mViewPageData.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as stale on notifyDataSetChanged. All pages are then
            // removed and fetched again through getItem.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position must stay inside mTabs. A fourth fragment without a fourth title would
            // throw ArrayIndexOutOfBoundsException here.
            return UiUtil.getString(mTabs[position]);
        }
    }

    /**
     * Parses only a non-empty body that is not the literal "null". Nothing is handed out unless
     * data, the class list and the subject list are all non-null.
     */
    private void getClassSubjectList() {
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getClassSubjectList(new HttpInterface() {
            @Override
            public void success(String json) {
                if (!TextUtils.isEmpty(json) && !"null".equals(json)) {
                    AssistantClassBean bean = new Gson().fromJson(json, AssistantClassBean.class);
                    if (bean.getData() != null && bean.getData().getClassList() != null && bean.getData().getSubjectList() != null) {
                        // The task page gets the subject list exactly as the server returned it.
                        TeaAssTaskFragment.getInstance().setData(bean.getData().getClassList(), bean.getData().getSubjectList());

                        // The record and to-do pages get a new list headed by a catch-all entry
                        // with a null id and the name 全部. For server subjects [A, B] they receive
                        // [全部, A, B], and the bean's own list is left unchanged.
                        List<AssistantClassBean.SubjectData> subjectDataList = new ArrayList<>();
                        AssistantClassBean.SubjectData subjectData = new AssistantClassBean.SubjectData();
                        subjectData.setSubjectId(null);
                        subjectData.setSubjectName("全部");
                        subjectDataList.add(subjectData);
                        subjectDataList.addAll(bean.getData().getSubjectList());
                        HelpLearnRecordFragment.getInstance().setData(bean.getData().getClassList(), subjectDataList);
                        WaitDoneWorkFragment.getInstance().setData(bean.getData().getClassList(), subjectDataList);
                    }
                }
            }

            // Failure and network error do nothing, so the pages are left without class and
            // subject data.
            @Override
            public void fail(String json) {

            }

            @Override
            public void netError() {
            }
        });
    }

    @OnClick({R.id.btn_logout})
    public void onClick(View view) {
        // The click is handled only when the inherited isFastClick() returns true.
        if (isFastClick()) {
            switch (view.getId()) {
                case R.id.btn_logout:
                    exit(view);
                    break;
                default:
            }
        }
    }


    private void exit(View v) {
        String SSTP = SharePreferenceUtil.getValue("SSTP");
        String DPTP = SharePreferenceUtil.getValue("DPTP");
        // If either stored flag SSTP or DPTP equals "1", the exit dialog is not shown. An alert
        // asking to end screen sync appears instead, and no logout is offered.
        if ("1".equals(SSTP) || "1".equals(DPTP)) {
            final ShowPopAlertFunctionWindow alertFunctionWindow = new ShowPopAlertFunctionWindow(this, 8,
                    UiUtil.getString(R.string.please_over_sync_screen));
            alertFunctionWindow.showAtLocationPopupWindow(v);
        } else {
            final ShowPopAlertDeleteWindow alertExitWindow = new ShowPopAlertDeleteWindow(this, 8,
                    UiUtil.getString(R.string.confirm_exit));
            alertExitWindow.showAtLocationPopupWindow(v);
            // The assistant's own account: studentTeacherId now holds the taught teacher's id.
            final String userId = SharePreferenceUtil.getUserId();
            final Context activity = this;
            // Logout only starts from the dialog's confirm button.
            alertExitWindow.getTvSure().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The server logout runs asynchronously. Its callback clears local session
                    // state and calls recycle() on three homework fragments, while the steps after
                    // it run at once without waiting for the reply.
                    PersonalCommonService.logout(activity, userId, new RequestCallback() {
                        @Override
                        public void doCallback(ResultModel result) {
                            Log.i("======", "logout-successfull");
                            TeachingAssistantActivity.this.logout();
                            AnswerSheetHomeworkFragment.recycle();
                            QuestionBankHomeWorkFragment.recycle();
                            MineQuestionBankFragment.recycle();

                        }
                    });
                    alertExitWindow.canclePopUpWindow();

                    Intent loginIntent = new Intent(TeachingAssistantActivity.this,
                            LoginActivity.class);
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // NEW_TASK together with CLEAR_TASK removes this activity and the rest of its
                    // task before login opens. NO_HISTORY keeps the login screen out of the back
                    // stack once the user leaves it.
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ActivityUtil.toActivity(TeachingAssistantActivity.this, loginIntent);
                    // Zero enter and exit animations make the switch to login immediate.
                    TeachingAssistantActivity.this.overridePendingTransition(0, 0);
                }
            });
        }
    }

    /**
     * The chat conversation is cleared only when the chat logout succeeds. Stored user data are
     * cleared whether it succeeds or fails.
     */
    void logout() {
        // In onSuccess the floating sync view is hidden and the conversation for getHuanxinUser()
        // is deleted before SharePreferenceUtil.logout() runs. The chat user is therefore read
        // before the stored data are cleared.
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
            public void onError(int code, String message) {
                SharePreferenceUtil.logout();
                SharePreferenceUtil.clearPassword();
                SharePreferenceUtil.clearMsg();
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key only shows a confirm window. Only on confirm are all OkHttp and
                // xUtils requests cancelled, and that happens before finish(), so pending requests
                // are dropped before the activity closes.
                showPopCleanCacheWindow = new ShowPopCleanCacheWindow(TeachingAssistantActivity.this, UiUtil.getString(R.string.tips), UiUtil.getString(R.string.confirm_exit_app), 8,
                        new ShowPopCleanCacheWindow.ConfirmInterface() {
                            @Override
                            public void confirm() {
                                showPopCleanCacheWindow.canclePopUpWindow();
                                OkHttpUtils.cancelTagAll();
                                Xutils.cancelAllHttp();
                                finish();
                            }
                        });
                showPopCleanCacheWindow.showAtLocationPopupWindow();
                break;
            default:
        }
        // Returns false for every key, and super.onKeyDown is never called, so Activity's default
        // key handling does not run from here.
        return false;
    }
}
