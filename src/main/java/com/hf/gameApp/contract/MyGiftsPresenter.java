/*
 * Presenter contract that loads gifts by type and page and shows the MyGiftsBean.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.MyGiftsBean;

public interface MyGiftsPresenter extends BasePresenter {
    /**
     * 加载我的礼包数据
     */
    void loadMyGifts(int type, int page);

    /**
     * 显示我的礼包数据
     *
     * @param myGiftsBean 我的礼包数据
     */
    void showMyGifts(MyGiftsBean myGiftsBean);
}
