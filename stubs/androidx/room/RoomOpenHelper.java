// Stand-in for Room's RoomOpenHelper, built on android.database.sqlite.
package androidx.room;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Schema callback of the open helper: a new database gets its tables from the delegate; an
 * existing one must carry the schema's identity hash in room_master_table, or, without that
 * table, pass the delegate's validation and then get the hash.
 */
public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {

    private final Delegate delegate;
    private final String identityHash;
    private final String legacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // The identity hash is not written here, unlike in Room's onCreate; onOpen then finds no
        // room_master_table, validates the new schema and writes the hash.
        delegate.createAllTables(db);
        delegate.onCreate(db);
    }

    // No migrations are known.
    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        // Always throws; Room first tries the migrations in its configuration and, when allowed,
        // drops and remakes all tables.
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        FrameworkSQLiteDatabase sqlDatabase = (FrameworkSQLiteDatabase) db;
        Cursor master = sqlDatabase.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'");
        boolean hasMaster;
        try {
            hasMaster = master.moveToFirst();
        } finally {
            master.close();
        }
        if (hasMaster) {
            String hash = null;
            Cursor query = sqlDatabase.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1");
            try {
                if (query.moveToFirst()) {
                    hash = query.getString(0);
                }
            } finally {
                query.close();
            }
            if (!identityHash.equals(hash) && !legacyHash.equals(hash)) {
                throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number.");
            }
        } else {
            delegate.validateMigration(db);
            sqlDatabase.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            sqlDatabase.mDelegate.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {identityHash});
        }
        delegate.onOpen(db);
    }

    /**
     * The schema steps of the generated database.
     */
    public abstract static class Delegate {

        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        protected abstract void createAllTables(SupportSQLiteDatabase db);

        protected abstract void dropAllTables(SupportSQLiteDatabase db);

        protected abstract void onCreate(SupportSQLiteDatabase db);

        protected abstract void onOpen(SupportSQLiteDatabase db);

        // Throws when the database's schema is not the expected one.
        protected abstract void validateMigration(SupportSQLiteDatabase db);
    }
}
