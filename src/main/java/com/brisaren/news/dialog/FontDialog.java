/*
 * Presents five font choices as icon rows and tracks which one is selected as an index, 0–4, in
 * fontStatus. onContentReady seeds that index from the argument bundle and paints the icons. Each
 * row tap overwrites the index, repaints through updateIcons, and immediately passes the index to
 * the optional FontListener. Both close icons merely dismiss, and cancel is hidden, so the caller
 * learns the choice only from the listener calls made while the dialog is open.
 */
package com.brisaren.news.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brisaren.base.common.commonlib.dialog.BaseDialog;
import com.brisaren.news.R;

public class FontDialog extends BaseDialog {
    LinearLayout fontOneLayout, fontTwoLayout, fontThreeLayout, fontFourLayout, fontFiveLayout;
    ImageView fontOneIcon, fontTwoIcon, fontThreeIcon, fontFourIcon, fontFiveIcon;
    ImageView cancelIcon, sureIcon;

    /**
     * Selected font index, 0–4, in the same order as rows one to five. It stays 0, the first row,
     * when no bundle arrives.
     */
    private int fontStatus = 0;
    private FontListener listener;

    /**
     * Repaints all five icons so that only the one at fontStatus uses its selected drawable; for
     * example, fontStatus 3 marks the fourth row selected and the other four unselected. Values
     * outside 0–4 match no branch and leave the previous drawables in place. Relies on initViews
     * having run.
     */
    private void updateIcons() {
        if (fontStatus == 0) {
            fontOneIcon.setImageResource(R.drawable.han_biao_xi_yuan_ti_selected);
            fontTwoIcon.setImageResource(R.drawable.fang_zheng_lan_ting_xi_hei_unselect);
            fontThreeIcon.setImageResource(R.drawable.si_yuan_hei_ti_unselect);
            fontFourIcon.setImageResource(R.drawable.fang_zheng_lan_ting_kan_hei_unselect);
            fontFiveIcon.setImageResource(R.drawable.si_yuan_song_ti_unselect);
        } else if (fontStatus == 1) {
            fontOneIcon.setImageResource(R.drawable.han_biao_xi_yuan_ti_unselect);
            fontTwoIcon.setImageResource(R.drawable.fang_zheng_lan_ting_xi_hei_selected);
            fontThreeIcon.setImageResource(R.drawable.si_yuan_hei_ti_unselect);
            fontFourIcon.setImageResource(R.drawable.fang_zheng_lan_ting_kan_hei_unselect);
            fontFiveIcon.setImageResource(R.drawable.si_yuan_song_ti_unselect);
        } else if (fontStatus == 2) {
            fontOneIcon.setImageResource(R.drawable.han_biao_xi_yuan_ti_unselect);
            fontTwoIcon.setImageResource(R.drawable.fang_zheng_lan_ting_xi_hei_unselect);
            fontThreeIcon.setImageResource(R.drawable.si_yuan_hei_ti_selected);
            fontFourIcon.setImageResource(R.drawable.fang_zheng_lan_ting_kan_hei_unselect);
            fontFiveIcon.setImageResource(R.drawable.si_yuan_song_ti_unselect);
        } else if (fontStatus == 3) {
            fontOneIcon.setImageResource(R.drawable.han_biao_xi_yuan_ti_unselect);
            fontTwoIcon.setImageResource(R.drawable.fang_zheng_lan_ting_xi_hei_unselect);
            fontThreeIcon.setImageResource(R.drawable.si_yuan_hei_ti_unselect);
            fontFourIcon.setImageResource(R.drawable.fang_zheng_lan_ting_kan_hei_selected);
            fontFiveIcon.setImageResource(R.drawable.si_yuan_song_ti_unselect);
        } else if (fontStatus == 4) {
            fontOneIcon.setImageResource(R.drawable.han_biao_xi_yuan_ti_unselect);
            fontTwoIcon.setImageResource(R.drawable.fang_zheng_lan_ting_xi_hei_unselect);
            fontThreeIcon.setImageResource(R.drawable.si_yuan_hei_ti_unselect);
            fontFourIcon.setImageResource(R.drawable.fang_zheng_lan_ting_kan_hei_unselect);
            fontFiveIcon.setImageResource(R.drawable.si_yuan_song_ti_selected);
        }
    }

    public void setListener(FontListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isNotFocusable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_publish_preview_ttf_edit_dialog_layout;
    }

    @Override
    public void initViews(View view) {
        fontOneLayout = view.findViewById(R.id.ll_ttf_edit_one);
        fontOneIcon = view.findViewById(R.id.iv_ttf_edit_one);
        fontTwoLayout = view.findViewById(R.id.ll_ttf_edit_two);
        fontTwoIcon = view.findViewById(R.id.iv_ttf_edit_two);
        fontThreeLayout = view.findViewById(R.id.ll_ttf_edit_three);
        fontThreeIcon = view.findViewById(R.id.iv_ttf_edit_three);
        fontFourLayout = view.findViewById(R.id.ll_ttf_edit_four);
        fontFourIcon = view.findViewById(R.id.iv_ttf_edit_four);
        fontFiveLayout = view.findViewById(R.id.ll_ttf_edit_five);
        fontFiveIcon = view.findViewById(R.id.iv_ttf_edit_five);
        cancelIcon = view.findViewById(R.id.iv_cancel);
        sureIcon = view.findViewById(R.id.iv_sure);
        // Hiding cancel leaves the confirm icon as the only visible way to close, though the
        // cancel click handler below is still wired.
        cancelIcon.setVisibility(View.INVISIBLE);

        // Each row handler follows the same order: store the index, repaint, then notify, so the
        // listener runs after the icons are already updated. The index passed equals the row
        // position minus one.
        fontOneLayout.setOnClickListener(v -> {
            fontStatus = 0;
            updateIcons();
            if (listener != null) {
                listener.onFontSelected(0);
            }
        });

        fontTwoLayout.setOnClickListener(v -> {
            fontStatus = 1;
            updateIcons();
            if (listener != null) {
                listener.onFontSelected(1);
            }
        });

        fontThreeLayout.setOnClickListener(v -> {
            fontStatus = 2;
            updateIcons();
            if (listener != null) {
                listener.onFontSelected(2);
            }
        });

        fontFourLayout.setOnClickListener(v -> {
            fontStatus = 3;
            updateIcons();
            if (listener != null) {
                listener.onFontSelected(3);
            }
        });

        fontFiveLayout.setOnClickListener(v -> {
            fontStatus = 4;
            updateIcons();
            if (listener != null) {
                listener.onFontSelected(4);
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
        // getInt yields 0 for a missing key, so a bundle lacking news_ttf_status selects the first
        // font, the same as the field default.
        Bundle bundle = getArguments();
        if (bundle != null) {
            fontStatus = bundle.getInt("news_ttf_status");
        }
        // Runs even when no bundle was given, so the icons reflect fontStatus once the content is
        // ready.
        updateIcons();
    }

    /**
     * Receives the tapped font index, 0–4, on every tap, including taps on the row that is already
     * selected.
     */
    public interface FontListener {
        void onFontSelected(int index);
    }
}
