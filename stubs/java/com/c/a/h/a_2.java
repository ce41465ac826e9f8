// Stand-in for OkGo's HttpsUtils (obfuscated com.c.a.h.a_2): a TLS socket factory over the given trust manager.
package com.c.a.h;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public final class a_2 {
    private a_2() {
    }

    // SSLParams
    public static class a_3 {
        public SSLSocketFactory a;
        public X509TrustManager b;
    }

    // getSslSocketFactory(trustManager)
    public static a_3 a(X509TrustManager trustManager) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            a_3 params = new a_3();
            params.a = context.getSocketFactory();
            params.b = trustManager;
            return params;
        } catch (GeneralSecurityException e) {
            throw new AssertionError(e);
        }
    }
}
