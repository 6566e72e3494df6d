/*
 * Binds a list of community posts, each held as a JSON object inside a ChatListmodel, to rows of
 * one layout in a RecyclerView. Each row shows the author, subject, time, avatar, like and comment
 * counts, and either an image or a video with a cover image; all media is loaded through a local
 * caching HTTP proxy. The like icon sends a PUT through the app-wide Volley queue, and the
 * response is written back into the same JSON object by updateJson so a later bind shows it. A
 * successful like is followed by a notification POST. Private helpers delete, block or report a
 * post, showing a progress dialog while the request runs. The adapter shares `list`, `context` and
 * `imageurl` across every row and callback.
 */
package howdy.app.com.howdy.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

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
import howdy.app.com.howdy.activity.FeedComments;
import howdy.app.com.howdy.activity.LiveVideoplayerview;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.activity.VideoPlayerView;
import howdy.app.com.howdy.fragments.SocialFeedsFragment;
import howdy.app.com.howdy.services.MyApplication;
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

public class TopicChatListAdapter extends RecyclerView.Adapter<TopicChatListAdapter.VideoItemHolder> {

    private final RequestManager picasso;
    /**
     * Overwritten on each image-row bind with that row's first status image URL, so it holds a
     * value only for the row most recently bound.
     */
    public String imageurl = "";
    int width;
    /**
     * Plain record of a media URI, a name and its kind, where type is TYPE_VIDEO or TYPE_COMMENT.
     */
    public static class VideoItem {
        public String uri;
        public String name;
        public int type;
        public static final int TYPE_VIDEO = 0;
        public static final int TYPE_COMMENT = 1;
    }

    /**
     * The caller's list is kept by reference, not copied, so getItemCount, binding, click handlers
     * and deletefeed all read and change that same list.
     */
    private ArrayList<ChatListmodel> list;
    private List<VideoItem> data = new LinkedList<>();
    /**
     * Set in the constructor and replaced with the parent's context in every onCreateViewHolder;
     * it is used for Glide, intents, dialogs, resources and the session token.
     */
    private Context context;
    /**
     * One listener instance is attached to every holder's VideoView; its preparing and completion
     * callbacks do nothing.
     */
    private PlayerListener playerListener = new DefaultPlayerListener(){
        @Override
        public void onPreparing(GiraffePlayer player) {
        }

        @Override
        public void onCompletion(GiraffePlayer player) {
        }
    };





    /**
     * Must receive a non-null list, because getItemCount calls size() on it directly.
     */
    public TopicChatListAdapter(ArrayList<ChatListmodel> objects, RequestManager picasso, Context context) {
        this.list = objects;
        this.picasso = picasso;
        this.context=context;
    }



    /**
     * Only swaps the reference and makes no notify call, so the RecyclerView shows the new list
     * only after the caller triggers a notify method.
     */
    public void update(ArrayList<ChatListmodel> homecarlist) {
        list = homecarlist;
    }

    @Override
    public VideoItemHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        context=viewGroup.getContext();
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new VideoItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.topicchatlistitem,viewGroup,false));
    }



    /**
     * Reads every field from the row's JSON object; a missing key throws JSONException and the
     * outer catch stops the bind, so views after that point keep what a previous bind set. The
     * click listeners capture this jsonObject and position, so they act on the row as it was when
     * bound.
     */
    @Override
    public void onBindViewHolder(final VideoItemHolder holder, final int position) {
        try {
            final JSONObject jsonObject = list.get(position).getObject();
            Log.e("chatobject22", String.valueOf(jsonObject));

            // Server strings are passed through Html.fromHtml, so entities and simple tags render
            // instead of showing as raw text.
            holder.textprofilename.setText(android.text.Html.fromHtml(jsonObject.getString("first_name")));
            holder.textstatussubject.setText(android.text.Html.fromHtml(jsonObject.getString("subject")));
            holder.dateandtime.setText(android.text.Html.fromHtml(jsonObject.getString("created")));

            Glide.with(context).load(jsonObject.getString("user_image_url")).into(holder.profile_urlimage);

            Log.e("imageadapter", jsonObject.getString("user_image_url"));
            holder.likeTextVieww.setText(android.text.Html.fromHtml(jsonObject.getString("like_count")));
            holder.commentTextViewcount.setText(android.text.Html.fromHtml(jsonObject.getString("comment_count")));
            // Only 0 means not liked; any other integer shows the liked icon. like_img's selected
            // state mirrors the icon so the SmallBangView matches.
            if (jsonObject.getInt("liked_user") == 0)
            {
                holder.likesImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ashlike));
                holder.like_img.setSelected(false);
            }
            else
            {
                holder.likesImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.qlike));
                holder.like_img.setSelected(true);
            }


            // Opens the comment screen, passing the post id under the extra key "statusidpost".
            holder.commentTextVieww.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(context, FeedComments.class);
                        intent.putExtra("statusidpost", jsonObject.getString("id"));


                        context.startActivity(intent);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });


            // Opens the author's profile with the post's user_id under the key "feedstextname"; a
            // missing key is swallowed and nothing opens.
            holder.profile_urlimage.setOnClickListener(new View.OnClickListener()
            {


                @Override
                public void onClick(View view) {

                    try {
                        Intent intent = new Intent(context, ProfileActivity.class);
                        intent.putExtra("feedstextname", jsonObject.getString("user_id"));


                        context.startActivity(intent);

                    } catch (JSONException e) {
                    }

                }
            });


            // Hands over the bound JSON object so likeClickUpdate can write the new state into it
            // through updateJson.
            holder.likesImageView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    try {
                        likeClickUpdate(jsonObject, position, jsonObject.getString("id"), holder.likesImageView, holder.likeTextVieww,holder.like_img);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            });




            // The proxy returns a local URL for a remote one and caches the media on disk as it
            // streams.
            HttpProxyCacheServer proxy = MyApplication.getProxy(context);

            try {
                // An empty status_videos array or a null first entry selects the image branch,
                // since isNull(0) is also true when index 0 does not exist. Example: [] or [null]
                // shows an image, ["clip.mp4"] shows the video player. Any exception in either
                // branch is swallowed by the inner catch, so the row still reaches the viewClick
                // step.
                JSONArray jsonArray = list.get(position).getObject().getJSONArray("status_videos");
                if (jsonArray.isNull(0) || jsonArray.length() == 0) {
                    // getString(0) throws on an empty status_images array, which ends this media
                    // block through the inner catch with the media views left as they were.
                    imageurl = jsonObject.getJSONArray("status_images").getString(0);

                    if (imageurl != null) {
                        Log.e("imageinside", imageurl);
                        holder.layoutmain2.setVisibility(View.VISIBLE);
                        // An empty URL leaves both media views unchanged; a non-empty one shows
                        // the image view and hides the player.
                        if (imageurl != null && !imageurl.isEmpty()) {


                            holder.imageViewfeed.setVisibility(View.VISIBLE);
                            holder.videoView.setVisibility(View.GONE);


                            String proxyUrl = proxy.getProxyUrl(imageurl);

                            // The placeholder covers the load and the error image replaces a
                            // failed one; DiskCacheStrategy.ALL keeps both the source and the
                            // resized image on disk.
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.drawable.howdy_noimg)
                                    .error(R.drawable.howdy_noimg)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL);

                            Glide.with(context)
                                    .load(proxyUrl).apply(options)
                                    .into(holder.imageViewfeed);

                        }


                        // Picks the player by the model's video_url suffix at click time: a
                        // ".m3u8" playlist opens LiveVideoplayerview with type "live", anything
                        // else opens VideoPlayerView. Because it reads list.get(position) when
                        // clicked, it uses whatever element is at that index by then.
                        holder.viewClick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (list.get(position).getVideo_url().endsWith(".m3u8")) {
                                    Intent intent = new Intent(context, LiveVideoplayerview.class);
                                    intent.putExtra("type", "live");
                                    intent.putExtra("url", list.get(position).getVideo_url());
                                    context.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(context, VideoPlayerView.class);
                                    intent.putExtra("url", list.get(position).getVideo_url());
                                    context.startActivity(intent);
                                }
                            }
                        });


                    }


                } else {

                    // The video branch also needs a first entry in status_videos_image; otherwise
                    // the whole media area is hidden.
                    if (jsonObject.getJSONArray("status_videos_image").getString(0) != null) {
                        holder.layoutmain2.setVisibility(View.VISIBLE);
                        holder.imageViewfeed.setVisibility(View.GONE);
                        holder.videoView.setVisibility(View.VISIBLE);

                        holder.videoView.getVideoInfo().setPortraitWhenFullScreen(false);

                        // The first video URL is played through the proxy so repeated views come
                        // from the disk cache.
                        String url = list.get(position).getObject().getJSONArray("status_videos").getString(0);

                        String proxyUrl = proxy.getProxyUrl(String.valueOf(url));

                        // The row position is used as the player's fingerprint.
                        holder.videoView.setVideoPath(proxyUrl).setFingerprint(position);


                        RequestOptions requestOptions = new RequestOptions();

                        requestOptions.frame(6000000);


                        // the cover image sits next to the video with a .png extension
                        String url1 = String.valueOf(url.replace("mp4", "png"));


                        // String.replace swaps every "mp4" in the URL, not only the extension; for
                        // "videos/clip.mp4" the cover becomes "videos/clip.png", also fetched
                        // through the proxy.
                        String proxyUrl2 = proxy.getProxyUrl(String.valueOf(url1));

                        RequestOptions options2 = new RequestOptions()
                                .placeholder(R.drawable.howdy_noimg)
                                .error(R.drawable.howdy_noimg)
                                .diskCacheStrategy(DiskCacheStrategy.ALL);

                        // Set before Glide starts so a reused holder does not show the previous
                        // row's cover while the new one loads.
                        holder.videoView.getCoverView().setImageResource(R.drawable.howdy_noimg);

                        Glide.with(context)
                                .load(proxyUrl2).apply(options2)
                                .into(holder.videoView.getCoverView());

                        holder.videoView.getCoverView().setScaleType(ImageView.ScaleType.CENTER_CROP);


                        if(list.get(position).getVideo_url().length()>5 && list.get(position).getVideo_url().endsWith(".m3u8")){
                            String livestreamurl = list.get(position).getVideo_url().replaceFirst("https://", "http://");
                        }

                    } else {
                        holder.layoutmain2.setVisibility(View.GONE);

                    }


                }
            }
            catch (Exception e){ }


            // Runs after either media branch, so the overlay view ends up hidden on every row that
            // gets this far.
            holder. viewClick.setVisibility(View.GONE);


        }catch (JSONException e) {
            e.printStackTrace();
        }catch (RuntimeException e) {
            e.printStackTrace();
        }






    }


    /**
     * Ids equal positions, so an id follows the slot rather than the post.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position and calls onCreateViewHolder once for each new position it shows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Looks up each view of topicchatlistitem once per holder so binding does not search the view
     * tree; an id missing from the layout leaves its field null.
     */
    class VideoItemHolder extends RecyclerView.ViewHolder  {
        public TextView textprofilename, name, url;
        public ImageView img_volright;
        public TextView dateandtime;
        public ProgressBar shareProgress;
        public CardView card_viewCat, card_viewSCat, card_view;
        public LinearLayout likeshareLinBtm, layoutmain2;
        public RelativeLayout layoutmain1;
        public ImageView likesImageView, commentsCountImageView, profile_urlimage;
        public TextView vCountTextView, statusupdateidlist, likeTextVieww, commentTextVieww, likeCounterTextView, catTxt, subCatTxt, textstatussubject, buttonViewOptionfeeds, commentTextViewcount;
        public ImageView imageViewfeed, dateImageView, editImageView;
        public TextView commtTextView, detailmesssage, count, textorganization;
        public View viewClick;
        /**
         * Its selected state shows whether the current user liked the post, and likeAnimation
         * plays after a successful like.
         */
        public SmallBangView like_img;

        public CardView card_viewright;
        public LinearLayout layout2right, layoutrightall;
        public FrameLayout frameLayout, frameLayoutright;
        public VideoView videoViewright;
        public ImageView imageViewfeedright, img_playbackright;
        public TextView textprofilenameright, textstatussubjectright;
        public ImageView profile_urlimageright;
        public View viewClickright;
        public boolean isMuted;

        public VideoView videoView;




        public VideoItemHolder(View itemView) {
            super(itemView);

            // The shared player listener is attached only when the layout has a video_view.
            videoView = (VideoView) itemView.findViewById(R.id.video_view);
            if (videoView != null) {
                videoView.setPlayerListener(playerListener);
            }
            buttonViewOptionfeeds = itemView.findViewById(R.id.textViewOptions);

            frameLayout = itemView.findViewById(R.id.frame);

            likeTextVieww = itemView.findViewById(R.id.likeTextVieww);
            commentTextVieww = itemView.findViewById(R.id.commentTextVieww);

            like_img = itemView.findViewById(R.id.like_img);
            layoutmain1 = itemView.findViewById(R.id.layoutmain1);
            layoutmain2 = itemView.findViewById(R.id.layout2);

            commentsCountImageView = itemView.findViewById(R.id.commentsCountImageView);

            statusupdateidlist = itemView.findViewById(R.id.statusupdateidlist);
            card_view = itemView.findViewById(R.id.card_view);
            textstatussubject = itemView.findViewById(R.id.statusmesssage);
            profile_urlimage = itemView.findViewById(R.id.authorImageView);
            textprofilename = itemView.findViewById(R.id.titleTextView);
            textorganization = itemView.findViewById(R.id.detailsTextView);

            likeCounterTextView = itemView.findViewById(R.id.likeCounterTextView);
            likesImageView = itemView.findViewById(R.id.likesImageView);
            dateImageView = itemView.findViewById(R.id.dateImageView);
            dateandtime = itemView.findViewById(R.id.dateandtimee);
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
            commentTextViewcount = itemView.findViewById(R.id.commentTextViewcount);


            //right content

            textprofilenameright = itemView.findViewById(R.id.titleTextviewright);
            card_viewright = itemView.findViewById(R.id.card_viewright);
            layoutrightall = itemView.findViewById(R.id.layoutrightall);
            textstatussubjectright = itemView.findViewById(R.id.statusmesssageright);
            profile_urlimageright = itemView.findViewById(R.id.authorImageViewright);


            layout2right = itemView.findViewById(R.id.layout2right);
            frameLayoutright = itemView.findViewById(R.id.frameright);


            videoViewright = itemView.findViewById(R.id.video_viewright);

            imageViewfeedright = itemView.findViewById(R.id.imageViewfeedright);

            img_playbackright = itemView.findViewById(R.id.img_playbackright);

            viewClickright = itemView.findViewById(R.id.viewClickright);


        }

    }



    /**
     * Disables the like icon, sends a PUT to the like URL built from the session token and post
     * id, and applies the server's reply. Example: {"error":0,"message":"like","count":5} stores
     * liked_user 1 and like_count 5, shows the liked icon, plays the animation, sends the
     * notification and sets the label to "5"; any other message stores 0 and shows the grey icon.
     */
    public void likeClickUpdate(JSONObject jsonObject, final int position, String id, final ImageView like, final TextView likecount, final SmallBangView like_img)
    {
        // Blocks repeated taps while the request is in flight; both the response and error
        // listeners turn clicks back on.
        like.setClickable(false);
        Log.e("like update",id);
        final String apistatus = HowdyUtils.apilike(LoginSessionManagement.getAccessToken(context), id);


        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.PUT, apistatus,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("responSEOFgroupinvite", String.valueOf(response));
                            try {
                                final JSONObject jsonObjectc = new JSONObject(response);

                                // A non-zero error leaves the icon, the count and the JSON
                                // untouched.
                                if (jsonObjectc.getInt("error") == 0) {

                                    if (jsonObjectc.getString("message").equalsIgnoreCase("like")){
                                        updateJson(position, 1, jsonObjectc.getInt("count"),jsonObject);
                                        like.setImageDrawable(context.getResources().getDrawable(R.drawable.qlike));
                                        // Volley delivers responses on the main thread, so the
                                        // runnable runs the animation at once on that thread.
                                        Runnable runnable = ()->{
                                            like_img.likeAnimation();
                                        };
                                        runnable.run();
                                        // Only a like sends a notification; unliking does not.
                                        loadnotification(id);
                                    }else {
                                        updateJson(position, 0, jsonObjectc.getInt("count"),jsonObject);
                                        like.setImageDrawable(context.getResources().getDrawable(R.drawable.ashlike));
                                    }
                                    // The label takes the count text straight from the server
                                    // reply, not a local increment.
                                    likecount.setText(jsonObjectc.getString("count"));
                                }
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }
                        }
                        // Placed after the try, so clicks come back even when the body is null or
                        // not valid JSON.
                        like.setClickable(true);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }

                like.setClickable(true);

            }
        }) {
            // An empty map means the PUT carries no form fields; everything the server needs is in
            // the URL.
            @Override
            protected Map<String, String> getParams()
            {
                return new HashMap<String, String>();

            }

            @Override
            public Map<String, String> getHeaders()
            {
                Map<String, String> headers = new HashMap<String, String>();

                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;


            }
        };


        // Requests go through the application-wide queue, not one per adapter.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();

        requestQueue.add(stringRequest);
        // Drops any cached response stored under this URL.
        requestQueue.getCache().remove(apistatus);

    }

    /**
     * Writes the new like state and count into the JSON object shared with the model, so a later
     * rebind shows the server's values.
     */
    public void updateJson(int position, int status, int count, JSONObject innerjsonobj)
    {
        try {
            // Changes the passed object in place and makes no notify call, so only the row's next
            // bind shows the new values; position is not read.
            JSONObject jsonObject = innerjsonobj;
                jsonObject.remove("liked_user");
                jsonObject.put("liked_user", status);
                jsonObject.remove("like_count");
                jsonObject.put("like_count", count);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }


    /**
     * Shows a progress dialog, sends a DELETE for the post and, on an error code of 0, removes the
     * row and shows a snackbar with its subject text. The position must still point at this post
     * when the response arrives, because the removal is done by index.
     */
    private void deletefeed(String id,int position,VideoItemHolder holder22) {
        final ProgressDialog csprogress = new ProgressDialog(context);
        csprogress.setMessage(context.getString(R.string.loading));
        csprogress.show();

        final String apistatus = HowdyUtils.DELETE_FEED(LoginSessionManagement.getAccessToken(context), id);


        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.DELETE, apistatus,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("responSEOFgroupinvite", String.valueOf(response));
                            try {
                                final JSONObject jsonObjectc = new JSONObject(response);
                                // This endpoint's error field is an object with a code, unlike the
                                // integer error read in likeClickUpdate.
                                JSONObject jsonObject = jsonObjectc.getJSONObject("error");
                                if (jsonObject.getInt("code") == 0) {

                                    Log.e("Remove----", list.get(position) + "");
                                    // The subject text is read before the row is removed so the
                                    // snackbar can name it.
                                    String s=holder22.textstatussubject.getText().toString();
                                    list.remove(position);
                                    if(list.size()==0){
                                        // When the list becomes empty, the fragment's default
                                        // message is shown; that static view must already be set.
                                        SocialFeedsFragment.rly_default_create_txt.setVisibility(View.VISIBLE);
                                    }
                                    // notifyItemRemoved animates the removal, and
                                    // notifyItemRangeChanged rebinds later rows so their listeners
                                    // capture the shifted positions; notifyDataSetChanged then
                                    // rebinds all rows.
                                    notifyItemRemoved(position);
                                    notifyItemRangeChanged(position, getItemCount());
                                    notifyDataSetChanged();
                                    Snackbar.make(holder22.card_view, s+" "+"removed successfully.", Snackbar.LENGTH_SHORT).show();
                                }else {
                                    Snackbar.make(holder22.card_view, "Error in delete..!", Snackbar.LENGTH_SHORT).show();
                                }
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }

                        }
                        // Dismissed after success, failure, a null body or a parse error alike.
                        if (csprogress != null) {
                            csprogress.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }


                if (csprogress != null) {
                    csprogress.dismiss();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams()
            {
                return new HashMap<String, String>();

            }

            @Override
            public Map<String, String> getHeaders()
            {
                Map<String, String> headers = new HashMap<String, String>();

                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;


            }
        };


        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();

        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(apistatus);
    }

    /**
     * Shows a one-button dialog whose OK button only closes it.
     */
    public void createAlertDialog(String title, String message){
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }


    /**
     * Sends a POST whose data is all in the URL, built from the post id, the chat flag type,
     * "community" and the access token; the reply is only logged and errors are ignored.
     */
    private void loadnotification(String id) {
        final String GET_TOKEN = HowdyUtils.notificationload(id, CommonUtils.flagtypechat, "community", LoginSessionManagement.getAccessToken(context));
        Log.e("GET_TOKEN", id);


        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, GET_TOKEN,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("responseofpreregister", String.valueOf(response));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }


            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return new HashMap<String, String>();

            }

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {
                // No headers are sent with this request, not even a content type.
                Map<String, String> params = new HashMap<String, String>();

                return params;


            }
        };


        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();

        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(GET_TOKEN);
        // Turns off response caching for this request.
        stringRequest.setShouldCache(false);
        // Volley's policy here gives a 30000 ms timeout and zero retries, so a timeout fails the
        // request at once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    /**
     * Sends a GET to block a user for a post and, when the error code is 0, shows a dialog; a
     * non-zero code only closes the progress dialog.
     */
    private void blockfeed(String userId, String feedId, String type, int position,  VideoItemHolder holder) {
           final ProgressDialog csprogress = new ProgressDialog(context);
       csprogress.setMessage(context.getString(R.string.loading));
       csprogress.show();
        final String apistatus = HowdyUtils.blockuser(LoginSessionManagement.getAccessToken(context), userId, feedId, type);
        Log.e("BLOCK", String.valueOf(apistatus));


        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, apistatus,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            Log.e("responSEOFBLOCK", String.valueOf(response));
                            try {
                                final JSONObject jsonObjectc = new JSONObject(response);
                                JSONObject jsonObject = jsonObjectc.getJSONObject("error");
                                if (jsonObject.getInt("code") == 0) {

                                    String message = jsonObjectc.getString("message");
                                    Log.e("message", message + "");

                                    String s=holder.textstatussubject.getText().toString();
                                    final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                    alertDialog.setTitle(R.string.Feeds);
                                    // The server message is compared case-insensitively with one
                                    // exact sentence; any other success message is shown as a
                                    // fresh block.
                                    if(message.equalsIgnoreCase("Feeds user already blocked")){
                                        alertDialog.setMessage(context.getString(R.string.Useralreadyblocked));
                                    }else {
                                        alertDialog.setMessage(context.getString(R.string.Userblockedsuccessfully));

                                    }
                                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                }
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }

                        }
                        if (csprogress != null) {
                            csprogress.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }


                if (csprogress != null) {
                    csprogress.dismiss();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams()
            {
                return new HashMap<String, String>();

            }

            @Override
            public Map<String, String> getHeaders()
            {
                Map<String, String> headers = new HashMap<String, String>();

                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;


            }
        };


        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();

        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(apistatus);
        stringRequest.setShouldCache(false);
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


    /**
     * Sends a GET carrying the report reason for a post and, on an error code of 0, shows the
     * report-submitted dialog; any other code only closes the progress dialog.
     */
    private void blockreport(String otherreasons, String feedId,  int position,  VideoItemHolder holder) {


        final ProgressDialog csprogress = new ProgressDialog(context);
        csprogress.setMessage(context.getString(R.string.loading));
        csprogress.show();
        final String apistatus = HowdyUtils.report(LoginSessionManagement.getAccessToken(context), feedId, otherreasons);


        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, apistatus,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A null body skips the dialog but still reaches the dismiss below.
                        if (response != null) {
                            Log.e("responSEOFBLOCK", String.valueOf(response));
                            try {
                                final JSONObject jsonObjectc = new JSONObject(response);
                                JSONObject jsonObject = jsonObjectc.getJSONObject("error");
                                if (jsonObject.getInt("code") == 0) {

                                    String message = jsonObjectc.getString("message");
                                    Log.e("message", message + "");

                                    String s=holder.textstatussubject.getText().toString();
                                    final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                    alertDialog.setTitle(R.string.Feeds);
                                    alertDialog.setMessage(context.getString(R.string.report_submit_g));
                                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();

                                }
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }

                        }
                        if (csprogress != null) {
                            csprogress.dismiss();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }


                if (csprogress != null) {
                    csprogress.dismiss();
                }

            }
        }) {
            @Override
            protected Map<String, String> getParams()
            {
                return new HashMap<String, String>();

            }

            @Override
            public Map<String, String> getHeaders()
            {
                Map<String, String> headers = new HashMap<String, String>();

                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;


            }
        };


        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();

        requestQueue.add(stringRequest);
        // Drops any cached response stored under this URL.
        requestQueue.getCache().remove(apistatus);
        stringRequest.setShouldCache(false);
        // A 30000 ms timeout with no retries, as in the other helpers.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }


}
