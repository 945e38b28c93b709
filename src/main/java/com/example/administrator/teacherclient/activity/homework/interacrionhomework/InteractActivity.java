/*
 * Hosts a four-tab pager and a separate container where a chat pane is swapped in on request. The
 * tabs hold a conversation list, students, parents and groups. Callers of initChatView pass a user
 * or group id. It writes the chat parameters as extras on this activity's own intent, builds a new
 * ChatFragment and places it in the container: at once for chatType other than 2, and only after a
 * nickname request returns for chatType 2. The chatFragment field tracks the latest pane, which
 * the clear-history button, the group-setting callback and removeChatView all act on.
 */
package com.example.administrator.teacherclient.activity.homework.interacrionhomework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.NikeNameInGroup;
import com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework.ConversationListFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework.InteractGroupFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework.InteractParentFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework.InteractStudentFragment;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.hyphenate.easeui.ui.EaseChatFragment;

import huanxin.ui.ChatFragment;

import java.util.ArrayList;

/**
 * @description: 家校互动主页面
 */
public class InteractActivity extends BaseActivity{
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.send_notice)
    TextView sendNotice;
    @BindView(R.id.right_image)
    ImageView right_image;
    @BindView(R.id.create_group_chat)
    TextView createGroupChat;
    @BindView(R.id.mes_img)
    ImageView mesImg;
    @BindView(R.id.sliding_layout)
    SlidingTabLayout slidingLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.container)
    FrameLayout container;

    private MyPagerAdapter mAdapter;
    /**
     * Tab fragments in page order; the adapter reads this list and mTitles by the same index, so
     * the two must stay the same length and order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Pane most recently created by initChatView, null until the first call; the group callbacks
     * compare against it to drop responses for an older pane.
     */
    private ChatFragment chatFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interact);
        // SOFT_INPUT_ADJUST_RESIZE makes the window shrink when the soft keyboard opens, instead
        // of panning the content.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Binding has to follow setContentView so the annotated views exist; initView then relies
        // on viewpager and slidingLayout being set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        // Titles are added in the same order as the fragments below, so page 0 is the message
        // list.
        mTitles.add(UiUtil.getString(R.string.fragment_message));
        mTitles.add(UiUtil.getString(R.string.fragment_student));
        mTitles.add(UiUtil.getString(R.string.fragment_parent));
        mTitles.add(UiUtil.getString(R.string.fragment_group));
        // Clearing first ensures the list holds exactly these four fragments.
        mFragments.clear();
        mFragments.add(new ConversationListFragment());
        mFragments.add(new InteractStudentFragment());
        mFragments.add(new InteractParentFragment());
        mFragments.add(new InteractGroupFragment());
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // The tab strip takes its titles from the adapter's getPageTitle, so the adapter is
        // attached to the pager first.
        slidingLayout.setViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    /**
     * 加载聊天界面
     */
    public void initChatView(final String userId , int chatType) {
        // Extras go onto getIntent(), which outlives each call, and the fragment later receives
        // this whole bundle as its arguments. Example: chatType 2 with id g1 stores userId=g1,
        // chatType=2, the teacher's head URL and name, then adds groupName if a g1_name value is
        // cached.
        getIntent().putExtra("userId", userId);
        getIntent().putExtra("chatType", chatType);
        getIntent().putExtra("headImg", SharePreferenceUtil.getHeadUrl());
        getIntent().putExtra("nameStr",SharePreferenceUtil.getName(MyApplication.getContext()));
        // The cached name is stored under userId + "_name". Because the extras stay on the
        // activity's intent, a groupName or otherName from an earlier call is removed first.
        getIntent().removeExtra("groupName");
        getIntent().removeExtra("otherName");
        if (StringUtil.isNotEmpty(SharePreferenceUtil.getValue(MyApplication.getContext(),userId+ "_name"), false)) {
            // chatType 2 is treated as a group chat: the cached name becomes groupName; any other
            // type stores it as otherName.
            if (chatType == 2) {
                getIntent().putExtra("groupName", SharePreferenceUtil.getValue(userId+ "_name"));
            } else {
                getIntent().putExtra("otherName", SharePreferenceUtil.getValue(userId+ "_name"));
            }
        }
        // A new fragment is created on every call and assigned to the field before any async work,
        // so pending group callbacks can tell they are stale.
        chatFragment = new ChatFragment();
        if (chatType == 2){
            // For groups the pane is not shown here; getInGroupNikeName attaches it on every
            // outcome of the request.
            getInGroupNikeName(userId, chatFragment);
        }else {
            getIntent().putExtra("nameStr", SharePreferenceUtil.getName(MyApplication.getContext()));
            // Arguments must be set before the replace transaction, because the fragment reads them
            // once it is attached.
            chatFragment.setArguments(getIntent().getExtras());

            // commitAllowingStateLoss lets the replace go through even after state has been saved, at
            // the cost of the change not being restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.container,chatFragment).commitAllowingStateLoss();
        }
        // The listener reads the field when clicked, so it clears the history of whichever pane is
        // current at that time.
        right_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chatFragment.emptyHistory();
            }
        });
        // userId is captured here, so the group-setting screen opens with the id passed to this
        // call as its groupId.
        chatFragment.setGroupSetting(new EaseChatFragment.ToGroupSetting() {
            @Override
            public void toGroupSetting() {
                Intent intent = new Intent(InteractActivity.this, GroupSettingActivity.class);
                intent.putExtra("groupId", userId);
                startActivity(intent);
            }
        });
    }
    /**
     * Each new chatFragment replaces the one before, so this removes the pane shown. The null
     * check covers calls made before initChatView has ever run.
     */
    public void removeChatView(){
        if (chatFragment != null){
            getSupportFragmentManager().beginTransaction().remove(chatFragment).commitAllowingStateLoss();
        }
    }
    /**
     *  获取班级名称和学生昵称
     */
    private void getInGroupNikeName(String groupId, final EaseChatFragment chatFragment) {
        // Requests the group name and the teacher's in-group nickname for the stored Huanxin user.
        // All three outcomes end by setting arguments and replacing the container. Only a success
        // response with data changes the extras.
        new HttpImpl().getInGroupNikeName(SharePreferenceUtil.getHuanxinUser(), groupId, new HttpInterface() {
            @Override
            public void success(String message) {
                // The parameter shadows the field; if initChatView ran again before this response,
                // they differ and the response is dropped, so an older chat cannot replace a newer
                // one.
                if (chatFragment != InteractActivity.this.chatFragment) {
                    return;
                }
                NikeNameInGroup bean = new Gson().fromJson(message,NikeNameInGroup.class);
                if (bean.getMeta().isSuccess()) {
                    if (null != bean.getData()) {
                        // An empty group name or nickname leaves the earlier extras in place: the
                        // cached group name and the stored teacher name.
                        if (!TextUtils.isEmpty(bean.getData().getGroupName())) {
                            getIntent().putExtra("groupName", bean.getData().getGroupName());
                        }
                        if (!TextUtils.isEmpty(bean.getData().getNickname())) {
                            getIntent().putExtra("nameStr", bean.getData().getNickname());
                        }
                    }
                }
                chatFragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().replace(R.id.container,chatFragment).commitAllowingStateLoss();
            }

            @Override
            public void fail(String error) {
                if (chatFragment != InteractActivity.this.chatFragment) {
                    return;
                }
                // On failure the pane still opens, using only the extras initChatView already set.
                chatFragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().replace(R.id.container,chatFragment).commitAllowingStateLoss();

            }

            @Override
            public void netError() {
                if (chatFragment != InteractActivity.this.chatFragment) {
                    return;
                }
                chatFragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().replace(R.id.container,chatFragment).commitAllowingStateLoss();
            }
        });
    }
    /**
     * Each header control opens its screen with no extras; back simply finishes this activity.
     */
    @OnClick({R.id.back_tv, R.id.send_notice, R.id.create_group_chat, R.id.mes_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.send_notice:
                //发布新公告
                Intent intent = new Intent(this,NoticeAddActivity.class);
                startActivity(intent);
                break;
            case R.id.create_group_chat:
                //创建班级群组
                Intent intent1 = new Intent(this,CreateGroupChatActivity.class);
                startActivity(intent1);
                break;
            case R.id.mes_img:
                //跳转到已发布公告列表
                Intent intent2 = new Intent(this,NoticeListActivity.class);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Serves mFragments and mTitles by position. An index past the end of mTitles would throw in
     * getPageTitle.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
