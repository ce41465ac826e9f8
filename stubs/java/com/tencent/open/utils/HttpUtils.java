// Stand-in for the QQ SDK's HttpUtils (com.tencent.open.utils): its two exception types, the same as com.tencent.open.d.e's.
package com.tencent.open.utils;

public class HttpUtils {
    public static class NetworkUnavailableException extends com.tencent.open.d.e.b {
        public NetworkUnavailableException(String message) {
            super(message);
        }
    }

    public static class HttpStatusException extends com.tencent.open.d.e.e_2 {
        public HttpStatusException(String message) {
            super(message);
        }
    }
}
