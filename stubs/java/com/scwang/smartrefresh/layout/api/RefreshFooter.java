// Stand-in for SmartRefreshLayout's RefreshFooter: a footer shown while loading more (a View implementing this is shown at the bottom).
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends com.scwang.smartrefresh.layout.a.f {
}
