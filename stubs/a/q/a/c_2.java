// Stand-in for sqlite's SupportSQLiteOpenHelper (obfuscated name a.q.a.c_2).
package a.q.a;

import android.content.Context;

/**
 * Opens a database; its callback makes the schema, upgrades it or checks it.
 */
public interface c_2 {

    // getWritableDatabase: opened, and made or checked by the callback, on first use.
    a.q.a.b_2 writableDatabase();

    /**
     * Configuration: the context, the database file's name and the schema callback.
     */
    class b_2 {

        public final Context context;
        public final String name;
        public final a_2 callback;

        public b_2(Context context, String name, a_2 callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    /**
     * Callback: told when the database is made, needs an upgrade, or is opened.
     */
    abstract class a_2 {

        // The schema version the database is opened at.
        public final int version;

        protected a_2(int version) {
            this.version = version;
        }

        public abstract void onCreate(a.q.a.b_2 db);

        public abstract void onUpgrade(a.q.a.b_2 db, int oldVersion, int newVersion);

        public abstract void onOpen(a.q.a.b_2 db);
    }
}
