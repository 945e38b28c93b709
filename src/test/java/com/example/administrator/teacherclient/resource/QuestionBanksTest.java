package com.example.administrator.teacherclient.resource;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.activity.homework.assignhomework.SelectedTopicActivity;
import com.example.administrator.teacherclient.activity.resource.questionbank.FineQuestionBankActivity;
import com.example.administrator.teacherclient.activity.resource.questionbank.MyQuestionBankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp")
public class QuestionBanksTest {
    /** The question banks (no screen starts them): a fine question is collected, picked and sent; my bank's tree opens and searches, it lists the question (tick kept), the assembled and the published homework. */
    @Test
    public void collectsPicksAndSendsFineQuestions() throws Exception {
        Res.home();
        Activity bank = Robolectric.buildActivity(FineQuestionBankActivity.class).setup().get();
        ListView list = bank.findViewById(R.id.question_bank_listView);
        View tree = bank.findViewById(R.id.knowledge_point_lv);
        Res.await(() -> Res.find(tree, "第一章 有理数") != null);
        // It opens on the whole book's questions; 来源 (校本题库) and 分类 (精品题) narrow them.
        Res.await(() -> list.getAdapter().getCount() == 5);
        Res.click(bank.findViewById(R.id.tv_btn_from_source));
        ((ListView) Res.popup()).performItemClick(null, 1, 0);
        Res.await(() -> list.getAdapter().getCount() == 3);
        Res.click(bank.findViewById(R.id.tv_btn_type_source));
        ((ListView) Res.popup()).performItemClick(null, 1, 0);
        Res.await(() -> list.getAdapter().getCount() == 2);
        Res.clickText(tree, "第一章 有理数");
        Res.clickText(tree, "正数和负数的概念");
        Res.await(() -> list.getChildCount() == 1);
        Res.click(bank.findViewById(R.id.relativeLayout_bottom_bar));
        assertEquals("请选择要发送的题目", ShadowToast.getTextOfLatestToast());
        Res.click(list.getChildAt(0).findViewById(R.id.collect_question_checkbox));
        Res.click(list.getChildAt(0).findViewById(R.id.select_question_checkbox));
        Res.click(bank.findViewById(R.id.relativeLayout_bottom_bar));
        Res.await(() -> Res.backend.store.find("questionCollections", "questionBankId", "701001") != null);
        assertEquals(SelectedTopicActivity.class.getName(), shadowOf(bank).getNextStartedActivityForResult().intent.getComponent().getClassName());

        Activity mine = Robolectric.buildActivity(MyQuestionBankActivity.class).setup().get();
        View mineTree = mine.findViewById(R.id.knowledge_point_lv);
        Res.await(() -> Res.find(mineTree, "第一章 有理数") != null);
        Res.clickText(mineTree, "第一章 有理数");
        Res.await(() -> Res.find(mineTree, "正数和负数的概念") != null);
        ((EditText) mine.findViewById(R.id.search_knowledge_et)).setText("合并");
        Res.click(mine.findViewById(R.id.search_knowledge_btn));
        Res.await(() -> Res.find(mineTree, "合并同类项") != null && Res.find(mineTree, "第一章 有理数") == null);
        ListView collected = mine.findViewById(R.id.question_bank_listView);
        Res.await(() -> collected.getChildCount() == 1);
        Res.click(collected.getChildAt(0).findViewById(R.id.select_question_checkbox));
        Activity again = Robolectric.buildActivity(MyQuestionBankActivity.class).setup().get();
        ListView kept = again.findViewById(R.id.question_bank_listView);
        Res.await(() -> kept.getChildCount() == 1);
        assertTrue(((CheckBox) kept.getChildAt(0).findViewById(R.id.select_question_checkbox)).isChecked());
        Res.click(again.findViewById(R.id.knowledge_point_hasbeenqusetion_radiobtn));
        Res.await(() -> kept.getAdapter().getCount() == 5);
        Res.click(again.findViewById(R.id.difficulty_tv));
        ((ListView) Res.popup()).performItemClick(null, 0, 0);
        Res.await(() -> kept.getAdapter().getCount() == 5);
        Res.click(mine.findViewById(R.id.knowledge_point_released_radiobtn));
        ListView released = mine.findViewById(R.id.issue_bank_listview);
        Res.await(() -> released.getVisibility() == View.VISIBLE && released.getChildCount() > 0);
    }
}
