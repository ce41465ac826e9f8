/*
 * Gets the names once, then rows per category index, then the open-server row at the last index;
 * stopRefresh ends every round.
 */
package com.hf.gameApp.mvp.c;

import com.hf.gameApp.entity.HomeClassifyBean;

import java.util.List;

/**
 * The classify tab: the category names, then the rows of each category by its index.
 */
public interface HomeClassifyView {
    void showClassifyNames(List<String> names);

    void showClassifies(List<HomeClassifyBean> rows, int index);

    void stopRefresh(boolean isRefreshing);
}
