package app.measure.db;

import a.p.s;

import app.model.ItemInfo;

/**
 * Binds an ItemInfo to the insert by position: index to rowid, title to value, subtitle to unit,
 * content to measureDate, remark to measureTime.
 */
public class MeasureRecordInsertAdapter extends a.p.c_2 {

    public MeasureRecordInsertAdapter(MeasureRecordDao measureRecordDao, s db) {
        super(db);
    }

    @Override
    public String a() {
        // nullif(?, 0) turns an index of 0 into NULL, so SQLite assigns a new rowid. OR ABORT
        // makes a duplicate rowid fail the insert.
        return "INSERT OR ABORT INTO `MeasureRecord`(`rowid`,`value`,`unit`,`measureDate`,`measureTime`,`isDrink`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void a(a.q.a.f statement, Object obj) {
        ItemInfo item = (ItemInfo) obj;
        statement.a(1, item.index);
        if (item.title == null) {
            statement.a(2);
        } else {
            statement.a(2, item.title);
        }
        if (item.subtitle == null) {
            statement.a(3);
        } else {
            statement.a(3, item.subtitle);
        }
        if (item.content == null) {
            statement.a(4);
        } else {
            statement.a(4, item.content);
        }
        if (item.remark == null) {
            statement.a(5);
        } else {
            statement.a(5, item.remark);
        }
        // isDrink is stored as 1 or 0.
        statement.a(6, (long) (item.isEnabled() ? 1 : 0));
    }
}
