/*
 * Builds the popup with a grid of the numbers as text and marks the current count. On a tap it
 * closes the popup before handing the tapped number to the ChooseInterface.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the teacher pick how many questions of a type the answer sheet has, 0 to 99 (a sheet holds
 * at most 99), starting from the current count. A pick is passed on as text and closes the popup.
 */
public class ShowPopChoseNumQuestionWindow extends ShowPopUpWindow {
    private static final int MAX_NUM = 99;

    public ShowPopChoseNumQuestionWindow(Activity context, int num, final ChooseInterface chooseInterface) {
        super.setContext(context);
        View view = initBasePopWindow(R.layout.pop_chose_num_question, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 8);
        List<String> numbers = new ArrayList<>();
        // The loop runs to MAX_NUM inclusive, giving 100 entries in which position i holds the
        // text of i. A tapped position can therefore stand for its number.
        for (int i = 0; i <= MAX_NUM; i++) {
            numbers.add(String.valueOf(i));
        }
        GridView numGv = (GridView) view.findViewById(R.id.num_question_gv);
        numGv.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, numbers));
        numGv.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        // A count outside the range, such as -1 or 120, leaves no entry checked and the grid at
        // its start. A count of 5 checks entry 5 and scrolls to it.
        if (num >= 0 && num <= MAX_NUM) {
            numGv.setItemChecked(num, true);
            numGv.setSelection(num);
        }
        numGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                canclePopUpWindow();
                chooseInterface.choose(String.valueOf(position));
            }
        });
    }

    public interface ChooseInterface {
        void choose(String num);
    }
}
