/*
 * Shows a bottom pop-up with an edit box and a send button for posting a comment on a micro
 * course. The constructor inflates the layout into a PopBottomView, binds the box and the button
 * with ButterKnife, and posts a soft keyboard toggle. Callers fill the ids and user names through
 * the setters before the button is pressed, because onViewClicked passes them unchanged to
 * PersonalCoursesService.insertMicroCourseComment. When the request calls back with data that logs
 * as a JSONObject, a success toast appears and the listener receives the comment text.
 * showPopWindow and cancelPopWindow show and dismiss the one window built in the constructor.
 */
package com.example.administrator.teacherclient.ui.view.resource_center;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.data.model.RequestCallback;
import com.example.administrator.teacherclient.data.model.ResultModel;
import com.example.administrator.teacherclient.data.service.Personal.PersonalCoursesService;
import com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet.PopBottomView;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;

import org.json.JSONObject;

public class ShowPublishCommentWindow {
    @BindView(R.id.publish_comment_edit)
    EditText publishCommentEdit;
    @BindView(R.id.publish_comment_ok)
    TextView publishCommentOk;
    /**
     * Built once in initView and reused by every show and dismiss call; it is not rebuilt after it
     * is dismissed.
     */
    PopBottomView popupUploadAnswerWindow;

    /**
     * An Activity is required, not a plain Context, because initView uses its layout inflater and
     * openKeyboard asks it for the input method service.
     */
    Activity context;

    /**
     * Called only from the request callback, inside the try block, so a null listener is caught
     * and logged there instead of crashing.
     */
    private OnPublishCommentListener onPublishCommentListener;

    /**
     * 微课堂id
     */
    private String microCourseId;

    /**
     * 评论人
     */
    private String createUser;

    /**
     * 最后一次编辑人
     */
    private String updateUser;

    /**
     * 学校id
     */
    private String schoolId;

    /**
     * 评论内容
     */
    private String commentContent;

    /**
     * 微课堂id 班级空间使用
     */
    private String classSpaceMicroCourseId;

    /**
     * 班级id
     */
    private String classId;

    /**
     * 微课堂id 学校空间使用
     */
    private String schoolSpaceMicroCourseId;

    /**
     * None of these setters checks its value, so a field never set is sent to the service as null.
     */
    public String getMicroCourseId() {
        return microCourseId;
    }

    public void setMicroCourseId(String microCourseId) {
        this.microCourseId = microCourseId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getClassSpaceMicroCourseId() {
        return classSpaceMicroCourseId;
    }

    public void setClassSpaceMicroCourseId(String classSpaceMicroCourseId) {
        this.classSpaceMicroCourseId = classSpaceMicroCourseId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSchoolSpaceMicroCourseId() {
        return schoolSpaceMicroCourseId;
    }

    public void setSchoolSpaceMicroCourseId(String schoolSpaceMicroCourseId) {
        this.schoolSpaceMicroCourseId = schoolSpaceMicroCourseId;
    }

    /**
     * Builds the whole pop-up at once, including the posted keyboard toggle, even if showPopWindow
     * is called much later or never.
     */
    public ShowPublishCommentWindow(Activity context, OnPublishCommentListener onPublishCommentListener){
        this.context = context;
        this.onPublishCommentListener = onPublishCommentListener;
        initView();
    }

    private void initView(){
        // Inflated with no parent, so the window's size comes from the MATCH_PARENT width and
        // WRAP_CONTENT height given to PopBottomView.
        View popView = context.getLayoutInflater().inflate(R.layout.publish_comment_pop, null);
        popupUploadAnswerWindow = new PopBottomView(popView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Focus is enabled so the edit box inside the window can receive keyboard input.
        popupUploadAnswerWindow.setTouchable(true);
        //设置PopupWindow可获得焦点
        popupUploadAnswerWindow.setFocusable(true);
        popupUploadAnswerWindow.setOutsideTouchable(true);
//设置PopupWindow的背景
        popupUploadAnswerWindow.setBackgroundDrawable(new BitmapDrawable(UiUtil.getResources(), ""));

        // Binding must follow inflation: until it runs, publishCommentEdit and publishCommentOk
        // are null and the send button has no click handler.
        ButterKnife.bind(this, popView);

        // new Handler() takes the current thread's looper, so the constructor must run on a thread
        // with one, such as the main thread.
        openKeyboard(new Handler(), 0);
    }

    /**
     * 显示软键盘
     */
    private void openKeyboard(Handler mHandler, int delayMillis) {
        // Even with a zero delay the toggle is posted, so it runs only after the current message,
        // and therefore after the constructor returns.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, delayMillis);
    }

    /**
     * The given view only supplies the window token; the pop-up is placed at the bottom of the
     * screen with no offset.
     */
    public void showPopWindow(View view){
        popupUploadAnswerWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void cancelPopWindow() {
        popupUploadAnswerWindow.dismiss();
    }

    @OnClick(R.id.publish_comment_ok)
    public void onViewClicked() {
        // Stored in the field, not in a local, and the callback reads that field when it fires,
        // not a copy taken now.
        commentContent = publishCommentEdit.getText().toString();
        // Text that StringUtil rejects as empty, or that contains emoji, is not sent; the window
        // then stays open and shows the invalid_content toast.
        if (StringUtil.isNotEmpty(commentContent, true) && !StringUtil.hasEmoji(commentContent)) {
            PersonalCoursesService.insertMicroCourseComment(context, microCourseId, schoolId, createUser,
                    updateUser, commentContent, classSpaceMicroCourseId, classId, schoolSpaceMicroCourseId, new RequestCallback() {
                        @Override
                        public void doCallback(ResultModel resultModel) {

                            // If getData is not a JSONObject the cast throws, and if it is null
                            // toString throws; either way the catch logs the error and skips the
                            // toast and the listener.
                            try {
                                Log.i("=====doCallback", ((JSONObject) resultModel.getData()).toString());
                                ToastUtil.showText("发布成功");
                                onPublishCommentListener.onPublish(commentContent);
                            }
                            catch (Exception e){
                                Log.e("======", "doCallback-insertMicroCourseComment-e", e);
                            }
                        }
                    });
            // Dismissed as soon as the request starts, without waiting for its result, so a failed
            // request leaves only a log entry.
            cancelPopWindow();
        } else {
            ToastUtil.showText(R.string.invalid_content);
        }
    }

    /**
     * Receives the text that was sent, once the server callback has been logged without error.
     */
    public interface OnPublishCommentListener{
        void onPublish(String commentContent);
    }
}
