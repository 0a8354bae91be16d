/*
 * Hosts a page header inflated from one layout that holds two parallel sets of controls: a regular
 * set and a white-text set, each with its own background layout. Every constructor runs initViews,
 * which looks up all the child views and gives each back, close, action and second action view a
 * click handler. Each handler reads a listener field, so listeners assigned later take effect
 * without rewiring. The title text and action visibility setters update both sets, while most icon
 * setters touch only one set. Custom views replace the contents of the left, title or right
 * container through addCustomView.
 */
package com.brisaren.base.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.brisaren.base.R;
import com.brisaren.base.device.DeviceUtils;

// 透明兼容化页头的框架实现

public class TransparentHeaderView extends FrameLayout {
    /**
     * Regular-set controls, all assigned in initViews before any setter can run.
     */
    private ImageView actionView;
    private ImageView secondActionView;
    private ImageView backView;
    private ImageView closeView;

    private TextView titleView;
    /**
     * Has no handler from initViews; only setTitleActionClickListener gives it one.
     */
    private ImageView titleActionView;

    /**
     * The outer container plus the left, title and right slots that the custom view setters fill.
     */
    private RelativeLayout headerContainer;
    private RelativeLayout headerTitleContainer;
    private RelativeLayout headerLeftContainer;
    private RelativeLayout headerRightContainer;
    /**
     * White-text counterparts of the back, action, second action and title views. The backs and
     * actions share one listener field per role with the regular views.
     */
    private ImageView whiteTextColorBackView;
    private ImageView whiteTextColorActionView;
    private ImageView whiteTextColorSecondActionView;
    private TextView whiteTextColorTitleView;
    /**
     * Exposed only through getTransparentBg and getLightWhiteBg; nothing in this class changes
     * them.
     */
    private RelativeLayout transparentTypeLayout, lightWhiteTypeLayout;

    /**
     * These fields are read when a click arrives, not when handlers are built, so a null field
     * simply makes that click do nothing.
     */
    private OnClickListener backListener;
    OnClickListener actionListener;
    private OnClickListener secondActionListener;
    private OnClickListener closeListener;

    public TransparentHeaderView(final Context context) {
        super(context);
        initViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TransparentHeaderView(Context context, AttributeSet attrs, int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public TransparentHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public TransparentHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Keeps a view's existing RelativeLayout params, including any rules added earlier; otherwise
     * it makes new WRAP_CONTENT params. Params of any other type are replaced because
     * RelativeLayout rules cannot be added to them.
     */
    private RelativeLayout.LayoutParams ensureLayoutParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null || !(params instanceof RelativeLayout.LayoutParams)) {
            params = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        return (RelativeLayout.LayoutParams) params;
    }

    public ImageView getAction() {
        return actionView;
    }

    /**
     * Returns the same view as getAction.
     */
    public ImageView getActionView() {
        return actionView;
    }

    public ImageView getBack() {
        return backView;
    }

    public RelativeLayout getHeaderContainer() {
        return headerContainer;
    }

    public RelativeLayout getHeaderLeftContainer() {
        return headerLeftContainer;
    }

    public RelativeLayout getHeaderRightContainer() {
        return headerRightContainer;
    }

    public RelativeLayout getHeaderTitleContainer() {
        return headerTitleContainer;
    }

    public RelativeLayout getLightWhiteBg() {
        return lightWhiteTypeLayout;
    }

    public ImageView getSecondAction() {
        return secondActionView;
    }

    public TextView getTitle() {
        return titleView;
    }

    public RelativeLayout getTransparentBg() {
        return transparentTypeLayout;
    }

    public ImageView getWhiteAction() {
        return whiteTextColorActionView;
    }

    public ImageView getWhiteBack() {
        return whiteTextColorBackView;
    }

    public ImageView getWhiteSecondAction() {
        return whiteTextColorSecondActionView;
    }

    public TextView getWhiteTitle() {
        return whiteTextColorTitleView;
    }

    public void setActionCustomView(View view) {
        addCustomView(view, headerRightContainer, RelativeLayout.CENTER_VERTICAL);
    }

    public void setActionIcon(int resId) {
        actionView.setImageResource(resId);
    }

    public void setActionListener(OnClickListener l) {
        actionListener = l;
    }

    public void setActionVisible(boolean visible) {
        // A hidden action uses GONE, so it stops taking space, and both the regular and white
        // action views change together.
        actionView.setVisibility(visible ? VISIBLE : GONE);
        whiteTextColorActionView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Same as setActionVisible, but also applies the state to both second action views.
     */
    public void setAllActionVisible(boolean visible) {
        actionView.setVisibility(visible ? VISIBLE : GONE);
        whiteTextColorActionView.setVisibility(visible ? VISIBLE : GONE);

        secondActionView.setVisibility(visible ? VISIBLE : GONE);
        whiteTextColorSecondActionView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Only the regular back view changes; the white back view keeps its icon.
     */
    public void setBackIcon(int resId) {
        backView.setImageResource(resId);
    }

    public void setBackIcon(Drawable resId) {
        backView.setImageDrawable(resId);
    }

    public void setBackListener(OnClickListener l) {
        backListener = l;
    }

    public void setBackVisible(boolean visible) {
        // INVISIBLE keeps the back view's space in the layout. Only the regular back view is
        // affected.
        backView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setCloseListener(OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Takes a raw View visibility constant, unlike the boolean visibility setters.
     */
    public void setClosePageVisible(int visibility){
        closeView.setVisibility(visibility);
    }


    public void setCustomLeftView(View view) {
        addCustomView(view, headerLeftContainer, RelativeLayout.CENTER_VERTICAL);
    }

    /**
     * A failed inflate, such as one with an invalid layout id, is caught and printed, leaving the
     * title container unchanged.
     */
    public void setCustomTitleContent(int layoutId) {
        try {
            View view = View.inflate(getContext(), layoutId, null);
            setCustomTitleContent(view);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    public void setCustomTitleContent(View view) {
        addCustomView(view, headerTitleContainer, RelativeLayout.CENTER_IN_PARENT);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setHeaderBackground(Drawable drawable) {
        // setBackground exists from API 16; older versions fall back to setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            headerContainer.setBackground(drawable);
        } else {
            headerContainer.setBackgroundDrawable(drawable);
        }
    }

    public void setHeaderBackground(@ColorInt int color) {
        headerContainer.setBackgroundColor(color);
    }

    public void setHeaderBackground(Bitmap bitmap) {
        // Wrapping the bitmap with this view's resources gives the drawable the display's density.
        setHeaderBackground(new BitmapDrawable(getResources(), bitmap));
    }

    public void setHeaderBackgroundResId(@DrawableRes int bgResID) {
        this.headerContainer.setBackgroundResource(bgResID);
    }



    public void setRightActionText(String text) {
        // Color 0 keeps the text color from the inflated layout. The text replaces anything
        // already in the right container.
        addRightText(text, 0);
    }

    public void setSecondActionIcon(int resId) {
        secondActionView.setImageResource(resId);
    }

    public void setSecondActionListener(OnClickListener l) {
        secondActionListener = l;
    }

    public void setTitle(CharSequence title) {
        // Both title views get the same text; the color and size setters below change only the
        // regular title.
        titleView.setText(title);
        whiteTextColorTitleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
        whiteTextColorTitleView.setText(resId);
    }

    public void setTitleActionClickListener(View.OnClickListener onClickListener) {
        this.titleActionView.setOnClickListener(onClickListener);
    }

    public void setTitleActionIcon(int resId) {
        // Only -1 hides the icon. Any other value, 0 included, shows the view and sets that
        // resource.
        if (resId != -1){
            this.titleActionView.setVisibility(VISIBLE);
            this.titleActionView.setImageResource(resId);
        }else
            this.titleActionView.setVisibility(GONE);
    }

    public void setTitleColor(@ColorInt int color) {
        titleView.setTextColor(color);
    }

    public void setTitleTextSize(float size) {
        // The one-argument setTextSize takes sp units, so the size follows the user's font scale.
        titleView.setTextSize(size);
    }

    /**
     * Changes only the white action view; setActionIcon covers the regular one.
     */
    public void setWhiteActionIcon(int resID) {
        whiteTextColorActionView.setImageResource(resID);
    }

    public void setWhiteSecondAction(int resID) {
        whiteTextColorSecondActionView.setImageResource(resID);
    }

    private void initViews(Context context) {
        // Inflating with this view as root attaches the layout's children directly to this
        // FrameLayout and returns this view. Every lookup below therefore searches the inflated
        // tree.
        View rootView = inflate(context, R.layout.sdk_widget_base_transprent_header_layout, this);

        headerContainer = (RelativeLayout) rootView.findViewById(R.id.framework_header_container);
        transparentTypeLayout = (RelativeLayout) rootView.findViewById(R.id.transparent_bg_title_layout);
        lightWhiteTypeLayout = (RelativeLayout) rootView.findViewById(R.id.light_white_bg_title_layout);
        headerLeftContainer = (RelativeLayout) rootView.findViewById(R.id.framework_left_container);
        headerTitleContainer = (RelativeLayout) rootView.findViewById(R.id.framework_title_container);
        headerRightContainer = (RelativeLayout) rootView.findViewById(R.id.framework_right_container);

        backView = (ImageView) rootView.findViewById(R.id.framework_header_back);
        whiteTextColorBackView = (ImageView) rootView.findViewById(R.id.transparent_framework_header_back);
        closeView = rootView.findViewById(R.id.framework_header_close);
        // Every handler below drops clicks for which DeviceUtils.isRapidClick() returns true.
        // Otherwise it forwards the click to the current listener field, if one is set.
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!DeviceUtils.isRapidClick()) {
                    if (backListener != null) {
                        backListener.onClick(v);
                    }
                }
            }
        });
        whiteTextColorBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!DeviceUtils.isRapidClick()) {
                    if (backListener != null) {
                        backListener.onClick(v);
                    }
                }
            }
        });

        // The close view has no white-text counterpart, so closeListener is reached only from
        // here.
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!DeviceUtils.isRapidClick()) {
                    if (closeListener != null) {
                        closeListener.onClick(v);
                    }
                }
            }
        });
        actionView = (ImageView) rootView.findViewById(R.id.framework_header_action);
        whiteTextColorActionView = (ImageView) rootView.findViewById(R.id.transparent_framework_header_action);
        whiteTextColorActionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!DeviceUtils.isRapidClick()) {
                    if (actionListener != null) {
                        actionListener.onClick(v);
                    }
                }
            }
        });
        actionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!DeviceUtils.isRapidClick()) {
                    if (actionListener != null) {
                        actionListener.onClick(v);
                    }
                }
            }
        });
        // Second action clicks from either set go to secondActionListener, the same pattern as the
        // back and action pairs.
        secondActionView = (ImageView) rootView.findViewById(R.id.second_action);
        secondActionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!DeviceUtils.isRapidClick()) {
                    if (secondActionListener != null) {
                        secondActionListener.onClick(v);
                    }
                }
            }
        });
        whiteTextColorSecondActionView = (ImageView) rootView.findViewById(R.id.transparent_second_action);
        whiteTextColorSecondActionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!DeviceUtils.isRapidClick()) {
                    if (secondActionListener != null) {
                        secondActionListener.onClick(v);
                    }
                }
            }
        });
        // Neither title view gets a click handler here.
        this.titleView = (TextView) rootView.findViewById(R.id.framework_title);
        this.whiteTextColorTitleView = (TextView) rootView.findViewById(R.id.transparent_framework_title);
        this.titleActionView = (ImageView) rootView.findViewById(R.id.framework_title_action);
    }

    /**
     * A failed inflate is caught and printed, leaving the right container unchanged.
     */
    public void setActionCustomView(int layoutId) {
        try {
            View view = View.inflate(getContext(), layoutId, null);
            setActionCustomView(view);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Like the resource overload, this changes only the regular action view.
     */
    public void setActionIcon(Drawable resId) {
        actionView.setImageDrawable(resId);
    }

    /**
     * A failed inflate is caught and printed, leaving the left container unchanged.
     */
    public void setCustomLeftView(int layoutId) {
        try {
            View view = View.inflate(getContext(), layoutId, null);
            setCustomLeftView(view);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * A null view or a null container leaves everything unchanged. Otherwise the view is first
     * detached from its current parent, because adding a view that still has a parent throws. The
     * container is then emptied so it holds only this view, and the rule positions the view inside
     * it: CENTER_VERTICAL for left and right, CENTER_IN_PARENT for the title.
     */
    private void addCustomView(View view, ViewGroup parent, int rule) {
        if (view == null) {
            return;
        }
        if (parent == null) {
            return;
        }

        ViewGroup temp = (ViewGroup) view.getParent();
        if (temp != null) {
            temp.removeView(view);
        }

        parent.removeAllViews();

        RelativeLayout.LayoutParams params = ensureLayoutParams(view);
        params.addRule(rule);
        parent.addView(view, params);
    }

    public void addRightText(String text, @ColorInt int textColor) {
        // The root of this layout must be a TextView, since the inflated view is cast to one.
        TextView view = (TextView) View.inflate(getContext(),
                R.layout.sdk_widget_base_header_right_text_layout,
                null);
        view.setText(text);
        // 0 is the sentinel for keeping the layout's color, so a fully transparent color cannot be
        // set through this method.
        if (textColor != 0) {
            view.setTextColor(textColor);
        }

        // The same TextView instance that now sits in the right container receives the click
        // handler on the next line.
        setActionCustomView(view);

        // Each call builds a new TextView and a new RightTextClickListener that is given this
        // header.
        view.setOnClickListener(new RightTextClickListener(this));
    }

}
