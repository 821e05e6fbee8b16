// Stand-in for RxAndroid's AndroidSchedulers (obfuscated name c.a.a.a.b_2): a_4 is the main-thread
// scheduler, an io.reactivex scheduler that posts to the main Looper.
package c.a.a.a;

import android.os.Handler;
import android.os.Looper;

import c.a.h_2;
import io.reactivex.schedulers.Schedulers;

public final class b_2 {

    public static final h_2 a_4 = new h_2(Schedulers.from(new Handler(Looper.getMainLooper())::post)) { };
}
