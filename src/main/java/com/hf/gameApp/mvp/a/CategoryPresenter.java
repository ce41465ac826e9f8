/*
 * Contract for loading a category's labels into a CategoryView; set the view before requesting.
 */
package com.hf.gameApp.mvp.a;

import com.hf.gameApp.mvp.c.CategoryView;

public interface CategoryPresenter {
    void setView(CategoryView view);

    /**
     * The labels of the category typeId.
     */
    void requestCategories(String typeId);
}
