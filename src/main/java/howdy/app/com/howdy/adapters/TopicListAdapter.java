/*
 * Binds TopicModel entries into topic_listadapter cards, choosing a topic or job layout by the
 * entry's flag and filling the title, description and start date from the model's getters as HTML.
 * Tapping the start-date text stores the entry JSON's id in CommonUtils.other_user_id_coaches;
 * tapping the description stores it and also opens ProfileActivity with it. A tap on the title
 * opens Group_Details_View. The contact button opens a dialog whose accepted text is kept in
 * contentcoachdata, one field shared by all rows.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.Group_Details_View;
import howdy.app.com.howdy.activity.ProfileActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for topic and job entries. Many views are adapter fields rather than holder fields, so
 * they point at whichever holder was created last. A bind points the ones it changes at the bound
 * row's views first.
 */
public class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.MyViewHolder> {
    private final static int TYPE_VIDEO = 0;
    private final static int TYPE_TEXT = 1;
    public RelativeLayout layoutmain1, layoutmaincard, rlyout_btmcard;
     CardView card_viewdiscuss, cardview;
    RelativeLayout comm_headinglayout;
    LinearLayout rlybottomnew;
    TextView comm_headtext;
     RelativeLayout newlayout;
    /**
     * contentcoachdata keeps the last text accepted by any row's contact dialog, so a later submit
     * from another row overwrites it.
     */
    String userinput, contentcoachdata;
    Button interestbutton;
    InputMethodManager inputManager;
    ImageView comm_headimage;
    int width;
    /**
     * Held by reference; update swaps it without a notify call, so shown rows change only after
     * the adapter is notified.
     */
    private ArrayList<TopicModel> list;
    private Context context;
    private ArrayList<TopicQuestionModel> listquestion;

    public TopicListAdapter(ArrayList<TopicModel> discoverlist, Context c) {
        this.list = discoverlist;
        this.context = c;

    }

    public void update(ArrayList<TopicModel> getlistpost) {
        this.list = getlistpost;
    }

    @Override
    public TopicListAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent's measured width when the holder is created; it reads 0 if the parent has not
        // been measured yet.
        width = viewGroup.getMeasuredWidth();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.topic_listadapter, viewGroup, false);


        TopicListAdapter.MyViewHolder firstViewHolder = new TopicListAdapter.MyViewHolder(view);
        return firstViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, int i) {
        try {
            final JSONObject jsonObject = list.get(i).getObject();
            Log.e("listadapter", String.valueOf(jsonObject));

            // The flag picks the layout: topic or job, in any letter case. equalsIgnoreCase on the
            // literal returns false for null, so a null or unknown flag keeps the defaults below
            // and sets no text.
            String moduleid = list.get(i).getFlag();
            // These defaults are written through the adapter-level fields, which are pointed at
            // this holder's views first.
            comm_headinglayout = (RelativeLayout) viewHolder.itemView.findViewById(R.id.comm_headinglayout);
            card_viewdiscuss = (CardView) viewHolder.itemView.findViewById(R.id.card_viewdiscuss);
            layoutmain1 = (RelativeLayout) viewHolder.itemView.findViewById(R.id.layoutmain1);
            rlybottomnew = (LinearLayout) viewHolder.itemView.findViewById(R.id.rlybottomnew);
            rlyout_btmcard = (RelativeLayout) viewHolder.itemView.findViewById(R.id.rlyout_btmcard);
            comm_headinglayout.setVisibility(View.GONE);
            card_viewdiscuss.setVisibility(View.VISIBLE);
            layoutmain1.setVisibility(View.VISIBLE);
            rlybottomnew.setVisibility(View.VISIBLE);
            rlyout_btmcard.setVisibility(View.GONE);
            if ("topic".equalsIgnoreCase(moduleid)) {
                Log.e("titlelisttopic", list.get(i).getTitle());

                // Topic rows also force the description text visible; job rows leave its
                // visibility as the layout set it.
                layoutmain1.setVisibility(View.VISIBLE);
                comm_headinglayout.setVisibility(View.GONE);
                viewHolder.dateandtimeoccupation.setVisibility(View.VISIBLE);
                viewHolder.dateandtimeoccupation.setText(Html.fromHtml(list.get(i).getDescription()));
                viewHolder.titleTextViewname.setText(Html.fromHtml(list.get(i).getTitle()));
                viewHolder.detailsTextVieworganization.setText(Html.fromHtml(list.get(i).getStart_date()));

            } else if ("job".equalsIgnoreCase(moduleid)) {
                layoutmain1.setVisibility(View.VISIBLE);
                comm_headinglayout.setVisibility(View.GONE);
                card_viewdiscuss.setVisibility(View.VISIBLE);
                viewHolder.dateandtimeoccupation.setText(Html.fromHtml(list.get(i).getDescription()));
                viewHolder.titleTextViewname.setText(Html.fromHtml(list.get(i).getTitle()));
                viewHolder.detailsTextVieworganization.setText(Html.fromHtml(list.get(i).getStart_date()));

            }

            // This tap only records the id in the shared CommonUtils field; no screen is opened.
            viewHolder.detailsTextVieworganization.setOnClickListener(v -> {
                try {
                    CommonUtils.other_user_id_coaches = jsonObject.getString("id");
                    Log.e("other_user_idinfo", CommonUtils.other_user_id_coaches);

                } catch (JSONException e) {
                }

            });
            // The id is written to the shared field before it is passed on, so the field holds the
            // id of the last tapped entry.
            viewHolder.dateandtimeoccupation.setOnClickListener(v -> {
                try {
                    CommonUtils.other_user_id_coaches = jsonObject.getString("id");
                    Log.e("other_user_idinfo", CommonUtils.other_user_id_coaches);
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("feedstextname", CommonUtils.other_user_id_coaches);
                    context.startActivity(intent);

                } catch (JSONException e) {
                }

            });

            viewHolder.contactcoach.setOnClickListener(v -> {

                // A fresh dialog and view are built on every tap; inflating with a null parent
                // leaves the dialog to supply the layout's container.
                final AlertDialog dialogBuilder = new AlertDialog.Builder(context).create();
                LayoutInflater inflater = LayoutInflater.from(context);
                final View dialogView = inflater.inflate(R.layout.contactcoach, null);

                final LinearLayout linearlay = (LinearLayout) dialogView.findViewById(R.id.linearlay);
                final EditText userinputt = (EditText) dialogView.findViewById(R.id.edt_comment);
                final Button buttonSubmit = (Button) dialogView.findViewById(R.id.buttonSubmit);
                Button buttonCancel = (Button) dialogView.findViewById(R.id.buttonCancel);

                buttonCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialogBuilder.dismiss();
                    }
                });

                buttonSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // All three checks test for non-empty text, so input made only of spaces
                        // is accepted.
                        if (!userinputt.getText().toString().equalsIgnoreCase("") && !userinputt.getText().toString().isEmpty() && userinputt.getText().toString().length() != 0) {
                            contentcoachdata = userinputt.getText().toString();
                            try {
                                // The accepted text is stored in contentcoachdata before the
                                // dialog closes; an exception from dismiss is ignored.
                                dialogBuilder.dismiss();

                            } catch (Exception e) {
                            }
                        } else {


                            // Empty input keeps the dialog open, hides the keyboard and marks the
                            // field with an error message.
                            CommonUtils.hideKeyPad(context);
                            userinputt.setError(context.getString(R.string.Pleaseentermessage));
                        }
                    }

                });

                dialogBuilder.setView(dialogView);
                dialogBuilder.show();

            });


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set outside the try, so the title still opens Group_Details_View even when the binding
        // above threw. The extra carries only the fixed value adapter, not the entry.
        viewHolder.titleTextViewname.setOnClickListener(v -> {
            Intent intent = new Intent(context, Group_Details_View.class);
            intent.putExtra("adapter", "adapter");
            context.startActivity(intent);
        });
    }

    /**
     * Shows a toast and returns false when the stored contact text is empty.
     */
    private boolean validationDetails() {

        if (contentcoachdata.isEmpty()) {
            Toast.makeText(context, "Please Provide Some Input", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Accepts a non-null string only if it has more than 6 characters: a length of 7 passes, 6
     * fails.
     */
    private boolean isValidPassword(String pass) {
        if (pass != null && pass.length() > 6) {
            return true;
        }
        return false;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the position that
        // created it.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView authorImageView;
        TextView titleTextViewname, detailsTextVieworganization, dateandtimeoccupation;
        FrameLayout frameLayout;
        LinearLayout layoutmain2;
        Button contactcoach;

        public MyViewHolder(View view) {
            super(view);
            frameLayout = (FrameLayout) view.findViewById(R.id.frame);
            layoutmain1 = (RelativeLayout) view.findViewById(R.id.layoutmain1);
            authorImageView = (ImageView) view.findViewById(R.id.authorImageView);
            titleTextViewname = (TextView) view.findViewById(R.id.title);
            detailsTextVieworganization = (TextView) view.findViewById(R.id.detailsTextVieworganization);
            dateandtimeoccupation = (TextView) view.findViewById(R.id.dateandtimeoccupation);
            interestbutton = (Button) view.findViewById(R.id.interestbutton);
            comm_headinglayout = (RelativeLayout) view.findViewById(R.id.comm_headinglayout);
            comm_headtext = (TextView) view.findViewById(R.id.comm_headtext);
            rlyout_btmcard = (RelativeLayout) view.findViewById(R.id.rlyout_btmcard);
            contactcoach = (Button) view.findViewById(R.id.contactcoach);
            rlybottomnew = (LinearLayout) view.findViewById(R.id.rlybottomnew);
            card_viewdiscuss = (CardView) view.findViewById(R.id.card_viewdiscuss);

            // When partner_id is non-zero, the stored theme color string is parsed as a decimal
            // int and used as the button background. A value that is not a decimal integer throws
            // NumberFormatException out of onCreateViewHolder, since nothing here catches it.
            if(CommonUtils.partner_id != 0) {
                int color = Integer.parseInt(LoginSessionManagement.getThemeColor(context));
                contactcoach.setBackgroundColor(color);
            }
        }
    }

}
