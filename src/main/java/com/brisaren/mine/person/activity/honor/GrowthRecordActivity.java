/*
 * Shows a list of growth records. initContent sets up a RecyclerView with a GrowthRecordAdapter,
 * and initContext sends a GrowthRecordsRequest. GrowthRecordCallback passes the response to
 * renderRecords, which sets the divider flags and gives the list to the adapter. initContent must
 * run before a response arrives, because renderRecords writes into the adapter that initContent
 * creates.
 */
package com.brisaren.mine.person.activity.honor;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.mine.R;
import com.brisaren.mine.person.adapter.GrowthRecordAdapter;
import com.brisaren.mine.person.mapi.GrowthRecordsRequest;
import com.brisaren.mine.person.mapi.GrowthRecordsResponse;
import com.brisaren.mine.person.model.GrowthRecord;

import java.util.List;

public class GrowthRecordActivity extends RBaseHeaderActivity {

    /**
     * Created in initContent; renderRecords replaces its data with the list from each response.
     */
    private GrowthRecordAdapter adapter;

    @Override
    public int initTransitionAnim() {
        return R.layout.honor_growth_record_layout;
    }

    @Override
    public void initContent() {
        setTitle(R.string.honor_growth_detail_title);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.growth_record_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GrowthRecordAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initContext(Context context) {
        GrowthRecordsRequest request = new GrowthRecordsRequest(this);
        RequestExecutor.execute(request, new GrowthRecordCallback(this));
    }

    @Override
    public void initData() {

    }

    /**
     * Called by GrowthRecordCallback, which has already dropped a null response. For three records
     * the divider flags come out true, true, false, and an empty list is passed to the adapter
     * with no flags set.
     */
    void renderRecords(GrowthRecordsResponse response) {
        List<GrowthRecord> growthRecords = response.getLevelList();
        // Every record but the last one shows a divider
        for (int i = 0; i < growthRecords.size(); i++) {
            GrowthRecord record = growthRecords.get(i);
            record.setShowDivider(i != growthRecords.size() - 1);
        }
        adapter.setNewData(growthRecords);
    }

}
