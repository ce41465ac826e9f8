/*
 * Contract of the classify tab: set the HomeClassifyView first, then requestClassifies fills it.
 */
package com.hf.gameApp.mvp.a;

import com.hf.gameApp.mvp.c.HomeClassifyView;

public interface HomeClassifyPresenter {
    void setView(HomeClassifyView view);

    /**
     * The categories with their labelled games, then the servers opening soon.
     */
    void requestClassifies();
}
