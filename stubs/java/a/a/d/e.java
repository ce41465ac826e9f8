// Stand-in for RxJava2's Function (obfuscated a.a.d.e).
package a.a.d;

public interface e<T, R> {
    R a(T t) throws Exception;
}
