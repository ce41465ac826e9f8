// Stand-in for SmartRefreshLayout's OnLoadMoreListener under its obfuscated name c.b_2.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface b_2 {
    void a(j refreshLayout);
}
