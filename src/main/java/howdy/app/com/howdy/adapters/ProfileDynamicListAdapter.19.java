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
import howdy.app.com.howdy.utils.CommonUtils;
import java.util.ArrayList;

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
    private ArrayList<Profilesportmod> hobbyList = new ArrayList<>();
    private ArrayList<ProfileClubsmod> clubList = new ArrayList<>();
    private ArrayList<ProfileBloodmod> bloodList = new ArrayList<>();

    private Context context;
    public String RelationShipOptions;
    /**
     * Row holder type used as the parameter type of bindViewBloodList.
     */
    private class BloodListItemViewHolder extends ViewHolderC {
        public BloodListItemViewHolder (View itemView) {
            super(itemView);
        }

    }
    public String edit_blooddata_id;
    public class ViewHolderC extends RecyclerView.ViewHolder {
        TextView bloodcategory,blooddcategory,bloodaffliations,bloodexpert,textcolorbloodempty,textcolorbloodgroup;
        RelativeLayout blooddataother,blooddataother1;
        ImageView emergency_blood_add,emergency_blood_add_no,emergency_blood_edt_img;

        /**
         * Binds one emergency contact row. It shows either the empty placeholder or the filled
         * contact block, depending on the entry at the derived index poss.
         */
        public void bindViewBloodList(BloodListItemViewHolder viewHolder, final int position) {
            int poss=0;
            if (bloodList==null||bloodList.size()==0){
                poss=position-1;
            }else{
                // index within the blood list, past all preceding sections
                poss=position-clubList.size()-hobbyList.size()-musicinsList.size()-musicList.size()-danceList.size()-sportsList.size()-seventhList.size()-sixthList.size()-fifthList.size()-fourthList.size()-thirdList.size()-secondList.size()-firstList.size()-14;

                Log.e("dancespos",String.valueOf(poss));
            }
            // An entry whose relation, person and phone are all "nil" counts as empty and gets the
            // "No Information Provided" layout instead of contact details.
            if ((bloodList.get(poss).getRelation_ship().equalsIgnoreCase("nil")) &&( bloodList.get(poss).getPerson().equalsIgnoreCase("nil")) &&( bloodList.get(poss).getPhone_number().equalsIgnoreCase("nil"))){
                viewHolder.blooddataother1.setVisibility(View.VISIBLE);
                // Background code "0" or "1" tints the icon and text white, and "2" tints them
                // black. Any other code leaves the icon and text colour unchanged.
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.bloodgroupimagegreen);
                    drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorbloodempty.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    textcolorbloodempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable drawable1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    drawable1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                }else if (LoginSessionManagement.getBackground(context).equals("1")){
                    textcolorbloodempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.bloodgroupimagegreen);
                    drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    Drawable drawable1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    drawable1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    textcolorbloodempty.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }else if (LoginSessionManagement.getBackground(context).equals("2")){
                    textcolorbloodempty.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.bloodgroupimagegreen);
                    drawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolorbloodempty.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    Drawable drawable1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    drawable1.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }
                // The stored theme colour must be a decimal integer string. Integer.parseInt
                // throws NumberFormatException otherwise.
                textcolorbloodempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

                viewHolder.bloodcategory.setText("No Information Provided");
                String feedstext=bloodList.get(poss).getFeedstextnameid();
                Log.e("iddblodd",CommonUtils.profilefeedextremeid);
                // The add button is shown only when this profile belongs to the logged-in user.
                if (feedstext.equalsIgnoreCase(LoginSessionManagement.getUserId(context))){
                    viewHolder.emergency_blood_add_no.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.emergency_blood_add_no.setVisibility(View.GONE);
                }
                // Opens ProfilePersonal in add mode for a new emergency contact.
                viewHolder.emergency_blood_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title","emergency_category");
                        intent.putExtra("category_type","emergency_blood_group");
                        intent.putExtra("profile_edit","emergency_contact_add");
                        intent.putExtra("register","personal");
                        context.startActivity(intent);

                    }
                });


            }else {

                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable drawable = context.getResources().getDrawable(R.drawable.bloodgroupimagegreen);
                    drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorbloodgroup.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                    textcolorbloodgroup.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable drawable1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    drawable1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }else if (LoginSessionManagement.getBackground(context).equals("1")){
                    textcolorbloodgroup.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.bloodgroupimagegreen);
                    drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    Drawable drawable1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    drawable1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    textcolorbloodgroup.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }else if (LoginSessionManagement.getBackground(context).equals("2")){
                    textcolorbloodgroup.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.bloodgroupimagegreen);
                    drawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolorbloodgroup.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    Drawable drawable1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    drawable1.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                }
                textcolorbloodgroup.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));


                // Relation codes "1" to "7" map to display labels. RelationShipOptions is a field
                // of the adapter, not of the row, so any other code keeps whatever label the
                // previously bound row left there.
                if (bloodList.get(poss).getRelation_ship().equalsIgnoreCase("1")){
                    RelationShipOptions="Parent";
                }else if (bloodList.get(poss).getRelation_ship().equalsIgnoreCase("2")){
                    RelationShipOptions="Spouse";
                }else if (bloodList.get(poss).getRelation_ship().equalsIgnoreCase("3")){
                    RelationShipOptions="Sibling";
                }else if (bloodList.get(poss).getRelation_ship().equalsIgnoreCase("4")){
                    RelationShipOptions="Relative";
                }
                if (bloodList.get(poss).getRelation_ship().equalsIgnoreCase("5")){
                    RelationShipOptions="Friend";
                }else if (bloodList.get(poss).getRelation_ship().equalsIgnoreCase("6")){
                    RelationShipOptions="Nephew";
                }else if (bloodList.get(poss).getRelation_ship().equalsIgnoreCase("7")){
                    RelationShipOptions="Others";
                }
                viewHolder.blooddataother.setVisibility(View.VISIBLE);


                // The person name and phone number are shown as stored. Only the relation is
                // translated to a label.
                blooddcategory.setText(bloodList.get(poss).getPerson());
                bloodaffliations.setText(RelationShipOptions);
                bloodexpert.setText(bloodList.get(poss).getPhone_number());
                // Edit and add controls appear only for the profile owner. This comparison is
                // case-sensitive.
                if (bloodList.get(poss).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))){
                    emergency_blood_add.setVisibility(View.VISIBLE);
                    emergency_blood_edt_img.setVisibility(View.VISIBLE);
                }else {

                    emergency_blood_add.setVisibility(View.GONE);
                    emergency_blood_edt_img.setVisibility(View.GONE);
                }
                // Uses the same extras as the empty-state add button, so both paths open the same
                // add screen.
                emergency_blood_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title","emergency_category");
                        intent.putExtra("category_type","emergency_blood_group");
                        intent.putExtra("profile_edit","emergency_contact_add");
                        intent.putExtra("register","personal");
                        context.startActivity(intent);

                    }
                });

                // The anonymous listener can only capture an effectively final local, so poss is
                // copied here.
                final int finalPoss = poss;
                emergency_blood_edt_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title","emergency_category");
                        intent.putExtra("category_type","emergency_blood_group");
                        intent.putExtra("profile_edit","category_edit");
                        intent.putExtra("person",bloodList.get(finalPoss).getPerson());
                        // The relationship is passed as the displayed label, not the numeric code.
                        intent.putExtra("relationship",viewHolder.bloodaffliations.getText());
                        // edit_blooddata_id is read when the click happens, not when the listener
                        // is created. It holds whatever the most recent bind at line 203 stored.
                        intent.putExtra("id",edit_blooddata_id);
                        intent.putExtra("phone_number",bloodList.get(finalPoss).getPhone_number());
                        intent.putExtra("register","personal");
                        context.startActivity(intent);
                    }
                });
                {
                    // This runs after the listener is attached, so the id belongs to the row bound
                    // most recently.
                    edit_blooddata_id=bloodList.get(poss).getId();
                }
            }




        }





    }
}
