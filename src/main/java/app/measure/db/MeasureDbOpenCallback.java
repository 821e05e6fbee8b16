package app.measure.db;

import a.p.t;

import android.database.Cursor;

import com.daldania.at800.room.AppDataBase_Impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Open callback for the MeasureRecord schema. The version passed in goes to the superclass.
 * Creation, drop, trigger cleanup and validation must all describe the same table.
 */
public class MeasureDbOpenCallback extends t.a_2 {

    public final AppDataBase_Impl database;

    public MeasureDbOpenCallback(AppDataBase_Impl appDataBase_Impl, int i) {
        super(i);
        this.database = appDataBase_Impl;
    }

    /**
     * Creates the FTS4 table and stores the schema identity hash under id 42. This CREATE text
     * must stay identical to the one checked in e, or validation fails.
     */
    @Override
    public void a(a.q.a.b_2 db) {
        ((a.q.a.a.b_2) db).b.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `MeasureRecord` USING FTS4(`value` TEXT, `unit` TEXT, `measureDate` TEXT, `measureTime` TEXT, `isDrink` INTEGER NOT NULL)");
        a.q.a.a.b_2 sqlDatabase = (a.q.a.a.b_2) db;
        sqlDatabase.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for id 42, so running this again overwrites it
        // instead of adding another.
        sqlDatabase.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03018e0a1523fbc64eac6920c9de9420')");
    }

    /**
     * Drops the whole table, so every stored record is lost.
     */
    @Override
    public void b(a.q.a.b_2 db) {
        ((a.q.a.a.b_2) db).b.execSQL("DROP TABLE IF EXISTS `MeasureRecord`");
    }

    @Override
    public void c(a.q.a.b_2 db) {
    }

    @Override
    public void d(a.q.a.b_2 db) {
        List<String> triggerNames = new ArrayList<>();
        a.q.a.a.b_2 sqlDatabase = (a.q.a.a.b_2) db;
        // All trigger names are read and the cursor is closed before any DROP runs, so the schema
        // is not changed while it is still being read.
        Cursor query = sqlDatabase.b("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (query.moveToNext()) {
                triggerNames.add(query.getString(0));
            }
        } finally {
            query.close();
        }
        // Drop the FTS content sync triggers
        for (String triggerName : triggerNames) {
            if (triggerName.startsWith("room_fts_content_sync_")) {
                sqlDatabase.b.execSQL(b.a.a.a.a_2.a("DROP TRIGGER IF EXISTS ", triggerName));
            }
        }
    }

    /**
     * Builds the expected table from its name, the five column names and the same CREATE
     * statement, then reads the live one. Any mismatch throws IllegalStateException with both
     * descriptions.
     */
    @Override
    public void e(a.q.a.b_2 db) {
        HashSet hashSet = new HashSet(6);
        hashSet.add("value");
        hashSet.add("unit");
        hashSet.add("measureDate");
        hashSet.add("measureTime");
        hashSet.add("isDrink");
        a.p.b.a_2 tableInfo = new a.p.b.a_2("MeasureRecord", hashSet, "CREATE VIRTUAL TABLE IF NOT EXISTS `MeasureRecord` USING FTS4(`value` TEXT, `unit` TEXT, `measureDate` TEXT, `measureTime` TEXT, `isDrink` INTEGER NOT NULL)");
        a.p.b.a_2 read = a.p.b.a_2.a(db, "MeasureRecord");
        // Compare the expected table with the one found in the database
        boolean setsEqual = true;
        boolean matches = false;
        if (tableInfo == read) {
            matches = true;
        } else if (a.p.b.a_2.class == a.p.b.a_2.class) {
            String name = tableInfo.b_4;
            if (name != null ? name.equals(read.b_4) : read.b_4 == null) {
                Set<String> set = tableInfo.c;
                if (set != null ? set.equals(read.c) : read.c == null) {
                    Set<String> otherSet = tableInfo.d;
                    if (otherSet != null) {
                        setsEqual = otherSet.equals(read.d);
                    } else if (read.d != null) {
                        setsEqual = false;
                    }
                    matches = setsEqual;
                }
            }
        }
        if (!matches) {
            throw new IllegalStateException("Migration didn't properly handle MeasureRecord(com.daldania.at800.bean.MeasureRecord).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
    }
}
