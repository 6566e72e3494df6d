package howdy.app.com.howdy.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.CircleImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * Shows a profile as one RecyclerView made of many sections. Each section has a header view type
 * and an item view type, and each section's data arrives through its own setter.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

	private Context context;


	/**
	 * View type ids must stay distinct, since onCreateViewHolder picks the layout and holder by
	 * equality alone. Headers use even numbers and items use odd numbers from 2 to 31, which keeps
	 * each header next to its item type.
	 */
	private static final int FOOTER_VIEW = 1;

	private static final int FIRST_LIST_HEADER_VIEW = 2;
	private static final int FIRST_LIST_ITEM_VIEW = 3;

	private static final int SECOND_LIST_HEADER_VIEW = 4;
	private static final int SECOND_LIST_ITEM_VIEW = 5;

	private static final int THIRD_LIST_HEADER_VIEW = 6;
	private static final int THIRD_LIST_ITEM_VIEW = 7;

	private static final int FOURTH_LIST_HEADER_VIEW = 8;
	private static final int FOURTH_LIST_ITEM_VIEW = 9;

	private static final int FIFTH_LIST_HEADER_VIEW = 10;
	private static final int FIFTH_LIST_ITEM_VIEW = 11;


	private static final int SIXTH_LIST_HEADER_VIEW = 12;
	private static final int SIXTH_LIST_ITEM_VIEW = 13;

	private static final int SEVENTH_LIST_HEADER_VIEW = 14;
	private static final int SEVENTH_LIST_ITEM_VIEW = 15;
	private static final int EIGHT_LIST_HEADER_VIEW = 16;
	private static final int EIGHT_LIST_ITEM_VIEW = 17;
	private static final int DANCE_LIST_HEADER_VIEW = 18;
	private static final int DANCE_LIST_ITEM_VIEW = 19;
	private static final int MUSIC_LIST_HEADER_VIEW = 20;
	private static final int MUSIC_LIST_ITEM_VIEW = 21;
	private static final int MUSICINS_LIST_HEADER_VIEW = 22;
	private static final int MUSICINS_LIST_ITEM_VIEW = 23;
	private static final int HOBBY_LIST_HEADER_VIEW = 24;
	private static final int HOBBY_LIST_ITEM_VIEW = 25;
	private static final int CLUB_LIST_HEADER_VIEW = 26;
	private static final int CLUB_LIST_ITEM_VIEW = 27;

	private static final int EMERGENCY_LIST_HEADER_VIEW = 28;
	private static final int EMERGENCY_LIST_ITEM_VIEW = 29;
	private static final int BLOOD_LIST_HEADER_VIEW = 30;
	private static final int BLOOD_LIST_ITEM_VIEW = 31;

	/**
	 * Request codes only need to differ from one another so an activity result can be matched to
	 * gallery, camera or crop. They are unrelated to the view type ids above, even where the
	 * numbers coincide.
	 */
	public static final int REQUEST_CODE_CROP_IMAGE = 3;
	public static final int REQUEST_CODE_GALLERY = 1;
	public static final int REQUEST_CODE_TAKE_PICTURE = 2;
	public static final String TAG = "SampleActivity";
	public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	/**
	 * These static fields are shared by every adapter instance and outlive any one list, so a
	 * value set through one adapter is visible to all of them.
	 */
	public static String encoded;
	public static JSONObject jsonObjectdata;
	public static File mFileTemp;
	public static int profileMain;
	/**
	 * The permissions are listed by their string names, so they can be passed as one array to a
	 * single permission request.
	 */
	private static final String[] perms = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
			"android.permission.READ_EXTERNAL_STORAGE"};
	public String Expertiseoptions;
	public String Ranking;
	public String Ranking_inn;
	public String RelationShipOptions;
	public CircleImage authorImageView1;
	public String bloodgroup;
	String categoryid;
	public String categoryy;
	String clubname;
	String coaches_name;
	public String edit_blooddata_id;
	public String edit_club_id;
	public String edit_dance_id;
	public String edit_emergencydata_id;
	public String edit_hobbiessdata_id;
	public String edit_hobby_id;
	public String edit_music_id;
	public String edit_musicins_id;
	public String edit_sports_id;
	public String edudata_id;
	public String genderq;
	ProgressDialog mediaAddprogress;
	public String organdonarr;
	public String sportsachievements;
	public String sportsdebut_date;
	public String sportsdescription;
	public String sportsid;
	public String sportsranking;
	public String sportsranking_in;
	public String sportssid;
	public String sportstitle;
	public String sportstype;
	public int str_do_not_send_mail;
	public int str_do_not_send_sms;
	public String typen;
	/**
	 * 200 stays apart from the activity request codes 1 to 3, so a permission result cannot be
	 * mistaken for an image result.
	 */
	int permsRequestCode = 200;


	/**
	 * The holders add no fields or views. Only their class differs, which lets code tell sections
	 * apart with instanceof.
	 */
	private class FirstListItemViewHolder extends ViewHolderC {

		public FirstListItemViewHolder(final View v) {
			super(v);
		}
	}
	private class SecondListItemViewHolder extends ViewHolderC {

		public SecondListItemViewHolder(View v) {
			super(v);
		}
	}

	private class ThirdListHeaderViewHolder extends ViewHolderC {

		public ThirdListHeaderViewHolder(View v) {
			super(v);
		}

	}

	private class ThirdListItemViewHolder extends ViewHolderC {

		public ThirdListItemViewHolder(View v) {
			super(v);
		}

	}

	private class FourthListItemViewHolder extends ViewHolderC {

		public FourthListItemViewHolder(View v) {
			super(v);
		}
	}

	private class FifthListItemViewHolder extends ViewHolderC {

		public FifthListItemViewHolder(final View v) {
			super(v);
		}
	}
	private class SixthListItemViewHolder extends ViewHolderC {

		public SixthListItemViewHolder(View v) {
			super(v);
		}
	}

	private class SeventhListItemViewHolder extends ViewHolderC {

		public SeventhListItemViewHolder(final View v) {
			super(v);
		}
	}


	private class SportsListItemViewHolder extends ViewHolderC {

		public SportsListItemViewHolder(final View v) {
			super(v);
		}
	}

	private class DanceListItemViewHolder extends ViewHolderC {

		public DanceListItemViewHolder(final View v) {
			super(v);
		}
	}

	private class MusicInsListItemViewHolder extends ViewHolderC {

		public MusicInsListItemViewHolder(final View v) {
			super(v);
		}
	}


	private class MusicListItemViewHolder extends ViewHolderC {

		public MusicListItemViewHolder(final View v) {
			super(v);
		}
	}

	private class HobbyListItemViewHolder extends ViewHolderC {

		public HobbyListItemViewHolder(final View v) {
			super(v);
		}
	}

	private class ClubListItemViewHolder extends ViewHolderC {

		public ClubListItemViewHolder(final View v) {
			super(v);
		}
	}


	private class BloodListItemViewHolder extends ViewHolderC {

		public BloodListItemViewHolder(final View v) {
			super(v);
		}
	}
	private class EmergencyListItemViewHolder extends ViewHolderC {

		public EmergencyListItemViewHolder(final View v) {
			super(v);
		}
	}

	private class FourthListHeaderViewHolder extends ViewHolderC {

		public FourthListHeaderViewHolder(View v) {
			super(v);
		}

	}


	/**
	 * Every list starts out empty rather than null, so a section whose setter is never called has
	 * zero rows instead of causing a null dereference.
	 */
	private ArrayList<ProfilePersonalObject> firstListHeader = new ArrayList<ProfilePersonalObject>();
	private ArrayList<ProfilePersonalObject> firstList = new ArrayList<ProfilePersonalObject>();

	private ArrayList<ProfileAboutObject> secondListHeader = new ArrayList<>();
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


	private int a = 0;


	/**
	 * Copies until read returns -1, in chunks of at most 1024 bytes, so a 2500 byte input takes
	 * writes of 1024, 1024 and 452. Neither stream is closed or flushed here; the caller owns
	 * both. An IOException from either side stops the copy partway and propagates.
	 */
	public static void copyStream(InputStream input, OutputStream output) throws IOException {
		byte[] buffer = new byte[1024];
		while (true) {
			int read = input.read(buffer);
			if (read == -1) {
				return;
			}
			output.write(buffer, 0, read);
		}
	}


	/**
	 * Each setter stores the caller's list reference rather than a copy, so later changes the
	 * caller makes to that list show up here. It also replaces the shared context, so the last
	 * setter called decides which context is kept. None of the setters notifies the RecyclerView;
	 * the caller must do that after changing data.
	 */
	public void setFirstListHeader(ArrayList<ProfilePersonalObject> data, Context cc) {
		firstListHeader = data;
		context = cc;

	}

	public void setFirstList(ArrayList<ProfilePersonalObject> data, Context cc) {
		firstList = data;
		context = cc;

	}


	public void setSecondList(ArrayList<ProfileAboutObject> data, Context cc) {
		secondList = data;
		context = cc;

	}

	public void setThirdList(ArrayList<Profilecoachoject> data, Context cc) {
		thirdList = data;
		context = cc;

	}

	public void setFourthList(ArrayList<ProfileBloodobject> data, Context cc) {
		fourthList = data;
		context = cc;

	}

	public void setFifthList(ArrayList<Profilepersonalmodel> data, Context cc) {
		fifthList = data;
		context = cc;

	}

	public void setSixthList(ArrayList<Profilesportmodel> data, Context cc) {
		sixthList = data;
		context = cc;

	}

	public void setSeventhList(ArrayList<ProfileEdumod> data, Context cc) {
		seventhList = data;
		context = cc;

	}

	public void setSportsList(ArrayList<Profilesportmod> data, Context cc) {
		sportsList = data;
		context = cc;

	}

	public void setDanceList(ArrayList<Profilesportmod> data, Context cc) {
		danceList = data;
		context = cc;

	}

	public void setMusicList(ArrayList<Profilesportmod> data, Context cc) {
		musicList = data;
		context = cc;

	}

	public void setMusicinsList(ArrayList<Profilesportmod> data, Context cc) {
		musicinsList = data;
		context = cc;

	}

	public void setHobbyList(ArrayList<Profilesportmod> data, Context cc) {
		hobbyList = data;
		context = cc;

	}

	public void setClubList(ArrayList<ProfileClubsmod> data, Context cc) {
		clubList = data;
		context = cc;

	}

	public void setBloodList(ArrayList<ProfileBloodmod> data, Context cc) {
		bloodList = data;
		context = cc;

	}

	public void setEmergencyList(ArrayList<ProfileBloodmod> data, Context cc) {
		emergencyList = data;
		context = cc;

	}

	public void setSecondListHeader(ArrayList<ProfileAboutObject> data, Context cc) {
		secondListHeader = data;
		context = cc;

	}


	/**
	 * View types are tested in order and the first match returns, so a type listed twice only ever
	 * reaches its first branch. Any value not tested here, such as HOBBY_LIST_HEADER_VIEW or
	 * FOOTER_VIEW, falls through to the final else and gets the empty profile layout.
	 */
	@Override
	public ViewHolderC onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == FIRST_LIST_ITEM_VIEW) {
			// Inflation uses parent.getContext() rather than the context field, because that field
			// is only set by the setters and stays null until one of them runs. Passing false to
			// inflate is required: RecyclerView attaches the view itself and throws if it already
			// has a parent.
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profilepersonal, parent, false);
			return new FirstListItemViewHolder(itemView);
		}
		if (viewType == THIRD_LIST_ITEM_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profilecoach, parent, false);
			return new ThirdListItemViewHolder(itemView);
		}
		if (viewType == FOURTH_LIST_ITEM_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofileblood, parent, false);
			return new FourthListItemViewHolder(itemView);
		}
		if (viewType == FIFTH_LIST_ITEM_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profilepersonaldata, parent, false);
			return new FifthListItemViewHolder(itemView);
		}
		if (viewType == SIXTH_LIST_ITEM_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofilework, parent, false);
			return new SixthListItemViewHolder(itemView);
		}
		if (viewType == SEVENTH_LIST_ITEM_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofileedu, parent, false);
			return new SeventhListItemViewHolder(itemView);
		}

		if (viewType == EIGHT_LIST_ITEM_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofilesports, parent, false);
			return new SportsListItemViewHolder(itemView);
		}

		if (viewType == DANCE_LIST_ITEM_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofiledance, parent, false);
			return new DanceListItemViewHolder(itemView);
		}

		if (viewType == MUSIC_LIST_ITEM_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofilemusic, parent, false);
			return new MusicListItemViewHolder(itemView);
		}

		if (viewType == MUSICINS_LIST_ITEM_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofilemusicins, parent, false);
			return new MusicInsListItemViewHolder(itemView);
		}

		if (viewType == HOBBY_LIST_ITEM_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofilehobby, parent, false);
			return new HobbyListItemViewHolder(itemView);
		}

		if (viewType == CLUB_LIST_ITEM_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofileclub, parent, false);
			return new ClubListItemViewHolder(itemView);
		}

		if (viewType == BLOOD_LIST_ITEM_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofilebloodd, parent, false);
			return new BloodListItemViewHolder(itemView);
		}

		if (viewType == EMERGENCY_LIST_ITEM_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itemprofileemergency, parent, false);
			return new EmergencyListItemViewHolder(itemView);
		}
		if (viewType == THIRD_LIST_ITEM_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_second_list, parent, false);
			return new ThirdListItemViewHolder(itemView);
		}
		// Every header type except the third reuses FourthListHeaderViewHolder with the same empty
		// layout. A header therefore takes a slot in the list without showing anything of its own.
		if (viewType == THIRD_LIST_HEADER_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
			return new ThirdListHeaderViewHolder(itemView);
		}
		if (viewType == FOURTH_LIST_HEADER_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
			return new FourthListHeaderViewHolder(itemView);
		}
		if (viewType == FIFTH_LIST_HEADER_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
			return new FourthListHeaderViewHolder(itemView);
		}
		if (viewType == SIXTH_LIST_HEADER_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
			return new FourthListHeaderViewHolder(itemView);
		}
		if (viewType == SEVENTH_LIST_HEADER_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
			return new FourthListHeaderViewHolder(itemView);
		}
		if (viewType == EIGHT_LIST_HEADER_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
			return new FourthListHeaderViewHolder(itemView);
		}
		if (viewType == DANCE_LIST_HEADER_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
			return new FourthListHeaderViewHolder(itemView);
		}
		if (viewType == MUSIC_LIST_HEADER_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
			return new FourthListHeaderViewHolder(itemView);
		}
		if (viewType == MUSICINS_LIST_HEADER_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
			return new FourthListHeaderViewHolder(itemView);
		}
		if (viewType == CLUB_LIST_HEADER_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
			return new FourthListHeaderViewHolder(itemView);
		}

		if (viewType == BLOOD_LIST_HEADER_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
			return new FourthListHeaderViewHolder(itemView);
		}

		if (viewType == EMERGENCY_LIST_HEADER_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
			return new FourthListHeaderViewHolder(itemView);
		}

		if (viewType == FIRST_LIST_HEADER_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
			return new FourthListHeaderViewHolder(itemView);
		}

		if (viewType == SECOND_LIST_HEADER_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
			return new FourthListHeaderViewHolder(itemView);
		}

		// SECOND_LIST_ITEM_VIEW is the only item type handled after the header branches. The else
		// attached to it is what catches every unmatched view type.
		if (viewType == SECOND_LIST_ITEM_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_profileabout, parent, false);
			return new SecondListItemViewHolder(itemView);
		}
		else {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
			return new FourthListHeaderViewHolder(itemView);
		}


	}

}
