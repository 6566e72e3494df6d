/*
 * Follows a ticket purchase from the event page through the pay screen, then to the invited list
 * and the drawer's ticket list. A second test checks that a session the backend no longer knows
 * shows no event. Bea creates the event through the API, with one ticket type of five places at
 * 25, then Ana signs in. EventApi.gatewayPays is a static switch that decides the gateway's
 * answer. It is turned on only after the unpaid and too-many cases have been checked, and reset
 * after each test.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.EventApi;
import howdy.app.com.howdy.ApiUser;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.fragments.EventInvitedFragment;
import howdy.app.com.howdy.utils.CommonUtils;

/** Buying tickets for a paid event; the payment gateway answers unpaid unless told. */
@RunWith(RobolectricTestRunner.class)
public class TicketPayActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void gatewayBackToUnpaid() {
        // Reset after each test because the field is static and would otherwise carry over to the
        // next test in the same process.
        EventApi.gatewayPays = false;
    }

    @Test
    public void buyingTicketsNeedsAPaymentTheGatewayConfirms() throws Exception {
        ApiUser bea = ApiUser.join(backend, "+15550002", "Bea");
        // The body is URL-encoded form data, so "+" stands for a space in the title and the date.
        String jazz = bea.createEvent("title=Jazz+night&date_time=2030-05-01+19:30&is_paid=1");
        // One ticket type priced 25 with 5 places; these numbers drive the total and the
        // places-left message below.
        bea.call("POST", "event_ticket/" + jazz, "type=General&price=25&ticket=5");
        TestBackend.signIn("+15550001", "Ana");

        Intent open = new Intent().setClassName("howdy.app.com.howdy", Event_Buy_Activity.class.getName()).putExtra("event_id", jazz);
        Event_Buy_Activity page = Robolectric.buildActivity(Event_Buy_Activity.class, open).setup().get();
        Button buy = page.findViewById(R.id.btn_event_buy);
        // The test waits for the buy button to become visible, which happens once the event has
        // loaded.
        TestBackend.idleUntil(() -> buy.getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.Buy), buy.getText().toString());
        buy.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(Ticket_PayActivity.class.getName(), next.getComponent().getClassName());

        Ticket_PayActivity pay = Robolectric.buildActivity(Ticket_PayActivity.class, next).setup().get();
        ListView tickets = pay.findViewById(R.id.listview_tickets);
        // A count of one means the single ticket type came back from the backend.
        TestBackend.idleUntil(() -> tickets.getAdapter().getCount() == 1);
        ((EditText) pay.findViewById(R.id.edt_ticket_quantity)).setText("2");
        // The total follows the typed quantity: 2 × 25 gives 50.
        assertEquals("Total: 50 USD", ((TextView) pay.findViewById(R.id.txt_ticket_total)).getText().toString());

        // the gateway answers unpaid: no ticket is issued
        pay.findViewById(R.id.btn_ticket_pay).performClick();
        TestBackend.idleUntil(() -> "Payment not completed".equals(ShadowToast.getTextOfLatestToast()));
        // The unpaid answer leaves ticket_details empty.
        assertTrue(backend.store().table("ticket_details").all().isEmpty());

        // more places than are left are refused
        ((EditText) pay.findViewById(R.id.edt_ticket_quantity)).setText("6");
        pay.findViewById(R.id.btn_ticket_pay).performClick();
        // Asking for 6 against the 5 places gives this message.
        TestBackend.idleUntil(() -> "Only 5 places left".equals(ShadowToast.getTextOfLatestToast()));

        EventApi.gatewayPays = true;
        ((EditText) pay.findViewById(R.id.edt_ticket_quantity)).setText("2");
        pay.findViewById(R.id.btn_ticket_pay).performClick();
        // peek leaves the intent in place, so the next line can take it and check its target.
        TestBackend.idleUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(EventDetailView.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        JSONObject bought = backend.store().table("ticket_details").all().get(0);
        assertEquals("2", bought.getString("ticket"));
        // Buying also marks Ana as attending in event_invites.
        assertEquals("1", backend.store().table("event_invites").all().get(0).getString("attend"));

        // the event, with its ticket, is in Ana's Invited list
        Intent invitedList = new Intent().setClassName("howdy.app.com.howdy", FragmentActivity.class.getName()).putExtra("key", 1);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class, invitedList).setup().get();
        // The invited fragment is found by the container id it sits in; its adapter must then hold
        // the one event.
        EventInvitedFragment invited = (EventInvitedFragment) screen.getSupportFragmentManager().findFragmentById(R.id.rootInviteLayout);
        TestBackend.idleUntil(() -> invited.mAdapter.getItemCount() == 1);

        // the drawer's Tickets list shows the ticket
        Side_Nav_Ticket mine = Robolectric.buildActivity(Side_Nav_Ticket.class).setup().get();
        ListView list = mine.findViewById(R.id.listview_event);
        TestBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The row's text carries the ticket's OTP after a "#", which ties the row to the stored
        // purchase.
        assertTrue(list.getAdapter().getItem(0).toString().contains("#" + bought.getString("ticket_otp")));
    }

    @Test
    public void aSessionTheBackendDoesNotKnowSeesNoEvent() throws Exception {
        String jazz = ApiUser.join(backend, "+15550002", "Bea").createEvent("title=Jazz+night&date_time=2030-05-01+19:30");
        TestBackend.signIn("+15550001", "Ana");
        // Clearing the store after sign-in leaves the session pointing at a user and an event the
        // backend no longer has.
        backend.store().clear();
        Intent open = new Intent().setClassName("howdy.app.com.howdy", Event_Buy_Activity.class.getName()).putExtra("event_id", jazz);
        Event_Buy_Activity page = Robolectric.buildActivity(Event_Buy_Activity.class, open).setup().get();
        // The failed load ends in the app's internet toast, and the buy button stays hidden.
        TestBackend.idleUntil(() -> CommonUtils.INTERNET_TOAST_MESSAGE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, page.findViewById(R.id.btn_event_buy).getVisibility());
    }
}
