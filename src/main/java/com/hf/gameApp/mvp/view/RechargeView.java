/*
 * Hands the typed amount over as a string; parsing it is left to the caller.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;

/**
 * The recharge screen: the amount typed.
 */
public interface RechargeView extends BaseView {
    String getRechargeMoney();
}
