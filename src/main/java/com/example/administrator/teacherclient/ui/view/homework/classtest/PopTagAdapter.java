/*
 * Adapts a list of TeacherPopBean items for a TagFlowLayout, showing each item as a TextView
 * inflated from item_pop whose text is the bean's name.
 */
package com.example.administrator.teacherclient.ui.view.homework.classtest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class PopTagAdapter extends TagAdapter<TeacherPopBean> {
    List<TeacherPopBean> datas;
    Context context;
    LayoutInflater inflater;

    public PopTagAdapter(Context context, List<TeacherPopBean> datas) {
        super(datas);
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, TeacherPopBean s) {
        // Passing the parent with attachToRoot false applies the FlowLayout's layout params while
        // leaving it to the flow layout to add the view.
        TextView tv = (TextView) inflater.inflate(R.layout.item_pop, parent, false);
        tv.setText(s.getName());
        return tv;
    }
}
