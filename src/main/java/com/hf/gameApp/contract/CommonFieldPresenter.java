/*
 * Presenter contract that loads common fields by sticker id and shows them through a
 * CommonThreeFieldBean.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.CommonThreeFieldBean;

public interface CommonFieldPresenter extends BasePresenter {
    // 加载公共字段
    void loadCommonField(int stickerId);
    // 显示公共字段
    void showCommonField(CommonThreeFieldBean commonThreeFieldBean);
}
