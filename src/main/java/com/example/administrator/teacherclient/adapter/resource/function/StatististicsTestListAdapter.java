/*
 * Feeds a ListView with one row per StatisticsTestBean, showing the test's name in the class-name
 * row layout. Rows are reused through convertView, and the looked-up TextView is kept in the
 * view's tag.
 */
package com.example.administrator.teacherclient.adapter.resource.function;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.bean.resource.founction.StatisticsTestBean;

import java.util.ArrayList;
import java.util.List;

public class StatististicsTestListAdapter extends BaseAdapter {

    private List<StatisticsTestBean> statisticsTestBeans = new ArrayList<>();
    private Context context;

    public StatististicsTestListAdapter(List<StatisticsTestBean> statisticsTestBeans, Context context) {
        this.statisticsTestBeans = statisticsTestBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return statisticsTestBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return statisticsTestBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        // Inflate and find the TextView only for a new row; a recycled row gets its holder back
        // from the tag set here.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_class_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.testNameTv = (TextView) convertView.findViewById(R.id.class_name_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.testNameTv.setText(statisticsTestBeans.get(position).getTestName());
        return convertView;
    }
    /**
     * Caches the name view so getView skips findViewById on reused rows.
     */
    static class ViewHolder {
        TextView testNameTv;
    }

    public List<StatisticsTestBean> getStatisticsTestBeans() {
        return statisticsTestBeans;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged to redraw the list.
     */
    public void setStatisticsTestBeans(List<StatisticsTestBean> statisticsTestBeans) {
        this.statisticsTestBeans = statisticsTestBeans;
    }
}
