/*
 * Binds each job-related person entry, a JSONObject with user_id, job_id, first_name, created,
 * user_image_url and owner_flag, into a row with a name, a date text, an avatar and a
 * shortlist-or-reject choice. Tapping the avatar or the name opens ProfileActivity for that
 * user_id. Submit hides the row's controls, then jobsubmit POSTs the row's choice through the
 * application's Volley queue. Its callbacks either write the final label or call restoreChoice,
 * which finds the row's controls by walking up from the label view. The pending choice lives on
 * each holder, while charitable_event and the two fragments' static reload flags are shared state.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.fragments.TopicDiscussionFragment;
import howdy.app.com.howdy.fragments.TopicJobFragment;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tcking.github.com.giraffeplayer2.VideoView;

public class TopicJobListAdapter extends RecyclerView.Adapter<TopicJobListAdapter.VideoItemHolder> {
    /**
     * Shared by every row, not kept per row: 1 means shortlist and 2 means reject. Every bind
     * resets it to 1; submit uses the choice kept on each row's holder instead.
     */
    public int charitable_event = 0;
    Context context;
    /**
     * Held by reference from the constructor or from update; getItemCount and every bind read it
     * directly.
     */
    private List<ChatListmodel> list;
    VideoView videoView;
    int height;

    /**
     * The list is kept as given, not copied, so later changes to it show on the next bind.
     */
    public TopicJobListAdapter(List<ChatListmodel> getallfeed, RequestManager glide, Context context) {
        this.list = getallfeed;
        this.context = context;

    }

    /**
     * Swaps only the reference and makes no notify call, so shown rows keep their old binding
     * until the adapter is notified or they rebind.
     */
    public void update(List<ChatListmodel> userList1) {
        this.list = userList1;
    }

    @NonNull
    @Override
    public VideoItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        height = context.getResources().getDisplayMetrics().widthPixels;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.job_list, viewGroup, false);
        VideoItemHolder videoItemHolder = new VideoItemHolder(view);
        return videoItemHolder;
    }

    /**
     * Holds the views of one job_list row plus that row's pending choice.
     */
    class VideoItemHolder extends RecyclerView.ViewHolder {
        boolean isMuted;
        VideoView videoView;
        FrameLayout frame;
        RadioButton fixtures, event;
        CardView cardViewMain, cardViewVideo;
        ImageView imageViewfeed;
        View viewClick;
            ProgressBar shareProgresswish;
        LinearLayout charlay;
        ImageView authorImageViewprofile;
        TextView name,shortlistdata;
        Button submit;
        TextView applied;
        RadioButton charitable_yes,charitable_no;
        /**
         * Starts at 1 (shortlist) and is changed only by this row's radio listeners. Submit sends
         * this value, so one row's choice never leaks into another's.
         */
        int choice = 1;

        public VideoItemHolder(View itemView) {
            super(itemView);

            shareProgresswish = itemView.findViewById(R.id.shareProgresswish);
            charlay = itemView.findViewById(R.id.charlay);
            shortlistdata = itemView.findViewById(R.id.datashortlist);
            // The submit button has id wishes; restoreChoice searches for that id to find the row
            // again.
            submit = itemView.findViewById(R.id.wishes);
            name = itemView.findViewById(R.id.title_date);
            applied = itemView.findViewById(R.id.title_dates);
            charitable_yes = itemView.findViewById(R.id.charitable_yes);
            charitable_no = itemView.findViewById(R.id.charitable_no);
            authorImageViewprofile = itemView.findViewById(R.id.authorImageViewprofile);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull VideoItemHolder videoItemHolder, int position) {
        try {
            // Any missing key below makes getInt or getString throw JSONException. The catch at
            // the end swallows it, so the row keeps only what was bound before the failing line.
            JSONObject js = list.get(position).getObject();
            Log.e("jsonobject job", String.valueOf(js));
            // Read once here so the submit listener can send them without more JSON lookups.
            final int user_id = js.getInt("user_id");
            final int job_id = js.getInt("job_id");
            videoItemHolder.name.setText(Html.fromHtml(js.getString("first_name")));
            videoItemHolder.applied.setText(Html.fromHtml(js.getString("created")));
            // Loads the avatar at 50 by 50 pixels, then center-crops it into the image view.
            RequestOptions myOptions = new RequestOptions().override(50, 50);
            Glide.with(context).load(js.getString("user_image_url")).apply(myOptions).centerCrop().into(videoItemHolder.authorImageViewprofile);
            // owner_flag records an earlier decision. A 1 shows the shortlisted text and a 2 the
            // rejected text, both with the choices and submit hidden. Any other value, such as 0,
            // shows the choices.
            int shortlist = js.getInt("owner_flag");
            if(shortlist == 1){
                videoItemHolder.charlay.setVisibility(View.GONE);
                videoItemHolder.shortlistdata.setVisibility(View.VISIBLE);
                videoItemHolder.submit.setVisibility(View.GONE);
                videoItemHolder.shortlistdata.setText(context.getResources().getString(R.string.shortlisted));
            }else if(shortlist == 2){
                videoItemHolder.charlay.setVisibility(View.GONE);
                videoItemHolder.submit.setVisibility(View.GONE);
                videoItemHolder.shortlistdata.setVisibility(View.VISIBLE);
                videoItemHolder.shortlistdata.setText(context.getResources().getString(R.string.rejected));
            }else{
                videoItemHolder.charlay.setVisibility(View.VISIBLE);
                videoItemHolder.shortlistdata.setVisibility(View.GONE);
            }
            charitable_event = 1;
            // performClick checks the yes button. Because each position has its own view type, a
            // reused holder is rebound at its own position. The yes listener left from that
            // earlier bind then also resets this holder's choice to 1. On a new holder only the
            // check happens, and choice is already 1.
            videoItemHolder.charitable_yes.performClick();
            videoItemHolder.charitable_yes.setOnClickListener(v -> {
                charitable_event = 1;
                videoItemHolder.choice = 1;
            });
            videoItemHolder.charitable_no.setOnClickListener(v -> {
                charitable_event = 2;
                videoItemHolder.choice = 2;
            });
            // The avatar and the name both open ProfileActivity, passing user_id read as a string
            // in the feedstextname extra. If that read fails, the tap does nothing.
            videoItemHolder.authorImageViewprofile.setOnClickListener(v -> {
                try {
                    Intent intent2Profile = new Intent(context, ProfileActivity.class);
                    intent2Profile.putExtra("feedstextname", js.getString("user_id"));
                    context.startActivity(intent2Profile);
                } catch (JSONException e) {
                }
            });
            videoItemHolder.name.setOnClickListener(v -> {
                try {
                    Intent intent2Profile = new Intent(context, ProfileActivity.class);
                    intent2Profile.putExtra("feedstextname", js.getString("user_id"));
                    context.startActivity(intent2Profile);
                } catch (JSONException e) {
                }
            });
            // On submit, the button and choice layout hide right away and a spinner shows. They
            // are restored if the request fails.
            videoItemHolder.submit.setOnClickListener(v -> {
                videoItemHolder.submit.setVisibility(View.GONE);
                videoItemHolder.shareProgresswish.setVisibility(View.VISIBLE);
                videoItemHolder.charlay.setVisibility(View.GONE);
                videoItemHolder.shortlistdata.setVisibility(View.VISIBLE);
                // Sends the holder's choice, not the shared charitable_event, plus the ids read at
                // bind time. The progress bar and label are passed so that the callbacks update
                // this row.
                jobsubmit(videoItemHolder.choice,job_id,user_id,videoItemHolder.shareProgresswish,videoItemHolder.shortlistdata);
            });
        } catch (RuntimeException rt) {
            // Runtime failures during binding are handled like JSON failures: logged, with the row
            // left partly bound.
            rt.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot rather than the entry.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Returning the position gives every row its own view type, so RecyclerView never reuses a
        // holder across positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Hides the spinner and label, then climbs from the label through its parents until it reaches
     * a view whose subtree holds the wishes button; that view is the row. For example, a label
     * inside a layout inside the card needs two steps up. The loop also stops at the first parent
     * that is not a View, and the null checks skip any control that isn't found.
     */
    private void restoreChoice(ProgressBar shareprogress, TextView shortlist) {
        shareprogress.setVisibility(View.GONE);
        shortlist.setVisibility(View.GONE);
        View row = shortlist;
        while (row.findViewById(R.id.wishes) == null && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        View submit = row.findViewById(R.id.wishes);
        View choices = row.findViewById(R.id.charlay);
        if (submit != null) submit.setVisibility(View.VISIBLE);
        if (choices != null) choices.setVisibility(View.VISIBLE);
    }

    /**
     * answer is sent as owner_flag. Answer 1 updates the label to shortlisted and flags both
     * topic fragments to reload; answer 2 updates it to rejected. A non-zero code or a network
     * error restores the row's choice and submit controls.
     */
    public void jobsubmit(int answer, int id, int userid,ProgressBar shareprogress,TextView shortlist) {

        // The URL carries the access token, so it is not logged
        String url = HowdyUtils.shortlistjob("shortlist", LoginSessionManagement.getAccessToken(context));

        // Volley delivers both callbacks on the main thread, so they can change the row's views
        // directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The spinner is hidden on a non-null response. Errors hide it through
                        // restoreChoice.
                        if (response != null) {
                            shareprogress.setVisibility(View.GONE);
                            Log.e("wish", String.valueOf(response));
                            try {
                                // The body must be a JSON object whose error object carries an
                                // integer code. Any other shape throws JSONException, which is
                                // only logged, leaving the spinner hidden and the choices and
                                // submit still hidden.
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject object = jsonObject.getJSONObject("error");
                                int code = object.getInt("code");
                                if(code == 0){
                                    Log.e("success", String.valueOf(jsonObject));
                                    // Any answer other than 1 is shown as rejected, and the reload
                                    // flags are set only for a shortlist.
                                    if (answer == 1 ) {
                                        shortlist.setVisibility(View.VISIBLE);
                                        shortlist.setText("Profile Shortlisted");
                                        TopicJobFragment.reload = true;
                                        TopicDiscussionFragment.reload = true;
                                    } else {
                                        shortlist.setVisibility(View.VISIBLE);
                                        shortlist.setText("Profile Rejected");
                                    }
                                }else{
                                    restoreChoice(shareprogress, shortlist);

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }
                        // Runs for network failures and HTTP error statuses alike.
                        restoreChoice(shareprogress, shortlist);

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("job_id", String.valueOf(id));
                params.put("user_id", String.valueOf(userid));
                params.put("owner_flag", String.valueOf(answer));
                Log.e("shortlist", String.valueOf(params));
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;


            }
        };
        // The app's one queue is shared by every submit. Dropping the cache entry keeps a repeat
        // POST to the same URL from being answered from cache.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
    }
}
