/*
 * Binds each TopicCountModel in the list to one topic_count_item tile: the total string goes
 * straight into one TextView, and the flag, compared without regard to case, picks a localized
 * label for the other. onCreateViewHolder inflates the tile and CountHolder looks up its two
 * TextViews once; onBindViewHolder and getItemCount then both read whichever list the constructor
 * or update stored last.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;

import java.util.ArrayList;

/**
 * One tile per community kind: its total and its name (birthday, topic, job, question; another
 * flag shows as sent).
 */
public class TopicCountAdapter extends RecyclerView.Adapter<TopicCountAdapter.CountHolder> {

    /**
     * Stored by reference, not copied, so changes the caller makes to this list show up after the
     * next notify.
     */
    private ArrayList<TopicCountModel> list;
    /**
     * Used only to resolve the four label strings while binding.
     */
    private Context context;

    public TopicCountAdapter(ArrayList<TopicCountModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Only swaps the list; the caller notifies the adapter.
     */
    public void update(ArrayList<TopicCountModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public CountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_count_item, parent, false);
        return new CountHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CountHolder holder, int position) {
        TopicCountModel count = list.get(position);
        holder.total.setText(count.getTotal());
        String flag = count.getFlag();
        // The literal is the receiver, so a null flag matches no branch and reaches the final else
        // instead of throwing; "TOPIC" or "Topic" both get the discussion label.
        if ("birthday".equalsIgnoreCase(flag)) {
            holder.name.setText(context.getString(R.string.birthday));
        } else if ("topic".equalsIgnoreCase(flag)) {
            holder.name.setText(context.getString(R.string.discussion));
        } else if ("job".equalsIgnoreCase(flag)) {
            holder.name.setText(context.getString(R.string.jobs));
        } else if ("question".equalsIgnoreCase(flag)) {
            holder.name.setText(context.getString(R.string.questions));
        } else {
            // Any other flag is shown as its own text, untranslated.
            holder.name.setText(flag);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the two views of one inflated tile so binding does no lookups.
     */
    static class CountHolder extends RecyclerView.ViewHolder {
        TextView total, name;

        CountHolder(View itemView) {
            super(itemView);
            total = itemView.findViewById(R.id.topic_count_total);
            name = itemView.findViewById(R.id.topic_count_name);
        }
    }
}
