/*
 * Main settings menu with rows for about, privacy policy, feedback and account management, plus a
 * logout button. Login state is read once in initContent. When signed out, feedback, account
 * management and logout are hidden, leaving only about and privacy policy. widgetClick maps each
 * view id to the screen it opens and passes logout to UserSession.
 */
package com.brisaren.mine.person.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.bizbase.webview.CommonWebViewActivity;
import com.brisaren.mine.R;

public class SettingHomeActivity extends RBaseHeaderActivity {

    //布局
    private LinearLayout aboutLayout;
    private LinearLayout privacyLayout;
    private LinearLayout feedbackLayout;
    private LinearLayout accountSettingLayout;
    private TextView exitButton;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SettingHomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_setting_home_activity_layout;
    }

    @Override
    public void initContent() {
        // Every row gets this activity as click listener before visibility is set, so hidden rows
        // simply never receive taps.
        aboutLayout = findViewById(R.id.ll_about_layout);
        privacyLayout = findViewById(R.id.ll_privacy_layout);
        feedbackLayout = findViewById(R.id.ll_feedback_layout);
        accountSettingLayout = findViewById(R.id.ll_account_setting_layout);
        exitButton = findViewById(R.id.tv_exit);
        //设置点击事件
        aboutLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        accountSettingLayout.setOnClickListener(this);
        exitButton.setOnClickListener(this);

        setTitle("设置");
        // Checked only when the content is set up, so a login or logout on another screen doesn't
        // show here until the activity is recreated.
        if(UserSession.isLoggedIn()){
            exitButton.setVisibility(View.VISIBLE);
            feedbackLayout.setVisibility(View.VISIBLE);
            accountSettingLayout.setVisibility(View.VISIBLE);
        }else{
            exitButton.setVisibility(View.GONE);
            feedbackLayout.setVisibility(View.GONE);
            accountSettingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }
    @Override
    public void widgetClick(View v)  {
        if (v.getId()==R.id.ll_about_layout){
            AboutUsActivity.launch(activityContext);
        }else if (v.getId() == R.id.ll_privacy_layout) {
            // The privacy policy is a fixed web page, opened in the shared web view with its
            // title.
            CommonWebViewActivity.start(this, "隐私政策", "http://www.app-host.example/h5/declare.html");
        }else if (v.getId()==R.id.ll_feedback_layout){
           FeedbackActivity.launch(this);
        }else if (v.getId()==R.id.ll_account_setting_layout){
            AccountManageActivity.launch(this);
        }else if (v.getId()==R.id.tv_exit){
            logout();
        }
    }
    @Override
    public void initContext(Context context) {

    }

    /**
     * Delegates to UserSession.logout with this activity as context; anything that follows is up
     * to that call.
     */
    private void logout() {
        UserSession.logout(this);
    }
}
