/*
 * Adapts a plain title to the flyco tab layout CustomTabEntity interface. The title is fixed at
 * construction and returned as the tab title.
 */
package com.hf.gameApp.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {

    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
