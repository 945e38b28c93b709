/*
 * Shows a full-screen popup listing subjects in a four-column grid and reports the subject the
 * user taps. Both constructors store the list and callbacks, set up the base popup with a
 * translucent grey backdrop, bind the views with ButterKnife and then call initView. initView
 * builds the adapter and wires the listeners, so the views must be bound first. Only the
 * four-argument constructor stores an OnAllSubject callback and makes the "all subjects" text
 * visible. Tapping that text reports subject id 0 with the localized "all" string.
 */
package com.example.administrator.teacherclient.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.parentstudy.PopSubjectAdapter;
import com.example.administrator.teacherclient.bean.common.SubjectBean;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

import java.util.List;

/**
 * 选择科目
 */

public class ShowPopSubjectWindow extends ShowPopUpWindow {

    @BindView(R.id.allSubject_TextView)
    TextView allSubjectTextView;
    Activity context;

    private View view;
    private OnSelectSubject onSelectSubject;
    private OnAllSubject onAllSubject;
    /**
     * The adapter gets this same list, and click positions index back into it, so the two must
     * hold the same items in the same order.
     */
    private List<SubjectBean.DataBean> subjectBeanList;

    public ShowPopSubjectWindow(Activity context, List<SubjectBean.DataBean> subjectBeanList,
                                OnSelectSubject onSelectSubject) {

        super.setContext(context);
        this.context = context;
        this.subjectBeanList = subjectBeanList;
        this.onSelectSubject = onSelectSubject;


        initBasePopWindow(R.layout.pop_subject_layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 8);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));

        ButterKnife.bind(this, getView());

        initView();
    }


    /**
     * This is the variant with an "all subjects" entry; the three-argument constructor leaves that
     * text with whatever visibility the layout gives it and leaves onAllSubject unset.
     */
    public ShowPopSubjectWindow(Activity context, List<SubjectBean.DataBean> subjectBeanList,
                                OnSelectSubject onSelectSubject, OnAllSubject onAllSubject) {

        super.setContext(context);
        this.context = context;
        this.subjectBeanList = subjectBeanList;
        this.onSelectSubject = onSelectSubject;
        this.onAllSubject = onAllSubject;


        initBasePopWindow(R.layout.pop_subject_layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 8);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));

        ButterKnife.bind(this, getView());

        // Making the view visible happens after binding, since before that the field is null.
        allSubjectTextView.setVisibility(View.VISIBLE);
        initView();
    }

    private void initView() {
        popSubjectAdapter = new PopSubjectAdapter(context, new PopSubjectAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position picks the bean, so position 2 sends the third subject's id
                // and exam subject name.
                onSelectSubject.onSelectSubject(subjectBeanList.get(position).getSubjectId(), subjectBeanList.get(position).getExamSubjectName());
            }
        }, subjectBeanList);


        allSubjectTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id 0 stands for "all subjects", and the label comes from string resources so
                // it follows the device language.
                onAllSubject.onAllSubject(0, context.getString(R.string.all));
            }
        });
        // A span count of 4 lays subjects out four per row, so 10 subjects fill three rows (4, 4,
        // 2).
        subRv.setLayoutManager(new GridLayoutManager(context, 4));
        subRv.setAdapter(popSubjectAdapter);
    }


    /**
     * This field is declared below the constructors but is bound there, before initView sets its
     * layout manager and adapter.
     */
    @BindView(R.id.sub_rv)
    RecyclerView subRv;
    private PopSubjectAdapter popSubjectAdapter;


    public interface OnSelectSubject {
        public void onSelectSubject(int subjectId, String subjectName);
    }

    public interface OnAllSubject {
        public void onAllSubject(int subjectId, String subjectName);
    }
}
