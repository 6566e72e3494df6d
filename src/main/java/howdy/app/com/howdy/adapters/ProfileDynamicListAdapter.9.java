package howdy.app.com.howdy.adapters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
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
    private ArrayList<ProfilePersonalObject>  firstList = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<>();
    public String bloodgroup,organdonarr;
    private int a = 0;



    public class ViewHolderC extends RecyclerView.ViewHolder {
        RelativeLayout layoutbloodq,layoutorgan;
        TextView tetcolorblood;
        TextView blooddonar;
        TextView organdonar;
        TextView ogandonarr;

        ImageView blood_donor_add;
        ImageView blood_donor_edt_img;
        ImageView organ_donor_add;
        ImageView organ_donor_edt_img;

        public ViewHolderC(View itemView) {
            super(itemView);
        }

        public void bindViewOrganBloodList(FourthListItemViewHolder viewHolder, int position) {

            // Whichever branch runs, the result must land in 0..fourthList.size()-1 or every
            // fourthList.get below throws IndexOutOfBoundsException.
            int itemListPosition = 0;

            // When fourthList is empty or a equals 4, the index is position - 1, which assumes a
            // single row sits in front of this one. With an empty fourthList the get below throws
            // for any position.
            if((fourthList != null && fourthList.size()!=0) && (a != 4)) {

                // Rows before the blood/organ section are the three earlier lists plus four other
                // rows, so the offset subtracts all of them. Example: first 2, second 3, third 1,
                // position 10 gives 10 - 1 - 3 - 2 - 4 = 0, the first fourthList entry.
                itemListPosition = position - thirdList.size() - secondList.size() - firstList.size() -4;

            } else {
                itemListPosition = position - 1;
            }

            // The add and edit icons show only when this record's about-me id matches the
            // logged-in user, so people viewing someone else's profile can't open the editor. A
            // null id throws here.
            if (fourthList.get(itemListPosition).getAbout_meid().equals(LoginSessionManagement.getUserId(context))) {
                blood_donor_add.setVisibility(View.VISIBLE);
                blood_donor_edt_img.setVisibility(View.VISIBLE);
                organ_donor_add.setVisibility(View.VISIBLE);
                organ_donor_edt_img.setVisibility(View.VISIBLE);
            }
            else {
                blood_donor_add.setVisibility(View.GONE);
                blood_donor_edt_img.setVisibility(View.GONE);
                organ_donor_add.setVisibility(View.GONE);
                organ_donor_edt_img.setVisibility(View.GONE);
            }

            viewHolder.layoutbloodq.setVisibility(View.VISIBLE);
            // Background "0" and "1" tint the icon and text white and "2" tints them black. Any
            // other value leaves whatever tint a recycled view last had.
            if (LoginSessionManagement.getBackground(context).equals("0")) {
                Drawable left = context.getResources().getDrawable(R.drawable.blooddonorimagegreen);
                left.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                tetcolorblood.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
                tetcolorblood.setTextColor(context.getResources().getColor(R.color.white));
                // The tinted plus drawable is never attached to a view, so changing its filter has
                // no visible effect.
                Drawable plus = context.getResources().getDrawable(R.drawable.plus_icon);
                plus.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                tetcolorblood.setTextColor(context.getResources().getColor(R.color.white));
                Drawable left = context.getResources().getDrawable(R.drawable.blooddonorimagegreen);
                left.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                Drawable plus = context.getResources().getDrawable(R.drawable.plus_icon);
                plus.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                tetcolorblood.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
            } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                tetcolorblood.setTextColor(context.getResources().getColor(R.color.black));
                Drawable left = context.getResources().getDrawable(R.drawable.blooddonorimagegreen);
                left.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                tetcolorblood.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
                Drawable plus = context.getResources().getDrawable(R.drawable.plus_icon);
                plus.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            }
            // The theme color is stored as a decimal string of a packed ARGB int. A value that
            // isn't an integer throws NumberFormatException while binding.
            tetcolorblood.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

            viewHolder.layoutorgan.setVisibility(View.VISIBLE);
            // Codes 1 to 5 map to fixed answers. Every other value, including an empty string,
            // shows "No information provided". A null value throws.
            if(fourthList.get(itemListPosition).getBlood_donor().equalsIgnoreCase("1")){
                // bloodgroup and organdonarr are public adapter fields that every bind overwrites,
                // so they only hold the text of the row bound most recently.
                bloodgroup="Yes, contact me when need arises";
            }else if(fourthList.get(itemListPosition).getBlood_donor().equalsIgnoreCase("2")){
                bloodgroup="Yes, contact me when need arises but for payment";
            }else if(fourthList.get(itemListPosition).getBlood_donor().equalsIgnoreCase("3")){
                bloodgroup="Yes in case I am participating in an event and the blood is required for a participant";
            }else if(fourthList.get(itemListPosition).getBlood_donor().equalsIgnoreCase("4")){
                bloodgroup="Yes but don’t contact me, I will do when I see a need";
            }else if(fourthList.get(itemListPosition).getBlood_donor().equalsIgnoreCase("5")){
                bloodgroup="No, I don’t wish to be a blood donor";
            }else {
                bloodgroup="No information provided";
            }
            // Size and color are set on every bind because recycled holders may carry styling from
            // a previous row.
            viewHolder.blooddonar.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            viewHolder.blooddonar.setTextColor(Color.BLACK);
            viewHolder.blooddonar.setText(bloodgroup);
            if (LoginSessionManagement.getBackground(context).equals("0")) {
                Drawable left = context.getResources().getDrawable(R.drawable.organdonorimagegreen);
                left.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                ogandonarr.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
                ogandonarr.setTextColor(context.getResources().getColor(R.color.white));
                Drawable plus = context.getResources().getDrawable(R.drawable.plus_icon);
                plus.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                ogandonarr.setTextColor(context.getResources().getColor(R.color.white));
                Drawable left = context.getResources().getDrawable(R.drawable.organdonorimagegreen);
                left.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                Drawable plus = context.getResources().getDrawable(R.drawable.plus_icon);
                plus.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                ogandonarr.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
            } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                ogandonarr.setTextColor(context.getResources().getColor(R.color.black));
                Drawable left = context.getResources().getDrawable(R.drawable.organdonorimagegreen);
                left.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                ogandonarr.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
                Drawable plus = context.getResources().getDrawable(R.drawable.plus_icon);
                plus.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            }
            ogandonarr.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
            // Listeners are reassigned on each bind, replacing the ones from the row this holder
            // showed before, so no click lands on stale data.
            blood_donor_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ProfilePersonal reads "title" to pick the section and "profile_edit" to
                    // choose add or edit mode. Only the edit intents add "register".
                    Intent intent = new Intent(context, ProfilePersonal.class);
                    intent.putExtra("title","blood_donor");
                    intent.putExtra("profile_edit","category_add");
                    context.startActivity(intent);
                }
            });
            blood_donor_edt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProfilePersonal.class);
                    intent.putExtra("title","blood_donor");
                    intent.putExtra("profile_edit","category_edit");
                    intent.putExtra("register", "personal");
                    context.startActivity(intent);
                }
            });
            // Organ codes run from 0 to 13, and 0 shows the same liver text as 1 apart from
            // trailing spaces. Codes outside that range fall through to "No information provided".
            if(fourthList.get(itemListPosition).getOrgandonar().equalsIgnoreCase("1")){
                organdonarr="Liver - When Alive";
            }else if(fourthList.get(itemListPosition).getOrgandonar().equalsIgnoreCase("2")){
                organdonarr="Kidney - When Alive";
            }else if(fourthList.get(itemListPosition).getOrgandonar().equalsIgnoreCase("3")){
                organdonarr="Liver Portion - When Alive";
            }else if(fourthList.get(itemListPosition).getOrgandonar().equalsIgnoreCase("4")){
                organdonarr="Pancreas - When Alive";
            }else if(fourthList.get(itemListPosition).getOrgandonar().equalsIgnoreCase("5")){
                organdonarr="Lung - When Alive";
            }else if(fourthList.get(itemListPosition).getOrgandonar().equalsIgnoreCase("6")){
                organdonarr="Intestine - When Alive";
            }else if(fourthList.get(itemListPosition).getOrgandonar().equalsIgnoreCase("7")){
                organdonarr="Blood Stem Cells - When Alive";
            }else if(fourthList.get(itemListPosition).getOrgandonar().equalsIgnoreCase("8")){
                organdonarr="Cord Blood - When Alive";
            }else if(fourthList.get(itemListPosition).getOrgandonar().equalsIgnoreCase("9")){
                organdonarr="Bone Marrow - When Alive";
            }else if(fourthList.get(itemListPosition).getOrgandonar().equalsIgnoreCase("10")){
                organdonarr="Eye Donor - When I am Dead";
            }else if(fourthList.get(itemListPosition).getOrgandonar().equalsIgnoreCase("11")){
                organdonarr="I do not want to be a Organ Donor";
            }else if(fourthList.get(itemListPosition).getOrgandonar().equalsIgnoreCase("12")){
                organdonarr="Cadaver when I am dead";
            }else if(fourthList.get(itemListPosition).getOrgandonar().equalsIgnoreCase("13")){
                organdonarr="My Organs When I am Dead";
            }else if(fourthList.get(itemListPosition).getOrgandonar().equalsIgnoreCase("0")){
                organdonarr="Liver - When Alive  ";
            }else {
                organdonarr="No information provided";
            }
            organdonar.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            organdonar.setTextColor(Color.BLACK);
            organdonar.setText(organdonarr);
            // The organ buttons are reached through the viewHolder argument, while the blood
            // buttons use this holder's own fields. Both must point at the same views or the
            // listeners attach to the wrong row.
            viewHolder.organ_donor_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProfilePersonal.class);
                    intent.putExtra("title","organ_donor");
                    intent.putExtra("profile_edit","category_add");
                    context.startActivity(intent);
                }
            });
            viewHolder.organ_donor_edt_img.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProfilePersonal.class);
                    intent.putExtra("title","organ_donor");
                    intent.putExtra("profile_edit","category_edit");
                    intent.putExtra("register", "personal");
                    context.startActivity(intent);
                }
            });
        }
    }
    /**
     * This is the holder type passed to bindViewOrganBloodList. It adds nothing to ViewHolderC
     * apart from a distinct type for the blood and organ row.
     */
    private class FourthListItemViewHolder extends ViewHolderC {

        public FourthListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

}
