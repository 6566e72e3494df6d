/*
 * Reads the job's title and organization from the launching intent and shows them as
 * HTML-formatted text. It then hosts TopicJobFragment in joblist_container, passing three intent
 * extras on under the argument keys topicid, groupid and comingfrom.
 */
package howdy.app.com.howdy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.fragments.TopicJobFragment;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;

/**
 * The seekers who applied to a job, shown to its owner from JobDescription: the job's title and
 * organization above TopicJobFragment's applicant list, where each seeker is shortlisted or
 * rejected.
 */
public class JobList extends HowdyAppCompatActivity {

    ImageView img_back_arrow;
    TextView jobTitle, jobOrganization;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.joblist_activity);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        jobTitle = findViewById(R.id.joblist_title);
        jobOrganization = findViewById(R.id.joblist_organization);
        img_back_arrow.setOnClickListener(v -> onBackPressed());

        Intent intent = getIntent();
        // When an extra is absent, the view keeps whatever text the layout gives it.
        if (intent.getStringExtra("title") != null) {
            jobTitle.setText(Html.fromHtml(intent.getStringExtra("title")));
        }
        if (intent.getStringExtra("organizationname") != null) {
            jobOrganization.setText(Html.fromHtml(intent.getStringExtra("organizationname")));
        }

        TopicJobFragment fragment = new TopicJobFragment();
        Bundle args = new Bundle();
        // The int extra is read as "topcid" and stored as "topicid"; when it is missing the
        // fragment gets 0. Likewise "group_id" becomes "groupid" and "type" becomes "comingfrom".
        args.putInt("topicid", intent.getIntExtra("topcid", 0));
        args.putString("groupid", intent.getStringExtra("group_id"));
        args.putString("comingfrom", intent.getStringExtra("type"));
        fragment.setArguments(args);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace swaps out any fragment already in the container, such as one restored after
        // recreation, instead of stacking a second one on top.
        transaction.replace(R.id.joblist_container, fragment);
        transaction.commit();
    }
}
