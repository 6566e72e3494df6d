/*
 * Tests of the event search screen, reading its public fields directly: keyword search, the
 * category grid and place suggestions. Each test starts a fresh backend and signs Ana in; events
 * come from another user created through ApiUser. The keyword test checks that an empty query
 * sends no request, that each search replaces the previous results, and that a search with no
 * match shows a toast. The other tests reuse a category cell and type into the address box.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import howdy.app.com.howdy.ApiUser;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;

/** Searching events by keyword, the categories and the place search. */
@RunWith(RobolectricTestRunner.class)
public class EventSearchTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @Test
    public void aKeywordFindsTheMatchingEvents() throws Exception {
        ApiUser bea = ApiUser.join(backend, "+15550002", "Bea");
        bea.createEvent("title=Jazz+night&address=Bengaluru&date_time=2030-05-01+19:30");
        bea.createEvent("title=Chess+meet&address=Chennai&date_time=2030-05-03+10:00");
        TestBackend.signIn("+15550001", "Ana");

        EventSearch search = Robolectric.buildActivity(EventSearch.class).setup().get();
        TestBackend.idleUntil(() -> search.gridView_category.getAdapter() != null);
        // The backend supplies three categories.
        assertEquals(3, search.gridView_category.getAdapter().getCount());

        // searching with nothing typed is refused on the spot
        search.search_btn.performClick();
        assertNotNull(search.search_edtxt.getError());
        // No exploreevents request was made, so the empty-field check happens before anything is
        // sent.
        assertTrue(backend.requests().stream().noneMatch(r -> r.contains("exploreevents")));

        search.search_edtxt.setText("jazz");
        search.search_btn.performClick();
        TestBackend.idleUntil(() -> search.eventtListAdapter.getItemCount() > 0);
        assertEquals(1, search.eventtListAdapter.getItemCount());
        ExploreEventsTest.firstRow(search.recyclerView, "Jazz night");

        // a new search shows its own results only; one that finds nothing says so
        search.search_edtxt.setText("chess");
        search.search_btn.performClick();
        // Waits for the first result to change from the previous search, so the row check below
        // does not read stale results.
        TestBackend.idleUntil(() -> !search.eventsObjectArray.get(0).getTitle().equals("Jazz night"));
        ExploreEventsTest.firstRow(search.recyclerView, "Chess meet");
        assertEquals(1, search.recyclerView.getChildCount());
        search.search_edtxt.setText("tennis");
        search.search_btn.performClick();
        // A search with no match shows the NoEvents toast.
        TestBackend.idleUntil(() -> search.getString(R.string.NoEvents).equals(ShadowToast.getTextOfLatestToast()));
        // Lays the list out again so its child count reflects the emptied adapter.
        search.recyclerView.layout(0, 0, 1080, 1920);
        assertEquals(0, search.recyclerView.getChildCount());
    }

    @Test
    public void aCategoryCellReusedWhileTheGridScrollsAsksNothing() {
        TestBackend.signIn("+15550001", "Ana");
        EventSearch search = Robolectric.buildActivity(EventSearch.class).setup().get();
        TestBackend.idleUntil(() -> search.gridView_category.getAdapter() != null);
        ListAdapter categories = search.gridView_category.getAdapter();
        // A null convertView makes the adapter inflate a new cell for the first category.
        View cell = categories.getView(0, null, search.gridView_category);
        CheckBox box = cell.findViewById(R.id.checkBox);
        // checking a category with no place typed asks for a place
        box.performClick();
        Dialog asked = ShadowDialog.getLatestDialog();
        assertNotNull(asked);
        asked.dismiss();
        // the checked cell is reused for the second, unchecked category
        categories.getView(1, cell, search.gridView_category);
        assertFalse(box.isChecked());
        assertSame(asked, ShadowDialog.getLatestDialog());
    }

    @Test
    public void typingAPlaceSuggestsPlacesFromThePlaceSearch() {
        TestBackend.signIn("+15550001", "Ana");
        EventSearch search = Robolectric.buildActivity(EventSearch.class).setup().get();
        // The address box is focused and typed into, and its adapter fills later from the place
        // autocomplete request.
        search.location_addressatv.requestFocus();
        search.location_addressatv.setText("Beng");
        ListAdapter places = search.location_addressatv.getAdapter();
        TestBackend.idleUntil(() -> places.getCount() > 0);
        assertEquals("Bengaluru, Karnataka, India", places.getItem(0));
        // The suggestions come from the place autocomplete path served by the test backend.
        assertTrue(backend.requests().contains("GET /maps/api/place/autocomplete/json"));
    }
}
