package howdy.app.com.howdy.activity;

import android.os.Bundle;

/**
 * Creates a funding campaign, or edits one when started with "edit" 1 and the campaign's "id"
 * (both ints, as EventAdminActivity puts them). A campaign is an event with is_funding 1 and a
 * goal, so this is AddEventActivity with those set.
 */
public class AddFundingActivity extends AddEventActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        is_funding = 1;
        if (getIntent().getIntExtra("edit", 0) == 1) {
            edit_event_id = String.valueOf(getIntent().getIntExtra("id", 0));
        }
        super.onCreate(savedInstanceState);
    }
}
