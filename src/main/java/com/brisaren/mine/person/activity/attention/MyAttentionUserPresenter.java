/*
 * Loads followed users or fans page by page through one cached MemberAttentionListRequest. refresh
 * resets that request to the first page and hands the reply to AttentionRefreshCallback; loadPage
 * asks for a later page with the weightValue saved from the previous reply and hands it to
 * AttentionLoadMoreCallback. Both callbacks write weightValue and list data back through this
 * presenter.
 */
package com.brisaren.mine.person.activity.attention;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.mine.message.MessageHomeView;
import com.brisaren.mine.person.adapter.MyAttentionUserItemViewHolder;
import com.brisaren.mine.person.mapi.MemberAttentionListRequest;

/**
 * 关注或粉丝列表的数据加载
 */
public class MyAttentionUserPresenter extends StateViewListPage<NewsUserModel, MyAttentionUserItemViewHolder> {

    @NonNull
    MessageHomeView homeView;
    @NonNull
    boolean loading = false;
    protected MemberAttentionListRequest request;
    private int attentionType;
    protected MessageHost activity;
    /**
     * Set from each reply and sent with the next loadPage; refresh sends null on the request but
     * leaves this field as it was.
     */
    Long weightValue;

    public MyAttentionUserPresenter(@NonNull MessageHost activity, @NonNull MessageHomeView view) {
        this.activity = activity;
        this.homeView = view;
    }


    @Override
    public void refresh() {
        MemberAttentionListRequest request = getRequest();
        request.setOffset(0);
        // Limit is set only here; because the request object is reused, loadPage keeps this 20
        // along with the type from setAttentionType.
        request.setLimit(20);
        request.setWeightValue(null);
        RequestExecutor.execute(request, new AttentionRefreshCallback(this));
    }

    public void reload() {
        listDelegate.startRefresh();      // 触发listener重新开始流程
    }

    /**
     * 获取关注列表请求
     */
    public MemberAttentionListRequest getRequest() {
        if (request == null) {
            request = new MemberAttentionListRequest(activity);
        }
        return request;
    }

    @Override
    public void loadPage(int page, int pageSize) {
        MemberAttentionListRequest request = getRequest();
        // Offset assumes 20 rows per page: page 1 gives 0, page 3 gives 40.
        request.setOffset((page - 1) * 20);
        request.setWeightValue(weightValue);
        RequestExecutor.execute(request, new AttentionLoadMoreCallback(this));
    }

    /**
     * 设置关注类型
     */
    public void setAttentionType(int attentionType) {
        this.attentionType = attentionType;
        // Creates the cached request if needed, so the type is already in place when refresh or
        // loadPage reuses it.
        getRequest().setType(attentionType);
    }
}
