/*
 * Binds BottomDialogItem rows, showing each item's name in one of two text colors chosen by its
 * red flag. The view type equals the position, so the first row inflates one layout and every
 * later row another.
 */
package com.brisaren.base.widget.bottomdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brisaren.base.R;
import com.brisaren.base.adapter.BaseQuickAdapter;
import com.brisaren.base.adapter.BaseViewHolder;

public class BottomDialogAdapter<T extends BottomDialogItem> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BottomDialogAdapter(Context context) {
        // context is a field of the base adapter, used by convert and onCreateViewHolder.
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_item, item.getName());
        // The color is set in both branches, because a recycled holder would otherwise keep its
        // previous color.
        if(item.getRed()){
            helper.setTextColor(R.id.tv_item, context.getResources().getColor(R.color.color_fa5151));
        }else{
            helper.setTextColor(R.id.tv_item, context.getResources().getColor(R.color.color_2a2a2a));
        }
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType){
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.biz_choose_common_items_dialog_item_one, parent, false);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.biz_choose_common_items_dialog_item_two, parent, false);
                break;

        }

        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        bindItemClick(baseViewHolder);
        return baseViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each row its own type, so holders are only
        // recycled within the same position.
        return position;
    }
}
