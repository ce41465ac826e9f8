// Stand-in for yanzhenjie Durban's parseResult under the obfuscated name b_2.
package com.yanzhenjie.durban;

import android.content.Intent;

import java.util.ArrayList;

public final class b_2 {

    private b_2() {
    }

    public static ArrayList<String> a(Intent data) {
        return Durban.parseResult(data);
    }
}
