/*
 * Single-field edit screen for one profile text, chosen by the "user_input" extra: 1 for email, 2
 * for signature, 3 for nickname. The "data" extra seeds the field. The next button submits the
 * text as a member edit request with only that field set, and the cancel icon leaves without
 * saving. MyUserInfoActivity reloads the profile on resume, so a saved value shows there when the
 * user returns.
 */
package com.brisaren.mine.person.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.brisaren.base.activity.RBaseActivity;
import com.brisaren.base.statusbar.StatusBarHelper;
import com.brisaren.base.device.StringUtils;
import com.brisaren.base.mapi.RequestExecutor;
import com.brisaren.mine.R;
import com.brisaren.mine.person.mapi.MineEditMemberInfoRequest;

public class UserInputContentActivity extends RBaseActivity {
    private TextView nextButton;
    private AppCompatEditText inputView;
    private ImageView clearButton;
    private TextView titleView;
    /**
     * Stays 1, the email mode, when the intent lacks the extra.
     */
    int inputType = 1;
    private String initialData;

    @Override
    public int getLayoutId() {
        return R.layout.mine_user_input_activity_layout;
    }

    @Override
    public void initData() {
        if(getIntent()!=null){
            inputType = getIntent().getIntExtra("user_input",1);
            initialData = getIntent().getStringExtra("data");
        }
    }

    @Override
    public void initContext(Context context) {}

    @Override
    public void initView(View view) {
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.color_f7f7f7));
        StatusBarHelper.setDarkIcons(this);
        inputView = findViewById(R.id.et_input);
        clearButton = findViewById(R.id.iv_cancel);
        titleView = findViewById(R.id.tv_title);
        nextButton = findViewById(R.id.tv_next);
        // Signature is capped at 50 characters and nickname at 20, while email has no length
        // filter. Any other type keeps the title and hint from the layout.
        if(inputType == 1){
            titleView.setText("\u90ae\u7bb1\u5730\u5740");
            inputView.setHint("\u8bf7\u8f93\u5165\u90ae\u7bb1\u5730\u5740");
        }else if(inputType == 2){
            titleView.setText("\u4e2a\u6027\u7b7e\u540d");
            inputView.setHint("\u4ecb\u7ecd\u4e00\u4e0b\u81ea\u5df1");
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        }else if(inputType == 3){
            titleView.setText("\u6635\u79f0");
            inputView.setHint("\u8bf7\u586b\u5199\u6635\u79f0");
            inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
        inputView.addTextChangedListener(new UserInputWatcher(this));
        // The text is set after the watcher is added, so the watcher also runs for the seeded
        // value; the cursor is then placed after the text.
        if(!TextUtils.isEmpty(initialData)){
            inputView.setText(initialData);
            inputView.setSelection(initialData.length());
        }
        clearButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        if(v.getId() == R.id.iv_cancel){
            finish();
        }else if(v.getId() == R.id.tv_next){
            submitInput(inputView.getText().toString());
        }
    }

    /**
     * Enables the next button for any non-empty input.
     */
    final void updateNextState(){
        if(!TextUtils.isEmpty(inputView.getText().toString()))
            nextButton.setEnabled(true);
        else
            nextButton.setEnabled(false);
    }

    /**
     * In email mode, the next button is enabled only when the text is non-empty and
     * StringUtils.isEmail accepts it; an empty field keeps it disabled.
     */
    final void updateEmailNextState(){
        String input = inputView.getText().toString();
        if(TextUtils.isEmpty(input) || !StringUtils.isEmail(input))
            nextButton.setEnabled(false);
        else
            nextButton.setEnabled(true);
    }

    /**
     * The type selects the mode as listed above, and null data leaves the field empty.
     */
    public static void start(Context activity, String data,int type){
        Intent intent = new Intent(activity,UserInputContentActivity.class);
        intent.putExtra("user_input", type);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    /**
     * Only the field for the current type is set, so any other type sends a request with none of
     * these fields. ContentSubmitCallback receives the submitted text.
     */
    private void submitInput(String data){
        MineEditMemberInfoRequest request = new MineEditMemberInfoRequest(this);
        if(inputType == 1)
            request.setEmail(data);
        else if(inputType == 2)
            request.setSignature(data);
        else if(inputType == 3)
            request.setNickName(data);
        RequestExecutor.execute(request, new ContentSubmitCallback(this, data));
    }
}
