/*
 * Holds one search-history row as an id and two text fields, with plain getters and setters and no
 * checks.
 */
package com.hf.gameApp.db;

/**
 * Entity of GLOBAL_SEARCH_HISTORY: one searched keyword.
 */
public class GlobalSearchHistory {
    private Long id;
    /**
     * searchkey and key are set separately, and nothing here keeps the two equal.
     */
    private String searchkey;
    private String key;

    public GlobalSearchHistory() {
    }

    public GlobalSearchHistory(Long id, String searchkey, String key) {
        this.id = id;
        this.searchkey = searchkey;
        this.key = key;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearchkey() {
        return searchkey;
    }

    public void setSearchkey(String searchkey) {
        this.searchkey = searchkey;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
