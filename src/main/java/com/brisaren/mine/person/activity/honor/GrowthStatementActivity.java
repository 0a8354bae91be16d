/*
 * Shows the honor level descriptions. initContent builds the list with a HonorLevelAdapter and
 * finds the empty-state view. initContext then sends a HonorLevelListRequest, and its
 * GrowthStatementCallback either fills the adapter or shows the empty view.
 */
package com.brisaren.mine.person.activity.honor;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.mine.R;
import com.brisaren.mine.person.adapter.HonorLevelAdapter;
import com.brisaren.mine.person.mapi.HonorLevelListRequest;

public class GrowthStatementActivity extends RBaseHeaderActivity {

    /**
     * Package-visible, as is emptyView, because GrowthStatementCallback writes to both directly.
     */
    HonorLevelAdapter adapter;

    private RecyclerView levelListView;
    View emptyView;

    @Override
    public int initTransitionAnim() {
        return R.layout.honor_level_statement_layout;
    }

    @Override
    public void initContent() {
        setTitle(R.string.honor_level_statement_title);

        // Found here and only made visible by the callback when no levels come back.
        emptyView = findViewById(R.id.no_data_layout);

        levelListView = (RecyclerView) findViewById(R.id.level_statement_list_view);
        levelListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HonorLevelAdapter();
        levelListView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initContext(Context context) {
        RequestExecutor.execute(new HonorLevelListRequest(this), new GrowthStatementCallback(this));
    }

}
