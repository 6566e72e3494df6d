/*
 * Follows the purchase of a paid group from "Buy" to the payment gateway's page. setUp creates a
 * paid group with one plan priced "25.0" and signs in a second user as the buyer. choosePlan walks
 * from the group page through GroupTicket_PayActivity to the intent that starts Group_PayActivity,
 * and startPaying waits for the gateway form in its web view. submitGatewayForm does by hand what
 * the web view would do: it posts the form, reads the redirect and passes it to the page's
 * WebViewClient. By default payment fails; the accepting test marks the payment row before
 * submitting.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;

/**
 * "Buy" on a paid group opens its plans; paying opens the gateway's page. The
 * gateway stand-in declines (billing answers unpaid); only the second test accepts the card.
 */
@RunWith(RobolectricTestRunner.class)
public class Group_PayActivityTest {

    private Backend backend;
    /**
     * This is the paid group created in setUp, which every test pays for.
     */
    private JSONObject academy;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        JSONObject owner = TestBackend.signIn("+15550001", "Olga");
        academy = Group_Details_ViewTest.group(backend, owner, "Tennis academy", "3", "1");
        // This is the group's single plan. Its amount later has to appear unchanged in the gateway
        // form.
        backend.store().table("group_contact_memberships").insert(new JSONObject()
                .put("group_contact_id", academy.getInt("id")).put("title", "Monthly").put("amount", "25.0"));
        // Signing in again makes the buyer, not the owner, the current user.
        TestBackend.signIn("+15550002", "Max");
    }

    /** From the group's page to the plan chosen: what opens the pay screen. */
    private Intent choosePlan() throws Exception {
        Group_Details_View page = Group_Details_ViewTest.open(academy, "3");
        TextView buy = page.findViewById(R.id.join_btn);
        // A visitor to a paid group sees Buy where a free group shows Join.
        assertEquals(page.getString(R.string.Buy), buy.getText().toString());
        buy.performClick();
        Intent plans = shadowOf(page).getNextStartedActivity();
        assertEquals(GroupTicket_PayActivity.class.getName(), plans.getComponent().getClassName());

        GroupTicket_PayActivity choose = Robolectric.buildActivity(GroupTicket_PayActivity.class, plans).setup().get();
        ListView list = choose.findViewById(R.id.list_memberships);
        TestBackend.idleUntil(() -> list.getAdapter().getCount() == 1);
        // Pressing pay before a plan is checked only shows a toast and starts nothing.
        choose.findViewById(R.id.btn_group_pay).performClick();
        assertEquals(choose.getString(R.string.choose_membership), ShadowToast.getTextOfLatestToast());
        // Checking row 0 selects the one plan, so the second press starts the pay screen.
        list.setItemChecked(0, true);
        choose.findViewById(R.id.btn_group_pay).performClick();
        Intent pay = shadowOf(choose).getNextStartedActivity();
        assertEquals(Group_PayActivity.class.getName(), pay.getComponent().getClassName());
        return pay;
    }

    /** From the group's page to the gateway form loaded in the pay screen's web view. */
    private Group_PayActivity startPaying() throws Exception {
        Group_PayActivity paying = Robolectric.buildActivity(Group_PayActivity.class, choosePlan()).setup().get();
        // The screen loads the gateway form into its web view as data. Once the last load is
        // non-null, the form is there.
        TestBackend.idleUntil(() -> shadowOf(paying.webView).getLastLoadData() != null);
        return paying;
    }

    /** What the web view does with the auto-submitting form: posts it and follows the answer. */
    private void submitGatewayForm(Group_PayActivity paying) throws Exception {
        String html = shadowOf(paying.webView).getLastLoadData().data;
        // Both patterns expect single-quoted attributes: the form's action URL, and the
        // item_number value that carries the transaction id.
        Matcher action = Pattern.compile("action='([^']+)'").matcher(html);
        Matcher txnid = Pattern.compile("name='item_number' value='([^']+)'").matcher(html);
        assertTrue(action.find() && txnid.find());
        // The form carries the plan's amount unchanged.
        assertTrue(html.contains("name='amount' value='25.0'"));
        HttpURLConnection post = (HttpURLConnection) new URL(action.group(1)).openConnection();
        // Redirects are turned off so that the 302 and its Location header can be read instead of
        // being followed.
        post.setInstanceFollowRedirects(false);
        post.setDoOutput(true);
        try (OutputStream body = post.getOutputStream()) {
            // Only the transaction id is posted, encoded as a form field.
            body.write(("item_number=" + URLEncoder.encode(txnid.group(1), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, post.getResponseCode());
        String next = post.getHeaderField("Location");
        // onPageStarted is handed the redirect target, as the web view would report it, so the
        // page's client reacts to the gateway's answer.
        shadowOf(paying.webView).getWebViewClient().onPageStarted(paying.webView, next, null);
    }

    @Test
    public void theGatewayDeclinesAndThePaymentFails() throws Exception {
        Group_PayActivity paying = startPaying();
        // A membership exists with is_joined set to 0 before the form is submitted.
        JSONObject pending = backend.store().table("group_contact_invites").all().get(0);
        assertEquals(0, pending.getInt("is_joined"));
        submitGatewayForm(paying);
        assertEquals("Your payment has been failed. please try again.",
                ((TextView) Group_Details_ViewTest.popup().findViewById(R.id.textView_display_msg)).getText().toString());
        assertEquals(0, pending.getInt("is_joined"));
        // The declined card leaves a payment row marked "failed".
        assertEquals("failed", backend.store().table("payments").all().get(0).getString("status"));
    }

    @Test
    public void aGroupClosedBeforePayingClosesTheLoadingDialog() throws Exception {
        Intent pay = choosePlan();
        // The group is deactivated after the plan is chosen but before the pay screen starts.
        backend.store().table("group_contacts").get(academy.getInt("id")).put("is_active", 0);
        Group_PayActivity paying = Robolectric.buildActivity(Group_PayActivity.class, pay).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        // The loading dialog must close even though no form was fetched.
        TestBackend.idleUntil(() -> !loading.isShowing());
        assertNull(shadowOf(paying.webView).getLastLoadData());
    }

    @Test
    public void anAcceptedCardMakesTheUserAMember() throws Exception {
        Group_PayActivity paying = startPaying();
        // The flag is set on the payment row before the form is posted, so the gateway's answer
        // accepts the card.
        backend.store().table("payments").all().get(0).put("card_accepted", true);
        submitGatewayForm(paying);
        TestBackend.idleUntil(paying::isFinishing);
        JSONObject member = backend.store().table("group_contact_invites").all().get(0);
        assertEquals(1, member.getInt("is_joined"));
        assertEquals(1, member.getInt("is_approved"));
        // The membership's reference number is the payment's transaction id.
        assertEquals(backend.store().table("payments").all().get(0).getString("txnid"), member.getString("reference_no"));
    }
}
