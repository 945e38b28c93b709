/*
 * Turns axis positions into answer labels; the type set at construction picks the caller's option
 * array (3), the letters A–G (0) or the 对/错 pair (any other value).
 */
package mpchart;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 功能:自定义选项ABC.. 标签值,对错标签值
 */

public class OptionsAxisValueFormatter implements IAxisValueFormatter {
    protected String[] mChoices = new String[]{
            "A", "B", "C", "D",
            "E", "F", "G",
    };

    protected String[] mJudge = new String[]{
            "对", "错"
    };

    private int type = 0;
    private BarLineChartBase<?> chart;
    protected String[] option;

    public OptionsAxisValueFormatter(BarLineChartBase<?> chart, int type) {
        this.chart = chart;
        this.type = type;
    }

    public OptionsAxisValueFormatter(BarLineChartBase<?> chart, int type, String[] option) {
        this.chart = chart;
        this.type = type;
        this.option = option;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The value is truncated to an index, e.g. type 0 and 2.0 → C. Only type 3 checks the
        // upper bound, and it needs the three-argument constructor, since option is otherwise
        // null.
        return type == 3 ? value < option.length ? option[(int) value] : "" : type == 0 ? mChoices[(int) value] : mJudge[(int) value];
    }
}
