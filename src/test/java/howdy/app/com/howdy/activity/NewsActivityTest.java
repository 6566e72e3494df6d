/*
 * Drives the drawer's news item through to an article. The main screen is built and the drawer
 * item is selected. The intent that selection starts is used to build the news screen, whose list
 * fills from the test backend. The three expected headlines, in that order, check newest-first
 * sorting. A tap on the first row must start an activity carrying that article's address.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.fragments.SocialFeedsFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void theDrawersNewsItemOpensTheNewsNewestFirst() {
        TestBackend.signIn("5550081", "Bob");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MenuItem news = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_news);
        main.onNavigationItemSelected(news);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), open.getComponent().getClassName());

        NewsActivity screen = Robolectric.buildActivity(NewsActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The rows arrive only once the backend has answered, so the test waits for all three
        // before reading their texts.
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("Junior tennis camp adds weekend classes", "City league opens its summer season with twelve teams",
                "Community run raises funds for the new sports hall"), SocialFeedsFragmentTest.texts(list, R.id.news_desc));

        // Row 0 holds the newest headline, so its address must be the junior tennis one.
        list.getChildAt(0).performClick();
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://news.example/junior-tennis-weekend", article.getStringExtra("url"));
    }
}
