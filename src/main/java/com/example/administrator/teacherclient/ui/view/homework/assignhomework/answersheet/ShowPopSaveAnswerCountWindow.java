/*
 * Shows a full-screen dimmed popup that asks for how many students may answer in a quick-answer
 * round. Confirm reads the text field and requires a count above 0, then closes the popup and
 * opens AnswerOvertimeActivity with the count passed as the string extra "answerCount". Cancel
 * just closes it.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.resource.functionbar.AnswerOvertimeActivity;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;

public class ShowPopSaveAnswerCountWindow extends ShowPopAnswerUpWindow {

    private Activity context;

    @BindView(R.id.pop_layout)
    LinearLayout llAnswerCount;
    @BindView(R.id.et_answer_count)
    EditText etAnswerCount;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private String answerCount;
    private int count;

    public ShowPopSaveAnswerCountWindow(Activity context) {
        super.setContext(context);
        this.context = context;
        // Built before ButterKnife binding, since the annotated views and click handler are looked
        // up in getView().
        initBasePopWindow(R.layout.alert_serpeoplecount_dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 8);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                answerCount = etAnswerCount.getText().toString();
                // Empty input shows a prompt toast and leaves the popup open.
                if (StringUtil.isNotEmpty(answerCount,false)) {
                    count = Integer.parseInt(answerCount);
                    // A count above 99 only shows a warning; the flow still goes on to the check
                    // below and then the launch.
                    if (count > 99) {
                        ToastUtil.showText(R.string.answer_count_warning);
                    }
                    // Zero or a negative count returns early, so the popup stays open for another
                    // try.
                    if(count <= 0){
                        ToastUtil.showText("抢答人数要高于0人");
                        return;
                    }
                    canclePopUpWindow();
                    Intent intent = new Intent(context, AnswerOvertimeActivity.class);
                    // The raw typed text is passed, not the parsed int, so a value like "05"
                    // reaches the activity unchanged.
                    intent.putExtra("answerCount", answerCount);
                    context.startActivity(intent);
                } else {
                    ToastUtil.showText(R.string.please_input_answercount);
                }

                break;
            case R.id.tv_cancel:
                canclePopUpWindow();
                break;
        }
    }
}
