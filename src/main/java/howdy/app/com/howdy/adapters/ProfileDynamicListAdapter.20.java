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
 * Adapter that flattens many profile sections into one RecyclerView. Each section's rows follow
 * those of all earlier sections, so a row's index in its own list is found by subtracting the
 * sizes of the earlier lists and the section rows from the adapter position.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

    public String RelationShipOptions;

    public String edit_emergencydata_id;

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
    private ArrayList<Profilesportmod> musicinsList = new ArrayList<>();
    private ArrayList<Profilesportmod> hobbyList = new ArrayList<>();
    private ArrayList<ProfileClubsmod> clubList = new ArrayList<>();
    private ArrayList<ProfileBloodmod> bloodList = new ArrayList<>();
    private ArrayList<ProfileBloodmod> emergencyList = new ArrayList<>();

    /**
     * Base holder for every row type. The emergency-row views are fields here, and the bind
     * methods run on the holder that owns them.
     */
    public class ViewHolderC extends RecyclerView.ViewHolder {
        public ViewHolderC(View itemView) {
            super(itemView);
        }

        /**
         * Section header holders currently need no binding.
         */
        public void bindViewSecondListHeader(SecondListHeaderViewHolder vh, final int position) {
        }

        TextView eccat;
        TextView ecategory;//person
        TextView eaffliations;//Relationship
        RelativeLayout emergencydata;
        RelativeLayout emergencydata1;
        TextView textcoloremergencyempty;
        TextView eexpert;//phone_number
        TextView textcoloremergency;
        ImageView emergency_add;
        ImageView emergency_add_no;
        ImageView emergency_edt_img;

        /**
         * Binds one emergency-contact row. The position passed in is the adapter position, not an
         * index into emergencyList.
         */
        public void bindViewEmergencyList(final EmergencyListItemViewHolder vh, int position) {
            // Starts as the raw adapter position and is rebased only when the emergency list has
            // items.
            int positions = position;
            if (emergencyList == null || emergencyList.size() == 0) {
            } else {
                // Offset of the emergency rows: all preceding list items plus the 15 section rows
                int folderListsize = firstList.size() + secondList.size() + thirdList.size() + fourthList.size() + fifthList.size() + sixthList.size() +
                        seventhList.size() + sportsList.size() + danceList.size() + musicList.size() + musicinsList.size() + hobbyList.size() + clubList.size() + bloodList.size();

                // Example: if the fourteen earlier lists hold 20 items in all and the adapter
                // position is 40, the emergency index is 40 - 20 - 15 = 5.
                positions = position - folderListsize - 15;
                Log.e("dancespos",String.valueOf(positions));
            }
            // A row whose relationship, phone number and person are all "nil" (any case) stands
            // for "no contact yet" and shows the empty-state layout instead of the contact
            // details.
            if (emergencyList.get(positions).getRelation_ship().equalsIgnoreCase("nil") && emergencyList.get(positions).getPhone_number().equalsIgnoreCase("nil")
                    && emergencyList.get(positions).getPerson().equalsIgnoreCase("nil")) {
                vh.emergencydata1.setVisibility(View.VISIBLE);
                // Background code "0" or "1" gives white text and icons, and "2" gives black. Any
                // other code leaves the current colors as they are.
                if(LoginSessionManagement.getBackground(context).equals("0")){
                    Drawable add_icon1 = context.getResources().getDrawable(R.drawable.emergencyimagegreen);
                    add_icon1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcoloremergencyempty.setCompoundDrawablesWithIntrinsicBounds(add_icon1, null, null, null);
                    textcoloremergencyempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable add_icon2 = context.getResources().getDrawable(R.drawable.plus_icon);
                    add_icon2.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
                else if(LoginSessionManagement.getBackground(context).equals("1")){
                    textcoloremergencyempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable add_icon1 = context.getResources().getDrawable(R.drawable.emergencyimagegreen);
                    add_icon1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    Drawable add_icon2 = context.getResources().getDrawable(R.drawable.plus_icon);
                    add_icon2.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcoloremergencyempty.setCompoundDrawablesWithIntrinsicBounds(add_icon1, null, null, null);

                }
                else if(LoginSessionManagement.getBackground(context).equals("2")){
                    textcoloremergencyempty.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable add_icon1 = context.getResources().getDrawable(R.drawable.emergencyimagegreen);
                    add_icon1.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcoloremergencyempty.setCompoundDrawablesWithIntrinsicBounds(add_icon1, null, null, null);
                    Drawable add_icon2 = context.getResources().getDrawable(R.drawable.plus_icon);
                    add_icon2.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                // The theme color is stored as a decimal string of a packed ARGB int. A value that
                // is not numeric makes parseInt throw NumberFormatException.
                textcoloremergencyempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                eccat.setText("No Information Provided");
                // Id of the user who owns this entry. It is compared with the signed-in user to
                // decide who may add a contact.
                String iddblod =   emergencyList.get(positions).getFeedstextnameid();
                Log.e("iddblodd",iddblod);
                // Only the owner of the profile sees the add button on the empty state.
                if(iddblod.equalsIgnoreCase(LoginSessionManagement.getUserId(context))){
                    vh.emergency_add_no.setVisibility(View.VISIBLE);
                }
                else{
                    vh.emergency_add_no.setVisibility(View.GONE);
                }

                // Opens ProfilePersonal in add mode. The extras select the emergency-contact form
                // there.
                emergency_add_no.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent emergency_add = new Intent(context, ProfilePersonal.class);
                        emergency_add.putExtra("title", "emergency_category");
                        emergency_add.putExtra("category_type", "emergency_contact");
                        emergency_add.putExtra("profile_edit", "emergency_contact_add");
                        emergency_add.putExtra("register","personal");
                        context.startActivity(emergency_add);
                    }
                });
            } else {
                vh.emergencydata.setVisibility(View.VISIBLE);
                if(LoginSessionManagement.getBackground(context).equals("0")){
                    Drawable add_icon1 = context.getResources().getDrawable(R.drawable.emergencyimagegreen);
                    add_icon1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcoloremergency.setCompoundDrawablesWithIntrinsicBounds(add_icon1, null, null, null);
                    textcoloremergency.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable add_icon2 = context.getResources().getDrawable(R.drawable.plus_icon);
                    add_icon2.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                }
                else if(LoginSessionManagement.getBackground(context).equals("1")){
                    textcoloremergency.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable add_icon1 = context.getResources().getDrawable(R.drawable.emergencyimagegreen);
                    add_icon1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    Drawable add_icon2 = context.getResources().getDrawable(R.drawable.plus_icon);
                    add_icon2.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcoloremergency.setCompoundDrawablesWithIntrinsicBounds(add_icon1, null, null, null);
                }
                else if(LoginSessionManagement.getBackground(context).equals("2")){
                    textcoloremergency.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable add_icon1 = context.getResources().getDrawable(R.drawable.emergencyimagegreen);
                    add_icon1.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcoloremergency.setCompoundDrawablesWithIntrinsicBounds(add_icon1, null, null, null);
                    Drawable add_icon2 = context.getResources().getDrawable(R.drawable.plus_icon);
                    add_icon2.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                textcoloremergency.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

                // Relationship codes "1" to "7" map to display labels. Any other code leaves
                // RelationShipOptions at whatever the previous bind set, because the field is
                // shared by every row.
                if (emergencyList.get(positions).getRelation_ship().equalsIgnoreCase("1")) {
                    RelationShipOptions = "Parent";
                } else if (emergencyList.get(positions).getRelation_ship().equalsIgnoreCase("2")) {
                    RelationShipOptions = "Spouse";
                } else if (emergencyList.get(positions).getRelation_ship().equalsIgnoreCase("3")) {
                    RelationShipOptions = "Sibling";
                } else if (emergencyList.get(positions).getRelation_ship().equalsIgnoreCase("4")) {
                    RelationShipOptions = "Relative";
                }
                // This chain starts anew but still tests the same field. Codes 1 to 4 match the
                // first chain and 5 to 7 match this one, so at most one label is set.
                if (emergencyList.get(positions).getRelation_ship().equalsIgnoreCase("5")) {
                    RelationShipOptions = "Friend";
                } else if (emergencyList.get(positions).getRelation_ship().equalsIgnoreCase("6")) {
                    RelationShipOptions = "Nephew";
                } else if (emergencyList.get(positions).getRelation_ship().equalsIgnoreCase("7")) {
                    RelationShipOptions = "Others";
                }

                ecategory.setText(emergencyList.get(positions).getPerson());
                eaffliations.setText(RelationShipOptions);
                eexpert.setText(emergencyList.get(positions).getPhone_number());
                // Add and edit controls are shown only when the signed-in user owns the entry.
                if (emergencyList.get(positions).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    emergency_add.setVisibility(View.VISIBLE);
                    emergency_edt_img.setVisibility(View.VISIBLE);
                } else {
                    emergency_add.setVisibility(View.GONE);
                    emergency_edt_img.setVisibility(View.GONE);
                }
                // This field is shared by the adapter, so it holds the id of the most recently
                // bound emergency row, not of any one particular row.
                edit_emergencydata_id = emergencyList.get(positions).getId();

                // Same add-mode launch as on the empty state, offered here from a filled row.
                emergency_add.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent emergency_add = new Intent(context, ProfilePersonal.class);
                        emergency_add.putExtra("title", "emergency_category");
                        emergency_add.putExtra("category_type", "emergency_contact");
                        emergency_add.putExtra("profile_edit", "emergency_contact_add");
                        emergency_add.putExtra("register","personal");
                        context.startActivity(emergency_add);
                    }
                });
                // The anonymous listener below can capture only a final or effectively final
                // local, so the computed index is copied here.
                final int finalPositions1 = positions;
                emergency_edt_img.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Edit mode ("category_edit") sends the current values so the form opens
                        // prefilled.
                        Intent emergency_add = new Intent(context, ProfilePersonal.class);
                        emergency_add.putExtra("title", "emergency_category");
                        emergency_add.putExtra("category_type", "emergency_contact");
                        emergency_add.putExtra("profile_edit", "category_edit");
                        emergency_add.putExtra("register","personal");
                        emergency_add.putExtra("person", emergencyList.get(finalPositions1).getPerson());
                        // Sends the displayed label, such as "Parent", rather than the numeric
                        // code kept in the list item.
                        emergency_add.putExtra("relationship", vh.eaffliations.getText());
                        emergency_add.putExtra("id", emergencyList.get(finalPositions1).getId());
                        emergency_add.putExtra("phone_number", emergencyList.get(finalPositions1).getPhone_number());
                        context.startActivity(emergency_add);

                    }
                });

            }

        }

    }

    /**
     * The holder subclasses carry no extra state. They only mark the row type so each kind of row
     * can be told apart.
     */
    private class SecondListHeaderViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public SecondListHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }


    public class FooterViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class SixthListHeaderViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public SixthListHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }


    private class EmergencyListItemViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public EmergencyListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class BloodListItemViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public BloodListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ClubListItemViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public ClubListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class MusicInsListItemViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public MusicInsListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class MusicListItemViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public MusicListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class HobbyListItemViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public HobbyListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class DanceListItemViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public DanceListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class SportsListItemViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public SportsListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class SeventhListItemViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public SeventhListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class SixthListItemViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public SixthListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class FifthListItemViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public FifthListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class FourthListHeaderViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public FourthListHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class FourthListItemViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public FourthListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ThirdListHeaderViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public ThirdListHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ThirdListItemViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public ThirdListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class SecondListItemViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public SecondListItemViewHolder(View itemView) {
            super(itemView);
        }
    }


    private class FirstListItemViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public FirstListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class FirstListHeaderViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public FirstListHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

}
