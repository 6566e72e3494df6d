package howdy.app.com.howdy.activity;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * The contact picker of MultipleContactActivity for inviting people to an event show, opened by
 * Group_Details_View once the contacts permission is granted. It carries the event, the show, the
 * event title (shown as the screen title), the chat room ids and "admin".
 */
public class Contact_pick_gotoevent extends MultipleContactActivity {

    String event_id, show_id, event_title, matrix_room_id, admin;
    ArrayList<String> array_room_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contact_pick = "events";
        event_id = getIntent().getStringExtra("event_id");
        show_id = getIntent().getStringExtra("show_id");
        event_title = getIntent().getStringExtra("event_title");
        matrix_room_id = getIntent().getStringExtra("matrix_room_id");
        admin = getIntent().getStringExtra("admin");
        array_room_id = getIntent().getStringArrayListExtra("array_room_id");
        if (event_title != null) {
            txt_screen_title.setText(event_title);
        }
    }
}
