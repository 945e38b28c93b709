/*
 * Offers a single-choice subject list, reusing the class picker's full-screen layout with the
 * title replaced. The constructor seeds the current choice from the checked beans. The
 * PopSubjectAdapter item callback then overwrites subjectId and subjectName. Sure closes the
 * window and reports that pair to the OnSelectClass listener, and cancel only closes.
 */
package com.example.administrator.teacherclient.ui.view.common;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.interact.PopSubjectAdapter;
import com.example.administrator.teacherclient.bean.TeacherSubjectChooseBean;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.List;

public class ShowPopSubjectWindow extends ShowPopUpWindow {
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.sub_rv)
    RecyclerView subRv;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_choose_title)
    TextView tvChooseTitle;
    private View view;

    /**
     * Passed to PopSubjectAdapter as is; nothing else in this class reads it.
     */
    private String flag = "1";
    Activity context;
    private List<TeacherSubjectChooseBean.DataBean> classesBeanList;
    private PopSubjectAdapter popSubjectAdapter;
    private ShowPopSubjectWindow.OnSelectClass onSelectClass;
    /**
     * The current choice. Both stay null if no bean starts checked and no item is tapped, and the
     * listener then receives nulls.
     */
    private String subjectId, subjectName;

    public ShowPopSubjectWindow(Activity context, List<TeacherSubjectChooseBean.DataBean> classesBeanList, ShowPopSubjectWindow.OnSelectClass onSelectClass) {
        super.setContext(context);
        this.context = context;
        this.classesBeanList = classesBeanList;
        this.onSelectClass = onSelectClass;
        initBasePopWindow(R.layout.pop_class_layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, 8);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        initView();
    }

    private void initView() {
        tvChooseTitle.setText(UiUtil.getString(R.string.please_choose_subject));
        // If several beans are checked, the last one in list order wins, since each match
        // overwrites the previous pair.
        for (TeacherSubjectChooseBean.DataBean bean : classesBeanList) {
            if (bean.isChecked()) {
                subjectId = bean.getSubjectId();
                subjectName = bean.getSubjectName();
            }
        }
        popSubjectAdapter = new PopSubjectAdapter(context, new PopSubjectAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(String id, String name) {
                subjectId = id;
                subjectName = name;
            }
        }, classesBeanList, flag);
        subRv.setLayoutManager(new LinearLayoutManager(context));
        subRv.setAdapter(popSubjectAdapter);
    }


    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                canclePopUpWindow();
                break;
            // Dismiss runs before the callback, so the listener runs with the window already
            // closed.
            case R.id.tv_sure:
                canclePopUpWindow();
                onSelectClass.onSelectClass(subjectId, subjectName);
                break;
        }
    }

    public interface OnSelectClass {
        void onSelectClass(String subjectId, String name);
    }



}
