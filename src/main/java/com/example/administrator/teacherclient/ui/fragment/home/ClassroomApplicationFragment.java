/*
 * Drives the in-class screen: a tab strip over three in-class pager pages, a list of five task
 * counts for one textbook node, and one action button whose label and icon follow the selected
 * tab. When the view is created, the list is filled with zero-count rows and a chain of three
 * requests starts: the textbook list, then the node tree of the chosen textbook, then the lesson
 * content counts for the chosen node, which replace the rows. The chosen textbook and node ids are
 * kept in fields so pull-to-refresh and the node picker can request counts again. The action
 * button picks its action by comparing its current text with btnText, so whatever label was last
 * set decides what a tap does.
 */
package com.example.administrator.teacherclient.ui.fragment.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.classtest.ClassTestActivity;
import com.example.administrator.teacherclient.activity.withsidebar.CameronWithSidebarActivity;
import com.example.administrator.teacherclient.activity.withsidebar.PreparingCenterActivity;
import com.example.administrator.teacherclient.activity.withsidebar.QuestionAndStatisticsActivity;
import com.example.administrator.teacherclient.adapter.joinclass.TodayClassesTaskAdapter;
import com.example.administrator.teacherclient.bean.common.TodayClassTaskBean;
import com.example.administrator.teacherclient.bean.joinclass.PrepareLessonContentBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetTextBookInfoBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestSelectTextBookNodeBean;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.fragment.inclass.FirstAnswerFragment;
import com.example.administrator.teacherclient.ui.fragment.inclass.RandomStudentFragment;
import com.example.administrator.teacherclient.ui.fragment.inclass.StudentMemberFragment;
import com.example.administrator.teacherclient.ui.view.common.NoScrollViewPager;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.Element;
import com.example.administrator.teacherclient.ui.view.inclass.AnswerCountPopupWindow;
import com.example.administrator.teacherclient.ui.view.inclass.SelectNotePopupWindow;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.google.gson.Gson;
import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class ClassroomApplicationFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Cached instance handed out by getInstance; it is created on first use and never cleared
     * here, so the same object is reused each time the view is recreated.
     */
    private static ClassroomApplicationFragment instance;
    @BindView(R.id.tv_unline_num)
    TextView tvUnlineNum;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    @BindView(R.id.btn_select_note)
    TextView btnSelectNote;
    @BindView(R.id.btn_refresh)
    TextView btnRefresh;
    @BindView(R.id.lv_class_task)
    ListView lvClassTask;
    Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Action-button labels indexed by pager position 0, 1 and 2. onPageSelected shows
     * btnText[position], and onViewClicked matches the button text against these entries to pick
     * the action. Entry 2 is swapped between the start and stop labels while an answer round runs,
     * so the array is changed at run time.
     */
    private String[] btnText = {UiUtil.getString(R.string.refresh), UiUtil.getString(R.string.random_name_not_space),
            UiUtil.getString(R.string.start_answer_not_space)};
    private List<BaseFragment> vpData;
    /**
     * Tab title string ids, in the same order as the pages in vpData and the labels in btnText.
     */
    private int[] tabs = {R.string.offline_account, R.string.random_name, R.string.intelligent_answer};
    /**
     * Backing list of the task adapter. It is cleared and refilled in place rather than replaced,
     * because the adapter was built over this same list object.
     */
    private List<TodayClassTaskBean.DataBean> classArray;
    /**
     * taskTitle and taskUnit are parallel arrays: index i of each describes the same row. Both
     * must stay five long to match the five counts filled in getPrepareLessonContent.
     */
    private String[] taskTitle = {"拍照出题", "课堂检测", "课后作业", "校本套卷", "相关课件"};
    private String[] taskUnit = {"份", "份", "份", "套", "套"};
    private TodayClassesTaskAdapter todayClassesTaskAdapter;
    /**
     * Last textbook id and node id sent to getPrepareLessonContent. Both stay empty until a first
     * request, and pull-to-refresh does nothing while either one is empty.
     */
    private String bookId = "", bookNoteId = "";//教材id，节点id
    private AnswerCountPopupWindow answerCountPopupWindow;

    /**
     * Returns the one cached instance and creates it on the first call.
     */
    public static ClassroomApplicationFragment getInstance() {
        if (instance == null) {
            instance = new ClassroomApplicationFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_classroom_application, null);
        isActiviy = true;
        unbinder = ButterKnife.bind(this, v);
        initView();
        return v;
    }

    private void initView() {
        // The order of the pages fixes the tab order: 0 is the student list, 1 is the random pick
        // and 2 is the first answer. onPageSelected and btnText depend on this order.
        vpData = new ArrayList<>();
        vpData.add(StudentMemberFragment.getInstance());
        vpData.add(RandomStudentFragment.getInstance());
        vpData.add(FirstAnswerFragment.getInstance());

        classArray = new ArrayList<>();
        // The adapter is built over the empty list, and the placeholder rows are added to that
        // same list before it is attached to the ListView.
        todayClassesTaskAdapter = new TodayClassesTaskAdapter(getContext(), classArray);
        for (int i = 0; i < taskTitle.length; i++) {
            // Placeholder rows have a count of 0 and empty node and book ids until the lesson
            // content arrives.
            classArray.add(new TodayClassTaskBean.DataBean(taskTitle[i], 0, taskUnit[i], "", ""));
        }
        lvClassTask.setAdapter(todayClassesTaskAdapter);

        vp.setNoScroll(true);
        // An offscreen limit of 3 covers all three pages, so none of them is torn down when the
        // tab changes.
        vp.setOffscreenPageLimit(3);
        vp.setAdapter(new MyAdapter(getChildFragmentManager()));
        // The tabs take their titles from MyAdapter.getPageTitle.
        tabLayout.setupWithViewPager(vp);
        vp.addOnPageChangeListener(this);
        // The offline count shows 0/0 until setOffLineCount replaces it.
        tvUnlineNum.setText(getResources().getString(R.string.un_line_student_num, "0", "0"));

        // Starts the textbook → node → counts request chain that fills the list on first show.
        getReferenceList();

        btnSelectNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectNotePopupWindow notePopupWindow = new SelectNotePopupWindow(getActivity(), new SelectNotePopupWindow.OnPopupClickListener() {
                    @Override
                    public void onSure(Element element) {
                        // A null element leaves the label and the counts unchanged; otherwise the
                        // picked node's name is shown and its counts are fetched.
                        if (element != null) {
                            btnSelectNote.setText(element.getContentText());
                            getPrepareLessonContent(element.getBookId(), element.getId());
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                notePopupWindow.showPopWindow();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Before any node has been chosen there are no ids to reload.
                if (!TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(bookNoteId)) {
                    getPrepareLessonContent(bookId, bookNoteId);
                }
            }
        });
    }

    /**
     * Stores the ids first, so later refreshes reuse them even if this request fails. It then
     * fetches the counts for the node and rebuilds the five rows in taskTitle order, and each row
     * carries the node and book ids. Success, failure and network error all stop the refresh
     * spinner. The null check covers callbacks that arrive after ButterKnife has unbound the
     * views.
     */
    private void getPrepareLessonContent(String bookId, final String textbookNodeId) {
        this.bookId = bookId;
        this.bookNoteId = textbookNodeId;
        new HttpImpl().getPrepareLessonContent(bookId, textbookNodeId, new HttpInterface() {
            @Override
            public void success(String response) {
                PrepareLessonContentBean bean = new Gson().fromJson(response, PrepareLessonContentBean.class);
                // Rows are replaced only when meta reports success and data is present. Otherwise
                // a toast is shown and the old rows stay.
                if (bean.getMeta() != null && bean.getMeta().isSuccess() && bean.getData() != null) {
                    classArray.clear();
                    // Row i uses taskTitle[i] and taskUnit[i], so the order of these five getters
                    // must match those arrays.
                    classArray.add(new TodayClassTaskBean.DataBean(taskTitle[0], bean.getData().getInteractionTestPaperNum(), taskUnit[0], textbookNodeId, bookId));
                    classArray.add(new TodayClassTaskBean.DataBean(taskTitle[1], bean.getData().getClassTestNum(), taskUnit[1], textbookNodeId, bookId));
                    classArray.add(new TodayClassTaskBean.DataBean(taskTitle[2], bean.getData().getHomeworkNum(), taskUnit[2], textbookNodeId, bookId));
                    classArray.add(new TodayClassTaskBean.DataBean(taskTitle[3], bean.getData().getSchoolPaper(), taskUnit[3], textbookNodeId, bookId));
                    classArray.add(new TodayClassTaskBean.DataBean(taskTitle[4], bean.getData().getPrepareLessonsResource(), taskUnit[4], textbookNodeId, bookId));
                    todayClassesTaskAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showText("系统异常");
                }
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void fail(String message) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void netError() {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the action button in step with the tab. Position 0 gets the refresh icon, 1 the random
     * icon and 2 the first-answer icon, and each gets btnText[position] as its label. The pager
     * has only three pages, so the index stays within btnText.
     */
    @Override
    public void onPageSelected(int position) {
        Drawable drawable;
        switch (position) {
            case 0:
                drawable = UiUtil.getDrawable(R.drawable.refresh_blue);
                break;
            case 1:
                drawable = UiUtil.getDrawable(R.drawable.random);
                break;
            case 2:
                drawable = UiUtil.getDrawable(R.drawable.first_answer);
                break;
            default:
                drawable = UiUtil.getDrawable(R.drawable.refresh_blue);
                break;
        }
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to the
        // minimum size; without this the icon would have empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnRefresh.setText(btnText[position]);
        btnRefresh.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Requests the textbook list for the stored role, school and subject, and loads the tree of
     * the textbook whose id equals the stored material id. If no id is stored or none matches, it
     * falls back to the first entry. Example: a stored id "B" with the list [A, B] loads B's tree,
     * while a stored id "C" loads A's. On error the placeholder rows stay.
     */
    private void getReferenceList() {
        ClassTestService.getTextBookInfo(SharePreferenceUtil.getRole(),
                SharePreferenceUtil.getSchoolId(),
                "", SharePreferenceUtil.getSubjectId(), new ClassTestService.ClassTestCallBack<ClassTestGetTextBookInfoBean>() {
                    @Override
                    public void onSuccess(ClassTestGetTextBookInfoBean result) {
                        // An unsuccessful response or an empty list stops the chain here.
                        if (result.getMeta().isSuccess() && result.getData().size() > 0) {
                            boolean flag = false;
                            String id = SharePreferenceUtil.getMaterialId();
                            if (!TextUtils.isEmpty(id)) {
                                for (int i = 0; i < result.getData().size(); i++) {
                                    if (id.equals(result.getData().get(i).getId())) {
                                        getTextBookTreeData(result.getData().get(i).getId());
                                        flag = true;
                                        break;
                                    }
                                }
                                if (!flag) {
                                    getTextBookTreeData(result.getData().get(0).getId());
                                }
                            } else {
                                getTextBookTreeData(result.getData().get(0).getId());
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onCancelled(String cancell) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Loads the node tree for the textbook and picks one node. With no stored chapter id it takes
     * the first node at level 1 in list order; otherwise it takes the node whose id equals the
     * stored one. The chosen node's name becomes the picker label and its counts are fetched, and
     * the return stops at the first hit. If no node matches, the label and counts stay as they
     * are.
     */
    private void getTextBookTreeData(final String textBookId) {
        ClassTestService.selectTextBookNode(textBookId, new ClassTestService.ClassTestCallBack<ClassTestSelectTextBookNodeBean>() {
            @Override
            public void onSuccess(ClassTestSelectTextBookNodeBean result) {
                if (result.getMeta().isSuccess()) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        String id = SharePreferenceUtil.getChapterId();
                        for (int i = 0; i < result.getData().size(); i++) {
                            ClassTestSelectTextBookNodeBean.DataBean data = result.getData().get(i);
                            if (TextUtils.isEmpty(id) && data.getLevel() == 1) {
                                //没记录则默认第一个
                                btnSelectNote.setText(data.getName());
                                getPrepareLessonContent(textBookId, data.getId());
                                return;
                            } else if (id.equals(data.getId())) {
                                //有id则判断对应的id
                                btnSelectNote.setText(data.getName());
                                getPrepareLessonContent(textBookId, data.getId());
                                return;
                            }
                        }
                    } else {
                        ToastUtil.showText("未检索到教材");
                    }
                } else {
                    ToastUtil.showText("系统异常");
                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onCancelled(String cancell) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick({R.id.btn_more_test, R.id.btn_preparing_center, R.id.btn_refresh, R.id.btn_photo_interpretation,
            R.id.btn_photo_question, R.id.btn_qr_login})
    public void onViewClicked(View view) {
        // The joined room id is read from preferences on every tap, but only the action button
        // checks it.
        String classId = SharePreferenceUtil.getValue("jrRoomId");
        switch (view.getId()) {
            case R.id.btn_more_test:
                ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), ClassTestActivity.class));
                break;
            case R.id.btn_preparing_center:
                Intent intent = new Intent(getActivity(), PreparingCenterActivity.class);
                ActivityUtil.toActivity(getActivity(), intent);
                break;
            case R.id.btn_qr_login: /** 扫码登录 ;*/
                Intent qrIntent = new Intent(getActivity(), CaptureActivity.class);
                ActivityUtil.toActivity(getActivity(), qrIntent, 20); // HomeActivity logs the web page in with the result
                break;
            case R.id.btn_refresh: /** 刷新、随机点名、抢答 ;*/
                // The action runs only when isFastClick() returns true. A class id that is null,
                // empty or "0" gets a join-class toast instead.
                if (isFastClick()) {
                    if (classId != null && !"".equals(classId) && !"0".equals(classId)) {
                        // The current button text selects the action. The refresh label calls
                        // switchJoinState(true). The random label starts a random pick and shows a
                        // no-one-online toast when it returns false. The answer label either opens
                        // the count popup or ends the round.
                        if (btnText[0].equals(btnRefresh.getText().toString().trim())) {
                            if (classId != null && !"".equals(classId) && !classId.equals("0")) {
                                StudentMemberFragment.getInstance().switchJoinState(true);
                            } else {
                                ToastUtil.showText(R.string.please_join_class);
                                StudentMemberFragment.getInstance().switchJoinState(false);
                            }
                        } else if (btnText[1].equals(btnRefresh.getText().toString().trim())) {
                            if (!RandomStudentFragment.getInstance().startRandom()) {
                                ToastUtil.showText(R.string.student_no_online);
                            }
                        } else if (btnText[2].equals(btnRefresh.getText().toString().trim())) {
                            if (btnText[2].equals(UiUtil.getString(R.string.start_answer_not_space))) {
                                // The count popup is built once and reused. On confirm it starts a
                                // round with the chosen count and switches btnText[2] to the stop
                                // label, so the next tap goes to stopAnswerSpace.
                                if (answerCountPopupWindow == null) {
                                    answerCountPopupWindow = new AnswerCountPopupWindow(getActivity(), new AnswerCountPopupWindow.OnPopupClickListener() {
                                        @Override
                                        public void onSure(int count) {
                                            //开始抢答
                                            FirstAnswerFragment.getInstance().startAnswer(count);
                                            btnText[2] = UiUtil.getString(R.string.stop_answer_not_space);
                                            btnRefresh.setText(btnText[2]);
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                                }
                                answerCountPopupWindow.showAtLocationPopupWindow();
                            } else {
                                //结束抢答
                                stopAnswerSpace();
                            }
                        }
                    } else {
                        ToastUtil.showText(R.string.please_join_class);
                    }
                }
                break;
            case R.id.btn_photo_interpretation:/** 拍照解读;*/
                ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), CameronWithSidebarActivity.class));
                break;
            case R.id.btn_photo_question: /** 拍照出题;*/
                ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), QuestionAndStatisticsActivity.class));
                break;
        }
    }

    /**
     * 结束抢答
     */
    public void stopAnswerSpace() {
        // The round is ended by passing 0 as the count. Then the start label is restored, so the
        // next tap opens the count popup again.
        FirstAnswerFragment.getInstance().startAnswer(0);
        btnText[2] = UiUtil.getString(R.string.start_answer_not_space);
        btnRefresh.setText(btnText[2]);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Pager adapter over vpData. The pages are shared singleton fragments, so getItem returns the
     * same objects each time rather than new ones.
     */
    class MyAdapter extends FragmentStatePagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return vpData.get(position);
        }

        @Override
        public int getCount() {
            // Returns 0 while vpData has not been filled yet.
            return vpData == null ? 0 : vpData.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged
            // and recreate it.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes tabs by page position, so tabs needs one entry per page in vpData.
            return UiUtil.getString(tabs[position]);
        }
    }

    @Override
    public void refreshData(Object... args) {

    }

    /**
     * Sets the offline-student label from outside the fragment. While the view is not bound, the
     * value is dropped.
     */
    public void setOffLineCount(String info) {
        if (tvUnlineNum != null) {
            tvUnlineNum.setText(info);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why the request callbacks and
        // setOffLineCount check for null.
        unbinder.unbind();
    }
}
