/*
 * Builds a tabbed screen whose pages are chosen by the integer "message" argument: 1 gives social
 * pages, 2 event pages, 3 group pages, 4 class pages and 5 team pages, while any other value adds
 * no pages. onCreateView reads the argument and styles the TabLayout according to whether
 * CommonUtils.partner_id is non-zero. It then calls setupViewPager to fill a ViewPagerAdapter with
 * child fragments and titles, links the tabs to the pager, and calls setCustomIndicator to give
 * every tab a custom title-and-count view. The order matters: tabs exist only after
 * setupWithViewPager, and custom views exist only after setCustomIndicator, which the selection
 * listener relies on. Titles, badge counts and colors are read from LoginSessionManagement on each
 * use, and the code also toggles static views held by MainActivity.
 */
package howdy.app.com.howdy.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MainHomeFragment extends Fragment {

    /**
     * Section selector read from the arguments in onCreateView; both setupViewPager and
     * setCustomIndicator branch on it, so their page order and tab titles must stay in step for
     * each value.
     */
    int myValue;

    TabLayout tabLayout;
    ViewPager vpPager;
    AppBarLayout id_appbar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.activity_main_mx, container, false);

        // getArguments() must be non-null here. getInt returns 0 when "message" is absent, and 0
        // matches no branch below.
        myValue = this.getArguments().getInt("message");

        id_appbar = v.findViewById(R.id.id_appbar);

        tabLayout = v.findViewById(R.id.pager_header);
        vpPager = v.findViewById(R.id.vpPager);
        // Keeps up to four pages on each side of the current one alive, so with at most five pages
        // none is destroyed when switching tabs.
        vpPager.setOffscreenPageLimit(4);

        if (CommonUtils.partner_id != 0) {
            // The theme color is stored as a decimal integer string and passed to
            // Integer.parseInt, so a value like "-16777216" works, while a hex form such as
            // "#FF0000" would throw NumberFormatException.
            tabLayout.setSelectedTabIndicatorColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
            // 40 dp is converted to pixels with the screen density; at density 2.0 this gives 80
            // px, an indicator taller than a usual underline.
            tabLayout.setSelectedTabIndicatorHeight((int) (40 * getResources().getDisplayMetrics().density));
        } else {
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.status_bar));
            tabLayout.setSelectedTabIndicatorHeight((int) (40 * getResources().getDisplayMetrics().density));
            // Sets black for normal tabs and white for the selected tab on the default tab text;
            // setCustomIndicator later replaces that text with custom views.
            tabLayout.setTabTextColors(getResources().getColor(R.color.black), getResources().getColor(R.color.white));
        }

        // The adapter must be set before setupWithViewPager, which creates one tab per adapter
        // page and uses getPageTitle for the default text.
        setupViewPager(vpPager);

        tabLayout.setupWithViewPager(vpPager);
        setCustomIndicator();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view comes from setCustomIndicator. Background "0" or "1" gives white
                // text and "2" gives black; any other value leaves the color unchanged.
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tabTitle);
                if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
                    tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
                    tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
                    tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tabTitle);
                // Deselected tabs always go back to black, whatever the background setting.
                tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return v;
    }

    /**
     * Runs after the tabs exist. It inflates one custom view per tab, sets its title and count
     * badge from myValue and session data, and installs it, which replaces the page title the
     * adapter supplied.
     */
    private void setCustomIndicator() {
        int tabsCount = tabLayout.getTabCount();
        for (int j = 0; j < tabsCount; j++) {
            TextView tvCount;
            // No parent is passed because the TabLayout becomes the parent when setCustomView
            // installs the view.
            View customNoTab = LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom_tab, null);
            TextView tabTitle = (TextView) customNoTab.findViewById(R.id.tabTitle);
            tvCount = (TextView) customNoTab.findViewById(R.id.count);
            // Only tab 0 gets the selected color here, since it is the selected tab when the pager
            // starts. Later tabs keep the layout's default color until the listener recolors them.
            if (j == 0) {
                if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
                    tabTitle.setTextColor(getResources().getColor(R.color.white));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
                    tabTitle.setTextColor(getResources().getColor(R.color.white));
                } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
                    tabTitle.setTextColor(getResources().getColor(R.color.black));
                }
            }

            if (myValue == 1) {
                if (CommonUtils.partner_id != 0) {
                    // k maps the tab index to a fixed slot where 0 is Feeds. If the segment list
                    // lacks "feeds", that page was never added, so every index shifts up by one.
                    // For a list with only "coaches" and "social", j=0 gives k=1 (Coach) and j=1
                    // gives k=2 (peoples).
                    int k = LoginSessionManagement.getFeeds_segment_list(getContext()).contains("feeds") ? j : j + 1;
                    if (k == 0) {
                        tabTitle.setText(getResources().getString(R.string.Feeds));
                        // The badge count is a string. "0" hides the badge; any other value is
                        // shown as-is.
                        if (!LoginSessionManagement.getfeed_list_bc(getContext()).equals("0")) {
                            tvCount.setVisibility(View.VISIBLE);
                            tvCount.setText(LoginSessionManagement.getfeed_list_bc(getContext()));
                        } else {
                            tvCount.setVisibility(View.GONE);
                        }
                    } else {
                        // Checks are ordered from the three-segment case down to single segments,
                        // so the first match wins. Within each case, titles follow the coaches,
                        // social, topics order that setupViewPager uses to add pages.
                        if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("coaches")
                                && LoginSessionManagement.getFeeds_segment_list(getContext()).contains("social")
                                && LoginSessionManagement.getFeeds_segment_list(getContext()).contains("topics")) {
                            if (k == 1) {
                                tabTitle.setText(getResources().getString(R.string.Coach));
                            } else if (k == 2) {
                                tabTitle.setText(getResources().getString(R.string.peoples));
                            } else if (k == 3) {
                                tabTitle.setText(getResources().getString(R.string.topics));
                            }
                        } else if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("coaches")
                                && LoginSessionManagement.getFeeds_segment_list(getContext()).contains("social")) {
                            if (k == 1) {
                                tabTitle.setText(getResources().getString(R.string.Coach));
                            } else if (k == 2) {
                                tabTitle.setText(getResources().getString(R.string.peoples));
                            }
                        } else if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("coaches")
                                && LoginSessionManagement.getFeeds_segment_list(getContext()).contains("topics")) {
                            if (k == 1) {
                                tabTitle.setText(getResources().getString(R.string.Coach));
                            } else if (k == 2) {
                                tabTitle.setText(getResources().getString(R.string.topics));
                            }
                        } else if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("social")
                                && LoginSessionManagement.getFeeds_segment_list(getContext()).contains("topics")) {
                            if (k == 1) {
                                tabTitle.setText(getResources().getString(R.string.peoples));
                            } else if (k == 2) {
                                tabTitle.setText(getResources().getString(R.string.topics));
                            }
                        } else if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("coaches")) {
                            if (k == 1) {
                                tabTitle.setText(getResources().getString(R.string.Coach));
                            }
                        } else if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("social")) {
                            // With only "social" present, the title uses the Network string,
                            // whereas combined cases use peoples.
                            if (k == 1) {
                                tabTitle.setText(getResources().getString(R.string.Network));
                            }
                        } else if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("topics")) {
                            if (k == 1) {
                                tabTitle.setText(getResources().getString(R.string.topics));
                            }
                        }
                    }
                } else {
                    // Without a partner, titles depend only on the tab position, in the order
                    // Feeds, Coach, peoples, community, topics.
                    if (j == 0) {
                        tabTitle.setText(getResources().getString(R.string.Feeds));
                        if (!LoginSessionManagement.getfeed_list_bc(getContext()).equals("0")) {
                            tvCount.setVisibility(View.VISIBLE);
                            tvCount.setText(LoginSessionManagement.getfeed_list_bc(getContext()));
                        } else {
                            tvCount.setVisibility(View.GONE);
                        }
                    } else if (j == 1) {
                        tabTitle.setText(getResources().getString(R.string.Coach));
                    } else if (j == 2) {
                        tabTitle.setText(getResources().getString(R.string.peoples));
                    } else if (j == 3) {
                        tabTitle.setText(getResources().getString(R.string.community));
                    } else if (j == 4) {
                        tabTitle.setText(getResources().getString(R.string.topics));
                    }
                }
            } else if (myValue == 2) {
                if (j == 0) {
                    tabTitle.setText(getResources().getString(R.string.Explore));
                } else if (j == 1) {
                    tabTitle.setText(getResources().getString(R.string.My));
                } else if (j == 2) {
                    tabTitle.setText(getResources().getString(R.string.Invited));
                } else if (j == 3) {
                    tabTitle.setText(getResources().getString(R.string.topics));
                }

                // The badge appears only on tab 1, the My page, and only when the event count is
                // not "0". Every other tab hides it.
                if (!LoginSessionManagement.getevent_list_bc(getContext()).equals("0") && j == 1) {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(LoginSessionManagement.getevent_list_bc(getContext()));
                } else {
                    tvCount.setVisibility(View.GONE);
                }
            } else if (myValue == 3) {
                if (j == 0) {
                    tabTitle.setText(getResources().getString(R.string.Explore));
                } else if (j == 1) {
                    tabTitle.setText(getResources().getString(R.string.My));
                } else if (j == 2) {
                    tabTitle.setText(getResources().getString(R.string.Invited));
                } else if (j == 3) {
                    tabTitle.setText(getResources().getString(R.string.Admin));
                } else if (j == 4) {
                    tabTitle.setText(getResources().getString(R.string.topics));
                }

                // As in the event case, only tab 1 can show a badge, here using the group count.
                if (!LoginSessionManagement.getgroup_list_bc(getContext()).equals("0") && j == 1) {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(LoginSessionManagement.getgroup_list_bc(getContext()));
                } else {
                    tvCount.setVisibility(View.GONE);
                }
            } else if (myValue == 4) {
                if (j == 0) {
                    tabTitle.setText(getResources().getString(R.string.Explore));
                } else if (j == 1) {
                    tabTitle.setText(getResources().getString(R.string.My));
                } else if (j == 2) {
                    tabTitle.setText(getResources().getString(R.string.Invited));
                } else if (j == 3) {
                    tabTitle.setText(getResources().getString(R.string.Admin));
                } else if (j == 4) {
                    tabTitle.setText(getResources().getString(R.string.topics));
                }

                // Only tab 1 can show a badge, using the class count.
                if (!LoginSessionManagement.getclass_list_bc(getContext()).equals("0") && j == 1) {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(LoginSessionManagement.getclass_list_bc(getContext()));
                } else {
                    tvCount.setVisibility(View.GONE);
                }
            } else if (myValue == 5) {
                if (j == 0) {
                    tabTitle.setText(getResources().getString(R.string.Explore));
                } else if (j == 1) {
                    tabTitle.setText(getResources().getString(R.string.My));
                } else if (j == 2) {
                    tabTitle.setText(getResources().getString(R.string.Invited));
                } else if (j == 3) {
                    tabTitle.setText(getResources().getString(R.string.Admin));
                } else if (j == 4) {
                    tabTitle.setText(getResources().getString(R.string.topics));
                }

                // The team case reads the same class count as the class case for its tab 1 badge.
                if (!LoginSessionManagement.getclass_list_bc(getContext()).equals("0") && j == 1) {
                    tvCount.setVisibility(View.VISIBLE);
                    tvCount.setText(LoginSessionManagement.getclass_list_bc(getContext()));
                } else {
                    tvCount.setVisibility(View.GONE);
                }
            }

            // getTabAt(j) is non-null here because j stays below getTabCount().
            tabLayout.getTabAt(j).setCustomView(customNoTab);
        }
        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        TextView tv = (TextView) firstTab.getCustomView().findViewById(R.id.tabTitle);
    }

    /**
     * Builds and attaches the adapter. Pages must all be added before setAdapter at the end,
     * because the adapter count is read when it is attached. The method also sets the tab
     * background and shows or hides MainActivity's static bottom navigation and search icon for
     * the chosen section.
     */
    private void setupViewPager(ViewPager vpPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        if (CommonUtils.partner_id != 0) {
            // Parses the same decimal theme-color string as the indicator color, so it has the
            // same format requirement.
            tabLayout.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getContext())));
        } else {
            tabLayout.setBackgroundColor(Color.parseColor("#D1D0CE"));
        }

        // The bottom navigation is shown by default. The team case (myValue 5) hides it again
        // further down.
        MainActivity.bottomNavigationView.setVisibility(View.VISIBLE);

        if (myValue == 1) {
            if (CommonUtils.partner_id != 0) {
                // Pages are added in the fixed order feeds, coaches, social, topics, each only
                // when its segment name is in the list. setCustomIndicator's index mapping assumes
                // this order.
                if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("feeds")) {
                    adapter.addFragment(new SocialFeedsFragment(), getResources().getString(R.string.Feeds));
                }
                if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("coaches")) {
                    adapter.addFragment(new SocialCoachFragment(), getResources().getString(R.string.Coach));
                }
                if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("social")) {
                    adapter.addFragment(new SocialProfileFragment(), getResources().getString(R.string.peoples));
                }
                if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("topics")) {
                    adapter.addFragment(new TopicFragment(), getResources().getString(R.string.topics));
                }
            } else {
                if (CommonUtils.partner_id == 0) {
                    if (LoginSessionManagement.getfeed_list_bc(getContext()).equals("0")) {
                        adapter.addFragment(new SocialFeedsFragment(), getResources().getString(R.string.Feeds));
                    } else {
                        // A non-zero count is appended in parentheses with no space, so a count of
                        // "3" gives "Feeds(3)". The other sections use " (" with a space. The
                        // visible tab text is later replaced by the custom view anyway.
                        adapter.addFragment(new SocialFeedsFragment(),
                                getResources().getString(R.string.Feeds) + "(" + LoginSessionManagement.getfeed_list_bc(getContext()) + ")");
                    }
                    adapter.addFragment(new SocialCoachFragment(), getResources().getString(R.string.Coach));
                    adapter.addFragment(new SocialProfileFragment(), getResources().getString(R.string.peoples));
                    adapter.addFragment(new TopicDiscussionFragment(), getResources().getString(R.string.community));
                }
            }

            // post defers the page change until after this method returns and setAdapter has run.
            // The static socialSel is reset to 0 so the requested page applies only once, and
            // later openings start at page 0. ViewPager clamps an out-of-range index to the last
            // page.
            vpPager.post(new Runnable() {
                @Override
                public void run() {
                    vpPager.setCurrentItem(MainActivity.socialSel);
                    MainActivity.socialSel = 0;
                }
            });
        } else if (myValue == 2) {
            adapter.addFragment(new EventExploreFragment(), getResources().getString(R.string.Explore));
            if (LoginSessionManagement.getevent_list_bc(getContext()).equals("0")) {
                adapter.addFragment(new EventMyFragment(), getResources().getString(R.string.My));
            } else {
                // A count of "2" produces the title "My (2)".
                adapter.addFragment(new EventMyFragment(),
                        getResources().getString(R.string.My) + " (" + LoginSessionManagement.getevent_list_bc(getContext()) + ")");
            }
            adapter.addFragment(new EventInvitedFragment(), getResources().getString(R.string.Invited));
        } else if (myValue == 3) {
            // The search icon is made visible for the group and class sections and hidden for
            // teams. The social and event sections leave it as it was.
            MainActivity.searchIcon.setVisibility(View.VISIBLE);
            adapter.addFragment(new GroupExploreFragment(), getResources().getString(R.string.Explore));
            if (LoginSessionManagement.getgroup_list_bc(getContext()).equals("0")) {
                adapter.addFragment(new GroupMyFragment(), getResources().getString(R.string.My));
            } else {
                adapter.addFragment(new GroupMyFragment(),
                        getResources().getString(R.string.My) + " (" + LoginSessionManagement.getgroup_list_bc(getContext()) + ")");
            }
            adapter.addFragment(new GroupInvitedFragment(), getResources().getString(R.string.Invited));
            adapter.addFragment(new GroupAdminFragment(), getResources().getString(R.string.Admin));
        } else if (myValue == 4) {
            MainActivity.searchIcon.setVisibility(View.VISIBLE);
            adapter.addFragment(new ClassExploreFragment(), getResources().getString(R.string.Explore));
            if (LoginSessionManagement.getclass_list_bc(getContext()).equals("0")) {
                adapter.addFragment(new ClassMyFragment(), getResources().getString(R.string.My));
            } else {
                adapter.addFragment(new ClassMyFragment(),
                        getResources().getString(R.string.My) + " (" + LoginSessionManagement.getclass_list_bc(getContext()) + ")");
            }
            adapter.addFragment(new ClassInvitedFragment(), getResources().getString(R.string.Invited));
            adapter.addFragment(new ClassAdminFragment(), getResources().getString(R.string.Admin));
        } else if (myValue == 5) {
            MainActivity.searchIcon.setVisibility(View.GONE);
            // The team section hides the bottom navigation, overriding the default set above.
            MainActivity.bottomNavigationView.setVisibility(View.GONE);
            adapter.addFragment(new TeamExploreFragment(), getResources().getString(R.string.Explore));
            if (LoginSessionManagement.getclass_list_bc(getContext()).equals("0")) {
                adapter.addFragment(new TeamMyFragment(), getResources().getString(R.string.My));
            } else {
                adapter.addFragment(new TeamMyFragment(),
                        getResources().getString(R.string.My) + " (" + LoginSessionManagement.getclass_list_bc(getContext()) + ")");
            }
            adapter.addFragment(new TeamInvitedFragment(), getResources().getString(R.string.Invited));
            adapter.addFragment(new TeamAdminFragment(), getResources().getString(R.string.Admin));
        }

        // Attached last, so the adapter's page count matches everything added above.
        vpPager.setAdapter(adapter);
    }

    /**
     * Keeps two parallel lists in which the same index holds a page's fragment and its title.
     * Fragment instances are created up front and handed out by getItem through the child fragment
     * manager.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> fragmentTitles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position must lie between 0 and size minus 1. FragmentPagerAdapter calls this only
            // when its manager does not already hold a fragment for that position.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }

        /**
         * Appends to both lists together so indexes stay aligned. Calls made after the adapter is
         * attached would also need notifyDataSetChanged for the pager to see the new page.
         */
        public void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            fragmentTitles.add(title);
        }
    }
}
