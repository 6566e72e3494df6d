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
    public String edit_musicins_id;
    String categoryid;

    public String Expertiseoptions;
    public String Ranking_inn;
    public String Ranking;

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
    private ArrayList<Profilesportmod> musicList = new ArrayList<>();
    private ArrayList<Profilesportmod> musicinsList = new ArrayList<>(); // Music Instruments

    private class MusicInsListItemViewHolder extends ViewHolderC {
        public MusicInsListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ViewHolderC extends RecyclerView.ViewHolder  {

        RelativeLayout musicinsdataa, musicinsdataae;
        TextView micateempty, musicinscategory, musicinsaffliations, musicinsexpert, musicinsdebute, musicinsrank, musicinsrankg, musicinsachieve, musicinsdescr;
        ImageView music_ins_add, music_ins_edt_img, music_ins_add_no;
        TextView textcolormmi, textcolormmie;

        public ViewHolderC(View v) {
            super(v);

        }

        public void bindViewMusicInsList(MusicInsListItemViewHolder holder, int position) {

            // Convert the adapter position into an index of musicinsList
            if(musicinsList!=null && musicinsList.size()!=0) {
                // Maps the adapter position to an index in musicinsList by subtracting every list
                // that comes before it plus 11 extra rows. For example, with all ten earlier lists
                // empty, adapter position 11 becomes index 0. If a list is added or reordered
                // ahead of this one, both the subtraction and the constant must change with it, or
                // the index goes negative or lands on the wrong row.
                position =  position-musicList.size()-danceList.size()-
                        sportsList.size() - seventhList.size() - sixthList.size() - fifthList.size() - fourthList.size() - thirdList.size() - secondList.size() - firstList.size() - 11;

                Log.e("dancespos", String.valueOf(position));
            }

            // An entry with every field set to "nil" is treated as a placeholder, and the
            // empty-state row is shown instead of details. A null field would throw here, because
            // each getter's result is dereferenced before the comparison.
            if(musicinsList.get(position).getAchievements().equalsIgnoreCase("nil") && musicinsList.get(position).getDescription().equalsIgnoreCase("nil")
                    && musicinsList.get(position).getDebut_date().equalsIgnoreCase("nil") && musicinsList.get(position).getRanking().equalsIgnoreCase("nil") &&
                    musicinsList.get(position).getRanking_in().equalsIgnoreCase("nil") && musicinsList.get(position).getTitle().equalsIgnoreCase("nil")){


                // Background values "0", "1" and "2" pick the tint for the icon and text. Any
                // other value skips all three branches, leaving the row's earlier colours and
                // drawables in place.
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormmie.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
                    textcolormmie.setTextColor(context.getResources().getColor(R.color.white));
                    // This tinted plus icon is built in every branch but never assigned to a view,
                    // so changing its tint has no visible effect.
                    Drawable background_m = context.getResources().getDrawable(R.drawable.plus_icon);
                    background_m.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                }
                else if (LoginSessionManagement.getBackground(context).equals("1")) {

                    textcolormmie.setTextColor(context.getResources().getColor(R.color.white));

                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    Drawable background_m = context.getResources().getDrawable(R.drawable.plus_icon);
                    background_m.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    textcolormmie.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);

                }
                else if (LoginSessionManagement.getBackground(context).equals("2")) {

                    textcolormmie.setTextColor(context.getResources().getColor(R.color.black));


                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolormmie.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);

                    Drawable background_m = context.getResources().getDrawable(R.drawable.plus_icon);
                    background_m.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }

                musicinsdataae.setVisibility(View.VISIBLE);
                // The theme colour is stored as a string and parsed as an int. A non-numeric value
                // throws NumberFormatException while the row is being bound.
                textcolormmie.setBackgroundColor((Integer.parseInt(LoginSessionManagement.getThemeColor(context))));
                micateempty.setText("No Information Provided");

                // The add button only appears when this profile belongs to the signed-in user. It
                // is hidden explicitly otherwise, so a recycled row does not keep a visible button
                // from another user.
                if(musicinsList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))){
                    music_ins_add_no.setVisibility(View.VISIBLE);
                }
                else {
                    music_ins_add_no.setVisibility(View.GONE);
                }

                // Opens ProfilePersonal in add mode for the music_instruments category. The extras
                // must match the keys and values that activity reads.
                music_ins_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "category");
                        intent.putExtra("category_type", "music_instruments");
                        intent.putExtra("profile_edit", "category_add");
                        intent.putExtra("register", "personal");
                        context.startActivity(intent);
                    }
                });


            } else {

                // The filled row uses holder's view fields while the rest of this method uses this
                // ViewHolderC's fields. These refer to the same views only when holder is this
                // instance.
                holder.musicinsdataa.setVisibility(View.VISIBLE);

                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormmi.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
                    textcolormmi.setTextColor(context.getResources().getColor(R.color.white));
                Drawable background_m = context.getResources().getDrawable(R.drawable.plus_icon);
                background_m.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

            }
                else if (LoginSessionManagement.getBackground(context).equals("1")) {

                    textcolormmi.setTextColor(context.getResources().getColor(R.color.white));

                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    Drawable background_m = context.getResources().getDrawable(R.drawable.plus_icon);
                    background_m.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    textcolormmi.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);

                }
                else if (LoginSessionManagement.getBackground(context).equals("2")) {

                    textcolormmi.setTextColor(context.getResources().getColor(R.color.black));


                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolormmi.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
                    Drawable background_m = context.getResources().getDrawable(R.drawable.plus_icon);
                    background_m.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                textcolormmi.setBackgroundColor((Integer.parseInt(LoginSessionManagement.getThemeColor(context))));

                // In this branch an empty string means the value was not filled, while the check
                // above uses "nil". Each field is therefore checked against both sentinels in
                // different places.
                musicinsaffliations.setText(musicinsList.get(position).getTitle());

                if(musicinsList.get(position).getAchievements().equalsIgnoreCase("")) {
                    musicinsachieve.setText("Not Specified");
                }else{
                    musicinsachieve.setText(musicinsList.get(position).getAchievements());

                }

                if(musicinsList.get(position).getDescription().equalsIgnoreCase("")) {
                    musicinsdescr.setText("Not Specified");
                }else{
                    musicinsdescr.setText(musicinsList.get(position).getDescription());
                }

                // A debut date of "0000-00-00" is the unset marker. Any other string, including an
                // empty one, is shown as it is.
                if("0000-00-00".equalsIgnoreCase(musicinsList.get(position).getDebut_date())) {
                    musicinsdebute.setText("Not Specified");
                }else{
                    musicinsdebute.setText(musicinsList.get(position).getDebut_date());
                }

                // Type codes "1" to "7" map to expertise labels. An unknown code leaves
                // Expertiseoptions with the value from the previously bound row, because this
                // field is not cleared after use.
                if(musicinsList.get(position).getType().equalsIgnoreCase("1")){
                    Expertiseoptions = "Any";
                }
                else if(musicinsList.get(position).getType().equalsIgnoreCase("2")){
                    Expertiseoptions = "Enthusiast/Fan";
                }

                else if(musicinsList.get(position).getType().equalsIgnoreCase("3")){
                    Expertiseoptions = "Beginner";
                }

                else if(musicinsList.get(position).getType().equalsIgnoreCase("4")){
                    Expertiseoptions = "Intermediate";
                }

                else if(musicinsList.get(position).getType().equalsIgnoreCase("5")){
                    Expertiseoptions = "Expert";
                }
                else if(musicinsList.get(position).getType().equalsIgnoreCase("6")){
                    Expertiseoptions = "Professional";
                }
                else if(musicinsList.get(position).getType().equalsIgnoreCase("7")){
                    Expertiseoptions = " Coach/Teacher";
                }


                // Ranking codes "1" to "10" are shown as the number itself, "11" means Not
                // Applicable and "0" means Not Specified. Any other code leaves Ranking_inn as it
                // was, which is the empty string after the reset below.
                if(musicinsList.get(position).getRanking().equalsIgnoreCase("1")){
                    Ranking_inn = "1";
                }
                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("2")){
                    Ranking_inn = "2";
                }
                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("3")){
                    Ranking_inn = "3";
                }
                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("4")){
                    Ranking_inn = "4";
                }

                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("5")){
                    Ranking_inn = "5";
                }

                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("6")){
                    Ranking_inn = "6";
                }

                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("7")){
                    Ranking_inn = "7";
                }

                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("8")){
                    Ranking_inn = "8";
                }
                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("9")){
                    Ranking_inn = "9";
                }
                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("10")){
                    Ranking_inn = "10";
                }

                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("11")){
                    Ranking_inn = "Not Applicable";
                }

                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("0")){
                    Ranking_inn = "Not Specified";
                }


                // Ranking_in codes are not in scope order: "8" is Not Applicable, and "9" to "11"
                // add District, Locality and Divisional after Club. An unmatched code leaves
                // Ranking empty after the reset below.
                if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("1")){
                    Ranking = "City";
                }
                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("2")){
                    Ranking = "State";
                }
                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("3")){
                    Ranking = "Regional Internalnational";
                }
                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("4")){
                    Ranking = "Worldwide";
                }

                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("5")){
                    Ranking = "School";
                }

                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("6")){
                    Ranking = "College";
                }

                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("7")){
                    Ranking = "Club";
                }

                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("8")){
                    Ranking = "Not Applicable";
                }

                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("9")){
                    Ranking = "District";
                }

                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("10")){
                    Ranking = "Locality";
                }

                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("11")){
                    Ranking = "Divisional";
                }

                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("0")){
                    Ranking = "Not Specified";
                }


                musicinsexpert.setText(Expertiseoptions);
                musicinsrank.setText(Ranking_inn);
                // Ranking_inn and Ranking are cleared right after they are displayed, so an
                // unmatched code on the next row shows empty text rather than this row's label.
                Ranking_inn ="";
                musicinsrankg.setText(Ranking);
                Ranking = "";

                // This adapter-wide field is overwritten on every bind, so it holds the id of the
                // most recently bound row, not necessarily the row the user taps.
                edit_musicins_id = musicinsList.get(position).getId();



                // Edit and add controls are limited to the owner of the profile. Both branches set
                // visibility explicitly so recycled views stay consistent.
                if(musicinsList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))){
                    music_ins_add.setVisibility(View.VISIBLE);
                    music_ins_edt_img.setVisibility(View.VISIBLE);
                }
                else {
                    music_ins_add.setVisibility(View.GONE);
                    music_ins_edt_img.setVisibility(View.GONE);
                }

                // categoryid is an adapter-wide field overwritten per bind. The category label is
                // filled into holder.musicinscategory by getSubcategoryyyy using the id passed
                // here.
                categoryid = musicinsList.get(position).getSportsid();
                getSubcategoryyyy(categoryid, holder.musicinscategory, holder);

                music_ins_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "category");
                        intent.putExtra("category_type", "music_instruments");
                        intent.putExtra("profile_edit", "category_add");
                        intent.putExtra("register", "personal");
                        context.startActivity(intent);
                    }
                });

            }


        }

    }

}
