/*
 * Shows a two-column grid of teaching resources that come from several sources. Local files are
 * scanned from app folders and the screenshot folder; server lists come from personal, class,
 * school and high-quality spaces. The host activity chooses the source and category through
 * refreshData or refreshDataNoReset, and setDataByTabAndResourceType then routes on tabType to a
 * local scan or to one of the paged network queries. Those queries turn JSON into ResourceBean
 * rows for ResouceRvAdapter. Every query reads shared filter fields: date range,
 * grade/class/subject, chapter, knowledge point, file-type tab and search text. Changing any
 * filter resets paging to page 1 and reloads. Adapter item callbacks lead to previews, share
 * windows, downloads and like/collect requests.
 */
package com.example.administrator.teacherclient.ui.fragment.resource;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.filedownloaderfinal.FileDownloaderCallback;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.teacherclient.activity.homework.wrongbook.GetChapterActivity;
import com.example.administrator.teacherclient.activity.homework.wrongbook.GetKnowledgeActivity;
import com.example.administrator.teacherclient.activity.resource.ImageDisplayActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.LocalResourcesActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.OpenPicResourceActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.RecordExhibitionVideoActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.ShowPopshareLocalActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.VideoResourceActivity;
import com.example.administrator.teacherclient.adapter.resource.ResouceRvAdapter;
import com.example.administrator.teacherclient.adapter.resource.ResourceTypeAdapter;
import com.example.administrator.teacherclient.adapter.resource.VpSwipeRefreshLayout;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.homework.classwrongtopichomework.UnitermingBean;
import com.example.administrator.teacherclient.bean.homework.wrongbook.GetSeriousLevelBean;
import com.example.administrator.teacherclient.bean.resource.ClassesBean;
import com.example.administrator.teacherclient.bean.resource.DownloadFileBean;
import com.example.administrator.teacherclient.bean.resource.FileTypeBean;
import com.example.administrator.teacherclient.bean.resource.GradeBean;
import com.example.administrator.teacherclient.bean.resource.ResourceBean;
import com.example.administrator.teacherclient.bean.resource.SubjectBean;
import com.example.administrator.teacherclient.dao.Courseware;
import com.example.administrator.teacherclient.dao.CoursewareDaoUtil;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Class.ClassService;
import com.example.administrator.teacherclient.data.service.Homework.SubjectDetailsService;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCoursesService;
import com.example.administrator.teacherclient.data.service.RequestCallbackXx;
import com.example.administrator.teacherclient.data.service.SchoolService.SchoolService;
import com.example.administrator.teacherclient.interfaces.resource.IResourceRefresh;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.common.ShowPopClassWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.ShowPopClassTypeSelecterWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.CanNotBeTheSameScreenWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowSelectorTimePopupWindow;
import com.example.administrator.teacherclient.ui.view.resource_center.ShowPopShareResourcesWindow;
import com.example.administrator.teacherclient.ui.view.resource_center.ShowPopVideoMaterialLibraryWindow;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.DownloadFileUtil;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.MakeFileNameUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.view.DefineLoadMoreView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wps.util.WpsOpenFileUtil;
import wps.util.WpsOperateUtil;

/**
 * Serves both as the adapter's per-item listener (play, share, save, like, collect, record
 * buttons) and as the click handler for the filter row built in onCreateView.
 */
public class ResourceSummarizingFragment extends BaseFragment implements ResouceRvAdapter.OnResourceRvListener, View.OnClickListener {
    /**
     * Delay in milliseconds used for load-more, pull-to-refresh and for applying every server
     * response, so the list is updated half a second after data arrives.
     */
    private static final int DELAYED = 500;
    /**
     * Numbered tab values compared both with tabType (the source this fragment shows) and, in
     * isCurrentTab, with the host activity's current tab index.
     */
    private static final int CURRENT_0 = 0;
    private static final int CURRENT_1 = 1;
    private static final int CURRENT_2 = 2;
    private static final int CURRENT_3 = 3;
    private static final int CURRENT_4 = 4;
    private static final int CURRENT_5 = 5;

    /**
     * Grade, class and subject choices rebuilt by initSubjectName from the teacher's info; they
     * feed the class/subject popup, and their first entries supply the default gradeId, classId
     * and subjectId.
     */
    private List<UnitermingBean> gradeList = new ArrayList<>();
    private List<UnitermingBean> classList = new ArrayList<>();
    private List<UnitermingBean> subjectList = new ArrayList<>();
    /**
     * Selected positions inside the grade, class and subject lists; passed into the selector popup
     * and replaced by its callback, so the popup reopens at the last pick.
     */
    private int[] mPosList = {0, 0, 0};

    /**
     * Starts as "0", is replaced by the first class from initSubjectName, and is cleared to ""
     * when the popup returns an incomplete pick; getClassIdAndGradeIdRefresh treats "" as not yet
     * loaded.
     */
    private String classId = "0";
    private String gradeId;
    /**
     * An empty subjectId blocks the chapter and knowledge pickers; otherwise it must parse as an
     * integer, because those pickers pass Integer.valueOf(subjectId).
     */
    private String subjectId = "";
    private String subjectName;

    /**
     * File-type tabs; after getFileTypeList succeeds, index 0 is a synthetic "全部" entry with id 0,
     * followed by the server's types in response order.
     */
    private List<FileTypeBean> mResourceTitles = new ArrayList<>();
    private RecyclerView resourceFromRecyclerview;
    private LinearLayout searchSubjectLayout;
    /**
     * Class and grade lists filled by getAllClassInfo and getAllGradeInfo; exposed through getters
     * and handed to the share window. They are separate from the classList/gradeList used by the
     * selector popup.
     */
    private List<ClassesBean> mClassList = new ArrayList<>();
    private List<SubjectBean> mSubjectList = new ArrayList<>();
    private List<GradeBean> mGradeList = new ArrayList<>();
    private List<ResourceBean> resBean;
    /**
     * Index into the activity-supplied resourceTitlesId and resourceTitles arrays; set from the
     * first argument of refreshData or refreshDataNoReset.
     */
    private int resourceType = 0;
    /**
     * Source chosen by the activity. setDataByTabAndResourceType handles 0, 1, 2, 3, 7 and 8, and
     * onShare also lists 4 and 6; the value also decides label format, time-row visibility and
     * auto load-more.
     */
    private int tabType = 0;
    private int currentTab=0;
    /**
     * Category id string. It decides which local folders are scanned and whether personal, class
     * and school spaces take the micro-course or course query, and it is handed to the adapter as
     * the item type. It is replaced only when resourceTitlesId is long enough for resourceType.
     */
    private String resourceTypeId = "168";
    /**
     * Id of the selected file-type tab (0 for the first, "全部", entry). It is sent as the type
     * filter of the course queries, while titleTypeName filters local files by name suffix.
     */
    private int titleType = 0;

    private VpSwipeRefreshLayout swipeRefreshLayout;
    private ImageView resourcesFiltrateConditonImg;
    private LinearLayout resourcesFiltrateConditonLayout;

    private EditText timeEditText;
    private EditText subjectEditText;
    private EditText chapterEditText;
    private EditText knowledgeEditText;
    private ImageView timeImageView;
    private ImageView subjectImageView;
    private ImageView chapterImageView;
    private ImageView knowledgeImageView;

    private ResouceRvAdapter rvAdapter;

    private HorizontalScrollView criteriaScreeningFunctionView;
    private SwipeMenuRecyclerView resourceVideoRv;
    private ResourceTypeAdapter resourceTypeAdapter;

    private IResourceRefresh iResourceRefresh;
    private IResourceRefresh iResourceTypeRefresh;

    /**
     * Static cache used by getInstance; all callers of getInstance share the same fragment object.
     */
    public static ResourceSummarizingFragment instance;

    private LinearLayout pptFunctionView;
    private LinearLayout microFunctionView;
    private List<ResourceBean> resBeenList;
    private CanNotBeTheSameScreenWindow canNotBeTheSameScreenWindow;
    private ShowPopVideoMaterialLibraryWindow showPopVideoMaterialLibraryWindow;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    /**
     * Set while a delayed load-more request is pending and cleared once it has been issued.
     */
    boolean isLoading;
    private View ly_condition_time;

    /**
     * Parallel arrays from the activity, indexed by resourceType; getResourceTitlesIdAndName falls
     * back to a given default when an array is missing or too short.
     */
    private String[] resourceTitles;
    private String[] resourceTitlesId;
    private List<ResourceBean.ResourceChildBean> resresourceBeans;
    private LocalResourcesActivity activity;
    private ImageView mFromSourceImageView;
    private LinearLayout mLayoutFromSource;
    private List<ClassesBean> mFromSourceList;
    private List<GetSeriousLevelBean.DataBean> fromResourceList;

    /**
     * Name of the selected file-type tab; both "" and "全部" mean no suffix filter in dataToType.
     */
    private String titleTypeName = "";
    private String selectedSubjectName = "全部";
    private String selectedSubjectId = "";
    private String selectedClassid = "0";
    private String selectedChapterId = "";
    private String selectedKnowledgePointId = "";
    /**
     * Handler created with the fragment, so it posts to the thread that built the fragment; it
     * delays the load-more and pull-refresh work.
     */
    private Handler handler = new Handler();
    Thread thread;

    /**
     * Chapter, knowledge-point and textbook ids are filled by the picker results or by refreshData
     * arguments and sent with every server query. Choosing one kind of filter clears the other, so
     * at most one of chapter or knowledge point is set at a time.
     */
    private String chapterId;
    private String chapterName;
    private String knowledgeId;
    private String knowledgeName;
    private String textBookId;
    /**
     * Source id sent only by getFineQualityCourseData; tabs 7 and 8 assign it just before that
     * request.
     */
    private String sourceOfResourcesId;
    /**
     * Search text from the activity. Server queries send it as a name filter, and local scans keep
     * only file names containing it; a new value takes effect on the next load.
     */
    private String searchCreteria = "";
    /**
     * One-based page number for server queries; reset to 1 by every refreshing load and
     * incremented by load-more before the next page is requested.
     */
    private int pageNum = 1;
    /**
     * Holds only the rows of the most recently converted page, because convertAPIObjToBean
     * replaces it each time; filterDataByCourseName filters and restores from it.
     */
    private List<ResourceBean> adapterBeanList = new ArrayList<>();

    /**
     * Current date range, shown as fromDate + R.string.to + toDate; initDate sets the default
     * range and the time popup callback replaces it.
     */
    public String fromDate;
    public String toDate;
    private String[] times;
    /**
     * Parts of the last date range picked in the popup, passed back into it so it reopens at that
     * range; they stay null until the first pick.
     */
    private String startYearAty;
    private String startMonthAty;
    private String startDayAty;
    private String endYearAty;
    private String endMonthAty;
    private String endDayAty;

    public List<ClassesBean> getClassList() {
        return mClassList;
    }

    public List<GradeBean> getGradeList() {
        return mGradeList;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }

    public ResouceRvAdapter getRvAdapter() {
        return rvAdapter;
    }

    public void setRvAdapter(ResouceRvAdapter rvAdapter) {
        this.rvAdapter = rvAdapter;
    }

    public void setResourceTitles(String[] resourceTitles) {

        this.resourceTitles = resourceTitles;
    }

    public void setResourceTitlesId(String[] resourceTitlesId) {
        this.resourceTitlesId = resourceTitlesId;
    }

    public List<ResourceBean> getResBeenList() {
        return resBeenList;
    }

    /**
     * Only stores the text; nothing reloads until the next call into setDataByTabAndResourceType
     * or a local scan.
     */
    public void setSearchCreteria(String searchCreteria) {
        this.searchCreteria = searchCreteria;
    }

    /**
     * onRefresh and onActivityResult call resetEditBtn on this without a null check, so the
     * activity must set it before either can run.
     */
    public void setiResourceRefresh(IResourceRefresh iResourceRefresh) {
        this.iResourceRefresh = iResourceRefresh;
    }
    /**
     * Optional; the type-tab click checks it for null before resetting the edit button.
     */
    public void setiResourceTypeRefresh(IResourceRefresh iResourceTypeRefresh) {
        this.iResourceTypeRefresh = iResourceTypeRefresh;
    }

    /**
     * Creates the fragment on first call and returns the cached object afterwards.
     */
    public static ResourceSummarizingFragment getInstance() {
        if (null == instance) {
            instance = new ResourceSummarizingFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setRetainInstance(true) keeps this object, with its filters and lists, across host
        // activity re-creation. The cast requires a LocalResourcesActivity host; any other host
        // type fails the cast.
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        activity = ((LocalResourcesActivity) getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only inflates and wires the filter row; the adapters, load-more and refresh handlers are
        // built later in initView, so no list code may run before onActivityCreated.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_resources, container, false);
        microFunctionView = (LinearLayout) view.findViewById(R.id.micro_function_view);
        resourceFromRecyclerview=(RecyclerView)view.findViewById(R.id.recyclerview_resource_from) ;
        resourcesFiltrateConditonLayout = (LinearLayout) view.findViewById(R.id.resources_filtrate_conditon_layout);
        resourcesFiltrateConditonImg = (ImageView) view.findViewById(R.id.resources_filtrate_conditon_img);
        resourcesFiltrateConditonLayout.setOnClickListener(this);

        pptFunctionView = (LinearLayout) view.findViewById(R.id.ppt_function_view);//资源、收藏
        timeEditText = (EditText) view.findViewById(R.id.time_EditText);//时间选择器
        timeEditText.setOnClickListener(this);
        subjectEditText = (EditText) view.findViewById(R.id.subject_EditText);//科目
        subjectEditText.setOnClickListener(this);
        chapterEditText = (EditText) view.findViewById(R.id.chapter_EditText);//章节
        chapterEditText.setOnClickListener(this);
        knowledgeEditText = (EditText) view.findViewById(R.id.knowledge_EditText);//知识点
        knowledgeEditText.setOnClickListener(this);
        criteriaScreeningFunctionView = (HorizontalScrollView) view.findViewById(R.id.criteria_screening_function_view);//资源类型
        resourceVideoRv = (SwipeMenuRecyclerView) view.findViewById(R.id.resource_video_rv);//列表
        // Label shown by onNoData when the list is empty and hidden again at the start of every
        // load.
        noDataTv = (TextView) view.findViewById(R.id.no_data_tv);
        swipeRefreshLayout = (VpSwipeRefreshLayout) view.findViewById(R.id.SwipeRefreshLayout);//控件
        timeImageView = (ImageView) view.findViewById(R.id.time_ImageView);
        timeImageView.setOnClickListener(this);
        subjectImageView = (ImageView) view.findViewById(R.id.subject_ImageView);
        subjectImageView.setOnClickListener(this);
        chapterImageView = (ImageView) view.findViewById(R.id.chapter_ImageView);
        chapterImageView.setOnClickListener(this);
        knowledgeImageView = (ImageView) view.findViewById(R.id.knowledge_ImageView);
        knowledgeImageView.setOnClickListener(this);
        searchSubjectLayout = (LinearLayout) view.findViewById(R.id.search_subject_layout);
        ly_condition_time = (LinearLayout) view.findViewById(R.id.ly_condition_time);
        return view;
    }

    private void showFromSourcePop(View view) {
    }

    /**
     * Whether the personal space shows favourites instead of the teacher's own resources; also
     * turns sharing off in the share window.
     */
    public boolean isFavor() {
        return isCollection;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = ((LocalResourcesActivity) getActivity());
        getAllClassInfo();
        getAllGradeInfo();
        initSubjectName();
        initFromResourceData();
        initData();
        initView();
        initDate();
        // refreshData and refreshDataNoReset start a load only while this flag is set, so calls
        // that arrive before the views exist only store their arguments.
        isActiviy = true;
        resourcesFiltrateConditonImg.setImageResource(R.drawable.icon_arrow_down_w);
        setDownloadReceiver();
    }

    /**
     * 设置并显示日期
     */
    private void initDate() {
        // Today's date becomes the end of the range, and DateUtil.get3MonthBefore gives the start;
        // the time refresh icon calls this again to restore the default.
        toDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        fromDate = DateUtil.get3MonthBefore();
        timeEditText.setText(fromDate + getString(R.string.to) + toDate);
    }

    private void setDownloadReceiver() {
        // Registered on the application context held in application, so onDestroyView must
        // unregister the same receiver object from it.
        IntentFilter downloadFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        downloadBroadcastReceiver = new DownloadBroadcastReceiver();
        application.registerReceiver(downloadBroadcastReceiver, downloadFilter);
    }

    BroadcastReceiver downloadBroadcastReceiver = null;
    BroadcastReceiver stopScreenBroadcastReceiver = null;

    /**
     * Listens for DownloadManager completion broadcasts; it only shows a toast, and only when the
     * delivered action differs from ACTION_DOWNLOAD_COMPLETE.
     */
    class DownloadBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                ToastUtil.showText("非法文件地址");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resources_filtrate_conditon_layout:
                // Both branches hide the micro panel and show the ppt panel; only the arrow icon
                // changes, chosen by whether the criteria scroll view is visible.
                if (criteriaScreeningFunctionView.getVisibility() == View.VISIBLE) {
                    microFunctionView.setVisibility(View.GONE);
                    pptFunctionView.setVisibility(View.VISIBLE);
                    resourcesFiltrateConditonImg.setImageResource(R.drawable.icon_arrow_down_w);
                } else {

                    microFunctionView.setVisibility(View.GONE);
                    pptFunctionView.setVisibility(View.VISIBLE);
                    resourcesFiltrateConditonImg.setImageResource(R.drawable.icon_arrow_up_w);
                }

                break;
            case R.id.time_ImageView://右侧刷新
                // Resets paging and scroll and empties the adapter, then restores the default
                // three-month range before reloading.
                pageNum = 1;
                resourceVideoRv.scrollToPosition(0);
                resBeenList = new ArrayList<>();
                rvAdapter.setResourceBeans(resBeenList);
                initDate();
                setDataByTabAndResourceType(true);
                break;
            case R.id.subject_ImageView:
                // Reloads from page 1 with the grade, class and subject selection unchanged.
                pageNum = 1;
                resourceVideoRv.scrollToPosition(0);
                resBeenList = new ArrayList<>();
                rvAdapter.setResourceBeans(resBeenList);
                setDataByTabAndResourceType(true);
                break;
            case R.id.chapter_ImageView:
                // Clears chapter, knowledge point and textbook together, but blanks only the
                // chapter text field, then reloads without those filters.
                pageNum = 1;
                resourceVideoRv.scrollToPosition(0);
                resBeenList = new ArrayList<>();
                rvAdapter.setResourceBeans(resBeenList);
                knowledgeName = "";//选中的知识点名称
                knowledgeId = "";//知识点id
                chapterName = "";
                chapterId = "";
                textBookId = "";
                chapterEditText.setText("");
                setDataByTabAndResourceType(true);
                break;
            case R.id.knowledge_ImageView:
                // Same clearing as the chapter icon, but blanks only the knowledge text field.
                pageNum = 1;
                resourceVideoRv.scrollToPosition(0);
                resBeenList = new ArrayList<>();
                rvAdapter.setResourceBeans(resBeenList);
                knowledgeName = "";
                knowledgeId = "";
                chapterName = "";
                chapterId = "";
                textBookId = "";
                knowledgeEditText.setText("");
                setDataByTabAndResourceType(true);
                break;
            case R.id.subject_EditText: {
                // Popup over the three teacher lists. Its callback resets paging and clears
                // chapter and knowledge filters, because they belong to the previous subject.
                ShowPopClassTypeSelecterWindow selecterWindow = new ShowPopClassTypeSelecterWindow(
                        getActivity(), gradeList, classList, subjectList, new
                        ShowPopClassTypeSelecterWindow.ClassTypeSelecterCallBack() {
                            @Override
                            public void CallBack(ShowPopClassTypeSelecterWindow.ClassTypeBean
                                                         classTypeBean,
                                                 int[] posList) {
                                pageNum = 1;
                                resourceVideoRv.scrollToPosition(0);
                                resBeenList = new ArrayList<>();
                                rvAdapter.setResourceBeans(resBeenList);
                                //清除，知识点、章节
                                knowledgeId = "";
                                knowledgeName = "";
                                knowledgeEditText.setText("");
                                chapterId = "";
                                chapterName = "";
                                chapterEditText.setText("");
                                pageNum = 1;
                                textBookId = "";
                                // A pick missing grade, class or subject clears all three ids to
                                // "" and shows a prompt. The chapter and knowledge pickers then
                                // refuse to open until a subject is chosen.
                                if (classTypeBean.getmGrade() == null || classTypeBean.getmClass() ==
                                        null || classTypeBean.getmSubject() == null) {
                                    subjectEditText.setText("请选择班级科目");
                                    gradeId = "";
                                    classId = "";
                                    subjectId = "";
                                } else {
                                    //处理查课程、查班级空间情况不同，不一样
                                    String subjectStr;
                                    // In class space (tabType 2) the label includes the class
                                    // name; other tabs show grade and subject only, though classId
                                    // is stored either way.
                                    if (tabType == 2) {
                                        subjectStr = classTypeBean.getmGrade().getContent() + classTypeBean.getmClass().getContent() + classTypeBean.getmSubject().getContent();
                                    } else {
                                        subjectStr = classTypeBean.getmGrade().getContent() + classTypeBean.getmSubject().getContent();
                                    }
                                    subjectEditText.setText(subjectStr);
                                    gradeId = classTypeBean.getmGrade().getId();
                                    classId = classTypeBean.getmClass().getId();
                                    // The listener hears the new classId before subjectId is
                                    // updated, so it must not read this fragment's subject at that
                                    // point.
                                    if (onClassListSuccess != null) {
                                        onClassListSuccess.onClassClickCallback(classId);
                                    }
                                    subjectId = classTypeBean.getmSubject().getId();
                                }

                                // Keeps the popup's positions so the next popup opens on the same
                                // grade, class and subject.
                                mPosList = posList;
                                setDataByTabAndResourceType(true);
                            }
                        }, mPosList,
                        //是否是查询班级空间
                        tabType == 2 ? true : false);
                selecterWindow.showPopWindow(v);
            }
            break;

            //时间选择器
            case R.id.time_EditText: {
                // Date-range popup seeded with the last chosen parts; its callback closes the
                // popup, stores the new range, reloads and notifies the listener.
                showSelectorTimePopupWindow =
                        new ShowSelectorTimePopupWindow(this.getActivity(), new ShowSelectorTimePopupWindow.DateChooseInterface
                                () {
                            @Override
                            public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endMonth, String endDay) {

                                pageNum = 1;
                                resourceVideoRv.scrollToPosition(0);
                                resBeenList = new ArrayList<>();
                                rvAdapter.setResourceBeans(resBeenList);
                                startYearAty = starYear;
                                startMonthAty = starMonth;
                                startDayAty = startDay;
                                endYearAty = endYear;
                                endMonthAty = endMonth;
                                endDayAty = endDay;
                                showSelectorTimePopupWindow.cancelPopWindow();
                                // The popup's time string must hold the start and end dates
                                // separated by one space; times[0] becomes fromDate and times[1]
                                // becomes toDate.
                                times = time.split(" ");//通过空格截取日期的字符串
                                fromDate = times[0];
                                toDate = times[1];
                                timeEditText.setText(fromDate + getString(R.string.to) + toDate);
                                setDataByTabAndResourceType(true);
                                if (onClassListSuccess != null) {
                                    onClassListSuccess.onTimeChangeCallback(fromDate, toDate);
                                }
                            }
                        }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty, 3);
                showSelectorTimePopupWindow.showPopWindow(v);
            }
            break;
            case R.id.chapter_EditText:
                // The chapter list depends on the subject, so no picker opens while subjectId is
                // "". Request code 0 routes the result to the chapter branch of onActivityResult.
                if ("".equals(subjectId)) {
                    ToastUtil.showText("请先选择科目");
                } else {
                    Intent intent = new Intent(getActivity(), GetChapterActivity.class);
                    intent.putExtra("subjectId", Integer.valueOf(subjectId));
                    startActivityForResult(intent, 0);
                }

                break;
            case R.id.knowledge_EditText:
                // Same subject check as the chapter picker; request code 1 routes the result to
                // the knowledge-point branch of onActivityResult.
                if ("".equals(subjectId)) {
                    ToastUtil.showText("请先选择科目");
                } else {
                    Intent intent = new Intent(getActivity(), GetKnowledgeActivity.class);
                    intent.putExtra("subjectId", Integer.valueOf(subjectId));
                    startActivityForResult(intent, 1);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Builds the list machinery once the activity exists: two-column grid, load-more footer,
     * pull-to-refresh, touch blocking while refreshing, and the file-type tab adapter, whose data
     * getFileTypeList then fetches.
     */
    private void initView() {

        canNotBeTheSameScreenWindow = new CanNotBeTheSameScreenWindow(getActivity());
        showPopVideoMaterialLibraryWindow = new ShowPopVideoMaterialLibraryWindow(getActivity());
        rvAdapter = new ResouceRvAdapter(getActivity(), this);
        rvAdapter.setActivityContext(getActivity());
        // Two columns; transformDataStructureOne pads local groups to an even row count so each
        // date header starts in the left column.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        resourceVideoRv.setLayoutManager(manager);
        rvAdapter.setResourceBeans(resBeenList);
        rvAdapter.setIsLocalRes(true);

        resourceVideoRv.setAdapter(rvAdapter);
        // The same view serves as load-more indicator and footer, and convertAPIObjToBean later
        // tells it through loadMoreFinish whether more pages exist.
        DefineLoadMoreView view = new DefineLoadMoreView(getActivity());
        resourceVideoRv.setLoadMoreView(view);// 设置LoadMoreView更新监听。
        resourceVideoRv.addFooterView(view);// 添加FooterView
        resourceVideoRv.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After the delay the page number moves on and the load runs with refreshFlg
                // false, so the response is appended to the rows already shown.
                isLoading = true;
                rvAdapter.setStopLoadingMore(false);//没显示“没有数据”
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("test", "load more completed");
                        pageNum += 1;
                        setDataByTabAndResourceType(false);
                        isLoading = false;
                    }
                }, DELAYED);
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.t_blue);
        // Posted so the spinner is turned off after the layout has attached it; calling
        // setRefreshing before attachment may not take effect.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // pageNum is set to 0 here, but setDataByTabAndResourceType(true) sets it back to
                // 1 before querying; resetEditBtn leaves any edit mode in the activity.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 0;
                        setDataByTabAndResourceType(true);
                        iResourceRefresh.resetEditBtn();
                    }
                }, DELAYED);
            }
        });
        // Returning true consumes every touch while refreshing, so the list cannot be scrolled or
        // tapped until the spinner stops.
        resourceVideoRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return swipeRefreshLayout.isRefreshing();
            }
        });

        // Tapping a file-type tab stores its id (server filter) and name (local suffix filter),
        // then reloads from page 1.
        resourceTypeAdapter = new ResourceTypeAdapter(getActivity(), new ResourceTypeAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                titleType = mResourceTitles.get(position).getId();
                titleTypeName=mResourceTitles.get(position).getItemValue();
                setDataByTabAndResourceType(true);
                if (iResourceTypeRefresh != null) {
                    iResourceTypeRefresh.resetEditBtn();
                }
            }
        }, mResourceTitles);

        getFileTypeList();
    }


    /**
     * 获取文件类型列表
     */
    private void getFileTypeList() {
        mResourceTitles.clear();
        PersonalCommonService.getFileTypeList(MyApplication.getContext(), new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    JSONArray dataArray = (JSONArray) model.getData();
                    Log.i("=====doCallback", dataArray.toString());
                    mResourceTitles.clear();
                    FileTypeBean tempFileBean =  new FileTypeBean();
                    tempFileBean.setId(0);
                    tempFileBean.setItemValue("全部");
                    mResourceTitles.add(tempFileBean);
                    for (int i = 0; i < dataArray.length(); i++) {
                        tempFileBean =  new FileTypeBean();
                        JSONObject dataInfo = dataArray.getJSONObject(i);
                        tempFileBean.setId(dataInfo.getInt("id"));
                        tempFileBean.setItemValue(dataInfo.getString("itemValue"));
                        tempFileBean.setExtra1(dataInfo.getString("extra1"));
                        mResourceTitles.add(tempFileBean);
                    }
                    resourceTypeAdapter.setResourceTypeList(mResourceTitles);
                    resourceTypeAdapter.setSelectPos(0);
                    resourceTypeAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e("======", "doCallback-getSchoolCourseData-e", e);
                }
            }
        });
    }

    /**
     * Common finishing step of every load, success or error: restores load-more, redraws, stops
     * the spinner, and turns auto load-more off for local files (tab 0), which load in one pass.
     */
    private void notifyRefreshOrloadMoreStatus() {
        rvAdapter.setStopLoadingMore(true);//恢复可加载更多状态
        rvAdapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);//恢复刷新的状态
        rvAdapter.notifyItemRemoved(rvAdapter.getItemCount());
        if (tabType == 0) {
            resourceVideoRv.setAutoLoadMore(false);
        } else {
            resourceVideoRv.setAutoLoadMore(true);
        }


    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Set by the activity through setCollection.
     */
    private boolean isCollection;

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    @Override
    public void refreshData(Object... args) {
        Log.e("Resource", "refreshData==>>>");
        if ((resourceTypeAdapter != null) && (mResourceTitles != null) && (mResourceTitles.size() > 0) && (mResourceTitles.get(0) != null) && (mResourceTitles.get(0).getItemValue() != null) ){
            resourceTypeAdapter.setSelectPos(0);
            titleType = mResourceTitles.get(0).getId();
            titleTypeName=mResourceTitles.get(0).getItemValue();
        }
        if (args.length == 0) {
            return;
        }
        resourceType = (int) args[0];

        // Example: resourceTitlesId {"168","171"} with resourceType 1 gives "171"; with
        // resourceType 2 the previous resourceTypeId is kept.
        if (resourceTitlesId != null && resourceTitlesId.length > resourceType) {
            resourceTypeId = resourceTitlesId[resourceType];
        }

        tabType = (int) args[1];
        textBookId = (String) args[2];
        chapterId = (String) args[3];
        if (resourceVideoRv != null) {
            resourceVideoRv.scrollToPosition(0);
        }
        // Class space tries to settle class and grade ids first; school space labels the list with
        // the first grade. Tabs 6 and 7 need nothing extra here.
        if (tabType == CURRENT_2) {//班级空间
            getClassIdAndGradeIdRefresh();
        } else if (tabType == CURRENT_3) {//校本资源
            if (gradeList != null && gradeList.size() > 0) {
                gradeId = gradeList.get(0).getId();

                subjectEditText.setText(gradeList.get(0).getContent() + subjectName);
            } else {
                if (subjectEditText != null) {
                    subjectEditText.setText(subjectName);
                }
            }
        } else if (tabType == 6) {

        } else if (tabType == 7) {

        }

        //加载资源
        if (isActiviy) {
            // Loads only when the views exist; otherwise the stored arguments are used by the
            // first load after onActivityCreated.
            setDataByTabAndResourceType(true);
        }
    }

    /**
     * Filters the last converted page in memory without a server call; a non-empty term gives
     * matching rows with date headers, and an empty term restores the unfiltered rows.
     */
    public void filterDataByCourseName(String searchCreteria) {
        //修改adapter显示内容
        if (StringUtil.isNotEmpty(searchCreteria, true)) {
            List<ResourceBean> newBeanList = filterBeanListByCourseName(searchCreteria);
            rvAdapter.setResourceBeans(newBeanList);
            rvAdapter.notifyDataSetChanged();
        } else {
            rvAdapter.setResourceBeans(adapterBeanList);
            rvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 动态刷新数据
     *
     * @param args
     */
    public void refreshDataNoReset(Object... args) {
        if ((resourceTypeAdapter != null) && (mResourceTitles != null) && (mResourceTitles.size() > 0) && (mResourceTitles.get(0) != null) && (mResourceTitles.get(0).getItemValue() != null) ){
            resourceTypeAdapter.setSelectPos(0);
            titleType = mResourceTitles.get(0).getId();
            titleTypeName=mResourceTitles.get(0).getItemValue();
        }
        if (args.length == 0) {
            return;
        }
        //资源类型
        resourceType = (int) args[0];
        tabType = (int) args[1];
        if (resourceVideoRv != null) {
            resourceVideoRv.scrollToPosition(0);
        }
        if (tabType == CURRENT_2) {//班级空间
        } else if (tabType == CURRENT_3) {//校本资源
            // Starts an asynchronous grade fetch into mGradeList; the label below still uses
            // gradeList from initSubjectName.
            getAllGradeInfo();
            if (gradeList != null && gradeList.size() > 0) {
                gradeId = gradeList.get(0).getId();

                subjectEditText.setText(gradeList.get(0).getContent() + subjectName);
            } else {
                if (subjectEditText != null) {
                    subjectEditText.setText(subjectName);
                }
            }
        } else if (tabType == 6) {

        } else if (tabType == 7) {

        }
        //加载资源
        if (isActiviy) {
            setDataByTabAndResourceType(true);
        }
        if (criteriaScreeningFunctionView != null) {

        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Central dispatcher. With refreshFlg true it re-attaches the adapter, returns to page 1,
     * shows the spinner and empties the list; with false it keeps the current rows so the next
     * page is appended.
     */
    private void setDataByTabAndResourceType(boolean refreshFlg) {
        noDataTv.setVisibility(View.GONE);
        if (refreshFlg) {
            resourceVideoRv.setAdapter(rvAdapter);
            pageNum = 1;
            swipeRefreshLayout.setRefreshing(true);
            resBeenList = new ArrayList<>();
            rvAdapter.setResourceBeans(resBeenList);
        }
        rvAdapter.setShowCheckBox(false);
        // Tabs 7 and 8 hide the subject row; tabs 2, 7 and 8 show the time row, and other tabs
        // keep its space but hide it.
        if (tabType == 7 || tabType == 8) {
            searchSubjectLayout.setVisibility(View.GONE);
        } else {
            searchSubjectLayout.setVisibility(View.VISIBLE);
        }
        if (tabType == 2 || tabType == 7 || tabType == 8) {
            ly_condition_time.setVisibility(View.VISIBLE);
        } else {
            ly_condition_time.setVisibility(View.INVISIBLE);
        }
        switch (tabType) {
            // Local files load synchronously here, so the list is complete once localResource
            // returns.
            case CURRENT_0://本地资源
                toItemType(resourceType);
                localResource();
                rvAdapter.setNeedBar(false);
                rvAdapter.setLeftType(tabType);
                break;
            case CURRENT_1://个人空间
                toItemType(resourceType);
                if (refreshFlg) {
                    rvAdapter.setShowCheckBox(false);
                }
                // Personal space hides the subject row after the general rule above showed it.
                searchSubjectLayout.setVisibility(View.GONE);
                PersonalResource(refreshFlg);
                rvAdapter.setNeedBar(true);
                rvAdapter.setLeftType(tabType);
                break;
            case CURRENT_2://班级空间
                toItemType(resourceType);
                ClassResource(refreshFlg);
                rvAdapter.setNeedBar(true);
                rvAdapter.setLeftType(tabType);
                break;
            case CURRENT_3://校本资源
                // School space overwrites gradeId with the first grade on every load, so a grade
                // picked in the popup is replaced before the query is sent.
                getAllGradeInfo();
                if (gradeList != null && gradeList.size() > 0) {
                    gradeId = gradeList.get(0).getId();
                    subjectEditText.setText(gradeList.get(0).getContent() + subjectName);
                } else {
                    if (subjectEditText != null) {
                        subjectEditText.setText(subjectName);
                    }
                }
                toItemType(resourceType);
                SchoolResource(refreshFlg);
                rvAdapter.setNeedBar(true);
                rvAdapter.setLeftType(tabType);
                break;
            case 7://优质课件
                // Tabs 7 and 8 differ only in this source id and in the activity tab index checked
                // when their response arrives (2 and 5).
                sourceOfResourcesId ="189";
                toItemType(resourceType);
                fineQualityResource(refreshFlg,2);
                rvAdapter.setNeedBar(true);
                rvAdapter.setLeftType(tabType);
                break;
            case 8://优质作业
                sourceOfResourcesId ="188";
                toItemType(resourceType);
                fineQualityResource(refreshFlg,5);
                rvAdapter.setNeedBar(true);
                rvAdapter.setLeftType(tabType);
                break;
            default:
                break;
        }
    }

    /**
     * 本地资源
     */
    public void localResource() {
        Log.i("Resource","localResource==>>>");
        rvAdapter.setIsLocalRes(true);
        resourcesFiltrateConditonImg.setImageResource(R.drawable.icon_arrow_down_w);
        if ("171".equals(resourceTypeId) || "201".equals(resourceTypeId)) {//本地截屏
            fileToRes(allScreenShot, allMic);
            microFunctionView.setVisibility(View.VISIBLE);
        } else if ("0".equals(resourceTypeId)) {
            allFileToRes();
            microFunctionView.setVisibility(View.GONE);
        } else {
            fileToRes(allPpt);
            microFunctionView.setVisibility(View.GONE);
        }
        // The ppt panel is always hidden for local files; only the micro panel depends on the
        // category.
        pptFunctionView.setVisibility(View.GONE);
        rvAdapter.setResourceBeans(resBeenList);
        rvAdapter.setIsLocalRes(true);
        notifyRefreshOrloadMoreStatus();

    }

    /**
     * 1、更新个人空间课程
     *
     * @param refreshFlg
     * @param resourceCategoryId
     */
    private void updataPersonalResourceCourse(boolean refreshFlg, String resourceCategoryId) {
        String strResourceTitlesId=getResourceTitlesIdAndName(resourceTitlesId,resourceCategoryId);
        rvAdapter.setShowMicroCourse(false);
        microFunctionView.setVisibility(View.GONE);
        pptFunctionView.setVisibility(View.GONE);
        if (isFavor()) {
            if (null != activity) {
                activity.hiddenEditor();
            }
            rvAdapter.setShowFavor(true);
            getPersonalFavorCourseData(refreshFlg, strResourceTitlesId);//收藏
        } else {
            pptFunctionView.setVisibility(View.VISIBLE);
            searchSubjectLayout.setVisibility(View.GONE);
            ly_condition_time.setVisibility(View.VISIBLE);
            if (null != activity) {
                activity.showEditor();
            }
            rvAdapter.setShowFavor(false);
            getPersonalSharedCourseData(refreshFlg, strResourceTitlesId);//资源
        }
    }

    /**
     * 1、更新个人空间微课
     *
     * @param refreshFlg
     * @param resourceCategoryId
     */
    private void updataPersonalResourceMic(boolean refreshFlg, String resourceCategoryId) {
        String strResourceTitlesId=getResourceTitlesIdAndName(resourceTitlesId,resourceCategoryId);
        rvAdapter.setShowMicroCourse(false);
        microFunctionView.setVisibility(View.GONE);
        pptFunctionView.setVisibility(View.GONE);
        if (isFavor()) {
            if (null != activity) {
                activity.hiddenEditor();
            }
            rvAdapter.setShowFavor(true);
            getPersonalFavorMicroCourseData(refreshFlg, strResourceTitlesId);//收藏
        } else {
            pptFunctionView.setVisibility(View.VISIBLE);
            searchSubjectLayout.setVisibility(View.GONE);
            ly_condition_time.setVisibility(View.VISIBLE);
            if (null != activity) {
                activity.showEditor();
            }
            rvAdapter.setShowFavor(false);
            getPersonalSharedMicroCourseData(refreshFlg, strResourceTitlesId);//资源
        }
    }

    /**
     * 个人空间
     */
    private void PersonalResource(final boolean refreshFlg) {
        rvAdapter.setIsLocalRes(false);
        rvAdapter.setShowFavor(true);
        if ("171".equals(resourceTypeId)) {//微课
            updataPersonalResourceMic(refreshFlg, resourceTypeId);
        } else {
            updataPersonalResourceCourse(refreshFlg, resourceTypeId);
        }
    }

    /**
     * 获取资源名称或ID
     *
     * @param resourceTitlesData 数据
     * @param resourceData       替代数据
     * @return
     */
    private String getResourceTitlesIdAndName(String[] resourceTitlesData, String resourceData) {
        if (resourceTitlesData != null && resourceTitlesData.length > resourceType) {
            return resourceTitlesData[resourceType];
        }
        return resourceData;
    }

    /**
     * 1、更新班级空间的课程
     *
     * @param refreshFlg
     * @param resourceCategoryId
     */
    private void updataPersonalClassResourceCourse(boolean refreshFlg, String resourceCategoryId) {
        String strResourceTitlesId=getResourceTitlesIdAndName(resourceTitlesId,resourceCategoryId);
        rvAdapter.setShowMicroCourse(false);
        pptFunctionView.setVisibility(View.VISIBLE);
        microFunctionView.setVisibility(View.GONE);
        getClassCourseData(refreshFlg, strResourceTitlesId);
    }

    /**
     * 1、更新班级空间的微课
     *
     * @param refreshFlg
     * @param resourceCategoryId
     */
    private void updataPersonalClassResourceMic(boolean refreshFlg, String resourceCategoryId) {
        String strResourceTitlesId=getResourceTitlesIdAndName(resourceTitlesId,resourceCategoryId);
        rvAdapter.setShowMicroCourse(false);
        microFunctionView.setVisibility(View.GONE);
        pptFunctionView.setVisibility(View.VISIBLE);
        getClassMicroCourseData(refreshFlg, strResourceTitlesId);
    }

    /**
     * 1、更新发现优质课件的微课
     *
     * @param refreshFlg
     * @param resourceCategoryId
     */
    private void updataFindQualityResourceCourseMic(boolean refreshFlg, String resourceCategoryId,int tabTypeId) {
        String strResourceTitlesId=getResourceTitlesIdAndName(resourceTitlesId,resourceCategoryId);
        rvAdapter.setShowMicroCourse(false);
        pptFunctionView.setVisibility(View.VISIBLE);
        microFunctionView.setVisibility(View.GONE);
        getFineQualityCourseData(refreshFlg, strResourceTitlesId,tabTypeId);
    }
    /**
     * 班级空间：课程、微课
     */
    private void ClassResource(final boolean refreshFlg) {
        rvAdapter.setIsLocalRes(false);
        rvAdapter.setShowFavor(true);
        if ("171".equals(resourceTypeId)) {//171微课
            updataPersonalClassResourceMic(refreshFlg, "171");//微课
        } else {
            updataPersonalClassResourceCourse(refreshFlg, resourceTypeId);
        }
    }

    /**
     * 1、更新校本资源课程
     *
     * @param refreshFlg
     * @param resourceCategoryId
     */
    private void updataPersonalSchoolResourceCourse(boolean refreshFlg, String resourceCategoryId) {
        String strResourceTitlesId=getResourceTitlesIdAndName(resourceTitlesId,resourceCategoryId);
        rvAdapter.setShowMicroCourse(false);
        pptFunctionView.setVisibility(View.VISIBLE);
        microFunctionView.setVisibility(View.GONE);
        getSchoolCourseData(refreshFlg, strResourceTitlesId); //课程

    }

    /**
     * 1、更新校本资源微课
     *
     * @param refreshFlg
     * @param resourceCategoryId
     */
    private void updataPersonalSchoolResourceMic(boolean refreshFlg, String resourceCategoryId) {
        String strResourceTitlesId=getResourceTitlesIdAndName(resourceTitlesId,resourceCategoryId);
        rvAdapter.setShowMicroCourse(false);
        microFunctionView.setVisibility(View.GONE);
        pptFunctionView.setVisibility(View.VISIBLE);
        getSchoolMicroCourseData(refreshFlg, strResourceTitlesId);
    }
    /**
     * 校本资源
     */
    private void SchoolResource(final boolean refreshFlg) {
        rvAdapter.setIsLocalRes(false);
        rvAdapter.setShowFavor(true);
        if ("171".equals(resourceTypeId)) {//171微课
            updataPersonalSchoolResourceMic(refreshFlg, resourceTypeId);//微课
        } else {//校内课程、公开课程、精品课程
            updataPersonalSchoolResourceCourse(refreshFlg, resourceTypeId);
        }
    }

    /**
     * 优质课件、优质作业、优质微课
     */
    private void fineQualityResource(final boolean refreshFlg,int tabTypeId) {
        rvAdapter.setIsLocalRes(false);
        rvAdapter.setShowFavor(true);
        updataFindQualityResourceCourseMic(refreshFlg, resourceTypeId,tabTypeId);

    }
    /**
     * 初始化来源数据
     */
    private void initFromResourceData() {
        fromResourceList= new ArrayList<>();
        GetSeriousLevelBean.DataBean dataBean0=new GetSeriousLevelBean.DataBean();
        dataBean0.setSeriousMin("0");
        dataBean0.setSeriousLevelInfo("全部");
        GetSeriousLevelBean.DataBean dataBean1=new GetSeriousLevelBean.DataBean();
        dataBean1.setSeriousMin("188");
        dataBean1.setSeriousLevelInfo("校本资源");
        GetSeriousLevelBean.DataBean dataBean2=new GetSeriousLevelBean.DataBean();
        dataBean2.setSeriousMin("189");
        dataBean2.setSeriousLevelInfo("米课资源");
        fromResourceList.add(dataBean0);
        fromResourceList.add(dataBean1);
        fromResourceList.add(dataBean2);

    }

    /**
     * Sets the three scan roots: resource and micVideo under FileUtil.getRootPath, and the system
     * screenshot folder on the inner SD card. initSubjectName calls it again after its data
     * arrives.
     */
    private void initData() {
        allPpt = new File(FileUtil.getRootPath(getActivity()) + "/resource/");
        allMic = new File(FileUtil.getRootPath(getActivity()) + "/micVideo/");
        allScreenShot = new File(FileUtil.getInnerSDCardPath() + "/Pictures/Screenshots/");
    }

    /**
     * Compares with the host activity's tab, not with tabType, so responses that arrive after the
     * user has switched tabs are dropped. LocalResourcesActivity.getInstance() must be non-null
     * when a response lands.
     */
    private boolean isCurrentTab(int tab) {
        Log.e("isCurrentTab", "tab===>>   " + tab);
        Log.e("isCurrentTab", "current===>>   " + currentTab);
        Log.e("isCurrentTab", "getCurrentTab===>>   " + LocalResourcesActivity.getInstance().getCurrentTab());
        return LocalResourcesActivity.getInstance().getCurrentTab() == tab;
    }
    /**
     * 获取个人空间共享课程
     *
     * @param refreshFlg
     */
    private void getPersonalSharedCourseData(boolean refreshFlg, String resourceCategoryId1) {
        resresourceBeans = new ArrayList<>();
        String userId = getUid(MyApplication.getContext());
        String schoolId = getSchoolId(MyApplication.getContext());
        // The dates go in toDate-then-fromDate order in the trailing arguments, matching the other
        // space queries except the quality one.
        PersonalCoursesService.searchPersonalSharedCourse(MyApplication.getContext(), userId, schoolId, this.titleType,
                searchCreteria, pageNum, new RequestCallbackXx() {
                    @Override
                    public void doCallback(ResultModel model) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isCurrentTab(CURRENT_0)) {
                                    try {
                                        JSONObject data = (JSONObject) model.getData();
                                        Log.i("=====doCallback", data.toString());
                                        JSONArray dataArray = data.getJSONArray("list");
                                        List<ResourceBean> newBeanList = rvAdapter.getResourceBeans();
                                        // A load-more response can only append after an earlier
                                        // page has set the adapter's list; a refresh always starts
                                        // a new list.
                                        if (newBeanList == null || refreshFlg) {
                                            newBeanList = convertAPIObjToBean(dataArray);
                                        } else {
                                            newBeanList.addAll(convertAPIObjToBean(dataArray));
                                        }
                                        rvAdapter.setResourceBeans(newBeanList);
                                    } catch (Exception e) {
                                        Log.e("======", "doCallback-getSchoolCourseData-e", e);
                                    }
                                    // Runs even when parsing throws, so the spinner and load-more
                                    // state are restored on that tab; on other tabs nothing is
                                    // reset.
                                    notifyRefreshOrloadMoreStatus();
                                }
                            }
                        }, DELAYED);
                    }

                    @Override
                    public void onErorr(String erorr) {
                        notifyRefreshOrloadMoreStatus();
                    }
                }
                , toDate, fromDate, knowledgeId, chapterId, 1, textBookId, resourceCategoryId1);
    }

    /**
     * 3、获取个人空间收藏课程
     *
     * @param refreshFlg
     */
    private void getPersonalFavorCourseData(boolean refreshFlg, String resourceCategoryId1) {
        resresourceBeans = new ArrayList<>();
        String role = "62";
        String schoolId = getSchoolId(MyApplication.getContext());
        String coursewareName = searchCreteria;//搜索框中输入的名称
        int type = this.titleType;
        String coursewareCategoryId = "";
        String createUser = getUid(MyApplication.getContext());
        PersonalCoursesService.searchPersonalFavorCourse(MyApplication.getContext(), role, schoolId, coursewareName,
                type, coursewareCategoryId, createUser, pageNum, new RequestCallbackXx() {
                    @Override
                    public void doCallback(ResultModel model) {
                        if (isCurrentTab(CURRENT_4)) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        JSONObject data = (JSONObject) model.getData();
                                        Log.i("=====doCallback", data.toString());
                                        JSONArray dataArray = data.getJSONArray("list");
                                        List<ResourceBean> newBeanList = rvAdapter.getResourceBeans();
                                        if (newBeanList == null || refreshFlg) {
                                            newBeanList = convertAPIObjToBean(dataArray);
                                        } else {
                                            newBeanList.addAll(convertAPIObjToBean(dataArray));
                                        }
                                        rvAdapter.setResourceBeans(newBeanList);
                                    } catch (Exception e) {
                                        Log.e("======", "doCallback-getSchoolCourseData-e", e);
                                    }
                                    notifyRefreshOrloadMoreStatus();
                                }
                            }, DELAYED);

                        }
                    }

                    @Override
                    public void onErorr(String erorr) {
                        notifyRefreshOrloadMoreStatus();
                    }
                }
                , toDate, fromDate, knowledgeId, chapterId, 1, textBookId, subjectId, resourceCategoryId1);
    }

    /**
     * 2、获取个人空间共享微课
     *
     * @param refreshFlg
     */
    private void getPersonalSharedMicroCourseData(boolean refreshFlg, String resourceCategoryId) {
        resresourceBeans = new ArrayList<>();
        String subjectId = "";
        String microCourseName = searchCreteria;
        String microCourseId = "";
        String userId = getTeacherId(getContext());
        String role = "62";
        String schoolId = getSchoolId(MyApplication.getContext());
        String createUser = getUid(MyApplication.getContext());
        teacherId = SharePreferenceUtil.getStudentTeacherId();
        PersonalCoursesService.searchPersonalSharedMicroCourse(MyApplication.getContext(),
                subjectId, microCourseName,
                microCourseId, userId, role, schoolId, pageNum, createUser,
                new RequestCallbackXx() {
                    @Override
                    public void doCallback(ResultModel model) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isCurrentTab(CURRENT_0)) {
                                    try {
                                        JSONObject data = (JSONObject) model.getData();
                                        Log.i("=====doCallback", data.toString());
                                        JSONArray dataArray = data.getJSONArray("list");
                                        List<ResourceBean> newBeanList = rvAdapter.getResourceBeans();
                                        if (newBeanList == null || refreshFlg) {
                                            newBeanList = convertAPIObjToBean(dataArray);
                                        } else {
                                            newBeanList.addAll(convertAPIObjToBean(dataArray));
                                        }
                                        rvAdapter.setResourceBeans(newBeanList);
                                        //刷新列表
                                        rvAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        Log.e("======", "doCallback-searchPersonalSharedMicroCourse-e", e);
                                    }
                                    notifyRefreshOrloadMoreStatus();
                                }
                            }
                        }, DELAYED);
                    }

                    @Override
                    public void onErorr(String erorr) {
                        notifyRefreshOrloadMoreStatus();
                    }
                }, toDate, fromDate, knowledgeId, chapterId, 1, textBookId, resourceCategoryId);
    }

    /**
     * 3、获取个人空间收藏微课
     *
     * @param refreshFlg
     */
    private void getPersonalFavorMicroCourseData(boolean refreshFlg, String resourceCategoryId) {
        resresourceBeans = new ArrayList<>();
        String subjectId = "";
        String microCourseName = searchCreteria;
        String microCourseId = "";
        String userId = getTeacherId(getContext());
        String role = "62";
        String schoolId = getSchoolId(MyApplication.getContext());
        String createUser = getUid(MyApplication.getContext());

        PersonalCoursesService.searchPersonalFavorMicroCourse(MyApplication.getContext(),
                subjectId, microCourseName,
                microCourseId, userId, role, schoolId, pageNum, createUser, new RequestCallbackXx() {
                    @Override
                    public void doCallback(ResultModel model) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isCurrentTab(CURRENT_4)) {
                                    try {
                                        JSONObject data = (JSONObject) model.getData();
                                        Log.i("=====doCallback", data.toString());
                                        JSONArray dataArray = data.getJSONArray("list");
                                        List<ResourceBean> newBeanList = rvAdapter.getResourceBeans();
                                        if (newBeanList == null || refreshFlg) {
                                            newBeanList = convertAPIObjToBean(dataArray);
                                        } else {
                                            newBeanList.addAll(convertAPIObjToBean(dataArray));
                                        }
                                        rvAdapter.setResourceBeans(newBeanList);
                                    } catch (Exception e) {
                                        Log.e("======", "doCallback-getSchoolCourseData-e", e);
                                    }
                                    notifyRefreshOrloadMoreStatus();
                                }
                            }
                        }, DELAYED);
                    }

                    @Override
                    public void onErorr(String erorr) {
                        notifyRefreshOrloadMoreStatus();
                    }
                }, toDate, fromDate, knowledgeId, chapterId, 1, textBookId, resourceCategoryId);
    }

    /**
     * 班级空间课程获取
     *
     * @param refreshFlg
     */
    private void getClassCourseData(boolean refreshFlg, String resourceCategoryId1) {
        resresourceBeans = new ArrayList<>();
        String coursewareId = "";
        String coursewareName = searchCreteria;//搜索文本框输入的内容
        String schoolId = getSchoolId(MyApplication.getContext());
        String id = "";
        String createUser = getUid(MyApplication.getContext());
        int type = this.titleType;//选中的文件类型
        ClassService.searchClassCourses(MyApplication.getContext(), coursewareId, coursewareName,
                classId,
                schoolId, id, createUser, type, subjectId, pageNum, new RequestCallbackXx() {
                    @Override
                    public void doCallback(ResultModel model) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isCurrentTab(CURRENT_1)) {
                                    try {
                                        JSONObject data = (JSONObject) model.getData();
                                        Log.i("=====doCallback", data.toString());
                                        JSONArray dataArray = data.getJSONArray("list");
                                        List<ResourceBean> newBeanList = rvAdapter.getResourceBeans();
                                        if (newBeanList == null || refreshFlg) {
                                            newBeanList = convertAPIObjToBean(dataArray);
                                        } else {
                                            newBeanList.addAll(convertAPIObjToBean(dataArray));
                                        }

                                        rvAdapter.setResourceBeans(newBeanList);
                                    } catch (Exception e) {
                                        Log.e("======", "doCallback-getSchoolCourseData-e", e);
                                    }
                                    notifyRefreshOrloadMoreStatus();
                                }
                            }
                        }, DELAYED);
                    }

                    @Override
                    public void onErorr(String erorr) {
                        notifyRefreshOrloadMoreStatus();
                    }
                }, toDate, fromDate, knowledgeId, chapterId, 1, textBookId, resourceCategoryId1);
    }

    /**
     * 班级空间微课
     *
     * @param refreshFlg
     */
    private void getClassMicroCourseData(boolean refreshFlg, String resourceCategoryId1) {
        resresourceBeans = new ArrayList<>();
        String microCourseId = "";
        String microCourseName = searchCreteria;
        String schoolId = getSchoolId(MyApplication.getContext());
        String createUser = getUid(MyApplication.getContext());
        ClassService.searchClassMicroCourses(MyApplication.getContext(), microCourseId, microCourseName, classId,
                schoolId, createUser, teacherId, subjectId, pageNum, new RequestCallbackXx() {
                    @Override
                    public void doCallback(ResultModel model) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isCurrentTab(CURRENT_1)) {
                                    try {
                                        JSONObject data = (JSONObject) model.getData();
                                        Log.i("=====doCallback", data.toString());
                                        JSONArray dataArray = data.getJSONArray("list");
                                        List<ResourceBean> newBeanList = rvAdapter.getResourceBeans();
                                        if (newBeanList == null || refreshFlg) {
                                            newBeanList = convertAPIObjToBean(dataArray);
                                        } else {
                                            newBeanList.addAll(convertAPIObjToBean(dataArray));
                                        }
                                        rvAdapter.setResourceBeans(newBeanList);
                                    } catch (Exception e) {
                                        Log.e("======", "doCallback-getSchoolCourseData-e", e);
                                    }
                                    notifyRefreshOrloadMoreStatus();
                                }
                            }
                        }, DELAYED);
                    }

                    @Override
                    public void onErorr(String erorr) {
                        notifyRefreshOrloadMoreStatus();
                    }
                }, toDate, fromDate, knowledgeId, chapterId, 1, textBookId, resourceCategoryId1);
    }

    /**
     * 版块资源课程获取
     *
     * @param refreshFlg
     */
    private void getSchoolCourseData(boolean refreshFlg, String resourceCategoryId1) {
        resresourceBeans = new ArrayList<>();
        String coursewareId = "";
        String schoolId = getSchoolId(MyApplication.getContext());
        String coursewareName = searchCreteria;
        String createUser = getUid(MyApplication.getContext());
        int type = this.titleType;
        SchoolService.searchSchoolCourses(MyApplication.getContext(), createUser, coursewareId, schoolId,
                coursewareName, type, gradeId, subjectId, pageNum, new RequestCallbackXx() {
                    @Override
                    public void doCallback(ResultModel model) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isCurrentTab(CURRENT_3)) {
                                    try {
                                        JSONObject data = (JSONObject) model.getData();
                                        Log.i("=====doCallback", data.toString());
                                        JSONArray dataArray = data.getJSONArray("list");
                                        List<ResourceBean> newBeanList = rvAdapter.getResourceBeans();
                                        if (newBeanList == null || refreshFlg) {
                                            newBeanList = convertAPIObjToBean(dataArray);
                                        } else {
                                            newBeanList.addAll(convertAPIObjToBean(dataArray));
                                        }
                                        rvAdapter.setResourceBeans(newBeanList);
                                    } catch (Exception e) {
                                        Log.e("======", "doCallback-getSchoolCourseData-e", e);
                                    }
                                    notifyRefreshOrloadMoreStatus();
                                }
                            }
                        }, DELAYED);
                    }

                    @Override
                    public void onErorr(String erorr) {
                        notifyRefreshOrloadMoreStatus();
                    }
                }, toDate, fromDate, knowledgeId, chapterId, 1, textBookId, resourceCategoryId1);
    }

    /**
     * 版块资源微课获取
     *
     * @param refreshFlg
     */
    private void getSchoolMicroCourseData(boolean refreshFlg, String resourceCategoryId1) {
        resresourceBeans = new ArrayList<>();
        String microCourseId = "";
        String microCourseName = searchCreteria;
        String schoolId = getSchoolId(MyApplication.getContext());
        String createUser = getUid(MyApplication.getContext());
        SchoolService.searchSchoolMicroCourses(MyApplication.getContext(), microCourseId, microCourseName, gradeId,
                schoolId, subjectId, createUser, pageNum, new RequestCallbackXx() {
                    @Override
                    public void doCallback(ResultModel model) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isCurrentTab(CURRENT_3)) {
                                    try {
                                        JSONObject data = (JSONObject) model.getData();
                                        Log.i("=====doCallback", data.toString());
                                        JSONArray dataArray = data.getJSONArray("list");
                                        List<ResourceBean> newBeanList = rvAdapter.getResourceBeans();
                                        if (newBeanList == null || refreshFlg) {
                                            newBeanList = convertAPIObjToBean(dataArray);
                                        } else {
                                            newBeanList.addAll(convertAPIObjToBean(dataArray));
                                        }
                                        rvAdapter.setResourceBeans(newBeanList);
                                    } catch (Exception e) {
                                        Log.e("======", "doCallback-searchSchoolMicroCourses-e", e);
                                    }
                                    notifyRefreshOrloadMoreStatus();
                                }
                            }
                        }, DELAYED);
                    }

                    @Override
                    public void onErorr(String erorr) {
                        notifyRefreshOrloadMoreStatus();
                    }
                }, toDate, fromDate, knowledgeId, chapterId, 1, textBookId, resourceCategoryId1);
    }
    /**
     * 优质资源微课获取
     *
     * @param refreshFlg
     */
    private void getFineQualityCourseData(boolean refreshFlg, String resourceCategoryId1,int tabTypeId) {
        // Takes the subject and school from SharePreferenceUtil rather than the subjectId field,
        // and sends the source id chosen by tab 7 or 8.
        resresourceBeans = new ArrayList<>();
        String microCourseName = searchCreteria;
      new HttpImpl().getResourceHighQuality(getActivity(), resourceCategoryId1,  sourceOfResourcesId, microCourseName, SharePreferenceUtil.getSubjectId(), fromDate, toDate, knowledgeId, chapterId, textBookId, SharePreferenceUtil.getSchoolId(getActivity()), pageNum, new RequestCallbackXx() {
            @Override
            public void doCallback(ResultModel model) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // tabTypeId is 2 for tabType 7 and 5 for tabType 8, and is compared
                        // against the activity's tab index.
                        if (isCurrentTab(tabTypeId)) {
                            try {
                                JSONObject data = (JSONObject) model.getData();
                                Log.i("=====doCallback", data.toString());
                                JSONArray dataArray = data.getJSONArray("list");
                                List<ResourceBean> newBeanList = rvAdapter.getResourceBeans();
                                if (newBeanList == null || refreshFlg) {
                                    newBeanList = convertAPIObjToBean(dataArray);
                                } else {
                                    newBeanList.addAll(convertAPIObjToBean(dataArray));
                                }
                                rvAdapter.setResourceBeans(newBeanList);
                            } catch (Exception e) {
                                Log.e("======", "doCallback-searchSchoolMicroCourses-e", e);
                            }
                            notifyRefreshOrloadMoreStatus();
                        }
                    }
                }, DELAYED);
            }

            @Override
            public void onErorr(String erorr) {
                notifyRefreshOrloadMoreStatus();
            }
        });
    }
    /**
     * 增加转换方法
     *
     * @param dataArray
     * @return
     * @throws Exception
     */
    private List<ResourceBean> convertAPIObjToBean(JSONArray dataArray) throws
            Exception {
        List<ResourceBean> tempRSBeans = new ArrayList<>();
        // titleCount is never increased here, so add(i + titleCount) appends items in response
        // order without date headers.
        int titleCount = 0;
        for (int i = 0; i < dataArray.length(); i++) {
            JSONObject dataInfo = dataArray.getJSONObject(i);
            String name = getStringValueByKey(dataInfo, "assistantName");

            String resourceDate = getStringValueByKey(dataInfo, "updateTime");//更新时间
            String courseName = getStringValueByKey(dataInfo, "resourceName");//资源名
            String id = getStringValueByKey(dataInfo, "resourceId");
            String resourUrl = getStringValueByKey(dataInfo, "pathId");
            boolean isLike = false;
            String likeStr = getStringValueByKey(dataInfo, "isLike");
            // Only the exact string "1" counts as liked; "0", "" or any other value leaves isLike
            // false.
            if ("1".equals(likeStr)) {//是否点赞
                isLike = true;
            }
            boolean isCollect = false;
            int collection = getIntValueByKey(dataInfo, "collection");
            if (collection == 1) {
                isCollect = true;
            }
            String likeCount = getStringValueByKey(dataInfo, "likeCount");//点赞数
            String subjectName = getStringValueByKey(dataInfo, "subjectName");//科目名
            String subjectId = getStringValueByKey(dataInfo, "subjectId");
            String classId = getStringValueByKey(dataInfo, "classId") + "";
            String thumbUrl = getStringValueByKey(dataInfo, "thumbnail");//缩略图地址
            String knowledgePoint = getStringValueByKey(dataInfo, "knowledgePointName");//知识点名
            String courseWareType = getStringValueByKey(dataInfo, "resourceType");
            String playTimes = getStringValueByKey(dataInfo, "playTimes");//播放次数
            String publishUser = getStringValueByKey(dataInfo, "name");//发布者老师名
            String resourceCategoryId = getStringValueByKey(dataInfo, "resourceCategoryId");
            String spaceId = "";
            long time = getLongValueByKey(dataInfo, "createTime");
            // A missing createTime is read as 0 before formatting by DateUtil.dateToStr.
            String createTime = DateUtil.dateToStr(time);
            ResourceBean.ResourceChildBean resourceObj = new ResourceBean.ResourceChildBean(resourUrl,
                    courseName, id, resourceDate, isLike, likeCount, isCollect, subjectName,
                    classId, subjectId, thumbUrl, knowledgePoint, courseWareType,
                    playTimes, publishUser, false, spaceId, resourceCategoryId);
            resourceObj.setCreateTime(createTime);

            StringBuilder builder = new StringBuilder();
            builder.append(FileUtil.getRootPath(getActivity())).append("/").append(FileUtil
                    .getFileFolder(FileUtil.getFileType(resourUrl))).append(FileUtil
                    .getFileName(resourUrl));
            final String oldDownloadPath = builder.toString();

            // Matches downloads by the server resourceId, so a file fetched earlier by
            // downloadFile shows as downloaded and opens from the local path.
            if (CoursewareDaoUtil.hasCourseware(getActivity(), id)) {
                String path = CoursewareDaoUtil.getCourseware(getActivity(), id);
                if (!TextUtils.isEmpty(path)) {
                    resourceObj.setResouceUrl(path);
                }
                resourceObj.setDownload(true);
            } else {
                resourceObj.setDownload(false);
            }

            if (StringUtil.isNotEmpty(resourceDate, true)) {
            }

            int transcodingState = getIntValueByKey(dataInfo, "transcodingState");
            resourceObj.setTranscodingState(transcodingState);
            resourceObj.setAssistantName(name);
            // The header field is null, so every row is an item; grouping by date happens only in
            // convertLocalObjToBean and the local transform.
            tempRSBeans.add(i + titleCount, new ResourceBean(null, resourceObj));
        }

        // Replaced per page, so a later search filter sees only this page's rows.
        adapterBeanList = tempRSBeans;
        // 一页的数据是10条（每次加载都是10条）。
        // 如果本页取到0条数据，说明后面已经没有更多数据，恢复可加载更多状态，不显示加载更多View。
        // 如果本页取到的数据小于10条，说明后面已经没有更多数据，恢复可加载更多状态，显示 “没有数据” 提示View。
        // 如果本页取到的数据大于10条，说明后面还有更多数据需要加载，恢复可加载更多状态，显示加载更多View。
        if (tempRSBeans.size() <= 0) {
            resourceVideoRv.loadMoreFinish(true, false);// 第二个参数是是否显示 “没有数据” 的提示。
        } else if (tempRSBeans.size() > 0 && tempRSBeans.size() < 10) {
            resourceVideoRv.loadMoreFinish(false, false);
        } else {
            resourceVideoRv.loadMoreFinish(false, true);
        }

        return tempRSBeans;
    }

    /**
     * Case-sensitive substring match on the resource name; the matches then get date headers from
     * convertLocalObjToBean.
     */
    private List<ResourceBean> filterBeanListByCourseName(String filterName) {
        List<ResourceBean> newBeanList = new ArrayList<>();

        for (int i = 0; i < adapterBeanList.size(); i++) {
            ResourceBean temChildren = adapterBeanList.get(i);
            if (temChildren != null && temChildren.getResourceChildBean() != null &&
                    temChildren.getResourceChildBean().getResourceName().contains(filterName)) {
                newBeanList.add(temChildren);
            }
        }
        return convertLocalObjToBean(newBeanList);
    }

    /**
     * Inserts a header row whenever the date differs from the previous row's date. Dates A,A,B
     * give [head A, A1, A2, head B, B1]: i=2 puts its header at index 3 and, with titleCount 2,
     * its item at 4.
     */
    private List<ResourceBean> convertLocalObjToBean(List<ResourceBean> beanList) {
        List<ResourceBean> tempRSBeans = new ArrayList<>();
        int titleCount = 0;
        String lastResourceDate = "";
        for (int i = 0; i < beanList.size(); i++) {
            ResourceBean.ResourceChildBean resourceObj = beanList.get(i).getResourceChildBean();
            String resourceDate = resourceObj.getResourceDate();
            if (i == 0) {
                lastResourceDate = resourceDate;
                tempRSBeans.add(0, new ResourceBean(resourceDate, null));
                titleCount++;
                tempRSBeans.add(1, new ResourceBean(null, resourceObj));
            } else if (resourceDate.equals(lastResourceDate)) {
                tempRSBeans.add(i + titleCount, new ResourceBean(null, resourceObj));
            } else if (!resourceDate.equals(lastResourceDate)) {
                lastResourceDate = resourceDate;
                tempRSBeans.add(i + titleCount, new ResourceBean(resourceDate, null));
                titleCount++;
                tempRSBeans.add(i + titleCount, new ResourceBean(null, resourceObj));
            }
        }
        return tempRSBeans;
    }

    /**
     * Returns "" for a missing key, for a JSON null (which org.json's getString renders as "null")
     * and for any other read failure.
     */
    private String getStringValueByKey(JSONObject jsonObj, String itemKey) {
        String strValue = "";
        try {
            strValue = jsonObj.getString(itemKey);
        } catch (Exception e) {
            Log.e("======", "Get Value Form Json Object Error-e,set it as empty as default", null);
        }
        if (strValue == null || "null".equals(strValue)) {
            strValue = "";
        }
        return strValue;
    }

    /**
     * Missing or non-numeric values give 0; org.json also parses numeric strings here, so "1"
     * reads as 1.
     */
    private int getIntValueByKey(JSONObject jsonObj, String itemKey) {
        int intValue = 0;
        try {
            intValue = jsonObj.getInt(itemKey);
        } catch (Exception e) {
            Log.e("======", "Get Value Form Json Object Error-e", e);
        }

        return intValue;
    }
    /**
     * Missing or non-numeric values give 0, the same default as the int reader.
     */
    private long getLongValueByKey(JSONObject jsonObj, String itemKey) {
        long intValue = 0;
        try {
            intValue = jsonObj.getLong(itemKey);
        } catch (Exception e) {
            Log.e("======", "Get Value Form Json Object Error-e", e);
        }

        return intValue;
    }

    /**
     * 所有ppt资源
     */
    private File allPpt;
    /**
     * 所有微课资源
     */
    private File allMic;
    /**
     * 所有截屏资源
     */
    private File allScreenShot;


    /**
     * Absolute path of the file currently being added; each add helper overwrites it.
     */
    private String filePath;

    /**
     * Resets the accumulator, scans one folder tree, filters by the selected file-type name, then
     * sorts and groups the result into rows.
     */
    private void fileToRes(File folder) {
        downloadFileBeans = new ArrayList<>();
        filePath(folder);
        resBeenList = new ArrayList<>();
        resBeenList = transformDataStructureOne(dataToType(titleTypeName));
    }

    /**
     * 合并两种本地资源的显示
     *
     * @param folder
     * @param other
     */
    private void fileToRes(File folder, File other) {
        downloadFileBeans = new ArrayList<>();
        filePath(folder);
        filePath(other);
        resBeenList = new ArrayList<>();
        resBeenList = transformDataStructureOne(dataToType(titleTypeName));
    }

    /**
     * Scans screenshots, micro videos and the resource folder into one list; sorting afterwards
     * makes the scan order irrelevant.
     */
    private void allFileToRes() {
        downloadFileBeans = new ArrayList<>();
        filePath(allScreenShot);
        filePath(allMic);
        filePath(allPpt);
        resBeenList = new ArrayList<>();
        resBeenList = transformDataStructureOne(dataToType(titleTypeName));
    }

    /**
     * Accumulator filled by filePath and the add helpers and reset by each fileToRes variant;
     * dataToType reads it.
     */
    private List<DownloadFileBean> downloadFileBeans = new ArrayList<>();

    /**
     * Sorts newest-first in place, then emits for each date group a header row and a
     * ResourceBean(null, null, 0) row before the items. A null input, which dataToType returns for
     * unknown type names, gives an empty list.
     */
    private List<ResourceBean> transformDataStructureOne(List<DownloadFileBean>
                                                                 downloadFileBeanList) {
        List<ResourceBean> resourceBeans;
        //参数的非空验证
        if (downloadFileBeanList == null) {
            resourceBeans = new ArrayList<>();
            return resourceBeans;
        }

        //求出每一个元素的时间，比较时间元素的大小并进行排序
        //冒泡排序  时间元素交换位置
        DownloadFileBean temp;

        // Bubble sort swapping whenever the earlier file is older, so lastModified ends up
        // descending; the cost grows with the square of the file count.
        for (int i = 0; i < downloadFileBeanList.size() - 1; i++) {
            for (int j = 0; j < downloadFileBeanList.size() - 1 - i; j++) {

                if (downloadFileBeanList.get(j).getLastModified() < downloadFileBeanList.get(j + 1).getLastModified()) {
                    temp = downloadFileBeanList.get(j);
                    downloadFileBeanList.set(j, downloadFileBeanList.get(j + 1));
                    downloadFileBeanList.set(j + 1, temp);
                }
            }
        }

        resourceBeans = new ArrayList<>();
        int titleCount = 0;
        for (int i = 0; i < downloadFileBeanList.size(); i++) {
            if (i == 0) {
                resourceBeans.add(0, new ResourceBean(downloadFileBeanList.get(0).getFileDate(), null));
                titleCount++;
                resourceBeans.add(i + titleCount, new ResourceBean(null, null, 0));
                titleCount++;
                ResourceBean.ResourceChildBean bean = new ResourceBean.ResourceChildBean(
                        downloadFileBeanList.get(i).getFilePath(), downloadFileBeanList.get(i).getFileName(),
                        i + "", downloadFileBeanList.get(i).getFileDate(),
                        downloadFileBeanList.get(i).getFileType() + "");

                String fileName = downloadFileBeanList.get(i).getFileName();
                bean.setResourceName(fileName);
                resourceBeans.add(i + titleCount, new ResourceBean(null, bean));
            } else if (downloadFileBeanList.get(i).getFileDate().equals(downloadFileBeanList.get(i - 1).getFileDate())) {
                ResourceBean.ResourceChildBean bean = new ResourceBean.ResourceChildBean(
                        downloadFileBeanList.get(i).getFilePath(), downloadFileBeanList.get(i).getFileName(),
                        i + "", downloadFileBeanList.get(i).getFileDate(),
                        downloadFileBeanList.get(i).getFileType() + "");

                String fileName = downloadFileBeanList.get(i).getFileName();
                bean.setResourceName(fileName);
                resourceBeans.add(i + titleCount, new ResourceBean(null, bean));
            } else if (!downloadFileBeanList.get(i).getFileDate().equals(downloadFileBeanList.get(i - 1).getFileDate())) {
                // Pads an odd-sized list with a ResourceBean(null, null, 1) row so the next header
                // lands on an even index. Example: one file dated D1 gives rows 0-2, so a filler
                // goes at 3 and D2's header at 4.
                if (resourceBeans.size() % 2 == 1) {
                    resourceBeans.add(i + titleCount, new ResourceBean(null, null, 1));
                    titleCount++;
                }
                resourceBeans.add(i + titleCount, new ResourceBean("" + downloadFileBeanList.get(i).getFileDate(), null));
                titleCount++;

                resourceBeans.add(i + titleCount, new ResourceBean(null, null, 0));
                titleCount++;

                ResourceBean.ResourceChildBean bean = new ResourceBean.ResourceChildBean(
                        downloadFileBeanList.get(i).getFilePath(), downloadFileBeanList.get(i).getFileName(),
                        i + "", downloadFileBeanList.get(i).getFileDate(),
                        downloadFileBeanList.get(i).getFileType() + "");

                String fileName = downloadFileBeanList.get(i).getFileName();
                bean.setResourceName(fileName);
                resourceBeans.add(i + titleCount, new ResourceBean(null, bean));
            }
        }

        // Runs after every local rebuild, on the same CoursewareDao table that convertAPIObjToBean
        // reads.
        CoursewareDaoUtil.deleteNoData(getActivity());

        return resourceBeans;
    }

    /**
     * 根据资源名称查询资源的ID
     *
     * @param fileName
     */
    private Courseware getCoursewareData(String fileName) {
        Courseware coursewareFileName = null;
        if (null == fileName) {
            return coursewareFileName;
        }
        String[] fileNameId = fileName.split("\\.");
        if (null != fileNameId && fileNameId.length > 0) {
            coursewareFileName = CoursewareDaoUtil.getCoursewareFileName(getActivity(), fileNameId[0]);
        }

        return coursewareFileName;
    }

    /**
     * Maps a type-tab name to a suffix pair; "" and "全部" return the whole accumulator, and any
     * other unlisted name returns null.
     */
    private List<DownloadFileBean> dataToType(String type) {
        switch (type) {
            case "":
            case "全部":
                return downloadFileBeans;
            case "PPT":
                return dataToTypeToo(".ppt", "pptx");
            case "WORD":
                return dataToTypeToo(".doc", "docx");
            case "EXCEL":
                return dataToTypeToo(".xls", "xlsx");
            case "PDF":
                return dataToTypeToo(".pdf", ".pdf");
            case "图片":
                return dataToTypeToo(".png", ".jpg");
            default:
                return null;
        }
    }

    /**
     * 获取指定文件类型的文件
     *
     * @param suffix
     * @param altSuffix
     * @return
     */
    private List<DownloadFileBean> dataToTypeToo(String suffix, String altSuffix) {
        List<DownloadFileBean> fileBeans = new ArrayList<>();
        for (int i = 0; i < downloadFileBeans.size(); i++) {
            String fileName = downloadFileBeans.get(i).getFileName();
            if (fileName.endsWith(suffix) || fileName.endsWith(altSuffix)) {
                fileBeans.add(downloadFileBeans.get(i));
            }
        }
        return fileBeans;
    }

    /**
     * Sends the current resourceTypeId to the adapter; the position argument is not used.
     */
    public void toItemType(int position) {
        if (rvAdapter != null) {
            rvAdapter.setItemType(resourceTypeId);
        }
    }

    /**
     * While true, onPlay returns at once, so taps in edit mode do not open resources.
     */
    private boolean editIsShow = false;

    public void startEditMode(boolean isShow) {
        editIsShow = isShow;
        if (rvAdapter != null) {
            rvAdapter.setShowCheckBox(isShow);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isActiviy = false;
        if (downloadBroadcastReceiver != null) {
            application.unregisterReceiver(downloadBroadcastReceiver);
            downloadBroadcastReceiver = null;
        }
    }

    /**
     * 通过给定的路径，遍历该路径下的（文件夹>文件）,并调用文件类型处理方法进行分类
     *
     * @param path 给定的路径
     */
    public void filePath(File path) {
        if (path != null && path.exists() && path.isDirectory()) {//判断给定路径的文件是否存在//
            String searchConditions = searchCreteria;
            File[] files = path.listFiles();//获得给定路径下的所有文件的目录
            for (File f : files) {
                if (f.listFiles() == null) {
                    if (StringUtil.isNotEmpty(searchConditions, true)) {
                        if (f.getName().contains(searchConditions)) {
                            //文件分类型添加操作
                            if ("171".equals(resourceTypeId)) {//微课录制（MP4）
                                addLocalVideo(f);
                            } else if ("172".equals(resourceTypeId)) {//360全景
                                addLocalZip(f);
                            } else if ("201".equals(resourceTypeId)) {//MP3
                                addLocalMp3(f);
                            } else if ("0".equals(resourceTypeId)) {//全部展示
                                if (FileUtil.isVideoType(FileUtil.getFileType(f.getName()))) {
                                    addLocalVideo(f);
                                } else if ("zip".equals(FileUtil.getFileType(f.getName())) || "rar".equals(FileUtil.getFileType(f.getName()))) {
                                    addLocalZip(f);
                                } else if ("mp3".equals(FileUtil.getFileType(f.getName()))) {
                                    addLocalMp3(f);
                                } else {
                                    addLocalImage(f);
                                }
                            } else {
                                addLocalImage(f);
                            }
                        }
                    } else {
                        //文件分类型添加操作
                        if ("171".equals(resourceTypeId)) {//微课录制（MP4）
                            addLocalVideo(f);
                        } else if ("172".equals(resourceTypeId)) {//360全景
                            addLocalZip(f);
                        } else if ("201".equals(resourceTypeId)) {//MP3
                            addLocalMp3(f);
                        } else if ("0".equals(resourceTypeId)) {//全部展示
                            if (FileUtil.isVideoType(FileUtil.getFileType(f.getName()))) {
                                addLocalVideo(f);
                            } else if ("zip".equals(FileUtil.getFileType(f.getName())) || "rar".equals(FileUtil.getFileType(f.getName()))) {
                                addLocalZip(f);
                            } else if ("mp3".equals(FileUtil.getFileType(f.getName()))) {
                                addLocalMp3(f);
                            } else {
                                addLocalImage(f);
                            }
                        } else {
                            addLocalImage(f);
                        }
                    }
                } else {
                    //递归调用，如果路径下的是一个文件夹，则递归调用遍历文件夹下的文件/文件夹
                    filePath(f);
                }
            }
        } else {
            // A missing folder is not an error; the accumulator keeps whatever earlier folders
            // added.
            System.out.println("文件不存在");
        }
    }

    // 根据不同的资源类别给不同的field赋值

    //录制视频文件类别添加
    private void addLocalVideo(File f) {
        if (FileUtil.isVideoType(FileUtil.getFileType(f.getName()))) {// 视频文件
            filePath = f.getAbsolutePath();
            DownloadFileBean downloadFileBean = new DownloadFileBean();
            downloadFileBean.setFileName(MakeFileNameUtil.setFileName(filePath).substring
                    (MakeFileNameUtil.setFileName(filePath).indexOf("_") + 1));
            downloadFileBean.setFilePath(filePath);
            downloadFileBean.setFileType(DownloadFileUtil.setFileType(MakeFileNameUtil
                    .setFileName(filePath)));
            downloadFileBean.setLastModified(f.lastModified());
            String date = DateUtil.dateToStr(f.lastModified());
            downloadFileBean.setFileDate(date);
            String fileName = downloadFileBean.getFileName();
            if (fileName != null) {
                downloadFileBeans.add(downloadFileBean);
            }
            Log.e("123:", f.getName() + "  time:" + f.getAbsolutePath());
        }
    }

    //360类型的文件添加
    private void addLocalZip(File f) {
        if ("zip".equals(FileUtil.getFileType(f.getName())) || "rar".equals(FileUtil.getFileType(f.getName()))) {// 压缩文件
            filePath = f.getAbsolutePath();
            DownloadFileBean downloadFileBean = new DownloadFileBean();
            downloadFileBean.setFileName(MakeFileNameUtil.setFileName(filePath).substring
                    (MakeFileNameUtil.setFileName(filePath).indexOf("_") + 1));
            downloadFileBean.setFilePath(filePath);
            downloadFileBean.setFileType(DownloadFileUtil.setFileType(MakeFileNameUtil
                    .setFileName(filePath)));
            downloadFileBean.setLastModified(f.lastModified());
            String date = DateUtil.dateToStr(f.lastModified());
            downloadFileBean.setFileDate(date);
            downloadFileBeans.add(downloadFileBean);
            Log.e("123:", f.getName() + "  time:" + f.getAbsolutePath());
        }
    }

    //MP3类型的文件添加
    private void addLocalMp3(File f) {
        if ("mp3".equals(FileUtil.getFileType(f.getName()))) {// 音频文件
            filePath = f.getAbsolutePath();
            DownloadFileBean downloadFileBean = new DownloadFileBean();
            downloadFileBean.setFileName(MakeFileNameUtil.setFileName(filePath).substring
                    (MakeFileNameUtil.setFileName(filePath).indexOf("_") + 1));
            downloadFileBean.setFilePath(filePath);
            downloadFileBean.setFileType(DownloadFileUtil.setFileType(MakeFileNameUtil
                    .setFileName(filePath)));
            downloadFileBean.setLastModified(f.lastModified());
            String date = DateUtil.dateToStr(f.lastModified());
            downloadFileBean.setFileDate(date);
            String fileName = downloadFileBean.getFileName();
            if (fileName != null) {
                downloadFileBeans.add(downloadFileBean);
            }
        }
    }

    //图片类型的文件添加
    private void addLocalImage(File f) {
        if (FileUtil.isVideoType(FileUtil.getFileType(f.getName())) || "zip".equals(FileUtil.getFileType(f.getName())) || "rar".equals(FileUtil.getFileType(f.getName())) || "mp3".equals(FileUtil.getFileType(f.getName()))) {

        } else {
            filePath = f.getAbsolutePath();
            DownloadFileBean downloadFileBean = new DownloadFileBean();
            String name = MakeFileNameUtil.setFileName(filePath).substring
                    (MakeFileNameUtil.setFileName(filePath).indexOf("_") + 1);
            downloadFileBean.setFileName(name);
            downloadFileBean.setFilePath(filePath);
            downloadFileBean.setFileType(DownloadFileUtil.setFileType(MakeFileNameUtil
                    .setFileName(filePath)));
            downloadFileBean.setLastModified(f.lastModified());
            String date = DateUtil.dateToStr(f.lastModified());
            downloadFileBean.setFileDate(date);
            downloadFileBeans.add(downloadFileBean);
            Log.e("123:", FileUtil.getFileType(f.getName()) + "  time:" + f.getAbsolutePath());
        }

    }

    private ShowPopClassWindow mShowPopClassWindow;


    /**
     * Filled by initSubjectName from preferences; getPersonalSharedMicroCourseData later
     * overwrites teacherId.
     */
    private String schoolId;
    private String teacherId;

    /**
     * 初始化科目、班级、年级数据
     */
    private void initSubjectName() {
        schoolId = SharePreferenceUtil.getSchoolId(getContext());
        teacherId = SharePreferenceUtil.getTeacherId();
        SubjectDetailsService.getInfoByTeacher(getActivity(), schoolId,
                Integer.parseInt("62"), teacherId,
                new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel model) {
                        JSONObject data = (JSONObject) model.getData();
                        try {
                            JSONArray gradeJsonList = data.getJSONArray("gradeList");
                            gradeList = new ArrayList<>();
                            for (int i = 0; i < gradeJsonList.length(); i++) {
                                JSONObject gradeInfo = gradeJsonList.getJSONObject(i);
                                String id = gradeInfo.getString("id");
                                String gradeName = gradeInfo.getString("gradeName");
                                UnitermingBean unitermingBean = new UnitermingBean(id, gradeName);
                                gradeList.add(unitermingBean);
                            }
                            JSONArray classJsonList = data.getJSONArray("classList");
                            classList = new ArrayList<>();
                            for (int i = 0; i < classJsonList.length(); i++) {
                                JSONObject classInfo = classJsonList.getJSONObject(i);
                                String id = classInfo.getString("id");
                                String className = classInfo.getString("className");
                                UnitermingBean unitermingBean = new UnitermingBean(id, className);
                                classList.add(unitermingBean);
                            }
                            JSONArray subjectJsonList = data.getJSONArray("subjectList");
                            subjectList = new ArrayList<>();
                            for (int i = 0; i < subjectJsonList.length(); i++) {
                                JSONObject subjectInfo = subjectJsonList.getJSONObject(i);
                                String id = subjectInfo.getString("subjectId");
                                String subjectName = subjectInfo.getString("subjectName");
                                UnitermingBean unitermingBean = new UnitermingBean(id, subjectName);
                                subjectList.add(unitermingBean);
                            }
                            String gradeName = "";
                            if (gradeList.size() > 0) {
                                UnitermingBean unitermingBean = gradeList.get(0);
                                gradeId = unitermingBean.getId();
                                gradeName = unitermingBean.getContent();
                            }

                            String className = "";
                            if (classList.size() > 0) {
                                UnitermingBean unitermingBean = classList.get(0);
                                classId = unitermingBean.getId();
                                // The listener learns the default class as soon as it is known,
                                // before the subject label is built.
                                if (null != onClassListSuccess) {
                                    onClassListSuccess.onClassListSuccessCallback(classId);
                                }
                                className = unitermingBean.getContent();
                            }


                            // Assigns the subjectName field (the loop variable of the same name
                            // above is local to the loop), so school- and class-space labels reuse
                            // it.
                            subjectName = "";
                            if (subjectList.size() > 0) {
                                UnitermingBean unitermingBean = subjectList.get(0);
                                subjectId = unitermingBean.getId();
                                subjectName = unitermingBean.getContent();
                            }
                            StringBuilder subjectStr = new StringBuilder();
                            // Same label rule as the popup: class space includes the class name.
                            if (tabType == 2) {
                                subjectStr.append(gradeName + className + subjectName);
                            } else {
                                subjectStr.append(gradeName + subjectName);
                            }
                            subjectEditText.setText(subjectStr);
                            initData();
                            if (classList != null && classList.size() > 0 && gradeList !=
                                    null && gradeList.size() > 0
                                    ) {
                                classId = classList.get(0).getId();
                                gradeId = gradeList.get(0).getId();
                            }
                        } catch (JSONException e) {
                        }
                    }
                });
    }

    /**
     * Optional observer, null-checked at every use; it receives the default class, user-picked
     * classes and date-range changes.
     */
    private OnClassListSuccess onClassListSuccess;

    public interface OnClassListSuccess {
        void onClassListSuccessCallback(String classId);

        void onClassClickCallback(String classId);

        void onTimeChangeCallback(String fromDate, String toDate);
    }

    public void setOnClassListSuccess(OnClassListSuccess onClassListSuccess) {
        this.onClassListSuccess = onClassListSuccess;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(null!=data){
            switch (requestCode) {
                case 0://章节选定
                    // Choosing a chapter drops any knowledge point and the old chapter first, so
                    // the two filters never combine.
                    knowledgeName = "";
                    knowledgeId = "";
                    chapterName = "";
                    chapterId = "";
                    textBookId = "";
                    knowledgeEditText.setText("");

                    pageNum=1;
                    resourceVideoRv.scrollToPosition(0);
                    resBeenList = new ArrayList<>();
                    rvAdapter.setResourceBeans(resBeenList);

                    chapterId = data.getStringExtra("chapterId");
                    // A blank chapterId leaves chapterName "" and textBookId "", so the field is
                    // cleared and the reload runs without a chapter filter.
                    if (null != chapterId && !chapterId.equals("")) {
                        chapterName = data.getStringExtra("chapterName");
                        textBookId = data.getStringExtra("textBookId");
                    }
                    chapterEditText.setText(chapterName);
                    break;
                case 1://知识点选定

                    // Mirrors the chapter branch: selecting a knowledge point clears the chapter
                    // and textbook filters.
                    knowledgeName = "";
                    knowledgeId = "";
                    chapterName = "";
                    chapterId = "";
                    textBookId = "";
                    chapterEditText.setText("");

                    pageNum=1;
                    resourceVideoRv.scrollToPosition(0);
                    resBeenList = new ArrayList<>();
                    rvAdapter.setResourceBeans(resBeenList);

                    knowledgeName = data.getStringExtra("knowledgeName");
                    knowledgeId = data.getStringExtra("knowledgeId");
                    knowledgeEditText.setText(knowledgeName);
                    break;
                default:
                    break;
            }
            // Both branches reload from page 1; iResourceRefresh must be set or this call fails.
            pageNum = 1;
            setDataByTabAndResourceType(true);
            iResourceRefresh.resetEditBtn();
        }


    }


    @Override
    public void onDownload(int pos, ResourceBean resourceBean) {
        onSave(pos, resourceBean);
    }

    @Override
    public void onCollect(String courseId, boolean collectOrNot, ResourceBean resourceBean) {
        collect(courseId, collectOrNot, resourceBean);
    }

    /**
     * In personal space (tab 1) this always un-collects, whatever collectOrNot says, and on
     * success removes the row and shows the empty label if nothing remains. Other tabs send
     * collect or un-collect with role "62" and do not change the list.
     */
    private void collect(String courseId, boolean collectOrNot, final ResourceBean resourceBean) {
        String role = "62";
        String schoolId = getSchoolId(getContext());
        String userId = getUid(getContext());
        String createUser = getUid(getContext());
        if (tabType == 1) {
            //从个人空间发起的取消收藏
            PersonalCoursesService.delCollectPersoanlCourse(getContext(), courseId, userId, createUser, schoolId, new RequestCallback() {
                @Override
                public void doCallback(ResultModel model) {
                    rvAdapter.getResourceBeans().remove(resourceBean);
                    rvAdapter.notifyDataSetChanged();
                    if (rvAdapter.getResourceBeans().size() == 0) {
                        onNoData(true);
                    }
                }
            });

        } else {
            if (collectOrNot) {//收藏
                PersonalCoursesService.collectPersoanlCourse(getContext(), courseId, schoolId, role, userId, createUser,
                        new RequestCallback() {
                            @Override
                            public void doCallback(ResultModel model) {

                            }
                        });
            } else {//取消收藏
                PersonalCoursesService.delCollectPersoanlCourse(getContext(), courseId, userId,
                        createUser, schoolId,
                        new RequestCallback() {
                            @Override
                            public void doCallback(ResultModel model) {

                            }
                        });
            }
        }
    }

    @Override
    public void onCollect(int pos, ResourceBean resourceBean) {

    }

    @Override
    public void onShare(int pos, ResourceBean resourceBean) {
        ResourceBean.ResourceChildBean tempObj = resourceBean.getResourceChildBean();
        String filePath = tempObj.getResouceUrl();
        String fileType = "", fileName = tempObj.getResourceName();
        String coursewareId = tempObj.getId();
        // A URL with no dot does nothing. fileType is the text after the last dot, so a path ending
        // "x.pdf" gives "pdf".
        if (filePath.lastIndexOf(".") >= 0) {
            fileType = filePath.substring(filePath.lastIndexOf(".") + 1);
            switch (tabType) {
                case 0://本地文件（课件、微课、视频、360混剪）
                    Intent intent = new Intent(getActivity(), ShowPopshareLocalActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("fileType", fileType);
                    intent.putExtra("filePath", filePath);
                    intent.putExtra("fileName", fileName);
                    intent.putExtra("resourceType", resourceType);//本地文件类型
                    intent.putExtra("resourceTypeId", getResourceTitlesIdAndName(resourceTitlesId, "168"));//本地文件类型
                    intent.putExtra("resourceTypeName", getResourceTitlesIdAndName(resourceTitles,"课件"));//本地文件类型
                    startActivity(intent);
                    break;
                case CURRENT_1://个人空间（课件、微课、视频、360混剪）
                case CURRENT_2://班级空间（课件、微课、视频、360混剪）
                case CURRENT_3://版块空间（课件、微课、视频、360混剪）
                case CURRENT_4://收藏资源（课件、微课、视频、360混剪）
                case 6:
                case 7://优质课件列表
                case 8://优质作业
                    String knowledgePoint = resourceBean.getResourceChildBean().getKnowledgePoint();
                    String subjectName = resourceBean.getResourceChildBean().getSubjectName();
                    boolean isShare = true;
                    // Favourites mode opens the window with sharing off.
                    if (isFavor()) {
                        isShare = false;
                    }
                    ShowPopShareResourcesWindow showPopShareResourcesWindow = new
                            ShowPopShareResourcesWindow(getActivity(), resourceBean, isShare, coursewareId, knowledgePoint, subjectName, tabType, resourceType,tempObj.getResourceCategoryId(), getResourceTitlesIdAndName(resourceTitles,"课件"), mClassList, mGradeList);

                    showPopShareResourcesWindow.setOnCallBack(new ShowPopShareResourcesWindow.CallBack() {
                        @Override
                        public void callBack() {

                        }

                        @Override
                        public void collection(String id, boolean isCollection, ResourceBean
                                resourceBean) {
                            collect(id, isCollection, resourceBean);
                        }
                    });
                    showPopShareResourcesWindow.showPopWindowBottom();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onSave(int pos, ResourceBean resourceBean) {
        boolean[] res = {false};
        ResourceBean.ResourceChildBean tempObj = resourceBean.getResourceChildBean();
        String filePath = tempObj.getResouceUrl();
        String fileType = "", fileName = tempObj.getResourceName();
        switch (tabType) {
            case CURRENT_0://保存操作
                if (filePath.lastIndexOf(".") >= 0) {
                    fileType = filePath.substring(filePath.lastIndexOf(".") + 1);
                    Intent intent = new Intent(getActivity(), ShowPopshareLocalActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("fileType", fileType);
                    intent.putExtra("filePath", filePath);
                    intent.putExtra("fileName", fileName);
                    intent.putExtra("resourceType", resourceType);//本地文件类型
                    intent.putExtra("resourceTypeId", getResourceTitlesIdAndName(resourceTitlesId, "168"));//本地文件类型
                    intent.putExtra("resourceTypeName",getResourceTitlesIdAndName(resourceTitles,"课件"));//本地文件类型
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
        return res[0];
    }

    /**
     * 点赞取消点赞接口
     *
     * @param pos
     * @param resourceBean 点赞的资源对象
     */
    @Override
    public void onLike(int pos, ResourceBean resourceBean) {
        String id = resourceBean.getResourceChildBean().getId();
        getUserId(getContext());
        String schooId = getSchoolId(getContext());
        String userId = getUid(getContext());
        String createUser = getUid(getContext());
        PersonalCoursesService.liekOrUnLikeCourse(getContext(), id, "", schooId, userId, createUser,
                new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel model) {

                    }
                });
    }

    /**
     * Toast text shown when a video has not finished transcoding.
     */
    private String hintTranscoding = "视频转码中，请稍后";

    /**
     * 课件、微课、点播、宽点播预览时，查看其评价
     *
     * @param pos
     * @param resourceBean
     */
    @Override
    public void onEstimate(int pos, ResourceBean resourceBean) {
        //开始预览前的判断
        if (resourceBean.getResourceChildBean().getTranscodingState() == 0 &&
                "mp4".equals(resourceBean.getResourceChildBean().getCourseWareType())) {
            ToastUtil.showText(hintTranscoding);
        } else {
            Intent videoResourceActivity = new Intent(getActivity(), VideoResourceActivity.class);

            videoResourceActivity.putExtra("fromWhere", tabType);//来自的地址：0本地离线  1 个人空间 2 班级空间  3 校本 4 收藏 5 其他

            videoResourceActivity.putExtra("resourceId", resourceBean.getResourceChildBean()
                    .getId());//某个空间资源的id
            videoResourceActivity.putExtra("classSpaceMicroCourseId", resourceBean.getResourceChildBean()
                    .getSpaceId());//微课在班级空间的id
            videoResourceActivity.putExtra("classId", resourceBean.getResourceChildBean()
                    .getClassId());//微课的班级的id
            videoResourceActivity.putExtra("schoolSpaceMicroCourseId", resourceBean
                    .getResourceChildBean()
                    .getSpaceId());//微课在板块空间的id
            videoResourceActivity.putExtra("resourceName", resourceBean.getResourceChildBean()
                    .getResourceName());//资源名称

            videoResourceActivity.putExtra("microCourseId", "" + resourceBean.getResourceChildBean().getId());//微课id
            videoResourceActivity.putExtra("createUser", getUid(getContext()));
            videoResourceActivity.putExtra("updateUser", getUid(getContext()));//操作人id
            videoResourceActivity.putExtra("resourceName", resourceBean.getResourceChildBean()
                    .getResourceName());
            videoResourceActivity.putExtra("subjectName", resourceBean.getResourceChildBean()
                    .getSubjectName());
            videoResourceActivity.putExtra("microCourseId", "" + resourceBean.getResourceChildBean()
                    .getId());
            videoResourceActivity.putExtra("createUser", getUid(getContext()));

            videoResourceActivity.putExtra("updateUser", getUid(getContext()));//操作人id

            videoResourceActivity.putExtra("schoolId", getSchoolId(getContext()));//登录用户所在学校id


            videoResourceActivity.putExtra("isCollect", resourceBean.getResourceChildBean().isCollect());//收藏
            videoResourceActivity.putExtra("isLike", resourceBean.getResourceChildBean().isLike());//是否点赞
            videoResourceActivity.putExtra("playTimes", resourceBean.getResourceChildBean().getPlayTimes());//播放次数
            videoResourceActivity.putExtra("publishUser", resourceBean.getResourceChildBean().getPublishUser());//发布者
            videoResourceActivity.putExtra("createDate", resourceBean.getResourceChildBean()
                    .getResourceDate());//发布时间
            videoResourceActivity.putExtra("urlPath", resourceBean.getResourceChildBean()
                    .getResouceUrl()); //资源文件路径(预览用)
            videoResourceActivity.putExtra("thumbUrl", resourceBean.getResourceChildBean()
                    .getThumbUrl()); //缩略图路径


            videoResourceActivity.putExtra("resourceType", resourceType);// check选中了哪个本地资源类型
            videoResourceActivity.putExtra("resourceTypeId", resourceTypeId);// check选中了哪个本地资源类型
            videoResourceActivity.putExtra("isDownload", resourceBean.getResourceChildBean().isDownload());//是否下载
            videoResourceActivity.putExtra("isDownloadFlag", resourceBean.getResourceChildBean().isDownloadFlg());//是否在下载
            videoResourceActivity.putExtra("transcodingState", resourceBean.getResourceChildBean()
                    .getTranscodingState());//是否转码


            videoResourceActivity.putExtra("curPosition", pos);//当前资源的位置
            final int position = pos;
            final String microCourseID = resourceBean.getResourceChildBean().getId();
            final ResouceRvAdapter.OnResourceRvListener fragment = this;
            // Collect changes go through onCollect and then collect, so in personal space they
            // also remove the row on success.
            VideoResourceActivity.likeOrFavorListener = new VideoResourceActivity.OnLikeOrFavorListener() {
                @Override
                public void onCollect(boolean isCollect) {
                    resourceBean.getResourceChildBean().setCollect(isCollect);
                    fragment.onCollect(microCourseID, isCollect, resourceBean);
                    rvAdapter.notifyDataSetChanged();
                }

                @Override
                public void onLike(boolean isLike) {
                    resourceBean.getResourceChildBean().setLike(isLike);
                    fragment.onLike(position, resourceBean);
                    rvAdapter.notifyDataSetChanged();
                }

                @Override
                public void onPlayCount(String s) {
                    resourceBean.getResourceChildBean().setPlayTimes(s);
                    rvAdapter.notifyDataSetChanged();
                }

                @Override
                public void onDownLoad(boolean isDownLoadFlag, boolean isDownload) {
                    resourceBean.getResourceChildBean().setDownloadFlg(isDownLoadFlag);
                    resourceBean.getResourceChildBean().setDownload(isDownload);
                    rvAdapter.notifyDataSetChanged();
                }
            };
            ActivityUtil.toActivity(getActivity(), videoResourceActivity);
        }

    }

    @Override
    public void onPlay(int pos, ResourceBean resourceBean, boolean onPlay) {
        //快速点击拦截
        if (!isFastClick() || editIsShow) {
            return;
        }
        Intent intent = null, intentV = null, intentAudio = null;
        final String urlPath = resourceBean.getResourceChildBean().getResouceUrl();
        String microCourseId = String.valueOf(resourceBean.getResourceChildBean().getId());
        String thumbUrl = resourceBean.getResourceChildBean().getThumbUrl();//视频文件缩略图
        String courseWareType = resourceBean.getResourceChildBean().getCourseWareType();
        final String courseName = resourceBean.getResourceChildBean().getResourceName();
        if (onPlay) {
            // Images open in the image viewer, while mp3 and video open in the player labelled
            // "微课". zip/rar only toast, and anything else goes to WPS.
            if (courseName.endsWith(".png") || courseName.endsWith(".jpg") || courseName.endsWith(".jpeg") || courseName.endsWith(".gif")) {
                intent = new Intent(getActivity(), ImageDisplayActivity.class);
                intent.putExtra("urlPath", urlPath);
                startActivity(intent);
            } else if (courseName.endsWith(".mp3") || (FileUtil.isVideoType(FileUtil.getFileType(courseName)))) {
                intentV = new Intent(getActivity(), JZVideoPlayerActivity.class);
                intentV.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
                intentV.putExtra(getString(R.string.decode_type), getString(R.string.software));
                intentV.putExtra(getString(R.string.video_path), urlPath);
                intentV.putExtra("microClassId", microCourseId);
                intentV.putExtra("subjectName", "微课");
                intentV.putExtra("name", courseName);
                startActivity(intentV);
            } else if ("zip".equals(FileUtil.getFileType(courseName)) || "rar".equals(FileUtil.getFileType(courseName))) {//压缩文件
                ToastUtil.showText("暂不支持预览");
            } else {
                WpsOperateUtil.setWpsOperateUtil(null);
                WpsOpenFileUtil.getInstance(getContext()).openWPSFile(urlPath, 0);
            }
        } else {
            // Server rows. "201" plays as audio labelled "MP3"; "168", "169", "170", "198" and
            // "199" show images or open documents; "171" opens the detail activity; "172" cannot
            // be previewed.
            switch (resourceBean.getResourceChildBean().getResourceCategoryId()) {
                case "201":
                    intentAudio = new Intent(getActivity(), JZVideoPlayerActivity.class);
                    intentAudio.putExtra(getString(R.string.media_type), getString(R.string
                            .video_on_demand));
                    intentAudio.putExtra(getString(R.string.decode_type), getString(R.string
                            .software));
                    intentAudio.putExtra(getString(R.string.video_path), urlPath);
                    intentAudio.putExtra("microClassId", microCourseId);
                    intentAudio.putExtra("subjectName", "MP3");
                    intentAudio.putExtra("name", courseName);
                    startActivity(intentAudio);
                    break;
                case "168":
                case "169":
                case "170":
                case "198":
                case "199":
                    if (courseName.endsWith(".png") || courseName.endsWith(".jpg") || courseName.endsWith(".jpeg") || courseName.endsWith(".gif")) {
                        // Starts the image viewer from a worker thread; if that throws, the
                        // damaged-file toast is posted back to the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Intent intent = new Intent(getActivity(), ImageDisplayActivity.class);
                                    intent.putExtra("urlPath", urlPath);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(getActivity(), "文件损坏", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        }).start();
                    } else {
                        // Documents without a CoursewareDao record are downloaded first, and
                        // downloadFile opens them when finished; recorded ones open from their
                        // stored path.
                        if (!CoursewareDaoUtil.hasCourseware(getActivity(), String.valueOf(resourceBean.getResourceChildBean().getId()))) {
                            downloadFile(resourceBean);
                        } else {
                            WpsOperateUtil.setWpsOperateUtil(null);
                            WpsOpenFileUtil.getInstance(getContext()).openWPSFile(CoursewareDaoUtil.getCourseware(getActivity(), String.valueOf(resourceBean.getResourceChildBean().getId())), 0);
                        }
                    }
                    break;
                case "171":
                    // Same transcoding check as onEstimate.
                    if (resourceBean.getResourceChildBean().getTranscodingState() == 0 &&
                            "mp4".equals(resourceBean.getResourceChildBean().getCourseWareType
                                    ())) {
                        ToastUtil.showText(hintTranscoding);
                    } else {
                        intent = new Intent(getActivity(), VideoResourceActivity.class);

                        intent.putExtra("fromWhere", tabType);//来自的地址：0本地离线  1 个人空间 2 班级空间  3 校本 4 收藏 5 其他

                        intent.putExtra("resourceId", resourceBean.getResourceChildBean()
                                .getId());//某个空间资源的id
                        intent.putExtra("classSpaceMicroCourseId", resourceBean.getResourceChildBean()
                                .getSpaceId());//微课在班级空间的id
                        intent.putExtra("classId", resourceBean.getResourceChildBean()
                                .getClassId());//微课的班级的id

                        intent.putExtra("schoolSpaceMicroCourseId", resourceBean.getResourceChildBean()
                                .getSpaceId());//微课在板块空间的id
                        intent.putExtra("resourceName", resourceBean.getResourceChildBean()
                                .getResourceName());//资源名称

                        intent.putExtra("microCourseId", "" + resourceBean.getResourceChildBean()
                                .getId());//微课id
                        intent.putExtra("createUser", getUid(getContext()));//创建人id
                        intent.putExtra("updateUser", getUid(getContext()));//操作人id

                        intent.putExtra("schoolId", getSchoolId(getContext()));//登录用户所在学校id

                        intent.putExtra("isCollect", resourceBean.getResourceChildBean().isCollect());//收藏
                        intent.putExtra("isLike", resourceBean.getResourceChildBean().isLike());//是否点赞
                        intent.putExtra("playTimes", resourceBean.getResourceChildBean().getPlayTimes());//播放次数
                        intent.putExtra("publishUser", resourceBean.getResourceChildBean().getPublishUser());//发布者
                        intent.putExtra("createDate", resourceBean.getResourceChildBean()
                                .getResourceDate());//发布时间
                        intent.putExtra("urlPath", urlPath); //资源文件路径(预览用)
                        intent.putExtra("thumbUrl", thumbUrl); //缩略图路径


                        intent.putExtra("subjectName", resourceBean.getResourceChildBean()
                                .getSubjectName());//科目名称
                        intent.putExtra("resourceType", resourceType);// check选中了哪个本地资源类型
                        intent.putExtra("resourceTypeId", resourceBean.getResourceChildBean().getResourceCategoryId());// check选中了哪个本地资源类型
                        intent.putExtra("isDownload", resourceBean.getResourceChildBean().isDownload());//是否下载
                        intent.putExtra("isDownloadFlag", resourceBean.getResourceChildBean().isDownloadFlg());//是否在下载
                        intent.putExtra("transcodingState", resourceBean.getResourceChildBean()
                                .getTranscodingState());//是否转码


                        intent.putExtra("curPosition", pos);//当前资源的位置
                        final int position = pos;
                        final String microCourseID = resourceBean.getResourceChildBean().getId();
                        final ResouceRvAdapter.OnResourceRvListener fragment = this;
                        VideoResourceActivity.likeOrFavorListener = new VideoResourceActivity.OnLikeOrFavorListener() {
                            @Override
                            public void onCollect(boolean isCollect) {
                                resourceBean.getResourceChildBean().setCollect(isCollect);
                                fragment.onCollect(microCourseID, isCollect, resourceBean);
                                rvAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onLike(boolean isLike) {
                                resourceBean.getResourceChildBean().setLike(isLike);
                                fragment.onLike(position, resourceBean);
                                // likeCount is a decimal integer here. The "" that
                                // getStringValueByKey returns for a missing count is taken as 0.
                                String likeCountStr = resourceBean.getResourceChildBean().getLikeCount();
                                // Example: likeCount "4" becomes "5" when the row is now liked,
                                // and "3" when it is not.
                                int likeCount = TextUtils.isEmpty(likeCountStr) ? 0 : Integer.valueOf(likeCountStr);
                                if (resourceBean.getResourceChildBean().isLike()) {
                                    resourceBean.getResourceChildBean().setLikeCount(String.valueOf(likeCount + 1));
                                } else {
                                    resourceBean.getResourceChildBean().setLikeCount(String.valueOf(likeCount - 1));
                                }
                                rvAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onPlayCount(String s) {
                                resourceBean.getResourceChildBean().setPlayTimes(s);
                                rvAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onDownLoad(boolean isDownLoadFlag, boolean isDownload) {
                                resourceBean.getResourceChildBean().setDownloadFlg(isDownLoadFlag);
                                resourceBean.getResourceChildBean().setDownload(isDownload);
                                rvAdapter.notifyDataSetChanged();
                            }
                        };
                        ActivityUtil.toActivity(getActivity(), intent);

                    }
                    break;
                case "172":
                    ToastUtil.showText("暂不支持预览");
                    break;
                default:
                    break;

            }
        }

    }

    @Override
    public void onBoardRec() {
        if (!SharePreferenceUtil.getValue("DPTP").equals("1")
                &&
                !SharePreferenceUtil.getValue("SSTP").equals
                        ("1")) {
            Intent openPicResourceIntent = new Intent(getActivity(), OpenPicResourceActivity
                    .class);
            openPicResourceIntent.putExtra("browse_page", 3);
            startActivityForResult(openPicResourceIntent, 1);
        } else
            canNotBeTheSameScreenWindow.showPopupWindow(getView());

    }

    @Override
    public void onMaterialRec() {
        if (!SharePreferenceUtil.getValue("DPTP").equals("1")
                &&
                !SharePreferenceUtil.getValue("SSTP").equals("1")
                ) {

            showPopVideoMaterialLibraryWindow.showPopWindow();

        } else
            canNotBeTheSameScreenWindow.showPopupWindow(getView());
    }

    @Override
    public void onBoothRec() {
        Intent recordExhibitionVideoIntent = new Intent(getActivity(), RecordExhibitionVideoActivity.class);
        startActivityForResult(recordExhibitionVideoIntent, 1);

    }

    @Override
    public void onNoData(Boolean isNodata) {
        if (isNodata) {
            noDataTv.setVisibility(View.VISIBLE);
        } else {
            noDataTv.setVisibility(View.GONE);
        }

    }

    private TextView noDataTv;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds mClassList from the classId and className of each item. Because clear sits inside
     * the try, a response that is not a JSONArray keeps the old list.
     */
    private void getAllClassInfo() {
        String teacherId = getTeacherId(MyApplication.getContext());
        ClassService.getClassByTeacherId(MyApplication.getContext(), teacherId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    JSONArray dataArray = (JSONArray) model.getData();
                    Log.i("=====doCallback", dataArray.toString());
                    mClassList.clear();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataInfo = dataArray.getJSONObject(i);
                        mClassList.add(new ClassesBean(dataInfo.getString("classId"), dataInfo.getString("className")));
                    }
                } catch (Exception e) {
                    Log.e("======", "doCallback-getAllClassInfo-e", e);
                }
            }
        });
    }

    /**
     * Rebuilds mGradeList from the id and gradeName of each item, with the same failure behaviour
     * as the class fetch.
     */
    private void getAllGradeInfo() {
        String schoolId = getSchoolId(MyApplication.getContext());
        ClassService.getGradeBySchoolId(schoolId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel model) {
                try {
                    JSONArray dataArray = (JSONArray) model.getData();
                    Log.i("=====doCallback", dataArray.toString());
                    mGradeList.clear();
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataInfo = dataArray.getJSONObject(i);
                        mGradeList.add(new GradeBean(dataInfo.getString("id"), dataInfo.getString
                                ("gradeName")));
                    }
                } catch (Exception e) {
                    Log.e("======", "doCallback-getAllGradeInfo-e", e);
                }
            }
        });

    }


    /**
     * 刷新年级所在班级
     */
    private void getClassIdAndGradeIdRefresh() {
        if (classId != null && !classId.equals("") && gradeId != null && !gradeId.equals("")) {
            //根据班级年级获取id
            if (classList != null && classList.size() > 0 && gradeList != null && gradeList.size() > 0) {
                classId = classList.get(0).getId();
                gradeId = gradeList.get(0).getId();
                subjectEditText.setText(gradeList.get(0).getContent() + classList.get(0).getContent() + subjectName);
            } else {
                subjectEditText.setText(subjectName);
            }
        } else {
            String schoolId = getSchoolId(MyApplication.getContext());
            //获取grade信息
            ClassService.getGradeBySchoolId(schoolId, new RequestCallback() {
                @Override
                public void doCallback(ResultModel model) {
                    try {
                        JSONArray dataArray = (JSONArray) model.getData();
                        Log.i("=====doCallback", dataArray.toString());
                        //添加Grade信息
                        mGradeList.clear();
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataInfo = dataArray.getJSONObject(i);
                            mGradeList.add(new GradeBean(dataInfo.getString("id"), dataInfo.getString
                                    ("gradeName")));
                        }
                        //设置subjectTextView
                        if (classId != null && !classId.equals("") && gradeId != null && !gradeId.equals("")) {
                            //根据班级年级获取id
                            if (classList != null && classList.size() > 0 && gradeList != null && gradeList.size() > 0) {
                                classId = classList.get(0).getId();
                                gradeId = gradeList.get(0).getId();
                                subjectEditText.setText(gradeList.get(0).getContent() + classList.get(0).getContent() + subjectName);
                            }
                        } else {
                            // Ids still empty means initSubjectName has not answered yet, so no
                            // load is started from this callback.
                            return;
                        }
                        setDataByTabAndResourceType(true);
                    } catch (Exception e) {
                        Log.e("======", "doCallback-getAllGradeInfo-e", e);
                    }
                }
            });

            String teacherId = getTeacherId(MyApplication.getContext());
            //获取Class信息
            ClassService.getClassByTeacherId(MyApplication.getContext(), teacherId, new RequestCallback() {
                @Override
                public void doCallback(ResultModel model) {
                    mClassList.clear();
                    try {
                        JSONArray dataArray = (JSONArray) model.getData();
                        Log.i("=====doCallback", dataArray.toString());
                        //添加班级信息
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataInfo = dataArray.getJSONObject(i);
                            mClassList.add(new ClassesBean(dataInfo.getString("classId"), dataInfo.getString("className")));
                        }
                        if (classId != null && !classId.equals("") && gradeId != null && !gradeId.equals("")) {
                            //根据班级年级获取id
                            if (classList != null && classList.size() > 0 && gradeList != null && gradeList.size() > 0) {
                                classId = classList.get(0).getId();
                                gradeId = gradeList.get(0).getId();
                                subjectEditText.setText(gradeList.get(0).getContent() + classList.get(0).getContent() + subjectName);
                            } else {
                                subjectEditText.setText(subjectName);
                            }
                        } else {
                            return;
                        }
                        setDataByTabAndResourceType(true);
                    } catch (Exception e) {
                        Log.e("======", "doCallback-getAllClassInfo-e", e);
                    }
                }
            });
        }
    }

    /**
     * 下载文件并打开
     *
     * @param videoBean
     */
    private void downloadFile(ResourceBean videoBean) {
        //开始预览前的判断
        if (videoBean.getResourceChildBean().getTranscodingState() == 0 &&
                FileUtil.isVideoType(videoBean.getResourceChildBean().getCourseWareType())) {
            ToastUtil.showText(hintTranscoding);
        } else {
            ResourceBean.ResourceChildBean tempObj = videoBean.getResourceChildBean();
            String filePath = tempObj.getResouceUrl();
            String fileName = tempObj.getResourceName();

            StringBuilder builder = new StringBuilder();
            // Because the prefix is the current time in milliseconds, the existence check below is
            // made against a path created just now. The add helpers drop the text up to the first
            // underscore of the name they derive, where this prefix ends.
            builder.append(FileUtil.getRootPath(getActivity())).append("/").append(FileUtil
                    .getFileFolder(FileUtil.getFileType(filePath))).append(System.currentTimeMillis
                    ()).append("_").append(FileUtil.getFileName(fileName));
            final String downloadPath = builder.toString();

            Log.e("ResourcezingFrag路径", "fileIsExists():" + FileUtil
                    .fileIsExists(downloadPath));
            //文件不存在时下载
            if (!FileUtil.fileIsExists(downloadPath)) {
                PersonalCoursesService.downloadCoursesByPath(filePath, downloadPath,
                        new FileDownloaderCallback() {
                            @Override
                            public void onStart(int downloadId, long soFarBytes, long totalBytes, int speed) {
                                // Marks the row as downloading and redraws so the adapter can show
                                // progress state.
                                videoBean.getResourceChildBean().setDownloadFlg(true);
                                notifyRefreshOrloadMoreStatus();
                            }

                            @Override
                            public void onFinish(int downloadId, String path) {
                                videoBean.getResourceChildBean().setDownloadFlg(false);
                                videoBean.getResourceChildBean().setDownload(true);
                                notifyRefreshOrloadMoreStatus();
                                // The record keys the file by the server id, which
                                // convertAPIObjToBean and onPlay use to recognise it as
                                // downloaded.
                                CoursewareDaoUtil.insert(getActivity(), new Courseware(System
                                        .currentTimeMillis(), (String.valueOf(videoBean
                                        .getResourceChildBean
                                        ().getId())), fileName, downloadPath));
                                WpsOperateUtil.setWpsOperateUtil(null);
                                WpsOpenFileUtil.getInstance(getActivity()).openWPSFile(CoursewareDaoUtil.getCourseware(getActivity(), String.valueOf(videoBean.getResourceChildBean().getId())), 0);
                                new HttpImpl().downloadResource(videoBean.getResourceChildBean().getId(), new HttpInterface() {
                                    @Override
                                    public void success(String response) {

                                    }

                                    @Override
                                    public void fail(String str) {

                                    }

                                    @Override
                                    public void netError() {

                                    }
                                });
                            }
                        });
            }
        }

    }

    @Override
    public void onDestroy() {
        if (resourceTypeAdapter != null && mResourceTitles.size()>0) {
            resourceTypeAdapter.setSelectPos(0);
            titleType = mResourceTitles.get(0).getId();
            titleTypeName=mResourceTitles.get(0).getItemValue();
        }
        super.onDestroy();
    }
}
