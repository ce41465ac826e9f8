/*
 * Receives the whole totals bean for the user's games.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.MyGameTotleBean;

public interface MyGameTotalView extends BaseView {
    void showTotal(MyGameTotleBean data);
}
