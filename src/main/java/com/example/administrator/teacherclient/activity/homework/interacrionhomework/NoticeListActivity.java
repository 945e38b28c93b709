/*
 * Shows the current user's notices in a list loaded from InteractXutilService, and lets the
 * teacher open or delete one. onCreate binds the views, builds the adapter around the shared
 * noticeBeanList, then calls getListData, which empties the list and refills it from the
 * response's data array. A tap opens NoticeReadActivity with the row's key and class name. A long
 * press opens a confirm popup, and confirming it calls delNotice; a successful delete reloads the
 * list through getListData.
 */
package com.example.administrator.teacherclient.activity.homework.interacrionhomework;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.interact.NoticeListAdapter;
import com.example.administrator.teacherclient.bean.homework.interact.NoticeListBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.InteractXutilService;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.DelectNoticeWindow;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoticeListActivity extends BaseActivity {

    @BindView(R.id.data_list)
    ListView listView;
    /**
     * Made visible only when the server returns an empty data array, and hidden when the array has
     * rows; a failed parse leaves it as it was.
     */
    @BindView(R.id.view_no_data)
    View viewNoData;
    private Unbinder mUnBinder;

    private NoticeListAdapter noticeListAdapter;
    /**
     * Backing list shared with noticeListAdapter; it is created once in initView and afterwards
     * only cleared and refilled, so the adapter always reads the same instance.
     */
    private List<NoticeListBean.DataBean> noticeBeanList;
    /**
     * Holds the popup from the latest long press; the confirm callback reads this field to close
     * it.
     */
    DelectNoticeWindow delectNoticeWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        mUnBinder = ButterKnife.bind(this);
        // initView must run before getListData, which uses the list and adapter that initView
        // creates.
        initView();
        getListData();
    }

    private void initView() {
        // position indexes noticeBeanList directly, which matches the rows because the adapter is
        // built on the same list.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NoticeListActivity.this, NoticeReadActivity.class);
                intent.putExtra("noticeKey", noticeBeanList.get(position).getNoticeKey());
                intent.putExtra("className",noticeBeanList.get(position).getClassName());
                startActivity(intent);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                final String noticeKey = noticeBeanList.get(position).getNoticeKey();
                delectNoticeWindow = new DelectNoticeWindow(NoticeListActivity.this, new DelectNoticeWindow.OnPopClickListener() {
                    @Override
                    public void onConfirm() {
                        // The notice key is taken at long-press time, so a reload while the popup
                        // is open does not change which notice is deleted.
                        delNotice(noticeKey);
                        delectNoticeWindow.canclePopUpWindow();
                    }
                });
                delectNoticeWindow.showPopupWindow(view);
                // Returning true consumes the long press, so the plain item click does not also
                // fire.
                return true;
            }
        });

        // Created after the listeners are set, which is fine because no click can be delivered
        // before onCreate returns.
        noticeBeanList = new ArrayList<>();
        noticeListAdapter = new NoticeListAdapter(getActivity(), noticeBeanList);
        listView.setAdapter(noticeListAdapter);
    }


    private void getListData() {
        // The list is cleared at once and the adapter is notified straight away.
        noticeBeanList.clear();
        noticeListAdapter.notifyDataSetChanged();
        // Requests notices for the uid stored in preferences; the callback adds rows to the list
        // that was just emptied.
        InteractXutilService.getNoticeList(this, SharePreferenceUtil.getUid(this), new RequestCallback() {
            @Override
            public void doCallback(ResultModel resultModel) {
                try {
                    // A null data object leaves the list empty and the no-data view unchanged.
                    JSONObject jsonObject = (JSONObject) resultModel.getData();
                    if (jsonObject != null) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                NoticeListBean.DataBean dataBean = new NoticeListBean.DataBean();
                                JSONObject jsInfo = jsonArray.getJSONObject(i);
                                // getString and getInt throw on a missing field, which ends the
                                // loop. Rows added before the failing one stay in the list, but
                                // the adapter is not notified and the no-data view is not updated.
                                dataBean.setNoticeCheckId(jsInfo.getString("noticeCheckId"));
                                dataBean.setCreateUserName(jsInfo.getString("createUserName"));
                                dataBean.setCheckFlg(jsInfo.getString("checkFlg"));
                                dataBean.setClassName(jsInfo.getString("className"));
                                dataBean.setNoticeKey(jsInfo.getString("noticeKey"));
                                dataBean.setNoticeTitle(jsInfo.getString("noticeTitle"));
                                dataBean.setNoticeContent(jsInfo.getString("noticeContent"));
                                dataBean.setNoticeCreateDay(jsInfo.getString("noticeCreateDay"));
                                dataBean.setNoticeCreateTime(jsInfo.getString("noticeCreateTime"));
                                dataBean.setCountReaded(jsInfo.getInt("countReaded"));
                                dataBean.setCountReadno(jsInfo.getInt("countReadno"));
                                dataBean.setImg1(jsInfo.getString("img1"));
                                dataBean.setImg2(jsInfo.getString("img2"));
                                dataBean.setImg3(jsInfo.getString("img3"));
                                dataBean.setImg4(jsInfo.getString("img4"));
                                dataBean.setImg5(jsInfo.getString("img5"));
                                dataBean.setImg6(jsInfo.getString("img6"));
                                dataBean.setImg7(jsInfo.getString("img7"));
                                dataBean.setImg8(jsInfo.getString("img8"));
                                dataBean.setImg9(jsInfo.getString("img9"));
                                noticeBeanList.add(dataBean);
                            }
                            // A single notify after the loop covers every row added; for example,
                            // three entries give three rows and hide the no-data view.
                            noticeListAdapter.notifyDataSetChanged();
                            if (jsonArray.length() == 0) {
                                // The null check covers a response that arrives after onDestroy
                                // has unbound the views and set this field to null.
                                if (viewNoData != null) {
                                    viewNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (viewNoData != null) {
                                    viewNoData.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("======", "doCallback-getClassReportListByTeacherId-e", e);
                }
            }
        });
    }

    private void delNotice(String noticeCheckId) {
        // The key passed in from the long-press handler is the value sent to the delete service.
        InteractXutilService.delNotice(this, noticeCheckId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel resultModel) {
                try {
                    JSONObject jsonObject  = (JSONObject) resultModel.getData();
                    // Success is read from meta.success as a string, and only the exact text true
                    // counts. Any other value shows the failure toast, while a missing meta object
                    // throws and is only logged, with no toast.
                    String string = jsonObject.getJSONObject("meta").getString("success");
                    if ("true".equals(string)){
                        // The list is refreshed by a full reload, which clears it at once and
                        // refills it when the new response arrives.
                        getListData();
                        ToastUtil.showText("删除成功！");
                    }else {
                        ToastUtil.showText("删除失败！");
                }

                } catch (Exception e) {
                    Log.e("======", "doCallback-getClassReportListByTeacherId-e", e);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unbinding sets the bound views to null, which is why the list callback checks viewNoData
        // before using it.
        mUnBinder.unbind();
        super.onDestroy();

    }


    @OnClick({R.id.back_tv})
    public void onViewClicked(View view) {
        // Only back_tv is bound to this handler, so the switch has a single case, and that case
        // closes the screen.
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
        }
    }


}
