/*
 * Tests a group's page for a visitor, a member and the owner. Groups are created through GroupApi
 * with a fixed form, and open() builds Group_Details_View and waits for the title to load. popup()
 * finds the app's message dialog among every dialog shown so far. One test joins a free group,
 * confirms the message, reopens the page to see Leave, lists members through GroupMemberList and
 * leaves. The other registers the Contacts provider so MultipleContactActivity can invite a
 * contact, then signs in as that contact and finds the group in an invitations list.
 * Group_PayActivityTest reuses group(), open() and popup().
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import backend.GroupApi;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;

/** A group's page; joining, the member list, inviting contacts, leaving. */
@RunWith(RobolectricTestRunner.class)
public class Group_Details_ViewTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    /** A public, active group as an approved one stands in the store. */
    public static JSONObject group(Backend backend, JSONObject owner, String title, String type, String paid) throws Exception {
        // Only title, type and the paid flag vary; the other fields are fixed. Callers pass "0"
        // for the free group here and "1" for the paid group in the pay test.
        Map<String, String> form = new HashMap<>();
        form.put("title", title);
        form.put("group_type", type);
        form.put("is_group", "1");
        form.put("privacy_id", "1");
        form.put("category_id", "1");
        form.put("sub_category_id", "12");
        form.put("description", "About " + title);
        form.put("min_age", "1");
        form.put("max_age", "100");
        form.put("gender_id", "3");
        form.put("is_paid_group", paid);
        // The owner's JSON is passed as the creator. The row returned is the one open() later
        // reads for its id and title.
        return GroupApi.createGroup(backend.store(), owner, form);
    }

    static Group_Details_View open(JSONObject group, String type) throws Exception {
        // Callers pass the same type they created the group with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Group_Details_View.class)
                .putExtra("event_id", String.valueOf(group.getInt("id"))).putExtra("grouptype", type);
        Group_Details_View page = Robolectric.buildActivity(Group_Details_View.class, intent).setup().get();
        TextView title = page.findViewById(R.id.txt_adds);
        // Waiting until the title text equals the stored title means the caller always gets a page
        // whose group details have loaded.
        TestBackend.idleUntil(() -> title.getText().toString().equals(group.optString("title")));
        return page;
    }

    /** The app's message popup (custom_dialog_box) once it shows, or null. */
    static Dialog popup() {
        // getShownDialogs keeps every dialog shown during the test, including closed ones. Only
        // one that is still showing and contains the OK button counts, and the first such dialog
        // wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.rly_button_ok) != null) return dialog;
        }
        // Returning null lets idleUntil keep polling until the popup appears.
        return null;
    }

    @Test
    public void aMemberJoinsAFreeGroupSeesTheMembersAndLeaves() throws Exception {
        JSONObject owner = TestBackend.signIn("+15550001", "Olga");
        JSONObject club = group(backend, owner, "Cricket club", "1", "0");
        TestBackend.signIn("+15550002", "Max");

        Group_Details_View page = open(club, "1");
        TextView join = page.findViewById(R.id.join_btn);
        // not joined yet: Join, and none of the members' parts
        Group_Details_View visitor = page;
        // The lambda needs an effectively final variable, and page is reassigned further down, so
        // it reads the copy visitor.
        TestBackend.idleUntil(() -> visitor.findViewById(R.id.feedsLayout).getVisibility() == View.GONE);
        assertEquals(page.getString(R.string.join), join.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.members_btn).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tabBar).getVisibility());
        // This is the label shown for the sub-category in the form.
        assertEquals("Football", ((TextView) page.findViewById(R.id.sub_cate)).getText().toString());
        join.performClick();
        TestBackend.idleUntil(() -> popup() != null);
        assertEquals(page.getString(R.string.JoinedSuccessfully), ((TextView) popup().findViewById(R.id.textView_display_msg)).getText().toString());
        // Confirming the message finishes the page, so the page has to be opened again to see the
        // member's view.
        popup().findViewById(R.id.rly_button_ok).performClick();
        assertTrue(page.isFinishing());
        // Joining a free group writes the membership with is_joined set to 1 straight away.
        JSONObject membership = backend.store().table("group_contact_invites").all().get(0);
        assertEquals(1, membership.getInt("is_joined"));

        page = open(club, "1");
        TextView leave = page.findViewById(R.id.join_btn);
        // The application context supplies the string here because page is no longer effectively
        // final and cannot be used in the lambda.
        TestBackend.idleUntil(() -> leave.getText().toString().equals(RuntimeEnvironment.getApplication().getString(R.string.leave)));
        page.findViewById(R.id.members_btn).performClick();
        Intent members = shadowOf(page).getNextStartedActivity();
        assertEquals(GroupMemberList.class.getName(), members.getComponent().getClassName());
        GroupMemberList list = Robolectric.buildActivity(GroupMemberList.class, members).setup().get();
        ListView rows = list.findViewById(R.id.list_members);
        // One row only: the member who joined. The owner is not listed as a row.
        TestBackend.idleUntil(() -> rows.getAdapter().getCount() == 1);
        assertTrue(String.valueOf(rows.getAdapter().getItem(0)).contains("Max"));

        leave.performClick();
        // Leaving deletes the membership row instead of flagging it.
        TestBackend.idleUntil(() -> backend.store().table("group_contact_invites").all().isEmpty());
    }

    /** The address book as the contacts provider answers it. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The caller's projection and selection are ignored. Each row is a name then a number,
            // and MatrixCursor.addRow throws IllegalArgumentException unless the projection has
            // exactly two columns.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Ann", "+1 555 0003"});
            cursor.addRow(new Object[]{"Bob", "+1 555 0004"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theAdminInvitesAContactWhoFindsTheInvitation() throws Exception {
        JSONObject owner = TestBackend.signIn("+15550001", "Olga");
        JSONObject club = group(backend, owner, "Cricket club", "1", "0");
        Group_Details_View page = open(club, "1");
        TextView edit = page.findViewById(R.id.join_btn);
        // For the owner, the join button reads Edit.
        assertEquals(page.getString(R.string.EDIT), edit.getText().toString());

        page.findViewById(R.id.invite_btn).performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(MultipleContactActivity.class.getName(), pick.getComponent().getClassName());
        // The provider is registered under the contacts authority, and the permission granted,
        // before the picker is built, so its load reads the two rows above.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MultipleContactActivity picker = Robolectric.buildActivity(MultipleContactActivity.class, pick).setup().get();
        ListView contacts = picker.findViewById(R.id.list_contacts);
        assertEquals(2, contacts.getAdapter().getCount());
        // Checking index 0 selects the first contact only.
        contacts.setItemChecked(0, true);
        picker.findViewById(R.id.btn_invite_contacts).performClick();
        TestBackend.idleUntil(picker::isFinishing);
        JSONObject invitation = backend.store().table("group_invites").all().get(0);
        // The number is stored with the spaces of the contact's number removed, and exactly one
        // invitation is written.
        assertEquals("+15550003", invitation.getString("to_user"));
        assertEquals(1, backend.store().table("group_invites").all().size());

        // Signing in with the invited number ties the account to the invitation stored for that
        // number.
        TestBackend.signIn("+15550003", "Ann");
        // With key 2, FragmentActivity shows the list in which the invited group is expected.
        Intent invited = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class).putExtra("key", 2);
        FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class, invited).setup().get();
        RecyclerView list = tab.findViewById(R.id.recyclerviewstatus);
        TestBackend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Robolectric does not lay out a RecyclerView by itself. Measuring and laying it out binds
        // the child views, so getChildAt(0) returns a row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("Cricket club", ((TextView) row.findViewById(R.id.txt_group_item_title)).getText().toString());
    }
}
