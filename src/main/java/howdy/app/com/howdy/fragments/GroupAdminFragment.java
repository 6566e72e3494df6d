/*
 * Gives GroupTabListFragment the admin-groups URL with a JSON filter for non-deleted groups of
 * group_type 1, newest id first, 20 rows per request.
 */
package howdy.app.com.howdy.fragments;

import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * "Admin" tab of groups: the groups (group_type 1) the user owns, as ClassAdminFragment lists
 * the classes.
 */
public class GroupAdminFragment extends GroupTabListFragment {

    @Override
    String listUrl(String token, String userId, String skip) {
        // skip is the number of rows already loaded, such as 20 after one page.
        String filter = "{\"where\":{\"is_group\":1,\"group_type\":1,\"is_deleted\":0},\"include\":{\"0\":\"user\",\"1\":\"category\",\"2\":\"sub_category\",\"3\":\"attachment\"},\"order\":\"id desc\",\"limit\":\"20\",\"skip\":" + skip + "}";
        if (skip.equals("0")) {
            return HowdyUtils.myAdminGroups(token) + "&filter=" + filter;
        }
        return HowdyUtils.myAdminGroups_pagination(token) + "&filter=" + filter;
    }

    @Override
    boolean rowsAreInvites() {
        return false;
    }
}
