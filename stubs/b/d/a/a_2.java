// Stand-in for RxPermissions' Permission (obfuscated name b.d.a.a_2): the answer to a request.
package b.d.a;

public final class a_2 {

    // granted
    public final boolean b_4;
    // refused, and the activity should show why it asks (shouldShowRequestPermissionRationale)
    public final boolean c;

    public a_2(boolean granted, boolean shouldShowRationale) {
        this.b_4 = granted;
        this.c = shouldShowRationale;
    }
}
