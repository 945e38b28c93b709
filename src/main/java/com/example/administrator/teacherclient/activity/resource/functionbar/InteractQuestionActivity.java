/*
 * Lets a teacher build an in-class question set from question images and an answer sheet, then
 * publish it to the class. Images chosen in the picker or taken with the camera are copied into
 * the app folder and appended to the static homeworkContentList. A thumbnail strip and a paging
 * viewer both show that list, and curImgPosition keeps them on the same index. Five counter
 * layouts add or remove typed question beans in allAnswerSheetQuestionBeanList, which a draggable
 * list shows. Sending checks the images and answers, posts everything through
 * InteractiveQuestionsService, and on success stores the returned id, pushes it to the class, adds
 * points and closes the screen.
 */
package com.example.administrator.teacherclient.activity.resource.functionbar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.AnswerSheetQuestionAdapter;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.AnswerSheetShowImgRvAdapter;
import com.example.administrator.teacherclient.adapter.homework.assignhomework.answersheet.ImagePagerAdapter;
import com.example.administrator.teacherclient.application.MyApplication;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.AnswerSheetHomeworkBean;
import com.example.administrator.teacherclient.bean.homework.assignhomework.answersheet.AnswerSheetQuestionBean;
import com.example.administrator.teacherclient.constant.Constants;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.InteractiveQuestions.InteractiveQuestionsService;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCommonService;
import com.example.administrator.teacherclient.interfaces.common.EventHandlingInterface;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.AnswerSheetCheckBeforeLeaveWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.DragListView;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.HackyViewPager;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.QuestionChangeNumLayout2;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopUploadQuestionWindow;
import com.example.administrator.teacherclient.utils.CamerUtil;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.MediaUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.utils.ViewUtil;
import com.example.administrator.teacherclient.utils.socket.manager.InClassUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMovementListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发送课堂试题
 */
public class InteractQuestionActivity extends BaseActivity implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks, AnswerSheetShowImgRvAdapter.OnAnswerSheetShowImgRvListener {
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.upload_question_tv)
    TextView uploadQuestionTv;
    @BindView(R.id.function_layout1)
    LinearLayout functionLayout1;
    @BindView(R.id.show_img_rv)
    SwipeMenuRecyclerView showImgRv;
    @BindView(R.id.layout_question_pre)
    TextView layout_question_pre;
    @BindView(R.id.img_hacky_pager)
    HackyViewPager imgHackyPager;
    @BindView(R.id.previous_img_btn)
    ImageView previousImgBtn;
    @BindView(R.id.next_img_btn)
    ImageView nextImgBtn;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.question_layout)
    LinearLayout questionLayout;
    @BindView(R.id.question_list)
    DragListView questionListView;
    @BindView(R.id.sum_score)
    TextView sum_score;
    @BindView(R.id.choice_question_layout)
    QuestionChangeNumLayout2 choiceQuestionLayout;
    @BindView(R.id.judge_question_layout)
    QuestionChangeNumLayout2 judgeQuestionLayout;
    @BindView(R.id.fill_question_layout)
    QuestionChangeNumLayout2 fillQuestionLayout;
    @BindView(R.id.short_answer_question_layout)
    QuestionChangeNumLayout2 shortAnswerQuestionLayout;
    @BindView(R.id.function_layout2)
    LinearLayout functionLayout2;
    @BindView(R.id.fill_question_auto_check_layout)
    QuestionChangeNumLayout2 fillQuestionAutoCheckLayout;
    /**
     * Clicks here open the full-screen preview of every image, starting at curImgPosition. The
     * pager under it is set non-scrolling and non-clickable in initView, so this view receives the
     * tap instead.
     */
    @BindView(R.id.vp_click_view)
    View vpClickView;

    /**
     * Created once in initView. The upload button shows it below itself and hands it selectList,
     * and cameraTask dismisses it in both of its branches.
     */
    private ShowPopUploadQuestionWindow showPopUploadQuestionWindow;
    /**
     * A new window is created on each back-button click and each back key press. Its callback uses
     * this field to close itself, so the field must hold the instance that is currently showing.
     */
    private AnswerSheetCheckBeforeLeaveWindow leaveWindow;
    //发送试卷
    private AnswerSheetHomeworkBean answerSheetHomeworkBean = new AnswerSheetHomeworkBean();
    /**
     * Index into homeworkContentList of the image shown in the pager and highlighted in the strip.
     * Every navigation path updates the pager, the strip highlight and this field together.
     */
    private int curImgPosition = 0;
    private AnswerSheetShowImgRvAdapter showImgRvAdapter;
    private ImagePagerAdapter imagePagerAdapter;
    /**
     * Picker entries for the chosen images. Drag swaps and removeShowImgRvItem apply the same
     * index change here as in homeworkContentList.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * 试卷试题列表适配器
     */
    private AnswerSheetQuestionAdapter answerSheetQuestionAdapter;
    /**
     * 试题类型和试题的逻辑
     * 121	选择
     * 122	判断
     * 123	填空_人工判卷
     * 124	主观题
     * 125	填空_自动判卷
     */
    private ArrayList<AnswerSheetQuestionBean> allAnswerSheetQuestionBeanList = new ArrayList<>();
    /**
     * Static, so other classes can read the image count through getQuestionPicListSize. onCreate,
     * finish and onDestroy each replace it with a new empty list, so images from one session do
     * not carry into the next.
     */
    public static ArrayList<File> homeworkContentList = new ArrayList<>();

    /**
     * Returns 0 while the list reference is null and its size otherwise. Being static, it can be
     * called without an instance of this activity.
     */
    public static int getQuestionPicListSize() {
        int size = 0;
        if (homeworkContentList != null) {
            size = homeworkContentList.size();
        }
        return size;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interact_question_layout);
        ButterKnife.bind(this);
        // Reset before initView runs, so the pager and strip adapters created there are bound to
        // this fresh list rather than to one left by an earlier screen.
        homeworkContentList = new ArrayList<>();
        initView();
    }

    private void initView() {
        showPopUploadQuestionWindow = new ShowPopUploadQuestionWindow(getActivity()
                , 2, 1, "InteractQuestionActivity");
        // Each counter's plus and minus buttons pass the type code from the table above together
        // with that layout's own count TextView, so each counter shows only the count for its own
        // type.
        choiceQuestionLayout.getAddQuestionBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateQuestion("121", choiceQuestionLayout.getQuestionNumTv());
            }
        });
        choiceQuestionLayout.getSubQuestionBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeQuestion("121", choiceQuestionLayout.getQuestionNumTv());
            }
        });
        judgeQuestionLayout.getAddQuestionBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateQuestion("122", judgeQuestionLayout.getQuestionNumTv());
            }
        });
        judgeQuestionLayout.getSubQuestionBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeQuestion("122", judgeQuestionLayout.getQuestionNumTv());
            }
        });
        fillQuestionLayout.getAddQuestionBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateQuestion("123", fillQuestionLayout.getQuestionNumTv());
            }
        });
        fillQuestionLayout.getSubQuestionBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeQuestion("123", fillQuestionLayout.getQuestionNumTv());
            }
        });
        shortAnswerQuestionLayout.getAddQuestionBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateQuestion("124", shortAnswerQuestionLayout.getQuestionNumTv());
            }
        });
        shortAnswerQuestionLayout.getSubQuestionBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeQuestion("124", shortAnswerQuestionLayout.getQuestionNumTv());
            }
        });
        fillQuestionAutoCheckLayout.getAddQuestionBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateQuestion("125", fillQuestionAutoCheckLayout.getQuestionNumTv());
            }
        });
        fillQuestionAutoCheckLayout.getSubQuestionBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeQuestion("125", fillQuestionAutoCheckLayout.getQuestionNumTv());
            }
        });
        // The total starts at 0.0. The adapter receives sum_score, so its setScoreSum calls after
        // each add or remove can rewrite it.
        sum_score.setText(getResources().getString(R.string.sum_score, "0.0"));
        // The adapter shares allAnswerSheetQuestionBeanList, so generateQuestion and
        // removeQuestion change the list directly and then notify the adapter.
        answerSheetQuestionAdapter = new AnswerSheetQuestionAdapter(getActivity(), allAnswerSheetQuestionBeanList, false, questionListView, sum_score);
        answerSheetQuestionAdapter.setNotShowScore(true);//不显示分数
        questionListView.setAdapter(answerSheetQuestionAdapter);
        questionListView.setDragItemListener(simpleAnimationDragItemListener);
        // Swiping is disabled on the pager, so its page changes only through setCurrentItem from
        // the strip, the arrow buttons and the add or remove paths.
        imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), getActivity(), homeworkContentList);
        imgHackyPager.setNoScroll(true);
        imgHackyPager.setAdapter(imagePagerAdapter);
        imgHackyPager.setCurrentItem(curImgPosition);
        imgHackyPager.setClickable(false);
        // Runs after imagePagerAdapter exists, because the strip's drag-end handler rebuilds and
        // reselects the pager.
        initHorRv();
    }

    // 设置可以拖拽的区域，通过deltaX和deltaY判断。
    DragListView.SimpleAnimationDragItemListener simpleAnimationDragItemListener = new DragListView.SimpleAnimationDragItemListener() {
        private Rect mFrame = new Rect();
        private boolean mIsSelected;

        @Override
        public boolean canDrag(@NonNull View dragView, int x, int y) {
            // 获取可移动的view。
            View dragger = dragView.findViewById(R.id.change_position_btn);
            // A row with no handle, or with a hidden handle, cannot be dragged.
            if (dragger == null || dragger.getVisibility() != View.VISIBLE) {
                return false;
            }
            // Subtracting the row's position turns the list-space touch point into row-local
            // coordinates, which is the space getHitRect reports the handle in. For example, a row
            // at y=200 touched at y=230 gives deltaY=30, which is then tested against the handle's
            // rectangle inside the row.
            float deltaX = x - ViewUtil.getX(dragView);
            float deltaY = y - ViewUtil.getY(dragView);
            // 判断这个点是否在这个view中。
            dragger.getHitRect(mFrame);
            return mFrame.contains((int) deltaX, (int) deltaY);
        }

        @Override
        public void beforeDrawingCache(@NonNull View dragView) {
            // The row's prior selected state is saved so afterDrawingCache can put it back once
            // the bitmap is taken.
            mIsSelected = dragView.isSelected();
            View dragger = dragView.findViewById(R.id.change_position_btn);
            dragView.setSelected(true);
            if (dragger != null) {
                dragger.setSelected(true);
            }
        }

        @Override
        public Bitmap afterDrawingCache(@NonNull View dragView, @NonNull Bitmap bitmap) {
            dragView.setSelected(mIsSelected);
            View dragger = dragView.findViewById(R.id.change_position_btn);
            if (dragger != null) {
                dragger.setSelected(false);
            }
            return bitmap;
        }

        @Override
        public boolean canExchange(int srcPosition, int position) {
            // The boolean from the adapter's exchange decides whether the two rows trade places.
            return answerSheetQuestionAdapter.exchange(srcPosition, position);
        }
    };


    /**
     * 初始化横向图片选择适配器
     */
    private void initHorRv() {
        LinearLayoutManager horizontalManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        showImgRvAdapter = new AnswerSheetShowImgRvAdapter(this);
        showImgRv.setLayoutManager(horizontalManager);
        showImgRv.setItemViewSwipeEnabled(true);
        showImgRv.setOnItemMovementListener(new OnItemMovementListener() {
            @Override
            public int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder targetViewHolder) {
                return 0;//上下左右都不能移动
            }

            @Override
            public int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder targetViewHolder) {
                return 0;
            }
        });

        // Tapping a thumbnail moves the pager and the strip highlight to that index and records it
        // in curImgPosition.
        showImgRv.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                curImgPosition = position;
                imgHackyPager.setCurrentItem(position);
                showImgRvAdapter.setCurrentPosition(position);
            }
        });

        showImgRv.setAdapter(showImgRvAdapter);
        showImgRv.setLongPressDragEnabled(true);//支持拖拽
        showImgRv.setOnItemMoveListener(getItemMoveListener());  //拖拽移动监听
        // The strip receives the same list object the pager was built with, so both read the same
        // files in the same order.
        showImgRvAdapter.setUrl(homeworkContentList);
        showImgRvAdapter.setOnAnswerSheetShowImgRvListener(this);
        showImgRv.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                Log.e("actionState", "actionState===>>>   " + actionState);
                // When a drag starts, the thumbnail buttons are disabled, the item is enlarged by
                // 10 percent, and the device vibrates for 50 milliseconds.
                if (actionState == OnItemStateChangedListener.ACTION_STATE_DRAG) {
                    showImgRvAdapter.setEnable(false);  //禁用图片查看按钮
                    viewHolder.itemView.setScaleX(1.1f);
                    viewHolder.itemView.setScaleY(1.1f);
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);//获得系统震动服务
                    assert vibrator != null;
                    vibrator.vibrate(50);//震动50毫秒
                } else if (actionState == OnItemStateChangedListener.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setScaleX(1.0f);
                    viewHolder.itemView.setScaleY(1.0f);
                    showImgRvAdapter.notifyItemRangeChanged(0, homeworkContentList.size());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showImgRvAdapter.setEnable(true);
                            imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), getActivity(), homeworkContentList);
                            imgHackyPager.setAdapter(imagePagerAdapter);
                            imgHackyPager.setCurrentItem(curImgPosition);
                            showImgRvAdapter.setCurrentPosition(curImgPosition);
                        }
                    }, 350);
                }
            }
        });
    }

    public OnItemMoveListener getItemMoveListener() {
        return new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 此方法在Item拖拽交换位置时被调用。
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();

                // Both lists are swapped so their indexes stay aligned. A long drag arrives as a
                // series of single-step moves (for example 0→1, then 1→2), and curImgPosition ends
                // at the last drop index, 2.
                Collections.swap(homeworkContentList, fromPosition, toPosition);
                Collections.swap(selectList, fromPosition, toPosition);
                showImgRvAdapter.notifyItemMoved(fromPosition, toPosition);
                curImgPosition = toPosition;
                return true; // 返回true，表示允许Item从 fromPosition 移动到 toPosition。
            }

            // 此方法在Item在被侧滑删除时被调用。
            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // A swipe-dismissed thumbnail is removed from homeworkContentList, and the strip
                // is told that position is gone.
                int position = srcHolder.getAdapterPosition();
                homeworkContentList.remove(position);
                showImgRvAdapter.notifyItemRemoved(position);
            }
        };
    }

    //创建答题卡的问题类型
    private void generateQuestion(String questionType, TextView questionTypeNumTv) {
        // The new bean is appended at the end of the list, so new questions always appear last.
        // The type counter and the score total are then recomputed from the whole list.
        allAnswerSheetQuestionBeanList.add(new AnswerSheetQuestionBean(questionType));
        answerSheetQuestionAdapter.notifyDataSetChanged();
        questionTypeNumTv.setText("" + countQuestionNumByType(questionType));
        answerSheetQuestionAdapter.setScoreSum();
    }

    /**
     * Removes the last question of the given type. For example, with types [121,122,121], removing
     * "121" finds positions [0,2] and deletes index 2. If no question of that type exists, a toast
     * appears; with an empty list, nothing is removed and no toast is shown. The counter and total
     * are refreshed in every case.
     */
    private void removeQuestion(String questionType, TextView questionTypeNumTv) {
        List<Integer> postionList = new ArrayList<>();
        if (allAnswerSheetQuestionBeanList.size() != 0) {
            for (int i = 0; i < allAnswerSheetQuestionBeanList.size(); i++) {
                if (questionType.equals(allAnswerSheetQuestionBeanList.get(i).getQuestionType())) {
                    postionList.add(i);
                }
            }
            if (postionList.size() > 0) {
                // The int cast selects remove(int index) rather than remove(Object), which would
                // look for an Integer element and remove nothing.
                allAnswerSheetQuestionBeanList.remove((int) postionList.get(postionList.size() - 1));
            } else {
                ToastUtil.showText(UiUtil.getString(R.string.none_question));
            }
        }
        answerSheetQuestionAdapter.notifyDataSetChanged();
        questionTypeNumTv.setText("" + countQuestionNumByType(questionType));
        answerSheetQuestionAdapter.setScoreSum();
    }

    //根据题目类型，统计相应的题目类型数量
    private int countQuestionNumByType(String questionType) {
        // A linear scan over the whole list, so the count stays correct after drag reordering.
        int questionTypeNum = 0;
        if (allAnswerSheetQuestionBeanList.size() != 0) {
            for (int i = 0; i < allAnswerSheetQuestionBeanList.size(); i++) {
                if (questionType.equals(allAnswerSheetQuestionBeanList.get(i).getQuestionType())) {
                    questionTypeNum++;
                }
            }
        }
        return questionTypeNum;
    }

    @OnClick({R.id.back_tv, R.id.send_tv, R.id.upload_question_tv
            , R.id.previous_img_btn, R.id.next_img_btn, R.id.vp_click_view})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                // Confirming in the window finishes the activity; otherwise the window closes and
                // the screen stays open.
                leaveWindow = new AnswerSheetCheckBeforeLeaveWindow(this
                        , new EventHandlingInterface() {
                    @Override
                    public void onHandle(Object flage, boolean code) {
                        if (code) {
                            finish();
                        } else {
                            leaveWindow.canclePopUpWindow();
                        }
                    }
                });
                leaveWindow.showPopupWindow(v);
                break;
            case R.id.send_tv:

                // To send, there must be at least one image and one question. Types 121, 122 and
                // 125 must also pass StringUtil.isNotEmpty on their answer, while types 123 and
                // 124 are not checked. The first failure shows a toast and stops the send.
                if (homeworkContentList.size() == 0) {
                    ToastUtil.showText("请上传试题图片");
                    return;
                }
                if (allAnswerSheetQuestionBeanList.size() == 0) {
                    ToastUtil.showText("请添加习题");
                    return;
                }else {
                    for (int i = 0;i < allAnswerSheetQuestionBeanList.size();i ++) {
                        AnswerSheetQuestionBean answerSheetQuestionBean = allAnswerSheetQuestionBeanList.get(i);
                        if ("121".equals(answerSheetQuestionBean.getQuestionType()) || "122".equals(answerSheetQuestionBean.getQuestionType()) ) {
                            if (! StringUtil.isNotEmpty(answerSheetQuestionBean.getQuestionAnswer(), true) ) {
                                ToastUtil.showText("选择或判断题必须有答案！");
                                return;
                            }
                        }else if ("125".equals(answerSheetQuestionBean.getQuestionType())) {    //填空自动判断
                            if (! StringUtil.isNotEmpty(answerSheetQuestionBean.getQuestionAnswer(), true) ) {
                                ToastUtil.showText("填空自动判断题必须有答案！");
                                return;
                            }
                        }
                    }
                }

                answerSheetHomeworkBean.setHomeworkRemark("1");//发布（"0"为保存）
                answerSheetHomeworkBean.setAnswerSheetQuestionBeanList(allAnswerSheetQuestionBeanList);
                // The bean is filled only at send time, so it carries the image order and question
                // order exactly as they stand at this moment.
                answerSheetHomeworkBean.setHomeworkContentList(homeworkContentList);
                //上传题目图片和试题
                InteractiveQuestionsService.insertInteractiveQuestions(InteractQuestionActivity.this, answerSheetHomeworkBean, new RequestCallback() {
                    @Override
                    public void doCallback(ResultModel resultModel) {
                        // The response data is expected to be a JSONObject with an "id" field. A
                        // failed cast, a missing key or null data falls into the catch, which
                        // shows a failure toast and keeps the screen open. On success the steps
                        // run in order: store the id, send it to the class, add points, then
                        // finish.
                        try {
                            JSONObject jsonObject = (JSONObject) resultModel.getData();
                            String homeworkId = jsonObject.getString("id");
                            SharePreferenceUtil.putValue(MyApplication.getContext(), "homeworkId", homeworkId);//存储答题卡ID
                            InClassUtil.getInstance().sendQuestion(homeworkId); //发送课堂习题
                            PersonalCommonService.addIntergral(MyApplication.getContext(), Constants.ADD_INTEGRAL_SEND_IN_CLASS_TEST);
                            InteractQuestionActivity.this.finish();
                        } catch (Exception e) {
                            ToastUtil.showText("出题失败");
                        }
                    }
                });

                break;
            case R.id.vp_click_view:
                // 点击虚拟按钮，展示照片大图
                String[] urlss = new String[homeworkContentList.size()];
                for (int i = 0; i < homeworkContentList.size(); i++) {
                    urlss[i] = homeworkContentList.get(i).getAbsolutePath();
                }
                onHomeworkDetailImgClick(curImgPosition, urlss);
                break;
            case R.id.upload_question_tv://上传试题图片
                // The popup also receives the current selectList.
                showPopUploadQuestionWindow.showAsDropDown(v);
                showPopUploadQuestionWindow.setSelectList(selectList);
                break;
            case R.id.previous_img_btn:
                previousImg();
                break;
            case R.id.next_img_btn:
                nextImg();
                break;
        }
    }

    /**
     * Stops at the last image with a toast. With 3 images, the positions are 0 to 2, so a press at
     * 2 only shows the toast. With no images, size−1 is −1 and 0 ≥ −1 holds, so it also only shows
     * the toast.
     */
    private void nextImg() {
        if (curImgPosition >= homeworkContentList.size() - 1) {
            ToastUtil.showText(UiUtil.getString(R.string.last_img));
        } else {
            curImgPosition += 1;
            imgHackyPager.setCurrentItem(curImgPosition);
            showImgRvAdapter.setCurrentPosition(curImgPosition);
        }
    }

    private void previousImg() {
        // At index 0, or with no images, it only shows the first-image toast.
        if (curImgPosition <= 0) {
            ToastUtil.showText(UiUtil.getString(R.string.first_img));
        } else {
            curImgPosition -= 1;
            imgHackyPager.setCurrentItem(curImgPosition);
            showImgRvAdapter.setCurrentPosition(curImgPosition);
        }
    }

    /*
     * 启动相机相关回调函数
     */
    @AfterPermissionGranted(Constants.RC_CAMERA_PERM)
    public void cameraTask() {
        if (EasyPermissions.hasPermissions(getActivity(), "android.permission.CAMERA")) {
            // Have permission, do the thing!
            CamerUtil.openCamera(getActivity());
            showPopUploadQuestionWindow.canclePopUpWindow();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, getString(R.string.camera_request),
                    Constants.RC_CAMERA_PERM, "android.permission.CAMERA");
            showPopUploadQuestionWindow.canclePopUpWindow();

        }
    }

    /**
     * Left empty because a granted camera request re-enters cameraTask through its annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // If a denial is permanent, this shows a dialog that can lead to the app settings;
        // otherwise it does nothing.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(
                this,
                getString(R.string.rationale_ask_again),
                R.string.setting, R.string.cancel, null, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers the grant and deny callbacks
        // and the annotated cameraTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Adds the picker result to the existing selection. It then clears the strip's data
            // and copies, compresses and adds every entry of the combined list through
            // refreshImageView.
            case 83://图片选择结果回调，追加到已选列表
                selectList.addAll(PictureSelector.obtainMultipleResult(data));
                if (selectList == null || selectList.size() == 0) {
                    return;
                }
                showImgRvAdapter.clearData();
                for (int i = 0; i < selectList.size(); i++) {
                    // Each image is copied into the app root folder under a name made of the
                    // current milliseconds plus .png, and that path is stored as the application's
                    // current picture path. If the copy or compression of one image throws, a
                    // toast appears and the loop moves on to the next image.
                    File chosefile = new File(selectList.get(i).getPath());
                    application.setCurPicPath(FileUtil.getRootPath(this)
                            + "/" + System.currentTimeMillis() + ".png");
                    File destFile = new File(application.getCurPicPath());
                    try {
                        FileUtil.copyFile(chosefile.getAbsolutePath(), destFile.getAbsolutePath());
                        FileUtil.compressImg(destFile, this);
                        refreshImageView(destFile);
                    } catch (Exception e) {
                        ToastUtil.showText("你上传的图片已损坏，请删除重新上传");
                    }

                }
                break;
            case PictureConfig.CHOOSE_REQUEST://图片选择结果回调
                if (data != null) {

                    // Unlike request 83, this replaces selectList with the new result, and then
                    // runs the same clear-copy-compress-add steps for each entry.
                    selectList = (PictureSelector.obtainMultipleResult(data));
                    if (selectList == null || selectList.size() == 0) {
                        return;
                    }
                    showImgRvAdapter.clearData();
                    for (int i = 0; i < selectList.size(); i++) {
                        File chosefile = new File(selectList.get(i).getPath());
                        application.setCurPicPath(FileUtil.getRootPath(this)
                                + "/" + System.currentTimeMillis() + ".png");
                        File destFile = new File(application.getCurPicPath());
                        try {
                            FileUtil.copyFile(chosefile.getAbsolutePath(), destFile.getAbsolutePath());
                            FileUtil.compressImg(destFile, this);
                            refreshImageView(destFile);
                        } catch (Exception e) {
                            ToastUtil.showText("你上传的图片已损坏，请删除重新上传");
                        }

                    }
                }
                break;
            // A camera result resolves the photo file through MediaUtil and stops if it comes back
            // null. The copy here is not compressed and not wrapped in a try. A LocalMedia for the
            // copy is added to selectList, so the selection gains an entry matching the new image.
            case 11://拍照结果回调
                if (data != null) {
                    File chosefile = MediaUtil.getPathFromPhoto(this,
                            getContentResolver(), data);
                    if (chosefile == null) {
                        break;
                    }
                    application.setCurPicPath(FileUtil.getRootPath(this)
                            + "/" + System.currentTimeMillis() + ".png");
                    File destFile = new File(application.getCurPicPath());

                    // 直接copy到画图文件路径
                    FileUtil.copyFile(chosefile.getAbsolutePath(),
                            destFile.getAbsolutePath());
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(destFile.getAbsolutePath());
                    selectList.add(localMedia);
                    refreshImageView(destFile);
                }
                break;

            default:
                break;
        }
    }

    //刷新图像
    public void refreshImageView(final File file) {
        // Also gives the pager adapter the list and selects the new last index. After an add, the
        // list is never empty, so this call always hides the preview hint.
        homeworkContentList.add(file);
        // Points at the image just added. The pager and strip are moved to it as well.
        curImgPosition = homeworkContentList.size() - 1;
        imagePagerAdapter.setFileList(homeworkContentList);
        imgHackyPager.setCurrentItem(curImgPosition);
        showImgRvAdapter.setCurrentPosition(curImgPosition);
        //根据是否有图片来控制预览提示的显示
        if (homeworkContentList.size() > 0) {
            layout_question_pre.setVisibility(View.GONE);
        } else {
            layout_question_pre.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查看大图
     *
     * @param pos
     * @param url
     */
    public void onHomeworkDetailImgClick(int pos, String[] url) {
        // An empty array opens nothing. Each path becomes a LocalMedia that carries its index, and
        // the preview opens at pos. The local selectList hides the field, so the field is left
        // unchanged.
        if (url.length > 0) {
            List<LocalMedia> selectList = new ArrayList<>();
            for (int i = 0; i < url.length; i++) {

                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(url[i]);
                localMedia.setPosition(i);
                selectList.add(localMedia);
            }
            PictureSelector.create(this).externalPicturePreview(pos, selectList);
        }

    }


    @Override
    public void onShowImgRvItemClick(int pos, File file) {
        // Called by the strip adapter on a thumbnail tap, and does the same as the strip's own
        // item-click listener.
        curImgPosition = pos;
        imgHackyPager.setCurrentItem(pos);
        showImgRvAdapter.setCurrentPosition(pos);
    }

    @Override
    public void removeShowImgRvItem(int pos) {
        // Works out which image should stay selected after the removal. If the removed image lies
        // before the selected one, the selection shifts down by one: selected 3, remove 1 gives
        // cur 2. Otherwise the index is kept: selected 1, remove 3 gives cur 1. If the selected
        // image itself is removed, the next one slides into its index.
        int cur;
        if (showImgRvAdapter.getCurrentPosition() > pos) {
            cur = showImgRvAdapter.getCurrentPosition() - 1;
        } else {
            cur = showImgRvAdapter.getCurrentPosition();
        }
        homeworkContentList.remove(pos);
        showImgRvAdapter.setUrl(homeworkContentList);
        selectList.remove(pos);
        // The pager adapter is rebuilt so its pages match the shortened list. The later
        // setCurrentItem calls then run in order, so cur has the final say whenever any images
        // remain.
        imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), getActivity(), homeworkContentList);
        imgHackyPager.setAdapter(imagePagerAdapter);
        //如果删除的是最后一个位置的图片
        if (pos >= homeworkContentList.size()) {
            imgHackyPager.setCurrentItem(homeworkContentList.size() - 1);
        }
        //如果删除的是第一个位置的图片，取第一个图片
        if (pos == 0) {
            imgHackyPager.setCurrentItem(0);
        }
        //如果还有其它数据，删不删都设置当前的位置(如果删的是后边的相对于没有删除，如果删除的是前面的，原来的前一个就设置为当前的)
        if (homeworkContentList.size() > 0) {
            imgHackyPager.setCurrentItem(cur);
            // The strip highlight and curImgPosition take whatever item the pager actually settled
            // on, rather than cur itself.
            showImgRvAdapter.setCurrentPosition(imgHackyPager.getCurrentItem());
        }
        curImgPosition = imgHackyPager.getCurrentItem();

        //根据当前还是否有图片来显示预览提示
        if (homeworkContentList.size() > 0) {
            layout_question_pre.setVisibility(View.GONE);
        } else {
            layout_question_pre.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static list when the activity is destroyed as well, which also covers a
        // destroy that does not go through finish.
        homeworkContentList = new ArrayList<>();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Resetting here means getQuestionPicListSize reports 0 as soon as the screen closes,
        // including after a successful send.
        homeworkContentList = new ArrayList<>();
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the same leave-confirmation window as the back button and returns
        // true to consume the event. Every other key returns false.
        boolean result = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            leaveWindow = new AnswerSheetCheckBeforeLeaveWindow(this
                    , new EventHandlingInterface() {
                @Override
                public void onHandle(Object flage, boolean code) {
                    if (code) {
                        finish();
                    } else {
                        leaveWindow.canclePopUpWindow();
                    }
                }
            });
            leaveWindow.showPopupWindow(backTv);
            result = true;
        }
        return result;
    }

}
