/*
 * Hosts three parent-study pages in a ViewPager under a segmented tab bar and keeps the two in
 * step: tapping a tab moves the pager, and swiping the pager highlights the tab. The student
 * number and paper status read from the launching Intent are handed to each page as fragment
 * arguments when the adapter builds it. Alongside this, onCreate starts a request for the
 * student's subject list and stores the parsed result in a static field. initView must run after
 * ButterKnife.bind, because it uses the bound views.
 */
package com.example.administrator.teacherclient.activity.parentstudy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.bean.common.SubjectBean;
import com.example.administrator.teacherclient.ui.fragment.parentstudy.ErrorExpandingFragment;
import com.example.administrator.teacherclient.ui.fragment.parentstudy.ParentGroupFragment;
import com.example.administrator.teacherclient.ui.fragment.parentstudy.RedoErrorFragment;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 推送列表页
 */
public class PushWrongListActivity extends BaseActivity {

    @BindView(R.id.segment_tablayout)
    SegmentTabLayout segmentTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    String[] sTitles;
    ArrayList<Fragment> mFragments;
    ParentGroupFragment parentGroupFragment;
    RedoErrorFragment redoErrorFragment;
    ErrorExpandingFragment errorExpandingFragment;
    int paperStatus;
    /**
     * Static, so the parsed subject list belongs to the class rather than to one screen, and the
     * last successful result stays after the activity is finished.
     */
    public static SubjectBean subjectBean;
    String studentNo = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_wrong_list);
        ButterKnife.bind(this);
        initView();
        getSubjectData();
    }

    private void initView() {
        // Defaults to 0 when the launching Intent carries no paperStatus extra.
        paperStatus = this.getIntent().getIntExtra("paperStatus",0);
        // getStringExtra returns null when the extra is absent, so this can replace the empty
        // default with null.
        this.studentNo = this.getIntent().getStringExtra("studentNo");
        // Title order must match the order in which fragments are added below, because the tabs,
        // pager and adapter all address pages by the same index.
        sTitles = new String[]{getString(R.string.Parents_group_volume), getString(R.string.Wrong_redo), getString(R.string.The_wrong_question_to_expand)};
        parentGroupFragment = new ParentGroupFragment();
        redoErrorFragment = new RedoErrorFragment();
        errorExpandingFragment = new ErrorExpandingFragment();
        mFragments = new ArrayList<>();
        mFragments.add(parentGroupFragment);
        mFragments.add(redoErrorFragment);
        mFragments.add(errorExpandingFragment);
        segmentTablayout.setTabData(sTitles);
        segmentTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 3 keeps every page alive off screen, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the user swipes instead of tapping a tab.
                segmentTablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
    }


    @OnClick({R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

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
            return sTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance created in initView rather than a new one, and attaches a fresh
            // arguments Bundle with the current paperStatus and studentNo each time the adapter
            // asks for it.
            Fragment fragment = mFragments.get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("paperStatus", paperStatus);
            bundle.putString("studentNo", studentNo);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    private void getSubjectData(){

        // The response is parsed only when it is non-empty; fail and netError do nothing, so
        // subjectBean keeps whatever value it already had.
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, false)) {
                    subjectBean = new Gson().fromJson(response, SubjectBean.class);

                }
            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void netError() {

            }
        },0, studentNo);
    }
}
