/*
 * Creates a group chat from parents and students chosen on two tab pages, each shown by its own
 * fragment. The chosen members live in the public static membersBeans list; onCreate creates it,
 * createGroupChat reads it and onDestroy clears and nulls it. The finish button checks the
 * selection and builds a group name from the teacher and the first two members. A repeated uid
 * opens a popup and stops there; otherwise the group request is sent. A successful result posts a
 * bus event and closes the screen.
 */
package com.example.administrator.teacherclient.activity.homework.interacrionhomework;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.CreateGroupBean;
import com.example.administrator.teacherclient.bean.common.BusEventBean;
import com.example.administrator.teacherclient.bean.resource.MemberBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.chat.GroupChatService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework.GroupChatMemberListFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework.GroupChatStudentListFragment;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateGroupChatActivity extends BaseActivity {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.btn_finish)
    TextView btnFinish;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private PagerAdapter pagerAdapter;

    private GroupChatMemberListFragment parentFragment;
    private GroupChatStudentListFragment studentFragment;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private MemberBean postParams = new MemberBean();
    /**
     * Shared selection list, live only between onCreate and onDestroy; createGroupChat treats its
     * contents as the members to add.
     */
    public static List<MemberBean.GroupMembersBean> membersBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group_chat);
        ButterKnife.bind(this);
        // A new list on each creation, so no selection carries over from an earlier screen.
        membersBeans = new ArrayList<>();
        parentFragment = new GroupChatMemberListFragment();
        studentFragment = new GroupChatStudentListFragment();


        fragmentList.add(parentFragment);
        fragmentList.add(studentFragment);
        titleList.add(UiUtil.getString(R.string.fragment_parent));//添加名字
        titleList.add(UiUtil.getString(R.string.fragment_student));
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewpager.setAdapter(pagerAdapter);
        // Keeps both pages held by the pager so their state survives tab switches.
        viewpager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewpager);

        //增加tab左右间距
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the tab layout so the tab views set up just above exist before their
                // margins are changed.
                setIndicator(tabLayout, 70, 70);
            }
        });
        backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createGroupChat();
            }
        });
    }

    private void createGroupChat() {
        // The teacher is added to the request separately, so an empty selection is rejected here.
        if (membersBeans.size() == 0) {
            ToastUtil.showText("请选择群成员");
        } else {
            JSONObject jsonObject = null;
            try {
                postParams.setUid(SharePreferenceUtil.getUid(MyApplication.getContext()));
                postParams.setHuanxinid(SharePreferenceUtil.getHuanxinUser());
                postParams.setNickname(SharePreferenceUtil.getName(MyApplication.getContext()) + "老师");
                // Group name is the teacher's name with the suffix, then at most two members. With
                // members A, B and C: A is added, then a separator, then B, and the loop breaks at
                // i == 1, giving "T老师、A、B". With only A the loop adds no separator after it.
                StringBuffer sb = new StringBuffer();
                sb.append(SharePreferenceUtil.getName(MyApplication.getContext()) + "老师" + "、");
                for (int i = 0; i < membersBeans.size(); i++) {

                    sb.append(membersBeans.get(i).getNickname());
                    if (i == 1) {
                        break;
                    }
                    if (i != membersBeans.size() - 1) {
                        sb.append("、");
                    }
                }

                // Maps uid to nickname to find the first uid chosen twice. For that uid,
                // repeatParent2 holds the earlier nickname and repeatParent1 the later one.
                Map<String, String> map = new HashMap<>();
                String repeatParent1 = "";
                String repeatParent2 = "";
                for (int i = 0; i < membersBeans.size(); i++) {
                    String key = membersBeans.get(i).getUid();
                    String old = map.get(key);
                    if (old != null) {
                        repeatParent2 = map.get(key);
                        repeatParent1 = membersBeans.get(i).getNickname();
                        break;
                    } else {
                        map.put(key, membersBeans.get(i).getNickname());

                    }
                }
                // A repeat opens a popup at the finish button naming both entries and sends
                // nothing.
                if (!TextUtils.isEmpty(repeatParent1)) {
                    RepeatParentsPopUpWindows showPopUpWindow = new RepeatParentsPopUpWindows(getActivity(), repeatParent1, repeatParent2);
                    showPopUpWindow.showPopupWindow(btnFinish);
                    return;
                }
                postParams.setGroupName(sb.toString());
                postParams.setDesc("");
                postParams.setPublicFlag(true);
                // Fixed group settings: up to 500 members, public, invitations allowed; the whole
                // member list is sent along.
                postParams.setMaxusers(500);
                postParams.setMembersOnly(false);
                postParams.setAllowinvites(true);
                postParams.setGroupFlg(2);
                postParams.setGroupMembers(membersBeans);
                // The bean is serialized by Gson and reparsed as a JSONObject, so the request
                // fields follow the bean's field names.
                String json = new Gson().toJson(postParams);
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            GroupChatService.createGroupChat(this, jsonObject, new RequestCallback() {
                @Override
                public void doCallback(ResultModel model) {
                    Log.e("123", model.getData().toString());
                    CreateGroupBean beans = new Gson().fromJson(model.getData().toString(), CreateGroupBean.class);
                    if (beans.getMeta().isSuccess()) {
                        // The server can report success while data carries this literal failure
                        // text, so that text is checked before the success path.
                        if ("群组创建失败！".equals(beans.getData())) {
                            ToastUtil.showText("群组创建失败！");
                        } else {
                            BusEventBean bean = new BusEventBean();
                            bean.setUid(SharePreferenceUtil.getUid());
                            // Tells subscribers through the event bus that a group was created for
                            // this uid before the screen closes.
                            bean.setType(151);
                            EventBus.getDefault().post(bean);
                            finish();
                        }

                    }
                    else {
                        // When meta reports failure, the screen closes with no message.
                        finish();
                    }

                }
            });
        }
    }

    /**
     * Serves fragmentList and titleList by the same index, so page 0 is the parent list and page 1
     * the student list.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears and drops the shared static list so a later screen starts fresh in onCreate.
        membersBeans.clear();
        membersBeans = null;
    }

    /**
     * 设置tabs之间的左右间距
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reaches the TabLayout's private field holding the tab row through reflection and sets
        // margins on each tab view.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // The field is looked up by name, so the lookup depends on this TabLayout class
            // declaring a field with exactly that name.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Dip values are converted with the system display metrics; 70 dip at density 2.0 gives
        // 140 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // The first tab gets only a right margin and every later tab only a left margin, so
            // each gap between two tabs is left + right and nothing is added at the outer edges.
            if (i == 0) {
                params.rightMargin = right;
            } else {
                params.leftMargin = left;
            }
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


}
