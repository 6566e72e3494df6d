/*
 * Shows a scrolling list of sports names taken from the shared subcategory JSON in CommonUtils.
 * onCreate inflates the layout, finds the RecyclerView and calls getSubCategory. getSubCategory
 * turns each entry under "sports" into a BeanListofTickets that holds its display name, and
 * attaches a ListAdapter with a vertical LinearLayoutManager when at least one entry was read.
 * After that, onCreate reads the launching intent's extras, may copy room and show values into
 * CommonUtils statics, and shows the header logo. ListAdapter binds each bean's name into one
 * TextView per row.
 */
package howdy.app.com.howdy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.BeanListofTickets;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileCoachList extends HowdyAppCompatActivity {

    /**
     * Backing list for the adapter. getSubCategory appends one bean per key under "sports", and
     * the adapter keeps a reference to this same list object rather than building its own.
     */
    List<BeanListofTickets> beanListofTickets_lst_array =
            new ArrayList<BeanListofTickets>();
    List<BeanListofTickets> beanListofTickets_lst_array1 =
            new ArrayList<BeanListofTickets>();

    ListAdapter listadapter;
    RecyclerView listView_tickets_price_listing;
    ImageView header_logo, img_inside_title;
    Button nettotal_int_done_btn;
    RelativeLayout rlyout_ticket_txt;
    String str_title;
    BeanListofTickets beanListof_Ticket_Object;
    BeanListofTickets beanListof_Ticket_Object1;
    JSONObject categorys;
    String event_id;
    String displayname;
    /**
     * Holds the most recently created instance of this screen; onCreate assigns it.
     */
    public static Activity activity;
    String payment_gateway,gateway_charge;
    int isPaid;
    public int ticket_count1;
    int total_ticket_count = 0;
    private String show_id;

    TextView txt_ticket_totalamount_int, txt_ticket_nettotal_int, txt_ticket_scst_int,
            txt_ticket_nettotal;
    ArrayList<HashMap<String, String>> ticketsDetailsToSet;
    String event_viewlist_data_url, event_ticket_index_url;
    String user_id = "0", service_tax, servie_charge, included_commission, currency_id, commission;
    String update_price, edit_ticket_price;
    int pos;
    ArrayList<String> list;
    public String jsonarray;
    public String total_ticket, final_commission;
    TextView textView_total_ticket;
    public int publicdata;
    String eventbuycontact,backpress;
    ArrayList<String> array_room_id;
    String code = "";
    RelativeLayout btn_promocode, btn_assign, btn_inr, btn_early_bird_discount;
    String discountApplied = "false", promo_code_applied = "false";
    Double promo_percentage = 0.00;
    int days_diff = 0;
    Double TotalAmount = 0.00;
    TextView txt_promocode,txt_assign, txt_inr, txt_early_bird_discounts;
    String ebDiscountInfo = "0";
    String username;
    RelativeLayout rly_back_arrow;
    DecimalFormat DForm,DForm2;

    Boolean is_edt_ticket=false;
    public static String finalamount;
    RelativeLayout rlyout_currency_type;
    LinearLayout lly_btns;
    ArrayList<Object> arrayList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coachlsitview);

        activity = this;

        list = new ArrayList<String>();
        listView_tickets_price_listing = (RecyclerView) findViewById(R.id.listView_tickets_price_listing);
        // Runs before the intent is read, so the list it builds does not depend on any extra.
        getSubCategory();
        try {
            Intent i = getIntent();
            event_id = i.getStringExtra("event_id");
            str_title = i.getStringExtra("str_title");
            // is_paid falls back to 0 when the extra is absent.
            isPaid = i.getIntExtra("is_paid", 0);
            backpress=i.getStringExtra("backpress");
            eventbuycontact = i.getStringExtra("eventbuycontact");
            // The comparison is written on the constant, so a missing extra gives false instead of
            // throwing. Only a caller passing "eventbuycontact" (in any case) causes the room ids
            // and show id to be copied to CommonUtils and the currency_type extra to be read.
            if ("eventbuycontact".equalsIgnoreCase(eventbuycontact)) {
                CommonUtils.array_room_id = array_room_id;
                CommonUtils.show_id = show_id;
                currency_id = i.getStringExtra("currency_type");
                Log.e("currentpay",currency_id);
            }

            beanListof_Ticket_Object = new BeanListofTickets();
        } catch (Exception e) {
            // Any failure while reading extras is printed and ignored, and the header logo setup
            // below still runs.
            e.printStackTrace();
        }



        header_logo = (ImageView) findViewById(R.id.header_logo);

        // A nonzero partner id loads the logo URL stored in the login session into the header with
        // Glide. Both branches leave the header visible.
        if (CommonUtils.partner_id != 0) {
            Glide.with(getApplicationContext())
                    .load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                    .into(header_logo);
            header_logo.setVisibility(View.VISIBLE);
        } else {
            header_logo.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reads CommonUtils.subcatJson["sports"], whose values are objects with a display_name, and
     * appends one bean per key in the iterator's order.
     */
    private void getSubCategory() {
        try {
            JSONObject obj =CommonUtils.subcatJson.getJSONObject("sports");
            Iterator<String> iterator = obj.keys();
            while(iterator.hasNext()){
                String get = iterator.next();
                try {
                    // A fresh bean is made for each key before anything can throw, so every key
                    // adds its own entry even when its display_name lookup fails.
                    beanListof_Ticket_Object = new BeanListofTickets();
                    JSONObject displaynam = (JSONObject) obj.get(get);
                    displayname = (String) displaynam.get("display_name");
                    Log.e("jsonObjectdata", displayname);

                } catch (JSONException e1) {
                    // keep the previous display name
                }
                // After a failed lookup, displayname still holds the previous key's name, or null
                // for the first key. For example, keys a {display_name: "Cricket"} and b {} give
                // two rows that both read "Cricket".
                beanListof_Ticket_Object.setcoachlist(displayname);
                    beanListofTickets_lst_array.add(beanListof_Ticket_Object);
                    Log.e("beanListofTicket", String.valueOf(beanListof_Ticket_Object));
                }

            // The adapter and layout manager are attached only when at least one key was read.
            // With no entries, the RecyclerView gets no adapter and shows nothing.
            if (beanListofTickets_lst_array.size() > 0) {
                listadapter = new ListAdapter(
                        beanListofTickets_lst_array);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
                listView_tickets_price_listing.setLayoutManager(mLayoutManager);
                listView_tickets_price_listing.setItemAnimator(new DefaultItemAnimator());


                listView_tickets_price_listing.setAdapter(listadapter);

            }

        } catch (JSONException e) {
            // A missing "sports" object lands here before any bean is added, so the list stays
            // empty and no adapter is set.
            e.printStackTrace();

            isFinishing();
        }
    }
    /**
     * Binds the shared bean list to rows inflated from R.layout.coachlist, showing each bean's
     * coach name in one TextView.
     */
    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ListViewHolder> {

        int myCount = 0;
        List<BeanListofTickets> beanListofTickets_lst_array;
        private Context context;

        public ListAdapter(List<BeanListofTickets> beanListofTickets_lst_array) {
            this.beanListofTickets_lst_array = beanListofTickets_lst_array;
            this.context = context;

        }

        @Override
        public int getItemViewType(int position) {
            // Each position reports its own view type, so a holder created for one position is
            // reused only for that same position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            // Item ids simply equal positions.
            return position;
        }

        @Override
        public int getItemCount() {
            return beanListofTickets_lst_array.size();
        }

        @Override
        public void onBindViewHolder(ListViewHolder holder, final int position) {
            BeanListofTickets beanListofTickets = beanListofTickets_lst_array.get(position);
            holder.coach.setText(beanListofTickets.getcoachlist());

            holder.coach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {

                }
            });
        }

        @Override
        public ListAdapter.ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView adds the row view to the
            // parent itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.coachlist, parent, false);

            return new ListViewHolder(itemView);
        }

        class ListViewHolder extends RecyclerView.ViewHolder {
            TextView coach;
            EditText edt_ticket_price;
            ImageView img_plus, info, img_minus;
            TextView txtview_ticket_price;
            TextView txt_ticket_price, txt_count, txt_ticket_type_des, price;
            LinearLayout llyout_item1;

            /**
             * Looks up only the coach TextView, once per holder, so onBindViewHolder only sets
             * text.
             */
            public ListViewHolder(View view) {
                super(view);
                coach = (TextView) view.findViewById(R.id.coach);

            }
        }
    }
}
