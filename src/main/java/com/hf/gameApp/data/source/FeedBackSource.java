/*
 * Declares the two feedback requests an implementor must send; both identify the user by a uid
 * string.
 */
package com.hf.gameApp.data.source;

/**
 * Requests of the feedback history: the list of my tickets and the rating of a reply.
 */
public interface FeedBackSource {
    void getMyFeedBack(String uid, int start, int end);

    void updateFeedBackState(String uid, String disposeState, String id);
}
