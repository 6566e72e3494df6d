/*
 * Binds FeedsListModelcoaches entries into social_coach_item rows, taking name, organization and
 * occupation from the model's getters and the picture URL and id from the JSONObject the model
 * carries. Images load through the caller's RequestManager, so they follow the lifecycle that
 * manager belongs to. Both click paths write the coach's id into the static
 * CommonUtils.other_user_id_coaches before starting an activity, so that shared field holds the id
 * of the last coach tapped.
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
import howdy.app.com.howdy.activity.WebViewCoaches;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Coaches (and players): picture, name, organization and occupation. A tap keeps the user's id in
 * CommonUtils.other_user_id_coaches, as the coach screens read it, and opens the profile; a tap on
 * the organization opens the coach's page in WebViewCoaches.
 */
public class SocialCoachesAdapter extends RecyclerView.Adapter<SocialCoachesAdapter.CoachHolder> {

    private ArrayList<FeedsListModelcoaches> list;
    private RequestManager glide;
    private Context context;

    public SocialCoachesAdapter(ArrayList<FeedsListModelcoaches> list, RequestManager glide, Context context) {
        this.list = list;
        this.glide = glide;
        this.context = context;
    }

    /**
     * Only swaps the list; the caller notifies the adapter.
     */
    public void update(ArrayList<FeedsListModelcoaches> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public CoachHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.social_coach_item, parent, false);
        return new CoachHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CoachHolder holder, int position) {
        FeedsListModelcoaches coach = list.get(position);
        final JSONObject object = coach.getObject();
        holder.name.setText(Html.fromHtml(String.valueOf(coach.getFirst_name())));
        holder.organization.setText(Html.fromHtml(String.valueOf(coach.getOrganization())));
        holder.occupation.setText(Html.fromHtml(String.valueOf(coach.getOccupation())));
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.user_default_img)
                .error(R.drawable.user_default_img);
        // With no JSONObject the load gets a null model, and the row shows the default user
        // picture.
        glide.load(object == null ? null : object.optString("profile_url")).apply(options).into(holder.image);
        holder.itemView.setOnClickListener(v -> {
            // A row without its JSONObject has no id to open, so the tap is ignored.
            if (object == null) {
                return;
            }
            // The static field is written before startActivity so the started screen can read it;
            // the same id also goes in the feedstextname extra.
            CommonUtils.other_user_id_coaches = object.optString("id");
            Intent intent = new Intent(context, ProfileActivity.class);
            intent.putExtra("feedstextname", CommonUtils.other_user_id_coaches);
            context.startActivity(intent);
        });
        // the organization opens the coach's page on the coach portal
        holder.organization.setOnClickListener(v -> {
            if (object == null) {
                return;
            }
            // WebViewCoaches gets no extras; the coach id reaches it only through this static
            // field, so it must be written before the activity starts. Because the organization
            // view has its own listener, a tap on it does not trigger the row listener.
            CommonUtils.other_user_id_coaches = object.optString("id");
            context.startActivity(new Intent(context, WebViewCoaches.class));
        });
    }

    @Override
    public int getItemCount() {
        // No null guard: the list given to the constructor or update must be non-null.
        return list.size();
    }

    static class CoachHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name, organization, occupation;

        CoachHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.coach_image);
            name = itemView.findViewById(R.id.coach_name);
            organization = itemView.findViewById(R.id.coach_organization);
            occupation = itemView.findViewById(R.id.coach_occupation);
        }
    }
}
