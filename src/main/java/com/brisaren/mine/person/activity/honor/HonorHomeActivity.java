/*
 * Honor home screen. initView finds the level, range bar, growth and strategy views, and adds two
 * more-widget items that open the growth record and level statement screens. initContext sends a
 * HonorLevelDetailRequest, and HonorHomeCallback passes its content to renderLevelDetail. The
 * views must be found before that response arrives, because renderLevelDetail writes to all of
 * them.
 */
package com.brisaren.mine.person.activity.honor;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brisaren.base.activity.RBaseTransparentBarActivity;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.widget.seekbar.RangeSeekBar;
import com.brisaren.mine.R;
import com.brisaren.mine.person.mapi.HonorLevelDetailRequest;
import com.brisaren.mine.person.mapi.HonorLevelDetailResponse;

public class HonorHomeActivity extends RBaseTransparentBarActivity {

    private TextView levelTextView;
    private RangeSeekBar levelRangeBar;
    private TextView growthValueView;
    private TextView nextLevelDescView;

    private TextView growthStrategyView;

    @Override
    public void initView(View view) {
        setTitle(R.string.honor_home_title);
        setActionVisible(true);
        levelTextView = (TextView) findViewById(R.id.honor_level_tv);
        levelRangeBar = (RangeSeekBar) findViewById(R.id.level_range_bar);
        // Disabled, so the bar only displays the level and cannot be dragged.
        levelRangeBar.setEnabled(false);
        growthValueView = (TextView) findViewById(R.id.growth_value_tv);
        nextLevelDescView = (TextView) findViewById(R.id.next_level_desc_tv);
        setHeaderImageResource(R.drawable.honor_home_title_bg);
        // Both items keep a reference to this activity and start their screens from it.
        moreWidget.addItem(R.drawable.honor_growth_detail_icon, getString(R.string.honor_growth_detail_title), new GrowthRecordNavListener(this));
        moreWidget.addItem(R.drawable.honor_level_statement_icon, getString(R.string.honor_level_statement_title), new GrowthStatementNavListener(this));
        growthStrategyView = (TextView) findViewById(R.id.growth_strategy_tv);
    }

    @Override
    protected void onActionClick() {
        // A tap on the header action calls the base class's resetMoreWidget.
        resetMoreWidget();
    }

    @Override
    public int getStickTopLayoutId() {
        return 0;
    }

    @Override
    public int getScrollType() {
        return 1;
    }

    @Override
    public int getScrollContentLayoutId() {
        return R.layout.honor_home_layout;
    }

    @Override
    public int initTransitionAnim() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initContext(Context context) {
        HonorLevelDetailRequest request = new HonorLevelDetailRequest(this);
        RequestExecutor.execute(request, new HonorHomeCallback(this));
    }

    void renderLevelDetail(HonorLevelDetailResponse response) {
        levelTextView.setText(response.getHonorTitle());
        // The bar spans 0 to level minus one. Level 3 gives the range 0 to 2, and level 1 gives 0
        // to 0.
        levelRangeBar.setValue(0.0F, response.getLevel() - 1);
        growthValueView.setText(response.getGrowthValue());
        nextLevelDescView.setText(response.getNextLevel());
        // Each description is followed by a newline, so descriptions a and b become a, newline, b,
        // newline. A null list sets empty strategy text.
        StringBuilder strategy = new StringBuilder();
        if (response.getLevelDescList() != null) {
            for (String levelDesc : response.getLevelDescList()) {
                strategy.append(levelDesc).append("\n");
            }
        }
        growthStrategyView.setText(strategy);
    }

}
