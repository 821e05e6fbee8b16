// Stand-in for sqlite's SupportSQLiteOpenHelper.
package androidx.sqlite.db;

import android.content.Context;

/**
 * Opens a database; its callback makes the schema, upgrades it or checks it.
 */
public interface SupportSQLiteOpenHelper {

    // Opened, and made or checked by the callback, on first use.
    SupportSQLiteDatabase getWritableDatabase();

    /**
     * The context, the database file's name and the schema callback.
     */
    class Configuration {

        public final Context context;
        public final String name;
        public final Callback callback;

        public Configuration(Context context, String name, Callback callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    /**
     * Told when the database is made, needs an upgrade, or is opened.
     */
    abstract class Callback {

        // The schema version the database is opened at.
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        public abstract void onOpen(SupportSQLiteDatabase db);
    }

    /**
     * Makes the open helper of a configuration.
     */
    interface Factory {

        SupportSQLiteOpenHelper create(Configuration configuration);
    }
}
