/*
 * Shows, in a dialog fragment, the list of users tied to one news item, whose id is read from the
 * "news_info_id" argument. initArguments stores the id and initView finds the list view.
 * attachContext must run after both, because it binds the delegate to that list view and builds
 * the presenter, whose request takes infoId when the presenter is constructed. The presenter then
 * reports load outcomes back through the ListCallback methods here, which forward them to
 * ListCallbacks.
 */
package com.brisaren.bizbase.news.star;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.fragment.BaseDialogFragment;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.star.adapter.NewsStarAdapter;
import com.brisaren.bizbase.biz.star.adapter.NewsStarItemViewHolder;
import com.brisaren.bizbase.list.callback.ListCallback;
import com.brisaren.bizbase.list.callback.ListCallbacks;
import com.brisaren.bizbase.model.NewsUserModel;

public class NewsStarFragment extends BaseDialogFragment implements ListCallback {

    /**
     * Set by the list delegate's createAdapter, not by this class.
     */
    NewsStarAdapter adapter;
    LRecyclerView listView;
    private NewsStarListPresenter presenter;
    private String infoId;
    private ListDelegate<NewsUserModel, NewsStarItemViewHolder> listDelegate;

    @Override
    public int getLayoutId() {
        return R.layout.news_star_fragment_layout;
    }


    /**
     * 解析页面参数
     *
     * @param bundle 页面加载的参数
     */
    @Override
    public void initArguments(Bundle bundle) {
        if(bundle != null){
            // A missing key leaves infoId null, and the presenter is then built with a null id.
            this.infoId = bundle.getString("news_info_id");
        }
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView(View rootView) {
        listView = rootView.findViewById(R.id.star_list);
    }

    /**
     * 初始化列表、Presenter及状态视图
     */
    @Override
    public void attachContext(Context ctx) {
        listDelegate = new NewsStarListDelegate(this,ctx);
        listDelegate.bindRecyclerView(listView);
        presenter = createPresenter();
        presenter.bindStateView(new NewsStarListViewProvider(this,ctx));
        presenter.bindView(listDelegate);
        // Pull-to-refresh is switched off, so reloads only come through refresh().
        listView.setPullRefreshEnabled(false);
    }

    @Override
    public void onViewClicked(View v) {

    }

    @Override
    public void refresh() {
        // presenter is null until attachContext has run, and a refresh before then does nothing.
        if(presenter!=null){
            presenter.refresh();
        }
    }

    /**
     * 创建Presenter，子类可重写
     */
    protected NewsStarListPresenter createPresenter(){
        // Reads infoId when called, so initArguments must already have run.
        return new NewsStarListPresenter(this,this,infoId);
    }

    /**
     * 加载数据成功
     */
    @Override
    public void onSuccess() {
        ListCallbacks.notifyRefresh(this);
    }

    @Override
    public void onFailure() {
        ListCallbacks.notifySuccess(this);
    }


}
