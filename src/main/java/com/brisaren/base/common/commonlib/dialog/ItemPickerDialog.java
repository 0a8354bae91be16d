/*
 * Dialog made by its Builder from a layout resource and a ViewBinder: getLayoutId and initViews
 * override BaseDialog to return the builder's layout and pass the content view to the binder.
 * build copies the builder's settings into a new dialog. cancelable goes to the dialog's
 * setCancelable, while cancelOutside and showBottom are read back through the overridden getters.
 * show builds and shows in one call on the fragment manager given to the builder.
 */
package com.brisaren.base.common.commonlib.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentManager;

/**
 * Dialog over a caller's own layout (a chooser sheet at the bottom, or a centred picker): the
 * builder's {@link ViewBinder} finds and wires the views once they are inflated.
 */
public class ItemPickerDialog extends BaseDialog {

    /**
     * Receives the dialog along with its content view, so the binder's view listeners can act on
     * the dialog.
     */
    public interface ViewBinder {
        void bindView(BaseDialog dialog, View view);
    }

    AdapterView.OnItemClickListener onItemClickListener;
    private FragmentManager fragmentManager;
    private int layoutRes;
    private boolean showBottom = true;
    private boolean cancelOutside = true;
    private ViewBinder viewBinder;

    @Override
    public int getLayoutId() {
        return layoutRes;
    }

    @Override
    public void initViews(View contentView) {
        // Without a binder the layout is shown with nothing wired.
        if (viewBinder != null) {
            viewBinder.bindView(this, contentView);
        }
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return cancelOutside;
    }

    @Override
    public int getGravity() {
        // Bottom-centre when showBottom is set, otherwise centred.
        return showBottom ? Gravity.BOTTOM | Gravity.CENTER : Gravity.CENTER;
    }

    /**
     * Shows it on the fragment manager given to the builder.
     */
    public void showDialog() {
        // Relies on the manager set by Builder.build; a dialog made with new has none.
        showDialog(fragmentManager);
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private int layoutRes;
        /**
         * All three flags start as true, so a dialog given only a layout can be cancelled, closes
         * on an outside touch and shows at the bottom.
         */
        private boolean cancelable = true;
        private boolean cancelOutside = true;
        private boolean showBottom = true;
        private ViewBinder viewBinder;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * setLayoutId and setLayout are other names for setLayoutRes. Likewise, every binder
         * setter below sets the same single binder, so the last one called wins.
         */
        public Builder setLayoutId(int layoutRes) {
            return setLayoutRes(layoutRes);
        }

        public Builder setLayout(int layoutRes) {
            return setLayoutRes(layoutRes);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancelOutside) {
            return setCancelOutside(cancelOutside);
        }

        public Builder setShowBottom(boolean showBottom) {
            this.showBottom = showBottom;
            return this;
        }

        public Builder setViewBinder(ViewBinder viewBinder) {
            this.viewBinder = viewBinder;
            return this;
        }

        public Builder setOnViewBind(ViewBinder viewBinder) {
            return setViewBinder(viewBinder);
        }

        public Builder setConvertListener(ViewBinder viewBinder) {
            return setViewBinder(viewBinder);
        }

        public Builder setOnBindView(ViewBinder viewBinder) {
            return setViewBinder(viewBinder);
        }

        public Builder setOnBind(ViewBinder viewBinder) {
            return setViewBinder(viewBinder);
        }

        public Builder setOnViewCreated(ViewBinder viewBinder) {
            return setViewBinder(viewBinder);
        }

        /**
         * Each call makes a new dialog from the builder's current settings, so one builder can
         * make several dialogs.
         */
        public ItemPickerDialog build() {
            ItemPickerDialog dialog = new ItemPickerDialog();
            dialog.fragmentManager = fragmentManager;
            dialog.layoutRes = layoutRes;
            dialog.cancelOutside = cancelOutside;
            dialog.showBottom = showBottom;
            dialog.viewBinder = viewBinder;
            dialog.setCancelable(cancelable);
            return dialog;
        }

        public ItemPickerDialog create() {
            return build();
        }

        /**
         * Builds and shows at once on the builder's fragment manager.
         */
        public ItemPickerDialog show() {
            ItemPickerDialog dialog = build();
            dialog.showDialog();
            return dialog;
        }
    }
}
