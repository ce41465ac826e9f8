// Stand-in for greenDAO's IdentityScopeType (obfuscated name).
package org.greenrobot.a.e;

public enum d {
    Session, None
}
