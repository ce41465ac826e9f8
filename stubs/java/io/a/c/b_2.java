// Stand-in for RxJava2's Disposable (obfuscated io.a.c.b_2).
package io.a.c;

public interface b_2 extends io.reactivex.disposables.Disposable {
}
