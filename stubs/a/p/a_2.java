// Stand-in for Room's DatabaseConfiguration (obfuscated name a.p.a_2).
package a.p;

import a.q.a.a.e;

import android.content.Context;

public class a_2 {

    // Makes the open helper.
    public final e a;
    public final Context b;
    // The database file's name.
    public final String c;

    public a_2(e factory, Context context, String name) {
        this.a = factory;
        this.b = context;
        this.c = name;
    }
}
