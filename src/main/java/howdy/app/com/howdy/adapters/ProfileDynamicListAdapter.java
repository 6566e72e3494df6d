/*
 * Builds one scrolling profile screen out of fifteen section lists: personal brief, about and
 * privacy, coach, blood and organ donor, personal details, past experience, education, sports,
 * dance, music, instruments, hobbies, clubs, blood-group contacts and emergency contacts. Callers
 * hand in each list through a set or update method that also stores the Context. getItemCount and
 * getItemViewType lay the sections end to end, each with one header row. onCreateViewHolder
 * inflates one layout per view type, and onBindViewHolder dispatches on the holder class to a bind
 * method in ViewHolderC, which turns the flat position back into a list index. Bind methods theme
 * headers from session settings, show add and edit icons only on the signed-in user's rows, and
 * launch ProfilePersonal with extras. Shared fields such as Expertiseoptions, Ranking and the edit
 * ids are rewritten on every bind, so they hold the last row bound.
 */
package howdy.app.com.howdy.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.activity.InternalStorageContentProvider;
import howdy.app.com.howdy.activity.ProfilePersonal;
import howdy.app.com.howdy.activity.WebviewActivity;
import howdy.app.com.howdy.helpers.CircleImage;
import howdy.app.com.howdy.helpers.FileDownloader;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {

	/**
	 * Context for resources, session lookups and starting activities in every bind method and
	 * click listener. Each set and update method overwrites it, so the last caller's Context wins.
	 * Layout inflation does not use it; onCreateViewHolder takes the parent's context instead.
	 */
	private Context context;


	/**
	 * getItemViewType returns the literal 1 after the last item in its single-section branches.
	 * onCreateViewHolder has no case for it, so such a row falls through to the final else and
	 * gets the empty profile layout.
	 */
	private static final int FOOTER_VIEW = 1;

	/**
	 * View types come in pairs, an even header type followed by the odd item type of the same
	 * section. getItemViewType returns the bare numbers rather than these names, so changing a
	 * value here without changing those literals breaks the mapping.
	 */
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
	/**
	 * The numbering order differs from the display order. getItemViewType gives 30 and 31 to the
	 * fourteenth section (bloodList) and 28 and 29 to the fifteenth (emergencyList), so the
	 * blood-group rows come before the emergency rows.
	 */
	private static final int BLOOD_LIST_HEADER_VIEW = 30;
	private static final int BLOOD_LIST_ITEM_VIEW = 31;

	/**
	 * These values match the literal request codes used elsewhere: openGallery sends 1,
	 * takePicture sends 2, startCropImage sends 3, and onActivityResult branches on the same three
	 * numbers.
	 */
	public static final int REQUEST_CODE_CROP_IMAGE = 3;
	public static final int REQUEST_CODE_GALLERY = 1;
	public static final int REQUEST_CODE_TAKE_PICTURE = 2;
	/**
	 * Log tag used by onActivityResult when a crop returns neither a decodable file nor a "data"
	 * bitmap.
	 */
	public static final String TAG = "SampleActivity";
	public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	/**
	 * Base64 text of the last cropped profile picture, compressed as PNG at quality 100 by
	 * onActivityResult. Because it is static, every adapter instance shares it, and each new crop
	 * replaces it.
	 */
	public static String encoded;
	/**
	 * Holds the whole parsed body of the most recent sports sub-category reply. It is static, so
	 * the next reply from any instance replaces it.
	 */
	public static JSONObject jsonObjectdata;
    /**
     * Target file for the camera and the gallery copy, and the source file for cropping. This
     * class reads it but never assigns it, so a caller must set it before takePicture,
     * startCropImage or the gallery result path runs.
     */
    public static File mFileTemp;
	public static int profileMain;
	/**
	 * The order matters: onRequestPermissionsResult reads grantResults[0], [1] and [2] as camera,
	 * write and read results, in this order.
	 */
	private static final String[] perms = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
			"android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Scratch strings filled while binding rows. Ranking_inn and Ranking are reset to "" right
     * after each row shows them, so a row with an unmapped code shows blank. Expertiseoptions is
     * not reset and keeps the label from the last mapped row. edit_hobby_id is set just before
     * getSubcategoryyyyy copies it for the edit button.
     */
    public String Expertiseoptions,Ranking_inn,Ranking,edit_hobby_id;
	/**
	 * Label for the relationship codes 1 to 7 in the blood-group and emergency rows. It is never
	 * reset, so an unmapped code shows the label from the previous row bound.
	 */
	public String RelationShipOptions;
    public CircleImage authorImageView1;
    /**
     * Shared by two meanings. The personal rows write a blood-group label ("A+" and so on) here,
     * while bindViewOrganBloodList writes the donor-preference sentence. The first-list image
     * click reads whichever value was written last.
     */
    public String bloodgroup;
	/**
	 * Sub-category id of the sports, dance, music, instrument or hobby row being bound. It is
	 * passed straight to the matching getSubcategory method.
	 */
	String categoryid;
	/**
	 * Club category id of the club row being bound, handed to getSubcategoryclub.
	 */
	public String categoryy;
	/**
	 * Display name of the last club looked up. The club edit listener reads this field at click
	 * time, so it sends the name from the most recently bound club row, not necessarily the tapped
	 * one.
	 */
	String clubname;
	/**
	 * Set by the two-argument getSubcategory to the coach skill's display name before it goes into
	 * the text view.
	 */
	String coaches_name;
	/**
	 * Entry ids of the rows last bound in each section. The bind methods write them, and some
	 * click handlers capture them as locals at bind time so that each row keeps its own id.
	 */
	public String edit_blooddata_id;
	public String edit_club_id;
	public String edit_dance_id;
	public String edit_emergencydata_id;
	public String edit_hobbiessdata_id;
	public String edit_music_id;
	public String edit_musicins_id;
	public String edit_sports_id;
	/**
	 * "Male" or "Female" for gender codes 1 and 2. Other codes leave the previous value in place.
	 */
	public String genderq;
	ProgressDialog mediaAddprogress;
	/**
	 * Organ-donor label built in bindViewOrganBloodList from codes 0 to 13. Any other code gives
	 * "No information provided".
	 */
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
    /**
     * Privacy flags sent by updateUsers as the form fields do_not_send_sms and do_not_send_mail.
     * bindViewAboutList loads them from the about row, and the two switch listeners set them to 1
     * or 0 from the switch state before each send.
     */
    public int str_do_not_send_sms, str_do_not_send_mail;
	/**
	 * Institution type label for education codes 1 to 4 (School, College, Institute, Other). It is
	 * not reset between rows, and the education edit button reads it at click time.
	 */
	public String typen;
	/**
	 * Request code that onRequestPermissionsResult checks against 200 before it reads any results.
	 */
	int permsRequestCode = 200;


	/**
	 * The per-section holder subclasses add no members. They exist only so onBindViewHolder can
	 * pick a bind method with instanceof; all view lookups and binding live in ViewHolderC.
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

	/**
	 * Created only for THIRD_LIST_HEADER_VIEW. onBindViewHolder has no branch for it, so the
	 * header shows the layout exactly as inflated.
	 */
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

    private class HobbyListItemViewHolder extends ViewHolderC{
        public HobbyListItemViewHolder(View view) {
            super(view);
        }
    }

    private class ClubListItemViewHolder extends ViewHolderC {


        public ClubListItemViewHolder(View itemView) {
            super(itemView);
        }
    }


    private class BloodListItemViewHolder extends ViewHolderC {
        public BloodListItemViewHolder (View itemView) {
            super(itemView);
        }

    }
	private class EmergencyListItemViewHolder extends ViewHolderC {

		public EmergencyListItemViewHolder(final View v) {
			super(v);
		}
	}

	/**
	 * Used for every header type except the third and for any unknown view type, including the
	 * literal 1 and 0. It matches no branch in onBindViewHolder, so these rows are never bound.
	 */
	private class FourthListHeaderViewHolder extends ViewHolderC {

		public FourthListHeaderViewHolder(View v) {
			super(v);
		}

	}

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

    private class FirstListHeaderViewHolder extends ViewHolderC {
        public FirstListHeaderViewHolder(View view) { super(view); }
    }


	/**
	 * One list per section. The set and update methods replace the reference without copying, so
	 * later changes a caller makes to a list it passed in show up here. The adapter does not
	 * notify itself of such changes.
	 */
	private ArrayList<ProfilePersonalObject> firstListHeader = new ArrayList<ProfilePersonalObject>();
    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();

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
    private ArrayList<Profilesportmod> musicinsList = new ArrayList<>(); // Music Instruments
	private ArrayList<Profilesportmod> hobbyList = new ArrayList<>();
	private ArrayList<ProfileClubsmod> clubList = new ArrayList<>();

	private ArrayList<ProfileBloodmod> bloodList = new ArrayList<>();

	private ArrayList<ProfileBloodmod> emergencyList = new ArrayList<>();


    /**
     * Profile mode, set only by updateprofilepersonal and updateprofileabout. When it is 1,
     * onBindViewHolder binds nothing. Any non-zero value turns on the single-section branches in
     * getItemCount and getItemViewType. The value 4 makes the fourth, sixth and seventh bind
     * methods use position - 1 as their index.
     */
    private int a = 0;


	/**
	 * Copies in 1024-byte chunks until read returns -1. Neither stream is closed here;
	 * onActivityResult closes both afterwards.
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
	 * Like every set and update method, this only swaps the list reference and the Context. The
	 * caller must call notifyDataSetChanged or a similar method for the RecyclerView to redraw.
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
	 * Picks a layout by view type. Each item type gets its own section layout, while every header
	 * type and every unknown type falls through to list_itememptyprofile. The holder class chosen
	 * decides which bind method onBindViewHolder will call.
	 */
	@Override
	public ViewHolderC onCreateViewHolder(ViewGroup parent, int viewType) {
		// Item types (odd numbers) are checked first, so their section layouts win before the
		// generic header handling below.
		if (viewType == FIRST_LIST_ITEM_VIEW) {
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
		// All header types inflate the same empty profile layout. Only THIRD_LIST_HEADER_VIEW gets
		// its own holder class; the rest get FourthListHeaderViewHolder. Since headers are never
		// bound, the class makes no visible difference.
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

		// SECOND_LIST_ITEM_VIEW is checked last, after the headers. Its layout list_profileabout
		// carries the about text and the privacy switches.
		if (viewType == SECOND_LIST_ITEM_VIEW) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_profileabout, parent, false);
			return new SecondListItemViewHolder(itemView);
		}
		else {
			// Catch-all for types this chain does not list, such as HOBBY_LIST_HEADER_VIEW (24),
			// the literal 1 returned after a single-section list, and the 0 from
			// super.getItemViewType. All of them get the empty profile layout.
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_itememptyprofile, parent, false);
			return new FourthListHeaderViewHolder(itemView);
		}


	}

    /**
     * Sends each holder to its section's bind method with the raw adapter position. Every bind
     * method works out its own list index from that position.
     */
    @Override
    public void onBindViewHolder(ViewHolderC viewHolder, int i) {
        try{
            // When a is 1, no row is bound at all, and every holder shows its layout as inflated.
            if(a != 1) {
                // Header holders match no branch in this chain, so header rows get no data. The
                // FirstListHeaderViewHolder check does nothing but end the chain early.
                if (viewHolder instanceof FirstListHeaderViewHolder) {
                    FirstListHeaderViewHolder holder = (FirstListHeaderViewHolder) viewHolder;
                }
                else if (viewHolder instanceof FirstListItemViewHolder) {
                    FirstListItemViewHolder holder = (FirstListItemViewHolder) viewHolder;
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
                    holder.bindViewBloodList(holder, i);
                }
                else if (viewHolder instanceof EmergencyListItemViewHolder) {
                    EmergencyListItemViewHolder holder = (EmergencyListItemViewHolder) viewHolder;
                    holder.bindViewEmergencyList(holder, i);
                }
            }
        }
        catch (Exception  e){
            // An exception from any bind method, such as an out-of-range index or a theme colour
            // that Integer.parseInt rejects, is printed here. The row stays half-bound instead of
            // crashing the list.
            e.printStackTrace();
        }
    }

    /**
     * Counts the rows as each section's items plus one header per section, but only for the
     * leading run of non-empty sections in display order. Counting stops at the first empty
     * section, so later sections add nothing even when filled. getItemViewType follows the same
     * rule, which keeps the two methods in step.
     */
    @Override
    public int getItemCount() {
        int size = 0,secondSize = 0,firstSize = 0,thithSize = 0,fourthSize = 0,fifthSize = 0,sixthSize = 0,seventhSize = 0,sportsSize = 0
                ,danceSize = 0,musicSize = 0,musicinsSize = 0,hobbySize = 0,clubSize = 0,bloodSize = 0,emergencySize = 0;
        // With neither of the first two lists present there is nothing to lay out, whatever the
        // other lists hold.
        if(this.secondList == null && this.firstList == null) {
            return 0;
        }
        // A null list counts as size 0 in every check below.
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
        // The branches run from all fifteen sections down to three, and the first whose sections
        // are all non-empty wins. Each branch adds one header row per section in it.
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
            // Example with one row in each of the fifteen sections: each size becomes 2, and the
            // total is 15 × 2 = 30 rows.
            size = emergencySize+bloodSize+clubSize+hobbySize+musicinsSize+musicSize+danceSize+sportsSize+seventhSize+sixthSize+fifthSize+fourthSize+thithSize+secondSize+firstSize;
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
        // Reached when every list is empty, or when only later sections have rows while a is 0.
        return 0;
    }

/**
 * Maps a flat position to a view type by working out where each section's header sits. The
 * branches follow the same leading-run-of-filled-sections rule as getItemCount. In each branch,
 * equality checks find the header rows, and the following checks, ordered from the latest header
 * to the earliest, give item positions the type of the section whose header they follow.
 */
@Override
  public int getItemViewType(int position) {


// Returns 0 from the superclass when every listed section is null. onCreateViewHolder turns 0 into
// the empty profile layout.
if(secondList ==null && firstList == null && thirdList ==null && fourthList ==null &&
        fifthList==null && sixthList == null && seventhList == null && sportsList ==null &&
        danceList ==null && musicList ==null && musicinsList == null && hobbyList == null &&
      clubList ==null &&bloodList ==null && clubList ==null)
{
  return super.getItemViewType(position);

}



   // Lengths of all fifteen lists, with null counted as 0. Each name refers to the list it reads;
   // for example clublength is sixthList and bloodlenght is fourthList.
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
   // Example: Personallength 1, secondLength 1 and coachlength 2 give firstHeaderPosition = 2 (the
   // about header), secondHeaderposition = 2 + 1 + 1 = 4 (the coach header) and
   // thirdHeaderposition = 4 + 2 + 1 = 7.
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
int fourteanHeaderposition =thirteanHeaderposition +bloodphoto+1;
// Branch for all fifteen sections filled. Position 0 is always the first section's header. Each
// later header sits at the position computed above, and every other position belongs to the
// section whose header most recently precedes it.
if (Personallength > 0 && secondLength > 0 && coachlength > 0 && bloodlenght > 0 && healthlenght > 0
          && clublength > 0 && educationlength > 0 && sportslength > 0 && dancelength > 0
          && musiclength > 0 && instrumentlength > 0 && hobbylength > 0 && clubslength > 0 && bloodphoto > 0 && emerphoto > 0) {
    if (position == 0) {
      return 2;
    } else if (position == firstHeaderPosition) {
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
        // Here the thirteenth computed header gets type 30 and the fourteenth gets 28. The
        // blood-group list therefore shows before the emergency list, and their item types are 31
        // and 29.
        return 30;
    } else if (position == fourteanHeaderposition) {
        return 28;
    } else if (position > fourteanHeaderposition) {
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
        return 3;
    }
} else if (bloodphoto > 0 && clubslength > 0 && hobbylength > 0 && instrumentlength > 0
              && musiclength > 0 && dancelength > 0 && sportslength > 0 && educationlength > 0
              && clublength > 0 && healthlenght > 0 && bloodlenght > 0 && coachlength > 0
              && secondLength > 0 && Personallength > 0)
    {
        // Fourteen sections filled, no emergency contacts. Same layout as the full branch, with
        // the blood-group list ending the list.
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
        // Thirteen sections through clubs. The blood-group and emergency lists are not laid out,
        // even when filled.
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
// Twelve sections, ending with hobbies.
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
        // Eleven sections, ending with music instruments.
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
// Ten sections, ending with music.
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
// Nine sections, ending with dance.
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
// Eight sections, ending with sports.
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
// Seven sections, ending with education. The extra greater-than checks after the fourth header are
// never reached, because the check just before them already returns.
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
// Six sections, ending with past experience (sixthList).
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
// Five sections, ending with personal details (fifthList).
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
// Four sections, ending with the blood and organ donor list.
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
// Three sections. Example with lengths 1, 1 and 2: positions 0 to 6 give the types 2, 3, 4, 5, 6,
// 7, 7.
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
// The first two sections only, whatever a is. getItemCount may give one more row than these
// positions cover when a is 0; that extra row falls to the final greater-than check and gets 7.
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
        // Only the about list, with no first list. Example with secondLength 2: position 0 gives
        // 4, positions 1 and 2 give 5, and position 3 gives the trailing type 1.
        if (position == 0 ) {
            return 4;
        }
        else if (position == secondLength + 1) {
            return 1;
        } else {
            return 5;
        }

    }
    else if (coachlength > 0 && Personallength == 0 && a !=0) {
        // Coach list alone, reached only when a is non-zero and the about list is empty. Its
        // header is at 0, and the row after its items gets 1.
        if (position == 0 ) {
            return 6;
        }
        else if (position == coachlength + 1) {
            return 1;
        } else {
            return 7;
        }

    }
    else if (bloodlenght > 0 && Personallength == 0 && a !=0) {
        // Donor list alone, under the same conditions as the coach-only branch above.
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
        // First section only: header at 0, and every other row gets the first item type.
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
        // Any case not matched above gets 0, which onCreateViewHolder maps to the empty profile
        // layout.
        return super.getItemViewType(position);
    }

    /**
     * Also sets the profile mode a, which affects counting, view types and whether rows are bound
     * at all.
     */
    public void updateprofilepersonal(ArrayList<ProfilePersonalObject> firstList, Context context, int profileType) {
        this.firstList = firstList;
        this.context = context;
        this.a = profileType;
    }
    /**
     * Same as updateprofilepersonal but for the about list, and it also overwrites a.
     */
    public void updateprofileabout(ArrayList<ProfileAboutObject> secondList, Context context, int profileType) {
        this.secondList = secondList;
        this.context = context;
        this.a = profileType;
    }
    // sports sub categories (from the cached subcategory json).................................
    public void getSubcategory(String categoryid, final TextView j) {
        // Reads the cached sub-category JSON synchronously, under "sports" and then the given id.
        // If either key is missing, the JSONException is swallowed and the text view keeps
        // whatever it showed before.
        try {
            JSONObject subcateJson = CommonUtils.subcatJson.getJSONObject("sports");
            subcateJson.getJSONObject(categoryid);
            // The display name goes into the coaches_name field first and then into the view, so
            // the field holds the last skill looked up.
            coaches_name = subcateJson.getJSONObject(categoryid).getString("display_name");


            j.setText(coaches_name);



        } catch (JSONException e) {
        }
    }


    // sports  sub categories.................................
    public void getSubcategory(final String categoryis, final TextView categoryset,final SportsListItemViewHolder myHolder) {
        // Taken now, while edit_sports_id holds the id of the row being bound.
        final String sportsEditId = edit_sports_id;

        // The edit button is wired before the request, so it works whether or not the reply
        // arrives.
        myHolder.sports_edt_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ProfilePersonal.class);
                i.putExtra("title","category");
                i.putExtra("category_type","sports");
                i.putExtra("profile_edit","category_edit");
                i.putExtra("register","personal");
                i.putExtra("category",categoryset.getText());
                i.putExtra("affliations",myHolder.affliations.getText());
                i.putExtra("expert",myHolder.expert.getText());
                i.putExtra("debute",myHolder.debute.getText());
                i.putExtra("rank",myHolder.rank.getText());
                i.putExtra("rankg",myHolder.rankg.getText());
                i.putExtra("achieve",myHolder.achieve.getText());
                i.putExtra("descr",myHolder.descr.getText());
                // Sends the id of the row bound with this holder.
                i.putExtra("id",sportsEditId);
                context.startActivity(i);

            }
        });

        // Unlike the other lookups, this one fetches the sub-category list over the network on
        // every bind of a sports row. The reply is read as data → sports → id → display_name.
        String url = HowdyUtils.SubCategoryData(LoginSessionManagement.getAccessToken(context));
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET,url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    // The parsed reply is also kept in the static jsonObjectdata.
                    jsonObjectdata = new JSONObject(response);
                    JSONObject subcateJson = jsonObjectdata.getJSONObject("data").getJSONObject("sports");
                    // A lookup with no other use: it throws JSONException when the category id is
                    // not under "sports", which skips the label below.
                    subcateJson.getJSONObject(categoryis);
                    String musicename = subcateJson.getJSONObject(categoryis).getString("display_name");
                    Log.e("musicename", musicename);

                    categoryset.setText(musicename);


                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any parse or lookup failure clears the label, as a network error does below,
                    // so a failed row never shows a stale category from a recycled view.
                    categoryset.setText("");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("subcategory", String.valueOf(error));
                categoryset.setText("");
            }
        }

        ) {
            // Returns no form fields; a GET request sends none anyway.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }

            // The only header is a form content type; the access token travels inside the URL
            // built above.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/x-www-form-urlencoded");
                return params;
            }
        };
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        // The cached response for this URL is dropped right after queuing, so each call fetches
        // the sub-category list fresh rather than reusing an earlier reply.
        requestQueue.getCache().remove(url);


    }

    // dance  sub categories.................................
    public void getSubcategoryy(String categoryis, final TextView categoryset, final DanceListItemViewHolder myHolder,final String edit_dance_idd) {
        // Dance lookup in the cached JSON under "dances". The label and the edit listener are set
        // only when the lookup succeeds. When it throws, the recycled holder keeps any listener an
        // earlier bind gave it.
        try {
            Log.e("subcatJson",String.valueOf(CommonUtils.subcatJson));
            JSONObject subcateJsonn = CommonUtils.subcatJson.getJSONObject("dances");
            Log.e("subcatJson",String.valueOf(subcateJsonn));
            subcateJsonn.getJSONObject(categoryis);
            String dancename = subcateJsonn.getJSONObject(categoryis).getString("display_name");
            Log.e("dancename", dancename);


            categoryset.setText(dancename);


            // The edit listener reads every text view at click time, so it sends what the row
            // currently displays. The entry id comes from the parameter, which is fixed at bind
            // time.
            myHolder.dance_edt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, ProfilePersonal.class);
                    i.putExtra("title","category");
                    i.putExtra("category_type","dance");
                    i.putExtra("profile_edit","category_edit");
                    i.putExtra("category",categoryset.getText());
                    i.putExtra("affliations",myHolder.danceaffliations.getText());
                    i.putExtra("expert",myHolder.danceexpert.getText());
                    i.putExtra("debute",myHolder.dancedebute.getText());
                    i.putExtra("rank",myHolder.dancerank.getText());
                    i.putExtra("rankg",myHolder.dancerankg.getText());
                    i.putExtra("achieve",myHolder.danceachieve.getText());
                    i.putExtra("descr",myHolder.dancedescr.getText());
                    // edit_dance_idd is the value bindViewDanceList passed in for this row, so
                    // each row's button sends its own id.
                    i.putExtra("id",edit_dance_idd);
                    i.putExtra("register","personal");
                    context.startActivity(i);

                }
            });



        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    // music  sub categories.................................
    public void getSubcategoryyy(String categoryis, final TextView categoryset, final MusicListItemViewHolder myHolder) {
        // Copied now, because bindViewMusicList set edit_music_id for this row just before
        // calling. A later bind overwrites the field but not this copy.
        final String musicEditId = edit_music_id;
        try {
            Log.e("subcatJson",String.valueOf(CommonUtils.subcatJson));
            JSONObject subcateJsonn = CommonUtils.subcatJson.getJSONObject("musics");
            Log.e("subcatJson",String.valueOf(subcateJsonn));
            subcateJsonn.getJSONObject(categoryis);
            String dancename = subcateJsonn.getJSONObject(categoryis).getString("display_name");
            Log.e("dancename", dancename);


            categoryset.setText(dancename);

            myHolder.music_edt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, ProfilePersonal.class);
                    i.putExtra("title","category");
                    i.putExtra("category_type","music_singing");
                    i.putExtra("profile_edit","category_edit");
                    i.putExtra("category",categoryset.getText());
                    i.putExtra("affliations",myHolder.musicaffliations.getText());
                    i.putExtra("expert",myHolder.musicexpert.getText());
                    i.putExtra("debute",myHolder.musicdebute.getText());
                    i.putExtra("rank",myHolder.musicrank.getText());
                    i.putExtra("rankg",myHolder.musicrankg.getText());
                    i.putExtra("achieve",myHolder.musicachieve.getText());
                    i.putExtra("descr",myHolder.musicdescr.getText());
                    i.putExtra("id",musicEditId);
                    i.putExtra("register","personal");
                    context.startActivity(i);

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    // music  instrument sub categories.................................
    public void getSubcategoryyyy(String categoryis, final TextView categoryset, final MusicInsListItemViewHolder myHolder) {
        // Copied for the same reason as in the music lookup. bindViewMusicInsList sets
        // edit_musicins_id just before calling, and the lookup key is "music_instruments".
        final String musicinsEditId = edit_musicins_id;
        try {
            Log.e("subcatJson",String.valueOf(CommonUtils.subcatJson));
            JSONObject subcateJsonn = CommonUtils.subcatJson.getJSONObject("music_instruments");
            Log.e("subcatJson",String.valueOf(subcateJsonn));
            subcateJsonn.getJSONObject(categoryis);
            String dancename = subcateJsonn.getJSONObject(categoryis).getString("display_name");
            Log.e("dancename", dancename);


            categoryset.setText(dancename);

            myHolder.music_ins_edt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, ProfilePersonal.class);
                    i.putExtra("title","category");
                    i.putExtra("category_type","music_instruments");
                    i.putExtra("profile_edit","category_edit");
                    i.putExtra("category",categoryset.getText());
                    i.putExtra("affliations",myHolder.musicinsaffliations.getText());
                    i.putExtra("expert",myHolder.musicinsexpert.getText());
                    i.putExtra("debute",myHolder.musicinsdebute.getText());
                    i.putExtra("rank",myHolder.musicinsrank.getText());
                    i.putExtra("rankg",myHolder.musicinsrankg.getText());
                    i.putExtra("achieve",myHolder.musicinsachieve.getText());
                    i.putExtra("descr",myHolder.musicinsdescr.getText());
                    i.putExtra("id",musicinsEditId);
                    i.putExtra("register","personal");
                    context.startActivity(i);

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
    // hobby  sub categories.................................
    public void getSubcategoryyyyy(String categoryis, final TextView categoryset, final HobbyListItemViewHolder myHolder) {
        // Hobby lookup under "interests". On a JSONException the label and the listener are both
        // left unset, and nothing is logged.
        final String hobbyEditId = edit_hobby_id;
        try {
            JSONObject subcateJson = CommonUtils.subcatJson.getJSONObject("interests");
            subcateJson.getJSONObject(categoryis);
            String musicename = subcateJson.getJSONObject(categoryis).getString("display_name");
            Log.e("musicename", musicename);


            categoryset.setText(musicename);

            myHolder.hobbies_edt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, ProfilePersonal.class);
                    i.putExtra("title","category");
                    i.putExtra("category_type","hobbies_interests");
                    i.putExtra("profile_edit","category_edit");
                    i.putExtra("register","personal");
                    i.putExtra("category",categoryset.getText());
                    i.putExtra("affliations",myHolder.haffliations.getText());
                    i.putExtra("expert",myHolder.hexpert.getText());
                    i.putExtra("debute",myHolder.hdebute.getText());
                    i.putExtra("rank",myHolder.hrank.getText());
                    i.putExtra("rankg",myHolder.hrankg.getText());
                    i.putExtra("achieve",myHolder.hachieve.getText());
                    i.putExtra("descr",myHolder.hdescr.getText());
                    i.putExtra("id",hobbyEditId);
                    context.startActivity(i);

                }
            });



        } catch (JSONException e) {
        }



    }

    // club  sub categories.................................//
    public void getSubcategoryclub(final String categoryid, final TextView j,final ClubListItemViewHolder myHolder) {
        // Club lookup under "associations". The display name is stored in the clubname field
        // before any check on the id.
        try {
            JSONObject subcateJson = CommonUtils.subcatJson.getJSONObject("associations");
            clubname = subcateJson.getJSONObject(categoryid).getString("display_name");
            Log.e("clubname-cat",clubname);
            // This check runs only after the lookup above has succeeded. When it passes, the label
            // becomes "club" instead of the looked-up name.
            if ((categoryid.equals(""))|| (categoryid.isEmpty())||(categoryid.equalsIgnoreCase("null")))
            {
                clubname="club";
                j.setText(clubname);
            }
            else {
                j.setText(clubname);
            }



            myHolder.clubs_edt_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, ProfilePersonal.class);
                    i.putExtra("title","category");
                    i.putExtra("category_type","clubs");
                    i.putExtra("profile_edit","category_edit");
                    i.putExtra("register","personal");
                    // Reads the clubname field at click time, so it sends the name from the most
                    // recently bound club row.
                    i.putExtra("category",clubname);
                    i.putExtra("affliations",myHolder.ccategoryname.getText());
                    i.putExtra("expert","");
                    i.putExtra("debute",myHolder.cdebute.getText());
                    i.putExtra("rank","");
                    i.putExtra("rankg","");
                    i.putExtra("achieve",myHolder.caffliations.getText());
                    // Sends the club category id this method received, not the entry id stored in
                    // edit_club_id.
                    i.putExtra("id",categoryid);
                    i.putExtra("descr", myHolder.cdescr.getText());
                    context.startActivity(i);

                }
            });



        } catch (JSONException e) {
        }



    }
    /**
     * Starts a DownloadFile task with a URL and a file name. The task reads both arguments, but it
     * downloads from HowdyUtils.getcertificate and writes to testthreepdf/certifi.pdf.
     */
    public void download() {
        //Create a DownloadFile object
        DownloadFile downloadFile = new DownloadFile();

        //Create a string for the URL
        String stringUrl = "http://maven.apache.org/maven-1.x/maven.pdf";

        //Create a string for the file name
        String fileName = "maven.pdf";


        //Start the download
        downloadFile.execute(stringUrl, fileName);
    }

    //This is the method for the view button.
    public void view(View v) {
        // Opens the PDF that DownloadFile writes, using a file Uri. If no app handles PDFs, a
        // toast is shown instead.
        File path = Environment.getExternalStorageDirectory();
        // Opens testthreepdf/certifi.pdf, the file that DownloadFile writes.
        File f = new File(path + "/testthreepdf/certifi.pdf");
        Uri path1 = Uri.fromFile(f);


        Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
        pdfOpenintent.setDataAndType(path1, "application/pdf");
        pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try
        {
            context.startActivity(pdfOpenintent);
        }
        catch (ActivityNotFoundException e)
        {
            Toast.makeText(context, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Dialog item 0 starts the camera, item 1 opens the gallery, and item 2 only dismisses the
     * dialog.
     */
    private void selectImage() {
        final CharSequence[] items = {"Camera", "Gallery", "cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.AddPhoto);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    takePicture();

                } else if (item == 1) {
                    openGallery();

                } else if (item == 2) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();

    }
    /**
     * The camera is told to write into mFileTemp when external storage is mounted. Otherwise it
     * writes to the internal content provider's Uri.
     */
    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            // Only the MEDIA_MOUNTED state counts as writable; any other state uses the internal
            // provider.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = Uri.fromFile(mFileTemp);
            } else {
                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
                    mImageCaptureUri);
            intent.putExtra("return-data", true);

            // Request code 2 matches the camera branch of onActivityResult, which goes straight on
            // to cropping mFileTemp.
            startActivityForResult(intent, 2);

        } catch (ActivityNotFoundException e) {
            Log.d("SampleActivity", "cannot take picture", e);
        }

    }

    /**
     * Request code 1 matches the gallery branch of onActivityResult, which copies the picked image
     * into mFileTemp.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }

    /**
     * Asks for a square crop (aspect 1:1) of mFileTemp, returning the data, under request code 3.
     */
    private void startCropImage() {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(Uri.fromFile(mFileTemp), "image/*");
            intent.putExtra("crop", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);

            intent.putExtra("return-data", true);
            // The crop intent is limited to one app package. A device without that app can only
            // reach the toast below.
            intent.setPackage("com.google.android.apps.photos");
            startActivityForResult(context,intent,3,1);


        } catch (ActivityNotFoundException e) {
            // presenting user with a toast notification.
            Toast.makeText(context, "Whoops - your device doesn't support the crop action!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Not an Activity override: it takes an extra holder whose image view shows the result, so the
     * hosting screen must forward its results here. Gallery and camera results both end in
     * startCropImage, and the crop result is shown and encoded.
     */
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent, FirstListItemViewHolder newsfeedViewHolder) {

        if (resultCode == Activity.RESULT_OK) {

            // Gallery pick: the chosen image is copied byte for byte into mFileTemp, so cropping
            // always works on the same file.
            if (requestCode == 1) {

                try {
                    Log.e("wwwwwwww", "wwwwwwww");
                    final InputStream imageStream = context.getContentResolver().openInputStream(
                            intent.getData());

                    final FileOutputStream fos = new FileOutputStream(mFileTemp);

                    // Both streams are closed only on success. An exception skips the closes and
                    // the crop.
                    copyStream(imageStream, fos);

                    fos.close();

                    imageStream.close();
                    startCropImage();

                } catch (Exception e) {

                    e.printStackTrace();

                }

            } else if (requestCode == 2) {

                // Camera result: the photo is already in mFileTemp through EXTRA_OUTPUT, so
                // cropping can start at once.
                Log.e("rrrrrrrrr", "rrrr");

                startCropImage();

            } else if (requestCode == 3) {


                try {
                    Log.e("data ", intent.getDataString());

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // The first try decodes the Uri's path component. If that throws, the catch
                    // uses the bitmap the crop returns in "data", if any.
                    Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(intent.getData().getPath()));
                    newsfeedViewHolder.authorImageView1.setImageBitmap(bitmap);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    // The PNG bytes are Base64-encoded with DEFAULT flags, which wrap lines, and
                    // stored in the static encoded.
                    encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                    Log.e("encode", encoded);

                } catch (Exception e) {

                    Log.e("data ", String.valueOf(intent.getData()));
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Fallback path: takes the bitmap the crop returned under "data". With none,
                    // the method logs and returns without touching the image view or encoded.
                    Bitmap bitmap = intent.getParcelableExtra("data");
                    if (bitmap == null) {
                        Log.e(TAG, "no cropped image returned", e);
                        return;
                    }
                    newsfeedViewHolder.authorImageView1.setImageBitmap(bitmap);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    encoded = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
                    Log.e("encode", encoded);

                }

            }


        } else {
            Log.e("qqqq", "qqqqqq");
        }
    }

    /**
     * Background download of the certificate PDF into a fixed folder on external storage.
     */
    public class DownloadFile extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            // Both arguments are read, but neither the download source nor the target file uses
            // them.
            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            final File mFolder = new File(extStorageDirectory, "testthreepdf");
            // mkdir creates only one level and returns false when the folder already exists; the
            // result is ignored.
            mFolder.mkdir();
            final File mFile = new File(mFolder, "certifi" + ".pdf");
            try {
                mFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Downloads from the certificate URL for the current access token into certifi.pdf,
            // which view opens.
            FileDownloader.downloadFile(HowdyUtils.getcertificate(LoginSessionManagement.getAccessToken(context)), mFile);
            mediaAddprogress.dismiss();
            return null;
        }
    }


    /**
     * True from API 23 upward, since LOLLIPOP_MR1 is API 22.
     */
    private boolean isMarshmallowOrLater() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }


    /**
     * Expects request code 200 and results in the order of perms. Only the third result, read
     * storage, changes anything; the camera and write results are only logged.
     */
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {

        if (permsRequestCode == 200 && grantResults.length > 0) {

            boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (cameraPermission) {
                Log.e("", "");
            }

            // Indices 1 and 2 are read without checking the length, so the result array must hold
            // all three entries.
            boolean writeExternalFile = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (writeExternalFile) {
                Log.e("", "");
            }

            boolean readExternalFile = grantResults[2] == PackageManager.PERMISSION_GRANTED;

            // With read access granted, the photo source dialog opens. Otherwise the permissions
            // are asked for again and a toast explains why.
            if (readExternalFile) {
                selectImage();
                Log.e("", "");
            } else {

                requestPermissions(perms, permsRequestCode);
                Toast.makeText(context, R.string.due_to_missing_permission, Toast.LENGTH_SHORT).show();

            }

        }

    }

    // Empty stubs: the adapter itself can neither request permissions nor start activities
    private void requestPermissions(String[] perms, int permsRequestCode) {
    }

    private void startActivityForResult(Context context, Intent intent, int permsRequestCode, int resultCode) {
    }

    private void startActivityForResult(Intent intent, int resultCode) {
    }


    /**
     * The update methods behave like the set methods: they replace the list reference and the
     * Context and notify nothing.
     */
    public void updateFirstList(ArrayList<ProfilePersonalObject> items, Context mContext) {
        firstList = items;
        context = mContext;
    }


    public void updateSecondList(ArrayList<ProfileAboutObject> items, Context mContext) {
        secondList = items;
        context = mContext;
    }

    public void updateThirdList(ArrayList<Profilecoachoject> items1, Context mContext) {
        thirdList = items1;
        context = mContext;
    }

    public void updateFourthList(ArrayList<ProfileBloodobject> items2, Context mContext) {
        fourthList = items2;
        context = mContext;
    }

    public void updateFifthList(ArrayList<Profilepersonalmodel> items3, Context mContext) {
        fifthList = items3;
        context = mContext;
    }

    public void updateSixthList(ArrayList<Profilesportmodel> items4, Context mContext) {
        sixthList = items4;
        context = mContext;
    }

    public void updateSeventhList(ArrayList<ProfileEdumod> items5, Context mContext) {
        seventhList = items5;
        context = mContext;
    }

    public void updateSportsList(ArrayList<Profilesportmod> item6, Context mContext) {
        sportsList = item6;
        context = mContext;
    }

    public void updateDanceList(ArrayList<Profilesportmod> item7, Context mContext) {
        danceList = item7;
        context = mContext;
    }

    public void updateMusicList(ArrayList<Profilesportmod> item8, Context mContext) {
        musicList = item8;
        context = mContext;
    }

    public void updateMusicinsList(ArrayList<Profilesportmod> item9, Context mContext) {
        musicinsList = item9;
        context = mContext;
    }

    public void updateHobbyList(ArrayList<Profilesportmod> item10, Context mContext) {
        hobbyList = item10;
        context = mContext;
    }

    public void updateClubList(ArrayList<ProfileClubsmod> item11, Context mContext) {
        clubList = item11;
        context = mContext;
    }

    public void updateBloodList(ArrayList<ProfileBloodmod> item12, Context mContext) {
        bloodList = item12;
        context = mContext;
    }

    public void updateEmergencyList(ArrayList<ProfileBloodmod> item13, Context mContext) {
        emergencyList = item13;
        context = mContext;
    }

    /**
     * Sends the current privacy flags for the signed-in user as a form POST. The URL carries the
     * user id and the access token. The reply is only parsed and logged, so the switches are not
     * rolled back when the server rejects the change.
     */
    private void updateUsers() {
        String refreshToken = HowdyUtils.updateusers(LoginSessionManagement.getUserId(context), LoginSessionManagement.getAccessToken(context));
        Log.e("editprofile1", refreshToken);
        // refreshToken holds the request URL returned by HowdyUtils.updateusers.
        StringRequest versionReq = new StringRequest(Request.Method.POST, refreshToken, new Response.Listener < String > () {
            @Override
            public void onResponse(String response) {
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.e("register_before4", String.valueOf(jsonObject));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {

                    Log.e("error", String.valueOf(error));
                }


            }
        }) {
            // Reads the two flag fields when Volley builds the body, so it sends the values set by
            // the tap that called updateUsers.
            @Override
            protected Map < String, String > getParams() {
                Map < String, String > params = new HashMap < > ();
                params.put("do_not_send_sms", String.valueOf(str_do_not_send_sms));
                params.put("do_not_send_mail", String.valueOf(str_do_not_send_mail));
                Log.e("param", String.valueOf(params));
                return params;
            }

            @Override
            public Map < String, String > getHeaders() throws AuthFailureError {
                final Map < String, String > headers = new HashMap < > ();
                headers.put("Content-Type", "application/x-www-form-urlencoded");

                return headers;
            }

        };
        // 100000 ms socket timeout, with Volley's default retry count and backoff.
        int socketTimeout = 100000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        versionReq.setRetryPolicy(policy);
        // Every call uses the one shared RequestQueue.
        RequestQueue queue = MyApplication.getInstance().getmRequestQueue();
        queue.add(versionReq);
        // Drops any cached entry under this URL right after queuing, as the sports lookup does.
        queue.getCache().remove(refreshToken);


    }



    /**
     * Base holder for every row type. It looks up every view id that any section layout uses, so
     * for a given row only the fields present in its own layout are non-null. The bind methods
     * live here and are called on the holder they also receive as a parameter, so holder.x and a
     * bare x refer to the same view.
     */
    public class ViewHolderC extends RecyclerView.ViewHolder {
        public TextView about;
        ImageView abtedt_img;
        ImageView authorImageView2;
        TextView coach_imgg;
        TextView date;
        TextView dde;
        ImageView edt_abt;
        ImageView emergency_ad;
        ImageView ivFish;
        RelativeLayout layoutmainwork;
        TextView mcategory;
        TextView minscategory;
        TextView mmi;
        TextView mmibe;
        TextView mmic;
        TextView mmieem;
        TextView mmih;
        TextView musiceaffliations;
        TextView musiceexpert;
        TextView musicerank;
        public TextView orgname;
        LinearLayout root;
        TextView textFishName;
        TextView textPrice;
        TextView textType;
        TextView textcolorblood;
        TextView textstreamm;
        TextView workdescription;
        TextView worklocation;
        TextView pastemptydata;
        RelativeLayout layoutprofile;
        TextView pname;
        TextView plocation;
        TextView porganization;
        TextView pposition;
        TextView pfollowers;
        public CircleImage authorImageView1;
        TextView pfollowing;
        TextView profilecompltepercentage;
        RelativeLayout eventLayout;
        RelativeLayout groupLayout;
        RelativeLayout classLayout;
        RelativeLayout teamLayout;
        LinearLayout myLayout;
        RelativeLayout layoutprivacy;
        RelativeLayout layoutcoach;
        TextView coach;
        TextView coach_img;
        TextView coachh;
        RelativeLayout layoutbloodq;
        TextView blooddonar;
        ImageView blood_donor_add;
        ImageView blood_donor_edt_img;
        RelativeLayout layoutorgan;
        TextView organdonar;
        ImageView organ_donor_add;
        ImageView organ_donor_edt_img;
        TextView ogandonarr;
        RelativeLayout layoutmain11;
        LinearLayout layname;
        public TextView firs_name;
        public TextView gender;
        public TextView bloodgroupp;
        Switch privacysms;
        Switch privacyemail;
        public TextView organization;
        public TextView occupation;
        public TextView tshirts;
        public TextView mobileno;
        public TextView address;
        public TextView dob;
        public TextView zip;
        TextView tel;
        TextView tshirt;
        TextView Address;
        TextView zipcode;
        TextView dobb;
        ImageView personal_add;
        ImageView personal_edit_img;
        public TextView per;
        RelativeLayout user_works_empty;
        RelativeLayout user_works;
        Button downloadButt;
        WebView webVIEW;
        TextView textSize1;
        TextView textType1;
        TextView worklocation1;
        TextView workdescription1;
        TextView datework1;
        ImageView past_exp_add;
        ImageView passe_img_edt;
        TextView passe;
        ImageView past_exp_add_no;
        RelativeLayout user_edu;
        TextView textSizee;
        TextView textTypee;
        TextView worklocatione;
        TextView workdescriptione;
        ImageView edu_add;
        ImageView edu_edit_img;
        TextView edu;
        TextView einsemptyy;
        RelativeLayout einsempty;
        ImageView edu_add_no;
        RelativeLayout sportscat;
        RelativeLayout sportscatempty;
        TextView catempty;
        TextView category;
        TextView affliations;
        TextView expert;
        TextView debute;
        TextView rank;
        TextView rankg;
        TextView achieve;
        TextView descr;
        ImageView sports_add;
        ImageView sports_edt_img;
        TextView sportsimage;
        ImageView sports_add_no;
        RelativeLayout dancedataa;
        RelativeLayout dancedataempty;
        TextView dancecategory;
        TextView danceaffliations;
        TextView danceexpert;
        TextView dancedebute;
        TextView dancerank;
        TextView dancerankg;
        TextView danceachieve;
        TextView dancedescr;
        ImageView dance_add;
        ImageView dance_edt_img;
        TextView dd;
        ImageView dance_add_no;
        RelativeLayout musicdataa;
        RelativeLayout musicdataae;
        TextView mmusicdata;
        TextView musiccategory;
        TextView musicaffliations;
        TextView musicexpert;
        TextView musicdebute;
        TextView musicrank;
        TextView musicrankg;
        TextView musicachieve;
        TextView musicdescr;
        ImageView music_add;
        ImageView music_edt_img;
        ImageView music_add_no;
        RelativeLayout musicinsdataa;
        RelativeLayout musicinsdataae;
        TextView micateempty;
        TextView musicinscategory;
        TextView musicinsaffliations;
        TextView musicinsexpert;
        TextView musicinsdebute;
        TextView musicinsrank;
        TextView musicinsrankg;
        TextView musicinsachieve;
        TextView musicinsdescr;
        ImageView music_ins_add;
        ImageView music_ins_edt_img;
        ImageView music_ins_add_no;
        RelativeLayout hobbiesdat;
        RelativeLayout hobbiesdate;
        TextView hcategory;
        TextView haffliations;
        TextView hexpert;
        TextView hdebute;
        TextView hrank;
        TextView hrankg;
        TextView hachieve;
        TextView hdescr;
        ImageView hobbies_add;
        ImageView hobbies_edt_img;
        ImageView hobbies_add_no;
        TextView mmihe;
        RelativeLayout clubsdat;
        RelativeLayout clubsdate;
        ImageView clubs_add_no;
        TextView clubsempty;
        TextView ccategory;
        TextView caffliations;
        TextView cdebute;
        TextView cdescr;
        ImageView clubs_add;
        ImageView clubs_edt_img;
        TextView ccategoryname;
        RelativeLayout blooddataother;
        RelativeLayout blooddataother1;
        TextView bloodcategory;
        ImageView emergency_blood_add_no;
        ImageView emergency_blood_add;
        ImageView emergency_blood_edt_img;
        TextView blooddcategory;
        TextView bloodaffliations;
        TextView bloodexpert;
        RelativeLayout emergencydata;
        RelativeLayout emergencydata1;
        TextView eccat;
        ImageView emergency_add_no;
        ImageView emergency_add;
        TextView ecategory;//person
        TextView eaffliations;//Relationship
        TextView eexpert;//phone_number
        ImageView emergency_edt_img;
        ImageView edt_abttext;
        RelativeLayout rlayoutabout;
        TextView abt;
        LinearLayout aboutlay;
        RelativeLayout layoutaboutq;
        ImageView abt_add;
        RelativeLayout layoutabout;
        TextView textcolorprivacy;
        TextView textcolorepastempty;
        TextView textcoloreduempty;
        TextView textcolorss;
        TextView textcolorsse;
        TextView textcolordd;
        TextView textcolordde;
        TextView textcolorabout;
        TextView textcolormm;
        TextView textcolormme;
        TextView textcolormmi;
        TextView textcolormmie;
        TextView textcolorhobby;
        TextView textcolorhobbyempty;
        TextView textcolorclub;
        TextView textcolorclubempty;
        TextView tetcolorblood;
        TextView textcolorbloodempty;
        TextView textcolorbloodgroup;
        TextView textcoloremergency;
        TextView textcoloremergencyempty;

        /**
         * findViewById returns null for ids missing from the inflated layout, so a bind method
         * that touches a view from another section's layout throws. onBindViewHolder catches that.
         */
        public ViewHolderC(View itemView) {
            super(itemView);
            pastemptydata=(TextView) itemView.findViewById(R.id.pastemptydata);
            layoutprofile=(RelativeLayout)itemView.findViewById(R.id.layoutprofile);
            pname = (TextView) itemView.findViewById(R.id.pname);
            plocation = (TextView) itemView.findViewById(R.id.plocation);
            porganization = (TextView) itemView.findViewById(R.id.porganization);
            pposition = (TextView) itemView.findViewById(R.id.pposition);
            pfollowers = (TextView) itemView.findViewById(R.id.pfollowers);
            authorImageView1 = (CircleImage)itemView.findViewById(R.id.authorImageView1);
            pfollowing = (TextView) itemView.findViewById(R.id.pfollowing);
            profilecompltepercentage = (TextView) itemView.findViewById(R.id.profilecompletepercentage);
            eventLayout = (RelativeLayout) itemView.findViewById(R.id.eventLayout);
            groupLayout = (RelativeLayout) itemView.findViewById(R.id.groupLayout);
            classLayout = (RelativeLayout) itemView.findViewById(R.id.classLayout);
            teamLayout = (RelativeLayout) itemView.findViewById(R.id.teamLayout);
            myLayout = (LinearLayout) itemView.findViewById(R.id.myLayout);
            layoutprivacy=(RelativeLayout)itemView.findViewById(R.id.layoutprivacy);
            layoutcoach=(RelativeLayout)itemView.findViewById(R.id.layoutcoach);
            coach=(TextView)itemView.findViewById(R.id.coach);
            coach_img=(TextView)itemView.findViewById(R.id.coach_img);
            coachh=(TextView)itemView.findViewById(R.id.coachh);
            layoutbloodq=(RelativeLayout)itemView.findViewById(R.id.layoutbloodq);
            blooddonar=(TextView)itemView.findViewById(R.id.blooddonar);
            blood_donor_add=(ImageView)itemView.findViewById(R.id.blood_donor_add);
            blood_donor_edt_img=(ImageView)itemView.findViewById(R.id.blood_donor_edt_img);
            layoutorgan=(RelativeLayout)itemView.findViewById(R.id.layoutorgan);
            organdonar=(TextView)itemView.findViewById(R.id.organdonar);
            organ_donor_add=(ImageView)itemView.findViewById(R.id.organ_donor_add);
            organ_donor_edt_img=(ImageView)itemView.findViewById(R.id.organ_donor_edt_img);
            ogandonarr=(TextView)itemView.findViewById(R.id.ogandonarr);
            layoutmain11 = (RelativeLayout)itemView.findViewById(R.id.layoutmain11);
            layname = (LinearLayout)itemView.findViewById(R.id.layname);
            // Several fields read ids with different names: firs_name reads titleqq, gender reads
            // detailss, and organization reads organizationn.
            firs_name = (TextView) itemView.findViewById(R.id.titleqq);
            gender = (TextView) itemView.findViewById(R.id.detailss);
            bloodgroupp = (TextView) itemView.findViewById(R.id.bloodgroup);
            privacysms=(Switch) itemView.findViewById(R.id.togglebtn);
            privacyemail = (Switch) itemView.findViewById(R.id.togglebtnemail);

            organization = (TextView) itemView.findViewById(R.id.organizationn);
            occupation = (TextView) itemView.findViewById(R.id.occupation);
            tshirts = (TextView) itemView.findViewById(R.id.tshirts);

            mobileno = (TextView) itemView.findViewById(R.id.mobileno);
            address = (TextView) itemView.findViewById(R.id.address);
            dob = (TextView) itemView.findViewById(R.id.dob);
            zip = (TextView) itemView.findViewById(R.id.zip);
             tel = (TextView) itemView.findViewById(R.id.tel);
             tshirt = (TextView) itemView.findViewById(R.id.tshirt);
             Address = (TextView) itemView.findViewById(R.id.Address);
             zipcode = (TextView) itemView.findViewById(R.id.zipcode);
             dobb = (TextView) itemView.findViewById(R.id.dobb);
            personal_add = (ImageView) itemView.findViewById(R.id.personal_add);
            personal_edit_img = (ImageView) itemView.findViewById(R.id.personal_edit_img);
            per = (TextView) itemView.findViewById(R.id.per);
            user_works_empty=(RelativeLayout)itemView.findViewById(R.id.user_works_empty);
            user_works=(RelativeLayout)itemView.findViewById(R.id.user_works);
            downloadButt=(Button)itemView.findViewById(R.id.downloadButt);
            webVIEW=(WebView)itemView.findViewById(R.id.webVIEW);
            // The past-experience fields map textSize1 to the name text, textType1 to the position
            // and datework1 to the date view.
            textSize1 = itemView.findViewById(R.id.textnamed);
            textType1 = itemView.findViewById(R.id.texttypeen);
            worklocation1 = (TextView) itemView.findViewById(R.id.worklocation);
            workdescription1 = (TextView) itemView.findViewById(R.id.workdescription);
            datework1 = (TextView)itemView.findViewById(R.id.date);
            pastemptydata=(TextView) itemView.findViewById(R.id.pastemptydata);
            past_exp_add= (ImageView) itemView.findViewById(R.id.past_exp_add);
            passe_img_edt= (ImageView) itemView.findViewById(R.id.passe_img_edt);
            passe = (TextView) itemView.findViewById(R.id.passe);
            past_exp_add_no = (ImageView) itemView.findViewById(R.id.past_exp_add_no);
            user_edu=(RelativeLayout)itemView.findViewById(R.id.user_edu);
            textSizee = itemView.findViewById(R.id.edtextnamed);
            textTypee = itemView.findViewById(R.id.edtexttypeen);
            worklocatione = (TextView) itemView.findViewById(R.id.edworklocation);
            // workdescriptione reads R.id.eddate, and bindViewEducationList writes the institution
            // type label into it.
            workdescriptione = (TextView) itemView.findViewById(R.id.eddate);
            edu_add = (ImageView) itemView.findViewById(R.id.edu_add);
            edu_edit_img = (ImageView) itemView.findViewById(R.id.edu_edit_img);
            edu = (TextView) itemView.findViewById(R.id.edu);
            einsemptyy=(TextView)itemView.findViewById(R.id.einsempty);
            einsempty=(RelativeLayout)itemView.findViewById(R.id.user_eduempty);
            edu_add_no = (ImageView) itemView.findViewById(R.id.edu_add_no);
            sportscat = (RelativeLayout) itemView.findViewById(R.id.sportscat);
            sportscatempty = (RelativeLayout) itemView.findViewById(R.id.sportscatempty);
            catempty=(TextView) itemView.findViewById(R.id.catempty);
            category=(TextView) itemView.findViewById(R.id.category);
            affliations=(TextView) itemView.findViewById(R.id.affliations);
            expert=(TextView)itemView.findViewById(R.id.expert);
            debute=(TextView) itemView.findViewById(R.id.debute);
            rank=(TextView) itemView.findViewById(R.id.rank);
            rankg=(TextView) itemView.findViewById(R.id.rankg);
            achieve=(TextView) itemView.findViewById(R.id.achieve);
            descr=(TextView) itemView.findViewById(R.id.descr);
            sports_add = (ImageView) itemView.findViewById(R.id.sports_add);
            sports_edt_img = (ImageView) itemView.findViewById(R.id.sports_edt_img);
            // sportsimage and textcolorss both read R.id.ss, so they are the same view.
            sportsimage = (TextView) itemView.findViewById(R.id.ss);
            sports_add_no = (ImageView) itemView.findViewById(R.id.sports_add_no);
            dancedataa = (RelativeLayout) itemView.findViewById(R.id.dancedataa);
            dancedataempty = (RelativeLayout) itemView.findViewById(R.id.dancedataaempty);
            dancecategory = (TextView) itemView.findViewById(R.id.dcategory);
            danceaffliations = (TextView) itemView.findViewById(R.id.daffliations);
            danceexpert = (TextView) itemView.findViewById(R.id.dexpert);
            dancedebute = (TextView) itemView.findViewById(R.id.ddebute);
            dancerank = (TextView) itemView.findViewById(R.id.drank);
            dancerankg = (TextView) itemView.findViewById(R.id.drankg);
            danceachieve = (TextView) itemView.findViewById(R.id.dachieve);
            dancedescr = (TextView) itemView.findViewById(R.id.ddescr);
            dance_add = (ImageView) itemView.findViewById(R.id.dance_add);
            dance_edt_img = (ImageView) itemView.findViewById(R.id.dance_edt_img);
            dd = (TextView) itemView.findViewById(R.id.dcatempty);
            dance_add_no = (ImageView) itemView.findViewById(R.id.dance_add_no);
            musicdataa=(RelativeLayout) itemView.findViewById(R.id.musicdataa);
            musicdataae=(RelativeLayout) itemView.findViewById(R.id.musicdataae);
            mmusicdata=(TextView)itemView.findViewById(R.id.mcatem);

            musiccategory=(TextView)itemView.findViewById(R.id.mcategory);
            musicaffliations=(TextView)itemView.findViewById(R.id.maffliations);
            musicexpert=(TextView)itemView.findViewById(R.id.mexpert);
            musicdebute=(TextView)itemView.findViewById(R.id.mdebute);
            musicrank=(TextView)itemView.findViewById(R.id.mrank);
            musicrankg=(TextView)itemView.findViewById(R.id.mrankg);
            musicachieve=(TextView)itemView.findViewById(R.id.machieve);
            musicdescr=(TextView)itemView.findViewById(R.id.mdescr);
            music_add = (ImageView) itemView.findViewById(R.id.music_add);
            music_edt_img = (ImageView) itemView.findViewById(R.id.music_edt_img);
            music_add_no = (ImageView) itemView.findViewById(R.id.music_add_no);
            musicinsdataa=(RelativeLayout) itemView.findViewById(R.id.musicinsdataa);
            musicinsdataae=(RelativeLayout) itemView.findViewById(R.id.musicinsdataae);
            micateempty=(TextView)itemView.findViewById(R.id.micateempty);
            musicinscategory=(TextView)itemView.findViewById(R.id.micategory);
            musicinsaffliations=(TextView)itemView.findViewById(R.id.miaffliations);
            musicinsexpert=(TextView)itemView.findViewById(R.id.miexpert);
            musicinsdebute=(TextView)itemView.findViewById(R.id.midebute);
            musicinsrank=(TextView)itemView.findViewById(R.id.mirank);
            musicinsrankg=(TextView)itemView.findViewById(R.id.mirankg);
            musicinsachieve=(TextView)itemView.findViewById(R.id.miachieve);
            musicinsdescr=(TextView)itemView.findViewById(R.id.midescr);
            music_ins_add = (ImageView) itemView.findViewById(R.id.music_ins_add);
            music_ins_edt_img = (ImageView) itemView.findViewById(R.id.music_ins_edt_img);
            music_ins_add_no = (ImageView) itemView.findViewById(R.id.music_ins_add_no);
            hobbiesdat = (RelativeLayout) itemView.findViewById(R.id.hobbiesdat);
            hobbiesdate = (RelativeLayout) itemView.findViewById(R.id.hobbiesdate);

            hcategory=(TextView)itemView.findViewById(R.id.hcategory);
            haffliations=(TextView)itemView.findViewById(R.id.haffliations);
            hexpert=(TextView)itemView.findViewById(R.id.hexpert);
            hdebute=(TextView)itemView.findViewById(R.id.hdebute);
            hrank=(TextView)itemView.findViewById(R.id.hrank);
            hrankg=(TextView)itemView.findViewById(R.id.hrankg);
            hachieve=(TextView)itemView.findViewById(R.id.hachieve);
            hdescr=(TextView)itemView.findViewById(R.id.hdescr);
            hobbies_add = (ImageView) itemView.findViewById(R.id.hobbies_add);
            hobbies_edt_img = (ImageView) itemView.findViewById(R.id.hobbies_edt_img);
            hobbies_add_no = (ImageView) itemView.findViewById(R.id.hobbies_add_no);
            mmihe=(TextView)itemView.findViewById(R.id.hcate);
            clubsdat=(RelativeLayout)itemView.findViewById(R.id.clubsdat);
            clubsdate=(RelativeLayout)itemView.findViewById(R.id.clubsdate);
            clubs_add_no=(ImageView)itemView.findViewById(R.id.clubs_add_no);




            clubsempty=(TextView)itemView.findViewById(R.id.ccate);
            ccategory=(TextView)itemView.findViewById(R.id.ccategory);
            caffliations=(TextView)itemView.findViewById(R.id.caffliations);
            // cdebute reads R.id.cexpert and cdescr reads R.id.cdebute. The club binding writes
            // the debut date and the description through these names.
            cdebute=(TextView)itemView.findViewById(R.id.cexpert);
            cdescr=(TextView)itemView.findViewById(R.id.cdebute);
            clubs_add = (ImageView) itemView.findViewById(R.id.clubs_add);
            clubs_edt_img = (ImageView) itemView.findViewById(R.id.clubs_edt_img);
            ccategoryname=(TextView)itemView.findViewById(R.id.ccategoryname);


            blooddataother=(RelativeLayout) itemView.findViewById(R.id.blooddata);
            blooddataother1=(RelativeLayout) itemView.findViewById(R.id.blooddatae);
            bloodcategory=(TextView)itemView.findViewById(R.id.bcate);
            emergency_blood_add_no= itemView.findViewById(R.id.emergency_blood_add_no);
            emergency_blood_add= itemView.findViewById(R.id.emergency_blood_add);
            emergency_blood_edt_img= itemView.findViewById(R.id.emergency_blood_edt_img);
            blooddcategory=(TextView)itemView.findViewById(R.id.bcategory);
            bloodaffliations=(TextView)itemView.findViewById(R.id.baffliations);
            bloodexpert=(TextView)itemView.findViewById(R.id.bexpert);
            emergencydata=(RelativeLayout) itemView.findViewById(R.id.emergencydat);
            emergencydata1=(RelativeLayout) itemView.findViewById(R.id.emergencydatae);
            eccat=(TextView)itemView.findViewById(R.id.ecatt);
            emergency_add_no= itemView.findViewById(R.id.emergency_add_no);

            emergency_add= itemView.findViewById(R.id.emergency_add);

            ecategory=(TextView)itemView.findViewById(R.id.ecategory);
            eaffliations=(TextView)itemView.findViewById(R.id.eaffliations);
            eexpert=(TextView)itemView.findViewById(R.id.eexpert);




            emergency_add= itemView.findViewById(R.id.emergency_add);
            emergency_edt_img= itemView.findViewById(R.id.emergency_edt_img);
            Log.e("insideemergency","going insideemergency");
            edt_abttext= itemView.findViewById(R.id.abtedt_img);
            privacysms=(Switch) itemView.findViewById(R.id.togglebtn);
            privacyemail = (Switch) itemView.findViewById(R.id.togglebtnemail);
            rlayoutabout=(RelativeLayout)itemView.findViewById(R.id.rlayout);
            abt = (TextView) itemView.findViewById(R.id.about);
            aboutlay=(LinearLayout)itemView.findViewById(R.id.aboutlay);
            layoutaboutq = (RelativeLayout)itemView.findViewById(R.id.layoutaboutq);
            abt_add = (ImageView) itemView.findViewById(R.id.abt_add);
            layoutabout = (RelativeLayout)itemView.findViewById(R.id.layouttest);

            textcolorprivacy=(TextView)itemView.findViewById(R.id.privacy);
            textcolorepastempty=(TextView)itemView.findViewById(R.id.pastempty);
            textcoloreduempty=(TextView)itemView.findViewById(R.id.eduempty);
            textcolorss=(TextView)itemView.findViewById(R.id.ss);
            textcolorsse=(TextView)itemView.findViewById(R.id.sse);
            textcolordd=(TextView)itemView.findViewById(R.id.dd);
            textcolordde=(TextView)itemView.findViewById(R.id.dde);
            textcolorabout=(TextView)itemView.findViewById(R.id.abt);
            textcolormm=(TextView)itemView.findViewById(R.id.mm);
            textcolormme=(TextView)itemView.findViewById(R.id.mme);
            textcolormmi=(TextView)itemView.findViewById(R.id.mmi);
            textcolormmie=(TextView)itemView.findViewById(R.id.mmiee);
            textcolorhobby=(TextView)itemView.findViewById(R.id.mmih);
            textcolorhobbyempty=(TextView)itemView.findViewById(R.id.mmihe);
            textcolorclub=(TextView)itemView.findViewById(R.id.mmic);
            textcolorclubempty=(TextView)itemView.findViewById(R.id.mmice);
            tetcolorblood=(TextView)itemView.findViewById(R.id.blddonar);

            textcolorbloodempty=(TextView)itemView.findViewById(R.id.bloodgroupempty);
            // textcolorbloodgroup and bloodgroupp both read R.id.bloodgroup, so they are the same
            // view.
            textcolorbloodgroup=(TextView)itemView.findViewById(R.id.bloodgroup);
            textcoloremergency=(TextView)itemView.findViewById(R.id.mmie);
            textcoloremergencyempty=(TextView)itemView.findViewById(R.id.mmieem);

        }

        /**
         * Fills the brief profile card: name, location, organization, position, follower counts,
         * picture, module shortcuts and the certificate button. For the signed-in user's own card
         * it also maps the shirt, blood and gender codes and wires the picture to the profile
         * editor.
         */
        public void bindViewProfileBriefList(final ProfileDynamicListAdapter.FirstListItemViewHolder holder, final int position) {
            // The first row is a header, so list entries are shifted by one
            int poss = position - 1;
            try {
                holder.layoutprofile.setVisibility(View.VISIBLE);
                context.getSharedPreferences("Feedsid", 0).getString("profileuser", "");
                Log.e("feedsid", LoginSessionManagement.getPercentageId(context));
                // The completion percentage shows when profileMainValue is 1 or when the card's
                // other-user id matches the signed-in user. Any other card shows blank text.
                if (CommonUtils.profileMainValue == 1) {
                    holder.myLayout.setVisibility(View.VISIBLE);
                    Log.e("entered data", "enterprofile1");
                    profilecompltepercentage.setText(CommonUtils.profilecomplete + "% Completed");
                } else if (firstList.get(poss).getProfileotheruserid().matches(LoginSessionManagement.getUserId(context))) {
                    Log.e("entered data", "enterprofile2");
                    profilecompltepercentage.setText(CommonUtils.profilecomplete + "% Completed");
                } else {
                    profilecompltepercentage.setText("");
                }

                pname.setText(firstList.get(poss).getFirstname());
                // The literal text "null" means no address, and the location view is hidden.
                if (!firstList.get(poss).getAddress().equalsIgnoreCase("null")) {
                    holder.plocation.setText(firstList.get(poss).getAddress());
                } else {
                    holder.plocation.setVisibility(View.GONE);
                }

                if (!firstList.get(poss).getOrganization().equalsIgnoreCase("null")) {
                    holder.porganization.setText(firstList.get(poss).getOrganization());

                }
                if (!firstList.get(poss).getOccupation().equalsIgnoreCase("null")) {
                    holder.pposition.setText(firstList.get(poss).getOccupation());
                }
                holder.pfollowers.setText(firstList.get(poss).getFollowers_count());
                holder.pfollowing.setText(firstList.get(poss).getFollowing_count());

                // Glide loads the picture asynchronously and shows the launcher icon while loading
                // and on error.
                Glide.with(context)
                        .load(firstList.get(poss).getImg())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher_round)
                                .error(R.mipmap.ic_launcher_round))
                        .into(authorImageView1);
                // Each shortcut opens FragmentActivity with its own key (11 events, 12 groups, 13
                // classes, 14 teams) only when the session's module list contains it. Otherwise
                // the shortcut is hidden.
                if (LoginSessionManagement.getModules(context).contains("events")) {
                    holder.eventLayout.setOnClickListener(v -> {
                        Intent i = new Intent(context, FragmentActivity.class);
                        i.putExtra("key", 11);
                        context.startActivity(i);
                    });
                } else {
                    holder.eventLayout.setVisibility(View.GONE);
                }
                if (LoginSessionManagement.getModules(context).contains("groups")) {
                    holder.groupLayout.setOnClickListener(v -> {
                        Intent i = new Intent(context, FragmentActivity.class);
                        i.putExtra("key", 12);
                        context.startActivity(i);
                    });
                } else {
                    holder.groupLayout.setVisibility(View.GONE);
                }
                if (LoginSessionManagement.getModules(context).contains("classes")) {
                    holder.classLayout.setOnClickListener(v -> {
                        Intent i = new Intent(context, FragmentActivity.class);
                        i.putExtra("key", 13);
                        context.startActivity(i);
                    });
                } else {
                    holder.classLayout.setVisibility(View.GONE);

                }
                if (LoginSessionManagement.getModules(context).contains("teams")) {
                    holder.teamLayout.setOnClickListener(v -> {
                        Intent i = new Intent(context, FragmentActivity.class);
                        i.putExtra("key", 14);
                        context.startActivity(i);
                    });
                } else {
                    holder.teamLayout.setVisibility(View.GONE);

                }
                String roll_no = firstList.get(poss).getRoll_no();
                int is_paid = firstList.get(poss).getIs_paid();
                // The certificate button is shown only for a non-empty roll number. The listener
                // is attached either way.
                if (!roll_no.equals("")) {
                    downloadButt.setVisibility(View.VISIBLE);
                }
                downloadButt.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // An is_paid value of 0 opens the certificate URL in WebviewActivity. Any
                        // other value loads it in the row's own WebView and handles it as a
                        // download.
                        if (is_paid == 0) {
                            Intent i=new Intent(context,WebviewActivity.class);
                            i.putExtra("url",HowdyUtils.getcertificate(LoginSessionManagement.getAccessToken(context)));
                            context.startActivity(i);
                        } else {
                            // JavaScript and DOM storage are enabled before loadUrl, so the page's
                            // scripts run in the embedded view.
                            holder.webVIEW.getSettings().setJavaScriptEnabled(true);
                            holder.webVIEW.getSettings().setDomStorageEnabled(true);
                            WebViewClient webViewClient = new WebViewClient();
                            holder.webVIEW.setWebViewClient(webViewClient);
                            holder.webVIEW.getSettings().setJavaScriptEnabled(true);
                            holder.webVIEW.getSettings().setDomStorageEnabled(true);
                            holder.webVIEW.getSettings().setLoadWithOverviewMode(true);
                            holder.webVIEW.getSettings().setUseWideViewPort(true);
                            holder.webVIEW.getSettings().setBuiltInZoomControls(true);
                            holder.webVIEW.loadUrl(HowdyUtils.getcertificate(LoginSessionManagement.getAccessToken(context)));
                            holder.webVIEW.setDownloadListener(new DownloadListener() {
                                @Override
                                public void onDownloadStart(String url, String userAgent,
                                                            String contentDisposition, String mimetype,
                                                            long contentLength) {
                                // When the page starts a download, DownloadManager saves it to the
                                // public Downloads folder as "Fit certificate.pdf" and posts a
                                // notification when done.
                                DownloadManager.Request x = new DownloadManager.Request(Uri.parse(url));
                                x.allowScanningByMediaScanner();
                                x.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                x.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Fit certificate.pdf");
                                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                                dm.enqueue(x);
                            }
                        });
                            // The dialog opens as soon as the page load starts, before any
                            // download has begun, and can only be closed with its button.
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                            alertDialogBuilder.setTitle(R.string.app_name);
                            alertDialogBuilder.setMessage("Your Certificate is Downloading... Check your Downloads.");
                            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                }
                            });
                            alertDialogBuilder.setCancelable(false);
                            alertDialogBuilder.show();
                        }
                    }
                });

                // Only the signed-in user's own profile gets the edit action below
                if (!firstList.get(poss).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    return;
                }

                Log.e(" first", firstList.get(poss).getPtshirt());
                String ptshirt = firstList.get(poss).getPtshirt();
                // Shirt-size codes 1 to 7, from "XXXL - Triple Extra Large" down to " Extra
                // Small". Any other code keeps the previous Expertiseoptions value.
                if (ptshirt.equalsIgnoreCase("1")) {
                    Expertiseoptions = "XXXL - Triple Extra Large";
                } else if (ptshirt.equalsIgnoreCase("2")) {
                    Expertiseoptions = "XXL - Double Extra Large";
                } else if (ptshirt.equalsIgnoreCase("3")) {
                    Expertiseoptions = "XL - Extra Large";
                } else if (ptshirt.equalsIgnoreCase("4")) {
                    Expertiseoptions = "Large";
                } else if (ptshirt.equalsIgnoreCase("5")) {
                    Expertiseoptions = "Medium";
                } else if (ptshirt.equalsIgnoreCase("6")) {
                    Expertiseoptions = "Small";
                } else if (ptshirt.equalsIgnoreCase("7")) {
                    Expertiseoptions = " Extra Small";
                }

                Log.e(" firstbb", firstList.get(poss).getPgroup());

                String pgroup = firstList.get(poss).getPgroup();

                // Blood-group codes 1 to 8 map to A+, A-, B+, B-, O+, O-, AB+, AB-.
                if (pgroup.equalsIgnoreCase("1")) {
                    bloodgroup = "A+";
                } else if (pgroup.equalsIgnoreCase("2")) {
                    bloodgroup = "A-";
                } else if (pgroup.equalsIgnoreCase("3")) {
                    bloodgroup = "B+";
                } else if (pgroup.equalsIgnoreCase("4")) {
                    bloodgroup = "B-";
                } else if (pgroup.equalsIgnoreCase("5")) {
                    bloodgroup = "O+";
                } else if (pgroup.equalsIgnoreCase("6")) {
                    bloodgroup = "O-";
                } else if (pgroup.equalsIgnoreCase("7")) {
                    bloodgroup = "AB+";
                } else if (pgroup.equalsIgnoreCase("8")) {
                    bloodgroup = "AB-";
                }


                Log.e(" firstbgb", firstList.get(poss).getPgenderid());

                String genderid = firstList.get(poss).getPgenderid();

                // Gender codes 1 and 2 only; anything else leaves genderq as it was.
                if (genderid.equalsIgnoreCase("1")) {
                    genderq = "Male";
                } else if (genderid.equalsIgnoreCase("2")) {
                    genderq = "Female";
                }


            } catch (Exception ex) {
                // Any failure while filling the card skips the picture listener below as well.
                ex.printStackTrace();
                return;
            }
            try {
                // The listener reads genderq, bloodgroup and Expertiseoptions at click time.
                // Binding a later personal-details row rewrites them, so they may no longer match
                // this card.
                authorImageView1.setOnClickListener(new View.OnClickListener() {

                    @Override

                    public void onClick(View view) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "ProfilePersonal");
                        intent.putExtra("profile_edit", "category_edit");
                        intent.putExtra("profile", "profilepersonal");
                        intent.putExtra("register", "personal");
                        intent.putExtra("name", firstList.get(poss).getPfirstname());
                        intent.putExtra("gender", genderq);
                        intent.putExtra("bloodgroup", bloodgroup);
                        intent.putExtra("organization", firstList.get(poss).getPorganization());
                        intent.putExtra("occupation", firstList.get(poss).getPoccupation());
                        intent.putExtra("mobileno", firstList.get(poss).getMobilee());
                        intent.putExtra("Expertiseoptions", Expertiseoptions);
                        intent.putExtra("address", firstList.get(poss).getPaddress());
                        intent.putExtra("zip", firstList.get(poss).getPzip());
                        intent.putExtra("dobs", firstList.get(poss).getPdobs());
                        intent.putExtra("is_child", firstList.get(poss).feedstextnameid);
                        context.startActivity(intent);

                    }
                });
            } catch (Exception e) {
            }

        }

        /**
         * Shows the about text and the two privacy switches. The signed-in user gets an edit icon
         * and switches that send changes at once; other users see the stored values with the
         * switches disabled.
         */
        public void bindViewAboutList(SecondListItemViewHolder holder, int position) {
            int myposition = 0;
            // With no first list, the about rows start right after their header, so the index is
            // position - 1. Otherwise the first header, the first rows and the about header come
            // before. Example: one first row makes position 3 index 3 - 1 - 2 = 0.
            if (firstList == null || firstList.size() == 0) {
                myposition = position - 1;
            }else{

                myposition = position - firstList.size() - 2;

            }
            Drawable img1 = null;

            // Background code "0" or "1" tints the header white, "2" tints it black, and any other
            // code leaves the header untouched.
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

            // The theme colour is stored as a decimal integer string. A non-numeric value throws
            // here, and onBindViewHolder catches it.
            layoutabout.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
            textcolorabout.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));


            holder.layoutaboutq.setVisibility(View.VISIBLE);


            String userid = secondList.get(myposition).getAbout_meid();
            Log.e("about",userid);

            // Only the profile owner gets the edit icon, which opens the about editor.
            if(userid.equals(LoginSessionManagement.getUserId(context))){

                // The literal "nil" marks an empty about text and is shown as "No information
                // provided" in 14sp black.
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


            // The owner's switches are loaded from the row and send each change through
            // updateUsers. getSms holds the SMS flag and getImg the mail flag.
            if(userid1.equals(LoginSessionManagement.getUserId(context))){

                layoutprivacy.setVisibility(View.VISIBLE);
                // Integer.parseInt throws when the flag is not a number. Binding then stops before
                // the switches are set, and the exception is caught in onBindViewHolder.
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
                // Copied into a final local at bind time; the listeners below read the switch
                // state instead.
                final int finalMyposition = myposition;
                privacysms.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The new value follows the switch's state after the tap, so repeated
                        // taps send alternating values.
                        if (!privacysms.isChecked()) {

                            str_do_not_send_sms = 0;
                        } else {

                            str_do_not_send_sms = 1;
                        }
                        updateUsers();
                    }
                });
                privacyemail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!privacyemail.isChecked()) {

                            str_do_not_send_mail = 0;
                        } else {

                            str_do_not_send_mail = 1;

                        }
                        updateUsers();
                    }
                });


            }else {

                // Another user's settings are shown read-only: the checked state follows "1" and
                // both switches are disabled.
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
         * Shows the coach skill row. The skill label comes from the cached sports sub-categories,
         * and the signed-in owner gets an edit icon that opens the coach list editor.
         */
        public void bindViewCoachList(ThirdListItemViewHolder holder, int position) {
            int myposition = 0;
            int job_posnew[]=new int[1];
            job_posnew[0]=0;
            // With the about list empty, the index is position - 1. Otherwise it skips both
            // earlier sections and three headers. Example: one first row and one about row make
            // position 5 index 5 - 1 - 1 - 3 = 0.
            if (secondList == null) {
                myposition = position - 1;
            }
            else if(secondList.size() == 0){
                myposition = position - 1;
                Log.e("job", String.valueOf(myposition));
            }
            else {
                myposition = position - secondList.size() - firstList.size()-3;
                Log.e("job", String.valueOf(myposition));

            }

            coach.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

            int size=thirdList.size();
                holder.layoutcoach.setVisibility(View.VISIBLE);
                String skillid = thirdList.get(myposition).getSs();

                // A skill id of "0" or "" means no skill is set, and the label reads "No
                // information provided".
                if (!skillid.equals("0") && !skillid.equals("")) {
                if (thirdList.get(myposition).getProfileid().equalsIgnoreCase(LoginSessionManagement.getUserId(context))) {
                    coach_img.setVisibility(View.VISIBLE);
                }else {
                    coach_img.setVisibility(View.GONE);
                }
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
                // Captured so the edit button sends the profile id of the row it was bound for.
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

        /**
         * Shows the blood-donor and organ-donor choices, with add and edit icons only for the
         * signed-in owner.
         */
        public void bindViewOrganBloodList(FourthListItemViewHolder viewHolder, int position) {

            int itemListPosition = 0;

            // Normally skips three earlier sections and four headers. Example: sizes 1, 1 and 2
            // make position 8 index 8 - 2 - 1 - 1 - 4 = 0. When a is 4, the list is treated as
            // standing alone after one header.
            if((fourthList != null && fourthList.size()!=0) && (a != 4)) {

                itemListPosition = position - thirdList.size() - secondList.size() - firstList.size() -4;

            } else {
                itemListPosition = position - 1;
            }

            // Ownership here is decided by getAbout_meid, while most other sections compare
            // getFeedstextnameid.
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
            if (LoginSessionManagement.getBackground(context).equals("0")) {
                Drawable left = context.getResources().getDrawable(R.drawable.blooddonorimagegreen);
                left.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                tetcolorblood.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
                tetcolorblood.setTextColor(context.getResources().getColor(R.color.white));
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
            tetcolorblood.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

            viewHolder.layoutorgan.setVisibility(View.VISIBLE);
            // Donor codes 1 to 5 give the sentences below. Any other value, including "nil", gives
            // "No information provided".
            if(fourthList.get(itemListPosition).getBlood_donor().equalsIgnoreCase("1")){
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
            blood_donor_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            // Organ codes 1 to 13 each give one sentence. Any other value gives "No information
            // provided".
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

        //Here we bind fifth list items using their corresponding ViewHolder type
        public void bindViewProfilePersonalList(final FifthListItemViewHolder vh, int position) {


            // Index past four earlier sections and five headers. Example: sizes 1, 1, 2 and 1 make
            // position 10 index 10 - 5 - 5 = 0.
            int  pos;

            if (fifthList == null || fifthList.size() == 0)
                pos = position - 1;
            else
                pos = position - (fourthList.size() + thirdList.size() + secondList.size() + firstList.size() +5);
            vh.layoutmain11.setVisibility(View.VISIBLE);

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
            per.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
            // Other users' rows hide both the add and the edit icon. The owner's branch makes only
            // the edit icon visible.
            if (id.equals(LoginSessionManagement.getUserId(context))){
                personal_edit_img.setVisibility(View.VISIBLE);

            }
            else{
                personal_edit_img.setVisibility(View.GONE);
                personal_add.setVisibility(View.GONE);
            }
            // Phone, shirt size, address, zip and birth date, with their labels, are shown only on
            // the owner's own row.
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
            // Same shirt-size mapping as the brief card. An unmatched code keeps the last
            // Expertiseoptions value.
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
            // The shirt label is written only for the owner, matching the visibility set above.
            if (id.equals(LoginSessionManagement.getUserId(context))) {
                tshirts.setText(Expertiseoptions);
            }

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



            //Assign relevant values to views
            firs_name.setText(fifthList.get(pos).getName());
            gender.setText(genderq);
            bloodgroupp.setText(bloodgroup);
            organization.setText(fifthList.get(pos).getOrganization());
            occupation.setText(fifthList.get(pos).getOccupation());

            // Captured so the edit button reads the list entry this row was bound to.
            final int poss= pos;

            //Assign click listeners to views
            personal_add.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view ) {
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
                    // Name, gender, blood group and shirt size are read from the row's views at
                    // click time. The other fields come straight from the list entry.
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
                    intent.putExtra("is_child", fifthList.get(poss).feedstextnameid);
                    context.startActivity(intent);
                }
            });

        }

        /**
         * Shows one past-experience entry, or an empty placeholder with an add button when every
         * field is "nil". The owner gets add and edit icons.
         */
        public void bindViewPastExperianceList(SixthListItemViewHolder holder, int positon) {
            int pos = 0;
            if (sixthList==null || sixthList.size()==0 || a==4) {
                pos = positon - 1;
            } else {
                pos = positon - fifthList.size() - fourthList.size() - thirdList.size() - secondList.size() - firstList.size() - 6; // rows placed before this list
            }

            // Only an entry whose six fields are all "nil" counts as empty. One real value shows
            // the detail layout.
            if (sixthList.get(pos).getSportsname().equalsIgnoreCase("nil") &&  sixthList.get(pos).getSportsposition().equalsIgnoreCase("nil")  &&
                    sixthList.get(pos).getWorklocation().equalsIgnoreCase("nil") && sixthList.get(pos).getStart_dates().equalsIgnoreCase("nil") &&
                    sixthList.get(pos).getEnd_dates().equalsIgnoreCase("nil") && sixthList.get(pos).getDescription().equalsIgnoreCase("nil")) {
                holder.user_works_empty.setVisibility(View.VISIBLE);
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable img = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorepastempty.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    textcolorepastempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable add = context.getResources().getDrawable(R.drawable.plus_icon);
                    add.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolorepastempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable img = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    Drawable add = context.getResources().getDrawable(R.drawable.plus_icon);
                    add.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorepastempty.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolorepastempty.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable img = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolorepastempty.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    Drawable add = context.getResources().getDrawable(R.drawable.plus_icon);
                    add.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                textcolorepastempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                pastemptydata.setText("No information provided");
                // The add button in the empty state is shown only to the owner, but its listener
                // is attached either way.
                if (sixthList.get(pos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    past_exp_add_no.setVisibility(View.VISIBLE);
                } else {
                    past_exp_add_no.setVisibility(View.GONE);
                }
                past_exp_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, ProfilePersonal.class);
                        i.putExtra("title", "ProfilePersonal");
                        i.putExtra("profile_edit", "category_add");
                        i.putExtra("profile", "past_experience");
                        i.putExtra("register", "personal");
                        context.startActivity(i);
                    }
                });
            } else {
                holder.user_works.setVisibility(View.VISIBLE);
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable img = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    passe.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    passe.setTextColor(context.getResources().getColor(R.color.white));

                    Drawable add = context.getResources().getDrawable(R.drawable.plus_icon);
                    add.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    passe.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable img = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    Drawable add = context.getResources().getDrawable(R.drawable.plus_icon);
                    add.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    passe.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    passe.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable img = context.getResources().getDrawable(R.drawable.pastexperienceimagegreen);
                    img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    passe.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
                    Drawable add = context.getResources().getDrawable(R.drawable.plus_icon);
                    add.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }

                passe.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                // The dates show as start and end joined by " - ". Example: "2015 - 2018".
                textSize1.setText(sixthList.get(pos).getSportsname());
                textType1.setText(sixthList.get(pos).getSportsposition());
                worklocation1.setText(sixthList.get(pos).getWorklocation());
                workdescription1.setText(sixthList.get(pos).getDescription());
                datework1.setText(sixthList.get(pos).getStart_dates() + " - " + sixthList.get(pos).getEnd_dates());

                if (sixthList.get(pos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    past_exp_add.setVisibility(View.VISIBLE);
                    passe_img_edt.setVisibility(View.VISIBLE);
                } else {
                    past_exp_add.setVisibility(View.GONE);
                    passe_img_edt.setVisibility(View.GONE);
                }
                sixthList.get(pos).getFeedstextnameid();
                past_exp_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, ProfilePersonal.class);
                        i.putExtra("title", "ProfilePersonal");
                        i.putExtra("profile_edit", "category_add");
                        i.putExtra("profile", "past_experience");
                        i.putExtra("register", "personal");
                        context.startActivity(i);
                    }
                });
                final int poss = pos;
                passe_img_edt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(context, ProfilePersonal.class);
                        i.putExtra("title", "ProfilePersonal");
                        i.putExtra("profile", "past_experience");
                        i.putExtra("profile_edit", "category_edit");
                        i.putExtra("register", "personal");
                        // The editor extras reuse personal-detail keys: "name" holds the sports
                        // name, "gender" the position, "bloodgroup" the location, "organization"
                        // the description and "occupation" the start date.
                        i.putExtra("id", sixthList.get(poss).getId());
                        i.putExtra("name", sixthList.get(poss).getSportsname());
                        i.putExtra("gender", sixthList.get(poss).getSportsposition());
                        i.putExtra("bloodgroup", sixthList.get(poss).getWorklocation());
                        i.putExtra("organization", sixthList.get(poss).getDescription());
                        i.putExtra("occupation", sixthList.get(poss).getStart_dates());
                        i.putExtra("end_date", sixthList.get(poss).getEnd_dates());
                        context.startActivity(i);
                    }
                });

            }
        }

        /**
         * Shows one education entry, or a placeholder when the institution, type, description and
         * year are all "nil". The owner gets add and edit icons.
         */
        public void bindViewEducationList(SeventhListItemViewHolder holder, final int position) {
            // Position of this entry within seventhList
            final int poss;
            if(seventhList != null && seventhList.size()!=0 && a != 4) {
                poss = position-sixthList.size()-fifthList.size()-
                        fourthList.size()-thirdList.size()-
                        secondList.size()- firstList.size() -7;
            } else {
                poss = position - 1;
            }


            // Only all four fields being "nil" selects the placeholder. A partly filled entry
            // shows the detail layout with empty fields hidden.
            if (seventhList.get(poss).getInst().equalsIgnoreCase("nil")
                    && seventhList.get(poss).getType().equalsIgnoreCase("nil")
                    && seventhList.get(poss).getDescription().equalsIgnoreCase("nil")
                    && seventhList.get(poss).getYear().equalsIgnoreCase("nil")) {

                einsempty.setVisibility(View.VISIBLE);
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
                textcoloreduempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

                einsemptyy.setText("No information provided");
                if (seventhList.get(poss).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))){
                    edu_add_no.setVisibility(View.VISIBLE);

                }else {
                    edu_add_no.setVisibility(View.GONE);
                }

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
                // Type codes 1 to 4 map to School, College, Institute and Other. An unmatched code
                // keeps typen from an earlier row.
                if (seventhList.get(poss).getType().equalsIgnoreCase("1")) typen="School";
                else if (seventhList.get(poss).getType().equalsIgnoreCase("2")) typen="College";
                else if (seventhList.get(poss).getType().equalsIgnoreCase("3")) typen="Institute";
                else if (seventhList.get(poss).getType().equalsIgnoreCase("4")) typen="Other";

                // Each field view is hidden when its value is an empty string and shown with the
                // value otherwise.
                if (seventhList.get(poss).getInst().equalsIgnoreCase("") || seventhList.get(poss).getInst() == null || seventhList.get(poss).getInst().isEmpty()) {
                    textSizee.setVisibility(View.GONE);
                } else {
                    textSizee.setVisibility(View.VISIBLE);
                    textSizee.setText(seventhList.get(poss).getInst());
                }
                if (seventhList.get(poss).getYear().equalsIgnoreCase("") || seventhList.get(poss).getYear() == null || seventhList.get(poss).getYear().isEmpty()) {
                    textTypee.setVisibility(View.GONE);
                } else {
                    textTypee.setVisibility(View.VISIBLE);
                    textTypee.setText(seventhList.get(poss).getYear());
                }
                if (seventhList.get(poss).getDescription().equalsIgnoreCase("") || seventhList.get(poss).getDescription() == null || seventhList.get(poss).getDescription().isEmpty()) {
                    worklocatione.setVisibility(View.GONE);
                } else {
                    worklocatione.setVisibility(View.VISIBLE);
                    worklocatione.setText(seventhList.get(poss).getDescription());

                }

                if (seventhList.get(poss).getType().equalsIgnoreCase("") || seventhList.get(poss).getType() == null || seventhList.get(poss).getType().isEmpty()) {
                    workdescriptione.setVisibility(View.GONE);
                } else {
                    workdescriptione.setVisibility(View.VISIBLE);
                    workdescriptione.setText(typen);
                }
                // Add and edit icons are shown only on the owner's rows.
                if (seventhList.get(poss).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))){
                    edu_add.setVisibility(View.VISIBLE);
                    edu_edit_img.setVisibility(View.VISIBLE);
                }else {
                    edu_add.setVisibility(View.GONE);
                    edu_edit_img.setVisibility(View.GONE);
                }


            }
            // These listeners are attached in both branches, including the placeholder branch.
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
            // "category" the institution, "rankg" the type name, "achieve" the description,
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
                    i.putExtra("id", seventhList.get(poss).getId());
                    i.putExtra("rankg", CommonUtils.getInstituteType().optString(seventhList.get(poss).getType()));
                    i.putExtra("achieve", seventhList.get(poss).getDescription());
                    i.putExtra("descr", typen);
                    context.startActivity(i);
                }
            });

        }

        // sports binding

        public void bindViewSportsList(final SportsListItemViewHolder holder, int position) {

            // the sports rows come after all other lists and their 8 header rows
            if (sportsList != null && sportsList.size() != 0) {
                position=position-seventhList.size()-sixthList.size()-fifthList.size()-fourthList.size()-thirdList.size()-secondList.size()-firstList.size() - 8;

                Log.e("sportspos",String.valueOf(position));

            }

            try {

                // An entry whose achievements, description, debut date, ranking and ranking scope
                // are all "nil" is shown as the empty placeholder. Unlike dance, music and
                // hobbies, the title is not part of this check.
                if (sportsList.get(position).getAchievements().equalsIgnoreCase("nil") && sportsList.get(position).getDescription().equalsIgnoreCase("nil") && sportsList.get(position).getDebut_date().equalsIgnoreCase("nil") && sportsList.get(position).getRanking().equalsIgnoreCase("nil") && sportsList.get(position).getRanking_in().equalsIgnoreCase("nil")){
                    sportscatempty.setVisibility(View.VISIBLE);

                    if (LoginSessionManagement.getBackground(context).equals("0"))
                    {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.sportsimage);
                        drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                        textcolorsse.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        textcolorsse.setTextColor(context.getResources().getColor(R.color.white));





                        Drawable icon = context.getResources().getDrawable( R.drawable.plus_icon);
                        icon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    }
                    else if (LoginSessionManagement.getBackground(context).equals("1"))
                    {

                        textcolorsse.setTextColor(context.getResources().getColor(R.color.white));
                        Drawable drawable = context.getResources().getDrawable(R.drawable.sportsimage);
                        drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                        Drawable icon = context.getResources().getDrawable( R.drawable.plus_icon);
                        icon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                        textcolorsse.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);



                    }
                    else if (LoginSessionManagement.getBackground(context).equals("2"))
                    {


                        textcolorsse.setTextColor(context.getResources().getColor(R.color.black));
                        Drawable drawable = context.getResources().getDrawable(R.drawable.sportsimage);
                        drawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                        textcolorsse.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);



                        Drawable icon = context.getResources().getDrawable( R.drawable.plus_icon);
                        icon.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);




                    }
                    textcolorsse.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

                    // The placeholder text here is capitalised "No Information Provided", unlike
                    // the sections above.
                    catempty.setText("No Information Provided");


                    if (sportsList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))){
                        sports_add_no.setVisibility(View.VISIBLE);
                    }else {
                        sports_add_no.setVisibility(View.GONE);
                    }
                    sports_add_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent mIntent = new Intent(context, ProfilePersonal.class);
                            mIntent.putExtra("title", "category");
                            mIntent.putExtra("category_type", "sports");
                            mIntent.putExtra("profile_edit", "category_add");
                            mIntent.putExtra("register", "personal");

                            context.startActivity(mIntent);


                        }
                    });

                }

                else{

                    holder.sportscat.setVisibility(View.VISIBLE);
                    if (LoginSessionManagement.getBackground(context).equals("0"))
                    {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.sportsimage);
                        drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                        textcolorss.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        textcolorss.setTextColor(context.getResources().getColor(R.color.white));


                        Drawable icon = context.getResources().getDrawable( R.drawable.plus_icon);
                        icon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    }
                    else if (LoginSessionManagement.getBackground(context).equals("1"))
                    {

                        textcolorss.setTextColor(context.getResources().getColor(R.color.white));
                        Drawable drawable = context.getResources().getDrawable(R.drawable.sportsimage);
                        drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                        Drawable icon = context.getResources().getDrawable( R.drawable.plus_icon);
                        icon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                        textcolorss.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);



                    }
                    else if (LoginSessionManagement.getBackground(context).equals("2"))
                    {


                        textcolorss.setTextColor(context.getResources().getColor(R.color.black));
                        Drawable drawable = context.getResources().getDrawable(R.drawable.sportsimage);
                        drawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                        textcolorss.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);



                        Drawable icon = context.getResources().getDrawable( R.drawable.plus_icon);
                        icon.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);




                    }
                    textcolorss.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

                    Log.e("adaptertile",sportsList.get(position).getTitle());
                    affliations.setText(sportsList.get(position).getTitle());

                    // An empty achievements or description string shows "Not Specified".
                    if (sportsList.get(position).getAchievements().equalsIgnoreCase("")) {
                        achieve.setText("Not Specified");
                    } else {
                        achieve.setText(sportsList.get(position).getAchievements());
                    }
                    if (sportsList.get(position).getDescription().equalsIgnoreCase("")) {
                        descr.setText("Not Specified");
                    } else {
                        descr.setText(sportsList.get(position).getDescription());
                    }
                    // The date "0000-00-00" stands for no debut date and shows "Not Specified".
                    if ("0000-00-00".equalsIgnoreCase(sportsList.get(position).getDebut_date())) {
                        debute.setText("Not Specified");
                    } else {
                        debute.setText(sportsList.get(position).getDebut_date());
                    }


                    // Both values must be set before the lookup, which copies edit_sports_id for
                    // this row's edit button and uses categoryid as the sub-category key.
                    categoryid = sportsList.get(position).getSportsid();
                    edit_sports_id = sportsList.get(position).getId();
                    getSubcategory(categoryid, holder.category, holder);

                    // Expertise codes 1 to 7 map to Any, Enthusiast/Fan, Beginner, Intermediate,
                    // Expert, Professional and " Coach/Teacher". An unmatched code keeps the
                    // previous row's label.
                    if (sportsList.get(position).getType().equalsIgnoreCase("1")) {

                        Expertiseoptions = "Any";

                    } else if (sportsList.get(position).getType().equalsIgnoreCase("2")) {
                        Expertiseoptions = "Enthusiast/Fan";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("3")) {
                        Expertiseoptions = "Beginner";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("4")) {
                        Expertiseoptions = "Intermediate";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("5")) {
                        Expertiseoptions = "Expert";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("6")) {
                        Expertiseoptions = "Professional";
                    } else if (sportsList.get(position).getType().equalsIgnoreCase("7")) {
                        Expertiseoptions = " Coach/Teacher";
                    }



                    // Ranking codes 1 to 10 show as the number, 11 as "Not Applicable" and 0 as
                    // "Not Specified".
                    if (sportsList.get(position).getRanking().equalsIgnoreCase("1")) {

                        Ranking_inn= "1";

                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("2")) {
                        Ranking_inn = "2";
                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("3")) {
                        Ranking_inn = "3";
                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("4")) {
                        Ranking_inn = "4";
                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("5")) {
                        Ranking_inn = "5";
                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("6")) {
                        Ranking_inn = "6";
                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("7")) {
                        Ranking_inn = "7";
                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("8")) {
                        Ranking_inn = "8";
                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("9")) {
                        Ranking_inn = "9";
                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("10")) {
                        Ranking_inn = "10";
                    } else if (sportsList.get(position).getRanking().equalsIgnoreCase("11")) {
                        Ranking_inn = "Not Applicable";
                    }
                    else if (sportsList.get(position).getRanking().equalsIgnoreCase("0")) {
                        Ranking_inn = "Not Specified";
                    }

                    // Ranking-scope codes 1 to 11 map to the place names below, and 0 maps to "Not
                    // Specified".
                    if (sportsList.get(position).getRanking_in().equalsIgnoreCase("1")) {

                        Ranking = "City";

                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("2")) {
                        Ranking = "State";
                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("3")) {
                        Ranking = "Regional Internalnational";
                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("4")) {
                        Ranking = "Worldwide";
                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("5")) {
                        Ranking = "School";
                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("6")) {
                        Ranking = "College";
                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("7")) {
                        Ranking = "Club";
                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("8")) {
                        Ranking = "Not Applicable";
                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("9")) {
                        Ranking = "District";
                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("10")) {
                        Ranking = "Locality";
                    } else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("11")) {
                        Ranking = "Divisional";
                    }
                    else if (sportsList.get(position).getRanking_in().equalsIgnoreCase("0")) {
                        Ranking = "Not Specified";
                    }





                    expert.setText(Expertiseoptions);

                    // Each rank label is reset to "" right after it is shown. The next row
                    // therefore shows blank for an unmapped code rather than this row's value.
                    rank.setText(Ranking_inn);
                    Ranking_inn = "";

                    rankg.setText(Ranking);
                    Ranking = "";


                    // Add and edit icons are shown only on the owner's rows.
                    if (sportsList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))){
                        sports_add.setVisibility(View.VISIBLE);
                        sports_edt_img.setVisibility(View.VISIBLE);
                    }else {
                        sports_add.setVisibility(View.GONE);
                        sports_edt_img.setVisibility(View.GONE);
                    }
                    // Writes the same id again. The edit button already holds its own copy from
                    // the lookup call above.
                    edit_sports_id = sportsList.get(position).getId();



                    sports_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent mIntent = new Intent(context, ProfilePersonal.class);
                            mIntent.putExtra("title", "category");
                            mIntent.putExtra("category_type", "sports");
                            mIntent.putExtra("profile_edit", "category_add");
                            mIntent.putExtra("register", "personal");

                            context.startActivity(mIntent);
                        }
                    });


                }



            }catch (Exception e){
                e.printStackTrace();
            }

        }

        /**
         * Shows one dance entry, or a placeholder when every field is "nil". The category label
         * and the edit button are set through getSubcategoryy from the cached JSON.
         */
        public void bindViewDanceList(ProfileDynamicListAdapter.DanceListItemViewHolder danceholder, int i) {
            int position;

            // index into danceList, past the rows of all preceding lists
            if (danceList == null || danceList.size() == 0) {
                position = i - 1;
            } else {

                position = i - sportsList.size() - seventhList.size()
                        - sixthList.size() - fifthList.size() - fourthList.size() - thirdList.size() - secondList.size() - firstList.size() - 9;
                Log.e("dancespos", String.valueOf(position));
            }

            // Here the title counts too: all six fields must be "nil" for the placeholder.
            if (danceList.get(position).getAchievements().
                    equalsIgnoreCase("nil") && danceList.get(position).getDescription().
                    equalsIgnoreCase("nil") && danceList.get(position).getDebut_date().
                    equalsIgnoreCase("nil") && danceList.get(position).getRanking().
                    equalsIgnoreCase("nil") && danceList.get(position).getRanking_in().
                    equalsIgnoreCase("nil") && danceList.get(position).getTitle().
                    equalsIgnoreCase("nil")) {

                dancedataempty.setVisibility(View.VISIBLE);

                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable icon = context.getResources().getDrawable(R.drawable.danceimagegreen);
                    icon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolordde.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    textcolordde.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable icon1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    icon1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolordde.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable icon = context.getResources().getDrawable(R.drawable.danceimagegreen);
                    icon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    Drawable icon1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    icon1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolordde.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolordde.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable icon = context.getResources().getDrawable(R.drawable.danceimagegreen);
                    icon.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolordde.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    Drawable icon1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    icon1.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                textcolordde.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

                dd.setText("No Information Provided");

                if (danceList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    dance_add_no.setVisibility(View.VISIBLE);
                } else {
                    dance_add_no.setVisibility(View.GONE);
                }

                dance_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent go = new Intent(context, ProfilePersonal.class);
                        go.putExtra("title", "category");
                        go.putExtra("category_type", "dance");
                        go.putExtra("profile_edit", "category_add");
                        go.putExtra("register", "personal");
                        context.startActivity(go);
                    }
                });


            } else {

                danceholder.dancedataa.setVisibility(View.VISIBLE);
                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable icon = context.getResources().getDrawable(R.drawable.danceimagegreen);
                    icon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolordd.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    textcolordd.setTextColor(context.getResources().getColor(R.color.white));

                    Drawable icon1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    icon1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if (LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolordd.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable icon = context.getResources().getDrawable(R.drawable.danceimagegreen);
                    icon.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    Drawable icon1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    icon1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolordd.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolordd.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable icon = context.getResources().getDrawable(R.drawable.danceimagegreen);
                    icon.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolordd.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                    Drawable icon1 = context.getResources().getDrawable(R.drawable.plus_icon);
                    icon1.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                textcolordd.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                Log.e("adaptertiledabce", danceList.get(position).getTitle());
                danceaffliations.setText(danceList.get(position).getTitle());

                if (danceList.get(position).getAchievements().equalsIgnoreCase("")) {
                    danceachieve.setText("Not Specified");
                } else {
                    danceachieve.setText(danceList.get(position).getAchievements());
                }


                if (danceList.get(position).getDescription().equalsIgnoreCase("")) {
                    dancedescr.setText("Not Specified");
                } else {
                    dancedescr.setText(danceList.get(position).getDescription());
                }

                if ("0000-00-00".
                        equalsIgnoreCase(danceList.get(position).getDebut_date())) {
                    dancedebute.setText("Not Specified");
                } else {
                    dancedebute.setText(danceList.get(position).getDebut_date());
                }


                if (danceList.get(position).getType().equalsIgnoreCase("1")) {
                    Expertiseoptions = "Any";
                } else if (danceList.get(position).getType().equalsIgnoreCase("2")) {
                    Expertiseoptions = "Enthusiast/Fan";

                } else if (danceList.get(position).getType().equalsIgnoreCase("3")) {
                    Expertiseoptions = "Beginner";

                } else if (danceList.get(position).getType().equalsIgnoreCase("4")) {
                    Expertiseoptions = "Intermediate";

                } else if (danceList.get(position).getType().equalsIgnoreCase("5")) {
                    Expertiseoptions = "Expert";

                } else if (danceList.get(position).getType().equalsIgnoreCase("6")) {
                    Expertiseoptions = "Professional";

                } else if (danceList.get(position).getType().equalsIgnoreCase("7")) {
                    Expertiseoptions = " Coach/Teacher";

                }

                if (danceList.get(position).getRanking().equalsIgnoreCase("1")) {
                    Ranking_inn = "1";

                } else if (danceList.get(position).getRanking().equalsIgnoreCase("2")) {
                    Ranking_inn = "2";

                } else if (danceList.get(position).getRanking().equalsIgnoreCase("3")) {
                    Ranking_inn = "3";

                } else if (danceList.get(position).getRanking().equalsIgnoreCase("4")) {
                    Ranking_inn = "4";

                } else if (danceList.get(position).getRanking().equalsIgnoreCase("5")) {
                    Ranking_inn = "5";

                } else if (danceList.get(position).getRanking().equalsIgnoreCase("6")) {
                    Ranking_inn = "6";

                } else if (danceList.get(position).getRanking().equalsIgnoreCase("7")) {
                    Ranking_inn = "7";

                } else if (danceList.get(position).getRanking().equalsIgnoreCase("8")) {
                    Ranking_inn = "8";

                } else if (danceList.get(position).getRanking().equalsIgnoreCase("9")) {
                    Ranking_inn = "9";

                } else if (danceList.get(position).getRanking().equalsIgnoreCase("10")) {
                    Ranking_inn = "10";
                } else if (danceList.get(position).getRanking().equalsIgnoreCase("11")) {
                    Ranking_inn = "Not Applicable";
                } else if (danceList.get(position).getRanking().equalsIgnoreCase("0")) {
                    Ranking_inn = "Not Specified";
                }

                // ranking scope
                if (danceList.get(position).getRanking_in().equalsIgnoreCase("1")) {
                    Ranking = "City";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("2")) {
                    Ranking = "State";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("3")) {
                    Ranking = "Regional Internalnational";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("4")) {
                    Ranking = "Worldwide";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("5")) {
                    Ranking = "School";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("6")) {
                    Ranking = "College";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("7")) {
                    Ranking = "Club";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("8")) {
                    Ranking = "Not Applicable";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("9")) {
                    Ranking = "District";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("10")) {
                    Ranking = "Locality";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("11")) {
                    Ranking = "Divisional";

                } else if (danceList.get(position).getRanking_in().equalsIgnoreCase("0")) {
                    Ranking = "Not Specified";

                }

                // Ranking_inn and Ranking are cleared after display, as in the sports rows.
                danceexpert.setText(Expertiseoptions);
                dancerank.setText(Ranking_inn);
                Ranking_inn = "";
                dancerankg.setText(Ranking);
                Ranking = "";


                if (danceList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    dance_add.setVisibility(View.VISIBLE);
                    dance_edt_img.setVisibility(View.VISIBLE);
                } else {
                    dance_add.setVisibility(View.GONE);
                    dance_edt_img.setVisibility(View.GONE);
                }

                // The row's own id is passed directly, so the edit button gets this row's id even
                // if edit_dance_id is later overwritten.
                categoryid = danceList.get(position).getSportsid();
                edit_dance_id = danceList.get(position).getId();
                getSubcategoryy(categoryid, danceholder.dancecategory, danceholder, edit_dance_id);

                dance_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent go = new Intent(context, ProfilePersonal.class);
                        go.putExtra("title", "category");
                        go.putExtra("category_type", "dance");
                        go.putExtra("profile_edit", "category_add");
                        go.putExtra("register", "personal");
                        context.startActivity(go);
                    }
                });

            }

        }

        //music Data
        public void bindViewMusicList(MusicListItemViewHolder holder, int position) {

            // Shows one music entry. It uses the same field rules, code mappings and placeholder
            // test as dance, with the "music_singing" category type.
            int musicspos;
            if (musicList != null && musicList.size() != 0) {

                musicspos = position - danceList.size() - sportsList.size() - seventhList.size() - sixthList.size() - fifthList.size() - fourthList.size() - thirdList.size() - secondList.size() - firstList.size() - 10;

                Log.e("dancespos", String.valueOf(musicspos));
            } else {
                musicspos = position - 1;
            }

            // All six fields "nil", including the title, select the placeholder.
            if(musicList.get(musicspos).getAchievements().equalsIgnoreCase("nil") &&
                    musicList.get(musicspos).getDescription().equalsIgnoreCase("nil") &&
                    musicList.get(musicspos).getDebut_date().equalsIgnoreCase("nil") &&
                    musicList.get(musicspos).getRanking().equalsIgnoreCase("nil") &&
                    musicList.get(musicspos).getRanking_in().equalsIgnoreCase("nil") &&
                    musicList.get(musicspos).getTitle().equalsIgnoreCase("nil"))
            {

                musicdataae.setVisibility(View.VISIBLE);

                if (LoginSessionManagement.getBackground(context).equals("0")) {

                    Drawable img1 = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                    img1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormme.setCompoundDrawablesWithIntrinsicBounds(img1, null, null, null);

                    textcolormme.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable img = context.getResources().getDrawable(R.drawable.plus_icon);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(context).equals("1")) {

                    textcolormme.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable img1 = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                    img1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    Drawable img = context.getResources().getDrawable(R.drawable.plus_icon);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormme.setCompoundDrawablesWithIntrinsicBounds(img1, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {

                    textcolormme.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable img1 = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                    img1.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                    textcolormme.setCompoundDrawablesWithIntrinsicBounds(img1, null, null, null);

                    Drawable img = context.getResources().getDrawable(R.drawable.plus_icon);
                    img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }



                textcolormme.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                mmusicdata.setText("No Information Provided");

                if(musicList.get(musicspos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))){

                    music_add_no.setVisibility(View.VISIBLE);
                }else{
                    music_add_no.setVisibility(View.GONE);

                }

                music_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        Intent act1= new Intent(context, ProfilePersonal.class);
                        act1.putExtra("title","category");
                        act1.putExtra("category_type","music_singing");
                        act1.putExtra("profile_edit","category_add");
                        act1.putExtra("register","personal");
                        context.startActivity(act1);


                    }
                });

            }
            else {

                holder.musicdataa.setVisibility(View.VISIBLE);
                if (LoginSessionManagement.getBackground(context).equals("0")) {

                    Drawable img1 = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                    img1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormm.setCompoundDrawablesWithIntrinsicBounds(img1, null, null, null);
                    textcolormm.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable img = context.getResources().getDrawable(R.drawable.plus_icon);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                } else if (LoginSessionManagement.getBackground(context).equals("1")) {

                    textcolormm.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable img1 = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                    img1.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    Drawable img = context.getResources().getDrawable(R.drawable.plus_icon);
                    img.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormm.setCompoundDrawablesWithIntrinsicBounds(img1, null, null, null);
                } else if (LoginSessionManagement.getBackground(context).equals("2")) {

                    textcolormm.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable img1 = context.getResources().getDrawable(R.drawable.musicorsingingimagegreen);
                    img1.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);

                    textcolormm.setCompoundDrawablesWithIntrinsicBounds(img1, null, null, null);

                    Drawable img = context.getResources().getDrawable(R.drawable.plus_icon);
                    img.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }

                textcolormm.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

                musicaffliations.setText(musicList.get(musicspos).getTitle());

                if (musicList.get(musicspos).getAchievements().equalsIgnoreCase("")) {

                    musicachieve.setText("Not Specified");

                } else {
                    musicachieve.setText(musicList.get(musicspos).getAchievements());

                }

                if (musicList.get(musicspos).getDescription().equalsIgnoreCase("")) {

                    musicdescr.setText("Not Specified");
                } else {
                    musicdescr.setText(musicList.get(musicspos).getDescription());

                }

                if ("0000-00-00".equalsIgnoreCase(musicList.get(musicspos).getDebut_date())) {


                    musicdebute.setText("Not Specified");
                } else {
                    musicdebute.setText(musicList.get(musicspos).getDebut_date());

                }

                if (musicList.get(musicspos).getType().equalsIgnoreCase("1")) {

                    Expertiseoptions = "Any";

                } else if (musicList.get(musicspos).getType().equalsIgnoreCase("2")) {

                    Expertiseoptions = "Enthusiast/Fan";

                } else if (musicList.get(musicspos).getType().equalsIgnoreCase("3")) {

                    Expertiseoptions = "Beginner";

                } else if (musicList.get(musicspos).getType().equalsIgnoreCase("4")) {

                    Expertiseoptions = "Intermediate";

                } else if (musicList.get(musicspos).getType().equalsIgnoreCase("5")) {

                    Expertiseoptions = "Expert";

                } else if (musicList.get(musicspos).getType().equalsIgnoreCase("6")) {

                    Expertiseoptions = "Professional";

                } else if (musicList.get(musicspos).getType().equalsIgnoreCase("7")) {

                    Expertiseoptions = " Coach/Teacher";
                }


                if (musicList.get(musicspos).getRanking().equalsIgnoreCase("1")) {

                    Ranking_inn = "1";


                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("2")) {

                    Ranking_inn = "2";

                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("3")) {

                    Ranking_inn = "3";


                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("4")) {

                    Ranking_inn = "4";

                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("5")) {

                    Ranking_inn = "5";


                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("6")) {

                    Ranking_inn = "6";

                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("7")) {

                    Ranking_inn = "7";

                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("8")) {

                    Ranking_inn = "8";


                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("9")) {

                    Ranking_inn = "9";

                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("10")) {

                    Ranking_inn = "10";


                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("11")) {

                    Ranking_inn = "Not Applicable";

                } else if (musicList.get(musicspos).getRanking().equalsIgnoreCase("0")) {

                    Ranking_inn = "Not Specified";


                }



                if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("1")) {

                    Ranking = "City";


                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("2")) {

                    Ranking = "State";

                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("3")) {

                    Ranking = "Regional Internalnational";


                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("4")) {

                    Ranking = "Worldwide";

                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("5")) {

                    Ranking = "School";


                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("6")) {

                    Ranking = "College";

                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("7")) {

                    Ranking = "Club";

                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("8")) {

                    Ranking = "Not Applicable";


                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("9")) {

                    Ranking = "District";

                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("10")) {

                    Ranking = "Locality";


                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("11")) {

                    Ranking = "Divisional";

                } else if (musicList.get(musicspos).getRanking_in().equalsIgnoreCase("0")) {

                    Ranking = "Not Specified";


                }
                musicexpert.setText(Expertiseoptions);
                musicrank.setText(Ranking_inn);
                Ranking_inn = "";
                musicrankg.setText(Ranking);
                Ranking = "";


                if(musicList.get(musicspos).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))){

                    music_add.setVisibility(View.VISIBLE);
                    music_edt_img.setVisibility(View.VISIBLE);
                }else{
                    music_add.setVisibility(View.GONE);
                    music_edt_img.setVisibility(View.GONE);

                }

                // Must be set before getSubcategoryyy, which copies it for this row's edit button.
                edit_music_id = musicList.get(musicspos).getId();

                 categoryid = musicList.get(musicspos).getSportsid();
                 getSubcategoryyy(categoryid,holder.musiccategory, holder);

                music_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent act1= new Intent(context, ProfilePersonal.class);
                        act1.putExtra("title","category");
                        act1.putExtra("category_type","music_singing");
                        act1.putExtra("profile_edit","category_add");
                        act1.putExtra("register","personal");
                        context.startActivity(act1);


                    }
                });


            }

        }

        /**
         * Shows one music-instrument entry. It uses the same rules as the music rows, with the
         * "music_instruments" category type and lookup key.
         */
        public void bindViewMusicInsList(MusicInsListItemViewHolder holder, int position) {

            // Convert the adapter position into an index of musicinsList
            if(musicinsList!=null && musicinsList.size()!=0) {
                position =  position-musicList.size()-danceList.size()-
                        sportsList.size() - seventhList.size() - sixthList.size() - fifthList.size() - fourthList.size() - thirdList.size() - secondList.size() - firstList.size() - 11;

                Log.e("dancespos", String.valueOf(position));
            }

            // All six fields "nil", including the title, select the placeholder.
            if(musicinsList.get(position).getAchievements().equalsIgnoreCase("nil") && musicinsList.get(position).getDescription().equalsIgnoreCase("nil")
                    && musicinsList.get(position).getDebut_date().equalsIgnoreCase("nil") && musicinsList.get(position).getRanking().equalsIgnoreCase("nil") &&
                    musicinsList.get(position).getRanking_in().equalsIgnoreCase("nil") && musicinsList.get(position).getTitle().equalsIgnoreCase("nil")){


                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormmie.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
                    textcolormmie.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable background_m = context.getResources().getDrawable(R.drawable.plus_icon);
                    background_m.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                }
                else if (LoginSessionManagement.getBackground(context).equals("1")) {

                    textcolormmie.setTextColor(context.getResources().getColor(R.color.white));

                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    Drawable background_m = context.getResources().getDrawable(R.drawable.plus_icon);
                    background_m.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    textcolormmie.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);

                }
                else if (LoginSessionManagement.getBackground(context).equals("2")) {

                    textcolormmie.setTextColor(context.getResources().getColor(R.color.black));


                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolormmie.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);

                    Drawable background_m = context.getResources().getDrawable(R.drawable.plus_icon);
                    background_m.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }

                musicinsdataae.setVisibility(View.VISIBLE);
                textcolormmie.setBackgroundColor((Integer.parseInt(LoginSessionManagement.getThemeColor(context))));
                micateempty.setText("No Information Provided");

                if(musicinsList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))){
                    music_ins_add_no.setVisibility(View.VISIBLE);
                }
                else {
                    music_ins_add_no.setVisibility(View.GONE);
                }

                music_ins_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "category");
                        intent.putExtra("category_type", "music_instruments");
                        intent.putExtra("profile_edit", "category_add");
                        intent.putExtra("register", "personal");
                        context.startActivity(intent);
                    }
                });


            } else {

                holder.musicinsdataa.setVisibility(View.VISIBLE);

                if (LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolormmi.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
                    textcolormmi.setTextColor(context.getResources().getColor(R.color.white));
                Drawable background_m = context.getResources().getDrawable(R.drawable.plus_icon);
                background_m.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

            }
                else if (LoginSessionManagement.getBackground(context).equals("1")) {

                    textcolormmi.setTextColor(context.getResources().getColor(R.color.white));

                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    Drawable background_m = context.getResources().getDrawable(R.drawable.plus_icon);
                    background_m.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                    textcolormmi.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);

                }
                else if (LoginSessionManagement.getBackground(context).equals("2")) {

                    textcolormmi.setTextColor(context.getResources().getColor(R.color.black));


                    Drawable background = context.getResources().getDrawable(R.drawable.musicintrumentsimagegreen);
                    background.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolormmi.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
                    Drawable background_m = context.getResources().getDrawable(R.drawable.plus_icon);
                    background_m.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                textcolormmi.setBackgroundColor((Integer.parseInt(LoginSessionManagement.getThemeColor(context))));

                musicinsaffliations.setText(musicinsList.get(position).getTitle());

                if(musicinsList.get(position).getAchievements().equalsIgnoreCase("")) {
                    musicinsachieve.setText("Not Specified");
                }else{
                    musicinsachieve.setText(musicinsList.get(position).getAchievements());

                }

                if(musicinsList.get(position).getDescription().equalsIgnoreCase("")) {
                    musicinsdescr.setText("Not Specified");
                }else{
                    musicinsdescr.setText(musicinsList.get(position).getDescription());
                }

                if("0000-00-00".equalsIgnoreCase(musicinsList.get(position).getDebut_date())) {
                    musicinsdebute.setText("Not Specified");
                }else{
                    musicinsdebute.setText(musicinsList.get(position).getDebut_date());
                }

                if(musicinsList.get(position).getType().equalsIgnoreCase("1")){
                    Expertiseoptions = "Any";
                }
                else if(musicinsList.get(position).getType().equalsIgnoreCase("2")){
                    Expertiseoptions = "Enthusiast/Fan";
                }

                else if(musicinsList.get(position).getType().equalsIgnoreCase("3")){
                    Expertiseoptions = "Beginner";
                }

                else if(musicinsList.get(position).getType().equalsIgnoreCase("4")){
                    Expertiseoptions = "Intermediate";
                }

                else if(musicinsList.get(position).getType().equalsIgnoreCase("5")){
                    Expertiseoptions = "Expert";
                }
                else if(musicinsList.get(position).getType().equalsIgnoreCase("6")){
                    Expertiseoptions = "Professional";
                }
                else if(musicinsList.get(position).getType().equalsIgnoreCase("7")){
                    Expertiseoptions = " Coach/Teacher";
                }


                if(musicinsList.get(position).getRanking().equalsIgnoreCase("1")){
                    Ranking_inn = "1";
                }
                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("2")){
                    Ranking_inn = "2";
                }
                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("3")){
                    Ranking_inn = "3";
                }
                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("4")){
                    Ranking_inn = "4";
                }

                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("5")){
                    Ranking_inn = "5";
                }

                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("6")){
                    Ranking_inn = "6";
                }

                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("7")){
                    Ranking_inn = "7";
                }

                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("8")){
                    Ranking_inn = "8";
                }
                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("9")){
                    Ranking_inn = "9";
                }
                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("10")){
                    Ranking_inn = "10";
                }

                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("11")){
                    Ranking_inn = "Not Applicable";
                }

                else if(musicinsList.get(position).getRanking().equalsIgnoreCase("0")){
                    Ranking_inn = "Not Specified";
                }


                if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("1")){
                    Ranking = "City";
                }
                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("2")){
                    Ranking = "State";
                }
                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("3")){
                    Ranking = "Regional Internalnational";
                }
                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("4")){
                    Ranking = "Worldwide";
                }

                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("5")){
                    Ranking = "School";
                }

                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("6")){
                    Ranking = "College";
                }

                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("7")){
                    Ranking = "Club";
                }

                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("8")){
                    Ranking = "Not Applicable";
                }

                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("9")){
                    Ranking = "District";
                }

                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("10")){
                    Ranking = "Locality";
                }

                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("11")){
                    Ranking = "Divisional";
                }

                else if(musicinsList.get(position).getRanking_in().equalsIgnoreCase("0")){
                    Ranking = "Not Specified";
                }


                musicinsexpert.setText(Expertiseoptions);
                musicinsrank.setText(Ranking_inn);
                Ranking_inn ="";
                musicinsrankg.setText(Ranking);
                Ranking = "";

                // Set before getSubcategoryyyy copies it for this row's edit button.
                edit_musicins_id = musicinsList.get(position).getId();



                if(musicinsList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))){
                    music_ins_add.setVisibility(View.VISIBLE);
                    music_ins_edt_img.setVisibility(View.VISIBLE);
                }
                else {
                    music_ins_add.setVisibility(View.GONE);
                    music_ins_edt_img.setVisibility(View.GONE);
                }

                categoryid = musicinsList.get(position).getSportsid();
                getSubcategoryyyy(categoryid, holder.musicinscategory, holder);

                music_ins_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "category");
                        intent.putExtra("category_type", "music_instruments");
                        intent.putExtra("profile_edit", "category_add");
                        intent.putExtra("register", "personal");
                        context.startActivity(intent);
                    }
                });

            }


        }

        /**
         * Shows one hobby entry with the same field rules and code mappings as sports. The label
         * comes from the cached "interests" sub-categories.
         */
        public void bindViewHobbyList(HobbyListItemViewHolder holder, int position) {
            if(hobbyList != null && hobbyList.size() != 0){
                // Shift the adapter position past all preceding sections and their header rows
                position = position - musicinsList.size()-musicList.size()-danceList.size()-sportsList.size() - seventhList.size() -
                        sixthList.size() -fifthList.size() -fourthList.size() -thirdList.size() -secondList.size()-firstList.size()-12;
                Log.e("dancespos", String.valueOf(position));
            }

            // An entry whose fields are all "nil" is shown as the empty placeholder
            if ((hobbyList.get(position).getAchievements().equalsIgnoreCase("nil"))
                    &&  (hobbyList.get(position).getDescription().equalsIgnoreCase("nil"))
                    &&  (hobbyList.get(position).getDebut_date().equalsIgnoreCase("nil"))
                    &&  (hobbyList.get(position).getRanking().equalsIgnoreCase("nil"))
                    &&  (hobbyList.get(position).getRanking_in().equalsIgnoreCase("nil"))
                    &&  (hobbyList.get(position).getTitle().equalsIgnoreCase("nil")))
            {
                hobbiesdate.setVisibility(View.VISIBLE);
                if(LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable hs = context.getResources().getDrawable(R.drawable.hobbies_interestsimagegreen);
                    hs.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorhobbyempty.setCompoundDrawablesWithIntrinsicBounds(hs, null, null, null);
                    textcolorhobbyempty.setTextColor(context.getResources().getColor(R.color.white));
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if(LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolorhobbyempty.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable hs = context.getResources().getDrawable(R.drawable.hobbies_interestsimagegreen);
                    hs.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorhobbyempty.setCompoundDrawablesWithIntrinsicBounds(hs,null,null,null);
                }  else if(LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolorhobbyempty.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable hs = context.getResources().getDrawable(R.drawable.hobbies_interestsimagegreen);
                    hs.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolorhobbyempty.setCompoundDrawablesWithIntrinsicBounds(hs,null,null,null);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                textcolorhobbyempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                mmihe.setText("No Information Provided");
                if (hobbyList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    hobbies_add_no.setVisibility(View.VISIBLE);
                } else {
                    hobbies_add_no.setVisibility(View.GONE);
                }
                hobbies_add_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent i22 = new Intent(context, ProfilePersonal.class);
                        i22.putExtra("title", "category");
                        i22.putExtra("category_type", "hobbies_interests");
                        i22.putExtra("profile_edit","category_add");
                        i22.putExtra("register","personal");
                        context.startActivity(i22);
                    }
                });
            } else {
                holder.hobbiesdat.setVisibility(View.VISIBLE);
                if(LoginSessionManagement.getBackground(context).equals("0")) {
                    Drawable hs = context.getResources().getDrawable(R.drawable.hobbies_interestsimagegreen);
                    hs.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorhobby.setCompoundDrawablesWithIntrinsicBounds(hs, null, null, null);
                    textcolorhobby.setTextColor(context.getResources().getColor(R.color.white));
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                } else if(LoginSessionManagement.getBackground(context).equals("1")) {
                    textcolorhobby.setTextColor(context.getResources().getColor(R.color.white));
                    Drawable hs = context.getResources().getDrawable(R.drawable.hobbies_interestsimagegreen);
                    hs.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    textcolorhobby.setCompoundDrawablesWithIntrinsicBounds(hs,null,null,null);
                }  else if(LoginSessionManagement.getBackground(context).equals("2")) {
                    textcolorhobby.setTextColor(context.getResources().getColor(R.color.black));
                    Drawable hs = context.getResources().getDrawable(R.drawable.hobbies_interestsimagegreen);
                    hs.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    textcolorhobby.setCompoundDrawablesWithIntrinsicBounds(hs,null,null,null);
                    context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                }
                textcolorhobby.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                haffliations.setText(hobbyList.get(position).getTitle());
                if (hobbyList.get(position).getAchievements().equalsIgnoreCase("")) {
                    hachieve.setText("Not Specified");
                } else {
                    hachieve.setText(hobbyList.get(position).getAchievements());
                }
                if (hobbyList.get(position).getDescription().equalsIgnoreCase("")) {
                    hdescr.setText("Not Specified");
                } else {
                    hdescr.setText(hobbyList.get(position).getDescription());
                }
                if ("0000-00-00".equalsIgnoreCase(hobbyList.get(position).getDebut_date())) {
                    hdebute.setText("Not Specified");
                } else {
                    hdebute.setText(hobbyList.get(position).getDebut_date());
                }
                if(hobbyList.get(position).getType().equalsIgnoreCase("1"))
                {
                    Expertiseoptions ="Any";
                }
                else
                if(hobbyList.get(position).getType().equalsIgnoreCase("2"))
                {
                    Expertiseoptions ="Enthusiast/Fan";
                }
                else
                if(hobbyList.get(position).getType().equalsIgnoreCase("3"))
                {
                    Expertiseoptions ="Beginner";
                }
                else
                if(hobbyList.get(position).getType().equalsIgnoreCase("4"))
                {
                    Expertiseoptions ="Intermediate";
                }
                else
                if(hobbyList.get(position).getType().equalsIgnoreCase("5"))
                {
                    Expertiseoptions ="Expert";
                }
                else
                if(hobbyList.get(position).getType().equalsIgnoreCase("6"))
                {
                    Expertiseoptions ="Professional";
                }
                else
                if(hobbyList.get(position).getType().equalsIgnoreCase("7"))
                {
                    Expertiseoptions =" Coach/Teacher";
                }


                if(hobbyList.get(position).getRanking().equalsIgnoreCase("1"))
                {
                    Ranking_inn ="1";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("2"))
                {
                    Ranking_inn ="2";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("3"))
                {
                    Ranking_inn ="3";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("4"))
                {
                    Ranking_inn ="4";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("5"))
                {
                    Ranking_inn ="5";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("6"))
                {
                    Ranking_inn ="6";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("7"))
                {
                    Ranking_inn ="7";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("8"))
                {
                    Ranking_inn ="8";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("9"))
                {
                    Ranking_inn ="9";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("10"))
                {
                    Ranking_inn ="10";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("11"))
                {
                    Ranking_inn ="Not Applicable";
                }
                else
                if(hobbyList.get(position).getRanking().equalsIgnoreCase("0"))
                {
                    Ranking_inn ="Not Specified";
                }



                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("1"))
                {
                    Ranking ="City";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("2"))
                {
                    Ranking="State";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("3"))
                {
                    Ranking="Regional Internalnational";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("4"))
                {
                    Ranking="Worldwide";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("5"))
                {
                    Ranking="School";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("6"))
                {
                    Ranking="College";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("7"))
                {
                    Ranking="Club";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("8"))
                {
                    Ranking="Not Applicable";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("9"))
                {
                    Ranking="District";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("10"))
                {
                    Ranking="Locality";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("11"))
                {
                    Ranking="Divisional";
                }
                else
                if(hobbyList.get(position).getRanking_in().equalsIgnoreCase("0"))
                {
                    Ranking="Not Specified";
                }

                hexpert.setText(Expertiseoptions);
                hrank.setText(Ranking_inn);
                Ranking_inn="";
                hrankg.setText(Ranking);
                Ranking="";
                if (hobbyList.get(position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    hobbies_add.setVisibility(View.VISIBLE);
                    hobbies_edt_img.setVisibility(View.VISIBLE);
                } else {
                    hobbies_add.setVisibility(View.GONE);
                    hobbies_edt_img.setVisibility(View.GONE);
                }
                // Set before getSubcategoryyyyy copies it for this row's edit button.
                edit_hobby_id=hobbyList.get(position).getId();
                categoryid=hobbyList.get(position).getSportsid();
                getSubcategoryyyyy(categoryid,holder.hcategory,holder);
                hobbies_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent i22 = new Intent(context, ProfilePersonal.class);
                        i22.putExtra("title", "category");
                        i22.putExtra("category_type", "hobbies_interests");
                        i22.putExtra("profile_edit","category_add");
                        i22.putExtra("register","personal");
                        context.startActivity(i22);
                    }
                });
            }

        }

         /**
          * Shows one club entry, or a placeholder when the description, debut date and title are
          * all "nil". The club label and the edit button come from getSubcategoryclub.
          */
         public void bindViewClubList(final ClubListItemViewHolder holder, final int position) {
             int clubs_position = position;
             if (clubList != null && clubList.size() != 0) {
                 // Rows of all earlier sections plus their 13 header rows come before the clubs
                 int hobbyCount = hobbyList.size();
                 int musicinsCount = musicinsList.size();
                 int musicCount = musicList.size();
                 int danceCount = danceList.size();
                 int sportsCount = sportsList.size();
                 int seventhCount = seventhList.size();
                 int sixthCount = sixthList.size();
                 int fifthCount = fifthList.size();
                 int fourthCount = fourthList.size();
                 int thirdCount = thirdList.size();
                 int secondCount = secondList.size();
                 int firstCount = firstList.size();
                 clubs_position = position - (hobbyCount + musicinsCount + musicCount + danceCount + sportsCount + seventhCount + sixthCount + fifthCount + fourthCount + thirdCount + secondCount + firstCount) - 13;
                 Log.e("dancespos",String.valueOf(clubs_position));
             }

                 // Only these three fields decide the placeholder; the category name is not
                 // checked.
                 if (clubList.get(clubs_position).getCdescription().equalsIgnoreCase("nil")
                         && clubList.get(clubs_position).getCdebut_date().equalsIgnoreCase("nil")
                         && clubList.get(clubs_position).getCtitle().equalsIgnoreCase("nil")) {
                     holder.clubsdate.setVisibility(View.VISIBLE);


                     if (LoginSessionManagement.getBackground(context).equals("0")) {
                         Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                         drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                         textcolorclubempty.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                         textcolorclubempty.setTextColor(context.getResources().getColor(R.color.white));

                         context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                     }
                     else if (LoginSessionManagement.getBackground(context).equals("1")) {
                         textcolorclubempty.setTextColor(context.getResources().getColor(R.color.white));
                         Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                         drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                         context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                         textcolorclubempty.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                     }
                    else if (LoginSessionManagement.getBackground(context).equals("2")) {
                         textcolorclubempty.setTextColor(context.getResources().getColor(R.color.black));
                         Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                         drawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                         textcolorclubempty.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                         context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                     }
                     textcolorclubempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));


                     clubsempty.setText(" No Information Provided");
                     if (clubList.get(clubs_position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                         clubs_add_no.setVisibility(View.VISIBLE);
                     } else {
                         clubs_add_no.setVisibility(View.GONE);
                     }
                     clubs_add_no.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                             Intent intent=new Intent(context, ProfilePersonal.class);
                             intent.putExtra("title","category");
                             intent.putExtra("category_type", "clubs");
                             intent.putExtra("profile_edit", "category_add");
                             intent.putExtra("register","personal");
                             context.startActivity(intent);

                         }
                     });


                 } else {
                     holder.clubsdat.setVisibility(View.VISIBLE);
                     if (LoginSessionManagement.getBackground(context).equals("0")) {
                         Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                         drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                         textcolorclub.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                         textcolorclub.setTextColor(context.getResources().getColor(R.color.white));
                         context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                     }
                      else if (LoginSessionManagement.getBackground(context).equals("1")) {
                         textcolorclub.setTextColor(context.getResources().getColor(R.color.white));
                         Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                         drawable.setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                         context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

                         textcolorclub.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                     }
                    else if (LoginSessionManagement.getBackground(context).equals("2")) {
                         textcolorclub.setTextColor(context.getResources().getColor(R.color.black));
                         Drawable drawable = context.getResources().getDrawable(R.drawable.clubimagegreen);
                         drawable.setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                         textcolorclub.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                         context.getResources().getDrawable(R.drawable.plus_icon).setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                     }
                     textcolorclub.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));


                     ccategoryname.setText(clubList.get(clubs_position).getCcategory());
                     caffliations.setText(clubList.get(clubs_position).getCtitle());
                     // The date "0000-00-00" leaves the debut text empty here, where the other
                     // sections show "Not Specified".
                     if ("0000-00-00".equalsIgnoreCase(clubList.get(clubs_position).getCdebut_date())) {
                         cdebute.setText("");
                     } else {
                         cdebute.setText(clubList.get(clubs_position).getCdebut_date());
                     }
                     cdescr.setText(clubList.get(clubs_position).getCdescription());
                     // Stored after every data row. The club edit button does not read it; it
                     // sends the club category id instead.
                     edit_club_id=clubList.get(clubs_position).getCid();
                     if (clubList.get(clubs_position).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {

                         clubs_add.setVisibility(View.VISIBLE);
                        clubs_edt_img.setVisibility(View.VISIBLE);

                     }
                     else {
                         clubs_add.setVisibility(View.GONE);
                         clubs_edt_img.setVisibility(View.GONE);
                     }

                     // The label and the edit listener are set only when the club id exists in the
                     // cached "associations" JSON.
                     categoryy = clubList.get(clubs_position).getClubid();
                     getSubcategoryclub(categoryy, holder.ccategory,holder);

                     clubs_add.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                             Intent intent=new Intent(context, ProfilePersonal.class);
                             intent.putExtra("title","category");
                             intent.putExtra("category_type", "clubs");
                             intent.putExtra("profile_edit", "category_add");
                             intent.putExtra("register","personal");
                             context.startActivity(intent);

                         }
                     });

                 }
         }

        /**
         * Shows one blood-group contact (person, relationship, phone), or a placeholder when all
         * three are "nil". The owner gets add and edit icons.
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
            // All three fields being "nil" selects the placeholder.
            if ((bloodList.get(poss).getRelation_ship().equalsIgnoreCase("nil")) &&( bloodList.get(poss).getPerson().equalsIgnoreCase("nil")) &&( bloodList.get(poss).getPhone_number().equalsIgnoreCase("nil"))){
                viewHolder.blooddataother1.setVisibility(View.VISIBLE);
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
                textcolorbloodempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));

                viewHolder.bloodcategory.setText("No Information Provided");
                String feedstext=bloodList.get(poss).getFeedstextnameid();
                Log.e("iddblodd",CommonUtils.profilefeedextremeid);
                if (feedstext.equalsIgnoreCase(LoginSessionManagement.getUserId(context))){
                    viewHolder.emergency_blood_add_no.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.emergency_blood_add_no.setVisibility(View.GONE);
                }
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


                // Relationship codes 1 to 7 map to Parent, Spouse, Sibling, Relative, Friend,
                // Nephew and Others across two chains. An unmatched code keeps the last label set.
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


                blooddcategory.setText(bloodList.get(poss).getPerson());
                bloodaffliations.setText(RelationShipOptions);
                bloodexpert.setText(bloodList.get(poss).getPhone_number());
                if (bloodList.get(poss).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))){
                    emergency_blood_add.setVisibility(View.VISIBLE);
                    emergency_blood_edt_img.setVisibility(View.VISIBLE);
                }else {

                    emergency_blood_add.setVisibility(View.GONE);
                    emergency_blood_edt_img.setVisibility(View.GONE);
                }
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

                // Captured so the edit button reads the entry this row was bound to.
                final int finalPoss = poss;
                emergency_blood_edt_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title","emergency_category");
                        intent.putExtra("category_type","emergency_blood_group");
                        intent.putExtra("profile_edit","category_edit");
                        intent.putExtra("person",bloodList.get(finalPoss).getPerson());
                        intent.putExtra("relationship",viewHolder.bloodaffliations.getText());
                        // The id is taken from this row's own entry.
                        intent.putExtra("id",bloodList.get(finalPoss).getId());
                        intent.putExtra("phone_number",bloodList.get(finalPoss).getPhone_number());
                        intent.putExtra("register","personal");
                        context.startActivity(intent);
                    }
                });
                {
                    // Stores the row's id in the shared field after the listener has captured its
                    // own index.
                    edit_blooddata_id=bloodList.get(poss).getId();
                }
            }




        }

        /**
         * Has an empty body, and onBindViewHolder never calls it.
         */
        public void bindViewSecondListHeader(SecondListHeaderViewHolder vh, final int position) {
        }

        /**
         * Shows one emergency contact, or a placeholder when relationship, phone and person are
         * all "nil". The owner gets add and edit icons.
         */
        public void bindViewEmergencyList(final EmergencyListItemViewHolder vh, int position) {
            int positions = position;
            // With an empty or null list the raw position is used as the index. Otherwise fourteen
            // list sizes and fifteen section rows are subtracted. Example: one row in each earlier
            // list makes position 29 index 29 - 14 - 15 = 0.
            if (emergencyList == null || emergencyList.size() == 0) {
            } else {
                // Offset of the emergency rows: all preceding list items plus the 15 section rows
                int folderListsize = firstList.size() + secondList.size() + thirdList.size() + fourthList.size() + fifthList.size() + sixthList.size() +
                        seventhList.size() + sportsList.size() + danceList.size() + musicList.size() + musicinsList.size() + hobbyList.size() + clubList.size() + bloodList.size();

                positions = position - folderListsize - 15;
                Log.e("dancespos",String.valueOf(positions));
            }
            // All three fields being "nil" selects the placeholder.
            if (emergencyList.get(positions).getRelation_ship().equalsIgnoreCase("nil") && emergencyList.get(positions).getPhone_number().equalsIgnoreCase("nil")
                    && emergencyList.get(positions).getPerson().equalsIgnoreCase("nil")) {
                vh.emergencydata1.setVisibility(View.VISIBLE);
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
                textcoloremergencyempty.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(context)));
                eccat.setText("No Information Provided");
                String iddblod =   emergencyList.get(positions).getFeedstextnameid();
                Log.e("iddblodd",iddblod);
                // The owner check ignores case here; the data branch uses an exact match.
                if(iddblod.equalsIgnoreCase(LoginSessionManagement.getUserId(context))){
                    vh.emergency_add_no.setVisibility(View.VISIBLE);
                }
                else{
                    vh.emergency_add_no.setVisibility(View.GONE);
                }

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

                // Uses the same relationship mapping as the blood-group rows, and the label is not
                // reset between rows.
                if (emergencyList.get(positions).getRelation_ship().equalsIgnoreCase("1")) {
                    RelationShipOptions = "Parent";
                } else if (emergencyList.get(positions).getRelation_ship().equalsIgnoreCase("2")) {
                    RelationShipOptions = "Spouse";
                } else if (emergencyList.get(positions).getRelation_ship().equalsIgnoreCase("3")) {
                    RelationShipOptions = "Sibling";
                } else if (emergencyList.get(positions).getRelation_ship().equalsIgnoreCase("4")) {
                    RelationShipOptions = "Relative";
                }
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
                if (emergencyList.get(positions).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    emergency_add.setVisibility(View.VISIBLE);
                    emergency_edt_img.setVisibility(View.VISIBLE);
                } else {
                    emergency_add.setVisibility(View.GONE);
                    emergency_edt_img.setVisibility(View.GONE);
                }
                // Stored for the last emergency row bound. The edit listener uses its own captured
                // index instead.
                edit_emergencydata_id = emergencyList.get(positions).getId();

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
                // Captured so the edit button sends this row's person, phone and id. The
                // relationship is read from the row's text view at click time.
                final int finalPositions1 = positions;
                emergency_edt_img.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent emergency_add = new Intent(context, ProfilePersonal.class);
                        emergency_add.putExtra("title", "emergency_category");
                        emergency_add.putExtra("category_type", "emergency_contact");
                        emergency_add.putExtra("profile_edit", "category_edit");
                        emergency_add.putExtra("register","personal");
                        emergency_add.putExtra("person", emergencyList.get(finalPositions1).getPerson());
                        emergency_add.putExtra("relationship", vh.eaffliations.getText());
                        emergency_add.putExtra("id", emergencyList.get(finalPositions1).getId());
                        emergency_add.putExtra("phone_number", emergencyList.get(finalPositions1).getPhone_number());
                        context.startActivity(emergency_add);

                    }
                });

            }

        }

    }

}
