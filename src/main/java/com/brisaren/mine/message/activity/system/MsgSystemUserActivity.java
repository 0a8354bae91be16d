/*
 * System message list screen. initContext wires the parts together in order: a SystemMsgListHelper
 * bound to the recycler view, a SystemMsgListPresenter that loads pages over the network, and
 * state views for content and empty states. refresh then starts the first load. The activity also
 * acts as MessageHomeView, and the refresh callback calls its getPresenter and onSuccess to attach
 * or detach this screen through MessageHomeUtils.
 */
package com.brisaren.mine.message.activity.system;

import android.content.Context;
import android.content.Intent;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.bizbase.model.SystemMsgModel;
import com.brisaren.mine.R;
import com.brisaren.mine.message.MessageHomeUtils;
import com.brisaren.mine.message.MessageHomeView;
import com.brisaren.mine.message.adapter.SystemMsgAdapter;
import com.brisaren.mine.message.adapter.SystemMsgItemViewHolder;

/**
 * 系统消息
 */
public class MsgSystemUserActivity extends RBaseHeaderActivity implements MessageHomeView {
    private SystemMsgListPresenter presenter;
    private ListDelegate<SystemMsgModel, SystemMsgItemViewHolder> listHelper;

    @Override
    public int initTransitionAnim() {
        return R.layout.mine_msg_qa_invite_user_activity_layout;
    }

    @Override
    public void initContent() {
        recyclerView = (LRecyclerView) findViewById(R.id.rl_list);
        setTitle("系统消息");
    }

    @Override
    public void initData() {
    }

    protected SystemMsgListPresenter createPresenter() {
        return new SystemMsgListPresenter(this, this);
    }

    /**
     * These are package-visible so SystemMsgListHelper can store the adapter it creates and
     * SystemMsgRecyclerViewProvider can return the list as the content view.
     */
    LRecyclerView recyclerView;
    SystemMsgAdapter adapter;

    /**
     * This goes through presenter.clearData, which calls listDelegate.forceRefresh. The presenter
     * must already exist, so call this only after initContext has created it.
     */
    public void refresh() {
        presenter.clearData();
    }

    public static void launch(Context activityContext) {
        Intent intent = new Intent(activityContext, MsgSystemUserActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the screen start from a context that is not itself an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activityContext.startActivity(intent);
    }

    public static void launchForResult(ActivityHost host) {
        Intent intent = new Intent(host.getContext(), MsgSystemUserActivity.class);
        host.startActivityForResult(intent, 21231);
    }

    @Override
    public void initContext(Context context) {
        // Order matters here. The helper gets the recycler view before the presenter binds to it,
        // and refresh runs last so the first load finds the list and the state views in place.
        listHelper = new SystemMsgListHelper(this);
        listHelper.bindRecyclerView(recyclerView);
        presenter = createPresenter();
        presenter.bindView(listHelper);
        presenter.bindStateView(new SystemMsgRecyclerViewProvider(this,context), new SystemMsgEmptyViewConfig(this));
        refresh();
    }

    @Override
    public void getPresenter() {
        MessageHomeUtils.attachView(this);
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
