/*
 * Popup in which the user picks one grade, class and subject from three grids and confirms the
 * combination. The constructor swaps any null list for an empty one and seeds classTypeBean from
 * the starting indexes in posList. initView inflates the layout, binds the views with ButterKnife,
 * and gives each grid an adapter. Each adapter's callback writes the picked item into
 * classTypeBean and its index into posList. Confirm passes both to ClassTypeSelecterCallBack and
 * closes the window. posList is the caller's own array, so index changes are visible to the caller
 * even after cancel.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.homework.classwrongtopichomework.UnitermingGvAdapter;
import com.example.administrator.teacherclient.bean.homework.classwrongtopichomework.UnitermingBean;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.ui.view.homework.correcthomework.NoSrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 有ClassType：年级、班级、科目三个属性
 * 方法：
 * showPopWindow（view）显示popupWindow
 * cancelPopWindow（）　取消　popupWindow
 */

public class ShowPopClassTypeSelecterWindow {
    /**
     * Holds the current picks. It stays a ClassTypeBean with null fields unless all three lists
     * are non-empty at construction, or until the grids report picks.
     */
    public ClassTypeBean classTypeBean=new ClassTypeBean();
    private PopBottomView selecterWindow;
    private Activity context;
    private UnitermingGvAdapter  gradeGvAdappter;
    private UnitermingGvAdapter classGvAdappter;
    private UnitermingGvAdapter  subjectsGvAdapter;
    private View mView;
    ClassTypeSelecterCallBack classTypeSelecterCallBack;
    /**
     * Default of three zeros. The constructor replaces it with the caller's array.
     */
    private int[] posList =new int[]{
            0,0,0
    };

    @BindView(R.id.class_type_selecter_pop_grade_gv)
    NoSrollGridView classTypeSelecterPopGradeGv;
    @BindView(R.id.class_type_selecter_pop_class_gv)
    NoSrollGridView classTypeSelecterPopClassGv;
    @BindView(R.id.class_type_selecter_pop_subjects_gv)
    NoSrollGridView classTypeSelecterPopSubjectsGv;
    @BindView(R.id.class_type_selecter_pop_confirm_tv)
    TextView classTypeSelecterPopConfirmTv;
    @BindView(R.id.class_type_selecter_pop_cancel_tv)
    TextView classTypeSelecterPopCancelTv;
    @BindView(R.id.class_type_selecter_pop_class_tv)
    TextView classTitleTv;
    @BindView(R.id.upload_answer_title)
    TextView uploadAnswerTitle;
    @BindView(R.id.class_type_selecter_pop_class_layout)
    LinearLayout selectClassLayout;

    private List<UnitermingBean> gradeList;
    private List<UnitermingBean> classList;
    private List<UnitermingBean> subjectList;
    /**
     * When false, the class grid, its title and its container are hidden, but classList is still
     * used to seed classTypeBean.
     */
    private boolean hasClass;

    //传三个UnitermingBean集合，方法构建好adapter
    public ShowPopClassTypeSelecterWindow(final Activity context,
                                          List<UnitermingBean> gradeList, List<UnitermingBean> classList, List<UnitermingBean> subjectList, ClassTypeSelecterCallBack classTypeSelecterCallBack, int[]posList,boolean hasClass) {
        this.context = context;
        this.classTypeSelecterCallBack=classTypeSelecterCallBack;
        // Stores the reference rather than a copy, so the grid callbacks write straight into the
        // caller's array. It needs at least three entries: grade, class, subject.
        this.posList=posList;
        this.hasClass = hasClass;
        // A null list becomes empty, so the adapters and size checks below never see null.
        if (gradeList == null) {
            this.gradeList=new ArrayList<>();
        }else {
            this.gradeList = gradeList;
        }
        if (classList == null) {
            this.classList=new ArrayList<>();
        }else {
            this.classList = classList;
        }
        if (subjectList == null) {
            this.subjectList=new ArrayList<>();
        }else {
            this.subjectList = subjectList;
        }
        //按初始选中位置设置classTypeBean
        if (this.gradeList.size()>0&&this.classList.size()>0&&this.subjectList.size()>0){
            // Each posList index must be valid for its list, or get throws. For example, posList
            // {1,0,2} picks grade 1, class 0 and subject 2.
            classTypeBean=new ClassTypeBean(this.gradeList.get(posList[0]),this.classList.get(posList[1]),this.subjectList.get(posList[2]));
        }
        initView();
    }
    private void initView() {
        // Inflated without a parent, so the PopBottomView sizes it with WRAP_CONTENT for both
        // width and height.
        View popView = context.getLayoutInflater().inflate(R.layout.class_type_selecter_pop, null);
        selecterWindow = new PopBottomView(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        selecterWindow.setTouchable(true);
        selecterWindow.setFocusable(true);
        selecterWindow.setOutsideTouchable(true);
        // Fills the @BindView fields from popView. It must run before any of those fields are used
        // below.
        ButterKnife.bind(this,popView);
        if(!hasClass) {
            classTypeSelecterPopClassGv.setVisibility(View.GONE);
            classTitleTv.setVisibility(View.GONE);
            selectClassLayout.setVisibility(View.GONE);
        }else {
            classTypeSelecterPopClassGv.setVisibility(View.VISIBLE);
            classTitleTv.setVisibility(View.VISIBLE);
            selectClassLayout.setVisibility(View.VISIBLE);
        }
        // Each adapter starts highlighted at its posList entry. Its callback updates one field of
        // classTypeBean and the matching posList slot.
        gradeGvAdappter=new UnitermingGvAdapter(context,gradeList, new UnitermingGvAdapter.OnUnitermingGvCallback() {
            @Override
            public void onSelect(int pos, UnitermingBean gradeBean) {
                classTypeBean.setmGrade(gradeBean);
                // Written immediately on tap. If posList was {1,0,2} and the user taps grade 3, it
                // becomes {3,0,2} even if cancel is tapped later.
                posList[0]=pos;
            }
        },posList[0]);
        classGvAdappter=new UnitermingGvAdapter(context,classList, new UnitermingGvAdapter.OnUnitermingGvCallback() {
            @Override
            public void onSelect(int pos, UnitermingBean gradeBean) {
                classTypeBean.setmClass(gradeBean);
                posList[1]=pos;

            }
        },posList[1]);
        subjectsGvAdapter=new UnitermingGvAdapter(context,subjectList, new UnitermingGvAdapter.OnUnitermingGvCallback() {
            @Override
            public void onSelect(int pos, UnitermingBean gradeBean) {
                classTypeBean.setmSubject(gradeBean);
                posList[2]=pos;
            }
        },posList[2]);
        classTypeSelecterPopGradeGv.setAdapter(gradeGvAdappter);
        classTypeSelecterPopClassGv.setAdapter(classGvAdappter);
        classTypeSelecterPopSubjectsGv.setAdapter(subjectsGvAdapter);
        classTypeSelecterPopConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current bean and the shared index array, then closes the popup.
                classTypeSelecterCallBack.CallBack(classTypeBean,posList);
                selecterWindow.dismiss();
            }
        });
        classTypeSelecterPopCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the window. Picks already written to classTypeBean and posList stay
                // in place.
                selecterWindow.dismiss();
            }
        });

    }

    /**
     * The passed view is kept in mView, and the popup is shown centred.
     */
    public void showPopWindow(View v){
        mView=v;
        selecterWindow.showFromCenter();
    }
    public void cancelPopWindow(){
        selecterWindow.dismiss();
    }
    /**
     * Inner (non-static) holder for the three picked items. Any field may be null if nothing was
     * seeded or picked for it.
     */
    public class ClassTypeBean{
        UnitermingBean mGrade;
        UnitermingBean mClass;
        UnitermingBean mSubject;

        public ClassTypeBean() {
        }
        public ClassTypeBean(UnitermingBean mGrade, UnitermingBean mClass, UnitermingBean mSubject) {
            this.mGrade = mGrade;
            this.mClass = mClass;
            this.mSubject = mSubject;
        }

        public UnitermingBean getmGrade() {
            return mGrade;
        }

        public void setmGrade(UnitermingBean mGrade) {
            this.mGrade = mGrade;
        }

        public UnitermingBean getmClass() {
            return mClass;
        }

        public void setmClass(UnitermingBean mClass) {
            this.mClass = mClass;
        }

        public UnitermingBean getmSubject() {
            return mSubject;
        }

        public void setmSubject(UnitermingBean mSubject) {
            this.mSubject = mSubject;
        }
    }
    /**
     * Receives the confirmed picks along with the same posList array that the window has been
     * updating.
     */
    public interface ClassTypeSelecterCallBack{
        public void CallBack(ClassTypeBean classTypeBean, int[]posList);
    }

}
