package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;

/**
 * Amount screen of the wallet, opened three ways: from Wallet to add cash ("available" is the
 * balance), from the login and registration screens to pay the membership fee ("fee" is
 * "membership", "available" the amount due), and from group, class, team and event pages to
 * donate ("donate", "event" naming the kind, "event_id", and "is_funding" 1 for a funding event).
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
        is_funding = getIntent().getIntExtra("is_funding", 0);

        ImageView img_back_arrow = findViewById(R.id.img_back_arrow);
        img_back_arrow.setOnClickListener(v -> finish());
        TextView txt_screen_title = findViewById(R.id.txt_screen_title);
        txt_screen_title.setText(R.string.addcash);
        TextView txt_addcash_info = findViewById(R.id.txt_addcash_info);
        EditText edt_addcash_amount = findViewById(R.id.edt_addcash_amount);

        if ("membership".equals(fee)) {
            txt_addcash_info.setText(R.string.membership_fee);
            edt_addcash_amount.setText(available);
        } else if ("donate".equals(donate)) {
            txt_addcash_info.setText(getString(R.string.donate_to, event));
        } else {
            txt_addcash_info.setText(getString(R.string.available_balance, available == null ? "0" : available));
        }
    }
}
