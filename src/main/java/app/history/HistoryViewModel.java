/*
 * Holds the live query of records for one date; each loadRecords call replaces the held LiveData
 * with a fresh query from the database's measure DAO and returns it.
 */
package app.history;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.model.ItemInfo;

import com.daldania.at800.room.AppDataBase;

import java.util.List;

public class HistoryViewModel extends ViewModel {

    public LiveData<List<ItemInfo>> records;

    public LiveData<List<ItemInfo>> loadRecords(AppDataBase db, String date) {
        Log.i("test", date + "hello");
        records = db.getMeasureDao().findRecordsByDate(date);
        return records;
    }
}
