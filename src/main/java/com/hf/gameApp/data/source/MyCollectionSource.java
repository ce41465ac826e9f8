/*
 * Declares three collection requests; only the list takes a user id, and the other two take only a
 * game id.
 */
package com.hf.gameApp.data.source;

/**
 * Requests of the collection list: a page of collected games, removing one and collecting it again.
 */
public interface MyCollectionSource {
    void getMyCollection(int start, int size, String userId);

    void deleteMyCollection(int gameId);

    void collectGame(int gameId);
}
