/*
 * Hosts the homework-correcting screen. A segment tab bar switches a pager that cannot be swiped
 * between a not-yet-corrected fragment and an already-corrected fragment. A popup list lets the
 * teacher choose correcting by person or correcting by question. The choice is kept in correctType
 * as its list position, 0 for person and 1 for question. It is pushed to the current fragment when
 * a mode is picked, and to each fragment whenever its page becomes selected. onCreate must bind
 * views before initTabView and bindViewPop, because both read the bound views.
 */
package com.example.administrator.teacherclient.activity.homework.correcthomework;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.ui.fragment.homework.correcthomework.HaveBeenCorrectedFragment;
import com.example.administrator.teacherclient.ui.fragment.homework.correcthomework.NotCorrectingFragment;
import com.example.administrator.teacherclient.ui.view.common.NoScrollViewPager;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.questionbank.PopMenu;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 批改作业界面
 */

public class CorrectHomeworkActivity extends BaseActivity implements OnTabSelectListener {

    @BindView(R.id.correcting_mode_tv)
    TextView correctingModeTv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.segment_tablayout)
    SegmentTabLayout segmentTablayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    /**
     * Order matters: index 0 is the not-corrected fragment and index 1 the corrected one, matching
     * sTitles and the casts in the listeners below.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    String[] sTitles = {UiUtil.getString(R.string.not_corrected), UiUtil.getString(R.string.has_corrected)};
    private PopMenu popMenu;
    private NotCorrectingFragment notCorrectingFragment;
    private List<PopMenu.Item> correctionsModeData;
    private HaveBeenCorrectedFragment haveBeenCorrectedFragment;

    private PopBottomView mChooseTypePop;
    private ListView mLvChooseType;

    // 批改模式的类型：人||题

    private int correctType = 0;

    // 弹出popwindow的y坐标
    private int mShowPopY;

    /**
     * Rows for the popup's SimpleAdapter; each map's "name" value is shown, and a row's position
     * becomes correctType.
     */
    private List<Map<String, Object>> mListDataType = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct_homework);
        ButterKnife.bind(this);
        initCorrectionsModeData();
        initTabView();
        bindViewPop();
    }

    private void initCorrectionsModeData() {
        correctionsModeData = new ArrayList<>();
        correctionsModeData.add(new PopMenu.Item(UiUtil.getString(R.string.correcting_by_person), String.valueOf(0)));
        correctionsModeData.add(new PopMenu.Item(UiUtil.getString(R.string.correcting_by_question), String.valueOf(1)));
    }
    /**
     * 初始化tab
     */
    private void initTabView() {
        // Clearing first keeps the list at exactly two fragments if this method runs again.
        mFragments.clear();
        mFragments.add(NotCorrectingFragment.getInstance());
        mFragments.add(HaveBeenCorrectedFragment.getInstance());
        segmentTablayout.setTabData(sTitles);
        segmentTablayout.setOnTabSelectListener(this);
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        viewpager.setNoScroll(true);//禁止滑动
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                if(position==0) {
                    notCorrectingFragment = (NotCorrectingFragment) mFragments.get(position);
                    notCorrectingFragment.setCorrectType(correctType);
                }else{
                    haveBeenCorrectedFragment = (HaveBeenCorrectedFragment) mFragments.get(position);
                    haveBeenCorrectedFragment.setCorrectType(correctType);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewpager.setCurrentItem(0);
    }

    @Override
    public void onTabSelect(int position) {
        // With swiping disabled, this tab callback is how the user changes pages; the tab index
        // equals the page index.
        viewpager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Serves the fragments and titles from the activity's own lists, so getCount is 2 and each
     * position indexes both lists.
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
            return sTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
    @OnClick({R.id.correcting_mode_tv, R.id.back_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.correcting_mode_tv:
               // Opens the mode popup anchored to the tapped mode text.
               showChooseResourcesPop(view);
                break;
            case R.id.back_tv:
                finish();
                break;
        }

    }

    /**
     * Builds the mode popup once, sized from the mode text's measured size, and fills it with the
     * two mode rows.
     */
    private void bindViewPop() {
        if (correctingModeTv != null) {
            // Measuring with UNSPECIFIED specs gives the text's natural size during onCreate,
            // before layout has given it a real width or height.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            correctingModeTv.measure(w, h);
            // Twice the text's height; for example, a 40 px tall text places the popup 80 px from
            // the top.
            mShowPopY = correctingModeTv.getMeasuredHeight() * 2;

            View viewPop = getLayoutInflater().inflate
                    (R.layout.pop_choose_resources, null);
            // The popup is twice the text's measured width, for example 240 px for a 120 px text,
            // and only as tall as its content.
            mChooseTypePop = new PopBottomView(viewPop,
                    correctingModeTv.getMeasuredWidth() * 2,
                    (ViewGroup.LayoutParams.WRAP_CONTENT));
            mChooseTypePop.setAnimationStyle(R.style.AnimationUpToDownScale);
            mChooseTypePop.setTouchable(true);
            // A focusable popup takes input while shown, so its list rows receive the taps.
            mChooseTypePop.setFocusable(true);

            mLvChooseType = (ListView) viewPop.findViewById(R.id.lv_choose_resources);

            Map<String, Object> map;

            map = new HashMap<String, Object>();
            map.put("name", UiUtil.getString(R.string.correcting_by_person));


            Map<String, Object> map2 = new HashMap<String, Object>();
            map2.put("name", UiUtil.getString(R.string.correcting_by_question));




            // Insertion order fixes the meaning of each position: person first as 0, question
            // second as 1.
            mListDataType.add(map);
            mListDataType.add(map2);




            //建立数组适配器
            SimpleAdapter simAdapt = new SimpleAdapter(this, mListDataType,
                    R.layout.pop_item_text,
                    new String[]{"name"}, new int[]{R.id.textView});

            //为ListView添加适配器
            mLvChooseType.setAdapter(simAdapt);
            mLvChooseType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the mode so onPageSelected can later give it to the other fragment.
                    correctType =position;
                    // Reads the tab bar's current tab, which tracks the pager because onTabSelect
                    // drives page changes.
                    int selectIndex = segmentTablayout.getCurrentTab();
                    if(selectIndex==0) {
                        notCorrectingFragment = (NotCorrectingFragment) mFragments.get(selectIndex);
                        notCorrectingFragment.setCorrectType(position);
                    }else{
                        haveBeenCorrectedFragment = (HaveBeenCorrectedFragment) mFragments.get(selectIndex);
                        haveBeenCorrectedFragment.setCorrectType(position);
                    }
                    // Shows the chosen mode's name on the button, looked up by the same position
                    // that set correctType.
                    correctingModeTv.setText(String.valueOf(mListDataType.get(position).get("name")));
                    mChooseTypePop.dismiss();
                }
            });
        }
    }

    /**
     * Does nothing if bindViewPop never built the popup; an open popup is dismissed before it is
     * shown again.
     */
    private void showChooseResourcesPop(View view) {
        if (mChooseTypePop != null) {
            if (mChooseTypePop.isShowing()) {
                mChooseTypePop.dismiss();
            }
            // The popup is placed at the window's top-right corner, offset down by mShowPopY,
            // independent of where the anchor view sits.
            mChooseTypePop.showAtLocation(view, Gravity.TOP| Gravity.RIGHT, 0,
                    mShowPopY);

        }
    }



    private void pullDownList(final TextView textView, final List<PopMenu.Item> data){
        popMenu = new PopMenu(this, PopMenu.QuestionBank);
        popMenu.questionPopMenu(popMenu, this, textView, data, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                 popMenu.dismiss();
                textView.setText(data.get(i).text);
                correctType = i;
                int selectIndex = segmentTablayout.getCurrentTab();
                if(selectIndex==0) {
                    notCorrectingFragment = (NotCorrectingFragment) mFragments.get(selectIndex);
                    notCorrectingFragment.setCorrectType(i);
                }else{
                    haveBeenCorrectedFragment = (HaveBeenCorrectedFragment) mFragments.get(selectIndex);
                    haveBeenCorrectedFragment.setCorrectType(i);
                }
            }
        }, new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }
}
