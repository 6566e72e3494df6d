/*
 * Checks the wallet screens against rows put straight into the backend's wallet table. It covers
 * the balance summary, the transaction list, adding money, the membership fee, paging the list and
 * the offer image. Each test starts a backend, notes the size of the request log and signs Asha
 * in. The log size lets TestBackend.since see only the test's own calls. Two tests reach the
 * wallet through the drawer and follow each started screen; the others build their screen from an
 * intent. Status "1" marks a row as settled and "0" as pending, and a test plays out a payment
 * confirmation by editing the stored row.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;

/** The wallet, its transactions, adding money and the membership fee. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private Backend backend;
    private JSONObject user;
    private int mark;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        mark = backend.requests().size();
        user = TestBackend.signIn("9000000001", "Asha");
    }

    /** A transaction of the user's wallet, as the backend keeps it; status "1" is settled. */
    private JSONObject transaction(String module, String action, String amount, String status, String title) throws Exception {
        // Every row gets the same created time and a zero debit; only the module, action, amount,
        // status and title vary between calls.
        return backend.store().table("wallet").insert(new JSONObject().put("user_id", user.getInt("id"))
                .put("module", module).put("action_type", action).put("amount", amount).put("status", status)
                .put("debit", "0").put("title", title).put("created", "2024-05-01 10:00:00")
                .put("pending_count", "0").put("term", "").put("users", ""));
    }

    /** The wallet screen as the drawer's balance item opens it. */
    private Wallet openWallet() {
        MainActivity main = ProfileScreens.openApp();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        MenuItem balance = drawer.getMenu().findItem(R.id.nav_balance);
        // The balance item is selected only once it has become visible in the drawer.
        TestBackend.idleUntil(balance::isVisible);
        main.onNavigationItemSelected(balance);
        return ProfileScreens.follow(main, Wallet.class);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theDrawerBalanceOpensTheWalletAndItsTransactions() throws Exception {
        transaction("users", "add to wallet", "100", "1", "Added to wallet");
        transaction("feeds", "post", "2", "1", "Feed posted");
        transaction("users", "referral", "20", "0", "Friend joined");
        Wallet wallet = openWallet();
        // Balance and credit count only the settled rows, 100 + 2 = 102. The unsettled 20 referral
        // shows only as pending, and the deposit is the single add-to-wallet row of 100.
        TestBackend.idleUntil(() -> text(wallet, R.id.balance).equals("\u20B9 102"));
        assertEquals("\u20B9 102", text(wallet, R.id.credit));
        assertEquals("\u20B9 100", text(wallet, R.id.deposite));
        assertEquals("\u20B9 20", text(wallet, R.id.pending));
        // the reward rates
        assertEquals("\u20B9 10", text(wallet, R.id.txtevent_create_amount));
        assertEquals("\u20B9 20", text(wallet, R.id.user_refer));

        wallet.findViewById(R.id.card_view_transaction).performClick();
        WalletList list = ProfileScreens.follow(wallet, WalletList.class);
        ListView rows = list.findViewById(R.id.listView_wallet);
        // Three rows, one for each inserted transaction.
        TestBackend.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        List<String> shown = ProfileScreens.texts(rows);
        // newest first
        assertEquals(List.of(wallet.getString(R.string.userreffered), "20", wallet.getString(R.string.pending),
                wallet.getString(R.string.feedposted), "2", wallet.getString(R.string.creditted),
                wallet.getString(R.string.addedtowallet), "100", wallet.getString(R.string.deposited)), shown);
    }

    @Test
    public void addedMoneyStaysPendingUntilThePaymentIsConfirmed() throws Exception {
        Wallet wallet = openWallet();
        TestBackend.idleUntil(() -> text(wallet, R.id.balance).equals("\u20B9 0"));
        wallet.findViewById(R.id.img_btn_next).performClick();
        WalletAddcash addcash = ProfileScreens.follow(wallet, WalletAddcash.class);
        EditText amount = addcash.findViewById(R.id.edt_addcash_amount);
        View pay = addcash.findViewById(R.id.btn_addcash_pay);
        // no amount: nothing goes to the payment step
        pay.performClick();
        // With no amount, the field shows the enter-amount error and no addtowallet request
        // reaches the backend.
        assertEquals(addcash.getString(R.string.enter_amount), String.valueOf(amount.getError()));
        assertFalse(TestBackend.since(mark).contains("POST /api/v1/addtowallet"));

        amount.setText("250");
        pay.performClick();
        TestBackend.idleUntil(() -> text(addcash, R.id.txt_addcash_info).equals(addcash.getString(R.string.payment_pending)));
        JSONObject added = backend.store().table("wallet").all().get(0);
        // The added row is stored with status 0 until the payment is confirmed.
        assertEquals("0", added.getString("status"));
        wallet.findViewById(R.id.refersh).performClick();
        // A refresh reloads the summary: the 250 counts as pending, and the balance stays at 0.
        TestBackend.idleUntil(() -> text(wallet, R.id.pending).equals("\u20B9 250"));
        assertEquals("\u20B9 0", text(wallet, R.id.balance));

        // the payment page confirms the payment (billing answers unpaid here; only a test pays)
        added.put("status", "1");
        // The row from all() was edited in place, so after the refresh the 250 moves into the
        // balance and the deposit.
        wallet.findViewById(R.id.refersh).performClick();
        TestBackend.idleUntil(() -> text(wallet, R.id.balance).equals("\u20B9 250"));
        assertEquals("\u20B9 250", text(wallet, R.id.deposite));
    }

    @Test
    public void theMembershipFeeLeavesTheUserUnpaid() throws Exception {
        // as the login opens it for an unpaid member of a registration partner
        Intent fee = new Intent(RuntimeEnvironment.getApplication(), WalletAddcash.class)
                .putExtra("available", "500").putExtra("fee", "membership");
        // The fee screen takes its amount from the available extra, so the field comes up filled
        // with 500.
        WalletAddcash addcash = Robolectric.buildActivity(WalletAddcash.class, fee).setup().get();
        assertEquals("500", ((EditText) addcash.findViewById(R.id.edt_addcash_amount)).getText().toString());
        addcash.findViewById(R.id.btn_addcash_pay).performClick();
        TestBackend.idleUntil(() -> text(addcash, R.id.txt_addcash_info).equals(addcash.getString(R.string.payment_pending)));
        JSONObject payment = backend.store().table("wallet").all().get(0);
        // The payment row records membership as its action and stays at status 0; the user's
        // is_paid is still 0 afterwards.
        assertEquals("membership", payment.getString("action_type"));
        assertEquals("0", payment.getString("status"));
        assertEquals(0, user.getInt("is_paid"));
    }

    @Test
    public void theTransactionListShowsTheNewestFifteenThenTheOlderOnes() throws Exception {
        // Twenty settled rows titled Like 1 to Like 20, so Like 20 is the newest.
        for (int i = 1; i <= 20; i++) transaction("feeds", "like", "1", "1", "Like " + i);
        // The list is started with an empty JSON array as its data extra, and its rows then come
        // from the backend.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WalletList.class).putExtra("data", "[]");
        WalletList list = Robolectric.buildActivity(WalletList.class, open).setup().get();
        ListView rows = list.findViewById(R.id.listView_wallet);
        TestBackend.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // The first load holds fifteen of the twenty rows.
        assertEquals(15, rows.getAdapter().getCount());
        ProfileScreens.layOut(rows);
        // After the tap on the first row's title area, the fourth shown text holds the newest
        // row's title.
        rows.getChildAt(0).findViewById(R.id.llyout_wallet_title).performClick();
        assertTrue(ProfileScreens.texts(rows).toString(), ProfileScreens.texts(rows).get(3).contains("Title : Like 20"));
        // the end of the list, on screen, loads the older ones
        TestBackend.idleUntil(() -> rows.getAdapter().getCount() == 20);
    }

    @Test
    public void theWalletImageIsFetched() {
        WalletNew offer = Robolectric.buildActivity(WalletNew.class).setup().get();
        View shimmer = offer.findViewById(R.id.shimmer_view_container);
        // The test waits for the shimmer placeholder to be hidden, then checks that the
        // walletimage request was made.
        TestBackend.idleUntil(() -> shimmer.getVisibility() == View.GONE);
        assertTrue(TestBackend.since(mark).contains("GET /api/v1/walletimage"));
    }
}
