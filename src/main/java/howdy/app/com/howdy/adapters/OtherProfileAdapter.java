/*
 * Binds OtherProfileModel entries into other_profile_item rows, showing the name as HTML and the
 * picture through Glide, with user_default_img while loading or when the image fails. A tap starts
 * ProfileActivity with two string extras built from the model's int fields: the user id under
 * "feedstextname" and the relationship id under "relId". update only replaces the list reference;
 * the caller has to notify the adapter.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.ProfileActivity;

import java.util.ArrayList;

/**
 * The family profiles of the user: picture and name. A tap opens that profile, with its
 * relationship id, which ProfileActivity reads as "relId".
 */
public class OtherProfileAdapter extends RecyclerView.Adapter<OtherProfileAdapter.ProfileHolder> {

    private ArrayList<OtherProfileModel> list;
    private Context context;

    public OtherProfileAdapter(ArrayList<OtherProfileModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Only swaps the list; the caller notifies the adapter.
     */
    public void update(ArrayList<OtherProfileModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ProfileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_profile_item, parent, false);
        return new ProfileHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileHolder holder, int position) {
        final OtherProfileModel profile = list.get(position);
        // String.valueOf keeps a null name from reaching fromHtml as null.
        holder.name.setText(Html.fromHtml(String.valueOf(profile.getUserName())));
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.user_default_img)
                .error(R.drawable.user_default_img);
        Glide.with(context).load(profile.getImgUrl()).apply(options).into(holder.image);
        // The listener is replaced on each bind, so a recycled row opens only the profile it
        // currently shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ProfileActivity.class);
            // Both ids are ints in the model and are turned into text here, so the profile screen
            // receives strings, e.g. user_id 57 arrives as "57" and relation_ship 2 as "2".
            intent.putExtra("feedstextname", String.valueOf(profile.getUser_id()));
            intent.putExtra("relId", String.valueOf(profile.getRelation_ship()));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; size() is called with no guard.
        return list.size();
    }

    static class ProfileHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        ProfileHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.other_profile_image);
            name = itemView.findViewById(R.id.other_profile_name);
        }
    }
}
