// Stand-in for Room's InvalidationTracker (obfuscated name a.p.h).
package a.p;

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
public class h {

    // The LiveData maker.
    public final f j;
    // Table ids by lower-case table name.
    public final Map<String, Integer> b_4 = new HashMap<>();
    private final Map<String, Set<String>> viewTables;

    public h(s database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
        this.j = new f(database);
        this.viewTables = viewTables;
        for (int id = 0; id < tableNames.length; id++) {
            b_4.put(tableNames[id].toLowerCase(Locale.US), id);
        }
    }

    // resolveViews: each view name is replaced by the tables the view reads.
    public String[] b(String[] names) {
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
