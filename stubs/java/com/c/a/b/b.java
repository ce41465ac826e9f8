// Stand-in for OkGo's CacheMode (obfuscated com.c.a.b.b).
package com.c.a.b;

public enum b {
    /**
     * OkGo's CacheMode has four more modes, DEFAULT among them; this stub keeps only NO_CACHE.
     */
    NO_CACHE
}
