// Stand-in for SmartRefreshLayout's RefreshFooter under its obfuscated name a.f (argument of c.g's footer-finish callback).
package com.scwang.smartrefresh.layout.a;

public interface f {
}
