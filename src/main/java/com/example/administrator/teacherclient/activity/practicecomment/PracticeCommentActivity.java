/*
 * Hosts two fragments, homework practice and test practice, on a pager whose swiping is turned
 * off, switched by a segmented tab bar. Selecting a tab moves the pager through onTabSelect, and
 * the pager's page-change listener moves the tab back, so the two stay in step whichever side
 * changes. The fragment list and the titles array share index order: 0 is homework and 1 is test.
 */
package com.example.administrator.teacherclient.activity.practicecomment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.practicecomment.fragment.PracticeHomeworkFragment;
import com.example.administrator.teacherclient.activity.practicecomment.fragment.PracticeTestFragment;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;
import com.example.tablayout.lib.widget.CustomViewPager;

import huanxin.ui.BaseActivity;

import java.util.ArrayList;

public class PracticeCommentActivity extends BaseActivity implements OnTabSelectListener {
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.tv_feedback_title_back)
    TextView tvFeedbackTitleBack;
    @BindView(R.id.segment_tablayout)
    SegmentTabLayout segmentTablayout;
    /**
     * Filled in initTabView. Its order must match mTitles because the adapter reads both by the
     * same position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Resolved through UiUtil when the field is initialized, before onCreate runs.
     */
    String[] mTitles = {UiUtil.getString(R.string.txt_homework_practice),UiUtil.getString(R.string.txt_tet_practice)};
    private int currentItem  = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_comment);
        ButterKnife.bind(this);
        initTabView();
    }

    private void initTabView() {
        // Cleared first so that a repeated call does not append the fragments twice. Both come
        // from static getInstance methods, so they are shared instances.
        mFragments.clear();
        mFragments.add(PracticeHomeworkFragment.getInstance());
        mFragments.add(PracticeTestFragment.getInstance());
        segmentTablayout.setTabData(mTitles);
        segmentTablayout.setOnTabSelectListener(this);
        // setNoScroll(true) blocks swiping between pages, which leaves the tab bar as the way to
        // change page.
        viewpager.setNoScroll(true);
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                segmentTablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick(R.id.tv_feedback_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onTabSelect(int position) {
        currentItem = position;
        viewpager.setCurrentItem(currentItem);
    }

    @Override
    public void onTabReselect(int position) {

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
            return mTitles[position];
        }

        /**
         * FragmentPagerAdapter calls this only when it must create the fragment for a position.
         * The FragmentManager then keeps that fragment.
         */
        @Override
        public Fragment getItem(int position) {
            currentItem = position;
            return mFragments.get(position);
        }
    }
}
