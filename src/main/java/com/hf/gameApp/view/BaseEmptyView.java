/*
 * Adds no members to BaseView, for use where a view type is required but no extra callbacks are.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;

public interface BaseEmptyView extends BaseView {

}
