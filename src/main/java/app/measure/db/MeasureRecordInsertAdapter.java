/*
 * Writes ItemInfo objects into MeasureRecord, binding each field to the column in the same
 * position in the INSERT statement.
 */
package app.measure.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ItemInfo;

public class MeasureRecordInsertAdapter extends EntityInsertionAdapter<ItemInfo> {

    public MeasureRecordInsertAdapter(MeasureRecordDao measureRecordDao, RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an index of 0 into NULL so SQLite assigns a fresh rowid, while a
        // nonzero index such as 7 is stored as rowid 7; OR ABORT makes a clash with an existing
        // rowid fail the statement.
        return "INSERT OR ABORT INTO `MeasureRecord`(`rowid`,`value`,`unit`,`measureDate`,`measureTime`,`isDrink`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ItemInfo item) {
        // title, subtitle, content and remark fill value, unit, measureDate and measureTime, and
        // isEnabled is stored as 1 or 0; a null string field binds NULL.
        statement.bindLong(1, item.index);
        if (item.title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, item.title);
        }
        if (item.subtitle == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, item.subtitle);
        }
        if (item.content == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, item.content);
        }
        if (item.remark == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, item.remark);
        }
        statement.bindLong(6, item.isEnabled() ? 1 : 0);
    }
}
