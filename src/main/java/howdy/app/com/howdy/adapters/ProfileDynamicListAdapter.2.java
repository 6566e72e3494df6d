package howdy.app.com.howdy.adapters;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

    /**
     * The lists start out empty rather than null. The null checks in getItemCount only matter if a
     * list field is later set to null.
     */
    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();
    private ArrayList<ProfileAboutObject> secondList = new ArrayList<>();
    private ArrayList<Profilecoachoject> thirdList = new ArrayList<>();
    private ArrayList<ProfileBloodobject> fourthList = new ArrayList<>();
    private ArrayList<Profilepersonalmodel> fifthList = new ArrayList<>();
    private ArrayList<Profilesportmodel> sixthList = new ArrayList<>();
    private ArrayList<ProfileEdumod> seventhList = new ArrayList<>();
    /**
     * These five lists share one element type. Which section an item shows in depends only on the
     * list that holds it.
     */
    private ArrayList<Profilesportmod> sportsList = new ArrayList<>();
    private ArrayList<Profilesportmod> danceList = new ArrayList<>();
    private ArrayList<Profilesportmod> musicList = new ArrayList<>();
    private ArrayList<Profilesportmod> musicinsList = new ArrayList<>();
    private ArrayList<Profilesportmod> hobbyList = new ArrayList<>();
    private ArrayList<ProfileClubsmod> clubList = new ArrayList<>();
    private ArrayList<ProfileBloodmod> bloodList = new ArrayList<>();
    private ArrayList<ProfileBloodmod> emergencyList = new ArrayList<>();

    /**
     * This flag steers both methods. When it is 1, binding is skipped. When it is not 0,
     * getItemCount may count a single leading non-empty section among the first four on its own.
     */
    private int a = 0;

    /**
     * Each holder class exists so that onBindViewHolder can pick a section's bind method with
     * instanceof. Each class adds nothing beyond its constructor.
     */
    private class FirstListItemViewHolder extends ViewHolderC {
        public FirstListItemViewHolder(View view) { super(view); }
    }

    /**
     * The header holder is matched in onBindViewHolder but has nothing bound to it.
     */
    private class FirstListHeaderViewHolder extends ViewHolderC {
        public FirstListHeaderViewHolder(View view) { super(view); }
    }

    private class SecondListItemViewHolder extends ViewHolderC {
        public SecondListItemViewHolder(View view) { super(view); }
    }

    private class ThirdListItemViewHolder extends ViewHolderC {
        public ThirdListItemViewHolder(View view) { super(view); }
    }

    private class FourthListItemViewHolder extends ViewHolderC {
        public FourthListItemViewHolder(View view) { super(view); }
    }

    private class FifthListItemViewHolder extends ViewHolderC {
        public FifthListItemViewHolder(View view) { super(view); }
    }

    private class SixthListItemViewHolder extends ViewHolderC {
        public SixthListItemViewHolder(View view) { super(view); }
    }

    private class SeventhListItemViewHolder extends ViewHolderC {
        public SeventhListItemViewHolder(View view) { super(view); }
    }

    private class SportsListItemViewHolder extends ViewHolderC {
        public SportsListItemViewHolder(View view) { super(view); }
    }

    private class DanceListItemViewHolder extends ViewHolderC {
        public DanceListItemViewHolder(View view) { super(view); }
    }

    private class HobbyListItemViewHolder extends ViewHolderC {
        public HobbyListItemViewHolder(View view) { super(view); }
    }

    private class MusicListItemViewHolder extends ViewHolderC {
        public MusicListItemViewHolder(View view) { super(view); }
    }

    private class MusicInsListItemViewHolder extends ViewHolderC {
        public MusicInsListItemViewHolder(View view) { super(view); }
    }

    private class ClubListItemViewHolder extends ViewHolderC {
        public ClubListItemViewHolder(View view) { super(view); }
    }

    private class BloodListItemViewHolder extends ViewHolderC {
        public BloodListItemViewHolder(View view) { super(view); }
    }

    private class EmergencyListItemViewHolder extends ViewHolderC {
        public EmergencyListItemViewHolder(View view) { super(view); }
    }

    @Override
    public void onBindViewHolder(ViewHolderC viewHolder, int i) {
        try{
            // Rows are bound only while a is not 1. When a is 1, every holder is returned
            // unchanged, whatever getItemCount reports.
            if(a != 1) {
                // Each holder type is a direct subclass of ViewHolderC, so exactly one of these
                // branches matches a given holder. The header holder gets no data bound.
                if (viewHolder instanceof FirstListHeaderViewHolder) {
                    FirstListHeaderViewHolder holder = (FirstListHeaderViewHolder) viewHolder;
                }
                else if (viewHolder instanceof FirstListItemViewHolder) {
                    FirstListItemViewHolder holder = (FirstListItemViewHolder) viewHolder;
                    // The raw adapter position i is passed through unchanged. Any mapping from i
                    // to an index inside a single list, including skipping the extra row that
                    // getItemCount adds per section, has to be done in the called method.
                    holder.bindViewProfileBriefList(holder, i);
                }else if (viewHolder instanceof SecondListItemViewHolder) {
                    SecondListItemViewHolder holder = (SecondListItemViewHolder) viewHolder;
                    holder.bindViewAboutList(holder, i);
                }else if (viewHolder instanceof ThirdListItemViewHolder) {
                    ThirdListItemViewHolder holder = (ThirdListItemViewHolder) viewHolder;
                    holder.bindViewCoachList(holder, i);
                }else if (viewHolder instanceof FourthListItemViewHolder) {
                    FourthListItemViewHolder holder = (FourthListItemViewHolder) viewHolder;
                    holder.bindViewOrganBloodList(holder, i);
                }else if (viewHolder instanceof FifthListItemViewHolder) {
                    FifthListItemViewHolder holder = (FifthListItemViewHolder) viewHolder;
                    holder.bindViewProfilePersonalList(holder, i);
                }
                else if (viewHolder instanceof SixthListItemViewHolder) {
                    SixthListItemViewHolder holder = (SixthListItemViewHolder) viewHolder;
                    holder.bindViewPastExperianceList(holder, i);
                }
                else if (viewHolder instanceof SeventhListItemViewHolder) {
                    SeventhListItemViewHolder holder = (SeventhListItemViewHolder) viewHolder;
                    holder.bindViewEducationList(holder, i);
                }
                else if (viewHolder instanceof SportsListItemViewHolder) {
                    SportsListItemViewHolder holder = (SportsListItemViewHolder) viewHolder;
                    // The sports, dance, music, music instrument and hobby sections all hold
                    // Profilesportmod items. They differ only in which list and which bind method
                    // is used.
                    holder.bindViewSportsList(holder, i);
                }
                else if (viewHolder instanceof DanceListItemViewHolder) {
                    DanceListItemViewHolder holder = (DanceListItemViewHolder) viewHolder;
                    holder.bindViewDanceList(holder, i);
                }
                else if (viewHolder instanceof MusicListItemViewHolder) {
                    MusicListItemViewHolder holder = (MusicListItemViewHolder) viewHolder;
                    holder.bindViewMusicList(holder, i);
                }
                else if (viewHolder instanceof MusicInsListItemViewHolder) {
                    MusicInsListItemViewHolder holder = (MusicInsListItemViewHolder) viewHolder;
                    holder.bindViewMusicInsList(holder, i);
                }
                else if (viewHolder instanceof HobbyListItemViewHolder) {
                    HobbyListItemViewHolder holder = (HobbyListItemViewHolder) viewHolder;
                    holder.bindViewHobbyList(holder, i);
                }
                else if (viewHolder instanceof ClubListItemViewHolder) {
                    ClubListItemViewHolder holder = (ClubListItemViewHolder) viewHolder;
                    holder.bindViewClubList(holder, i);
                }
                else if (viewHolder instanceof BloodListItemViewHolder) {
                    BloodListItemViewHolder holder = (BloodListItemViewHolder) viewHolder;
                    // The blood and emergency sections both hold ProfileBloodmod items.
                    holder.bindViewBloodList(holder, i);
                }
                else if (viewHolder instanceof EmergencyListItemViewHolder) {
                    EmergencyListItemViewHolder holder = (EmergencyListItemViewHolder) viewHolder;
                    holder.bindViewEmergencyList(holder, i);
                }
            }
        }
        catch (Exception  e){
            // Any exception thrown while binding is printed and swallowed. The row keeps whatever
            // the recycled view last showed, and RecyclerView carries on with the next row.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Each section counts as its list size plus one extra row, which these branches add once
        // the section qualifies. A list that is null counts as zero.
        int size = 0,secondSize = 0,firstSize = 0,thithSize = 0,fourthSize = 0,fifthSize = 0,sixthSize = 0,seventhSize = 0,sportsSize = 0
                ,danceSize = 0,musicSize = 0,musicinsSize = 0,hobbySize = 0,clubSize = 0,bloodSize = 0,emergencySize = 0;
        // This returns 0 only when both of these lists are null. If just one of them is null,
        // counting goes on with that size left at zero.
        if(this.secondList == null && this.firstList == null) {
            return 0;
        }
        if(this.secondList != null) {
            secondSize = this.secondList.size();
        }
        if(this.firstList != null) {
            firstSize = this.firstList.size();
        }
        if(this.thirdList != null) {
            thithSize = this.thirdList.size();
        }
        if(this.fourthList != null) {
            fourthSize = this.fourthList.size();
        }
        if(this.fifthList != null) {
            fifthSize = this.fifthList.size();
        }
        if(this.sixthList != null) {
            sixthSize = this.sixthList.size();
        }
        if(this.seventhList != null) {
            seventhSize = this.seventhList.size();
        }
        if(this.sportsList != null) {
            sportsSize = this.sportsList.size();
        }
        if(this.danceList != null) {
            danceSize = this.danceList.size();
        }
        if(this.musicList != null) {
            musicSize = this.musicList.size();
        }
        if(this.musicinsList != null) {
            musicinsSize = this.musicinsList.size();
        }
        if(this.hobbyList != null) {
            hobbySize = this.hobbyList.size();
        }
        if(this.clubList != null) {
            clubSize = this.clubList.size();
        }
        if(this.bloodList != null) {
            bloodSize = this.bloodList.size();
        }
        if(this.emergencyList != null) {
            emergencySize = this.emergencyList.size();
        }
        // The branches form a cascade. Each one requires every earlier section in the fixed order
        // (first, second, third, fourth, fifth, sixth, seventh, sports, dance, music, music
        // instruments, hobby, club, blood, emergency) to be non-empty. It then counts those
        // sections plus one row each. An empty list therefore stops the count at that point, and
        // any later non-empty lists are not counted. For example, sizes 2, 3, 1 for the first
        // three lists with fourth empty reach the branch at 381 and give 3 + 4 + 2 = 9.
        if(emergencySize > 0 && bloodSize > 0 && clubSize > 0 && hobbySize > 0 && musicinsSize > 0 && musicSize > 0
                && danceSize > 0 && sportsSize > 0 && seventhSize > 0 && sixthSize > 0 && fifthSize > 0 && fourthSize > 0
                && thithSize > 0 && secondSize > 0 && firstSize > 0){
            emergencySize= emergencySize+1;
            bloodSize = bloodSize+1;
            clubSize = clubSize+1;
            hobbySize = hobbySize+1;
            musicinsSize = musicinsSize+1;
            musicSize = musicSize+1;
            danceSize = danceSize+1;
            sportsSize = sportsSize+1;
            seventhSize = seventhSize+1;
            sixthSize = sixthSize+1;
            fifthSize = fifthSize+1;
            fourthSize = fourthSize+1;
            thithSize = thithSize + 1;
            secondSize = secondSize + 1;
            firstSize = firstSize+1;
            size = emergencySize+bloodSize+clubSize+hobbySize+musicinsSize+musicSize+danceSize+sportsSize+seventhSize+sixthSize+fifthSize+fourthSize+thithSize+secondSize+firstSize;
            // With all fifteen sections non-empty, the total is the sum of the sizes plus 15.
            return size;
        }else if(bloodSize > 0 && clubSize > 0 && hobbySize > 0 && musicinsSize > 0 && musicSize > 0
                && danceSize > 0 && sportsSize > 0 && seventhSize > 0 && sixthSize > 0 && fifthSize > 0 && fourthSize > 0
                && thithSize > 0 && secondSize > 0 && firstSize > 0){
            bloodSize = bloodSize+1;
            clubSize = clubSize+1;
            hobbySize = hobbySize+1;
            musicinsSize = musicinsSize+1;
            musicSize = musicSize+1;
            danceSize = danceSize+1;
            sportsSize = sportsSize+1;
            seventhSize = seventhSize+1;
            sixthSize = sixthSize+1;
            fifthSize = fifthSize+1;
            fourthSize = fourthSize+1;
            thithSize = thithSize + 1;
            secondSize = secondSize + 1;
            firstSize = firstSize+1;
            size = bloodSize+clubSize+hobbySize+musicinsSize+musicSize+danceSize+sportsSize+seventhSize+sixthSize+fifthSize+fourthSize+thithSize+secondSize+firstSize;
            return size;
        }else if(clubSize > 0 && hobbySize > 0 && musicinsSize > 0 && musicSize > 0
                && danceSize > 0 && sportsSize > 0 && seventhSize > 0 && sixthSize > 0 && fifthSize > 0 && fourthSize > 0
                && thithSize > 0 && secondSize > 0 && firstSize > 0){
            clubSize = clubSize+1;
            hobbySize = hobbySize+1;
            musicinsSize = musicinsSize+1;
            musicSize = musicSize+1;
            danceSize = danceSize+1;
            sportsSize = sportsSize+1;
            seventhSize = seventhSize+1;
            sixthSize = sixthSize+1;
            fifthSize = fifthSize+1;
            fourthSize = fourthSize+1;
            thithSize = thithSize + 1;
            secondSize = secondSize + 1;
            firstSize = firstSize+1;
            size = clubSize+hobbySize+musicinsSize+musicSize+danceSize+sportsSize+seventhSize+sixthSize+fifthSize+fourthSize+thithSize+secondSize+firstSize;
            return size;
        }else if(hobbySize > 0 && musicinsSize > 0 && musicSize > 0
                && danceSize > 0 && sportsSize > 0 && seventhSize > 0 && sixthSize > 0 && fifthSize > 0 && fourthSize > 0
                && thithSize > 0 && secondSize > 0 && firstSize > 0){
            hobbySize = hobbySize+1;
            musicinsSize = musicinsSize+1;
            musicSize = musicSize+1;
            danceSize = danceSize+1;
            sportsSize = sportsSize+1;
            seventhSize = seventhSize+1;
            sixthSize = sixthSize+1;
            fifthSize = fifthSize+1;
            fourthSize = fourthSize+1;
            thithSize = thithSize + 1;
            secondSize = secondSize + 1;
            firstSize = firstSize+1;
            size = hobbySize+musicinsSize+musicSize+danceSize+sportsSize+seventhSize+sixthSize+fifthSize+fourthSize+thithSize+secondSize+firstSize;
            return size;
        }else if(musicinsSize > 0 && musicSize > 0
                && danceSize > 0 && sportsSize > 0 && seventhSize > 0 && sixthSize > 0 && fifthSize > 0 && fourthSize > 0
                && thithSize > 0 && secondSize > 0 && firstSize > 0){
            musicinsSize = musicinsSize+1;
            musicSize = musicSize+1;
            danceSize = danceSize+1;
            sportsSize = sportsSize+1;
            seventhSize = seventhSize+1;
            sixthSize = sixthSize+1;
            fifthSize = fifthSize+1;
            fourthSize = fourthSize+1;
            thithSize = thithSize + 1;
            secondSize = secondSize + 1;
            firstSize = firstSize+1;
            size = musicinsSize+musicSize+danceSize+sportsSize+seventhSize+sixthSize+fifthSize+fourthSize+thithSize+secondSize+firstSize;
            return size;
        }else if(musicSize > 0 && danceSize > 0 && sportsSize > 0 && seventhSize > 0 && sixthSize > 0 && fifthSize > 0 && fourthSize > 0
                && thithSize > 0 && secondSize > 0 && firstSize > 0){
            musicSize = musicSize+1;
            danceSize = danceSize+1;
            sportsSize = sportsSize+1;
            seventhSize = seventhSize+1;
            sixthSize = sixthSize+1;
            fifthSize = fifthSize+1;
            fourthSize = fourthSize+1;
            thithSize = thithSize + 1;
            secondSize = secondSize + 1;
            firstSize = firstSize+1;
            size = musicSize+danceSize+sportsSize+seventhSize+sixthSize+fifthSize+fourthSize+thithSize+secondSize+firstSize;
            return size;
        }else if(danceSize > 0 && sportsSize > 0 && seventhSize > 0 && sixthSize > 0 && fifthSize > 0 && fourthSize > 0
                && thithSize > 0 && secondSize > 0 && firstSize > 0){
            danceSize = danceSize+1;
            sportsSize = sportsSize+1;
            seventhSize = seventhSize+1;
            sixthSize = sixthSize+1;
            fifthSize = fifthSize+1;
            fourthSize = fourthSize+1;
            thithSize = thithSize + 1;
            secondSize = secondSize + 1;
            firstSize = firstSize+1;
            size = danceSize+sportsSize+seventhSize+sixthSize+fifthSize+fourthSize+thithSize+secondSize+firstSize;
            return size;
        }else if(sportsSize > 0 && seventhSize > 0 && sixthSize > 0 && fifthSize > 0 && fourthSize > 0
                && thithSize > 0 && secondSize > 0 && firstSize > 0){
            sportsSize = sportsSize+1;
            seventhSize = seventhSize+1;
            sixthSize = sixthSize+1;
            fifthSize = fifthSize+1;
            fourthSize = fourthSize+1;
            thithSize = thithSize + 1;
            secondSize = secondSize + 1;
            firstSize = firstSize+1;
            size = sportsSize+seventhSize+sixthSize+fifthSize+fourthSize+thithSize+secondSize+firstSize;
            return size;
        }else if(seventhSize > 0 && sixthSize > 0 && fifthSize > 0 && fourthSize > 0
                && thithSize > 0 && secondSize > 0 && firstSize > 0){
            seventhSize = seventhSize+1;
            sixthSize = sixthSize+1;
            fifthSize = fifthSize+1;
            fourthSize = fourthSize+1;
            thithSize = thithSize + 1;
            secondSize = secondSize + 1;
            firstSize = firstSize+1;
            size = seventhSize+sixthSize+fifthSize+fourthSize+thithSize+secondSize+firstSize;
            return size;
        }else if(sixthSize > 0 && fifthSize > 0 && fourthSize > 0
                && thithSize > 0 && secondSize > 0 && firstSize > 0){
            sixthSize = sixthSize+1;
            fifthSize = fifthSize+1;
            fourthSize = fourthSize+1;
            thithSize = thithSize + 1;
            secondSize = secondSize + 1;
            firstSize = firstSize+1;
            size = sixthSize+fifthSize+fourthSize+thithSize+secondSize+firstSize;
            return size;
        }else if(fifthSize > 0 && fourthSize > 0
                && thithSize > 0 && secondSize > 0 && firstSize > 0){
            fifthSize = fifthSize+1;
            fourthSize = fourthSize+1;
            thithSize = thithSize + 1;
            secondSize = secondSize + 1;
            firstSize = firstSize+1;
            size = fifthSize+fourthSize+thithSize+secondSize+firstSize;
            return size;
        }else if(fourthSize > 0
                && thithSize > 0 && secondSize > 0 && firstSize > 0){
            fourthSize = fourthSize+1;
            thithSize = thithSize + 1;
            secondSize = secondSize + 1;
            firstSize = firstSize+1;
            size = fourthSize+thithSize+secondSize+firstSize;
            return size;
        }else if(thithSize > 0 && secondSize > 0 && firstSize > 0){
            thithSize = thithSize + 1;
            secondSize = secondSize + 1;
            firstSize = firstSize+1;
            size = thithSize+secondSize+firstSize;
            return size;
        }else if(firstSize > 0 && a != 0){
            firstSize = firstSize+1;
            size = firstSize;
            return size;
        }else if(secondSize > 0 && a != 0){
            secondSize = secondSize+1;
            size = secondSize;
            return size;
        }else if(thithSize > 0 && a != 0){
            thithSize = thithSize+1;
            size = thithSize;
            return size;
        }else if(fourthSize > 0 && a != 0){
            fourthSize = fourthSize+1;
            size = fourthSize;
            return size;
        }else if(secondSize > 0 && firstSize > 0){
            firstSize = firstSize+1;
            secondSize = secondSize + 1;
            size = firstSize+secondSize+1;
            return size;
        }else if(secondSize > 0 && firstSize == 0){
            secondSize = secondSize + 1;
            size = secondSize + 1;
            return size;
        }else if(secondSize == 0 && firstSize > 0){
            firstSize = firstSize+1;
            size = firstSize;
            return size;
        }
        // Reached when every list is empty, or when the only non-empty lists are ones that no
        // branch above counts.
        return 0;
    }

}
