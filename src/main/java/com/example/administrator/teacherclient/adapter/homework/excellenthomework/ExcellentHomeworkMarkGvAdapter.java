package com.example.administrator.teacherclient.adapter.homework.excellenthomework;

import android.content.Context;

/**
 * Grid of the teacher's comment pictures on a homework; the same grid as the question pictures.
 */
public class ExcellentHomeworkMarkGvAdapter extends ExcellentHomeworkChildGvAdapter {

    public ExcellentHomeworkMarkGvAdapter(Context context) {
        super(context);
    }

    public interface OnExcellentAdapterListener extends ExcellentHomeworkChildGvAdapter.OnExcellentAdapterListener {
    }
}
