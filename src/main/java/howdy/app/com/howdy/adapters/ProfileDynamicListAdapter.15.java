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

    private Context context;
    String categoryid;
    public String edit_music_id;
    public String Ranking_inn;
    public String Ranking;
    public String Expertiseoptions;
    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<ProfilePersonalObject>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<ProfileAboutObject>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<Profilecoachoject>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<ProfileBloodobject>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<Profilepersonalmodel>();
    private ArrayList<Profilesportmodel> sixthList = new ArrayList<Profilesportmodel>();
    private ArrayList<ProfileEdumod> seventhList = new ArrayList<ProfileEdumod>();
    private ArrayList<Profilesportmod> sportsList = new ArrayList<Profilesportmod>();
    private ArrayList<Profilesportmod> danceList = new ArrayList<Profilesportmod>();
    private ArrayList<Profilesportmod> musicList = new ArrayList<Profilesportmod>();

    private class MusicListItemViewHolder extends ViewHolderC {

        public MusicListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ViewHolderC extends RecyclerView.ViewHolder {

        RelativeLayout musicdataa, musicdataae;
        TextView mmusicdata, musiccategory, musicaffliations, musicexpert, musicdebute, musicrank, musicrankg, musicachieve, musicdescr;
        ImageView music_add, music_edt_img, music_add_no;
        TextView textcolormm, textcolormme;

        public ViewHolderC(View itemView) {
            super(itemView);
        }

        //music Data
        public void bindViewMusicList(MusicListItemViewHolder holder, int position) {

            int musicspos;
            if (musicList != null && musicList.size() != 0) {

                // The adapter shows every list in one sequence, so this row's index in musicList
                // is its position minus the sizes of all earlier lists and ten more rows not taken
                // from them. For example, with dance 2, sports 1, education 3, the other seven
                // lists 0 and position 16, this gives 16 - 6 - 10 = 0, the first music entry.
                musicspos = position - danceList.size() - sportsList.size() - seventhList.size() - sixthList.size() - fifthList.size() - fourthList.size() - thirdList.size() - secondList.size() - firstList.size() - 10;

                Log.e("dancespos", String.valueOf(musicspos));
            } else {
                // Without music entries, only one row before this one is subtracted from the
                // position.
                musicspos = position - 1;
            }

            // A record whose six text fields are all "nil" (any case) gets the empty placeholder
            // card, not the detail card. One real value in any of them is enough to show the
            // details.
            if(musicList.get(musicspos).getAchievements().equalsIgnoreCase("nil") &&
                    musicList.get(musicspos).getDescription().equalsIgnoreCase("nil") &&
                    musicList.get(musicspos).getDebut_date().equalsIgnoreCase("nil") &&
                    musicList.get(musicspos).getRanking().equalsIgnoreCase("nil") &&
                    musicList.get(musicspos).getRanking_in().equalsIgnoreCase("nil") &&
                    musicList.get(musicspos).getTitle().equalsIgnoreCase("nil"))
            {

                musicdataae.setVisibility(View.VISIBLE);

                // Background codes "0" and "1" tint the icon and text white, and "2" tints them
                // black. Any other code leaves the previous colours on the view. The tinted
                // plus_icon drawable is never attached to a view.
                if (LoginSessionManagement.getBackground(context).equals("0")) {

                    Drawable img1 = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                    img1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormme.setCompoundDrawablesWithIntrinsicBounds(img1, null, null, null);

                    textcolormme.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable img = context.getResources().getDrawable(R.drawable.plus_icon);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(context).equals("1")) {

                    textcolormme.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable img1 = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                    img1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    Drawable img = context.getResources().getDrawable(R.drawable.plus_icon);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormme.setCompoundDrawablesWithIntrinsicBounds(img1, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {

                    textcolormme.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable img1 = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                    img1.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                    textcolormme.setCompoundDrawablesWithIntrinsicBounds(img1, null, null, null);

                    Drawable img = context.getResources().getDrawable(R.drawable.plus_icon);
                    img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }



                // The theme colour must be stored as a decimal integer string holding a packed
                // ARGB value. Anything else makes parseInt throw and stops the bind.
                textcolormme.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                mmusicdata.setText("No Information Provided");

                // The add button on the placeholder is shown only when the record belongs to the
                // logged-in user, so other people's profiles can't open the editor.
                if(musicList.get(musicspos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))){

                    music_add_no.setVisibility(View.VISIBLE);
                }else{
                    music_add_no.setVisibility(View.GONE);

                }

                // The listener does not depend on the row. It always opens the personal profile
                // screen to add a music/singing category.
                music_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        Intent act1= new Intent(context, ProfilePersonal.class);
                        act1.putExtra("title","category");
                        act1.putExtra("category_type","music_singing");
                        act1.putExtra("profile_edit","category_add");
                        act1.putExtra("register","personal");
                        context.startActivity(act1);


                    }
                });

            }
            else {

                // The detail branch shows holder.musicdataa, but it writes the text views and
                // icons through this ViewHolderC's own fields.
                holder.musicdataa.setVisibility(View.VISIBLE);
                if (LoginSessionManagement.getBackground(context).equals("0")) {

                    Drawable img1 = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                    img1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormm.setCompoundDrawablesWithIntrinsicBounds(img1, null, null, null);
                    textcolormm.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable img = context.getResources().getDrawable(R.drawable.plus_icon);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(context).equals("1")) {

                    textcolormm.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable img1 = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                    img1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    Drawable img = context.getResources().getDrawable(R.drawable.plus_icon);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormm.setCompoundDrawablesWithIntrinsicBounds(img1, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {

                    textcolormm.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable img1 = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                    img1.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                    textcolormm.setCompoundDrawablesWithIntrinsicBounds(img1, null, null, null);

                    Drawable img = context.getResources().getDrawable(R.drawable.plus_icon);
                    img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }

                // The same theme colour rule applies here: parseInt throws if the stored value is
                // not a decimal integer string.
                textcolormm.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

                musicaffliations.setText(musicList.get(musicspos).getTitle());

                // An empty string means the user left the field blank, and it is shown as "Not
                // Specified". Only the exact empty string matches, so a value of only spaces is
                // shown as it is.
                if (musicList.get(musicspos).getAchievements().equalsIgnoreCase("")) {

                    musicachieve.setText("Not Specified");

                } else {
                    musicachieve.setText(musicList.get(musicspos).getAchievements());

                }

                if (musicList.get(musicspos).getDescription().equalsIgnoreCase("")) {

                    musicdescr.setText("Not Specified");
                } else {
                    musicdescr.setText(musicList.get(musicspos).getDescription());

                }

                // "0000-00-00" is the value for a debut date that was never set. Any other string
                // is shown without change.
                if ("0000-00-00".equalsIgnoreCase(musicList.get(musicspos).getDebut_date())) {


                    musicdebute.setText("Not Specified");
                } else {
                    musicdebute.setText(musicList.get(musicspos).getDebut_date());

                }

                // Type codes "1" to "7" map to expertise labels. Expertiseoptions is an adapter
                // field, so a code outside that range shows whatever label an earlier bind left
                // there.
                if (musicList.get(musicspos).getType().equalsIgnoreCase("1")) {

                    Expertiseoptions = "Any";

                } else if (musicList.get(musicspos).getType().equalsIgnoreCase("2")) {

                    Expertiseoptions = "Enthusiast/Fan";

                } else if (musicList.get(musicspos).getType().equalsIgnoreCase("3")) {

                    Expertiseoptions = "Beginner";

                } else if (musicList.get(musicspos).getType().equalsIgnoreCase("4")) {

                    Expertiseoptions = "Intermediate";

                } else if (musicList.get(musicspos).getType().equalsIgnoreCase("5")) {

                    Expertiseoptions = "Expert";

                } else if (musicList.get(musicspos).getType().equalsIgnoreCase("6")) {

                    Expertiseoptions = "Professional";

                } else if (musicList.get(musicspos).getType().equalsIgnoreCase("7")) {

                    Expertiseoptions = " Coach/Teacher";
                }


                // Codes "1" to "10" are shown as the rank number itself. "11" means not applicable
                // and "0" means not specified.
                if (musicList.get(musicspos).getRanking().equalsIgnoreCase("1")) {

                    Ranking_inn = "1";


                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("2")) {

                    Ranking_inn = "2";

                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("3")) {

                    Ranking_inn = "3";


                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("4")) {

                    Ranking_inn = "4";

                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("5")) {

                    Ranking_inn = "5";


                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("6")) {

                    Ranking_inn = "6";

                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("7")) {

                    Ranking_inn = "7";

                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("8")) {

                    Ranking_inn = "8";


                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("9")) {

                    Ranking_inn = "9";

                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("10")) {

                    Ranking_inn = "10";


                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("11")) {

                    Ranking_inn = "Not Applicable";

                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("0")) {

                    Ranking_inn = "Not Specified";


                }



                // Ranking_in codes pick the scope of the rank. They are not in order of size: "8"
                // is not applicable, and "9" to "11" were added after "Club". "0" means not
                // specified.
                if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("1")) {

                    Ranking = "City";


                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("2")) {

                    Ranking = "State";

                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("3")) {

                    Ranking = "Regional Internalnational";


                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("4")) {

                    Ranking = "Worldwide";

                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("5")) {

                    Ranking = "School";


                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("6")) {

                    Ranking = "College";

                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("7")) {

                    Ranking = "Club";

                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("8")) {

                    Ranking = "Not Applicable";


                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("9")) {

                    Ranking = "District";

                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("10")) {

                    Ranking = "Locality";


                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("11")) {

                    Ranking = "Divisional";

                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("0")) {

                    Ranking = "Not Specified";


                }
                musicexpert.setText(Expertiseoptions);
                musicrank.setText(Ranking_inn);
                // These two fields are shared by every row, so they are reset to "" after use.
                // This way a later row with a code outside the table shows an empty rank and not
                // the rank of the previous row.
                Ranking_inn = "";
                musicrankg.setText(Ranking);
                Ranking = "";


                // The add and edit controls follow the same owner check as the placeholder. They
                // are hidden when the profile belongs to someone else.
                if(musicList.get(musicspos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))){

                    music_add.setVisibility(View.VISIBLE);
                    music_edt_img.setVisibility(View.VISIBLE);
                }else{
                    music_add.setVisibility(View.GONE);
                    music_edt_img.setVisibility(View.GONE);

                }

                // edit_music_id and categoryid are adapter fields that every bind overwrites.
                // After scrolling they hold the values of the most recently bound row, not of any
                // one row.
                edit_music_id = musicList.get(musicspos).getId();

                 categoryid = musicList.get(musicspos).getSportsid();
                 getSubcategoryyy(categoryid,holder.musiccategory, holder);

                // The add listener here starts the same add-category screen as the placeholder.
                // The edit icon gets no listener in this method.
                music_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent act1= new Intent(context, ProfilePersonal.class);
                        act1.putExtra("title","category");
                        act1.putExtra("category_type","music_singing");
                        act1.putExtra("profile_edit","category_add");
                        act1.putExtra("register","personal");
                        context.startActivity(act1);


                    }
                });


            }

        }



    }



}
