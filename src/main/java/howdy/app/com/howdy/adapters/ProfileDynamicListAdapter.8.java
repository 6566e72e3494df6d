package howdy.app.com.howdy.adapters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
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
    public int str_do_not_send_mail;
    public int str_do_not_send_sms;

    private class SecondListItemViewHolder extends ViewHolderC {
        public SecondListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ThirdListItemViewHolder extends ViewHolderC {
        public ThirdListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ViewHolderC extends RecyclerView.ViewHolder {

        public TextView about;
        TextView coach;

        ImageView edt_abttext;
        TextView abt,coachh,textcolorprivacy,textcolorabout;
        TextView coach_img;
        Switch privacysms, privacyemail;
        RelativeLayout layoutaboutq,layoutabout,layoutcoach,layoutprivacy;

        public ViewHolderC(View itemView) {
            super(itemView);
        }

        /**
         * Binds the about and privacy rows for one entry of the second list. The owner of the
         * profile gets an edit button and live privacy switches; anyone else sees the same values
         * with the switches disabled.
         */
        public void bindViewAboutList(SecondListItemViewHolder holder, int position) {
            int myposition = 0;
            if (firstList == null || firstList.size() == 0) {
                // With no first-list rows only the single header row precedes this list, so one is
                // subtracted.
                myposition = position - 1;
            }else{

                // Rows are laid out as a header row, then the first list, a second header, then
                // this list, so the index here is the adapter position minus the first list's size
                // minus two; with three first-list items, position 6 maps to index 1.
                myposition = position - firstList.size() - 2;

            }
            Drawable img1 = null;

            // Backgrounds "0" and "1" both tint icon and text white, "2" tints them black; any
            // other value leaves the drawable null and the text colour unchanged.
            if (LoginSessionManagement.getBackground(context).equals("0")) {
                img1 = context.getResources().getDrawable(R.drawable.about);
                img1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                textcolorabout.setTextColor(context.getResources().getColor(R.color.white));
            }
            else if (LoginSessionManagement.getBackground(context).equals("1")) {
                img1 = context.getResources().getDrawable(R.drawable.about);
                img1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                textcolorabout.setTextColor(context.getResources().getColor(R.color.white));
            }
            else if (LoginSessionManagement.getBackground(context).equals("2")) {
                img1 = context.getResources().getDrawable(R.drawable.about);
                img1.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);


                textcolorabout.setTextColor(context.getResources().getColor(R.color.black));
            }

            // The stored theme colour is a decimal integer string; a value that does not parse
            // throws NumberFormatException while binding.
            layoutabout.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
            textcolorabout.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));


            holder.layoutaboutq.setVisibility(View.VISIBLE);


            // The about id decides ownership; a null id throws here, since equals is called on it.
            String userid = secondList.get(myposition).getAbout_meid();
            Log.e("about",userid);

            if(userid.equals(LoginSessionManagement.getUserId(context))){

                // The server sends "nil" for an empty about text, compared ignoring case.
                if ("nil".equalsIgnoreCase(secondList.get(myposition).getAbout_me())) {
                    abt.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                    abt.setTextColor(Color.BLACK);
                    abt.setText("No information provided");
                } else {
                    abt.setText(secondList.get(myposition).getAbout_me());
                }
                edt_abttext.setVisibility(View.VISIBLE);

                edt_abttext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent i=new Intent(context, ProfilePersonal.class);
                        i.putExtra("title","about");

                        i.putExtra("profile_edit","category_edit");

                        i.putExtra("register","personal");
                        context.startActivity(i);
                    }
                });
            }else {

                if ("nil".equalsIgnoreCase(secondList.get(myposition).getAbout_me())) {
                    abt.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                    abt.setTextColor(Color.BLACK);
                    abt.setText("No information provided");
                } else {
                    abt.setText(secondList.get(myposition).getAbout_me());
                }
                edt_abttext.setVisibility(View.GONE);

            }

            //privacy code

            String userid1 = secondList.get(myposition).getAbout_meid();
            Drawable img = null;

            if (LoginSessionManagement.getBackground(context).equals("0")) {
                img = context.getResources().getDrawable(R.drawable.privacyimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                textcolorprivacy.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                textcolorprivacy.setTextColor(context.getResources().getColor(R.color.white));
            }
            else if (LoginSessionManagement.getBackground(context).equals("1")) {
                textcolorprivacy.setTextColor(context.getResources().getColor(R.color.white));
                img = context.getResources().getDrawable(R.drawable.privacyimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                textcolorprivacy.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
            }
            else if (LoginSessionManagement.getBackground(context).equals("2")) {

                textcolorprivacy.setTextColor(context.getResources().getColor(R.color.black));
                img = context.getResources().getDrawable(R.drawable.privacyimagegreen);
                img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                textcolorprivacy.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
            }

            textcolorprivacy.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));


            if(userid1.equals(LoginSessionManagement.getUserId(context))){

                layoutprivacy.setVisibility(View.VISIBLE);
                // Both flags must be integer strings; getImg holds the email flag, and "1" means
                // checked for either switch.
                str_do_not_send_sms = Integer.parseInt(secondList.get(myposition).getSms());

                Log.e("donot sms", secondList.get(myposition).getSms());
                str_do_not_send_mail = Integer.parseInt(secondList.get(myposition).getImg());
                Log.e("donot email", secondList.get(myposition).getImg());
                if (secondList.get(myposition).getSms().equalsIgnoreCase("1")) {
                    privacysms.setChecked(true);
                } else {
                    privacysms.setChecked(false);
                }
                if (secondList.get(myposition).getImg().equalsIgnoreCase("1")) {
                    privacyemail.setChecked(true);
                } else {
                    privacyemail.setChecked(false);
                }
                // Copied into a final local so the click listeners can read it; the value is
                // captured at bind time, so a later change to the list moves which row the
                // listener reads.
                final int finalMyposition = myposition;
                privacysms.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The new value is the opposite of the stored flag, not of the switch's
                        // current state, so repeated taps before the list is refreshed send the
                        // same value each time.
                        if (secondList.get(finalMyposition).getSms().equalsIgnoreCase("1")) {

                            str_do_not_send_sms = 0;
                        } else {

                            str_do_not_send_sms = 1;
                        }
                        // Both fields are read by updateUsers, so each tap sends the current value
                        // of the other flag too.
                        updateUsers();
                    }
                });
                privacyemail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (secondList.get(finalMyposition).getImg().equalsIgnoreCase("1")) {

                            str_do_not_send_mail = 0;
                        } else {

                            str_do_not_send_mail = 1;

                        }
                        updateUsers();
                    }
                });


            }else {

                // Non-owners still see the privacy section, but setEnabled(false) keeps the
                // switches read-only in every branch.
                layoutprivacy.setVisibility(View.VISIBLE);
                if (secondList.get(myposition).getSms().equalsIgnoreCase("1")) {
                    privacysms.setEnabled(false);
                    privacysms.setChecked(true);
                } else {
                    privacysms.setChecked(false);
                    privacysms.setEnabled(false);
                }
                if (secondList.get(myposition).getImg().equalsIgnoreCase("1")) {
                    privacyemail.setChecked(true);
                    privacyemail.setEnabled(false);
                } else {
                    privacyemail.setChecked(false);
                    privacyemail.setEnabled(false);
                }

            }
        }

        /**
         * Binds one coach row from the third list. The edit icon is shown only when the row's
         * profile id matches the logged-in user, whether or not a skill is set.
         */
        public void bindViewCoachList(ThirdListItemViewHolder holder, int position) {
            int myposition = 0;
            // This one-element array is written and never read afterwards.
            int job_posnew[]=new int[1];
            job_posnew[0]=0;
            if (secondList == null) {
                myposition = position - 1;
            }
            else if(secondList.size() == 0){
                myposition = position - 1;
                Log.e("job", String.valueOf(myposition));
            }
            else {
                // The coach index skips the first list, the second list and three header rows;
                // with two first-list and one second-list item, position 6 maps to index 0. If the
                // second list is null or empty the first list's size is not subtracted at all.
                myposition = position - secondList.size() - firstList.size()-3;
                Log.e("job", String.valueOf(myposition));

            }

            coach.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

            int size=thirdList.size();
                holder.layoutcoach.setVisibility(View.VISIBLE);
                String skillid = thirdList.get(myposition).getSs();

                // A skill id of "0" or an empty string means none is set, so placeholder text is
                // shown instead of resolving the subcategory.
                if (!skillid.equals("0") && !skillid.equals("")) {
                if (thirdList.get(myposition).getProfileid().equalsIgnoreCase(LoginSessionManagement.getUserId(context))) {
                    coach_img.setVisibility(View.VISIBLE);
                }else {
                    coach_img.setVisibility(View.GONE);
                }
                    // The subcategory name is resolved from the skill id and written into the
                    // holder's coachh view.
                    getSubcategory(skillid, holder.coachh);
                }else {

                    if (thirdList.get(myposition).getProfileid().equalsIgnoreCase(LoginSessionManagement.getUserId(context))) {
                        coach_img.setVisibility(View.VISIBLE);
                    } else {
                        coach_img.setVisibility(View.GONE);
                    }
                    coachh.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                    coachh.setTextColor(Color.BLACK);
                    coachh.setText("No information provided");

                }
                // Copied into a final local for the click listener, which passes this row's
                // profile id to the edit screen as "id".
                final int finalMyposition1 = myposition;
                coach_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent i=new Intent(context, ProfilePersonal.class);
                        i.putExtra("title","coachlist");


                        i.putExtra("profile_edit","category_edit");

                        i.putExtra("id", thirdList.get(finalMyposition1).getProfileid());
                        i.putExtra("register","personal");
                        context.startActivity(i);
                    }
                });


        }

    }
}
