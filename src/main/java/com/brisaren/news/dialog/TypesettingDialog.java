/*
 * Offers four layout choices, indexed 0–3, that only members can change. Row taps go through
 * selectType, which checks membership and rejects the two full-image layouts when the content has
 * no pictures. Otherwise it stores the index, repaints through updateIcons and reports the index
 * to the optional TypesettingListener. onContentReady reads the starting index and the text-only
 * flag from the argument bundle before the first repaint, so layouts 2 and 3 are blocked only when
 * that flag arrives in the arguments. Closing only dismisses.
 */
package com.brisaren.news.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brisaren.base.common.commonlib.dialog.BaseDialog;
import com.brisaren.base.toast.ToastUtils;
import com.brisaren.bizbase.biz.member.MemberRightTipHelper;
import com.brisaren.bizbase.user.UserSession;
import com.brisaren.news.R;

public class TypesettingDialog extends BaseDialog {
    LinearLayout typeOneLayout, typeTwoLayout, typeThreeLayout, typeFourLayout;
    ImageView typeOneIcon, typeTwoIcon, typeThreeIcon, typeFourIcon;
    ImageView cancelIcon, sureIcon;

    /**
     * Selected layout, 0–3. It changes only through selectType or the argument bundle.
     */
    private int typeStatus = 0;
    private TypesettingListener listener;
    /**
     * True when the content has no images. It is read only from the bundle and otherwise stays
     * false.
     */
    private boolean onlyContent;

    /**
     * A non-member gets the membership prompt and nothing changes: typeStatus stays as it was and
     * the listener is not called. For a member, type 2 or 3 with onlyContent true shows an error
     * toast and keeps the old selection. For example, with onlyContent true, tapping row three
     * (type 2) leaves typeStatus at its prior value and sends no callback.
     */
    private void selectType(int type) {
        if (!UserSession.isVip()) {
            MemberRightTipHelper.showMemberRightTip(getActivity());
            return;
        }
        // full-image layouts (2 and 3) are not allowed for text-only content
        if ((type == 2 || type == 3) && onlyContent) {
            ToastUtils.showError(getContext(), "带有图片时才可使用全图排版", true);
        } else {
            typeStatus = type;
            updateIcons();
            if (listener != null) {
                listener.onTypeSelected(type);
            }
        }
    }

    private void updateIcons() {
        // When getVip() is not 1, every icon is shown unselected regardless of typeStatus.
        // Otherwise exactly the icon at typeStatus is marked, and values outside 0–3 leave the
        // icons unchanged.
        if (UserSession.getVip() != 1) {
            typeOneIcon.setImageResource(R.drawable.news_publish_preview_type_one_not);
            typeTwoIcon.setImageResource(R.drawable.news_publish_preview_type_two_not);
            typeThreeIcon.setImageResource(R.drawable.news_publish_preview_type_three_not);
            typeFourIcon.setImageResource(R.drawable.news_publish_preview_type_four_not);
        } else {
            if (typeStatus == 0) {
                typeOneIcon.setImageResource(R.drawable.news_publish_preview_type_one_has);
                typeTwoIcon.setImageResource(R.drawable.news_publish_preview_type_two_not);
                typeThreeIcon.setImageResource(R.drawable.news_publish_preview_type_three_not);
                typeFourIcon.setImageResource(R.drawable.news_publish_preview_type_four_not);
            } else if (typeStatus == 1) {
                typeOneIcon.setImageResource(R.drawable.news_publish_preview_type_one_not);
                typeTwoIcon.setImageResource(R.drawable.news_publish_preview_type_two_has);
                typeThreeIcon.setImageResource(R.drawable.news_publish_preview_type_three_not);
                typeFourIcon.setImageResource(R.drawable.news_publish_preview_type_four_not);
            } else if (typeStatus == 2) {
                typeOneIcon.setImageResource(R.drawable.news_publish_preview_type_one_not);
                typeTwoIcon.setImageResource(R.drawable.news_publish_preview_type_two_not);
                typeThreeIcon.setImageResource(R.drawable.news_publish_preview_type_three_has);
                typeFourIcon.setImageResource(R.drawable.news_publish_preview_type_four_not);
            } else if (typeStatus == 3) {
                typeOneIcon.setImageResource(R.drawable.news_publish_preview_type_one_not);
                typeTwoIcon.setImageResource(R.drawable.news_publish_preview_type_two_not);
                typeThreeIcon.setImageResource(R.drawable.news_publish_preview_type_three_not);
                typeFourIcon.setImageResource(R.drawable.news_publish_preview_type_four_has);
            }
        }
    }

    public void setListener(TypesettingListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isNotFocusable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_publish_preview_typesetting_edit_dialog_layout;
    }

    @Override
    public void initViews(View view) {
        typeOneLayout = view.findViewById(R.id.ll_type_edit_one);
        typeOneIcon = view.findViewById(R.id.iv_type_edit_one);
        typeTwoLayout = view.findViewById(R.id.ll_type_edit_two);
        typeTwoIcon = view.findViewById(R.id.iv_type_edit_two);
        typeThreeLayout = view.findViewById(R.id.ll_type_edit_three);
        typeThreeIcon = view.findViewById(R.id.iv_type_edit_three);
        typeFourLayout = view.findViewById(R.id.ll_type_edit_four);
        typeFourIcon = view.findViewById(R.id.iv_type_edit_four);
        cancelIcon = view.findViewById(R.id.iv_cancel);
        sureIcon = view.findViewById(R.id.iv_sure);

        cancelIcon.setVisibility(View.INVISIBLE);

        // Each row passes its zero-based position to selectType, which performs all the gating.
        typeOneLayout.setOnClickListener(v -> {
            selectType(0);
        });

        typeTwoLayout.setOnClickListener(v -> {
            selectType(1);
        });

        typeThreeLayout.setOnClickListener(v -> {
            selectType(2);
        });

        typeFourLayout.setOnClickListener(v -> {
            selectType(3);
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
        // Missing keys fall back to 0 and false, so a bundle lacking the flag allows every layout.
        if (bundle != null) {
            typeStatus = bundle.getInt("news_typesetting_status");
            onlyContent = bundle.getBoolean("news_typesetting_only_content");
        }
        updateIcons();
    }

    /**
     * Called only after both checks in selectType pass, with an index of 0–3.
     */
    public interface TypesettingListener {
        void onTypeSelected(int index);
    }
}
