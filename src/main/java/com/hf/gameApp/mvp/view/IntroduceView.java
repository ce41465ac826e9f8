/*
 * Takes the whole GameDetailIntroduceBean in one call and shows it.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.GameDetailIntroduceBean;

/**
 * The introduction tab of the game detail.
 */
public interface IntroduceView extends BaseView {
    void showIntroduce(GameDetailIntroduceBean bean);
}
