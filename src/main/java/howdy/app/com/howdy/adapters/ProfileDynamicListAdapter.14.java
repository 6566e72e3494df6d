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

    public String Ranking, Ranking_inn,edit_dance_id;
    public String Expertiseoptions;
    String categoryid;
    private Context context;
    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<>();
    private ArrayList<Profilesportmodel> sixthList = new ArrayList<>();
    private ArrayList<ProfileEdumod> seventhList = new ArrayList<>();
    private ArrayList<Profilesportmod> sportsList = new ArrayList<>();
    private ArrayList<Profilesportmod> danceList = new ArrayList<>();

    private class DanceListItemViewHolder extends ProfileDynamicListAdapter.ViewHolderC {


        public DanceListItemViewHolder(View view) {
            super(view);

        }


    }

    public class ViewHolderC extends RecyclerView.ViewHolder {
        RelativeLayout dancedataa,dancedataempty;
        TextView dancecategory, danceexpert, dancedebute, danceaffliations, dancerank, dancerankg, dancedescr, danceachieve,textcolordde;
        TextView textcolordd;
        ImageView dance_add,dance_edt_img,dance_add_no;
        TextView dd;

        public ViewHolderC(View view) {
            super(view);

        }

        public void bindViewDanceList(ProfileDynamicListAdapter.DanceListItemViewHolder danceholder, int i) {
            int position;

            // index into danceList, past the rows of all preceding lists
            if (danceList == null || danceList.size() == 0) {
                // When danceList is empty only one row is taken off, yet the
                // danceList.get(position) call just below still runs on the empty list and throws
                // IndexOutOfBoundsException. So callers must not bind a dance row unless danceList
                // has items.
                position = i - 1;
            } else {

                // Rows for the earlier lists come first, and the 9 extra rows are taken off as
                // well, which gives an index into danceList. For example, with 2 items in each of
                // the eight earlier lists (16 rows) and i = 30, position = 30 - 16 - 9 = 5. If any
                // earlier list changes how many rows it shows, this constant must be changed too,
                // or the lookup will land on the wrong item or go out of range.
                position = i - sportsList.size() - seventhList.size()
                        - sixthList.size() - fifthList.size() - fourthList.size() - thirdList.size() - secondList.size() - firstList.size() - 9;
                Log.e("dancespos", String.valueOf(position));
            }

            // The "no information" layout is shown only when all six fields hold "nil", ignoring
            // case. If even one field has real data, the filled layout is shown, and each field's
            // own fallback text handles the other blank values.
            if (danceList.get(position).getAchievements().
                    equalsIgnoreCase("nil") && danceList.get(position).getDescription().
                    equalsIgnoreCase("nil") && danceList.get(position).getDebut_date().
                    equalsIgnoreCase("nil") && danceList.get(position).getRanking().
                    equalsIgnoreCase("nil") && danceList.get(position).getRanking_in().
                    equalsIgnoreCase("nil") && danceList.get(position).getTitle().
                    equalsIgnoreCase("nil")) {

                dancedataempty.setVisibility(View.VISIBLE);

                // The background setting decides the tint. "0" and "1" give white text and a white
                // icon, and "2" gives black ones. Any other value leaves the tint and the compound
                // drawable as they already were, so a recycled view can keep the previous row's
                // styling.
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable icon = context.getResources().getDrawable(R.drawable.danceimagegreen);
                    icon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolordde.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    textcolordde.setTextColor(context.getResources().getColor(R.color.white));
                    // icon1 is tinted here but never attached to any view, so changing it has no
                    // visible effect.
                    Drawable icon1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    icon1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolordde.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable icon = context.getResources().getDrawable(R.drawable.danceimagegreen);
                    icon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    Drawable icon1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    icon1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolordde.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolordde.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable icon = context.getResources().getDrawable(R.drawable.danceimagegreen);
                    icon.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolordde.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    Drawable icon1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    icon1.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                // The theme color is stored as a string and read here as a decimal int, for
                // example "-16777216" for opaque black. A non-numeric value throws
                // NumberFormatException during the bind.
                textcolordde.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

                dd.setText("No Information Provided");

                // The add button is shown only when the entry belongs to the logged-in user, which
                // is checked by comparing the owner id with the session user id.
                if (danceList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    dance_add_no.setVisibility(View.VISIBLE);
                } else {
                    dance_add_no.setVisibility(View.GONE);
                }

                // The listener is set again on every bind, so the previous row's handler is
                // replaced. It always opens the add screen for the dance category, whichever row
                // was tapped.
                dance_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent go = new Intent(context, ProfilePersonal.class);
                        go.putExtra("title", "category");
                        go.putExtra("category_type", "dance");
                        go.putExtra("profile_edit", "category_add");
                        go.putExtra("register", "personal");
                        context.startActivity(go);
                    }
                });


            } else {

                // In this branch the row is made visible through danceholder, while the other
                // fields are set through this holder's own references. Both must point at the same
                // inflated views.
                danceholder.dancedataa.setVisibility(View.VISIBLE);
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable icon = context.getResources().getDrawable(R.drawable.danceimagegreen);
                    icon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolordd.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    textcolordd.setTextColor(context.getResources().getColor(R.color.white));

                    Drawable icon1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    icon1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolordd.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable icon = context.getResources().getDrawable(R.drawable.danceimagegreen);
                    icon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    Drawable icon1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    icon1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolordd.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolordd.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable icon = context.getResources().getDrawable(R.drawable.danceimagegreen);
                    icon.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolordd.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    Drawable icon1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    icon1.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                // This uses the same decimal parsing of the theme color as in the empty branch
                // above.
                textcolordd.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                Log.e("adaptertiledabce", danceList.get(position).getTitle());
                danceaffliations.setText(danceList.get(position).getTitle());

                // An empty string shows "Not Specified". A value of "nil" in a single field is not
                // caught here, so it is shown as it is.
                if (danceList.get(position).getAchievements().equalsIgnoreCase("")) {
                    danceachieve.setText("Not Specified");
                } else {
                    danceachieve.setText(danceList.get(position).getAchievements());
                }


                if (danceList.get(position).getDescription().equalsIgnoreCase("")) {
                    dancedescr.setText("Not Specified");
                } else {
                    dancedescr.setText(danceList.get(position).getDescription());
                }

                // A debut date of "0000-00-00" counts as unset. Any other string, including an
                // empty one, is shown unchanged.
                if ("0000-00-00".
                        equalsIgnoreCase(danceList.get(position).getDebut_date())) {
                    dancedebute.setText("Not Specified");
                } else {
                    dancedebute.setText(danceList.get(position).getDebut_date());
                }


                // The type codes "1" to "7" map to labels. Any other code leaves Expertiseoptions
                // holding whatever the last bound row set, because this field is shared across
                // rows and is never reset.
                if (danceList.get(position).getType().equalsIgnoreCase("1")) {
                    Expertiseoptions = "Any";
                } else if (danceList.get(position).getType().equalsIgnoreCase("2")) {
                    Expertiseoptions = "Enthusiast/Fan";

                } else if (danceList.get(position).getType().equalsIgnoreCase("3")) {
                    Expertiseoptions = "Beginner";

                } else if (danceList.get(position).getType().equalsIgnoreCase("4")) {
                    Expertiseoptions = "Intermediate";

                } else if (danceList.get(position).getType().equalsIgnoreCase("5")) {
                    Expertiseoptions = "Expert";

                } else if (danceList.get(position).getType().equalsIgnoreCase("6")) {
                    Expertiseoptions = "Professional";

                } else if (danceList.get(position).getType().equalsIgnoreCase("7")) {
                    Expertiseoptions = " Coach/Teacher";

                }

                // Rank codes "1" to "10" are shown as they are, "11" means not applicable and "0"
                // means not specified. An unknown code leaves Ranking_inn at its earlier value,
                // which is "" after any earlier bind because it is cleared below.
                if (danceList.get(position).getRanking().equalsIgnoreCase("1")) {
                    Ranking_inn = "1";

                } else if (danceList.get(position).getRanking().equalsIgnoreCase("2")) {
                    Ranking_inn = "2";

                } else if (danceList.get(position).getRanking().equalsIgnoreCase("3")) {
                    Ranking_inn = "3";

                } else if (danceList.get(position).getRanking().equalsIgnoreCase("4")) {
                    Ranking_inn = "4";

                } else if (danceList.get(position).getRanking().equalsIgnoreCase("5")) {
                    Ranking_inn = "5";

                } else if (danceList.get(position).getRanking().equalsIgnoreCase("6")) {
                    Ranking_inn = "6";

                } else if (danceList.get(position).getRanking().equalsIgnoreCase("7")) {
                    Ranking_inn = "7";

                } else if (danceList.get(position).getRanking().equalsIgnoreCase("8")) {
                    Ranking_inn = "8";

                } else if (danceList.get(position).getRanking().equalsIgnoreCase("9")) {
                    Ranking_inn = "9";

                } else if (danceList.get(position).getRanking().equalsIgnoreCase("10")) {
                    Ranking_inn = "10";
                } else if (danceList.get(position).getRanking().equalsIgnoreCase("11")) {
                    Ranking_inn = "Not Applicable";
                } else if (danceList.get(position).getRanking().equalsIgnoreCase("0")) {
                    Ranking_inn = "Not Specified";
                }

                // ranking scope
                if (danceList.get(position).getRanking_in().equalsIgnoreCase("1")) {
                    Ranking = "City";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("2")) {
                    Ranking = "State";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("3")) {
                    Ranking = "Regional Internalnational";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("4")) {
                    Ranking = "Worldwide";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("5")) {
                    Ranking = "School";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("6")) {
                    Ranking = "College";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("7")) {
                    Ranking = "Club";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("8")) {
                    Ranking = "Not Applicable";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("9")) {
                    Ranking = "District";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("10")) {
                    Ranking = "Locality";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("11")) {
                    Ranking = "Divisional";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("0")) {
                    Ranking = "Not Specified";

                }

                danceexpert.setText(Expertiseoptions);
                dancerank.setText(Ranking_inn);
                // Ranking_inn and Ranking are shared fields, so they are cleared after use. That
                // way an unknown code on the next row shows empty text instead of this row's
                // value.
                Ranking_inn = "";
                dancerankg.setText(Ranking);
                Ranking = "";


                // The add and edit icons appear only on the owner's own entries.
                if (danceList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    dance_add.setVisibility(View.VISIBLE);
                    dance_edt_img.setVisibility(View.VISIBLE);
                } else {
                    dance_add.setVisibility(View.GONE);
                    dance_edt_img.setVisibility(View.GONE);
                }

                // These values are written to shared adapter fields before getSubcategoryy is
                // called. Every bind overwrites them, so afterwards they hold only the values of
                // the last bound row.
                categoryid = danceList.get(position).getSportsid();
                edit_dance_id = danceList.get(position).getId();
                getSubcategoryy(categoryid, danceholder.dancecategory, danceholder, edit_dance_id);

                dance_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent go = new Intent(context, ProfilePersonal.class);
                        go.putExtra("title", "category");
                        go.putExtra("category_type", "dance");
                        go.putExtra("profile_edit", "category_add");
                        go.putExtra("register", "personal");
                        context.startActivity(go);
                    }
                });

            }

        }
    }

}
