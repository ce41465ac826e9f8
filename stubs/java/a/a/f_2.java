// Stand-in for RxJava2's ObservableSource (obfuscated a.a.f_2).
package a.a;

public interface f_2<T> extends io.reactivex.ObservableSource<T> {
}
