/*
 * Lets the user choose an account name and submit it. AccountNameTextWatcher filters the input and
 * enables the complete button at five alphanumeric characters. A tap sends an
 * AccountSettingRequest, and AccountSettingResponseCallback saves the name in UserSession and
 * closes the screen; AccountManageActivity reads the result in onResume.
 */
package com.brisaren.mine.person.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.brisaren.base.activity.RBaseHeaderActivity;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.mine.R;
import com.brisaren.mine.person.activity.setting.mapi.AccountSettingRequest;

public class SettingAccountActivity extends RBaseHeaderActivity {
    /**
     * Package-private, like accountNameInput and lastValidName, so the watcher can read and change
     * them.
     */
    TextView completeButton;
    AppCompatEditText accountNameInput;
    /**
     * Starts empty, so a rejected first character rolls the field back to nothing.
     */
    String lastValidName = "";

    public static void launch(Context context) {
        Intent intent = new Intent(context, SettingAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_modify_account_name_layout;
    }

    @Override
    public void initContent() {
        setTitle("账号设置");
        accountNameInput = findViewById(R.id.et_account_name);
        completeButton = findViewById(R.id.tv_complete);
        accountNameInput.addTextChangedListener(new AccountNameTextWatcher(this));

        //完成
        completeButton.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.tv_complete) {
            // The name also goes to the callback, so the stored value is the one that was sent,
            // even if the field changes while the request runs.
            String accountName = accountNameInput.getText().toString();
            AccountSettingRequest request = new AccountSettingRequest(this);
            request.setAccountName(accountName);
            RequestExecutor.execute(request, new AccountSettingResponseCallback(this, accountName));
        }
    }

    @Override
    public void initContext(Context context) {

    }
}
