/*
 * Switches between a searching state and the list state, and receives the servers to show.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.entity.OpenService;

import java.util.List;

/**
 * The servers of one game.
 */
public interface OpenServiceView2 {
    void showSearching();

    void showOpenServiceList();

    void showOpenServices(List<OpenService> services);
}
