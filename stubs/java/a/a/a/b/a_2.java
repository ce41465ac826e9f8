// Stand-in for RxAndroid's AndroidSchedulers (obfuscated a.a.a.b.a_2): hands on to io.reactivex.android.
package a.a.a.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private a_2() {
    }

    // mainThread()
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
