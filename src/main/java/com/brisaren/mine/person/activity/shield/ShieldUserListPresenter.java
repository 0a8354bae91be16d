/*
 * Loads shielded users in pages of 20 through one reused MemberShieldListRequest. refresh resets
 * the offset to 0 and is answered by RefreshShieldListCallback, which replaces the list. loadPage
 * moves the offset to a later page and is answered by LoadMoreShieldCallback, which appends. Both
 * callbacks read the loading flag, which this class sets to false and never changes.
 */
package com.brisaren.mine.person.activity.shield;

import androidx.annotation.NonNull;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.stateview.StateViewListPage;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.mine.message.MessageHomeView;
import com.brisaren.mine.person.adapter.MyShieldUserItemViewHolder;
import com.brisaren.mine.person.mapi.MemberShieldListRequest;

public class ShieldUserListPresenter extends StateViewListPage<NewsUserModel, MyShieldUserItemViewHolder> {
    protected MessageHost activity;
    protected MemberShieldListRequest request;
    @NonNull
    MessageHomeView homeView;
    @NonNull
    boolean loading = false;

    public ShieldUserListPresenter(@NonNull MessageHost activity, @NonNull MessageHomeView homeView) {
        this.activity = activity;
        this.homeView = homeView;
    }

    @Override
    public void refresh() {
        MemberShieldListRequest api = this.getRequest();
        api.setOffset(0);
        // The limit set here stays on the shared request, and later page loads reuse it.
        api.setLimit(20);
        RequestExecutor.execute(api, new RefreshShieldListCallback(this));
    }

    @Override
    public void loadPage(int pageIndex, int pageSize) {

        MemberShieldListRequest api = this.getRequest();
        // The offset is (pageIndex - 1) * 20, so pageIndex 1 starts at 0 and pageIndex 3 starts at
        // 40.
        api.setOffset((pageIndex- 1) * 20);
        RequestExecutor.execute(api, new LoadMoreShieldCallback(this));
    }

    public void resetAndReload() {
        this.listDelegate.reloadData();
    }

    /**
     * Created on first use and then reused, so offset and limit persist between refresh and
     * loadPage.
     */
    public MemberShieldListRequest getRequest() {
        if (this.request == null) {
            this.request = new MemberShieldListRequest(this.activity);
        }

        return this.request;
    }
}
