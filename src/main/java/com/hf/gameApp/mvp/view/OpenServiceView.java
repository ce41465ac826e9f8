/*
 * Gets the server list and a boolean that sets the refresh indicator; it is not a BaseView.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.entity.OpenService;

import java.util.List;

/**
 * The servers opening soon, of all games.
 */
public interface OpenServiceView {
    void showServices(List<OpenService> services);

    void stopRefresh(boolean isRefreshing);
}
