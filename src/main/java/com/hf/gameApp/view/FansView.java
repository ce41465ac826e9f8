/*
 * Shows the fan list and a pair of counts passed as temp followed by count.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.FansBean;

import java.util.List;

/**
 * Fans view
 */

public interface FansView extends BaseView {
    void showFans(List<FansBean.DataBean.FansInfosBean> infosBeans);

    void showFansCount(int temp, int count);
}
