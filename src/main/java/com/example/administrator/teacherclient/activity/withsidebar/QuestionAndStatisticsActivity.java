/*
 * Hosts two tabs, a question page and a statistics page, in a non-swiping pager that is linked to
 * a TabLayout. onCreate fills vpData with the QuestionFragment at index 0 and the
 * StatisticsFragment at index 1. The adapter, onActivityResult and changeTab all depend on that
 * order. A string extra "type" equal to "1" selects the second tab on creation, and on each
 * onRestart it also reloads the statistics page. onNewIntent stores the latest intent so that this
 * check sees it. Results from activities started with a result are passed to the question
 * fragment.
 */
package com.example.administrator.teacherclient.activity.withsidebar;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.fragment.inclass.QuestionFragment;
import com.example.administrator.teacherclient.ui.fragment.inclass.StatisticsFragment;
import com.example.administrator.teacherclient.ui.view.common.NoScrollViewPager;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍照和试卷批改以及课上答案解析和答案统计页面
 */

public class QuestionAndStatisticsActivity extends BaseActivity {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.btn_record)
    TextView btn_record;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    /**
     * Titles are indexed by page position, so they must match vpData in length and order for
     * getPageTitle to work.
     */
    private String[] tabs = new String[]{
        UiUtil.getString(R.string.take_pictures_question),
        UiUtil.getString(R.string.take_interactive_parse)
    };

    /**
     * Holds the fragment instances the pager shows; instantiateItem writes live instances back
     * into it.
     */
    private List<BaseFragment> vpData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_and_statistics);
        ButterKnife.bind(this);
        vpData = new ArrayList<>();
        vpData.add(new QuestionFragment());
        vpData.add(new StatisticsFragment());
        //设置不能滑动
        viewpager.setNoScroll(true);
        viewpager.setAdapter(new MyPageAdapter(getSupportFragmentManager()));

        // The tabs are built from the adapter's page titles, so the adapter has to be set before
        // this call.
        tabLayout.setupWithViewPager(viewpager);
        //type为1时切换到第二个tab
        String type = getIntent().getStringExtra("type");
        // Only the exact string "1" switches tabs. A missing extra gives null and the pager stays
        // on tab 0.
        if (!TextUtils.isEmpty(type) && "1".equals(type)) {
            //切到tab1
            viewpager.setCurrentItem(1);
        }
        btn_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the saved-questions page with int extra type 2 and an empty bookNoteId.
                Intent intent = new Intent();
                intent.setClass(QuestionAndStatisticsActivity.this, PrepareQuestionSavedActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("bookNoteId","");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, onRestart would keep reading the type from the intent that first launched
        // the activity.
        setIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs on every return from the stopped state, so with type "1" the statistics page
        // reloads each time the user comes back.
        String type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type) && "1".equals(type)) {
            changeTab();
        }
    }

    /**
     * 切换至tab2
     */
    public void changeTab() {
        viewpager.setCurrentItem(1);
        // The reload only happens when the fragment is attached; otherwise only the tab switch
        // takes effect.
        if (vpData != null && vpData.size() > 1) {
            if (vpData.get(1).isAdded()) {
                if (vpData.get(1) instanceof StatisticsFragment) {
                    ((StatisticsFragment) vpData.get(1)).initData();
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //把拍照处理结果传给fragment
        if (resultCode == RESULT_OK && vpData != null && vpData.size() > 0) {
            // The cast relies on index 0 holding the QuestionFragment. The requestCode is
            // forwarded unchanged, so the fragment must recognise the codes it used.
            QuestionFragment questionFragment = (QuestionFragment) vpData.get(0);
            if (questionFragment != null && questionFragment.isAdded()) {
                questionFragment.onPhotoResult(requestCode, resultCode, data);
            }
        }
    }

    class MyPageAdapter extends FragmentStatePagerAdapter {

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }

        @Override
        public Fragment getItem(int position) {
            return vpData.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The pager may return a fragment the FragmentManager restored from saved state
            // instead of the one getItem built. Writing it back keeps vpData pointing at the
            // instance that is really on screen.
            Object item = super.instantiateItem(container, position);
            vpData.set(position, (BaseFragment) item);
            return item;
        }

        @Override
        public int getCount() {
            // Reports zero pages when vpData is null.
            return vpData == null ? 0 : vpData.size();
        }
    }

    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        finish();
    }
}
