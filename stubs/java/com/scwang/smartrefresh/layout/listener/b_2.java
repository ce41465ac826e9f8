// Stand-in for SmartRefreshLayout's OnLoadMoreListener under a second obfuscated name, listener.b_2 (same callback as c.b_2).
package com.scwang.smartrefresh.layout.listener;

public interface b_2 extends com.scwang.smartrefresh.layout.c.b_2 {
}
