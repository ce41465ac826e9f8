/*
 * Re-exposes the three PageMode constants as static fields; each holds the same enum value.
 */
package com.talronix.banner.effect;

/**
 * Page modes as passed to the banner.
 */
public class c_2 {
    public static final PageMode NORMAL = PageMode.NORMAL;
    public static final PageMode OFFSET = PageMode.OFFSET;
    public static final PageMode GUIDE_PAGES = PageMode.GUIDE_PAGES;
}
