// Stand-in for XPopup.Builder under its obfuscated name b_2.a_2 (same members as XPopup.Builder).
package com.lxj.xpopup.b_2;

import android.content.Context;

import com.lxj.xpopup.XPopup;

public class a_2 extends XPopup.Builder {

    public a_2(Context context) {
        super(context);
    }
}
