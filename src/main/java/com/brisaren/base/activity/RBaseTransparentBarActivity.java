/*
 * Base activity whose header starts transparent over a header image and fades to an opaque light
 * bar as the page scrolls. getScrollType() picks one of three layouts (none, NestedScrollView, or
 * AppBarLayout-based), and wrapContent fills its slots from the abstract layout ids before
 * attaching the matching scroll or offset listener. Both listeners report a vertical distance to
 * updateHeaderAlpha, which drives the status-bar placeholder, the header background and two icon
 * sets. Back presses close an open more widget before leaving.
 */
package com.brisaren.base.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.brisaren.base.R;
import com.brisaren.base.common.widget.TransparentHeaderView;
import com.brisaren.base.statusbar.StatusBarUtil;
import com.brisaren.base.utils.DimenUtils;
import com.brisaren.base.widget.BaseMoreWidget;

/**
 * 透明标题栏
 */
public abstract class RBaseTransparentBarActivity extends RBaseActivity {

    /**
     * Covers the status-bar area and gets the same color as the header in updateHeaderAlpha, so
     * both fade together.
     */
    protected View statusBarPlaceholder;

    protected ImageView headerImage;

    protected View bgContainer;

    protected BaseMoreWidget moreWidget;

    public TransparentHeaderView header;

    @Override
    public int getLayoutId() {
        // Types other than 1 and 2, including 0, fall through to the non-scrolling layout.
        if (getScrollType() == 1) {
            return R.layout.base_common_scrollview_transparent_bar_header_layout;
        } else if (getScrollType() == 2) {
            return R.layout.base_common_nested_scrollview_transparent_bar_header_layout;
        }

        return R.layout.base_common_transparent_bar_header_layout;
    }

    @Override
    public int isFastClick() {
        // Makes the extra layout visible as a side effect of every call, then returns its id for
        // the empty pages.
        findViewById(R.id.base_extra_layout).setVisibility(View.VISIBLE);
        return R.id.base_extra_layout;
    }

    /**
     * 滚动顶部吸顶布局
     */
    @LayoutRes
    public abstract int getStickTopLayoutId();

    /**
     * 滚动布局id
     */
    @LayoutRes
    public abstract int getScrollContentLayoutId();

    /**
     * behavior_container 中的布局，仅用于 nestedscrollview 类型
     */
    @LayoutRes
    public abstract int initTransitionAnim();

    /**
     * 滚动类型：0 无滚动，1 scrollview，2 nestedscrollview
     */
    public abstract int getScrollType();

    /**
     * 0 means no extra layout is inflated.
     */
    protected int getExtraLayoutId(){
        return 0;
    }

    @Override
    protected View wrapContent(View contentView) {
        View view = super.wrapContent(contentView);
        bgContainer = view.findViewById(R.id.bg_container);
        moreWidget = view.findViewById(R.id.base_more_layout);
        header = view.findViewById(R.id.base_header);
        // Starts with a fully transparent header background, matching updateHeaderAlpha at zero
        // scroll.
        header.setHeaderBackground(0);
        header.setBackListener(v -> onBackPressed());
        header.setActionListener(v -> onActionClick());
        header.setSecondActionListener(v -> onSecondActionClick());

        statusBarPlaceholder = view.findViewById(R.id.place_holder_status_bar);
        // Hands StatusBarUtil the status-bar height and the placeholder view that covers the
        // status-bar area.
        StatusBarUtil.setFitsLayoutOverlap(this, StatusBarUtil.getStatusBarHeight((Context) this), statusBarPlaceholder);

        headerImage = view.findViewById(R.id.header_view);
        ViewGroup contentGroup = view.findViewById(R.id.scroll_content);
        // Scroll content is inflated for every scroll type; only type 2 has the sticky-top and
        // behavior slots filled below, and each is skipped when its id is 0.
        View.inflate(this, getScrollContentLayoutId(), contentGroup);
        if (getScrollType() == 2) {
            if (getStickTopLayoutId() != 0) {
                ViewGroup stickTopContainer = view.findViewById(R.id.stick_top_container);
                View.inflate(this, getStickTopLayoutId(), stickTopContainer);
            }
            if (initTransitionAnim() != 0){
                ViewGroup container = view.findViewById(R.id.behavior_container);
                View.inflate(this, initTransitionAnim(), container);
            }
        }
        if (getExtraLayoutId() != 0) {
            inflateExtraLayout(getExtraLayoutId());
        }
        bindScrollListener(view);
        // Fixed default background; subclasses can recolor it through setBgContainerColor once
        // wrapContent has run.
        setBgContainerColor(getResources().getColor(R.color.color_f2f2f2));
        return view;
    }

    private void inflateExtraLayout(int layoutId) {
        View.inflate(this, layoutId, (ViewGroup) findViewById(R.id.base_extra_layout));
    }

    /**
     * Type 0 binds nothing, so nothing drives updateHeaderAlpha; type 1 reports the scroll
     * position, and type 2 reports the app-bar collapse offset.
     */
    private void bindScrollListener(View contentView) {
        if (getScrollType() == 0) {
            return;
        } else if (getScrollType() == 1) {
            NestedScrollView scrollView = contentView.findViewById(R.id.scrollview);
            scrollView.setOnScrollChangeListener(new ScrollChangeListener(this));
        } else if (getScrollType() == 2){
            AppBarLayout appBarLayout = contentView.findViewById(R.id.app_bar_layout);
            appBarLayout.addOnOffsetChangedListener(new OffsetChangedListener(this));
        }
    }

    /**
     * Swaps a layout into the bottom_layout stub and returns the inflated root, or null when the
     * layout holds no stub with that id; a ViewStub inflates only once.
     */
    public View inflateBottomLayout(@LayoutRes int layoutId){
        ViewStub stub = findViewById(R.id.bottom_layout);
        if (stub == null) {
            return null;
        }
        stub.setLayoutResource(layoutId);
        return stub.inflate();
    }

    protected void setHeaderImageResource(@DrawableRes int res){
        headerImage.setBackgroundResource(res);
    }

    @Override
    public void setTitle(CharSequence title) {
        header.setTitle(title);
    }

    @Override
    public void setTitle(int title) {
        header.setTitle(title);
    }

    public void setBgContainerColor(@ColorInt int color){
        bgContainer.setBackgroundColor(color);
    }

    protected void onActionClick() {

    }

    protected void onSecondActionClick() {

    }

    public void setActionVisible(boolean bVisible) {
        header.setActionVisible(bVisible);
    }

    /**
     * Scroll distance over which the header goes from transparent to opaque, taken from
     * dd_dimen_188px through DimenUtils.convertDimen.
     */
    public int getScrollThreshold() {
        return DimenUtils.convertDimen(this, getResources().getDimension(R.dimen.dd_dimen_188px));
    }

    /**
     * Three bands of y. Up to 5 the header is fully transparent, with the white icon set at full
     * opacity. Up to the threshold, color and icons change linearly: with a threshold of 300 and y
     * = 150, alpha is 0.5, the background gets alpha byte (int) 127.5 = 127, and the dark and
     * white icons each sit at 0.5. Beyond the threshold the bar is opaque color_f7f7f7, the dark
     * icons are at full opacity and the transparent background is hidden.
     */
    final void updateHeaderAlpha(int y) {
        if (y <= 5) {
            statusBarPlaceholder.setBackgroundColor(0);
            header.setHeaderBackground(0);
            header.getWhiteBack().setAlpha(1f);
            header.getWhiteTitle().setAlpha(1f);
            header.getWhiteSecondAction().setAlpha(1f);
            header.getWhiteAction().setAlpha(1f);
            header.getLightWhiteBg().setVisibility(View.GONE);
            header.getTransparentBg().setVisibility(View.VISIBLE);
        } else if (y <= getScrollThreshold()) {
            float alpha = (1f / getScrollThreshold()) * y;
            int newColor = ColorUtils.setAlphaComponent(
                    getResources().getColor(R.color.color_f7f7f7), (int) (255f * alpha));
            statusBarPlaceholder.setBackgroundColor(newColor);
            header.setHeaderBackground(newColor);
            header.getBack().setAlpha(alpha);
            header.getTitle().setAlpha(alpha);
            header.getSecondAction().setAlpha(alpha);
            header.getAction().setAlpha(alpha);
            header.getWhiteBack().setAlpha(1 - alpha);
            header.getWhiteTitle().setAlpha(1 - alpha);
            header.getWhiteSecondAction().setAlpha(1 - alpha);
            header.getWhiteAction().setAlpha(1 - alpha);
            header.getLightWhiteBg().setVisibility(View.VISIBLE);
            header.getTransparentBg().setVisibility(View.VISIBLE);
        } else {
            statusBarPlaceholder.setBackgroundColor(
                    getResources().getColor(R.color.color_f7f7f7));
            header.setHeaderBackground(getResources().getColor(R.color.color_f7f7f7));
            header.getBack().setAlpha(1f);
            header.getTitle().setAlpha(1f);
            header.getSecondAction().setAlpha(1f);
            header.getAction().setAlpha(1f);
            header.getLightWhiteBg().setVisibility(View.VISIBLE);
            header.getTransparentBg().setVisibility(View.GONE);
        }
    }

    /**
     * Ignores the color argument and only turns on StatusBarUtil's light status-bar mode; the
     * visible color comes from statusBarPlaceholder.
     */
    @Override
    protected void setStatusBarColor(int color) {
        StatusBarUtil.setStatusBarLightMode(this, true);
    }

    public void resetMoreWidget() {
        moreWidget.show();
    }

    @Override
    public void onBackPressed() {
        // A showing more widget absorbs the back press and is hidden; the activity leaves only
        // when none is showing, or when moreWidget is still null before wrapContent.
        if (moreWidget != null && moreWidget.isShowing()) {
            moreWidget.hide();
        } else {
            super.onBackPressed();
        }
    }
}
