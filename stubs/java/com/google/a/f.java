// Stand-in for Gson (obfuscated com.google.a.f): wraps com.google.gson.Gson.
package com.google.a;

import com.google.gson.Gson;

public final class f {
    private final Gson gson;

    public f() {
        this(g.newBuilder().create());
    }

    f(Gson gson) {
        this.gson = gson;
    }

    // toJson
    public String b(Object src) {
        return gson.toJson(src);
    }

    /** The wrapped Gson, for the converter stand-in b.b.a.a_2. */
    public Gson gson() {
        return gson;
    }
}
