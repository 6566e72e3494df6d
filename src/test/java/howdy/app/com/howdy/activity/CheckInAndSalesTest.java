/*
 * Tests of an event's sales report and of checking guests in from the drawer. setUp creates a paid
 * event as the signed-in user with one ticket type, and has a second user buy two tickets through
 * the API while the payment gateway flag is set to pay. Each test opens screens with Robolectric,
 * follows the intents they start, and uses loaded to wait for lists that fill asynchronously.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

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

/** An admin's sales report and checking guests in from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class CheckInAndSalesTest {

    private Backend backend;
    /**
     * The id of the paid event created in setUp.
     */
    private String jazz;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // Bea acts only through the API and is never signed in on the device.
        ApiUser bea = ApiUser.join(backend, "+15550002", "Bea");
        // Ana is signed in, so every screen opened below acts as her; ApiUser.of lets the API
        // calls act as her too.
        JSONObject ana = TestBackend.signIn("+15550001", "Ana");
        ApiUser admin = ApiUser.of(backend, ana);
        jazz = admin.createEvent("title=Jazz+night&date_time=2030-05-01+19:30&is_paid=1");
        // One ticket type, 5 tickets at 25 each; its id is read from the response's "data".
        String ticket = admin.call("POST", "event_ticket/" + jazz, "type=General&price=25&ticket=5").getJSONObject("data").getString("id");
        // The gateway flag is on only for the purchase: 2 tickets at 25 make the amount of 50.
        EventApi.gatewayPays = true;
        bea.call("POST", "eventpayment", "event_id=" + jazz + "&ticket_id=" + ticket + "&quantity=2&amount=50");
        EventApi.gatewayPays = false;
    }

    /**
     * Puts the flag back even when setUp stops between setting and clearing it.
     */
    @After
    public void gatewayBackToUnpaid() {
        EventApi.gatewayPays = false;
    }

    private static ListView loaded(android.app.Activity screen, int id) {
        ListView list = screen.findViewById(id);
        // Waits until the adapter exists and holds at least one row.
        TestBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    @Test
    public void theSalesReportListsWhoBoughtTickets() {
        Intent intent = new Intent().setClassName("howdy.app.com.howdy", EventAdminActivity.class.getName())
                .putExtra("event_id", jazz).putExtra("is_admin", "1");
        EventAdminActivity admin = Robolectric.buildActivity(EventAdminActivity.class, intent).setup().get();
        // The third icon becoming visible is the sign that the admin screen has finished loading.
        TestBackend.idleUntil(() -> admin.findViewById(R.id.img_icon_3).getVisibility() == android.view.View.VISIBLE);
        admin.findViewById(R.id.llyout_sales_report).performClick();
        Intent next = shadowOf(admin).getNextStartedActivity();
        Edit_Event_SalesReport report = Robolectric.buildActivity(Edit_Event_SalesReport.class, next).setup().get();
        ListView sales = loaded(report, R.id.listview_sales);
        // One row for Bea's single purchase, although she bought two tickets.
        assertEquals(1, sales.getAdapter().getCount());
        assertTrue(sales.getAdapter().getItem(0).toString().contains("Bea"));
    }

    @Test
    public void theDrawersCheckInChecksAGuestInOnce() throws Exception {
        Side_Nav checkin = Robolectric.buildActivity(Side_Nav.class).setup().get();
        ListView events = loaded(checkin, R.id.listview_event);
        assertEquals(1, events.getAdapter().getCount());
        // Tapping the first event starts the guest list for that event.
        events.performItemClick(null, 0, 0);
        Intent next = shadowOf(checkin).getNextStartedActivity();
        assertEquals(jazz, next.getStringExtra("event_id"));

        Edit_Event_Checkin guests = Robolectric.buildActivity(Edit_Event_Checkin.class, next).setup().get();
        ListView list = loaded(guests, R.id.listview_guests);
        assertTrue(list.getAdapter().getItem(0).toString().contains("Bea"));
        // The first tap checks Bea in and sets is_checkin to "1"; a second tap on the same guest
        // only shows "Already checked in".
        list.performItemClick(null, 0, 0);
        TestBackend.idleUntil(() -> "Checked in".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", backend.store().table("ticket_details").all().get(0).getString("is_checkin"));
        list.performItemClick(null, 0, 0);
        TestBackend.idleUntil(() -> "Already checked in".equals(ShadowToast.getTextOfLatestToast()));
    }
}
