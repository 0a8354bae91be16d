/*
 * Subclassing TypeToken captures the List<ConfigStr> type so Gson can parse a reply's
 * content-config JSON into that list.
 */
package com.brisaren.bizbase.biz.reply.adapter;

import com.google.gson.reflect.TypeToken;
import com.brisaren.base.widget.edit.model.ConfigStr;

import java.util.List;

class ConfigStrListToken extends TypeToken<List<ConfigStr>> {

    final NewsReplyItemViewHolder holder;

    ConfigStrListToken(NewsReplyItemViewHolder holder) {
        this.holder = holder;
    }
}
