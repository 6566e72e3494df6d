/*
 * Opens the main screen for a signed-in user and waits until the partner's dynamic-link setting
 * has arrived. It then walks the drawer's share item through the contacts permission and the
 * invitation dialog. Finally it reads the shared link out of the chooser: it must be on the
 * partner's link host, with a link parameter ending in the user's own share path.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.session.LoginSessionManagement;

@RunWith(RobolectricTestRunner.class)
public class ShareAppTest {

    @Test
    public void theDrawersShareOffersTheUsersLinkUnderThePartnersLinkDomain() {
        TestBackend.start();
        TestBackend.signIn("+919876511111", "Ravi");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The share link is built from the stored dynamic link, so the test waits until the
        // backend's answer has filled it.
        TestBackend.idleUntil(() -> !LoginSessionManagement.getdynamic_link(main).isEmpty());

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_share, 0);
        // the contacts permission comes first; once granted the invitation is offered
        main.onRequestPermissionsResult(200, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // A one-element array lets the lambda keep the intent it found, since a lambda can't
        // assign to a local variable.
        Intent[] chooser = new Intent[1];
        TestBackend.idleUntil(() -> (chooser[0] = shadowOf(main).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's EXTRA_TEXT holds
        // the link, which is parsed as a URI.
        Uri link = Uri.parse(((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("links.howdy.example", link.getHost());
        assertTrue(link.getQueryParameter("link").endsWith("/share/" + LoginSessionManagement.getUserName(main)));
    }
}
