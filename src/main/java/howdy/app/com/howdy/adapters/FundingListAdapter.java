/*
 * Binds FundingObject rows into funding_list_item views that show raised against goal, a
 * percentage and the days left. Taps go to EventListAdapter.openEvent, which accepts these rows
 * because FundingObject extends EventsObject. The adapter keeps the list reference it is given,
 * and update swaps it. The percentage text shows the stored value as it is, while the progress bar
 * gets an integer parsed from that same value.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;

import java.util.List;

/**
 * Adapter for the funding campaign lists. The fragments store days_to_go in team_a,
 * funding_percent_round in team_b and the organization in address, so the row reads them from
 * there. A tap opens the campaign like an event row does.
 */
public class FundingListAdapter extends RecyclerView.Adapter<FundingListAdapter.MyViewHolder> {

    private List<FundingObject> list;
    private Context context;

    public FundingListAdapter(List<FundingObject> fundingObjectList, Context c) {
        this.list = fundingObjectList;
        this.context = c;
    }

    public void update(List<FundingObject> fundingObjectList) {
        this.list = fundingObjectList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.funding_list_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, int i) {
        final FundingObject fundingObject = list.get(i);
        // Built once per row with a leading space so both amounts can share it, and a null
        // currency adds nothing. Example: raised "200", goal "1000" and currency "EUR" give "200
        // EUR / 1000 EUR".
        String currency = fundingObject.getcurrency_id() == null ? "" : " " + fundingObject.getcurrency_id();

        viewHolder.txt_funding_title.setText(fundingObject.getTitle());
        viewHolder.txt_funding_organization.setText(fundingObject.getAddress());
        viewHolder.txt_funding_raised.setText(fundingObject.getRaised_price() + currency + " / " + fundingObject.getGoal_price() + currency);
        // Shows the stored string unchanged, for example "45.7%", while the bar below uses the
        // truncated integer.
        viewHolder.txt_funding_percent.setText(fundingObject.getTeam_b() + "%");
        // days_to_go is a format string resource, filled here with the team_a value.
        viewHolder.txt_funding_days.setText(context.getString(R.string.days_to_go, fundingObject.getTeam_a()));

        // Stays 0 when team_b is null or not a number, because parseDouble throws and the catch
        // keeps this default.
        int percent = 0;
        try {
            // The cast truncates toward zero, so "45.7" becomes 45.
            percent = (int) Double.parseDouble(fundingObject.getTeam_b());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Capped at 100, so an over-funded "120" shows a full bar while the text still reads
        // "120%".
        viewHolder.progress_funding.setProgress(Math.min(percent, 100));

        if (fundingObject.getImage_url() != null && !fundingObject.getImage_url().equals("")) {
            Glide.with(context).load(fundingObject.getImage_url()).into(viewHolder.img_funding);
        } else {
            // Setting the placeholder also clears the image that a recycled holder showed for its
            // previous campaign.
            viewHolder.img_funding.setImageResource(R.drawable.howdy_noimg);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The admin, attend and external-link flags inherited from EventsObject decide
                // which screen opens.
                EventListAdapter.openEvent(context, fundingObject);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows, so binding never calls list.get on it.
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_funding_title, txt_funding_organization, txt_funding_raised, txt_funding_percent, txt_funding_days;
        ProgressBar progress_funding;
        ImageView img_funding;

        public MyViewHolder(View itemView) {
            super(itemView);
            txt_funding_title = (TextView) itemView.findViewById(R.id.txt_funding_title);
            txt_funding_organization = (TextView) itemView.findViewById(R.id.txt_funding_organization);
            txt_funding_raised = (TextView) itemView.findViewById(R.id.txt_funding_raised);
            txt_funding_percent = (TextView) itemView.findViewById(R.id.txt_funding_percent);
            txt_funding_days = (TextView) itemView.findViewById(R.id.txt_funding_days);
            progress_funding = (ProgressBar) itemView.findViewById(R.id.progress_funding);
            img_funding = (ImageView) itemView.findViewById(R.id.img_funding);
        }
    }
}
