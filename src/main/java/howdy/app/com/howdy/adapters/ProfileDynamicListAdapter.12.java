package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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
    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<>();
    private ArrayList<Profilesportmodel> sixthList = new ArrayList<>();
    private ArrayList<ProfileEdumod> seventhList = new ArrayList<>();

    private int a = 0;
    private class SeventhListItemViewHolder extends ViewHolderC {

        public SeventhListItemViewHolder(View itemView) {
            super(itemView);
        }

    }
    public String edudata_id,typen;

    public class ViewHolderC extends RecyclerView.ViewHolder {

        TextView edu,einsemptyy,textSizee,worklocatione,workdescriptione,textcoloreduempty,textTypee;
        ImageView edu_edit_img,edu_add,edu_add_no;
        RelativeLayout einsempty,user_edu;
        public ViewHolderC(View view) {
            super(view);
            edu = view.findViewById(R.id.textcoloredu);
            user_edu = view.findViewById(R.id.user_edu);
            edu_add = view.findViewById(R.id.edu_add);
            edu_edit_img = view.findViewById(R.id.edu_edit_img);
            edu_add_no = view.findViewById(R.id.edu_add_no);
            textcoloreduempty = view.findViewById(R.id.textcoloreduempty);
            einsempty = view.findViewById(R.id.einsempty);
            einsemptyy = view.findViewById(R.id.einsemptyy);
            textSizee = view.findViewById(R.id.textSizee);
            textTypee = view.findViewById(R.id.textTypee);
            worklocatione = view.findViewById(R.id.worklocatione);
            workdescriptione = view.findViewById(R.id.workdescriptione);

        }
        public void bindViewEducationList(SeventhListItemViewHolder holder, final int position) {
            // Position of this entry within seventhList
            final int poss;
            // Seven extra rows come before the education entries besides the six other lists, so
            // they are subtracted too. With sizes 2, 1, 0, 1, 3, 2 for the first to sixth lists,
            // adapter position 16 gives 16 - 9 - 7 = 0, the first education entry.
            if(seventhList != null && seventhList.size()!=0 && a != 4) {
                poss = position-sixthList.size()-fifthList.size()-
                        fourthList.size()-thirdList.size()-
                        secondList.size()- firstList.size() -7;
            } else {
                // When seventhList is empty or a is 4, only one leading row is assumed. An empty
                // list would still fail on the get(poss) call below.
                poss = position - 1;
            }


            // An entry counts as empty only when all four fields hold "nil", in any letter case.
            // Then the placeholder row is shown instead of the details.
            if (seventhList.get(poss).getInst().equalsIgnoreCase("nil")
                    && seventhList.get(poss).getType().equalsIgnoreCase("nil")
                    && seventhList.get(poss).getDescription().equalsIgnoreCase("nil")
                    && seventhList.get(poss).getYear().equalsIgnoreCase("nil")) {

                einsempty.setVisibility(View.VISIBLE);
                // Only the background values "0", "1" and "2" restyle the row. Any other value
                // leaves the text colour and icon as they were, which on a recycled view may be
                // another row's styling.
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable eduDrawable = context.getResources().getDrawable(R.drawable.educationimagegreen);
                    eduDrawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcoloreduempty.setCompoundDrawablesWithIntrinsicBounds(eduDrawable, null, null, null);
                    textcoloreduempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable plusDrawable = context.getResources().getDrawable(R.drawable.plus_icon);
                    plusDrawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcoloreduempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable eduDrawable = context.getResources().getDrawable(R.drawable.educationimagegreen);
                    eduDrawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    Drawable plusDrawable = context.getResources().getDrawable(R.drawable.plus_icon);
                    plusDrawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcoloreduempty.setCompoundDrawablesWithIntrinsicBounds(eduDrawable, null, null, null);

                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcoloreduempty.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable eduDrawable = context.getResources().getDrawable(R.drawable.educationimagegreen);
                    eduDrawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcoloreduempty.setCompoundDrawablesWithIntrinsicBounds(eduDrawable, null, null, null);
                    Drawable plusDrawable = context.getResources().getDrawable(R.drawable.plus_icon);
                    plusDrawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                // The theme colour must be stored as a decimal integer string. Otherwise parseInt
                // throws NumberFormatException and binding fails.
                textcoloreduempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

                einsemptyy.setText("No information provided");
                // The add button on the empty placeholder appears only when the entry belongs to
                // the logged-in user.
                if (seventhList.get(poss).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))){
                    edu_add_no.setVisibility(View.VISIBLE);

                }else {
                    edu_add_no.setVisibility(View.GONE);
                }

                // This opens the same add screen as the edu_add button below, with identical
                // extras.
                edu_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, ProfilePersonal.class);
                        i.putExtra("title","education");
                        i.putExtra("category_type","education");
                        i.putExtra("profile_edit","category_add");
                        i.putExtra("register","personal");
                        context.startActivity(i);
                    }
                });
            }else {

                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable eduDrawable = context.getResources().getDrawable(R.drawable.educationimagegreen);
                    eduDrawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    edu.setCompoundDrawablesWithIntrinsicBounds(eduDrawable, null, null, null);
                    edu.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable plusDrawable = context.getResources().getDrawable(R.drawable.plus_icon);
                    plusDrawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);


                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    edu.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable eduDrawable = context.getResources().getDrawable(R.drawable.educationimagegreen);
                    eduDrawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    Drawable plusDrawable = context.getResources().getDrawable(R.drawable.plus_icon);
                    plusDrawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    edu.setCompoundDrawablesWithIntrinsicBounds(eduDrawable, null, null, null);

                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    edu.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable eduDrawable = context.getResources().getDrawable(R.drawable.educationimagegreen);
                    eduDrawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    edu.setCompoundDrawablesWithIntrinsicBounds(eduDrawable, null, null, null);
                    Drawable plusDrawable = context.getResources().getDrawable(R.drawable.plus_icon);
                    plusDrawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                edu.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                einsempty.setVisibility(View.GONE);
                holder.user_edu.setVisibility(View.VISIBLE);
                // Type codes "1" to "4" map to display names. Any other code leaves typen
                // unchanged from the last value set.
                if (seventhList.get(poss).getType().equalsIgnoreCase("1")) typen="School";
                else if (seventhList.get(poss).getType().equalsIgnoreCase("2")) typen="College";
                else if (seventhList.get(poss).getType().equalsIgnoreCase("3")) typen="Institute";
                else if (seventhList.get(poss).getType().equalsIgnoreCase("4")) typen="Other";

                // Each detail view is hidden when its field is empty, and filled in otherwise.
                if (seventhList.get(poss).getInst().equalsIgnoreCase("") || seventhList.get(poss).getInst() == null || seventhList.get(poss).getInst().isEmpty()) {
                    textSizee.setVisibility(View.GONE);
                } else {
                    textSizee.setText(seventhList.get(poss).getInst());
                }
                if (seventhList.get(poss).getYear().equalsIgnoreCase("") || seventhList.get(poss).getYear() == null || seventhList.get(poss).getYear().isEmpty()) {
                    textTypee.setVisibility(View.GONE);
                } else {
                    textTypee.setText(seventhList.get(poss).getYear());
                }
                if (seventhList.get(poss).getDescription().equalsIgnoreCase("") || seventhList.get(poss).getDescription() == null || seventhList.get(poss).getDescription().isEmpty()) {
                    worklocatione.setVisibility(View.GONE);
                } else {
                    worklocatione.setText(seventhList.get(poss).getDescription());

                }

                // The type row shows the mapped name in typen, not the raw code.
                if (seventhList.get(poss).getType().equalsIgnoreCase("") || seventhList.get(poss).getType() == null || seventhList.get(poss).getType().isEmpty()) {
                    workdescriptione.setVisibility(View.GONE);
                } else {
                    workdescriptione.setText(typen);
                }
                // edudata_id is a field of the adapter, not of the holder. It holds the id of
                // whichever row was bound last, and that value is what the edit click sends.
                edudata_id = seventhList.get(poss).getId();
                // The edit and add controls appear only on the logged-in user's own entries.
                if (seventhList.get(poss).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))){
                    edu_add.setVisibility(View.VISIBLE);
                    edu_edit_img.setVisibility(View.VISIBLE);
                }else {
                    edu_add.setVisibility(View.GONE);
                    edu_edit_img.setVisibility(View.GONE);
                }


            }
            // This listener is set on every bind, so it replaces the one from the row's previous
            // use.
            edu_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, ProfilePersonal.class);
                    i.putExtra("title","education");
                    i.putExtra("category_type","education");
                    i.putExtra("profile_edit","category_add");
                    i.putExtra("register","personal");
                    context.startActivity(i);
                }
            });
            // The extras keys do not match the fields they carry: "affliations" holds the year,
            // "category" the institution, "rankg" the description, "achieve" the raw type code,
            // and "descr" the type name.
            edu_edit_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, ProfilePersonal.class);
                    i.putExtra("title","education");
                    i.putExtra("profile_edit","edu_edit");
                    i.putExtra("category_type","education");
                    i.putExtra("register","personal");
                    i.putExtra("affliations", seventhList.get(poss).getYear());
                    i.putExtra("category", seventhList.get(poss).getInst());
                    i.putExtra("id", edudata_id);
                    i.putExtra("rankg", seventhList.get(poss).getDescription());
                    i.putExtra("achieve", seventhList.get(poss).getType());
                    i.putExtra("descr", typen);
                    context.startActivity(i);
                }
            });

        }



    }

}
