/*
 * Marker contract for the news detail presenter; it declares no methods.
 */
package com.brisaren.news.activity.detail.contract;

public interface NewsDetailPresenter {
}
