/*
 * Binds one store claim record per row: picture, name, status text coloured by claim status, claim
 * time and address. When a first image is present, Glide loads it with a circle crop at a fixed
 * size; otherwise a default icon is set. For claim status 3, an icon appears that, when tapped,
 * shows the refusal description in a dialog through showMessageDialog.
 */
package com.brisaren.bizbase.store.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.application.RApplication;
import com.brisaren.base.common.commonlib.dialog.CustomDialog;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.device.StringUtils;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.store.model.ClaimedStoreInfo;
import com.brisaren.bizbase.model.NewsListModel;

import java.util.List;

/**
 * @description：商户认领信息列表适配器
 */
public class StoreClaimInfoAdapter extends BaseQuickAdapter<ClaimedStoreInfo, BaseViewHolder> {

    private Context context;

    public StoreClaimInfoAdapter(Context context) {
        super(R.layout.biz_store_item_store_claim_info_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClaimedStoreInfo model) {
        ImageView mStorePictureView = (ImageView) helper.getView(R.id.store_picture_iv);
        List<?> imageList = model.getImgList();
        // Only the first image is used. A null or empty list, or a null first entry, falls back to
        // the default icon.
        if(imageList != null && imageList.size() > 0 && imageList.get(0) != null){
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
            // The size comes from one dimension resource used for both width and height. The
            // placeholder and the error image are both the default icon.
            requestBuilder.apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    .override(RApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.dd_dimen_8px))
                    .placeholder(R.drawable.store_180_default_icon)
                    .error(R.drawable.store_180_default_icon));
            // The cast requires list entries to be NewsListModel.ImageVo; any other type throws
            // ClassCastException.
            requestBuilder.load(((NewsListModel.ImageVo) imageList.get(0)).getImageUrl());
            requestBuilder.into(mStorePictureView);
        } else {
            // Setting the icon here replaces an image left from an earlier binding of a reused
            // row.
            mStorePictureView.setImageResource(R.drawable.store_180_default_icon);
        }

        helper.setText(R.id.store_name_tv, model.getName());
        TextView claimStatusTv = (TextView) helper.getView(R.id.store_claim_status_tv);
        claimStatusTv.setText(model.getClaimStatusDesc());

        ImageView claimFailureIv = (ImageView) helper.getView(R.id.claim_failure_iv);
        // Status 3, status 1 and all other values each get their own text colour. The failure icon
        // is hidden for every status except 3.
        if(model.getClaimStatus() == 3){
            claimFailureIv.setVisibility(View.VISIBLE);
            // A new listener per bind ties the tap to the record shown now.
            claimFailureIv.setOnClickListener(new ClaimFailureClickListener(this,model));
            claimStatusTv.setTextColor(context.getResources().getColor(R.color.color_eb1613));
        } else if(model.getClaimStatus() == 1){
            claimFailureIv.setVisibility(View.GONE);
            claimStatusTv.setTextColor(context.getResources().getColor(R.color.color_ffb300));
        } else {
            claimFailureIv.setVisibility(View.GONE);
            claimStatusTv.setTextColor(context.getResources().getColor(R.color.color_2a2a2a));
        }

        helper.setText(R.id.store_claim_time_tv, model.getClaimTime());
        helper.setText(R.id.store_address_tv, model.getAddress());
    }

    void showMessageDialog(String message){
        // An empty message shows no dialog.
        if(StringUtils.isEmpty(message)){
            return;
        }
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(context);
        customBuilder.setTitle(message);
        // The single button only closes the dialog.
        customBuilder.setPositiveButton(context.getResources().getString(com.brisaren.base.R.string.action_i_know), (dialog, which) -> dialog.dismiss());
        customBuilder.create().show();
    }
}
