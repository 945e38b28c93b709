/*
 * Lists the students of the teacher's classes, one class at a time, and opens a chat with the
 * student that is tapped. onCreateView binds the views, sets up the list and letter index bar in
 * initView, then requests the student list for the stored teacher id. The response callback shows
 * the first class's students and builds the class-picker popup, whose onSure replaces the list
 * with the chosen class's students. The index bar scrolls to the first entry starting with the
 * touched letter and flashes that letter in an overlay, which a delayed Handler post shrinks away.
 */
package com.example.administrator.teacherclient.ui.fragment.homework.interacrionhomework;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.classtest.ClassToClass;
import com.example.administrator.teacherclient.activity.homework.interacrionhomework.InteractActivity;
import com.example.administrator.teacherclient.adapter.interact.SortAdapter;
import com.example.administrator.teacherclient.bean.homework.interact.Category;
import com.example.administrator.teacherclient.bean.homework.interact.Entity;
import com.example.administrator.teacherclient.data.service.Homework.ClassTestService;
import com.example.administrator.teacherclient.data.service.Homework.InteractXutilService;
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.homework.ShowSelectClassListBackStudentPop;
import com.example.administrator.teacherclient.ui.view.homework.classtest.TeacherPopBean;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.querycontacts.QuickIndexBar;
import com.google.gson.Gson;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InteractStudentFragment extends BaseFragment {
    /**
     * Released in onDestroyView, after which the bound view fields are null.
     */
    private Unbinder unbinder;

    @BindView(R.id.currentWord)
    TextView currentWord;
    @BindView(R.id.select_class_btn)
    Button selectClassBtn;
    /**
     * Set while the letter overlay is visible or growing, and cleared when its shrink begins.
     */
    private boolean isScale = false;
    /**
     * Its only posted work is the delayed overlay hide, so removing all of its callbacks cancels
     * just that.
     */
    private Handler handler = new Handler();
    /**
     * The adapter and both touch handlers must share this exact list object, because taps and
     * letter lookups index it by position.
     */
    private ArrayList<Entity> studentList;
    @BindView(R.id.quickIndexBar)
    QuickIndexBar quickIndexBar;
    @BindView(R.id.list)
    ListView list;
    SortAdapter sortAdapter;
    List<Category> listData;
    /**
     * Created only by a successful response that has at least one class, so the class button is
     * inert before then.
     */
    ShowSelectClassListBackStudentPop showSelectClassListBackStudentPop;
    /**
     * Retained so that picking a class later can find that class's students by name.
     */
    private InteractStuBean stuBean;
    /**
     * 0 after the load, later the id parsed from the picked class.
     */
    private int classPosId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_interact_stu, null);
        isActiviy = true;
        // The views must be bound before initView touches the list, index bar and overlay.
        unbinder = ButterKnife.bind(this, v);
        // getData's callback relies on the list and adapter made here, hence this order.
        initView();

       getData(SharePreferenceUtil.getStudentTeacherId());

        return v;
    }

    private void initView() {
        studentList = new ArrayList<>();
        quickIndexBar.paint.setColor(getResources().getColor(R.color.light_blue));
        // The size goes to Paint.setTextSize, which uses pixels, so it does not scale with screen
        // density.
        quickIndexBar.paint.setTextSize(12);


        sortAdapter = new SortAdapter(getActivity(), studentList);
        listData = new ArrayList<Category>();

        list.setAdapter(sortAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String uid = studentList.get(position).getHuanxinId();
                // Null, empty and the text "null" are all rejected as a chat id, and only a toast
                // is shown.
                if (uid == null || "".equals(uid) || "null".equals(uid)) {

                    ToastUtil.showText("该用户账号不正确！");

                } else {
                    // The nickname goes into the chat library's user info and into preferences as
                    // "<id>_name" before the chat opens. The host must be an InteractActivity for
                    // this cast.
                    EaseUserUtils.getUserInfo(uid).setNickname(studentList.get(position).getNick());
                    SharePreferenceUtil.setValue(uid + "_name", studentList.get(position).getNick());
                    ((InteractActivity) getActivity()).initChatView(uid, 1);
                }
            }
        });

        // Picks the first position whose pinyin begins with the touched letter. With "chen",
        // "zhang", "zhou", touching "z" selects position 1.
        quickIndexBar.setOnTouchLetterListener(new QuickIndexBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String letter) {
                if (studentList.size() > 0) {
                    for (int i = 0; i < studentList.size(); i++) {
                        String s = "" + studentList.get(i).getPinyin().charAt(0);
                        if (letter.equals(s)) {
                            list.setSelection(i);
                            break;
                        }
                    }
                }
                // Runs even when no entry starts with the letter.
                showCurrentWord(letter);
            }
        });
        // Zero scale keeps the overlay invisible until the index bar is first touched.
        ViewHelper.setScaleX(currentWord, 0);
        ViewHelper.setScaleY(currentWord, 0);
    }

    private void getData(String teacherId) {

        // With a null bean or no classes nothing changes. A null meta shows the session-expired
        // toast, and a failed meta shows the load-failed toast.
        InteractXutilService.getStudentList(getContext(), teacherId, new ClassTestService.ClassTestCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // Writes the raw response to the debug log.
                Log.d("sssssss", s);

                stuBean = new Gson().fromJson(s, InteractStuBean.class);
                if (stuBean != null) {
                    if (stuBean.getMeta() != null) {
                        if (stuBean.getMeta().isSuccess()) {  //成功
                            if (stuBean.getData() != null && stuBean.getData().size() > 0) {
                                // The views may already be unbound when the reply comes back,
                                // leaving this null, and then every UI update is skipped.
                                if (selectClassBtn != null){
                                    selectClassBtn.setText(stuBean.getData().get(0).getClassName());
                                    classPosId = 0;
                                    // The class popup is built whenever the response has at least
                                    // one class, even if the first class has no students.
                                    if (stuBean.getData().get(0).getStudentList().size() > 0) {
                                        // The original list object held by the adapter is emptied
                                        // before studentList switches to the converted list that
                                        // setList passes on.
                                        studentList.clear();
                                        studentList = ClassToClass.getStuDataToEntityList(stuBean.getData().get(0).getStudentList());
                                        sortAdapter.setList(studentList);
                                        Collections.sort(studentList);
                                    }
                                        showSelectClassListBackStudentPop = new ShowSelectClassListBackStudentPop(getActivity(), classPosId, stuBean, new ShowSelectClassListBackStudentPop.OnSureAndCancelListener() {
                                            @Override
                                            public void onSure(TeacherPopBean classBean) {
                                                // Throws if the picked id is not numeric text.
                                                classPosId = Integer.parseInt(classBean.getId());
                                                selectClassBtn.setText(classBean.getName());
                                                //TODO  选中班级  更新相应的子分类  老师则更新为该班级的家长信息
                                                for (int i = 0; i < stuBean.getData().size(); i++) {
                                                    // Lookup is by class name. When names repeat, the
                                                    // last matching class's students win.
                                                    if (classBean.getName().equals(stuBean.getData().get(i).getClassName())) {
                                                        studentList = ClassToClass.getStuDataToEntityList(stuBean.getData().get(i).getStudentList());
                                                        sortAdapter.setList(studentList);
                                                        Collections.sort(studentList);
                                                    }
                                                }
                                                // The popup is dismissed once the list is replaced.
                                                showSelectClassListBackStudentPop.cancelWindow();
                                            }
                                        });

                                }
                            }

                        } else {  //失败
                            ToastUtil.showText("获取学生列表失败");
                        }
                    } else {  // 会话失效
                        ToastUtil.showText("会话已失效，请重新登录");
                    }
                }
            }

            // Network errors, cancellation and completion are all ignored, so a failed load leaves
            // an empty list with no message.
            @Override
            public void onError(String s) {

            }

            @Override
            public void onCancelled(String s) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Just marks the first call, since loading already happened in onCreateView.
        if (!isFirstLoad) {

            isFirstLoad = true;
        }
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        // Drops a pending hide that would otherwise animate a nulled overlay field. Resetting
        // isScale matches the hidden overlay that the next initView sets up.
        handler.removeCallbacksAndMessages(null);
        isScale = false;
        super.onDestroyView();
    }

    @Override
    public void refreshData(Object... values) {

    }

    /**
     * Has no effect until the popup exists.
     */
    @OnClick(R.id.select_class_btn)
    public void onViewClicked() {
        if (showSelectClassListBackStudentPop != null) {
            showSelectClassListBackStudentPop.showPupopWindow();
        }
    }

    protected void showCurrentWord(String text) {
        currentWord.setText(text);
        // The overshoot grow to full size takes 450 ms and runs only if the overlay is not already
        // up.
        if (!isScale) {
            isScale = true;
            ViewPropertyAnimator.animate(currentWord).scaleX(1).
                    setInterpolator(new OvershootInterpolator()).setDuration(450).start();
            ViewPropertyAnimator.animate(currentWord).scaleY(1)
                    .setInterpolator(new OvershootInterpolator()).setDuration(450).start();
        }
        // Each touch reschedules the hide 500 ms later. Touches at 0 ms and 200 ms mean one grow,
        // with the shrink beginning at 700 ms and lasting 450 ms. A touch during that shrink sees
        // isScale false and grows it again.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewPropertyAnimator.animate(currentWord).scaleX(0).setDuration(450).start();
                ViewPropertyAnimator.animate(currentWord).scaleY(0).setDuration(450).start();
                isScale = false;
            }
        }, 500);
    }
}
