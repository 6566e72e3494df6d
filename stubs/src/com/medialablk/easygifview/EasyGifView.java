// Stand-in for EasyGifView (com.medialablk.easygifview), a GIF view that no registry here serves:
// an ImageView that shows the given drawable resource (the first frame for an animated one).
package com.medialablk.easygifview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class EasyGifView extends ImageView {

    public EasyGifView(Context context) {
        super(context);
    }

    public EasyGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyGifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGifFromResource(int resId) {
        setImageResource(resId);
    }
}
