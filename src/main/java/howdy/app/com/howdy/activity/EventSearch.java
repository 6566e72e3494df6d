/*
 * Android screen for finding events, either by typing a keyword or by toggling a category in a
 * grid after a place has been entered in an autocomplete box. onCreate wires the views, applies
 * default or partner branding from session values, fills the place box by reverse-geocoding the
 * GPS fix when GPS is on, and builds the request for the category list. A keyword search calls
 * explore_call directly. A category toggle first forward-geocodes the place text on a worker
 * thread, stores the category and coordinates in the login session, then calls explore_call.
 * explore_call rebuilds eventsObjectArray, the list shared with the recycler adapter, while the
 * place box gets suggestions from a Places autocomplete HTTP call run by its filter.
 */
package howdy.app.com.howdy.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.EventListAdapter;
import howdy.app.com.howdy.adapters.EventsObject;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.services.GPSTracker;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.BeanListofCategory;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.util.EventTicketObj;
import howdy.app.com.howdy.util.TcketDetailsEntity;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose working state lives in its fields: the view references found in onCreate, the
 * category beans behind the grid, and the event list shared with the recycler adapter. The server
 * calls, geocoding and dialogs read and write these fields rather than passing data between
 * methods, so a change to one field's lifetime affects several methods at once.
 */
public class EventSearch extends HowdyAppCompatActivity {
    /**
     * Place text box. getLocationAddress fills it from the GPS position,
     * GooglePlacesAutocompleteAdapter supplies its suggestions, and the category checkbox listener
     * reads it back to forward-geocode the place before searching.
     */
    AutoCompleteTextView location_addressatv;
    Button img_btn_next;
    RelativeLayout rlyout_click_explore;
    ImageView img_inside_title, img_back_arrow, search_event_img, img_inside_title_subdomain, search_img_icon_1, search_img_icon_2, search_img_icon_4, search_img_icon_3;
    RelativeLayout headerlogo;
    Toolbar toolbar;
    TextView search_btn, search_txt_by_name, search_txt_name, search_txt_address, search_txt_month_and_date, search_txt_time,
            searchBlockUser, searchDeleteEvent;
    GridView gridView_category;
    /**
     * Keyword box. The search button and the category listener read it, and explore_call empties
     * it after building its URL.
     */
    EditText search_edtxt;
    RelativeLayout rly_search_event_detail;
    LinearLayout search_linear_layouts;
    /**
     * Assigned only from the single event object that search_admin_list_data parses on a
     * successful reply.
     */
    String search_get_user_id, searched_id;
    /**
     * Built in onCreate around eventsObjectArray, so changes explore_call makes to that list
     * become visible once the adapter is notified.
     */
    EventListAdapter eventtListAdapter;
    /**
     * Both stay 0 unless GPS is reported enabled in onCreate. They only feed reverse geocoding of
     * the place box. Searches use coordinates forward-geocoded from the typed place instead.
     */
    private double latitude= 0, longitude = 0;
    RecyclerView recyclerView;
    /**
     * The one list instance behind the recycler adapter. explore_call clears and refills it in
     * place rather than replacing it, which keeps the adapter's reference valid.
     */
    List<EventsObject> eventsObjectArray=new ArrayList<>();
    /**
     * Replaced with a new empty list at the start of getEventCategory and filled from the reply.
     * Category_ListAdapter reads this field directly by position and keeps each cell's checked
     * state on the bean.
     */
    List<BeanListofCategory> beanListofCategoryList_Array= new ArrayList<>();
    /**
     * Reassigned for every category parsed in getEventCategory, so once parsing ends it refers to
     * the last entry of the reply.
     */
    BeanListofCategory beanListofCategory_Obj;
    View rlyout_top;
    /**
     * Recreated as an empty list each time search_admin_list_data gets a successful reply carrying
     * "data".
     */
    private ArrayList<HashMap<String, String>> search_event_array_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_search_layout);
        recyclerView = findViewById(R.id.recyclerView);
        rlyout_top = findViewById(R.id.rlyout_top);
        headerlogo = findViewById(R.id.headerlogo);
        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title_subdomain = findViewById(R.id.img_inside_title_subdomain);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        img_btn_next = findViewById(R.id.img_btn_next);
        // The next button is hidden on this screen, although partner branding below still colours
        // it.
        img_btn_next.setVisibility(View.GONE);
        gridView_category = findViewById(R.id.gridView_category);
        rlyout_click_explore = findViewById(R.id.rlyout_click_explore);
        search_btn = findViewById(R.id.search_btn_key);
        search_edtxt = findViewById(R.id.search_edit);
        location_addressatv = findViewById(R.id.location_addressatv);

        // The adapter returns suggestions fetched by its own filter rather than stored items, so
        // the dropdown fills as the user types.
        location_addressatv.setAdapter(new GooglePlacesAutocompleteAdapter(this, R.layout.auto_complete_text_layout));
        rly_search_event_detail = findViewById(R.id.search_event_details);
        search_linear_layouts = findViewById(R.id.search_linear_layouts);
        search_event_img = findViewById(R.id.event_img);
        search_txt_by_name = findViewById(R.id.txt_by_name);
        search_txt_name = findViewById(R.id.txt_name);
        search_txt_address = findViewById(R.id.txt_address);
        search_txt_month_and_date = findViewById(R.id.txt_month_and_date);
        search_txt_time = findViewById(R.id.txt_time);
        search_img_icon_1 = findViewById(R.id.img_icon_1);
        search_img_icon_2 = findViewById(R.id.img_icon_2);
        search_img_icon_3 = findViewById(R.id.img_icon_3);
        search_img_icon_4 = findViewById(R.id.img_icon_4);
        toolbar = findViewById(R.id.toolbar);
        // A partner_id of 0 keeps the built-in header logo and light back arrow. Any other value
        // hides that logo and takes the logo, theme colour and toolbar style from session values.
        if (CommonUtils.partner_id == 0) {

            img_inside_title.setVisibility(View.VISIBLE);

            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        } else {

            img_inside_title.setVisibility(View.GONE);

            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            // The partner logo URL stored in the session is loaded into the subdomain image with
            // Glide.
            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
            // The stored theme colour must be a decimal integer string, since it goes through
            // Integer.parseInt before being used as an ARGB colour. A value parseInt rejects
            // throws here inside onCreate.
            img_btn_next.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
            // Background code "0" gives a white toolbar with the dark arrow, "1" a theme-coloured
            // toolbar with back_arrow_icon, and "2" a theme-coloured toolbar with back_arrow. Any
            // other value leaves the toolbar and arrow as the layout and the earlier lines set
            // them.
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                toolbar.setBackgroundResource(R.color.white);
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            }


        }


        // The keyword search ignores category and place. It passes empty category and coordinates
        // so that explore_call picks its keyword-only URL.
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is empty after trimming, such as only spaces, shows an inline error on
                // the box and sends no request.
                if (search_edtxt.getText().toString().trim().equals("")) {
                    search_edtxt.setError(getString(R.string.EnterSearchValue));

                } else {

                    String searchKey = search_edtxt.getText().toString().trim();
                    Log.e("searchKey", searchKey);
                    // Empty strings for category, latitude and longitude are the signal
                    // explore_call checks to choose the keyword-only form, for example ("", "",
                    // "", "jazz").
                    if (searchKey != null && !searchKey.isEmpty()) {
                        explore_call("", "", "", searchKey);
                    } else {
                        showDialogPopup(getString(R.string.type_keywords));
                    }

                }

            }
        });
        // Any exception from the provider check or GPSTracker is swallowed, leaving the place box
        // empty and latitude and longitude at 0.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (gpsEnabled) {

                // The tracker is only created when the GPS provider is on. Its latitude and
                // longitude are copied into the fields before geocoding.
                GPSTracker gpsTracker = new GPSTracker(EventSearch.this);
                latitude = gpsTracker.getLatitude();
                longitude = gpsTracker.getLongitude();
                // Used for its side effect of writing the address into the place box. The returned
                // city text is not kept.
                getLocationAddress(latitude, longitude);

            }
        } catch (Exception e) {

        }

         // The adapter receives eventsObjectArray itself, so it must be created before any
         // explore_call reply can arrive.
         eventtListAdapter=new EventListAdapter(eventsObjectArray,this);
        // LinearLayoutManager(this) lays the events out vertically.
        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(horizontalLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(eventtListAdapter);


        // Called after the recycler is set up. Its reply fills the category grid, and the grid's
        // checkboxes are what start a located search.
        getEventCategory();
        // The back arrow behaves like the system back button.
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /**
     * Search admin Value
     **/
    private void search_admin_list_data() {

        // The URL carries the session access token and the trimmed keyword box text.
        String url = HowdyUtils.Search_event_list_data(LoginSessionManagement.getAccessToken(getApplicationContext()), search_edtxt.getText().toString().trim());
        Log.e("search_admin_list_url", url);
        // Non-cancelable, so the user waits until either the response or the error callback
        // dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        // A null body or one starting with exactly "<HTML>" is dropped without any
                        // message. The prefix check is case-sensitive, so "<html>" still goes to
                        // the JSON parser.
                        if (response != null) {
                            if (!response.startsWith("<HTML>")) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Both keys are required. A missing one throws JSONException,
                                    // which is caught below and only printed, so nothing changes
                                    // on screen.
                                    String response_status = jsonObject.getString("Error");
                                    String response_msg = jsonObject.getString("message");
                                    // The string "false" in "Error" means success. The explore
                                    // panel and result list are hidden before parsing, so they
                                    // stay hidden even if parsing the object later fails.
                                    if (response_status.equals("false")) {

                                        rlyout_click_explore.setVisibility(View.GONE);
                                        rly_search_event_detail.setVisibility(View.VISIBLE);
                                        search_linear_layouts.setVisibility(View.GONE);
                                        // Here "data" is one event object, not an array. Every key
                                        // read from it is required, and the first missing one
                                        // aborts the rest of the update.
                                        if (jsonObject.has("data")) {

                                            HashMap<String, String> map = new HashMap<>();
                                            // The list is reset on each success. The map above it
                                            // is never added to it.
                                            search_event_array_list = new ArrayList<>();

                                            JSONObject results_object = jsonObject.getJSONObject("data");
                                            String event_id = results_object.getString("id");
                                            searched_id = event_id;
                                            String event_user_id = results_object.getString("user_id");
                                            search_get_user_id = event_user_id;

                                            String event_title = results_object.getString("title");
                                            String event_description = results_object.getString("description");
                                            String event_address = results_object.getString("address");
                                            String event_latitude = results_object.getString("latitude");
                                            String event_longitude = results_object.getString("longitude");
                                            String event_type_id = results_object.getString("event_type_id");
                                            String event_is_active = results_object.getString("is_active");
                                            String event_chatroom_id = results_object.getString("chatroom_id");
                                            String event_guest_invite = results_object.getString("guest_invite");
                                            String event_is_paid = results_object.getString("is_paid");
                                            String event_is_guest = results_object.getString("is_guest");

                                            // event_type and user.user_profile must be nested
                                            // objects. If either is absent or not an object,
                                            // getJSONObject throws and the panel keeps the text of
                                            // the previous search.
                                            String event_type_object_id = results_object.getJSONObject("event_type").getString("id");
                                            String event_type_object_name = results_object.getJSONObject("event_type").getString("name");

                                            String event_user_object_id = results_object.getJSONObject("user").getString("id");

                                            String event_user_profile_id = results_object.getJSONObject("user").getJSONObject("user_profile").getString("id");
                                            String event_user_profile_first_name = results_object.getJSONObject("user").getJSONObject("user_profile").getString("first_name");

                                            String event_event_date = results_object.getString("event_date");
                                            String event_event_month = results_object.getString("event_month");
                                            String event_event_time = results_object.getString("event_time");
                                            String event_image_url = results_object.getString("image_url");


                                            search_txt_name.setText(event_title);
                                            search_txt_address.setText(event_address);
                                            search_txt_by_name.setText(event_user_profile_first_name);
                                            // Month text and date text are joined with a single
                                            // space into one label.
                                            search_txt_month_and_date.setText(event_event_month + " " + event_event_date);
                                            search_txt_time.setText(event_event_time);
                                            // A non-empty string is loaded as an image URL. An
                                            // empty string loads the howdy_noimg placeholder
                                            // instead.
                                            if (event_image_url != null) {
                                                if (!event_image_url.equals("")) {
                                                    Glide.with(EventSearch.this.getApplicationContext()).load(event_image_url).into(search_event_img);
                                                } else {
                                                    Glide.with(EventSearch.this.getApplicationContext()).load(R.drawable.howdy_noimg).into(search_event_img);
                                                }

                                            }

                                            // "Public" gives the unlock icon, "Private" the lock
                                            // icon, and any other type name hides the icon.
                                            // Nothing in this method makes it visible again.
                                            if (event_type_object_name != null) {

                                                if (event_type_object_name.equals("Public")) {

                                                    search_img_icon_1.setBackgroundResource(R.drawable.icon_unlock);

                                                } else if (event_type_object_name.equals("Private")) {
                                                    search_img_icon_1.setBackgroundResource(R.drawable.icon_lock);

                                                } else {
                                                    search_img_icon_1.setVisibility(View.GONE);
                                                }

                                            }

                                            // is_paid "0" hides the paid icon and "1" shows it.
                                            // Any other value leaves the icon as it was.
                                            if (event_is_paid != null) {
                                                if (event_is_paid.equals("0")) {
                                                    search_img_icon_3.setVisibility(View.GONE);
                                                } else if (event_is_paid.equals("1")) {
                                                    search_img_icon_3.setVisibility(View.VISIBLE);
                                                }
                                            }


                                        }

                                    } else {
                                        // Error branch: the detail panel is hidden and the
                                        // server's message is shown in a custom dialog with no
                                        // title.
                                        rly_search_event_detail.setVisibility(View.GONE);
                                        final Dialog alertDialog = new Dialog(EventSearch.this);
                                        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        alertDialog.setContentView(R.layout.custom_dialog_nobtn_layout);
                                        alertDialog.getWindow().setBackgroundDrawable
                                                (new ColorDrawable(Color.TRANSPARENT));
                                        // Tapping outside does not dismiss it. Both OK and cancel
                                        // simply cancel the dialog.
                                        alertDialog.setCanceledOnTouchOutside(false);

                                        ImageView imageView_success = (ImageView) alertDialog.
                                                findViewById(R.id.imageView_success);
                                        TextView textView_howdy = (TextView) alertDialog.
                                                findViewById(R.id.textView_howdy);
                                        TextView textView_display_msg = (TextView) alertDialog.
                                                findViewById(R.id.textView_display_msg);
                                        RelativeLayout rly_button_ok = (RelativeLayout) alertDialog.
                                                findViewById(R.id.rly_button_ok);
                                        RelativeLayout rly_button_cancel = (RelativeLayout) alertDialog.
                                                findViewById(R.id.rly_button_cancel);
                                        textView_display_msg.setText(response_msg);
                                        rly_button_ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                alertDialog.cancel();
                                            }
                                        });
                                        rly_button_cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                alertDialog.cancel();
                                            }
                                        });
                                        alertDialog.show();
                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                    }
                }
        ) {

        };


        // The request goes on the app-wide Volley queue, and the cache entry for this URL is
        // dropped just after queuing.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
    }

    /**
     * getEventCategory
     **/
    private void getEventCategory() {

        String url = HowdyUtils.Event_Category(LoginSessionManagement.getAccessToken(getApplicationContext()));
        Log.e("event_category_url", url);
        // A new list is created before the request, so earlier categories are gone even if the
        // reply fails or is empty.
        beanListofCategoryList_Array = new ArrayList<BeanListofCategory>();
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();

                        // A null or "<HTML>"-prefixed body is treated as a connectivity problem
                        // and shows the internet toast. Valid JSON whose "Error" is not "false"
                        // shows nothing.
                        if (response != null && !response.startsWith("<HTML>")) {
                            Log.e("Expolre_category _onResponse", response);
                            try {

                                JSONObject jsonObject = new JSONObject(response);
                                String getError_Status = jsonObject.getString("Error");
                                String getMessage = jsonObject.getString("message");

                                if (getError_Status.equals("false")) {
                                    if (jsonObject.has("data")) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("data");

                                        // Every element must have id, name and image_url. A
                                        // missing key stops the loop through JSONException, keeps
                                        // the beans added so far, and skips the adapter setup
                                        // below.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            beanListofCategory_Obj = new BeanListofCategory();
                                            JSONObject groupObj = jsonArray.getJSONObject(i);
                                            String id = groupObj.getString("id");
                                            String eventTypeName = groupObj.getString("name");
                                            String imageUrl = groupObj.getString("image_url");
                                            beanListofCategory_Obj.setId(id);
                                            beanListofCategory_Obj.setName(eventTypeName);
                                            beanListofCategory_Obj.setImage_url(imageUrl);

                                            beanListofCategoryList_Array.add(beanListofCategory_Obj);
                                        }

                                        // The grid adapter is only attached when at least one
                                        // category was parsed, so an empty "data" array leaves the
                                        // grid as it was.
                                        if (beanListofCategoryList_Array.size() > 0) {
                                            Category_ListAdapter category_listAdapter = new Category_ListAdapter();

                                            gridView_category.setAdapter(category_listAdapter);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            CommonUtils.toastShort(EventSearch.this, CommonUtils.INTERNET_TOAST_MESSAGE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                    }
                }
        ) {

        };

        CommonUtils.timeOutError(getApplicationContext(), url, stringRequest);
        // Caching is switched off on the request object itself, whereas the other requests in this
        // class remove their URL from the queue cache after adding.
        stringRequest.setShouldCache(false);


    }


    /**
     * getLocationAddress In Lat and Long
     **/
    private String getLocationAddress(double lat, double lng) {
        String city_name = "";
        // Uses the device's default locale and asks for at most one result, so only the best match
        // is used.
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);
            if (addressList != null && addressList.size() > 0) {
                Address address = addressList.get(0);
                String subLocality = address.getSubLocality();

                String postalcode = address.getPostalCode();
                String city = address.getLocality();
                String country = address.getCountryName();
                String aDminArea = address.getAdminArea();

                // Address getters return null for parts they lack, and string concatenation turns
                // those into the text "null", so the joined string can contain "null," segments.
                String getAddressData = subLocality + "," + city + "," + postalcode + "," + aDminArea + "," + country;

                // Each "null," is removed. For example, "null,Springfield,12345,State,Nation"
                // becomes "Springfield,12345,State,Nation".
                String finalAddress = getAddressData.replace("null,", "");
                location_addressatv.setText(finalAddress);
                // The locality may itself be null when the geocoder has none.
                city_name = city;
                System.out.println("Address = " + subLocality + "," + postalcode + "," + city + "," + aDminArea + "," + country);

            } else {
                // With no result, the returned value is an explanatory sentence rather than a
                // city, and the place box keeps its previous text.
                city_name = "No address found by the service: Note to the developers, If no address is found by google itself, there is nothing you can do about it.";

            }
        } catch (IOException ignored) {
            ignored.printStackTrace();
            // Network or service failure: the exception text is folded into the returned message.
            city_name = "IO Exception trying to get address:" + ignored;
        } catch (IllegalArgumentException e2) {
            // The geocoder rejects out-of-range coordinates with IllegalArgumentException. The
            // message returned here echoes the values passed.
            city_name = "Illegal arguments " + Double.toString(lat) + " , " + Double.toString(lng) + " passed to address service";
            e2.printStackTrace();

        }

        return city_name;

    }


    /***
     * Autocomplete adapter for the location address
     * */
    class GooglePlacesAutocompleteAdapter extends ArrayAdapter implements android.widget.Filterable {
        /**
         * Null until the first filter result is published, then swapped as a whole each time. It
         * may become null again when a lookup fails.
         */
        private ArrayList resultList;

        public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            // Null counts as 0, so the dropdown is empty before the first lookup and after a
            // failed one.
            return resultList == null ? 0 : resultList.size();
        }

        @Override
        public String getItem(int pos) {
            // Items are cast to String, because autocomplete only produces place description
            // strings.
            return (String) resultList.get(pos);
        }

        @Override
        public Filter getFilter() {
            // A fresh Filter is created on every call. Android runs performFiltering on a
            // background thread and publishResults on the UI thread, which is why the blocking
            // HTTP call can sit in performFiltering.
            Filter filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    // A null constraint or a failed lookup returns empty results with count 0.
                    if (constraint != null) {
                        ArrayList<String> places = autocomplete(constraint.toString());
                        if (places != null) {
                            filterResults.values = places;
                            filterResults.count = places.size();
                        }
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // The list is replaced whenever the constraint is non-null, even when values
                    // is null.
                    if (constraint != null) resultList = (ArrayList<String>) results.values;
                    // A positive count refreshes the dropdown. Zero or missing results invalidate
                    // it, which hides the suggestions.
                    if (results != null && results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
            return filter;
        }
    }

    /***
     * Autocomplete Address checking
     * */
    public static ArrayList<String> autocomplete(String input) {
        ArrayList<String> resultList = null;
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();
        try {
            // The request URL is the configured base, then "/autocomplete/json?input=" with the
            // UTF-8 URL-encoded text, then "&key=" and the configured key. For example, "New York"
            // is sent as "New+York".
            StringBuilder sb = new StringBuilder(HowdyUtils.PLACES_API_URL);
            sb.append("/autocomplete");
            sb.append("/json");
            sb.append("?input=" + URLEncoder.encode(input, "utf8"));

            sb.append("&key=" + CommonUtils.GOOGLE_PLACES_API_KEY);

            URL url = new URL(sb.toString());


            // A plain GET. The connection is disconnected in finally on success and on failure
            // alike.
            conn = (HttpURLConnection) url.openConnection();
            // InputStreamReader without a charset decodes with the platform default charset.
            InputStreamReader in = new InputStreamReader(conn.getInputStream());

            int read;
            // The reply is read in chunks of up to 1024 chars, and only the count actually read is
            // appended each time, until read returns -1.
            char[] buff = new char[1024];
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);

            }
        } catch (MalformedURLException e) {
            // Both failure paths return null, which the filter treats as no results.
            return resultList;
        } catch (IOException e) {
            return resultList;

        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonResults.toString());

            // Without "predictions", getJSONArray throws before resultList is created, so the
            // method returns null.
            JSONArray predsJsonArray = jsonObj.getJSONArray("predictions");

            // Sized to the number of predictions. Each description string is added in reply order.
            resultList = new ArrayList<String>(predsJsonArray.length());
            for (int i = 0; i < predsJsonArray.length(); i++) {
                System.out.println(predsJsonArray.getJSONObject(i).getString("description"));
                System.out.println("============");

                resultList.add(predsJsonArray.getJSONObject(i).getString("description"));
            }

        } catch (JSONException e) {
        }

        return resultList;
    }


    /**
     * Cached view references for one grid cell, stored as the cell view's tag so a recycled cell
     * skips the findViewById lookups.
     */
    private class ListHolder {
        TextView category_name;
        ImageView category_imageView;
        CheckBox checkBox;
        RelativeLayout category_rlyout_bg;
    }

    /***
     * category Adapter class - Listadapter
     * */
    private class Category_ListAdapter extends BaseAdapter {
        /**
         * Shared by all getView calls and reassigned on each one, so it only refers to the current
         * cell for the duration of that call.
         */
        ListHolder holder;
        boolean isclick = false;

        @Override
        public int getCount() {
            return beanListofCategoryList_Array.size();
        }

        @Override
        public Object getItem(int position) {
            return beanListofCategoryList_Array.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as item ids.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new cell is inflated and a holder attached only when no recycled view is offered.
            // Otherwise the holder is taken back from the view's tag.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.choose_category_gridview_item, null);

                holder = new ListHolder();
                holder.category_rlyout_bg = (RelativeLayout) convertView.findViewById(R.id.category_rlyout_bg);
                holder.category_name = (TextView) convertView.findViewById(R.id.category_name);
                holder.category_imageView = (ImageView) convertView.findViewById(R.id.category_imageView);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
                convertView.setTag(holder);
            } else {
                holder = (ListHolder) convertView.getTag();
            }

            // This local shadows the activity field of the same name, so the name, image and tag
            // below come from the bean at this position.
            BeanListofCategory beanListofCategory_Obj = beanListofCategoryList_Array.get(position);

            holder.category_name.setText(beanListofCategory_Obj.getName());
            if (beanListofCategory_Obj.getImage_url() != null) {
                // An empty URL shows the launcher icon as the category image.
                if (!beanListofCategory_Obj.getImage_url().equals("")) {
                    Glide.with(getApplicationContext()).load(beanListofCategory_Obj.getImage_url()).into(holder.category_imageView);
                } else {
                    Glide.with(getApplicationContext()).load(R.drawable.ic_launcher).into(holder.category_imageView);
                }
            }


            // The state is restored before a new listener is attached, with the recycled cell's
            // old listener removed, so restoring it starts no geocode or search.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(beanListofCategoryList_Array.get(position).isChecked());
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The new state is saved on the bean first, so it survives scrolling. Both
                    // checking and unchecking run the lookup below.
                    beanListofCategoryList_Array.get(position).setChecked(buttonView.isChecked());
                    String addressLocation = location_addressatv.getText().toString().trim();

                    // With no place entered, the user is asked to choose one, no search runs, and
                    // the checkbox keeps its new state.
                    if (addressLocation.equals("")) {

                        showDialogPopup(getString(R.string.Chooseplace));

                    } else if (!addressLocation.equals("")) {
                        // The Geocoder is built on the UI thread but only queried inside the
                        // worker thread below.
                        Geocoder coder = new Geocoder(EventSearch.this);
                        final String geoQuery = location_addressatv.getText().toString();
                        new Thread(() -> {
                        List<Address> address;

                        try {
                            // Forward geocoding runs on a worker thread, using the untrimmed box
                            // text. An empty result list or an IOException shows a toast.
                            address = coder.getFromLocationName(geoQuery, 1);
                            // The result is handled on the UI thread because the session writes
                            // are followed by explore_call, which touches views and shows a
                            // dialog.
                            runOnUiThread(() -> {
                            if (!address.isEmpty()) {
                                /** Passing Latitude and Longitde **/
                                String user_latitude = String.valueOf(address.get(0).getLatitude());
                                String user_longitude = String.valueOf(address.get(0).getLongitude());
                                String category_id = beanListofCategory_Obj.getId();
                                /**Create Event Flow Setters **/
                                LoginSessionManagement.create_event_cetegory_id_Session(EventSearch.this, category_id);
                                LoginSessionManagement.printOtpSessionData(EventSearch.this);
                                LoginSessionManagement.create_event_cetegory_id__lat_Session(EventSearch.this, user_latitude);
                                LoginSessionManagement.printOtpSessionData(EventSearch.this);
                                LoginSessionManagement.create_event_cetegory_id__lon_Session(EventSearch.this, user_longitude);
                                LoginSessionManagement.printOtpSessionData(EventSearch.this);

                                String search_string = search_edtxt.getText().toString().trim();

                                // An empty keyword reaches explore_call as "", which selects its
                                // second branch. A keyword selects its third branch.
                                if (search_string != null && !search_string.isEmpty()) {
                                    explore_call(category_id, user_latitude, user_longitude, search_string);
                                } else {
                                    explore_call(category_id, user_latitude, user_longitude, "");
                                }

                                // The keypad is hidden again once the search has been queued.
                                CommonUtils.hideKeyPad(EventSearch.this);

                            } else {
                                CommonUtils.toastShort(EventSearch.this, getString(R.string.Norecordsfound));
                            }
                            });

                        } catch (IOException ex) {
                            ex.printStackTrace();
                            runOnUiThread(() -> CommonUtils.toastShort(EventSearch.this, CommonUtils.INTERNET_TOAST_MESSAGE));
                        }
                        }).start();

                    }


                }
            });
            // The tag is set after the listener is attached. The listener does not read the tag.
            holder.checkBox.setTag(beanListofCategory_Obj);
            // The listener is attached fresh on every bind, so each one captures the position
            // currently shown by the cell.
            return convertView;
        }

    }

    /**
     * Expolre Call
     **/
    private void explore_call(String category_id, String user_latitude, String user_longitude, String searchKey) {

        String url;
        // Empty category, latitude and longitude select the keyword-only overload. For example,
        // ("", "", "", "jazz") builds a URL from the token and "jazz" alone, while ("3", "12.5",
        // "77.6", "") uses the five-argument form.
        if (category_id.equals("") && user_latitude.equals("") && user_longitude.equals("")) {
            url = HowdyUtils.Event_Search_expolre(LoginSessionManagement.getAccessToken(getApplicationContext()), searchKey);
            Log.e("explore_call_url_empty", url);
        } else if (searchKey.equals("")) {
            url = HowdyUtils.Event_Search_expolre(LoginSessionManagement.getAccessToken(getApplicationContext()), category_id, user_latitude, user_longitude, searchKey);
            Log.e("explore_call_url1", url);
        } else {
            url = HowdyUtils.Event_Search_expolre(LoginSessionManagement.getAccessToken(getApplicationContext()), category_id, user_latitude, user_longitude, searchKey);
            Log.e("explore_call_url2", url);
        }

        // The box is cleared after the URL already holds the keyword, and it is cleared whether or
        // not the request later succeeds.
        search_edtxt.setText("");
        Log.e("edtSerch", "edtSerch");
        CommonUtils.hideKeyPad(this);
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        Log.e("edtSerch_values", "edtSerch_values");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        // A null or "<HTML>"-prefixed body is only logged. The earlier results
                        // stay on screen, because the list is cleared only after the top-level
                        // JSON parses.
                        if (response != null && !response.startsWith("<HTML>")) {
                            Log.e("Expolre_call_onResponse", "response");
                            try {

                                JSONObject jsonObject = new JSONObject(response);
                                // Both keys are required. If either is missing, the JSONException
                                // is thrown before the clear below, so the old results remain.
                                String getError_Status = jsonObject.getString("Error");
                                String getMessage = jsonObject.getString("message");

                                // The server reports success with the string "false" in "Error".
                                // Any other value shows the "no events" toast. Either way the
                                // results of an earlier search go.
                                eventsObjectArray.clear();
                                if (getError_Status.equals("false")) {
                                    // A success response without "data" leaves the explore panel
                                    // as it was.
                                    if (jsonObject.has("data")) {
                                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        // Every key read with getString or getJSONObject is
                                        // required on each event. The first missing one ends the
                                        // loop through JSONException, leaves the events added so
                                        // far in the list, and skips the adapter update below.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            EventsObject event_category_obj = new EventsObject();

                                            String id = jsonArray.getJSONObject(i).getString("id");
                                            String title = jsonArray.getJSONObject(i).getString("title");
                                            String description = jsonArray.getJSONObject(i).getString("description");
                                            String address = jsonArray.getJSONObject(i).getString("address");
                                            String is_active = jsonArray.getJSONObject(i).getString("is_active");
                                            String guest_invite = jsonArray.getJSONObject(i).getString("guest_invite");
                                            String is_paid = jsonArray.getJSONObject(i).getString("is_paid");
                                            String is_guest = jsonArray.getJSONObject(i).getString("is_guest");
                                            String is_featured_event = jsonArray.getJSONObject(i).getString("is_featured_event");

                                            String event_type_id = jsonArray.getJSONObject(i).getJSONObject("event_type").getString("id");
                                            String event_type_name = jsonArray.getJSONObject(i).getJSONObject("event_type").getString("name");
                                            String chatroom_id = jsonArray.getJSONObject(i).getString("matrix_room_id");
                                            String is_draft_value = jsonArray.getJSONObject(i).getString("is_draft");
                                            String currency_id = jsonArray.getJSONObject(i).getString("currency_type");
                                            String ticket_lower = jsonArray.getJSONObject(i).getString("ticket_lower");
                                            String ticket_higher = jsonArray.getJSONObject(i).getString("ticket_higher");
                                            String viewCount = jsonArray.getJSONObject(i).getString("views_count");
                                            String is_exteral_buy_link = jsonArray.getJSONObject(i).getString("is_extenal_buy_link");
                                            String exteral_buy_link = jsonArray.getJSONObject(i).getString("extenal_buy_link");
                                            String capacity = jsonArray.getJSONObject(i).getString("capacity");
                                            // checkers is "1" when user_checkers is a non-empty
                                            // array and "0" when it is empty or absent.
                                            String checkers = "0";
                                            if (jsonArray.getJSONObject(i).has("user_checkers") == true) {

                                                int intPrice = jsonArray.getJSONObject(i).getJSONArray("user_checkers").length();
                                                if (intPrice > 0) {
                                                    checkers = "1";
                                                } else {
                                                    checkers = "0";
                                                }
                                            } else {
                                                checkers = "0";
                                            }

                                            // mail_icon is "1" for the "Private" and "Public" type
                                            // names and "0" for any other name.
                                            String mail_icon = "0";
                                            if (event_type_name.equals("Private")) {
                                                mail_icon = "1";

                                            } else if (event_type_name.equals("Public")) {
                                                mail_icon = "1";

                                            } else {
                                                mail_icon = "0";
                                            }

                                            String user_id = "";
                                            String user_user_profile_id = "";
                                            String user_user_profile_first_name = "";
                                            // When "user" is present but not an object, such as a
                                            // JSON null, the three user fields stay empty strings.
                                            // When "user" is absent, get throws.
                                            if (jsonArray.getJSONObject(i).get("user") instanceof JSONObject) {
                                                user_id = jsonArray.getJSONObject(i).getJSONObject("user").getString("id");
                                                user_user_profile_id = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("id");
                                                user_user_profile_first_name = jsonArray.getJSONObject(i).getJSONObject("user").getJSONObject("user_profile").getString("first_name");
                                            }

                                            String event_date = jsonArray.getJSONObject(i).getString("event_date");
                                            String event_month = jsonArray.getJSONObject(i).getString("event_month");
                                            String event_time = jsonArray.getJSONObject(i).getString("event_time");
                                            String admin = jsonArray.getJSONObject(i).getString("admin");
                                            String image_url = jsonArray.getJSONObject(i).getString("image_url");

                                            // For admin "0", attend comes from the first
                                            // EventInvites entry, or is "2" when the array is
                                            // missing or empty. Any other admin value gives "0".
                                            // For example, admin "0" with EventInvites
                                            // [{"attend":"1"}] gives "1".
                                            String tick_status = "0";
                                            String attend = "2";
                                            if (admin.equals("0")) {

                                                if (jsonArray.getJSONObject(i).has("EventInvites")) {
                                                    if (jsonArray.getJSONObject(i).getJSONArray("EventInvites").length() != 0) {

                                                        attend = jsonArray.getJSONObject(i).getJSONArray("EventInvites").getJSONObject(0).getString("attend");
                                                    } else {
                                                        attend = "2";
                                                    }
                                                } else {

                                                    attend = "2";
                                                }
                                            } else {
                                                attend = "0";
                                            }


                                            ArrayList<TcketDetailsEntity> ticketDetailsEntityArrayList = new ArrayList<>();
                                            // tick_status becomes "1" whenever "TicketDetails" is
                                            // an array, even an empty one.
                                            // ticketDetailsEntityArrayList is then empty, but the
                                            // status still reports tickets.
                                            if (jsonArray.getJSONObject(i).optJSONArray("TicketDetails") != null) {
                                                tick_status = "1";
                                                JSONArray TicketDetailsArray = jsonArray.getJSONObject(i).getJSONArray("TicketDetails");
                                                // Each ticket detail must have its own fields and a
                                                // nested event_ticket object with all the keys read
                                                // below.
                                                for (int j = 0; j < TicketDetailsArray.length(); j++) {

                                                    TcketDetailsEntity ticketDetailsEntity = new TcketDetailsEntity();
                                                    EventTicketObj eventTicketObj = new EventTicketObj();
                                                    String id_Value = TicketDetailsArray.getJSONObject(j).getString("id");
                                                    String user_id_Value = TicketDetailsArray.getJSONObject(j).getString("user_id");
                                                    String event_owner_id = TicketDetailsArray.getJSONObject(j).getString("event_owner_id");
                                                    String event_id = TicketDetailsArray.getJSONObject(j).getString("event_id");
                                                    String ticket_otp = TicketDetailsArray.getJSONObject(j).getString("ticket_otp");
                                                    String is_checkin = TicketDetailsArray.getJSONObject(j).getString("is_checkin");
                                                    String ticket_id = TicketDetailsArray.getJSONObject(j).getString("ticket_id");

                                                    String id_tik_key = TicketDetailsArray.getJSONObject(j).getJSONObject("event_ticket").getString("id");
                                                    String user_tik_id = TicketDetailsArray.getJSONObject(j).getJSONObject("event_ticket").getString("user_id");
                                                    String event_tik_id = TicketDetailsArray.getJSONObject(j).getJSONObject("event_ticket").getString("event_id");
                                                    String event_tik_types = TicketDetailsArray.getJSONObject(j).getJSONObject("event_ticket").getString("type");
                                                    String event_tik_price = TicketDetailsArray.getJSONObject(j).getJSONObject("event_ticket").getString("price");
                                                    String event_tik_ticket = TicketDetailsArray.getJSONObject(j).getJSONObject("event_ticket").getString("ticket");
                                                    String event_tik_tickets = TicketDetailsArray.getJSONObject(j).getJSONObject("event_ticket").getString("event_tickets");
                                                    String event_currency_type = TicketDetailsArray.getJSONObject(j).getJSONObject("event_ticket").getString("currency_type");
                                                    Boolean is_buy;
                                                    // getInt also accepts a numeric string, so 1 or "1"
                                                    // gives true and every other number gives false. A
                                                    // value that is not a number throws.
                                                    if (TicketDetailsArray.getJSONObject(j).getJSONObject("event_ticket").getInt("is_buy") == 1) {
                                                        is_buy = true;
                                                    } else {
                                                        is_buy = false;
                                                    }

                                                    // The event_ticket values go into an EventTicketObj,
                                                    // which is attached to the detail entity, and that
                                                    // entity is added to this event's list.
                                                    eventTicketObj.setId(id_tik_key);
                                                    eventTicketObj.setUser_id(user_tik_id);
                                                    eventTicketObj.setEvent_id(event_tik_id);
                                                    eventTicketObj.setType(event_tik_types);
                                                    eventTicketObj.setPrice(event_tik_price);
                                                    eventTicketObj.setTicket(event_tik_price);
                                                    eventTicketObj.setTicket(event_tik_ticket);
                                                    eventTicketObj.setEvent_tickets(event_tik_tickets);
                                                    eventTicketObj.setCurrency_type(event_currency_type);
                                                    eventTicketObj.setIs_buy(is_buy);

                                                    ticketDetailsEntity.setId(id_Value);
                                                    ticketDetailsEntity.setEvent_id(event_id);
                                                    ticketDetailsEntity.setUser_id(user_id_Value);
                                                    ticketDetailsEntity.setEvent_owner_id(event_owner_id);
                                                    ticketDetailsEntity.setTicket_otp(ticket_otp);
                                                    ticketDetailsEntity.setIs_checkin(is_checkin);
                                                    ticketDetailsEntity.setTicket_id(ticket_id);
                                                    ticketDetailsEntity.setEvent_ticket(eventTicketObj);
                                                    ticketDetailsEntityArrayList.add(ticketDetailsEntity);

                                                }

                                            } else {

                                                tick_status = "0";
                                            }

                                            // Everything parsed is copied onto the EventsObject.
                                            // The ticket flag string goes into tickets_array, and
                                            // the parsed ticket list goes into ticketDetails.
                                            event_category_obj.setIs_draft_value(is_draft_value);
                                            event_category_obj.setIs_featured_event(is_featured_event);
                                            event_category_obj.setMail_icon(mail_icon);
                                            event_category_obj.setTickets_array(tick_status);
                                            event_category_obj.setAttend(attend);
                                            event_category_obj.setId(id);
                                            event_category_obj.setTitle(title);
                                            event_category_obj.setDescription(description);
                                            event_category_obj.setAddress(address);
                                            event_category_obj.setIs_active(is_active);
                                            event_category_obj.setGuest_invite(guest_invite);
                                            event_category_obj.setIs_paid(is_paid);
                                            event_category_obj.setIs_guest(is_guest);
                                            event_category_obj.setEvent_type_id(event_type_id);
                                            event_category_obj.setEvent_type_name(event_type_name);
                                            event_category_obj.setUser_id(user_id);
                                            event_category_obj.setUser_user_profile_id(user_user_profile_id);
                                            event_category_obj.setUser_user_profile_first_name(user_user_profile_first_name);
                                            event_category_obj.setEvent_date(event_date);
                                            event_category_obj.setEvent_month(event_month);
                                            event_category_obj.setEvent_time(event_time);
                                            event_category_obj.setAdmin(admin);
                                            event_category_obj.setImage_url(image_url);
                                            event_category_obj.setCheckers(checkers);
                                            event_category_obj.setTicketDetails(ticketDetailsEntityArrayList);
                                            event_category_obj.setcurrency_id(currency_id);
                                            event_category_obj.setticket_lower(ticket_lower);
                                            event_category_obj.setticket_higher(ticket_higher);
                                            event_category_obj.setviews_count(viewCount);
                                            event_category_obj.setis_extenal_buy_link(is_exteral_buy_link);
                                            event_category_obj.setextenal_buy_link(exteral_buy_link);
                                            event_category_obj.setcapacity(capacity);


                                            // Events are appended to the shared eventsObjectArray.
                                            eventsObjectArray.add(event_category_obj);


                                        }

                                        // Runs only when the whole array parsed. The refilled list
                                        // is handed to the adapter, then the recycler is shown and
                                        // the explore panel hidden.
                                        eventtListAdapter.update(eventsObjectArray);
                                        eventtListAdapter.notifyDataSetChanged();

                                        recyclerView.setVisibility(View.VISIBLE);
                                        rlyout_click_explore.setVisibility(View.GONE);

                                    }

                                } else {
                                    // The list was already cleared above, so this refresh shows an
                                    // empty result list before the "no events" toast.
                                    eventtListAdapter.notifyDataSetChanged();
                                    Log.e("search_else", "else");
                                    Toast.makeText(EventSearch.this, getString(R.string.NoEvents), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        } else {
                            // Null or HTML replies are only logged, with no message to the user.
                            Log.e("search_data", "search error");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error the dialog is only dismissed. The user sees no
                        // message, and the keyword box stays cleared.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                    }
                }
        ) {

        };

        // The app's one Volley queue is used. The cached entry for this URL is removed right after
        // queuing, so a repeated identical search is not answered from cache.
        RequestQueue requestQueue = MyApplication.getInstance().getmRequestQueue();
        requestQueue.add(stringRequest);
        requestQueue.getCache().remove(url);
    }

    /*** Shows a message dialog with ok and cancel buttons **/
    private void showDialogPopup(String msg) {

        final Dialog alertDialog = new Dialog(EventSearch.this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.cancel_event_dialog);
        alertDialog.getWindow().setBackgroundDrawable
                (new ColorDrawable(Color.TRANSPARENT));
        // Tapping outside does not close it, so one of the two buttons must be pressed.
        alertDialog.setCanceledOnTouchOutside(false);

        ImageView imageView_success = (ImageView) alertDialog.
                findViewById(R.id.imageView_success);

        TextView textView_howdy = (TextView) alertDialog.
                findViewById(R.id.textView_howdy);
        TextView textView_btn_ok = (TextView) alertDialog.
                findViewById(R.id.textView_btn_ok);
        // The layout's button texts are overwritten with the generic OK and cancel strings.
        textView_btn_ok.setText(getString(R.string.ok));
        TextView textView_btn_no = (TextView) alertDialog.
                findViewById(R.id.textView_btn_no);
        textView_btn_no.setText(getString(R.string.cancel));


        TextView textView_display_msg = (TextView) alertDialog.
                findViewById(R.id.textView_display_msg);
        RelativeLayout rly_button_ok = (RelativeLayout) alertDialog.
                findViewById(R.id.rly_button_ok);
        RelativeLayout rly_button_no = (RelativeLayout) alertDialog.
                findViewById(R.id.rly_button_no);
        alertDialog.getWindow().setBackgroundDrawable
                (new ColorDrawable(Color.TRANSPARENT));

        // The caller's message replaces the layout's default text before the dialog is shown.
        textView_display_msg.setText(msg);

        rly_button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.cancel();
            }
        });

        rly_button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        alertDialog.show();

    }


}
