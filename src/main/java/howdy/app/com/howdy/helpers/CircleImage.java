/*
 * An image view that clips its drawing to a circle centred in the padded area, with a radius of
 * half the smaller side.
 */
package howdy.app.com.howdy.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its image clipped to the largest circle that fits in the view.
 */
public class CircleImage extends AppCompatImageView {

    /**
     * Kept as a field and reset on each draw, so onDraw allocates no new Path.
     */
    private final Path clip = new Path();

    public CircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        clip.reset();
        // A 200x100 view with no padding gets a circle centred at (100, 50) with radius 50.
        clip.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        // The save count is restored after drawing, so the clip does not affect anything the
        // canvas draws later.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
