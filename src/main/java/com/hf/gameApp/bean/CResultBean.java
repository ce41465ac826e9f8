/*
 * Pairs a code name with an icon string; both getters return null until filled.
 */
package com.hf.gameApp.bean;

public class CResultBean {

    private String codeName;
    private String icon;

    public String getCodeName() {
        return codeName;
    }

    public String getIcon() {
        return icon;
    }
}
