/*
 * Shows a bottom pop-up where a teacher picks a textbook, or a textbook plus a second item, for
 * one subject, and hands the choice to a caller-supplied callback. The status given to a
 * constructor picks the mode: 1 loads textbooks into the first tag row, 2 loads supplementary
 * books and then their volumes, and 3 loads textbooks and then their first-level nodes into the
 * second row. initView starts the first request. Tapping a tag in the first row either records it
 * or reloads the second row, and tags in the second row update the second selection. The confirm
 * button passes textbook and refenenceBook to the callback that matches the status, then closes
 * the window.
 */
package com.example.administrator.teacherclient.ui.view.homework.classtest;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetSupplementaryBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetSupplementaryVolumeBean;
import com.example.administrator.teacherclient.data.model.Homework.ClassTestGetTextBookInfoBean;
import com.example.administrator.teacherclient.data.model.Homework.FirstNodeInfoBean;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance owns one inflated pop view and one pop-up window, and fetches its data once, in
 * initView, when it is constructed.
 */
public class ShowBookPopupWindow {
    /**
     * Built in initView with the inflated R.layout.pop view; showPopWindow and cancelPopWindow
     * only show or dismiss it.
     */
    PopBottomView popupWindow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.flow_1)
    TagFlowLayout flow1;
    @BindView(R.id.ll_jiaocai)
    LinearLayout llJiaocai;
    @BindView(R.id.ll_jiaofu)
    LinearLayout llJiaofu;
    @BindView(R.id.flow_2)
    TagFlowLayout flow2;
    @BindView(R.id.tv_second_choice)
    TextView tvSecondChoice;
    /**
     * tagAdapter1 and tagAdapter2 drive flow1 (textbooks or supplementary books), and tagAdapter3
     * drives flow2 (volumes or nodes). Each is rebuilt on every successful load.
     */
    private PopTagAdapter tagAdapter1;
    private PopTagAdapter tagAdapter2;
    private PopTagAdapter tagAdapter3;
    private PopTagAdapter tagAdapter4;
    /**
     * Items shown in flow1. The tag click listeners index into this list by position, so it must
     * stay in step with the adapter that is currently set on flow1.
     */
    private List<TeacherPopBean> teacherPopBeans;
    /**
     * Items shown in flow2. Each volume or node load replaces it.
     */
    private List<TeacherPopBean> teacherPopBeans2;
    /**
     * Role and school id are read from shared preferences in initView and sent with the book
     * requests.
     */
    private String role = "";
    private String schoolId = "";
    private String schoolTypeCode = "";
    int colnum;
    private String subjectId;
    /**
     * Id to preselect in the first row; values of null, "" or "null" mean that nothing is
     * preselected.
     */
    private String textBookId = "";
    /**
     * Id to preselect in the second row. The loaders match against this value from the
     * constructor, even after the user has picked a different first-row item.
     */
    private String refenenceBookId = "";
    /**
     * Current first-row choice. It starts as an empty bean, so pressing confirm before a load
     * finishes hands an empty bean to the callback.
     */
    TeacherPopBean textbook = new TeacherPopBean();
    /**
     * Current second-row choice. It also starts empty, and is cleared when a reload returns no
     * items.
     */
    TeacherPopBean refenenceBook = new TeacherPopBean();
    /**
     * status==1 选择教材
     * status==2 选择教辅
     * status==3 选择教材和册次
     */
    private int status;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    Activity context;
    LoadingDialog loadingDialog;

    /**
     * Pairs with status 3: onViewClicked calls selectTextBookAndGradeCallBack only for that
     * status, so the status has to match the callback type given here.
     */
    public ShowBookPopupWindow(Activity context, int status, String subjectId, String textBookId, String refenenceBookId, SelectTextBookAndGradeCallBack selectTextBookAndGradeCallBack) {
        this.context = context;
        this.status = status;
        this.subjectId = subjectId;
        this.textBookId = textBookId;
        this.refenenceBookId = refenenceBookId;
        this.selectTextBookAndGradeCallBack = selectTextBookAndGradeCallBack;
        initView();
    }

    /**
     * @param textBookId      教材ID
     * @param refenenceBookId 教辅id
     */
    public ShowBookPopupWindow(Activity context, int status, String subjectId, String textBookId, String refenenceBookId, SelectRefenenceBookCallBack selectRefenenceBookCallBack) {
        // Pairs with status 2, where the chosen book's id and the chosen volume are returned
        // through selectRefenenceBookCallBack.
        this.context = context;
        this.status = status;
        this.subjectId = subjectId;
        this.textBookId = textBookId;
        this.refenenceBookId = refenenceBookId;
        this.selectRefenenceBookCallBack = selectRefenenceBookCallBack;
        initView();
    }

    /**
     * Pairs with status 1. No second-row id is taken, because this mode never fills flow2.
     */
    public ShowBookPopupWindow(Activity context, int status, String subjectId, String textBookId, SelectTextBookCallBack selectTextBookCallBack) {
        this.context = context;
        this.status = status;
        this.subjectId = subjectId;
        this.textBookId = textBookId;
        this.selectTextBookCallBack = selectTextBookCallBack;
        initView();
    }

    /**
     * Builds the window and binds the views, then starts the load for the current status. Results
     * come back through callbacks, so the rows fill in after the constructor has returned.
     */
    private void initView() {
        loadingDialog = new LoadingDialog(context, "正在加载...", false);
        View popView = context.getLayoutInflater().inflate(R.layout.pop, null);
        // Fixed width of 700dp converted to pixels, with height following the content.
        popupWindow = new PopBottomView(popView, UiUtil.dip2Px(context, 700), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Binding has to happen before flow1, flow2 and the other bound views are touched below,
        // or they would still be null.
        ButterKnife.bind(this, popView);
        teacherPopBeans = new ArrayList<TeacherPopBean>();
        teacherPopBeans2 = new ArrayList<TeacherPopBean>();
        role = SharePreferenceUtil.getRole();
        schoolId = SharePreferenceUtil.getSchoolId(context);
        // Limits each row to one selected tag. The click listeners also reset the selected list to
        // the tapped position, so only that tag is highlighted.
        flow1.setMaxSelectCount(1);
        flow2.setMaxSelectCount(1);
        // Textbook only: the second row is hidden and only flow1 is filled.
        if (status == 1) {//选择教材
            llJiaofu.setVisibility(View.GONE);
            tvTitle.setText(R.string.long_textbook);
            loadingDialog.show();
            if (role.equals("109")) {
                schoolTypeCode = "35";
            } else {
                schoolTypeCode = "0";
            }
            // The third argument is passed as an empty string. The loading dialog shown just above
            // is closed by whichever callback runs.
            ClassTestService.getTextBookInfo(role, schoolId, "", subjectId, new ClassTestService.ClassTestCallBack<ClassTestGetTextBookInfoBean>() {
                @Override
                public void onSuccess(ClassTestGetTextBookInfoBean result) {
                    int pos = 0;
                    // When meta reports failure, nothing is shown, and the dialog is left to
                    // onError, onCancelled or onFinished to close.
                    if (result.getMeta().isSuccess()) {
                        teacherPopBeans = new ArrayList<TeacherPopBean>();
                        for (int i = 0; i < result.getData().size(); i++) {
                            // Ids are compared as strings. If more than one item matched, pos
                            // would end on the last match; if none match, pos stays 0.
                            if (String.valueOf(result.getData().get(i).getId()).equals(textBookId)) {
                                teacherPopBeans.add(new TeacherPopBean(result.getData().get(i).getTextbookName(), result.getData().get(i).getId() + "", true));
                                pos = i;
                            } else {
                                teacherPopBeans.add(new TeacherPopBean(result.getData().get(i).getTextbookName(), result.getData().get(i).getId() + ""));

                            }
                        }
                        // An empty list swaps the tag row for the no-data text.
                        if (teacherPopBeans.size() > 0) {
                            llJiaocai.setVisibility(View.VISIBLE);
                            tvNoData.setVisibility(View.GONE);
                        } else {
                            llJiaocai.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                        tagAdapter1 = new PopTagAdapter(context, teacherPopBeans);
                        // Highlights the preselected index. With no match this is index 0, so the
                        // first tag appears selected by default.
                        tagAdapter1.setSelectedList(new int[]{pos});
                        flow1.setAdapter(tagAdapter1);
                        flow1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // Records the tapped item as the textbook choice. Nothing more is
                                // loaded in this mode.
                                textbook = teacherPopBeans.get(position);
                                tagAdapter1.setSelectedList(new int[]{position});
                                return true;
                            }
                        });
                        // Sets the initial choice so that confirm works without a tap. Example:
                        // ids 5, 8 and 12 with textBookId "8" give pos 1 and choose book 8;
                        // textBookId "99" leaves pos 0 and chooses book 5; an empty list leaves
                        // textbook unchanged.
                        if (textBookId != null && !textBookId.equals("") && !textBookId.equals("null")) {
                            if (teacherPopBeans.size() > pos) {
                                textbook = teacherPopBeans.get(pos);
                            }
                        } else if (teacherPopBeans != null && teacherPopBeans.size() > 0) {
                            textbook = teacherPopBeans.get(0);
                        }
                        loadingDialog.cancelDialog();
                    }
                }

                @Override
                public void onError(String error) {
                    // Errors only close the dialog. The rows stay as they were and no message is
                    // shown.
                    loadingDialog.cancelDialog();

                }

                @Override
                public void onCancelled(String cancell) {
                    loadingDialog.cancelDialog();

                }

                @Override
                public void onFinished() {
                    loadingDialog.cancelDialog();

                }
            });
        } else if (status == 2) {//选择教辅
            // Supplementary book plus volume: both rows are shown, and each book choice triggers a
            // volume load into flow2.
            llJiaofu.setVisibility(View.VISIBLE);
            tvTitle.setText(R.string.long_refenence_book);
            loadingDialog.show();
            // This request takes only the school id and the subject, without the role.
            ClassTestService.getSupplementary(schoolId, subjectId, new ClassTestService.ClassTestCallBack<ClassTestGetSupplementaryBean>() {
                @Override
                public void onSuccess(ClassTestGetSupplementaryBean result) {
                    int pos = 0;
                    // An empty list fails this test, so the empty-data message comes from the
                    // toast in the else branch.
                    if (result.getMeta().isSuccess() && result.getData().size() > 0) {
                        teacherPopBeans = new ArrayList<TeacherPopBean>();
                        for (int i = 0; i < result.getData().size(); i++) {
                            // Supplementary book ids are matched against textBookId, which holds
                            // the book preselected by the caller in this mode.
                            if (String.valueOf(result.getData().get(i).getId()).equals(textBookId)) {
                                teacherPopBeans.add(new TeacherPopBean(result.getData().get(i).getTextbookName(), result.getData().get(i).getId() + "", true));
                                pos = i;
                            } else {
                                teacherPopBeans.add(new TeacherPopBean(result.getData().get(i).getTextbookName(), result.getData().get(i).getId() + ""));

                            }

                        }
                        if (teacherPopBeans.size() > 0) {
                            llJiaocai.setVisibility(View.VISIBLE);
                            llJiaofu.setVisibility(View.VISIBLE);
                            tvNoData.setVisibility(View.GONE);
                        } else {
                            llJiaocai.setVisibility(View.GONE);
                            llJiaofu.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                        }

                        tagAdapter2 = new PopTagAdapter(context, teacherPopBeans);
                        tagAdapter2.setSelectedList(new int[]{pos});
                        flow1.setAdapter(tagAdapter2);
                        flow1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // Switching books discards the earlier volume choice by assigning
                                // a fresh empty bean before the volumes are reloaded. The old
                                // volume bean is not mutated, and a book with no volumes leaves
                                // refenenceBook empty.
                                textbook = teacherPopBeans.get(position);
                                refenenceBook = new TeacherPopBean();
                                // Reloads flow2 for the tapped book, still trying to preselect the
                                // volume id given to the constructor.
                                getSupplementaryVolumeData(String.valueOf(teacherPopBeans.get(position).getId()), refenenceBookId);
                                tagAdapter2.setSelectedList(new int[]{position});
                                return true;
                            }
                        });
                        if (textBookId != null && !textBookId.equals("") && !textBookId.equals("null")) {
                            if (teacherPopBeans.size() > pos) {
                                textbook = teacherPopBeans.get(pos);
                            }
                            // Loads volumes for the initial book right away, so flow2 is filled
                            // without a tap.
                            getSupplementaryVolumeData(String.valueOf(textbook.getId()), refenenceBookId);
                        } else if (teacherPopBeans != null && teacherPopBeans.size() > 0) {
                            textbook = teacherPopBeans.get(0);
                            getSupplementaryVolumeData(String.valueOf(textbook.getId()), refenenceBookId);
                        }
                    } else {
                        // A non-empty list here means meta failed, and an empty list means there
                        // is no data, so each case gets its own toast.
                        if (result.getData().size() > 0) {
                            ToastUtil.showText("教辅获取失败");
                        } else {
                            ToastUtil.showText("教材数据缺失");
                        }
                    }
                    // Closed in every onSuccess outcome here, unlike modes 1 and 3.
                    loadingDialog.cancelDialog();

                }

                @Override
                public void onError(String error) {
                    loadingDialog.cancelDialog();

                }

                @Override
                public void onCancelled(String cancell) {
                    loadingDialog.cancelDialog();

                }

                @Override
                public void onFinished() {
                    loadingDialog.cancelDialog();

                }
            });
        } else if (status == 3) {//选择课本
            // Textbook plus node: like mode 1, but each textbook choice also loads its first-level
            // nodes into flow2.
            tvSecondChoice.setText("请选择：");
            llJiaofu.setVisibility(View.VISIBLE);
            tvTitle.setText(R.string.long_textbook);
            loadingDialog.show();
            if (role.equals("109")) {
                schoolTypeCode = "35";
            } else {
                schoolTypeCode = "0";
            }
            ClassTestService.getTextBookInfo(role, schoolId, "", subjectId, new ClassTestService.ClassTestCallBack<ClassTestGetTextBookInfoBean>() {
                @Override
                public void onSuccess(ClassTestGetTextBookInfoBean result) {
                    int pos = 0;
                    if (result.getMeta().isSuccess()) {
                        teacherPopBeans = new ArrayList<TeacherPopBean>();
                        for (int i = 0; i < result.getData().size(); i++) {
                            if (String.valueOf(result.getData().get(i).getId()).equals(textBookId)) {
                                teacherPopBeans.add(new TeacherPopBean(result.getData().get(i).getTextbookName(), result.getData().get(i).getId() + "", true));
                                pos = i;
                            } else {
                                teacherPopBeans.add(new TeacherPopBean(result.getData().get(i).getTextbookName(), result.getData().get(i).getId() + ""));

                            }
                        }
                        if (teacherPopBeans.size() > 0) {
                            llJiaocai.setVisibility(View.VISIBLE);
                            llJiaofu.setVisibility(View.VISIBLE);
                            tvNoData.setVisibility(View.GONE);
                        } else {
                            llJiaocai.setVisibility(View.GONE);
                            llJiaofu.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                        tagAdapter1 = new PopTagAdapter(context, teacherPopBeans);
                        tagAdapter1.setSelectedList(new int[]{pos});
                        flow1.setAdapter(tagAdapter1);
                        flow1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // Updates the choice and the highlight, then reloads flow2 for the
                                // new textbook. Any earlier refenenceBook stays until that load
                                // replaces or clears it.
                                textbook = teacherPopBeans.get(position);
                                tagAdapter1.setSelectedList(new int[]{position});
                                getFirstNodeInfo(textbook.getId());
                                return true;
                            }
                        });
                        if (textBookId != null && !textBookId.equals("") && !textBookId.equals("null")) {
                            if (teacherPopBeans.size() > pos) {
                                textbook = teacherPopBeans.get(pos);
                            }
                            // Loads the nodes for the initial textbook, so both rows are filled
                            // without a tap.
                            getFirstNodeInfo(textbook.getId());
                        } else if (teacherPopBeans != null && teacherPopBeans.size() > 0) {
                            textbook = teacherPopBeans.get(0);
                            getFirstNodeInfo(textbook.getId());
                        }

                        loadingDialog.cancelDialog();
                    }
                }

                @Override
                public void onError(String error) {
                    loadingDialog.cancelDialog();

                }

                @Override
                public void onCancelled(String cancell) {
                    loadingDialog.cancelDialog();

                }

                @Override
                public void onFinished() {
                    loadingDialog.cancelDialog();

                }
            });
        }

    }

    /**
     * 获取教辅册次
     */
    private void getSupplementaryVolumeData(String id, String refenenceBookId) {

        // Fills flow2 with the volumes of supplementary book id. The parameter refenenceBookId
        // shadows the field, and both call sites pass the field's value.
        ClassTestService.getSupplementaryVolume(id, subjectId, new ClassTestService.ClassTestCallBack<ClassTestGetSupplementaryVolumeBean>() {
            @Override
            public void onSuccess(ClassTestGetSupplementaryVolumeBean result) {
                // Defaults to 0, so the first volume is highlighted when nothing matches.
                int pos = 0;
                if (result.getMeta().isSuccess()) {
                    teacherPopBeans2 = new ArrayList<TeacherPopBean>();
                    for (int i = 0; i < result.getData().size(); i++) {
                        // Example: volumes 3 and 7 with refenenceBookId "7" give pos 1, which
                        // marks volume 7 checked and selected.
                        if (String.valueOf(result.getData().get(i).getSupplementaryVolumeId()).equals(refenenceBookId)) {
                            teacherPopBeans2.add(new TeacherPopBean(result.getData().get(i).getSupplementaryVolumeName(), result.getData().get(i).getSupplementaryVolumeId() + "", true));
                            pos = i;
                        } else {
                            teacherPopBeans2.add(new TeacherPopBean(result.getData().get(i).getSupplementaryVolumeName(), result.getData().get(i).getSupplementaryVolumeId() + ""));

                        }
                    }
                    tagAdapter3 = new PopTagAdapter(context, teacherPopBeans2);
                    tagAdapter3.setSelectedList(new int[]{pos});
                    flow2.setAdapter(tagAdapter3);
                    flow2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            refenenceBook = teacherPopBeans2.get(position);
                            tagAdapter3.setSelectedList(new int[]{position});
                            return true;
                        }
                    });
                    // Same rule as the first row: with a usable id, choose the item at pos (the
                    // first item when there is no match); otherwise choose the first item.
                    if (refenenceBookId != null && !refenenceBookId.equals("") && !refenenceBookId.equals("null")) {
                        if (teacherPopBeans2.size() > pos) {
                            refenenceBook = teacherPopBeans2.get(pos);
                        }
                    } else if (teacherPopBeans2 != null && teacherPopBeans2.size() > 0) {
                        refenenceBook = teacherPopBeans2.get(0);
                    }
                    // With no volumes, refenenceBook keeps its old value, so its fields are
                    // blanked in place. In the click path it is the fresh bean made just before
                    // the reload.
                    if (teacherPopBeans2.size() == 0) {//没有册次信息时清空已选册次
                        refenenceBook.setId("");
                        refenenceBook.setChecked(false);
                        refenenceBook.setName("");
                    }

                } else {
                    ToastUtil.showText("获取失败");
                }
                // This request does not show the dialog itself, so the call only makes sure it is
                // closed.
                loadingDialog.cancelDialog();

            }

            @Override
            public void onError(String error) {
                loadingDialog.cancelDialog();

            }

            @Override
            public void onCancelled(String cancell) {
                loadingDialog.cancelDialog();

            }

            @Override
            public void onFinished() {
                loadingDialog.cancelDialog();

            }
        });
    }
    private void getFirstNodeInfo(String id) {
        // Fills flow2 with the nodes of textbook id, using the same selection rules as the volume
        // loader but with node ids and names.
        ClassTestService.getFirstNodeInfo(id, new ClassTestService.ClassTestCallBack<FirstNodeInfoBean>() {
            @Override
            public void onSuccess(FirstNodeInfoBean result) {
                int pos = 0;
                if (result.getMeta().isSuccess()) {
                    teacherPopBeans2 = new ArrayList<TeacherPopBean>();
                    for (int i = 0; i < result.getData().size(); i++) {
                        // Matches against the field refenenceBookId, the node id given to the
                        // constructor, so a new textbook may end up with its first node selected
                        // instead.
                        if (String.valueOf(result.getData().get(i).getNodeId()).equals(refenenceBookId)) {
                            teacherPopBeans2.add(new TeacherPopBean(result.getData().get(i).getNodeName(), result.getData().get(i).getNodeId() + "", true));
                            pos = i;
                        } else {
                            teacherPopBeans2.add(new TeacherPopBean(result.getData().get(i).getNodeName(), result.getData().get(i).getNodeId() + ""));
                        }
                    }
                    tagAdapter3 = new PopTagAdapter(context, teacherPopBeans2);
                    tagAdapter3.setSelectedList(new int[]{pos});
                    flow2.setAdapter(tagAdapter3);
                    flow2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            refenenceBook = teacherPopBeans2.get(position);
                            tagAdapter3.setSelectedList(new int[]{position});
                            return true;
                        }
                    });
                    // Keeps an initial node choice even when the user never taps flow2.
                    if (refenenceBookId != null && !refenenceBookId.equals("") && !refenenceBookId.equals("null")) {
                        if (teacherPopBeans2.size() > pos) {
                            refenenceBook = teacherPopBeans2.get(pos);
                        }
                    } else if (teacherPopBeans2 != null && teacherPopBeans2.size() > 0) {
                        refenenceBook = teacherPopBeans2.get(0);
                    }
                    // Blanks the current second-row bean when the textbook has no nodes, so no
                    // stale node is passed on.
                    if (teacherPopBeans2.size() == 0) {//没有册次信息时清空已选册次
                        refenenceBook.setId("");
                        refenenceBook.setChecked(false);
                        refenenceBook.setName("");
                    }

                } else {
                    ToastUtil.showText("获取失败");
                }
                loadingDialog.cancelDialog();
            }

            @Override
            public void onError(String error) {
                loadingDialog.cancelDialog();
            }

            @Override
            public void onCancelled(String cancell) {
                loadingDialog.cancelDialog();

            }

            @Override
            public void onFinished() {
                loadingDialog.cancelDialog();

            }
        });
    }
    /**
     * Shows the pop-up from the centre. The book lists may still be loading at this point.
     */
    public void showPopWindow() {
        popupWindow.showFromCenter();
    }

    /**
     * Also called after every confirm.
     */
    public void cancelPopWindow() {
        popupWindow.dismiss();
    }

    /**
     * Used in mode 1; receives the chosen textbook bean.
     */
    public interface SelectTextBookCallBack {
        void selectTextBook(TeacherPopBean textBook);
    }

    /**
     * Used in mode 2; receives the supplementary book id as a string and the chosen volume bean.
     */
    public interface SelectRefenenceBookCallBack {
        void selectRefenenceBook(String textBook, TeacherPopBean refenenceBook);
    }
    /**
     * Used in mode 3; receives the chosen textbook and node beans.
     */
    public interface SelectTextBookAndGradeCallBack {
        void selectTextBookAndGrade(TeacherPopBean textBook, TeacherPopBean refenenceBook);
    }

    /**
     * Only the callback passed to the constructor that was used is set; the other two stay null.
     */
    private SelectTextBookCallBack selectTextBookCallBack;
    private SelectRefenenceBookCallBack selectRefenenceBookCallBack;
    private SelectTextBookAndGradeCallBack selectTextBookAndGradeCallBack;

    /**
     * Confirm sends the current choices to the callback for the status, then closes the window.
     */
    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // Any status other than 1, 2 or 3 calls no callback and only dismisses.
        switch (status) {
            case 1:
                selectTextBookCallBack.selectTextBook(textbook);
                break;
            case 2:
                // The id is sent through String.valueOf, so an unset id becomes the text "null"
                // instead of a null reference.
                selectRefenenceBookCallBack.selectRefenenceBook(String.valueOf(textbook.getId()), refenenceBook);
                break;
            case 3:
                selectTextBookAndGradeCallBack.selectTextBookAndGrade(textbook,refenenceBook);
                break;
        }
        // Runs after the callback for every status, so the window closes whatever the caller does
        // with the choice.
        cancelPopWindow();
    }
}
