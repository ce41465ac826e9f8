/*
 * Presenter contract that loads SpecialBean data by an int uid, a position and a type.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.SpecialBean;

public interface SpecialPresenter extends BasePresenter{
    void loadSpecial(int uid, int position, int type);
    void showSpecial(SpecialBean specialBean);
}
