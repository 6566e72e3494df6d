/*
 * Tests of community content: discussions, questions and birthdays in the dashboard count, the
 * community lists, their threads and the Social tab. addTopic fills in and submits
 * AddTopicActivity with the extras the "+" menu or a group's community tab would use. list opens
 * CommunityActivity with the extras a dashboard tile or a group header would use. Some content
 * comes from the screens and some is written straight into the store. Each test waits with
 * TestBackend.idleUntil for asynchronous work, and CommunityViews reads and taps what is laid out.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import backend.AccountApi;
import backend.Backend;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.fragments.SocialFeedsFragment;
import howdy.app.com.howdy.fragments.SocialFeedsFragmentTest;
import howdy.app.com.howdy.fragments.TopicDiscussionFragment;

/** Discussions, questions and birthdays in the community lists and the Social tab. */
@RunWith(RobolectricTestRunner.class)
public class CommunityActivityTest {

    private Backend backend;

    @Before
    public void setUp() {
        // A fresh backend for every test, so reading row 0 of a table gives the row the test
        // created.
        backend = TestBackend.start();
    }

    @Test
    public void aTopicStartedFromThePlusMenuIsCountedListedAndOpensItsThread() throws Exception {
        TestBackend.signIn("9000000001", "Asha");
        AddTopicActivity addTopic = addTopic("all", "0", "topic", "Weekend cricket", "Who plays on Sunday?");
        // The add screen finishes only after the topic is stored.
        TestBackend.idleUntil(addTopic::isFinishing);
        JSONObject stored = backend.store().table("community").all().get(0);
        assertEquals("topic", stored.getString("flag"));
        // The static reload flag is left set so the discussion list loads again.
        assertTrue(TopicDiscussionFragment.reload);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView discussions = main.findViewById(R.id.comm_headtextcount);
        // contentEquals is used because getText returns a CharSequence; the dashboard shows a
        // count of 1 once it has loaded.
        TestBackend.idleUntil(() -> "1".contentEquals(discussions.getText()));
        main.findViewById(R.id.card_view).performClick();
        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TestBackend.idleUntil(() -> CommunityViews.texts(community).contains("Weekend cricket"));
        // The tap starts ChatPage; its "topcid" extra must equal the stored topic's id, and
        // getIntExtra falls back to 0 if the extra is missing.
        CommunityViews.tap(community, "Weekend cricket");
        Intent thread = shadowOf(community).getNextStartedActivity();
        assertEquals(ChatPage.class.getName(), thread.getComponent().getClassName());
        assertEquals(stored.getInt("id"), thread.getIntExtra("topcid", 0));
    }

    /**
     * A question added in group 7 appears in that group's list only, and tapping it opens a thread
     * that shows the answer seeded there.
     */
    @Test
    public void aQuestionAskedInAGroupIsListedThereOnlyAndOpensItsAnswers() throws Exception {
        JSONObject asha = TestBackend.signIn("9000000002", "Asha");
        // as the group's community tab starts it, for group 7
        AddTopicActivity ask = addTopic("group", "7", "question", "Where do we practise?", "Nets or field?");
        TestBackend.idleUntil(ask::isFinishing);
        // The static submitvalue is left at "3" once the question is sent.
        assertEquals("3", AddTopicActivity.submitvalue);
        JSONObject question = backend.store().table("community").all().get(0);
        // An answer is seeded straight into the question's thread.
        backend.store().table("statusupdates").insert(new JSONObject().put("user_id", asha.getInt("id"))
                .put("subject", "The north park nets").put("topic_id", question.getInt("id")).put("is_topic", "1"));

        // Key 4 for group 0, type all shows the empty-list text and not the group's question.
        CommunityActivity everyone = list(4, "0", "all");
        TestBackend.idleUntil(() -> CommunityViews.texts(everyone).contains("No Message found"));
        assertFalse(CommunityViews.texts(everyone).contains("Where do we practise?"));

        CommunityActivity group = list(4, "7", "group");
        TestBackend.idleUntil(() -> CommunityViews.texts(group).contains("Where do we practise?"));
        CommunityViews.tap(group, "Where do we practise?");
        ChatPage thread = Robolectric.buildActivity(ChatPage.class, shadowOf(group).getNextStartedActivity()).setup().get();
        TestBackend.idleUntil(() -> CommunityViews.texts(thread).contains("The north park nets"));
    }

    @Test
    public void todaysBirthdaysAreListedAndOpenTheirWishes() throws Exception {
        // Kiran's date of birth falls on today's month and day, and Lata's on tomorrow's,
        // 86,400,000 ms later. Locale.ROOT keeps the digits of "MM-dd" plain.
        Date now = new Date();
        JSONObject kiran = AccountApi.createUser(backend.store(), "9000000003");
        kiran.getJSONObject("user_profiles").put("first_name", "Kiran")
                .put("dob", "1990-" + new SimpleDateFormat("MM-dd", Locale.ROOT).format(now));
        JSONObject lata = AccountApi.createUser(backend.store(), "9000000004");
        lata.getJSONObject("user_profiles").put("first_name", "Lata")
                .put("dob", "1991-" + new SimpleDateFormat("MM-dd", Locale.ROOT).format(new Date(now.getTime() + 86_400_000L)));
        JSONObject asha = TestBackend.signIn("9000000005", "Asha");

        // Key 1 opens the birthdays list.
        CommunityActivity birthdays = list(1, "0", "all");
        TestBackend.idleUntil(() -> CommunityViews.texts(birthdays).contains("Kiran"));
        List<String> shown = CommunityViews.texts(birthdays);
        // The date is shown as "dd MMM" in English, for example "05 Mar".
        assertTrue(shown.contains(new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(now)));
        assertFalse(shown.contains("Lata"));

        // the birthday's thread holds its wishes
        JSONObject thread = backend.store().table("community").find("flag", "birthday");
        // The test looks up the community row flagged "birthday" and seeds a wish in its thread.
        backend.store().table("statusupdates").insert(new JSONObject().put("user_id", asha.getInt("id"))
                .put("subject", "Happy birthday Kiran!").put("topic_id", thread.getInt("id")).put("is_topic", "1"));
        CommunityViews.tap(birthdays, "Kiran");
        ChatPage wishes = Robolectric.buildActivity(ChatPage.class, shadowOf(birthdays).getNextStartedActivity()).setup().get();
        TestBackend.idleUntil(() -> CommunityViews.texts(wishes).contains("Happy birthday Kiran!"));
        // The birthday thread hides its message box.
        assertEquals(View.GONE, wishes.findViewById(R.id.chatbox).getVisibility());
    }

    @Test
    public void theSocialCommunityTabListsQuestionsWhenThereIsNoTopic() throws Exception {
        TestBackend.signIn("9000000007", "Asha");
        // The question is added for everyone (all, 0), and the test waits until the add screen has
        // closed.
        TestBackend.idleUntil(addTopic("all", "0", "question", "Where do we practise?", "Nets or field?")::isFinishing);

        // Opens tab 2 through SocialFeedsFragmentTest; the pager is then moved to page 3, where
        // the question is expected.
        SocialFeedsFragment feeds = SocialFeedsFragmentTest.openTab(2, SocialFeedsFragment.class);
        ((ViewPager) feeds.getActivity().findViewById(R.id.vpPager)).setCurrentItem(3);
        TestBackend.idleUntil(() -> CommunityViews.texts(feeds.getActivity()).contains("Where do we practise?"));
    }

    /**
     * Validation happens on submit without a request, so checks made straight after the click are
     * enough: the field shows an error, the screen stays open and nothing is stored.
     */
    @Test
    public void aTopicWithoutATitleIsNotSent() {
        TestBackend.signIn("9000000006", "Asha");
        AddTopicActivity addTopic = addTopic("all", "0", "topic", "", "Who plays on Sunday?");
        EditText title = addTopic.findViewById(R.id.add_topic_title);
        assertEquals(addTopic.getString(R.string.Pleaseentermessage), title.getError().toString());
        assertFalse(addTopic.isFinishing());
        assertTrue(backend.store().table("community").all().isEmpty());
    }

    /** AddTopicActivity as the "+" menu (module all, 0) or a group's community tab starts it, sent. */
    private AddTopicActivity addTopic(String module, String moduleId, String flag, String title, String description) {
        // "module_name" and "module_id" decide where the topic is filed, and "flag" whether it is
        // a topic or a question.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddTopicActivity.class)
                .putExtra("addtopic", "addtopic").putExtra("module_name", module).putExtra("private", 0)
                .putExtra("flag", flag).putExtra("module_id", moduleId);
        AddTopicActivity screen = Robolectric.buildActivity(AddTopicActivity.class, add).setup().get();
        ((EditText) screen.findViewById(R.id.add_topic_title)).setText(title);
        ((EditText) screen.findViewById(R.id.add_topic_description)).setText(description);
        // Returns without waiting, so callers can either wait for the screen to finish or check
        // for a field error.
        screen.findViewById(R.id.add_topic_submit).performClick();
        return screen;
    }

    /** CommunityActivity as a dashboard tile (group 0, all) or a group's count header opens it. */
    private CommunityActivity list(int key, String groupId, String type) {
        // The extras as CommunityActivity reads them: "key" picks the list, and "group_id" with
        // "type" pick whose content it shows.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class)
                .putExtra("key", key).putExtra("group_id", groupId).putExtra("type", type);
        return Robolectric.buildActivity(CommunityActivity.class, open).setup().get();
    }
}
