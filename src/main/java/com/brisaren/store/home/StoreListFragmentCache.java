/*
 * Keeps one StoreListFragment per tab type in a static SparseArray, so repeated getFragment calls
 * for a type return the same instance until clearCache empties it.
 */
package com.brisaren.store.home;

import android.util.SparseArray;

public class StoreListFragmentCache {

    private static SparseArray<StoreListFragment> fragmentCache = new SparseArray<>();

    public static StoreListFragment getFragment(int type) {
        // clearCache sets the array to null, so it is rebuilt here on the next request.
        if (fragmentCache == null) {
            fragmentCache = new SparseArray<>();
        }

        StoreListFragment fragment = fragmentCache.get(type);
        if (fragment == null) {
            fragment = StoreListFragment.newInstance(type);
            if (fragment != null) {
                fragmentCache.put(type, fragment);
            }
        }
        return fragment;
    }

    public static void clearCache() {
        if(fragmentCache!=null){
            fragmentCache.clear();
            fragmentCache = null;
        }
    }
}
