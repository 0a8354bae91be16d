/*
 * Owns the home tab list and the selected position, and carries out the work HomeActivity
 * delegates: switching the shown fragment, requesting the unread message count, broadcasting
 * reselect events and sending the growth upload. The five tabs are built once in the constructor.
 * Their order fixes the indices used elsewhere, such as publish on tabs 0 and 1 and the dot on tab
 * 3. Tab titles serve both as fragment tags and as the keys findTabIndex matches.
 */
package com.brisaren.bc.home.presenter;

import android.content.Context;

import com.brisaren.base.common.commonlib.activity.MessageHost;
import com.brisaren.base.core.mvp.BasePresenter;
import com.brisaren.base.image.ListUtils;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.base.utils.EventBus;
import com.brisaren.bc.R;
import com.brisaren.bc.home.HomeActivity;
import com.brisaren.bc.home.mapi.HomeMsgCountRequest;
import com.brisaren.bc.home.tab.TabItem;
import com.brisaren.bizbase.biz.event.HomeTabReselectEvent;
import com.brisaren.bizbase.biz.event.ScrollToTopEvent;
import com.brisaren.bizbase.biz.event.StoreTabRefreshEvent;
import com.brisaren.bizbase.biz.member.UploadGainGrowthValueOperateRequest;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.mine.personal.PersonalCenterFragment;
import com.brisaren.mine.personalmsg.PersonalMsgFragment;
import com.brisaren.news.fragment.NewsHomeFragment;
import com.brisaren.qa.knowledge.ui.home.KnowledgeHomeFragment;
import com.brisaren.store.home.StoreHomeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class HomePresenter extends BasePresenter<HomeActivity> {
    private ArrayList<TabItem> tabItems;
    private int currentPosition = 0;
    /**
     * Starts true and is cleared the first time an upload is sent, so each presenter sends at most
     * one upload.
     */
    private AtomicBoolean growthUploadPending = new AtomicBoolean(true);

    public HomePresenter(Context context, HomeActivity homeActivity) {
        super(context, homeActivity);
        tabItems = new ArrayList<>();
        initTabs();
    }

    /**
     * The order gives the indices: 0 news, 1 knowledge, 2 store, 3 messages, 4 personal center.
     */
    private void initTabs() {
        NewsHomeFragment newsHomeFragment = new NewsHomeFragment();
        tabItems.add(new TabItem(newsHomeFragment, R.drawable.news_home_tab_selected, R.drawable.news_home_tab_unselect, "见闻"));
        KnowledgeHomeFragment homeKnoeledgeFragment = new KnowledgeHomeFragment();
        tabItems.add(new TabItem(homeKnoeledgeFragment, R.drawable.qa_home_tab_selected, R.drawable.qa_home_tab_unselect, "知识"));
        StoreHomeFragment storeHomeFrgment = new StoreHomeFragment();
        tabItems.add(new TabItem(storeHomeFrgment, R.drawable.comment_home_tab_selected, R.drawable.comment_home_tab_unselect, "点评"));
        PersonalMsgFragment personalMsgFragment = new PersonalMsgFragment();
        tabItems.add(new TabItem(personalMsgFragment, R.drawable.msg_home_tab_selected, R.drawable.msg_home_tab_unselect, "消息"));
        PersonalCenterFragment personalCenterFragment = new PersonalCenterFragment();
        tabItems.add(new TabItem(personalCenterFragment, R.drawable.person_home_tab_selected, R.drawable.person_home_tab_unselect, "我的"));
    }

    public void switchTab(int index) {
        // An index at or past the list size is ignored and keeps the old position. A negative
        // index would reach get and throw.
        if (tabItems != null && index < tabItems.size()) {
            currentPosition = index;
            TabItem tabItem = tabItems.get(index);
            getView().showFragment(tabItem.getFragment(), tabItem.getTabTitle());
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public List<TabItem> getTabItems() {
        return tabItems;
    }

    /**
     * 加载首页消息数量
     */
    public void loadMsgCount() {
        if (UserSession.isLoggedIn()) {
            // Only logged-in users are asked. The callback shows or hides the message-tab dot from
            // the returned count.
            HomeMsgCountRequest request = new HomeMsgCountRequest(getView());
            RequestExecutor.execute(request, new MsgCountCallback(this));
        }
    }

    /**
     * 重复选中 Tab 时通知
     */
    public void notifyHomeTabChanged() {
        EventBus.getInstance().post(new HomeTabReselectEvent());
        // the visible list scrolls to the top and reloads (news and knowledge lists, store lists)
        EventBus.getInstance().post(new ScrollToTopEvent());
        EventBus.getInstance().post(new StoreTabRefreshEvent());
    }

    /**
     * 上报成长值，只执行一次
     */
    public void uploadGrowthValue() {
        // The login check comes first, so while logged out the flag stays true and a later resume
        // after login still sends. compareAndSet then lets only one call through.
        if (UserSession.isLoggedIn() && growthUploadPending.compareAndSet(true, false)) {
            UploadGainGrowthValueOperateRequest request = new UploadGainGrowthValueOperateRequest((MessageHost) view);
            RequestExecutor.execute(request, new GrowthValueCallback(this));
        }
    }

    /**
     *  提供外界查找 TabItem 的方法
     *
     * @param tabTitle Tab 的标题
     * @return Tab 的索引
     */
    public int findTabIndex(String tabTitle) {
        // Scans all tabs and keeps the last title that matches, or -1 if none does or the list is
        // empty. A null title matches nothing, because equals returns false.
        int index = -1;
        if (!ListUtils.isListEmpty(tabItems)) {
            for (int i = 0; i < tabItems.size(); i++) {
                String title = tabItems.get(i).getTabTitle();
                if (title.equals(tabTitle)) {
                    index = i;
                }
            }
        }
        return index;
    }
}
