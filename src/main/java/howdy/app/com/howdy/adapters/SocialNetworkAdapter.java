/*
 * Binds FeedListModelSocial entries into social_network_item rows: name and organization come from
 * the model as HTML, the follow line joins the two counts, and the picture URL and id come from
 * the model's JSONObject, loaded through the caller's RequestManager. A tap opens ProfileActivity
 * for that person. Unlike the coach list, no shared static state is written.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.ProfileActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The people directory: picture, name, organization and the follower and following counts. A tap
 * opens the person's profile.
 */
public class SocialNetworkAdapter extends RecyclerView.Adapter<SocialNetworkAdapter.PersonHolder> {

    private ArrayList<FeedListModelSocial> list;
    private RequestManager glide;
    private Context context;

    public SocialNetworkAdapter(ArrayList<FeedListModelSocial> list, RequestManager glide, Context context) {
        this.list = list;
        this.glide = glide;
        this.context = context;
    }

    /**
     * Only swaps the list; the caller notifies the adapter.
     */
    public void update(ArrayList<FeedListModelSocial> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public PersonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.social_network_item, parent, false);
        return new PersonHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonHolder holder, int position) {
        FeedListModelSocial person = list.get(position);
        final JSONObject object = person.getObject();
        holder.name.setText(Html.fromHtml(String.valueOf(person.getFirst_name())));
        holder.organization.setText(Html.fromHtml(String.valueOf(person.getOrganization())));
        // The counts are concatenated as given, e.g. "12" and "3" give "12 followers, 3
        // following".
        holder.follow.setText(person.getFollowers_count() + " followers, " + person.getFollowing_count() + " following");
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.user_default_img)
                .error(R.drawable.user_default_img);
        // Without a JSONObject Glide gets a null model and the row shows the default user picture.
        glide.load(object == null ? null : object.optString("profile_url")).apply(options).into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            // Rows lacking the JSONObject have no id, so the tap does nothing.
            if (object == null) {
                return;
            }
            Intent intent = new Intent(context, ProfileActivity.class);
            // Prefers user_id and falls back to id when that key is absent, e.g. {"id":"42"} opens
            // profile "42"; the fallback is looked up before the call, on every tap.
            intent.putExtra("feedstextname", object.optString("user_id", object.optString("id")));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; size() is called without a guard.
        return list.size();
    }

    static class PersonHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name, organization, follow;

        PersonHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.social_person_image);
            name = itemView.findViewById(R.id.social_person_name);
            organization = itemView.findViewById(R.id.social_person_organization);
            follow = itemView.findViewById(R.id.social_person_follow);
        }
    }
}
