package com.brisaren.base.widget.edit.util;

import com.brisaren.base.widget.edit.model.ConfigStr;
import com.brisaren.base.widget.edit.model.FormatRange;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The mentions of one text, kept in step with its edits; it travels with a draft (Serializable).
 */
public class FormatRangeManager implements Serializable {

    private final ArrayList<FormatRange> ranges = new ArrayList<>();

    public void add(FormatRange range) {
        ranges.add(range);
    }

    public List<FormatRange> getRanges() {
        return ranges;
    }

    public void clear() {
        ranges.clear();
    }

    /**
     * The mention whose end is at offset, or null.
     */
    public FormatRange getRangeEndingAt(int offset) {
        for (FormatRange range : ranges) {
            if (range.getTo() == offset) {
                return range;
            }
        }
        return null;
    }

    /**
     * Follows a change that replaced {@code before} characters at start by {@code count}: later
     * mentions move, mentions whose text was touched are dropped.
     */
    public void onTextChanged(int start, int before, int count) {
        int delta = count - before;
        for (int i = ranges.size() - 1; i >= 0; i--) {
            FormatRange range = ranges.get(i);
            if (range.getTo() <= start) {
                continue;
            }
            if (range.getFrom() >= start + before) {
                range.shift(delta);
            } else {
                ranges.remove(i);
            }
        }
    }

    /**
     * Drops the mentions that no longer fit in a text of this length.
     */
    public void trim(int length) {
        for (int i = ranges.size() - 1; i >= 0; i--) {
            if (ranges.get(i).getTo() > length) {
                ranges.remove(i);
            }
        }
    }

    /**
     * The mentions as the JSON list of {@link ConfigStr} that goes with the text to the server.
     */
    public CharSequence getFormatConfigCharSequence() {
        List<FormatRange> sorted = new ArrayList<>(ranges);
        Collections.sort(sorted, (a, b) -> a.getFrom() - b.getFrom());
        List<ConfigStr> configs = new ArrayList<>();
        for (FormatRange range : sorted) {
            configs.add(new ConfigStr(range.getFrom(), range.getTo() - range.getFrom(), range.getCode()));
        }
        return new Gson().toJson(configs);
    }
}
