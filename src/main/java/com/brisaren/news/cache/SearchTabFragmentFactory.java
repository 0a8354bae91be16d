/*
 * Maps a HomeSearchTabEnum tab code to a new result fragment for the all, content, user or store
 * tab. All four fragment types are held as BaseDialogFragment.
 */
package com.brisaren.news.cache;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import com.brisaren.base.fragment.BaseDialogFragment;
import com.brisaren.bizbase.store.list.StoreListFragment;
import com.brisaren.news.constant.HomeSearchTabEnum;
import com.brisaren.news.fragment.FollowNewsFragment;
import com.brisaren.news.fragment.SearchAllFragment;
import com.brisaren.news.fragment.SearchUserFragment;

public class SearchTabFragmentFactory {

    private static SparseArray<Fragment> fragments = new SparseArray<>();


    /**
     * Builds a new fragment on every call and records it in fragments under its code, replacing
     * any earlier entry for that code. A code that matches none of the four tabs returns null and
     * records nothing.
     */
    public static Fragment getTabFragment(int tabCode){
        if(fragments == null){
            fragments = new SparseArray<>();
        }

        BaseDialogFragment fragment = null;
        if(tabCode == HomeSearchTabEnum.SEARCH_TAB_ALL.getTabCode()){
            fragment = SearchAllFragment.newInstance(tabCode);
        }else if(tabCode == HomeSearchTabEnum.SEARCH_TAB_CONTENT.getTabCode()){
            fragment = FollowNewsFragment.newInstance(tabCode);
        }else if(tabCode == HomeSearchTabEnum.SEARCH_TAB_USER.getTabCode()){
            fragment = SearchUserFragment.newInstance(tabCode);
        }else if(tabCode == HomeSearchTabEnum.SEARCH_TAB_STORE.getTabCode()) {
            // The store fragment is created without the tab code.
            fragment = StoreListFragment.newInstance();
        }

        if(fragment != null){
            fragments.put(tabCode,fragment);
        }

        return fragment;
    }

}
