/*
 * Base activity that puts a HeaderView with a back icon and a shadow view above the page content,
 * then exposes setters for the header's title, right action and listeners. wrapContent builds the
 * view tree and must run before any setter, since headerView and shadowView are only assigned
 * there. Content comes either from the layout id given by initTransitionAnim() or from a
 * subclass's own getLayoutId().
 */
package com.brisaren.base.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.brisaren.base.R;
import com.brisaren.base.common.widget.HeaderView;
import com.brisaren.base.device.StringUtils;

public abstract class RBaseHeaderActivity extends RBaseActivity {

    private View shadowView;

    public HeaderView headerView;

    @Override
    public int getLayoutId() {
        return R.layout.base_header_activity_layout;
    }

    @Override
    public int isFastClick() {
        // Empty pages from showEmptyPage and showEmptyMessage are added against the
        // base_extra_layout id.
        return R.id.base_extra_layout;
    }

    public abstract void initContent();

    @Override
    public void initView(View view) {
        initContent();
    }

    /**
     * The content layout placed under the header; subclasses give it under this name, as
     * getContentLayoutId(), or as getLayoutId() (see wrapContent).
     */
    @LayoutRes
    public int initTransitionAnim() {
        return getContentLayoutId();
    }

    @LayoutRes
    public int getContentLayoutId() {
        // 0 means no content layout; subclasses that keep the default header layout override this
        // or initTransitionAnim().
        return 0;
    }

    @Override
    protected View wrapContent(View contentView) {
        // A subclass that overrides getLayoutId() with its content layout gets that content placed
        // under the header too.
        boolean headerLayout = getLayoutId() == R.layout.base_header_activity_layout;
        View view = super.wrapContent(headerLayout ? contentView
                : View.inflate(this, R.layout.base_header_activity_layout, null));
        headerView = view.findViewById(R.id.base_header);
        headerView.setBackIcon(R.drawable.base_back);
        // The default back handler calls onBackPressed; setBackClickListener replaces it.
        headerView.setBackListener(new BackClickListener(this));
        shadowView = view.findViewById(R.id.shadow);
        ViewGroup container = view.findViewById(R.id.fragment_content);
        if (headerLayout) {
            View.inflate(this, initTransitionAnim(), container);
        } else {
            // Here contentView is the view built for the subclass's own layout, stretched to fill
            // the fragment_content container.
            container.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return view;
    }

    public void setShadowVisible(boolean bVisible) {
        shadowView.setVisibility(bVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        headerView.setTitle(title);
    }

    public void setActionText(String title) {
        // An empty title, as StringUtils.isEmpty judges it, hides the action rather than showing
        // it blank.
        if (!StringUtils.isEmpty(title)) {
            headerView.setRightActionText(title);
            headerView.setActionVisible(true);
        } else {
            headerView.setActionVisible(false);
        }
    }

    @Override
    public void setTitle(int title) {
        headerView.setTitle(title);
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.color_f7f7f7);
    }

    public void setBackClickListener(View.OnClickListener listener) {
        headerView.setBackListener(listener);
    }

    public void setActionListener(View.OnClickListener listener) {
        headerView.setActionListener(listener);
    }
}
