/*
 * Tests job posts end to end. A job is posted through AddTopicActivity, or inserted directly with
 * postJob, and opened through the dashboard's community list with openJob. Depending on who views
 * it and on the application row in job_applications, the button on JobDescription reads Apply,
 * Applied, Withdraw, Block or Edited. The owner opens JobList from that button, shortlists an
 * applicant and reopens the list. Applications are seeded straight into the store to set the state
 * each test needs.
 */
package howdy.app.com.howdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import howdy.app.com.howdy.R;
import howdy.app.com.howdy.TestBackend;
import howdy.app.com.howdy.utils.CommonUtils;

/** Job posts: post, list, open, apply or withdraw, and the owner's shortlist. */
@RunWith(RobolectricTestRunner.class)
public class JobDescriptionTest {

    private Backend backend;

    @Before
    public void setUp() {
        // This field is static, so it is set again before every test.
        backend = TestBackend.start();
        // the apply dialog shows the completion ProfileActivity keeps from profilepercentages
        // (the profile's endpoint)
        CommonUtils.profilepercentage = "100";
    }

    @Test
    public void aSeekerAppliesToAJobPostedFromThePlusMenu() throws Exception {
        JSONObject ravi = TestBackend.signIn("9000000021", "Ravi");
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddTopicActivity.class)
                .putExtra("addtopic", "addtopic").putExtra("module_name", "all").putExtra("private", 0)
                .putExtra("flag", "job").putExtra("module_id", "0");
        AddTopicActivity addJob = Robolectric.buildActivity(AddTopicActivity.class, add).setup().get();
        Spinner organizations = addJob.findViewById(R.id.add_topic_organization);
        // The test waits until the organizations have loaded, two entries in all, then picks the
        // second with index 1.
        TestBackend.idleUntil(() -> organizations.getAdapter() != null && organizations.getAdapter().getCount() == 2);
        organizations.setSelection(1);
        ((EditText) addJob.findViewById(R.id.add_topic_title)).setText("cricket coach");
        ((EditText) addJob.findViewById(R.id.add_topic_description)).setText("weekend sessions for juniors");
        ((EditText) addJob.findViewById(R.id.add_topic_address)).setText("north park");
        ((EditText) addJob.findViewById(R.id.add_topic_email)).setText("ravi@example.org");
        addJob.findViewById(R.id.add_topic_submit).performClick();
        TestBackend.idleUntil(addJob::isFinishing);

        JSONObject meena = TestBackend.signIn("9000000022", "Meena");
        // The list shows the title in lower case and the job page capitalises it. Typed "north
        // park" is shown as "North park", while the email address appears unchanged.
        JobDescription job = openJob("Cricket coach");
        assertTrue(CommunityViews.texts(job).containsAll(java.util.Arrays.asList(
                "Community School", "North park", "Weekend sessions for juniors", "ravi@example.org")));
        Button apply = job.findViewById(R.id.addcsh);
        // A user who is not the owner and has not applied sees Apply.
        assertEquals("Apply", apply.getText().toString());

        apply.performClick();
        // The latest dialog is the apply dialog, and its submit button sends the application.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonSubmit).performClick();
        TestBackend.idleUntil(job::isFinishing);
        JSONObject application = backend.store().table("job_applications").all().get(0);
        assertEquals(meena.getInt("id"), application.getInt("user_id"));
        assertEquals("applied", application.getString("status"));
        // The same button object now reads Applied.
        assertEquals("Applied", apply.getText().toString());
    }

    @Test
    public void theOwnerSeesWhoAppliedAndShortlistsThem() throws Exception {
        JSONObject meena = TestBackend.signIn("9000000023", "Meena");
        // The later sign-in makes this user current, so this user is the owner who opens the job.
        JSONObject ravi = TestBackend.signIn("9000000024", "Ravi");
        JSONObject posted = postJob(ravi);
        // This is one application, seeded directly and not yet shortlisted (owner_flag 0).
        backend.store().table("job_applications").insert(new JSONObject().put("job_id", posted.getInt("id"))
                .put("user_id", meena.getInt("id")).put("status", "applied").put("applied_count", 1)
                .put("owner_flag", 0).put("created", "2024-01-02 09:00:00"));

        JobDescription job = openJob("Cricket coach");
        Button applicants = job.findViewById(R.id.addcsh);
        // For the owner, the button reads Edited.
        assertEquals("Edited", applicants.getText().toString());
        applicants.performClick();
        // The list is started through the application context, so its intent is taken from the
        // application's shadow and not from the activity's.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JobList.class.getName(), open.getComponent().getClassName());
        JobList list = Robolectric.buildActivity(JobList.class, open).setup().get();
        TestBackend.idleUntil(() -> CommunityViews.texts(list).contains("Meena"));

        list.findViewById(R.id.wishes).performClick();
        JSONObject application = backend.store().table("job_applications").all().get(0);
        // Shortlisting sets owner_flag to 1 on the stored application, and the list then shows the
        // shortlisted label.
        TestBackend.idleUntil(() -> application.optInt("owner_flag") == 1);
        TestBackend.idleUntil(() -> CommunityViews.texts(list).contains("Profile Shortlisted"));

        // opened again, the list asks once and shows her once
        int mark = backend.requests().size();
        JobList again = Robolectric.buildActivity(JobList.class, open).setup().get();
        TestBackend.idleUntil(() -> CommunityViews.texts(again).contains("Meena"));
        // Exactly one request mentions job_applied, and the applicant appears once.
        assertEquals(1, TestBackend.since(mark).stream().filter(r -> r.contains("job_applied")).count());
        assertEquals(1, java.util.Collections.frequency(CommunityViews.texts(again), "Meena"));
    }

    @Test
    public void aSeekerWithdrawsAndAfterThreeApplicationsIsBlocked() throws Exception {
        JSONObject ravi = TestBackend.signIn("9000000025", "Ravi");
        JSONObject posted = postJob(ravi);
        JSONObject meena = TestBackend.signIn("9000000026", "Meena");
        // The returned row is read at the withdraw check and changed before the second open. The
        // later assertions expect the store to see that change.
        JSONObject application = backend.store().table("job_applications").insert(new JSONObject()
                .put("job_id", posted.getInt("id")).put("user_id", meena.getInt("id")).put("status", "applied")
                .put("applied_count", 2).put("owner_flag", 0));

        JobDescription job = openJob("Cricket coach");
        Button withdraw = job.findViewById(R.id.addcsh);
        assertEquals("Withdraw", withdraw.getText().toString());
        withdraw.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idleUntil(job::isFinishing);
        // Withdrawing changes the application's status and does not remove the row.
        assertEquals("withdrawn", application.getString("status"));

        // the third application is the last one: afterwards the job shows "block" and a tap does nothing
        application.put("applied_count", 3);
        JobDescription again = openJob("Cricket coach");
        Button block = again.findViewById(R.id.addcsh);
        assertEquals("Block", block.getText().toString());
        int dialogs = ShadowDialog.getShownDialogs().size();
        block.performClick();
        // The number of shown dialogs is unchanged, so tapping Block opened nothing.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void anApplicationTheServerRefusesShowsItsMessage() throws Exception {
        JSONObject ravi = TestBackend.signIn("9000000027", "Ravi");
        JSONObject posted = postJob(ravi);
        JSONObject meena = TestBackend.signIn("9000000028", "Meena");
        JobDescription job = openJob("Cricket coach");
        // applied meanwhile from another device: this screen still offers to apply
        backend.store().table("job_applications").insert(new JSONObject().put("job_id", posted.getInt("id"))
                .put("user_id", meena.getInt("id")).put("status", "applied").put("applied_count", 1).put("owner_flag", 0));

        job.findViewById(R.id.addcsh).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonSubmit).performClick();
        TestBackend.idleUntil(job::isFinishing);
        assertEquals("You have already applied to this job.", ShadowToast.getTextOfLatestToast());
        // The refused request added no second application row.
        assertEquals(1, backend.store().table("job_applications").all().size());
    }

    /** A job as AddTopicActivity posts it, for the whole community. */
    private JSONObject postJob(JSONObject owner) throws Exception {
        // The fields match what AddTopicActivity sends for a job. Module "all" with id "0" puts it
        // in the whole community, and the title is in lower case as typed.
        return backend.store().table("community").insert(new JSONObject().put("flag", "job")
                .put("title", "cricket coach").put("description", "weekend sessions").put("address", "north park")
                .put("organization_id", "1").put("email", "ravi@example.org").put("mobile", "")
                .put("module_name", "all").put("module_id", "0").put("user_id", owner.getInt("id"))
                .put("category_id", "0").put("sub_category_id", "0"));
    }

    /** The dashboard's Jobs tile, then a tap on the job. */
    private JobDescription openJob(String title) {
        // Key 3 with group "0" and type "all" opens the community list containing the jobs.
        Intent jobs = new Intent(RuntimeEnvironment.getApplication(), CommunityActivity.class)
                .putExtra("key", 3).putExtra("group_id", "0").putExtra("type", "all");
        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class, jobs).setup().get();
        // The list shows titles in lower case, so both the wait and the tap use the lowered title.
        TestBackend.idleUntil(() -> CommunityViews.texts(community).contains(title.toLowerCase()));
        CommunityViews.tap(community, title.toLowerCase());
        Intent open = shadowOf(community).getNextStartedActivity();
        // The intent started by the tap opens the job's page.
        return Robolectric.buildActivity(JobDescription.class, open).setup().get();
    }
}
