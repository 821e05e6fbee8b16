/*
 * Application that stores itself in the static instance field in onCreate and hands out the shared
 * AppDataBase through getDatabase().
 */
package com.daldania.at800;

import android.app.Application;

import com.daldania.at800.room.AppDataBase;

public class App extends Application {

    public static App instance;

    public static AppDataBase getDatabase() {
        return AppDataBase.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
