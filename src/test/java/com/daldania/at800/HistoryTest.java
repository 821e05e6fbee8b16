/*
 * Robolectric tests of HistoryActivity against a real Room database. Before each test three
 * records are inserted through the app's DAO: two for today and one for yesterday.
 * AppDataBase.instance is cleared so every test opens a new database. The list is filled by a
 * background query, so rowsWhen polls with short sleeps until the expected row count shows; row
 * joins a row's three texts for comparison. openCalendar and pick drive the bottom-sheet
 * CalendarView as a user would, reaching the day cell through a month page's accessibility
 * provider.
 */
package com.daldania.at800;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.FormatUtil;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.CalendarView;
import android.widget.TextView;

import app.measure.db.MeasureRecordDao;
import app.model.ItemInfo;

import com.daldania.at800.history.HistoryActivity;
import com.daldania.at800.room.AppDataBase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * History lists the records of measure_db for a day, newest first, and the bottom-sheet
 * calendar picks the day.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Times relative to the current day in the default time zone. Seconds are set so the list
     * shows them; milliseconds keep whatever the clock had.
     */
    private final long today = at(0, 8, 0, 5);
    private final long yesterday = at(-1, 10, 0, 0);

    @Before
    public void saveRecords() {
        // Cleared first so the records below go into this test's database, not one left open by
        // another test.
        reset();
        save(today, "0.123", "%BAC");
        // Inserted second but later in the day, so newest-first order, not insertion order, must
        // put it on top.
        save(at(0, 9, 30, 0), "0.400", "mg/L");
        // Must stay off today's list until yesterday is picked.
        save(yesterday, "0.050", "g/L");
    }

    /**
     * The next App.getDatabase() opens this test's own measure_db.
     */
    @After
    public void reset() {
        AppDataBase.instance = null;
    }

    @Test
    public void showsTodaysRecordsNewestFirst() throws Exception {
        HistoryActivity activity = Robolectric.setupActivity(HistoryActivity.class);
        ViewGroup rows = rowsWhen(activity, 2);

        // A row reads day, time, then value and unit with no space between, e.g. 09:30:00 then
        // 0.400mg/L.
        assertEquals(FormatUtil.formatDay(today) + " 09:30:00 0.400mg/L", row(rows, 0));
        assertEquals(FormatUtil.formatDay(today) + " 08:00:05 0.123%BAC", row(rows, 1));
        SettingScreensTest.back(activity);
    }

    @Test
    public void pickedDayReloadsTheList() throws Exception {
        HistoryActivity activity = Robolectric.setupActivity(HistoryActivity.class);
        rowsWhen(activity, 2);

        CalendarView calendar = openCalendar(activity);
        // The calendar's last selectable day is today.
        assertEquals(FormatUtil.formatDay(System.currentTimeMillis()), FormatUtil.formatDay(calendar.getMaxDate()));
        pick(calendar, yesterday);
        ViewGroup rows = rowsWhen(activity, 1);
        assertEquals(FormatUtil.formatDay(yesterday) + " 10:00:00 0.050g/L", row(rows, 0));
        assertEquals(FormatUtil.formatDay(yesterday), activity.binding.dateView.getText().toString());
        // Picking a day closes the bottom sheet.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Two days back has no records, so the list must empty while the date label still changes.
        long dayBefore = at(-2, 12, 0, 0);
        pick(openCalendar(activity), dayBefore);
        rowsWhen(activity, 0);
        assertEquals(FormatUtil.formatDay(dayBefore), activity.binding.dateView.getText().toString());
    }

    static long at(int days, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // The day offset is added before the fields are set, so Calendar handles month boundaries:
        // days -1 on the first of a month gives the last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        return calendar.getTimeInMillis();
    }

    /**
     * Saves a record as ResultActivity does: through the app's DAO, in a transaction.
     */
    static void save(long time, String value, String unit) {
        ItemInfo item = new ItemInfo();
        item.title = value;
        item.subtitle = unit;
        // content and remark are the day and time-of-day strings the list rows show before the
        // value and unit.
        item.content = FormatUtil.formatDay(time);
        item.remark = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(time);
        MeasureRecordDao dao = (MeasureRecordDao) App.getDatabase().getMeasureDao();
        // Wraps the insert as the app's own save does. endTransaction in finally rolls back if
        // insertAndReturnId throws before setTransactionSuccessful.
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insertAndReturnId(item);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
    }

    /**
     * Waits (bounded) for the background query to show count rows.
     */
    static ViewGroup rowsWhen(HistoryActivity activity, int count) throws InterruptedException {
        // The binding's recyclerView is used as a container whose first child holds the row views.
        ViewGroup rows = (ViewGroup) activity.binding.recyclerView.getChildAt(0);
        // At most 200 passes of 10 ms, about two seconds, after which the assert reports the count
        // actually shown.
        for (int i = 0; i < 200 && rows.getChildCount() != count; i++) {
            Thread.sleep(10);
            AlcoTestDevice.idle();
        }
        assertEquals(count, rows.getChildCount());
        return rows;
    }

    static String row(ViewGroup rows, int index) {
        ViewGroup row = (ViewGroup) rows.getChildAt(index);
        // The first three children of each row are read as day, time, and value with unit.
        return ((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(1)).getText() + " "
                + ((TextView) row.getChildAt(2)).getText();
    }

    static CalendarView openCalendar(HistoryActivity activity) {
        // Tapping the title opens the bottom sheet holding the calendar.
        activity.binding.titleView.performClick();
        AlcoTestDevice.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(R.id.calendarView);
    }

    /**
     * Taps the day as a user does: setDate shows its month, whose page gets a click on the day.
     */
    static void pick(CalendarView calendarView, long time) {
        // setDate moves the calendar to the month of time; idling lets its pages settle before the
        // day is searched.
        calendarView.setDate(time);
        AlcoTestDevice.idle();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // The day of month is used as the virtual view id on the month page, e.g. 15 for the 15th,
        // telling performAction which cell to click.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        AccessibilityNodeProvider month = monthShowing(calendarView, day);
        assertTrue(month.performAction(day, AccessibilityNodeInfo.ACTION_CLICK, null));
        AlcoTestDevice.idle();
    }

    private static AccessibilityNodeProvider monthShowing(View view, int day) {
        AccessibilityNodeProvider provider = view.getAccessibilityNodeProvider();
        // Other pages may have a node with the same id, so only the page where that node is
        // checked is returned.
        if (provider != null && provider.createAccessibilityNodeInfo(day).isChecked()) {
            return provider;
        }
        // Otherwise the search goes depth first through the children; null means no page has the
        // day checked, and the caller then fails.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AccessibilityNodeProvider found = monthShowing(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
