/*
 * Shows a popup that lists a subject's knowledge points as a tree and reports the point the user
 * taps. The caller sets schoolId, subjectId, subjectName and the PopupEvenListener, then calls
 * showPopWindow. showPopWindow inflates the layout, builds a new PopBottomView, attaches an empty
 * TreeViewAdapter and requests the knowledge list from PersonalCoursesService. When the reply
 * arrives, the callback refills the two element lists the adapter shares and refreshes it. Tapping
 * a node closes the popup and forwards that Element to the listener.
 */
package com.example.administrator.teacherclient.ui.view.resource_center;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.questionbank.QuestionBankListAdapter;
import com.example.administrator.teacherclient.bean.homework.assignhomework.questionbank.QuestionBankBean;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCoursesService;
import com.example.administrator.teacherclient.ui.fragment.homework.assignhomework.questionbank.QuestionBankHomeWorkFragment;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.questionbank.PopMenu;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.Element;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.TreeViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowPopSelectKnowledgeWindow extends ShowPopUpWindow {

    private ArrayList<Element> fristTitleBeans;                // 第一层显示的节点数量
    private ArrayList<Element> allElements;                    // 所有节点数量
    /**
     * Holds fristTitleBeans and allElements by reference, so the request callback refills these
     * same lists and then tells the adapter to redraw.
     */
    private TreeViewAdapter knowledgePointAdapter;
    ListView mListView;
    /**
     * Null until showPopWindow runs; each call to showPopWindow replaces it with a new popup.
     */
    PopBottomView selectKnowledgePopupWindow;
    private List<PopMenu.Item> difficultyData;       //难度题型
    private List<PopMenu.Item> typeData;            //试题类型

    private ArrayList<QuestionBankBean> listQuestion;        //题库试题
    private ArrayList<QuestionBankBean> chooseList;            //选中的试题
    private QuestionBankListAdapter questionBankListAdapter;
    private List<PopMenu.Item> items;            //题型
    private String[] zmList = {"A", "B", "C", "D", "E", "F", "G", "H", "I"};
    private static QuestionBankHomeWorkFragment instance;
    TextView sujectNameTv;
    String teacherId;
    String subjectId;
    String subjectName;
    String schoolId;
    Button videoResourceKonwledgePointOk;

    public PopupEvenListener getPopupEvenListener() {
        return popupEvenListener;
    }

    /**
     * Must be set before the user taps a node, because the tree click handler calls it directly.
     */
    public void setPopupEvenListener(PopupEvenListener popupEvenListener) {
        this.popupEvenListener = popupEvenListener;
    }

    // 事件回调
    private PopupEvenListener popupEvenListener;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    /**
     * subjectId and schoolId are read only when showPopWindow sends the request, so a later change
     * affects only the next opening.
     */
    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    // 系统当前上下文环境
    Activity context;

    /**
     * Identifiers start as empty strings, so if the caller sets none, the request is sent with
     * blanks and the subject title is empty.
     */
    public ShowPopSelectKnowledgeWindow(Activity context) {
        super.setContext(context);
        this.context = context;
        teacherId = "";
        subjectId = "";
        subjectName = "";
        schoolId = "";
    }

    private void initView() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.video_resource_select_knowledge_pop, null);
        selectKnowledgePopupWindow = new PopBottomView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectKnowledgePopupWindow.setTouchable(true);
        selectKnowledgePopupWindow.setFocusable(true);
        // A non-null background, together with focusable, lets the popup close on a back press or
        // an outside touch on older Android versions.
        selectKnowledgePopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mListView = (ListView) view.findViewById(R.id.knowledge_point_listview);
        TextView mLinearLayout = (TextView) view.findViewById(R.id.select_knowledge_back);
        LinearLayout okLinearLayout = (LinearLayout) view.findViewById(R.id.select_knowledge_ok);
        sujectNameTv = (TextView) view.findViewById(R.id.knowledge_subject_name_tv);
        // The title is copied once at build time; calling setSubjectName while the popup is
        // showing does not update it.
        sujectNameTv.setText(subjectName);
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelPopWindow();
            }
        });
        okLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        //题库试题
        listQuestion = new ArrayList<>();
        chooseList = new ArrayList<>();
        difficultyData = new ArrayList<>();   //难度题型
        typeData = new ArrayList<>();  //试题类型
        // Must come after mListView is looked up above, since initAdapter sets the adapter on it.
        initAdapter();
    }

    private void initAdapter() {
        // Fresh lists on every build, so a reopened popup starts empty and shows nothing until the
        // reply arrives.
        fristTitleBeans = new ArrayList<>();
        allElements = new ArrayList<Element>();

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        knowledgePointAdapter = new TreeViewAdapter(context, fristTitleBeans, allElements, inflater);
        mListView.setAdapter(knowledgePointAdapter);
        // Only the Element callback acts: it dismisses the popup before notifying the listener;
        // the other two callbacks do nothing.
        knowledgePointAdapter.setOnTreeViewListener(new TreeViewAdapter.OnTreeViewListener() { // 设置节点点击监听事件
            @Override
            public void onContentClick(Element bean) {
                cancelPopWindow();
                popupEvenListener.onContentClick(bean);
            }

            @Override
            public void onContentClick(String recordId) {

            }

            @Override
            public void onImgClick(int position) {

            }
        });
        knowledgePointAdapter.setKnowlegeSources(fristTitleBeans, allElements);
        knowledgePointAdapter.notifyDataSetChanged();
        // The request goes out last, after the adapter and its lists exist, because the callback
        // writes into them.
        initKnowlegeBaseData();
    }

    private void  initKnowlegeBaseData(){
        PersonalCoursesService.getKnowledgeList(context, schoolId, subjectId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel result) {
                try {
                    // Clearing first means a repeated reply replaces the tree instead of appending
                    // duplicate nodes.
                    fristTitleBeans.clear();
                    allElements.clear();
                    JSONObject data = (JSONObject)result.getData();
                    Log.i("=====doCallback", data.toString());
                    // Expects an object whose "data" array holds nodes with name, pId, id,
                    // hasChildren, level and recordId. A missing key or wrong type jumps to the
                    // catch, which only logs, and the adapter is then not refreshed.
                    JSONArray dataArray = data.getJSONArray("data");
                    for(int i=0;i<dataArray.length();i++){
                        JSONObject tempObj = dataArray.getJSONObject(i);
                        String contentText = tempObj.getString("name");
                        String pId = tempObj.getString("pId");
                        String id = tempObj.getString("id");
                        boolean hasChildren = tempObj.getBoolean("hasChildren");
                        int level = tempObj.getInt("level");
                        String recordId = tempObj.getString("recordId");
                        Element tempElement = new Element(contentText,level,id, pId + "", hasChildren, false,recordId);
                        // Level-0 nodes are the roots shown first; for replies with levels 0, 1,
                        // 0, fristTitleBeans gets two nodes and allElements gets three.
                        if (level == 0){
                            fristTitleBeans.add(tempElement);
                        }
                        allElements.add(tempElement);
                    }
                    knowledgePointAdapter.setKnowlegeSources(fristTitleBeans, allElements);
                    knowledgePointAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        Log.e("======","doCallback-getSchoolCourseData-e",e);
                    }
                }

        });
    }

    /**
     * Rebuilds the view, adapter and lists on every call, so each opening sends a new request.
     */
    public void showPopWindow(){
        initView();
        selectKnowledgePopupWindow.showFromCenter();
    }

    public void cancelPopWindow(){
        // Requires an earlier showPopWindow; before that the popup field is still null.
        selectKnowledgePopupWindow.dismiss();
    }

    // 界面监听器
    public interface PopupEvenListener {
        //  点击对应项目显示的动作
        void onContentClick(Element bean);

    }
}
