/*
 * Receives the share title, content, image and URL one field at a time.
 */
package com.hf.gameApp.view;

import com.hf.gameApp.base.BaseView;

/**
 * ShareChannel view
 */

public interface ShareChannelView extends BaseView {
    void showTitle(String title);
    void showContent(String content);
    void showImage(String image);
    void showUrl(String url);
}
