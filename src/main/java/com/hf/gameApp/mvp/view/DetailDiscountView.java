/*
 * Single-callback view contract that hands the game detail's discount tab a whole
 * DetailDiscountBean.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.DetailDiscountBean;

/**
 * The discount tab of the game detail.
 */
public interface DetailDiscountView extends BaseView {
    void showDiscount(DetailDiscountBean bean);
}
