/*
 * Screen listing either followed users or fans, chosen by the int extra user_attention, where 1
 * means followed. initContext wires the parts in order: AttentionListController is bound to the
 * RecyclerView, then MyAttentionUserPresenter is created and given the controller, the attention
 * type and AttentionListViewProvider; an AttentionEvent listener is registered and the first load
 * starts. Follow changes reach rows by member id, from AttentionToggleCallback or from
 * AttentionEvent. The activity also serves as the MessageHomeView that the refresh callback calls.
 */
package com.brisaren.mine.person.activity.attention;

import android.content.Context;
import android.content.Intent;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.common.recyclerload.recyclerview.LRecyclerView;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.presenter.ListDelegate;
import com.brisaren.base.utils.EventDispatcher;
import com.brisaren.bizbase.biz.event.AttentionEvent;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.mine.R;
import com.brisaren.mine.message.MessageHomeUtils;
import com.brisaren.mine.message.MessageHomeView;
import com.brisaren.mine.person.adapter.MyAttentionUserAdapter;
import com.brisaren.mine.person.adapter.MyAttentionUserItemViewHolder;

/**
 * 关注或粉丝列表
 */
public class MyAttentionUserActivity extends RBaseHeaderActivity implements MessageHomeView {

    LRecyclerView listView;
    MyAttentionUserAdapter adapter;
    private ListDelegate<NewsUserModel, MyAttentionUserItemViewHolder> listController;
    private MyAttentionUserPresenter presenter;

    private  int attentionType;

    @Override
    public void initData() {
        Intent it = getIntent();
        if (it != null) {
            // Defaults to 1 when the extra is absent.
            attentionType = getIntent().getIntExtra("user_attention",1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_user_attention_activity_layout;
    }

    @Override
    public void initContent() {
        listView = findViewById(R.id.rl_list);

        // Any other value, including the 0 kept when getIntent returns null, shows the fans title.
        if (attentionType == 1) {
            setTitle("关注");
        } else {
            setTitle("粉丝");
        }
    }

    protected MyAttentionUserPresenter createPresenter() {
        return new MyAttentionUserPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initContext.
        EventDispatcher.getInstance().unregister(this);
    }

    public void refresh() {
        // presenter is created in initContext, so calling this earlier throws
        // NullPointerException.
        presenter.reload();
    }

    /**
     * 通过key来判断跳转到哪个类型 关注or粉丝
     */
    public static void start(ActivityHost activityHost, int key) {
        Intent intent = new Intent(activityHost.getContext(), MyAttentionUserActivity.class);
        intent.putExtra("user_attention", key);
        // The request code is fixed, so a caller's onActivityResult has to check for this same
        // value.
        activityHost.startActivityForResult(intent, 21220);
    }

    @Override
    public void initContext(Context activityContext) {
        // 初始化RecyclerView
        listController = new AttentionListController(this);
        listController.bindRecyclerView(listView);
        presenter = createPresenter();
        presenter.bindView(listController);    // 关联Presenter和ListLoader
        // Also sets the type on the shared request, so it must come before the refresh below for
        // the first request to carry it.
        presenter.setAttentionType(attentionType);      // 设置关注类型
        presenter.bindStateView(new AttentionListViewProvider(this, activityContext));  // 绑定状态视图

        // 注册事件
        EventDispatcher.getInstance().register(this, AttentionEvent.class, event -> {
            if (event != null) {
                updateAttention(event.getMemberId(), event.getAttention());
            }
        });

        // 加载数据
        refresh();
    }


    /**
     * 更新关注状态
     */
    public void updateUserAttention(NewsUserModel model) {
        // Every row with the same member id is updated, so duplicate rows stay consistent; a row
        // is skipped when either id is null.
        for (NewsUserModel newsUserModel : adapter.getData()) {
            if (model.getMemberId() != null && newsUserModel.getMemberId() != null
                    && model.getMemberId().equals(newsUserModel.getMemberId())) {
                newsUserModel.setAttention(model.getAttention());
            }
        }
        adapter.notifyDataSetChanged();

        if (listController != null) {
            // createAdapter returned this same adapter object to the controller, so this notifies
            // it again through the controller.
            listController.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Same matching as updateUserAttention, but the id and state come straight from an
     * AttentionEvent.
     */
    private void updateAttention(String memberId, boolean attention) {
        for (NewsUserModel newsUserModel : adapter.getData()) {
            if (memberId != null && newsUserModel.getMemberId() != null && memberId.equals(newsUserModel.getMemberId())) {
                newsUserModel.setAttention(attention);
            }
        }

        adapter.notifyDataSetChanged();
        if (listController != null) {
            listController.getAdapter().notifyDataSetChanged();
        }
    }
    @Override
    public void getPresenter() {
        // AttentionRefreshCallback calls this after each finished refresh and when a refresh comes
        // back empty; it attaches this view through MessageHomeUtils.
        MessageHomeUtils.attachView(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onSuccess() {
        // AttentionRefreshCallback calls this when a refresh returns rows; it detaches this view
        // through MessageHomeUtils.
        MessageHomeUtils.detachView(this);
    }
}
