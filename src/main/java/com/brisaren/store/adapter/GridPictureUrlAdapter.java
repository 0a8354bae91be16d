/*
 * Shows grid-cell pictures whose items are plain URL strings rather than image objects. It uses
 * the same cell layout and default icon as GridPictureAdapter.
 */
package com.brisaren.store.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.store.R;

public class GridPictureUrlAdapter extends BaseQuickAdapter<String, BaseViewHolder>
{

    public GridPictureUrlAdapter(Context context)
    {
        super(R.layout.store_item_grid_picture_layout);
        // Sets the inherited context that convert hands to Glide.with.
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item)
    {
        ImageView pictureImageView = (ImageView)helper.getView(R.id.store_picture_iv);
        // Placeholder and error share one drawable, so a pending image and a failed one look the
        // same.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.biz_image_view_default_icon).error(R.drawable.biz_image_view_default_icon);
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.apply(requestOptions);
        // The item string itself is the load source.
        requestBuilder.load(item);
        requestBuilder.into(pictureImageView);
    }
}
