/*
 * Hosts three ChooseResouceFragment pages behind a segmented tab bar, each built with its own
 * selection list (fine, class, person) read from the intent. mChooseArrayResouce merges all three
 * and feeds both the count badge and a bottom pop-up that lists every chosen item. setChooseMicro
 * rebuilds the merged list from the three page lists. A delete in the pop-up removes the item from
 * the merged list first and then calls removeData, which asks each page to drop it. Confirm
 * returns all four lists with result code 204, and the static instance field points at the running
 * screen between onCreate and onDestroy.
 */
package com.example.administrator.teacherclient.activity.tasksend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.bean.homework.task.ChooseMicroResouceBean;
import com.example.administrator.teacherclient.ui.fragment.homework.task.ChooseResouceFragment;
import com.example.administrator.teacherclient.ui.view.common.NoScrollViewPager;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.utils.ScreenUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseMicroResouceActivity extends BaseActivity {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.segment_tablayout)
    SegmentTabLayout segmentTablayout;
    @BindView(R.id.tv_choose_size)
    TextView tvChooseSize;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    /**
     * Page index equals tab position: 0 is built with the fine list, 1 with the class list and 2
     * with the person list.
     */
    private ArrayList<ChooseResouceFragment> mFragments = new ArrayList<>();
    /**
     * Resolved through UiUtil when the field is initialised, before onCreate runs.
     */
    private String[] sTitles = {UiUtil.getString(R.string.txt_btn_personal_space), UiUtil.getString(R.string.school_resource), UiUtil.getString(R.string.resource_mic)};

    private PopBottomView mChooseTaskPopupWindow;
    private ListView mChooseTaskLv;
    private ChooseTaskAdapter mChooseTaskAdapter;
    /**
     * Y offset for the pop-up. The default 140 is replaced in onCreate by the bottom bar's
     * measured height, so the pop-up opens just above that bar.
     */
    private int mShowPopHeight = 140;
    private ArrayList<ChooseMicroResouceBean.DataBean.ListBean> mChooseArrayFine = new ArrayList<>();
    private ArrayList<ChooseMicroResouceBean.DataBean.ListBean> mChooseArrayClass = new ArrayList<>();
    private ArrayList<ChooseMicroResouceBean.DataBean.ListBean> mChooseArrayPerson = new ArrayList<>();
    /**
     * Merged list, shared by reference with ChooseTaskAdapter; fillChooseArray refills it in place
     * instead of assigning a new list, which keeps the pop-up reading the current contents.
     */
    private ArrayList<ChooseMicroResouceBean.DataBean.ListBean> mChooseArrayResouce = new ArrayList<>();

    /**
     * Set in onCreate and cleared in onDestroy, so other code can reach this screen only while it
     * exists.
     */
    public static ChooseMicroResouceActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are made anew below with this screen's lists, so the saved or retained ones
        // (which cannot be rebuilt without their lists) are not restored.
        super.onCreate(null);
        setContentView(R.layout.activity_choose_micro);
        ButterKnife.bind(this);
        instance = this;
        initTabView();
        //初始化pop
        bindViewPop();
        //获取layout_bottom的高度
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        layout_bottom.measure(w, h);
        mShowPopHeight = layout_bottom.getMeasuredHeight();
    }

    private void bindViewPop() {
        View popView = getActivity().getLayoutInflater().inflate(R.layout.pop_list_choose_task, null);
        // The pop-up is half the screen wide and as tall as its content.
        mChooseTaskPopupWindow = new PopBottomView(popView, ScreenUtil.getWidth(getActivity()) / 2, WindowManager.LayoutParams.WRAP_CONTENT);
        mChooseTaskPopupWindow.setAnimationStyle(R.style.AnimationDownToUpScale);
        mChooseTaskPopupWindow.setTouchable(true);
        mChooseTaskPopupWindow.setFocusable(true);

        mChooseTaskLv = (ListView) popView.findViewById(R.id.lv_choose_task);
        // The adapter receives the merged list object itself, not a copy.
        mChooseTaskAdapter = new ChooseTaskAdapter(mChooseArrayResouce, this);
        mChooseTaskLv.setAdapter(mChooseTaskAdapter);
    }

    private void initTabView() {
        Intent intent = getIntent();
        // Every one of the four extras must be present, because ArrayList.addAll throws a
        // NullPointerException on a null argument.
        mChooseArrayResouce.addAll((List<ChooseMicroResouceBean.DataBean.ListBean>) intent.getSerializableExtra("CHOOSE_ARRAY_RESOUCE"));
        // The badge shows the initial merged count; views are already bound, since
        // ButterKnife.bind ran first in onCreate.
        jumpAndeSetData(mChooseArrayResouce.size());
        mChooseArrayFine.addAll((List<ChooseMicroResouceBean.DataBean.ListBean>) intent.getSerializableExtra("CHOOSE_ARRAY_FINE"));
        mChooseArrayClass.addAll((List<ChooseMicroResouceBean.DataBean.ListBean>) intent.getSerializableExtra("CHOOSE_ARRAY_CLASS"));
        mChooseArrayPerson.addAll((List<ChooseMicroResouceBean.DataBean.ListBean>) intent.getSerializableExtra("CHOOSE_ARRAY_PERSON"));
        // Each page gets one of the three list fields and a number from 1 to 3; confirm returns
        // these same three fields.
        mFragments.add(new ChooseResouceFragment(mChooseArrayFine, 1));
        mFragments.add(new ChooseResouceFragment(mChooseArrayClass, 2));
        mFragments.add(new ChooseResouceFragment(mChooseArrayPerson, 3));
        segmentTablayout.setTabData(sTitles);
        segmentTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Swiping is turned off, so pages change only through the tab bar. An offscreen limit of 3
        // covers all three pages, so none is destroyed when switching tabs.
        viewpager.setNoScroll(true);
        viewpager.setOffscreenPageLimit(3);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewpager.setCurrentItem(0);
    }

    public ArrayList<ChooseMicroResouceBean.DataBean.ListBean> getChooseArrayResouce() {
        return this.mChooseArrayResouce;
    }

    public void setChooseMicro(ArrayList<ChooseMicroResouceBean.DataBean.ListBean> mChooseArray) {
        // Rebuilds the merged list from the three page lists and then refreshes the badge from the
        // new size.
        fillChooseArray();
        jumpAndeSetData(mChooseArrayResouce.size());
    }

    /**
     * 删除数据
     *
     * @param listBean
     */
    public void removeData(ChooseMicroResouceBean.DataBean.ListBean listBean) {
        // By this point the pop-up adapter has already removed the item from the merged list, so
        // the badge shows the reduced count. Each of the three pages is asked to remove it as
        // well.
        mFragments.get(0).removeChooseArray(listBean);
        mFragments.get(1).removeChooseArray(listBean);
        mFragments.get(2).removeChooseArray(listBean);
        jumpAndeSetData(mChooseArrayResouce.size());
        // The pop-up closes once the last chosen item is removed, so an empty list is never left
        // showing.
        if (mChooseArrayResouce.size() == 0) {
            if (null != mChooseTaskPopupWindow) {
                mChooseTaskPopupWindow.dismiss();
            }
        }
    }

    private void searchResouce() {

    }

    @OnClick({R.id.back_tv, R.id.btn_choose, R.id.btn_confirm, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.btn_choose:
                showChooseTaskPop();
                break;
            case R.id.btn_confirm:
                Intent intent = new Intent();
                // Result code 204 and these four keys match the extras read in initTabView, so the
                // caller can reopen this screen with the returned lists.
                intent.putExtra("CHOOSE_ARRAY_RESOUCE", mChooseArrayResouce);
                intent.putExtra("CHOOSE_ARRAY_FINE", mChooseArrayFine);
                intent.putExtra("CHOOSE_ARRAY_CLASS", mChooseArrayClass);
                intent.putExtra("CHOOSE_ARRAY_PERSON", mChooseArrayPerson);
                setResult(204, intent);
                finish();
                break;
        }
    }

    /**
     * 填充数据
     */
    private void fillChooseArray() {
        // Cleared and refilled in place, in the order fine, class, person: with 2 fine, 1 class
        // and 0 person items, the list holds 3 entries with the fine ones first.
        mChooseArrayResouce.clear();
        if (mChooseArrayFine.size() > 0) {
            mChooseArrayResouce.addAll(mChooseArrayFine);
        }
        if (mChooseArrayClass.size() > 0) {
            mChooseArrayResouce.addAll(mChooseArrayClass);
        }
        if (mChooseArrayPerson.size() > 0) {
            mChooseArrayResouce.addAll(mChooseArrayPerson);
        }
    }

    private void showChooseTaskPop() {
        if (null != mChooseTaskPopupWindow) {
            // A showing pop-up is dismissed first, so a second tap on the button shows it again
            // instead of calling show on a window that is already open.
            if (mChooseTaskPopupWindow.isShowing()) {
                mChooseTaskPopupWindow.dismiss();
            }
            if (mChooseArrayResouce != null && mChooseArrayResouce.size() > 0) {
                // Anchored to the bottom and lifted by the bar's measured height.
                mChooseTaskPopupWindow.showAtLocation(layout_bottom, Gravity.BOTTOM, 0, mShowPopHeight);
                mChooseTaskAdapter.notifyDataSetChanged();
            } else {
                // With nothing chosen, a toast asks the user to pick resources and no pop-up
                // appears.
                ToastUtil.showText("请选择资源。");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the static field does not hold on to a destroyed activity.
        instance = null;
    }

    /**
     * Drops the badge in from 200 px above with a bounce over 800 ms; fill-after keeps it at its
     * end position. The null check skips the animation and the text when the view is not bound.
     */
    private void jumpAndeSetData(int size) {
        if (null != tvChooseSize) {
            TranslateAnimation down = new TranslateAnimation(0, 0, -200, 0);
            down.setFillAfter(true);
            down.setInterpolator(new BounceInterpolator());
            down.setDuration(800);
            tvChooseSize.startAnimation(down);
            tvChooseSize.setText("" + size);
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Always 3, the number of pages added in initTabView.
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

    /**
     * Rows of the pop-up: a 1-based number, the resource name, and a delete control.
     */
    public class ChooseTaskAdapter extends BaseAdapter {

        private List<ChooseMicroResouceBean.DataBean.ListBean> mAdapterData;
        private LayoutInflater mInflater;

        public ChooseTaskAdapter(List<ChooseMicroResouceBean.DataBean.ListBean> data, Context context) {
            this.mInflater = LayoutInflater.from(context);
            this.mAdapterData = data;
        }

        @Override
        public int getCount() {
            return mAdapterData == null ? 0 : mAdapterData.size();
        }

        @Override
        public Object getItem(int position) {
            return mAdapterData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_choose_task, null);
                holder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_del = (TextView) convertView.findViewById(R.id.tv_del);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Position 0 shows "1.", position 1 shows "2.", and so on.
            holder.tv_num.setText(position + 1 + ".");
            holder.tv_name.setText(mAdapterData.get(position).getResourceName());
            // A new listener is attached on every bind, so a reused row deletes the item at its
            // current position rather than an old one.
            holder.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChooseMicroResouceBean.DataBean.ListBean listBean = mAdapterData.get(position);
                    // Removes the item from the merged list before calling removeData, so the
                    // badge count there is already reduced. notifyDataSetChanged then renumbers
                    // the remaining rows.
                    mAdapterData.remove(position);
                    removeData(listBean);
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        public class ViewHolder {
            private TextView tv_num;
            private TextView tv_name;
            private TextView tv_del;
        }
    }
}
