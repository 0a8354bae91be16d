/*
 * Shows grid-cell pictures loaded as bitmaps from each item's image URL. It uses the generic biz
 * default icon and the context the adapter inherits from its base class.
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

public class GridPictureAdapter extends BaseQuickAdapter<NewsListModel.ImageVo, BaseViewHolder>
{

    public GridPictureAdapter()
    {
        super(R.layout.store_item_grid_picture_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListModel.ImageVo item)
    {
        ImageView pictureImageView = (ImageView)helper.getView(R.id.store_picture_iv);
        // Placeholder and error share one drawable, so a picture still loading and one that failed
        // look the same.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.biz_image_view_default_icon).error(R.drawable.biz_image_view_default_icon);
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.apply(requestOptions);
        // into() starts the load for this cell's ImageView.
        requestBuilder.load(item.getImageUrl());
        requestBuilder.into(pictureImageView);
    }
}
