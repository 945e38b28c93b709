/*
 * Supplies spinner rows from a list of rate beans, each drawn as one TextView showing the bean's
 * display text; a null list gives no rows. BaseAdapter's getDropDownView falls back to getView, so
 * this one method draws both the closed spinner and the drop-down rows.
 */
package com.example.administrator.teacherclient.adapter.homework.classwrongtopichomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.homework.classwrongtopichomework.RateBean;

import java.util.List;

/**
 * Score-rate bands for the wrong-question filter spinner, shown by their display text.
 */
public class SpinnerAdapter extends BaseAdapter {

    private Context context;
    private List<RateBean> rateList;

    public SpinnerAdapter(Context context, List<RateBean> rateList) {
        this.context = context;
        this.rateList = rateList;
    }

    @Override
    public int getCount() {
        return rateList == null ? 0 : rateList.size();
    }

    @Override
    public Object getItem(int position) {
        return rateList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view is reused as given. No holder is kept, so the label is looked up
            // again on each bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_spinner_rate, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_rate)).setText(rateList.get(position).getRateViewValue());
        return convertView;
    }
}
