package howdy.app.com.howdy.helpers.spinner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Search spinner where several items are chosen, up to an optional limit.
 */
public class MultiSpinnerSearch extends SearchSpinner {

    public interface LimitExceedListener {
        void onLimitListener(KeyPairBoolData data);
    }

    private int limit = -1;
    private LimitExceedListener limitListener;

    public MultiSpinnerSearch(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MultiSpinnerSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, true);
    }

    /**
     * At most limit items may be chosen; choosing one more tells the listener instead.
     */
    public void setLimit(int limit, LimitExceedListener listener) {
        this.limit = limit;
        this.limitListener = listener;
    }

    @Override
    boolean canSelect(KeyPairBoolData item) {
        if (limit >= 0 && getSelectedItems().size() >= limit) {
            if (limitListener != null) {
                limitListener.onLimitListener(item);
            }
            return false;
        }
        return true;
    }
}
