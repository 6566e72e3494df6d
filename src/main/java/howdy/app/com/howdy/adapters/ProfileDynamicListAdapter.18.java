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

/*
 * Binds a club entry to its row, choosing the row layout and colours from the
 * saved background theme.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {
     public String categoryy;
     private Context context;
   public   String edit_club_id;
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
    private ArrayList<Profilesportmod> hobbyList = new ArrayList<>();
    private ArrayList<ProfileClubsmod> clubList = new ArrayList<>();

    /**
     * Row holder type for club entries; it adds nothing to ViewHolderC and only marks the row
     * kind.
     */
    private class ClubListItemViewHolder extends ViewHolderC {


        public ClubListItemViewHolder(View itemView) {
            super(itemView);
        }
    }


 /**
  * Holds the views of one club row, covering both the empty-state layout and the filled data
  * layout.
  */
 public class ViewHolderC extends RecyclerView.ViewHolder {

     RelativeLayout clubsdat,clubsdate;

     TextView ccategoryname,cdescr,caffliations,cdebute,ccategory,clubsempty;
         ImageView clubs_edt_img,clubs_add_no,clubs_add;
     TextView textcolorclub,textcolorclubempty;
         public ViewHolderC(View itemView) {
             super(itemView);
             ccategory=itemView.findViewById(R.id.AsCcategory);
             ccategoryname=itemView.findViewById(R.id.AsCclubcategory);
             caffliations=itemView.findViewById(R.id.AsCclubafflilations);
             cdebute=itemView.findViewById(R.id.AsCclubdebutdate);
             cdescr=itemView.findViewById(R.id.AsCclubdescription);
             clubs_edt_img=itemView.findViewById(R.id.Asclubs_edt_img);
             clubs_add_no=itemView.findViewById(R.id.Asclub_add_no);
             clubs_add=itemView.findViewById(R.id.Asclub_add);
             clubsdat=itemView.findViewById(R.id.Asclubsdata);
             clubsdate=itemView.findViewById(R.id.Asclubsdate);


             clubsempty=itemView.findViewById(R.id.ASclubsempty);


             textcolorclub=itemView.findViewById(R.id.AsCcategorytxt);
             textcolorclubempty=itemView.findViewById(R.id.ASclubsemptytxt);
         }

         /**
          * Binds one club row. position is the adapter position across all profile sections, and
          * it is converted to an index into clubList before use.
          */
         public void bindViewClubList(final ClubListItemViewHolder holder, final int position) {
             int clubs_position = position;
             // When the club list is empty, clubs_position stays the raw adapter position and the
             // lookups below throw IndexOutOfBoundsException, so this method must only be reached
             // with at least one club.
             if (clubList != null && clubList.size() != 0) {
                 // Rows of all earlier sections plus their 13 header rows come before the clubs
                 int hobbyCount = hobbyList.size();
                 int musicinsCount = musicinsList.size();
                 int musicCount = musicList.size();
                 int danceCount = danceList.size();
                 int sportsCount = sportsList.size();
                 int seventhCount = seventhList.size();
                 int sixthCount = sixthList.size();
                 int fifthCount = fifthList.size();
                 int fourthCount = fourthList.size();
                 int thirdCount = thirdList.size();
                 int secondCount = secondList.size();
                 int firstCount = firstList.size();
                 // Example: with 2 hobby rows, 3 dance rows and no other section rows, adapter
                 // position 20 gives 20 - 5 - 13 = 2, the third club. The 13 must match the count
                 // of header rows placed before the clubs, or every club row binds the wrong
                 // entry.
                 clubs_position = position - (hobbyCount + musicinsCount + musicCount + danceCount + sportsCount + seventhCount + sixthCount + fifthCount + fourthCount + thirdCount + secondCount + firstCount) - 13;
                 Log.e("dancespos",String.valueOf(clubs_position));
             }

                 // A club whose description, debut date and title all equal "nil", in any letter
                 // case, is treated as an empty placeholder and shown in the empty layout instead
                 // of the data layout.
                 if (clubList.get(clubs_position).getCdescription().equalsIgnoreCase("nil")
                         && clubList.get(clubs_position).getCdebut_date().equalsIgnoreCase("nil")
                         && clubList.get(clubs_position).getCtitle().equalsIgnoreCase("nil")) {
                     holder.clubsdate.setVisibility(View.VISIBLE);


                     // Background "0" and "1" both tint white and "2" tints black; any other value
                     // skips tinting and leaves whatever colours the recycled row last had.
                     if (LoginSessionManagement.getBackground(context).equals("0")) {
                         Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                         drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                         textcolorclubempty.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                         textcolorclubempty.setTextColor(context.getResources().getColor(R.color.white));

                         // The plus icon is tinted on a drawable fetched here and not assigned to
                         // any view, so the tint reaches a view only if that drawable instance
                         // shares state with the icon a view already shows.
                         context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                     }
                     else if (LoginSessionManagement.getBackground(context).equals("1")) {
                         textcolorclubempty.setTextColor(context.getResources().getColor(R.color.white));
                         Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                         drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                         context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                         textcolorclubempty.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                     }
                    else if (LoginSessionManagement.getBackground(context).equals("2")) {
                         textcolorclubempty.setTextColor(context.getResources().getColor(R.color.black));
                         Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                         drawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                         textcolorclubempty.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                         context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                     }
                     // The theme colour is stored as a decimal string, and Integer.parseInt throws
                     // NumberFormatException if it is empty or not a number.
                     textcolorclubempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));


                     clubsempty.setText(" No Information Provided");
                     // Only the profile owner sees the add button, by comparing the entry's owner
                     // id with the logged-in user id; equals throws if the entry's owner id is
                     // null.
                     if (clubList.get(clubs_position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                         clubs_add_no.setVisibility(View.VISIBLE);
                     } else {
                         clubs_add_no.setVisibility(View.GONE);
                     }
                     // The listener is set on every bind, replacing the one left from the row's
                     // previous use.
                     clubs_add_no.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                             Intent intent=new Intent(context, ProfilePersonal.class);
                             intent.putExtra("title","category");
                             intent.putExtra("category_type", "clubs");
                             intent.putExtra("profile_edit", "category_add");
                             intent.putExtra("register","personal");
                             context.startActivity(intent);

                         }
                     });


                 } else {
                     // Only the layout for the current case is made visible here; neither branch
                     // hides the other layout, so a recycled row keeps whichever one an earlier
                     // bind showed.
                     holder.clubsdat.setVisibility(View.VISIBLE);
                     if (LoginSessionManagement.getBackground(context).equals("0")) {
                         Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                         drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                         textcolorclub.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                         textcolorclub.setTextColor(context.getResources().getColor(R.color.white));
                         context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                     }
                      else if (LoginSessionManagement.getBackground(context).equals("1")) {
                         textcolorclub.setTextColor(context.getResources().getColor(R.color.white));
                         Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                         drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                         context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                         textcolorclub.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                     }
                    else if (LoginSessionManagement.getBackground(context).equals("2")) {
                         textcolorclub.setTextColor(context.getResources().getColor(R.color.black));
                         Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                         drawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                         textcolorclub.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                         context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                     }
                     textcolorclub.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));


                     ccategoryname.setText(clubList.get(clubs_position).getCcategory());
                     caffliations.setText(clubList.get(clubs_position).getCtitle());
                     // A debut date of "0000-00-00" means no date was given and is shown as blank
                     // text.
                     if ("0000-00-00".equalsIgnoreCase(clubList.get(clubs_position).getCdebut_date())) {
                         cdebute.setText("");
                     } else {
                         cdebute.setText(clubList.get(clubs_position).getCdebut_date());
                     }
                     cdescr.setText(clubList.get(clubs_position).getCdescription());
                     // edit_club_id and categoryy are adapter-wide fields, so after a scroll they
                     // hold the values of the last row bound, not of any particular row.
                     edit_club_id=clubList.get(clubs_position).getCid();
                     // The add and edit controls are shown only when this club belongs to the
                     // logged-in user.
                     if (clubList.get(clubs_position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {

                         clubs_add.setVisibility(View.VISIBLE);
                        clubs_edt_img.setVisibility(View.VISIBLE);

                     }
                     else {
                         clubs_add.setVisibility(View.GONE);
                         clubs_edt_img.setVisibility(View.GONE);
                     }

                     categoryy = clubList.get(clubs_position).getClubid();
                     // The subcategory lookup writes its result into this row's ccategory view,
                     // keyed by the club's id.
                     getSubcategoryclub(categoryy, holder.ccategory,holder);

                     // This starts the same add-a-club screen as the empty-row button, with the
                     // same extras.
                     clubs_add.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                             Intent intent=new Intent(context, ProfilePersonal.class);
                             intent.putExtra("title","category");
                             intent.putExtra("category_type", "clubs");
                             intent.putExtra("profile_edit", "category_add");
                             intent.putExtra("register","personal");
                             context.startActivity(intent);

                         }
                     });

                 }
         }
     }

}
