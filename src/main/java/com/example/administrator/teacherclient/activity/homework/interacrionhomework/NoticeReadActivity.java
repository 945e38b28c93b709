/*
 * Shows one notice read-only: onCreate binds views, creates an image list shared with the grid
 * adapter, then requests the notice named by the "noticeKey" intent extra. The callback parses the
 * returned "data" array, shows title, time and content, appends usable image paths to the shared
 * list and refreshes the grid. A parallel LocalMedia list in the same order lets a tap on grid
 * cell n open the preview at picture n.
 */
package com.example.administrator.teacherclient.activity.homework.interacrionhomework;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.interact.ImageReadGridAdapter;
import com.example.administrator.teacherclient.bean.homework.interact.NoticeListBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.InteractXutilService;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoticeReadActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.notice_content)
    TextView noticeContent;
    @BindView(R.id.notice_img_gv)
    GridView gridView;
    /**
     * Read from the launching intent in initView, so it is set before getListData sends it as the
     * request parameter.
     */
    String noticeKey;
    /**
     * The adapter receives this same list instance, so the callback adds paths to it directly and
     * only has to call notifyDataSetChanged afterwards.
     */
    List<String> gridData;
    ImageReadGridAdapter imageGridAdapter;
    /**
     * Built only inside the request callback, one entry per gridData path at the same index, and
     * passed to the preview on a grid tap.
     */
    List<LocalMedia> localMediaList;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_read);
        ButterKnife.bind(this);
        // initView must run before getListData because the callback writes into gridData and the
        // adapter created there; binding comes first because initView uses gridView.
        initView();
        getListData();
    }

    /**
     * 获取通知已读详细数据
     */
    private void getListData() {
        InteractXutilService.getNoticeForRead(this, noticeKey, new RequestCallback() {
            @Override
            public void doCallback(ResultModel result) {
                try {
                    // The data is cast to JSONObject; any other type, a missing "data" key or a
                    // missing field below throws into the catch, leaving the views unchanged.
                    JSONObject jsonObject = (JSONObject) result.getData();
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // Declared outside the loop, so afterwards it holds the last row: with rows A
                    // then B, B's title and content are shown while images from both A and B go
                    // into the grid.
                    NoticeListBean.DataBean bean = null;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        bean = new NoticeListBean.DataBean();
                        JSONObject ob = jsonArray.getJSONObject(i);
                        bean.setNoticeCheckId(ob.getString("noticeCheckId"));
                        bean.setCreateUserName(ob.getString("createUserName"));
                        bean.setCheckFlg(ob.getString("checkFlg"));
                        bean.setClassName(ob.getString("className"));
                        bean.setNoticeKey(ob.getString("noticeKey"));
                        bean.setNoticeTitle(ob.getString("noticeTitle"));
                        bean.setNoticeContent(ob.getString("noticeContent"));
                        bean.setNoticeCreateDay(ob.getString("noticeCreateDay"));
                        bean.setNoticeCreateTime(ob.getString("noticeCreateTime"));
                        // A slot counts only if its text is neither empty nor the word "null",
                        // which is how a JSON null reads through getString; for img1 "a.jpg", img2
                        // null and img3 "", only "a.jpg" is added. Grid order follows img1 to
                        // img9.
                        if (ob.getString("img1") != null && !"".equals(ob.getString("img1")) && !"null".equals(ob.getString("img1"))) {
                            gridData.add(ob.getString("img1"));
                        }
                        if (ob.getString("img2") != null && !"".equals(ob.getString("img2")) && !"null".equals(ob.getString("img2"))) {
                            gridData.add(ob.getString("img2"));
                        }
                        if (ob.getString("img3") != null && !"".equals(ob.getString("img3")) && !"null".equals(ob.getString("img3"))) {
                            gridData.add(ob.getString("img3"));
                        }
                        if (ob.getString("img4") != null && !"".equals(ob.getString("img4")) && !"null".equals(ob.getString("img4"))) {
                            gridData.add(ob.getString("img4"));
                        }
                        if (ob.getString("img5") != null && !"".equals(ob.getString("img5")) && !"null".equals(ob.getString("img5"))) {
                            gridData.add(ob.getString("img5"));
                        }
                        if (ob.getString("img6") != null && !"".equals(ob.getString("img6")) && !"null".equals(ob.getString("img6"))) {
                            gridData.add(ob.getString("img6"));
                        }
                        if (ob.getString("img7") != null && !"".equals(ob.getString("img7")) && !"null".equals(ob.getString("img7"))) {
                            gridData.add(ob.getString("img7"));
                        }
                        if (ob.getString("img8") != null && !"".equals(ob.getString("img8")) && !"null".equals(ob.getString("img8"))) {
                            gridData.add(ob.getString("img8"));
                        }
                        if (ob.getString("img9") != null && !"".equals(ob.getString("img9")) && !"null".equals(ob.getString("img9"))) {
                            gridData.add(ob.getString("img9"));
                        }
                        // The bean keeps the raw slot strings, empty and "null" ones included;
                        // only gridData is filtered.
                        bean.setImg1(ob.getString("img1"));
                        bean.setImg2(ob.getString("img2"));
                        bean.setImg3(ob.getString("img3"));
                        bean.setImg4(ob.getString("img4"));
                        bean.setImg5(ob.getString("img5"));
                        bean.setImg6(ob.getString("img6"));
                        bean.setImg7(ob.getString("img7"));
                        bean.setImg8(ob.getString("img8"));
                        bean.setImg9(ob.getString("img9"));
                    }
                    localMediaList = new ArrayList<>();
                    // Index i becomes the media position so the preview stays aligned with
                    // gridData; three paths give positions 0, 1, 2.
                    for (int i = 0; i < gridData.size(); i++) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(gridData.get(i));
                        media.setPosition(i);
                        localMediaList.add(media);
                    }
                    initData(bean);
                    // Runs after localMediaList is rebuilt, so every cell shown after the refresh
                    // has a matching preview entry.
                    imageGridAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e("======", "doCallback-getClassReportListByTeacherId-e", e);
                }
            }
        });
    }

    /**
     * 设置内容到view中
     *
     * @param bean
     */
    private void initData(NoticeListBean.DataBean bean) {
        title.setText(bean.getNoticeTitle());
        // The creation time follows a fixed label meaning publish time.
        time.setText("发布时间：" + bean.getNoticeCreateTime());
        noticeContent.setText(bean.getNoticeContent());
    }

    /**
     * 初始化
     */
    private void initView() {
        noticeKey = getIntent().getStringExtra("noticeKey");
        gridData = new ArrayList<>();
        imageGridAdapter = new ImageReadGridAdapter(this, gridData);
        gridView.setAdapter(imageGridAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position is the grid cell index, and because localMediaList follows gridData
                // order the preview opens on the tapped picture.
                PictureSelector.create(NoticeReadActivity.this).externalPicturePreview(position, localMediaList);
            }
        });
    }

    /**
     * The back control only closes this screen.
     */
    @OnClick(R.id.back_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
        }
    }

}
