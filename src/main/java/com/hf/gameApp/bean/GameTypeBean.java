/*
 * Mutable list entry with getters and setters for codeName, codeValue, select and type. It
 * implements MultiItemEntity from BaseRecyclerViewAdapterHelper, so multi-type adapters can ask it
 * for its item type.
 */
package com.hf.gameApp.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GameTypeBean implements MultiItemEntity {

    private String codeName;
    private int codeValue;
    private boolean select;
    private int type;

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public int getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(int codeValue) {
        this.codeValue = codeValue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the same type field as getType(), so setType() also changes the view type an adapter
     * picks for this item.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
