package com.example.administrator.teacherclient.activity.homework.interacrionhomework;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.SelectClassPopupWindowAdapter;
import com.example.administrator.teacherclient.adapter.interact.ReadStuGridAdapter;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ClassInfoBean;
import com.example.administrator.teacherclient.bean.homework.interact.NoticeIsReadBean;
import com.example.administrator.teacherclient.bean.homework.interact.TabEntity;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Class.ClassService;
import com.example.administrator.teacherclient.data.service.Homework.InteractXutilService;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.utils.ScreenUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the students who have or have not read one notice. The lists can be filtered by class, and
 * two tabs switch between read and unread.
 */
public class NoticeIsReadActivity extends BaseActivity {

    @BindView(R.id.common_tab_layout)
    CommonTabLayout commonTabLayout;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.select_class)
    LinearLayout selectClass;
    @BindView(R.id.student_gv)
    GridView studentGv;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = new String[2];

    // 显示选择班级
    private List<ClassInfoBean> mClassList;

    private PopBottomView mSelectClassPopupWindow;

    private ListView mClassLv;
    private Unbinder mUnBinder;

    List<NoticeIsReadBean> noticeRedPrentList;
    ReadStuGridAdapter readStuGridAdapter;
    List<String> idList;
    String noticeKey = "";
    String classId = "";
    /**
     * 1 selects the read list and 0 the unread list. Tab 0 maps to 1 and tab 1 maps to 0.
     */
    int flag = 1;
    String isReaded = "0";
    String isReadno = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_isread);

        mUnBinder = ButterKnife.bind(this);

        // initView must run first because it creates the list and adapter that getListData fills.
        initView();
        // The class callback uses mClassLv and mSelectClassPopupWindow, which are only assigned by
        // initPop and bindPopChildView below.
        getAllClassInfo();

        View popView = getLayoutInflater().inflate(
                R.layout.pop_list_to_be_changed, null);

        initPop(popView);
        bindPopChildView(popView);

        // classId is still "" here. The class callback later switches it to "0", the "all" entry.
        getListData(classId, flag);
    }

    private void initView() {
        // If the "isRead" extra is missing this defaults to 0, so the unread tab is selected.
        flag = getIntent().getIntExtra("isRead", 0);
        noticeKey = getIntent().getStringExtra("noticeKey");
        isReaded = getIntent().getStringExtra("isReaded");
        isReadno = getIntent().getStringExtra("isReadno");
        idList = new ArrayList<>();

        noticeRedPrentList = new ArrayList<>();
        readStuGridAdapter = new ReadStuGridAdapter(this, noticeRedPrentList);
        studentGv.setAdapter(readStuGridAdapter);


        // If either count extra is absent, getStringExtra returns null and the title shows the
        // text "null".
        mTitles[0] = "已读（" + isReaded + "）";
        mTitles[1] = "未读（" + isReadno + "）";
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        commonTabLayout.setTabData(mTabEntities);

        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                if (position == 0) {
                    flag = 1;
                } else {
                    flag = 0;
                }
                getListData(classId, flag);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The initial tab is chosen to match flag, because flag 0 belongs to tab 1.
        if (flag == 0) {
            commonTabLayout.setCurrentTab(1);
        } else {
            commonTabLayout.setCurrentTab(0);
        }


    }

    @Override
    public void onDestroy() {
        // Unbinding before super clears the bound fields and their click listeners.
        mUnBinder.unbind();
        super.onDestroy();

    }


    @OnClick({R.id.back_tv, R.id.select_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.select_class:
                selectSubject();
                break;
        }
    }


    private void getListData(String classId, int readFlg) {
        // The old rows are dropped right away, but the adapter is only told about the change once
        // the response arrives.
        noticeRedPrentList.clear();
        InteractXutilService.getNoticeIsReadOrNo(this, noticeKey, readFlg, classId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel resultModel) {
                try {
                    JSONObject jsonObject = (JSONObject) resultModel.getData();
                    // getJSONArray and getString throw if a key is missing. The catch then stops
                    // the loop, and the rows added so far are not yet shown.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsInfo = jsonArray.getJSONObject(i);
                        NoticeIsReadBean noticeIsReadBean = new NoticeIsReadBean();
                        noticeIsReadBean.setChildName(jsInfo.getString("headImageUrl"));
                        noticeIsReadBean.setName(jsInfo.getString("name"));
                        noticeIsReadBean.setMemoName(jsInfo.getString("memoName"));
                        noticeIsReadBean.setChildName(jsInfo.getString("childName"));
                        noticeIsReadBean.setNoticeTitle(jsInfo.getString("noticeTitle"));
                        noticeIsReadBean.setNoticeCreateTime(jsInfo.getString("noticeCreateTime"));
                        noticeRedPrentList.add(noticeIsReadBean);
                    }
                    readStuGridAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e("======", "doCallback-getClassReportListByTeacherId-e", e);
                }
            }
        });
    }

    /**
     * 获取所有班级信息
     */
    private void getAllClassInfo() {
        mClassList = new ArrayList<>();
        ClassService.getClassByTeacherId(this, SharePreferenceUtil.getStudentTeacherId(), new RequestCallback() {
            @Override
            public void doCallback(ResultModel resultModel) {
                try {
                    JSONArray classInfoArray = (JSONArray) resultModel.getData();

                    // A synthetic "全部" entry with id "0" is always placed first, ahead of the
                    // server's classes.
                    mClassList.add(new ClassInfoBean("0", "全部"));
                    classId = "0";

                    for (int i = 0; i < classInfoArray.length(); i++) {
                        JSONObject classInfoObject = classInfoArray.getJSONObject(i);

                        mClassList.add(new ClassInfoBean(classInfoObject.getString("classId"), classInfoObject.getString("className")));
                    }
                    mClassLv.setAdapter(new SelectClassPopupWindowAdapter(mClassList, NoticeIsReadActivity.this));

                    mClassLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            // Picking the class that is already selected only closes the popup and
                            // does not reload.
                            if (!classId.equals(mClassList.get(position).getClassId())) {
                                classId = mClassList.get(position).getClassId();
                                classTv.setText(mClassList.get(position).getClassName());
                                getListData(classId, flag);
                            }
                            mSelectClassPopupWindow.dismiss();
                        }
                    });

                } catch (Exception e) {
                    Log.e("======", "doCallback-getAllClassInfo-e", e);
                }
            }
        });
    }

    /**
     * 初始化pop
     */
    private void initPop(View view) {
        // The popup is one third of the screen wide, e.g. 360 px on a 1080 px screen. Its height
        // follows its content.
        mSelectClassPopupWindow = new PopBottomView(view, ScreenUtil.getWidth(this) / 3,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mSelectClassPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mSelectClassPopupWindow.setTouchable(true);
        mSelectClassPopupWindow.setFocusable(true);
    }

    /**
     * 初始化popwindow
     */

    private void bindPopChildView(View view) {
        TextView cancel = (TextView) view.findViewById(R.id.list_to_be_changed_cancel);
        mClassLv = (ListView) view.findViewById(R.id.lv_list_to_be_changed);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectClassPopupWindow.dismiss();
            }
        });
    }


    /**
     * 弹出班级选择
     */
    private void selectSubject() {
        // The popup is closed first if it is already open. It is only shown once the class list
        // has loaded, because the list is empty until the class callback adds the "all" entry.
        if (mSelectClassPopupWindow != null) {
            if (mSelectClassPopupWindow.isShowing()) {
                mSelectClassPopupWindow.dismiss();
            }
            if (mClassList != null && mClassList.size() > 0) {
                mSelectClassPopupWindow.showFromCenter();
            }
        }
    }

}
