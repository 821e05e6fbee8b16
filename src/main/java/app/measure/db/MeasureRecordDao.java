package app.measure.db;

import a.p.h;
import a.p.s;
import a.p.u;

import androidx.lifecycle.LiveData;

import app.model.ItemInfo;

import java.util.List;
import java.util.Locale;

public final class MeasureRecordDao implements MeasureDao {

    public final s database;
    public final a.p.c_2 insertionAdapter;

    public MeasureRecordDao(s db) {
        this.database = db;
        this.insertionAdapter = new MeasureRecordInsertAdapter(this, db);
        new MeasureRecordDeleteAdapter(this, db);
    }

    /**
     * Observes records whose measureDate matches date with LIKE, latest measureTime first. A date
     * containing % or _ acts as a wildcard pattern.
     */
    public LiveData<List<ItemInfo>> findRecordsByDate(String date) {
        u statement = u.a("SELECT rowid, measureDate, measureTime, value, unit, isDrink FROM MeasureRecord WHERE measureDate like ? order by measureTime DESC", 1);
        // Slot 1 is the single ? placeholder. A null date stores no string there.
        if (date == null) {
            statement.g[1] = 1;
        } else {
            statement.g[1] = 4;
            statement.e[1] = date;
        }
        h tracker = this.database.g();
        String[] tableNames = {"MeasureRecord"};
        MeasureRecordQueryCallable callable = new MeasureRecordQueryCallable(this, statement);
        a.p.f container = tracker.j;
        String[] resolvedNames = tracker.b(tableNames);
        // Every observed table has to be known to the database
        for (String tableName : resolvedNames) {
            // Names are lower-cased with Locale.US so the check does not depend on the device
            // locale, for example Turkish dotless i.
            if (!tracker.b_4.containsKey(tableName.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + tableName);
            }
        }
        return container.a(resolvedNames, false, callable);
    }
}
