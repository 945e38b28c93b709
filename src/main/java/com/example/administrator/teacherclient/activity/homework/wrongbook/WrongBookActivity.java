/*
 * Hosts three wrong-topic fragments in a pager whose swiping is turned off, so the user changes
 * page only through a segment tab bar. onCreate binds the views and builds the tabs and pages
 * through initTabView. It then calls PersonalCommonService.addIntergral with the constant for
 * viewing class wrong questions. A tap on a tab reaches onTabSelect, which moves the pager to the
 * same index. The starting tab comes from the launching Intent's "tab" extra.
 */
package com.example.administrator.teacherclient.activity.homework.wrongbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.ui.fragment.homework.wrongbook.ExamWrongTopicFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.wrongbook.HomeworkWrongTopicFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.wrongbook.QuizWrongFragment;
import com.example.administrator.teacherclient.ui.view.common.NoScrollViewPager;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;

import java.util.ArrayList;

public class WrongBookActivity extends BaseActivity implements OnTabSelectListener {
    @BindView(R.id.back_TextView)
    TextView backTextView;
    @BindView(R.id.segmentTabLayout)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.customViewPager)
    NoScrollViewPager customViewPager;
    /**
     * Pages in pager order. The adapter serves these same instances, so index i here must line up
     * with mTitles[i].
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Resolved once, when the activity object is constructed. Index i labels both tab i and page i
     * of mFragments.
     */
    String[] mTitles = {UiUtil.getString(R.string.txt_btn_class_wrong_question_day), UiUtil.getString(R.string.txt_btn_class_wrong_question_exam),
            UiUtil.getString(R.string.txt_btn_class_wrong_question_test)};
    /**
     * Selected index, 0 by default. It is written from the "tab" extra, by onTabSelect, and by the
     * adapter's getItem, so it holds whichever write came last.
     */
    private int currentItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_book);
        ButterKnife.bind(this);
        initTabView();
                // Runs on every onCreate, including when the activity is recreated, so
                // addIntergral is called again each time this screen is built.
                PersonalCommonService.addIntergral(MyApplication.getContext(),Constants.ADD_INTEGRAL_VIEW_CLASS_WRONG);



    }


    /**
     * Only the back view is wired here, and it closes the activity.
     */
    @OnClick({R.id.back_TextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_TextView:
                finish();
                break;
        }
    }


    // 初始化tab
    private void initTabView() {
        // Clearing first keeps the list at exactly three entries if this method runs again.
        mFragments.clear();
        mFragments.add(new HomeworkWrongTopicFragment());
        mFragments.add(new ExamWrongTopicFragment());
        mFragments.add(new QuizWrongFragment());
        segmentTabLayout.setTabData(mTitles);
        // Registers this activity, so tab taps call onTabSelect and onTabReselect.
        segmentTabLayout.setOnTabSelectListener(this);
        customViewPager.setNoScroll(true);//不能左右滑动
        customViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit of 3 with three pages keeps every fragment alive once it is created, so
        // switching tabs does not rebuild them.
        customViewPager.setOffscreenPageLimit(3);
        customViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // An Intent without the "tab" extra opens the first page; for example, tab=2 selects the
        // third tab and the third page. Both widgets are set here because onPageSelected is empty,
        // so pager changes never update the tab bar.
        currentItem = getIntent().getIntExtra("tab", 0);
        segmentTabLayout.setCurrentTab(currentItem);
        customViewPager.setCurrentItem(currentItem);
    }

    @Override
    public void onTabSelect(int position) {
        currentItem = position;
        // Tab position maps one-to-one to the pager index.
        customViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * getItem hands back the prebuilt fragment from mFragments instead of creating a new one.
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
            // Must stay within the three entries of mTitles. getCount comes from mFragments, so
            // the two lists need the same length.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            currentItem = position;
            return mFragments.get(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
