/*
 * Binds a list of EventsObject rows into event_list_item views and sends a row tap to one of four
 * screens through the static openEvent, which FundingListAdapter also calls for its own rows. The
 * adapter keeps the list reference it is given, update swaps that reference, and onBindViewHolder
 * reads whichever list is current. Each bind fills the texts, picks either the remote image or the
 * placeholder, and installs a new click listener for the object at that position.
 */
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

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.EventAdminActivity;
import howdy.app.com.howdy.activity.EventDetailView;
import howdy.app.com.howdy.activity.Event_Buy_Activity;
import howdy.app.com.howdy.activity.WebviewActivity;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.List;

/**
 * Adapter for the event lists (explore, my, invited, search). Each row shows the date, title, time,
 * place, organizer and price range of one event. A tap opens the admin screen for the event's
 * admin, the detail screen when the user is attending, and otherwise the buy screen, or the
 * external buy link when the event has one.
 */
public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.MyViewHolder> {

    /**
     * Held as given, not copied; it may be null, and then getItemCount reports no rows.
     */
    private List<EventsObject> list;
    /**
     * Used for Glide image loads and to start the target activity when a row is tapped.
     */
    private Context context;

    public EventListAdapter(List<EventsObject> eventsObjectList, Context c) {
        this.list = eventsObjectList;
        this.context = c;
    }

    /**
     * Replaces only the list reference that getItemCount and onBindViewHolder read.
     */
    public void update(List<EventsObject> eventsObjectList) {
        this.list = eventsObjectList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.event_list_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, int i) {
        // Declared final so the click listener below captures this row's object.
        final EventsObject eventsObject = list.get(i);

        viewHolder.txt_event_day.setText(eventsObject.getEvent_date());
        viewHolder.txt_event_month.setText(eventsObject.getEvent_month());
        viewHolder.txt_event_name.setText(eventsObject.getTitle());
        viewHolder.txt_event_time.setText(eventsObject.getEvent_time());
        viewHolder.txt_event_address.setText(eventsObject.getAddress());
        viewHolder.txt_event_organizer.setText(eventsObject.getUser_user_profile_first_name());

        // Paid events show their ticket range; free events say so.
        if ("1".equals(eventsObject.getIs_paid())) {
            String range = eventsObject.getticket_lower();
            // Example: lower "10", higher "25" and currency "USD" give "10 - 25 USD". A higher
            // value of "10" or null gives "10 USD". A null currency leaves a trailing space after
            // the range.
            if (eventsObject.getsetticket_higher() != null && !eventsObject.getsetticket_higher().equals(range)) {
                range = range + " - " + eventsObject.getsetticket_higher();
            }
            viewHolder.txt_event_price.setText(range + " " + (eventsObject.getcurrency_id() == null ? "" : eventsObject.getcurrency_id()));
        } else {
            // Any is_paid value other than "1", null included, is shown as free.
            viewHolder.txt_event_price.setText(R.string.free);
        }

        if (eventsObject.getImage_url() != null && !eventsObject.getImage_url().equals("")) {
            Glide.with(context).load(eventsObject.getImage_url()).into(viewHolder.img_event);
        } else {
            // Setting the placeholder here also clears the image that a recycled holder showed for
            // its previous event.
            viewHolder.img_event.setImageResource(R.drawable.howdy_noimg);
        }

        // The listener is replaced on every bind, so a recycled row always opens the event it now
        // shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEvent(context, eventsObject);
            }
        });
    }

    /**
     * Opens an event the way the list rows and push messages do: admin ("1") goes to
     * EventAdminActivity, an accepted invite (attend "1") to EventDetailView, anything else to
     * Event_Buy_Activity, or to the external buy page when is_extenal_buy_link is "1".
     */
    static void openEvent(Context context, EventsObject eventsObject) {
        Intent intent;
        // Admin is checked before attend, and attend before the external link, so an admin who
        // also attends opens the admin screen. Using "1".equals lets a null flag fall through to
        // the next branch.
        if ("1".equals(eventsObject.getAdmin())) {
            intent = new Intent(context, EventAdminActivity.class);
            intent.putExtra("is_admin", "1");
        } else if ("1".equals(eventsObject.getAttend())) {
            intent = new Intent(context, EventDetailView.class);
            intent.putExtra("str_title", eventsObject.getTitle());
            intent.putExtra("is_paid", eventsObject.getIs_paid());
            intent.putExtra("is_admin", "0");
            intent.putExtra("currency_id_event", eventsObject.getcurrency_id());
        } else if ("1".equals(eventsObject.getis_extenal_buy_link())) {
            // The webview branch also leaves the id in the static CommonUtils.event_id, where
            // other code can read it after this call.
            CommonUtils.event_id = eventsObject.getId();
            intent = new Intent(context, WebviewActivity.class);
            intent.putExtra("extenal_key", "extenal_buy_link");
            intent.putExtra("extenal_buy_link", eventsObject.getextenal_buy_link());
        } else {
            intent = new Intent(context, Event_Buy_Activity.class);
        }
        // Added after every branch, so each target screen receives the id under "event_id".
        intent.putExtra("event_id", eventsObject.getId());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // onBindViewHolder is not called while the count is 0, so a null list never reaches
        // list.get.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the row's views once for each inflated layout, so binding does not search the view
     * tree every time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_event_day, txt_event_month, txt_event_name, txt_event_time, txt_event_address, txt_event_organizer, txt_event_price;
        ImageView img_event;

        public MyViewHolder(View itemView) {
            super(itemView);
            txt_event_day = (TextView) itemView.findViewById(R.id.txt_event_day);
            txt_event_month = (TextView) itemView.findViewById(R.id.txt_event_month);
            txt_event_name = (TextView) itemView.findViewById(R.id.txt_event_name);
            txt_event_time = (TextView) itemView.findViewById(R.id.txt_event_time);
            txt_event_address = (TextView) itemView.findViewById(R.id.txt_event_address);
            txt_event_organizer = (TextView) itemView.findViewById(R.id.txt_event_organizer);
            txt_event_price = (TextView) itemView.findViewById(R.id.txt_event_price);
            img_event = (ImageView) itemView.findViewById(R.id.img_event);
        }
    }
}
