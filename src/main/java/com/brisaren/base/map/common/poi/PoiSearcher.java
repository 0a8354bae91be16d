package com.brisaren.base.map.common.poi;

public interface PoiSearcher {
    /**
     * 设置POI搜索结果监听器
     *
     * @param listener 实现监听回调的实例
     */
    void setOnPoiSearchListener(PoiSearcher.OnPoiSearchListener listener);

    /**
     * 开始异步POI搜索
     *
     */
    void searchPOIAsyn();
    /**
     * Receives the results of searchPOIAsyn; rcode carries the error code alongside each result.
     */
    interface OnPoiSearchListener {
        /**
         * POI搜索结果回调。
         *
         * @param result 搜索结果
         * @param rcode  错误码
         */
        void onPoiResultSearched(PoiSearchResult result, int rcode);

        /**
         * POI ID的搜索结果回调。
         *
         * @param poiItem POI 对象
         * @param rcode   错误码
         */
        void onPoiItemSearched(PoiItem poiItem, int rcode);
    }
}
