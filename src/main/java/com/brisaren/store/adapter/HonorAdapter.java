/*
 * Binds honor entries as an icon plus a caption. The icon is loaded through Glide from the item's
 * short name, and the caption is its full name.
 */
package com.brisaren.store.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.store.R;
import com.brisaren.store.model.DisplayNameInfo;

public class HonorAdapter extends BaseQuickAdapter<DisplayNameInfo, BaseViewHolder>
{

    public HonorAdapter()
    {
        super(R.layout.store_item_project_honor_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, DisplayNameInfo item)
    {
        ImageView honorImageView = (ImageView)helper.getView(R.id.honor_img);
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        // Placeholder and error share the generic default icon, so a pending load and a failed one
        // look alike.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.biz_image_view_default_icon).error(R.drawable.biz_image_view_default_icon);
        requestBuilder.apply(requestOptions);
        // getShortName is the image source here, not text.
        requestBuilder.load(item.getShortName());
        requestBuilder.into(honorImageView);
        // getFullName fills the caption next to the image.
        helper.setText(R.id.honor_tv,item.getFullName());
    }
}
