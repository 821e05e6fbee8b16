/*
 * Turns a day picked in a calendar view into a formatted date string, reloads the history records
 * for that day, shows the string on screen and closes the date picker.
 */
package app.history;

import app.util.FormatUtil;

import android.widget.CalendarView;

import com.daldania.at800.history.HistoryActivity;

import java.util.Calendar;

public class CalendarDateListener implements CalendarView.OnDateChangeListener {

    public final HistoryActivity activity;
    public final Calendar calendar;

    public CalendarDateListener(HistoryActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int day) {
        // The month arrives zero-based from the calendar view, which is the form Calendar.set
        // expects, so no adjustment is needed.
        calendar.set(year, month, day);
        calendar.getTime();
        String dateString = FormatUtil.formatDay(calendar.getTime().getTime());

        HistoryActivity.queryByDate(activity, dateString);
        HistoryActivity.getBinding(activity).dateView.setText(dateString);

        HistoryActivity.getDatePicker(activity).dismiss();
    }
}
