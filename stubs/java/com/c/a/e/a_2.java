// Stand-in for OkGo's CookieJarImpl (obfuscated com.c.a.e.a_2): an okhttp3.CookieJar over the cookie store.
package com.c.a.e;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class a_2 implements CookieJar {
    private final com.c.a.e.a.b cookieStore;

    public a_2(com.c.a.e.a.b cookieStore) {
        // A null store is accepted here; OkGo's CookieJarImpl throws IllegalArgumentException for
        // it.
        this.cookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.saveCookies(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.loadCookies(url);
    }
}
