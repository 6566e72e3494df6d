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
 * Adapter over five profile lists shown as one RecyclerView; each list's rows follow the earlier
 * lists' rows in one shared position range.
 */
public class  ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

    public String Expertiseoptions, bloodgroup;
    public String genderq;

    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<>();
    private Context context;

    /**
     * Marker type for rows of the fifth list, so the personal-details binder can require it in its
     * signature.
     */
    private class FifthListItemViewHolder extends ViewHolderC {

        public FifthListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public  class ViewHolderC extends RecyclerView.ViewHolder  {
        public TextView firs_name;
        public TextView gender;
        public TextView zip ;
        public TextView bloodgroupp;
        public TextView organization;
        public TextView occupation ;
        public TextView mobileno ;
        public TextView tshirts;
        public TextView address ;
        public TextView per ;
        public TextView dob ;
        TextView tel ;
        TextView tshirt ;
        TextView Address ;
        TextView zipcode ;
        TextView dobb  ;



        RelativeLayout layoutmain11;
        ImageView personal_add,personal_edit_img;


        public ViewHolderC(View view ) {
            super(view);

        }

        //Here we bind fifth list items using their corresponding ViewHolder type
        public void bindViewProfilePersonalList(final FifthListItemViewHolder vh, int position) {


            int  pos;

            // When fifthList is empty the adapter position is reduced by 1 only.
            if (fifthList == null || fifthList.size() == 0)
                pos = position - 1;
            else
                pos = position - (fourthList.size() + thirdList.size() + secondList.size() + firstList.size() +5);
            vh.layoutmain11.setVisibility(View.VISIBLE);

            // The background setting is compared as the strings "0", "1" and "2"; any other value
            // leaves the header text and icon styling as they were.
            if(LoginSessionManagement.getBackground(context).equals("0")) {

                Drawable drawable = context.getResources().getDrawable(R.drawable.personalimagwgreen);
                drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                per.setCompoundDrawablesWithIntrinsicBounds(  drawable,null, null, null);
                per.setTextColor(context.getResources().getColor(R.color.white));

                Drawable img = context.getResources().getDrawable( R.drawable.plus_icon);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

            }
            else if(LoginSessionManagement.getBackground(context).equals("1")) {
                per.setTextColor( context.getResources().getColor(R.color.white));
                Drawable drawable = context.getResources().getDrawable(R.drawable.personalimagwgreen);
                drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                Drawable img = context.getResources().getDrawable( R.drawable.plus_icon);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                per.setCompoundDrawablesWithIntrinsicBounds(  drawable,null, null, null);

            }

            else if(LoginSessionManagement.getBackground(context).equals("2")) {

                per.setTextColor( context.getResources().getColor(R.color.black));
                Drawable drawable = context.getResources().getDrawable(R.drawable.personalimagwgreen);
                drawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                per.setCompoundDrawablesWithIntrinsicBounds(  drawable,null, null, null);
                Drawable img = context.getResources().getDrawable( R.drawable.plus_icon);
                img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

            }
            String id=fifthList.get(pos).getFeedstextnameid();
            // The stored theme colour is a string holding an integer colour; Integer.parseInt
            // throws NumberFormatException if it is not a plain integer.
            per.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
            // The edit icon is shown only when the row belongs to the signed-in user; otherwise
            // both the add and edit icons are hidden.
            if (id.equals(LoginSessionManagement.getUserId(context))){
                personal_edit_img.setVisibility(View.VISIBLE);

            }
            else{
                personal_edit_img.setVisibility(View.GONE);
                personal_add.setVisibility(View.GONE);
            }
            // Mobile, T-shirt, address, zip and date of birth are visible only to the profile's
            // owner. Both branches set visibility because row views are reused across binds.
            if(fifthList.get(pos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))){

                mobileno.setVisibility(View.VISIBLE);
                tshirts.setVisibility(View.VISIBLE);
                zip.setVisibility(View.VISIBLE);
                tel.setVisibility(View.VISIBLE);
                tshirt.setVisibility(View.VISIBLE);
                zipcode.setVisibility(View.VISIBLE);
                Address.setVisibility(View.VISIBLE);
                dob.setVisibility(View.VISIBLE);
                dobb.setVisibility(View.VISIBLE);
                mobileno.setText(fifthList.get(pos).getMobile());
                address.setText(fifthList.get(pos).getAddress());
                zip.setText(fifthList.get(pos).getZip());
                dob.setText(fifthList.get(pos).getDob());
            }
            else
            {
                mobileno.setVisibility(View.GONE);
                tshirts.setVisibility(View.GONE);
                zip.setVisibility(View.GONE);
                tel.setVisibility(View.GONE);
                tshirt.setVisibility(View.GONE);
                zipcode.setVisibility(View.GONE);
                Address.setVisibility(View.GONE);
                dob.setVisibility(View.GONE);
                dobb.setVisibility(View.GONE);
            }
            Log.e("tshirt",fifthList.get(pos).getTshirt());
            // T-shirt codes "1" to "7" map to size labels, from largest to smallest. Any other
            // code leaves Expertiseoptions holding its value from an earlier bind, because it is
            // an adapter field rather than a local.
            if (fifthList.get(pos).getTshirt().equalsIgnoreCase("1")) {
                Expertiseoptions = "XXXL - Triple Extra Large";
            } else if (fifthList.get(pos).getTshirt().equalsIgnoreCase("2")) {
                Expertiseoptions = "XXL - Double Extra Large";

            } else if (fifthList.get(pos).getTshirt().equalsIgnoreCase("3")) {
                Expertiseoptions = "XL - Extra Large";

            } else if (fifthList.get(pos).getTshirt().equalsIgnoreCase("4")) {
                Expertiseoptions = "Large";

            } else if (fifthList.get(pos).getTshirt().equalsIgnoreCase("5")) {
                Expertiseoptions = "Medium";

            } else if (fifthList.get(pos).getTshirt().equalsIgnoreCase("6")) {
                Expertiseoptions = "Small";

            } else if (fifthList.get(pos).getTshirt().equalsIgnoreCase("7")) {
                Expertiseoptions = " Extra Small";

            }
            // The size label is written only for the owner, matching the visibility rule above.
            if (id.equals(LoginSessionManagement.getUserId(context))) {
                tshirts.setText(Expertiseoptions);
            }

            // Blood group codes "1" to "8" map to labels. An unmatched code keeps the previous
            // bloodgroup value, for the same reason as the T-shirt size.
            if (fifthList.get(pos).getGroup().equalsIgnoreCase("1")) {
                bloodgroup = "A+";
            } else if (fifthList.get(pos).getGroup().equalsIgnoreCase("2")) {
                bloodgroup = "A-";

            } else if (fifthList.get(pos).getGroup().equalsIgnoreCase("3")) {
                bloodgroup = "B+";

            } else if (fifthList.get(pos).getGroup().equalsIgnoreCase("4")) {
                bloodgroup = "B-";

            } else if (fifthList.get(pos).getGroup().equalsIgnoreCase("5")) {
                bloodgroup = "O+";

            } else if (fifthList.get(pos).getGroup().equalsIgnoreCase("6")) {
                bloodgroup = "O-";

            } else if (fifthList.get(pos).getGroup().equalsIgnoreCase("7")) {
                bloodgroup = "AB+";

            } else if (fifthList.get(pos).getGroup().equalsIgnoreCase("8")) {
                bloodgroup = "AB-";

            }

            // Gender codes "1" and "2" map to Male and Female. Any other code keeps the earlier
            // genderq value.
            if (fifthList.get(pos).getGender().equalsIgnoreCase("1")) {
                genderq = "Male";
            } else if (fifthList.get(pos).getGender().equalsIgnoreCase("2")) {
                genderq = "Female";

            }



            //Assign relevant values to views
            firs_name.setText(fifthList.get(pos).getName());
            gender.setText(genderq);
            bloodgroupp.setText(bloodgroup);
            organization.setText(fifthList.get(pos).getOrganization());
            occupation.setText(fifthList.get(pos).getOccupation());

            // Final copy of the index so the click listener below can read it.
            final int poss= pos;

            //Assign click listeners to views
            personal_add.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view ) {
                    // Opens the personal profile screen in add mode, without passing existing
                    // field values.
                    Intent intent =new Intent(context, ProfilePersonal.class);
                    intent.putExtra("title", "ProfilePersonal");
                    intent.putExtra("profile", "profilepersonal");
                    intent.putExtra("profile_edit", "category_add");
                    intent.putExtra("register", "personal");
                    context.startActivity(intent);
                }
            });

            personal_edit_img.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view ) {
                    Intent intent =new Intent(context, ProfilePersonal.class);
                    intent.putExtra("title", "ProfilePersonal");
                    intent.putExtra("profile_edit", "category_edit");
                    intent.putExtra("profile", "profilepersonal");
                    intent.putExtra("register", "personal");
                    // Name, gender, blood group and T-shirt size are read back from the bound
                    // views, so the editor receives display labels rather than the stored codes.
                    // The remaining fields come straight from the model.
                    intent.putExtra("name", vh.firs_name.getText());
                    intent.putExtra("gender",  vh.gender.getText());
                    intent.putExtra("bloodgroup", vh.bloodgroupp.getText());
                    intent.putExtra("organization", fifthList.get(poss).getOrganization());
                    intent.putExtra("occupation", fifthList.get(poss).getOccupation());
                    intent.putExtra("mobileno", fifthList.get(poss).getMobile());
                    intent.putExtra("Expertiseoptions",vh.tshirts.getText());
                    intent.putExtra("address", fifthList.get(poss).getAddress());
                    intent.putExtra("zip", fifthList.get(poss).getZip());
                    intent.putExtra("dobs", fifthList.get(poss).getDob());
                    // is_child carries the row's owner id, which is the same value compared
                    // against the signed-in user id above.
                    intent.putExtra("is_child", fifthList.get(poss).feedstextnameid);
                    context.startActivity(intent);
                }
            });

        }


    }






}
