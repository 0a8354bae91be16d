/*
 * Lets the user pick one of three image shapes (circle, square, rectangle), kept as an index, 0–2,
 * in picStyleStatus. initViews binds the rows and wires the taps, and onContentReady loads the
 * starting index from the argument bundle and repaints. Each tap stores the index, repaints, and
 * reports it to the optional PicStyleListener right away. The confirm icon and the hidden cancel
 * icon only dismiss.
 */
package com.brisaren.news.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brisaren.base.common.commonlib.dialog.BaseDialog;
import com.brisaren.news.R;

public class PicStyleDialog extends BaseDialog {
    LinearLayout circleLayout, squareLayout, rectangleLayout;
    ImageView circleIcon, squareIcon, rectangleIcon;
    ImageView cancelIcon, sureIcon;

    /**
     * 0 is circle, 1 square and 2 rectangle. A bundle that is present but lacks the key also
     * resolves to 0.
     */
    private int picStyleStatus = 0;
    private PicStyleListener listener;

    /**
     * Sets the matching icon to its "has" drawable and the other two to "not". An index outside
     * 0–2 changes nothing.
     */
    private void updateIcons() {
        if (picStyleStatus == 0) {
            circleIcon.setImageResource(R.drawable.news_publish_preview_pic_circle_has);
            squareIcon.setImageResource(R.drawable.news_publish_preview_pic_square_not);
            rectangleIcon.setImageResource(R.drawable.news_publish_preview_pic_rectangle_not);
        } else if (picStyleStatus == 1) {
            circleIcon.setImageResource(R.drawable.news_publish_preview_pic_circle_not);
            squareIcon.setImageResource(R.drawable.news_publish_preview_pic_square_has);
            rectangleIcon.setImageResource(R.drawable.news_publish_preview_pic_rectangle_not);
        } else if (picStyleStatus == 2) {
            circleIcon.setImageResource(R.drawable.news_publish_preview_pic_circle_not);
            squareIcon.setImageResource(R.drawable.news_publish_preview_pic_square_not);
            rectangleIcon.setImageResource(R.drawable.news_publish_preview_pic_rectangle_has);
        }
    }

    public void setListener(PicStyleListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isNotFocusable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_publish_preview_pic_edit_dialog_layout;
    }

    @Override
    public void initViews(View view) {
        circleLayout = view.findViewById(R.id.ll_pic_edit_circle);
        circleIcon = view.findViewById(R.id.iv_pic_edit_circle);
        // Marks circle as selected before the other icons are bound. onContentReady later calls
        // updateIcons, which overwrites all three icons according to picStyleStatus.
        circleIcon.setImageResource(R.drawable.news_publish_preview_pic_circle_has);
        squareLayout = view.findViewById(R.id.ll_pic_edit_square);
        squareIcon = view.findViewById(R.id.iv_pic_edit_square);
        rectangleLayout = view.findViewById(R.id.ll_pic_edit_rectangle);
        rectangleIcon = view.findViewById(R.id.iv_pic_edit_rectangle);
        cancelIcon = view.findViewById(R.id.iv_cancel);
        sureIcon = view.findViewById(R.id.iv_sure);
        cancelIcon.setVisibility(View.INVISIBLE);

        circleLayout.setOnClickListener(v -> {
            picStyleStatus = 0;
            updateIcons();
            if (listener != null) {
                listener.onPicStyleSelected(0);
            }
        });

        squareLayout.setOnClickListener(v -> {
            picStyleStatus = 1;
            updateIcons();
            if (listener != null) {
                listener.onPicStyleSelected(1);
            }
        });

        // Tapping the row that is already selected still repaints and notifies the listener again.
        rectangleLayout.setOnClickListener(v -> {
            picStyleStatus = 2;
            updateIcons();
            if (listener != null) {
                listener.onPicStyleSelected(2);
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
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The bundle key is news_img_status, which differs from the keys read by the other
            // option dialogs.
            picStyleStatus = bundle.getInt("news_img_status");
        }
        updateIcons();
    }

    /**
     * Callback that receives the tapped shape index, 0–2.
     */
    public interface PicStyleListener {
        void onPicStyleSelected(int index);
    }
}
