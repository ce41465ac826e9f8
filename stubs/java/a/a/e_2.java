// Stand-in for RxJava2's ObservableOnSubscribe (obfuscated a.a.e_2).
package a.a;

public interface e_2<T> {
    void a(d_2<T> emitter) throws Exception;
}
