/*
 * Fills one address row. The short address is the title, the selection mark is visible only for
 * the selected entry, and the description line shows the long address or is hidden when it has
 * none.
 */
package com.brisaren.bizbase.biz.position.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.brisaren.base.adapter.BaseViewHolder;
import com.brisaren.bizbase.R;
import com.brisaren.bizbase.biz.position.model.AddressModel;

public class AddressViewHolder extends BaseViewHolder {

    private Context context;

    public AddressViewHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public void bindItem(BaseViewHolder holder, AddressModel data) {
        holder.setText(R.id.title, data.shortAddress);
        holder.setVisible(R.id.selected, data.isSelected);
        // TextUtils.isEmpty is true for both null and "", and either one hides desc. Hiding it
        // means a recycled row never shows text left over from an earlier address.
        if (TextUtils.isEmpty(data.longAddress)) {
            holder.setVisible(R.id.desc, false);
        } else {
            holder.setVisible(R.id.desc, true);
            holder.setText(R.id.desc, data.longAddress);
        }
    }

    public void bindItemCompat(BaseViewHolder holder, AddressModel addressModel) {
        bindItem(holder, addressModel);
    }
}
