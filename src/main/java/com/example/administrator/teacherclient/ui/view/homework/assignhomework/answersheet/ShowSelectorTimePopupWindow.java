/*
 * Shows a popup for picking a start date and an end date, each with its own year, month and day
 * wheel. A constructor stores an optional preset range and builds the popup through initView,
 * which inflates the layout, binds the widgets, fills all six wheels and attaches their listeners.
 * The selected year, month and day labels are shared fields. The wheel listeners keep those fields
 * current and rebuild the day list when the year or month changes. The OK button checks the range
 * with DateUtil.compareTimeYM. If the range passes, the OK button sends a formatted range and its
 * parts to whichever callback interface was supplied, then dismisses the popup.
 */
package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.widget.OnWheelChangedListener;
import com.example.administrator.teacherclient.ui.view.common.widget.OnWheelScrollListener;
import com.example.administrator.teacherclient.ui.view.common.widget.WheelView;
import com.example.administrator.teacherclient.ui.view.common.widget.adapters.AbstractWheelTextAdapter;
import com.example.administrator.teacherclient.utils.DateUtil;
import com.example.administrator.teacherclient.utils.ToastUtil;
import com.example.administrator.teacherclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 选择时间原window
 *
 */

public class ShowSelectorTimePopupWindow {

    /**
     * Font sizes handed to every CalendarTextAdapter and used by setTextViewStyle: the selected
     * entry gets the larger size and the other entries get the smaller one.
     */
    private final int MAX_TEXT_SIZE = 18;
    private final int MIN_TEXT_SIZE = 16;
    /**
     * These six wheels are injected by ButterKnife.bind in initView, so they stay null until that
     * call has run.
     */
    @BindView(R.id.start_date_year)
    WheelView startDateYear;           //WheelView控件       用于滑动的日历
    @BindView(R.id.start_date_month)
    WheelView startDateMonth;
    @BindView(R.id.start_date_day)
    WheelView startDateDay;
    @BindView(R.id.end_date_month)
    WheelView endDateMonth;
    @BindView(R.id.end_date_day)
    WheelView endDateDay;
    @BindView(R.id.end_date_year)
    WheelView endDateYear;
    /**
     * Backing lists for the start wheels. The adapters and listeners share these list objects, so
     * the day list is cleared and refilled in place whenever the year or month changes.
     */
    private ArrayList<String> arry_start_year = new ArrayList<String>();  //日期数组
    private ArrayList<String> arry_start_month = new ArrayList<String>();
    private ArrayList<String> arry_start_day = new ArrayList<String>();
    /**
     * Positions of the selected entries in the start lists. Each one is set only when the wanted
     * value is found in the list, so a value that is missing leaves the previous index in place.
     */
    private int nowStartYearId = 0;                                       //当前选中position 下标
    private int nowStartMonthId = 0;
    private int nowStartDayId = 0;

    private ArrayList<String> arry_end_year = new ArrayList<String>();  //日期数组
    private ArrayList<String> arry_end_month = new ArrayList<String>();
    private ArrayList<String> arry_end_day = new ArrayList<String>();
    private int nowEndYearId = 0;                                       //当前选中下标   0开始
    private int nowEndMonthId = 0;
    private int nowEndDayId = 0;
    @BindView(R.id.select_time_back)
    TextView selectTimeBack;
    @BindView(R.id.selector_time_ok)
    TextView selectorTimeOk;
    @BindView(R.id.selector_time_cancel)
    TextView selectorTimeCancel;
    @BindView(R.id.restart_time_tv)
    TextView restart_time_tv;
    PopBottomView popupWindow;
    Activity context;
    private DateChooseInterface dateChooseInterface;

    /**
     * Number of visible items passed to setVisibleItems on every wheel.
     */
    private final int COUNT = 2;//显示个数
    /**
     * Selected labels with their suffix character, for example a year label such as 2024 followed
     * by the year suffix. The day parsing and the OK handler strip that last character or replace
     * it. mStartDay and mEndDay first hold the raw constructor digits and are later overwritten
     * with suffixed labels.
     */
    private String mStartYearStr;
    private String mStartMonth;
    private String mStartDay;
    private String mEndYearStr;
    private String mEndMonth;
    private String mEndDay;

    private int endType = 3;


    /**
     * Preset values from the constructor. A non-null startYear is the flag that puts initNowDate,
     * initEndYear, initEndMonth and initEndDay into preset mode. The reset button sets it back to
     * null.
     */
    private String startYear;
    private String startMonth;
    private String endYear;
    private String endMonth;

    /**
     * Rebuilt each time the matching list is refilled. setTextViewStyle and the listeners always
     * read the current adapter through these fields.
     */
    private CalendarTextAdapter startYearAdapter;
    private CalendarTextAdapter startMonthAdapter;
    private CalendarTextAdapter startDayAdapter;
    private CalendarTextAdapter endYearAdapter;
    private CalendarTextAdapter endMonthAdapter;
    private CalendarTextAdapter endDayAdapter;
    private DateChooseClearInterface dateChooseClearInterface;


    /**
     * Constructor for callers that need both the result callback and the clear callback. If
     * startYear is null, all the date arguments are ignored and the wheels start from the default
     * range. Otherwise every preset argument must be a plain decimal string, because the init
     * methods parse them with parseInt and valueOf.
     */
    public ShowSelectorTimePopupWindow(Activity context, DateChooseClearInterface dateChooseClearInter, String startYear, String startMonth, String startDay, String endYear, String renMonth, String endDay) {
        this.context = context;
        this.dateChooseClearInterface = dateChooseClearInter;
        if (startYear != null) {
            this.startYear = startYear;
            this.startMonth = startMonth;
            this.mStartDay = startDay;
            this.endYear = endYear;
            this.endMonth = renMonth;
            this.mEndDay = endDay;
            endType = 6;
        }

        initView();
    }


    /**
     * Same as the constructor above, but only the result callback is stored, so pressing reset
     * notifies nobody.
     */
    public ShowSelectorTimePopupWindow(Activity context, DateChooseInterface dateChooseInter, String startYear, String startMonth, String startDay, String endYear, String renMonth, String endDay) {
        this.context = context;
        this.dateChooseInterface = dateChooseInter;
        if (startYear != null) {
            this.startYear = startYear;
            this.startMonth = startMonth;
            this.mStartDay = startDay;
            this.endYear = endYear;
            this.endMonth = renMonth;
            this.mEndDay = endDay;
            endType = 6;
        }

        initView();
    }

    /**
     * Variant that also stores the given endType. The stored value is kept only when startYear is
     * non-null.
     */
    public ShowSelectorTimePopupWindow(Activity context, DateChooseInterface dateChooseInter, String startYear, String startMonth, String startDay, String endYear, String renMonth, String endDay, int endType) {
        this.context = context;
        this.dateChooseInterface = dateChooseInter;
        if (startYear != null) {
            this.startYear = startYear;
            this.startMonth = startMonth;
            this.mStartDay = startDay;
            this.endYear = endYear;
            this.endMonth = renMonth;
            this.mEndDay = endDay;
            this.endType = endType;
        }

        initView();
    }

    /**
     * Must run after the fields are assigned, because initNowDate reads the preset fields and the
     * context.
     */
    private void initView() {
        LayoutInflater mLayoutInflater = context.getLayoutInflater();
        View popView = mLayoutInflater.inflate(R.layout.popupwindow_show_select_time, null);
        popupWindow = new PopBottomView(popView, UiUtil.dip2Px(context, 700f), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Binding must come before initNowDate and initListener, since both dereference the
        // injected wheels.
        ButterKnife.bind(this, popView);
        initNowDate();
        initListener();
    }

    /**
     * Fills all six wheels. It uses either the preset range or a default start taken from
     * DateUtil.get3MonthBefore together with today's date as the end.
     */
    private void initNowDate() {
        if (startYear != null) {
            Integer mAfterNowYear = Integer.parseInt(endYear);
            Integer mAfterNowMonth = Integer.parseInt(endMonth);
            String mBeforeNowTime = startYear + "-" + startMonth + "-" + mStartDay;
            String[] beforeTimes = mBeforeNowTime.split("-");
            // Order matters: initStartDay parses the year and month from mStartYearStr and
            // mStartMonth, which initStartYear and initStartMonth set. initEndDay depends on
            // initEndYear and initEndMonth in the same way.
            initStartYear(Integer.valueOf(beforeTimes[0]));
            initStartMonth(Integer.valueOf(beforeTimes[1]));
            initStartDay(Integer.valueOf(beforeTimes[2]));
            initEndYear();
            initEndMonth();
            initEndDay();

        } else {
            Calendar nowCalendar = Calendar.getInstance();
            int mBeforNowYear = nowCalendar.get(Calendar.YEAR);
            int mBeforNowMonth = nowCalendar.get(Calendar.MONTH);
            String mBeforeNowTime = DateUtil.get3MonthBefore();
            // The helper's result is split on hyphens into year, month and day. Each part must
            // parse as an integer, otherwise valueOf throws NumberFormatException.
            String[] beforeTimes = mBeforeNowTime.split("-");
            initStartYear(Integer.valueOf(beforeTimes[0]));
            initStartMonth(Integer.valueOf(beforeTimes[1]));
            initStartDay(Integer.valueOf(beforeTimes[2]));
            initEndYear();
            initEndMonth();
            initEndDay();
        }

    }

    /**
     * Builds a 100-year range centred 30 years before the given year. It selects that year, stores
     * its label in mStartYearStr and highlights it.
     */
    private void initStartYear(int mYear) {
        int nowYear = mYear;
        arry_start_year.clear();
        // Example: mYear 2024 gives 1994 through 2093. The loop stops after count reaches 99, so
        // the selected index is always 30.
        for (int year = nowYear - 30, count = 0; count <= 99; year += 1, count++) {
            arry_start_year.add(year + "\u5e74");
            if (nowYear == year) {
                // 设置选中项
                nowStartYearId = arry_start_year.size() - 1;
            }
        }
        startYearAdapter = new CalendarTextAdapter(context, arry_start_year, nowStartYearId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        startDateYear.setVisibleItems(COUNT);
        startDateYear.setViewAdapter(startYearAdapter);
        startDateYear.setCurrentItem(nowStartYearId);
        // The label is read back from the list, so mStartYearStr carries the suffix that the day
        // parsing later strips.
        mStartYearStr = arry_start_year.get(nowStartYearId);
        setTextViewStyle(mStartYearStr, startYearAdapter);
    }

    /**
     * Same 100-year layout as initStartYear. It is centred on the preset endYear in preset mode
     * and on the current calendar year otherwise, and the selected index is again 30.
     */
    private void initEndYear() {
        arry_end_year.clear();
        if (startYear != null) {
            // Throws NumberFormatException if the preset endYear is not a plain integer string.
            int nowYear = Integer.parseInt(endYear);
            for (int year = nowYear - 30, count = 0; count <= 99; year += 1, count++) {
                arry_end_year.add(year + "\u5e74");
                if (nowYear == year) {
                    // 设置选中项
                    nowEndYearId = arry_end_year.size() - 1;
                }
            }
            endYearAdapter = new CalendarTextAdapter(context, arry_end_year, nowEndYearId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
            endDateYear.setVisibleItems(COUNT);
            endDateYear.setViewAdapter(endYearAdapter);
            endDateYear.setCurrentItem(nowEndYearId);
            mEndYearStr = arry_end_year.get(nowEndYearId);
            setTextViewStyle(mEndYearStr, endYearAdapter);
        } else {
            Calendar nowCalendar = Calendar.getInstance();
            int nowYear = nowCalendar.get(Calendar.YEAR);
            for (int year = nowYear - 30, count = 0; count <= 99; year += 1, count++) {
                arry_end_year.add(year + "\u5e74");
                if (nowYear == year) {
                    // 设置选中项
                    nowEndYearId = arry_end_year.size() - 1;
                }
            }
            endYearAdapter = new CalendarTextAdapter(context, arry_end_year, nowEndYearId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
            endDateYear.setVisibleItems(COUNT);
            endDateYear.setViewAdapter(endYearAdapter);
            endDateYear.setCurrentItem(nowEndYearId);
            mEndYearStr = arry_end_year.get(nowEndYearId);
            setTextViewStyle(mEndYearStr, endYearAdapter);
        }

    }

    /**
     * Fills months 1 to 12 and selects the given month, so month m lands at index m - 1. An
     * out-of-range month leaves nowStartMonthId unchanged.
     */
    private void initStartMonth(int mNowMonth) {
        int nowMonth = mNowMonth;
        arry_start_month.clear();
        for (int month = 1; month <= 12; month++) {
            arry_start_month.add(month + "\u6708");
            if (nowMonth == month) {
                // 设置选中项
                nowStartMonthId = arry_start_month.size() - 1;
            }
        }
        startMonthAdapter = new CalendarTextAdapter(context, arry_start_month, nowStartMonthId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        startDateMonth.setVisibleItems(COUNT);
        startDateMonth.setViewAdapter(startMonthAdapter);
        startDateMonth.setCurrentItem(nowStartMonthId);
        mStartMonth = "" + arry_start_month.get(nowStartMonthId);
        setTextViewStyle(mStartMonth, startMonthAdapter);
    }

    /**
     * Builds the end month list from the preset endMonth or from the current month, then selects
     * and highlights that month.
     */
    private void initEndMonth() {
        if (startYear != null) {
            int nowMonth = Integer.parseInt(endMonth);
            arry_end_month.clear();
            for (int month = 1; month <= 12; month++) {
                arry_end_month.add(month + "\u6708");
                if (nowMonth == month) {
                    // 设置选中项
                    nowEndMonthId = arry_end_month.size() - 1;
                }
            }
            endMonthAdapter = new CalendarTextAdapter(context, arry_end_month, nowEndMonthId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
            endDateMonth.setVisibleItems(COUNT);
            endDateMonth.setViewAdapter(endMonthAdapter);
            endDateMonth.setCurrentItem(nowEndMonthId);
            mEndMonth = "" + arry_end_month.get(nowEndMonthId);
            setTextViewStyle(mEndMonth, endMonthAdapter);
        } else {
            Calendar nowCalendar = Calendar.getInstance();
            int nowMonth = nowCalendar.get(Calendar.MONTH);
            // Calendar.MONTH is zero-based (January is 0), so one is added to match the 1 to 12
            // labels.
            nowMonth++;
            arry_end_month.clear();
            for (int month = 1; month <= 12; month++) {
                arry_end_month.add(month + "\u6708");
                if (nowMonth == month) {
                    // 设置选中项
                    nowEndMonthId = arry_end_month.size() - 1;
                }
            }
            endMonthAdapter = new CalendarTextAdapter(context, arry_end_month, nowEndMonthId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
            endDateMonth.setVisibleItems(COUNT);
            endDateMonth.setViewAdapter(endMonthAdapter);
            endDateMonth.setCurrentItem(nowEndMonthId);
            mEndMonth = "" + arry_end_month.get(nowEndMonthId);
            setTextViewStyle(mEndMonth, endMonthAdapter);
        }


    }

    /**
     * Builds the start day list from the length of the month currently held in mStartYearStr and
     * mStartMonth, then selects the requested day.
     */
    private void initStartDay(int mDay) {
        int nowDay = mDay;
        arry_start_day.clear();



         // Despite their names, tempStratMonth receives the year digits and tempStartYear the
         // month digits, which is the argument order getDaysByYearMonth expects.
         String tempStratMonth = mStartYearStr.substring(0, mStartYearStr.length() - 1);
        String tempStartYear = mStartMonth.substring(0, mStartMonth.length() - 1);
        int tempDay = getDaysByYearMonth(Integer.valueOf(tempStratMonth),Integer.valueOf(tempStartYear));
        // Example: with 2024 and month 2 selected, tempDay is 29 and the labels run from 1 to 29.
        // A requested day of 31 finds no match, so nowStartDayId and mStartDay are left as they
        // were.
        for (int day = 0; day < tempDay; day++) {
            arry_start_day.add((day + 1) + "\u65e5");
            if (nowDay == day+1) {
                nowStartDayId = arry_start_day.size() - 1;
                mStartDay = arry_start_day.get(day);
            }
        }

        startDayAdapter = new CalendarTextAdapter(context, arry_start_day, nowStartDayId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        startDateDay.setVisibleItems(COUNT);
        startDateDay.setViewAdapter(startDayAdapter);
        startDateDay.setCurrentItem(nowStartDayId);
        // Covers the default path, where mStartDay was never set and the requested day was not
        // found, by falling back to the first label.
        if (mStartDay == null) {
            mStartDay = arry_start_day.get(0);
        }
        setTextViewStyle(mStartDay, startDayAdapter);
    }

    private void setStartDate(int year) {
        boolean isRunNian = isRunNian(year);
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.get(Calendar.YEAR);
        int nowMonth = nowCalendar.get(Calendar.MONTH) + 1;
        int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
        for (int month = 1; month <= 12; month++) {
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    for (int day = 1; day <= 31; day++) {
                        arry_start_day.add(day + "\u65e5");
                        if (month == nowMonth && day == nowDay) {
                            nowStartDayId = arry_start_day.size() - 1;
                        }
                    }
                    break;
                case 2:
                    if (isRunNian) {
                        for (int day = 1; day <= 29; day++) {
                            arry_start_day.add(day + "\u65e5");
                            if (month == nowMonth && day == nowDay) {
                                nowStartDayId = arry_start_day.size() - 1;
                            }
                        }
                    } else {
                        for (int day = 1; day <= 28; day++) {
                            arry_start_day.add(day + "\u65e5");
                            if (month == nowMonth && day == nowDay) {
                                nowStartDayId = arry_start_day.size() - 1;
                            }
                        }
                    }
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    for (int day = 1; day <= 30; day++) {
                        arry_start_day.add(day + "\u65e5");
                        if (month == nowMonth && day == nowDay) {
                            nowStartDayId = arry_start_day.size() - 1;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Picks the wanted end day from the preset mEndDay or from today's day of month. It then
     * rebuilds the end day list for the current end year and month.
     */
    private void initEndDay() {
        int nowDay = 0;

        if (startYear != null) {
            // In preset mode mEndDay still holds the constructor's raw digits here, so it must
            // parse as an integer.
            nowDay = Integer.valueOf(mEndDay);
        } else {
            Calendar nowCalendar = Calendar.getInstance();
            nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
        }

        arry_end_day.clear();

        // As in initStartDay, the first string is the year and the second is the month, taken from
        // the labels by dropping their last character.
        String tempStratMonth = mEndYearStr.substring(0, mEndYearStr.length() - 1);
        String tempStartYear = mEndMonth.substring(0, mEndMonth.length() - 1);
        int tempDay = getDaysByYearMonth(Integer.valueOf(tempStratMonth),Integer.valueOf(tempStartYear));
        // mEndDay is replaced with the suffixed label only when the wanted day exists in this
        // month.
        for (int day = 0; day < tempDay; day++) {
            arry_end_day.add((day + 1) + "\u65e5");
            if (nowDay == day+1) {
                nowEndDayId = arry_end_day.size() - 1;
                mEndDay = arry_end_day.get(day);
            }
        }

        endDayAdapter = new CalendarTextAdapter(context, arry_end_day, nowEndDayId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        endDateDay.setVisibleItems(COUNT);
        endDateDay.setViewAdapter(endDayAdapter);
        endDateDay.setCurrentItem(nowEndDayId);
        if (mEndDay == null) {
            mEndDay = arry_start_day.get(0);
        }
        setTextViewStyle(mEndDay, endDayAdapter);

    }

    private void setEndDate(int year) {
        boolean isRunNian = isRunNian(year);
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.get(Calendar.YEAR);
        int nowMonth = nowCalendar.get(Calendar.MONTH) + 1;
        int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
        for (int month = 1; month <= 12; month++) {
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    for (int day = 1; day <= 31; day++) {
                        arry_end_day.add(day + "\u65e5");
                        if (month == nowMonth && day == nowDay) {
                            nowEndDayId = arry_end_day.size() - 1;
                        }
                    }
                    break;
                case 2:
                    if (isRunNian) {
                        for (int day = 1; day <= 29; day++) {
                            arry_end_day.add(day + "\u65e5");
                            if (month == nowMonth && day == nowDay) {
                                nowEndDayId = arry_end_day.size() - 1;
                            }
                        }
                    } else {
                        for (int day = 1; day <= 28; day++) {
                            arry_end_day.add(day + "\u65e5");
                            if (month == nowMonth && day == nowDay) {
                                nowEndDayId = arry_end_day.size() - 1;
                            }
                        }
                    }
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    for (int day = 1; day <= 30; day++) {
                        arry_end_day.add(day + "\u65e5");
                        if (month == nowMonth && day == nowDay) {
                            nowEndDayId = arry_end_day.size() - 1;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Gregorian leap-year rule. Example: 2024 is divisible by 4 and not by 100, so it is a leap
     * year. 1900 is divisible by 100 but not by 400, so it is not. 2000 is divisible by 400, so it
     * is.
     */
    private boolean isRunNian(int year) {
        boolean isRunNian = false;
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            isRunNian = true;
        }
        return isRunNian;
    }

    /**
     * Registers a change listener and a scroll-finished listener on each of the six wheels. The
     * change listeners keep the label fields in sync. The scroll listeners only re-apply the
     * highlight once the wheel settles.
     */
    private void initListener() {
        startDateYear.addChangingListener(new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) startYearAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, startYearAdapter);

                // Updates the year label and rebuilds the day list for the new year, keeping the
                // selected day where it still exists.
                mStartYearStr = arry_start_year.get(wheel.getCurrentItem());

                // The old day position is read before the list is cleared so it can be carried
                // over to the new year.
                int dayIndex = startDateDay.getCurrentItem();
                arry_start_day.clear();
                String tempStratMonth = mStartYearStr.substring(0, mStartYearStr.length() - 1);
                String tempStartYear = mStartMonth.substring(0, mStartMonth.length() - 1);
                int tempDay = getDaysByYearMonth(Integer.valueOf(tempStratMonth),Integer.valueOf(tempStartYear));
                for (int day = 0; day < tempDay; day++) {
                    arry_start_day.add((day + 1) + "\u65e5");
                }
                // Clamping keeps the index inside the rebuilt list. Example: day 29 (index 28) in
                // February 2024, then the year changes to 2023 with 28 days, so min(28, 27)
                // selects the 28th.
                dayIndex = Math.min(dayIndex, tempDay - 1);
                startDayAdapter = new CalendarTextAdapter(context, arry_start_day, dayIndex, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
                startDateDay.setViewAdapter(startDayAdapter);
                startDateDay.setCurrentItem(dayIndex);
                mStartDay = arry_start_day.get(dayIndex);
            }
        });
        startDateYear.addScrollingListener(new OnWheelScrollListener() {

            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) startYearAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, startYearAdapter);
            }
        });


        // Mirror of the start year listener for the end wheels: it updates mEndYearStr, rebuilds
        // the end day list and clamps the old day position.
        endDateYear.addChangingListener(new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) endYearAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, endYearAdapter);

                mEndYearStr = arry_end_year.get(wheel.getCurrentItem());

                int dayIndex = endDateDay.getCurrentItem();
                arry_end_day.clear();
                String tempStratMonth = mEndYearStr.substring(0, mEndYearStr.length() - 1);
                String tempStartYear = mEndMonth.substring(0, mEndMonth.length() - 1);
                int tempDay = getDaysByYearMonth(Integer.valueOf(tempStratMonth),Integer.valueOf(tempStartYear));
                for (int day = 0; day < tempDay; day++) {
                    arry_end_day.add((day + 1) + "\u65e5");
                }
                dayIndex = Math.min(dayIndex, tempDay - 1);
                endDayAdapter = new CalendarTextAdapter(context, arry_end_day, dayIndex, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
                endDateDay.setViewAdapter(endDayAdapter);
                endDateDay.setCurrentItem(dayIndex);
                mEndDay = arry_end_day.get(dayIndex);
            }
        });
        endDateYear.addScrollingListener(new OnWheelScrollListener() {

            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) endYearAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, endYearAdapter);
            }
        });


        // Unlike the year listener, this one does not carry the old day position over. The day
        // wheel is moved back to the first entry for the new month.
        startDateMonth.addChangingListener(new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) startMonthAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, startMonthAdapter);

                mStartMonth = "" + arry_start_month.get(wheel.getCurrentItem());

                // Rebuilds the day list in place for the newly selected month and moves the day
                // wheel to the first entry. This listener leaves mStartDay to the day wheel's own
                // listener.
                arry_start_day.clear();

                String tempStratMonth = mStartYearStr.substring(0, mStartYearStr.length() - 1);
                String tempStartYear = mStartMonth.substring(0, mStartMonth.length() - 1);
                int tempDay = getDaysByYearMonth(Integer.valueOf(tempStratMonth),Integer.valueOf(tempStartYear));
                for (int day = 0; day < tempDay; day++) {
                    arry_start_day.add((day + 1) + "\u65e5");
                }

                startDayAdapter = new CalendarTextAdapter(context, arry_start_day, nowStartDayId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
                startDateDay.setVisibleItems(COUNT);
                startDateDay.setViewAdapter(startDayAdapter);
                startDateDay.setCurrentItem(0);
            }
        });
        startDateMonth.addScrollingListener(new OnWheelScrollListener() {

            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) startMonthAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, startMonthAdapter);
            }
        });


        // End-side mirror of the start month listener. It rebuilds arry_end_day for the new month
        // and moves the end day wheel to the first entry.
        endDateMonth.addChangingListener(new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) endMonthAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, endMonthAdapter);

                mEndMonth = "" + arry_end_month.get(wheel.getCurrentItem());

                arry_end_day.clear();

                String tempStratMonth = mEndYearStr.substring(0, mEndYearStr.length() - 1);
                String tempStartYear = mEndMonth.substring(0, mEndMonth.length() - 1);
                int tempDay = getDaysByYearMonth(Integer.valueOf(tempStratMonth),Integer.valueOf(tempStartYear));
                for (int day = 0; day < tempDay; day++) {
                    arry_end_day.add((day + 1) + "\u65e5");
                }

                endDayAdapter = new CalendarTextAdapter(context, arry_end_day, nowEndDayId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
                endDateDay.setVisibleItems(COUNT);
                endDateDay.setViewAdapter(endDayAdapter);
                endDateDay.setCurrentItem(0);

            }
        });
        endDateMonth.addScrollingListener(new OnWheelScrollListener() {

            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) endMonthAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, endMonthAdapter);
            }
        });


        // Keeps mStartDay equal to the label under the wheel, so the OK handler always reads the
        // last day shown.
        startDateDay.addChangingListener(new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) startDayAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, startDayAdapter);

                mStartDay = "" + arry_start_day.get(wheel.getCurrentItem());
            }
        });
        startDateDay.addScrollingListener(new OnWheelScrollListener() {

            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) startDayAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, startDayAdapter);
            }
        });


        // Keeps mEndDay in step with the end day wheel in the same way.
        endDateDay.addChangingListener(new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) endDayAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, endDayAdapter);

                mEndDay = "" + arry_end_day.get(wheel.getCurrentItem());
            }
        });
        endDateDay.addScrollingListener(new OnWheelScrollListener() {

            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) endDayAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, endDayAdapter);
            }
        });

    }

    /**
     * 设置选中样式
     *
     * @param curriteItemText
     * @param adapter
     */
    public void setTextViewStyle(String curriteItemText, CalendarTextAdapter adapter) {
        // Walks the item views the adapter reports. Every view whose text equals the given label
        // gets the large size and the t_blue color, and every other view gets the small size and
        // the gray_darker color.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView curriteText = (TextView) arrayList.get(i);
            String currentText = curriteText.getText().toString();
            // Matching is on the full label text including its suffix, so callers must pass the
            // label exactly as the adapter shows it.
            if (curriteItemText.equals(currentText)) {
                curriteText.setTextSize(MAX_TEXT_SIZE);
                curriteText.setTextColor(context.getResources().getColor(R.color.t_blue));
            } else {
                curriteText.setTextSize(MIN_TEXT_SIZE);
                curriteText.setTextColor(context.getResources().getColor(R.color.gray_darker));
            }
        }

    }

    /**
     * Shows the popup through PopBottomView.showFromCenter.
     */
    public void showPopWindow(View view) {
        popupWindow.showFromCenter();
    }

    public void cancelPopWindow() {
        popupWindow.dismiss();
    }

    /**
     * Handles the four buttons bound by id: reset to defaults, back, confirm and cancel.
     */
    @OnClick({R.id.selector_time_ok, R.id.selector_time_cancel, R.id.restart_time_tv, R.id.select_time_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.restart_time_tv:
                Calendar nowCalendar = Calendar.getInstance();
                int mBeforNowYear = nowCalendar.get(Calendar.YEAR);
                int mBeforNowMonth = nowCalendar.get(Calendar.MONTH);
                String mBeforeNowTime = DateUtil.get3MonthBefore();
                String[] beforeTimes = mBeforeNowTime.split("-");
                // Clearing startYear before the init calls forces initEndYear, initEndMonth and
                // initEndDay onto the current-date branch. This makes the reset independent of any
                // constructor preset.
                startYear = null;
                initStartYear(Integer.valueOf(beforeTimes[0]));
                initStartMonth(Integer.valueOf(beforeTimes[1]));
                initStartDay(Integer.valueOf(beforeTimes[2]));
                initEndYear();
                initEndMonth();
                initEndDay();
                // Only the clear callback hears about a reset. A popup built with
                // DateChooseInterface is not notified.
                if (dateChooseClearInterface != null) {
                    dateChooseClearInterface.clearDateTime();
                }
                break;
            case R.id.select_time_back:
                cancelPopWindow();
                break;
            case R.id.selector_time_ok:
                // Builds hyphenated dates from the labels for comparison. Example: year 2024,
                // month 3 and day 5 labels become 2024-3-5, because the month suffix is replaced
                // by a hyphen and the other suffixes are removed.
                if (DateUtil.compareTimeYM(mStartYearStr.replace("\u5e74", "") + "-" + mStartMonth.replace("\u6708", "-") + mStartDay.replace("\u65e5", ""), mEndYearStr.replace("\u5e74", "") + "-" + mEndMonth.replace("\u6708", "-") + mEndDay.replace("\u65e5", ""))) {

                    // A length of 2 means a one-digit number plus its suffix. Example: month 3
                    // with its suffix becomes 03 with its suffix, while month 12 (length 3) is
                    // left alone. The padded values stay in the fields afterwards.
                    if (mStartMonth.length() == 2) {
                        mStartMonth = "0" + mStartMonth;
                    }
                    if (mStartDay.length() == 2) {
                        mStartDay = "0" + mStartDay;
                    }
                    if (mEndMonth.length() == 2) {
                        mEndMonth = "0" + mEndMonth;
                    }
                    if (mEndDay.length() == 2) {
                        mEndDay = "0" + mEndDay;
                    }
                    // Both callbacks get the same data: the combined range string from
                    // strTimeToDateFormat, then the six parts with their suffixes removed, for
                    // example 2024, 03 and 05.
                    if (dateChooseInterface != null) {
                        dateChooseInterface.getDateTime(strTimeToDateFormat(mStartYearStr, mStartMonth, mEndYearStr, mEndMonth, mStartDay, mEndDay), mStartYearStr.replace("\u5e74", ""), mStartMonth.replace("\u6708", ""), mStartDay.replace("\u65e5", ""), mEndYearStr.replace("\u5e74", ""), mEndMonth.replace("\u6708", ""), mEndDay.replace("\u65e5", ""));
                    }
                    if (dateChooseClearInterface != null) {
                        dateChooseClearInterface.getDateTime(strTimeToDateFormat(mStartYearStr, mStartMonth, mEndYearStr, mEndMonth, mStartDay, mEndDay), mStartYearStr.replace("\u5e74", ""), mStartMonth.replace("\u6708", ""), mStartDay.replace("\u65e5", ""), mEndYearStr.replace("\u5e74", ""), mEndMonth.replace("\u6708", ""), mEndDay.replace("\u65e5", ""));
                    }

                    cancelPopWindow();
                } else {
                    // When the comparison fails, the popup stays open and shows the error_time
                    // string instead.
                    ToastUtil.showText(UiUtil.getString(R.string.error_time));
                }

                break;
            case R.id.selector_time_cancel:
                cancelPopWindow();

                break;
        }
    }

    /**
     * 对外接口 使用时间选择器
     */

    public interface DateChooseInterface {
        /**
         * Receives the confirmed range: time is the start and end date separated by a space. The
         * other parameters are the year, the zero-padded month and the zero-padded day for each
         * end.
         */
        void getDateTime(String time, String startYear, String startMonth, String startDay, String endYear, String renMonth, String endDay);
    }

    /**
     * Used by the constructor that supports reset. It gets the same getDateTime data as
     * DateChooseInterface.
     */
    public interface DateChooseClearInterface {
        void getDateTime(String time, String startYear, String startMonth, String startDay, String endYear, String renMonth, String endDay);

        /**
         * Called from the reset button after the wheels have been rebuilt.
         */
        void clearDateTime();
    }

    /**
     * Turns the six suffixed labels into one string of the form year-month-day, a space, then
     * year-month-day. Note that the parameter order differs from the output order.
     */
    private String strTimeToDateFormat(String mStartYearStr, String mStartMonth, String mEndYearStr, String mEndMonth, String mStartDay, String mEndDay) {

        // Example: labels for 2024, 03, 05 and 2024, 06, 01 give 2024-03-05 2024-06-01. The year
        // and month suffixes become hyphens and the day suffix is dropped.
        String time = mStartYearStr.replace("\u5e74", "-") + mStartMonth.replace("\u6708", "-") + mStartDay.replace("\u65e5", "") + " " + mEndYearStr.replace("\u5e74", "-") + mEndMonth.replace("\u6708", "-") + mEndDay.replace("\u65e5", "");

        return time;
    }

    /**
     * 根据年 月 获取对应的月份 天数
     */
    public static int getDaysByYearMonth(int year, int month) {
        // Returns the number of days in the given month, where month runs from 1 to 12. Example:
        // year 2024 and month 2 give 29, and 2023 and 2 give 28.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        // Setting the day to 1 keeps a current date such as the 31st from pushing a shorter month
        // into the next one when the fields are resolved.
        a.set(Calendar.DATE, 1);
        // Rolling the day back from the 1st wraps within the same month to its last day without
        // changing the month or year, and that day number is the month's length.
        a.roll(Calendar.DATE, -1);
        return a.get(Calendar.DATE);
    }

    /**
     * 日历试配器 类
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter {
        /**
         * Reads the shared list object directly, so its size and text always match the current
         * contents of the backing list.
         */
        ArrayList<String> list;

        /**
         * Passes the item layout, the text view id inside it, the selected index and the two font
         * sizes to AbstractWheelTextAdapter.
         */
        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_time_layout, R.id.tempValue, currentItem, maxsize, minsize);
            this.list = list;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            // The wheel uses this count, so each rebuilt day list yields 28 to 31 entries
            // depending on the month.
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Concatenating with an empty string returns the label as a String for the wheel to
            // display and for the listeners to compare.
            return "" + list.get(index);
        }
    }
}
