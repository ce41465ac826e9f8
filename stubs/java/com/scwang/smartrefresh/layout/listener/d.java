// Stand-in for SmartRefreshLayout's OnRefreshListener under a second obfuscated name, listener.d (same callback as c.d).
package com.scwang.smartrefresh.layout.listener;

public interface d extends com.scwang.smartrefresh.layout.c.d {
}
