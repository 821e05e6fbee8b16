/*
 * Builds one process-wide Room database file named "measure_db" on first use and gives out its
 * measure DAO. Room's generated subclass supplies the DAO.
 */
package com.daldania.at800.room;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.measure.db.MeasureDao;

import com.daldania.at800.App;

public abstract class AppDataBase extends RoomDatabase {

    public static volatile AppDataBase instance;

    /**
     * Uses double-checked locking on the class with the volatile field, so concurrent first
     * callers build the database only once. App.instance supplies the context, so it must be set
     * before the first call.
     */
    public static AppDataBase getInstance() {
        if (instance == null) {
            synchronized (AppDataBase.class) {
                if (instance == null) {
                    Context context = App.instance;
                    if ("measure_db".trim().length() == 0) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    RoomDatabase.Builder<AppDataBase> builder = new RoomDatabase.Builder<>(context, AppDataBase.class, "measure_db");
                    instance = builder.build();
                }
            }
        }
        return instance;
    }

    public abstract MeasureDao getMeasureDao();

}
