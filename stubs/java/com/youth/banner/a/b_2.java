// Stand-in for Banner's OnBannerListener under its obfuscated name a.b_2: a tap on the banner image at a position.
package com.youth.banner.a;

public interface b_2 {
    void a(int position);
}
