/*
 * A text view that shows the names of the chosen items and opens a search dialog when clicked.
 * setItems stores the caller's item list and listener; choosing in the dialog flips the items' own
 * selected flags. The dialog shows only the items whose names contain the search text, with a
 * parallel list mapping adapter positions back to items. On any dismissal the text is rebuilt and
 * the listener gets the full list. Subclasses choose single or multiple mode and may refuse a pick
 * through canSelect.
 */
package howdy.app.com.howdy.helpers.spinner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows the chosen items as text; a click opens a dialog with a search field over the list of
 * items, to choose one (single) or several (multiple). The listener hears when the dialog closes.
 */
abstract class SearchSpinner extends AppCompatTextView {

    /**
     * Fixed at construction; it picks the list layout, the choice mode, the OK button and whether
     * a pick closes the dialog.
     */
    private final boolean multiple;
    /**
     * Holds the caller's list by reference, so selection changes show up in the caller's objects
     * too.
     */
    private List<KeyPairBoolData> items = new ArrayList<>();
    private SpinnerListener listener;

    SearchSpinner(Context context, AttributeSet attrs, int defStyleAttr, boolean multiple) {
        super(context, attrs, defStyleAttr);
        this.multiple = multiple;
        setClickable(true);
        // A hint from the layout is kept; "Select" is used only when none was given.
        if (getHint() == null) {
            setHint("Select");
        }
    }

    /**
     * Keeps the items and the listener; position, when not -1, is an item to mark chosen.
     */
    public void setItems(List<KeyPairBoolData> items, int position, SpinnerListener listener) {
        this.items = items;
        this.listener = listener;
        // -1 and any out-of-range position leave the existing flags as they are.
        if (position >= 0 && position < items.size()) {
            // In single mode the other flags are cleared first, so at most one item comes out
            // selected.
            if (!multiple) {
                for (KeyPairBoolData item : items) {
                    item.setSelected(false);
                }
            }
            items.get(position).setSelected(true);
        }
        showSelection();
    }

    /**
     * Builds a new list on each call, in the order of items.
     */
    public ArrayList<KeyPairBoolData> getSelectedItems() {
        ArrayList<KeyPairBoolData> selected = new ArrayList<>();
        for (KeyPairBoolData item : items) {
            if (item.isSelected()) {
                selected.add(item);
            }
        }
        return selected;
    }

    @Override
    public boolean performClick() {
        // The super call runs any click listener; the dialog opens after it, and the click always
        // reports handled.
        super.performClick();
        showDialog();
        return true;
    }

    /** Whether one more item may be chosen; a multiple spinner with a limit says no past it. */
    boolean canSelect(KeyPairBoolData item) {
        return true;
    }

    /**
     * Joins the chosen names with ", ", e.g. "Red, Blue". With nothing chosen the text is empty
     * and the hint shows.
     */
    private void showSelection() {
        StringBuilder text = new StringBuilder();
        for (KeyPairBoolData item : getSelectedItems()) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(item.getName());
        }
        setText(text.toString());
    }

    private void showDialog() {
        Context context = getContext();
        // Maps adapter positions to items, because after filtering a row's position no longer
        // matches its index in items.
        final List<KeyPairBoolData> shown = new ArrayList<>();
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, multiple
                ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice, new ArrayList<String>());

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText search = new EditText(context);
        search.setHint("Search");
        search.setSingleLine(true);
        final ListView listView = new ListView(context);
        listView.setChoiceMode(multiple ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        layout.addView(search, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // An empty query matches every item, since any string contains "".
        filter("", shown, adapter, listView);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString(), shown, adapter, listView);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(layout);
        if (multiple) {
            // Only multiple mode has an OK button; a single-mode dialog closes when an item is
            // picked.
            builder.setPositiveButton(android.R.string.ok, null);
        }
        final AlertDialog dialog = builder.create();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position counts rows of the filtered list, so it indexes shown, not items.
                KeyPairBoolData item = shown.get(position);
                if (multiple) {
                    if (item.isSelected()) {
                        item.setSelected(false);
                    } else if (canSelect(item)) {
                        item.setSelected(true);
                    }
                    listView.setItemChecked(position, item.isSelected());
                } else {
                    // Clears every item, including those hidden by the filter, before marking the
                    // picked one.
                    for (KeyPairBoolData other : items) {
                        other.setSelected(false);
                    }
                    item.setSelected(true);
                    dialog.dismiss();
                }
            }
        });
        // Runs for every way the dialog closes, including back and outside touches, and passes the
        // full list, not just the selected items.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                showSelection();
                if (listener != null) {
                    listener.onItemsSelected(items);
                }
            }
        });
        dialog.show();
    }

    private void filter(String query, List<KeyPairBoolData> shown, ArrayAdapter<String> adapter, ListView listView) {
        // Matching ignores case in the default locale and leading or trailing spaces in the query.
        String needle = query.trim().toLowerCase(Locale.getDefault());
        shown.clear();
        adapter.clear();
        for (KeyPairBoolData item : items) {
            // A null name becomes the text "null", which is both matched and shown.
            String name = String.valueOf(item.getName());
            if (name.toLowerCase(Locale.getDefault()).contains(needle)) {
                shown.add(item);
                adapter.add(name);
            }
        }
        adapter.notifyDataSetChanged();
        // Checks are reset and set again from the items, because rows move when the filter
        // changes. Example: A (selected), B, C filtered by "c" leaves only C at row 0, unchecked.
        listView.clearChoices();
        for (int i = 0; i < shown.size(); i++) {
            listView.setItemChecked(i, shown.get(i).isSelected());
        }
    }
}
