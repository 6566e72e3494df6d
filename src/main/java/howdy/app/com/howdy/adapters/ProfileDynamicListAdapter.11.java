package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.ProfilePersonal;
import howdy.app.com.howdy.session.LoginSessionManagement;
import java.util.ArrayList;

public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

    private Context context;

    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<>();
    private ArrayList<Profilesportmodel> sixthList = new ArrayList<>();

    private int a = 0;

    private class SixthListItemViewHolder extends ProfileDynamicListAdapter.ViewHolderC {

        public SixthListItemViewHolder(View itemView) {
            super(itemView);
        }
    }


    /*  Item ViewHolders */
    public class ViewHolderC extends RecyclerView.ViewHolder {
        RelativeLayout user_works;
        TextView textSize1;
        TextView textType1;
        TextView worklocation1;
        TextView workdescription1;
        TextView datework1;
        TextView textcolorepastempty, pastemptydata;
        ImageView past_exp_add, passe_img_edt,past_exp_add_no;
        RelativeLayout user_works_empty;
        TextView passe;

        public ViewHolderC(View itemView) {
            super(itemView);
            passe =itemView.findViewById(R.id.passe);
            user_works = (RelativeLayout) itemView.findViewById(R.id.user_works);
            textSize1 = (TextView) itemView.findViewById(R.id.works1);
            textType1 = (TextView) itemView.findViewById(R.id.works2);
            worklocation1 = (TextView) itemView.findViewById(R.id.companyLocations);
            workdescription1 = (TextView) itemView.findViewById(R.id.works3);
            datework1 = (TextView) itemView.findViewById(R.id.works4);
            past_exp_add = (ImageView) itemView.findViewById(R.id.past_exp_add);
            passe_img_edt = (ImageView) itemView.findViewById(R.id.passe_img_edt);
            user_works_empty = (RelativeLayout) itemView.findViewById(R.id.user_works_empty);
            textcolorepastempty = (TextView) itemView.findViewById(R.id.textcolorepastempty);
            past_exp_add_no = (ImageView) itemView.findViewById(R.id.past_exp_add_no);
            pastemptydata =(TextView) itemView.findViewById(R.id.pastemptydata);
        }


        /**
         * Binds one past-experience entry, choosing an empty-state card or a filled card. The
         * holder argument is used only for the two container layouts; the text and icon views come
         * from this ViewHolderC's own fields.
         */
        public void bindViewPastExperianceList(SixthListItemViewHolder holder, int positon) {
            int pos = 0;
            // With no past-experience entries, or when a is 4, the index is position minus one, so
            // only a single leading row is assumed. An empty or null sixthList still reaches the
            // get calls below and throws, so callers must only bind this holder when an entry
            // exists.
            if (sixthList==null || sixthList.size()==0 || a==4) {
                pos = positon - 1;
            } else {
                // Rows before the past-experience entries are every item of the first five lists
                // plus six extra rows; e.g. list sizes 2,1,1,1,1 put the first past-experience
                // entry at adapter position 12, which maps to index 0. A change in the number of
                // non-list rows shifts this offset.
                pos = positon - fifthList.size() - fourthList.size() - thirdList.size() - secondList.size() - firstList.size() - 6; // rows placed before this list
            }

            // A record counts as empty only when all six fields equal "nil", case-insensitively;
            // one real field shows the filled layout. Any null field throws here.
            if (sixthList.get(pos).getSportsname().equalsIgnoreCase("nil") &&  sixthList.get(pos).getSportsposition().equalsIgnoreCase("nil")  &&
                    sixthList.get(pos).getWorklocation().equalsIgnoreCase("nil") && sixthList.get(pos).getStart_dates().equalsIgnoreCase("nil") &&
                    sixthList.get(pos).getEnd_dates().equalsIgnoreCase("nil") && sixthList.get(pos).getDescription().equalsIgnoreCase("nil")) {
                holder.user_works_empty.setVisibility(View.VISIBLE);
                // Background "0" and "1" both tint the heading icon and text white, "2" uses
                // black; any other value leaves the previous styling from a recycled view in
                // place.
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable img = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorepastempty.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    textcolorepastempty.setTextColor(context.getResources().getColor(R.color.white));
                    // The plus drawable is tinted but never attached to a view in this branch, so
                    // it does not change what is shown.
                    Drawable add = context.getResources().getDrawable(R.drawable.plus_icon);
                    add.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolorepastempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable img = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    Drawable add = context.getResources().getDrawable(R.drawable.plus_icon);
                    add.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorepastempty.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolorepastempty.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable img = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolorepastempty.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    Drawable add = context.getResources().getDrawable(R.drawable.plus_icon);
                    add.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                // The theme color is stored as a decimal string and parsed here; a non-numeric
                // value throws NumberFormatException during binding.
                textcolorepastempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                pastemptydata.setText("No information provided");
                // The add button on the empty card is shown only when the entry's owner id equals
                // the logged-in user's id, so other users' profiles stay read-only.
                if (sixthList.get(pos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    past_exp_add_no.setVisibility(View.VISIBLE);
                } else {
                    past_exp_add_no.setVisibility(View.GONE);
                }
                // Opens the profile editor in add mode for the past-experience category; these
                // extras must match the keys ProfilePersonal reads.
                past_exp_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, ProfilePersonal.class);
                        i.putExtra("title", "ProfilePersonal");
                        i.putExtra("profile_edit", "category_add");
                        i.putExtra("profile", "past_experience");
                        i.putExtra("register", "personal");
                        context.startActivity(i);
                    }
                });
            } else {
                // Only the relevant container is made visible; the other one is not hidden here,
                // so a recycled row keeps whichever visibility it had before.
                holder.user_works.setVisibility(View.VISIBLE);
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable img = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    passe.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    passe.setTextColor(context.getResources().getColor(R.color.white));

                    Drawable add = context.getResources().getDrawable(R.drawable.plus_icon);
                    add.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    passe.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable img = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    Drawable add = context.getResources().getDrawable(R.drawable.plus_icon);
                    add.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    passe.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    passe.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable img = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    passe.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    Drawable add = context.getResources().getDrawable(R.drawable.plus_icon);
                    add.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }

                passe.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                textSize1.setText(sixthList.get(pos).getSportsname());
                textType1.setText(sixthList.get(pos).getSportsposition());
                worklocation1.setText(sixthList.get(pos).getWorklocation());
                workdescription1.setText(sixthList.get(pos).getDescription());
                datework1.setText(sixthList.get(pos).getStart_dates() + " - " + sixthList.get(pos).getEnd_dates());

                // Add and edit icons appear only for the owner of the entry, using the same id
                // comparison as the empty card.
                if (sixthList.get(pos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    past_exp_add.setVisibility(View.VISIBLE);
                    passe_img_edt.setVisibility(View.VISIBLE);
                } else {
                    past_exp_add.setVisibility(View.GONE);
                    passe_img_edt.setVisibility(View.GONE);
                }
                sixthList.get(pos).getFeedstextnameid();
                past_exp_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, ProfilePersonal.class);
                        i.putExtra("title", "ProfilePersonal");
                        i.putExtra("profile_edit", "category_add");
                        i.putExtra("profile", "past_experience");
                        i.putExtra("register", "personal");
                        context.startActivity(i);
                    }
                });
                // The index is copied into a final local so the click listener can capture it; the
                // listener reads sixthList at click time, so a list changed after binding can
                // yield a different or missing entry.
                final int poss = pos;
                passe_img_edt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, ProfilePersonal.class);
                        i.putExtra("title", "ProfilePersonal");
                        i.putExtra("profile", "past_experience");
                        i.putExtra("profile_edit", "category_edit");
                        i.putExtra("register", "personal");
                        // Past-experience fields travel under keys shared with other categories:
                        // position as "gender", location as "bloodgroup", description as
                        // "organization", start date as "occupation". The editor must read them by
                        // these keys.
                        i.putExtra("id", sixthList.get(poss).getFeedstextnameid());
                        i.putExtra("name", sixthList.get(poss).getSportsname());
                        i.putExtra("gender", sixthList.get(poss).getSportsposition());
                        i.putExtra("bloodgroup", sixthList.get(poss).getWorklocation());
                        i.putExtra("organization", sixthList.get(poss).getDescription());
                        i.putExtra("occupation", sixthList.get(poss).getStart_dates());
                        i.putExtra("end_date", sixthList.get(poss).getEnd_dates());
                        context.startActivity(i);
                    }
                });

            }
        }
    }
}
