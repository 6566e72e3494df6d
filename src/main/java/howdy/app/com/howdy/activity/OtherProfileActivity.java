/*
 * Lists the user's linked profiles, each with an image, first name, relationship id and user id,
 * under a toolbar themed by partner settings. onCreate hides the next button, makes the back arrow
 * close the screen and picks the header logo and toolbar colours from CommonUtils.partner_id and
 * the stored background mode. It then binds the list to modelList through an adapter and calls
 * getChild once. getChild sends a GET built from the session access token. On success it fills
 * modelList from the reply and refreshes the adapter; on failure it stops the placeholders and
 * shows a toast.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.OtherProfileAdapter;
import howdy.app.com.howdy.adapters.OtherProfileModel;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherProfileActivity extends HowdyAppCompatActivity {
    Button img_btn_next;
    ImageView img_back_arrow, img_inside_title, img_inside_title_subdomain;
    Toolbar toolbar;
    LinearLayoutManager mLayoutManager;
    /**
     * The adapter is created over modelList, so rows appended in getChild become visible once it
     * is notified.
     */
    private OtherProfileAdapter mAdapter;
    private RecyclerView recyclerView;
    private ArrayList<OtherProfileModel> modelList = new ArrayList<>();
    ShimmerFrameLayout shimmerFrameLayout;
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_layout);
        img_btn_next = (Button) findViewById(R.id.img_btn_next);
        // Next is hidden on this screen, and the back arrow simply finishes the activity.
        img_btn_next.setVisibility(View.GONE);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        img_back_arrow.setVisibility(View.VISIBLE);
        img_back_arrow.setOnClickListener(v -> finish());
        img_inside_title = (ImageView) findViewById(R.id.header_logo);
        img_inside_title_subdomain = (ImageView) findViewById(R.id.img_inside_title_subdomain);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // A nonzero partner_id switches to the partner logo loaded with Glide in place of the
        // default header image.
        if (CommonUtils.partner_id != 0) {
            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            img_inside_title.setVisibility(View.GONE);
            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title_subdomain);
            // Background mode "0" gives a white toolbar with the back_arrow icon. Modes "1" and
            // "2" use the stored theme colour and differ only in the arrow icon. Any other value
            // leaves the toolbar and arrow as the layout set them.
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                toolbar.setBackgroundResource(R.color.white);
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                // The theme colour is stored as a decimal integer string. A value that is not one
                // makes parseInt throw NumberFormatException during onCreate.
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                toolbar.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            }
        } else {
            // Without a partner, only the default header logo and the back_arrow_icon are used.
            img_inside_title.setVisibility(View.VISIBLE);
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }
        shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        shimmerFrameLayout.startShimmer();
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerviewstatussocial);
        mAdapter = new OtherProfileAdapter(modelList, this);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setAdapter(mAdapter);
        // The list is requested once per onCreate, and the shimmer started above runs until that
        // call answers.
        getChild();
    }

    private void getChild() {
        String get_list_url = HowdyUtils.getchild(LoginSessionManagement.getAccessToken(getApplicationContext()));
        // The logged string is the full request URL, which includes the access token.
        Log.e("GET_TOKEN", get_list_url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                get_list_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                // The null check covers a layout that has no swipe_container view.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // Shimmer and spinner are stopped before parsing, so they end even if the body
                // turns out to be malformed.
                if (response != null) {
                    Log.e("response", String.valueOf(response));
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject error_object = jsonObject.getJSONObject("error");
                        if (error_object.getInt("code") == 0) {
                            if (jsonObject.has("data")) {
                                // Every row gets an empty description, because the reply does not
                                // supply one.
                                String description = "";
                                // Here "data" is the item array itself, not an object that wraps
                                // it.
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject_data = jsonArray.getJSONObject(i);
                                    String imgUrl = jsonObject_data.getString("user_image_url");
                                    String UserName = jsonObject_data.getString("first_name");
                                    // getInt throws JSONException when relationship_id or user_id
                                    // is missing or not numeric, and that ends the loop at that
                                    // row.
                                    int relation_ship = jsonObject_data.getInt("relationship_id");
                                    int user_id = jsonObject_data.getInt("user_id");
                                    OtherProfileModel otherProfileModel = new OtherProfileModel(description, imgUrl, UserName, relation_ship, user_id);
                                    // modelList is not cleared first, so each successful call adds
                                    // its rows after any already present.
                                    modelList.add(otherProfileModel);
                                }
                                // The adapter is refreshed only after every row has been read. A
                                // parse failure skips this step, leaving rows added before the
                                // error unshown until a later refresh.
                                mAdapter.update(modelList);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (final JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the placeholder and refresh spinner stop, the user is told,
                        // and the list stays empty.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        if (mSwipeRefreshLayout != null) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        Toast.makeText(getApplicationContext(), "Unable to load the list. Please try again.", Toast.LENGTH_SHORT).show();
                        if (error != null) {
                            Log.e("error", String.valueOf(error));
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                // Each request sends a form-urlencoded Content-Type header.
                headers.put("Content-Type", "application/x-www-form-urlencoded");
                return headers;
            }
        };
        // The request and its URL are passed to CommonUtils.timeOutError; nothing else is done
        // with the request.
        CommonUtils.timeOutError(OtherProfileActivity.this, get_list_url, stringRequest);
    }
}
