/*
 * Receives label names and ids as two lists aligned by index.
 */
package com.hf.gameApp.mvp.c;

import java.util.List;

/**
 * The labels of a category, by name and id.
 */
public interface CategoryView {
    void showCategories(List<String> names, List<Integer> ids);
}
