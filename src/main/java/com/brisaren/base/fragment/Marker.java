package com.brisaren.base.fragment;

/**
 * Listener handed to a fragment added by BaseFragmentActivity.addFragment.
 */
public interface Marker {
}
