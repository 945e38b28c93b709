/*
 * A fragment that lists a homework's questions for one class at a time, with counts of corrected
 * and uncorrected submissions, and a bottom popup for choosing the class. onViewCreated builds the
 * popup and its class list. refreshData(homeworkId) then asks CorrectService for the counts, keeps
 * rows for every class in mDates and shows the first class. onItemClick filters mDates down to the
 * chosen class. The title button's tag holds the class id currently shown. refreshData must follow
 * onViewCreated because it uses mClassList.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.correcthomework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.CorrectHomeworkAdapter;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.ListToBeChangedAdapter;
import com.example.administrator.teacherclient.adapter.homework.correcthomework.SelectClassPopupWindowAdapter;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ClassInfoBean;
import com.example.administrator.teacherclient.bean.homework.correcthomework.CorrectHomeworkBean;
import com.example.administrator.teacherclient.bean.homework.correcthomework.ListToBeChangedBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.CorrectService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListToBeChangedFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Not used by newInstance, which creates a new fragment on every call.
     */
    private static ListToBeChangedFragment INSTANCE;

    /**
     * This resolves to the same view as mItemTitle, since both use correct_from_question_title. It
     * carries the class name as text and the shown class id as its tag.
     */
    private Button mSelectClass;
    private ListView mContentList;

    /**
     * Created anew in each refreshData response. onItemClick only swaps its data and never
     * replaces it.
     */
    private ListToBeChangedAdapter mAdapter;

    private PopBottomView mSelectClassPopupWindow;
    private ListView mClassList;
    @BindView(R.id.correct_from_question_title)
    Button mItemTitle;
    /**
     * Its order matches the popup rows, so onItemClick indexes it directly by the clicked
     * position.
     */
    private List<ClassInfoBean> classInfoBeanList;
    /**
     * Holds rows for every class in the response, in response order; onItemClick filters it by
     * class id.
     */
    private List<ListToBeChangedBean> mDates;

    public ListToBeChangedFragment() {
    }

    public static ListToBeChangedFragment newInstance() {
        return new ListToBeChangedFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_to_be_changed, container, false);
        // ButterKnife fills mItemTitle here, before onViewCreated attaches its click listener.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSelectClass = view.findViewById(R.id.correct_from_question_title);
        mContentList = view.findViewById(R.id.correct_from_question_content);

        // Inflated with no parent, so the sizes come from the PopBottomView constructor.
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_list_to_be_changed, null);
        initPop(popView);
        bindPopChildView(popView);
        mItemTitle.setOnClickListener(this);
        mClassList.setOnItemClickListener(this);
    }


    // 按钮事件绑定
    private void bindPopChildView(View popView) {
        TextView back = popView.findViewById(R.id.list_to_be_changed_back);
        TextView sure = popView.findViewById(R.id.list_to_be_changed_cancel);
        mClassList = popView.findViewById(R.id.lv_list_to_be_changed);
        List<CorrectHomeworkBean> mCorrectHomework = new ArrayList<>();
        // The local adapter hides the field of the same name. The content list gets an empty
        // adapter until a server response replaces it.
        CorrectHomeworkAdapter mAdapter = new CorrectHomeworkAdapter(getContext(), mCorrectHomework);
        mContentList.setAdapter(mAdapter);
        back.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    private void initPop(View popView) {
        // 初始化班级选择弹窗
        // PopWindow 的拉出效果
        mSelectClassPopupWindow = new PopBottomView(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSelectClassPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        // 设置点击空白或者返回键的时候关闭
        mSelectClassPopupWindow.setTouchable(true);
        mSelectClassPopupWindow.setFocusable(true);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... data) {
        // Both calls return the popup's class list to its top before new data arrives.
        mClassList.scrollTo(0,0);
        mClassList.smoothScrollToPosition(0);
        // data[0] must be the homework id as a String; any other type throws ClassCastException.
        String homeworkIdStr = (String) data[0];
        // New lists drop classes left from a previous call; the callback fills them.
        classInfoBeanList = new ArrayList<>();
        mDates = new ArrayList<>();

        // 请求服务器，接受数据，动态更新
        CorrectService.getCorrectedAndNotCount(getActivity(), homeworkIdStr, new RequestCallback() {
            @Override
            public void doCallback(ResultModel data) {
                JSONObject result = (JSONObject) data.getData();
                try {
                    String homeworkId = homeworkIdStr;
                    // 遍历每个班级的信息
                    JSONArray classIdList=result.getJSONArray("classIdList");
                    for (int i = 0; i <classIdList.length(); i++) {
                        JSONObject classInfo = classIdList.getJSONObject(i);
                        String classId =classInfo.getString("classId");
                        String className=classInfo.getString("className");
                        JSONArray questionList =classInfo.getJSONArray("questionList");

                        int w = 0;

                        // 顺便把以后要用的数据存储起来
                        for (; w < questionList.length(); w++) {
                            JSONObject questionInfo = questionList.getJSONObject(w);
                            String questionId = questionInfo.getString("questionId");
                            int questionNum = questionInfo.getInt("questionNum");
                            int correctedNum = questionInfo.getInt("correctedNum");
                            int notCorrectNum = questionInfo.getInt("notCorrectNum");

                            // For example, correctedNum 12 and notCorrectNum 3 give the status
                            // text "已批改12人，未批改3人".
                            mDates.add(new ListToBeChangedBean(homeworkId, classId, questionId, questionNum, "", "已批改" + correctedNum + "人，未批改" + notCorrectNum + "人"));
                        }
                        // 第一个班级的信息默认显示
                        if (i == 0) {
                            List<ListToBeChangedBean> mgetDates = new ArrayList<>();

                            mSelectClass.setText(className);
                            // onItemClick compares this tag to skip reloading the class already
                            // shown.
                            mSelectClass.setTag(classId);

                            for (int j = 0; j < questionList.length(); j++) {
                                JSONObject questionInfo = questionList.getJSONObject(j);
                                String questionId = questionInfo.getString("questionId");
                                int questionNum = questionInfo.getInt("questionNum");
                                int correctedNum = questionInfo.getInt("correctedNum");
                                int notCorrectNum = questionInfo.getInt("notCorrectNum");

                                mgetDates.add(new ListToBeChangedBean(homeworkId, classId, questionId, questionNum, "", "已批改" + correctedNum + "人，未批改" + notCorrectNum + "人"));

                            }

                            mAdapter = new ListToBeChangedAdapter(mgetDates, getContext());
                            mContentList.setAdapter(mAdapter);
                        }

                        ClassInfoBean classInfoBean = new ClassInfoBean(classId, className);
                        classInfoBeanList.add(classInfoBean);
                        // The popup adapter is rebuilt after each class, so if parsing fails
                        // partway it shows only the classes read so far.
                        mClassList.setAdapter(new SelectClassPopupWindowAdapter(classInfoBeanList, getContext()));
                    }
                } catch (Exception e) {
                    // A parse error is only logged; the lists and adapters keep whatever was built
                    // before it.
                    Log.e("=====", "doCallback: ", e);
                }


            }
        });

    }

    @Override
    public void onClick(View v) {
        // Both popup buttons only dismiss; no choice is applied until a class row is clicked.
        switch (v.getId()) {
            case R.id.correct_from_question_title:
                // 显示班级选择弹窗
                mSelectClassPopupWindow.showFromCenter();
                break;
            case R.id.list_to_be_changed_back:
                mSelectClassPopupWindow.dismiss();
                break;
            case R.id.list_to_be_changed_cancel:
                mSelectClassPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Relies on the tag set by a refreshData response.
        String classId = mSelectClass.getTag().toString();
        mSelectClass.setText(classInfoBeanList.get(position).getClassName());
        mSelectClassPopupWindow.dismiss();
        // Picking the class already shown only closes the popup and keeps the current rows.
        if (!classId.equals(classInfoBeanList.get(position).getClassId())) {
            // 在数据中查找该值
            mSelectClass.setTag(classInfoBeanList.get(position).getClassId());
            List<ListToBeChangedBean> mgetDates = new ArrayList<>();
            // For example, if mDates holds 3 rows for class A and 2 for class B, picking B yields
            // those 2 rows in response order.
            for (int i = 0; i < mDates.size(); i++) {
                if (mDates.get(i).getClassId().equals(classInfoBeanList.get(position).getClassId())) {
                    mgetDates.add(mDates.get(i));
                }
            }
            // Updating the existing adapter keeps the list bound to it.
            mAdapter.setDates(mgetDates);
            mAdapter.notifyDataSetChanged();
        }
    }
}
