// Stand-in for sqlite-framework's FrameworkSQLiteOpenHelperFactory (obfuscated name a.q.a.a.e), built on android.database.sqlite.SQLiteOpenHelper.
package a.q.a.a;

import a.q.a.c_2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class e {

    // create: a helper for the configured file that hands the schema events to its callback.
    public c_2 a(c_2.b_2 configuration) {
        final c_2.a_2 callback = configuration.callback;
        final SQLiteOpenHelper helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new b_2(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(new b_2(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new b_2(db));
            }
        };
        return () -> new b_2(helper.getWritableDatabase());
    }
}
