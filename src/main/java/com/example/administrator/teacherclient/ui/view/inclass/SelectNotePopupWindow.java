/*
 * Lets the teacher pick a textbook chapter. The constructor binds the views, attaches an empty
 * tree adapter to the list and starts an asynchronous request for textbooks matching the role,
 * school and subject stored in preferences. On success the books fill a single-select tag row and
 * the selected book's node list is requested. Those nodes are loaded into the tree adapter, and
 * tapping a node's content records it in element. Confirm passes that element to the listener and
 * closes, but only once a chapter has been tapped.
 */
package com.example.administrator.teacherclient.ui.view.inclass;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetTextBookInfoBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestSelectTextBookNodeBean;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.Element;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.TreeBlueAdapter;
import com.example.administrator.teacherclient.ui.view.homework.classtest.PopTagAdapter;
import com.example.administrator.teacherclient.ui.view.homework.classtest.TeacherPopBean;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择教材章节popupwindow
 */
public class SelectNotePopupWindow extends ShowPopUpWindow {

    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.flow_book)
    TagFlowLayout flowBook;
    @BindView(R.id.lv_teaching_material)
    ListView lvTeachingMaterial;
    TextView tvCancel;
    /**
     * Id of the textbook whose tree is shown. It starts null, so no id matches on the first load
     * and the first book is selected; a tag tap updates it.
     */
    private String textBookId;
    private List<TeacherPopBean> teacherPopBeans;
    /**
     * Chapter last tapped in the tree; null until then, which makes confirm show a toast instead
     * of closing.
     */
    private Element element;
    /**
     * These three collections are cleared and refilled on each tree load: level-0 nodes, every
     * node, and every node by its id.
     */
    private ArrayList<Element> firstTitleBeansTextBook;
    private ArrayList<Element> allElementsTextBook;
    private Map<String, Element> elementMap;
    private PopTagAdapter tagAdapter;
    private TreeBlueAdapter treeBlueAdapterTextBook;
    private OnPopupClickListener onPopupClickListener;

    public SelectNotePopupWindow(Activity mContext,OnPopupClickListener onPopupClickListener) {
        super.setContext(mContext);
        this.onPopupClickListener = onPopupClickListener;
        View view = initBasePopWindow(R.layout.pop_select_note, -1, -1, 8);
        //找到控件
        ButterKnife.bind(this, view);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));//半透明
        teacherPopBeans = new ArrayList<>();
        firstTitleBeansTextBook = new ArrayList<>();
        allElementsTextBook = new ArrayList<>();
        elementMap=new HashMap<>();
        treeBlueAdapterTextBook = new TreeBlueAdapter(getContext(), LayoutInflater.from(getContext()));
        lvTeachingMaterial.setAdapter(treeBlueAdapterTextBook);
        // Limits the tag row to one selected textbook at a time.
        flowBook.setMaxSelectCount(1);
        getReferenceList();
    }



    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (onPopupClickListener != null) {
                    onPopupClickListener.cancel();
                }
                canclePopUpWindow();
                break;
            case R.id.tv_sure:
                if (element==null){
                    ToastUtil.showText(R.string.please_choose_chapter);
                    break;
                }
                if (onPopupClickListener != null) {
                    onPopupClickListener.onSure(element);
                }
                canclePopUpWindow();
                break;

        }
    }

    /**
     * 获取教材列表
     */
    private void getReferenceList() {
        // Answers arrive in a callback, so the tag row and tree stay empty until the request
        // succeeds; a failed meta flag leaves them untouched.
        ClassTestService.getTextBookInfo(SharePreferenceUtil.getRole(), SharePreferenceUtil.getSchoolId(), "", SharePreferenceUtil.getSubjectId(), new ClassTestService.ClassTestCallBack<ClassTestGetTextBookInfoBean>() {
            @Override
            public void onSuccess(ClassTestGetTextBookInfoBean result) {
                if (result.getMeta().isSuccess()) {
                    teacherPopBeans.clear();
                    // Index of the book matching textBookId, or -1 when none does. E.g. three
                    // books with no match: the first is checked, textBookId takes its id and pos
                    // becomes 0.
                    int pos = -1;
                    for (int i = 0; i < result.getData().size(); i++) {
                        //默认教材列表选中上次选中的教材，如果没有就选中第一个
                        if (String.valueOf(result.getData().get(i).getId()).equals(textBookId)) {
                            teacherPopBeans.add(new TeacherPopBean(result.getData().get(i).getTextbookName(), "" + result.getData().get(i).getId(), true));
                            pos = i;
                        } else
                            teacherPopBeans.add(new TeacherPopBean(result.getData().get(i).getTextbookName(), "" + result.getData().get(i).getId()));
                    }
                    if (teacherPopBeans.size() != 0) {
                        if (pos < 0) {
                            teacherPopBeans.get(0).setChecked(true);
                            textBookId = teacherPopBeans.get(0).getId();
                            pos = 0;
                        }
                        // A new adapter is built on each successful load, with pos marking the
                        // selected tag.
                        tagAdapter = new PopTagAdapter(getContext(), teacherPopBeans);
                        tagAdapter.setSelectedList(pos);
                        flowBook.setAdapter(tagAdapter);
                        //根据教材ID获取教材树
                        getTextBookTreeData(textBookId);
                        // A tag tap switches textBookId, moves the selection to that tag and
                        // requests that book's tree; returning true reports the tap as handled.
                        flowBook.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                textBookId = teacherPopBeans.get(position).getId();
                                tagAdapter.setSelectedList(position);
                                getTextBookTreeData(textBookId);
                                return true;
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.showText("系统异常");
            }

            @Override
            public void onCancelled(String cancell) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 获取教材树
     *
     * @param textBookId
     */
    private void getTextBookTreeData(final String textBookId) {
        ClassTestService.selectTextBookNode(textBookId, new ClassTestService.ClassTestCallBack<ClassTestSelectTextBookNodeBean>() {
            @Override
            public void onSuccess(ClassTestSelectTextBookNodeBean result) {
                if (result.getMeta().isSuccess()) {
                    // Cleared first so reloading for another book does not keep the previous
                    // book's nodes.
                    firstTitleBeansTextBook.clear();
                    allElementsTextBook.clear();
                    elementMap.clear();
                    if (result.getData() != null && result.getData().size() > 0) {
                        for (int i = 0; i < result.getData().size(); i++) {
                            ClassTestSelectTextBookNodeBean.DataBean dataBean = result.getData().get(i);
                            Element element = new Element(dataBean.getName(), dataBean.getLevel(), dataBean.getId(), dataBean.getPId(), dataBean.isHasChildren(), false, dataBean.getRecordId());
                            element.settId(dataBean.gettId());
                            // Stamps each node with the book it came from, so the chapter passed
                            // to onSure carries its textbook id.
                            element.setBookId(textBookId);
                            // Only level-0 nodes go into the top-level list; every node also goes
                            // into the full list and the id map.
                            if (dataBean.getLevel() == 0) {
                                firstTitleBeansTextBook.add(element);
                            }
                            allElementsTextBook.add(element);
                            elementMap.put(element.getId(), element);
                        }
                        //记录点击的章节
                        treeBlueAdapterTextBook.setOnTreeViewListener(new TreeBlueAdapter.OnTreeViewListener() {
                            @Override
                            public void onTreeItemClick(int position) {

                            }

                            @Override
                            public void onTreeContentClick(Element element, int position) {
                               SelectNotePopupWindow.this.element=element;
                            }
                        });
                        treeBlueAdapterTextBook.setData(firstTitleBeansTextBook, elementMap, allElementsTextBook, 1);
                    } else {
                        // The lists were already cleared above, so an empty reply leaves no nodes
                        // in them.
                        ToastUtil.showText("未检索到教材");
                    }
                } else {
                    ToastUtil.showText("系统异常");
                }
            }

            @Override
            public void onError(String error) {
                ToastUtil.showText("系统异常");
            }

            @Override
            public void onCancelled(String cancell) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * The constructor only builds the window; callers show it through this method.
     */
    public void showPopWindow(){
        showAtLocationPopupWindow();
    }

    /**
     * Receives the chosen chapter on confirm, or notice that the popup was cancelled.
     */
    public interface OnPopupClickListener {
        void onSure(Element element);
        void cancel();
    }


}
