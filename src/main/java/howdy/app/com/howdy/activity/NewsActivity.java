/*
 * Shows a news feed in a scrolling list that grows one page at a time, with a shimmer placeholder
 * until the first reply arrives. onCreate binds the views, init wires the list, its adapter and a
 * scroll listener, and loadfeeds(0) requests the first page. Each later page is requested by the
 * scroll listener, with the current item count as the start offset. Every reply is parsed into
 * NewsModel items and appended to newsModelList, which the adapter was built on. Two flags keep
 * page loads from overlapping and stop them once a short page shows the feed has run out.
 */
package howdy.app.com.howdy.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.shimmer.ShimmerFrameLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.NewsAdapter;
import howdy.app.com.howdy.adapters.NewsModel;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsActivity extends HowdyAppCompatActivity {
    private RecyclerView recyclerView;
    NewsAdapter newsAdapter;
    LinearLayoutManager layoutManager;
    ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Set before a page request fires and cleared once its response or error arrives, so a
     * failed page does not block further scroll loads.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set once a page comes back with fewer than 15 items and never cleared here, so
     * scroll-triggered loads stop for the rest of the activity's life.
     */
    private boolean isLoadMoreCompleted = false;

    /**
     * The adapter is built on this list, and each page's items are appended to it rather than
     * replacing it.
     */
    public ArrayList<NewsModel> newsModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // The placeholder keeps animating until the first response or error handler hides it.
        shimmerFrameLayout.startShimmer();
        init();
        // The first page starts at offset 0. It is requested directly, without setting
        // isLoadMoreRunning.
        loadfeeds(0);
    }

    protected void init() {
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        newsAdapter = new NewsAdapter(newsModelList, this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(newsAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The cast holds because init installs a LinearLayoutManager before this listener
                // is added.
                LinearLayoutManager linearLayoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                int totalItemCount = linearLayoutManager.getItemCount();
                int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // The trigger point is four items before the end: with 15 items loaded, preLast is
                // 11, so a last visible position of 11 or more qualifies.
                int preLast = recyclerView.getAdapter().getItemCount() - 4;

                // Load the next page once scrolling stops near the end of the list
                if (newState == 0 && lastVisibleItem >= preLast
                        && isLoadMoreRunning == false && isLoadMoreCompleted == false) {
                    isLoadMoreRunning = true;
                    // The offset is the number of items already shown. After one full page of 15
                    // items the next request asks for start 15.
                    loadfeeds(totalItemCount);
                }
            }
        });
    }

    public void loadfeeds(int start) {
        // The request URL is built from the stored session access token and the start offset.
        String get_news_api = HowdyUtils.newsApicall(LoginSessionManagement.getAccessToken(NewsActivity.this), start);
        Log.e("getlisfeeds_start", String.valueOf(start));
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                get_news_api,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);
                        // The flag is cleared before any checks. A reply that is HTML, carries a
                        // nonzero error code or fails to parse therefore still allows the next
                        // scroll to retry.
                        isLoadMoreRunning = false;
                        if (response != null) {
                            // A body starting with "<HTML>" is skipped entirely, so the list and
                            // adapter stay unchanged.
                            if (!response.startsWith("<HTML>")) {
                                Log.e("onResponse--feeds", response);
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONObject error_object = jsonObject.getJSONObject("error");
                                    // Only code 0 counts as success. Any other code leaves the
                                    // list as it was.
                                    if (error_object.getInt("code") == 0) {
                                        if (jsonObject.has("data")) {
                                            // The items sit two levels down, in the "data" array
                                            // inside the top-level "data" object.
                                            JSONObject jsonObjectReponse=jsonObject.getJSONObject("data");
                                            JSONArray data = jsonObjectReponse.getJSONArray("data");
                                            // A short page means there is nothing more to load
                                            if (data.length()<15){
                                                isLoadMoreCompleted=true;
                                            }
                                            for (int i = 0; i < data.length(); i++) {
                                                JSONObject data_Jsonobject = data.getJSONObject(i);
                                                NewsModel newsModel = new NewsModel();
                                                newsModel.setDesc(data_Jsonobject.getString("description"));
                                                newsModel.setDescUrl(data_Jsonobject.getString("desc_url"));
                                                newsModel.setImage_url(data_Jsonobject.getString("urlToImage"));
                                                // Any missing field throws JSONException and stops
                                                // the loop; items parsed so far stay in the list
                                                // and are shown by the exception handler.
                                                newsModelList.add(newsModel);
                                            }
                                            isLoadMoreRunning = false;
                                            // The adapter is refreshed once per page, after every
                                            // item in it has been appended.
                                            newsAdapter.update(newsModelList);
                                            newsAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } catch (final JSONException e) {
                                    e.printStackTrace();
                                    // This path refreshes the adapter so that items parsed before
                                    // the failure still appear.
                                    newsAdapter.update(newsModelList);
                                    newsAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Clearing the flag on a network error lets the next idle scroll request the same
                // offset again.
                isLoadMoreRunning = false;
                if (error != null) {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
            }
        });
        // The built request and its URL are handed to CommonUtils.timeOutError, which is the only
        // place this request goes after it is built.
        CommonUtils.timeOutError(NewsActivity.this, get_news_api, stringRequest);
    }
}
