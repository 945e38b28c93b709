/*
 * Collects feedback text and a contact number, validates them in order, and posts them with the
 * saved user id through HttpImpl. A filter on the feedback field drops any inserted text that
 * StringUtil.isMatcher flags and shows a toast. The send button runs sendFeedbackMsg, whose
 * HttpCallback passes the raw response to convertJson. convertJson parses the response with Gson
 * and either shows a retry toast or finishes the activity.
 */
package com.example.administrator.teacherclient.activity.personal;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.bean.homework.feedback.FeedBackBean;
import com.example.administrator.teacherclient.bean.homework.feedback.FeedBackParamBean;
import com.example.administrator.teacherclient.utils.HttpImpl;
import com.example.administrator.teacherclient.utils.SharePreferenceUtil;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;
import com.example.administrator.teacherclient.utils.okhttp.HttpCallback;
import com.google.gson.Gson;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.ed_input_feedback)
    EditText mEdInputFeedBack;
    @BindView(R.id.ed_input_contact_phone_email)
    EditText mEdInputContactPhoneEmail;
    @BindView(R.id.btn_feedback_send)
    Button mBtnFeedBackSend;

    /**
     * Runs on every edit of the feedback field. source holds only the inserted characters, so a
     * flagged paste is rejected whole while text already in the field stays. Returning "" cancels
     * the insertion, and returning null accepts it unchanged, as the InputFilter contract defines.
     */
    private InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start,
                                   int end, Spanned dest, int dstart, int dend) {
            if (StringUtil.isMatcher(source.toString())) {
                ToastUtil.showText(UiUtil.getString(R.string.forbidden_input_expression));
                return "";
            }
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // setFilters replaces the field's whole filter array rather than adding to it, so this
        // filter is the only one on the field.
        mEdInputFeedBack.setFilters(new InputFilter[]{inputFilter});
    }

    //发送反馈意见
    private void sendFeedbackMsg() {
        //反馈内容
        String inputFeedBackInfo  = mEdInputFeedBack.getText().toString();
        // The text is trimmed for this check, so feedback made only of spaces is rejected.
        // The contact field below is trimmed before its check.
        if (TextUtils.isEmpty(inputFeedBackInfo.trim())) {
            ToastUtil.showText("请输入内容");
            return;
        }
        // The length is taken on the untrimmed text, so surrounding spaces count toward the limit:
        // 600 chars pass, and 601 are rejected.
        if (inputFeedBackInfo!=null &&  inputFeedBackInfo.length()>600) {
            ToastUtil.showText("最多数入600字");
            return;
        }
        String contactInfo = mEdInputContactPhoneEmail.getText().toString();
        if (TextUtils.isEmpty(contactInfo.trim())) {
            ToastUtil.showText("请输入联系方式");
            return;
        } else {
            // isPhone receives the contact text as typed, not the trimmed form used for the empty
            // check just above.
            boolean isPhone = StringUtil.isPhone(contactInfo);
            if(!isPhone){
                ToastUtil.showText("请输入正确的手机号");
                return;
            }
        }
        // The bean carries the untrimmed feedback and contact strings plus the uid stored in
        // shared preferences.
        FeedBackParamBean mFeedBackBean = new FeedBackParamBean();
        mFeedBackBean .setContactWay(contactInfo);
        mFeedBackBean.setFeedBackContent(inputFeedBackInfo);
        mFeedBackBean.setUid(SharePreferenceUtil.getUid());
        // The failure and no-network callbacks only defer to HttpCallback's defaults, so the
        // activity stays open and both fields keep their text.
        new HttpImpl().sendFeedbackMsg( mFeedBackBean,new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                convertJson(response);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onNetConnectFailure() {
                super.onNetConnectFailure();
            }
        });
    }

    /**
     * json解析的方法
     *
     * @param json
     *
     */
    private void convertJson(String json) {
        FeedBackBean mFeedBackBean;
        Gson gson = new Gson();
        mFeedBackBean = gson.fromJson(json, FeedBackBean.class);
        // A data value of 0 counts as failure and leaves the screen open for a retry. Any other
        // value shows success and closes the activity.
        if(mFeedBackBean.getData()==0){
            ToastUtil.showText("发送失败，请重试");
            return;
        }
        ToastUtil.showText("发送成功");
        finish();
    }

    /**
     * Both views route here. The title back view only finishes the activity, while the send button
     * runs validation and the request.
     */
    @OnClick({R.id.tv_feedback_title_back, R.id.btn_feedback_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_feedback_title_back://返回键
                this.finish();
                break;
            case R.id.btn_feedback_send:
                sendFeedbackMsg();
                break;
        }
    }
}
