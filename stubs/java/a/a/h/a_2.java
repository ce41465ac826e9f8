// Stand-in for RxJava2's Schedulers (obfuscated a.a.h.a_2): hands on to io.reactivex.schedulers.Schedulers.
package a.a.h;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    private a_2() {
    }

    // io()
    public static Scheduler b() {
        return Schedulers.io();
    }
}
