/*
 * Builds a tabbed home screen: a ViewPager filled with child fragments chosen from
 * CommonUtils.partner_id and stored session values, a TabLayout linked to it, and custom tab views
 * that carry a label and a feed count badge. onCreateView styles the tab strip, calls
 * setupViewPager to fill the adapter, links the tabs to the pager, and then calls
 * setCustomIndicator. setCustomIndicator starts a count request and replaces each tab's view. The
 * count response lands in the static jsonObject, which every instance of the fragment shares and
 * which is read while the tab views are built. A selection listener makes the selected label white
 * and the others black.
 */
package howdy.app.com.howdy.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicHomeFragment extends Fragment {

    TabLayout tabLayout;
    ViewPager vpPager;
    /**
     * Static, so it outlives a single fragment instance; it stays null until the first count
     * response parses, and a later parse failure leaves the previous value in place.
     */
    public static JSONObject jsonObject;
    public String flagcount;
    public int counttotal;
    public TextView textViewNo,textName;
    /**
     * Picks the set of pages in setupViewPager and the labels in setCustomIndicator; onCreateView
     * sets it to 1 before either runs.
     */
    int myValue;
    AppBarLayout id_appbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_topichome, container, false);

        // Set before setupViewPager and setCustomIndicator, because both branch on it.
        myValue = 1;
        // get the reference of ViewPager and TabLayout
        id_appbar =  view.findViewById(R.id.id_appbar);
        tabLayout = (TabLayout) view.findViewById(R.id.pager_header);
        vpPager = (ViewPager) view.findViewById(R.id.vpPager);

        // Keeps up to four pages on each side alive, so a pager with five or fewer pages never
        // destroys a page's fragment view while swiping.
        vpPager.setOffscreenPageLimit(4);
        if (CommonUtils.partner_id != 0) {
            // The theme color is stored as a decimal integer string; a value that is not a plain
            // integer makes parseInt throw NumberFormatException and stops the view from being
            // created.
            tabLayout.setSelectedTabIndicatorColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
            // Converts 40 dp to pixels, e.g. 80 px at density 2.0; an indicator this tall fills
            // the tab, so it works as a selected-tab background.
            tabLayout.setSelectedTabIndicatorHeight((int) (40 * getResources().getDisplayMetrics().density));
            tabLayout.setTabTextColors(Color.parseColor("#727272"), Color.parseColor("#ffffff"));
        } else {
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.status_bar));
            tabLayout.setSelectedTabIndicatorHeight((int) (40 * getResources().getDisplayMetrics().density));
            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.white));
        }

        // call setupViewPager and init the viewpagers with fragments
        setupViewPager(vpPager);
        // Must run after setupViewPager, since the tabs are created from the adapter's pages and
        // titles; with an empty adapter no tabs exist and setCustomIndicator's loop does nothing.
        tabLayout.setupWithViewPager(vpPager);

        // for custom tabs
        setCustomIndicator();
        // Registered after setCustomIndicator so every tab already has a custom view;
        // getCustomView would return null for a tab without one.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.comm_headtext);
                // Uses getActivity(), so this callback relies on the fragment still being attached
                // when a tab changes.
                tabTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.comm_headtext);
                tabTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return view;
    }

    /**
     * Adding custom tabs
     */
    private void setCustomIndicator() {

        // Only starts the request; its response arrives later, so the jsonObject read below may be
        // null or may hold an earlier response.
        communitycountcall();

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Inflated with a null parent because the TabLayout takes ownership of the view once
            // setCustomView is called.
            View customView = LayoutInflater.from(getActivity()).inflate(R.layout.tabbar_topic, null);
            // textName and textViewNo are fields overwritten on each pass, so after the loop they
            // point at the last tab's views.
            textName = (TextView) customView.findViewById(R.id.comm_headtext);
            textViewNo = (TextView) customView.findViewById(R.id.comm_headtextcount);
            // The first tab starts selected, and the selection listener only fires on later
            // changes, so its colour is set here.
            if (i == 0) {
                textName.setTextColor(getResources().getColor(R.color.white));
            }

            //Mycommunity...............................................................................................
            if (myValue == 1) {

                if (CommonUtils.partner_id != 0) {

                    // These labels rely on setupViewPager adding tabs in the fixed order feeds,
                    // coaches, social, players, with absent segments skipped. Without feeds the
                    // position is shifted by one so the first present segment gets its own label.
                    int p = LoginSessionManagement.getFeeds_segment_list(getContext()).contains("feeds") ? i : i + 1;
                    // Worked case: segments coaches and players without feeds gives two tabs; i=0
                    // maps to p=1 (Coach) and i=1 to p=2 (players).
                    if (p == 0) {
                        textName.setText(getResources().getString(R.string.Feeds));

                        // The string "0" means no badge; any other stored value is shown as is.
                        if (LoginSessionManagement.getfeed_list_bc(getContext()).equals("0")) {

                            textViewNo.setVisibility(View.GONE);
                        } else {
                            textViewNo.setVisibility(View.VISIBLE);
                            textViewNo.setText(LoginSessionManagement.getfeed_list_bc(getContext()));
                        }
                    } else if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("coaches") && LoginSessionManagement.getFeeds_segment_list(getContext()).contains("social") && LoginSessionManagement.getFeeds_segment_list(getContext()).contains("players")) {

                        // The branches below are tested from the largest combination down, so a
                        // list with all three segments never reaches the two-segment or
                        // one-segment cases.
                        if (p == 1) {

                            textName.setText(getResources().getString(R.string.Coach));
                        } else if (p == 2) {

                            textName.setText(getResources().getString(R.string.peoples));

                        } else if (p == 3) {

                            textName.setText(getResources().getString(R.string.players));

                        }

                    } else if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("coaches") && LoginSessionManagement.getFeeds_segment_list(getContext()).contains("social")) {

                        if (p == 1) {

                            textName.setText(getResources().getString(R.string.Coach));
                        } else if (p == 2) {

                            textName.setText(getResources().getString(R.string.peoples));

                        }

                    } else if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("coaches") && LoginSessionManagement.getFeeds_segment_list(getContext()).contains("players")) {

                        if (p == 1) {

                            textName.setText(getResources().getString(R.string.Coach));
                        } else if (p == 2) {

                            textName.setText(getResources().getString(R.string.players));

                        }

                    } else if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("social") && LoginSessionManagement.getFeeds_segment_list(getContext()).contains("players")) {

                        if (p == 1) {

                            textName.setText(getResources().getString(R.string.peoples));
                        } else if (p == 2) {

                            textName.setText(getResources().getString(R.string.players));

                        }

                    } else if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("coaches")) {

                        if (p == 1) {

                            textName.setText(getResources().getString(R.string.Coach));
                        }

                    } else if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("social")) {

                        // When social is the only segment after feeds, its tab is labelled Profile
                        // rather than peoples.
                        if (p == 1) {

                            textName.setText(getResources().getString(R.string.Profile));
                        }

                    } else if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("players")) {

                        if (p == 1) {

                            textName.setText(getResources().getString(R.string.players));
                        }
                    }
                } else if (i == 0) {
                    // For partner_id 0 the tab labels come from here (Feeds, Coach, peoples,
                    // community, topics) and follow the adapter pages. Index 4 gets a label only
                    // if the adapter has a fifth page.
                    textName.setText(getResources().getString(R.string.Feeds));
                    if (LoginSessionManagement.getfeed_list_bc(getContext()).equals("0")) {

                        textViewNo.setVisibility(View.GONE);
                    } else {
                        textViewNo.setVisibility(View.VISIBLE);

                        // the count response arrives asynchronously and may not be there yet
                        if (jsonObject != null) {
                            try {

                                // Each element of the data array carries a total and a flag; only
                                // the Topic flag writes to the badge in this loop.
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                Log.e("data",String.valueOf(jsonArray));

                                for (int q = 0; q < jsonArray.length(); q++) {
                                    JSONObject obj = jsonArray.getJSONObject(q);

                                    // counttotal and flagcount end up holding the last element's
                                    // values once the loop completes.
                                    counttotal = obj.getInt("total");
                                    Log.e("countlist", String.valueOf(counttotal));
                                    flagcount = obj.getString("flag");

                                    if ("Birthday".equalsIgnoreCase(flagcount)) {


                                    } else if ("Topic".equalsIgnoreCase(flagcount)) {

                                        // Reads total again as an int and converts it to text;
                                        // getInt throws JSONException if total is missing or not
                                        // numeric, which ends the loop.
                                        String message = String.valueOf(obj.getInt("total"));
                                        textViewNo.setText(Html.fromHtml(message));
                                    } else if ("question".equalsIgnoreCase(flagcount)) {

                                    } else if ("Job".equalsIgnoreCase(flagcount)) {

                                    }
                                }
                            } catch (JSONException e) {

                            }
                        }
                        // Written after the JSON loop, so the stored feed count is the value the
                        // badge shows when this branch finishes.
                        textViewNo.setText(LoginSessionManagement.getfeed_list_bc(getContext()));
                    }

                }else if (i == 1) {

                    textName.setText(getResources().getString(R.string.Coach));
                } else if (i == 2) {

                    textName.setText(getResources().getString(R.string.peoples));

                } else if (i == 3) {

                    textName.setText(getResources().getString(R.string.community));

                }else if (i == 4) {

                    textName.setText(getResources().getString(R.string.topics));

                }

            }

            // setCustomView replaces the default tab text, so the adapter titles, including any
            // "(n)" suffix, are no longer what the user sees.
            tabLayout.getTabAt(i).setCustomView(customView);
        }

        // set it for first tab
        if (tabLayout.getTabCount() > 0) {
            // Checks the tab count first because getTabAt(0) returns null when there are no tabs.
            TextView tabOne = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.comm_headtext);
            tabOne.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        }
    }

    /**
     * Adding Fragments to ViewPager
     */
    private void setupViewPager(ViewPager viewPager) {
        // Uses the child fragment manager so the pages belong to this fragment and are removed
        // along with it.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        if (CommonUtils.partner_id != 0) {

            // Same decimal-string parse as the indicator colour, with the same failure if the
            // stored value is not an integer.
            tabLayout.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        } else {
            tabLayout.setBackgroundColor(Color.parseColor("#D1D0CE"));
        }

        // The bottom navigation is shown here, and only the myValue 5 branch hides it again.
        MainActivity.bottomNavigationView.setVisibility(View.VISIBLE);

        if (myValue == 1) {
            // Without a partner the pager always has four pages in fixed order; with a partner
            // each page is added only if its segment is present, in the order feeds, coaches,
            // social, players, which setCustomIndicator relies on.
            if (CommonUtils.partner_id == 0) {

                if (LoginSessionManagement.getfeed_list_bc(getContext()).equals("0")) {
                    adapter.addFragment(new SocialFeedsFragment(), getResources().getString(R.string.Feeds));
                } else {
                    // Worked example: a stored count of 3 gives the title "Feeds(3)" with no
                    // space, unlike the "My (n)" titles below.
                    adapter.addFragment(new SocialFeedsFragment(), getResources().getString(R.string.Feeds) + "(" + LoginSessionManagement.getfeed_list_bc(getContext()) + ")");
                }
                adapter.addFragment(new SocialCoachFragment(), getResources().getString(R.string.Coach));
                adapter.addFragment(new SocialProfileFragment(), getResources().getString(R.string.peoples));
                adapter.addFragment(new TopicDiscussionFragment(), getResources().getString(R.string.community));
            } else {
                if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("feeds")) {
                    adapter.addFragment(new SocialFeedsFragment(), getResources().getString(R.string.Feeds));
                }

                if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("coaches")) {
                    adapter.addFragment(new SocialCoachFragment(), getResources().getString(R.string.Coach));

                }

                if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("social")) {
                    adapter.addFragment(new SocialProfileFragment(), getResources().getString(R.string.peoples));
                }

                if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("players")) {
                    adapter.addFragment(new PlayersFragment(), getResources().getString(R.string.players));
                }
            }

            final ViewPager finalViewPager = viewPager;
            // Posted so the page change runs after the adapter is attached and laid out;
            // MainActivity.socialSel is then reset to 0, so the requested page opens once and
            // later rebuilds start at page 0.
            finalViewPager.post(new Runnable() {
                @Override
                public void run() {
                    // A socialSel beyond the page count is clamped by ViewPager to the last page.
                    finalViewPager.setCurrentItem(MainActivity.socialSel);
                    MainActivity.socialSel = 0;
                }
            });

        //event...........
        } else if (myValue == 2) {
            adapter.addFragment(new EventExploreFragment(), getResources().getString(R.string.Explore));
            if (LoginSessionManagement.getevent_list_bc(getContext()).equals("0")) {
                adapter.addFragment(new EventMyFragment(), getResources().getString(R.string.My));
            } else {
                adapter.addFragment(new EventMyFragment(), getResources().getString(R.string.My) + " (" + LoginSessionManagement.getevent_list_bc(getContext()) + ")");
            }
            adapter.addFragment(new EventInvitedFragment(), getResources().getString(R.string.Invited));

        } else if (myValue == 3) {
            //group........................

            MainActivity.searchIcon.setVisibility(View.VISIBLE);
            adapter.addFragment(new GroupExploreFragment(), getResources().getString(R.string.Explore));
            if (LoginSessionManagement.getgroup_list_bc(getContext()).equals("0")) {
                adapter.addFragment(new GroupMyFragment(), getResources().getString(R.string.My));
            } else {
                adapter.addFragment(new GroupMyFragment(), getResources().getString(R.string.My) + " (" + LoginSessionManagement.getgroup_list_bc(getContext()) + ")");
            }
            adapter.addFragment(new GroupInvitedFragment(), getResources().getString(R.string.Invited));
            adapter.addFragment(new GroupAdminFragment(), getResources().getString(R.string.Admin));

        } else if (myValue == 4) {
            //class........................

            MainActivity.searchIcon.setVisibility(View.VISIBLE);
            adapter.addFragment(new ClassExploreFragment(), getResources().getString(R.string.Explore));
            if (LoginSessionManagement.getclass_list_bc(getContext()).equals("0")) {

                adapter.addFragment(new ClassMyFragment(), getResources().getString(R.string.My));
            } else {

                adapter.addFragment(new ClassMyFragment(), getResources().getString(R.string.My) + " (" + LoginSessionManagement.getclass_list_bc(getContext()) + ")");
            }

            adapter.addFragment(new ClassInvitedFragment(), getResources().getString(R.string.Invited));
            adapter.addFragment(new ClassAdminFragment(), getResources().getString(R.string.Admin));

        } else if (myValue == 5) {
            //team........................

            MainActivity.searchIcon.setVisibility(View.GONE);
            MainActivity.bottomNavigationView.setVisibility(View.GONE);
            adapter.addFragment(new TeamExploreFragment(), getResources().getString(R.string.Explore));
            // The team page count reuses the class list value rather than a team-specific one.
            if (LoginSessionManagement.getclass_list_bc(getContext()).equals("0")) {

                adapter.addFragment(new TeamMyFragment(), getResources().getString(R.string.My));
            } else {

                adapter.addFragment(new TeamMyFragment(), getResources().getString(R.string.My) + " (" + LoginSessionManagement.getclass_list_bc(getContext()) + ")");
            }

            adapter.addFragment(new TeamInvitedFragment(), getResources().getString(R.string.Invited));
            adapter.addFragment(new TeamAdminFragment(), getResources().getString(R.string.Admin));

        }
            // Called in every case, so the pager always gets an adapter; it simply has no pages
            // when myValue matches none of the branches.
            viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment fills in step, so a
     * position indexes both lists; asking for a position outside the list size throws
     * IndexOutOfBoundsException.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> fragmentTitles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance each time; FragmentPagerAdapter calls this only when no
            // fragment for that position exists yet in the manager.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            fragmentTitles.add(title);
        }
    }
    /**
     * Sends a GET for community counts with the session access token and a fixed filter of limit
     * 15 and skip 0, and stores the parsed reply in jsonObject for the next tab build.
     */
    public void communitycountcall() {
        int partner_id=CommonUtils.partner_id;
      String  url = HowdyUtils.communitycount(LoginSessionManagement.getAccessToken(getActivity()),"0","all") + "&filter={\"limit\":\"15\",\"skip\":\" 0\"}\n";
        Log.e("getlisfcount",url);


        StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // Skips replies that are null or start with the exact uppercase "<HTML>"
                        // marker; any other text goes to the JSON parser.
                        if (response != null && !response.startsWith("<HTML>")) {

                            Log.e("ocountresponse", response);
                            try {
                                // Replaces the shared object only when parsing succeeds; on
                                // failure the stack trace is printed and the previous object
                                // stays.
                                jsonObject = new JSONObject(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {

                    // Network errors are ignored, so jsonObject keeps whatever it held before.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
        // The request is passed to CommonUtils.timeOutError together with the activity and url,
        // and is not queued anywhere else in this method.
        CommonUtils.timeOutError(getActivity(), url, jsonObjReq);
    }

}
