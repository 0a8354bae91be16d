/*
 * Marker contract for the publish presenter; it declares no methods.
 */
package com.brisaren.news.activity.preview.contract;

public interface NewsPublishPresenter {
}
