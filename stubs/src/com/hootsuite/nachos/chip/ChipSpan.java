// Stand-in for the nachos chip library (com.hootsuite.nachos), which no registry here serves:
// a chip is an image span that shows its icon and keeps its text and data.
package com.hootsuite.nachos.chip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class ChipSpan extends ImageSpan {

    private final CharSequence text;
    private final Object data;

    public ChipSpan(Context context, CharSequence text, Drawable icon, Object data) {
        super(icon);
        this.text = text;
        this.data = data;
    }

    @Override
    public String toString() {
        return String.valueOf(text);
    }
}
