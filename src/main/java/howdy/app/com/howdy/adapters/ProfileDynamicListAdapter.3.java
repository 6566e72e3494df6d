package howdy.app.com.howdy.adapters;

import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

/**
 * Flattens up to fifteen profile sections into one list. Each section's list size decides where
 * its header row sits, and getItemViewType maps every position to a header or item code.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC>{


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
   * Single-letter field. It is read only as a gate on the coach-only and blood-only layouts
   * further down.
   */
  private int a = 0;
@Override
  public int getItemViewType(int position) {


// Falls back to the default RecyclerView view type, 0, only when every list checked here is null.
if(secondList ==null && firstList == null && thirdList ==null && fourthList ==null &&
        fifthList==null && sixthList == null && seventhList == null && sportsList ==null &&
        danceList ==null && musicList ==null && musicinsList == null && hobbyList == null &&
      clubList ==null &&bloodList ==null && clubList ==null)
{
  return super.getItemViewType(position);

}



   // A null list counts as size 0, so the arithmetic below never dereferences null.
   int secondLength = secondList != null  ? secondList.size() : 0;

   int Personallength = firstList != null  ? firstList.size() : 0;
    int coachlength = thirdList != null  ? thirdList.size() : 0;
    int bloodlenght = fourthList != null  ? fourthList.size() : 0;
    int healthlenght = fifthList != null  ? fifthList.size() : 0;
    int clublength = sixthList != null  ? sixthList.size() : 0;
    int educationlength = seventhList != null  ? seventhList.size() : 0;
  int sportslength = sportsList != null  ? sportsList.size() : 0;
  int dancelength = danceList != null  ? danceList.size() : 0;
   int musiclength = musicList != null  ? musicList.size() : 0;

   int instrumentlength = musicinsList != null  ? musicinsList.size() : 0;
   int hobbylength = hobbyList != null  ? hobbyList.size() : 0;
   int clubslength = clubList != null  ? clubList.size() : 0;
  int bloodphoto = bloodList != null  ? bloodList.size() : 0;
  int emerphoto = emergencyList != null  ? emergencyList.size() : 0;

   // Sections follow one another: each has a header position followed by its items.
   int firstHeaderPosition = Personallength+1;
   // Each header sits right after the previous header's items. For example, Personallength=2 and
   // secondLength=3 give a first header at 0, items at 1..2, firstHeaderPosition=3, items at 4..6,
   // and secondHeaderposition=7.
   int secondHeaderposition = firstHeaderPosition+secondLength+1;
   int thirdHeaderposition= secondHeaderposition+coachlength+1;
   int fourthHeaderposition = thirdHeaderposition+bloodlenght+1;
   int fifthHeaderposition = fourthHeaderposition+healthlenght+1;
   int sixthHeaderposition = fifthHeaderposition+clublength+1;
   int seventhHeaderposition = sixthHeaderposition+educationlength+1;
int eighthHeaderposition = seventhHeaderposition+sportslength+1;
int ninthHeaderposition = eighthHeaderposition + dancelength +1;
int tenthHeaderposition =ninthHeaderposition +musiclength +1;
int elevenHeaderposition = tenthHeaderposition + instrumentlength + 1;
int twelveHeaderposition = elevenHeaderposition + hobbylength + 1;
int thirteanHeaderposition = twelveHeaderposition + clubslength + 1;
// fourteanHeaderposition is only tested in the first branch, where all fifteen sections are
// non-empty.
int fourteanHeaderposition =thirteanHeaderposition +bloodphoto+1;
// The branches go from the most sections to the fewest. Each one requires a leading run of
// sections to be non-empty, so the first match decides how many headers are laid out. Moving a
// branch earlier would shadow the longer layouts below it.
if (Personallength > 0 && secondLength > 0 && coachlength > 0 && bloodlenght > 0 && healthlenght > 0
          && clublength > 0 && educationlength > 0 && sportslength > 0 && dancelength > 0
          && musiclength > 0 && instrumentlength > 0 && hobbylength > 0 && clubslength > 0 && bloodphoto > 0 && emerphoto > 0) {
    // Exact header matches must come before the range checks. Otherwise a header position would
    // also satisfy "greater than the previous header" and get an item type.
    if (position == 0) {
      return 2;
    } else if (position == firstHeaderPosition) {
     // Note that the thirteenth header returns 30 and the fourteenth returns 28. Their item types,
     // 31 and 29, follow the same pairing.
     return 4;
    } else if (position == secondHeaderposition) {
        return 6;
    } else if (position == thirdHeaderposition) {
        return 8;
    } else if (position == fourthHeaderposition) {
       return 10;
      } else if (position == fifthHeaderposition) {
        return 12;
    } else if (position == sixthHeaderposition) {
        return 14;
    } else if (position == seventhHeaderposition) {
       return 16;
    } else if (position == eighthHeaderposition) {
        return 18;
    } else if (position == ninthHeaderposition) {
       return 20;
    } else if (position == tenthHeaderposition) {
        return 22;
    } else if (position == elevenHeaderposition) {
        return 24;
    } else if (position == twelveHeaderposition) {
        return 26;
    } else if (position == thirteanHeaderposition) {
        return 30;
    } else if (position == fourteanHeaderposition) {
        // Here the ">" checks run from the last header back to the first. The first one that holds
        // therefore names the closest header before the position, and that header's section owns
        // the item.
        return 28;
    } else if (position > fourteanHeaderposition) {
        // Positions beyond the last header's items are not bounded here. Anything past
        // fourteanHeaderposition is typed 29, whatever the item count.
        return 29;
    } else if (position > thirteanHeaderposition) {
        return 31;
    } else if (position > twelveHeaderposition) {
        return 27;
    } else if (position > elevenHeaderposition) {
        return 25;
    } else if (position> tenthHeaderposition) {
        return 23;
    } else if (position > ninthHeaderposition) {
        return 21;
    } else if (position > eighthHeaderposition) {
        return 19;
    } else if (position > seventhHeaderposition) {
        return 17;
    } else if (position > sixthHeaderposition) {
        return 15;
    } else if (position > fifthHeaderposition) {
        return 13;
    } else if (position > fourthHeaderposition) {
        return 11;
    } else if (position > thirdHeaderposition) {
        return 9;
    } else if (position > secondHeaderposition) {
        return 7;
    }else if (position > firstHeaderPosition) {
        return 5;
    } else {
        // Only positions 1..Personallength reach here, because position 0 and every later header
        // are handled above.
        return 3;
    }
} else if (bloodphoto > 0 && clubslength > 0 && hobbylength > 0 && instrumentlength > 0
              && musiclength > 0 && dancelength > 0 && sportslength > 0 && educationlength > 0
              && clublength > 0 && healthlenght > 0 && bloodlenght > 0 && coachlength > 0
              && secondLength > 0 && Personallength > 0)
    {
        if (position == 0) {
            return 2;
        }
        else if (position == firstHeaderPosition)
        {
            return 4;
        }
        else if (position == secondHeaderposition)
        {
            return 6;
        }
        else if (position == thirdHeaderposition)
        {
            return 8;
        }
        else if (position == fourthHeaderposition)
        {
            return 10;
        }
        else if (position == fifthHeaderposition)
        {
            return 12;
        }
        else if (position == sixthHeaderposition)
        {
            return 14;
        }
        else if (position == seventhHeaderposition)
        {
            return 16;
        }
        else if (position == eighthHeaderposition)
        {
            return 18;
        }
        else if (position == ninthHeaderposition)
        {
            return 20;
        }
        else if (position == tenthHeaderposition)
        {
            return 22;
        }
        else if (position == elevenHeaderposition)
        {
            return 24;
        }
        else if (position == twelveHeaderposition)
        {
            return 26;
        }
        else if (position == thirteanHeaderposition)
        {
            // With no fourteenth header in this layout, items of the thirteenth section run to the
            // end of the list.
            return 30;
        }
        else if (position > thirteanHeaderposition)
        {
            return 31;
        }
        else if (position > twelveHeaderposition)
        {
            return 27;
        }
        else if (position > elevenHeaderposition)
        {
            return 25;
        }
        else if (position > tenthHeaderposition)
        {
            return 23;
        }
        else if (position > ninthHeaderposition)
        {
            return 21;
        }
        else if (position > eighthHeaderposition)
        {
            return 19;
        }
        else if (position > seventhHeaderposition)
        {
            return 17;
        }
        else if (position > sixthHeaderposition)
        {
            return 15;
        }
        else if (position > fifthHeaderposition)
        {
            return 13;
        }
        else if (position > fourthHeaderposition)
        {
            return 11;
        }
        else if (position > thirdHeaderposition)
        {
            return 9;
        }
        else if (position > secondHeaderposition)
        {
            return 7;
        }
        else if (position > firstHeaderPosition)
        {
            return 5;
        }
        else{
            return 3;
        }
    }

     else if (clubslength > 0 && hobbylength > 0 && instrumentlength > 0
              && musiclength > 0 && dancelength > 0 && sportslength > 0 && educationlength > 0
              && clublength > 0 && healthlenght > 0 && bloodlenght > 0 && coachlength > 0
              && secondLength > 0 && Personallength > 0)
    {
        if (position == 0)
        {
            return 2;
        }
        else if (position == firstHeaderPosition)
        {
            return 4;
        }
        else if (position == secondHeaderposition)
        {
            return 6;
        }
        else if (position == thirdHeaderposition)
        {
            return 8;
        }
        else if (position == fourthHeaderposition)
        {
            return 10;
        }
        else if (position == fifthHeaderposition)
        {
            return 12;
        }
        else if (position == sixthHeaderposition)
        {
            return 14;
        }
        else if (position == seventhHeaderposition)
        {
            return 16;
        }
        else if (position == eighthHeaderposition)
        {
            return 18;
        }
        else if (position == ninthHeaderposition)
        {
            return 20;
        }
        else if (position == tenthHeaderposition)
        {
            return 22;
        }
        else if (position == elevenHeaderposition)
        {
            return 24;
        }
        else if (position == twelveHeaderposition)
        {
            return 26;
        }
        else if (position > twelveHeaderposition)
        {
            return 27;
        }
        else if (position > elevenHeaderposition)
        {
            return 25;
        }
        else if (position > tenthHeaderposition)
        {
            return 23;
        }
        else if (position > ninthHeaderposition)
        {
            return 21;
        }
        else if (position > eighthHeaderposition)
        {
            return 19;
        }
        else if (position > seventhHeaderposition)
        {
            return 17;
        }
        else if (position > sixthHeaderposition)
        {
            return 15;
        }
        else if (position > fifthHeaderposition)
        {
            return 13;
        }
        else if (position > fourthHeaderposition)
        {
            return 11;
        }
        else if (position > thirdHeaderposition)
        {
            return 9;
        }
        else if (position > secondHeaderposition)
        {
            return 7;
        }
        else if (position > firstHeaderPosition)
        {
            return 5;
        }
        else
        {
            return 3;
        }
    }

 else if (hobbylength > 0 && instrumentlength > 0
 && musiclength > 0 && dancelength > 0 && sportslength > 0 && educationlength > 0
 && clublength > 0 && healthlenght > 0 && bloodlenght > 0 && coachlength > 0
 && secondLength > 0 && Personallength > 0)
 {
if (position == 0)
{
 return 2;
 }
 else if (position == firstHeaderPosition)
 {
            return 4;
        }
 else if (position == secondHeaderposition)
 {
            return 6;
        }
 else if (position == thirdHeaderposition)
 {
            return 8;
        }
 else if (position == fourthHeaderposition)
 {
            return 10;
        }
 else if (position == fifthHeaderposition)
 {
            return 12;
        }
 else if (position == sixthHeaderposition)
 {
            return 14;
        }
 else if (position == seventhHeaderposition)
 {
            return 16;
        }
 else if (position == eighthHeaderposition)
 {
            return 18;
        }
 else if (position == ninthHeaderposition)
 {
            return 20;
        }
 else if (position == tenthHeaderposition)
 {
            return 22;
        }
 else if (position == elevenHeaderposition)
 {
            return 24;
        }
 else if (position > elevenHeaderposition)
 {
            return 25;
        }
 else if (position > tenthHeaderposition)
 {
            return 23;
        }
 else if (position > ninthHeaderposition)
 {
            return 21;
        }
 else if (position > eighthHeaderposition)
 {
            return 19;
        }
 else if (position > seventhHeaderposition)
 {
            return 17;
        }
 else if (position > sixthHeaderposition)
 {
            return 15;
        }
 else if (position > fifthHeaderposition)
 {
            return 13;
        }
 else if (position > fourthHeaderposition)
 {
            return 11;
        }
 else if (position > thirdHeaderposition)
 {
            return 9;
        }
 else if (position > secondHeaderposition)
 {
            return 7;
        }
 else if (position > firstHeaderPosition)
 {
            return 5;
        }
 else
 {
            return 3;
        }
    }
   else if (instrumentlength > 0 && musiclength > 0 && dancelength > 0 && sportslength > 0 && educationlength > 0
    && clublength > 0 && healthlenght > 0 && bloodlenght > 0 && coachlength > 0
    && secondLength > 0 && Personallength > 0)
    {
        if (position == 0)
        {
            return 2;
        }
        else if (position == firstHeaderPosition)
        {
            return 4;
        }
        else if (position == secondHeaderposition)
        {
            return 6;
        }
        else if (position == thirdHeaderposition)
        {
            return 8;
        }
        else if (position == fourthHeaderposition)
        {
            return 10;
        }
        else if (position == fifthHeaderposition)
        {
            return 12;
        }
        else if (position == sixthHeaderposition)
        {
            return 14;
        }
        else if (position == seventhHeaderposition)
        {
            return 16;
        }
        else if (position == eighthHeaderposition)
        {
            return 18;
        }
        else if (position == ninthHeaderposition)
        {
            return 20;
        }
        else if (position == tenthHeaderposition)
        {
            return 22;
        }
        else if (position > tenthHeaderposition)
        {
            return 23;
        }
        else if (position > ninthHeaderposition)
        {
            return 21;
        }
        else if (position > eighthHeaderposition)
        {
            return 19;
        }
        else if (position > seventhHeaderposition)
        {
            return 17;
        }
        else if (position > sixthHeaderposition)
        {
            return 15;
        }
        else if (position > fifthHeaderposition)
        {
            return 13;
        }
        else if (position > fourthHeaderposition)
        {
            return 11;
        }
        else if (position > thirdHeaderposition)
        {
            return 9;
        }
        else if (position > secondHeaderposition)
        {
            return 7;
        }
        else if (position > firstHeaderPosition)
        {
            return 5;
        }
        else
        {
            return 3;
        }
    }
 else if (musiclength > 0 && dancelength > 0 && sportslength > 0 && educationlength > 0
 && clublength > 0 && healthlenght > 0 && bloodlenght > 0 && coachlength > 0
 && secondLength > 0 && Personallength > 0)
 {
if (position == 0)
{
return 2;
}
 else if (position == firstHeaderPosition)
 {
return 4;
}
 else if (position == secondHeaderposition)
 {
return 6;
}
 else if (position == thirdHeaderposition)
 {
return 8;
}
 else if (position == fourthHeaderposition)
 {
return 10;
}
 else if (position == fifthHeaderposition)
 {
return 12;
}
 else if (position == sixthHeaderposition)
 {
return 14;
}
 else if (position == seventhHeaderposition)
 {
return 16;
}
 else if (position == eighthHeaderposition)
 {
return 18;
}
 else if (position == ninthHeaderposition)
 {
return 20;
}
 else if (position > ninthHeaderposition)
 {
return 21;
}
 else if (position > eighthHeaderposition)
 {
return 19;
}
 else if (position > seventhHeaderposition)
 {
return 17;
}
 else if (position > sixthHeaderposition)
 {
return 15;
}
 else if (position > fifthHeaderposition)
 {
return 13;
}
 else if (position > fourthHeaderposition)
 {
return 11;
}
 else if (position > thirdHeaderposition)
 {
return 9;
}
 else if (position > secondHeaderposition)
 {
return 7;
}
 else if (position > firstHeaderPosition)
 {
return 5;
}
 else
 {
return 3;
}
    }
else if (dancelength > 0 && sportslength > 0 && educationlength > 0
&& clublength > 0 && healthlenght > 0 && bloodlenght > 0 && coachlength > 0
&& secondLength > 0 && Personallength > 0)
{
if (position == 0)
{
return 2;
}
 else if (position == firstHeaderPosition)
 {
return 4;
}
 else if (position == secondHeaderposition)
 {
return 6;
}
 else if (position == thirdHeaderposition)
 {
return 8;
}
 else if (position == fourthHeaderposition)
 {
return 10;
}
 else if (position == fifthHeaderposition)
 {
return 12;
}
 else if (position == sixthHeaderposition)
 {
return 14;
}
 else if (position == seventhHeaderposition)
 {
return 16;
}
 else if (position == eighthHeaderposition)
 {
return 18;
}
 else if (position > eighthHeaderposition)
 {
return 19;
}
 else if (position > seventhHeaderposition)
 {
return 17;
}
 else if (position > sixthHeaderposition)
 {
return 15;
}
 else if (position > fifthHeaderposition)
 {
return 13;
}
 else if (position > fourthHeaderposition)
 {
return 11;
}
 else if (position > thirdHeaderposition)
 {
return 9;
}
 else if (position > secondHeaderposition)
 {
return 7;
}
 else if (position > firstHeaderPosition)
 {
return 5;
}
 else
 {
return 3;
}
    }
else if (sportslength > 0 && educationlength > 0
&& clublength > 0 && healthlenght > 0 && bloodlenght > 0 && coachlength > 0
&& secondLength > 0 && Personallength > 0)
{
if (position == 0)
{
return 2;
}
 else if (position == firstHeaderPosition)
 {
return 4;
}
 else if (position == secondHeaderposition)
 {
return 6;
}
 else if (position == thirdHeaderposition)
 {
return 8;
}
 else if (position == fourthHeaderposition)
 {
return 10;
}
 else if (position == fifthHeaderposition)
 {
return 12;
}
 else if (position == sixthHeaderposition)
 {
return 14;
}
 else if (position == seventhHeaderposition)
 {
return 16;
}
 else if (position > seventhHeaderposition)
 {
return 17;
}
 else if (position > sixthHeaderposition)
 {
return 15;
}
 else if (position > fifthHeaderposition)
 {
return 13;
}
 else if (position > fourthHeaderposition)
 {
return 11;
}
 else if (position > thirdHeaderposition)
 {
return 9;
}
 else if (position > secondHeaderposition)
 {
return 7;
}
 else if (position > firstHeaderPosition)
 {
return 5;
}
 else
 {
return 3;
}
    }

else if (educationlength > 0
&& clublength > 0 && healthlenght > 0 && bloodlenght > 0 && coachlength > 0
&& secondLength > 0 && Personallength > 0)
{
if (position == 0)
{
return 2;
}
 else if (position == firstHeaderPosition)
 {
return 4;
}
 else if (position == secondHeaderposition)
 {
return 6;
}
 else if (position == thirdHeaderposition)
 {
return 8;
}
 else if (position == fourthHeaderposition)
 {
return 10;
}
 else if (position == fifthHeaderposition)
 {
return 12;
}
 else if (position == sixthHeaderposition)
 {
return 14;
}
 else if (position > sixthHeaderposition)
 {
return 15;
}
 else if (position > fifthHeaderposition)
 {
return 13;
}
 else if (position > fourthHeaderposition)
 {
return 11;
}
 else if (position > fourthHeaderposition+healthlenght+clublength)
 {
return 15;
}
 else if (position > fourthHeaderposition+healthlenght)
 {
return 13;
}
 else if (position > fourthHeaderposition)
 {
return 11;
}
 else if (position > thirdHeaderposition)
 {
return 9;
}
 else if (position > secondHeaderposition)
 {
return 7;
}
 else if (position > firstHeaderPosition)
 {
return 5;
}
 else
 {
return 3;
}
    }

 else if (clublength > 0 && healthlenght > 0 && bloodlenght > 0 && coachlength > 0
 && secondLength > 0 && Personallength > 0)
 {
if (position == 0) {
            return 2;
        }
 else if (position == firstHeaderPosition) {
            return 4;
        }
 else if (position == secondHeaderposition) {
            return 6;
        }
 else if (position == thirdHeaderposition) {
            return 8;
        }
 else if (position == fourthHeaderposition) {
            return 10;
        }
 else if (position == fifthHeaderposition) {
            return 12;
        }
 else if (position > fifthHeaderposition) {
            return 13;
        }
 else if (position > fourthHeaderposition) {
            return 11;
        }
 else if (position > fourthHeaderposition) {
            return 11;
        }
 else if (position > thirdHeaderposition) {
            return 9;
        }
 else if (position > secondHeaderposition) {
            return 7;
        }
 else if (position > firstHeaderPosition) {
            return 5;
        }
 else {
           return 3;
        }
    }

else if (healthlenght > 0
&& bloodlenght > 0 && coachlength > 0
&& secondLength > 0 && Personallength > 0)
{
if (position == 0) {
            return 2;
        }
 else if (position == firstHeaderPosition) {
            return 4;
        }
 else if (position == secondHeaderposition) {
            return 6;
        }
 else if (position == thirdHeaderposition) {
            return 8;
        }
 else if (position == fourthHeaderposition) {
            return 10;
        }
 else if (position > fourthHeaderposition) {
            return 11;
        }
 else if (position > thirdHeaderposition) {
            return 9;
        }
 else if (position > secondHeaderposition) {
            return 7;
        }
 else if (position > firstHeaderPosition) {
            return 5;
        }
 else {
         return 3;
        }
    }
else if (bloodlenght > 0 && coachlength > 0
&& secondLength > 0 && Personallength > 0)
{
if (position == 0) {
return 2;
}
 else if (position == firstHeaderPosition) {
return 4;
}
 else if (position == secondHeaderposition) {
return 6;
}
 else if (position == thirdHeaderposition) {
return 8;
}
 else if (position > thirdHeaderposition) {
return 9;
}
 else if (position > secondHeaderposition) {
return 7;
}
 else if (position > firstHeaderPosition) {
return 5;
}
 else {
return 3;
}
    }

 else if (coachlength > 0 && secondLength > 0 && Personallength > 0)
 {
if (position == 0) {
            return 2;
        }
 else if (position == firstHeaderPosition) {
            return 4;
        }
 else if (position == secondHeaderposition) {
            return 6;
        }
 else if (position > secondHeaderposition) {
            return 7;
        }
 else if (position > firstHeaderPosition) {
            return 5;
        }
 else {
           return 3;
        }
    }

 else if (secondLength > 0 && Personallength > 0)
 {
if (position == 0) {
return 2;
}
 else if (position == firstHeaderPosition) {
return 4;
}
 else if (position == secondHeaderposition) {
return 6;
}
 else if (position > secondHeaderposition) {
return 7;
}
 else if (position > firstHeaderPosition) {
return 5;
}
 else {
          return 3;
        }
    }
    else if (secondLength > 0 && Personallength == 0) {
        if (position == 0 ) {
            return 4;
        }
        else if (position == secondLength + 1) {
            return 1;
        } else {
            return 5;
        }

    }
    else if (coachlength > 0 && a !=0) {
        if (position == 0 ) {
            return 6;
        }
        else if (position == coachlength + 1) {
            return 1;
        } else {
            return 7;
        }

    }
    else if (bloodlenght > 0 && a !=0) {
        if (position == 0 ) {
            return 8;
        }
        else if (position == bloodlenght + 1) {
            return 1;
        } else {
            return 9;
        }

    }
    else if (secondLength == 0 && Personallength > 0) {
        if (position == 0 ) {
            return 2;
        }
        else {
            return 3;
        }

    }
    else if (coachlength == 0 && secondLength > 0 && Personallength > 0) {
        if (position == 0 )
        {
            return 2;
        }

        else if (position == firstHeaderPosition)
        {
            return 4;
        }
        else if (position == secondHeaderposition) {
                  return 7;
              }
        else if (position > firstHeaderPosition)
        {
            return 5;
        }
        else {
            return 3;
        }
    }
        // Reached when no layout above matches, for example when every list is empty or only later
        // sections have items. This gives the adapter's default type, 0.
        return super.getItemViewType(position);
    }

}
