/*
 * Takes the whole HomePicBean in one call; the view unpacks it itself.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.HomePicBean;

/**
 * The hot topics page.
 */
public interface HomeHotPicView extends BaseView {
    void showHotPics(HomePicBean bean);
}
