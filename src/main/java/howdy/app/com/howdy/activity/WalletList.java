/*
 * Shows the user's wallet history as a paged list. onCreate starts the first request with offset
 * "0". It also wires a scroll listener that asks for the next page whenever the last row comes
 * into view, using the current row count as the offset. Each response overwrites the summary
 * balance fields and turns each row of its data array into a BeanListofTickets appended to one
 * shared list. It then either attaches the adapter or tells it the data changed. Two flags keep
 * paging in order: isLoadMoreRunning blocks overlapping requests, and isLoadMoreCompleted stops
 * requests once a page shorter than 15 rows arrives.
 */
package howdy.app.com.howdy.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.BeanListofTickets;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletList extends HowdyAppCompatActivity {

    /**
     * Shared by every page and read directly by ListAdapter; rows are only appended, so the list
     * grows by one page per successful response.
     */
    List<BeanListofTickets> beanListofTickets_lst_array = new ArrayList<>();
    String jsonArray;
    JSONArray array;
    BeanListofTickets beanListof_Ticket_Object;
    ImageView img_back_arrow,img_inside_title;
    /**
     * Summary totals copied from the top level of the latest response; each page overwrites them.
     */
    String credit, debit, pending_credit, pending_debit, deposited, available, pending;
    ListView listView_wallet;
    ListAdapter listadapter;
    String page = "";

    private boolean isLoadMoreRunning = false;
    /**
     * Set once a page returns fewer than 15 rows and never cleared, so no further page is
     * requested for the life of this activity.
     */
    private boolean isLoadMoreCompleted = false;
    Boolean visible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_list);

        jsonArray = getIntent().getStringExtra("data");

        // Volley delivers the response later on the main thread, so the list view looked up below
        // is assigned before the response handler uses it.
        Wallet("0");

        img_back_arrow = findViewById(R.id.img_back_arrow);
        listView_wallet = findViewById(R.id.listView_wallet);
        img_inside_title = findViewById(R.id.img_inside_title);

        // The partner logo from the session is loaded only when a partner id is set; the image
        // view is made visible either way.
        if (CommonUtils.partner_id != 0) {

            Glide
                    .with(getApplicationContext())
                    .load(LoginSessionManagement.getLogoUrl(getApplicationContext()))
                    .into(img_inside_title);
            img_inside_title.setVisibility(View.VISIBLE);
        } else {
            img_inside_title.setVisibility(View.VISIBLE);

        }



        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        listView_wallet.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {


                // This holds when the last item of a non-empty list is on screen; it is a near-end
                // check based on firstVisibleItem.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {

                    // Saved on every end-of-list scroll event, before the paging checks, so the
                    // shared field holds the latest position even when no request follows.
                    CommonUtils.listViewPosition = listView_wallet.onSaveInstanceState();

                    // Returning here stops a second page request while one is pending; the flag is
                    // cleared when a response contains at least one row or the request fails.
                    if (isLoadMoreRunning) {

                        return;

                    }

                    // Past the last page, reaching the end of the list does nothing.
                    if (isLoadMoreCompleted) {

                    } else {

                        isLoadMoreRunning = true;


                        // The offset is the number of rows already shown: after one full page of
                        // 15 rows it is "15", after two pages it is "30".
                        final String offset = String.valueOf(totalItemCount);

                        Wallet(offset);


                    }
                }
            }


        });



        listView_wallet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

    }

    // this is for wallet list
    private void Wallet(final String offset) {

        String url;

        // The string "0" selects the first-page URL; any other offset uses the pagination URL,
        // which also receives the offset.
        if (!offset.equalsIgnoreCase("0")) {

            url = HowdyUtils.getWalletPagination(LoginSessionManagement.getAccessToken(getApplicationContext()), offset);

        } else {
            url = HowdyUtils.getWallet(LoginSessionManagement.getAccessToken(getApplicationContext()));
        }

        Log.e("Wallet_url",url);
        StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.e("Walletresponse",response);
                        if (response != null) {

                            Log.e("Walletresponse",response);

                            try {
                                // All summary keys and the data array are required: a missing one
                                // throws, the outer catch drops the whole page, and nothing is
                                // appended or refreshed.
                                JSONObject obj = new JSONObject(response);
                                available = obj.getString("available");
                                Log.e("available", available);
                                credit = obj.getString("credit");
                                debit = obj.getString("debit");
                                pending_credit = obj.getString("pending_credit");
                                pending_debit = obj.getString("pending_debit");
                                deposited = obj.getString("deposited");
                                pending = obj.getString("pending");
                                Log.e("pending", pending);
                                array = obj.getJSONArray("data");

                                // A short page marks the end: 12 rows sets the flag so no later
                                // request is made, while exactly 15 rows leaves it clear and the
                                // next scroll to the end asks for more.
                                if(array.length() < 15){
                                    isLoadMoreCompleted = true;
                                }

                                if (array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {

                                        // Each row has its own try, so a row with a missing key is
                                        // skipped while the other rows of the page are kept.
                                        try {
                                            JSONObject jsonObject = array.getJSONObject(i);
                                            String module = jsonObject.getString("module");
                                            String action_type = jsonObject.getString("action_type");
                                            String amount = jsonObject.getString("amount");
                                            String created = jsonObject.getString("created");
                                            String title = jsonObject.getString("title");
                                            String status = jsonObject.getString("status");
                                            // This local hides the debit field inside the loop;
                                            // the status choice below uses the row's own value.
                                            String debit = jsonObject.getString("debit");
                                            String pending_count = jsonObject.getString("pending_count");
                                            String term = jsonObject.getString("term");
                                            // The value is discarded, but reading it still makes
                                            // the users key required for the row to be kept; the
                                            // detail text gets an empty users string instead.
                                            jsonObject.getString("users");


                                            beanListof_Ticket_Object = new BeanListofTickets();

                                            beanListof_Ticket_Object.setWalletAmount(amount);
                                            beanListof_Ticket_Object.setWallet_createdDate(created);
                                            beanListof_Ticket_Object.setWalletTitle(title);
                                            beanListof_Ticket_Object.setWalletusers("");

                                            // module and action_type together pick a localized
                                            // action label; pairs not listed here leave the action
                                            // unset.
                                            if (module.equals("users")) {

                                                if (action_type.equals("add to wallet")) {
                                                    beanListof_Ticket_Object.setWalletAction(getString(R.string.addedtowallet));
                                                } else if (action_type.equals("referral")) {
                                                    beanListof_Ticket_Object.setWalletAction(getString(R.string.userreffered));
                                                }


                                            } else if (module.equals("feeds")) {

                                                if (action_type.equals("post")) {
                                                    beanListof_Ticket_Object.setWalletAction(getString(R.string.feedposted));
                                                } else if (action_type.equals("like")) {
                                                    beanListof_Ticket_Object.setWalletAction(getString(R.string.feedliked));
                                                } else if (action_type.equals("comment")) {
                                                    beanListof_Ticket_Object.setWalletAction(getString(R.string.feedcomment));
                                                }

                                            } else if (module.equals("events")) {

                                                if (action_type.equals("post")) {
                                                    beanListof_Ticket_Object.setWalletAction(getString(R.string.eventcreated));
                                                } else if (action_type.equals("invite")) {
                                                    beanListof_Ticket_Object.setWalletAction(getString(R.string.eventjoined));
                                                }
                                            } else if (module.equals("groups")) {

                                                if (action_type.equals("post")) {
                                                    beanListof_Ticket_Object.setWalletAction(getString(R.string.groupcreated));
                                                } else if (action_type.equals("invite")) {
                                                    beanListof_Ticket_Object.setWalletAction(getString(R.string.groupjoined));
                                                }


                                            }

                                            // Checked as a separate if after the chain above;
                                            // classes invites reuse the group-joined label.
                                            if (module.equals("classes")) {

                                                if (action_type.equals("post")) {
                                                    beanListof_Ticket_Object.setWalletAction(getString(R.string.classcreated));
                                                } else if (action_type.equals("invite")) {
                                                    beanListof_Ticket_Object.setWalletAction(getString(R.string.groupjoined));
                                                }
                                            }

                                            // Status codes: "0" pending, "1" completed, "2"
                                            // rejected; any other code leaves the status unset.
                                            // The words "Pending" and "Rejected" are among those
                                            // ListAdapter matches to pick a colour.
                                            if(status.equals("0")) {

                                             beanListof_Ticket_Object.setWalletStatus("Pending");

                                            }
                                            else if(status.equals("1")) {

                                                // A completed row is a deposit when it is a user
                                                // wallet top-up, otherwise debited when the row's
                                                // debit is "1", otherwise credited.
                                                if (module.equals("users") && action_type.equals("add to wallet")) {

                                                    beanListof_Ticket_Object.setWalletStatus(getString(R.string.deposited));

                                                } else if (debit.equals("1")) {

                                                    beanListof_Ticket_Object.setWalletStatus(getString(R.string.debited));
                                                } else {
                                                    beanListof_Ticket_Object.setWalletStatus(getString(R.string.creditted));
                                                }
                                            }

                                            else if(status.equals("2")) {
                                                beanListof_Ticket_Object.setWalletStatus("Rejected");
                                            }

                                            // Posts in events, groups or classes show how many
                                            // more new attendees are needed, for example
                                            // pending_count "3" gives "3more new user attendees to
                                            // get reward."; every other row shows term.
                                            if(module.equals("events") || module.equals("groups") || module.equals("classes")) {
                                                if (action_type.equals("post")) {

                                                    beanListof_Ticket_Object.setWalletExpected(pending_count + "more new user attendees to get reward.");

                                                } else {
                                                    beanListof_Ticket_Object.setWalletExpected(term);

                                                }

                                            }else{
                                                beanListof_Ticket_Object.setWalletExpected(term);

                                            }

                                            // Cleared per row, so a page with at least one
                                            // parseable row reopens paging, while a page with none
                                            // leaves the flag as it was.
                                            isLoadMoreRunning = false;

                                            beanListofTickets_lst_array.add(beanListof_Ticket_Object);
                                            if (beanListofTickets_lst_array.size() > 0) {
                                                // A new adapter is built for each row. Only the
                                                // first page's last one is attached below, and it
                                                // reads the whole shared list.
                                                listadapter = new ListAdapter();
                                            }




                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // The adapter is attached once; later pages refresh it in place so
                                // the scroll position is kept. This runs even when the page was empty.
                                if (listView_wallet.getAdapter() == null) {
                                    listView_wallet.setAdapter(listadapter);
                                } else {
                                    ((BaseAdapter) listView_wallet.getAdapter()).notifyDataSetChanged();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Clearing the flag on failure lets the next scroll to the end retry the same
                // offset.
                isLoadMoreRunning = false;
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        });

        // The built request is handed to CommonUtils.timeOutError with this activity and the URL;
        // this method does not queue it itself.
        CommonUtils.timeOutError(this,url,postRequest);

    }


    /**
     * Reads beanListofTickets_lst_array directly rather than a copy, so rows appended by later
     * pages appear after notifyDataSetChanged without a new adapter.
     */
    public class ListAdapter extends BaseAdapter {


        /**
         * Caches the row's child views so each is looked up once per inflated row, not on every
         * bind.
         */
        private class ListViewHolder {
            TextView action, amount, status,txt_detail;
            Button pay_btn;
            LinearLayout llyout_wallet_title,detail_view;
        }

        @Override
        public int getCount() {
            return beanListofTickets_lst_array.size();
        }

        @Override
        public Object getItem(int i) {
            return beanListofTickets_lst_array.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so an id names a place in the list, not a particular
            // entry.
            return i;
        }



        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ListViewHolder holder;

            // A row view is inflated only when the list has none to recycle; a recycled view
            // brings its holder back through its tag.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.walletlist_listview, null);

                holder = new ListViewHolder();
                holder.action = convertView.findViewById(R.id.action);
                holder.amount = convertView.findViewById(R.id.amount);
                holder.status = convertView.findViewById(R.id.status);
                holder.txt_detail = convertView.findViewById(R.id.txt_detail);
                holder.llyout_wallet_title = convertView.findViewById(R.id.llyout_wallet_title);
                holder.detail_view = convertView.findViewById(R.id.detail_view);

                convertView.setTag(holder);

            } else {
                holder = (ListViewHolder) convertView.getTag();


            }

            final BeanListofTickets beanListofTickets = beanListofTickets_lst_array.get(position);


            holder.action.setText(beanListofTickets.getWalletAction_type());
            holder.amount.setText(beanListofTickets.getWalletAmount());
            holder.status.setText(beanListofTickets.getWalletStatus());


             // The status text is compared with fixed English words. A match sets its colour and
             // replaces the text with the localized string, so these checks rely on the values set
             // during parsing, such as "Pending" and "Rejected".
             if (holder.status.getText().equals("Deposited")) {

                 holder.status.setTextColor(getResources().getColor(R.color.blue_500));
                 holder.status.setText(getString(R.string.deposited));
            } else if (holder.status.getText().equals("Debited")) {

                 holder.status.setTextColor(getResources().getColor(R.color.yellow_500));
                 holder.status.setText(getString(R.string.debited));
             } else if (holder.status.getText().equals("Credited")) {

                 holder.status.setTextColor(getResources().getColor(R.color.green_900));
                 holder.status.setText(getString(R.string.credited));

             }
             else if (holder.status.getText().equals("Pending")) {
                 holder.status.setText(getString(R.string.pending));
                 holder.status.setTextColor(getResources().getColor(R.color.red_500));
             }
             else if (holder.status.getText().equals("Rejected")) {

                 holder.status.setTextColor(getResources().getColor(R.color.red_500));
                 holder.status.setText(getString(R.string.rejected));
             }

                // A new listener is set on every bind so it refers to this row's bean and holder
                // rather than the row the recycled view showed before.
                holder.llyout_wallet_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Tapping the title toggles the detail area; the detail text is built only
                        // when the area opens.
                        if(holder.detail_view.getVisibility() == View.VISIBLE){
                            holder.detail_view.setVisibility(View.GONE);
                        }else{
                            holder.detail_view.setVisibility(View.VISIBLE);

                            // Date, Title and Expected By each go on their own line, separated by
                            // blank lines, followed by the users text, which parsing sets to
                            // empty.
                            holder.txt_detail.setText("Date : "+beanListofTickets.getWalletcretaedDate()+"\n\n"+"Title : "+beanListofTickets.getWalletTitle()+"\n\n Expected By : "+beanListofTickets.getWalletExpected()+"\n"+"\n" +beanListofTickets.getWalletusers());

                        }


                    }
                });


                return convertView;
            }
        }

}
