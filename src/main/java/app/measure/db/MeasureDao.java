package app.measure.db;

import androidx.lifecycle.LiveData;

import app.model.ItemInfo;

import java.util.List;

/**
 * Access to the stored measure records.
 */
public interface MeasureDao {

    /**
     * Observes the records whose measureDate matches date, latest measureTime first.
     */
    LiveData<List<ItemInfo>> findRecordsByDate(String date);
}
