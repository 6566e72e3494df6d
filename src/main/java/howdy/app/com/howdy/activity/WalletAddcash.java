/*
 * Shows one amount form whose label and request fields depend on how the screen was opened.
 * onCreate reads the extras and sets the info text by the first match: membership fee, then
 * donation, then the available balance. Pay validates the amount, disables the button and calls
 * addcash. addcash posts the amount, plus fee or donation fields when present. On a reply with
 * error code 0 it swaps the info text for the pending notice. Every failure path re-enables the
 * button so the user can retry.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * Amount screen of the wallet, opened three ways: from Wallet to add cash ("available" is the
 * balance), from the login and registration screens to pay the membership fee ("fee" is
 * "membership", "available" the amount due), and from group, class, team and event pages to
 * donate ("donate", "event" naming the kind, "event_id", and "is_funding" 1 for a funding event).
 * Paying sends the amount to the payment step (addtowallet); the amount counts in the wallet only
 * once the payment is confirmed, so the screen then says the payment is pending.
 */
public class WalletAddcash extends HowdyAppCompatActivity {

    String available, donate, event, event_id, fee;
    int is_funding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_addcash);

        available = getIntent().getStringExtra("available");
        donate = getIntent().getStringExtra("donate");
        event = getIntent().getStringExtra("event");
        event_id = getIntent().getStringExtra("event_id");
        fee = getIntent().getStringExtra("fee");
        // Defaults to 0 when the extra is absent, so only callers that pass 1 mark a funding
        // event.
        is_funding = getIntent().getIntExtra("is_funding", 0);

        ImageView img_back_arrow = findViewById(R.id.img_back_arrow);
        img_back_arrow.setOnClickListener(v -> finish());
        TextView txt_screen_title = findViewById(R.id.txt_screen_title);
        txt_screen_title.setText(R.string.addcash);
        TextView txt_addcash_info = findViewById(R.id.txt_addcash_info);
        EditText edt_addcash_amount = findViewById(R.id.edt_addcash_amount);
        Button btn_addcash_pay = findViewById(R.id.btn_addcash_pay);

        // A membership fee takes precedence over a donation if both extras are set.
        if ("membership".equals(fee)) {
            txt_addcash_info.setText(R.string.membership_fee);
            // Pre-fills the amount due, which the user can still edit before paying.
            edt_addcash_amount.setText(available);
        } else if ("donate".equals(donate)) {
            txt_addcash_info.setText(getString(R.string.donate_to, event));
        } else {
            // A missing balance is shown as "0".
            txt_addcash_info.setText(getString(R.string.available_balance, available == null ? "0" : available));
        }

        btn_addcash_pay.setOnClickListener(v -> {
            String amount = edt_addcash_amount.getText().toString().trim();
            double value;
            try {
                // Only a number above zero is accepted. "abc" becomes 0 and is rejected, as are
                // "0" and "-5". "12.50" passes, and the typed string, not the parsed double, is
                // what gets sent.
                value = Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                value = 0;
            }
            if (value <= 0) {
                edt_addcash_amount.setError(getString(R.string.enter_amount));
            } else {
                // Disabled until the reply arrives so a second tap cannot start a second payment.
                btn_addcash_pay.setEnabled(false);
                addcash(amount, txt_addcash_info, btn_addcash_pay);
            }
        });
    }

    private void addcash(final String amount, final TextView txt_addcash_info, final Button btn_addcash_pay) {
        String url = HowdyUtils.addcash(LoginSessionManagement.getAccessToken(getApplicationContext()));
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                JSONObject object = new JSONObject(response);
                // Success means the nested error.code is 0. The button then stays disabled,
                // because the screen now only shows the pending notice. A missing error object or
                // code throws into the catch, which re-enables the button.
                if (object.getJSONObject("error").getInt("code") == 0) {
                    txt_addcash_info.setText(R.string.payment_pending);
                } else {
                    btn_addcash_pay.setEnabled(true);
                    CommonUtils.toastShort(WalletAddcash.this, getString(R.string.payment_not_started));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                btn_addcash_pay.setEnabled(true);
            }
        }, error -> {
            Log.e("error", String.valueOf(error));
            btn_addcash_pay.setEnabled(true);
            CommonUtils.toastShort(WalletAddcash.this, getString(R.string.payment_not_started));
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("amount", amount);
                // fee is sent only when the extra was given.
                if (fee != null) {
                    params.put("fee", fee);
                }
                // The donation fields are sent only for a donation, identified by the donate extra
                // being exactly "donate".
                if ("donate".equals(donate)) {
                    params.put("event", String.valueOf(event));
                    params.put("event_id", String.valueOf(event_id));
                    params.put("is_funding", String.valueOf(is_funding));
                }
                return params;
            }
        };
        CommonUtils.timeOutError(this, url, request);
    }
}
