/*
 * Shows the teacher home page as a grid of entries; each tap opens another screen or asks the host
 * to switch pages. Most entries start an activity through ActivityUtil. Two entries, resource
 * library and classroom application, send broadcasts instead, so a receiver elsewhere changes the
 * visible page. Local resources and comments both open LocalResourcesActivity and are told apart
 * only by the resource_page_type extra. A single cached instance is handed out, and the views are
 * bound with ButterKnife in onCreateView and released in onDestroyView.
 */
package com.example.administrator.teacherclient.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homepage.joinclass.JoinClassActivity;
import com.example.administrator.teacherclient.activity.homework.analysehomework.AnalyseHomeworkActivity;
import com.example.administrator.teacherclient.activity.homework.assignhomework.AssignHomeworkActivity;
import com.example.administrator.teacherclient.activity.homework.correcthomework.CorrectHomeworkActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.LocalResourcesActivity;
import com.example.administrator.teacherclient.activity.resource.localresource.OpenPicResourceActivity;
import com.example.administrator.teacherclient.activity.withsidebar.CameronWithSidebarActivity;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.utils.ActivityUtil;

public class HomePageFragment extends BaseFragment {
    @BindView(R.id.join_class_tv)
    LinearLayout joinClassTv;
    @BindView(R.id.resource_library_tv)
    TextView resourceLibraryTv;
    @BindView(R.id.electronic_white_board_tv)
    LinearLayout electronicWhiteBoardTv;
    @BindView(R.id.home_work_tv)
    TextView homeWorkTv;
    @BindView(R.id.assign_homework_tv)
    LinearLayout assignHomeworkTv;
    @BindView(R.id.photograph_explain_tv)
    LinearLayout photographExplainTv;
    @BindView(R.id.cloud_tv)
    LinearLayout cloudTv;
    @BindView(R.id.local_tv)
    LinearLayout localTv;
    @BindView(R.id.comment_appraise_tv)
    LinearLayout commentAppraiseTv;
    @BindView(R.id.homework_analysis_tv)
    LinearLayout homeworkAnalysisTv;
    @BindView(R.id.homework_correcting_tv)
    LinearLayout homeworkCorrectingTv;
    private Unbinder unbinder;

    /**
     * Cached instance returned by getInstance; it is created on first use and never cleared here.
     */
    private static HomePageFragment instance;


    public static HomePageFragment getInstance() {

        if (instance == null) {
            instance = new HomePageFragment();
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
        View v = inflater.inflate(R.layout.home_page_fragment, null);
        unbinder = ButterKnife.bind(this, v);
        isActiviy = true;
        return v;
    }

    @Override
    protected void lazyLoad() {
        // The only work done on lazy load is setting isFirstLoad, since this page fetches no data.
        isFirstLoad = true;
    }

    @Override
    public void refreshData(Object... args) {

    }

    @Override
    public void onDestroyView() {
        // The bound views are released before the base class tears down the view.
        unbinder.unbind();
        super.onDestroyView();
    }


    @OnClick({R.id.join_class_tv, R.id.resource_library_tv, R.id.electronic_white_board_tv, R.id.home_work_tv,
            R.id.assign_homework_tv, R.id.photograph_explain_tv, R.id.cloud_tv,
            R.id.local_tv, R.id.comment_appraise_tv, R.id.homework_analysis_tv, R.id.homework_correcting_tv,})
    public void onClick(View view) {
        switch (view.getId()) {
            /** 加入班级 ;*/
            case R.id.join_class_tv:
                ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), JoinClassActivity.class));
                break;
            /** 资源库 ;*/
            case R.id.resource_library_tv:
                // Resource library and classroom application start no activity; each sends its own
                // action string ("broadcast.show_page2" or "broadcast.show_page3") for a receiver
                // to act on.
                getActivity().sendBroadcast(new Intent("broadcast.show_page2"));
                break;
            /** 电子白板 ;*/
            case R.id.electronic_white_board_tv:
                Intent intent = new Intent(getActivity(), OpenPicResourceActivity.class);
                // The whiteboard entry reuses OpenPicResourceActivity and passes browse_page = 2
                // as an extra.
                intent.putExtra("browse_page", 2);
                ActivityUtil.toActivity(getActivity(), intent);
                break;
            /** 课堂应用 ;*/
            case R.id.home_work_tv:
                getActivity().sendBroadcast(new Intent("broadcast.show_page3"));
                break;
            /** 布置作业 ;*/
            case R.id.assign_homework_tv:
                ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), AssignHomeworkActivity.class));
                break;
            /** 拍照讲解 ;*/
            case R.id.photograph_explain_tv:
                ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), CameronWithSidebarActivity.class));
                break;
            /** 本地资源 ;*/
            case R.id.local_tv:
                Intent localIntent = new Intent(getActivity(), LocalResourcesActivity.class);
                localIntent.putExtra("resource_page_type", 0);
                // Unlike most entries, local resources and comments call startActivity directly
                // rather than ActivityUtil. The two differ only in resource_page_type, 0 here and
                // 5 for comments.
                startActivity(localIntent);
                break;
            /** 评语评价 ;*/
            case R.id.comment_appraise_tv:
                Intent commentIntent = new Intent(getActivity(), LocalResourcesActivity.class);
                commentIntent.putExtra("resource_page_type", 5);
                startActivity(commentIntent);
                break;
            /** 作业分析 ;*/
            case R.id.homework_analysis_tv:
                // Homework analysis and correcting each open their own activity through
                // ActivityUtil with no extras.
                ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), AnalyseHomeworkActivity.class));
                break;
            /** 作业批改 ;*/
            case R.id.homework_correcting_tv:
                ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), CorrectHomeworkActivity.class));
                break;
        }
    }
}
