package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.Group_Details_View;

/**
 * Rows of the group, class and team lists (explore, my, invited and admin tabs). The fragments
 * fill each EventsObject with the group's fields under the event setters: category name in
 * address, sub-category name in description, gender in admin, min and max age in event month and
 * time. A tap opens the group page with the group id and type.
 */
public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.MyViewHolder> {

    private List<EventsObject> groupList;
    private Context context;

    public GroupListAdapter(List<EventsObject> groupList, Context context) {
        this.groupList = groupList;
        this.context = context;
    }

    /**
     * The fragments may replace their list (refresh, search) after the adapter was made, so they
     * hand the current one over before notifyDataSetChanged.
     */
    public void update(List<EventsObject> groupList) {
        this.groupList = groupList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final EventsObject group = groupList.get(position);
        holder.title.setText(group.getTitle());
        holder.category.setText(group.getAddress() + " / " + group.getDescription());
        holder.details.setText(group.getAdmin() + ", " + group.getEvent_month() + " - " + group.getEvent_time());
        holder.paid.setText("1".equals(group.getIs_paid()) ? R.string.paid : R.string.free);
        holder.views.setText(group.getviews_count() == null ? "" : group.getviews_count());
        Glide.with(context).load(group.getImage_url()).into(holder.image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Group_Details_View.class);
                intent.putExtra("event_id", group.getId());
                intent.putExtra("grouptype", group.getgroup_type());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return groupList == null ? 0 : groupList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title, category, details, paid, views;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_group_item);
            title = view.findViewById(R.id.txt_group_item_title);
            category = view.findViewById(R.id.txt_group_item_category);
            details = view.findViewById(R.id.txt_group_item_details);
            paid = view.findViewById(R.id.txt_group_item_paid);
            views = view.findViewById(R.id.txt_group_item_views);
        }
    }
}
