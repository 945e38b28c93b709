/*
 * Screen that inflates the question-bank answer layout, binds its back label and list view through
 * ButterKnife, and closes itself when the back label is tapped.
 */
package com.example.administrator.teacherclient.activity.homework.classtest;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.adapter.homework.classwrongtopichomework.QuestionBankAdapter;
import com.example.administrator.teacherclient.ui.fragment.homework.correcthomework.QusetionBankAnswerFragment;

public class QuestionBankActivity extends AppCompatActivity {

    @BindView(R.id.question_bank_answe_back)
    TextView mQuestionBankBack;
    @BindView(R.id.question_bank_answe_listview)
    ListView mQuestionBankListview;
    private Unbinder unbinder;

    private QuestionBankAdapter questionBankAdapter;
    private static QusetionBankAnswerFragment instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_bank);
        // Binding has to follow setContentView, because the annotated views are looked up in the
        // layout inflated there.
        unbinder = ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings so the destroyed screen's views are no longer held by
        // the bound fields.
        unbinder.unbind();
    }


    @OnClick(R.id.question_bank_answe_back)
    public void onViewClicked() {
        finish();
    }
}
