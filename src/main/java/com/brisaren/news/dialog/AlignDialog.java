/*
 * Shows three alignment choices (left, middle, right) as icon rows and keeps the chosen index,
 * 0–2, in alignStatus, redrawing the icons through updateIcons whenever it changes. The starting
 * index comes from the argument bundle in onContentReady. Each tap on a row stores the new index,
 * repaints, and reports it at once to the optional AlignListener. Confirming only closes the
 * dialog, since the choice has already been delivered.
 */
package com.brisaren.news.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brisaren.base.common.commonlib.dialog.BaseDialog;
import com.brisaren.news.R;

public class AlignDialog extends BaseDialog {
    LinearLayout alignLeftLayout, alignMiddleLayout, alignRightLayout;
    ImageView alignLeftIcon, alignMiddleIcon, alignRightIcon;
    ImageView cancelIcon, sureIcon;

    /**
     * Index of the highlighted option: 0 left, 1 middle, 2 right. The value 1 survives only when
     * no argument bundle is supplied.
     */
    private int alignStatus = 1;
    private AlignListener listener;

    /**
     * Sets exactly one of the three icons to its selected drawable. A status outside 0–2 matches
     * no branch and leaves the icons as they were. Needs initViews to have bound the ImageViews
     * first.
     */
    private void updateIcons() {
        if (alignStatus == 0) {
            alignLeftIcon.setImageResource(R.drawable.news_publish_preview_align_left_has);
            alignMiddleIcon.setImageResource(R.drawable.news_publish_preview_align_center_not);
            alignRightIcon.setImageResource(R.drawable.news_publish_preview_align_right_not);
        } else if (alignStatus == 1) {
            alignLeftIcon.setImageResource(R.drawable.news_publish_preview_align_left_not);
            alignMiddleIcon.setImageResource(R.drawable.news_publish_preview_align_center_has);
            alignRightIcon.setImageResource(R.drawable.news_publish_preview_align_right_not);
        } else if (alignStatus == 2) {
            alignLeftIcon.setImageResource(R.drawable.news_publish_preview_align_left_not);
            alignMiddleIcon.setImageResource(R.drawable.news_publish_preview_align_center_not);
            alignRightIcon.setImageResource(R.drawable.news_publish_preview_align_right_has);
        }
    }

    public void setListener(AlignListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isNotFocusable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_publish_preview_align_edit_dialog_layout;
    }

    @Override
    public void initViews(View view) {
        alignLeftLayout = view.findViewById(R.id.ll_align_edit_left);
        alignLeftIcon = view.findViewById(R.id.iv_align_edit_left);
        alignMiddleLayout = view.findViewById(R.id.ll_align_edit_middle);
        alignMiddleIcon = view.findViewById(R.id.iv_align_edit_middle);
        alignRightLayout = view.findViewById(R.id.ll_align_edit_right);
        alignRightIcon = view.findViewById(R.id.iv_align_edit_right);
        cancelIcon = view.findViewById(R.id.iv_cancel);
        // Cancel is hidden, so the confirm icon is the only visible close control.
        cancelIcon.setVisibility(View.INVISIBLE);
        sureIcon = view.findViewById(R.id.iv_sure);

        // The selection is applied and reported as soon as the row is tapped; nothing waits for
        // confirm. With no listener set, the choice only changes the icons.
        alignLeftLayout.setOnClickListener(v -> {
            alignStatus = 0;
            updateIcons();
            if (listener != null) {
                listener.onAlignSelected(0);
            }
        });

        alignMiddleLayout.setOnClickListener(v -> {
            alignStatus = 1;
            updateIcons();
            if (listener != null) {
                listener.onAlignSelected(1);
            }
        });

        alignRightLayout.setOnClickListener(v -> {
            alignStatus = 2;
            updateIcons();
            if (listener != null) {
                listener.onAlignSelected(2);
            }
        });

        cancelIcon.setOnClickListener(v -> {
            dismiss();
        });

        sureIcon.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected void onContentReady() {
        // Bundle.getInt returns 0 for a missing key, so a bundle without news_align_status selects
        // left, whereas no bundle at all keeps the default middle.
        Bundle bundle = getArguments();
        if (bundle != null) {
            alignStatus = bundle.getInt("news_align_status");
        }
        updateIcons();
    }

    /**
     * Callback that receives the tapped index, 0–2, on every row tap.
     */
    public interface AlignListener {
        void onAlignSelected(int index);
    }
}
