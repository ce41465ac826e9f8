// Stand-in for OkGo's GetRequest (obfuscated com.c.a.k.a_2): the GET a download task sends.
package com.c.a.k;

public class a_2<T> {
    private final String url;

    public a_2(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
