// Stand-in for SmallBangView (xyz.hanks.library.bang), a "like" burst view that no registry here
// serves: a FrameLayout around the like icon whose likeAnimation() gives it a short pulse (grows
// and shrinks back). Selection is the View's own setSelected/isSelected.
package xyz.hanks.library.bang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmallBangView extends FrameLayout {

    private static final long PULSE_MS = 150;

    public SmallBangView(Context context) {
        super(context);
    }

    public SmallBangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmallBangView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void likeAnimation() {
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        animate().scaleX(1.3f).scaleY(1.3f).setDuration(PULSE_MS)
                .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(PULSE_MS).start())
                .start();
    }
}
