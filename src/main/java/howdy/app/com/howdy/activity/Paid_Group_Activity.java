package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.utils.CommonUtils;

/**
 * Membership plans of a paid group, class or team that AddGroupEventActivity has just created. The
 * creation screen leaves the group's title and its "group_contact_memberships" in CommonUtils and
 * passes "paid_group" ("paid_group_create") and the donate flag ("charitable_event").
 */
public class Paid_Group_Activity extends HowdyAppCompatActivity {

    String paid_group, charitable_event;
    TextView txt_paid_group_title;
    ArrayList<String> membershipLabels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paid_group);

        paid_group = getIntent().getStringExtra("paid_group");
        charitable_event = getIntent().getStringExtra("charitable_event");

        ImageView img_back_arrow = findViewById(R.id.img_back_arrow);
        img_back_arrow.setOnClickListener(v -> finish());
        TextView txt_screen_title = findViewById(R.id.txt_screen_title);
        txt_screen_title.setText(R.string.membership_plans);
        txt_paid_group_title = findViewById(R.id.txt_paid_group_title);
        txt_paid_group_title.setText(groupTitle());

        JSONArray plans = memberships();
        for (int i = 0; plans != null && i < plans.length(); i++) {
            JSONObject plan = plans.optJSONObject(i);
            membershipLabels.add(plan.optString("title") + "  " + plan.optString("amount"));
        }
        ListView list_memberships = findViewById(R.id.list_memberships);
        list_memberships.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, membershipLabels));

        findViewById(R.id.btn_paid_group_done).setOnClickListener(v -> finish());
    }

    String groupTitle() {
        return CommonUtils.title;
    }

    JSONArray memberships() {
        return CommonUtils.group_contact_member_list;
    }
}
