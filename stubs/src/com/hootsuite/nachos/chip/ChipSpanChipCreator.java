// Stand-in for the nachos chip library (com.hootsuite.nachos), which no registry here serves:
// the creator that turns a piece of text into a chip with no icon.
package com.hootsuite.nachos.chip;

import android.content.Context;

public class ChipSpanChipCreator {

    public ChipSpan createChip(Context context, CharSequence text, Object data) {
        return new ChipSpan(context, text, null, data);
    }
}
