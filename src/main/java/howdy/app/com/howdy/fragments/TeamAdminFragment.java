package howdy.app.com.howdy.fragments;

import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * "Admin" tab of teams: the teams (group_type 2) the user owns, as ClassAdminFragment lists the
 * classes.
 */
public class TeamAdminFragment extends GroupTabListFragment {

    @Override
    String listUrl(String token, String userId, String skip) {
        if (skip.equals("0")) {
            return HowdyUtils.myAdminteam(token);
        }
        return HowdyUtils.myAdminteam_pagination(token, skip);
    }

    @Override
    boolean rowsAreInvites() {
        return false;
    }
}
