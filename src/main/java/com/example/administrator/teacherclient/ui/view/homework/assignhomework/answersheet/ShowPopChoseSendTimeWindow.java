package com.example.administrator.teacherclient.ui.view.homework.assignhomework.answersheet;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.example.administrator.teacherclient.R;
import com.example.administrator.teacherclient.ui.view.common.ShowPopUpWindow;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a date and time (to the minute). Confirm hands it to the DateChooseInterface as
 * "yyyy-MM-dd HH:mm:ss" and leaves closing the popup to it; cancel closes it.
 */
public class ShowPopChoseSendTimeWindow extends ShowPopUpWindow {
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    /**
     * @param type the app always passes 0: date and time are chosen together
     */
    public ShowPopChoseSendTimeWindow(Activity context, DateChooseInterface dateChooseInterface, int type) {
        this(context, dateChooseInterface, type, null);
    }

    /**
     * @param time the time shown first, epoch milliseconds as text; now when empty or not a number
     */
    public ShowPopChoseSendTimeWindow(Activity context, final DateChooseInterface dateChooseInterface, int type, String time) {
        super.setContext(context);
        View view = initBasePopWindow(R.layout.pop_chose_send_time, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 8);
        datePicker = (DatePicker) view.findViewById(R.id.send_date_picker);
        timePicker = (TimePicker) view.findViewById(R.id.send_time_picker);
        Calendar start = Calendar.getInstance();
        try {
            start.setTimeInMillis(Long.parseLong(time));
        } catch (NumberFormatException e) {
            // keep now
        }
        datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(start.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(start.get(Calendar.MINUTE));
        view.findViewById(R.id.send_time_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canclePopUpWindow();
            }
        });
        view.findViewById(R.id.send_time_ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar chosen = Calendar.getInstance();
                chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                        timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                dateChooseInterface.getDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        .format(chosen.getTime()));
            }
        });
    }

    public void showDateChooseDialog(View v) {
        showAtLocationPopupWindow(v);
    }

    public interface DateChooseInterface {
        void getDateTime(String time);
    }
}
