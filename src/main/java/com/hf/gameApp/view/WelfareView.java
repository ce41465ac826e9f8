/*
 * Welfare list contract: shows banners, welfare items and a count, and updates one item's status
 * and message by welfare id.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.WelfareBean;

import java.util.List;

/**
 * Welfare view
 */

public interface WelfareView extends BaseView {
    void showBanners(List<WelfareBean.Banner> banners);

    void showWelfares(List<WelfareBean> list);
    void showCount(int count);

    void showStatus(int welfareId, int status, String msg);
}
