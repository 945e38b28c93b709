/*
 * Lets the user pick one knowledge point from a tree that ClassTestService returns for the stored
 * school id and the subject id passed in the Intent, and hands the pick back to the caller.
 * initData and the search button both turn the response into Element objects. Every item goes into
 * allElements, and level-0 items also go into fristTitleBeans; both lists then go to
 * treeBlueAdapter. A tap on a content node stores its name, id and record id in fields. The submit
 * button returns those three values, and only once an id has been stored.
 */
package com.example.administrator.teacherclient.activity.homework.wrongbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestTreeBean;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.Element;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.TreeBlueAdapter;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

import java.util.ArrayList;

public class GetKnowledgeActivity extends BaseActivity{
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.back_TextView)
    TextView backTextView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.search_ImageView)
    ImageView searchImageView;
    @BindView(R.id.submit_TextView)
    TextView submitTextView;
    @BindView(R.id.noData_TextView)
    TextView noDataTextView;


    //适配器
    private TreeBlueAdapter treeBlueAdapter;

    //获取到的列表数据
    private ArrayList<Element> allElements;

    //第一层数据
    private ArrayList<Element> fristTitleBeans;
    /**
     * Holds the most recent response; each full load or search overwrites it.
     */
    private ClassTestTreeBean classTestTreeBean;
    /**
     * Selection state written only by onTreeContentClick. knowledgeId stays null until a content
     * node is tapped, and submit checks it before returning anything.
     */
    private String knowledgeName;
    private String knowledgeId;
    /**
     * Read from the "subjectId" extra, defaulting to 0 when the extra is absent; both queries send
     * it as a decimal string.
     */
    private int subjectId;
    private String tId;






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_knowledge);
        ButterKnife.bind(this);
        // The inflater is passed to the adapter for building rows.
        LayoutInflater mLayoutinflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        allElements = new ArrayList<Element>();
        fristTitleBeans=new ArrayList<>();
        // The adapter is attached empty; rows appear only after a request succeeds and setData is
        // called.
        treeBlueAdapter = new TreeBlueAdapter(this,mLayoutinflater);
      listView.setAdapter(treeBlueAdapter);


        initData();
    }




    private void initData() {
        // Re-read on every call, including the reload triggered by an empty search.
        subjectId=this.getIntent().getIntExtra("subjectId",0);

        // The request is asynchronous. onError, onCancelled and onFinished are empty, so a failed
        // load leaves the previous tree and the no-data hint as they were.
        ClassTestService.getKnowledge(SharePreferenceUtil.getSchoolId(this), String.valueOf(subjectId), new ClassTestService.ClassTestCallBack<ClassTestTreeBean>() {
            @Override
            public void onSuccess(ClassTestTreeBean result) {
                classTestTreeBean=result;
                // A response whose meta is not successful shows only a toast and leaves the tree
                // unchanged.
                if(classTestTreeBean.getMeta().isSuccess()) {

                    //初始化
                    fristTitleBeans = new ArrayList<Element>();
                    allElements = new ArrayList<Element>();
                    for (int i=0;i<classTestTreeBean.getData().size();i++){
                        ClassTestTreeBean.DataBean dataBean=classTestTreeBean.getData().get(i);
                        // Each Element takes the item's name, level, id, parent id, children flag
                        // and record id, in the response's order.
                        Element element = new Element(dataBean.getName(), dataBean.getLevel(), dataBean.getId(), dataBean.getPId(), dataBean.isHasChildren(), false,dataBean.getRecordId());
                        // Level-0 items form the visible first layer. For example, levels [0, 1,
                        // 1, 0] give two first-layer elements and four in allElements.
                        if (dataBean.getLevel() == 0) {
                            fristTitleBeans.add(element);
                        }
                        allElements.add(element);
                    }
                    treeBlueAdapter.setData(fristTitleBeans, allElements,1);

                    // The listener is registered again after each load. Row taps (onTreeItemClick)
                    // are ignored; only content taps change the selection.
                    treeBlueAdapter.setOnTreeViewListener(new TreeBlueAdapter.OnTreeViewListener() {
                        @Override
                        public void onTreeItemClick(int postion) {
                        }

                        @Override
                        public void onTreeContentClick(Element contentElement, int postion) {
                            // The selection is not cleared when the tree reloads, so submit can
                            // still return a node picked from an earlier result.
                            knowledgeName=contentElement.getContentText();
                            knowledgeId=contentElement.getId();
                            tId=contentElement.getRecordId();

                        }

                    });

                    // The "no data" text is hidden when at least one item came back and shown when
                    // the list is empty.
                    if (classTestTreeBean.getData() != null && classTestTreeBean.getData().size() > 0) {
                        noDataTextView.setVisibility(View.GONE);
                    } else {
                        noDataTextView.setVisibility(View.VISIBLE);
                    }
                }else {
                    ToastUtil.showText("系统异常");
                }


            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onCancelled(String cancell) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    @OnClick({R.id.back_TextView, R.id.search_ImageView, R.id.submit_TextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_TextView:
                finish();
                break;
            case R.id.search_ImageView:
                // Empty or whitespace-only input reloads the full tree through initData. Any other
                // text is trimmed and sent to getLikeKnowledge.
                if("".equals(editText.getText().toString().trim())){
                    initData();
                }else {
                    ClassTestService.getLikeKnowledge(SharePreferenceUtil.getSchoolId(this), String.valueOf(subjectId), editText.getText().toString().trim(), new ClassTestService.ClassTestCallBack<ClassTestTreeBean>() {
                        @Override
                        public void onSuccess(ClassTestTreeBean result) {
                            classTestTreeBean=result;
                            // Builds the tree the same way as initData. When meta is not
                            // successful, this branch shows nothing and leaves the current tree in
                            // place.
                            if(classTestTreeBean.getMeta().isSuccess()) {

                                //初始化
                                fristTitleBeans = new ArrayList<Element>();
                                allElements = new ArrayList<Element>();
                                for (int i=0;i<classTestTreeBean.getData().size();i++){
                                    ClassTestTreeBean.DataBean dataBean=classTestTreeBean.getData().get(i);
                                    Element element = new Element(dataBean.getName(), dataBean.getLevel(), dataBean.getId(), dataBean.getPId(), dataBean.isHasChildren(), false,dataBean.getRecordId());
                                    if (dataBean.getLevel() == 0) {
                                        fristTitleBeans.add(element);
                                    }
                                    allElements.add(element);
                                }
                                treeBlueAdapter.setData(fristTitleBeans, allElements,1);

                                treeBlueAdapter.setOnTreeViewListener(new TreeBlueAdapter.OnTreeViewListener() {
                                    @Override
                                    public void onTreeItemClick(int postion) {
                                    }

                                    @Override
                                    public void onTreeContentClick(Element contentElement, int postion) {
                                        knowledgeName=contentElement.getContentText();
                                        knowledgeId=contentElement.getId();
                                        tId=contentElement.getRecordId();

                                    }

                                });

                                if (classTestTreeBean.getData() != null && classTestTreeBean.getData().size() > 0) {
                                    noDataTextView.setVisibility(View.GONE);
                                } else {
                                    noDataTextView.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {

                        }

                        @Override
                        public void onCancelled(String cancell) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    });

                }

                break;
            case R.id.submit_TextView:
                // Without a tapped content node the screen stays open and shows a prompt.
                if(knowledgeId==null){
                    ToastUtil.showText("请选择知识点");
                }else {
                    Intent intent=new Intent();
                    intent.putExtra("knowledgeName",knowledgeName);
                    intent.putExtra("knowledgeId",knowledgeId);
                    intent.putExtra("tId",tId);

                    // The result code is 0, which is the value of Activity.RESULT_CANCELED. A
                    // caller must accept that code to read the three extras.
                    setResult(0,intent);
                    finish();
                }


                break;
        }
    }

}
