/*
 * Runs the preparing center screen: a textbook structure tree, a radio button column with resource
 * counts, and a two-page pager of PreparingCenterFragment instances. On start it fetches the
 * available textbooks and builds the tree for the first one. It then selects the course ware page
 * and loads the counts for the current bookId and bookNoteId. These two fields are the shared
 * selection: choosing a book in the popup rebuilds the tree and sets bookId, and clicking a tree
 * node sets bookNoteId. Each change of node or tab refreshes the visible fragment with both
 * values.
 */
package com.example.administrator.teacherclient.activity.withsidebar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.bean.joinclass.PrepareLessonContentBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetTextBookInfoBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestSelectTextBookNodeBean;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.fragment.inclass.PreparingCenterFragment;
import com.example.administrator.teacherclient.ui.view.common.NoScrollViewPager;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.Element;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.TreeBlueAdapter;
import com.example.administrator.teacherclient.ui.view.homework.classtest.ShowBookPopupWindow;
import com.example.administrator.teacherclient.ui.view.homework.classtest.TeacherPopBean;
import com.example.administrator.teacherclient.utils.DepthPageTransformer;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.example.administrator.teacherclient.view.RedRadioButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreparingCenterActivity extends BaseActivity implements TreeBlueAdapter.OnTreeViewListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.reference_book_tv)
    TextView referenceBookTv;
    @BindView(R.id.knowledge_point_lv)
    ListView knowledgePointLv;
    @BindView(R.id.rb_prepare_course_ware)
    RedRadioButton rbPrepareCourseWare;
    @BindView(R.id.rb_prepare_learn_case)
    RedRadioButton rbPrepareLearnCase;
    @BindView(R.id.rb_prepare_small_class)
    RedRadioButton rbPrepareSmallClass;
    @BindView(R.id.rb_prepare_classroom_test)
    RedRadioButton rbPrepareClassroomTest;
    @BindView(R.id.rb_prepare_job_preparation)
    RedRadioButton rbPrepareJobPreparation;
    @BindView(R.id.left_tab)
    RadioGroup leftTab;
    @BindView(R.id.vp)
    NoScrollViewPager vp;

    /**
     * Holds the pager's pages in index order, 0 for course ware and 1 for job preparation;
     * onCheckedChanged and the adapter both index into it.
     */
    private List<BaseFragment> vpData;
    // 教材结构适配器
    private TreeBlueAdapter knowledgePointAdapter;

    private int treeType = 2;
    //树节点Id
    private String bookNoteId = "";
    /**
     * bookId is written by getTextBookTreeData before its request is sent, so it names the chosen
     * book even if that request fails.
     */
    private String bookId = "";//书本id
    /**
     * Every tree node of the current book, roots and children alike, in the server's order.
     * elementMap indexes the same objects by id, and materialBeans keeps only the level 0 roots.
     */
    private ArrayList<Element> allElements;
    private LoadingDialog loadingDialog;
    /**
     * 作业教材部数据
     **/
    // 非树结构数据
    private Map<String, Element> elementMap;
    // 教材数据
    private ArrayList<Element> materialBeans;
    /**
     * Created on the first click of the reference book view and reused afterwards; it receives the
     * bookId that is current at that first click.
     */
    private ShowBookPopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preparing_center);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 页面初始化
     */
    private void initView() {
        loadingDialog = new LoadingDialog(getActivity(), "正在加载...", true);
        materialBeans = new ArrayList<>();
        allElements = new ArrayList<>();
        elementMap = new HashMap<>();

        vpData = new ArrayList<>();
        vpData.add(getFragment(R.id.rb_prepare_course_ware));
        vpData.add(getFragment(R.id.rb_prepare_job_preparation));

        // Swiping is off, so pages change only through the radio buttons; with two pages, the
        // offscreen limit of 5 keeps both fragments loaded.
        vp.setNoScroll(true);
        vp.setPageTransformer(true, new DepthPageTransformer());//设置动画
        vp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        vp.setOffscreenPageLimit(5);// 预加载

        knowledgePointAdapter = new TreeBlueAdapter(this, LayoutInflater.from(this));
        knowledgePointAdapter.setOnTreeViewListener(this);
        knowledgePointLv.setAdapter(knowledgePointAdapter);
        // The textbook request starts the chain that ends in initData, which selects the first tab
        // and loads the counts.
        getReferenceList();
        leftTab.setOnCheckedChangeListener(this);
    }

    /**
     * Runs once, after the first tree load.
     */
    private void initData() {
        // When this changes the checked button, onCheckedChanged shows page 0 and refreshes it.
        leftTab.check(R.id.rb_prepare_course_ware);
        // 获取左边list的数字
        getPrepareLessonContent(bookId, bookNoteId);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only two buttons map to pages. Checking learn case, small class or classroom test leaves
        // the pager where it is, and the current page is still refreshed below.
        switch (checkedId) {
            case R.id.rb_prepare_course_ware:
                vp.setCurrentItem(0);
                break;
            case R.id.rb_prepare_job_preparation:
                vp.setCurrentItem(1);
                break;
        }
        //刷新当前页卡
        BaseFragment fragment = vpData.get(vp.getCurrentItem());
        //刷新之前判断fragment是否添加使用
        if (fragment != null && fragment.isAdded()) {
            // A fragment that is not yet attached is skipped here, so it gets no refresh for this
            // change.
            fragment.refreshData(bookId, bookNoteId);//刷新数据
        }
    }

    /**
     * 教材树节点点击
     */
    @Override
    public void onTreeContentClick(Element element, int thisType) {
        if (element != null) {
            // Clicking the node that is already selected does nothing. An empty bookNoteId, as
            // left after any tree load, makes the first click always count.
            if (TextUtils.isEmpty(bookNoteId) || !bookNoteId.equals(element.getId())) {
                bookNoteId = element.getId();
                // 获取左边list的数字
                getPrepareLessonContent(bookId, bookNoteId);
                //刷新当前页卡
                BaseFragment fragment = vpData.get(vp.getCurrentItem());
                //刷新之前判断fragment是否添加使用
                if (fragment != null && fragment.isAdded()) {
                    fragment.refreshData(bookId, bookNoteId);//刷新数据
                }
            }
        }
    }

    @Override
    public void onTreeItemClick(int itemType) {

    }

    @OnClick({R.id.back_tv, R.id.reference_book_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.reference_book_tv:
                if (popupWindow == null) {
                    // The callback rebuilds the tree for the picked book with isFirst false, so
                    // the tab selection stays and counts and pages are not reloaded until a tree
                    // node is clicked.
                    popupWindow = new ShowBookPopupWindow(this, 1, SharePreferenceUtil.getSubjectId(), bookId, new ShowBookPopupWindow.SelectTextBookCallBack() {
                        @Override
                        public void selectTextBook(TeacherPopBean textBook) {
                            referenceBookTv.setText(textBook.getName());
                            getTextBookTreeData(textBook.getId() + "", false);
                        }
                    });
                }
                popupWindow.showPopWindow();
                break;
        }
    }

    /**
     * 获取参考书集合
     */
    private void getReferenceList() {
        // On the success path the dialog shown here stays up until the callbacks of
        // getTextBookTreeData close it.
        loadingDialog.showDialog();
        ClassTestService.getTextBookInfo(SharePreferenceUtil.getRole(), SharePreferenceUtil.getSchoolId(), "",
                SharePreferenceUtil.getSubjectId(), new ClassTestService.ClassTestCallBack<ClassTestGetTextBookInfoBean>() {

                    @Override
                    public void onSuccess(ClassTestGetTextBookInfoBean result) {
                        if (result.getMeta().isSuccess()) {
                            if (result.getData().size() > 0) {
                                // Only the first textbook in the response is loaded and named in
                                // the header.
                                getTextBookTreeData(result.getData().get(0).getId(), true);
                                referenceBookTv.setText(result.getData().get(0).getTextbookName());
                            } else {
                                loadingDialog.cancelDialog();
                                ToastUtil.showText(R.string.txt_toast_no_textbook_info);
                            }
                        } else {
                            loadingDialog.cancelDialog();
                            ToastUtil.showText("系统异常");
                        }

                    }

                    @Override
                    public void onError(String error) {
                        ToastUtil.showText("系统异常");
                        loadingDialog.cancelDialog();
                    }

                    @Override
                    public void onCancelled(String cancel) {
                        loadingDialog.cancelDialog();
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * 获取教材树状结构
     */
    private void getTextBookTreeData(String textBookId, boolean isFirst) {
        // Set before the request, so later count requests and fragment refreshes use the new book
        // even while its tree loads or if the request fails.
        bookId = textBookId;
        ClassTestService.selectTextBookNode(String.valueOf(textBookId), new ClassTestService.ClassTestCallBack<ClassTestSelectTextBookNodeBean>() {

            @Override
            public void onSuccess(ClassTestSelectTextBookNodeBean result) {
                if (result.getMeta().isSuccess()) {
                    if (result.getData() == null || result.getData().size() <= 0) {
                        ToastUtil.showText("未检索到教材");
                    } else {
                        // The three collections are rebuilt from scratch for each book, so nodes
                        // of a previously shown book do not remain.
                        materialBeans.clear();
                        allElements.clear();
                        elementMap.clear();
                        bookNoteId = SharePreferenceUtil.getChapterId();
                        for (int i = 0; i < result.getData().size(); i++) {
                            ClassTestSelectTextBookNodeBean.DataBean data = result.getData().get(i);
                            Element element = new Element(data.getName(), data.getLevel(), data.getId(), data.getPId(), data.isHasChildren(), false, data.getRecordId());
                            element.settId(data.gettId());
                            element.setBookId(textBookId);
                            // Level 0 nodes become the roots in materialBeans; deeper levels reach
                            // the adapter only through elementMap and allElements.
                            if (data.getLevel() == 0) {
                                materialBeans.add(element);
                            }
                            if (TextUtils.isEmpty(bookNoteId) && data.getLevel() == 1) {
                                bookNoteId = data.getId();
                            }
                            allElements.add(element);
                            // A repeated id overwrites the earlier map entry, while allElements
                            // keeps both.
                            elementMap.put(element.getId(), element);
                        }
                        // bookNoteId ends empty after every successful load, so initData and the
                        // next node click start with no selected node.
                        bookNoteId = "";
                        knowledgePointAdapter.setData(materialBeans, elementMap, allElements, treeType);

                    }
                } else {
                    ToastUtil.showText("系统异常");
                }
                // Runs even when the response reports failure or no nodes, so the first tab and
                // the counts still load on start.
                if (isFirst) {
                    initData();
                }
                // The dialog is closed here only while the activity is not finishing; onFinished
                // closes it as well.
                if (!isFinishing()) {
                    loadingDialog.cancelDialog();
                }
            }

            @Override
            public void onError(String error) {
                loadingDialog.cancelDialog();
            }

            @Override
            public void onCancelled(String cancel) {
                loadingDialog.cancelDialog();
            }

            @Override
            public void onFinished() {
                loadingDialog.cancelDialog();
            }
        });
    }

    /**
     * 获取备课资源数量
     *
     * @param textbookNodeId
     */
    private void getPrepareLessonContent(String bookId, String textbookNodeId) {
        HttpImpl http = new HttpImpl();
        // Counts are requested for bookId and textbookNodeId as given, which may be empty right
        // after a tree load.
        http.getPrepareLessonContent(bookId, textbookNodeId, new HttpInterface() {
            @Override
            public void success(String response) {
                PrepareLessonContentBean bean = new Gson().fromJson(response, PrepareLessonContentBean.class);
                // On a missing or failed result the counts shown before are left unchanged; fail
                // and netError below also leave them as they are.
                if (bean.getMeta() == null || !bean.getMeta().isSuccess() || bean.getData() == null) {
                    ToastUtil.showText("系统异常");
                    return;
                }
                // 课件
                int coursewareNum = bean.getData().getCoursewareNum() + bean.getData().getSchoolPaper();
                // 学案
                int guidanceCaseNum = bean.getData().getGuidanceCaseNum() + bean.getData().getSchoolPaper();
                // 微课
                int microCourseNum = bean.getData().getMicroCourseNum() + bean.getData().getSchoolPaper();
                // 教案
                int teachingPlanNum = bean.getData().getTeachingPlanNum() + bean.getData().getSchoolPaper();
                // 课堂检测
                int classTestNum = bean.getData().getClassTestNum();
                // The course ware tab shows the sum of the four kinds, with schoolPaper counted once
                // (in coursewareNum).
                rbPrepareCourseWare.setNumText(coursewareNum + bean.getData().getMicroCourseNum()
                        + bean.getData().getGuidanceCaseNum() + bean.getData().getTeachingPlanNum());

                // The learn case and small class counts each add schoolPaper to their own number.
                // For example, with coursewareNum 3, schoolPaper 2, microCourseNum 1,
                // guidanceCaseNum 4 and teachingPlanNum 0, course ware shows 3+2+1+4+0 = 10, learn
                // case shows 6 and small class shows 3.
                rbPrepareLearnCase.setNumText(guidanceCaseNum);
                rbPrepareSmallClass.setNumText(microCourseNum);
                rbPrepareClassroomTest.setNumText(classTestNum);
                // 作业: its page lists the saved real-time practice (useDis 2), the photo questions.
                rbPrepareJobPreparation.setNumText(bean.getData().getInteractionTestPaperNum());
            }

            @Override
            public void fail(String str) {

            }

            @Override
            public void netError() {

            }
        });
    }

    /**
     * 获取Fragment
     */
    private BaseFragment getFragment(int rbId) {
        // Each page is the same fragment class, told which content to show by the radio button id
        // stored under "rbId".
        PreparingCenterFragment fragment = new PreparingCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rbId", rbId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Serves the fragments already built in vpData by position, so the page count is the size of
     * that list.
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

    }
}
