/*
 * Labels chart x positions with homework times. setDatas fills an index-ordered list from the
 * beans, and the chart then asks getFormattedValue for each axis value.
 */
package mpchart;

import com.example.administrator.teacherclient.bean.homework.excellenhomework.ExcellentHomeworkLinechartBean;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：以作业时间作为x轴标签值
 */

public class LinesOptionsAxisValueFormatter implements IAxisValueFormatter {
    protected ArrayList<String> mDatas = new ArrayList<>();
    private BarLineChartBase<?> chart;

    public LinesOptionsAxisValueFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The float is truncated to an index, e.g. 2.7 → entry 2; negative or out-of-range values
        // and null entries give an empty label.
        return (mDatas != null && mDatas.size() > 0 && value >= 0 && mDatas.size() > (int) value)
                && mDatas.get((int) value) != null ? mDatas.get((int) value) : "";
    }

    /**
     * Returns the live list, so changes made through it show up in later labels.
     */
    public ArrayList<String> getmDatas() {
        return mDatas;
    }

    public void setDatas(List<ExcellentHomeworkLinechartBean.DataBean> homeworkInfos) {
        // Clearing first makes each call replace the labels; bean i labels x position i.
        mDatas.clear();
        for (int i = 0; i < homeworkInfos.size(); i++) {
            mDatas.add(homeworkInfos.get(i).getHomeworkTime());
        }
    }
}
