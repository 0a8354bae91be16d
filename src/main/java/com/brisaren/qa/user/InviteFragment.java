/*
 * Dialog fragment that shows one tab of candidate users to invite to a question. initArguments
 * reads the question id and invite user type from its bundle, and initView finds the recycler
 * view. attachContext then wires an InviteFragmentListHelper and an InvitePresenter and starts the
 * first load. An invite tap calls sendInvite; on success its callback reaches updateInvited, which
 * marks matching rows and raises the local count. inviteCount is shared with the host through
 * OnInviteCountListener and storeInviteCount.
 */
package com.brisaren.qa.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.base.fragment.BaseDialogFragment;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.bizbase.list.callback.ListCallbacks;
import com.brisaren.news.R;
import com.brisaren.qa.mapi.QuestionInviteRequest;
import com.brisaren.qa.model.InvitedNewsUserModel;
import com.brisaren.qa.publish.adapter.InviteUserAdapter;
import com.brisaren.qa.publish.adapter.NewsQaInviteUserItemViewHolder;
import com.brisaren.qa.user.invite.InvitePresenter;
import com.brisaren.qa.user.invite.InviteView;

import java.util.List;

public class InviteFragment extends BaseDialogFragment implements InviteView {
    LRecyclerView recyclerView;
    InviteUserAdapter adapter;
    private ListDelegate<InvitedNewsUserModel, NewsQaInviteUserItemViewHolder> listHelper;
    private InvitePresenter presenter;
    private String qaId;
    private int inviteCount;
    private OnInviteCountListener inviteCountListener;
    private int inviteUserType;

    @Override
    public int getLayoutId() {
        return R.layout.news_invite_user_fragment_layout;
    }

    protected InvitePresenter createPresenter() {
        return new InvitePresenter(this, this, qaId, inviteUserType);
    }

    @Override
    public void refresh() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    /**
     * Sends one QuestionInviteRequest for this question and the row's member id. Rows and the
     * count change only when InviteFragmentResponseCallback reports success.
     */
    void sendInvite(final InvitedNewsUserModel model) {
        QuestionInviteRequest request = new QuestionInviteRequest(this);
        request.setQuestionId(qaId);
        request.setMemberId(model.getMemberId());
        RequestExecutor.execute(request, new InviteFragmentResponseCallback(this, model));
    }

    /**
     * Stores the count without calling the listener, so the host can push its total here and not
     * be called back.
     */
    public void storeInviteCount(int count) {
        inviteCount = count;
    }


    @Override
    public void initView(View view) {
        recyclerView = (LRecyclerView) view.findViewById(R.id.rl_list);
    }

    @Override
    public void onViewClicked(View v) {

    }

    @Override
    public void attachContext(Context context) {
        // The helper binds the recycler view before the presenter receives it as a list delegate,
        // and refresh runs last. qaId and inviteUserType must already have been read by
        // initArguments.
        listHelper = new InviteFragmentListHelper(this);
        listHelper.bindRecyclerView(recyclerView);
        presenter = createPresenter();
        presenter.setLoadingView(new InviteFragmentLoadingView(this, context));
        presenter.setListDelegate(listHelper);
        recyclerView.setPullRefreshEnabled(false);
        refresh();
    }

    @Override
    public void initArguments(Bundle argument) {
        if (argument != null) {
            qaId = argument.getString("qa_info_id");
            // Bundle.getInt yields 0 when the key is absent.
            inviteUserType = argument.getInt("qa_invite_user_type");
        }
    }

    public void updateInvited(InvitedNewsUserModel model) {
        List<InvitedNewsUserModel> list = adapter.getData();
        // Every row whose member id equals the model's takes the model's invited flag. equals is
        // called on each row's id, so no row may have a null member id.
        for (InvitedNewsUserModel i : list) {
            if (i.getMemberId().equals(model.getMemberId())) {
                i.setInvited(model.getInvited());
            }
        }
        adapter.setNewData(list);
        if (this.listHelper != null) {
            // The list helper's adapter is the same InviteUserAdapter that the helper stored in
            // the adapter field.
            this.listHelper.getAdapter().notifyDataSetChanged();
        }

        if (model != null) {
            // Each successful invite adds one. For example, a count of 5 from the presenter
            // becomes 6 and is sent to the listener together with the invited model.
            inviteCount++;
            if (inviteCountListener != null) {
                inviteCountListener.onInviteCountChanged(inviteCount, model);
            }
        }
    }

    @Override
    public void setInviteCount(int count) {
        inviteCount = count;
        if (inviteCountListener != null) {
            // The listener gets null as the model here. updateInvited passes the invited row
            // instead.
            inviteCountListener.onInviteCountChanged(inviteCount, null);
        }
    }

    @Override
    public void onSuccess() {
        ListCallbacks.notifyRefresh(this);
    }

    public void setOnInviteCountListener(OnInviteCountListener inviteCountListener) {
        this.inviteCountListener = inviteCountListener;
    }

    /**
     * The host activity implements this callback to forward every count to its own setInviteCount.
     */
    public interface OnInviteCountListener {
        void onInviteCountChanged(int count, InvitedNewsUserModel model);
    }

    @Override
    public void onFailure() {
        ListCallbacks.notifySuccess(this);
    }
}
