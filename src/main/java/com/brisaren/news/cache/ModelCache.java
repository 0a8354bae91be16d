/*
 * Keeps one NewsTabFragment per page tab in a static SparseArray and creates each one on its first
 * request.
 */
package com.brisaren.news.cache;

import android.util.SparseArray;

import com.brisaren.news.fragment.NewsTabFragment;

/**
 * 按页签缓存 NewsTabFragment
 */
public class ModelCache {

    private static SparseArray<NewsTabFragment> cache = new SparseArray<>();


    public static NewsTabFragment getOrCreate(int pageTab){
        // clearCache sets the array to null, so the first call after a clear rebuilds it.
        if(cache == null){
            cache = new SparseArray<>();
        }
        NewsTabFragment fragment = cache.get(pageTab);
        if(fragment == null){
            fragment = NewsTabFragment.newInstance(pageTab);
            // A null result is not cached, so the next call for that tab tries again.
            if(fragment != null){
                cache.put(pageTab,fragment);
            }
        }
        return fragment;
    }

    public static void clearCache(){
        if(cache != null){
            cache.clear();
            cache = null;
        }
    }

}
