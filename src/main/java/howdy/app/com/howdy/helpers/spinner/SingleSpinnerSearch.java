package howdy.app.com.howdy.helpers.spinner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Search spinner where one item is chosen; choosing closes the dialog.
 */
public class SingleSpinnerSearch extends SearchSpinner {

    public SingleSpinnerSearch(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SingleSpinnerSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, false);
    }
}
