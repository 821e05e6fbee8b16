/*
 * Concrete Room database that creates the SQLite open helper, sets up change tracking for the
 * MeasureRecord table and hands out one shared MeasureRecordDao. Room calls createOpenHelper and
 * createInvalidationTracker while it builds the database. Callers then reach the DAO through
 * getMeasureDao, which creates it lazily and reuses it afterwards.
 */
package com.daldania.at800.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.measure.db.MeasureDao;
import app.measure.db.MeasureDbOpenCallback;
import app.measure.db.MeasureRecordDao;

import java.util.HashMap;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase {
    public volatile MeasureDao _measureDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // MeasureDbOpenCallback receives this database and schema version 1. RoomOpenHelper is
        // also given the two hash strings it uses to check the stored schema when the file is
        // opened.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new MeasureDbOpenCallback(this, 1), "03018e0a1523fbc64eac6920c9de9420", "18425af13478c830f65323a2761194ba");
        Context context = configuration.context;
        String name = configuration.name;
        // A configuration without a context is rejected here, before any helper is created.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _configuration = new SupportSQLiteOpenHelper.Configuration(context, name, _openCallback);
        // The factory carried by the configuration creates the real helper, so whoever built the
        // configuration chooses the SQLite backend.
        final SupportSQLiteOpenHelper _sqliteConfigHelper = configuration.sqliteOpenHelperFactory.create(_configuration);
        return _sqliteConfigHelper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // MeasureRecord is mapped to the shadow table MeasureRecord_content, so writes to that
        // content table also notify observers of MeasureRecord. No views are tracked, so the view
        // map stays empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
        _shadowTablesMap.put("MeasureRecord", "MeasureRecord_content");
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MeasureRecord");
    }

    @Override
    public MeasureDao getMeasureDao() {
        // The volatile field is read first without locking. Only a caller that still finds it null
        // under the lock creates the DAO, so every caller gets the same instance.
        if (_measureDao != null) {
            return _measureDao;
        } else {
            synchronized(this) {
                if(_measureDao == null) {
                    _measureDao = new MeasureRecordDao(this);
                }
                return _measureDao;
            }
        }
    }
}
