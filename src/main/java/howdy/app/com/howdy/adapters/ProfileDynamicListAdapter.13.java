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

public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {
    public String Ranking;
    public String Ranking_inn;
    public String Expertiseoptions;
    String categoryid;

    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<>();
    private ArrayList<Profilesportmodel> sixthList = new ArrayList<>();
    private ArrayList<ProfileEdumod> seventhList = new ArrayList<>();
    private ArrayList<Profilesportmod> sportsList = new ArrayList<>();

    private Context context;
    public String edit_sports_id;

    private class SportsListItemViewHolder extends ViewHolderC {
        public SportsListItemViewHolder(View itemView) {
            super(itemView);

        }
    }

    public class ViewHolderC extends RecyclerView.ViewHolder {
        RelativeLayout sportscat,sportscatempty;
        TextView category,affliations,achieve,expert,rank,rankg,descr,debute,catempty,textcolorss,textcolorsse;
        TextView sportsimage;
        ImageView sports_add, sports_edt_img,sports_add_no;

        public ViewHolderC(View itemView) {
            super(itemView);

            sportscat =itemView.findViewById(R.id.sportscat);

            category = itemView.findViewById(R.id.category);
            affliations = itemView.findViewById(R.id.affliations);
            achieve = itemView.findViewById(R.id.achieve);
            descr = itemView.findViewById(R.id.descr);
            debute = itemView.findViewById(R.id.debute);
            sports_edt_img = itemView.findViewById(R.id.sports_edt_img);
           expert = itemView.findViewById(R.id.expert);
           rank = itemView.findViewById(R.id.rank);
            rankg = itemView.findViewById(R.id.rankg);
            sports_add = itemView.findViewById(R.id.sports_add);
            sports_add.setVisibility(View.GONE);
            sports_edt_img.setVisibility(View.GONE);

            sportscatempty =itemView.findViewById(R.id.sportscatempty);
            catempty = itemView.findViewById(R.id.catempty);
            sports_add_no =itemView.findViewById(R.id.sports_add_no);

            textcolorss = itemView.findViewById(R.id.textcolorss);
            textcolorsse = itemView.findViewById(R.id.textcolorsse);


        }





        // sports binding

        public void bindViewSportsList(final SportsListItemViewHolder holder, int position) {

            // the sports rows come after all other lists and their 8 header rows
            if (sportsList != null && sportsList.size() != 0) {
                // Sports rows come after every other list plus 8 header rows, so the adapter
                // position is shifted back into sportsList's index range. Example: with seven
                // lists of 2 items each (14 rows) and 8 headers, adapter position 25 maps to
                // sportsList index 3. Adding or removing a header or list changes the constant 8
                // or the subtraction and every sports row will bind the wrong item. The shift is
                // skipped when sportsList is null or empty.
                position=position-seventhList.size()-sixthList.size()-fifthList.size()-fourthList.size()-thirdList.size()-secondList.size()-firstList.size() - 8;

                Log.e("sportspos",String.valueOf(position));

            }

            // Any failure below, such as an index out of range after the shift, a null field from
            // the model, or a theme color that is not a parseable integer, is caught here and only
            // printed, so the row stays in whatever state it reached.
            try {

                // A row counts as empty only when all five of achievements, description, debut
                // date, ranking and ranking scope are the literal "nil", compared
                // case-insensitively. One real value sends the row to the filled layout instead.
                if (sportsList.get(position).getAchievements().equalsIgnoreCase("nil") && sportsList.get(position).getDescription().equalsIgnoreCase("nil") && sportsList.get(position).getDebut_date().equalsIgnoreCase("nil") && sportsList.get(position).getRanking().equalsIgnoreCase("nil") && sportsList.get(position).getRanking_in().equalsIgnoreCase("nil")){
                    sportscatempty.setVisibility(View.VISIBLE);

                    // The background setting chooses the tint: "0" and "1" give white header text
                    // and icon, "2" gives black. Any other value leaves the header colors as they
                    // are.
                    if (LoginSessionManagement.getBackground(context).equals("0"))
                    {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.sportsimage);
                        drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        textcolorsse.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        textcolorsse.setTextColor(context.getResources().getColor(R.color.white));





                        // The plus icon is tinted here but never attached to a view in this
                        // branch.
                        Drawable icon = context.getResources().getDrawable( R.drawable.plus_icon);
                        icon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    }
                    else if (LoginSessionManagement.getBackground(context).equals("1"))
                    {

                        textcolorsse.setTextColor(context.getResources().getColor(R.color.white));
                        Drawable drawable = context.getResources().getDrawable(R.drawable.sportsimage);
                        drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                        Drawable icon = context.getResources().getDrawable( R.drawable.plus_icon);
                        icon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                        textcolorsse.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);



                    }
                    else if (LoginSessionManagement.getBackground(context).equals("2"))
                    {


                        textcolorsse.setTextColor(context.getResources().getColor(R.color.black));
                        Drawable drawable = context.getResources().getDrawable(R.drawable.sportsimage);
                        drawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                        textcolorsse.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);



                        Drawable icon = context.getResources().getDrawable( R.drawable.plus_icon);
                        icon.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);




                    }
                    // The theme color is stored as a decimal string and parsed into a packed ARGB
                    // int. A value that does not parse throws and ends binding through the catch
                    // below.
                    textcolorsse.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

                    catempty.setText("No Information Provided");


                    // Only the owner of the profile sees the add button, checked by comparing the
                    // item's owner id with the logged-in user id.
                    if (sportsList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))){
                        sports_add_no.setVisibility(View.VISIBLE);
                    }else {
                        sports_add_no.setVisibility(View.GONE);
                    }
                    // This starts the same add-sports screen as the filled-row add button, using
                    // identical extras.
                    sports_add_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent mIntent = new Intent(context, ProfilePersonal.class);
                            mIntent.putExtra("title", "category");
                            mIntent.putExtra("category_type", "sports");
                            mIntent.putExtra("profile_edit", "category_add");
                            mIntent.putExtra("register", "personal");

                            context.startActivity(mIntent);


                        }
                    });

                }

                else{

                    // The filled layout is shown on the holder passed in, but the text fields
                    // below are set through this ViewHolderC's own fields.
                    holder.sportscat.setVisibility(View.VISIBLE);
                    if (LoginSessionManagement.getBackground(context).equals("0"))
                    {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.sportsimage);
                        drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                        textcolorss.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        textcolorss.setTextColor(context.getResources().getColor(R.color.white));


                        Drawable icon = context.getResources().getDrawable( R.drawable.plus_icon);
                        icon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    }
                    else if (LoginSessionManagement.getBackground(context).equals("1"))
                    {

                        textcolorss.setTextColor(context.getResources().getColor(R.color.white));
                        Drawable drawable = context.getResources().getDrawable(R.drawable.sportsimage);
                        drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                        Drawable icon = context.getResources().getDrawable( R.drawable.plus_icon);
                        icon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                        textcolorss.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);



                    }
                    else if (LoginSessionManagement.getBackground(context).equals("2"))
                    {


                        textcolorss.setTextColor(context.getResources().getColor(R.color.black));
                        Drawable drawable = context.getResources().getDrawable(R.drawable.sportsimage);
                        drawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                        textcolorss.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);



                        Drawable icon = context.getResources().getDrawable( R.drawable.plus_icon);
                        icon.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);




                    }
                    // This parses the theme color the same way as in the empty branch, with the
                    // same failure path.
                    textcolorss.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

                    Log.e("adaptertile",sportsList.get(position).getTitle());
                    affliations.setText(sportsList.get(position).getTitle());

                    // An empty achievements or description string is shown as "Not Specified". The
                    // "nil" marker only matters in the all-empty check above.
                    if (sportsList.get(position).getAchievements().equalsIgnoreCase("")) {
                        achieve.setText("Not Specified");
                    } else {
                        achieve.setText(sportsList.get(position).getAchievements());
                    }
                    if (sportsList.get(position).getDescription().equalsIgnoreCase("")) {
                        descr.setText("Not Specified");
                    } else {
                        descr.setText(sportsList.get(position).getDescription());
                    }
                    // A debut date of "0000-00-00" stands for no date and is shown as "Not
                    // Specified".
                    if ("0000-00-00".equalsIgnoreCase(sportsList.get(position).getDebut_date())) {
                        debute.setText("Not Specified");
                    } else {
                        debute.setText(sportsList.get(position).getDebut_date());
                    }


                    // categoryid is shared adapter state, overwritten by every bound sports row.
                    categoryid = sportsList.get(position).getSportsid();
                    getSubcategory(categoryid, holder.category, holder);

                    // Expertise codes "1" to "7" map to labels. Any other code keeps the label
                    // left by the previously bound row, because Expertiseoptions is never reset.
                    if (sportsList.get(position).getType().equalsIgnoreCase("1")) {

                        Expertiseoptions = "Any";

                    } else if (sportsList.get(position).getType().equalsIgnoreCase("2")) {
                        Expertiseoptions = "Enthusiast/Fan";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("3")) {
                        Expertiseoptions = "Beginner";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("4")) {
                        Expertiseoptions = "Intermediate";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("5")) {
                        Expertiseoptions = "Expert";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("6")) {
                        Expertiseoptions = "Professional";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("7")) {
                        Expertiseoptions = " Coach/Teacher";
                    }



                    // Ranking codes "1" to "10" display as themselves, "11" as "Not Applicable"
                    // and "0" as "Not Specified". An unknown code leaves Ranking_inn as it was,
                    // which is the empty string after a prior bind.
                    if (sportsList.get(position).getRanking().equalsIgnoreCase("1")) {

                        Ranking_inn= "1";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("2")) {
                        Ranking_inn = "2";
                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("3")) {
                        Ranking_inn = "3";
                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("4")) {
                        Ranking_inn = "4";
                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("5")) {
                        Ranking_inn = "5";
                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("6")) {
                        Ranking_inn = "6";
                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("7")) {
                        Ranking_inn = "7";
                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("8")) {
                        Ranking_inn = "8";
                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("9")) {
                        Ranking_inn = "9";
                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("10")) {
                        Ranking_inn = "10";
                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("11")) {
                        Ranking_inn = "Not Applicable";
                    }
                    else if (sportsList.get(position).getRanking().equalsIgnoreCase("0")) {
                        Ranking_inn = "Not Specified";
                    }

                    // Ranking-scope codes "0" to "11" map to place labels. An unknown code leaves
                    // Ranking as it was.
                    if (sportsList.get(position).getRanking_in().equalsIgnoreCase("1")) {

                        Ranking = "City";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("2")) {
                        Ranking = "State";
                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("3")) {
                        Ranking = "Regional Internalnational";
                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("4")) {
                        Ranking = "Worldwide";
                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("5")) {
                        Ranking = "School";
                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("6")) {
                        Ranking = "College";
                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("7")) {
                        Ranking = "Club";
                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("8")) {
                        Ranking = "Not Applicable";
                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("9")) {
                        Ranking = "District";
                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("10")) {
                        Ranking = "Locality";
                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("11")) {
                        Ranking = "Divisional";
                    }
                    else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("0")) {
                        Ranking = "Not Specified";
                    }





                    expert.setText(Expertiseoptions);

                    // Ranking_inn and Ranking are cleared right after display so an unmatched code
                    // in the next row shows blank instead of this row's value. Expertiseoptions
                    // gets no such reset.
                    rank.setText(Ranking_inn);
                    Ranking_inn = "";

                    rankg.setText(Ranking);
                    Ranking = "";


                    // The add and edit buttons show only when the logged-in user owns this entry.
                    // Otherwise both are hidden, matching the constructor default.
                    if (sportsList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))){
                        sports_add.setVisibility(View.VISIBLE);
                        sports_edt_img.setVisibility(View.VISIBLE);
                    }else {
                        sports_add.setVisibility(View.GONE);
                        sports_edt_img.setVisibility(View.GONE);
                    }
                    // edit_sports_id is a single public field, so after binding it holds the id of
                    // the last bound sports row, not necessarily the row a user later taps.
                    edit_sports_id = sportsList.get(position).getId();



                    // Adding always opens the generic add screen. It sends no sports id, so the
                    // current row does not affect it.
                    sports_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent mIntent = new Intent(context, ProfilePersonal.class);
                            mIntent.putExtra("title", "category");
                            mIntent.putExtra("category_type", "sports");
                            mIntent.putExtra("profile_edit", "category_add");
                            mIntent.putExtra("register", "personal");

                            context.startActivity(mIntent);
                        }
                    });


                }



            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

}
