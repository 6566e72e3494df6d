/*
 * Binds a list of TubeVideoModel items into RecyclerView rows, each with a cover image, a
 * GiraffePlayer VideoView fed through the app's HttpProxyCacheServer, and like, comment, share,
 * profile, block, report and download controls. onBindViewHolder reads one model and wires every
 * control of its row. The like, block and report actions send Volley requests on the single queue
 * from MyApplication, then update the row or show an AlertDialog from the JSON reply. mInfoList is
 * read by binding, by the like callback and by getItemCount, so it has to stay non-null from
 * construction until onRelease.
 */
package howdy.app.com.howdy.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.danikula.videocache.HttpProxyCacheServer;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FeedComments;
import howdy.app.com.howdy.activity.FeedsDetailView;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tcking.github.com.giraffeplayer2.DefaultPlayerListener;
import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.VideoView;

import xyz.hanks.library.bang.SmallBangView;

public class TubeVideoAdapter extends RecyclerView.Adapter<TubeVideoAdapter.TUBEViewHolder> {
    /**
     * getItemViewType never returns this value, so onCreateViewHolder meets it only through its
     * default branch, which returns null.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_NORMAL = 1;
    /**
     * Backing list, indexed by adapter position in onBindViewHolder, likeClickUpdate and
     * getItemCount. It is stored by reference, so later changes the caller makes to the same list
     * object show up here.
     */
    private List<TubeVideoModel> mInfoList;
    Context context;


    /**
     * The context is kept for Glide loads, resource lookups, starting activities and building
     * AlertDialog and ProgressDialog instances, so it must be one that can host dialogs.
     */
    public TubeVideoAdapter(List<TubeVideoModel> mInfoList, Context context) {
        this.mInfoList = mInfoList;
        this.context=context;

    }

    /**
     * Only swaps the reference; nothing here notifies the RecyclerView, so the caller must call a
     * notify method for rows to redraw.
     */
    public void update(List<TubeVideoModel> mInfoList) {
        this.mInfoList = mInfoList;
    }

    @Override
    public TUBEViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflates item_layout with attachToRoot false, so the row gets the parent's layout params
        // but RecyclerView adds it itself; any other view type yields null.
        switch (viewType) {
            case VIEW_TYPE_NORMAL:
                return new TUBEViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_layout, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final TUBEViewHolder holder, final int position) {
        // 0 = paused / stopped, 1 = playing
        final int[] play = {0};
        // A one-element array lets both this anonymous listener and the click listener below write
        // the same flag, which a plain local int cannot allow from inside them.
        DefaultPlayerListener playerListener = new DefaultPlayerListener() {
            @Override
            public void onPrepared(GiraffePlayer giraffePlayer) {
                super.onPrepared(giraffePlayer);
            }

            @Override
            public void onLazyLoadProgress(GiraffePlayer giraffePlayer, int progress) {
                super.onLazyLoadProgress(giraffePlayer, progress);
            }

            @Override
            public void onStart(GiraffePlayer giraffePlayer) {
                // Hides the cover once playback begins, so the video frames are no longer covered.
                holder.mCover.setVisibility(View.INVISIBLE);
                super.onStart(giraffePlayer);
            }

            @Override
            public void onPause(GiraffePlayer giraffePlayer) {
                super.onPause(giraffePlayer);
            }

            @Override
            public void onPreparing(GiraffePlayer giraffePlayer) {

            }

            @Override
            public void onCompletion(GiraffePlayer giraffePlayer) {
                // Resetting the flag to 0 when playback ends makes the next tap on pauseplayLayout
                // call start() instead of pause().
                play[0]=0;
            }

        };
        final TubeVideoModel tubeVideoModel = mInfoList.get(position);
        // Html.fromHtml renders markup and entities in the title, so a title holding "&amp;" shows
        // as "&".
        holder.textViewTitle.setText(Html.fromHtml(tubeVideoModel.getTitle()));
        holder.userHandle.setText(tubeVideoModel.getUserHandle());

        // The owner id is turned into a string and compared, ignoring case, with the logged-in
        // user id. On a match the options button is hidden, so the block and report menu is never
        // offered on the user's own posts.
        if (String.valueOf(tubeVideoModel.getUserId()).equalsIgnoreCase(LoginSessionManagement.getUserId(context))) {
            holder.buttonViewOptionfeeds.setVisibility(View.GONE);
        }
        else {
            holder.buttonViewOptionfeeds.setVisibility(View.VISIBLE);
        }

        Glide.with(context).load(tubeVideoModel.getmProfileUrl()).into(holder.imageProfileView);

        //VIEW COUNT

        holder.viewCountTex.setText(tubeVideoModel.getViewCount());

        // image cover
        RequestOptions sharedOption = new RequestOptions()
                .frame(6000000);

        String newurl = tubeVideoModel.getCoverUrl();

        // The placeholder and error image are the drawable mCover holds right now. On a fresh
        // holder that is the bitmap decoded in the constructor. On a recycled row it may still be
        // the previous item's cover.
        Glide.with(this.context)
                .load(newurl)
                .apply(new RequestOptions()
                        .placeholder(holder.mCover.getDrawable()).error(holder.mCover.getDrawable()))
                .into(holder.mCover);


        // Made visible on every bind, so a recycled row whose cover was hidden during playback
        // starts covered again.
        holder.mCover.setVisibility(View.VISIBLE);

        String proxyUrl = null;
        // The remote URL is rewritten to the proxy's URL, so the stream goes through
        // HttpProxyCacheServer's cache. The fingerprint is set to this position. When getUrl
        // returns null, no path is set and the view keeps whatever it had from an earlier bind.
        String videoUrl = tubeVideoModel.getUrl();
        HttpProxyCacheServer proxy = MyApplication.getProxy(this.context);
        if (videoUrl != null) {
            proxyUrl = proxy.getProxyUrl(videoUrl);

            holder.video_view.setVideoPath(proxyUrl).setFingerprint(position);
        }

        // The listener is replaced on every bind, so its callbacks act on this bind's holder and
        // its own play flag.
        holder.video_view.setPlayerListener(playerListener);

        // Full-screen playback is told not to use portrait. The background and the cover view are
        // set to black, so letterboxed areas and the cover behind the image match.
        holder.video_view.getVideoInfo().setPortraitWhenFullScreen(false);

        holder.video_view.getVideoInfo().setBgColor(Color.BLACK);

        holder.video_view.getCoverView().setBackgroundColor(context.getResources().getColor(R.color.black));

        // Toggles on the shared flag: 0 starts the player and hides the cover, and 1 pauses. The
        // flag starts at 0 on each bind, so the first tap after a rebind always calls start().
        holder.pauseplayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(play[0]==0){
                    holder.video_view.getPlayer().start();
                    play[0] =1;
                    holder.mCover.setVisibility(View.INVISIBLE);
                }
                else{
                    holder.video_view.getPlayer().pause();
                    play[0] =0;
                }
            }
        });

        // Only a liked value of exactly 1 shows the filled qlike icon; any other value shows the
        // plain like icon.
        if(tubeVideoModel.getLiked()==1){
            holder.like.setImageDrawable(context.getResources().getDrawable(R.drawable.qlike));
        }
        else{
            holder.like.setImageDrawable(context.getResources().getDrawable(R.drawable.like));
        }

        // Passes the position, the model id as a string and the row's views. likeClickUpdate
        // changes those views and the model at that position once the server answers.
        holder.like.setOnClickListener(view -> likeClickUpdate(position,String.valueOf(mInfoList.get(position).getId()),holder.like,holder.likeCount,holder.like_img));
        // The empty-string prefix turns the number into text, so setText shows the count rather
        // than treating the int as a string resource id.
        holder.likeCount.setText(""+ tubeVideoModel.getLikeCount());
        holder.commentCount.setText(""+ tubeVideoModel.getCommentCount());

        // Opens FeedComments with the post id under "statusidpost".
        holder.comment.setOnClickListener(view -> {
            Intent i=new Intent(context, FeedComments.class);
            i.putExtra("statusidpost",""+tubeVideoModel.getId());
            context.startActivity(i);});
        holder.share.setOnClickListener(view -> {
            String shareurl = tubeVideoModel.getUrl();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareurl);
            intent.putExtra(Intent.EXTRA_TITLE, tubeVideoModel.getTitle());

            // The progress bar is shown first and handed to CommonUtils.getDeepLink together with
            // the raw video URL, not the proxy URL, so that call can manage it while the link is
            // produced.
            holder. shareProgress.setVisibility(View.VISIBLE);
            CommonUtils.getDeepLink(shareurl,holder. shareProgress,context);
        });

        // Opens ProfileActivity with the post owner's id under "feedstextname".
        holder.imageProfileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(context, ProfileActivity.class);
                i.putExtra("feedstextname", ""+tubeVideoModel.getUserId());
                context.startActivity(i);
            }
        });

        // Tapping the handle reuses the profile image's listener through callOnClick, so both open
        // the same profile.
        holder.userHandle.setOnClickListener(view -> holder.imageProfileView.callOnClick());

        // Builds a FeedsDetailView intent carrying the post id under "statusupdateiddetails"; any
        // exception raised while building it is caught and printed.
        holder.topLayout.setOnClickListener(view -> {
            try {
                Intent i =new Intent(context,FeedsDetailView.class);
                i.putExtra("statusupdateiddetails",""+tubeVideoModel.getId());

            } catch (Exception e) {
                e.printStackTrace();  }
        });

        holder.buttonViewOptionfeeds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is anchored to the options button. menu1 asks for block confirmation
                // and menu2 for report confirmation, each before any request is sent.
                // onMenuItemClick returns false in every case.
                final PopupMenu popup = new PopupMenu(context, holder.buttonViewOptionfeeds);
                popup.inflate(R.menu.options_menu);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu1:
                                final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                alertDialog.setTitle(R.string.Feeds);
                                alertDialog.setMessage(context.getString(R.string.alertblock));
                                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.block), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        try {
                                            // Blocking sends the post id and the owner id under
                                            // the module name "feeds"; blockfeed shows its own
                                            // progress dialog and result.
                                            String moduleId = String.valueOf(tubeVideoModel.getId());
                                            String blockuserid = String.valueOf(tubeVideoModel.getUserId());
                                            String modulename = "feeds";
                                            Log.e("moduleid feeds",moduleId);
                                            Log.e("blockuserid",blockuserid);
                                            blockfeed(modulename,moduleId,blockuserid);

                                        } catch (Exception e) {
                                            e.printStackTrace();   }

                                    }
                                });
                                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        return;
                                    } });
                                alertDialog.show();
                                break;

                            case R.id.menu2:
                                final AlertDialog alertDialogg = new AlertDialog.Builder(context).create();
                                alertDialogg.setTitle(R.string.Feeds);
                                alertDialogg.setMessage(context.getString(R.string.alertreport));
                                alertDialogg.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.report), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        try {

                                            // Reporting sends only the post id and the module name
                                            // "feeds"; blockreport shows the outcome in a dialog.
                                            String reportmoduleId = String.valueOf(tubeVideoModel.getId());
                                            String modulename = "feeds";
                                            blockreport(modulename,reportmoduleId,position);
                                        } catch (Exception e) {
                                            e.printStackTrace();  }

                                    }
                                });
                                alertDialogg.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        return;
                                    } });
                                alertDialogg.show();
                                break;

                        }
                        return false;
                    }
                });
                popup.show();
            }
        });


        //***** webview call for download video

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing "download_video" preference reads as "", so only a stored value of exactly "1"
        // enables the download icon.
        String prefs_downLoadVideo = prefs.getString("download_video", "");

        int live_check = tubeVideoModel.getLive_flag();
        int foreignid = tubeVideoModel.getForeign_id();
        int attachment = tubeVideoModel.getAttachment_id();

        // With the preference on, items whose live flag is 1 hide the icon and all others show it.
        // With it off, visibility is not touched and stays as the layout or an earlier bind left
        // it.
        if(prefs_downLoadVideo.equals("1")){
            if(live_check != 1){
                holder.download_icon.setVisibility(View.VISIBLE);
            } else {
                holder.download_icon.setVisibility(View.GONE);
            }
        }

        holder.download_icon.setOnClickListener(view -> {

            try {
                // A live flag of 2 sends attachment id 0; any other flag sends the model's
                // attachment id. For example, flag 2 with attachment 57 sends 0, while flag 0 with
                // attachment 57 sends 57.
                int attachment_id = (live_check == 2)?0:attachment;
                WebViewClient webViewClient = new WebViewClient();

                // A default WebViewClient keeps navigation inside this WebView instead of handing
                // the URL to a browser. JavaScript and DOM storage are switched on so the page
                // loaded below can run its scripts.
                holder.webViewVideoD.setWebViewClient(webViewClient);
                holder.webViewVideoD.getSettings().setJavaScriptEnabled(true);
                holder.webViewVideoD.getSettings().setDomStorageEnabled(true);
                holder.webViewVideoD.getSettings().setLoadWithOverviewMode(true);
                holder.webViewVideoD.getSettings().setUseWideViewPort(true);
                holder.webViewVideoD.getSettings().setBuiltInZoomControls(true);

                // The download is started by loading the URL built from the access token, the
                // foreign id and the chosen attachment id into the row's WebView.
                holder.webViewVideoD.loadUrl(HowdyUtils.getDownVideoUrl(LoginSessionManagement.getAccessToken(context),foreignid,attachment_id));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    @Override
    public int getItemCount() {

        // Requires mInfoList to be non-null, so this must not be called after onRelease.
        return mInfoList.size();
    }


    /**
     * clear() empties the list object itself, which is also the caller's list because the
     * reference is shared, and the field is then nulled. After this the adapter must not be bound
     * or counted again.
     */
    public void onRelease() {
        if (mInfoList != null) {
            mInfoList.clear();
            mInfoList = null;
        }
    }


            /**
             * Sends a PUT to the apilike URL built from the access token and the post id. The
             * reply's "error" must be 0. A "message" of "like" (any case) adds one to the stored
             * count, plays the SmallBangView animation and shows qlike. Any other message
             * subtracts one and shows like. For example, a count of 5 becomes 6 on "like" and 4
             * otherwise. The icon stays unclickable until a response or error arrives.
             */
            public void likeClickUpdate(final int position, final String id, ImageView likeimg, TextView likecount, SmallBangView like_img) {
                likeimg.setClickable(false);
                Log.e("like update", id);


                final String url= HowdyUtils.apilike(LoginSessionManagement.getAccessToken(context),id);
                StringRequest strReq = new StringRequest(Request.Method.PUT,
                        url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(response!=null) {
                            Log.e("responSEOFgroupinvite", String.valueOf(response));

                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Here "error" is read as a plain int, unlike blockfeed and
                                // blockreport, which read an "error" object with a "code" field.
                                int success = jsonObject.getInt("error");
                                if (success == 0) {
                                    String message = jsonObject.getString("message");

                                    if (message.equalsIgnoreCase("like")) {
                                        mInfoList.get(position).setLikeCount( mInfoList.get(position).getLikeCount() + 1);
                                        like_img.likeAnimation();

                                        likeimg.setImageDrawable(context.getResources().getDrawable(R.drawable.qlike));
                                    } else {
                                        mInfoList.get(position).setLikeCount( mInfoList.get(position).getLikeCount() - 1);
                                        likeimg.setImageDrawable(context.getResources().getDrawable(R.drawable.like));
                                    }

                                    // The count shown comes from the updated model, so a later
                                    // rebind of this position shows the same number.
                                    likecount.setText(""+mInfoList.get(position).getLikeCount());

                                }
                            }catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // The icon is re-enabled whatever the reply held, including a non-zero
                        // error or a parse failure, so one tap never locks it for good.
                        likeimg.setClickable(true);
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request changes neither the count nor the icon; it only logs
                        // and re-enables the icon.
                        if(error!=null) {
                            Log.e("error", String.valueOf(error));
                        }
                        likeimg.setClickable(true);
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        // No form fields are sent; the post id travels in the URL.
                        Map<String, String> params = new HashMap<String, String>();

                        return params;
                    }
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<String, String>();
                        // The header declares form encoding even though getParams adds no fields.
                        headers.put("Content-Type", "application/x-www-form-urlencoded");

                        return headers;
                    }
                };

                // A single Volley queue is shared by all calls. The cache entry for
                // this URL is dropped once the request is queued.
                RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
                queue.add(strReq);
                queue.getCache().remove(url);
            }



            /**
             * Shows a "Loading..." ProgressDialog, then sends a GET to the blockuser URL built
             * from the token, module name, post id and owner id. Both the success and the error
             * listener dismiss that dialog, so it closes whatever the outcome.
             */
            private void blockfeed(final String modulename, final String moduleId, final String userid) {
                final ProgressDialog mProgressDialog = new ProgressDialog(context);
                mProgressDialog.setMessage("Loading...");
                mProgressDialog.show();
                String url = HowdyUtils.blockuser(LoginSessionManagement.getAccessToken(context),modulename, moduleId, userid);
                Log.e("tubeblock",url);
                StringRequest strReq = new StringRequest(Request.Method.GET,
                        url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(response!=null) {
                            Log.e("responSEOFBLOCK", String.valueOf(response));

                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                // "error" must be a JSON object with an int "code". If it is not,
                                // JSONException is caught below and no result dialog appears,
                                // though the progress dialog is still dismissed.
                                JSONObject error_obj = jsonObject.getJSONObject("error");
                                int errorcode = error_obj.getInt("code");

                                if (errorcode == 0) {
                                    String message = jsonObject.getString("message");
                                    Log.e("message", message);

                                    final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                    alertDialog.setTitle(R.string.Feeds);
                                    // Two exact server messages, compared ignoring case, are
                                    // swapped for localized strings; any other message is shown as
                                    // the server sent it.
                                    if (message.equalsIgnoreCase("Feeds user blocked successfully")) {
                                        alertDialog.setMessage(context.getString(R.string.Userblockedsuccessfully));
                                    } else if (message.equalsIgnoreCase("Feeds user already blocked")) {
                                        alertDialog.setMessage(context.getString(R.string.Useralreadyblocked));
                                    } else {
                                        alertDialog.setMessage(message);
                                    }
                                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.yes), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    });
                                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            return;
                                        }
                                    });
                                    alertDialog.show();

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Dismissal sits outside the null check and the try, so it runs even when
                        // the response is null or fails to parse.
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();

                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(error!=null) {
                            Log.e("error", String.valueOf(error));
                        }
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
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

                // Caching is off, and the retry policy uses a 30000 ms timeout with 0 retries and
                // a 1.0 backoff. A server that does not answer within 30 seconds reaches the error
                // listener after one attempt.
                strReq.setShouldCache(false);
                strReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
                RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
                queue.add(strReq);
                queue.getCache().remove(url);
            }


    /**
     * Same flow as blockfeed, but the request goes to the report URL built from the token, the
     * post id and the module name. The result dialog is titled with R.string.Tube.
     */
    private void blockreport(final String modulename, final String id,final int position) {
        final ProgressDialog mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.show();
        String url = HowdyUtils.report(LoginSessionManagement.getAccessToken(context),id, modulename);
        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(response!=null){
                    Log.e("responSEOFBLOCK", String.valueOf(response));

                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        JSONObject error_obj = jsonObject.getJSONObject("error");
                        int errorcode = error_obj.getInt("code");

                        if(errorcode==0){
                            String message = jsonObject.getString("message");
                            Log.e("message",message);

                            final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                            alertDialog.setTitle(R.string.Tube);
                            // Only this exact success text, compared ignoring case, is replaced
                            // with the localized string; other messages are shown as received.
                            if(message.equalsIgnoreCase("Your report been submitted sucessfully. We will act on it within 24 hours")) {
                                alertDialog.setMessage(context.getString(R.string.YourreportbeensubmittedsuccessfullyWewillactonitwithin24hours));
                            }
                            else{
                                alertDialog.setMessage(message);
                            }
                            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    return;
                                }
                            });
                            alertDialog.show();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Runs on every response, parsed or not, so the progress dialog never stays open
                // after a reply.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
    // Only the log call is guarded by the null check; the dismissal below always runs.
    if(error!=null)
                Log.e("error", String.valueOf(error));
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();

                }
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

        // Same single-attempt, uncached setup as in blockfeed: a 30-second timeout with no retry.
        strReq.setShouldCache(false);
        strReq.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();

        queue.add(strReq);
        // The cached entry for this URL, if any, is removed as soon as the request is queued.
        queue.getCache().remove(url);
    }


    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_NORMAL;
    }

    /**
     * Looks up each child view once per inflated row, so rebinding for another position reuses
     * these references without new findViewById calls.
     */
    public class TUBEViewHolder extends RecyclerView.ViewHolder {

        public final View parent;
        TextView buttonViewOptionfeeds, textViewTitle,userHandle;
        public ImageView mCover,like,comment,share,imageProfileView,pauseplay,download_icon;
        public ProgressBar mProgressBar,shareProgress;
        public VideoView video_view;
        public RelativeLayout topLayout,pauseplayLayout;
        public TextView likeCount,commentCount,viewCountTex;
        public SmallBangView like_img;
        public WebView webViewVideoD;


        public TUBEViewHolder(View itemView) {
            super(itemView);
            parent = itemView;
            buttonViewOptionfeeds = (TextView) parent.findViewById(R.id.textViewOptions);
            textViewTitle = (TextView) parent.findViewById(R.id.textViewTitle);
            userHandle = (TextView) parent.findViewById(R.id.userHandle);
            mCover =  (ImageView) parent.findViewById(R.id.cover);
            mProgressBar =  (ProgressBar) parent.findViewById(R.id.progressBar);
            like_img =  (SmallBangView) parent.findViewById(R.id.like_img);
            like =  (ImageView) parent.findViewById(R.id.like);
            likeCount =  (TextView) parent.findViewById(R.id.likeCount);
            comment =  (ImageView) parent.findViewById(R.id.comment);
            commentCount =  (TextView) parent.findViewById(R.id.commentCount);
            share =  (ImageView) parent.findViewById(R.id.share);
            imageProfileView =  (ImageView) parent.findViewById(R.id.imageProfileView);
            video_view=(VideoView)parent.findViewById(R.id.video_view);
            topLayout =  (RelativeLayout) parent.findViewById(R.id.topLayout);
            pauseplayLayout =  (RelativeLayout) parent.findViewById(R.id.pauseplayLayout);
            pauseplay =  (ImageView) parent.findViewById(R.id.pauseplayImage);
            viewCountTex=(TextView) parent.findViewById(R.id.viewCountTex);
            shareProgress=(ProgressBar) parent.findViewById(R.id.shareProgress);
            download_icon=(ImageView)parent.findViewById(R.id.download_icon);
            webViewVideoD=(WebView) itemView.findViewById(R.id.webViewVideoD);

            // BitmapFactory.decodeFile returns null when the file at CommonUtils.holdervideourl
            // can't be decoded. The cover then starts empty, and the Glide load in
            // onBindViewHolder has no placeholder drawable. The file is decoded again for every
            // new holder.
            Bitmap video_holder_img = BitmapFactory.decodeFile(CommonUtils.holdervideourl);
            mCover.setImageBitmap(video_holder_img);

        }

        protected void clear() {

        }
    }
}
