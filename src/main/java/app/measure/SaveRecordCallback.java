package app.measure;

import app.measure.db.MeasureRecordDao;
import app.measure.db.MeasureRecordDao_Impl;
import app.model.ItemInfo;

import com.daldania.at800.measure.ResultActivity;

public class SaveRecordCallback implements c.a.d_2<Long> {

    public final ResultActivity activity;
    public final ItemInfo record;


    public SaveRecordCallback(ResultActivity activity, ItemInfo record) {
        this.activity = activity;
        this.record = record;
    }

    @Override
    public void a(c.a.c_2<Long> c) {
        MeasureRecordDao recordDao = ResultActivity.getRepository(activity);
        MeasureRecordDao_Impl daoImpl = (MeasureRecordDao_Impl) recordDao;
        // Insert the record inside a database transaction
        daoImpl.__db.assertNotSuspendingTransaction();
        daoImpl.__db.beginTransaction();
        try {
            daoImpl.__insertionAdapterOfItemInfo.insert(record);
            daoImpl.__db.setTransactionSuccessful();
        } finally {
            // In finally, endTransaction commits only when marked successful; otherwise the insert
            // is rolled back.
            daoImpl.__db.endTransaction();
        }
    }
}
