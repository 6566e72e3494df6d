package howdy.app.com.howdy.fragments;

import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * "My" tab of classes: the classes (group_type 3) the user has joined and been approved in.
 * Group_Details_View sets reload after the user leaves a class, so the list is read again when
 * the tab shows.
 */
public class ClassMyFragment extends GroupTabListFragment {

    public static boolean reload = false;

    @Override
    String listUrl(String token, String userId, String skip) {
        if (skip.equals("0")) {
            return HowdyUtils.class_List_my(token, userId);
        }
        return HowdyUtils.class_List_data_pagenation_my(token, userId, skip);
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
