/*
 * Binds each Statuscommentlist of the list to a message_list_item row. The name and content pass
 * through Html.fromHtml, and Glide loads the picture with the default user image as placeholder
 * and error image. The picture and the name share one click listener. The adapter holds the
 * caller's list by reference, so getItemCount and the bound rows follow whatever list update last
 * set.
 */
package howdy.app.com.howdy.activity;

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
import howdy.app.com.howdy.adapters.Statuscommentlist;

import java.util.List;

/**
 * The comments of a post: the author's picture and name and the comment. A tap on the author
 * opens the profile when the comment carries a user id.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageHolder> {

    private Context context;
    private List<Statuscommentlist> list;

    public MessageListAdapter(Context context, List<Statuscommentlist> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only swaps the list; the caller notifies the adapter.
     */
    public void update(List<Statuscommentlist> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_list_item, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        final Statuscommentlist comment = list.get(position);
        // String.valueOf turns a null name or content into the text "null" instead of throwing.
        holder.name.setText(Html.fromHtml(String.valueOf(comment.getFirst_name())));
        holder.content.setText(Html.fromHtml(String.valueOf(comment.getContent())));
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.user_default_img)
                .error(R.drawable.user_default_img);
        // The placeholder shows while the picture loads, and the same default image replaces it if
        // the load fails.
        Glide.with(context).load(comment.getProfile_url()).apply(options).into(holder.image);
        // A new listener is made on every bind, capturing this position's comment, so a recycled
        // holder never opens the profile of the row it showed before.
        View.OnClickListener openProfile = v -> {
            // Rows whose user id is null or empty ignore taps rather than opening a profile with
            // no id.
            if (comment.getUser_id() == null || comment.getUser_id().isEmpty()) {
                return;
            }
            Intent intent = new Intent(context, ProfileActivity.class);
            // ProfileActivity receives the commenter's user id under the "feedstextname" extra.
            intent.putExtra("feedstextname", comment.getUser_id());
            context.startActivity(intent);
        };
        holder.image.setOnClickListener(openProfile);
        holder.name.setOnClickListener(openProfile);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return list.size();
    }

    /**
     * The holder looks up its three views once per inflated row, so binding only sets text, the
     * image and the listeners.
     */
    static class MessageHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name, content;

        MessageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.message_image);
            name = itemView.findViewById(R.id.message_name);
            content = itemView.findViewById(R.id.message_content);
        }
    }
}
