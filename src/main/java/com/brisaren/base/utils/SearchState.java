package com.brisaren.base.utils;

/**
 * The keyword of the search in progress: the last one the search screen recorded through
 * SearchHistoryManager.addHistory.
 */
public class SearchState {
    private static final SearchState instance = new SearchState();

    private String searchName;

    public static SearchState getInstance() {
        return instance;
    }

    public String getSearchName() {
        return searchName;
    }

    void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
