/*
 * Builds a tool bar for the resource screen from R.layout.resource_function_bar, sends taps on its
 * nine tool buttons to one click handler, and passes each tap to a ResourceFunctionInterface
 * callback before opening a popup or another activity. Each pen or eraser tap rebuilds that tool's
 * settings popup from the current penType or eraserType. The choices made in those popups write
 * back into the same strings and into the size labels. The interaction button opens one shared
 * popup whose entries check a stored class id before launching screens.
 * setResourceFunctionInterface must be called before any tap or popup dismissal, since the
 * handlers call that interface without a null check.
 */
package com.example.administrator.teacherclient.ui.view.resource.functionbar;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.resource.functionbar.RandomSelectionActivity;
import com.example.administrator.teacherclient.activity.resource.screenresource.InteractivePraiseActivity;
import com.example.administrator.teacherclient.activity.resource.screenresource.SaveAnswerCountActivity;
import com.example.administrator.teacherclient.activity.withsidebar.CameronWithSidebarActivity;
import com.example.administrator.teacherclient.activity.withsidebar.QuestionAndStatisticsActivity;
import com.example.administrator.teacherclient.interfaces.resource.ResourceFunctionInterface;
import com.example.administrator.teacherclient.ui.view.common.widget.ShowPopAlertFunctionWindow;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.CanNotBeTheSameScreenWindow;
import com.example.administrator.teacherclient.ui.view.homework.correcthomework.CustomNestRadioGroup;
import com.example.administrator.teacherclient.ui.view.homework.correcthomework.ShowPopEraserSettingWindow;
import com.example.administrator.teacherclient.ui.view.homework.correcthomework.ShowPopPaintbrushSettingWindow;
import com.example.administrator.teacherclient.utils.ActivityUtil;
import com.example.administrator.teacherclient.utils.LayoutColorUtil;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

import huanxin.ui.DiscussGrpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源功能栏
 */
public class ResourceFounctionBar extends LinearLayout implements View.OnClickListener {

    private Context context;
    /**
     * Root returned by inflate; because the layout is inflated into this bar as root, this is the
     * bar itself.
     */
    private View mView;

    /**
     * Container of the left-hand buttons; it is not in mlistLayout, and the focus toggle passes it
     * to LayoutColorUtil when turning focus off.
     */
    private LinearLayout leftFunctionLayout;
    private View right_function_layout;
    /**
     * The nine tool buttons; each one is registered with onClick and added to mlistLayout in
     * initView.
     */
    private LinearLayout choseLl, penLl, eraserLl, focusLl, snapshootLl, whiteboardLl, takephotoExplainLl, recordVideoLl,
            interactionLl;

    /**
     * Both stay null until the first pen or eraser tap, then are recreated on every such tap;
     * onClick checks for null before closing the other popup.
     */
    private ShowPopPaintbrushSettingWindow showPopPaintbrushSettingWindow;
    private ShowPopEraserSettingWindow showPopEraserSettingWindow;

    private ShowPopAlertFunctionWindow screenshotSuccessWindow;//截屏成功提示框

    /**
     * Built once in initPopWindow and reused for every interaction tap.
     */
    private ShowPopInteractionWindow showPopInteractionWindow;
    /**
     * Host callbacks; every click handler and popup dismiss listener calls this without checking
     * it for null.
     */
    private ResourceFunctionInterface resourceFunctionInterface;

    /*功能按钮布局*/
    private List<LinearLayout> mlistLayout = new ArrayList<>();

    /*类型*/
    TextView penSize;
    /**
     * Together with penSize, shows the current size of the eraser or pen as text such as "1X",
     * "2X" or "3X".
     */
    TextView eraserSize;
    /**
     * Last chosen pen size as "1X", "2X" or "3X", or empty after an eraser or whiteboard tap; it
     * is handed to the pen popup when that popup is rebuilt.
     */
    private String penType = "";
    /**
     * Eraser counterpart of penType, handed to the eraser popup when it is rebuilt and blanked by
     * pen, whiteboard and clear-all.
     */
    private String eraserType = "";

    /**
     * Whether focus mode is on; it starts false and flips on each focus tap.
     */
    private boolean isFoucs;

    /**
     * Shown instead of taking a snapshot when either stored flag checked in onClick equals "1".
     */
    private CanNotBeTheSameScreenWindow canNotBeTheSameScreenWindow;

    /**
     * Every constructor runs initView before initPopWindow, so a bar created in code or inflated
     * from XML ends up with the same buttons and interaction popup.
     */
    public ResourceFounctionBar(Context context) {
        super(context);
        initView();
        initPopWindow();
    }

    public ResourceFounctionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        initPopWindow();
    }

    public ResourceFounctionBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initPopWindow();
    }

    public ResourceFounctionBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
        initPopWindow();
    }

    /**
     * Inflates the layout into this bar, looks up the buttons, routes all their clicks to onClick,
     * and registers them in mlistLayout so LayoutColorUtil can recolor them as a group; it starts
     * with the select button passed as the active one.
     */
    private void initView() {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.resource_function_bar, this);
        leftFunctionLayout = (LinearLayout) mView.findViewById(R.id.left_function_layout);
        right_function_layout = mView.findViewById(R.id.right_function_layout);
        choseLl = (LinearLayout) mView.findViewById(R.id.chose_ll);
        penLl = (LinearLayout) mView.findViewById(R.id.pen_ll);
        eraserLl = (LinearLayout) mView.findViewById(R.id.eraser_ll);
        interactionLl = (LinearLayout) mView.findViewById(R.id.interaction_ll);
        focusLl = (LinearLayout) mView.findViewById(R.id.focus_ll);
        snapshootLl = (LinearLayout) mView.findViewById(R.id.snapshoot_ll);
        whiteboardLl = (LinearLayout) mView.findViewById(R.id.whiteboard_ll);
        takephotoExplainLl = (LinearLayout) mView.findViewById(R.id.takephoto_explain_ll);
        recordVideoLl = (LinearLayout) mView.findViewById(R.id.record_video_ll);
        // Looked up on this rather than on mView; inflate with this as root returns this, so both
        // calls search the same tree.
        penSize = (TextView) findViewById(R.id.pen_size);
        eraserSize = (TextView) findViewById(R.id.eraser_size);

        choseLl.setOnClickListener(this);
        penLl.setOnClickListener(this);
        eraserLl.setOnClickListener(this);
        interactionLl.setOnClickListener(this);
        focusLl.setOnClickListener(this);
        snapshootLl.setOnClickListener(this);
        whiteboardLl.setOnClickListener(this);
        takephotoExplainLl.setOnClickListener(this);
        recordVideoLl.setOnClickListener(this);

        // Every button wired above goes into this list; a button missing from it would not be
        // touched when LayoutColorUtil recolors the bar.
        mlistLayout.add(penLl);
        mlistLayout.add(eraserLl);
        mlistLayout.add(choseLl);
        mlistLayout.add(interactionLl);
        mlistLayout.add(focusLl);
        mlistLayout.add(snapshootLl);
        mlistLayout.add(whiteboardLl);
        mlistLayout.add(takephotoExplainLl);
        mlistLayout.add(recordVideoLl);
        LayoutColorUtil.changeResourceLayoutBgColor(mlistLayout, choseLl);

    }

    /**
     * Creates the two popups that do not depend on pen or eraser state, using the activity that
     * BaseActivity.getActivity() returns while the bar is being constructed.
     */
    private void initPopWindow() {
        canNotBeTheSameScreenWindow = new CanNotBeTheSameScreenWindow(BaseActivity.getActivity());

        Log.e("ResourceFounctionBar", "getActivity()==null:" + (BaseActivity.getActivity() == null));
        // One listener serves all six entries: it reads the stored class id, closes the popup
        // first, then switches on the id of the tapped entry.
        showPopInteractionWindow = new ShowPopInteractionWindow(BaseActivity.getActivity(), 2, new OnClickListener() {
            @Override
            public void onClick(View v) {
                String classId = SharePreferenceUtil.getValue("jrRoomId");
                showPopInteractionWindow.canclePopUpWindow();
                switch (v.getId()) {
                    case R.id.assign_topic_ll://布置作业
                        // A class id that is null, empty or "0" means no class has been joined, so
                        // the entry shows a toast and stops before calling the interface or
                        // opening a screen; every entry except statistic analysis runs this test.
                        if (classId == null || "".equals(classId) || "0".equals(classId)) {
                            ToastUtil.showText(R.string.please_join_class);
                            break;
                        }
                        resourceFunctionInterface.assignTopic();
                        Intent intentAssign = new Intent(getContext(), QuestionAndStatisticsActivity.class);
                        getContext().startActivity(intentAssign);
                        break;
                    case R.id.statistic_analysis_ll://数据分析
                        resourceFunctionInterface.statisticAnalysis();
                        // Opens the same activity as assign topic; the "type" extra of "1" is the
                        // only difference between the two launches.
                        Intent intent = new Intent(getContext(), QuestionAndStatisticsActivity.class);
                        intent.putExtra("type", "1");
                        getContext().startActivity(intent);
                        break;
                    case R.id.discussion_ll://讨论
                        if (classId == null || "".equals(classId) || "0".equals(classId)) {
                            ToastUtil.showText(R.string.please_join_class);
                            break;
                        }
                        resourceFunctionInterface.discussion();
                        Intent disIntent = new Intent(BaseActivity.getActivity(), DiscussGrpActivity.class);
                        disIntent.putExtra("userId", "stu");
                        ActivityUtil.toActivity(BaseActivity.getActivity(), disIntent);
                        break;
                    case R.id.race_answer_ll://抢答
                        if (classId == null || "".equals(classId) || "0".equals(classId)) {
                            ToastUtil.showText(R.string.please_join_class);
                            break;
                        }
                        resourceFunctionInterface.raceAnswer();
                        ActivityUtil.toActivity(BaseActivity.getActivity(),
                                new Intent(BaseActivity.getActivity(), SaveAnswerCountActivity.class));
                        break;
                    case R.id.random_ll://随机
                        if (classId == null || "".equals(classId) || "0".equals(classId)) {
                            ToastUtil.showText(R.string.please_join_class);
                            break;
                        }
                        resourceFunctionInterface.random();
                        ActivityUtil.toActivity(BaseActivity.getActivity(),
                                new Intent(BaseActivity.getActivity(), RandomSelectionActivity.class));
                        break;
                    case R.id.commend_ll://表扬
                        if (classId == null || "".equals(classId) || "0".equals(classId)) {
                            ToastUtil.showText(R.string.please_join_class);
                            break;
                        }
                        resourceFunctionInterface.commend();
                        ActivityUtil.toActivity(BaseActivity.getActivity(),
                                new Intent(BaseActivity.getActivity(), InteractivePraiseActivity.class));
                        break;
                }
            }
        });

        // Every dismissal of this popup, including the close at the top of the entry listener,
        // reports onWindowDismiss to the host.
        showPopInteractionWindow.getmPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resourceFunctionInterface.onWindowDismiss();
            }
        });

    }

    /**
     * Reports onLayoutClick for every button before that button's own callback, then in most
     * branches recolors the bar with the tapped button as the active one.
     */
    @Override
    public void onClick(View v) {
        resourceFunctionInterface.onLayoutClick();
        switch (v.getId()) {
            case R.id.chose_ll://选择
                LayoutColorUtil.changeResourceLayoutBgColor(mlistLayout, choseLl);
                resourceFunctionInterface.chose();
                break;
            case R.id.record_video_ll://录制视频
                resourceFunctionInterface.recordVideo();
                LayoutColorUtil.changeResourceLayoutBgColor(mlistLayout, recordVideoLl);
                break;
            case R.id.interaction_ll://互动
                resourceFunctionInterface.interaction();
                showPopInteractionWindow.showAtScreenLeft(v);
                LayoutColorUtil.changeResourceLayoutBgColor(mlistLayout, interactionLl);
                break;
            case R.id.takephoto_explain_ll://拍照讲评
                resourceFunctionInterface.takephotoExplain();

                // The camera screen is the default target; a registered TakephotoExplainInterface
                // replaces that Intent with its own.
                Intent intent = new Intent(BaseActivity.getActivity(), CameronWithSidebarActivity.class);
                if (mTakephotoExplainInterface != null) {
                    intent = mTakephotoExplainInterface.takephotoExplain();
                }
                ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                LayoutColorUtil.changeResourceLayoutBgColor(mlistLayout, takephotoExplainLl);
                break;
            case R.id.snapshoot_ll://截屏
                // If either stored flag equals "1", the blocking window appears and neither the
                // snapshot callback nor the recolor runs.
                if (SharePreferenceUtil.getValue("DPTP").equals("1") || SharePreferenceUtil.getValue("SSTP").equals("1")) {
                    canNotBeTheSameScreenWindow.showPopupWindow(v);
                    break;
                }
                resourceFunctionInterface.snapshoot();
                LayoutColorUtil.changeResourceLayoutBgColor(mlistLayout, snapshootLl);
                break;
            case R.id.focus_ll://聚焦
                resourceFunctionInterface.focus();
                // First tap: isFoucs goes from false to true, focusLl is passed as active, and
                // showOrHideJjView gets View.VISIBLE. Second tap reverses this, passing
                // leftFunctionLayout, which is not in mlistLayout, and the value 1.
                if (!isFoucs) {
                    isFoucs = true;
                    LayoutColorUtil.changeResourceLayoutBgColor(mlistLayout, focusLl);
                    resourceFunctionInterface.showOrHideJjView(VISIBLE);
                } else {
                    isFoucs = false;
                    LayoutColorUtil.changeResourceLayoutBgColor(mlistLayout, leftFunctionLayout);
                    resourceFunctionInterface.showOrHideJjView(1);
                }
                break;
            case R.id.whiteboard_ll://白板
                // Whiteboard leaves neither pen nor eraser selected, so both stored sizes are
                // blanked.
                penType = "";
                eraserType = "";
                resourceFunctionInterface.whiteboard();
                LayoutColorUtil.changeResourceLayoutBgColor(mlistLayout, whiteboardLl);
                break;
            case R.id.pen_ll://画笔
                // Each pen tap resets the pen to its smallest size (type and label "1X", ink
                // thickness 5) and closes any open eraser popup so only one settings popup shows,
                // then rebuilds the pen popup with that type.
                eraserType = "";
                penType = "1X";
                penSize.setText("1X");
                resourceFunctionInterface.inkThick(5);
                resourceFunctionInterface.pen();
                if (showPopEraserSettingWindow != null) {
                    showPopEraserSettingWindow.canclePopUpWindow();
                }
                initPenPop();
                showPopPaintbrushSettingWindow.showAtScreenLeft(v);
                LayoutColorUtil.changeResourceLayoutBgColor(mlistLayout, penLl);
                break;
            case R.id.eraser_ll://橡皮
                // Mirrors the pen branch: it resets to the first eraser size through erasure1,
                // closes any pen popup, then rebuilds the eraser popup with eraserType "1X".
                penType = "";
                eraserType = "1X";
                eraserSize.setText("1X");
                resourceFunctionInterface.erasure1();
                resourceFunctionInterface.eraser();
                if (showPopPaintbrushSettingWindow != null) {
                    showPopPaintbrushSettingWindow.canclePopUpWindow();
                }
                initEraserPop();
                showPopEraserSettingWindow.showAtScreenLeft(v);
                LayoutColorUtil.changeResourceLayoutBgColor(mlistLayout, eraserLl);
                break;
        }
    }

    /////////////////////////////拍照讲评回调////////////////////
    public void setTakephotoExplainInterface(TakephotoExplainInterface mTakephotoExplainInterface) {
        // Optional; while unset, the photo review tap opens the default camera screen.
        this.mTakephotoExplainInterface = mTakephotoExplainInterface;
    }

    //回调对象
    TakephotoExplainInterface mTakephotoExplainInterface;

    /**
     * 拍照讲评回调
     */
    public interface TakephotoExplainInterface {
        /**
         * Returns the Intent that onClick launches in place of the default camera screen.
         */
        Intent takephotoExplain();
    }
    //////////////////////////////////////////////////////

    public void setResourceFunctionInterface(ResourceFunctionInterface resourceFunctionInterface) {
        this.resourceFunctionInterface = resourceFunctionInterface;
    }

    /**
     * Lets the host restore the select button as the active one, the same state initView leaves,
     * without calling chose().
     */
    public void changeToChoseLayout() {
        LayoutColorUtil.changeResourceLayoutBgColor(mlistLayout, choseLl);
    }

    /**
     * 初始化画笔弹框事件
     */
    private void initPenPop() {
        // Creates a new pen popup on every call, passing penType so the popup can show the current
        // size. The three size listeners parse the tapped view's tag as an int thickness, so each
        // tag must be a numeric string or parseInt throws.
        showPopPaintbrushSettingWindow
                = new ShowPopPaintbrushSettingWindow(BaseActivity.getActivity(),
                penType, 2, new OnClickListener() {
            @Override
            public void onClick(View v) {
                int size = Integer.parseInt(v.getTag().toString());
                resourceFunctionInterface.inkThick(size);
                // A thickness of 20 shows "3X"; any other value shows thickness/5, so a tag of 10
                // gives "2X" and 5 gives "1X". Outside the 20 case, each of the three listeners
                // stores its own fixed penType instead of one derived from the tag.
                if (size == 20) {
                    penSize.setText("3X");
                    ResourceFounctionBar.this.penType = "3X";
                } else {
                    penSize.setText(size / 5 + "X");
                    ResourceFounctionBar.this.penType = "1X";
                }

                if (showPopPaintbrushSettingWindow != null) {
                    showPopPaintbrushSettingWindow.canclePopUpWindow();
                }
            }
        }, new OnClickListener() {
            @Override
            public void onClick(View v) {
                int size = Integer.parseInt(v.getTag().toString());
                resourceFunctionInterface.inkThick(size);
                if (size == 20) {
                    penSize.setText("3X");
                    ResourceFounctionBar.this.penType = "3X";
                } else {
                    penSize.setText(size / 5 + "X");
                    ResourceFounctionBar.this.penType = "2X";
                }

                if (showPopPaintbrushSettingWindow != null) {
                    showPopPaintbrushSettingWindow.canclePopUpWindow();
                }
            }
        }, new OnClickListener() {
            @Override
            public void onClick(View v) {
                int size = Integer.parseInt(v.getTag().toString());
                resourceFunctionInterface.inkThick(size);
                if (size == 20) {
                    penSize.setText("3X");
                    ResourceFounctionBar.this.penType = "3X";
                } else {
                    penSize.setText(size / 5 + "X");
                    ResourceFounctionBar.this.penType = "3X";
                }

                if (showPopPaintbrushSettingWindow != null) {
                    showPopPaintbrushSettingWindow.canclePopUpWindow();
                }
            }
        }, new CustomNestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomNestRadioGroup group, int checkedId) {
                // The checked button's tag is read as a color string and passed unchanged to
                // colorPallet, after which the popup closes.
                group.check(checkedId);
                String color = (String) group.findViewById(checkedId).getTag();
                resourceFunctionInterface.colorPallet(color);
                if (showPopPaintbrushSettingWindow != null) {
                    showPopPaintbrushSettingWindow.canclePopUpWindow();
                }
            }
        }, 1);

        // Like the interaction popup, every dismissal, including the close after a choice, reports
        // onWindowDismiss.
        showPopPaintbrushSettingWindow.getmPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resourceFunctionInterface.onWindowDismiss();
            }
        });
    }

    /**
     * 初始化橡皮弹框事件
     */
    private void initEraserPop() {
        // Rebuilt on each eraser tap with the current eraserType; one listener handles undo, three
        // sizes and clear-all by view id, then closes the popup.
        showPopEraserSettingWindow
                = new ShowPopEraserSettingWindow(BaseActivity.getActivity(), 2, eraserType, new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.up_step_tv:
                        resourceFunctionInterface.upStep();
                        break;
                    case R.id.erasure_1_iv:
                        resourceFunctionInterface.erasure1();
                        eraserSize.setText("1X");
                        eraserType = "1X";
                        break;
                    case R.id.erasure_2_iv:
                        resourceFunctionInterface.erasure2();
                        eraserSize.setText("2X");
                        eraserType = "2X";
                        break;
                    case R.id.erasure_3_iv:
                        resourceFunctionInterface.erasure3();
                        eraserSize.setText("3X");
                        eraserType = "3X";
                        break;
                    case R.id.clear_all_tv:
                        // Clear-all blanks eraserType but leaves the label showing its previous
                        // size; undo changes neither.
                        resourceFunctionInterface.clearAll();
                        eraserType = "";
                        break;
                }

                if (showPopEraserSettingWindow != null) {
                    showPopEraserSettingWindow.canclePopUpWindow();
                }
            }
        }, 1);

        showPopEraserSettingWindow.getmPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resourceFunctionInterface.onWindowDismiss();
            }
        });
    }

    /**
     * Hides the pen, eraser, select and focus buttons with GONE so they take no space, looking
     * each one up again from mView and skipping any that is not found; the other buttons stay
     * visible and wired.
     */
    public void udpateViewForWps(){
        //WPS时隐藏画笔、橡皮、选择和聚焦
        penLl = (LinearLayout) mView.findViewById(R.id.pen_ll);
        eraserLl = (LinearLayout) mView.findViewById(R.id.eraser_ll);
        choseLl = (LinearLayout) mView.findViewById(R.id.chose_ll);
        focusLl = (LinearLayout) mView.findViewById(R.id.focus_ll);
        if(null != penLl) {
            penLl.setVisibility(View.GONE);
        }
        if(null != eraserLl) {
            eraserLl.setVisibility(View.GONE);
        }
        if(null != choseLl) {
            choseLl.setVisibility(View.GONE);
        }
        if(null != focusLl) {
            focusLl.setVisibility(View.GONE);
        }
        invalidate();
    }
}
