package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Membership plans of a paid group, class or team after EditGroupEventActivity saved it. That
 * screen keeps the title and the plans (as JSON text) in its static fields and closes this one
 * through the static activity field; the group's id is the "roomId" the group page saved.
 */
public class Edit_Paid_Group_Activity extends Paid_Group_Activity {

    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    String groupTitle() {
        return EditGroupEventActivity.str_title;
    }

    @Override
    String groupId() {
        return getSharedPreferences("Matrix_Room_Id", MODE_PRIVATE).getString("roomId", "");
    }

    @Override
    JSONArray memberships() {
        try {
            return EditGroupEventActivity.group_contact_member_list == null ? null : new JSONArray(EditGroupEventActivity.group_contact_member_list);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
