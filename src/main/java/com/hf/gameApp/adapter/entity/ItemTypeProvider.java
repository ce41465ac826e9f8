/*
 * BaseRecyclerAdapter reads getItemType to pick a row's view type and layout.
 */
package com.hf.gameApp.adapter.entity;

/**
 * A row of a list with several row layouts: the type picks the layout.
 */
public interface ItemTypeProvider {
    int getItemType();
}
