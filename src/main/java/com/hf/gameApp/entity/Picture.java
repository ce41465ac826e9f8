/*
 * Wraps one image url given at construction; no setter changes it.
 */
package com.hf.gameApp.entity;

public class Picture {

    private String url;

    public Picture(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
