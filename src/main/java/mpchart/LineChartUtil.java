/*
 * Builds and configures hellocharts line charts in one of two modes. The first constructor plus
 * initLineChart draws one series; the second constructor plus initLearningLineChart draws up to
 * three series from an index-keyed map. The constructors turn the raw x labels and y values into
 * axis values and chart points right away, and the matching init method reads those prepared lists
 * afterwards. In rank mode (isReverse), each y value is flipped against yMax rounded up to a
 * multiple of ten, so smaller ranks plot higher. Each init method then sets the axis ticks, a
 * viewport with headroom that shows at most five x positions, and the scrolling behaviour.
 */
package mpchart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.utils.StringUtil;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 功能：自定义的LineChartView帮助类
 */

public class LineChartUtil {
    private Context mContext;
    private LineChartView lineChart;

    private List<String> xValues;//x轴显示的值
    /**
     * In rank mode, zero entries of this list are overwritten with yMax by getAxisPoints.
     */
    private List<Float> yValues;//y轴需要的点
    /**
     * Points of the single series, filled from the constructor; x is the value's index, or 0.5
     * when there is only one value.
     */
    private List<PointValue> mPointValues = new ArrayList<>();
    /**
     * X-axis labels shared by both chart kinds; their count also sets the right edge of the
     * maximum viewport.
     */
    private List<AxisValue> mAxisValues = new ArrayList<>();

    private String xName, yName; //x,y轴的变量名称
    /**
     * Both init methods unbox this for the tick loops, so it must be non-null there; in rank mode
     * a zero rank is replaced by it.
     */
    private Float yMax; //y轴最大值
    private boolean isReverse; //y轴数字是否反向
    private ScrollView sv;//父scrollview

    private boolean isCanScroll;//是否可以手动滑动
    /**
     * Prepared points per series, stored under the same integer key as the matching entry of
     * mLearningYValues.
     */
    private Map<Integer, List<PointValue>> mLearningPointValues = new HashMap<>();
    /**
     * Raw y values per series; keys must run 0..n-1 because every loop looks series up by
     * position.
     */
    private Map<Integer, List<Float>> mLearningYValues = new HashMap<>();

    /**
     * Stores the given lists as references, not copies, so in rank mode the caller's yValues list
     * sees zeros turned into yMax.
     */
    public LineChartUtil(Context mContext, LineChartView lineChart, List<String> xValues, List<Float> yValues,
                         String xName, String yName, Float yMax, ScrollView sv, boolean isReverse) {
        this.mContext = mContext;
        this.lineChart = lineChart;
        this.xValues = xValues;
        this.yValues = yValues;
        this.xName = xName;
        this.yName = yName;
        this.yMax = yMax;
        this.sv = sv;
        this.isReverse = isReverse;
        // Both prepared lists must be filled before initLineChart reads them.
        getAxisLables();
        getAxisPoints();
    }

    /**
     * No axis names and no parent ScrollView are set here, so initLearningLineChart is the
     * matching init method.
     */
    public LineChartUtil(Context mContext, LineChartView lineChart, List<String> xValues, Map<Integer, List<Float>> yValues,
                         Float yMax, boolean isReverse, boolean isCanScroll) {
        this.mContext = mContext;
        this.lineChart = lineChart;
        this.xValues = xValues;
        this.mLearningYValues = yValues;
        this.yMax = yMax;
        this.isReverse = isReverse;
        this.isCanScroll = isCanScroll;
        getAxisLables();
        getLearningAxisPoints();
    }

    /**
     * 功能：初始化学习情况数据
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initLearningLineChart() {
        // Draws one line per prepared series, with labels shown only for the tapped point and no
        // zoom.
        lineChart.setVisibility(View.VISIBLE);

        //多条线
        List<Line> lines = new ArrayList<>();
        // Series i takes colour and shape at index i, so the chart supports at most three series.
        int[] color = {R.color.text_green, R.color.t_blue, R.color.colorAccent};
        ValueShape[] shape = {ValueShape.CIRCLE, ValueShape.SQUARE, ValueShape.DIAMOND};
        for (int i = 0; i < mLearningPointValues.size(); i++) {
            Line line = new Line(mLearningPointValues.get(i)).setColor(UiUtil.getColor(color[i]));
            line.setShape(shape[i]);
            line.setCubic(true);//曲线是否平滑
            line.setFilled(false);//是否填充曲线的面积线
            line.setHasLabels(false); //曲线的数据坐标是否加上备注
            line.setHasLabelsOnlyForSelected(true);//点击数据才有显示  默认为false
            line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示

            line.setHasPoints(true);//是否显示圆点 如果为false 则没有原点只有点显示（每个数据点都是个大的圆点）

            line.setPointRadius(4);
            line.setStrokeWidth(2);//设置线宽
            line.setPointColor(UiUtil.getColor(color[i]));//设置点颜色
            lines.add(line);
        }

        LineChartData data = new LineChartData();
        data.setLines(lines);

        //x轴设置
        Axis axisX = new Axis();
        axisX.setTextColor(mContext.getResources().getColor(com.luck.picture.lib.R.color.bar_grey));
        axisX.setTextSize(10);
        axisX.setValues(mAxisValues);
        // Reserves room for the longest raw x label, or 3 characters when there are none.
        axisX.setMaxLabelChars(getMaxXLength());
        axisX.setHasTiltedLabels(true);//旋转45度
        axisX.setHasSeparationLine(true);
        data.setAxisXBottom(axisX); //坐标轴在下

        //y轴设置
        Axis axisY = new Axis();
        axisY.setMaxLabelChars(7);
        //y轴刻度：不超过5格时每格10，否则每格20
        List<AxisValue> axisValuesY = new ArrayList<>();
        // The tick count is yMax/10 rounded up. Example: yMax 43 gives 4.3+1, cast to 5, so the
        // step is 10 and the ticks are 50,40,30,20,10,0, listed top down. yMax 73 gives 8 steps,
        // too many, so the else branch uses a step of 20: 73/20+1 = 4.65, giving ticks
        // 80,60,40,20,0.
        if ((int) (yMax / 10 + (yMax % 10 == 0 ? 0 : 1)) <= 5) {
            for (float i = 0; i <= (yMax / 10 + (yMax % 10 == 0 ? 0 : 1)); i++) {
                int num = (int) (yMax / 10 + (yMax % 10 == 0 ? 0 : 1) - i);
                axisValuesY.add(new AxisValue(10f * num).setLabel(num * 10 + ""));
            }
        } else {
            for (float i = 0; i <= (yMax / 20 + (yMax % 20 == 0 ? 0 : 1)); i++) {
                int num = (int) (yMax / 20 + (yMax % 20 == 0 ? 0 : 1) - i);
                axisValuesY.add(new AxisValue(20f * num).setLabel(num * 20 + ""));
            }
        }

        axisY.setValues(axisValuesY);
        axisY.setTextSize(10);//设置字体大小
        axisY.setHasLines(true);//定义是否有垂直于y轴的线
        axisY.setHasSeparationLine(false);//重叠字是否显示灰色阴影
        axisY.setTextColor(mContext.getResources().getColor(com.luck.picture.lib.R.color.bar_grey));//设置字体颜色

        data.setAxisYLeft(axisY);//y轴靠左显示

        //设置行为属性，支持滑动以及平移
        lineChart.setInteractive(true);//是否可拖动。默认为true
        lineChart.setZoomEnabled(false);//是否可缩放  默认为true
        lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);//是否可水平滑动  默认为true
        lineChart.setLineChartData(data);

        lineChart.setVisibility(View.VISIBLE);

        // Viewport setup looks only at series 0, so key 0 must exist; its sorted copy supplies the
        // smallest and largest value.
        if (xValues.size() != 0 || (mLearningYValues.get(0).size() != 0)) {
            List<Float> tmpY = new ArrayList<>();
            for (Float y : mLearningYValues.get(0))
                tmpY.add(y);
            Collections.sort(tmpY);
            if (yMax != null) {
                Float tmpValueY;
                // Rounds yMax up to a multiple of ten, e.g. 43 → 50, while 40 stays 40.
                if (yMax % 10 != 0)
                    tmpValueY = yMax - yMax % 10 + 10;
                else
                    tmpValueY = yMax;
                //y轴多出图表1/4空间
                Viewport Viewport = new Viewport(lineChart.getMaximumViewport());
                // The top is the rounded maximum times 1.25, e.g. 50 → 62.5, leaving a quarter of
                // headroom above the highest tick.
                Viewport.top = tmpValueY * 1.25f;
                Viewport.left = 0;
                // The right edge trails the last label index by 0.1 so the last point stays
                // inside; a single label sits at 0.5, so the range becomes 0..1.
                Viewport.right = mAxisValues.size() == 1 ? 1 : mAxisValues.size() - 0.9f;
                Viewport.bottom = 0;

                lineChart.setMaximumViewport(Viewport);//最大范围

                // The visible window is at most five x positions wide; the rest is reached by
                // horizontal scrolling. Its height is the full height times the rounded maximum
                // over the spread of series 0, e.g. 62.5 × 50 / 25 = 125 for values spanning 25.
                Viewport viewport = new Viewport(0, lineChart.getMaximumViewport().height() * tmpValueY /
                        (tmpY.get(tmpY.size() - 1) - tmpY.get(0)), xValues.size() > 5 ? 5 : xValues.size(), 0);
                lineChart.setCurrentViewport(viewport);//当前范围
                lineChart.moveTo(mAxisValues.size() - 0.4f, 0);
            }
            // This last move leaves the window at the origin, so the first x labels are shown; it
            // runs even when yMax is null.
            lineChart.moveTo(0, 0);
        }
    }

    /**
     * 学习情况数据
     */
    private void getLearningAxisPoints() {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);

        // Converts each series in turn and keeps the result under the same key.
        for (int j = 0; j < mLearningYValues.size(); j++) {
            List<Float> learningYValue = mLearningYValues.get(j);
            List<PointValue> tmpPointValues = new ArrayList<>();
            for (int i = 0; i < learningYValue.size(); i++) {
                // In rank mode, point y = yMax rounded up to ten, minus the rank, so rank 1 plots
                // highest. Example: yMax 43 → 50, so rank 1 sits at 49 and rank 43 at 7; the label
                // shows the integer rank.
                if (isReverse) {//排名
                    Float tmpValueY;
                    if (yMax % 10 != 0)
                        tmpValueY = yMax - yMax % 10 + 10;
                    else
                        tmpValueY = yMax;

                    // A zero rank is treated as last place and written back into the series list,
                    // which changes the caller's map contents.
                    if (learningYValue.get(i) == 0f)
                        learningYValue.set(i, yMax);

                    // A lone value goes to x 0.5 to line up with the lone x label that
                    // getAxisLables places there.
                    if (learningYValue.size() == 1)
                        tmpPointValues.add(new PointValue(i + 0.5f,
                                tmpValueY - learningYValue.get(i))
                                .setLabel(new Float(learningYValue.get(i)).intValue() + ""));
                    else
                        tmpPointValues.add(new PointValue(i,
                                tmpValueY - learningYValue.get(i))
                                .setLabel(new Float(learningYValue.get(i)).intValue() + ""));
                } else {
                    // Score mode plots the value itself, labelled with its float text such as
                    // 85.0.
                    if (learningYValue.size() == 1)
                        tmpPointValues.add(new PointValue(i + 0.5f, learningYValue.get(i))
                                .setLabel(learningYValue.get(i) + ""));
                    else
                        tmpPointValues.add(new PointValue(i, learningYValue.get(i))
                                .setLabel(learningYValue.get(i) + ""));
                }
            }
            mLearningPointValues.put(j, tmpPointValues);
        }
    }

    /**
     * Returns the length of the longest x label, taking the first one on ties, or 3 when the list
     * is empty.
     */
    private int getMaxXLength() {
        int maxIndex = 0;
        for (int i = 0; i < xValues.size(); i++) {
            if (xValues.get(i).length() > xValues.get(maxIndex).length())
                maxIndex = i;
        }
        return xValues.size() > 0 ? xValues.get(maxIndex).length() : 3;
    }

    /**
     * Draws the single series with labels always visible, a filled area, zoom and horizontal
     * scrolling; when a parent ScrollView was given, it also splits touch gestures between the
     * chart and the page.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initLineChart() {
        lineChart.setVisibility(View.VISIBLE);
        // The setCubic(false) here is replaced by setCubic(true) a few lines below.
        Line line = new Line(mPointValues).setColor(UiUtil.getColor(R.color.t_blue)).setCubic(false);
        List<Line> lines = new ArrayList<>();
        line.setShape(ValueShape.CIRCLE);//折线点的形状
        line.setCubic(true);//曲线是否平滑，即是曲线还是折线
        line.setFilled(true);//是否填充曲线的面积
        line.setHasLabels(true);//曲线的数据坐标是否加上备注
        line.setHasLabelsOnlyForSelected(false);//点击数据坐标提示数据
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点 如果为false 则没有原点只有点显示（每个数据点都是个大的圆点）
        line.setPointRadius(5);//设置圆点大小
        line.setPointColor(mContext.getResources().getColor(R.color.t_blue));//设置点颜色
        lines.add(line);

        LineChartData data = new LineChartData();
        data.setLines(lines);

        //x轴设置
        Axis axisX = new Axis();
        axisX.setTextColor(mContext.getResources().getColor(com.hyphenate.easeui.R.color.t_gray));
        axisX.setTextSize(12);
        axisX.setValues(mAxisValues); //设置x轴显示的值
        axisX.setName(xName);
        axisX.setMaxLabelChars(13);
        axisX.setHasTiltedLabels(true);//默认直角显示,true为旋转45度
        data.setAxisXBottom(axisX); //坐标轴在下

        //y轴设置
        Axis axisY = new Axis();
        axisY.setName(yName);
        axisY.setMaxLabelChars(5);

        //y轴刻度
        List<AxisValue> axisValuesY = new ArrayList<>();
        // Rank ticks: with n = yMax/10 rounded up, tick i sits at 10·(n−i) labelled 10·i, and the
        // top tick sits at 10·n−1 labelled 1. Example: yMax 43 gives 49→1, 40→10, 30→20 … 0→50,
        // matching points placed at 50 − rank.
        if (isReverse) {
            for (float i = 0; i <= (yMax / 10 + (yMax % 10 == 0 ? 0 : 1)); i++) {
                int num = (int) (yMax / 10 + (yMax % 10 == 0 ? 0 : 1) - i);
                if (i == 0)
                    axisValuesY.add(new AxisValue(10f * num - 1).setLabel("1"));
                else
                    axisValuesY.add(new AxisValue(10f * num).setLabel((new Float(10f * i).intValue()) + ""));
            }
        } else {
            // Score mode adds one unlabelled tick per whole number from 0 to yMax, giving grid
            // positions only; the axis shows the my_marks name and reserves no label width.
            for (float i = 0; i <= yMax; i++) {
                axisValuesY.add(new AxisValue(i).setLabel(""));
            }
            axisY.setName(UiUtil.getString(R.string.my_marks));
            axisY.setMaxLabelChars(0);
        }

        axisY.setValues(axisValuesY);
        axisY.setTextSize(12);//设置字体大小
        axisY.setTextColor(mContext.getResources().getColor(com.hyphenate.easeui.R.color.t_gray));//设置字体颜色

        data.setAxisYLeft(axisY);//y轴靠左显示

        //设置行为属性，支持缩放、滑动以及平移
        lineChart.setInteractive(true);//是否可拖动
        lineChart.setZoomEnabled(true);
        lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);//是否可水平滑动
        lineChart.setLineChartData(data);
        lineChart.setVisibility(View.VISIBLE);

        if (xValues.size() != 0 || (yValues.size() != 0)) {
            List<Float> tmpY = new ArrayList<>();
            for (Float y : yValues)
                tmpY.add(y);
            Collections.sort(tmpY);//升序排序
            if (yMax != null) {
                Float tmpValueY;
                // Ranks round up to a multiple of ten, as in getAxisPoints; scores round up to a
                // multiple of 100, e.g. 85 → 100, 150 → 200, while 200 stays 200.
                if (isReverse) {
                    if (yMax % 10 != 0)
                        tmpValueY = yMax - yMax % 10 + 10;
                    else
                        tmpValueY = yMax;
                } else {
                    if (yMax % 100 != 0)
                        tmpValueY = yMax - yMax % 100 + 100;
                    else
                        tmpValueY = yMax;
                }
                //y轴多出图表1/4空间
                Viewport Viewport = new Viewport(lineChart.getMaximumViewport());
                // The viewport rules match initLearningLineChart, with the spread taken from the
                // single series.
                Viewport.top = tmpValueY * 1.25f;
                Viewport.left = 0;
                Viewport.right = mAxisValues.size() == 1 ? 1 : mAxisValues.size() - 0.9f;
                Viewport.bottom = 0;

                lineChart.setMaximumViewport(Viewport);//最大范围

                Viewport viewport = new Viewport(0, lineChart.getMaximumViewport().height() * tmpValueY /
                        (tmpY.get(tmpY.size() - 1) - tmpY.get(0)), xValues.size() > 5 ? 5 : xValues.size(), 0);
                lineChart.setCurrentViewport(viewport);//当前范围
                lineChart.moveTo(mAxisValues.size() - 0.4f, 0);
            }
            lineChart.moveTo(0, 0);

            // Gestures are split only when the first constructor was given a parent ScrollView.
            if (sv != null) {
                //横向滑动为主时阻止父scrollview拦截触摸事件
                lineChart.setOnTouchListener(new View.OnTouchListener() {
                    float x0, y0;
                    float ratio = 1.8f;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                x0 = event.getX();
                                y0 = event.getY();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                // Compares movement since the previous event. With dx 10 and dy
                                // 15, 1.8 × 10 = 18 > 15, so the parent may not intercept and the
                                // chart pans. With dx 5 and dy 15, the parent takes over and the
                                // page scrolls.
                                float movex0 = Math.abs(event.getX() - x0);
                                float movey0 = Math.abs(event.getY() - y0);
                                // The reference point is reset on each move, so the ratio tests
                                // the latest step rather than the whole drag.
                                x0 = event.getX();
                                y0 = event.getY();
                                sv.requestDisallowInterceptTouchEvent(ratio * movex0 > movey0);
                                break;
                        }
                        // Returning false leaves the event unconsumed, so the chart's own touch
                        // handling still pans it.
                        return false;
                    }
                });
            }
        }
    }

    /**
     * x轴的刻度 作为x轴标签的轴值列表
     */
    private void getAxisLables() {
        // Adds one label per x value at its index; a single value goes to 0.5 to sit in the middle
        // of the 0..1 viewport. Each text passes through StringUtil.getSubStr with 16.
        for (int i = 0; i < xValues.size(); i++) {
            if (xValues.size() == 1)
                mAxisValues.add(new AxisValue(i + 0.5f).setLabel(StringUtil.getSubStr(xValues.get(i), 16)));
            else
                mAxisValues.add(new AxisValue(i).setLabel(StringUtil.getSubStr(xValues.get(i), 16)));
        }
    }

    /**
     * y轴的刻度
     */
    private void getAxisPoints() {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        // Applies the same rank and score conversion as getLearningAxisPoints to yValues: zero
        // ranks are written back as yMax, and a lone value sits at x 0.5.
        for (int i = 0; i < yValues.size(); i++) {
            if (isReverse) {
                Float tmpValueY;
                if (yMax % 10 != 0)
                    tmpValueY = yMax - yMax % 10 + 10;
                else
                    tmpValueY = yMax;

                if (yValues.get(i) == 0f)
                    yValues.set(i, yMax);

                if (yValues.size() == 1)
                    mPointValues.add(new PointValue(i + 0.5f,
                            tmpValueY - yValues.get(i))
                            .setLabel((new Float(yValues.get(i)).intValue()) + ""));
                else
                    mPointValues.add(new PointValue(i,
                            tmpValueY - yValues.get(i))
                            .setLabel((new Float(yValues.get(i)).intValue()) + ""));
            } else {
                if (yValues.size() == 1)
                    mPointValues.add(new PointValue(i + 0.5f, yValues.get(i)).setLabel(String.valueOf(yValues.get(i))));
                else
                    mPointValues.add(new PointValue(i, yValues.get(i)).setLabel(String.valueOf(yValues.get(i))));
            }
        }
    }

    /**
     * True only when the list holds exactly one distinct element by equals/hashCode, e.g. [3, 3,
     * 3]; an empty list gives false.
     */
    public static boolean name(List list) {
        Set set = new HashSet(list);
        return set.size() == 1;
    }
}
