/*
 * Keeps the history as one JSON string array under a single preference key, read and rewritten
 * whole on each change. getHistory parses it into a fresh mutable list, the editing methods change
 * that list, and save writes it back, so no copy is cached between calls.
 */
package com.brisaren.base.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisaren.base.prefs.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history kept in the preferences: newest first, no duplicates, at most 10 keywords.
 * Adding a keyword also makes it the search in progress (SearchState).
 */
public class SearchHistoryManager {
    private static final String KEY_HISTORY = "search_history";
    private static final int MAX_COUNT = 10;
    private static final SearchHistoryManager instance = new SearchHistoryManager();

    public static SearchHistoryManager getInstance() {
        return instance;
    }

    public void addHistory(String keyword) {
        // A blank or whitespace-only keyword is neither recorded nor made the current search.
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        keyword = keyword.trim();
        SearchState.getInstance().setSearchName(keyword);
        List<String> history = getHistory();
        // Removing the old copy before inserting at index 0 moves a repeated keyword to the front:
        // [b, a, c] plus "a" gives [a, b, c].
        history.remove(keyword);
        history.add(0, keyword);
        // After the insert there can be 11 entries; the oldest, last one is dropped.
        while (history.size() > MAX_COUNT) {
            history.remove(history.size() - 1);
        }
        save(history);
    }

    public List<String> getHistory() {
        String json = SpUtils.getString(KEY_HISTORY, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // A stored JSON "null" parses to null, which the next line turns into an empty list.
        List<String> history = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() { }.getType());
        return history == null ? new ArrayList<>() : history;
    }

    public void deleteHistory(String keyword) {
        List<String> history = getHistory();
        if (history.remove(keyword)) {
            save(history);
        }
    }

    public void clearHistory() {
        // An empty string reads back as an empty list in getHistory.
        SpUtils.putString(KEY_HISTORY, "");
    }

    private void save(List<String> history) {
        SpUtils.putString(KEY_HISTORY, new Gson().toJson(history));
    }
}
