// Stand-in for Room's RoomOpenHelper (obfuscated name a.p.t), built on android.database.sqlite.
package a.p;

import a.q.a.c_2;

import android.database.Cursor;

/**
 * Schema callback of the open helper: a new database gets its tables from the delegate; an
 * existing one must carry the schema's identity hash in room_master_table, or, without that
 * table, pass the delegate's validation and then get the hash.
 */
public class t extends c_2.a_2 {

    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public t(a.p.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(a.q.a.b_2 db) {
        delegate.a(db);
        delegate.c(db);
    }

    // No migrations are known.
    @Override
    public void onUpgrade(a.q.a.b_2 db, int oldVersion, int newVersion) {
        throw new IllegalStateException("A migration from " + oldVersion + " to " + newVersion + " was required but not found.");
    }

    @Override
    public void onOpen(a.q.a.b_2 db) {
        a.q.a.a.b_2 sqlDatabase = (a.q.a.a.b_2) db;
        Cursor master = sqlDatabase.b("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'");
        boolean hasMaster;
        try {
            hasMaster = master.moveToFirst();
        } finally {
            master.close();
        }
        if (hasMaster) {
            String hash = null;
            Cursor query = sqlDatabase.b("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1");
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
            delegate.e(db);
            sqlDatabase.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            sqlDatabase.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {identityHash});
        }
        delegate.d(db);
    }

    /**
     * Delegate: the schema steps of the generated database.
     */
    public abstract static class a_2 {

        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        // createAllTables
        public abstract void a(a.q.a.b_2 db);

        // dropAllTables
        public abstract void b(a.q.a.b_2 db);

        // onCreate
        public abstract void c(a.q.a.b_2 db);

        // onOpen
        public abstract void d(a.q.a.b_2 db);

        // validateMigration: throws when the database's schema is not the expected one.
        public abstract void e(a.q.a.b_2 db);
    }
}
