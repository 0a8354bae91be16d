/*
 * Hosts a search screen that switches between a history panel and a tabbed result pager. A
 * submitted keyword is saved to the shared SearchHistoryManager, the result views are shown, and
 * the current tab's fragment is refreshed if it implements ListCallback. Fragments read the
 * keyword back through initTransitionAnim. initView must run before initContext, because
 * loadHistory uses the history adapter that initHistoryViews creates.
 */
package com.brisaren.news.activity.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brisaren.base.activity.RBaseActivity;
import com.brisaren.base.common.widget.EditTextWithDel;
import com.brisaren.base.common.widget.NoSlideViewPager;
import com.brisaren.base.utils.SearchHistoryManager;
import com.brisaren.base.widget.HomeTabLayout;
import com.brisaren.bizbase.list.callback.ListCallback;
import com.brisaren.news.R;
import com.brisaren.news.adapter.SearchHistoryAdapter;
import com.brisaren.news.adapter.SearchTabPagerAdapter;
import com.brisaren.news.constant.HomeSearchTabEnum;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/search")
public class SearchActivity extends RBaseActivity {

    /**
     * Holds the keyword for every search; fragments read it through initTransitionAnim instead of
     * receiving it as an argument.
     */
    private EditTextWithDel searchInput;
    private HomeTabLayout tabLayout;
    private TextView cancelButton;

    private NoSlideViewPager viewPager;
    private SearchTabPagerAdapter tabAdapter;

    private View historyLayout;
    private View historyTopLayout;
    private ImageView deleteIcon;
    private ListView searchList;
    private SearchHistoryAdapter historyAdapter;


    /**
     * Called by the result fragments' "check more" actions; index is a pager position, in the
     * order initTabs adds the tabs (SEARCH_TAB_ALL, SEARCH_TAB_USER, SEARCH_TAB_CONTENT,
     * SEARCH_TAB_STORE).
     */
    public void switchTab(int index){
        viewPager.setCurrentItem(index);
    }


    /**
     * The input text is set before the refresh, because the current fragment reads the keyword
     * from the input box. A fragment that is not a ListCallback, including a null one, is not
     * refreshed.
     */
    public void search(String keyword){
        //显示搜索内容
        setResultMode(true);
        //更新输入框文字
        searchInput.setText(keyword);
        //将搜索记录保存在历史中
        SearchHistoryManager.getInstance().addHistory(keyword);
        Fragment fragment = tabAdapter.getCurrentFragment();
        if(fragment instanceof ListCallback){
            refreshFragment((ListCallback) fragment);
        }
    }

    /**
     * Always switches to history mode first. show only decides whether the header row stays
     * visible, so show=false leaves the history layout and list visible and hides just the header.
     */
    public void showHistory(boolean show){
        setResultMode(false);
        if(show){
            historyTopLayout.setVisibility(View.VISIBLE);
        }else {
            historyTopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does the same as search but leaves the input text as typed, since the keyword came from the
     * input box itself.
     */
    public void searchKeyword(String keyword){
        //显示搜索内容
        setResultMode(true);
        //将搜索记录保存在历史中
        SearchHistoryManager.getInstance().addHistory(keyword);
        Fragment fragment = tabAdapter.getCurrentFragment();
        if(fragment instanceof ListCallback){
            refreshFragment((ListCallback) fragment);
        }
    }


    /**
     * true hides every history view and shows the tabs and pager; false does the reverse, so the
     * two panels never show together.
     */
    private void setResultMode(boolean result){
        if(result){//显示搜索结果
            historyLayout.setVisibility(View.GONE);
            historyTopLayout.setVisibility(View.GONE);
            searchList.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        }else {//显示历史记录
            historyLayout.setVisibility(View.VISIBLE);
            historyTopLayout.setVisibility(View.VISIBLE);
            searchList.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the trimmed input, and callers treat an empty result as no keyword. For example, "
     * " gives "" and no search runs.
     */
    public String initTransitionAnim(){
        return searchInput.getText().toString().trim();//搜索关键词
    }

    /**
     * Views are looked up on the activity. Clicks on the delete icon reach widgetClick through the
     * listener set here.
     */
    private void initHistoryViews(View parent){
        historyLayout = findViewById(R.id.search_history_layout);
        historyTopLayout = findViewById(R.id.search_history_top_layout);
        deleteIcon = (ImageView) findViewById(R.id.delete_img_icon);
        deleteIcon.setOnClickListener(this);

        searchList = (ListView) findViewById(R.id.search_list);
        historyAdapter = new SearchHistoryAdapter(this);
        searchList.setAdapter(historyAdapter);
    }

    /**
     * An offscreen limit equal to the tab count (4) keeps all four tab fragments alive, so
     * switching tabs does not recreate them.
     */
    private void initTabs(){
        List<HomeSearchTabEnum> tabEnums = new ArrayList<>();
        tabEnums.add(HomeSearchTabEnum.SEARCH_TAB_ALL);
        tabEnums.add(HomeSearchTabEnum.SEARCH_TAB_USER);
        tabEnums.add(HomeSearchTabEnum.SEARCH_TAB_CONTENT);
        tabEnums.add(HomeSearchTabEnum.SEARCH_TAB_STORE);
        tabAdapter = new SearchTabPagerAdapter(getSupportFragmentManager(),tabEnums);
        viewPager.setAdapter(tabAdapter);
        viewPager.setOffscreenPageLimit(tabEnums.size());
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_activity_layout;
    }

    @Override
    public void initView(View view) {
        searchInput = (EditTextWithDel) findViewById(R.id.et_search_input);
        tabLayout = (HomeTabLayout) findViewById(R.id.tab_layout);
        cancelButton = (TextView) findViewById(R.id.search_cancel);
        cancelButton.setOnClickListener(this);
        viewPager = (NoSlideViewPager) view.findViewById(R.id.vp_news);

        tabLayout.addOnTabSelectedListener(new SearchTabSelectedListener(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        initHistoryViews(view);
        initTabs();

        // Bound after initTabs so the pager already has its adapter.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setScanScroll(false);//不允许滑动

    }


    @Override
    public void initData() {

    }


    /**
     * A null history from the manager is treated as an empty list. The header row is shown only
     * when at least one entry exists.
     */
    public void loadHistory(){
        List<String> history = SearchHistoryManager.getInstance().getHistory();
        if(history == null){
            history = new ArrayList<>();
        }
        historyAdapter.setHistoryList(history);
        historyAdapter.notifyDataSetChanged();
        if(history.isEmpty()){
            showHistory(false);
        }else {
            showHistory(true);
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        if(v.getId() == R.id.search_cancel){
            finish();
        }else  if(v.getId() == R.id.delete_img_icon){
            // Reloading after the clear gives the adapter an empty list, which hides the header
            // row through showHistory(false).
            SearchHistoryManager.getInstance().clearHistory();
            loadHistory();
        }
    }

    /**
     * Relies on historyAdapter having been created during initView.
     */
    @Override
    public void initContext(Context context) {
        //加载搜索记录
        loadHistory();
    }

    private void refreshFragment(ListCallback listCallback){
        listCallback.refresh();
    }


}
