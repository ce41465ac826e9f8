// Stand-in for RxJava2's Consumer (obfuscated a.a.d.d).
package a.a.d;

public interface d<T> {
    void a(T t) throws Exception;
}
