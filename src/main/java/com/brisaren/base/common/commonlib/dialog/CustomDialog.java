/*
 * A Dialog that, on each show, sets its window to a fixed dimension width with 0.6 dim, plus a
 * Builder that collects texts, colors, an icon, a custom view and click listeners. create inflates
 * one layout and turns on only the sections whose values are set: title, icon, buttons, divider,
 * custom view, message, second message and URL row. It also sizes the scroll area by whether a
 * title is present. Button and URL clicks go through NegativeClickListener, PositiveClickListener
 * and UrlClickListener, which read this Builder's listener fields at click time.
 * MessageLayoutListener is attached to the URL text to cap the scroll height after layout.
 */
package com.brisaren.base.common.commonlib.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.brisaren.base.R;
import com.brisaren.base.common.commonlib.application.BaseApplication;

public class CustomDialog extends Dialog {

    public CustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lay = getWindow().getAttributes();

        // The width comes from the dd_dimen_540px dimension in the application's resources, so
        // BaseApplication.getInstance() must already be set.
        lay.width = (int) BaseApplication.getInstance().getResources().getDimension(R.dimen.dd_dimen_540px);
        // dimAmount runs from 0 to 1, where 0 leaves the content behind the dialog undimmed.
        lay.dimAmount = 0.6f;
        getWindow().setAttributes(lay);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String message2;
        private String url;
        private String positiveText, negativeText;
        private View contentView;
        private View customView;
        private int layoutRes = R.layout.sdk_commonlib_dialog_layout;
        /**
         * -1 means no theme was chosen; create then uses CustomDialogStyle.
         */
        private int themeRes = -1;
        /**
         * A color of 0 is treated as unset, and the button keeps the color from the layout.
         */
        private int positiveColor, negativeColor;
        /**
         * -1 means no icon; any other value is shown in title_icon.
         */
        private int iconRes = -1;
        /**
         * 0 keeps the title color from the layout.
         */
        private int titleColor;
        /**
         * Package-visible so the click listener classes can read them when a button is pressed; a
         * null button listener makes that button just dismiss.
         */
        DialogInterface.OnClickListener positiveListener, negativeListener,urlListener;
        /**
         * Applied to the message views only when it differs from Gravity.CENTER.
         */
        int gravity = Gravity.CENTER;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIcon(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Returns void, unlike most setters here, so it cannot be chained.
         */
        public void setPositiveColor(int positiveColor) {
            this.positiveColor = positiveColor;
        }

        public Builder setGravity(int gravity){
            this.gravity = gravity;
            return this;
        }

        public Builder setPositiveButton(String positiveText,
                                         DialogInterface.OnClickListener positiveListener) {
            this.positiveText = positiveText;
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setCustomView(View customView){
            this.customView = customView;
            return this;
        }

        public Builder setNegativeButton(String negativeText,DialogInterface.OnClickListener negativeListener) {
            this.negativeText = negativeText;
            this.negativeListener = negativeListener;
            return this;
        }

        /**
         * Resolves the string resource with the builder's context and passes it to the String
         * overload.
         */
        public Builder setPositiveButton(@StringRes int positiveTextResId,
                                         DialogInterface.OnClickListener positiveListener) {
            setPositiveButton(context.getString(positiveTextResId),
                    positiveListener);
            return this;
        }

        public void setNegativeColor(int negativeColor) {
            this.negativeColor = negativeColor;
        }

        public Builder setNegativeButton(@StringRes int negativeTextResId,
                                         DialogInterface.OnClickListener negativeListener) {
            setNegativeButton(context.getString(negativeTextResId),
                    negativeListener);
            return this;
        }

        /**
         * 对消息内容宽度做处理 不同文字撑开会导致弹窗大小不一致，限制最大高度，超出用滚动
         */
        private void limitMessageHeight(TextView messageView, ScrollView scrollView) {
            /*
             * 对消息内容做处理
             */
            ViewTreeObserver observer = messageView.getViewTreeObserver();
            // The listener runs after layout, when the text's measured height and line count are
            // known, and removes itself after its first pass.
            observer.addOnGlobalLayoutListener(new MessageLayoutListener(this ,messageView,scrollView));
        }

        @SuppressLint("Override")
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (themeRes == -1) {
                themeRes = R.style.CustomDialogStyle;
            }
            final CustomDialog dialog = new CustomDialog(context,
                    themeRes);
            // Inflated without a parent; the MATCH_PARENT width and WRAP_CONTENT height are
            // supplied in addContentView.
            contentView = inflater.inflate(layoutRes, null);
            dialog.addContentView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView titleText = (TextView) contentView
                    .findViewById(R.id.dialog_title);
            LinearLayout contentLayout = (LinearLayout) contentView
                    .findViewById(R.id.content_layout);
            contentLayout.setGravity(Gravity.CENTER);
            if (titleColor != 0) {
                titleText.setTextColor(titleColor);
            }
            // An empty or null title leaves the title view's visibility as the layout sets it.
            if (!TextUtils.isEmpty(title)) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(title);
            }
            if (iconRes != -1) {
                ImageView imageView = (ImageView) contentView.findViewById(R.id.title_icon);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(iconRes);
            }
            ScrollView sv = (ScrollView) contentView.findViewById(R.id.scroll_layout);
            // The minimum scroll height is the 100px dimension when a title is present and the
            // 200px dimension when it is not.
            if(!TextUtils.isEmpty(title)){
                sv.setMinimumHeight((int) BaseApplication.getInstance().getResources().getDimension(R.dimen.dd_dimen_100px));
            }else {
                sv.setMinimumHeight((int) BaseApplication.getInstance().getResources().getDimension(R.dimen.dd_dimen_200px));
            }
            if (!TextUtils.isEmpty(negativeText)) {
                Button negativeButton = (Button) contentView
                        .findViewById(R.id.negative_button);
                if (negativeColor != 0) {
                    negativeButton.setTextColor(negativeColor);
                }
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(negativeText);
                negativeButton.setOnClickListener(new NegativeClickListener(Builder.this ,dialog));
            }
            if (!TextUtils.isEmpty(positiveText)) {
                Button positiveButton = (Button) contentView
                        .findViewById(R.id.positive_button);
                if (positiveColor != 0) {
                    positiveButton.setTextColor(positiveColor);
                }
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setText(positiveText);
                positiveButton.setOnClickListener(new PositiveClickListener(Builder.this, dialog));
            }

            // The divider appears only when both buttons have text.
            if(!TextUtils.isEmpty(negativeText) && !TextUtils.isEmpty(positiveText)){
                contentView.findViewById(R.id.dialog_divider_line).setVisibility(View.VISIBLE);
            }
            if (customView != null) {
                sv.setVisibility(View.VISIBLE);
                RelativeLayout defineLayout = (RelativeLayout) contentView
                        .findViewById(R.id.define_layout);
                defineLayout.setVisibility(View.VISIBLE);
                // A view that already has a parent cannot be added to another one, so it is first
                // removed from its old ViewGroup.
                if (customView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) customView.getParent()).removeView(customView);
                }
                defineLayout.addView(customView);
            }
            if (!TextUtils.isEmpty(message)) {
                sv.setVisibility(View.VISIBLE);
                TextView contentText1 = (TextView) contentView.findViewById(R.id.content_message1);
                contentText1.setVisibility(View.VISIBLE);
                // Html.fromHtml drops plain newlines, so each "\n" becomes <br> to keep line
                // breaks; as a result, the message is read as HTML.
                contentText1.setText(Html.fromHtml(message.replace("\n", "<br>")));
                if (gravity != Gravity.CENTER) {
                    contentText1.setGravity(gravity);
                }
                // Without a title, the message itself gets a darker color, the 32px dimension text
                // size and the padding below.
                if (TextUtils.isEmpty(title)) {
                    contentText1.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                    contentText1.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimensionPixelSize(R.dimen.dd_dimen_32px));
                    contentText1.setPadding((int)BaseApplication.getInstance().getResources().getDimension(R.dimen.dd_dimen_28px),
                            (int)BaseApplication.getInstance().getResources().getDimension(R.dimen.dd_dimen_24px),
                            (int)BaseApplication.getInstance().getResources().getDimension(R.dimen.dd_dimen_28px),
                            (int)BaseApplication.getInstance().getResources().getDimension(R.dimen.dd_dimen_6px));
                }
            }
            if (!TextUtils.isEmpty(message2)) {
                sv.setVisibility(View.VISIBLE);
                TextView contentText2 = (TextView) contentView.findViewById(R.id.content_message2);
                contentText2.setVisibility(View.VISIBLE);
                // Unlike message, the second message is set as plain text, not HTML.
                contentText2.setText(message2);
                if (gravity != Gravity.CENTER) {
                    contentText2.setGravity(gravity);
                }
            }
            if (!TextUtils.isEmpty(url)) {
                sv.setVisibility(View.VISIBLE);
                LinearLayout urlLayout = (LinearLayout) contentView.findViewById(R.id.url_layout);
                urlLayout.setVisibility(View.VISIBLE);
                TextView urlText = (TextView) contentView.findViewById(R.id.url_content_message);
                urlText.setText(url);
                limitMessageHeight(urlText, sv);
                // Taps on the URL text go through UrlClickListener, which reports BUTTON_POSITIVE
                // to urlListener.
                urlText.setOnClickListener(new UrlClickListener(Builder.this,dialog));
            }
            // Sets the same view that addContentView added above as the dialog's content.
            dialog.setContentView(contentView);
            // Touches outside this dialog never close it, whatever the theme sets.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;

        }
    }

}
