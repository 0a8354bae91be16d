/*
 * Screen listing shielded users. initContext creates the list delegate and binds it to the
 * recycler view that initContent looked up. It then creates the presenter, binds the delegate and
 * a loading-state view to it, and starts a reload. The activity also serves as the MessageHomeView
 * given to the presenter: getPresenter attaches it and onSuccess detaches it through
 * MessageHomeUtils. refreshList redraws the list after a row's shield state changes.
 */
package com.brisaren.mine.person.activity.shield;

import android.content.Context;
import android.content.Intent;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.mine.R;
import com.brisaren.mine.message.MessageHomeUtils;
import com.brisaren.mine.message.MessageHomeView;
import com.brisaren.mine.person.adapter.MyShieldUserAdapter;
import com.brisaren.mine.person.adapter.MyShieldUserItemViewHolder;

public class MyShieldUserActivity extends RBaseHeaderActivity implements MessageHomeView{

    /**
     * Created in initContext; refreshList checks it for null because it may run before then.
     */
    private ListDelegate<NewsUserModel, MyShieldUserItemViewHolder> listHelper;

    @Override
    public int getLayoutId() {
        return R.layout.mine_user_shield_activity_layout;
    }

    public void refreshList() {
        // adapter is assigned by ShieldUserListDelegate.createAdapter, so this call relies on that
        // having run.
        adapter.notifyDataSetChanged();
        if (listHelper != null) {
            listHelper.getAdapter().notifyDataSetChanged();
        }
    }

    public void refresh() {
        presenter.resetAndReload();
    }

    LRecyclerView recyclerView;

    MyShieldUserAdapter adapter;

    public static void start(ActivityHost activityHost){
        Intent intent = new Intent(activityHost.getContext(), MyShieldUserActivity.class);
        // request code of the shielded-user screen
        activityHost.startActivityForResult(intent, 21221);
    }
    @Override
    public void initContext(Context context) {
        listHelper = new ShieldUserListDelegate(this);
        listHelper.bindRecyclerView(this.recyclerView);
        // The presenter is created after the delegate because bindView needs the delegate.
        this.presenter = createPresenter();
        this.presenter.bindView(this.listHelper);
        this.presenter.bindStateView(new ShieldUserLoadingView(this,context));
        // refresh goes through resetAndReload, so the delegate's reloadData starts the first load.
        refresh();

    }

    @Override
    public void getPresenter() {
        MessageHomeUtils.attachView(this);
    }

    @Override
    public void initData() {

    }

    protected ShieldUserListPresenter createPresenter() {
        return new ShieldUserListPresenter(this, this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onSuccess() {
        MessageHomeUtils.detachView(this);
    }

    @Override
    public void initContent() {
        // recyclerView must be set here before initContext binds it and before
        // ShieldUserLoadingView reads it.
        this.recyclerView = this.findViewById(R.id.rl_list);
        setTitle("屏蔽用户");
    }

    /**
     * Null until initContext runs, so refresh must not be called earlier.
     */
    private ShieldUserListPresenter presenter;
}
