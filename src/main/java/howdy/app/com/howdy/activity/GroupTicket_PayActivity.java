package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * Membership choice for a paid group, class or team, before the payment page. It reads the group
 * with its membership plans, lets the user pick a plan and a gateway, and hands them on to
 * Group_PayActivity, which finishes this screen through the static activity field once the
 * payment is done or abandoned.
 *
 * Group_Details_View passes the group title as "title"; the login screens pass the group's
 * is_paid_group there as an int and "backpress" as "0" or 0, plus avatar, email and first name from
 * the profile screen. backpress 0 goes on to Group_PayActivity together with those three.
 */
public class GroupTicket_PayActivity extends HowdyAppCompatActivity {

    public static Activity activity;

    String group_id, title, avatar, email, firstname;
    int backpress;
    TextView txt_group_pay_title;
    ListView list_memberships;
    RadioGroup radio_gateway;
    ArrayList<String> membershipIds = new ArrayList<>();
    ArrayList<String> membershipLabels = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_ticket_pay);
        activity = this;

        Bundle extras = getIntent().getExtras();
        group_id = getIntent().getStringExtra("group_id");
        title = extras != null && extras.get("title") != null ? String.valueOf(extras.get("title")) : "";
        // Missing backpress means a plain visit from the group page.
        backpress = extras != null && extras.get("backpress") != null ? Integer.parseInt(String.valueOf(extras.get("backpress"))) : 1;
        avatar = getIntent().getStringExtra("avatar");
        email = getIntent().getStringExtra("email") != null ? getIntent().getStringExtra("email") : CommonUtils.email;
        firstname = getIntent().getStringExtra("firstname");

        ImageView img_back_arrow = findViewById(R.id.img_back_arrow);
        img_back_arrow.setOnClickListener(v -> onBackPressed());
        TextView txt_screen_title = findViewById(R.id.txt_screen_title);
        txt_screen_title.setText(R.string.membership_plans);
        txt_group_pay_title = findViewById(R.id.txt_group_pay_title);
        txt_group_pay_title.setText(title);
        radio_gateway = findViewById(R.id.radio_gateway);
        list_memberships = findViewById(R.id.list_memberships);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, membershipLabels);
        list_memberships.setAdapter(adapter);

        findViewById(R.id.btn_group_pay).setOnClickListener(v -> pay());

        loadGroup();
    }

    /**
     * Reads the group with its "group_contact_memberships"; each plan shows its title and amount
     * and is paid for by its id.
     */
    private void loadGroup() {
        String url = HowdyUtils.group_TicketIndex_call(LoginSessionManagement.getAccessToken(this), group_id);
        Log.e("group_ticket_index", url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (response == null || response.startsWith("<HTML>")) {
                    return;
                }
                try {
                    JSONObject data = new JSONObject(response).getJSONObject("data");
                    txt_group_pay_title.setText(data.getString("title"));
                    JSONArray plans = data.getJSONArray("group_contact_memberships");
                    for (int i = 0; i < plans.length(); i++) {
                        JSONObject plan = plans.getJSONObject(i);
                        membershipIds.add(plan.getString("id"));
                        membershipLabels.add(plan.optString("title") + "  " + plan.optString("amount"));
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("group_ticket_index_error", String.valueOf(error));
            }
        });
        request.setShouldCache(false);
        CommonUtils.timeOutError(this, url, request);
    }

    private void pay() {
        int position = list_memberships.getCheckedItemPosition();
        if (position == ListView.INVALID_POSITION) {
            CommonUtils.toastShort(this, getString(R.string.choose_membership));
            return;
        }
        String gateway = radio_gateway.getCheckedRadioButtonId() == R.id.radio_paypal ? "paypal" : "payu";
        Intent intent = new Intent(this, Group_PayActivity.class);
        intent.putExtra("group_id", group_id);
        intent.putExtra("group_contact_membership_id", membershipIds.get(position));
        intent.putExtra("payby", gateway);
        intent.putExtra("gateway", gateway);
        intent.putExtra("backpress", backpress);
        if (backpress == 0) {
            intent.putExtra("avatar", avatar);
            intent.putExtra("email", email);
            intent.putExtra("firstname", firstname);
        }
        startActivity(intent);
    }
}
