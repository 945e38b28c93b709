/*
 * Lists the teacher's answer-sheet templates fetched through AnswerCardService, and lets the
 * teacher either open one template or delete several. onResume calls getData each time the screen
 * comes up. getData builds a fresh list from the returned JSON array and hands it to the adapter
 * that initView created. Tapping a row broadcasts that row's template ID and closes the screen.
 * The edit button toggles isVisible, which shows or hides the remove button; the remove button
 * gathers the IDs the adapter marks as selected, asks for confirmation in a popup, deletes them on
 * the server and reloads through getData.
 */
package com.example.administrator.teacherclient.activity.homework.assignhomework;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.QuestionTemplateAdapter;
import com.example.administrator.teacherclient.dao.AnswerSheetTemplete;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Homework.AnswerCardService;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopDeleteTemplateConfirmWindow;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 答题卡的模板列表
 */
public class QuestionTempalteListActivity extends BaseActivity {

    /**
     * These views are assigned by ButterKnife.bind in onCreate and are null until it runs.
     */
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.question_template_lv)
    ListView questionTemplateLv;
    @BindView(R.id.remove_tv)
    TextView removeTv;
    @BindView(R.id.edit_tv)
    TextView editTv;
    @BindView(R.id.noData_TextView)
    TextView noDataTextView;

    /**
     * Created once in initView; later loads swap the list inside it rather than building a new
     * adapter.
     */
    private QuestionTemplateAdapter questionTemplateAdapter;

    /**
     * Edit-mode flag: true while the remove button is shown, and passed to the adapter on each
     * toggle. It starts false to match the remove button that initView hides.
     */
    private boolean isVisible = false;

    /**
     * getData replaces this reference on every load, so the adapter sees new rows only after
     * setAnswerSheetTempleteList is called in the callback.
     */
    private List<AnswerSheetTemplete> answerSheetTempleteList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_tempalte_list);
        // Binding must come before initView, which uses removeTv and questionTemplateLv right
        // away.
        ButterKnife.bind(this);
        initView();//初始化视图

    }

    /**
     * Sets up the empty list and the row tap handler; the data itself arrives later from getData.
     */
    private void initView() {
        //隐藏删除按钮
        removeTv.setVisibility(View.GONE);

        //模板列表适配器
        questionTemplateAdapter = new QuestionTemplateAdapter(QuestionTempalteListActivity.this, answerSheetTempleteList);
        // The adapter starts on the empty list, so no rows show until the first getData callback
        // fills it.
        questionTemplateLv.setAdapter(questionTemplateAdapter);

        questionTemplateLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //发送广播，显示答题卡页面
                Intent intent = new Intent();
                // Position i indexes the adapter's list, which is the list behind the rows shown.
                String answer_sheet_template_id = questionTemplateAdapter.getAnswerSheetTempleteList().get(i).getAnswersheetTempleteID();
                // Whichever receiver listens for this action gets the ID as a String extra under
                // this key.
                intent.putExtra("answer_sheet_template_id", answer_sheet_template_id);
                intent.setAction("broadcast.show_answersheet_page");
                QuestionTempalteListActivity.this.sendBroadcast(intent);

                // The screen closes right after the broadcast, so picking a template always ends
                // this activity.
                QuestionTempalteListActivity.this.finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in onCreate reloads the list every time the activity returns to
        // the foreground, including after a delete.
        getData();//获取模版数据列表
    }

    //获取模版数据列表
    public void getData() {

        // A new list per call keeps rows from an earlier load from being appended twice; the
        // adapter holds the old list until the callback replaces it.
        answerSheetTempleteList = new ArrayList<AnswerSheetTemplete>();
        String teacherId = SharePreferenceUtil.getUid();

        AnswerCardService.getAnswerCardTemplate(this, teacherId, new RequestCallback() {
            @Override
            public void doCallback(ResultModel result) {
                try {
                    // Each element must be an object with templateName, id and createTime. A
                    // missing key makes getString throw, and the catch below is reached before
                    // setAnswerSheetTempleteList, so the adapter keeps its previous rows.
                    JSONArray jsonArray = (JSONArray) result.getData();
                    if (jsonArray.length() > 0) {
                        questionTemplateLv.setVisibility(View.VISIBLE);
                        editTv.setVisibility(View.VISIBLE);
                        noDataTextView.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            AnswerSheetTemplete answerSheetTemplete = new AnswerSheetTemplete();
                            JSONObject object = jsonArray.getJSONObject(i);
                            String templateName = object.getString("templateName");
                            answerSheetTemplete.setAnswersheetTempleteName(templateName);
                            String id = object.getString("id");
                            answerSheetTemplete.setId(id);
                            // The same id string is stored both as id and as the template ID; the
                            // template ID is what row taps and deletion read.
                            answerSheetTemplete.setAnswersheetTempleteID("" + id);
                            String createTime = object.getString("createTime");
                            answerSheetTemplete.setCreateTime(createTime);
                            answerSheetTempleteList.add(answerSheetTemplete);
                        }
                        questionTemplateAdapter.setAnswerSheetTempleteList(answerSheetTempleteList);
                        questionTemplateAdapter.notifyDataSetChanged();
                    } else {
                        // On an empty array the remove button is hidden as well, so the delete
                        // path cannot start with nothing listed.
                        questionTemplateLv.setVisibility(View.GONE);
                        editTv.setVisibility(View.GONE);
                        removeTv.setVisibility(View.GONE);
                        noDataTextView.setVisibility(View.VISIBLE);
                    }


                } catch (JSONException e) {
                    // Parse errors are only logged; visibility and adapter contents stay as they
                    // were.
                    Log.e("======", "doCallback-getAnswerCardTemplate-e", e);
                }
            }
        });
    }

    @OnClick({R.id.back_tv, R.id.edit_tv, R.id.remove_tv})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.edit_tv:  //编辑
                // Each press flips the mode. For example, starting from false, the first press
                // shows removeTv and sends true to the adapter; the second press hides it and
                // sends false.
                if (isVisible) {
                    removeTv.setVisibility(View.GONE);
                    isVisible = false;
                } else {
                    removeTv.setVisibility(View.VISIBLE);
                    isVisible = true;
                }
                questionTemplateAdapter.setVisible(isVisible);
                break;
            case R.id.remove_tv: //删除
                //删除模板操作,获取选中的模板ID
                final List<String> answerCardTemplateIdList = new ArrayList<String>();
                // The map is keyed by row position; a row can have no entry, and the whole map may
                // be null.
                HashMap<Integer, Boolean> hashMap = questionTemplateAdapter.getIsSelectMap();

                // A row counts only if its entry exists and is true. For example, with three rows
                // and the map {0=true, 2=false}, only row 0's ID is collected.
                for (int i = 0; i < questionTemplateAdapter.getAnswerSheetTempleteList().size(); i++) {
                    if (hashMap != null) {
                        if (hashMap.get(Integer.valueOf(i)) != null) {
                            if (hashMap.get(i)) {
                                answerCardTemplateIdList.add(questionTemplateAdapter.getAnswerSheetTempleteList().get(i).getAnswersheetTempleteID());
                            }
                        }
                    }
                }
                //未选中时提示选择要删除的模板
                if (answerCardTemplateIdList.size() == 0) {
                    ToastUtil.showText(getString(R.string.select_the_template_to_delete));
                    return;
                }

                // The popup's handler runs the deletion. It reads the final ID list captured
                // above, so later taps on rows do not change what gets deleted.
                ShowPopDeleteTemplateConfirmWindow pop = new ShowPopDeleteTemplateConfirmWindow(QuestionTempalteListActivity.this, new EventHandlingInterface() {
                    @Override
                    public void onHandle(Object object, boolean hasErrorOccurred) {

                        //删除指定模板
                        String uid = SharePreferenceUtil.getUid();

                        AnswerCardService.answerCardTemplateDelete(QuestionTempalteListActivity.this, uid, answerCardTemplateIdList, new RequestCallback() {
                            @Override
                            public void doCallback(ResultModel result) {
                                ToastUtil.showText(getString(R.string.template_deletion_successful));
                                // Reloading after the delete request answers drops the removed
                                // templates from the displayed list.
                                getData();//获取模版数据列表
                            }
                        });

                    }
                }, getString(R.string.delete), getString(R.string.delete_the_selected_template_information));
                // The popup is anchored to the clicked view, which here is the remove button.
                pop.showAtLocationPopupWindow(view);
                break;
            default:
                break;
        }

    }
}
