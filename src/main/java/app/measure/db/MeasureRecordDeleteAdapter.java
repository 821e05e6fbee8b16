/*
 * Room deletion adapter whose statement removes the single MeasureRecord row with the bound rowid;
 * the constructor passes only the database to the base class.
 */
package app.measure.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import app.model.ItemInfo;

public class MeasureRecordDeleteAdapter extends EntityDeletionOrUpdateAdapter<ItemInfo> {

    public MeasureRecordDeleteAdapter(MeasureRecordDao measureRecordDao, RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `MeasureRecord` WHERE `rowid` = ?";
    }
}
