/*
 * Screen that shows the invite message list in an LRecyclerView. initContent finds the list view
 * and sets the title, and initContext then wires an InviteListDelegate, an InviteMsgPresenter and
 * the state-view providers before starting the first refresh. As a MessageHomeView it calls
 * MessageHomeUtils.attachView from getPresenter and detachView from onSuccess, both invoked by the
 * refresh callback.
 */
package com.brisaren.mine.message.activity.invite;

import android.content.Context;
import android.content.Intent;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.bizbase.model.MsgNewsModel;
import com.brisaren.mine.R;
import com.brisaren.mine.message.MessageHomeUtils;
import com.brisaren.mine.message.MessageHomeView;
import com.brisaren.mine.message.adapter.BaseMsgItemViewHolder;
import com.brisaren.mine.message.adapter.NewsAdapter;

public class MsgInviteUserActivity extends RBaseHeaderActivity implements MessageHomeView {
    NewsAdapter adapter;
    LRecyclerView recyclerView;
    private InviteMsgPresenter presenter;
    private ListDelegate<MsgNewsModel, BaseMsgItemViewHolder> listDelegate;

    @Override
    public int getContentLayoutId() {
        return R.layout.mine_msg_qa_invite_user_activity_layout;
    }

    @Override
    public void initContent() {
        this.recyclerView = (LRecyclerView) findViewById(R.id.rl_list);
        setTitle("邀请回答");
    }

    protected InviteMsgPresenter createPresenter() {
        // The activity passes itself as both the message host and the home view that the callbacks
        // report to.
        return new InviteMsgPresenter(this, this);
    }

    public void refresh() {
        this.presenter.reloadData();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MsgInviteUserActivity.class);
        intent.addFlags(268435456);
        context.startActivity(intent);
    }

    public static void startForResult(ActivityHost activity) {
        // Request code 21234 lets the caller tell this screen's result apart from the like
        // screen's 21233.
        activity.startActivityForResult(new Intent(activity.getContext(), MsgInviteUserActivity.class), 21234);
    }

    @Override
    public void initContext(Context context) {
        // Order matters: the delegate is bound to the recyclerView found in initContent, the
        // presenter is then bound to the delegate and state views, and only after that does
        // refresh run, since reloadData calls startRefresh on the presenter's listDelegate.
        this.listDelegate = new InviteListDelegate(this);
        this.listDelegate.bindRecyclerView(this.recyclerView);
        this.presenter = createPresenter();
        this.presenter.bindView(this.listDelegate);
        this.presenter.bindStateView(new InviteListViewProvider(this, context), new InviteEmptyViewProvider(this));
        refresh();
    }

    @Override
    public void getPresenter() {
        MessageHomeUtils.attachView(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onSuccess() {
        MessageHomeUtils.detachView(this);
    }
}
