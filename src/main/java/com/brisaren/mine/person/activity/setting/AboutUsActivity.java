/*
 * Shows a titled screen with the app's version name filled into a string resource. getLayoutId
 * supplies the layout, and initContent sets the title and the version line; initContext and
 * initData do nothing.
 */
package com.brisaren.mine.person.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.utils.AppRunningUtils;
import com.brisaren.mine.R;

public class AboutUsActivity extends RBaseHeaderActivity {

    /**
     * Opens this screen with a plain intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }
    private TextView versionText;


    @Override
    public int getLayoutId() {
        return R.layout.mine_about_us_activity_laout;
    }

    @Override
    public void initContent() {
        setTitle(getString(R.string.mine_about_us_title));
        //版本
        versionText = findViewById(R.id.tv_app_version);
        // The version name from AppRunningUtils is the format argument of the mine_app_version
        // string.
        String version = getString(R.string.mine_app_version, AppRunningUtils.getVersionName(this));
        versionText.setText(version);
    }

    @Override
    public void initContext(Context context) {

    }

    @Override
    public void initData() {

    }
}
