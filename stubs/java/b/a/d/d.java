// Stand-in for RxJava2's Consumer (obfuscated b.a.d.d).
package b.a.d;

public interface d<T> {
    void a(T t) throws Exception;
}
