/*
 * Turns text and a JSON list of ConfigStr ranges into a Spanned in which each valid range is
 * colored and clickable. The ranges are parsed by Gson through ConfigStrListToken, and each one
 * gets a color span plus a MemberNameSpan that opens the member's page.
 */
package com.brisaren.bizbase.user;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.brisaren.base.widget.edit.model.ConfigStr;

import java.util.List;

public class HighlightSpanFormatter implements com.brisaren.base.widget.edit.text.span.SpanFormatter {

    @Override
    public Spanned format(CharSequence content, CharSequence configStr) {
        if (TextUtils.isEmpty(content)) {
            // Empty or null content returns an empty string without parsing configStr.
            return new SpannableString("");
        }

        Gson gson = new Gson();
        List<ConfigStr> list = gson.fromJson(configStr.toString(),
                new ConfigStrListToken(this).getType());

        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        if (list == null) {
            return builder;
        }
        for (ConfigStr config : list) {
            if (config == null) {
                continue;
            }
            int start = config.getLocation();
            int length = config.getLength();
            // Skips entries that are negative or run past the text. Writing the bound as start >
            // length - len avoids overflow: with 10 characters, location 8 and length 4 is skipped
            // because 8 > 6, while location 3 and length 4 spans 3 to 7.
            if (start < 0 || length < 0 || start > builder.length() - length) {
                continue;
            }
            int colorEnd = start + length;

            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffb300")),
                    config.getLocation(), colorEnd,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            builder.setSpan(new MemberNameSpan(this, config),
                    config.getLocation(), colorEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;

    }
}
