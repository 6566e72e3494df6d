package howdy.app.com.howdy.live_video.liveVideoBroadcaster;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;

/**
 * The live broadcast screen. FeedAdd opens it for a live post ("type" live, with the post's text
 * in "streamnamedescription" and its audience), and a group opens it for a room broadcast ("type"
 * room, "grouppesuroomid", "category", "subcategory"). No camera streaming library is part of
 * the app, so the screen shows what would go on air and broadcasts nothing.
 */
public class LiveVideoBroadcasterActivity extends HowdyAppCompatActivity {

    ImageView img_back_arrow;
    TextView streamName, streamType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_video_broadcaster);
        img_back_arrow = findViewById(R.id.live_broadcast_back);
        streamName = findViewById(R.id.live_broadcast_name);
        streamType = findViewById(R.id.live_broadcast_type);
        img_back_arrow.setOnClickListener(v -> onBackPressed());

        String type = getIntent().getStringExtra("type");
        if ("room".equalsIgnoreCase(type)) {
            streamType.setText("Room " + getIntent().getStringExtra("grouppesuroomid"));
            streamName.setText(getIntent().getStringExtra("category") + " " + getIntent().getStringExtra("subcategory"));
        } else {
            streamType.setText("Live");
            streamName.setText(getIntent().getStringExtra("streamnamedescription"));
        }
    }
}
