// Stand-in for the QQ SDK's HttpUtils (obfuscated com.tencent.open.d.e): its two exception types.
package com.tencent.open.d;

public class e {
    // NetworkUnavailableException
    public static class b extends Exception {
        public b(String message) {
            super(message);
        }
    }

    // HttpStatusException
    public static class e_2 extends Exception {
        public e_2(String message) {
            super(message);
        }
    }
}
