// Stand-in for RxJava2's ObservableEmitter (obfuscated a.a.d_2).
package a.a;

public interface d_2<T> {
    // onNext
    void a(T value);
}
