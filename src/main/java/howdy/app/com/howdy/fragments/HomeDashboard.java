/*
 * Builds the home dashboard screen, a grid of section tiles, create buttons, community counters
 * and an auto-advancing banner pager. onCreateView shows or hides tiles from the session's partner
 * modules and wires every click. It then starts two background thumbnail downloads and the
 * homepage and community-count requests. homepageCall fills the parallel banner arrays imageId, id
 * and flag, and only then calls viewpagerInit, whose adapter and timer read those arrays. The
 * fragment also changes views owned by MainActivity through its static fields: the floating action
 * layout, the bottom navigation and the search icon.
 */
package howdy.app.com.howdy.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.medialablk.easygifview.EasyGifView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.AddEventActivity;
import howdy.app.com.howdy.activity.AddGroupEventActivity;
import howdy.app.com.howdy.activity.CommunityActivity;
import howdy.app.com.howdy.activity.FeedAdd;
import howdy.app.com.howdy.activity.MainActivity;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.activity.ProfilePersonal;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Host fragment for the dashboard; its fields hold views found in onCreateView and the data
 * returned by the two network calls.
 */
public class HomeDashboard extends Fragment {
    /**
     * Section tiles; each one opens a section fragment through changeFrag when tapped.
     */
    private RelativeLayout firstLay, secondLay, thirdLay, teamLay, videoLay, feedLay, live_video_layout, networkLay, coachLay, birthdaylay, discussionlay, questionlay, jobslay;
    private TextView titleAB, createCoach, createSocial, txt_videos, txt_stories, txt_events, txt_groups, txt_classes, txt_teams, txt_network, txt_coach,
            createVfeed, createfeed, createevent, creategroup, createclass, createteam, badge_feed_text, badge_event_text, badge_groups_text, badge_class_text, badge_team_text,
            title, discussimage, questionimage, jobimage, birthdayimage;
    private ImageView img_back_arrow, feedImg, eventImg, groupImg, classImg, teamImg;
    private ProgressBar progressBar9;
    CardView cardbday, carddiscuss, cardjob, cardquestion;
    TextView jobcount, discusscount, questioncount, birthdaycount;
    EasyGifView live;
    /**
     * After communitycountcall parses a response, these hold the total and flag of the last entry
     * in its data array.
     */
    public  int counttotal;
    public  String flagcount;
    private LinearLayout dotsLayout,communitylayout,communitylay3;
    ViewPager viewPager;
    Button img_btn_next;
    /**
     * Raw "data" array from the homepage response, kept as a field after parsing.
     */
    JSONArray data;
    /**
     * Parallel banner arrays built by homepageCall; index i of each describes one pager page, so
     * all three always have the same length.
     */
    public String[] imageId, id, flag;
    ScrollView scrollView;
    /**
     * Drives the banner auto-advance; replaced on each viewpagerInit and cancelled in
     * onDestroyView.
     */
    private Timer timer;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the fragment framework.
        View v = inflater.inflate(R.layout.home_dashboard_activity, container, false);
        viewPager = (ViewPager) v.findViewById(R.id.viewPager);
        dotsLayout = (LinearLayout) v.findViewById(R.id.dotsLayout);
        videoLay = v.findViewById(R.id.videoLay);
        feedLay = v.findViewById(R.id.feedLay);
        firstLay = v.findViewById(R.id.firstLay);
        secondLay = v.findViewById(R.id.secondLay);
        thirdLay = v.findViewById(R.id.thirdLay);
        teamLay = v.findViewById(R.id.teamLay);
        networkLay = v.findViewById(R.id.networkLay);
        coachLay = v.findViewById(R.id.coachLay);
        communitylayout = v.findViewById(R.id.communitylayout);
        discusscount = (TextView) v.findViewById(R.id.comm_headtextcount);
        questioncount = (TextView) v.findViewById(R.id.comm_headtextcountt);
        jobcount = (TextView) v.findViewById(R.id.comm_headtextcounttt);
        birthdaycount = (TextView) v.findViewById(R.id.comm_headtextcountttt);

        // Community counter cards; each click opens CommunityActivity with a different "key"
        // extra.
        carddiscuss = v.findViewById(R.id.card_view);
        cardquestion = v.findViewById(R.id.card_viewworkk);
        cardjob = v.findViewById(R.id.card_viewworkkk);
        cardbday = v.findViewById(R.id.card_viewworkkkk);
        discusscount = (TextView) v.findViewById(R.id.comm_headtextcount);
        questioncount = (TextView) v.findViewById(R.id.comm_headtextcountt);
        jobcount = (TextView) v.findViewById(R.id.comm_headtextcounttt);
        birthdaycount = (TextView) v.findViewById(R.id.comm_headtextcountttt);
        txt_videos = v.findViewById(R.id.txt_videos);
        txt_stories = v.findViewById(R.id.txt_stories);
        txt_events = v.findViewById(R.id.txt_events);
        txt_groups = v.findViewById(R.id.txt_groups);
        txt_classes = v.findViewById(R.id.txt_classes);
        txt_teams = v.findViewById(R.id.txt_teams);
        txt_network = v.findViewById(R.id.txt_network);
        txt_coach = v.findViewById(R.id.txt_coach);
        // A non-zero partner_id means only the session's enabled modules get their tiles;
        // otherwise the else branch shows every tile and the community block.
        if (CommonUtils.partner_id != 0) {

            try {
                // Each module match makes its tile visible and prefixes its label with the session
                // prefix key, for example prefix "City" gives "City " followed by the string
                // resource.
                if (LoginSessionManagement.getModules(getActivity()).contains("social")) {
                    feedLay.setVisibility(View.VISIBLE);
                    txt_stories.setText(LoginSessionManagement.getPrefix_key(getActivity()) + " " + getString(R.string.sportsstories));
                }
                if (LoginSessionManagement.getModules(getActivity()).contains("tube")) {
                    videoLay.setVisibility(View.VISIBLE);
                    txt_videos.setText(LoginSessionManagement.getPrefix_key(getActivity()) + " " + getString(R.string.sportsvideos));
                }
                if (LoginSessionManagement.getModules(getActivity()).contains("events")) {
                    firstLay.setVisibility(View.VISIBLE);
                    txt_events.setText(LoginSessionManagement.getPrefix_key(getActivity()) + " " + getString(R.string.sportingevents));
                }

                if (LoginSessionManagement.getModules(getActivity()).contains("groups")) {
                    secondLay.setVisibility(View.VISIBLE);
                    txt_groups.setText(LoginSessionManagement.getPrefix_key(getActivity()) + " " + getString(R.string.sportsgroup));
                }
                if (LoginSessionManagement.getModules(getActivity()).contains("classes")) {
                    thirdLay.setVisibility(View.VISIBLE);
                    txt_classes.setText(LoginSessionManagement.getPrefix_key(getActivity()) + " " + getString(R.string.sportclasses));
                }
                if (LoginSessionManagement.getModules(getActivity()).contains("teams")) {
                    teamLay.setVisibility(View.VISIBLE);
                    txt_teams.setText(LoginSessionManagement.getPrefix_key(getActivity()) + " " + getString(R.string.sportsteam));
                }
                // The coach and network tiles are gated by the feeds segment list, not by the
                // module list used for the tiles above.
                if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("coaches")) {
                    coachLay.setVisibility(View.VISIBLE);
                    txt_coach.setText(LoginSessionManagement.getPrefix_key(getActivity()) + " " + getString(R.string.coachespro));
                }
                if (LoginSessionManagement.getFeeds_segment_list(getContext()).contains("social")) {
                    networkLay.setVisibility(View.VISIBLE);
                }
            } catch (NumberFormatException e) {

                // A NumberFormatException in any lookup skips every check after it, so later tiles
                // keep the visibility set in the layout.
                e.printStackTrace();


            }
        } else {
            // The community block is made visible only here, when there is no partner.
            communitylayout.setVisibility(View.VISIBLE);
            feedLay.setVisibility(View.VISIBLE);
            videoLay.setVisibility(View.VISIBLE);
            firstLay.setVisibility(View.VISIBLE);
            secondLay.setVisibility(View.VISIBLE);
            thirdLay.setVisibility(View.VISIBLE);
            teamLay.setVisibility(View.VISIBLE);
            coachLay.setVisibility(View.VISIBLE);
            networkLay.setVisibility(View.VISIBLE);



        }
        createVfeed = v.findViewById(R.id.createVfeed);
        createfeed = v.findViewById(R.id.createfeed);
        createevent = v.findViewById(R.id.createevent);
        creategroup = v.findViewById(R.id.creategroup);
        createclass = v.findViewById(R.id.createclass);
        createteam = v.findViewById(R.id.createteam);
        createSocial = v.findViewById(R.id.createSocial);
        createCoach = v.findViewById(R.id.createCoach);
        feedImg = v.findViewById(R.id.feedImg);
        eventImg = v.findViewById(R.id.eventImg);
        groupImg = v.findViewById(R.id.groupImg);
        classImg = v.findViewById(R.id.classImg);
        teamImg = v.findViewById(R.id.teamImg);
        badge_feed_text = v.findViewById(R.id.badge_feed_text);
        badge_event_text = v.findViewById(R.id.badge_event_text);
        badge_groups_text = v.findViewById(R.id.badge_groups_text);
        badge_class_text = v.findViewById(R.id.badge_class_text);
        badge_team_text = v.findViewById(R.id.badge_team_text);
        progressBar9 = v.findViewById(R.id.progressBar9);
        titleAB = v.findViewById(R.id.titleAB);
        // Both tasks download a thumbnail in the background and save it as a local PNG whose path
        // is stored in CommonUtils.
        new saveImg().execute();
        new saveImg1().execute();
        title = (TextView) v.findViewById(R.id.title);
        // The partner slogan replaces the title only when a partner is set.
        if (CommonUtils.partner_id != 0) {
            title.setText(LoginSessionManagement.getslogan(getActivity()));
        }
        // Background "0" and "1" both give white text and "2" gives black; any other value keeps
        // the layout's colour.
        if (LoginSessionManagement.getBackground(getContext()).equals("0")) {
            title.setTextColor(getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getContext()).equals("1")) {
            title.setTextColor(getResources().getColor(R.color.white));
        } else if (LoginSessionManagement.getBackground(getContext()).equals("2")) {
            title.setTextColor(getResources().getColor(R.color.black));
        }
        // Reads "firstname" from the "preference" store; a missing value yields just "Welcome ".
        SharedPreferences firstSettings = getActivity().getSharedPreferences(
                "preference", 0);
        titleAB.setText("Welcome " + firstSettings.getString("firstname", ""));

        // Both requests run independently; homepageCall fills the banner arrays that viewpagerInit
        // needs, and communitycountcall fills the four counter texts.
        homepageCall();
        communitycountcall();

       scrollView=  v.findViewById(R.id.scrollView);

        // hide the fab once the bottom of the content is reached
        scrollView.getViewTreeObserver()
                .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

                    @Override
                    public void onScrollChanged() {
                        // Assumes the scroll view's first child is the whole scrollable content.
                        View view = scrollView.getChildAt(0);

                        // Remaining distance below the visible area, for example child bottom
                        // 2000, height 800 and scrollY 1200 give 0, so the fab is hidden.
                        int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
                                .getScrollY()));


                        // A zero or negative distance means the bottom is visible, so the fab
                        // hides; scrolling back up shows it again.
                        if (diff <= 0) {
                            MainActivity.fabLayout.setVisibility(View.GONE);
                        } else {
                            MainActivity.fabLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // Each tile passes a message value, stored in the new fragment's arguments, and a
        // bottom-navigation id to changeFrag.
        videoLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeFrag(new TubeFragmentNew(), 1, 1);
            }
        });
        feedLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // socialSel is a static on MainActivity that the three SocialFeedsFragment tiles
                // set differently (0, 2 and 1) before opening it.
                MainActivity.socialSel = 0;
                changeFrag(new SocialFeedsFragment(), 1, 2);
            }
        });
        firstLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeFrag(new EventExploreFragment(), 2, 3);
            }
        });

        secondLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeFrag(new GroupExploreFragment(), 3, 4);
            }
        });
        thirdLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeFrag(new ClassExploreFragment(), 4, 5);
            }
        });
        teamLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // navigationId 0 makes changeFrag hide the bottom navigation instead of selecting
                // an item.
                changeFrag(new TeamExploreFragment(), 5, 0);
            }
        });
        networkLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.socialSel = 2;
                changeFrag(new SocialFeedsFragment(), 6, 2);
            }
        });
        coachLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.socialSel = 1;
                changeFrag(new SocialFeedsFragment(), 7, 2);
            }
        });
        // All four cards set socialSel to 3 and open CommunityActivity with group_id "0" and type
        // "all"; only "key" differs (2 here, 3 job, 4 question, 1 birthday).
        carddiscuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.socialSel = 3;
                Intent intent=new Intent(getActivity(),CommunityActivity.class);
                intent.putExtra("key",2);
                intent.putExtra("group_id","0");
                intent.putExtra("type","all");
                startActivity(intent);

            }

        });
        cardjob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.socialSel = 3;
                Intent intent=new Intent(getActivity(),CommunityActivity.class);
                intent.putExtra("key",3);
                intent.putExtra("group_id","0");
                intent.putExtra("type","all");
                startActivity(intent);

            }
        });
        cardquestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.socialSel = 3;
                Intent intent=new Intent(getActivity(),CommunityActivity.class);
                intent.putExtra("key",4);
                intent.putExtra("group_id","0");
                intent.putExtra("type","all");
                startActivity(intent);

            }
        });
        cardbday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.socialSel = 3;
                Intent intent=new Intent(getActivity(),CommunityActivity.class);
                intent.putExtra("key",1);
                intent.putExtra("group_id","0");
                intent.putExtra("type","all");
                startActivity(intent);

            }
        });
        createVfeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens FeedAdd in live mode and passes the session access token as an extra.
                Intent intent = new Intent(getActivity(), FeedAdd.class);
                intent.putExtra("Livetype", "live");
                intent.putExtra("accesstoken", LoginSessionManagement.getAccessToken(getActivity()));
                startActivity(intent);
            }
        });

        createfeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens FeedAdd for a first status update, with "0" as the profile user id.
                Intent intent = new Intent(getActivity(), FeedAdd.class);
                intent.putExtra("statusupdatefirsttime", "statusupdatefirsttime");
                intent.putExtra("user_idprofile", "0");
                startActivity(intent);
            }
        });

        createevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddEventActivity.class);
                startActivity(intent);
            }
        });

        creategroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Not cancelable, so the dialog closes only through the free, paid or cancel buttons.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.Create);
            builder.setMessage(R.string.Group_type_to_create)
                    .setCancelable(false)
                    .setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Both group buttons send "group" 1 and "group_list"; they differ only
                            // in the "free_group" extra.
                            Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                            intent.putExtra("free_group", "free group");
                            intent.putExtra("crated_msg", "group_list");
                            intent.putExtra("group", 1);
                            startActivity(intent);
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                            intent.putExtra("free_group", "paid group");
                            intent.putExtra("crated_msg", "group_list");
                            intent.putExtra("group",1);
                            startActivity(intent);
                            dialog.cancel();
                        }
                    }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });

            AlertDialog alert = builder.create();
            alert.show();
        }
        });

        createclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.Create);
                builder.setMessage(R.string.Class_Type_to_create)
                        .setCancelable(false)
                        .setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {


                                // Class creation reuses AddGroupEventActivity with "class_list"
                                // and "group" 0.
                                Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                                intent.putExtra("free_group", "free group");
                                intent.putExtra("crated_msg", "class_list");
                                intent.putExtra("group", 0);
                                startActivity(intent);
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                                intent.putExtra("free_group", "paid group");
                                intent.putExtra("crated_msg", "class_list");
                                intent.putExtra("group",0);
                                startActivity(intent);
                                dialog.cancel();
                            }
                        }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        createteam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.Create);
                builder.setMessage(R.string.Team_Type_to_create)
                        .setCancelable(false)
                        .setPositiveButton(R.string.free, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {


                                // Team creation also uses AddGroupEventActivity, with "team_list"
                                // and "group" 0.
                                Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                                intent.putExtra("free_group", "free group");
                                intent.putExtra("crated_msg", "team_list");
                                intent.putExtra("group",0);
                                startActivity(intent);
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton(R.string.paid, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                Intent intent = new Intent(getActivity(), AddGroupEventActivity.class);
                                intent.putExtra("free_group", "paid group");
                                intent.putExtra("crated_msg", "team_list");
                                intent.putExtra("group", 0);
                                startActivity(intent);
                                dialog.cancel();
                            }
                        }).setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        createCoach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ProfilePersonal with extras for the coach category edit flow.
                Intent intent = new Intent(getActivity(), ProfilePersonal.class);
                intent.putExtra("title", "coachlist");
                intent.putExtra("profile_edit", "category_edit");
                intent.putExtra("register", "personal");
                getActivity().startActivity(intent);
            }
        });

        createSocial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ProfileActivity as the main profile, with an empty feeds text name.
                Intent intent = new Intent(getActivity(), ProfileActivity.class);
                intent.putExtra("feedstextname","");
                intent.putExtra("mainProfile", 1);
                startActivity(intent);
            }
        });
        // Sets a bottom margin of 85 pixels on MainActivity's shared fab layout, so the change
        // remains after this fragment is gone.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) MainActivity.fabLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 85);
        MainActivity.fabLayout.setLayoutParams(layoutParams);

        // The shared search icon stays hidden while the dashboard is shown.
        MainActivity.searchIcon.setVisibility(View.GONE);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the banner timer so its task no longer posts page changes to a destroyed pager.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Stores message under "message" in the fragment's arguments, then updates MainActivity's
     * bottom navigation and fab according to navigationId.
     */
    private void changeFrag(Fragment fragment, int message, int navigationId) {
        FragmentManager fragmentManager = getFragmentManager();

        Bundle args = new Bundle();
        args.putInt("message", message);

        fragment.setArguments(args);

        // A fragment transaction into rootLayout runs only when message is 5; for other values
        // only the bottom navigation is changed.
        if (fragmentManager != null && message == 5) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            if (fragmentTransaction != null) {
                fragmentTransaction.replace(R.id.rootLayout, fragment);
                fragmentTransaction.commit();
            }

        }
        // For example the team tile passes 0 and the navigation is hidden; the events tile passes
        // 3, which is selected, and both the navigation and fab are shown.
        if (navigationId == 0) {
            MainActivity.bottomNavigationView.setVisibility(View.GONE);
        } else {
            MainActivity.bottomNavigationView.setSelectedItemId(navigationId);
            MainActivity.bottomNavigationView.setVisibility(View.VISIBLE);
            MainActivity.fabLayout.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Requires imageId, id and flag to be set, which homepageCall does just before calling this;
     * it builds the adapter, starts the timer and builds the dots.
     */
    public void viewpagerInit() {
        FragmentsViewPagerAdapter adapter = new FragmentsViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        final TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                // The timer runs on its own thread, so the page change is posted to the pager's UI
                // thread.
                viewPager.post(new Runnable() {
                    public void run() {
                        try {
                            // Wraps around to the first page, for example 3 banners at index 2
                            // gives (2 + 1) % 3 = 0; with no banners the modulo by zero throws and
                            // the catch logs it.
                            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageId.length);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        // Cancelling first keeps a single timer running when viewpagerInit is called again.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // First switch after 4000 ms, then every 4000 ms. Any earlier timer is cancelled above,
        // and onDestroyView cancels the current one.
        timer.schedule(doAsynchronousTask, 4000, 4000);

        // dotsLayout
        dotsLayout.setVisibility(View.GONE);
        // dots
        final List<ImageView> dots = new ArrayList<>();

        // One dot per banner, built even though the dots layout was just hidden.
        int dotsCount = imageId.length;

        // Clears dots left by an earlier call so the count matches the current banners.
        if (dotsLayout.getChildCount() > 0)
            dotsLayout.removeAllViews();

        for (int i = 0; i < dotsCount; i++) {
            ImageView dot = new ImageView(getActivity());
            dot.setImageResource(R.drawable.dot);

            // Each dot is 15 by 15 pixels with 5 pixels of horizontal margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    15, 15);
            params.setMargins(5, 0, 5, 0);

            dotsLayout.addView(dot, params);
            dots.add(dot);
        }
        // The first dot is highlighted to match the pager's initial page.
        selectDot(0, dotsCount, dots);
        // Keeps the highlighted dot in step with pages changed by swiping or by the timer.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                selectDot(i, dotsCount, dots);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }
    /**
     * Gives the dot at selectedPosition the white drawable and every other dot the plain one;
     * count must not exceed the size of dots.
     */
    public void selectDot(int selectedPosition, int count,List<ImageView> dots) {
        Resources res = getResources();
        for(int i = 0; i < count; i++) {
            int drawableId = (i == selectedPosition) ? (R.drawable.ic_dot_white) : (R.drawable.dot);
            Drawable drawable = res.getDrawable(drawableId);
            dots.get(i).setImageDrawable(drawable);
        }
    }
    /**
     * Serves one StoreCouponsFragment per banner from the parallel arrays, so its page count is
     * the length of imageId.
     */
    public class FragmentsViewPagerAdapter extends FragmentPagerAdapter {

        public FragmentsViewPagerAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Passes the image URL, id and flag from the same index.
            return StoreCouponsFragment.newInstance(imageId[position], id[position], flag[position]);

        }

        @Override
        public int getCount() {

            return imageId.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every page title is an empty string.
            String title = "";

            return title;
        }
    }
    /**
     * Builds a GET request from the access token; the response supplies banner data and the badge
     * counts for events, groups, classes and teams.
     */
    private void homepageCall() {

        final String url = HowdyUtils.homeCallApi(LoginSessionManagement.getAccessToken(getActivity()));

        Log.e("url", url);

        StringRequest strRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("response", response);

                        // The null check also guards the parsing below; a JSON error at any step
                        // is caught and skips all later steps.
                        if (response != null) {

                            Log.e("_response", response);

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Each entry must have "images_url", "id" and "flag"; a missing
                                // key throws and leaves the later array slots null.
                                data = jsonObject.getJSONArray("data");
                                imageId = new String[data.length()];
                                id = new String[data.length()];
                                flag = new String[data.length()];
                                // An empty array hides the pager and resets CommonUtils.banner to
                                // 0, but viewpagerInit still runs with zero-length arrays.
                                if (data.length() > 0) {
                                    for (int i = 0; i < data.length(); i++) {
                                        imageId[i] = data.getJSONObject(i).getString("images_url");
                                        id[i] = data.getJSONObject(i).getString("id");
                                        flag[i] = data.getJSONObject(i).getString("flag");
                                    }
                                } else {
                                    viewPager.setVisibility(View.GONE);
                                    CommonUtils.banner=0;
                                }
                                // Runs only after the arrays are filled, because the adapter and
                                // the dots read them.
                                viewpagerInit();
                                // Each badge is shown only when its count string differs from "0";
                                // the count keys must be present or the catch skips the remaining
                                // badges.
                                if (!jsonObject.getString("event_count").equals("0")) {
                                    badge_event_text.setText(jsonObject.getString("event_count"));
                                    badge_event_text.setVisibility(View.VISIBLE);
                                }
                                if (!jsonObject.getString("group_count").equals("0")) {
                                    badge_groups_text.setText(jsonObject.getString("group_count"));
                                    badge_groups_text.setVisibility(View.VISIBLE);
                                }
                                if (!jsonObject.getString("class_count").equals("0")) {
                                    badge_class_text.setText(jsonObject.getString("class_count"));
                                    badge_class_text.setVisibility(View.VISIBLE);
                                }
                                if (!jsonObject.getString("team_count").equals("0")) {
                                    badge_team_text.setText(jsonObject.getString("team_count"));
                                    badge_team_text.setVisibility(View.VISIBLE);
                                }
                                jsonObject.getString("funding_count").equals("0");

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error)  {
                        // Failures are only logged; the dashboard keeps its layout defaults.
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }
                    }

                });


        // The request is handed to CommonUtils.timeOutError together with its URL rather than
        // started here.
        CommonUtils.timeOutError(getActivity(), url, strRequest);

    }
    /**
     * Fetches community counters for group "0" and type "all" and writes each total into the text
     * matching its flag.
     */
    public void communitycountcall() {
        int partner_id = CommonUtils.partner_id;

        // Appends a filter query asking for a limit of 15 and a skip of " 0".
        final String url =HowdyUtils.communitycount(LoginSessionManagement.getAccessToken(getActivity()),"0","all")+ "&filter={\"limit\":\"15\",\"skip\":\" 0\"}\n";

        Log.e("getlisfcount", url);

        StringRequest strRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A response starting with "<HTML>" is ignored, so only responses in other
                        // formats reach the JSON parser.
                        if (response != null && !response.startsWith("<HTML>")) {
                            Log.e("ocountresponse", response);
                            try {

                                    JSONObject jsonObject = new JSONObject(response);

                                    if (jsonObject.has("data")) {

                                        JSONArray data = jsonObject.getJSONArray("data");
                                        Log.e("data", String.valueOf(data));
                                        // The raw counter array is also stored in CommonUtils for
                                        // use elsewhere.
                                        CommonUtils.commCountArray=data;

                                        int i;
                                        for (i = 0; i < data.length(); i++) {

                                            JSONObject dataJson = data.getJSONObject(i);
                                            // Overwritten on every entry, so after the loop it
                                            // holds the last entry's total.
                                            counttotal = dataJson.getInt("total");
                                            Log.e("countlist", String.valueOf(counttotal));

                                            flagcount = dataJson.getString("flag");
                                            // Flags are compared ignoring case; an entry with any
                                            // other flag updates no text, and a missing "total" or
                                            // "flag" ends the loop through the catch.
                                            if ("Birthday".equalsIgnoreCase(flagcount)) {
                                                birthdaycount.setText(Html.fromHtml(String.valueOf(dataJson.getInt("total"))));

                                            } else if ("Topic".equalsIgnoreCase(flagcount)) {
                                                discusscount.setText(Html.fromHtml(String.valueOf(dataJson.getInt("total"))));

                                            } else if ("question".equalsIgnoreCase(flagcount)) {
                                                questioncount.setText(Html.fromHtml(String.valueOf(dataJson.getInt("total"))));

                                            } else if ("Job".equalsIgnoreCase(flagcount)) {
                                                jobcount.setText(Html.fromHtml(String.valueOf(dataJson.getInt("total"))));

                                            }

                                        }


                                    }
                                }

                             catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }
                }, new Response.ErrorListener() {
            // Errors from the count request are silently ignored.
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        });
        CommonUtils.timeOutError(getActivity(), url, strRequest);

    }
    /**
     * Downloads the video thumbnail from the session URL on a background thread, then writes it as
     * a PNG and stores the path in CommonUtils.holdervideourl.
     */
    public class saveImg extends AsyncTask<String, String, String>
    {
        Bitmap bm = null;
        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL(LoginSessionManagement.getThumb_video_image_url(getActivity()));
                try (BufferedInputStream in = new BufferedInputStream(url.openStream())) {
                    // Any download or decode failure is swallowed, leaving bm null.
                    bm = BitmapFactory.decodeStream(in);
                }

            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            try{
                // The folder name is DIRECTORY_PICTURES with "Howdy" appended; mkdirs creates it
                // if missing.
                File file =Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES+"Howdy");
                file.mkdirs();
                File file1 = new File(file, "holder.png");
                // Each run overwrites the same holder.png.
                FileOutputStream stream = new FileOutputStream(file1);
                try {
                    // PNG is lossless, so the quality value 100 has no effect; if bm is null this
                    // call throws, the catch logs it, and the stored path is left unchanged.
                    bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.flush();
                } finally {
                    stream.close();
                }


                // The path is set only after the file has been written and closed.
                CommonUtils.holdervideourl=file1.getAbsolutePath();
            }catch(Exception e){e.printStackTrace();}
        }

    }

    /**
     * Same flow as saveImg for the image thumbnail, using its own folder so its holder.png does
     * not overwrite the video one.
     */
    public class saveImg1 extends AsyncTask<String, String, String>
    {
        Bitmap bm1 = null;
        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL(LoginSessionManagement.getThumb_image_image_url(getActivity()));
                try (BufferedInputStream in = new BufferedInputStream(url.openStream())) {
                    bm1 = BitmapFactory.decodeStream(in);
                }

            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            try{
                // Folder named from DIRECTORY_PICTURES with "Howdy_Images" appended.
                File file =Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES+"Howdy_Images");
                file.mkdirs();
                File file1 = new File(file, "holder.png");
                FileOutputStream stream = new FileOutputStream(file1);
                try {
                    // A null bm1 from a failed download throws here, and
                    // CommonUtils.holderimageurl is then not set.
                    bm1.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.flush();
                } finally {
                    stream.close();
                }


                // Publishes the saved image path for other screens through CommonUtils.
                CommonUtils.holderimageurl=file1.getAbsolutePath();
            }catch(Exception e){e.printStackTrace();}
        }

    }}
