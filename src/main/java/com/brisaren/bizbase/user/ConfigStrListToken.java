/*
 * Subclassing TypeToken captures List<ConfigStr>, so getType gives Gson the full element type when
 * it parses highlight ranges.
 */
package com.brisaren.bizbase.user;

import com.google.gson.reflect.TypeToken;
import com.brisaren.base.widget.edit.model.ConfigStr;

import java.util.List;

class ConfigStrListToken extends TypeToken<List<ConfigStr>> {
    final HighlightSpanFormatter formatter;
    ConfigStrListToken(HighlightSpanFormatter formatter) {
        this.formatter = formatter;
    }
}
