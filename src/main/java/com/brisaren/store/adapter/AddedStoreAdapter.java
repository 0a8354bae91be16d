/*
 * Binds each submitted store to a list row showing its first picture, name, audit status, creation
 * time and address. The status decides the label colour and text. Only one status shows a reject
 * icon, and tapping that icon goes through RefuseClickListener back into showRefuseDialog. The
 * dialog shows the stored refusal reason.
 */
package com.brisaren.store.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.common.commonlib.dialog.CustomDialog;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.base.device.StringUtils;
import com.brisaren.store.R;
import com.brisaren.store.model.AddedStoreInfo;

public class AddedStoreAdapter extends BaseQuickAdapter<AddedStoreInfo, BaseViewHolder>
{

    /**
     * Context passed in by the caller, used for Glide, resources and the dialog.
     */
    private Context context3;

    public AddedStoreAdapter(Context context)
    {
        super(R.layout.store_item_added_store_info_layout);
        this.context3 = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddedStoreInfo item)
    {
        ImageView storePictureImageView = (ImageView)helper.getView(R.id.store_picture_iv);
        // Only the first image is shown. A missing, empty or null-first list falls back to the
        // default icon without calling Glide.
        if (null != item.getImageList() && item.getImageList().size() > 0 && null != item.getImageList().get(0))
        {
            // The same drawable serves as placeholder and error image, so a slow load and a failed
            // load look alike.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context3).load(item.getImageList().get(0).getImageUrl());
            RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.store_180_default_icon).error(R.drawable.store_180_default_icon);
            requestBuilder.apply(requestOptions);
            requestBuilder.into(storePictureImageView);
        }
        else
        {
            // Resolves the same icon name through the bizbase R class instead of this module's R.
            storePictureImageView.setImageResource(com.brisaren.bizbase.R.drawable.store_180_default_icon);
        }

        helper.setText(R.id.store_name_tv,item.getName());

        TextView statusTextView = (TextView)helper.getView(R.id.status_tv);
        ImageView rejectImageView = (ImageView)helper.getView(R.id.reject_iv);
        // Status 3 shows the not-pass text and the reject icon, status 1 the checking text, and
        // any other value the pass text. The icon is hidden again in the other two branches
        // because row views are reused.
        if(item.getAuditStatus() == 3)
        {
            rejectImageView.setVisibility(View.VISIBLE);
            // The listener captures this item, so a reused row reports the reason of the store it
            // currently shows.
            rejectImageView.setOnClickListener(new RefuseClickListener(this, item));
            statusTextView.setTextColor(context3.getResources().getColor(R.color.color_df1f1f));
            statusTextView.setText(context3.getResources().getString(R.string.add_new_store_not_pass));
        }
        else if(item.getAuditStatus() == 1)
        {
            rejectImageView.setVisibility(View.GONE);
            statusTextView.setTextColor(context3.getResources().getColor(R.color.color_ffb300));
            statusTextView.setText(context3.getResources().getString(R.string.add_new_store_checking));
        }
        else
        {
            rejectImageView.setVisibility(View.GONE);
            statusTextView.setTextColor(context3.getResources().getColor(R.color.color_0cac69));
            statusTextView.setText(context3.getResources().getString(R.string.add_new_store_pass));
        }

        helper.setText(R.id.time_tv,item.getCreateTime());
        helper.setText(R.id.store_address_tv,item.getAddress());
    }

    void showRefuseDialog(final String reason)
    {
        // An empty reason shows no dialog at all.
        if (StringUtils.isEmpty(reason))
        {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(context3);
        // The reason itself is used as the dialog title; the one button only dismisses.
        builder.setTitle(reason);
        builder.setPositiveButton(context3.getResources().getString(com.brisaren.base.R.string.action_i_know),(dialog,which)->
        {
            dialog.dismiss();
        });
        builder.create().show();
    }
}
