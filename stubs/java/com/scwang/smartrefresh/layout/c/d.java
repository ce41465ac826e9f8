// Stand-in for SmartRefreshLayout's OnRefreshListener under its obfuscated name c.d.
package com.scwang.smartrefresh.layout.c;

import com.scwang.smartrefresh.layout.a.j;

public interface d {
    void a_(j refreshLayout);
}
