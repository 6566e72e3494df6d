package howdy.app.com.howdy.activity;

import android.content.Intent;
import android.os.Bundle;

import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * The organizer's questions for an event, answered in a web page after a ticket payment
 * (Group_PayActivity puts event_id, count, show_id and from). It is WebviewActivity showing
 * question/{event_id}/{count}/{token}, which WebviewActivity loads from the "url" extra.
 */
public class TrackQuestionStatusWebviewActivity extends WebviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        intent.putExtra("url", HowdyUtils.Question_track_webviewURL(LoginSessionManagement.getAccessToken(getApplicationContext()),
                intent.getStringExtra("event_id"), intent.getStringExtra("count")));
        super.onCreate(savedInstanceState);
    }
}
