// Stand-in for greenDAO's DatabaseStatement (obfuscated name): a(i, long) bindLong, a(i, String) bindString, d() clearBindings.
package org.greenrobot.a.d;

public interface c_2 {
    void a(int index, long value);

    void a(int index, String value);

    void d();
}
