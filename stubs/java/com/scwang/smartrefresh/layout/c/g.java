// Stand-in for SmartRefreshLayout's SimpleMultiPurposeListener under its obfuscated name c.g: refresh, load-more and footer-finish callbacks, all empty.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.j;

public class g implements d, b_2 {

    @Override
    public void a_(j refreshLayout) {
    }

    @Override
    public void a(j refreshLayout) {
    }

    /** Called when a load-more finishes, with whether it succeeded. */
    public void a(f footer, boolean success) {
    }
}
