/*
 * Tells Room how the MeasureRecord database is built, opened and checked. createAllTables creates
 * the FTS4 table and writes the identity row, and dropAllTables removes the FTS table. onOpen
 * strips FTS content-sync triggers each time the database opens. validateMigration describes the
 * expected table from the same CREATE text, compares it with the table found in the database, and
 * throws on any difference.
 */
package app.measure.db;

import android.database.Cursor;

import androidx.room.RoomOpenHelper;
import androidx.room.util.FtsTableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.daldania.at800.room.AppDataBase_Impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MeasureDbOpenCallback extends RoomOpenHelper.Delegate {

    public final AppDataBase_Impl database;

    public MeasureDbOpenCallback(AppDataBase_Impl appDataBase_Impl, int i) {
        // The int goes to the Room delegate base class as the schema version.
        super(i);
        this.database = appDataBase_Impl;
    }

    /**
     * Creates the FTS4 table and stores the schema identity hash under id 42. This CREATE text
     * must stay identical to the one checked in validateMigration, or validation fails.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `MeasureRecord` USING FTS4(`value` TEXT, `unit` TEXT, `measureDate` TEXT, `measureTime` TEXT, `isDrink` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03018e0a1523fbc64eac6920c9de9420')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the FTS table is dropped; room_master_table stays, and a later createAllTables
        // replaces its id 42 row through INSERT OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `MeasureRecord`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // All trigger names are collected and the cursor is closed before any DROP runs, so the
        // schema is not changed while sqlite_master is still being read.
        List<String> triggerNames = new ArrayList<>();
        Cursor query = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (query.moveToNext()) {
                triggerNames.add(query.getString(0));
            }
        } finally {
            query.close();
        }
        // Drop the FTS content sync triggers
        for (String triggerName : triggerNames) {
            // Only triggers with this prefix are removed; any other trigger, or an empty list,
            // leaves the database unchanged.
            if (triggerName.startsWith("room_fts_content_sync_")) {
                db.execSQL("DROP TRIGGER IF EXISTS " + triggerName);
            }
        }
    }

    @Override
    public void validateMigration(SupportSQLiteDatabase db) {
        // Expected column names, the same five as in the CREATE text below; the capacity 6 is only
        // a sizing hint.
        HashSet hashSet = new HashSet(6);
        hashSet.add("value");
        hashSet.add("unit");
        hashSet.add("measureDate");
        hashSet.add("measureTime");
        hashSet.add("isDrink");
        FtsTableInfo tableInfo = new FtsTableInfo("MeasureRecord", hashSet, "CREATE VIRTUAL TABLE IF NOT EXISTS `MeasureRecord` USING FTS4(`value` TEXT, `unit` TEXT, `measureDate` TEXT, `measureTime` TEXT, `isDrink` INTEGER NOT NULL)");
        FtsTableInfo read = FtsTableInfo.read(db, "MeasureRecord");
        // Compare the expected table with the one found in the database
        boolean setsEqual = true;
        boolean matches = false;
        // The same object counts as a match; otherwise name, column set and option set must each
        // be equal, where null on both sides counts as equal and null on one side does not.
        if (tableInfo == read) {
            matches = true;
        } else if (FtsTableInfo.class == FtsTableInfo.class) {
            String name = tableInfo.name;
            if (name != null ? name.equals(read.name) : read.name == null) {
                Set<String> set = tableInfo.columns;
                if (set != null ? set.equals(read.columns) : read.columns == null) {
                    Set<String> otherSet = tableInfo.options;
                    if (otherSet != null) {
                        setsEqual = otherSet.equals(read.options);
                    } else if (read.options != null) {
                        setsEqual = false;
                    }
                    matches = setsEqual;
                }
            }
        }
        // The message prints both descriptions, so the differing name, column or option can be
        // read off.
        if (!matches) {
            throw new IllegalStateException("Migration didn't properly handle MeasureRecord(com.daldania.at800.bean.MeasureRecord).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
    }
}
