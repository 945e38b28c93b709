/*
 * Shows three pages, one each for personal space, school resources and resource_mic, as
 * PrepareCourseFragment instances switched by a segmented tab bar. onCreate reads bookNoteId and
 * bookId from the intent, builds one fragment per source type and hands them to a pager adapter.
 * The adapter serves that prebuilt list in tab order.
 */
package com.example.administrator.teacherclient.activity.withsidebar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.fragment.inclass.PrepareCourseFragment;
import com.example.administrator.teacherclient.ui.view.common.NoScrollViewPager;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 备课室保存到备课界面
 */
public class PrepareCourseSavedActivity extends BaseActivity {
    @BindView(R.id.top_tab)
    SegmentTabLayout topTab;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.back_tv)
    TextView backTv;
    //个人空间，校内资源，校外资源
    private static final int RESOURCE_SOURCES_PERSON = 1;
    private static final int RESOURCE_SOURCES_SCHOOL = 2;
    private static final int RESOURCE_SOURCES_MIC = 3;


    /**
     * Filled in onCreate in the same order as tabs, so page i shows the fragment for tabs[i].
     */
    private List<BaseFragment> vpData;
    private String[] tabs = {UiUtil.getString(R.string.txt_btn_personal_space), UiUtil.getString(R.string.school_resource), UiUtil
            .getString(R.string.resource_mic)};

    private String bookNoteId;
    private String bookId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_course_saved);
        ButterKnife.bind(this);
        // Both must be read before the getFragment calls, since each call copies the current
        // values into the fragment's arguments. An absent extra yields null.
        bookNoteId = getIntent().getStringExtra("bookNoteId");
        bookId = getIntent().getStringExtra("bookId");

        vpData = new ArrayList<>();
        vpData.add(getFragment(RESOURCE_SOURCES_PERSON));
        vpData.add(getFragment(RESOURCE_SOURCES_SCHOOL));
        vpData.add(getFragment(RESOURCE_SOURCES_MIC));


        // Swiping is off, so only a tab tap changes the page. With three pages, an offscreen limit
        // of 3 keeps every page alive, so switching tabs does not rebuild fragments.
        viewPager.setNoScroll(true);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        topTab.setTabData(tabs);

        topTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Each call makes a new fragment. The type value, 1 to 3, tells that fragment which source to
     * show, alongside the two ids.
     */
    private BaseFragment getFragment(int type) {
        BaseFragment fragment = new PrepareCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bookNoteId", bookNoteId);
        bundle.putString("bookId", bookId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * getItem returns the fragments built in onCreate rather than creating new ones, so the page
     * count and titles stay in step with vpData and tabs.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return vpData.get(position);
        }

        @Override
        public int getCount() {
            return vpData.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }
    }

    /**
     * The back label closes this screen and returns to whatever started it.
     */
    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        finish();
    }
}
