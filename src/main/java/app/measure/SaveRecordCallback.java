/*
 * Saves one measurement record when subscribed to, writing it through the result screen's DAO
 * inside a database transaction and emitting the new row id once.
 */
package app.measure;

import app.measure.db.MeasureRecordDao;
import app.model.ItemInfo;

import com.daldania.at800.measure.ResultActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class SaveRecordCallback implements ObservableOnSubscribe<Long> {

    public final ResultActivity activity;
    public final ItemInfo record;


    public SaveRecordCallback(ResultActivity activity, ItemInfo record) {
        this.activity = activity;
        this.record = record;
    }

    @Override
    public void subscribe(ObservableEmitter<Long> emitter) {
        // The repository is the DAO itself, which gives direct access to its database and its
        // insertion adapter.
        MeasureRecordDao recordDao = ResultActivity.getRepository(activity);
        MeasureRecordDao daoImpl = recordDao;
        // Insert the record inside a database transaction
        daoImpl.database.assertNotSuspendingTransaction();
        daoImpl.database.beginTransaction();
        long id;
        try {
            id = daoImpl.insertionAdapter.insertAndReturnId(record);
            // Marking success before endTransaction lets the insert commit; if insertion throws,
            // the mark is skipped, the finally block rolls the insert back, and no id is emitted.
            daoImpl.database.setTransactionSuccessful();
        } finally {
            daoImpl.database.endTransaction();
        }
        // The committed row's id goes to the subscriber, then the save completes.
        emitter.onNext(id);
        emitter.onComplete();
    }
}
