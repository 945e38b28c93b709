/*
 * Lets the teacher choose how many students may answer, from presets of 1, 3, 5 or 10 or a custom
 * number, and then opens AnswerOvertimeActivity with that count. The radio group writes each
 * preset into answerCount and mirrors it into the text field. The custom option only reveals the
 * input row. The plus and minus buttons step the field within 0 to 99. Confirm parses the field,
 * stops on zero or less and passes the text on as the "answerCount" extra.
 */
package com.example.administrator.teacherclient.activity.resource.screenresource;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.common.BaseActivity;
import com.example.administrator.teacherclient.activity.resource.functionbar.AnswerOvertimeActivity;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

/**
 * 设置抢答人数
 */

public class SaveAnswerCountActivity extends BaseActivity {


    @BindView(R.id.rg_count)
    RadioGroup rgCount;
    @BindView(R.id.ll_diy)
    LinearLayout llDiy;
    @BindView(R.id.et_answer_count)
    EditText etAnswerCount;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Starts at "1" to match the preset selected in onCreate.
     */
    private String answerCount = "1";
    /**
     * Set only on confirm, from the parsed field text.
     */
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_answer_count);
        ButterKnife.bind(this);


        rgCount.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_1:
                        answerCount = "1";
                        if (llDiy.getVisibility() != View.GONE) {
                            llDiy.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.rb_3:
                        answerCount = "3";
                        if (llDiy.getVisibility() != View.GONE) {
                            llDiy.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.rb_5:
                        answerCount = "5";
                        if (llDiy.getVisibility() != View.GONE) {
                            llDiy.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.rb_10:
                        answerCount = "10";
                        if (llDiy.getVisibility() != View.GONE) {
                            llDiy.setVisibility(View.GONE);
                        }
                        break;
                    // The custom option leaves answerCount unchanged, so switching from 5 to
                    // custom shows "5" ready for editing.
                    case R.id.rb_diy:
                        llDiy.setVisibility(View.VISIBLE);
                        break;
                }

                // Runs for every option, so the field always shows the most recent preset.
                etAnswerCount.setText(answerCount);

            }
        });

        // The explicit setText below keeps the field at "1" whether or not this call fires the
        // listener.
        rgCount.check(R.id.rb_1);
        etAnswerCount.setText(answerCount);
    }

    /**
     * R.id.pop_layout has no case below, so its clicks fall through the switch.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.pop_layout, R.id.img_add, R.id.img_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_add://增加
                addCount();
                break;
            case R.id.img_sub://减少
                subCount();
                break;
            case R.id.tv_cancel://取消
                finish();
                break;
            case R.id.tv_sure://确定
                // The field is read at confirm time, so a manual edit wins over the last preset
                // chosen.
                answerCount = etAnswerCount.getText().toString();
                if (StringUtil.isNotEmpty(answerCount, false)) {
                    count = Integer.parseInt(answerCount);
                    // Above 99 only a warning toast appears and the flow continues, so 150 shows
                    // the warning and still opens the next screen with "150".
                    if (count > 99) {
                        ToastUtil.showText(R.string.answer_count_warning);
                    }

                    // Zero or a negative value stops here and keeps this screen open.
                    if (count <= 0) {
                        ToastUtil.showText("抢答人数要高于0人");
                        return;
                    }
                    Intent intent = new Intent(this, AnswerOvertimeActivity.class);
                    // The extra carries the raw text, not the parsed int.
                    intent.putExtra("answerCount", answerCount);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showText(R.string.please_input_answercount);
                }
                break;
        }
    }

    /**
     * 增加
     */
    private void addCount() {
        // An empty field counts as 0. Values stop at 99, so 98 becomes 99 while 99 stays
        // unchanged. selectAll lets the next keystroke replace the number.
        String result = etAnswerCount.getText().toString();
        if (TextUtils.isEmpty(result)) {
            result = "0";
        }
        int current_count = Integer.parseInt(result);
        if (current_count < 99) {
            etAnswerCount.setText(++current_count + "");
            etAnswerCount.selectAll();
        }
    }

    /**
     * 减少
     */
    private void subCount() {
        // The floor is 0, so 1 becomes 0 and 0 stays; a 0 is then rejected on confirm.
        String result = etAnswerCount.getText().toString();
        if (TextUtils.isEmpty(result)) {
            result = "0";
        }
        int current_count = Integer.parseInt(result);
        if (current_count > 0) {
            etAnswerCount.setText(--current_count + "");
            etAnswerCount.selectAll();
        }
    }
}
