/*
 * Data access for MeasureRecord rows mapped to ItemInfo. An insertion adapter is built for writes,
 * and findRecordsByDate returns LiveData that reruns a MeasureRecordQueryCallable whenever the
 * MeasureRecord table is invalidated.
 */
package app.measure.db;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationLiveDataContainer;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.model.ItemInfo;

import java.util.List;
import java.util.Locale;

public final class MeasureRecordDao implements MeasureDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<ItemInfo> insertionAdapter;

    public MeasureRecordDao(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new MeasureRecordInsertAdapter(this, db);
        new MeasureRecordDeleteAdapter(this, db);
    }

    public LiveData<List<ItemInfo>> findRecordsByDate(String date) {
        // LIKE lets the caller pass SQL wildcards, such as % for any run of characters; matching
        // rows come with the latest measureTime first.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT rowid, measureDate, measureTime, value, unit, isDrink FROM MeasureRecord WHERE measureDate like ? order by measureTime DESC", 1);
        // Slot 1 is the only placeholder; a null date sets a different binding type and stores no
        // string.
        if (date == null) {
            statement.mBindingTypes[1] = 1;
        } else {
            statement.mBindingTypes[1] = 4;
            statement.mStringBindings[1] = date;
        }
        InvalidationTracker tracker = this.database.getInvalidationTracker();
        String[] tableNames = {"MeasureRecord"};
        MeasureRecordQueryCallable callable = new MeasureRecordQueryCallable(this, statement);
        InvalidationLiveDataContainer container = tracker.mInvalidationLiveDataContainer;
        String[] resolvedNames = tracker.resolveViews(tableNames);
        // Every observed table has to be known to the database
        for (String tableName : resolvedNames) {
            // Lower-casing with Locale.US keeps this check independent of the device locale; an
            // unknown name fails here, before any LiveData is made.
            if (!tracker.mTableIdLookup.containsKey(tableName.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + tableName);
            }
        }
        // false means the query is not run inside a transaction; the LiveData calls the callable
        // when observed and again after changes to MeasureRecord.
        return container.create(resolvedNames, false, callable);
    }
}
