// Stand-in for Room's InvalidationTracker.
package androidx.room;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Knows the database's tables and views, and makes the LiveData its queries are observed
 * through. Tables are not watched for changes: a LiveData runs its query when it is first
 * observed.
 */
public class InvalidationTracker {

    // The LiveData maker.
    public final InvalidationLiveDataContainer mInvalidationLiveDataContainer;
    // Table ids by lower-case table name.
    public final Map<String, Integer> mTableIdLookup = new HashMap<>();
    private final Map<String, Set<String>> viewTables;

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
        // shadowTables is ignored here; Room keeps it to look up each table's shadow table when it
        // watches for changes.
        this.mInvalidationLiveDataContainer = new InvalidationLiveDataContainer(database);
        this.viewTables = viewTables;
        for (int id = 0; id < tableNames.length; id++) {
            mTableIdLookup.put(tableNames[id].toLowerCase(Locale.US), id);
        }
    }

    // Each view name is replaced by the tables the view reads.
    public String[] resolveViews(String[] names) {
        Set<String> tables = new LinkedHashSet<>();
        for (String name : names) {
            Set<String> read = viewTables.get(name.toLowerCase(Locale.US));
            if (read != null) {
                tables.addAll(read);
            } else {
                tables.add(name);
            }
        }
        return tables.toArray(new String[0]);
    }
}
