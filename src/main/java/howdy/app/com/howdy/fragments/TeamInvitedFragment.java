package howdy.app.com.howdy.fragments;

import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * "Invited" tab of teams: invitations to teams (group_type 2) sent to the user's name or email,
 * as ClassInvitedFragment does for classes.
 */
public class TeamInvitedFragment extends GroupTabListFragment {

    @Override
    String listUrl(String token, String userId, String skip) {
        if (skip.equals("0")) {
            return HowdyUtils.team_Invited_Groups(token, userId);
        }
        return HowdyUtils.team_List_data_pagenation_Invited_Groups(token, userId, skip);
    }

    @Override
    boolean rowsAreInvites() {
        return true;
    }
}
