// Stand-in for SmartRefreshLayout's RefreshLayout under its obfuscated name a.j: the layout handed to the c.* listeners.
package com.scwang.smartrefresh.layout.a;

public interface j {
}
