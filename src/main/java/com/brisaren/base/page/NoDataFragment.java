/*
 * Empty-state fragment that reads an optional message, tag and image resource from its arguments
 * in onCreate. In initView, it overrides the layout's default text and image only when those
 * values are set.
 */
package com.brisaren.base.page;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brisaren.base.R;
import com.brisaren.base.fragment.BaseDialogFragment;

/**
 * 暂无数据页面
 */

@SuppressLint("ValidFragment")
public class NoDataFragment extends BaseDialogFragment {

    private String tag = "";
    private String message = "";
    private int imageResId = 0;
    private Context hostActivity;

    @Override
    public void initView(View parentView) {
        // getString yields null for a missing key, and isEmpty treats null and empty alike, so in
        // both cases the layout text stays.
        if (!TextUtils.isEmpty(message)) {
            TextView tvTextOne = parentView.findViewById(R.id.warn_message_1);
            tvTextOne.setText(message);
        }

        // getInt returns 0 for a missing key, so 0 keeps the layout's own image.
        if (imageResId != 0) {
            ImageView noDateImage = parentView.findViewById(R.id.no_data_image);
            noDateImage.setImageResource(imageResId);
        }
    }

    @Override
    public void onViewClicked(View view) {}

    @Override
    public void initArguments(Bundle arguments) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.base_content_no_data_layout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every field keeps its initial value.
        Bundle arguments = getArguments();
        if (arguments != null) {
            message = arguments.getString("msg");
            tag = arguments.getString("tag");
            imageResId = arguments.getInt("resId");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only the Activity overload stores the host; the Context overload above just delegates.
        hostActivity = activity;
    }

    @Override
    public void attachContext(Context context) {

    }
}
