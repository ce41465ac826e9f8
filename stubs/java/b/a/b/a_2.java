// Stand-in for RxJava2's CompositeDisposable (obfuscated b.a.b.a_2): hands on to io.reactivex.disposables.
package b.a.b;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class a_2 {
    private final CompositeDisposable disposables = new CompositeDisposable();

    // add
    public boolean a(Disposable disposable) {
        return disposables.add(disposable);
    }

    // dispose
    public void a() {
        disposables.dispose();
    }
}
