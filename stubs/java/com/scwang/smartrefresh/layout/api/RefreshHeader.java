// Stand-in for SmartRefreshLayout's RefreshHeader: a header shown while refreshing (a View implementing this is shown at the top).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
