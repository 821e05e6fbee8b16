/*
 * Runs the date query behind the LiveData in MeasureRecordDao and turns each cursor row into an
 * ItemInfo, reversing the field mapping used by MeasureRecordInsertAdapter.
 */
package app.measure.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.model.ItemInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class MeasureRecordQueryCallable implements Callable {

    public final MeasureRecordDao dao;
    public final RoomSQLiteQuery statement;

    public MeasureRecordQueryCallable(MeasureRecordDao measureRecordDao, RoomSQLiteQuery query) {
        this.dao = measureRecordDao;
        this.statement = query;
    }

    @Override
    public Object call() {
        // The same statement object runs on each call, so the binding set once in
        // findRecordsByDate is reused every time the LiveData refreshes.
        Cursor query = this.dao.database.query(this.statement);
        List list;
        try {
            // Indices are looked up by name, so the column order in the SELECT does not matter; a
            // missing column throws before any row is read.
            int rowidIndex = CursorUtil.getColumnIndexOrThrow(query, "rowid");
            int measureDateIndex = CursorUtil.getColumnIndexOrThrow(query, "measureDate");
            int measureTimeIndex = CursorUtil.getColumnIndexOrThrow(query, "measureTime");
            int valueIndex = CursorUtil.getColumnIndexOrThrow(query, "value");
            int unitIndex = CursorUtil.getColumnIndexOrThrow(query, "unit");
            int isDrinkIndex = CursorUtil.getColumnIndexOrThrow(query, "isDrink");
            // An empty result yields an empty list, never null.
            list = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                ItemInfo item = new ItemInfo();
                item.index = query.getInt(rowidIndex);
                item.content = query.getString(measureDateIndex);
                item.remark = query.getString(measureTimeIndex);
                item.title = query.getString(valueIndex);
                item.subtitle = query.getString(unitIndex);
                item.enabled = query.getInt(isDrinkIndex) != 0;
                list.add(item);
            }
        } finally {
            // The cursor is closed even when mapping a row throws.
            query.close();
        }
        return list;
    }

    /**
     * The statement's release() runs only when this callable is finalized, not after each call.
     */
    @Override
    public void finalize() {
        this.statement.release();
    }
}
