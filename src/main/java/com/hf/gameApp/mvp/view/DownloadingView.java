package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;

/**
 * The downloading tab of my games.
 */
public interface DownloadingView extends BaseView {
}
