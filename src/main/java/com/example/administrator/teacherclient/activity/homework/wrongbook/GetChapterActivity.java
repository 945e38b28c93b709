/*
 * Lets a teacher pick one chapter node from a textbook's or a supplementary book's knowledge tree
 * and returns it to the calling screen as a result. On start it reads subjectId from the intent
 * and fetches the textbook list. It then selects the first textbook and loads that book's tree
 * into a TreeBlueAdapter on the list view; the horizontal textbook strip and the
 * supplementary-book popup each swap in another book's tree. Clicking a node's content records
 * chapterName, chapterId and tId, and submit returns these together with textBookId. The fields
 * textBookId and searchWhat tell the search button which book to query and which service to call,
 * so a book load must set them before a search is meaningful.
 */
package com.example.administrator.teacherclient.activity.homework.wrongbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetSupplementaryInfoBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetTextBookInfoBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestSelectTextBookNodeBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestTreeBean;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.Element;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.treeview.TreeBlueAdapter;
import com.example.administrator.teacherclient.ui.view.homework.classtest.ShowBookPopupWindow;
import com.example.administrator.teacherclient.ui.view.homework.classtest.TeacherPopBean;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen state is shared between server callbacks and click handlers. Each successful tree
 * response replaces fristTitleBeans and allElements with fresh lists before it hands them to the
 * adapter.
 */
public class GetChapterActivity extends BaseActivity {

    @BindView(R.id.back_TextView)
    TextView backTextView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.search_ImageView)
    ImageView searchImageView;
    @BindView(R.id.textBook_TextView)
    TextView textBookTextView;
    @BindView(R.id.adjunct_TextView)
    TextView adjunctTextView;
    @BindView(R.id.submit_TextView)
    TextView submitTextView;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Created once in onCreate. After that it only receives new data and a new node listener on
     * each tree load.
     */
    private TreeBlueAdapter treeBlueAdapter;
    //自定义树的节点的集合
    private ArrayList<Element> allElements;
    //第一层
    private ArrayList<Element> fristTitleBeans;
    /**
     * Maps node id to Element. Only the full textbook and supplementary tree loads clear and
     * refill it; the keyword searches leave it untouched, and only the textbook tree passes it to
     * the adapter.
     */
    private Map<String, Element> elementMap;
    //教材id
    private String textBookId;
    //搜索类型  0 未选中 1 教材 2 附教
    private int searchWhat = 1;
    /**
     * 教材列表
     */
    private List<ClassTestGetTextBookInfoBean.DataBean> dataBeanList;
    /**
     * Adapter for the horizontal textbook strip, built only after a non-empty textbook list
     * arrives.
     */
    private PopScoreAdapter popScoreAdapter;

    /**
     * Subject from the launching intent, 0 if the extra is missing. It is sent as text to the
     * textbook list request and to the supplementary-book popup.
     */
    private int subjectId;
    /**
     * Last keyword-search response; only the search callbacks write and read it.
     */
    private ClassTestTreeBean classTestTreeBean;
    /**
     * 知识点名称
     */
    private String chapterName;
    /**
     * 知识点id
     */
    private String chapterId;
    /**
     * 知识点树id
     */
    private String tId;
    /**
     * 附教id
     */
    private String refenBookId;
    @BindView(R.id.rv_textBook)
    RecyclerView rvTextBook;
    @BindView(R.id.noData_TextView)
    TextView noDataTextView;
    /**
     * Rebuilt on every tap of the supplementary label, with the previously chosen refenBookId
     * passed back in.
     */
    private ShowBookPopupWindow showBookPopupWindow;

    /**
     * Views are bound before the adapter is attached so that listView exists. initData then starts
     * the network load, and its callbacks fill the adapter later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_chapter);
        ButterKnife.bind(this);
        // The inflater is handed to TreeBlueAdapter for building its rows.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        allElements = new ArrayList<>();
        elementMap = new HashMap<>();
        fristTitleBeans = new ArrayList<>();
        treeBlueAdapter = new TreeBlueAdapter(GetChapterActivity.this, inflater);
        listView.setAdapter(treeBlueAdapter);
        initData();

    }

    /**
     * A missing subjectId falls back to 0, and that 0 is still sent with the textbook list
     * request.
     */
    private void initData() {
        Intent intent = getIntent();
        subjectId = intent.getIntExtra("subjectId", 0);
        getTextBookList();

    }

    /**
     * One ButterKnife handler serves five views. The textbook label case does nothing here,
     * because textbooks are switched through the strip's item clicks.
     */
    @OnClick({R.id.back_TextView, R.id.search_ImageView, R.id.textBook_TextView, R.id.adjunct_TextView, R.id.submit_TextView})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back_TextView:
                finish();
                break;
            case R.id.search_ImageView:
                // Zero means no book kind chosen. This class never sets searchWhat to 0: it starts
                // at 1, and book loads set it to 1 or 2.
                if (searchWhat == 0) {
                    return;
                }
                if (searchWhat == 1) { // 教材
                    // A blank keyword reloads the full tree of the current textbook instead of
                    // searching. For example, "  " trims to "" and restores the whole tree.
                    if ("".equals(editText.getText().toString().trim())) {
                        getTextBookTreeData(textBookId);
                    } else {
                        searchData();
                    }
                } else if (searchWhat == 2) { // 附教
                    // Keyword search inside the selected supplementary book. textBookId holds that
                    // book's id here because the popup callback overwrote it. The flat result is
                    // rebuilt the same way as in searchData.
                    ClassTestService.getLikeSupplementaryInfo(editText.getText().toString().trim(), String.valueOf(textBookId), new ClassTestService.ClassTestCallBack<ClassTestTreeBean>() {
                        @Override
                        public void onSuccess(ClassTestTreeBean result) {
                            classTestTreeBean = result;
                            if (classTestTreeBean.getMeta().isSuccess()) {
                                fristTitleBeans = new ArrayList<>();
                                allElements = new ArrayList<>();
                                if (classTestTreeBean.getData() != null && classTestTreeBean.getData().size() > 0) {
                                    for (int i = 0; i < classTestTreeBean.getData().size(); i++) {
                                        ClassTestTreeBean.DataBean data = classTestTreeBean.getData().get(i);
                                        Element element = new Element(data.getName(), data.getLevel(), data.getId(), data.getPId(), data.isHasChildren(), false, data.getRecordId());
                                        element.settId(data.gettId());
                                        element.setBookId(textBookId);
                                        // Only level-0 nodes become roots. Deeper nodes are passed
                                        // to the adapter alongside them in allElements.
                                        if (data.getLevel() == 0) {
                                            fristTitleBeans.add(element);
                                        }
                                        allElements.add(element);
                                    }
                                    // As in searchData, the result goes through the three-argument
                                    // setData without elementMap, and the node listener is
                                    // attached after the data.
                                    treeBlueAdapter.setData(fristTitleBeans, allElements, 1);
                                    treeBlueAdapter.setOnTreeViewListener(new TreeBlueAdapter.OnTreeViewListener() {
                                        // onTreeItemClick does nothing, so only onTreeContentClick
                                        // selects a chapter.
                                        @Override
                                        public void onTreeItemClick(int position) {

                                        }

                                        @Override
                                        public void onTreeContentClick(Element element, int level) {
                                            chapterName = element.getContentText();
                                            chapterId = element.getId();
                                            tId = element.gettId();
                                        }
                                    });
                                } else {
                                    ToastUtil.showText("未检索到教材");
                                }
                            } else {
                                ToastUtil.showText("系统异常");
                            }
                        }

                        // Errors and cancellations are ignored, which leaves the previous tree and
                        // selection on screen.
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
            case R.id.textBook_TextView:
                break;
            case R.id.adjunct_TextView:
                // The popup receives the subject, the previously chosen supplementary id and the
                // current book id as strings. Its callback fires once a supplementary book is
                // chosen.
                showBookPopupWindow = new ShowBookPopupWindow(this, 2, String.valueOf(subjectId), refenBookId, String.valueOf(textBookId), new ShowBookPopupWindow.SelectRefenenceBookCallBack() {
                    @Override
                    public void selectRefenenceBook(String refenenceBookId, TeacherPopBean refenenceBook) {
                        // From here on, textBookId names the supplementary book, so submit returns
                        // that id and later searches query it. chapterId is cleared so that a
                        // chapter from the old tree cannot be submitted; chapterName and tId keep
                        // their old values, but submit checks chapterId.
                        textBookId = refenenceBook.getId();
                        refenBookId = refenenceBookId;
                        chapterId = null;
                        getRefenenceBookTreeData(refenenceBook.getId());
                        // searchWhat switches to 2 as soon as the request starts, before any
                        // response arrives. A search tapped in the meantime therefore already
                        // targets the supplementary book.
                        searchWhat = 2;
                        adjunctTextView.setTextColor(getResources().getColor(R.color.t_blue));
                        textBookTextView.setTextColor(getResources().getColor(R.color.t_gray));
                    }
                });
                showBookPopupWindow.showPopWindow();
                break;
            case R.id.submit_TextView:
                // Submit needs a node to have been clicked in the current book's tree. chapterId
                // stays null until then, and is reset when the book changes.
                if (chapterId == null) {
                    ToastUtil.showText("请先选择章节");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("chapterName", chapterName);
                    intent.putExtra("chapterId", chapterId);
                    intent.putExtra("tId", tId);
                    intent.putExtra("textBookId", textBookId);
                    // The caller receives result code 0, the value of RESULT_CANCELED. It has to
                    // recognise a pick by the extras, not by RESULT_OK.
                    setResult(0, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * 搜索
     */
    private void searchData() {
        // Asks the server for textbook nodes that match the trimmed keyword in textBookId's book
        // and shows the matches as a new tree. A search does not clear chapterId, so a chapter
        // picked earlier stays submittable even if it is not among the matches.
        ClassTestService.selectLikeTextBookNode(editText.getText().toString().trim(), String.valueOf(textBookId), new ClassTestService.ClassTestCallBack<ClassTestTreeBean>() {
            @Override
            public void onSuccess(ClassTestTreeBean result) {
                classTestTreeBean = result;
                if (classTestTreeBean.getMeta().isSuccess()) {
                    fristTitleBeans = new ArrayList<>();
                    allElements = new ArrayList<>();
                    // If the reply succeeds with an empty match list, a toast is shown and the old
                    // tree stays visible. The fields were replaced with empty lists, but those
                    // lists are never handed to the adapter.
                    if (classTestTreeBean.getData() != null && classTestTreeBean.getData().size() > 0) {
                        for (int i = 0; i < classTestTreeBean.getData().size(); i++) {
                            ClassTestTreeBean.DataBean data = classTestTreeBean.getData().get(i);
                            Element element = new Element(data.getName(), data.getLevel(), data.getId(), data.getPId(), data.isHasChildren(), false, data.getRecordId());
                            element.settId(data.gettId());
                            element.setBookId(textBookId);
                            if (data.getLevel() == 0) {
                                fristTitleBeans.add(element);
                            }
                            allElements.add(element);
                        }
                        treeBlueAdapter.setData(fristTitleBeans, allElements, 1);
                        treeBlueAdapter.setOnTreeViewListener(new TreeBlueAdapter.OnTreeViewListener() {
                            @Override
                            public void onTreeItemClick(int position) {

                            }

                            @Override
                            public void onTreeContentClick(Element element, int level) {
                                chapterName = element.getContentText();
                                chapterId = element.getId();
                                tId = element.gettId();
                            }
                        });
                    } else {
                        ToastUtil.showText("未检索到教材");
                    }
                } else {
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

    /**
     * 获取知识树
     *
     * @param textBookId
     */
    private void getTextBookTreeData(String textBookId) {
        // Loads the full node tree of one textbook. The parameter shadows the field of the same
        // name, and both callers set the field themselves before calling. Each node is stamped
        // with the book id and its tId so that submit can return them.
        ClassTestService.selectTextBookNode(textBookId, new ClassTestService.ClassTestCallBack<ClassTestSelectTextBookNodeBean>() {
            @Override
            public void onSuccess(ClassTestSelectTextBookNodeBean result) {
                if (result.getMeta().isSuccess()) {
                    fristTitleBeans = new ArrayList<>();
                    allElements = new ArrayList<>();
                    // Cleared before refilling so that nodes from the previous book cannot be
                    // looked up.
                    elementMap.clear();
                    if (result.getData() != null && result.getData().size() > 0) {
                        for (int i = 0; i < result.getData().size(); i++) {
                            ClassTestSelectTextBookNodeBean.DataBean data = result.getData().get(i);
                            Element element = new Element(data.getName(), data.getLevel(), data.getId(), data.getPId(), data.isHasChildren(), false, data.getRecordId());
                            element.settId(data.gettId());
                            element.setBookId(textBookId);
                            if (data.getLevel() == 0) {
                                fristTitleBeans.add(element);
                            }
                            allElements.add(element);
                            // If the server sends duplicate ids, the map keeps only the last
                            // Element, while allElements keeps both.
                            elementMap.put(element.getId(), element);
                        }
                        // Here the listener is attached before setData; the other tree loaders
                        // attach it after.
                        treeBlueAdapter.setOnTreeViewListener(new TreeBlueAdapter.OnTreeViewListener() {
                            @Override
                            public void onTreeItemClick(int position) {

                            }

                            @Override
                            public void onTreeContentClick(Element element, int level) {
                                chapterName = element.getContentText();
                                chapterId = element.getId();
                                tId = element.gettId();
                            }
                        });
                        // The only loader that passes elementMap to the adapter.
                        treeBlueAdapter.setData(fristTitleBeans, elementMap, allElements, 1);
                        // Inside this branch the data is already known to be non-empty, so this
                        // check always hides the no-data label. An empty reply goes to the toast
                        // below and leaves the label unchanged.
                        if (result.getData() != null && result.getData().size() > 0) {
                            noDataTextView.setVisibility(View.GONE);
                        } else {
                            noDataTextView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtil.showText("未检索到教材");
                    }
                } else {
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

    /**
     * 获取附教配置
     *
     * @param textBookId
     */
    private void getRefenenceBookTreeData(String textBookId) {
        // Loads a supplementary book's tree with the same rebuild as getTextBookTreeData. It fills
        // elementMap but still uses the three-argument setData without it.
        ClassTestService.getSupplementaryInfo(String.valueOf(textBookId), new ClassTestService.ClassTestCallBack<ClassTestGetSupplementaryInfoBean>() {
            @Override
            public void onSuccess(ClassTestGetSupplementaryInfoBean result) {
                if (result.getMeta().isSuccess()) {
                    fristTitleBeans = new ArrayList<>();
                    allElements = new ArrayList<>();
                    elementMap.clear();
                    if (result.getData() != null && result.getData().size() > 0) {
                        for (int i = 0; i < result.getData().size(); i++) {
                            ClassTestGetSupplementaryInfoBean.DataBean data = result.getData().get(i);
                            Element element = new Element(data.getName(), data.getLevel(), data.getId(), data.getPId(), data.isHasChildren(), false, data.getRecordId());
                            // settId is not called here, so the tId returned on submit is whatever
                            // the Element holds without it.
                            element.setBookId(textBookId);
                            if (data.getLevel() == 0) {
                                fristTitleBeans.add(element);
                            }
                            allElements.add(element);
                            elementMap.put(element.getId(), element);
                        }
                        // The node listener is attached after the data, as in the search paths.
                        treeBlueAdapter.setData(fristTitleBeans, allElements, 1);
                        treeBlueAdapter.setOnTreeViewListener(new TreeBlueAdapter.OnTreeViewListener() {
                            @Override
                            public void onTreeItemClick(int position) {

                            }

                            @Override
                            public void onTreeContentClick(Element element, int level) {
                                chapterName = element.getContentText();
                                chapterId = element.getId();
                                tId = element.gettId();
                            }
                        });
                        // On this path result and its data are non-null and non-empty, so the
                        // no-data label is always hidden.
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            noDataTextView.setVisibility(View.GONE);
                        } else {
                            noDataTextView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtil.showText("未检索到教材");
                    }
                } else {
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

    /**
     * 获取教材列表
     */
    private void getTextBookList() {
        // The loading dialog opens before the request, and every callback cancels it. onSuccess
        // and onFinished may both run the cancel.
        dialog.showDialog();
        // Role and school id are read from shared preferences, and the subject is sent as text.
        ClassTestService.getTextBookInfo(SharePreferenceUtil.getRole(), SharePreferenceUtil.getSchoolId(MyApplication.getContext()), "", String.valueOf(subjectId),
                new ClassTestService.ClassTestCallBack<ClassTestGetTextBookInfoBean>() {
                    @Override
                    public void onSuccess(ClassTestGetTextBookInfoBean result) {
                        if (result.getMeta().isSuccess()) {
                            if (result.getData() != null && result.getData().size() > 0) {
                                dataBeanList = new ArrayList<>();
                                dataBeanList.addAll(result.getData());
                                // The first textbook becomes the default. Its id is stored before
                                // its tree is requested, so a search tapped during the load
                                // already queries it.
                                textBookId = dataBeanList.get(0).getId();
                                getTextBookTreeData(dataBeanList.get(0).getId());
                                searchWhat = 1;
                                // Only the supplementary label is greyed here. The textbook label
                                // keeps its layout colour until a strip item is tapped.
                                adjunctTextView.setTextColor(getResources().getColor(R.color.t_gray));
                                rvTextBook.setLayoutManager(new LinearLayoutManager(GetChapterActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                // A strip click repeats the default selection for the tapped book
                                // and clears chapterId. A chapter from the previous book must then
                                // be picked again.
                                popScoreAdapter = new PopScoreAdapter(BaseActivity.getActivity(), new OnItemClickLitener() {
                                    @Override
                                    public void onItemClick(View view, int position, ClassTestGetTextBookInfoBean.DataBean bean) {
                                        textBookId = bean.getId();
                                        chapterId = null;
                                        getTextBookTreeData(bean.getId());
                                        searchWhat = 1;
                                        adjunctTextView.setTextColor(getResources().getColor(R.color.t_gray));
                                        textBookTextView.setTextColor(getResources().getColor(R.color.t_blue));
                                    }
                                }, dataBeanList);
                                rvTextBook.setAdapter(popScoreAdapter);
                                //默认选择第一个
                                popScoreAdapter.setSelectPos(0);
                            }
                        }
                        // If meta fails or the list is empty, textBookId stays null, the strip
                        // stays empty and nothing is set on the tree adapter. Only the dialog is
                        // closed.
                        dialog.cancelDialog();
                    }

                    @Override
                    public void onError(String error) {
                        dialog.cancelDialog();
                    }

                    @Override
                    public void onCancelled(String cancell) {
                        dialog.cancelDialog();
                    }

                    @Override
                    public void onFinished() {
                        dialog.cancelDialog();
                    }
                });
    }


    /**
     * Draws one item per textbook and highlights the one at selectPos. It keeps the activity's
     * list by reference, so any change to that list needs a notify on this adapter.
     */
    public class PopScoreAdapter extends RecyclerView.Adapter<PopScoreAdapter.ViewHolder> {

        /**
         * The constructor argument replaces this initial empty list.
         */
        private List<ClassTestGetTextBookInfoBean.DataBean> dataBeanList = new ArrayList<>();
        private LayoutInflater mInflater;
        private int selectPos = 0;
        private Context mContext;
        private OnItemClickLitener mOnItemClickLitener;

        public PopScoreAdapter(Context context, OnItemClickLitener mOnItemClickLitener, List<ClassTestGetTextBookInfoBean.DataBean> dataBeanList) {
            mInflater = LayoutInflater.from(context);
            mContext = context;
            this.mOnItemClickLitener = mOnItemClickLitener;
            this.dataBeanList = dataBeanList;
        }

        public void setSelectPos(int selectPos) {
            this.selectPos = selectPos;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            return dataBeanList == null ? 0 : dataBeanList.size();
        }

        @Override
        public PopScoreAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = mInflater.inflate(R.layout.item_pop_wrong_layout, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.subjectTv = (TextView) view.findViewById(R.id.sub_name_tv);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final PopScoreAdapter.ViewHolder holder, final int position) {
            // The click handler below captures position at bind time. Because a click notifies the
            // whole adapter, every row is rebound and the captured positions stay current.
            holder.subjectTv.setText(dataBeanList.get(position).getTextbookName());
            // Highlighting sits inside this null check. Without a click listener, every row keeps
            // its layout's default look.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener runs before selectPos changes. notifyDataSetChanged then
                        // rebinds all rows, so only the tapped textbook shows the blue filled
                        // background and white text.
                        mOnItemClickLitener.onItemClick(v, position, dataBeanList.get(position));
                        selectPos = position;
                        PopScoreAdapter.this.notifyDataSetChanged();
                    }
                });
                if (selectPos == position) {
                    holder.subjectTv.setBackground(mContext.getResources().getDrawable(R.drawable.blue_round_bg));
                    holder.subjectTv.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    holder.subjectTv.setBackground(mContext.getResources().getDrawable(R.drawable.black_border_bg));
                    holder.subjectTv.setTextColor(mContext.getResources().getColor(R.color.t_blue));
                }
            }

        }

        /**
         * subjectTv is filled in by onCreateViewHolder rather than in this constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView subjectTv;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Reports a tapped textbook with its position and DataBean. The activity uses it to switch to
     * that book's tree.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position, ClassTestGetTextBookInfoBean.DataBean bean);
    }

}
