/*
 * Lets a teacher send work instructions to a teaching assistant from a six-tab pager. The first
 * five tabs collect a text description and voice recordings, and the sixth lists what has already
 * been sent. The send button opens a confirm popup whose callback runs commit(). commit() reads
 * the current tab's fragment, checks its input, fills a TeaAssTaskWorkParamBean and posts it
 * through HttpImpl. After a successful reply, a chain of delayed runnables switches to the
 * sent-list tab, refreshes it, and then clears the tab the data came from. The tab index is the
 * shared key: mTabs, mViewPageData and the CUR_FRAGMENT_* constants must keep the same order.
 */
package com.example.administrator.teacherclient.activity.teachingassistant;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.bean.teachingassistant.TeaAssTaskWorkParamBean;
import com.example.administrator.teacherclient.bean.teachingassistant.VoiceInfoBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.fragment.teachingassistant.TeaAssPublishedFragment;
import com.example.administrator.teacherclient.ui.fragment.teachingassistant.TeaAssSendNewFragment;
import com.example.administrator.teacherclient.ui.fragment.teachingassistant.TeaAssSendSeeFragment;
import com.example.administrator.teacherclient.ui.view.common.NoScrollViewPager;
import com.example.administrator.teacherclient.ui.view.common.audio.Voice;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopDeleteTemplateConfirmWindow;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SendTeaAssTaskActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.layout_send_btn)
    View mViewSendBtn;
    @BindView(R.id.tv_tea_ass)
    TextView mTvTeaAss;

    /**
     * Tab titles by page index. MyAdapter.getPageTitle indexes this array with the pager position,
     * so its length and order must match mViewPageData built in initView (six entries each). The
     * last entry is the sent-list tab, where onPageSelected hides the send button.
     */
    private int[] mTabs = new int[]{R.string.txt_decorate_task, R.string.txt_decorate_classroom_work, R.string.txt_read_over_work,
            R.string.txt_see_task, R.string.txt_upload_resource,R.string.txt_ass_tea_published};

    /**
     * Page indexes that commit() and switchCurFragment() compare against the pager position.
     * Indexes 2 and 3 hold TeaAssSendSeeFragment and index 4 holds the resource-upload
     * TeaAssSendNewFragment, matching the insertion order in initView.
     */
    private static final int CUR_FRAGMENT_HOMEWORK = 2;
    private static final int CUR_FRAGMENT_TASK = 3;
    private static final int CUR_FRAGMENT_RESOURCES = 4;

    /**
     * Fragments in tab order. Callers cast entries to concrete fragment types by index, so
     * inserting or reordering a page would break those casts.
     */
    private List<BaseFragment> mViewPageData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_tea_ass_task);
        // Binding must happen before initView(), because initView dereferences the bound tab
        // layout, pager and views.
        ButterKnife.bind(this);
        initView();

    }

    @OnClick({R.id.btn_commit, R.id.tv_title_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // The confirm popup's callback calls commit() directly, so the send starts only
                // from this popup and never straight from the button.
                ShowPopDeleteTemplateConfirmWindow showPopDeleteTemplateConfirmWindow = new ShowPopDeleteTemplateConfirmWindow(this, new EventHandlingInterface() {
                    @Override
                    public void onHandle(Object result, boolean isConfirmed) {
                        commit();
                    }
                }, "提示", "确认发送？");
                showPopDeleteTemplateConfirmWindow.showAtLocationPopupWindow();
                break;
            case R.id.tv_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from whichever tab is showing. Tabs 2 and 3 need at least one selected
     * work or task id; every sending tab needs either a voice clip or non-blank text. On a
     * validation failure it shows a toast and returns before the loading dialog appears, so
     * nothing has to be cancelled.
     */
    private void commit() {
        TeaAssTaskWorkParamBean paramBean = new TeaAssTaskWorkParamBean();
        String contents = "";
        List<Voice> data = null;
        // Tabs 2 and 3 are selection pages that return a list of chosen ids; every other sending
        // tab is a free-form page that gives only a description and voices.
        if (mViewPager.getCurrentItem() == CUR_FRAGMENT_HOMEWORK
                                    || mViewPager.getCurrentItem() == CUR_FRAGMENT_TASK) {
            TeaAssSendSeeFragment teaAssSendSeeFragment = (TeaAssSendSeeFragment) mViewPageData.get(mViewPager.getCurrentItem());
            contents = teaAssSendSeeFragment.getDescribe();
            data = teaAssSendSeeFragment.getVoice();
            List<String> list = teaAssSendSeeFragment.getWorkTaskIdList();
            // An empty id list stops the send, and the toast wording depends on the tab: choose
            // homework on tab 2, choose a task on tab 3.
            if (list.size() == 0) {
                String content = "";
                if (mViewPager.getCurrentItem() == CUR_FRAGMENT_HOMEWORK)
                    content = "请选择作业";
                else if (mViewPager.getCurrentItem() == CUR_FRAGMENT_TASK)
                    content = "请选择任务";
                final String finalContent = content;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showText(finalContent);
                    }
                });
                return;
            }
            //只有布置教师课外作业和教师检查课外作业才发送一个id选择集合下去
            if (mViewPager.getCurrentItem() == CUR_FRAGMENT_HOMEWORK)
                paramBean.setHomeworkIdList(list);
            else if (mViewPager.getCurrentItem() == CUR_FRAGMENT_TASK)
                paramBean.setTaskIdList(list);
        } else {
            TeaAssSendNewFragment teaAssSendNewFragment = (TeaAssSendNewFragment) mViewPageData.get(mViewPager.getCurrentItem());
            contents = teaAssSendNewFragment.getDescribe();
            data = teaAssSendNewFragment.getVoice();
        }
        // The send is rejected only when the voice list is present but empty and the trimmed text
        // is blank. For example, text "   " with no recordings is rejected, while a single
        // recording with no text passes.
        if ((data != null && data.size() == 0)
                                        && TextUtils.isEmpty(contents.trim())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showText("请输入任务要求或文字描述?");
                }
            });
            return;
        }
        paramBean.setContents(contents);
        List<VoiceInfoBean> voiceInfoList = new ArrayList<>();
        // Each recording becomes a VoiceInfoBean whose file name is the last path segment. For
        // example, "/sdcard/rec/a1.amr" gives the name "a1.amr"; the full path and the length
        // string are copied alongside it.
        for (Voice audioBean : data) {
            VoiceInfoBean audioInfoBean = new VoiceInfoBean();
            audioInfoBean.setFileName(new File(audioBean.getFilePath()).getName());
            audioInfoBean.setAudioLength(audioBean.getStrLength());
            audioInfoBean.setFilePath(audioBean.getFilePath());
            voiceInfoList.add(audioInfoBean);
        }
        paramBean.setVoiceInfoList(voiceInfoList);
        // Both codes start at -1, and they stay -1 for any index that no case below handles,
        // including the sent-list tab 5.
        int workType = -1;
        int operationType = -1;
        switch (mViewPager.getCurrentItem()) {
            case 0:
                workType = Constants.WORKTYPE_TASK;//任务
                operationType = Constants.OPERATIONTYPE_TASK_SEND;
                break;
            case 1:
                workType = Constants.WORKTYPE_HOMEWORK;//作业
                operationType = Constants.OPERATIONTYPE_HOMEWORK_SEND;
                break;
            case 2:
                workType = Constants.WORKTYPE_HOMEWORK;//作业
                operationType = Constants.OPERATIONTYPE_HOMEWORK_READ_OVER;
                break;
            case 3:
                workType = Constants.WORKTYPE_TASK;//任务
                operationType = Constants.OPERATIONTYPE_TASK_SEE;
                break;
            // On the resource tab, the operation type comes from the fragment's own resource
            // choice, and the work type follows from it: course upload or share maps to the course
            // type, and video upload or share maps to the video type. Any other value leaves the
            // work type at -1.
            case 4:
                TeaAssSendNewFragment fragmentUploadResouce = (TeaAssSendNewFragment) mViewPageData.get(mViewPager.getCurrentItem());
                if (fragmentUploadResouce != null) {
                    operationType = fragmentUploadResouce.getResouceType();
                    if (operationType == Constants.OPERATIONTYPE_COURSE_UPLOAD || operationType == Constants.OPERATIONTYPE_COURSE_SHARE)
                        workType = Constants.WORKTYPE_COURSE;//课件
                    else if (operationType == Constants.OPERATIONTYPE_VIDEO_UPLOAD || operationType == Constants.OPERATIONTYPE_VIDEO_SHARE)
                        workType = Constants.WORKTYPE_VIDEO;//视频
                }
                break;
        }
        paramBean.setWorkType(workType);
        paramBean.setOperationType(operationType);
        // The teacher, assistant and school ids are read from shared preferences at send time, so
        // they reflect whatever was stored last, not values captured when the screen opened.
        paramBean.setTeacherId(SharePreferenceUtil.getUid());
        paramBean.setAssistantId(SharePreferenceUtil.getValue("assistantId"));
        paramBean.setSchoolId(SharePreferenceUtil.getSchoolId());
        showLoadingDialog(false);
        HttpImpl httpImpl = new HttpImpl();
        // The callbacks may run off the main thread, so every branch posts back with runOnUiThread
        // before it touches dialogs, toasts or views.
        httpImpl.postVoiceWorkTask(paramBean, new HttpInterface() {
            @Override
            public void success(String json) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissing the dialog and handling the reply wait 300 ms after the reply
                        // arrives.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                cancelLoadingDialog();
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    // A "data" value of 1 means the send succeeded; a missing
                                    // field throws JSONException, which is reported as a failed
                                    // send.
                                    int result = jsonObject.getInt("data");
                                    if (result == 1) {
                                        ToastUtil.showText("已发送");
                                        // The pager position is read again here, after the delay,
                                        // rather than taken from when commit() started, so it is
                                        // the tab showing when the reply is handled.
                                        int cur = mViewPager.getCurrentItem();
                                        //切换已发送当前fragment
                                        switchCurFragment(cur);
                                        // The source tab is refreshed and cleared 300 ms after
                                        // switchCurFragment schedules its own 100 ms tab switch.
                                        // The sent-list tab therefore updates first, and the
                                        // emptied page is cleared afterwards, about 600 ms after
                                        // the reply.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Selection tabs reload their list, since items just
                                                // sent may change, and then clear their input.
                                                // Free-form tabs only clear their input.
                                                if (cur == CUR_FRAGMENT_HOMEWORK || cur == CUR_FRAGMENT_TASK) {
                                                    TeaAssSendSeeFragment teaAssSendSeeFragment = (TeaAssSendSeeFragment) mViewPageData.get(cur);
                                                    teaAssSendSeeFragment.updataData();//刷新数据
                                                    teaAssSendSeeFragment.clearEditContent();//清空已经编辑过的内容
                                                } else {
                                                    TeaAssSendNewFragment teaAssSendNewFragment = (TeaAssSendNewFragment) mViewPageData.get(cur);
                                                    teaAssSendNewFragment.clearEditContent();//清空已经编辑过的内容
                                                }
                                            }
                                        }, 300);
                                    } else {
                                        ToastUtil.showText(R.string.commit_fail);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastUtil.showText(R.string.commit_fail);
                                }
                            }
                        }, 300);
                    }
                });
            }

            @Override
            public void fail(String msg) {
                SendTeaAssTaskActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                        cancelLoadingDialog();
                    }
                });
            }

            @Override
            public void netError() {
                SendTeaAssTaskActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showText(UiUtil.getString(R.string.commit_fail));
                        cancelLoadingDialog();
                    }
                });
            }
        });
    }

    /**
     * 切换当前已提交的fragment展示
     * @param cur 当前界面
     */
    private void switchCurFragment(final int cur) {
        if (mTabLayout != null) {
            mTabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // select() must run before getCurrentItem(), because the cast below assumes
                    // the current item is already the TeaAssPublishedFragment at index 5.
                    mTabLayout.getTabAt(5).select();
                    TeaAssPublishedFragment teaAssPublishedFragment = (TeaAssPublishedFragment) mViewPageData.get(mViewPager.getCurrentItem());
                    // For the resource tab, the refresh key is that fragment's resource type, with
                    // the flag set to true. For the other tabs, the key is the tab index itself,
                    // for example 2 for read-over homework, with the flag set to false.
                    if (cur == CUR_FRAGMENT_RESOURCES) {
                        TeaAssSendNewFragment teaAssSendNewFragment = (TeaAssSendNewFragment) mViewPageData.get(cur);
                        teaAssPublishedFragment.refreshCurData(teaAssSendNewFragment.getResouceType(), true);
                    } else {
                        teaAssPublishedFragment.refreshCurData(cur, false);
                    }
                }
            }, 100);
        }
    }

    /**
     * Serves fragments straight from mViewPageData, so the pager shows the same instances that
     * commit() and switchCurFragment() cast and call.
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

        /**
         * Returning POSITION_NONE makes the pager treat every page as changed whenever
         * notifyDataSetChanged runs, so pages are rebuilt instead of reused by position.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return UiUtil.getString(mTabs[position]);
        }
    }

    /**
     * Fills mViewPageData in tab order, then attaches the adapter and tab layout. The list must be
     * complete before setAdapter, because getCount and getItem read it.
     */
    private void initView() {
        mTvTeaAss.setText(SharePreferenceUtil.getValue("assistantName"));
        mViewPageData = new ArrayList<>();
        TeaAssSendNewFragment mFragmentDecorateTask = new TeaAssSendNewFragment();
        mViewPageData.add(mFragmentDecorateTask);
        TeaAssSendNewFragment mFragmentDecorateClassRoom = new TeaAssSendNewFragment();
        mViewPageData.add(mFragmentDecorateClassRoom);
        TeaAssSendSeeFragment mFragmentReadOverTask = new TeaAssSendSeeFragment();
        mViewPageData.add(mFragmentReadOverTask);
        TeaAssSendSeeFragment mFragmentReadOverWork = new TeaAssSendSeeFragment();
        // The same selection fragment class serves both tab 2 and tab 3. Only tab 3 is given
        // category 1.
        mFragmentReadOverWork.setCategory(1);
        mViewPageData.add(mFragmentReadOverWork);
        TeaAssSendNewFragment mFragmentUploadResouce = new TeaAssSendNewFragment();
        // The resource-upload page is a TeaAssSendNewFragment given show position 1, and commit()
        // later reads its resource type.
        mFragmentUploadResouce.setShowFramentPos(1);
        mViewPageData.add(mFragmentUploadResouce);
        mViewPageData.add(new TeaAssPublishedFragment());
        mViewPager.setNoScroll(true);
        // The off-screen limit equals the page count, so every page is kept loaded at once and the
        // fragments that commit() reads from the list stay attached.
        mViewPager.setOffscreenPageLimit(mViewPageData.size());
        mViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The last tab only lists sent items, so the send button is hidden there and shown
                // on every other tab.
                if (position == mTabs.length - 1) {
                    mViewSendBtn.setVisibility(View.GONE);
                } else {
                    mViewSendBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
