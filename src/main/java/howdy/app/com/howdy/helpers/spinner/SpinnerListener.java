package howdy.app.com.howdy.helpers.spinner;

import java.util.List;

/**
 * Told when the choice dialog of a search spinner closes; gets all items with their selection.
 */
public interface SpinnerListener {
    void onItemsSelected(List<KeyPairBoolData> items);
}
