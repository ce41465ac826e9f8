package com.talronix.banner.effect;

/**
 * 页面的模式
 */

public enum PageMode {
    /**
     * 页面之间没有间隙
     */
    NORMAL,

    /**
     * 页面之间有间隙
     */
    OFFSET,

    /**
     * 用于引导页
     */
    GUIDE_PAGES
}
