/*
 * Binds a RecyclerView of social feed posts, building each row from a FeedsListModel. The model's
 * JSON object supplies the author, text, categories, counters and like state, and the model may
 * also carry a video URL, played through a caching proxy, or an image URL. When CommonUtils.banner
 * is non-zero, row 0 becomes a banner ViewPager whose pages come from a home-call request. Taps on
 * a row open the community, profile, comment, detail and share flows. The like, delete, block,
 * report and like-list actions each send a Volley request and update the row, the shared list or a
 * dialog from the response. The row models, the banner arrays and the like-list beans are adapter
 * fields shared by binding, the network callbacks and the two inner adapters.
 */
package howdy.app.com.howdy.adapters;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.material.snackbar.Snackbar;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.CommunityActivity;
import howdy.app.com.howdy.activity.FeedComments;
import howdy.app.com.howdy.activity.FeedsDetailView;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.fragments.SocialFeedsFragment;
import howdy.app.com.howdy.fragments.StoreCouponsFragment;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.BeanListofTickets;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tcking.github.com.giraffeplayer2.DefaultPlayerListener;
import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.PlayerListener;
import tcking.github.com.giraffeplayer2.VideoView;

import xyz.hanks.library.bang.SmallBangView;

public class FeedVideoListAdapter  extends RecyclerView.Adapter<FeedVideoListAdapter.VideoItemHolder> {
    /**
     * Glide RequestManager handed in by the caller and kept for the adapter's lifetime; the image
     * loads below call Glide.with(context) rather than this field.
     */
    private final RequestManager picasso;
    private List<VideoItem> data = new LinkedList<>();
    /**
     * Replaced in onCreateViewHolder by the parent's context, then used for every dialog, intent,
     * resource and preference lookup in the adapter.
     */
    private Context context;
    /**
     * Parallel banner arrays: index j of imageId, id and flag describes the same page.
     * homepageCall allocates and fills them from its response and FragmentsViewPagerAdapter reads
     * them, so they stay null until the first banner response has been parsed.
     */
    private String imageId[];
    private String id[];
    private String flag[];
    int width;
    /**
     * Passed to each new FragmentsViewPagerAdapter that homepageCall builds for the banner row.
     */
    private FragmentManager fragmentManager;
    public VideoItemHolder holderV;
    /**
     * Backing data of the adapter, held by reference: deletefeed removes from this same ArrayList,
     * so the list object the caller passed in shrinks as well.
     */
    private ArrayList<FeedsListModel> list;
    /**
     * Adapter of the likes dialog; getLike creates it only when at least one liker came back, and
     * it reads beanListofTickets_lst_array directly.
     */
    ListAdapter listadapter;
    BeanListofTickets beanListof_Ticket_Object;
    /**
     * Rows of the likes dialog: getLike appends to it and the like-counter click clears it, so it
     * holds the likers of the post whose dialog was opened last.
     */
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<>();

    /**
     * A single instance is set on every row's VideoView in the holder constructor; both callbacks
     * are empty, so these player events change nothing here.
     */
    private PlayerListener playerListener = new DefaultPlayerListener() {
        @Override
        public void onPreparing(@NonNull GiraffePlayer player) {
        }

        @Override
        public void onCompletion(GiraffePlayer player) {
        }
    };

    /**
     * Only stores references; nothing is bound until RecyclerView requests holders.
     */
    public FeedVideoListAdapter(ArrayList<FeedsListModel> list, RequestManager picasso, Context context, FragmentManager fragmentManager) {
        this.list = list;
        this.picasso = picasso;
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Swaps the backing list reference without any notify call, so the new data shows only after
     * the caller notifies the adapter or the rows are rebound.
     */
    public void update(ArrayList<FeedsListModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public FeedVideoListAdapter.VideoItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent's context replaces the one given to the constructor, so later intents,
        // dialogs and resource lookups use the RecyclerView's own context.
        context = viewGroup.getContext();
        return new FeedVideoListAdapter.VideoItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_card, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(@NonNull VideoItemHolder holder, final int position) {

        try {
           // The four community cards all open CommunityActivity with group_id "0" and type "all";
           // only the int key differs: 1 for card_viewBirth, 2 for card_viewDisc, 4 for
           // card_viewQues and 3 for card_viewJob.
           holder.card_viewBirth.setOnClickListener(v-> {
               Intent intent = new Intent(context, CommunityActivity.class);
               intent.putExtra("key", 1);
               intent.putExtra("group_id", "0");
               intent.putExtra("type", "all");
               context.startActivity(intent);
           });
            holder.card_viewDisc.setOnClickListener(v-> {
                Intent intent = new Intent(context, CommunityActivity.class);
                intent.putExtra("key", 2);
                intent.putExtra("group_id", "0");
                intent.putExtra("type", "all");
                context.startActivity(intent);
            });
            holder.card_viewQues.setOnClickListener(v-> {
                Intent intent = new Intent(context, CommunityActivity.class);
                intent.putExtra("key", 4);
                intent.putExtra("group_id", "0");
                intent.putExtra("type", "all");
                context.startActivity(intent);

            });
            holder.card_viewJob.setOnClickListener(v-> {
                Intent intent = new Intent(context, CommunityActivity.class);
                intent.putExtra("key", 3);
                intent.putExtra("group_id", "0");
                intent.putExtra("type", "all");
                context.startActivity(intent);
            });
            // Row 0 becomes the banner whenever CommonUtils.banner is non-zero: the pager is shown
            // and filled by homepageCall and the post layout is hidden, so element 0 of the list
            // is never drawn as a post in that case. With banner 0, every position including 0 is
            // bound as a post.
            if (position == 0 && CommonUtils.banner != 0) {
                holder.viewPager.setVisibility(View.VISIBLE);

                homepageCall(holder);

                holder.layoutmain1.setVisibility(View.GONE);

            } else {

                holder.layoutmain1.setVisibility(View.VISIBLE);


                // The post JSON is read straight from the model. Any missing key throws
                // JSONException, which the outer catch only logs, so binding stops at that key and
                // the views and listeners after it keep what the holder already had.
                final JSONObject jsonObject = this.list.get(position).getObject();
                final JSONObject userProfile = jsonObject.getJSONObject("user_profile");
                // The returned value is discarded; the call only makes binding fail here when the
                // post has no privacy key.
                jsonObject.getString("privacy");


                // An event_categories entry whose parent_id matches its own category_id names the
                // main category shown in catTxt; every other entry's name is collected as a
                // sub-category. With parent_id "7" and category_id "7" the name goes to catTxt,
                // and with parent_id "7" and category_id "12" it goes to catList. If several
                // entries qualify the last one wins; if none do, catTxt keeps its earlier text.
                JSONArray jsonArray = jsonObject.getJSONArray("event_categories");
                ArrayList<String> catList = new ArrayList<String>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonarray2 = jsonArray.getJSONObject(i);
                    JSONObject jsonObject3 = jsonarray2.getJSONObject("category");
                    String strCat = jsonObject3.getString("name");
                    // String.matches treats category_id as a regular expression over the whole of
                    // parent_id; for plain digit ids this is the same as equality.
                    if (jsonarray2.getString("parent_id").matches(jsonarray2.getString("category_id"))) {
                        holder.catTxt.setText(strCat);
                    } else {
                        catList.add(strCat);
                    }
                }

                // ArrayList.toString yields "[Music, Art]"; stripping the brackets and turning
                // each ", " into a line break gives "Music\nArt". An empty list gives an empty
                // string.
                final String finalSTxt = catList.toString().replace("[", "").replace("]", "").replace(", ", "\n");
                holder.subCatTxt.setText(finalSTxt);

                // The bottom strip opens a dialog titled with the main category and listing the
                // sub-categories; catTxt is read at click time, while the sub-category text is the
                // one captured at bind time.
                holder.likeshareLinBtm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createAlertDialog(holder.catTxt.getText().toString(), finalSTxt);
                    }
                });
                // The More label shows when the post carries at least two media items in total:
                // one video plus one image gives 2 and shows it, while a single image gives 1 and
                // hides it. Both arrays must be present, or binding stops here.
                int images = jsonObject.getJSONArray("status_videos").length() + jsonObject.getJSONArray("status_images").length();
                if (images > 1) {
                    holder.count.setVisibility(View.VISIBLE);
                    holder.count.setText("More");
                } else {
                    holder.count.setVisibility(View.GONE);
                }
                String status_subject = jsonObject.getString("subject");
                // Newlines become <br/> because Html.fromHtml collapses raw line breaks like any
                // HTML whitespace; a subject of "Hi\nAll" then shows on two lines.
                status_subject = status_subject.replace("\n", "<br/>");
                // Every displayed string goes through Html.fromHtml, so markup and entities in the
                // server text are rendered rather than shown literally.
                holder.textprofilename.setText(Html.fromHtml(userProfile.getString("first_name")));
                holder.textstatussubject.setText(Html.fromHtml(status_subject));
                holder.detailmesssage.setText(Html.fromHtml(jsonObject.getString("content")));
                holder.dateandtime.setText(Html.fromHtml(jsonObject.getString("created")));
                holder.textorganization.setText(Html.fromHtml(userProfile.getString("organization")));
                holder.likeCounterTextView.setText(Html.fromHtml(jsonObject.getString("like_count")));
                holder.commtTextView.setText(Html.fromHtml(jsonObject.getString("comment_count")));
                holder.vCountTextView.setText(Html.fromHtml(jsonObject.getString("views_count_display")));

                // The options menu (block and report) is hidden on the viewer's own posts and
                // shown on everyone else's; the user id comparison ignores case.
                if (userProfile.getString("user_id").equalsIgnoreCase(LoginSessionManagement.getUserId(context))) {
                    holder.buttonViewOptionfeeds.setVisibility(View.GONE);
                } else {
                    holder.buttonViewOptionfeeds.setVisibility(View.VISIBLE);
                }

                // liked_user 0 shows the grey ashlike icon and unselects the bang view; any other
                // value counts as liked. likeClickUpdate writes this key back into the model, so a
                // later rebind shows the latest state.
                if (jsonObject.getInt("liked_user") == 0) {
                    holder.likesImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ashlike));
                    holder.like_img.setSelected(false);
                } else {
                    holder.likesImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.qlike));
                    holder.like_img.setSelected(true);
                }


                // A tap on the comment count is forwarded to the comment icon's listener, so both
                // open FeedComments for this post.
                holder.commtTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.commentsCountImageView.callOnClick();
                    }
                });

                // The name and the avatar both open ProfileActivity with the author's user_id; if
                // the id is missing, the click does nothing and logs nothing.
                holder.textprofilename.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(context, ProfileActivity.class);
                            intent.putExtra("feedstextname", userProfile.getString("user_id"));
                            context.startActivity(intent);
                        } catch (JSONException e) {

                        }
                    }
                });

                holder.profile_urlimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(context, ProfileActivity.class);
                            intent.putExtra("feedstextname", userProfile.getString("user_id"));
                            context.startActivity(intent);
                        } catch (JSONException e) {

                        }
                    }
                });
                // likeClickUpdate gets this row's JSON object, position and views, so its response
                // can update both the model and the visible row.
                holder.likesImageView.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onClick(View v) {

                        try {
                            likeClickUpdate(jsonObject, position, jsonObject.getString("id"), holder.likesImageView, holder.likeCounterTextView, holder.like_img);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });


                holder.commentsCountImageView.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(context, FeedComments.class);
                            intent.putExtra("statusidpost", jsonObject.getString("id"));
                            context.startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Sharing first shows shareProgress, then hands it to CommonUtils.getDeepLink
                // together with a share URL ending in this post's id.
                holder.dateImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.shareProgress.setVisibility(View.VISIBLE);
                        try {
                            CommonUtils.getDeepLink("https://share.app.example/feeds/viewstatus/" + jsonObject.getString("id"), holder.shareProgress, context);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Tapping the post body opens FeedsDetailView with the post id, author details,
                // subject, avatar URL, content and privacy; statusupdatefirsttime is always the
                // fixed value "statusupdateedittime". A missing key aborts the launch and is only
                // logged.
                holder.layoutmain1.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(context, FeedsDetailView.class);
                            intent.putExtra("statusupdateiddetails", jsonObject.getString("id"));
                            intent.putExtra("organization", userProfile.getString("organization"));
                            intent.putExtra("firstname", userProfile.getString("first_name"));
                            intent.putExtra("user_idprofile", userProfile.getString("user_id"));
                            intent.putExtra("statussubject", jsonObject.getString("subject"));
                            intent.putExtra("profile_urlimage", jsonObject.getString("profile_url"));
                            intent.putExtra("statusupdatefirsttime", "statusupdateedittime");
                            intent.putExtra("content", jsonObject.getString("content"));
                            intent.putExtra("privacy", jsonObject.getString("privacy"));
                            context.startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                holder.buttonViewOptionfeeds.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        // The popup offers block (menu1) and report (menu2); each asks for
                        // confirmation in a dialog before any request is sent.
                        PopupMenu popup = new PopupMenu(context, holder.buttonViewOptionfeeds);
                        //inflating menu from xml resource
                        popup.inflate(R.menu.options_menu);
                        //adding click listener
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.menu1:

                                        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                        alertDialog.setTitle(R.string.Feeds);
                                        alertDialog.setMessage(context.getString(R.string.alertblock));

                                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.block),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        try {

                                                            // Blocking sends content type "feeds", the post id
                                                            // and the author's user id; on success blockfeed
                                                            // only shows a result dialog and leaves the row in
                                                            // the list.
                                                            String moduleid_feeds = jsonObject.getString("id");
                                                            String blockuserid = userProfile.getString("user_id");
                                                            Log.e("moduleid feeds", moduleid_feeds);
                                                            Log.e("blockuserid", blockuserid);
                                                            blockfeed("feeds", moduleid_feeds, blockuserid, position, holder);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                });
                                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();

                                                    }
                                                });
                                        alertDialog.show();

                                        break;


                                    case R.id.menu2:
                                        AlertDialog alertDialog2 = new AlertDialog.Builder(context).create();
                                        alertDialog2.setTitle(R.string.Feeds);
                                        alertDialog2.setMessage(context.getString(R.string.alertreport));
                                        alertDialog2.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.report),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        try {
                                                            // Reporting sends only the post id and the content
                                                            // type "feeds"; the author's id is not part of this
                                                            // request.
                                                            blockreport("feeds", jsonObject.getString("id"), position, holder);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                        alertDialog2.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();

                                                    }
                                                });
                                        alertDialog2.show();

                                        break;

                                }
                                return false;
                            }
                        });
                        //displaying the popup
                        popup.show();
                    }
                });

                // The like-list dialog opens only when the counter text is not exactly "0". The
                // shared bean list is cleared right after the request is queued. Volley delivers
                // the response later on the main thread, so the clear runs first and the dialog
                // receives only this post's likers.
                holder.likeCounterTextView.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {

                        try {
                            if (!holder.likeCounterTextView.getText().toString().equals("0")) {
                                likeList(jsonObject.getString("id"));
                                beanListofTickets_lst_array.clear();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

                // The edit icon asks whether to delete the post and calls deletefeed on yes; the
                // block below shows the icon only on the viewer's own posts.
                holder.editImageView.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                        alertDialog.setTitle(R.string.Feeds);
                        alertDialog.setMessage(context.getString(R.string.Doyouwanttodeletethepost));

                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.yes),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        try {
                                            deletefeed(jsonObject.getString("id"), position, holder);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.no),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                });
                        alertDialog.show();
                    }
                });
                if (userProfile.getString("user_id").equalsIgnoreCase(LoginSessionManagement.getUserId(context))) {
                    holder.editImageView.setVisibility(View.VISIBLE);
                } else {
                    holder.editImageView.setVisibility(View.GONE);
                }

                // The avatar is loaded by Glide with no placeholder, so a recycled view shows its
                // old image until the new one arrives.
                Glide.with(context).load(jsonObject.getString("profile_url")).into(holder.profile_urlimage);


                // getProxyUrl maps a remote URL to one served by the local videocache proxy, so
                // the video and its cover are cached as they stream.
                final HttpProxyCacheServer proxy = MyApplication.getProxy(context);
                RequestOptions requestOption;
                // Media choice: with no image URL and no video URL the media block is hidden, and
                // a video URL wins over an image URL. With only an image URL, the VideoView is
                // hidden and the image is shown. If the image URL is an empty string and there is
                // no video URL, the block and the VideoView stay visible with nothing new loaded.
                if (this.list.get(position).getImage_url() == null && this.list.get(position).getVideo_url() == null) {
                    holder.layoutmain2.setVisibility(View.GONE);
                } else {
                    holder.layoutmain2.setVisibility(View.VISIBLE);
                    holder.videoView.setVisibility(View.VISIBLE);
                    // Full-screen playback is not forced into portrait orientation.
                    holder.videoView.getVideoInfo().setPortraitWhenFullScreen(false);
                    if (this.list.get(position).getVideo_url() != null) {
                        String url = this.list.get(position).getVideo_url();
                        String proxyUrl = proxy.getProxyUrl(url);
                        // The player receives the proxy URL, not the remote one, and the row
                        // position as its fingerprint.
                        holder.videoView.setVideoPath(proxyUrl).setFingerprint(position);

                        requestOption = new RequestOptions()
                                .frame(6000000);

                        // the video cover is the same url with a png extension
                        String convertUrl = url.replace("mp4", "png");
                        String proxyUrlImages = proxy.getProxyUrl(convertUrl);
                        // While the PNG loads, the cover view's current drawable is both
                        // placeholder and error image; the first time, that drawable is the bitmap
                        // decoded in the holder constructor. DiskCacheStrategy.ALL keeps both the
                        // source and the transformed copies on disk.
                        Glide.with(context)
                                .load(proxyUrlImages)
                                .apply(new RequestOptions()
                                        .placeholder(holder.videoView.getCoverView().getDrawable())
                                        .error(holder.videoView.getCoverView().getDrawable())
                                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(holder.videoView.getCoverView());
                        holder.videoView.getCoverView().setScaleType(ImageView.ScaleType.CENTER_CROP);


                        if (this.list.get(position).getVideo_url().length() > 5 &&
                                this.list.get(position).getVideo_url().endsWith(".m3u8")) {
                            String url2 = this.list.get(position).getVideo_url();
                            Log.e("liveurl", url2);

                            String url3 = url2.replaceFirst("https://", "http://");
                            Log.e("liveurl", url3);
                        }
                        // viewClick sits over the video for tap-to-toggle playback; it is shown
                        // only for video posts and hidden for image posts below.
                        holder.viewClick.setVisibility(View.VISIBLE);
                    } else {
                        if (this.list.get(position).getImage_url() != null && !this.list.get(position).getImage_url().isEmpty()) {
                            holder.imageViewfeed.setVisibility(View.VISIBLE);
                            holder.videoView.setVisibility(View.GONE);
                            String imageHolder = this.list.get(position).getImage_url();
                            String proxyUrlImageHolder = proxy.getProxyUrl(imageHolder);
                            // Feed images also go through the caching proxy, with the view's
                            // current drawable as placeholder and error image, in the same way as
                            // the video cover.
                            Glide.with(context).load(proxyUrlImageHolder)
                                    .apply(new RequestOptions()
                                            .placeholder(holder.imageViewfeed.getDrawable())
                                            .error(holder.imageViewfeed.getDrawable())
                                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                                    .into(holder.imageViewfeed);
                            holder.viewClick.setVisibility(View.GONE);
                        }
                    }

                    holder.viewClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each tap flips playback: it pauses if the player is playing and
                            // starts it otherwise.
                            if (holder.videoView.getPlayer().isPlaying()) {
                                holder.videoView.getPlayer().pause();
                            } else {
                                holder.videoView.getPlayer().start();
                            }
                        }
                    });

                }

                // The download icon is made visible only when the download_video preference is
                // "1"; with the default "" the icon keeps whatever visibility the layout gave it.
                if (PreferenceManager.getDefaultSharedPreferences(context).getString("download_video", "").equals("1")) {
                    holder.download_icon.setVisibility(View.VISIBLE);

                }
                holder.download_icon.setOnClickListener((View.OnClickListener) view -> {
                    try {
                        // Setting a WebViewClient makes the WebView load URLs and redirects itself
                        // instead of handing them to a browser app.
                        WebViewClient webViewClientDown = new WebViewClient();
                        holder.webViewVideoD.setWebViewClient(webViewClientDown);
                        holder.webViewVideoD.getSettings().setJavaScriptEnabled(true);
                        holder.webViewVideoD.getSettings().setDomStorageEnabled(true);
                        holder.webViewVideoD.getSettings().setLoadWithOverviewMode(true);
                        holder.webViewVideoD.getSettings().setUseWideViewPort(true);
                        holder.webViewVideoD.getSettings().setBuiltInZoomControls(true);
                        // The download is started by loading the server URL in the row's hidden
                        // WebView, with JavaScript and DOM storage turned on. It names this row's
                        // post; attachment 0 is the post's first video, the one the row plays.
                        holder.webViewVideoD.loadUrl(HowdyUtils.getDownVideoUrl(LoginSessionManagement.getAccessToken(context), jsonObject.getInt("id"), 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

        } catch (JSONException e) {
            // Errors of either kind are only logged, so a failing row stays partly bound.
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a post on the server and, when the response has error code 0, from the backing list
     * as well. A progress dialog covers the request; it is dismissed after a success, a non-zero
     * code, a parse error, a null response or a network error alike.
     */
    private void deletefeed(String module_id, int position, VideoItemHolder holder) {
        final ProgressDialog csprogress = new ProgressDialog(context);
        csprogress.setMessage(context.getString(R.string.loading));
        csprogress.show();
        String URL = HowdyUtils.DELETE_FEED(LoginSessionManagement.getAccessToken(context), module_id);
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.DELETE, URL, response -> {

            if (response != null) {
                Log.e("responSEOFgroupinvite", String.valueOf(response));
                try {
                    // The delete response wraps its status in an error object:
                    // {"error":{"code":0}} means success, and any other code shows an error
                    // snackbar.
                    JSONObject json = new JSONObject(response);
                    JSONObject error = json.getJSONObject("error");
                    int error_Code = error.getInt("code");
                    if (error_Code == 0) {

                        Log.e("Remove----", "" + list.get(position));
                        // The subject is read from the holder before removal, because the notify
                        // calls below may rebind this holder.
                        String statussubject = holder.textstatussubject.getText().toString();
                        // position is the index captured at bind time; notifyItemRangeChanged then
                        // rebinds the rows after it, so their listeners pick up their new
                        // positions. Deleting index 2 of five posts shifts the old indices 3 and 4
                        // to 2 and 3.
                        list.remove(position);
                        // When the last post is removed, SocialFeedsFragment's static placeholder
                        // view is made visible.
                        if (list.size() == 0) {
                            SocialFeedsFragment.rly_default_create_txt.setVisibility(View.VISIBLE);
                        }

                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, getItemCount());
                        notifyDataSetChanged();
                        Snackbar snackbar = Snackbar.make(holder.card_view, statussubject + " removed successfully.", Snackbar.LENGTH_SHORT);
                        snackbar.show();

                    } else {
                        Snackbar snackbar = Snackbar.make(holder.card_view, "Error in delete..!", Snackbar.LENGTH_SHORT);
                        snackbar.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
            if (csprogress != null) {
                csprogress.dismiss();
            }

        }, error -> {

            if (error != null) {
                Log.e("error", String.valueOf(error));
            }
            if (csprogress != null) {
                csprogress.dismiss();
            }

        }) {


            // The body parameters are empty; the post id travels in the URL built above.
            @Override
            protected java.util.Map<String, String> getParams() {
                java.util.Map<String, String> params = new HashMap<>();
                return params;
            }

            /*
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // This header is sent with every delete request, even though the body is empty.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }


        };
        // The app's one RequestQueue is used, and the URL is removed from its cache.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(URL);
    }

    /**
     * Shows a one-button dialog with the main category as title and the sub-category lines as
     * message; OK dismisses it.
     */
    public void createAlertDialog( String discription, String subCat) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(discription);
        alertDialog.setMessage(subCat);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();

                    }
                });

        alertDialog.show();

    }


    /**
     * Sends a POST to the notification URL built for this post id with the values "feed" and
     * "like". Both the response and any error are only logged, so the like already shown is
     * unaffected either way.
     */
    private void loadnotification(String id111) {

        String loadnotification = HowdyUtils.notificationload(id111, "feed", "like", LoginSessionManagement.getAccessToken(context));
        Log.e("GET_TOKEN", loadnotification);

        StringRequest strReq = new StringRequest(com.android.volley.Request.Method.POST,
                loadnotification, response -> {
            if (response != null) {
                Log.e("responseofpreregister", String.valueOf(response));

            }

        }, error -> {

            if (error != null) {
                Log.e("error", String.valueOf(error));
            }

        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                return headers;
            }


        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(strReq);
        requestQueue.getCache().remove(loadnotification);
        strReq.setShouldCache(false);
        // A 30-second timeout with zero retries and a backoff multiplier of 1: a slow call fails
        // once, after 30 s, and is not repeated.
        strReq.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1f));
    }


    /**
     * Asks the server to block the author of a post with a GET request whose URL carries the
     * content type, post id and user id. On error code 0, a dialog says either that the user was
     * already blocked (server message "Feeds user already blocked", compared ignoring case) or
     * that the block succeeded. A non-zero code shows nothing beyond dismissing the progress
     * dialog.
     */
    private void blockfeed(String content_type, String content_id, String user_id, int position, VideoItemHolder holder) {
        final ProgressDialog csprogress = new ProgressDialog(context);
        csprogress.setMessage(context.getString(R.string.loading));
        csprogress.show();
        String blockuser = HowdyUtils.blockuser(LoginSessionManagement.getAccessToken(context), content_type, content_id, user_id);
        Log.e("BLOCK", String.valueOf(blockuser));
        StringRequest stringReq = new StringRequest(com.android.volley.Request.Method.GET,
                blockuser, response -> {
            if (response != null) {
                Log.e("responSEOFBLOCK", String.valueOf(response));
                try {
                    JSONObject jobject = new JSONObject(response);
                    JSONObject jsonObject1 = jobject.getJSONObject("error");
                    int error_code = jsonObject1.getInt("code");
                    if (error_code == 0) {
                        String message = jobject.getString("message");
                        Log.e("message", message);
                        String status_subject = holder.textstatussubject.getText().toString();
                        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                        alertDialog.setTitle(R.string.Feeds);
                        if (message.equalsIgnoreCase("Feeds user already blocked")) {
                            alertDialog.setMessage(context.getString(R.string.Useralreadyblocked));

                        } else {
                            alertDialog.setMessage(context.getString(R.string.Userblockedsuccessfully));
                        }
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                });
                        alertDialog.show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
            if (csprogress != null) {
                csprogress.dismiss();
            }

        }, error -> {

            if (error != null) {
                Log.e("error", String.valueOf(error));
            }
            if (csprogress != null) {
                csprogress.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }


        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringReq);
        requestQueue.getCache().remove(blockuser);
        stringReq.setShouldCache(false);
        stringReq.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1f));

    }


    /**
     * Reports a post with a GET request whose URL carries the post id and content type. Error code
     * 0 shows a fixed confirmation dialog; any other code, a parse error or a network error only
     * dismisses the progress dialog.
     */
    private void blockreport(String content_type, String module_id, int position, VideoItemHolder holder) {
        final ProgressDialog csprogress = new ProgressDialog(context);
        csprogress.setMessage(context.getString(R.string.loading));
        csprogress.show();
        String report = HowdyUtils.report(LoginSessionManagement.getAccessToken(context), module_id, content_type);

        StringRequest stringReq = new StringRequest(com.android.volley.Request.Method.GET,
                report, response -> {
            if (response != null) {
                Log.e("responSEOFBLOCK", String.valueOf(response));
                try {
                    JSONObject jobject = new JSONObject(response);
                    JSONObject jsonObject1 = jobject.getJSONObject("error");
                    int error_code = jsonObject1.getInt("code");
                    if (error_code == 0) {
                        Log.e("message", jobject.getString("message"));
                        String status_subject = holder.textstatussubject.getText().toString();
                        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                        alertDialog.setTitle(R.string.Feeds);

                        alertDialog.setMessage(context.getString(R.string.report_submit_g));

                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                });
                        alertDialog.show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
            if (csprogress != null) {
                csprogress.dismiss();
            }

        }, error -> {

            if (error != null) {
                Log.e("error", String.valueOf(error));
            }
            if (csprogress != null) {
                csprogress.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }


        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringReq);
        requestQueue.getCache().remove(report);
        stringReq.setShouldCache(false);
        stringReq.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1f));

    }

    /**
     * Counts every model, including element 0 when row 0 shows the banner in its place.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * The id is the position itself, so it changes for later rows when an earlier post is deleted.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, and RecyclerView reuses a holder only for the same type.
     * A holder is therefore only ever rebound to the position it was created for, never to another
     * post.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void viewpagerInit(VideoItemHolder holder) {
    }

    /**
     * Writes the new like flag and count into the post JSON and stores it back on the model at
     * position, so the next bind of that row shows them. Example: liked_user 1 and like_count 6
     * turn {"liked_user":0,"like_count":5} into {"liked_user":1,"like_count":6}. Only
     * JSONException is caught, so an out-of-range position still throws.
     */
    public void updateJson(final int position, int liked_user, int like_count, JSONObject jsonObjectXX) {
        try {
            jsonObjectXX.remove("liked_user");
            jsonObjectXX.put("liked_user", liked_user);

            jsonObjectXX.remove("like_count");
            jsonObjectXX.put("like_count", like_count);

            this.list.get(position).setObject(jsonObjectXX);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles a like with a PUT request. The icon is made unclickable first and clickable again
     * after every response or error, so a second tap sends nothing while a request is pending. The
     * server decides the new state: message "like" means now liked, and any other message means
     * unliked.
     */
    @SuppressLint("LongLogTag")
    public void likeClickUpdate(final JSONObject jsonObjectXX, final int like_position, final String like_status_id, final ImageView likesImageView, final TextView likeCounterTextView, SmallBangView like_img) {
        likesImageView.setClickable(false);
        Log.e("like update", like_status_id);
        String url = HowdyUtils.apilike(LoginSessionManagement.getAccessToken(context), like_status_id);
        StringRequest strReq = new StringRequest(com.android.volley.Request.Method.PUT,
                url, response -> {
            if (response != null) {

                Log.e("responSEOFgroupinvite", String.valueOf(response));
                try {
                    JSONObject jobject = new JSONObject(response);
                    // Unlike the delete, block and report responses, error here is a plain int.
                    // {"error":0,"message":"like","count":4} sets liked_user 1 and count 4, the
                    // filled icon, the bang animation and a like notification. A message of
                    // "unlike" with count 3 sets liked_user 0 and the grey icon.
                    int errorCode = jobject.getInt("error");
                    if (errorCode == 0) {
                        String message = jobject.getString("message");
                        int like_count = jobject.getInt("count");
                        if (message.equalsIgnoreCase("like")) {
                            updateJson(like_position, 1, like_count, jsonObjectXX);
                            likesImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.qlike));
                            // The runnable runs at once on the calling thread, which is the main
                            // thread for Volley responses; this is the same as calling
                            // likeAnimation directly.
                            Runnable runnable = () -> {
                                like_img.likeAnimation();
                            };
                            runnable.run();
                            loadnotification(like_status_id);


                        } else {
                            updateJson(like_position, 0, like_count, jsonObjectXX);
                            likesImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ashlike));
                        }
                        // The counter shows the server's count as text, matching the value
                        // updateJson just wrote into the model.
                        likeCounterTextView.setText(jobject.getString("count"));

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
            likesImageView.setClickable(true);

        }, error -> {

            if (error != null) {
                Log.e("error", String.valueOf(error));
            }
            likesImageView.setClickable(true);

        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }


        };


        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(strReq);
        requestQueue.getCache().remove(url);
    }

    /**
     * Holds every view of a single_card row; each field is null when the layout lacks that id. The
     * banner pager and the community cards are shown or hidden per position in onBindViewHolder.
     */
    class VideoItemHolder extends RecyclerView.ViewHolder {

        TextView name, url;
        RelativeLayout layoutmain1;
        TextView textstatussubject, textorganization, dateandtime, detailmesssage, textprofilename, likeCounterTextView,
                commtTextView, vCountTextView, count, discusscount,jobcount,questioncount,birthdaycount, catTxt, subCatTxt,buttonViewOptionfeeds;
        TextView statusupdateidlist;
        LinearLayout layoutmain2, comm_lay_items, likeshareLinBtm, dotsLayout;
        ImageView profile_urlimage, likesImageView,
                dateImageView, commentsCountImageView, editImageView, imageViewfeed;
        ProgressBar progressBar9, shareProgress;
        CardView card_view, card_viewCat, card_viewSCat, card_viewDisc, card_viewQues, card_viewJob, card_viewBirth;
        View viewClick;
        VideoView videoView;
        boolean isMuted;
        SmallBangView like_img;
        FrameLayout frameLayout;
        ViewPager viewPager;
        public ImageView download_icon;
        public WebView webViewVideoD;
        public VideoItemHolder(View itemView) {
            super(itemView);


            videoView = itemView.findViewById(R.id.video_view);
            if (videoView != null) {
                // Every holder shares the adapter's single playerListener.
                videoView.setPlayerListener(playerListener);
            }
            buttonViewOptionfeeds=(TextView)itemView.findViewById(R.id.textViewOptions);
            frameLayout = itemView.findViewById(R.id.frame);
            like_img = (SmallBangView) itemView.findViewById(R.id.like_img);
            layoutmain1 = itemView.findViewById(R.id.layoutmain1);
            layoutmain2 = itemView.findViewById(R.id.layout2);
            commentsCountImageView = itemView.findViewById(R.id.commentsCountImageView);
            statusupdateidlist = itemView.findViewById(R.id.statusupdateidlist);
            card_view = (CardView) itemView.findViewById(R.id.card_view);
            textstatussubject = itemView.findViewById(R.id.statusmesssage);
            profile_urlimage = itemView.findViewById(R.id.authorImageView);
            textprofilename = itemView.findViewById(R.id.titleTextView);
            textorganization = itemView.findViewById(R.id.detailsTextView);
            likeCounterTextView = itemView.findViewById(R.id.likeCounterTextView);
            likesImageView = itemView.findViewById(R.id.likesImageView);
            dateImageView = itemView.findViewById(R.id.dateImageView);
            dateandtime = itemView.findViewById(R.id.dateandtime);
            commtTextView = itemView.findViewById(R.id.commtTextView);
            detailmesssage = itemView.findViewById(R.id.detailmesssage);
            count = itemView.findViewById(R.id.count);
            editImageView = itemView.findViewById(R.id.editImageView);
            viewClick = itemView.findViewById(R.id.viewClick);
            catTxt = itemView.findViewById(R.id.catText);
            subCatTxt = itemView.findViewById(R.id.subCatText);
            likeshareLinBtm = itemView.findViewById(R.id.likeshareLinBtm);
            imageViewfeed = itemView.findViewById(R.id.imageViewfeed);
            buttonViewOptionfeeds = itemView.findViewById(R.id.textViewOptions);
            vCountTextView = itemView.findViewById(R.id.vCountTextView);
            shareProgress = itemView.findViewById(R.id.shareProgress);
            progressBar9 = itemView.findViewById(R.id.progressBar9);
            viewPager = itemView.findViewById(R.id.viewPager);
            dotsLayout = itemView.findViewById(R.id.dotsLayout);




            comm_lay_items = itemView.findViewById(R.id.comm_lay_items);

            discusscount = itemView.findViewById(R.id.discCount);
            jobcount = itemView.findViewById(R.id.quesCount);
            questioncount = itemView.findViewById(R.id.jobsCount);
            birthdaycount = itemView.findViewById(R.id.birthCount);
            card_viewDisc = (CardView) itemView.findViewById(R.id.card_viewDisc);
            card_viewQues = (CardView) itemView.findViewById(R.id.card_viewQues);
            card_viewJob = (CardView) itemView.findViewById(R.id.card_viewJob);
            card_viewBirth = (CardView) itemView.findViewById(R.id.card_viewBirth);
            // Bitmaps decoded from the files at CommonUtils.holdervideourl and
            // CommonUtils.holderimageurl become the initial cover and feed image, and Glide later
            // uses whatever these views hold as its placeholder. decodeFile returns null when the
            // file cannot be decoded, which leaves the view empty.
            Bitmap bitmapVideo = BitmapFactory.decodeFile(CommonUtils.holdervideourl);
            videoView.getCoverView().setImageBitmap(bitmapVideo);
            Bitmap bitmapIMAGE = BitmapFactory.decodeFile(CommonUtils.holderimageurl);
            imageViewfeed.setImageBitmap(bitmapIMAGE);
            download_icon = itemView.findViewById(R.id.download_icon);
            webViewVideoD = (WebView) itemView.findViewById(R.id.webViewVideoF);


        }


    }


    /**
     * Builds a platform AlertDialog around the list_view_common layout, starts loading the likers
     * into its ListView and shows the dialog at once; the list fills in when the response arrives.
     * The close icon dismisses the dialog.
     */
    private void likeList(String like_status_id) {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.list_view_common, null);
        ListView list = (ListView) view.findViewById(R.id.like_list);
        ImageView close_like_list = view.findViewById(R.id.close);
        close_like_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // Loading starts before show, but Volley delivers the result later, so the dialog first
        // appears empty.
        getLike(like_status_id, list);
        alertDialog.setView(view);
        alertDialog.show();
    }

    /**
     * Fetches the likers of a post with a GET request. Each entry of the response's data array
     * becomes a BeanListofTickets with first name, avatar URL, organization and user id, appended
     * to the shared bean list.
     */
    private void getLike(String like_status_id, ListView list) {

        String URL = HowdyUtils.getStatus_like_list(LoginSessionManagement.getAccessToken(context), like_status_id);

        Log.e("url", URL);
        StringRequest _request = new StringRequest(com.android.volley.Request.Method.GET,
                URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.e("response", response);
                try {
                    JSONObject jobject = new JSONObject(response);
                    JSONArray our_json = jobject.getJSONArray("data");
                    for (int j = 0; j < our_json.length(); j++) {
                        final JSONObject response_obj = our_json.getJSONObject(j);
                        String first_name = response_obj.getString("first_name");
                        String organization = response_obj.getString("organization");
                        String profile_url = response_obj.getString("profile_url");
                        String user_id = response_obj.getString("user_id");


                        beanListof_Ticket_Object = new BeanListofTickets();
                        beanListof_Ticket_Object.set_firstname(first_name);
                        beanListof_Ticket_Object.setlike_profile(profile_url);
                        beanListof_Ticket_Object.setlike_org(organization);
                        beanListof_Ticket_Object.setuser_id(user_id);
                        beanListofTickets_lst_array.add(beanListof_Ticket_Object);
                    }
                } catch (JSONException e) {
                    // A parse error partway through keeps the beans already appended and still
                    // reaches the adapter step below.
                    e.printStackTrace();
                }
                // A new ListAdapter is made only when some likers are in the list; otherwise the
                // ListView gets whatever listadapter already held, which is null before the first
                // non-empty response.
                if (beanListofTickets_lst_array.size() > 0) {
                    listadapter = new ListAdapter();
                }
                list.setAdapter(listadapter);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }


            }

        });

        // The request and its URL are handed to CommonUtils.timeOutError rather than added to the
        // queue here.
        CommonUtils.timeOutError(context, URL, _request);

    }

    /**
     * Adapter of the likes dialog; it reads the outer class's bean list directly, so getCount and
     * getView reflect that list as it is at call time.
     */
    public class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return beanListofTickets_lst_array.size();
        }

        @Override
        public Object getItem(int position) {
            return beanListofTickets_lst_array.get(position);
        }

        @Override
        public long getItemId(int position1) {

            return position1;
        }

        private class ListViewHolder {

            LinearLayout layoutmain1;
            TextView like_name, like_org;
            ImageView authorImageView;


        }

        /**
         * like_list is inflated only when no recycled view is given, and a ListViewHolder is
         * stored in its tag; a recycled view reuses the holder from its tag, so each created row
         * runs findViewById only once.
         */
        @Override
        public View getView(final int position1, View convertView, ViewGroup parent) {

            ListViewHolder holder = null;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.like_list, null);
                holder = new ListViewHolder();

                holder.layoutmain1 = (LinearLayout) convertView.findViewById(R.id.layoutmain1);
                holder.authorImageView = (ImageView) convertView.findViewById(R.id.authorImageView);
                holder.like_name = (TextView) convertView.findViewById(R.id.like_name);
                holder.like_org = (TextView) convertView.findViewById(R.id.like_org);


                convertView.setTag(holder);
            } else
                holder = (ListViewHolder) convertView.getTag();


            final BeanListofTickets beanListofTickets = beanListofTickets_lst_array.get(position1);

            holder.like_name.setText(beanListofTickets.get_firstname());
            holder.like_org.setText(beanListofTickets.getlike_org());
            Glide.with(context).load(beanListofTickets.getlike_profile()).into(holder.authorImageView);


            // Tapping a liker opens their profile with their user id; any exception in the launch
            // is swallowed.
            holder.layoutmain1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(context, ProfileActivity.class);
                        intent.putExtra("feedstextname", beanListofTickets.getuser_id());
                        context.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });

            return convertView;
        }
    }

    /**
     * Pages of the banner pager: page i is a StoreCouponsFragment made from imageId[i], id[i] and
     * flag[i], and the page count is imageId.length. The arrays must therefore be filled before
     * the adapter is attached, which homepageCall does. Every page title is empty.
     */
    public class FragmentsViewPagerAdapter extends FragmentPagerAdapter {

        public FragmentsViewPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(final int position) {
            // getItem is called to instantiate the fragment for the given page.
            return StoreCouponsFragment.newInstance(imageId[position], id[position], flag[position]);
        }

        @Override
        public int getCount() {
            return imageId.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return "";

        }
    }

    /**
     * Marks page idx in a dot indicator: of the first count dots, the one at idx gets ic_dot_white
     * and the rest get dot. Example: idx 1 and count 3 give dot, white, dot. count must not exceed
     * the size of ivArrayDotsPager.
     */
    public void selectDot(int idx, int count, List<ImageView> ivArrayDotsPager) {
        Resources res = context.getResources();
        for (int i = 0; i < count; i++) {
            int drawableId = (i == idx) ? (R.drawable.ic_dot_white) : (R.drawable.dot);
            Drawable drawable = res.getDrawable(drawableId);
            ivArrayDotsPager.get(i).setImageDrawable(drawable);
        }
    }

    /**
     * Plain holder of a name, a URI and a type, with TYPE_VIDEO (0) and TYPE_COMMENT (1) as the
     * type values.
     */
    public static class VideoItem {
        public static final int TYPE_VIDEO = 0;
        public static final int TYPE_COMMENT = 1;
        public String name;
        public String uri;
        public int type;
    }

    /**
     * Loads the banner data for row 0 with a GET request, on every bind of that row. On a parsed
     * response, it rebuilds the three parallel arrays from each data entry's images_url, id and
     * flag, attaches a fresh FragmentsViewPagerAdapter to the holder's pager and hides the dot
     * row. A parse error leaves the pager's previous adapter in place.
     */
    public void homepageCall(VideoItemHolder holder) {
        String url = HowdyUtils.homeCallApi(LoginSessionManagement.getAccessToken(context));

        Log.e("url", url);
        StringRequest strReq = new StringRequest(com.android.volley.Request.Method.GET,
                url, response -> {


            Log.e("response", response);


            if (response != null) {

                Log.e("_response", response);
                try {
                    JSONObject responseobj = new JSONObject(response);
                    JSONArray jsonArray = responseobj.getJSONArray("data");
                    // The arrays are reallocated to the response size before filling: 3 entries
                    // give each array length 3, and an empty data array gives length 0, so the
                    // pager shows no pages.
                    imageId = new String[jsonArray.length()];
                    id = new String[jsonArray.length()];
                    flag = new String[jsonArray.length()];

                    if (jsonArray.length() > 0) {
                        for (int j = 0; j < jsonArray.length(); j++) {
                            imageId[j] = jsonArray.getJSONObject(j).getString("images_url");
                            id[j] = jsonArray.getJSONObject(j).getString("id");
                            flag[j] = jsonArray.getJSONObject(j).getString("flag");

                        }

                    }

                    // A new adapter is built on each successful response, so its getCount reads
                    // the arrays just filled above.
                    FragmentsViewPagerAdapter adapter = new FragmentsViewPagerAdapter(fragmentManager);
                    holder.viewPager.setAdapter(adapter);
                    ArrayList<ImageView> mImageViews = new ArrayList<>();
                    int size = imageId.length;
                    holder.dotsLayout.setVisibility(View.GONE);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


        }, error -> {

            if (error != null) {
                Log.e("error", String.valueOf(error));
            }

        });

        CommonUtils.timeOutError(context, url, strReq);

    }
}
