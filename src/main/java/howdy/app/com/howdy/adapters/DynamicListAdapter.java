/*
 * Flattens up to five lists of TopicListObject into one RecyclerView: count header rows, then the
 * birthday, topic, job and question sections. rows() rebuilds that flat list on every call from
 * the lists as they are at that moment. getItemCount, getItemViewType and onBindViewHolder all
 * index into it. Each row type picks a layout and a bind method that fills the shared RowHolder
 * and sets the taps. Those taps open ChatPage, JobDetail, JobDescription or CommunityActivity with
 * ids taken from the row's object. The setters keep the last Context given, which is used for
 * strings, Glide and starting activities.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.ChatPage;
import howdy.app.com.howdy.activity.CommunityActivity;
import howdy.app.com.howdy.activity.JobDescription;
import howdy.app.com.howdy.activity.JobDetail;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The community list: an optional count header, then the birthday, topic, job and question
 * sections in that order, each with a title row before its rows. A section shows only once its
 * list has rows. The callers build the rows as TopicListObject:
 * birthday (day_month, profile_url, group id, birthday id, user_id),
 * topic and question (description, title, group id, module_id, id),
 * job (address, title, owner user_id, module_id, id),
 * and a row titled "error" when a section has nothing to show.
 */
public class DynamicListAdapter extends RecyclerView.Adapter<DynamicListAdapter.RowHolder> {

    /**
     * View types returned by getItemViewType. TYPE_SECTION and TYPE_EMPTY share one layout, and
     * the four content types share another.
     */
    private static final int TYPE_COUNT = 0;
    private static final int TYPE_SECTION = 1;
    private static final int TYPE_BIRTHDAY = 2;
    private static final int TYPE_TOPIC = 3;
    private static final int TYPE_JOB = 4;
    private static final int TYPE_QUESTION = 5;
    private static final int TYPE_EMPTY = 6;

    /**
     * Holds the count reply rows shown before every section. The four lists below feed sections 1
     * to 4 in order.
     */
    private ArrayList<TopicListObject> firstListHeader = new ArrayList<>();
    private ArrayList<TopicListObject> firstList = new ArrayList<>();
    private ArrayList<TopicListObject> secondList = new ArrayList<>();
    private ArrayList<TopicListObject> thirdList = new ArrayList<>();
    private ArrayList<TopicListObject> fourthList = new ArrayList<>();
    /**
     * Replaced by each setter call, so the most recent caller's Context is the one used everywhere
     * below.
     */
    private Context context;

    public DynamicListAdapter() {
    }

    /**
     * Each setter only swaps the list reference and the context. It does not notify the
     * RecyclerView, so refreshing the list is left to the caller.
     */
    public void setFirstListHeader(ArrayList<TopicListObject> list, Context context) {
        this.firstListHeader = list;
        this.context = context;
    }

    public void setFirstList(ArrayList<TopicListObject> list, Context context) {
        this.firstList = list;
        this.context = context;
    }

    public void setSecondList(ArrayList<TopicListObject> list, Context context) {
        this.secondList = list;
        this.context = context;
    }

    public void setThirdList(ArrayList<TopicListObject> list, Context context) {
        this.thirdList = list;
        this.context = context;
    }

    public void setFourthList(ArrayList<TopicListObject> list, Context context) {
        this.fourthList = list;
        this.context = context;
    }

    /**
     * The update methods are aliases: updatebday fills section 1, updatetopic 2, update 3 and
     * updatequestion 4.
     */
    public void updatebday(ArrayList<TopicListObject> list, Context context) {
        setFirstList(list, context);
    }

    public void updatetopic(ArrayList<TopicListObject> list, Context context) {
        setSecondList(list, context);
    }

    /**
     * Jobs.
     */
    public void update(ArrayList<TopicListObject> list, Context context) {
        setThirdList(list, context);
    }

    public void updatequestion(ArrayList<TopicListObject> list, Context context) {
        setFourthList(list, context);
    }

    /**
     * CommunityActivity lists one kind, named by key (1 birthday, 2 topic, 3 job, 4 question);
     * the other sections stay empty there and so do not show.
     */
    public void updatebday(ArrayList<TopicListObject> list, CommunityActivity context, int key) {
        setFirstList(list, context);
    }

    public void updatetopic(ArrayList<TopicListObject> list, CommunityActivity context, int key) {
        setSecondList(list, context);
    }

    public void update(ArrayList<TopicListObject> list, CommunityActivity context, int key) {
        setThirdList(list, context);
    }

    public void updatequestion(ArrayList<TopicListObject> list, CommunityActivity context, int key) {
        setFourthList(list, context);
    }

    /**
     * One row of the flattened list: its type, the section it belongs to (1 to 4, 0 for the
     * count header) and its object (null for a section title).
     */
    private static class Row {
        final int type;
        final int section;
        final TopicListObject item;

        Row(int type, int section, TopicListObject item) {
            this.type = type;
            this.section = section;
            this.item = item;
        }
    }

    /**
     * Example: one header, two birthdays, no topics, one job and no questions give count, birthday
     * title, birthday, birthday, job title, job. That is six rows, with no topic or question title
     * rows.
     */
    private ArrayList<Row> rows() {
        ArrayList<Row> rows = new ArrayList<>();
        for (TopicListObject header : firstListHeader) {
            rows.add(new Row(TYPE_COUNT, 0, header));
        }
        addSection(rows, 1, firstList, TYPE_BIRTHDAY);
        addSection(rows, 2, secondList, TYPE_TOPIC);
        addSection(rows, 3, thirdList, TYPE_JOB);
        addSection(rows, 4, fourthList, TYPE_QUESTION);
        return rows;
    }

    /**
     * A null or empty list adds nothing, not even its title row. That is how a section stays
     * hidden until its list has rows.
     */
    private void addSection(ArrayList<Row> rows, int section, ArrayList<TopicListObject> list, int type) {
        if (list == null || list.isEmpty()) {
            return;
        }
        rows.add(new Row(TYPE_SECTION, section, null));
        for (TopicListObject item : list) {
            // A row titled "error" becomes TYPE_EMPTY in place of the section's own type, so it is
            // shown as text in the section layout.
            rows.add(new Row("error".equals(item.getTitle()) ? TYPE_EMPTY : type, section, item));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return rows().get(position).type;
    }

    @Override
    public int getItemCount() {
        return rows().size();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        if (viewType == TYPE_COUNT) {
            layout = R.layout.dynamic_list_count;
        } else if (viewType == TYPE_SECTION || viewType == TYPE_EMPTY) {
            layout = R.layout.dynamic_list_section;
        } else {
            layout = R.layout.dynamic_list_item;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        // The default branch serves both TYPE_TOPIC and TYPE_QUESTION, which bind the same way.
        Row row = rows().get(position);
        switch (row.type) {
            case TYPE_COUNT:
                bindCount(holder, row.item);
                break;
            case TYPE_SECTION:
                holder.sectionTitle.setText(sectionName(row.section));
                break;
            case TYPE_EMPTY:
                // An empty-section row shows its description, the message the caller put there.
                holder.sectionTitle.setText(row.item.getDescription());
                break;
            case TYPE_BIRTHDAY:
                bindBirthday(holder, row.item);
                break;
            case TYPE_JOB:
                bindJob(holder, row.item);
                break;
            default:
                bindTopic(holder, row.item);
                break;
        }
    }

    /**
     * Section 4, and any other number, falls to the questions title.
     */
    private String sectionName(int section) {
        switch (section) {
            case 1:
                return context.getString(R.string.birthday);
            case 2:
                return context.getString(R.string.discussion);
            case 3:
                return context.getString(R.string.jobs);
            default:
                return context.getString(R.string.questions);
        }
    }

    /**
     * The header object holds the whole count reply, data[]{total, flag}. Each count opens the
     * full list of its kind for the header's group and type.
     */
    private void bindCount(RowHolder holder, final TopicListObject header) {
        // All four counts are reset to "0" first because holders are reused. A kind absent from
        // the reply then shows 0 rather than a stale number.
        holder.birthCount.setText("0");
        holder.discCount.setText("0");
        holder.jobsCount.setText("0");
        holder.quesCount.setText("0");
        JSONArray data = header.getJsonObject() == null ? null : header.getJsonObject().optJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject count = data.optJSONObject(i);
                if (count == null) {
                    continue;
                }
                String flag = count.optString("flag");
                // optInt gives 0 when total is missing or not a number.
                String total = String.valueOf(count.optInt("total"));
                // Flags match regardless of case; any other flag is ignored.
                if ("birthday".equalsIgnoreCase(flag)) {
                    holder.birthCount.setText(total);
                } else if ("topic".equalsIgnoreCase(flag)) {
                    holder.discCount.setText(total);
                } else if ("job".equalsIgnoreCase(flag)) {
                    holder.jobsCount.setText(total);
                } else if ("question".equalsIgnoreCase(flag)) {
                    holder.quesCount.setText(total);
                }
            }
        }
        holder.birthLay.setOnClickListener(v -> openCommunity(1, header));
        holder.discLay.setOnClickListener(v -> openCommunity(2, header));
        holder.jobsLay.setOnClickListener(v -> openCommunity(3, header));
        holder.quesLay.setOnClickListener(v -> openCommunity(4, header));
    }

    /**
     * The key uses the section numbers, 1 birthday to 4 question. The group and type come from the
     * header object's event id and comingfrom.
     */
    private void openCommunity(int key, TopicListObject header) {
        Intent intent = new Intent(context, CommunityActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("group_id", header.getEvent_id());
        intent.putExtra("type", header.getComingfrom());
        context.startActivity(intent);
    }

    /**
     * A tap shows the wishes sent for this birthday; the wish button opens the thread to post one.
     */
    private void bindBirthday(RowHolder holder, final TopicListObject item) {
        final JSONObject js = item.getJsonObject();
        // The title shown is the JSON first_name, or "" when the row has no JSON object.
        final String name = js == null ? "" : js.optString("first_name");
        holder.image.setVisibility(View.VISIBLE);
        holder.wish.setVisibility(View.VISIBLE);
        holder.title.setText(Html.fromHtml(name));
        holder.description.setText(Html.fromHtml(item.getDescription()));
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.user_default_img)
                .error(R.drawable.user_default_img);
        // Birthday rows carry the profile image URL in the title slot, so getTitle() is loaded as
        // the picture.
        Glide.with(context).load(item.getTitle()).apply(options).into(holder.image);
        // The row tap passes flag "birthday" to ChatPage. The wish button below passes topcid and
        // description instead, with no flag.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ChatPage.class);
            intent.putExtra("flag", "birthday");
            intent.putExtra("group_id", item.getEvent_id());
            // toInt turns a missing or non-numeric module id into 0.
            intent.putExtra("moduleid", toInt(item.getModuleid()));
            intent.putExtra("type", item.getComingfrom());
            intent.putExtra("title", name);
            context.startActivity(intent);
        });
        holder.wish.setOnClickListener(v -> {
            Intent intent = new Intent(context, ChatPage.class);
            intent.putExtra("group_id", item.getEvent_id());
            intent.putExtra("topcid", toInt(item.getModuleid()));
            intent.putExtra("moduleid", toInt(item.getModuleid()));
            intent.putExtra("type", item.getComingfrom());
            intent.putExtra("title", name);
            intent.putExtra("description", item.getDescription());
            context.startActivity(intent);
        });
    }

    /**
     * Topics and questions open their thread.
     */
    private void bindTopic(RowHolder holder, final TopicListObject item) {
        holder.image.setVisibility(View.GONE);
        holder.wish.setVisibility(View.GONE);
        holder.title.setText(Html.fromHtml(item.getTitle()));
        holder.description.setText(Html.fromHtml(item.getDescription()));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ChatPage.class);
            intent.putExtra("group_id", item.getEvent_id());
            intent.putExtra("topcid", item.getTopicid());
            intent.putExtra("moduleid", toInt(item.getModuleid()));
            intent.putExtra("type", item.getComingfrom());
            intent.putExtra("title", item.getTitle());
            intent.putExtra("description", item.getDescription());
            if (item.getJsonObject() != null) {
                // The flag extra is set only when the row has a JSON object. Otherwise ChatPage
                // gets no flag.
                intent.putExtra("flag", item.getJsonObject().optString("flag"));
            }
            context.startActivity(intent);
        });
    }

    /**
     * A job opens its description, where a seeker applies; its button opens the job's thread
     * (JobDetail, in the group the job was posted to). The job row carries its owner's user
     * id in the event id slot; the organization name is looked up in the list that the community
     * screens keep in CommonUtils.organizationobject.
     */
    private void bindJob(RowHolder holder, final TopicListObject item) {
        holder.image.setVisibility(View.GONE);
        holder.wish.setVisibility(View.VISIBLE);
        // In job rows the wish button is relabelled as the discussion button, since the holder's
        // button is shared with birthday rows.
        holder.wish.setText(R.string.discussion);
        holder.wish.setOnClickListener(v -> {
            JSONObject js = item.getJsonObject() == null ? new JSONObject() : item.getJsonObject();
            Intent intent = new Intent(context, JobDetail.class);
            // The job's thread group is read from the JSON module_id, defaulting to "0", not from
            // the row's event id slot, which holds the owner.
            intent.putExtra("group_id", js.optString("module_id", "0"));
            intent.putExtra("topcid", item.getTopicid());
            intent.putExtra("moduleid", toInt(item.getModuleid()));
            intent.putExtra("type", item.getComingfrom());
            intent.putExtra("title", item.getTitle());
            intent.putExtra("description", js.optString("description"));
            context.startActivity(intent);
        });
        holder.title.setText(Html.fromHtml(item.getTitle()));
        holder.description.setText(Html.fromHtml(item.getDescription()));
        holder.itemView.setOnClickListener(v -> {
            JSONObject js = item.getJsonObject() == null ? new JSONObject() : item.getJsonObject();
            Intent intent = new Intent(context, JobDescription.class);
            intent.putExtra("topcid", item.getTopicid());
            intent.putExtra("group_id", item.getEvent_id());
            // The owner's user id from the event id slot is sent as both group_id and eventuserid.
            intent.putExtra("eventuserid", item.getEvent_id());
            intent.putExtra("type", item.getComingfrom());
            intent.putExtra("title", item.getTitle());
            // Job rows keep the address in the description slot. The JSON description is sent
            // separately.
            intent.putExtra("address", item.getDescription());
            intent.putExtra("description", js.optString("description"));
            intent.putExtra("email", js.optString("email"));
            intent.putExtra("mobile", js.optString("mobile"));
            intent.putExtra("organization_id", js.optString("organization_id"));
            intent.putExtra("organizationname", organizationName(js));
            intent.putExtra("start_date", js.optString("start_date"));
            intent.putExtra("end_date", js.optString("end_date"));
            intent.putExtra("seeker_flag", js.optInt("seeker_flag"));
            intent.putExtra("applieddata", js.optInt("applieddata"));
            intent.putExtra("applied_count", js.optInt("applied_count"));
            // The whole job object also goes along as a string, beside the fields extracted above.
            intent.putExtra("jsonobjectdata", js.toString());
            context.startActivity(intent);
        });
    }

    /**
     * Returns the name of the entry in CommonUtils.organizationobject's data whose id equals the
     * job's organization_id. For example, organization_id "7" takes the name of the entry with id
     * "7". With no match or no data, it returns the job's own organization_name, or "" when that
     * is missing too.
     */
    private String organizationName(JSONObject job) {
        String id = job.optString("organization_id");
        JSONArray organizations = CommonUtils.organizationobject == null ? null : CommonUtils.organizationobject.optJSONArray("data");
        if (organizations != null) {
            for (int i = 0; i < organizations.length(); i++) {
                JSONObject organization = organizations.optJSONObject(i);
                if (organization != null && id.equals(organization.optString("id"))) {
                    return organization.optString("name");
                }
            }
        }
        return job.optString("organization_name");
    }

    /**
     * "12" gives 12. An empty string, null or any non-numeric text gives 0, since parseInt throws
     * NumberFormatException for each of them.
     */
    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * One holder type serves all three layouts. Views that a layout lacks come back null from
     * findViewById, and each bind method touches only the views of the layout its type was given.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        TextView sectionTitle;
        TextView title, description;
        ImageView image;
        Button wish;
        View birthLay, discLay, jobsLay, quesLay;
        TextView birthCount, discCount, jobsCount, quesCount;

        RowHolder(View itemView) {
            super(itemView);
            sectionTitle = itemView.findViewById(R.id.dynamic_section_title);
            title = itemView.findViewById(R.id.dynamic_item_title);
            description = itemView.findViewById(R.id.dynamic_item_description);
            image = itemView.findViewById(R.id.dynamic_item_image);
            wish = itemView.findViewById(R.id.dynamic_item_wish);
            birthLay = itemView.findViewById(R.id.dynamic_count_birthday);
            discLay = itemView.findViewById(R.id.dynamic_count_topic);
            jobsLay = itemView.findViewById(R.id.dynamic_count_job);
            quesLay = itemView.findViewById(R.id.dynamic_count_question);
            birthCount = itemView.findViewById(R.id.dynamic_count_birthday_total);
            discCount = itemView.findViewById(R.id.dynamic_count_topic_total);
            jobsCount = itemView.findViewById(R.id.dynamic_count_job_total);
            quesCount = itemView.findViewById(R.id.dynamic_count_question_total);
        }
    }
}
