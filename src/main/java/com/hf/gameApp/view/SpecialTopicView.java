/*
 * Special-topic contract: the header detail and the game list arrive through separate callbacks.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.SpecialBean;

import java.util.List;

/**
 * SpecialTopic view
 */

public interface SpecialTopicView extends BaseView {
    void showTopDetail(SpecialBean.DataBean.TopDetailBean dataBeans);
    void showGameList(List<SpecialBean.DataBean.GameListBean> dataBeans);
}
