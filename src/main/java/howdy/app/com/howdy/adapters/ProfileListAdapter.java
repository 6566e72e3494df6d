/*
 * Builds a RecyclerView profile page from up to eight separately supplied lists: a summary card,
 * about text, coach, blood and organ donation, personal details, past work, education and sports.
 * Callers hand each list in through a setter, which also stores the Context used later for session
 * lookups, theme colours and starting the ProfilePersonal editor. getItemCount and getItemViewType
 * both lay the lists end to end, one extra slot per section, and have to agree on that layout.
 * onCreateViewHolder turns a type into a layout and a holder subclass, and onBindViewHolder
 * dispatches on that subclass to a bindView method that subtracts the earlier lists' sizes to find
 * its own index. Volley requests fetch the sub-category catalogue; one stores it in
 * CommonUtils.categoryjsonobject, which the sports rows read to name their category.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.ProfilePersonal;
import howdy.app.com.howdy.helpers.CircleImage;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The generic parameter is the shared base holder, so every row is a ViewHolderC with fields for
 * all sections whatever its layout; the concrete subclass is what onBindViewHolder uses to pick
 * the section to bind.
 */
public class ProfileListAdapter extends RecyclerView.Adapter<ProfileListAdapter.ViewHolderC> {


    /**
     * Returned only by the single-section branches of getItemViewType, for the slot after that
     * section's last item; onCreateViewHolder has no branch of its own for it.
     */
    private static final int FOOTER_VIEW = 1;



    /**
     * The view type values are only distinct tags compared by equality; their numeric order
     * carries no meaning, and none of the header types has a layout branch of its own in
     * onCreateViewHolder.
     */
    private static final int FIRST_LIST_HEADER_VIEW = 2;
    private static final int FIRST_LIST_ITEM_VIEW = 3;

    private static final int SECOND_LIST_HEADER_VIEW = 4;
    private static final int SECOND_LIST_ITEM_VIEW = 5;

    private static final int THIRD_LIST_HEADER_VIEW = 6;
    private static final int THIRD_LIST_ITEM_VIEW = 7;

    private static final int FOURTH_LIST_HEADER_VIEW = 8;
    private static final int FOURTH_LIST_ITEM_VIEW = 9;

    /**
     * From the fifth list on there are item types only; getItemViewType separates those sections
     * purely by position ranges, and the sports section uses EIGHT_LIST_ITEM_VIEW.
     */
    private static final int FIFTH_LIST_ITEM_VIEW = 10;

    private static final int SIXTH_LIST_ITEM_VIEW = 11;
    private static final int SIXTH_LIST_HEADER_VIEW = 12;

    private static final int SEVENTH_LIST_ITEM_VIEW= 13;
    private static final int EIGHT_LIST_ITEM_VIEW= 14;







    /**
     * Replaced by every setter and update call, so it is whichever Context was passed last; the
     * bind methods use it for session lookups, Glide and startActivity.
     */
    private Context context;
    /**
     * Static, so shared by every adapter instance; when it is 1, bindViewFirstList shows myLayout
     * and the completion percentage without checking whose profile is shown.
     */
    public static int profileMain;

    /**
     * All lists start empty rather than null, so the size checks in getItemCount and
     * getItemViewType work before any setter runs. Each setter stores the caller's list reference,
     * not a copy, so later changes the caller makes to that list show up here too.
     */
    private ArrayList<ProfilePersonalObject> firstListHeader = new ArrayList<>();
    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondListHeader = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<>();
    private ArrayList<Profilesportmodel> sixthList = new ArrayList<>();
    private ArrayList<ProfileEdumod> seventhList= new ArrayList<>();
    private ArrayList<Profilesportmod> sportsList= new ArrayList<>();
    /**
     * 0 by default and changed only by the two update methods. 1 makes onBindViewHolder skip
     * binding, any non-zero value enables the single-section branches of getItemCount and
     * getItemViewType, and 4 makes the fourth to seventh bind methods index their list from
     * position minus one.
     */
    private int mode = 0;


    public void setFirstListHeader(ArrayList<ProfilePersonalObject> list, Context context) {

        this.firstListHeader = list;
        this.context=context;
    }

    /**
     * Like every setter here, this swaps the list reference and the Context without notifying the
     * RecyclerView, so the caller has to call a notify method afterwards for the new rows and
     * positions to appear.
     */
    public void setFirstList(ArrayList<ProfilePersonalObject> list, Context context) {

        this.firstList = list;
        this.context=context;
    }
    public void setSecondList(ArrayList<ProfileAboutObject> list, Context context) {

        this.secondList = list;
        this.context=context;
    }
    public void setThirdList(ArrayList<Profilecoachoject> list, Context context) {

        this.thirdList = list;
        this.context=context;
    }
    public void setFourthList(ArrayList<ProfileBloodobject> list, Context context) {

        this.fourthList = list;
        this.context=context;
    }
    public void setFifthList(ArrayList<Profilepersonalmodel> list, Context context) {

        this.fifthList = list;
        this.context=context;
    }
    public void setSixthList(ArrayList<Profilesportmodel> list, Context context) {

        this.sixthList = list;
        this.context=context;
    }
    public void setSeventhList(ArrayList<ProfileEdumod> list1, Context context) {

        this.seventhList = list1;
        this.context=context;
    }
    /**
     * sportsList is counted last by getItemCount and getItemViewType, and only when all seven
     * earlier lists are non-empty.
     */
    public void setSportsList(ArrayList<Profilesportmod> list1, Context context) {

        this.sportsList = list1;
        this.context=context;
    }

    public void setSecondListHeader(ArrayList<ProfileAboutObject> list, Context context) {

        this.secondListHeader = list;
        this.context=context;

    }

    /**
     * Maps the view type to one of seven item layouts and a matching holder subclass. Every type
     * without its own branch, which includes SECOND_LIST_ITEM_VIEW, all header types, FOOTER_VIEW
     * and the 0 from super.getItemViewType, reaches the final else and gets list_profileabout with
     * a SecondListItemViewHolder, so those rows are bound by bindViewSecondList.
     */
    @Override
    public ViewHolderC onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated with attachToRoot false because RecyclerView attaches the item
        // view itself; passing parent still lets the layout's own layout parameters apply.
        if(viewType == FIRST_LIST_ITEM_VIEW){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profilepersonal, parent, false);
            return new FirstListItemViewHolder(view);
        } else  if(viewType == THIRD_LIST_ITEM_VIEW){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profilecoach, parent, false);
            return new ThirdListItemViewHolder(view);
        }
        else  if(viewType == FOURTH_LIST_ITEM_VIEW){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofileblood, parent, false);
            return new FourthListItemViewHolder(view);
        } else  if(viewType == FIFTH_LIST_ITEM_VIEW){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profilepersonaldata, parent, false);
            return new FifthListItemViewHolder(view);
        } else  if(viewType == SIXTH_LIST_ITEM_VIEW){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofilework, parent, false);
            return new SixthListItemViewHolder(view);
        }
        else  if(viewType == SEVENTH_LIST_ITEM_VIEW){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofileedu, parent, false);
            return new SeventhListItemViewHolder(view);
        } else  if(viewType == EIGHT_LIST_ITEM_VIEW){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofilesports, parent, false);
            return new SportsListItemViewHolder(view);
        } else  if(viewType == THIRD_LIST_ITEM_VIEW){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_second_list, parent, false);
            return new ThirdListItemViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_profileabout, parent, false);
            return new SecondListItemViewHolder(view);
        }
    }



    /**
     * Dispatches on the holder's class rather than the view type, so the subclass chosen in
     * onCreateViewHolder decides which bindView method runs; the adapter position is passed
     * through unchanged for that method to turn into a list index.
     */
    @Override
    public void onBindViewHolder(ViewHolderC holder, int position) {
        try {
            // With mode 1, set through updateprofilepersonal or updateprofileabout, nothing is
            // bound, and rows show their inflated layout or whatever a recycled view last
            // displayed.
            if (mode!=1){

                // This branch only casts and binds nothing.
                if(holder instanceof FirstListHeaderViewHolder){
                    FirstListHeaderViewHolder vh = (FirstListHeaderViewHolder) holder;

                }
                else if(holder instanceof FirstListItemViewHolder){
                    FirstListItemViewHolder vh = (FirstListItemViewHolder) holder;
                    vh.bindViewFirstList((FirstListItemViewHolder) holder, position);
                }
                else if(holder instanceof SecondListItemViewHolder){
                    SecondListItemViewHolder vh = (SecondListItemViewHolder) holder;
                    vh.bindViewSecondList((SecondListItemViewHolder) holder, position);
                }
                else if(holder instanceof ThirdListItemViewHolder){
                    ThirdListItemViewHolder vh = (ThirdListItemViewHolder) holder;
                    vh.bindViewThirdList((ThirdListItemViewHolder) holder, position);
                }else if(holder instanceof FourthListItemViewHolder){
                    FourthListItemViewHolder vh = (FourthListItemViewHolder) holder;
                    vh.bindViewFourthList((FourthListItemViewHolder) holder, position);
                }else if(holder instanceof FifthListItemViewHolder){
                    FifthListItemViewHolder vh=(FifthListItemViewHolder) holder;
                    vh.bindViewFifthList((FifthListItemViewHolder) holder, position);
                }else if(holder instanceof SixthListItemViewHolder){
                    SixthListItemViewHolder vh=(SixthListItemViewHolder) holder;
                    vh.bindViewSixthList((SixthListItemViewHolder) holder, position);
                }else if(holder instanceof SeventhListItemViewHolder){
                    SeventhListItemViewHolder vh=(SeventhListItemViewHolder) holder;
                    vh.bindViewSeventhList((SeventhListItemViewHolder) holder, position);
                }else if(holder instanceof SportsListItemViewHolder){
                    SportsListItemViewHolder vh=(SportsListItemViewHolder) holder;
                    vh.bindViewSportsList((SportsListItemViewHolder) holder, position);
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Counts rows as each list's size plus one slot per section, taking the first matching case of
     * a fixed cascade. The cascade only accepts consecutive non-empty lists starting from the
     * first, so if an earlier list is empty the later ones are not counted at all.
     */
    @Override
    public int getItemCount() {
        // Returns 0 when both firstList and secondList are null, even if other lists hold items; a
        // null list elsewhere just counts as size 0.
        if(secondList !=null || firstList != null){
            int secondTitle=0, firstTitle=0, thirdTitle=0, fourthTitle=0, fifthTitle=0, sixthTitle=0, seventhTitle=0, sportsTitle=0,  secondSize =0, firstSize = 0, thirdSize = 0, fourthSize = 0, fifthSize=0, sixthSize=0, seventhSize=0, sportsSize=0;
            if(secondList != null){
                secondSize = secondList.size();
            }
            if (firstList != null){
                firstSize = firstList.size();
            }
            if (thirdList != null){
                thirdSize = thirdList.size();
            }
            if (fourthList != null){
                fourthSize = fourthList.size();
            }
            if (fifthList != null){
                fifthSize = fifthList.size();
            }
            if (sixthList != null){
                sixthSize = sixthList.size();
            }
            if (seventhList != null){
                seventhSize = seventhList.size();
            }
            if (sportsList != null){
                sportsSize = sportsList.size();
            }
            // Running totals are built from the last section back to the first, so firstTitle ends
            // up as the whole count. Worked example with all eight lists of size 1: sportsTitle 2,
            // seventhTitle 4, sixthTitle 6, fifthTitle 8, fourthTitle 10, thirdTitle 12,
            // secondTitle 14, firstTitle 16, so sixteen rows.
            if (sportsSize >0 && seventhSize >0 && sixthSize >0 && fifthSize >0 && fourthSize > 0 && thirdSize > 0 && secondSize > 0 && firstSize > 0) {
                sportsTitle = sportsSize +1;
                seventhTitle = sportsTitle + seventhSize+1;
                sixthTitle = seventhTitle + sixthSize+1;
                fifthTitle = sixthTitle + fifthSize+1;
                fourthTitle = fifthTitle + fourthSize+1;
                thirdTitle = fourthTitle + thirdSize+1;
                secondTitle = thirdTitle + secondSize +1;
                firstTitle = secondTitle + firstSize +1;

                return firstTitle;
            }else if (seventhSize >0 && sixthSize >0 && fifthSize >0 && fourthSize > 0 && thirdSize > 0 && secondSize > 0 && firstSize > 0) {
                    seventhTitle = seventhSize +1;
                    sixthTitle = seventhTitle + sixthSize+1;
                    fifthTitle = sixthTitle + fifthSize+1;
                    fourthTitle = fifthTitle + fourthSize+1;
                    thirdTitle = fourthTitle + thirdSize+1;
                    secondTitle = thirdTitle + secondSize +1;
                    firstTitle = secondTitle + firstSize +1;

                    return firstTitle;
            } else if (sixthSize >0 && fifthSize >0 && fourthSize > 0 && thirdSize > 0 && secondSize > 0 && firstSize > 0) {
                    sixthTitle = sixthSize +1;
                    fifthTitle = sixthTitle + fifthSize+1;
                    fourthTitle = fifthTitle + fourthSize+1;
                    thirdTitle = fourthTitle + thirdSize+1;
                    secondTitle = thirdTitle + secondSize +1;
                    firstTitle = secondTitle + firstSize +1;

                    return firstTitle;
            }
            else if (fifthSize >0 && fourthSize > 0 && thirdSize > 0 && secondSize > 0 && firstSize > 0) {
                fifthTitle = fifthSize+1;
                fourthTitle = fifthTitle + fourthSize+1;
                thirdTitle = fourthTitle + thirdSize+1;
                secondTitle = thirdTitle + secondSize +1;
                firstTitle = secondTitle + firstSize +1;

                return firstTitle;
            }
            else if (fourthSize > 0 && thirdSize > 0 && secondSize > 0 && firstSize > 0) {
                fourthTitle = fourthSize +1;
                thirdTitle = fourthTitle + thirdSize+1;
                secondTitle = thirdTitle + secondSize +1;
                firstTitle = secondTitle + firstSize +1;

                return firstTitle;
            }else if (thirdSize > 0 && secondSize > 0 && firstSize > 0) {
                thirdTitle = thirdSize +1;
                secondTitle = thirdTitle + secondSize +1;
                firstTitle = secondTitle + firstSize +1;

                return firstTitle;
            } else if (firstSize >0 && mode !=0){
                return firstSize+1;
            } else if (secondSize >0 && mode !=0){
                return secondSize+1;
            } else if (thirdSize >0 && mode !=0){
                return thirdSize+1;
            }
            else if (fourthSize >0 && mode !=0){
                return fourthSize+1;
            }
            else if (secondSize >0 && firstSize >0){
                return firstSize+1+1+secondSize+1;
            }
            else if (secondSize >0 && firstSize == 0){
                return secondSize+1+1;
            }
            else if(secondSize == 0 && firstSize >0){
                return firstSize+1;
            }
        }
       // Reached when every list is empty, when the first two are both null, or when only later
       // lists are filled and mode is 0.
       return 0;
    }

    /**
     * Follows the same cascade as getItemCount: each section's header sits right after the
     * previous sections, at the sum of their sizes plus one per section. The first four sections'
     * header positions are tested for equality before any range test; after that each position
     * goes to the first section, checked from the last backwards, whose lower bound it exceeds.
     */
    @Override
    public int getItemViewType(int position) {
        // Unlike getItemCount this test looks at all eight lists, but each null one still counts
        // as size 0.
        if(secondList !=null || firstList != null || thirdList != null || fourthList != null || fifthList != null || sixthList != null|| seventhList != null || sportsList != null){


             int secondSize =0, firstSize = 0, thirdSize = 0, fourthSize = 0, fifthSize=0, sixthSize=0, seventhSize=0, sportsSize = 0;
            if(secondList != null){
                secondSize = secondList.size();
            }
            if (firstList != null){
                firstSize = firstList.size();
            }
            if (thirdList != null){
                thirdSize = thirdList.size();
            }
            if (fourthList != null){
                fourthSize = fourthList.size();
            }
            if (fifthList != null){
                fifthSize = fifthList.size();
            }
            if (sixthList != null){
                sixthSize = sixthList.size();
            }
            if (seventhList != null){
                seventhSize = seventhList.size();
            }
            if (sportsList != null){
                sportsSize = sportsList.size();
            }

            // Worked layout with all eight lists of size 1, sixteen rows: 0 first header, 1 first
            // item, 2 second header, 3 second item, 4 third header, 5 third item, 6 fourth header,
            // 7 and 8 fourth items, 9 and 10 fifth, 11 and 12 sixth, 13 and 14 seventh, 15 sports.
            if (sportsSize >0 && seventhSize >0 && sixthSize >0 && fifthSize >0 && fourthSize > 0 && thirdSize > 0 && secondSize > 0 && firstSize > 0) {
                // Equality checks come first so a header slot is never taken by the range test of
                // the section before it.
                if (position == 0){
                    return FIRST_LIST_HEADER_VIEW;
                }
                else if (position == firstSize+1){
                    return SECOND_LIST_HEADER_VIEW;
                }
                else if (position == secondSize+1+firstSize+1){
                    return THIRD_LIST_HEADER_VIEW;
                }
                else if (position == thirdSize+1+secondSize+1+firstSize+1){
                    return FOURTH_LIST_HEADER_VIEW;
                }
                else if (position > seventhSize+1+sixthSize+1+fifthSize+1+fourthSize+1+thirdSize+1+secondSize+1+firstSize+1){
                    return EIGHT_LIST_ITEM_VIEW;
                }
                else if (position > sixthSize+1+fifthSize+1+fourthSize+1+thirdSize+1+secondSize+1+firstSize+1){
                    return SEVENTH_LIST_ITEM_VIEW;
                }
                else if (position > fifthSize+1+fourthSize+1+thirdSize+1+secondSize+1+firstSize+1){
                    return SIXTH_LIST_ITEM_VIEW;
                } else if (position > fourthSize+1+thirdSize+1+secondSize+1+firstSize+1){
                    return FIFTH_LIST_ITEM_VIEW;
                }else if (position > thirdSize+1+secondSize+1+firstSize+1){
                    return FOURTH_LIST_ITEM_VIEW;
                }else if (position > secondSize+1+firstSize+1){
                    return THIRD_LIST_ITEM_VIEW;
                }else if (position > firstSize+1){
                    return SECOND_LIST_ITEM_VIEW;
                }
                else {
                    // Only positions 1 to firstSize are left here, since 0 and firstSize + 1 were
                    // taken above.
                    return FIRST_LIST_ITEM_VIEW;
                }
            }else if (seventhSize >0 && sixthSize >0 && fifthSize >0 && fourthSize > 0 && thirdSize > 0 && secondSize > 0 && firstSize > 0) {
                if (position == 0){
                    return FIRST_LIST_HEADER_VIEW;
                }
                else if (position == firstSize+1){
                    return SECOND_LIST_HEADER_VIEW;
                }
                else if (position == secondSize+1+firstSize+1){
                    return THIRD_LIST_HEADER_VIEW;
                }
                else if (position == thirdSize+1+secondSize+1+firstSize+1){
                    return FOURTH_LIST_HEADER_VIEW;
                }
                else if (position > sixthSize+1+fifthSize+1+fourthSize+1+thirdSize+1+secondSize+1+firstSize+1){
                    return SEVENTH_LIST_ITEM_VIEW;
                }
                else if (position > fifthSize+1+fourthSize+1+thirdSize+1+secondSize+1+firstSize+1){
                    return SIXTH_LIST_ITEM_VIEW;
                } else if (position > fourthSize+1+thirdSize+1+secondSize+1+firstSize+1){
                    return FIFTH_LIST_ITEM_VIEW;
                }else if (position > thirdSize+1+secondSize+1+firstSize+1){
                    return FOURTH_LIST_ITEM_VIEW;
                }else if (position > secondSize+1+firstSize+1){
                    return THIRD_LIST_ITEM_VIEW;
                }else if (position > firstSize+1){
                    return SECOND_LIST_ITEM_VIEW;
                }
                else {
                    return FIRST_LIST_ITEM_VIEW;
                }
            } else if (sixthSize >0 && fifthSize >0 && fourthSize > 0 && thirdSize > 0 && secondSize > 0 && firstSize > 0) {
                if (position == 0){
                    return FIRST_LIST_HEADER_VIEW;
                }
                else if (position == firstSize+1){
                    return SECOND_LIST_HEADER_VIEW;
                }
                else if (position == secondSize+1+firstSize+1){
                    return THIRD_LIST_HEADER_VIEW;
                }
                else if (position == thirdSize+1+secondSize+1+firstSize+1){
                    return FOURTH_LIST_HEADER_VIEW;
                }
                else if (position > fifthSize+1+fourthSize+1+thirdSize+1+secondSize+1+firstSize+1){
                    return SIXTH_LIST_ITEM_VIEW;
                } else if (position > fourthSize+1+thirdSize+1+secondSize+1+firstSize+1){
                    return FIFTH_LIST_ITEM_VIEW;
                }else if (position > thirdSize+1+secondSize+1+firstSize+1){
                    return FOURTH_LIST_ITEM_VIEW;
                }else if (position > secondSize+1+firstSize+1){
                    return THIRD_LIST_ITEM_VIEW;
                }else if (position > firstSize+1){
                    return SECOND_LIST_ITEM_VIEW;
                }
                else {
                    return FIRST_LIST_ITEM_VIEW;
                }
            }else if (fifthSize >0 && fourthSize > 0 && thirdSize > 0 && secondSize > 0 && firstSize > 0) {
                if (position == 0){
                    return FIRST_LIST_HEADER_VIEW;
                }
                else if (position == firstSize+1){
                    return SECOND_LIST_HEADER_VIEW;
                }
                else if (position == secondSize+1+firstSize+1){
                    return THIRD_LIST_HEADER_VIEW;
                }
                else if (position == thirdSize+1+secondSize+1+firstSize+1){
                    return FOURTH_LIST_HEADER_VIEW;
                }
                else if (position > fourthSize+1+thirdSize+1+secondSize+1+firstSize+1){
                    return FIFTH_LIST_ITEM_VIEW;
                }else if (position > thirdSize+1+secondSize+1+firstSize+1){
                    return FOURTH_LIST_ITEM_VIEW;
                }else if (position > secondSize+1+firstSize+1){
                    return THIRD_LIST_ITEM_VIEW;
                }else if (position > firstSize+1){
                    return SECOND_LIST_ITEM_VIEW;
                }
                else {
                    return FIRST_LIST_ITEM_VIEW;
                }
            }else if (fourthSize > 0 && thirdSize > 0 && secondSize > 0 && firstSize > 0) {
                if (position == 0){
                    return FIRST_LIST_HEADER_VIEW;
                }
                else if (position == firstSize+1){
                    return SECOND_LIST_HEADER_VIEW;
                }
                else if (position == secondSize+1+firstSize+1){
                    return THIRD_LIST_HEADER_VIEW;
                }
                else if (position == thirdSize+1+secondSize+1+firstSize+1){
                    return FOURTH_LIST_HEADER_VIEW;
                }
                else if (position > thirdSize+1+secondSize+1+firstSize+1){
                    return FOURTH_LIST_ITEM_VIEW;
                }else if (position > secondSize+1+firstSize+1){
                    return THIRD_LIST_ITEM_VIEW;
                }else if (position > firstSize+1){
                    return SECOND_LIST_ITEM_VIEW;
                }
                else {
                    return FIRST_LIST_ITEM_VIEW;
                }

            }else if (thirdSize >0 && secondSize >0 && firstSize >0){
                if (position == 0){
                    return FIRST_LIST_HEADER_VIEW;
                }
                else if (position == firstSize+1){
                    return SECOND_LIST_HEADER_VIEW;
                }
                else if (position == secondSize+1+firstSize+1){
                    return THIRD_LIST_HEADER_VIEW;
                }
                else if (position > secondSize+1+firstSize+1){
                    return THIRD_LIST_ITEM_VIEW;
                }
                else if (position > firstSize+1){
                    return SECOND_LIST_ITEM_VIEW;
                }
                else {
                    return FIRST_LIST_ITEM_VIEW;
                }
            }
            else if (secondSize >0 && firstSize >0){
                if (position == 0){
                    return FIRST_LIST_HEADER_VIEW;
                }
                else if (position == firstSize+1){
                    return SECOND_LIST_HEADER_VIEW;
                }
                else if (position == secondSize+1+firstSize+1){
                    return THIRD_LIST_HEADER_VIEW;
                }
                else if (position > secondSize+1+firstSize+1){
                    return THIRD_LIST_ITEM_VIEW;
                }
                else if (position > firstSize+1){
                    return SECOND_LIST_ITEM_VIEW;
                }
                else {
                    return FIRST_LIST_ITEM_VIEW;
                }
            }else if (secondSize > 0 && firstSize==0){
                if (position == 0){
                    return SECOND_LIST_HEADER_VIEW;
                }
                else if (position == secondSize+1){
                    return FOOTER_VIEW;
                }
                else {
                    return SECOND_LIST_ITEM_VIEW;
                }
            }else if (thirdSize > 0 && mode !=0){
                if (position == 0){
                    return THIRD_LIST_HEADER_VIEW;
                }
                else if (position == thirdSize+1){
                    return FOOTER_VIEW;
                }
                else {
                    return THIRD_LIST_ITEM_VIEW;
                }
            }else if (fourthSize > 0 && mode !=0){
                if (position == 0){
                    return FOURTH_LIST_HEADER_VIEW;
                }
                else if (position == fourthSize+1){
                    return FOOTER_VIEW;
                }
                else {
                    return FOURTH_LIST_ITEM_VIEW;
                }
            }
            else if (secondSize == 0 && firstSize >0){
                if (position == 0){
                    return FIRST_LIST_HEADER_VIEW;
                }
                else {
                    return FIRST_LIST_ITEM_VIEW;
                }
            }
            else if (thirdSize == 0 && secondSize >0 && firstSize >0){
                if (position == 0){
                    return FIRST_LIST_HEADER_VIEW;
                }
                else if (position == firstSize+1){
                    return SECOND_LIST_HEADER_VIEW;
                }
                else if (position == secondSize+1+firstSize+1){
                    return THIRD_LIST_ITEM_VIEW;
                }
                else if (position > firstSize+1){
                    return SECOND_LIST_ITEM_VIEW;
                }
                else {
                    return FIRST_LIST_ITEM_VIEW;
                }
            }
        }
 
        // With every list null, or no case matching, RecyclerView.Adapter's default of 0 is
        // returned; 0 equals none of the constants, so onCreateViewHolder gives that row the about
        // layout.
        return super.getItemViewType(position);
    }

    /**
     * Replaces the summary list and sets mode, which changes how rows are counted and typed and,
     * with i equal to 1, turns binding off; as with the setters, the caller has to notify the
     * RecyclerView.
     */
    public void updateprofilepersonal(ArrayList<ProfilePersonalObject> personalobj, Context context, int i) {
        this.firstList = personalobj;
        this.context=context;
        this.mode = i;
    }public void updateprofileabout(ArrayList<ProfileAboutObject> aboutobj, Context context, int i) {
        this.secondList = aboutobj;
        this.context=context;
        this.mode = i;
    }

    /**
     * One holder class serves every section: the constructor looks up the views of all section
     * layouts, and the bind methods live here so they can reach both the views and the adapter's
     * lists and shared fields.
     */
    public class ViewHolderC extends RecyclerView.ViewHolder {


        /**
         * findViewById returns null for ids the inflated layout lacks, so each instance has
         * non-null fields only for its own section's views; running a bind method on a holder
         * inflated from another layout throws a NullPointerException at the first absent view.
         */
        public ViewHolderC(View itemView) {
            super(itemView);
            pname = itemView.findViewById(R.id.pname);
            plocation = itemView.findViewById(R.id.plocation);
            porganization = itemView.findViewById(R.id.porganization);
            pposition = itemView.findViewById(R.id.pposition);
            pfollowers = itemView.findViewById(R.id.pfollowers);
            authorImageView1 = itemView.findViewById(R.id.authorImageView1);
            pfollowing = itemView.findViewById(R.id.pfollowing);
            profilecompltepercentage = itemView.findViewById(R.id.profilecompletepercentage);


            eventLayout = itemView.findViewById(R.id.eventLayout);
            groupLayout = itemView.findViewById(R.id.groupLayout);
            classLayout = itemView.findViewById(R.id.classLayout);
            teamLayout = itemView.findViewById(R.id.teamLayout);
            myLayout= itemView.findViewById(R.id.myLayout);

            abt = itemView.findViewById(R.id.about);
            aboutlay = itemView.findViewById(R.id.aboutlay);
            layoutaboutq = itemView.findViewById(R.id.layoutaboutq);
            abt_add = itemView.findViewById(R.id.abt_add);
            edt_abt = itemView.findViewById(R.id.abtedt_img);

            layoutcoach = itemView.findViewById(R.id.layoutcoach);
            coach = itemView.findViewById(R.id.coach);
            coach_img = itemView.findViewById(R.id.coach_img);
            coachh = itemView.findViewById(R.id.coachh);

            layoutbloodq = itemView.findViewById(R.id.layoutbloodq);
            blooddonar = itemView.findViewById(R.id.blooddonar);
            blood_donor_add = itemView.findViewById(R.id.blood_donor_add);
            blood_donor_edt_img = itemView.findViewById(R.id.blood_donor_edt_img);

            layoutorgan = itemView.findViewById(R.id.layoutorgan);
            organdonar = itemView.findViewById(R.id.organdonar);
            organ_donor_add = itemView.findViewById(R.id.organ_donor_add);
            organ_donor_edt_img = itemView.findViewById(R.id.organ_donor_edt_img);
            ogandonarr = itemView.findViewById(R.id.ogandonarr);

            layoutmain11 = itemView.findViewById(R.id.layoutmain11);
            layname = itemView.findViewById(R.id.layname);
            firs_name = itemView.findViewById(R.id.titleqq);
            gender = itemView.findViewById(R.id.detailss);
            bloodgroupp = itemView.findViewById(R.id.bloodgroup);
            organization = itemView.findViewById(R.id.organizationn);
            occupation = itemView.findViewById(R.id.occupation);
            tshirts = itemView.findViewById(R.id.tshirts);
            mobileno = itemView.findViewById(R.id.mobileno);
            address = itemView.findViewById(R.id.address);
            dob = itemView.findViewById(R.id.dob);
            zip = itemView.findViewById(R.id.zip);

            tel = itemView.findViewById(R.id.tel);
            tshirt = itemView.findViewById(R.id.tshirt);
            Address = itemView.findViewById(R.id.Address);
            zipcode = itemView.findViewById(R.id.zipcode);
            dobb = itemView.findViewById(R.id.dobb);

            personal_add = itemView.findViewById(R.id.personal_add);
            personal_edit_img = itemView.findViewById(R.id.personal_edit_img);

            per = itemView.findViewById(R.id.per);

            user_works_empty = itemView.findViewById(R.id.user_works_empty);
            user_works = itemView.findViewById(R.id.user_works);
            textSize1 = itemView.findViewById(R.id.textnamed);
            textType1 = itemView.findViewById(R.id.texttypeen);
            worklocation1 = itemView.findViewById(R.id.worklocation);
            workdescription1 = itemView.findViewById(R.id.workdescription);
            datework1 = itemView.findViewById(R.id.date);
            pastemptydata = itemView.findViewById(R.id.pastemptydata);

            past_exp_add = itemView.findViewById(R.id.past_exp_add);
            passe_img_edt = itemView.findViewById(R.id.passe_img_edt);

            passe = itemView.findViewById(R.id.passe);

            user_edu = itemView.findViewById(R.id.user_edu);
            textSizee = itemView.findViewById(R.id.edtextnamed);
            textTypee = itemView.findViewById(R.id.edtexttypeen);
            worklocatione = itemView.findViewById(R.id.edworklocation);
            workdescriptione = itemView.findViewById(R.id.eddate);

            edu_add = itemView.findViewById(R.id.edu_add);
            edu_edit_img = itemView.findViewById(R.id.edu_edit_img);
            edu = itemView.findViewById(R.id.edu);
            einsemptyy = itemView.findViewById(R.id.einsempty);

            einsempty = itemView.findViewById(R.id.user_eduempty);

            sportscat = itemView.findViewById(R.id.sportscat);
            category = itemView.findViewById(R.id.category);
            affliations = itemView.findViewById(R.id.affliations);
            expert= itemView.findViewById(R.id.expert);
            debute = itemView.findViewById(R.id.debute);
            rank = itemView.findViewById(R.id.rank);
            rankg = itemView.findViewById(R.id.rankg);
            achieve = itemView.findViewById(R.id.achieve);
            descr = itemView.findViewById(R.id.descr);
            sports_add = itemView.findViewById(R.id.sports_add);
            sports_edt_img = itemView.findViewById(R.id.sports_edt_img);
            sportsimage = itemView.findViewById(R.id.ss);
        }

        TextView pname, plocation, porganization, pposition, pfollowers, pfollowing;
        public TextView about;
        TextView coach, coach_img, coachh;

        CircleImage authorImageView1;
        ImageView authorImageView2, ivFish;
        TextView date, textFishName, textPrice, textType, textstreamm, workdescription, worklocation;
        RelativeLayout layoutmainwork, layoutprofile, sportscatempty;
        public TextView orgname;

        RelativeLayout eventLayout, groupLayout, classLayout, teamLayout, layoutaboutq, layoutcoach, layoutbloodq, layoutorgan, layoutmain11, sportscat, einsempty, user_works_empty, user_works,user_edu;
        LinearLayout myLayout,layname, aboutlay;
        TextView abt;
        ImageView abt_add;
        ImageView edt_abt, blood_donor_add, blood_donor_edt_img, organ_donor_add, organ_donor_edt_img;

        TextView profilecompltepercentage, blooddonar, organdonar, ogandonarr;

        public TextView firs_name, gender,  bloodgroupp, organization,
                occupation, tshirts, mobileno, address, dob, zip;

        TextView tel, tshirt, Address, zipcode, dobb;
        ImageView personal_add, personal_edit_img;


        public TextView per;
        TextView pastemptydata;

        TextView textSize1, textType1, worklocation1,  workdescription1, datework1;
        TextView einsemptyy;

        ImageView past_exp_add, passe_img_edt;

        TextView passe;

        TextView textSizee, textTypee, worklocatione,  workdescriptione;
        ImageView edu_add, edu_edit_img;

        TextView edu;
        TextView category, affliations, expert , debute, rank, rankg, achieve, descr, sportsimage;
        ImageView sports_add, sports_edt_img;

        /**
         * Binds the summary card at positions 1 to firstSize, reading firstList at position minus
         * one because position 0 is the header. The body runs in its own try, so a bad index or
         * absent field prints a stack trace and leaves the card partly filled.
         */
        public void bindViewFirstList(FirstListItemViewHolder firstListItemViewHolder, int position) {
            try{
                int pos = position-1;
                int summa=firstList.size();
            pname.setText(firstList.get(pos).getFirstname());
            // The literal string "null", compared ignoring case, marks an absent value: the
            // location view is hidden, and organization and occupation are left as they were.
            if (!firstList.get(pos).getAddress().equalsIgnoreCase("null")){
                plocation.setText(firstList.get(pos).getAddress());
            }else {
                plocation.setVisibility(View.GONE);
            }
                if (!firstList.get(pos).getOrganization().equalsIgnoreCase("null")){
                    porganization.setText(firstList.get(pos).getOrganization());
                }
                if (!firstList.get(pos).getOccupation().equalsIgnoreCase("null")){
                    pposition.setText(firstList.get(pos).getOccupation());
                }
            pfollowers.setText(firstList.get(pos).getFollowers_count());
            pfollowing.setText(firstList.get(pos).getFollowing_count());

             String userid1 =   context.getSharedPreferences("Feedsid", Context.MODE_PRIVATE).getString("profileuser", "");

            Log.e("feedsid", LoginSessionManagement.getPercentageId(context));
            // The percentage comes from CommonUtils.profilecomplete. It is shown when profileMain
            // is 1 or when the row's profile user id matches the logged-in user's id; otherwise
            // the text is cleared.
            if(profileMain== 1){
                myLayout.setVisibility(View.VISIBLE);
                Log.e("entered data","enterprofile1");
                profilecompltepercentage.setText(CommonUtils.profilecomplete + "% Completed");
            }else if(firstList.get(pos).getProfileotheruserid().matches(LoginSessionManagement.getUserId(context))) {
                Log.e("entered data","enterprofile2");
                profilecompltepercentage.setText(CommonUtils.profilecomplete + "% Completed");
            }
            else {
                profilecompltepercentage.setText("");
            }

            // Glide loads the image asynchronously into the circular view, showing the launcher
            // icon while loading and when loading fails.
            Glide.with(context).load(firstList.get(pos).getImg())
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher_round).error(R.mipmap.ic_launcher_round))

                    .into(authorImageView1);

            }catch (Exception e){
                e.printStackTrace();
            }


        }

        /**
         * Finds its index by skipping the summary block: with firstList null or empty only the
         * about header comes before, so position minus one; otherwise the summary header, its
         * items and the about header, so position minus two minus firstSize. With firstSize 1,
         * position 3 gives index 0.
         */
        public void bindViewSecondList(SecondListItemViewHolder secondListItemViewHolder, int position) {
            int pos = 0;
            if(firstList==null ||  firstList.size()==0){
                pos = position-1;
            }else {
                int firstpos = firstList.size();
                pos = position-2-firstpos;
            }
// The add and edit icons appear only when the about entry belongs to the logged-in user; the else
// branch hides them again because a recycled view may still show them from an earlier row.
if(secondList.get(pos).getAbout_meid().equals(LoginSessionManagement.getUserId(context))){
                abt_add.setVisibility(View.VISIBLE);
                edt_abt.setVisibility(View.VISIBLE);
}else {
    abt_add.setVisibility(View.GONE);
    edt_abt.setVisibility(View.GONE);
}
            layoutaboutq.setVisibility(View.VISIBLE);
            abt.setText(secondList.get(pos).getAbout_me());

        }

        public void bindViewSecondListHeader(SecondListHeaderViewHolder secondListHeaderViewHolder, int position) {

        }

        /**
         * Binds a coach row and turns its stored sports id into a display name. Index: position
         * minus one when secondList is null or empty, otherwise position minus three minus the
         * first two lists' sizes; with sizes 1 and 1, position 5 gives index 0.
         */
        public void  bindViewThirdList(final ThirdListItemViewHolder thirdListItemViewHolder, int position) {
            int pos = 0;
            int[] build_catid = new int[1];
            if (secondList==null){
                pos =position-1;
            }else {
                if(secondList.size()==0)
                {
                    pos =position-1;

                }else {
                    int first = firstList.size();
                    int firstpos = secondList.size();
                    pos = position-3-firstpos-first;

                }
                Log.e("job", String.valueOf(pos));


            }
            int summ=thirdList.size();
            layoutcoach.setVisibility(View.VISIBLE);

            String coachname=thirdList.get(pos).getSs();
            String categorybuild_chk=coachname;
            // An id of "0" or the empty string means nothing was chosen; any other id is looked up
            // in CommonUtils.subcatJson, and if that lookup fails the text view keeps its previous
            // text.
            if(categorybuild_chk.equals("0")||categorybuild_chk.equals("")){
                coachh.setText("No information provided");
            }else{
                //Look up the category name for the id in the cached sub-category data
                getSubcategory(coachname,coachh);
            }



        }

        /**
         * Binds the blood and organ donor row. Index: position minus one when fourthList is empty
         * or mode is 4, otherwise position minus four minus the three earlier sizes, the four
         * being one slot per section so far; with all sizes 1, position 7 gives index 0.
         */
        public void  bindViewFourthList(final FourthListItemViewHolder fourthListItemViewHolder, int position) {
            int pos = 0;


             if (fourthList==null || fourthList.size()==0 || mode == 4){
                pos =position-1;

            } else {
                 int second =  thirdList.size();
                 int first = secondList.size();

                 int firstpos = firstList.size();
                 pos = position - 4 - firstpos - first - second;

             }
             // The owner check on the row's user id decides whether the add and edit icons of both
             // donor blocks are shown.
             if(fourthList.get(pos).getAbout_meid().equals(LoginSessionManagement.getUserId(context))){
                 blood_donor_add.setVisibility(View.VISIBLE);
                 blood_donor_edt_img.setVisibility(View.VISIBLE);
                 organ_donor_add.setVisibility(View.VISIBLE);
                 organ_donor_edt_img.setVisibility(View.VISIBLE);
             }else {
                 blood_donor_add.setVisibility(View.GONE);
                 blood_donor_edt_img.setVisibility(View.GONE);
                 organ_donor_add.setVisibility(View.GONE);
                 organ_donor_edt_img.setVisibility(View.GONE);
             }
           layoutbloodq.setVisibility(View.VISIBLE);
           layoutorgan.setVisibility(View.VISIBLE);



            // Blood donation codes "1" to "5" select a preset answer and any other value gives the
            // no-information text. The result passes through the adapter field bloodgroup, which
            // bindViewFifthList also writes.
            if (fourthList.get(pos).getBlood_donor().equalsIgnoreCase("1")) {
                bloodgroup = "Yes, contact me when need arises";
            } else if (fourthList.get(pos).getBlood_donor().equalsIgnoreCase("2")) {
                bloodgroup = "Yes, contact me when need arises but for payment";
            } else if (fourthList.get(pos).getBlood_donor().equalsIgnoreCase("3")) {
                bloodgroup = "Yes in case I am participating in an event and the blood is required for a participant";
            } else if (fourthList.get(pos).getBlood_donor().equalsIgnoreCase("4")) {
                bloodgroup = "Yes but don’t contact me, I will do when I see a need";
            } else if (fourthList.get(pos).getBlood_donor().equalsIgnoreCase("5")) {
                bloodgroup = "No, I don’t wish to be a blood donor";
            } else{
               bloodgroup = "No information provided";
           }
            blooddonar.setText(bloodgroup);

            // A non-zero CommonUtils.partner_id switches the heading to the session's theme
            // colour, which has to be a decimal integer string: Integer.parseInt throws
            // NumberFormatException otherwise, ending this bind in onBindViewHolder's catch. With
            // partner_id 0 the fixed red colour resource is used.
            if(CommonUtils.partner_id!=0){
                ogandonarr.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
            }else {
                ogandonarr.setBackgroundResource(R.color.howdy_color_redd);
            }

            // Both icons open ProfilePersonal on the blood_donor form; profile_edit picks adding
            // or editing, and only the edit intent adds register set to personal.
            blood_donor_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent profilePerson = new Intent(context, ProfilePersonal.class);
                    profilePerson.putExtra("title", "blood_donor");
                    profilePerson.putExtra("profile_edit", "category_add");
                    context.startActivity(profilePerson);
                }
            });

            blood_donor_edt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent profilePerson = new Intent(context, ProfilePersonal.class);
                    profilePerson.putExtra("title", "blood_donor");
                    profilePerson.putExtra("profile_edit", "category_edit");
                    profilePerson.putExtra("register", "personal");
                    context.startActivity(profilePerson);

                }
            });


            // Organ donation codes "1" to "13" map to preset answers and "0" shows the same
            // wording as "1"; any other value, the empty string included, gives the no-information
            // text.
            if (fourthList.get(pos).getOrgandonar().equalsIgnoreCase("1")) {
                organdonarr = "Liver - When Alive";
            } else if (fourthList.get(pos).getOrgandonar().equalsIgnoreCase("2")) {
                organdonarr = "Kidney - When Alive";
            } else if (fourthList.get(pos).getOrgandonar().equalsIgnoreCase("3")) {
                organdonarr = "Liver Portion - When Alive";
            } else if (fourthList.get(pos).getOrgandonar().equalsIgnoreCase("4")) {
                organdonarr = "Pancreas - When Alive";
            } else if (fourthList.get(pos).getOrgandonar().equalsIgnoreCase("5")) {
                organdonarr = "Lung - When Alive";
            } else if (fourthList.get(pos).getOrgandonar().equalsIgnoreCase("6")) {
                organdonarr = "Intestine - When Alive";
            } else if (fourthList.get(pos).getOrgandonar().equalsIgnoreCase("7")) {
                organdonarr = "Blood Stem Cells - When Alive";
            } else if (fourthList.get(pos).getOrgandonar().equalsIgnoreCase("8")) {
                organdonarr = "Cord Blood - When Alive";
            } else if (fourthList.get(pos).getOrgandonar().equalsIgnoreCase("9")) {
                organdonarr = "Bone Marrow - When Alive";
            } else if (fourthList.get(pos).getOrgandonar().equalsIgnoreCase("10")) {
                organdonarr = "Eye Donor - When I am Dead";
            } else if (fourthList.get(pos).getOrgandonar().equalsIgnoreCase("11")) {
                organdonarr = "I do not want to be a Organ Donor";
            } else if (fourthList.get(pos).getOrgandonar().equalsIgnoreCase("12")) {
                organdonarr = "Cadaver when I am dead";
            } else if (fourthList.get(pos).getOrgandonar().equalsIgnoreCase("13")) {
                organdonarr = "My Organs When I am Dead";

            } else if (fourthList.get(pos).getOrgandonar().equalsIgnoreCase("0")) {
                organdonarr = "Liver - When Alive  ";
            }else {
                organdonarr = "No information provided";
            }
            organdonar.setText(organdonarr);
             // fourthListItemViewHolder is the same object this method runs on, because
             // onBindViewHolder passes each holder into its own bind method, so these are the same
             // views as the bare organ_donor fields.
             fourthListItemViewHolder.organ_donor_add.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     Intent profilePerson = new Intent(context, ProfilePersonal.class);
                     profilePerson.putExtra("title", "organ_donor");
                     profilePerson.putExtra("profile_edit", "category_add");
                     context.startActivity(profilePerson);
                 }
             });
             fourthListItemViewHolder.organ_donor_edt_img.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         Intent profilePerson = new Intent(context, ProfilePersonal.class);
                         profilePerson.putExtra("title", "organ_donor");
                         profilePerson.putExtra("profile_edit", "category_edit");
                         profilePerson.putExtra("register", "personal");
                         context.startActivity(profilePerson);
                     }
             });
        }

        /**
         * Binds the personal details row. Index: position minus one when fifthList is empty or
         * mode is 4, otherwise position minus five minus the four earlier sizes; with all sizes 1,
         * position 9 gives index 0.
         */
        public void bindViewFifthList(FifthListItemViewHolder fifthListItemViewHolder, int position) {
            int pos = 0;
            if (fifthList==null || fifthList.size()==0 || mode == 4){
                pos =position-1;

            } else {

                int third = fourthList.size();
                int second = thirdList.size();
                int first = secondList.size();

            int firstpos = firstList.size();
            pos = position - 5 - firstpos  -  first -  second - third;

            }

             layoutmain11.setVisibility(View.VISIBLE);


            // CommonUtils.profileMainValue equal to 1 shows and fills mobile, address, zip and
            // date of birth, along with their labels and the T-shirt size; any other value hides
            // them. The address value view is filled here, but its visibility is not changed.
            if(CommonUtils.profileMainValue==1) {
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
            }else {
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

            Log.e("tshirt", fifthList.get(pos).getTshirt());
            // T-shirt codes "1" to "7" map to sizes. Expertiseoptions is an adapter field shared
            // with the sports rows, so an unmatched code leaves whatever an earlier bind stored
            // there.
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
            // The size text is written only in the same case that makes the T-shirt views visible.
            if(CommonUtils.profileMainValue==1) {
                tshirts.setText(Expertiseoptions);
            }



            // Blood group codes "1" to "8" map to the eight ABO and Rh groups, and gender codes
            // "1" and "2" to Male and Female. Both go through shared adapter fields, so an
            // unmatched code shows the value from the last bind that set them.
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


            if (fifthList.get(pos).getGender().equalsIgnoreCase("1")) {
                genderq = "Male";
            } else if (fifthList.get(pos).getGender().equalsIgnoreCase("2")) {
                genderq = "Female";
            }
            // Same theme-colour rule as the donor heading: parsed session colour for a partner,
            // red resource otherwise.
            if(CommonUtils.partner_id!=0){
                per.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
            }else {
                per.setBackgroundResource(R.color.howdy_color_redd);
            }
            // Name, gender, blood group, organization and occupation are set whatever
            // profileMainValue is.
            firs_name.setText(fifthList.get(pos).getName());
            gender.setText(genderq);
            bloodgroupp.setText(bloodgroup);
           organization.setText(fifthList.get(pos).getOrganization());
            occupation.setText(fifthList.get(pos).getOccupation());

            // Owner check on getFeedstextnameid: the add and edit icons show only on the logged-in
            // user's own details.
            if (fifthList.get(pos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                personal_edit_img.setVisibility(View.VISIBLE);
                personal_add.setVisibility(View.VISIBLE);
            }else {
                personal_edit_img.setVisibility(View.GONE);
                personal_add.setVisibility(View.GONE);
            }


            // Add and edit both open ProfilePersonal on the profilepersonal form with register set
            // to personal; only profile_edit differs.
            personal_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent profilePerson = new Intent(context, ProfilePersonal.class);
                profilePerson.putExtra("title", "ProfilePersonal");
                profilePerson.putExtra("profile", "profilepersonal");
                profilePerson.putExtra("profile_edit", "category_add");
                profilePerson.putExtra("register", "personal");

                context.startActivity(profilePerson);
            }
        });

            personal_edit_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent profilePerson = new Intent(context, ProfilePersonal.class);
                    profilePerson.putExtra("title", "ProfilePersonal");
                    profilePerson.putExtra("profile_edit", "category_edit");
                    profilePerson.putExtra("profile", "profilepersonal");
                    profilePerson.putExtra("register", "personal");

                    context.startActivity(profilePerson);

                }
            });

        }

        /**
         * Binds a past-work row and does nothing at all when sixthList is null. Index: position
         * minus one when the list is empty or mode is 4, otherwise position minus six minus the
         * five earlier sizes; with all sizes 1, position 11 gives index 0.
         */
        public void bindViewSixthList(SixthListItemViewHolder sixthListItemViewHolder, int position) {

            int pos=0;
            if (sixthList!=null) {
                if (sixthList.size() == 0 || mode == 4) {
                    pos = position - 1;

                } else {

                    int four = fifthList.size();
                    int three = fourthList.size();
                    int second = thirdList.size();
                    int first = secondList.size();

                    int firstpos = firstList.size();
                    pos = position - 6 - firstpos - first - second -three-four;
                }

           // Both the empty-state and filled work containers are made visible on every bind.
           user_works_empty.setVisibility(View.VISIBLE);
           user_works.setVisibility(View.VISIBLE);

                String sportsname=sixthList.get(pos).getSportsname();
            textSize1.setText(sportsname);
            textType1.setText(sixthList.get(pos).getSportsposition());
            worklocation1.setText(sixthList.get(pos).getWorklocation());
            workdescription1.setText(sixthList.get(pos).getDescription());
            // The dates are joined as start - end exactly as stored, without parsing.
            datework1.setText(sixthList.get(pos).getStart_dates() + " - " + sixthList.get(pos).getEnd_dates());
            if (sixthList.get(pos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                past_exp_add.setVisibility(View.VISIBLE);
                passe_img_edt.setVisibility(View.VISIBLE);
            }else {
                past_exp_add.setVisibility(View.GONE);
                passe_img_edt.setVisibility(View.GONE);
            }

            // The row id is captured in a final local so the edit click sends the id of the row
            // bound here, even after the holder is reused.
            final String userwor_id=sixthList.get(pos).getId();
            past_exp_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent profilePersonal = new Intent(context, ProfilePersonal.class);
                    profilePersonal.putExtra("title", "ProfilePersonal");
                    profilePersonal.putExtra("profile_edit", "category_add");
                    profilePersonal.putExtra("profile", "past_experience");
                    profilePersonal.putExtra("register", "personal");

                    context.startActivity(profilePersonal);
                }
            });


            // Unlike the add click, the edit click sends the captured id so ProfilePersonal can
            // open that entry.
            passe_img_edt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent profilePersonal = new Intent(context, ProfilePersonal.class);
                    profilePersonal.putExtra("title", "ProfilePersonal");
                    profilePersonal.putExtra("profile", "past_experience");
                    profilePersonal.putExtra("profile_edit", "category_edit");
                    profilePersonal.putExtra("register", "personal");
                    profilePersonal.putExtra("id", userwor_id);
                    context.startActivity(profilePersonal);

                }
            });
            }
        }

        /**
         * Binds an education row. Index: position minus one when the list is empty or mode is 4,
         * otherwise position minus seven minus the six earlier sizes; with all sizes 1, position
         * 13 gives index 0.
         */
        public void bindViewSeventhList(SeventhListItemViewHolder seventhListItemViewHolder, int position) {
            int pos=0;
            if (seventhList==null || seventhList.size()==0 || mode == 4){
                pos =position-1;

            } else {

                int five=sixthList.size();

                int four = fifthList.size();
                int three = fourthList.size();
                int second = thirdList.size();
                int first = secondList.size();

                int firstpos = firstList.size();
                pos = position - 7 - firstpos  -  first -  second - three-four-five;

            }

            // An entry whose institute, type, description and year all read "nil", ignoring case,
            // counts as empty: only the placeholder text and heading colour are set, and the
            // detail views and owner check in the else branch are skipped.
            if((seventhList.get(pos).getInst().equalsIgnoreCase("nil"))&&(seventhList.get(pos).getType().equalsIgnoreCase("nil"))&&
                    (seventhList.get(pos).getDescription().equalsIgnoreCase("nil"))&&(seventhList.get(pos).getYear().equalsIgnoreCase("nil")))
            {
              einsempty.setVisibility(View.VISIBLE);
                einsemptyy.setText("No information provided");
                if(CommonUtils.partner_id!=0){
                    edu.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                }else {
                    edu.setBackgroundResource(R.color.howdy_color_redd);
                }
            }
            else {

                if(CommonUtils.partner_id!=0){
                    edu.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                }else {
                    edu.setBackgroundResource(R.color.howdy_color_redd);
                }
            einsempty.setVisibility(View.GONE);


            user_edu.setVisibility(View.VISIBLE);


            // Type codes "1" to "4" map to School, College, Institute and Other through the shared
            // field typen; another code keeps its earlier value, which also reaches the edit click
            // below.
            if ((seventhList.get(pos).getType().equalsIgnoreCase("1"))) {
                typen = "School";
            } else if (seventhList.get(pos).getType().equalsIgnoreCase("2")) {
                typen = "College";
            } else if (seventhList.get(pos).getType().equalsIgnoreCase("3")) {
                typen = "Institute";
            } else if (seventhList.get(pos).getType().equalsIgnoreCase("4")) {
                typen = "Other";
            }

            // Each detail is shown only when non-empty and hidden otherwise, so a recycled view
            // does not keep showing another row's value.
            if(!((seventhList.get(pos).getInst().equalsIgnoreCase(""))||(seventhList.get(pos).getInst()==null)||(seventhList.get(pos).getInst().isEmpty())))
            {

                textSizee.setVisibility(View.VISIBLE);
                textSizee.setText(seventhList.get(pos).getInst());
            }
            else
            {
                textSizee.setVisibility(View.GONE);
            }
                if(!((seventhList.get(pos).getYear().equalsIgnoreCase(""))||(seventhList.get(pos).getYear()==null)||(seventhList.get(pos).getYear().isEmpty())))
                {
                    textTypee.setVisibility(View.VISIBLE);
                    textTypee.setText(seventhList.get(pos).getYear());
                }
                else
                {
                    textTypee.setVisibility(View.GONE);
                }
                if(!((seventhList.get(pos).getDescription().equalsIgnoreCase(""))||(seventhList.get(pos).getDescription()==null)||(seventhList.get(pos).getDescription().isEmpty())))
                {
                    worklocatione.setVisibility(View.VISIBLE);
                    worklocatione.setText(seventhList.get(pos).getDescription());
                }
                else
                {
                    worklocatione.setVisibility(View.GONE);
                }
                // The type line shows the mapped name held in typen, not the raw code.
                if(!((seventhList.get(pos).getType().equalsIgnoreCase(""))||(seventhList.get(pos).getType()==null)||(seventhList.get(pos).getType().isEmpty()))) {
                    workdescriptione.setVisibility(View.VISIBLE);
                    workdescriptione.setText(typen);

                }else
                {
                    workdescriptione.setVisibility(View.GONE);
                }

            // edudata_id is shared across rows, so it carries the id from the most recent bind,
            // not necessarily this row's.
            edudata_id =seventhList.get(pos).getId();

            if (seventhList.get(pos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                edu_add.setVisibility(View.VISIBLE);
                edu_edit_img.setVisibility(View.VISIBLE);
            }else {
                edu_add.setVisibility(View.GONE);
                edu_edit_img.setVisibility(View.GONE);
            }
            }
            // Both click listeners are set on every bind, including for an entry that counted as
            // empty.
            edu_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent profilePerson= new Intent(context, ProfilePersonal.class);
                    profilePerson.putExtra("title", "education");
                    profilePerson.putExtra("category_type", "education");
                    profilePerson.putExtra("profile_edit", "category_add");
                    profilePerson.putExtra("register", "personal");
                    context.startActivity(profilePerson);
                }
            });

// pos is copied into a final local because the anonymous listener can only capture effectively
// final variables, and pos is reassigned above.
final int poss=pos;
            edu_edit_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent profilePerson= new Intent(context, ProfilePersonal.class);
                    profilePerson.putExtra("title", "education");
                    profilePerson.putExtra("profile_edit", "edu_edit");
                    profilePerson.putExtra("category_type", "education");
                    profilePerson.putExtra("register", "personal");
                    // The list is read when the icon is clicked, not at bind time, so the click
                    // uses whatever seventhList holds then at the captured index. The extra keys
                    // reuse the sports form's names: year under affliations, institute under
                    // category, description under rankg, type code under achieve, and the shared
                    // typen under descr.
                    profilePerson.putExtra("affliations",seventhList.get(poss).getYear() );
                    profilePerson.putExtra("category",seventhList.get(poss).getInst() );
                    profilePerson.putExtra("id", seventhList.get(poss).getId());
                    profilePerson.putExtra("rankg",seventhList.get(poss).getDescription() );
                    profilePerson.putExtra("achieve",seventhList.get(poss).getType() );
                    profilePerson.putExtra("descr", typen);

                    context.startActivity(profilePerson);

                }
            });


        }

        /**
         * Binds a sports row. With sportsList non-empty, the index is position minus all seven
         * earlier sizes minus eight; with all sizes 1, position 15 gives 15 - 7 - 8 = 0. The rest
         * runs in one try, so any failure prints a stack trace and skips everything after it, the
         * add listener and theme colour included.
         */
        public void bindViewSportsList(SportsListItemViewHolder sportsListItemViewHolder,int position) {
            int postn=position;
            if(sportsList!=null && sportsList.size() != 0) {

                    int first = seventhList.size();
                    int second = sixthList.size();
                    int three = fifthList.size();
                    int four = fourthList.size();
                    int five = thirdList.size();
                    int six = secondList.size();
                    int seven = firstList.size();
                    postn = position - first- second - three - four - five- six - seven -8;
                    Log.e("sportspos",String.valueOf(postn));
            }
            try {
                sportscat.setVisibility(View.VISIBLE);
                String profiletitle=sportsList.get(postn).getTitle();
                Log.e("adaptertile",profiletitle);
                affliations.setText(profiletitle);
                String achievements=sportsList.get(postn).getAchievements();
                achieve.setText(achievements);
                String description=sportsList.get(postn).getDescription();
                descr.setText(description);

                String debuttt=sportsList.get(postn).getDebut_date();
                // The date "0000-00-00" is shown as blank; any other value is shown as stored.
                if("0000-00-00".equalsIgnoreCase(debuttt)){
                    debute.setText("");
                }else {
                    debute.setText(debuttt);
                }
                // Type codes "1" to "7" select an expertise level in the shared Expertiseoptions
                // field, which is not reset here, so an unmatched code shows the last value any
                // row stored.
                if (sportsList.get(postn).getType().equalsIgnoreCase("1")) {
                    Expertiseoptions = "Any";
                } else if (sportsList.get(postn).getType().equalsIgnoreCase("2")) {
                    Expertiseoptions = "Enthusiast/Fan";
                } else if (sportsList.get(postn).getType().equalsIgnoreCase("3")) {
                    Expertiseoptions = "Beginner";
                } else if (sportsList.get(postn).getType().equalsIgnoreCase("4")) {
                    Expertiseoptions = "Intermediate";
                } else if (sportsList.get(postn).getType().equalsIgnoreCase("5")) {
                    Expertiseoptions = "Expert";
                } else if (sportsList.get(postn).getType().equalsIgnoreCase("6")) {
                    Expertiseoptions = "Professional";
                } else if (sportsList.get(postn).getType().equalsIgnoreCase("7")) {
                    Expertiseoptions = " Coach/Teacher";
                }
                // Ranking codes "1" to "10" show as the same number and "11" as Not Applicable;
                // ranking scope codes "1" to "11" map to the area names below.
                if (sportsList.get(postn).getRanking().equalsIgnoreCase("1")) {
                    Ranking_inn = "1";
                } else if (sportsList.get(postn).getRanking().equalsIgnoreCase("2")) {
                    Ranking_inn = "2";

                } else if (sportsList.get(postn).getRanking().equalsIgnoreCase("3")) {

                    Ranking_inn = "3";
                } else if (sportsList.get(postn).getRanking().equalsIgnoreCase("4")) {

                    Ranking_inn = "4";
                } else if (sportsList.get(postn).getRanking().equalsIgnoreCase("5")) {
                    Ranking_inn = "5";

                } else if (sportsList.get(postn).getRanking().equalsIgnoreCase("6")) {
                    Ranking_inn = "6";

                } else if (sportsList.get(postn).getRanking().equalsIgnoreCase("7")) {
                    Ranking_inn = "7";
                } else if (sportsList.get(postn).getRanking().equalsIgnoreCase("8")) {
                    Ranking_inn = "8";
                } else if (sportsList.get(postn).getRanking().equalsIgnoreCase("9")) {
                    Ranking_inn = "9";
                } else if (sportsList.get(postn).getRanking().equalsIgnoreCase("10")) {
                    Ranking_inn = "10";
                } else if (sportsList.get(postn).getRanking().equalsIgnoreCase("11")) {
                    Ranking_inn = "Not Applicable";
                }
                if (sportsList.get(postn).getRanking_in().equalsIgnoreCase("1")) {
                    Ranking = "City";
                } else if (sportsList.get(postn).getRanking_in().equalsIgnoreCase("2")) {
                    Ranking = "State";
                } else if (sportsList.get(postn).getRanking_in().equalsIgnoreCase("3")) {
                    Ranking = "Regional Internalnational";

                } else if (sportsList.get(postn).getRanking_in().equalsIgnoreCase("4")) {
                    Ranking = "Worldwide";
                } else if (sportsList.get(postn).getRanking_in().equalsIgnoreCase("5")) {
                    Ranking = "School";
                } else if (sportsList.get(postn).getRanking_in().equalsIgnoreCase("6")) {
                    Ranking = "College";
                } else if (sportsList.get(postn).getRanking_in().equalsIgnoreCase("7")) {
                    Ranking = "Club";
                } else if (sportsList.get(postn).getRanking_in().equalsIgnoreCase("8")) {
                    Ranking = "Not Applicable";
                } else if (sportsList.get(postn).getRanking_in().equalsIgnoreCase("9")) {
                    Ranking = "District";
                } else if (sportsList.get(postn).getRanking_in().equalsIgnoreCase("10")) {
                    Ranking = "Locality";
                } else if (sportsList.get(postn).getRanking_in().equalsIgnoreCase("11")) {
                    Ranking = "Divisional";
                }

                // The expertise shown here is what the sports edit click later copies from the
                // view.
                expert.setText(Expertiseoptions);
                rank.setText(Ranking_inn);
                // Both ranking fields are cleared right after use, so the next row with an
                // unmatched code shows empty text instead of this row's value.
                Ranking_inn = "";
                rankg.setText(Ranking);
                Ranking = "";

                // The category name comes from CommonUtils.categoryjsonobject, which
                // getSubcategoryy fills, under data, then sports, then the row's sports id, and
                // display_name is shown. An absent key throws JSONException, which is ignored and
                // leaves the category text unchanged.
                try {
                    JSONObject jsonObject1=CommonUtils.categoryjsonobject.getJSONObject("data");
                    JSONObject secondtry = jsonObject1.getJSONObject("sports");

                    // categoryid is an adapter field, so after each bind it holds the last sports
                    // id looked up by any row.
                    categoryid = sportsList.get(postn).getSportsid();
                    secondtry.getJSONObject(categoryid);
                    String categoryidupdate= secondtry.getJSONObject(categoryid).getString("display_name");
                    category.setText(categoryidupdate);

                }  catch (JSONException e) {

                }
        // The add icon opens ProfilePersonal for a new sports entry; the edit icon's listener is
        // not set in this method but by the three-argument getSubcategory once its response
        // arrives.
        sports_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent profilePerson = new Intent(context, ProfilePersonal.class);
                profilePerson.putExtra("title", "category");
                profilePerson.putExtra("category_type", "sports");
                profilePerson.putExtra("profile_edit", "category_add");
                profilePerson.putExtra("register", "personal");

                context.startActivity(profilePerson);
            }

        });
                // Same theme-colour rule as the other section headings.
                if(CommonUtils.partner_id!=0){
                    sportsimage.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                }else {
                    sportsimage.setBackgroundResource(R.color.howdy_color_redd);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



            /**
             * The holder subclasses add nothing to ViewHolderC; their class alone tells
             * onBindViewHolder which section a row belongs to.
             */
            private class FirstListItemViewHolder extends ViewHolderC {


        public FirstListItemViewHolder(View itemView) {
            super(itemView);

        }
    }
    private class FirstListHeaderViewHolder extends ViewHolderC {


        public FirstListHeaderViewHolder(View itemView) {
            super(itemView);

        }
    }





    private class SecondListItemViewHolder extends ViewHolderC {

        public SecondListItemViewHolder(View itemView) {
            super(itemView);

        }
    }

    private class ThirdListHeaderViewHolder extends ViewHolderC {


        public ThirdListHeaderViewHolder(View itemView) {
            super(itemView);

        }
    }

    private class ThirdListItemViewHolder extends ViewHolderC {

        public ThirdListItemViewHolder(View itemView) {
            super(itemView);

        }
    }

    private class FourthListHeaderViewHolder extends ViewHolderC {


        public FourthListHeaderViewHolder(View itemView) {
            super(itemView);

        }
    }
    private class SixthListHeaderViewHolder extends ViewHolderC {


        public SixthListHeaderViewHolder(View itemView) {
            super(itemView);

        }
    }



    private class FourthListItemViewHolder extends ViewHolderC {

        public FourthListItemViewHolder(View itemView) {
            super(itemView);

        }
    }
    private class FifthListItemViewHolder extends ViewHolderC {

        public FifthListItemViewHolder(View itemView) {
            super(itemView);

        }
    }
    private class SixthListItemViewHolder extends ViewHolderC {

        public SixthListItemViewHolder(View itemView) {
            super(itemView);

        }
    }
    private class SeventhListItemViewHolder extends ViewHolderC {

        public SeventhListItemViewHolder(View itemView) {
            super(itemView);

        }
    }
    private class SportsListItemViewHolder extends ViewHolderC {

        public SportsListItemViewHolder(View itemView) {
            super(itemView);

        }
    }

    private class SecondListHeaderViewHolder extends ViewHolderC {


        public SecondListHeaderViewHolder(View itemView) {
            super(itemView);

        }
    }


    /**
     * Public unlike the other subclasses, but like them it only adds a distinct class.
     */
    public class FooterViewHolder extends ViewHolderC {


        public FooterViewHolder(View view) {
            super(view);

        }
    }
    /**
     * Static, so it is shared by all adapter instances and outlives any one of them; each
     * sub-category response replaces it with the latest parsed body.
     */
    public static JSONObject jsonObjectdata;
    String categoryid;
    /**
     * These String fields live on the adapter, not on the holders, so every row writes and reads
     * the same copies; bind methods use them as scratch space for mapped text, and a value can
     * carry over from one row's bind to the next.
     */
    public String Expertiseoptions, typen;
    public String sportsid, sportstitle, sportsdescription,sportstype, sportsachievements, sportsdebut_date, sportsranking, sportsranking_in,Ranking_inn, Ranking;
    public  String organdonarr, bloodgroup, genderq;
    public  String edit_sports_id, edudata_id, sportssid;
    /**
     * Looks the id up under sports in CommonUtils.subcatJson and writes its display_name to the
     * given view; unlike the sports rows, the path has no data level. An absent id throws
     * JSONException, which is swallowed, so the view keeps its old text.
     */
    public void getSubcategory(String categoryidd, TextView textView) {
        try {
            JSONObject jsonObject1=CommonUtils.subcatJson.getJSONObject("sports");

            // This first lookup only makes an absent key throw before anything is written; its
            // result is discarded and the same lookup is repeated below.
            jsonObject1.getJSONObject(categoryidd);
          coaches_name= jsonObject1.getJSONObject(categoryidd).getString("display_name");
            Log.e("musicename",coaches_name);
            textView.setText(coaches_name);



        } catch (JSONException e) {

        }
    }
    /**
     * Holds the coach name from the latest lookup; shared by all rows.
     */
    String coaches_name;
    /**
     * Fetches the sub-category catalogue afresh, then, when Volley delivers the response on the
     * main thread, fills the category view and installs the sports edit listener on myHolder. On
     * failure nothing changes: the error listener is empty and JSON errors are ignored.
     */
    public void getSubcategory(final String categoryid, final TextView categoryset, final SportsListItemViewHolder myHolder)
    {
        // The request URL is built from the session access token.
        String getSubcatURL= HowdyUtils.SubCategoryData(LoginSessionManagement.getAccessToken(context));

        Log.e("GET_TOKEN",getSubcatURL);
        StringRequest strRequestSubcat = new StringRequest(Request.Method.GET, getSubcatURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    // The parsed body also goes into the static jsonObjectdata, replacing any
                    // earlier response.
                    jsonObjectdata = new JSONObject(response);

                    JSONObject data = jsonObjectdata.getJSONObject("data");
                    JSONObject jsonObject=data.getJSONObject("sports");

                    jsonObject.getJSONObject(categoryid);
                    String catename= jsonObject.getJSONObject(categoryid).getString("display_name");
                    Log.e("musicename",catename);

                    categoryset.setText(catename);

                    // The edit click reads the holder's visible texts when clicked, so it sends
                    // what the row shows at that moment, plus the adapter-wide edit_sports_id.
                    myHolder.sports_edt_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent profilePerson = new Intent(context, ProfilePersonal.class);
                            profilePerson.putExtra("title", "category");
                            profilePerson.putExtra("category_type", "sports");
                            profilePerson.putExtra("profile_edit", "category_edit");
                            profilePerson.putExtra("register", "personal");
                            profilePerson.putExtra("category",categoryset.getText() );
                            profilePerson.putExtra("affliations", myHolder.affliations.getText());
                            profilePerson.putExtra("expert", myHolder.expert.getText());
                            profilePerson.putExtra("debute", myHolder.debute.getText());
                            profilePerson.putExtra("rank", myHolder.rank.getText());
                            profilePerson.putExtra("rankg", myHolder.rankg.getText());
                            profilePerson.putExtra("achieve", myHolder.achieve.getText());
                            profilePerson.putExtra("descr", myHolder.descr.getText());
                            profilePerson.putExtra("id", edit_sports_id);
                            context.startActivity(profilePerson);
                        }
                    });



                } catch (JSONException e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            // Volley sends getParams only as the body of POST and PUT requests, so for this GET
            // the empty map has no effect.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<String, String>();
                return param;
            }

            // The content type header is sent even though this GET request carries no body.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };
        // All calls share one request queue.
        RequestQueue requestSchedule = MyApplication.getInstance().getmRequestQueue();
        requestSchedule.add(strRequestSubcat);

        // For a GET, Volley keys its cache by URL, so this discards any stored copy of the
        // catalogue response under that key.
        requestSchedule.getCache().remove(getSubcatURL);
    }
    /**
     * Sends the same request as the three-argument getSubcategory but on success only stores the
     * parsed body in jsonObjectdata and CommonUtils.categoryjsonobject. Sports rows read the
     * latter for category names, so those appear only for binds after the response has arrived; a
     * failed request or bad JSON leaves the previous object in place.
     */
    public void getSubcategoryy()
    {
        String getSubcatURL= HowdyUtils.SubCategoryData(LoginSessionManagement.getAccessToken(context));

        Log.e("GET_TOKEN",getSubcatURL);
        StringRequest strRequestSubcat = new StringRequest(Request.Method.GET, getSubcatURL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    jsonObjectdata = new JSONObject(response);

                    CommonUtils.categoryjsonobject = jsonObjectdata;

                } catch (JSONException e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<String, String>();
                return param;
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }

        };
        RequestQueue requestSchedule = MyApplication.getInstance().getmRequestQueue();
        requestSchedule.add(strRequestSubcat);

        requestSchedule.getCache().remove(getSubcatURL);
    }

}
