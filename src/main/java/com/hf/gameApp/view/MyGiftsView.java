/*
 * Receives the user's gift list, already unwrapped to data entries.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.MyGiftsBean;

import java.util.List;

public interface MyGiftsView extends BaseView {
    void showGifts(List<MyGiftsBean.DataBean> data);
}
