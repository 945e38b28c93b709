/*
 * Lets the teacher choose how many students may answer: a radio group offers presets of 1, 3, 5
 * and 10 plus a custom option that reveals an editable field with minus and plus buttons. The
 * group's change listener stores the chosen preset as text in answerCount. On confirm, the custom
 * field's text replaces it if the custom button is checked. The text is then parsed and, if
 * non-empty and above zero, passed to the listener's onSure before the popup closes. Cancel calls
 * the listener's cancel and closes.
 */
package com.example.administrator.teacherclient.ui.view.inclass;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

/**
 * 抢答界面popupwindow
 */
public class AnswerCountPopupWindow extends ShowPopUpWindow {

    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_5)
    RadioButton rb5;
    @BindView(R.id.rb_10)
    RadioButton rb10;
    @BindView(R.id.rb_diy)
    RadioButton rbDiy;
    @BindView(R.id.rg_count)
    RadioGroup rgCount;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    @BindView(R.id.ll_sure)
    LinearLayout llSure;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.img_sub)
    ImageView imgSub;
    @BindView(R.id.et_answer_count)
    EditText etAnswerCount;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.ll_diy)
    LinearLayout llDiy;
    /**
     * Preset count kept as text so it can be replaced directly by the custom field's text on
     * confirm; "1" matches the button checked by default at the end of the constructor.
     */
    private String answerCount = "1";
    /**
     * Parsed value of answerCount from the last confirm, the number handed to onSure.
     */
    private int count;

    private OnPopupClickListener onPopupClickListener;

    public AnswerCountPopupWindow(Activity mContext, OnPopupClickListener onPopupClickListener) {
        super.setContext(mContext);
        this.onPopupClickListener = onPopupClickListener;
        // The inflated root must be bound before rgCount or any other view field is used below.
        View view = initBasePopWindow(R.layout.activity_save_answer_count, -1, -1, 8);
        ButterKnife.bind(this, view);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));//半透明
        rgCount.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each preset stores its count and hides the custom row, so only the custom option
                // shows the editable field.
                switch (checkedId) {
                    case R.id.rb_1:
                        answerCount = "1";
                        if (llDiy.getVisibility() != View.GONE)
                            llDiy.setVisibility(View.GONE);
                        break;
                    case R.id.rb_3:
                        answerCount = "3";
                        if (llDiy.getVisibility() != View.GONE)
                            llDiy.setVisibility(View.GONE);
                        break;
                    case R.id.rb_5:
                        answerCount = "5";
                        if (llDiy.getVisibility() != View.GONE)
                            llDiy.setVisibility(View.GONE);
                        break;
                    case R.id.rb_10:
                        answerCount = "10";
                        if (llDiy.getVisibility() != View.GONE)
                            llDiy.setVisibility(View.GONE);
                        break;
                    // Choosing custom leaves answerCount at the previous preset; the field's text
                    // is only read when the teacher confirms.
                    case R.id.rb_diy:
                        llDiy.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });


        // Registered after the listener so the rb_1 branch runs and sets answerCount to "1" with
        // the custom row hidden.
        rgCount.check(R.id.rb_1);//默认选中一个
    }


    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.img_sub, R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_cancel:
                if (onPopupClickListener != null) {
                    onPopupClickListener.cancel();
                }
                canclePopUpWindow();
                break;
            case R.id.tv_sure:
                // E.g. custom checked with "12" typed: answerCount becomes "12", count 12 and
                // onSure(12) is called. An empty field or "0" shows a toast and breaks out,
                // leaving the popup open.
                if (rbDiy.isChecked()) {
                    answerCount = etAnswerCount.getText().toString();
                }
                if (StringUtil.isNotEmpty(answerCount, false)) {
                    count = Integer.parseInt(answerCount);
                    if (count > 99) {
                        ToastUtil.showText(R.string.answer_count_warning);
                    }
                    if (count <= 0) {
                        ToastUtil.showText("抢答人数要高于0人");
                        break;
                    }
                } else {
                    ToastUtil.showText(R.string.please_input_answercount);
                    break;
                }
                if (onPopupClickListener != null) {
                    onPopupClickListener.onSure(count);
                }
                canclePopUpWindow();
                break;
            case R.id.img_sub:
                subCount();
                break;
            case R.id.img_add:
                addCount();
                break;
        }
    }

    /**
     * 加人数
     */
    private void addCount() {
        // An empty field counts as 0, so the first tap writes "1"; at 99 further taps do nothing.
        String result = etAnswerCount.getText().toString();
        if (TextUtils.isEmpty(result)){
            result ="0";
        }
        int current_count = Integer.parseInt(result);
        if (current_count < 99) {
            etAnswerCount.setText("" + (++current_count));
            // Selecting the new text lets the next keystroke replace it instead of appending.
            etAnswerCount.selectAll();
        }
    }

    /**
     * 减人数
     */
    private void subCount() {
        // Lowers the field by one down to a floor of 0, with an empty field treated as 0 so a tap
        // leaves it unchanged.
        String result = etAnswerCount.getText().toString();
        if (TextUtils.isEmpty(result)){
            result ="0";
        }
        int current_count = Integer.parseInt(result);
        if (current_count > 0) {
            etAnswerCount.setText("" + (--current_count));
            etAnswerCount.selectAll();
        }
    }

    /**
     * Receives the confirmed count, or notice that the popup was cancelled.
     */
    public interface OnPopupClickListener {
        void onSure(int answerCount);
        void cancel();
    }


}
