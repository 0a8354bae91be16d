package com.brisaren.news;

import android.view.View;
import android.view.ViewGroup;

import com.brisaren.bc.StartApp;
import com.brisaren.bc.home.HomeActivity;
import com.brisaren.news.fragment.NewsHomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class TmpBaseUiDebugTest {
    @BeforeClass
    public static void startServer() throws Exception {
        NewsTests.server();
    }

    static void dump(View v, String indent) {
        String extra = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        if (v instanceof com.brisaren.base.stateview.StateView) extra += " state=" + ((com.brisaren.base.stateview.StateView) v).getState();
        if (v instanceof androidx.recyclerview.widget.RecyclerView) { androidx.recyclerview.widget.RecyclerView r=(androidx.recyclerview.widget.RecyclerView)v; extra += " items=" + (r.getAdapter()==null?-1:r.getAdapter().getItemCount()) + " h=" + r.getHeight(); if (r.getAdapter() instanceof com.brisaren.base.common.recyclerload.recyclerview.WrapperAdapter) { for (Object o : ((com.brisaren.base.adapter.BaseQuickAdapter) ((com.brisaren.base.common.recyclerload.recyclerview.WrapperAdapter) r.getAdapter()).getInnerAdapter()).getData()) extra += "\n   ITEM " + ((com.brisaren.bizbase.model.NewsListModel) o).getTitle(); } }
        System.out.println(indent + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " h=" + v.getHeight() + extra);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    @Test
    public void debug() throws Exception {
        NewsTests.login();
        HomeActivity home = (HomeActivity) StartApp.launchToHome(new PrintStream(OutputStream.nullOutputStream()));
        NewsHomeFragment news = (NewsHomeFragment) home.getPresenter().getTabItems().get(0).getFragment();
        for (int i = 0; i < 100; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(30); }
        dump(news.getView(), "");
        for (Object c : NewsTests.server.calls) System.out.println("CALL " + ((com.brisaren.stub.ApiServer.Call) c).action);
    }
}
