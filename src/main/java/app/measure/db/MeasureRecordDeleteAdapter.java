package app.measure.db;

import a.p.s;

import app.model.ItemInfo;

public class MeasureRecordDeleteAdapter extends a.p.b_2<ItemInfo> {

    public MeasureRecordDeleteAdapter(MeasureRecordDao measureRecordDao, s db) {
        super(db);
    }

    @Override
    public String a() {
        // Rows are matched by rowid only; other fields of the item do not matter.
        return "DELETE FROM `MeasureRecord` WHERE `rowid` = ?";
    }
}
