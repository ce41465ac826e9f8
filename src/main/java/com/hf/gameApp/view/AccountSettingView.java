/*
 * Settings screen contract: a presenter sets a switch, shows a cache size, and reads a cache key
 * and value.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;

/**
 * AccountSetting view
 */

public interface AccountSettingView extends BaseView {
    void setSwitch(boolean b);

    void showCacheSize(int sum);

    void showLoading();

    String getCacheKey();

    String getCacheValue();
}
