/*
 * Followers screen. initContent finds the RecyclerView and sets the title. initContext builds and
 * binds AttentionListDelegate, creates AttentionMsgPresenter, binds a content provider and an
 * empty-state provider, and starts loading. After a follow toggle, updateAttentionState copies the
 * new flag to matching rows and redraws the list.
 */
package com.brisaren.mine.message.activity.attention;

import android.content.Context;
import android.content.Intent;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.bizbase.model.MsgAttentionModel;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.mine.R;
import com.brisaren.mine.message.MessageHomeUtils;
import com.brisaren.mine.message.MessageHomeView;
import com.brisaren.mine.message.adapter.AttentionUserAdapter;
import com.brisaren.mine.message.adapter.AttentionUserItemViewHolder;

import java.util.List;

/**
 * Description: 粉丝
 */
public class MsgAttentionUserActivity extends RBaseHeaderActivity implements MessageHomeView {

    private AttentionMsgPresenter presenter;
    private ListDelegate<MsgAttentionModel, AttentionUserItemViewHolder> listHelper;

    LRecyclerView recyclerView;
    AttentionUserAdapter adapter;

    @Override
    public int initTransitionAnim() {
        return R.layout.mine_msg_qa_invite_user_activity_layout;
    }

    @Override
    public void initContent() {
        recyclerView = (LRecyclerView) findViewById(R.id.rl_list);
        setTitle("\u7c89\u4e1d");
    }

    protected AttentionMsgPresenter createPresenter() {
        return new AttentionMsgPresenter(this,this);
    }

    /**
     * Reloads the list from the first page. It needs presenter, which initContext creates first.
     */
    public void refresh(){
        this.presenter.clearItems();
    }

    public static void start(ActivityHost host){
        Intent intent=new Intent(host.getContext(),MsgAttentionUserActivity.class);
        // Started for a result with request code 21235, distinct from the 21236 used by the
        // @-mentions screen.
        host.startActivityForResult(intent,21235);
    }

    @Override
    public void initContext(Context context) {
        // Needs recyclerView, which initContent assigns.
        listHelper = new AttentionListDelegate(this);
        listHelper.bindRecyclerView(recyclerView);

        presenter = createPresenter();

        presenter.bindView(listHelper);
        // The empty-state provider passed here supplies this screen's own empty message.
        presenter.bindStateView(
                new AttentionRecyclerViewProvider(this, context),
                new AttentionEmptyStateProvider(this)

        );


        // Runs after the bindings, so the first load has a delegate and state view to update.
        refresh();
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

    @Override
    public void getPresenter() {
        // Attaches this screen through MessageHomeUtils; the refresh callback calls it on finish
        // and when the first page is empty.
        MessageHomeUtils.attachView(this);
    }

    /**
     * 关注/取消关注成功后更新消息中心列表关注状态
     */
    public void updateAttentionState(MsgAttentionModel msgAttentionModel){
        // Every row whose member id is non-null and equal to the toggled one gets the new flag, so
        // a member listed twice stays consistent; rows with a null id are skipped.
        List<MsgAttentionModel> msgAttentionModels = adapter.getData();
        for (NewsUserModel model : msgAttentionModels){
            if(msgAttentionModel.getMemberId() != null &&
                    model.getMemberId() != null &&
                    msgAttentionModel.getMemberId().equals(model.getMemberId())){
                model.setAttention(msgAttentionModel.getAttention());
            }
        }
        // Redraws the stored adapter, then the delegate's adapter if initContext has already
        // created listHelper.
        adapter.notifyDataSetChanged();
        if(listHelper != null){
            listHelper.getAdapter().notifyDataSetChanged();
        }
    }

}
