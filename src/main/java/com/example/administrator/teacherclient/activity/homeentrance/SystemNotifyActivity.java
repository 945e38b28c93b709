/*
 * Shows the list of system notices and opens one when it is tapped. onCreate binds the views, and
 * initView builds the loading dialog, the backing list and its adapter. initData then fetches the
 * notices once, and the response callbacks append to the same list the adapter reads and switch
 * between the list and an empty-data label. Tapping an item reports it as viewed, marks it read
 * locally and hands its content and title to CommonWebViewActivity.
 */
package com.example.administrator.teacherclient.activity.homeentrance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.common.CommonWebViewActivity;
import com.example.administrator.teacherclient.adapter.homeentrance.SystemNotifyAdapter;
import com.example.administrator.teacherclient.bean.common.SystemNotifyBean;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.HttpInterface;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统通知Activity.
 */

public class SystemNotifyActivity extends BaseActivity {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.data_list)
    ListView dataList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private SystemNotifyAdapter notifyAdapter;
    /**
     * Shared with notifyAdapter, so changes here appear on screen only after notifyDataSetChanged.
     */
    private List<SystemNotifyBean.DataBean.ListBean> notifyArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notify);
        // Must come after setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        initView();
        // initView has to run first because getNotifyList uses the dialog, list and adapter it
        // creates.
        initData();
    }

    private void initView() {
        dialog = new LoadingDialog(this, UiUtil.getString(R.string.loading_now), false);
        titleTv.setText(UiUtil.getString(R.string.system_notify));
        notifyArray = new ArrayList<>();
        notifyAdapter = new SystemNotifyAdapter(this, notifyArray);
        dataList.setAdapter(notifyAdapter);

        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The server is told the notice was viewed, and the bean is set to 1 so the
                // adapter can show it as read when rows are redrawn. The visible row's label is
                // also set directly, so it changes at once without a redraw.
                new HttpImpl().systemInfoViewStatus(notifyArray.get(position).getNoticeId());
                notifyArray.get(position).setNoticeRead(1);

                TextView v = (TextView) view.findViewById(R.id.view_is_finish);
                if (v != null) {
                    v.setText("已读");
                }

                Intent intent = new Intent(SystemNotifyActivity.this, CommonWebViewActivity.class);
                intent.putExtra("url", notifyArray.get(position).getNoticeContent());
                intent.putExtra("title", notifyArray.get(position).getNoticeTitle());

                ActivityUtil.toActivity(getActivity(), intent);
            }
        });
    }

    private void initData() {
        getNotifyList();
    }


    private void getNotifyList() {

        dialog.showDialog();
        new HttpImpl().getSystemNoticeList(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                SystemNotifyBean bean = gson.fromJson(response, SystemNotifyBean.class);
                if (bean.getMeta().isSuccess()) {
                    // A successful meta with null data, a null list or an empty list all count as
                    // no data.
                    if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                        setNoData(false);
                        // Items are appended rather than replacing the list, which works because
                        // the list is fetched only once per activity.
                        notifyArray.addAll(bean.getData().getList());
                        notifyAdapter.notifyDataSetChanged();
                    } else {
                        setNoData(true);
                    }
                } else {
                    setNoData(true);
                }
                dialog.cancelDialog();
            }

            @Override
            public void fail(String message) {
                // Failures and network errors show the same empty label as an empty result, and
                // every path closes the dialog.
                setNoData(true);
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                setNoData(true);
                dialog.cancelDialog();
            }
        });
    }

    /**
     * true hides the list and shows the no-data label, and false does the reverse, so exactly one
     * of the two is visible.
     */
    private void setNoData(boolean isNoData) {
        if (isNoData) {
            tvNoData.setVisibility(View.VISIBLE);
            dataList.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            dataList.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        finish();
    }

}
