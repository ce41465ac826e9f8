/*
 * Presenter contract whose load and refresh calls take no arguments. showGeneralTwo and
 * showGeneralTwoResult both receive a GeneralTwoParamBean, so only the method called tells data
 * from result.
 */
package com.hf.gameApp.contract;

import com.hf.gameApp.base.BasePresenter;
import com.hf.gameApp.bean.GeneralTwoParamBean;

public interface GeneralTwoParamPresenter extends BasePresenter {
    // 加载通用两参数
    void loadGeneralTwo();

    // 显示通用两参数
    void showGeneralTwo(GeneralTwoParamBean generalTwoParamBean);

    // 刷新通用两参数
    void refreshGeneralTwo();

    // 显示通用两参数结果
    void showGeneralTwoResult(GeneralTwoParamBean generalTwoParamBean);

    // 清理通用两参数资源
    void clearGeneralTwo();
}
