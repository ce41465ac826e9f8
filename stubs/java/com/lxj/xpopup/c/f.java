// Stand-in for XPopup's OnSelectListener under its obfuscated name c.f.
package com.lxj.xpopup.c;

public interface f {
    void a(int position, String text);
}
