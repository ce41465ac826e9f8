/*
 * Adds only onRefreshed2 to BaseView, for signalling that a refresh finished.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;

/**
 * Refresh view
 */

public interface RefreshView extends BaseView {

    void onRefreshed2();

}
