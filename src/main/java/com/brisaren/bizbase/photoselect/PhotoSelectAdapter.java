/*
 * Shows picked photos as tiles, followed by one add tile until maxCount photos are present, and
 * forwards taps to a PhotoSelectListener. getItemCount gives the data size plus one while below
 * maxCount, and maxCount otherwise. bindItem draws the slot at the data-size index as the add
 * tile. maxCount starts at 0, so getItemCount returns 0 and nothing is shown until setMaxCount is
 * called.
 */
package com.brisaren.bizbase.photoselect;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.brisaren.base.core.list.adapter.ItemAdapter;
import com.brisaren.base.core.list.adapter.ItemViewHolder;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.model.PhotoSelectModel;

public class PhotoSelectAdapter extends ItemAdapter<PhotoSelectModel> {

    /**
     * Set through setListener and read by AddClickListener, ItemClickListener and the delete
     * lambda.
     */
    PhotoSelectListener listener;
    private boolean showDelete = true;

    public interface PhotoSelectListener {
        void onItemClick(int position);

        void onDeleteClick(int position);

        void onAddClick();
    }

    private int maxCount;
    /**
     * When false, ItemClickListener ignores photo taps; add and delete taps are unaffected.
     */
    boolean clickable = true;

    public PhotoSelectAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.news_publish_img_item_layout;
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        ImageView delete_img_icon = (ImageView) holder.findView(R.id.delete_img_icon);
        ImageView add_img_icon = (ImageView) holder.findView(R.id.add_img_icon);
        ImageView src_img_icon = (ImageView) holder.findView(R.id.src_img_icon);

        // A slot is the add tile when it sits just past the data and the limit is not reached, or
        // when there are no photos. Example: with maxCount 3 and two photos, slot 2 is the add
        // tile; with three photos, slots 0 to 2 are all photos.
        if ((position == getData().size() && getData().size() != maxCount) || getData().size() == 0) {
            delete_img_icon.setVisibility(View.GONE);
            add_img_icon.setVisibility(View.VISIBLE);
            src_img_icon.setVisibility(View.GONE);

            add_img_icon.setOnClickListener(new AddClickListener(this));
        } else {
            src_img_icon.setVisibility(View.VISIBLE);
            if (showDelete) {
                delete_img_icon.setVisibility(View.VISIBLE);
            } else {
                delete_img_icon.setVisibility(View.GONE);
            }
            add_img_icon.setVisibility(View.GONE);

            String url = getData().get(position).getLoadPath();
            // An empty or null load path skips the image request altogether.
            if (!TextUtils.isEmpty(url)) {
                RequestOptions options =
                        new RequestOptions()
                                .placeholder(R.drawable.sdk_photofactory_ic_photo_black_48dp)
                                .error(R.drawable.sdk_photofactory_ic_broken_image_black_48dp);

                RequestBuilder<Drawable> builder = Glide.with(src_img_icon).load(url);
                builder.apply(options);
                // Shows a half-size version while the full image loads; the placeholder and error
                // drawables come from the options above.
                builder.thumbnail(0.5f);
                builder.into(src_img_icon);
            }
            src_img_icon.setOnClickListener(new ItemClickListener(this, holder));
            // The position is read at tap time, so it stays correct for items that moved after
            // binding.
            delete_img_icon.setOnClickListener(v -> listener.onDeleteClick(holder.getAdapterPosition()));
        }

    }

    @Override
    public void removeItem(int position) {
        if (position < maxCount - 1) {
            super.removeItem(position);
        } else {
            if (position == items.size() - 1) {
                items.remove(position);
            }
            notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    @Override
    public int getItemCount() {
        if (getData().size() >= maxCount)
            return maxCount;
        else
            return getData().size() + 1;
    }


    public void setListener(PhotoSelectListener listener) {
        this.listener = listener;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public void setSelectable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Returns the value it was given. Call it before the adapter is bound, since getItemCount
     * depends on it.
     */
    public int setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return maxCount;
    }
}
