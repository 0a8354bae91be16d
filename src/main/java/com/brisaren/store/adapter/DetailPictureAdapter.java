/*
 * Shows large detail pictures one per row, each loaded as a bitmap from the item's image URL. It
 * uses the context the adapter inherits from its base class.
 */
package com.brisaren.store.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.model.NewsListModel;
import com.brisaren.store.R;

public class DetailPictureAdapter extends BaseQuickAdapter<NewsListModel.ImageVo, BaseViewHolder>
{

    public DetailPictureAdapter()
    {
        super(R.layout.store_item_detail_picture_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListModel.ImageVo item)
    {
        ImageView pictureImageView = (ImageView)helper.getView(R.id.store_picture_iv);
        // Placeholder and error share the big default icon, so the row shows it both while loading
        // and on failure.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.store_big_default_icon).error(R.drawable.store_big_default_icon);
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.apply(requestOptions);
        // The URL is loaded after the options are applied, and into() starts the request for this
        // row's ImageView.
        requestBuilder.load(item.getImageUrl());
        requestBuilder.into(pictureImageView);
    }
}
