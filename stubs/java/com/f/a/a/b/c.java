// Stand-in for a pay SDK's launcher (obfuscated com.f.a.a.b.c): no pay service; the payment is never made.
package com.f.a.a.b;

import android.app.Activity;

public class c {
    public c(Activity activity, boolean flag) {
    }

    // pay(orderInfo)
    public void a(String orderInfo) {
    }
}
