package howdy.app.com.howdy.adapters;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.ProfilePersonal;
import howdy.app.com.howdy.session.LoginSessionManagement;
import java.util.ArrayList;

/**
 * A single RecyclerView that shows many profile sections in one list. Each section has its own
 * backing list, and the binders convert adapter positions into indexes for each list.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {
    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<>();
    private ArrayList<Profilesportmodel> sixthList = new ArrayList<>();
    private ArrayList<ProfileEdumod> seventhList = new ArrayList<>();
    private ArrayList<Profilesportmod> sportsList = new ArrayList<>();
    private ArrayList<Profilesportmod> danceList = new ArrayList<>();
    private ArrayList<Profilesportmod> musicList = new ArrayList<>();
    private ArrayList<Profilesportmod> musicinsList = new ArrayList<>();
    private Context context;
    /**
     * A holder subtype that only marks hobby rows. It adds nothing to ViewHolderC.
     */
    private class HobbyListItemViewHolder extends ViewHolderC{
        public HobbyListItemViewHolder(View view) {
            super(view);
        }
    }

    /**
     * These values are shared by every row and are overwritten on each bind, so they only describe
     * the row bound most recently.
     */
    public String Expertiseoptions,Ranking_inn,Ranking,edit_hobby_id;
    String categoryid;

    private ArrayList<Profilesportmod> hobbyList = new ArrayList<>();
        /**
         * A view holder for one profile row. It holds the views for both the filled hobby layout
         * (hobbiesdat) and the empty placeholder layout (hobbiesdate). Views missing from the
         * inflated layout come back null from findViewById.
         */
        public class ViewHolderC extends RecyclerView.ViewHolder {
        TextView hcategory,haffliations,hdescr,hdebute,hexpert,hachieve,hrank,hrankg,textcolorhobby,textcolorhobbyempty,mmihe;
        ImageView hobbies_add,hobbies_add_no,hobbies_edt_img;
        RelativeLayout hobbiesdat,hobbiesdate;

        public ViewHolderC(View v) {
            super(v);
            hobbiesdat = v.findViewById(R.id.hobbiesdat);
            hobbiesdate = v.findViewById(R.id.hobbiesdate);
            haffliations = v.findViewById(R.id.haffliations);
            hexpert = v.findViewById(R.id.hexpert);
            hrank = v.findViewById(R.id.hrank);
            hrankg = v.findViewById(R.id.hrankg);
            hcategory = v.findViewById(R.id.hcategory);
            hdescr = v.findViewById(R.id.hdescr);
            hdebute = v.findViewById(R.id.hdebute);
            hachieve = v.findViewById(R.id.hachieve);
            hobbies_add = v.findViewById(R.id.hobbies_add);
            hobbies_add_no = v.findViewById(R.id.hobbies_add_no);

            hobbies_edt_img = v.findViewById(R.id.hobbies_edt_img);
            textcolorhobby = v.findViewById(R.id.textcolorhobby);
            textcolorhobbyempty = v.findViewById(R.id.textcolorhobbyempty);

            mmihe = v.findViewById(R.id.mmihe);

        }

        /**
         * Binds one hobby row. The adapter position counts every earlier section, so it is
         * converted to an index into hobbyList before any lookup. The bound views belong to this
         * holder, except hobbiesdat, hcategory and the subcategory lookup, which use the holder
         * argument.
         */
        public void bindViewHobbyList(HobbyListItemViewHolder holder, int position) {
            // The offset is skipped when hobbyList is empty, but the get(position) calls below
            // still run and throw IndexOutOfBoundsException. Callers must bind this row only while
            // hobbyList holds entries.
            if(hobbyList != null && hobbyList.size() != 0){
                // Shift the adapter position past all preceding sections and their header rows
                position = position - musicinsList.size()-musicList.size()-danceList.size()-sportsList.size() - seventhList.size() -
                        sixthList.size() -fifthList.size() -fourthList.size() -thirdList.size() -secondList.size()-firstList.size()-12;
                // The remapped index ends up in the log under the "dancespos" tag, even though it
                // indexes hobbyList.
                Log.e("dancespos", String.valueOf(position));
            }

            // An entry whose fields are all "nil" is shown as the empty placeholder
            if ((hobbyList.get(position).getAchievements().equalsIgnoreCase("nil"))
                    &&  (hobbyList.get(position).getDescription().equalsIgnoreCase("nil"))
                    &&  (hobbyList.get(position).getDebut_date().equalsIgnoreCase("nil"))
                    &&  (hobbyList.get(position).getRanking().equalsIgnoreCase("nil"))
                    &&  (hobbyList.get(position).getRanking_in().equalsIgnoreCase("nil"))
                    &&  (hobbyList.get(position).getTitle().equalsIgnoreCase("nil")))
            {
                hobbiesdate.setVisibility(View.VISIBLE);
                // Background "0" and "1" give white text and a white icon, and "2" gives black.
                // Any other value leaves the colours from the previous binding of this recycled
                // view.
                if(LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable hs = context.getResources().getDrawable(R.drawable.hobbies_interestsimagegreen);
                    hs.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorhobbyempty.setCompoundDrawablesWithIntrinsicBounds(hs, null, null, null);
                    textcolorhobbyempty.setTextColor(context.getResources().getColor(R.color.white));
                    // The icon's filter does not reach this row's views. Resources may return a
                    // fresh Drawable on each getDrawable call, so only a shared constant state
                    // could carry the tint to other views.
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if(LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolorhobbyempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable hs = context.getResources().getDrawable(R.drawable.hobbies_interestsimagegreen);
                    hs.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorhobbyempty.setCompoundDrawablesWithIntrinsicBounds(hs,null,null,null);
                }  else if(LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolorhobbyempty.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable hs = context.getResources().getDrawable(R.drawable.hobbies_interestsimagegreen);
                    hs.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolorhobbyempty.setCompoundDrawablesWithIntrinsicBounds(hs,null,null,null);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                // The stored theme colour must be a decimal int string, such as "-16777216" for
                // opaque black. parseInt throws NumberFormatException on a hex form like "#FF0000"
                // or on an empty value.
                textcolorhobbyempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                mmihe.setText("No Information Provided");
                // The add button shows only when the entry belongs to the logged-in user, by
                // comparing its owner id with the session user id.
                if (hobbyList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    hobbies_add_no.setVisibility(View.VISIBLE);
                } else {
                    hobbies_add_no.setVisibility(View.GONE);
                }
                // This listener opens the add-category screen for hobbies. It does not edit this
                // entry, and it starts the same screen as the button in the detailed layout.
                hobbies_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent i22 = new Intent(context, ProfilePersonal.class);
                        i22.putExtra("title", "category");
                        i22.putExtra("category_type", "hobbies_interests");
                        i22.putExtra("profile_edit","category_add");
                        i22.putExtra("register","personal");
                        context.startActivity(i22);
                    }
                });
            } else {
                // The placeholder branch shows hobbiesdate, this branch shows hobbiesdat, and
                // neither hides the other. A recycled row that changes between empty and filled
                // can show both layouts.
                holder.hobbiesdat.setVisibility(View.VISIBLE);
                if(LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable hs = context.getResources().getDrawable(R.drawable.hobbies_interestsimagegreen);
                    hs.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorhobby.setCompoundDrawablesWithIntrinsicBounds(hs, null, null, null);
                    textcolorhobby.setTextColor(context.getResources().getColor(R.color.white));
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if(LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolorhobby.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable hs = context.getResources().getDrawable(R.drawable.hobbies_interestsimagegreen);
                    hs.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorhobby.setCompoundDrawablesWithIntrinsicBounds(hs,null,null,null);
                }  else if(LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolorhobby.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable hs = context.getResources().getDrawable(R.drawable.hobbies_interestsimagegreen);
                    hs.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolorhobby.setCompoundDrawablesWithIntrinsicBounds(hs,null,null,null);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                textcolorhobby.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                haffliations.setText(hobbyList.get(position).getTitle());
                // An empty achievements or description string shows "Not Specified". "nil" only
                // triggers the placeholder when all fields are "nil", so a single "nil" field is
                // shown as literal text.
                if (hobbyList.get(position).getAchievements().equalsIgnoreCase("")) {
                    hachieve.setText("Not Specified");
                } else {
                    hachieve.setText(hobbyList.get(position).getAchievements());
                }
                if (hobbyList.get(position).getDescription().equalsIgnoreCase("")) {
                    hdescr.setText("Not Specified");
                } else {
                    hdescr.setText(hobbyList.get(position).getDescription());
                }
                // "0000-00-00" is the sentinel for a missing debut date. An empty date string is
                // shown as is.
                if ("0000-00-00".equalsIgnoreCase(hobbyList.get(position).getDebut_date())) {
                    hdebute.setText("Not Specified");
                } else {
                    hdebute.setText(hobbyList.get(position).getDebut_date());
                }
                // Type codes "1" to "7" map to expertise labels. Any other code keeps
                // Expertiseoptions from the previous bind, because the field is shared and is not
                // reset.
                if(hobbyList.get(position).getType().equalsIgnoreCase("1"))
                {
                    Expertiseoptions ="Any";
                }
                else
                if(hobbyList.get(position).getType().equalsIgnoreCase("2"))
                {
                    Expertiseoptions ="Enthusiast/Fan";
                }
                else
                if(hobbyList.get(position).getType().equalsIgnoreCase("3"))
                {
                    Expertiseoptions ="Beginner";
                }
                else
                if(hobbyList.get(position).getType().equalsIgnoreCase("4"))
                {
                    Expertiseoptions ="Intermediate";
                }
                else
                if(hobbyList.get(position).getType().equalsIgnoreCase("5"))
                {
                    Expertiseoptions ="Expert";
                }
                else
                if(hobbyList.get(position).getType().equalsIgnoreCase("6"))
                {
                    Expertiseoptions ="Professional";
                }
                else
                if(hobbyList.get(position).getType().equalsIgnoreCase("7"))
                {
                    Expertiseoptions =" Coach/Teacher";
                }


                // Ranking codes "1" to "10" are shown as numbers, "11" as "Not Applicable" and "0"
                // as "Not Specified". An unknown code leaves Ranking_inn blank, because it is
                // cleared after each use.
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("1"))
                {
                    Ranking_inn ="1";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("2"))
                {
                    Ranking_inn ="2";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("3"))
                {
                    Ranking_inn ="3";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("4"))
                {
                    Ranking_inn ="4";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("5"))
                {
                    Ranking_inn ="5";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("6"))
                {
                    Ranking_inn ="6";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("7"))
                {
                    Ranking_inn ="7";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("8"))
                {
                    Ranking_inn ="8";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("9"))
                {
                    Ranking_inn ="9";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("10"))
                {
                    Ranking_inn ="10";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("11"))
                {
                    Ranking_inn ="Not Applicable";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("0"))
                {
                    Ranking_inn ="Not Specified";
                }



                // Ranking_in codes map to a scope label. The order is not alphabetical: "8" is
                // "Not Applicable", and "9" to "11" were added after it. "0" means "Not
                // Specified".
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("1"))
                {
                    Ranking ="City";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("2"))
                {
                    Ranking="State";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("3"))
                {
                    Ranking="Regional Internalnational";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("4"))
                {
                    Ranking="Worldwide";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("5"))
                {
                    Ranking="School";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("6"))
                {
                    Ranking="College";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("7"))
                {
                    Ranking="Club";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("8"))
                {
                    Ranking="Not Applicable";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("9"))
                {
                    Ranking="District";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("10"))
                {
                    Ranking="Locality";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("11"))
                {
                    Ranking="Divisional";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("0"))
                {
                    Ranking="Not Specified";
                }

                hexpert.setText(Expertiseoptions);
                hrank.setText(Ranking_inn);
                // Ranking_inn and Ranking are cleared after display so an unmatched code on the
                // next row shows blank rather than a stale value. Expertiseoptions is not cleared
                // in the same way.
                Ranking_inn="";
                hrankg.setText(Ranking);
                Ranking="";
                if (hobbyList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    hobbies_add.setVisibility(View.VISIBLE);
                    hobbies_edt_img.setVisibility(View.VISIBLE);
                } else {
                    hobbies_add.setVisibility(View.GONE);
                    hobbies_edt_img.setVisibility(View.GONE);
                }
                // edit_hobby_id and categoryid are adapter-wide fields, so each bind overwrites
                // them. They hold the values for the row bound most recently, not for any
                // particular visible row.
                edit_hobby_id=hobbyList.get(position).getId();
                categoryid=hobbyList.get(position).getSportsid();
                // The category label is filled through the holder passed in, while the other views
                // used here are this ViewHolderC's own fields.
                getSubcategoryyyyy(categoryid,holder.hcategory,holder);
                hobbies_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent i22 = new Intent(context, ProfilePersonal.class);
                        i22.putExtra("title", "category");
                        i22.putExtra("category_type", "hobbies_interests");
                        i22.putExtra("profile_edit","category_add");
                        i22.putExtra("register","personal");
                        context.startActivity(i22);
                    }
                });
            }

        }
    }

}
