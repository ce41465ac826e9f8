/*
 * Receives the installed games as MyGameListBean rows nested in InstalledBean, all in a single
 * call.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.InstalledBean;

import java.util.List;

/**
 * My games that are installed on the phone.
 */
public interface InstalledView extends BaseView {
    void showInstalledGames(List<InstalledBean.DataBean.MyGameListBean> games);
}
