/*
 * Lets the user tick classes from a list in a full-screen popup and hands back their ids and
 * names. On construction it records which beans are already checked. It then passes the same list
 * to PopClassAdapter, and both buttons work on the checked flags of those bean objects. Cancel
 * puts back the checked state remembered at open and closes the window. Sure gathers the checked
 * beans into parallel id and name lists and gives them to the OnSelectClass listener.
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
import com.example.administrator.teacherclient.adapter.interact.PopClassAdapter;
import com.example.administrator.teacherclient.bean.resource.ClassesBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShowPopClassWindow extends ShowPopUpWindow {
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.sub_rv)
    RecyclerView subRv;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private View view;

    String flag = "";
    Activity context;
    private List<ClassesBean> classesBeanList;

    private PopClassAdapter popSubjectAdapter;
    private ShowPopClassWindow.OnSelectClass onSelectClass;
    private ClassesBean chooseBean;
    private List<ClassesBean> chooseBeans = new ArrayList<>();
    /**
     * Rebuilt on each sure by getSelectVal and kept index-aligned: ids.get(i) belongs with
     * names.get(i).
     */
    List<String> ids;
    List<String> names;

    public ShowPopClassWindow(Activity context, List<ClassesBean> classesBeanList, ShowPopClassWindow.OnSelectClass onSelectClass, String flag) {
        super.setContext(context);
        this.context = context;
        this.classesBeanList = classesBeanList;
        this.onSelectClass = onSelectClass;
        this.flag = flag;
        // Orientation 8 makes the base window close on any touch released on the root view itself.
        initBasePopWindow(R.layout.pop_class_layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, 8);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
        initView();
    }

    /**
     * Remembers every checked bean so cancel can restore them; chooseBean holds the last one in
     * the list.
     */
    private void initView() {
        for (int i = 0; i < classesBeanList.size(); i++) {
            ClassesBean bean = classesBeanList.get(i);
            if (bean.isChecked()) chooseBean = bean;
            if (bean.isChecked()) chooseBeans.add(bean);
        }
        popSubjectAdapter = new PopClassAdapter(context, new PopClassAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        }, classesBeanList, flag);
        subRv.setLayoutManager(new LinearLayoutManager(context));
        subRv.setAdapter(popSubjectAdapter);
    }

    /**
     * Builds ids and names from the checked beans, in list order. Both lists are created fresh
     * before the empty check, so a null or empty input still yields two empty lists, not null.
     * Example: A (id 5, checked), B (id "0", checked), C (id 7, unchecked) give ids [5] and A's
     * class name.
     */
    private void getSelectVal(List<ClassesBean> selectBeans) {
        names = new ArrayList<>();
        ids = new ArrayList<>();
        if (selectBeans == null || selectBeans.size() == 0) return;
        for (Iterator<ClassesBean> iter = selectBeans.iterator(); iter.hasNext(); ) {
            ClassesBean bean = iter.next();
            if (bean.isChecked()) {
                // Beans whose id is "0" are left out of both lists even when checked.
                if (!"0".equals(bean.getId())) {
                    ids.add(bean.getId());
                    names.add(bean.getClassName());
                }
            }
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Unchecks every bean and re-checks the remembered ones, so the checked state from
            // when the window opened is restored after a cancel.
            case R.id.tv_cancel://全部之前显示的
                for (int i = 0; i < classesBeanList.size(); i++) {
                    classesBeanList.get(i).setChecked(false);
                }
                if (chooseBean != null) {
                    chooseBean.setChecked(true);
                }
                for (int i = 0; i < chooseBeans.size(); i++) {
                    chooseBeans.get(i).setChecked(true);
                }
                canclePopUpWindow();
                break;
            // The window is not dismissed here; closing after a sure is left to the listener.
            case R.id.tv_sure:
                getSelectVal(classesBeanList);
                onSelectClass.onSelectClass(ids, names);
                break;
        }
    }

    public interface OnSelectClass {
        void onSelectClass(List<String> ids, List<String> names);
    }

}
