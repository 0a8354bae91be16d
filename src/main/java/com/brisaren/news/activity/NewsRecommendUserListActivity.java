/*
 * Lists the recommended users passed in the user_data extra and keeps their follow state current
 * from AttentionEvent broadcasts; on leaving, UserListDoneListener reports whether any follow
 * state changed. The list is read in initData, the view is found in initContent and the adapter is
 * filled in initContext, which uses userListView and so must run after initContent.
 */
package com.brisaren.news.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.host.ActivityHost;
import com.brisaren.base.utils.EventHub;
import com.brisaren.bizbase.biz.event.AttentionEvent;
import com.brisaren.bizbase.model.NewsUserModel;
import com.brisaren.news.R;
import com.brisaren.news.adapter.NewsUserMoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsRecommendUserListActivity extends RBaseHeaderActivity {

    private RecyclerView userListView;
    List<NewsUserModel> userList = new ArrayList<>();
    NewsUserMoreAdapter userAdapter;

    @Override
    public void initData() {
        if(getIntent() == null) {
            return;
        }

        // Unchecked cast; userList becomes null when the extra is absent, which initContext checks
        // before filling the adapter.
        userList = (List<NewsUserModel>) getIntent().getSerializableExtra("user_data");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.news_recommend_user_activity_layout;
    }

    @Override
    public void initContent() {
        userListView = findViewById(R.id.rl_user_list);

        setTitle("可能感兴趣的");
        setShadowVisible(true);
        setBackClickListener(new UserListDoneListener(this));

        // The subscription is keyed on this activity and removed in onDestroy.
        EventHub.getInstance().register(this, AttentionEvent.class, attentionEvent -> {
            if (null != attentionEvent) {
                updateAttention(attentionEvent.getMemberId(), attentionEvent.getAttention());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHub.getInstance().unregister(this);
    }

    public static void startRecommendUserList(ActivityHost activityHost, ArrayList<NewsUserModel> newRecUserList) {
        Intent intent = new Intent(activityHost.getContext(), NewsRecommendUserListActivity.class);
        intent.putExtra("user_data", newRecUserList);
        // The result under request code 1023 carries the news_user_is_modify flag set by
        // UserListDoneListener.
        activityHost.startActivityForResult(intent, 1023);
    }

    @Override
    public void initContext(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext);
        userListView.setLayoutManager(layoutManager);

        userAdapter = new NewsUserMoreAdapter();
        userAdapter.setOnItemClickListener(new RecommendUserClickListener(this, context));

        userListView.setAdapter(userAdapter);
        if(userList != null && userList.size() > 0) {
            userAdapter.setNewData(userList);
        }
    }

    /**
     * Sets the attention flag on every row whose member id equals memberId, skipping rows with no
     * id, then redraws the whole list.
     */
    private void updateAttention(String memberId, boolean isAttention) {
        List<NewsUserModel> newUserData = userAdapter.getData();
        for(NewsUserModel model : newUserData) {
            if(model.getMemberId() != null && model.getMemberId().equals(memberId)) {
                model.setAttention(isAttention);
            }
        }
        userAdapter.notifyDataSetChanged();
    }

}
