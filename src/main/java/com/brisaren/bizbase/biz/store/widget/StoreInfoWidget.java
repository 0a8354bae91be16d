/*
 * Store summary card. Each constructor inflates the card layout and caches its picture, name, two
 * rating widgets, address view and distance view, and setStoreData fills them from a StoreInfo. A
 * null StoreInfo hides the whole card, and any other shows it. The first image is loaded through
 * Glide with a default picture, and the default picture alone is used when there is no usable
 * image.
 */
package com.brisaren.bizbase.biz.store.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.store.model.StoreInfo;

public class StoreInfoWidget extends LinearLayout {
    private Context context;
    private ImageView pictureView;
    private TextView nameView;
    private StoreRatingWidget merchantRatingWidget;
    private StoreRatingWidget expertRatingWidget;
    private TextView addressView;
    private TextView distanceView;

    public StoreInfoWidget(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // Stored so that setStoreData can later pass it to Glide.with.
        this.context = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.store_widget_store_info_layout, this, true);
        this.pictureView = (ImageView) layout.findViewById(R.id.store_picture_iv);
        this.nameView = (TextView) layout.findViewById(R.id.store_name_tv);
        this.merchantRatingWidget = (StoreRatingWidget) layout.findViewById(R.id.businessman_comment_rating);
        this.expertRatingWidget = (StoreRatingWidget) layout.findViewById(R.id.expert_comment_rating);
        this.addressView = (TextView) layout.findViewById(R.id.store_address_tv);
        this.distanceView = (TextView) layout.findViewById(R.id.distance_tv);
    }

    public void setStoreData(StoreInfo storeInfo) {
        RequestBuilder<Drawable> rb;
        if (storeInfo == null) {
            // The non-null path below shows the card again.
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // An image loads only when the list exists, is non-empty and its first entry is not null;
        // a list of [null, img] still shows the default picture.
        if (storeInfo.getImgList() != null && storeInfo.getImgList().size() > 0 && storeInfo.getImgList().get(0) != null) {
            rb = Glide.with(this.context).load(storeInfo.getImgList().get(0).getImageUrl());
            // The same default picture is the placeholder while loading and the error image if
            // loading fails.
            rb.apply(new RequestOptions().placeholder(R.drawable.store_180_default_icon).error(R.drawable.store_180_default_icon));
            rb.into(this.pictureView);
        } else {
            // Setting it here also replaces any picture left from a previous setStoreData call.
            this.pictureView.setImageResource(R.drawable.store_180_default_icon);
        }
        this.nameView.setText(storeInfo.getName());
        // Both scores go through as strings, and StoreRatingWidget decides between the empty, low
        // and high display.
        this.merchantRatingWidget.setRating(storeInfo.getMerchantAvgScore());
        this.expertRatingWidget.setRating(storeInfo.getExpertAvgScore());
        this.addressView.setText(storeInfo.getAddress());
        // Address and distance are shown exactly as given, without formatting.
        this.distanceView.setText(storeInfo.getDistance());
    }

    public StoreInfoWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public StoreInfoWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
