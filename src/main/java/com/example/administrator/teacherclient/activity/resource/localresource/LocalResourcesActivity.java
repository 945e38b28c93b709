package com.example.administrator.teacherclient.activity.resource.localresource;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.bean.resource.ResourceBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCoursesService;
import com.example.administrator.teacherclient.interfaces.resource.IResourceRefresh;
import com.example.administrator.teacherclient.ui.fragment.resource.ResourceSummarizingFragment;
import com.example.administrator.teacherclient.ui.fragment.resource.evaluation_resource.EvaluationAndTestResourceFragment;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;

import org.json.JSONObject;

import java.util.List;

/**
 * The resource centre. The extra "resource_page_type" picks the page: 0 local files, 5 the
 * evaluation lists (评课测评), any other value the remote spaces, opened on 1 personal, 2 class,
 * 3 school or 7 fine courseware. Remote and local lists are both shown by the shared
 * ResourceSummarizingFragment; this screen feeds it the space (tabType), the resource type index
 * with its id and name arrays, the search text and edit mode.
 */
public class LocalResourcesActivity extends BaseActivity implements IResourceRefresh {

    /**
     * Space tabs. Their positions are the tab index the fragment checks when a reply arrives:
     * 0 personal shared, 1 class, 2 fine courseware, 3 school, 4 favourites, 5 fine homework.
     */
    private static final String[] SPACE_TITLES = {"个人空间", "班级空间", "优质课件", "校本资源", "我的收藏", "优质作业"};
    /** The fragment's tabType for each space tab. */
    private static final int[] SPACE_TAB_TYPES = {1, 2, 7, 3, 1, 8};
    private static final int TAB_FAVOURITES = 4;

    /** Remote resource types; the index is the type code of Constants (PPT 0 … AUDIO_COURSE 7). */
    private static final String[] REMOTE_TYPE_NAMES = {Constants.PPT_NAME, Constants.LESSON_PLAN_NAME,
            Constants.SYNCHRONOUS_NAME, Constants.MICRO_COURSE_NAME, Constants.PACK_MICRO_COURSE_NAME,
            Constants.LEARN_CASE_COURSE_NAME, Constants.EXAM_PAPERS_COURSE_NAME, Constants.AUDIO_COURSE_NAME};
    private static final String[] REMOTE_TYPE_IDS = {Constants.PPT_ID, Constants.LESSON_PLAN_ID,
            Constants.SYNCHRONOUS_ID, Constants.MICRO_COURSE_ID, Constants.PACK_MICRO_COURSE_ID,
            Constants.LEARN_CASE_COURSE_ID, Constants.EXAM_PAPERS_COURSE_ID, Constants.AUDIO_COURSE_ID};
    /** Local files: all, documents, videos and screenshots, packs (zip/rar), audio. */
    private static final String[] LOCAL_TYPE_NAMES = {Constants.ALL_NAME, Constants.PPT_NAME,
            Constants.MICRO_COURSE_NAME, Constants.PACK_MICRO_COURSE_NAME, Constants.AUDIO_COURSE_NAME};
    private static final String[] LOCAL_TYPE_IDS = {Constants.ALL_RESOURCES_ID, Constants.PPT_ID,
            Constants.MICRO_COURSE_ID, Constants.PACK_MICRO_COURSE_ID, Constants.AUDIO_COURSE_ID};
    /** Tabs of the evaluation page; the fragment takes the position as its list kind. */
    private static final String[] EVALUATION_TITLES = {"作业", "考试", "课堂互动", "课堂测验", "自修学情"};

    private static LocalResourcesActivity instance;

    @BindView(R.id.local_resources_title_tv)
    TextView titleTv;
    @BindView(R.id.local_resources_space_tab)
    SegmentTabLayout spaceTab;
    @BindView(R.id.local_resources_type_tab)
    SegmentTabLayout typeTab;
    @BindView(R.id.local_resources_search_et)
    EditText searchEt;
    @BindView(R.id.local_resources_search_tv)
    TextView searchTv;
    @BindView(R.id.local_resources_edit_tv)
    TextView editTv;

    private int pageType;
    /** The selected space tab; -1 on the local and evaluation pages. */
    private int currentTab = -1;
    private boolean editing;
    private boolean loaded;
    private ResourceSummarizingFragment resourceFragment;
    private EvaluationAndTestResourceFragment evaluationFragment;

    /**
     * The screen last created. It is kept after the screen closes, so a list reply that arrives
     * late still finds a tab index.
     */
    public static LocalResourcesActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_resources);
        ButterKnife.bind(this);
        instance = this;
        pageType = getIntent().getIntExtra(Constants.RESOURCE_PAGE_TYPE, 0);
        hiddenEditor();
        if (pageType == 5) {
            titleTv.setText("评课测评");
            spaceTab.setVisibility(View.GONE);
            searchEt.setVisibility(View.GONE);
            searchTv.setVisibility(View.GONE);
            typeTab.setTabData(EVALUATION_TITLES);
            evaluationFragment = new EvaluationAndTestResourceFragment();
            evaluationFragment.setiResourceRefresh(this);
        } else {
            resourceFragment = ResourceSummarizingFragment.getInstance();
            if (resourceFragment.isAdded() && resourceFragment.getActivity() != this) {
                // The shared fragment is still shown by an earlier resource screen: take it from there.
                resourceFragment.getFragmentManager().beginTransaction().remove(resourceFragment)
                        .commitNowAllowingStateLoss();
            }
            resourceFragment.setiResourceRefresh(this);
            resourceFragment.setSearchCreteria("");
            if (pageType == 0) {
                titleTv.setText("本地资源");
                spaceTab.setVisibility(View.GONE);
                resourceFragment.setResourceTitles(LOCAL_TYPE_NAMES);
                resourceFragment.setResourceTitlesId(LOCAL_TYPE_IDS);
                typeTab.setTabData(LOCAL_TYPE_NAMES);
            } else {
                titleTv.setText("资源中心");
                resourceFragment.setResourceTitles(REMOTE_TYPE_NAMES);
                resourceFragment.setResourceTitlesId(REMOTE_TYPE_IDS);
                typeTab.setTabData(REMOTE_TYPE_NAMES);
                spaceTab.setTabData(SPACE_TITLES);
                currentTab = pageType == 2 ? 1 : pageType == 3 ? 3 : pageType == 7 ? 2 : 0;
                spaceTab.setCurrentTab(currentTab);
                spaceTab.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        currentTab = position;
                        loadResources();
                    }

                    @Override
                    public void onTabReselect(int position) {
                    }
                });
            }
        }
        typeTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (evaluationFragment != null) {
                    evaluationFragment.refreshData(position);
                } else {
                    loadResources();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.local_resources_fl,
                evaluationFragment != null ? evaluationFragment : resourceFragment).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragment's view exists from here on; the evaluation fragment loads by itself.
        if (!loaded && resourceFragment != null) {
            loaded = true;
            loadResources();
        }
    }

    /** Reloads the list for the selected space and resource type from page 1. */
    private void loadResources() {
        resetEditBtn();
        hiddenEditor();
        int tabType = currentTab < 0 ? 0 : SPACE_TAB_TYPES[currentTab];
        resourceFragment.setCollection(currentTab == TAB_FAVOURITES);
        resourceFragment.refreshData(typeTab.getCurrentTab(), tabType, "", "");
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void showEditor() {
        editTv.setVisibility(View.VISIBLE);
    }

    public void hiddenEditor() {
        editTv.setVisibility(View.GONE);
    }

    @Override
    public void resetEditBtn() {
        editing = false;
        editTv.setText("编辑");
        if (resourceFragment != null) {
            resourceFragment.startEditMode(false);
        }
    }

    @OnClick({R.id.local_resources_back_tv, R.id.local_resources_search_tv, R.id.local_resources_edit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.local_resources_back_tv:
                finish();
                break;
            case R.id.local_resources_search_tv:
                resourceFragment.setSearchCreteria(searchEt.getText().toString().trim());
                loadResources();
                break;
            case R.id.local_resources_edit_tv:
                if (editing) {
                    deleteChecked();
                } else {
                    editing = true;
                    editTv.setText("删除");
                    resourceFragment.startEditMode(true);
                }
                break;
            default:
                break;
        }
    }

    /** Deletes the ticked resources of the personal space, then reloads the list. */
    private void deleteChecked() {
        List<ResourceBean> checked = resourceFragment.getRvAdapter().getCheckedFileList();
        if (checked.isEmpty()) {
            ToastUtil.showText("请选择要删除的资源");
            resetEditBtn();
            return;
        }
        final int[] left = {checked.size()};
        final boolean[] failed = {false};
        for (ResourceBean bean : checked) {
            PersonalCoursesService.deleteCourse(this, bean.getResourceChildBean().getId(),
                    SharePreferenceUtil.getUid(), new RequestCallback() {
                        @Override
                        public void doCallback(ResultModel model) {
                            JSONObject meta = ((JSONObject) model.getData()).optJSONObject("meta");
                            if (meta == null || !meta.optBoolean("success")) {
                                failed[0] = true;
                            }
                            if (--left[0] == 0) {
                                ToastUtil.showText(failed[0] ? "删除失败" : "删除成功");
                                loadResources();
                            }
                        }
                    });
        }
    }
}
