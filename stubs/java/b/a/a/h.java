// Stand-in for Retrofit2's RxJava2CallAdapterFactory (obfuscated b.a.a.h): marks that b.n returns io.a.ab.
package b.a.a;

/**
 * Holds no state and adapts nothing. The builder in b.n ignores it.
 */
public final class h {
    private h() {
    }

    // create()
    public static h a() {
        return new h();
    }
}
