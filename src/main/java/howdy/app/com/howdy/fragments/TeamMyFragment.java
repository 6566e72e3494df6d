package howdy.app.com.howdy.fragments;

import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * "My" tab of teams: the teams (group_type 2) the user has joined and been approved in.
 */
public class TeamMyFragment extends GroupTabListFragment {

    @Override
    String listUrl(String token, String userId, String skip) {
        if (skip.equals("0")) {
            return HowdyUtils.team_List_my(token, userId);
        }
        return HowdyUtils.team_List_data_pagenation_my(token, userId, skip);
    }

    @Override
    boolean rowsAreInvites() {
        return true;
    }
}
