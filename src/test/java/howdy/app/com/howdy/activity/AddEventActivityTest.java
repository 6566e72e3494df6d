package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;

/** Creating an event. */
@RunWith(RobolectricTestRunner.class)
public class AddEventActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    /** Picks a date and a time through the screen's two dialogs. */
    static void chooseDateAndTime(android.app.Activity screen, int year, int month, int day, int hour, int minute) {
        screen.findViewById(R.id.txt_event_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Callers pass a calendar month from 1 to 12, while DatePicker counts from 0, so 5 becomes
        // 4, which is May.
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the confirm click posted, so the date is applied before the time picker
        // opens.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.txt_event_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewPaidEventIsStoredAndOpensForItsAdmin() throws Exception {
        JSONObject ana = TestBackend.signIn("+15550001", "Ana");
        AddEventActivity screen = Robolectric.buildActivity(AddEventActivity.class).setup().get();
        EditText title = screen.findViewById(R.id.edt_add_event);

        // saving without a title is refused on the spot
        screen.findViewById(R.id.img_btn_next).performClick();
        assertNotNull(title.getError());
        // Checked without idling the looper, so the refusal must happen during the click itself.
        assertTrue(backend.store().table("events").all().isEmpty());

        title.setText("Jazz night");
        ((EditText) screen.findViewById(R.id.edt_event_address)).setText("Bengaluru");
        chooseDateAndTime(screen, 2030, 5, 1, 19, 30);
        ((CheckBox) screen.findViewById(R.id.chk_paid_event)).setChecked(true);
        screen.findViewById(R.id.img_btn_next).performClick();
        TestBackend.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        JSONObject event = backend.store().table("events").all().get(0);
        assertEquals("Jazz night", event.getString("title"));
        assertEquals(ana.getInt("id"), event.getInt("user_id"));
        assertEquals(1, event.getInt("is_paid"));
        // Picking 2030, 5, 1, 19, 30 must store exactly 2030-05-01T19:30:00 with a +0000 offset.
        assertEquals("2030-05-01T19:30:00+0000", event.getString("date_time"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EventAdminActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(event.getString("id"), next.getStringExtra("event_id"));
    }
}
