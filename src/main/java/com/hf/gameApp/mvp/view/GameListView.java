/*
 * Receives each page of classify content as one list and is told, through finishLoading, when that
 * load has ended.
 */
package com.hf.gameApp.mvp.view;

import com.hf.gameApp.base.BaseView;
import com.hf.gameApp.bean.ClassifyContentBean;

import java.util.List;

/**
 * A paged game list of one play type.
 */
public interface GameListView extends BaseView {
    void showList(List<ClassifyContentBean.DataBean> list);
    void finishLoading();
}
