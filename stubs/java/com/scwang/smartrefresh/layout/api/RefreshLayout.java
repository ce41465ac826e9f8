// Stand-in for SmartRefreshLayout's RefreshLayout: the layout handed to the named listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
