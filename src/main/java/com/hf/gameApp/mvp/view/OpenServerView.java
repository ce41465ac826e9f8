/*
 * Receives the whole OpenServerBean in a single call and lays it out.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.OpenServerBean;

/**
 * The open-server tab of the game detail.
 */
public interface OpenServerView extends BaseView {
    void showServers(OpenServerBean bean);
}
