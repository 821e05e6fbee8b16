// Stand-in for Lifecycle's ViewModelStore (obfuscated name a.m.B).
package a.m;

import java.util.HashMap;

public class B {

    // The screen's models by key.
    public final HashMap<String, x> a = new HashMap<>();

    // clear: every model is told it is cleared, then all are forgotten.
    public final void a() {
        for (x model : a.values()) {
            model.a();
        }
        a.clear();
    }
}
