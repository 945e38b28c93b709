/*
 * Builds an in-class question set: a pager and a horizontal thumbnail strip show the question
 * images kept in the static homeworkContentList, while five counter layouts add or remove
 * answer-sheet entries of one type code in allAnswerSheetQuestionBeanList, which a draggable list
 * displays. Picked, photographed and edited images come back through onPhotoResult, which copies
 * the files and calls refreshImageView or replaceImageView. Thumbnail clicks, drags and deletes
 * keep curImgPosition, the pager page and the strip's highlighted item in step. sendQuestion
 * checks the title, images and required answers, then uploads the bean through
 * InteractiveQuestionsService and, for type "1", sends the returned id to the class. The image
 * list is replaced in onCreateView and onDestroyView, so its contents last only while the view
 * exists.
 */
package com.example.administrator.teacherclient.ui.fragment.inclass;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.withsidebar.QuestionAndStatisticsActivity;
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
import com.example.administrator.teacherclient.ui.fragment.common.BaseFragment;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.AnswerSheetCheckBeforeLeaveWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.DragListView;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.HackyViewPager;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.QuestionChangeNumLayout2;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.ShowPopUploadQuestionWindow;
import com.example.administrator.teacherclient.utils.CamerUtil;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.FileUtil;
import com.example.administrator.teacherclient.utils.MediaUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.utils.ViewUtil;
import com.example.administrator.teacherclient.utils.socket.manager.InClassUtil;
import com.example.administrator.teacherclient.view.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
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
 * Acts as the ButterKnife click target, the EasyPermissions callback for the camera permission,
 * and the thumbnail adapter's listener for item clicks and deletions.
 */
public class QuestionFragment extends BaseFragment implements View.OnClickListener, EasyPermissions
        .PermissionCallbacks, AnswerSheetShowImgRvAdapter.OnAnswerSheetShowImgRvListener {
    @BindView(R.id.img_hacky_pager)
    HackyViewPager imgHackyPager;

    Unbinder unbinder;
    /**
     * Static, so getQuestionPicListSize can report the image count without an instance. Every
     * pager adapter and every setUrl call in this class is given this list. Because onCreateView
     * and onDestroyView assign a new list, any holder of the previous list object keeps the old
     * contents.
     */
    public static ArrayList<File> homeworkContentList = new ArrayList<>();

    @BindView(R.id.question_name_et)
    TextView questionNameEt;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.question_list)
    DragListView questionListView;
    @BindView(R.id.choice_question_layout)
    QuestionChangeNumLayout2 choiceQuestionLayout;
    @BindView(R.id.judge_question_layout)
    QuestionChangeNumLayout2 judgeQuestionLayout;
    @BindView(R.id.fill_question_layout)
    QuestionChangeNumLayout2 fillQuestionLayout;
    @BindView(R.id.short_answer_question_layout)
    QuestionChangeNumLayout2 shortAnswerQuestionLayout;
    @BindView(R.id.fill_question_auto_check_layout)
    QuestionChangeNumLayout2 fillQuestionAutoCheckLayout;
    @BindView(R.id.show_img_rv)
    SwipeMenuRecyclerView showImgRv;
    @BindView(R.id.sum_score)
    TextView sum_score;
    @BindView(R.id.layout_question_pre)
    TextView layout_question_pre;

    /**
     * Filled only in sendQuestion, just before the upload, and reused across repeated sends from
     * the same view.
     */
    private AnswerSheetHomeworkBean answerSheetHomeworkBean = new AnswerSheetHomeworkBean();
    /**
     * Rebuilt with a new instance whenever the file list changes order or size, and then set on
     * imgHackyPager again.
     */
    private ImagePagerAdapter imagePagerAdapter;
    private AnswerSheetShowImgRvAdapter showImgRvAdapter;
    private AnswerSheetQuestionAdapter answerSheetQuestionAdapter;
    private ShowPopUploadQuestionWindow showPopUploadQuestionWindow;

    /**
     * Shown only after every check in sendQuestion has passed. The upload callback cancels it on
     * both the null and the non-null result.
     */
    private LoadingDialog loadingDialog;
    //显示当前图片位置
    private int curImgPosition = 0;
    // 被选中的照片
    private List<LocalMedia> selectList = new ArrayList<>();
    private AnswerSheetCheckBeforeLeaveWindow leaveWindow;

    /**
     * The same list object is passed to AnswerSheetQuestionAdapter, so add and remove calls here,
     * followed by notifyDataSetChanged, are what the question list shows. The list order is the
     * question order.
     */
    private ArrayList<AnswerSheetQuestionBean> allAnswerSheetQuestionBeanList = new ArrayList<>();

    /**
     * Returns 0 when the static list is null. Otherwise returns the current image count, whichever
     * view instance last filled the list.
     */
    public static int getQuestionPicListSize() {
        int size = 0;
        if (homeworkContentList != null)
            size = homeworkContentList.size();
        return size;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is reset before initView runs, so the pager adapter and the strip built there
        // receive the new empty list rather than images left from an earlier view.
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        unbinder = ButterKnife.bind(this, view);
        homeworkContentList = new ArrayList<>();
        initView();
        return view;
    }

    /**
     * Both hooks are empty: the fragment loads nothing lazily and ignores refresh parameters. All
     * of its state comes from user actions.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... params) {

    }

    private void initView() {
        loadingDialog = new LoadingDialog(getActivity(), UiUtil.getString(R.string.loading_now), false);
        //获取一个系统时间，但是题库名是必填项，就根据学科获取题库名
        questionNameEt.setText(SharePreferenceUtil.getSubjectName() + DateUtil.longToYyMMddHHmmStr1(System.currentTimeMillis()));

        // Gives the send button focus, so initial focus does not land on the title field.
        sendTv.setFocusableInTouchMode(true);
        sendTv.setFocusable(true);
        sendTv.requestFocus();

        // Created once and reused. onClick shows it below the upload button and hands it
        // selectList, and cameraTask dismisses it.
        showPopUploadQuestionWindow = new ShowPopUploadQuestionWindow(getActivity(), 2, 2, "InteractQuestionActivity");

        //选择题
        choiceQuestionLayout.getAddQuestionBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each add button appends one entry with its layout's type code. The five layouts
                // are wired the same way and differ only in the code string and the counter
                // TextView they update.
                generateQuestion("121", choiceQuestionLayout.getQuestionNumTv());

            }
        });
        choiceQuestionLayout.getSubQuestionBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each remove button drops the last entry of its layout's type and recounts that
                // layout's counter.
                removeQuestion("121", choiceQuestionLayout.getQuestionNumTv());

            }
        });

        //判断题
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
        //填空题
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
        //问答题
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
        //自动判断填空题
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

        // Starts the total at "0.0". The adapter is handed sum_score, and later setScoreSum calls
        // refresh that text.
        sum_score.setText(getResources().getString(R.string.sum_score, "0.0"));

        // The adapter works directly on allAnswerSheetQuestionBeanList, so the drag exchanges it
        // performs reorder the same list that sendQuestion later uploads.
        answerSheetQuestionAdapter = new AnswerSheetQuestionAdapter(getActivity(), allAnswerSheetQuestionBeanList, false, questionListView, sum_score);
        answerSheetQuestionAdapter.setNotShowScore(true);
        questionListView.setAdapter(answerSheetQuestionAdapter);
        // The listener defined below starts drags only from the row handle and delegates swaps to
        // the adapter.
        questionListView.setDragItemListener(simpleAnimationDragItemListener);

        // With paging disabled, the displayed page changes only through previousImg, nextImg,
        // thumbnail clicks and the refresh methods, all of which set curImgPosition.
        imagePagerAdapter = new ImagePagerAdapter(getChildFragmentManager(), getActivity(), homeworkContentList);
        //禁止viewpager滑动
        imgHackyPager.setNoScroll(true);
        imgHackyPager.setAdapter(imagePagerAdapter);
        imgHackyPager.setCurrentItem(curImgPosition);
        imgHackyPager.setClickable(false);


        initHorRv();
    }

    private void initHorRv() {
        LinearLayoutManager horizontalManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        showImgRvAdapter = new AnswerSheetShowImgRvAdapter(getContext());
        showImgRv.setLayoutManager(horizontalManager);
        showImgRv.setItemViewSwipeEnabled(true);
        showImgRv.setOnItemMovementListener(new OnItemMovementListener() {
            @Override
            public int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder targetViewHolder) {
                return 0;
            }

            @Override
            public int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder targetViewHolder) {
                return 0;
            }
        });
        // A thumbnail tap moves the pager, the stored index and the strip highlight together, so
        // the three stay in agreement.
        showImgRv.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                curImgPosition = position;
                imgHackyPager.setCurrentItem(position);
                showImgRvAdapter.setCurrentPosition(position);
            }

        });
        showImgRv.setAdapter(showImgRvAdapter);
        showImgRv.setLongPressDragEnabled(true);
        showImgRv.setOnItemMoveListener(getItemMoveListener());
        // Hands the strip the same shared file list, and registers this fragment for item clicks
        // and item removal.
        showImgRvAdapter.setUrl(homeworkContentList);
        showImgRvAdapter.setOnAnswerSheetShowImgRvListener(this);
        showImgRv.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                Log.e("actionState","actionState===>>>   "+actionState);
                // In state 2, selection clicks are turned off and the held thumbnail is enlarged
                // by 10% with a 50 ms vibration as feedback.
                if (actionState == 2){
                    showImgRvAdapter.setEnable(false);
                    viewHolder.itemView.setScaleX(1.1f);
                    viewHolder.itemView.setScaleY(1.1f);
                    Vibrator vibrator = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    assert vibrator != null;
                    vibrator.vibrate(50);
                }else if(actionState == 0){
                    // In state 0, the scale is restored and every thumbnail is redrawn, because
                    // onItemMove only reported moves and the position-based highlight may now be
                    // stale.
                    viewHolder.itemView.setScaleX(1f);
                    viewHolder.itemView.setScaleY(1f);
                    showImgRvAdapter.notifyItemRangeChanged(0,homeworkContentList.size());
                    // After 350 ms, clicks are turned back on and the pager adapter is rebuilt so
                    // its pages follow the new file order. The selection is then restored from
                    // curImgPosition, which onItemMove left at the last drop target.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showImgRvAdapter.setEnable(true);
                            imagePagerAdapter = new ImagePagerAdapter(getChildFragmentManager(), getActivity(), homeworkContentList);
                            imgHackyPager.setAdapter(imagePagerAdapter);
                            imgHackyPager.setCurrentItem(curImgPosition);
                            showImgRvAdapter.setCurrentPosition(curImgPosition);
                        }
                    },350);
                }
            }
        });
    }


    /**
     * Each move callback swaps one neighbouring pair. Dragging item 0 to index 2 arrives as swaps
     * 0↔1 then 1↔2, so curImgPosition ends at 2.
     */
    public OnItemMoveListener getItemMoveListener() {
        return new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // homeworkContentList and selectList are swapped together, so index i in one still
                // refers to the same image as index i in the other.
                Collections.swap(homeworkContentList, fromPosition, toPosition);
                Collections.swap(selectList, fromPosition, toPosition);
                showImgRvAdapter.notifyItemMoved(fromPosition, toPosition);
                curImgPosition = toPosition;
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // Removes the dismissed file from the shared list and tells the strip which
                // position went away.
                int position = srcHolder.getAdapterPosition();
                homeworkContentList.remove(position);
                showImgRvAdapter.notifyItemRemoved(position);
            }
        };
    }

    // 创建拖放监听器；
    DragListView.SimpleAnimationDragItemListener simpleAnimationDragItemListener = new DragListView.SimpleAnimationDragItemListener() {

        // One Rect is reused for every canDrag hit test, so no new object is allocated per touch.
        private Rect mFrame = new Rect();
        // Holds the row's selected state between beforeDrawingCache and afterDrawingCache, so the
        // snapshot change can be undone.
        private boolean mIsSelected;

        // A drag starts only when the row has a visible change_position_btn and the touch falls
        // inside it.
        @Override
        public boolean canDrag(View dragView, int x, int y) {
            View dragger = dragView.findViewById(R.id.change_position_btn);
            if (dragger == null
                    || dragger.getVisibility() != View.VISIBLE)
                return false;
            // Converts the list coordinates into coordinates relative to the row, which is the
            // frame getHitRect reports in. Example: a row at (0,200) touched at (30,230) gives
            // (30,30), which is inside a handle rect of (0,0,60,60).
            float tx = (x - ViewUtil.getX(dragView));
            float ty = (y - ViewUtil.getY(dragView));
            dragger.getHitRect(mFrame);
            return mFrame.contains((int) tx, (int) ty);
        }

        @Override
        public void beforeDrawingCache(View dragView) {
            // The row and its handle are marked selected before the drag bitmap is drawn, so the
            // floating image shows the selected look.
            mIsSelected = dragView.isSelected();

            final View drag = dragView.findViewById(R.id.change_position_btn);

            dragView.setSelected(true);
            if (drag != null)
                drag.setSelected(true);
        }

        @Override
        public Bitmap afterDrawingCache(View dragView, Bitmap bitmap) {

            // Puts back the row's saved state and unselects the handle once the bitmap exists, so
            // only the snapshot keeps the highlight.
            dragView.setSelected(mIsSelected);

            final View drag = dragView.findViewById(R.id.change_position_btn);
            if (drag != null)
                drag.setSelected(false);
            return bitmap;
        }

        @Override
        public boolean canExchange(int srcPosition, int position) {
            // The adapter's exchange method decides whether rows srcPosition and position may
            // swap, and its result is passed back to the list view.
            return answerSheetQuestionAdapter.exchange(srcPosition,position);
        }
    };

    private void generateQuestion(String thisTypeIsX, TextView tv) {
        // New entries always go at the end of the list.
        allAnswerSheetQuestionBeanList.add(new AnswerSheetQuestionBean(thisTypeIsX));
        answerSheetQuestionAdapter.notifyDataSetChanged();
        // The counter is recounted from the list instead of incremented, so it stays right after
        // drags and removals. Example: with two entries of "121", adding one shows "3".
        tv.setText("" + countQuestionNumByType(thisTypeIsX));
        // The total is recomputed after every change in the number of entries.
        answerSheetQuestionAdapter.setScoreSum();
    }

    private void removeQuestion(String thisTypeIsX, TextView tv) {
        // Collects the indices of every entry with this type, then removes the highest one.
        // Example: types [121,122,121] give indices [0,2], and removing "121" leaves [121,122].
        List<Integer> postionList = new ArrayList<>();
        if (allAnswerSheetQuestionBeanList.size() != 0) {
            for (int i = 0; i < allAnswerSheetQuestionBeanList.size(); i++) {
                if (thisTypeIsX.equals(allAnswerSheetQuestionBeanList.get(i).getQuestionType()))
                    postionList.add(i);
            }
            if (postionList.size() > 0) {
                // The cast to int selects List.remove(int index); without it, remove(Object) would
                // look for an Integer element and remove nothing.
                allAnswerSheetQuestionBeanList.remove((int) postionList.get(postionList.size() - 1));
            } else {
                // The none_question toast appears only when the list has entries but none of this
                // type. On an empty list the method just refreshes, and the counter shows 0.
                ToastUtil.showText(UiUtil.getString(R.string.none_question));
            }
        }
        answerSheetQuestionAdapter.notifyDataSetChanged();
        tv.setText("" + countQuestionNumByType(thisTypeIsX));
        answerSheetQuestionAdapter.setScoreSum();
    }


    /**
     * Linear count of the entries whose type equals the argument. An empty list gives 0.
     */
    private int countQuestionNumByType(String thisTypeIsX) {
        int num = 0;
        if (allAnswerSheetQuestionBeanList.size() != 0) {
            for (int i = 0; i < allAnswerSheetQuestionBeanList.size(); i++)
                if (thisTypeIsX.equals(allAnswerSheetQuestionBeanList.get(i).getQuestionType()))
                    num += 1;
        }
        return num;
    }

    /**
     * ButterKnife routes six view ids here. send_tv and save_tv act only when isFastClick returns
     * true.
     */
    @Override
    @OnClick({R.id.previous_img_btn, R.id.upload_question_tv, R.id.next_img_btn, R.id.send_tv, R.id.save_tv, R.id.vp_click_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vp_click_view:
                // Converts the image files to absolute paths and opens the edit preview at the
                // current image. The edited result comes back under request code 808 in
                // onPhotoResult.
                String[] urlss = new String[homeworkContentList.size()];
                for (int i = 0; i < homeworkContentList.size(); i++) {
                    urlss[i] = homeworkContentList.get(i).getAbsolutePath();
                }
                onHomeworkDetailImgClick(curImgPosition, urlss);
                break;
            case R.id.previous_img_btn:
                previousImg();
                break;
            case R.id.upload_question_tv:
                // The popup is shown first, and then handed the current selectList.
                showPopUploadQuestionWindow.showAsDropDown(view);
                showPopUploadQuestionWindow.setSelectList(selectList);
                break;
            case R.id.next_img_btn:
                nextImg();
                break;
            case R.id.send_tv:
                if (isFastClick()) {
                    // Publishing requires the stored "jrRoomId" to be non-null, non-empty and not
                    // "0". Saving skips this check.
                    String classId = SharePreferenceUtil.getValue("jrRoomId");
                    if (classId != null && !"".equals(classId) && !"0".equals(classId)) {
                        sendQuestion("1");//提交并出题
                    } else {
                        ToastUtil.showText(R.string.please_join_class);
                    }
                }
                break;
            case R.id.save_tv:
                if (isFastClick()) {
                    sendQuestion("0");//保存
                }
                break;
        }
    }

    /**
     * 发布问题
     *
     * @param type 0保存,1发布
     */
    private void sendQuestion(final String type) {
        // The checks run in order: title, at least one image, at least one question, then the
        // required answers. The first failure shows a toast and returns before the loading dialog
        // appears.
        if (TextUtils.isEmpty(questionNameEt.getText().toString().trim())) {
            ToastUtil.showText("请添加标题");
            return;
        }
        if (homeworkContentList.size() == 0) {
            ToastUtil.showText("请上传试题图片");
            return;
        }
        if (allAnswerSheetQuestionBeanList.size() == 0) {
            ToastUtil.showText("请添加习题");
            return;
        }
        //必须有答案的题型（选择、判断、填空自动）
        for (int i = 0; i < allAnswerSheetQuestionBeanList.size(); i++) {
            // Only types "121", "122" and "125" require an answer. The other types may be sent
            // without one, and the first entry that fails stops the send.
            AnswerSheetQuestionBean answerSheetQuestionBean = allAnswerSheetQuestionBeanList.get(i);
            if ("121".equals(answerSheetQuestionBean.getQuestionType())
                    || "122".equals(answerSheetQuestionBean.getQuestionType())) {
                if (!StringUtil.isNotEmpty(answerSheetQuestionBean.getQuestionAnswer(), true)) {
                    ToastUtil.showText("选择或判断题必须有答案！");
                    return;
                }
            } else if ("125".equals(answerSheetQuestionBean.getQuestionType())) {
                if (!StringUtil.isNotEmpty(answerSheetQuestionBean.getQuestionAnswer(), true)) {
                    ToastUtil.showText("填空自动判断题必须有答案！");
                    return;
                }
            }
        }

        // The dialog appears only after validation passes, so the early returns above never leave
        // it open.
        loadingDialog.showDialog();
        answerSheetHomeworkBean.setHomeworkTitle(questionNameEt.getText().toString().trim());
        // The send mode is stored in the remark field: "0" saves and "1" publishes.
        answerSheetHomeworkBean.setHomeworkRemark(type);
        answerSheetHomeworkBean.setAnswerSheetQuestionBeanList(allAnswerSheetQuestionBeanList);
        answerSheetHomeworkBean.setHomeworkContentList(homeworkContentList);


        // The callback cancels the dialog without a message when the result is null. Otherwise it
        // reads the "id" field of the JSONObject data and stores it under the preference key
        // "homeworkId".
        InteractiveQuestionsService.insertInteractiveQuestions(getContext(), answerSheetHomeworkBean, new RequestCallback<ResultModel>() {
            @Override
            public void doCallback(ResultModel<ResultModel> result) {
                if (result == null) {
                    loadingDialog.cancelDialog();
                } else {
                    try {
                        String homeworkId = ((JSONObject) result.getData()).getString("id");
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "homeworkId", homeworkId);
                        // Publishing sends the id through InClassUtil, awards integral points, and
                        // then either switches the host activity's tab when it is a
                        // QuestionAndStatisticsActivity or finishes the activity. Saving only
                        // finishes it.
                        if ("1".equals(type)) {
                            InClassUtil.getInstance().sendQuestion(homeworkId);
                            PersonalCommonService.addIntergral(MyApplication.getContext(), Constants.ADD_INTEGRAL_SEND_IN_CLASS_TEST);
                            ToastUtil.showText(UiUtil.getString(R.string.send_success));

                            if (getActivity() instanceof QuestionAndStatisticsActivity){
                                QuestionAndStatisticsActivity activity = (QuestionAndStatisticsActivity)getActivity();
                                activity.changeTab();
                            }else {
                                getActivity().finish();
                            }
                        } else {
                            ToastUtil.showText(UiUtil.getString(R.string.save_sucess));
                            getActivity().finish();
                        }
                    } catch (Exception e) {
                        // Any exception in the block, including data that is not a JSONObject or
                        // lacks "id", shows the failure toast. The dialog is still cancelled on
                        // the next line.
                        ToastUtil.showText("出题失败");
                    }
                    loadingDialog.cancelDialog();
                }
            }
        });
    }


    /**
     * Stops at the last index. With an empty list, size()-1 is -1 and curImgPosition 0 is ≥ -1, so
     * the last_img toast is shown and nothing moves.
     */
    private void nextImg() {
        if (curImgPosition >= homeworkContentList.size() - 1) {
            ToastUtil.showText(UiUtil.getString(R.string.last_img));
        } else {
            curImgPosition++;
            imgHackyPager.setCurrentItem(curImgPosition);
            showImgRvAdapter.setCurrentPosition(curImgPosition);
        }
    }

    /**
     * Stops at index 0 with the first_img toast. Otherwise it steps back one image and updates the
     * pager and the highlight together.
     */
    private void previousImg() {
        if (curImgPosition <= 0) {
            ToastUtil.showText(UiUtil.getString(R.string.first_img));
        } else {
            curImgPosition--;
            imgHackyPager.setCurrentItem(curImgPosition);
            showImgRvAdapter.setCurrentPosition(curImgPosition);
        }
    }

    /**
     * ============================单张图片上传，拍照时的处理============================
     */
    @AfterPermissionGranted(Constants.RC_CAMERA_PERM)
    public void cameraTask() {
        // Because of @AfterPermissionGranted, EasyPermissions calls this method again once the
        // camera permission is granted, so the request branch needs no follow-up code. The popup
        // is dismissed in both branches.
        if (EasyPermissions.hasPermissions(getActivity(), "android.permission.CAMERA")) {
            CamerUtil.openCamera(getActivity());
            showPopUploadQuestionWindow.canclePopUpWindow();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_request),
                    Constants.RC_CAMERA_PERM, "android.permission.CAMERA");
            showPopUploadQuestionWindow.canclePopUpWindow();
        }
    }

    /**
     * Left empty because the annotated cameraTask already handles the granted case.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // For permissions denied with never-ask-again, EasyPermissions shows the
        // rationale_ask_again dialog with setting and cancel buttons.
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.rationale_ask_again),
                R.string.setting, R.string.cancel, null, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers the callbacks above and the
        // annotated cameraTask.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 刷新imageview数据
     *
     * @param file
     */
    public void refreshImageView(File file) {
        // Appends the file, then rebuilds the pager adapter and the strip data so both include it.
        homeworkContentList.add(file);
        //更新图片
        imagePagerAdapter = new ImagePagerAdapter(getChildFragmentManager(), getActivity(), homeworkContentList);
        imgHackyPager.setAdapter(imagePagerAdapter);
        showImgRvAdapter.setUrl(homeworkContentList);
        // The pager and the highlight go back to the first image, while the strip scrolls to the
        // newest thumbnail at size()-1.
        curImgPosition = 0;
        showImgRv.scrollToPosition(homeworkContentList.size() - 1);
        if (curImgPosition == 0) {
            imgHackyPager.setCurrentItem(curImgPosition);
            showImgRvAdapter.setCurrentPosition(curImgPosition);
        }
        // The placeholder hint stays hidden whenever at least one image is present.
        if (homeworkContentList.size() > 0)
            layout_question_pre.setVisibility(View.GONE);
        else
            layout_question_pre.setVisibility(View.VISIBLE);
    }

    /**
     * 替换图片刷新
     *
     * @param position
     * @param file
     */
    public void replaceImageView(int position, File file) {
        // Positions at or past the end are ignored. A valid position is replaced in place with a
        // remove and an add at the same index, so the other images keep their order.
        if (position < homeworkContentList.size()) {
            homeworkContentList.remove(position);
            homeworkContentList.add(position, file);
            curImgPosition = homeworkContentList.size() - 1;
            //更新图片
            imagePagerAdapter = new ImagePagerAdapter(getChildFragmentManager(), getActivity(), homeworkContentList);
            imgHackyPager.setAdapter(imagePagerAdapter);
            showImgRvAdapter.setUrl(homeworkContentList);
            // The replaced image becomes the current one, and the strip, pager and highlight all
            // move to it.
            curImgPosition = position;
            showImgRv.scrollToPosition(curImgPosition);
            imgHackyPager.setCurrentItem(curImgPosition);
            showImgRvAdapter.setCurrentPosition(curImgPosition);
            if (homeworkContentList.size() > 0)
                layout_question_pre.setVisibility(View.GONE);
            else
                layout_question_pre.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 预览图片
     *
     * @param pos
     */
    public void onHomeworkDetailImgClick(int pos, String[] urlss) {
        //判断要预览的图片数组，来进行预览
        if (urlss.length > 0) {
            // Wraps each path in a LocalMedia carrying its index so the editor can report which
            // image changed. An empty array opens nothing.
            List<LocalMedia> localMediaList = new ArrayList<>();
            for (int i = 0; i < urlss.length; i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(urlss[i]);
                localMedia.setPosition(i);
                localMediaList.add(localMedia);
            }
            // 预览并可编辑图片，结果在onPhotoResult中处理
            PictureSelector.create(getActivity()).externalPicturePreviewForEdit(pos, localMediaList,
                    808);
        }
    }

    @Override
    public void onShowImgRvItemClick(int pos, File file) {
        // Same three updates as the swipe-click handler in initHorRv, for clicks the adapter
        // reports itself.
        curImgPosition = pos;
        imgHackyPager.setCurrentItem(pos);
        showImgRvAdapter.setCurrentPosition(pos);
    }

    @Override
    public void removeShowImgRvItem(int pos) {
        // The selection shifts back by one only when it sat after the removed item. Example:
        // selected 3 with 1 removed gives 2, while selected 1 with 3 removed stays 1.
        int cur = 0;
        if (showImgRvAdapter.getCurrentPosition() > pos)
            cur = showImgRvAdapter.getCurrentPosition() - 1;
        else
            cur = showImgRvAdapter.getCurrentPosition();
        homeworkContentList.remove(pos);
        showImgRvAdapter.setUrl(homeworkContentList);
        // selectList is trimmed at the same index so it stays parallel to the file list.
        selectList.remove(pos);
        imagePagerAdapter = new ImagePagerAdapter(getChildFragmentManager(), getActivity(), homeworkContentList);
        imgHackyPager.setAdapter(imagePagerAdapter);
        if (pos >= homeworkContentList.size()) {
            imgHackyPager.setCurrentItem(homeworkContentList.size() - 1);
        }
        if (pos == 0) {
            imgHackyPager.setCurrentItem(0);
        }

        if (homeworkContentList.size() > 0) {
            imgHackyPager.setCurrentItem(cur);
            // The strip highlight and curImgPosition are read back from the pager's current item,
            // so all three follow the page the pager settled on, including after removing the last
            // image.
            showImgRvAdapter.setCurrentPosition(imgHackyPager.getCurrentItem());
        }
        curImgPosition = imgHackyPager.getCurrentItem();
        // The placeholder hint returns once the last image is removed.
        if (homeworkContentList.size() > 0)
            layout_question_pre.setVisibility(View.GONE);
        else
            layout_question_pre.setVisibility(View.VISIBLE);

    }

    /**
     * 图片选择、拍照及编辑结果处理
     */
    public void onPhotoResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the request code. Every branch that adds images copies them to a new file
        // named with the current milliseconds under FileUtil.getRootPath and adds that copy, not
        // the original file.
        switch (requestCode) {
            case Constants.CHOSE_PHOTO:
                if (data != null) {
                    // A single chosen photo is copied without compression and appended through
                    // refreshImageView.
                    File chosefile = MediaUtil.getPathFromPhoto(getActivity(), null, data);// 选文件
                    application.setCurPicPath(FileUtil.getRootPath(getActivity()) + "/" + System.currentTimeMillis() + ".png");
                    File destFile = new File(application.getCurPicPath());// 图片保存地址
                    FileUtil.copyFile(chosefile.getAbsolutePath(), destFile.getAbsolutePath());
                    // 刷新图片列表并且滑到最后一个
                    refreshImageView(destFile);
                }
                break;
            case PictureConfig.CHOOSE_REQUEST:
                if (data != null) {
                    // The picker result replaces selectList. Each entry is copied, compressed and
                    // appended. A failed entry is removed, and i-- makes the loop read the element
                    // that moved into its index. Example: with 3 entries and a failure at 1, the
                    // next pass checks the former entry 2 at index 1.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() != 0) {
                        showImgRvAdapter.clearData();
                        for (int i = 0; i < selectList.size(); i++) {
                            File chosefile = new File(selectList.get(i).getPath());// 选文件
                            application.setCurPicPath(FileUtil.getRootPath(getActivity()) + "/" + System.currentTimeMillis() + ".png");
                            File destFile = new File(application.getCurPicPath());// 图片保存地址
                            try {
                                FileUtil.copyFile(chosefile.getAbsolutePath(), destFile.getAbsolutePath());
                                FileUtil.compressImg(destFile, MyApplication.getContext());
                                // 刷新图片列表并且滑到最后一个
                                refreshImageView(destFile);
                            } catch (Exception e) {
                                ToastUtil.showText("你上传的图片已损坏，请删除重新上传");// error
                                selectList.remove(i--);
                            }
                        }
                    }
                }
                break;
            // Unlike CHOOSE_REQUEST, new results are appended to the existing selectList before
            // the same copy loop runs over the whole list.
            case 83:
                // 图片选择结果回调
                selectList.addAll(PictureSelector.obtainMultipleResult(data));
                if (selectList != null && selectList.size() != 0) {
                    showImgRvAdapter.clearData();
                    for (int i = 0; i < selectList.size(); i++) {
                        File chosefile = new File(selectList.get(i).getPath());// 选文件
                        application.setCurPicPath(FileUtil.getRootPath(getActivity()) + "/" + System.currentTimeMillis() + ".png");
                        File destFile = new File(application.getCurPicPath());// 图片保存地址
                        try {
                            FileUtil.copyFile(chosefile.getAbsolutePath(), destFile.getAbsolutePath());
                            FileUtil.compressImg(destFile, MyApplication.getContext());
                            // 刷新图片列表并且滑到最后一个
                            refreshImageView(destFile);
                        } catch (Exception e) {
                            ToastUtil.showText("你上传的图片已损坏，请删除重新上传");// error
                            selectList.remove(i--);
                        }
                    }
                }
                break;
            // The editor returns the edited path in "extra_output" and the image index in
            // "position" (-1 when absent). The edited file is compressed in place, the LocalMedia
            // at that index is replaced when it exists, and replaceImageView swaps the displayed
            // file.
            case 808:
                //图片选择编辑功能回调
                String path = data.getStringExtra("extra_output");
                if (!TextUtils.isEmpty(path)) {
                    File editFile = new File(path);
                    if (editFile.exists()) {
                        int position = data.getIntExtra("position", -1);
                        if (position >= 0) {
                            FileUtil.compressImg(editFile, MyApplication.getContext());
                            // 刷新图片列表
                            if (position < selectList.size()) {
                                LocalMedia media = new LocalMedia();
                                media.setPath(path);
                                String pictureType = PictureMimeType.createImageType(path);
                                media.setPictureType(pictureType);
                                media.setDuration(0);
                                selectList.set(position, media);
                            }
                            replaceImageView(position, editFile);
                        }

                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the static list here means getQuestionPicListSize reports 0 after the view is
        // gone. The ButterKnife bindings are released after the superclass call.
        homeworkContentList = new ArrayList<>();
        unbinder.unbind();
    }

}
