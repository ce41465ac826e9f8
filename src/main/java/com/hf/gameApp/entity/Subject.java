/*
 * One topic's id, title, content and image, all strings; read-only, as nothing in the class sets
 * them.
 */
package com.hf.gameApp.entity;

public class Subject {

    private String content;
    private String id;
    private String title;
    private String topicCdnImg;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicCdnImg() {
        return topicCdnImg;
    }
}
