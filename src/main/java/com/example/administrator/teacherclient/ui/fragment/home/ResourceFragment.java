/*
 * Home tab screen that turns taps on six image buttons into navigation. Five of the buttons open
 * LocalResourcesActivity and pass an integer page type in the "resource_page_type" extra. The
 * resource-center button instead builds a function popup and shows it anchored to that button.
 * ButterKnife binds the views in onCreateView and releases them in onDestroyView, so the ImageView
 * fields are only usable between those two calls.
 */
package com.example.administrator.teacherclient.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.resource.localresource.LocalResourcesActivity;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.common.widget.ShowPopAlertFunctionWindow;
import com.example.administrator.teacherclient.utils.NoDoubleClickUtil;
import com.example.administrator.teacherclient.utils.UiUtil;

public class ResourceFragment extends BaseFragment {

    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    private static ResourceFragment instance = null;
    @BindView(R.id.local_resource_tv)
    ImageView localResourceTv;
    @BindView(R.id.personal_space_tv)
    ImageView personalSpaceTv;
    @BindView(R.id.class_resource_tv)
    ImageView classResourceTv;
    @BindView(R.id.school_resource_tv)
    ImageView schoolResourceTv;
    @BindView(R.id.resource_center_tv)
    ImageView resourceCenterTv;
    @BindView(R.id.comment_appraise_tv)
    ImageView commentAppraiseTv;
    private Unbinder unbinder;
    /**
     * Replaced with a new window on every resource-center tap, and null until the first such tap.
     */
    private ShowPopAlertFunctionWindow alertFunctionWindow;

    public static ResourceFragment getInstance() {
        if (instance == null)
            instance = new ResourceFragment();
        return instance;
    }

    @Override
    public void refreshData(Object... object) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_resource_fragment, null);
        // The Unbinder is kept so that onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);
        isActiviy = true;
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Only flips the inherited flag the first time; this screen has nothing to load.
        if (!isFirstLoad) {
            isFirstLoad = true;
        }
    }

    @OnClick({R.id.local_resource_tv, R.id.personal_space_tv, R.id.class_resource_tv, R.id.school_resource_tv, R.id.resource_center_tv, R.id.comment_appraise_tv})
    public void onClick(View view) {
        // Page types sent are local 0, personal space 1, class 2, school 3 and comment appraisal
        // 5; type 4 is never sent because the resource center opens a popup instead.
        switch (view.getId()) {
            case R.id.local_resource_tv:
                startLocalActivity(0);           // 本地资源
                break;

            case R.id.personal_space_tv:
                startLocalActivity(1);  // 个人空间
                break;

            case R.id.class_resource_tv: // 班级资源
                startLocalActivity(2);
                break;

            case R.id.school_resource_tv:// 学校资源
                startLocalActivity(3);
                break;

            case R.id.resource_center_tv:// 资源中心
                // The window is rebuilt just before it is shown, so it is never null at the show
                // call.
                initPopWindow();
                alertFunctionWindow.showAtLocationPopupWindow(resourceCenterTv);
                break;

            case R.id.comment_appraise_tv:// 评课测评
                startLocalActivity(5);
                break;

            default:
                break;
        }
    }

    private void initPopWindow() {
        // Built with the host activity and the localized function title as its heading.
        alertFunctionWindow = new ShowPopAlertFunctionWindow(getActivity(), 8, UiUtil.getString(R.string.function));
    }

    /**
     * 启动本地资源页面
     */
    private void startLocalActivity(int type) {

        // When taps come in quick succession, this check fails and no activity is started, so one
        // tap opens one screen.
        if (NoDoubleClickUtil.isNotFastClick()) {
            Intent intent = new Intent(getActivity(), LocalResourcesActivity.class);
            intent.putExtra("resource_page_type", type);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        // After this call the bound ImageView fields must not be used until onCreateView binds
        // them again.
        unbinder.unbind();
        super.onDestroyView();
    }


}
