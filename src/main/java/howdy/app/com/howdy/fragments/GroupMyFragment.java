package howdy.app.com.howdy.fragments;

import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * "My" tab of groups: the groups (group_type 1) the user has joined and been approved in.
 * Group_Details_View sets reload after the user leaves a group, so the list is read again when
 * the tab shows.
 */
public class GroupMyFragment extends GroupTabListFragment {

    public static boolean reload = false;

    @Override
    String listUrl(String token, String userId, String skip) {
        if (skip.equals("0")) {
            return HowdyUtils.Groups_List_my(token, userId);
        }
        return HowdyUtils.Groups_List_data_pagenation_my(token) + "&filter={\"where\":{\"to_user_id\":" + userId + ",\"is_approved\":\"1\",\"is_joined\":\"1\"},\"include\":{\"1\":\"group_contact.category\",\"2\":\"group_contact.sub_category\",\"3\":\"group_contact.attachment\",\"group_contact\":{\"whereHas\":{\"group_type\":1,\"is_deleted\":0,\"is_group\":1,\"is_active\":1}}},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + skip + "}";
    }

    @Override
    boolean rowsAreInvites() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reload) {
            reload = false;
            reloadList();
        }
    }
}
