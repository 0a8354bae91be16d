/*
 * Screen listing messages in which the user was mentioned. initContent finds the RecyclerView and
 * sets the title. initContext then builds and binds the list delegate, creates AtUserMsgPresenter,
 * attaches the delegate and state view, and starts loading. The delegate and providers read the
 * package-private recyclerView and adapter fields directly.
 */
package com.brisaren.mine.message.activity.at;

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

/**
 * Description: 艾特我的消息
 */
public class MsgAtUserActivity extends RBaseHeaderActivity implements MessageHomeView {

    private AtUserMsgPresenter presenter;
    private ListDelegate<MsgNewsModel, BaseMsgItemViewHolder> listHelper;

    LRecyclerView recyclerView;
    NewsAdapter adapter;

    @Override
    public int initTransitionAnim() {
        return R.layout.mine_msg_qa_invite_user_activity_layout;
    }

    @Override
    public void initContent() {
        recyclerView = (LRecyclerView) findViewById(R.id.rl_list);
        setTitle("@\u6211\u7684");
    }

    protected AtUserMsgPresenter createPresenter() {
        return new AtUserMsgPresenter(this,this);
    }

    /**
     * Reloads the list from the first page. It dereferences presenter, so it must not run before initContext
     * creates it.
     */
    public void refresh(){
        this.presenter.clearItems();
    }

    public static void start(ActivityHost host){
        Intent intent=new Intent(host.getContext(),MsgAtUserActivity.class);
        // Started for a result with request code 21236; the followers screen uses 21235.
        host.startActivityForResult(intent,21236);
    }

    @Override
    public void initContext(Context context) {
        listHelper = new AtUserListDelegate(this);
        // Needs recyclerView, which initContent assigns.
        listHelper.bindRecyclerView(recyclerView);

        presenter = createPresenter();

        presenter.bindView(listHelper);
        presenter.bindStateView(
                new AtUserRecyclerViewProvider(this, context)
        );

        // Runs after both bindings, so the first load has a list delegate and a state view to
        // fill.
        refresh();
    }

    @Override
    public void getPresenter() {
        // Attaches this screen through MessageHomeUtils; the refresh callback calls it on finish
        // and when the first page is empty.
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
        // Detaches this screen through MessageHomeUtils; the refresh callback calls it when the
        // first page has items.
        MessageHomeUtils.detachView(this);
    }

}
