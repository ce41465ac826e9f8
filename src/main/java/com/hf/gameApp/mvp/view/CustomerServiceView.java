/*
 * Single-callback view contract that gives the help screen its customer-service QQ number.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;

/**
 * The help screen: the QQ number of the customer service.
 */
public interface CustomerServiceView extends BaseView {
    void setQqNumber(String qqNumber);
}
