/*
 * Loads the players list page by page and shows it in a RecyclerView backed by modelList.
 * onCreateView builds the adapter over that list and asks for the first page with skip 0. A scroll
 * listener asks for the next page, with skip equal to the number of rows already held, once
 * scrolling stops near the end. Each response appends its rows and tells the adapter only about
 * the inserted range. Two flags shared between the listener and the response callbacks keep loads
 * from overlapping and stop paging after a short page.
 */
package howdy.app.com.howdy.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.adapters.FeedsListModelcoaches;
import howdy.app.com.howdy.adapters.SocialCoachesAdapter;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The players tab of a partner's social screen: the same sports list as the coach tab, read from
 * the players URL in pages of 15 and shown with the coach rows.
 */
public class PlayersFragment extends Fragment {

    /**
     * Set from getActivity() in onCreateView and used later for the access token, Glide and the
     * layout manager, so loadplayers must not run before onCreateView.
     */
    private Context contexT;
    private RecyclerView recyclerView;
    private TextView noResultTxt;
    private SocialCoachesAdapter playersAdapter;
    /**
     * The same list object is handed to the adapter and only ever grows; its size doubles as the
     * skip value of the next page.
     */
    private final ArrayList<FeedsListModelcoaches> modelList = new ArrayList<>();
    /**
     * True from the moment a request is built until its response or error arrives; the scroll
     * listener checks it so two pages are never requested at once.
     */
    private boolean isLoadMoreRunning = false;
    /**
     * Set once a page returns fewer than 15 rows and never cleared, so this fragment instance
     * makes no further scroll loads after that.
     */
    private boolean isLoadMoreCompleted = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.players_fragment, container, false);
        contexT = getActivity();
        recyclerView = view.findViewById(R.id.players_list);
        noResultTxt = view.findViewById(R.id.players_no_result);
        playersAdapter = new SocialCoachesAdapter(modelList, Glide.with(contexT), contexT);
        recyclerView.setLayoutManager(new LinearLayoutManager(contexT));
        recyclerView.setAdapter(playersAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                // Loads more only when scrolling has stopped and the last visible row is within
                // four of the end. Example: with 15 rows loaded, stopping with row 11 or later
                // visible calls loadplayers(15).
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() >= modelList.size() - 4
                        && !isLoadMoreRunning && !isLoadMoreCompleted) {
                    loadplayers(modelList.size());
                }
            }
        });
        // The first page skips nothing; later pages come from the scroll listener.
        loadplayers(0);
        return view;
    }

    public void loadplayers(final int start) {
        isLoadMoreRunning = true;
        // Newest first by id, 15 per page, skipping start rows; start 30 gives "skip":"30".
        String url = HowdyUtils.getplayerslistview(LoginSessionManagement.getAccessToken(contexT))
                + "&filter={\"order\":\"id desc\",\"limit\":\"15\",\"skip\":\"" + start + "\"}";
        Log.e("getplayers_url", url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Cleared before any check, so an early return below still lets the next scroll
                // try again.
                isLoadMoreRunning = false;
                // An HTML body is treated as no data; isLoadMoreCompleted stays false, so paging
                // is not ended by it.
                if (response == null || response.startsWith("<HTML>")) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A nonzero code drops the page. A body with no "error" object throws
                    // JSONException and goes to the catch below.
                    if (jsonObject.getJSONObject("error").getInt("code") != 0) {
                        return;
                    }
                    JSONArray data = jsonObject.getJSONArray("data");
                    // A short page marks the end. When the last page holds exactly 15 rows, one
                    // more request is made and returns fewer.
                    if (data.length() < 15) {
                        isLoadMoreCompleted = true;
                    }
                    // Taken before appending so the insert notice covers only new rows: 15 held
                    // plus 7 received gives notifyItemRangeInserted(15, 7).
                    int lastCount = modelList.size();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject player = data.getJSONObject(i);
                        JSONObject profile = player.getJSONObject("user_profiles");
                        // The first argument is always empty here; each row also keeps the whole
                        // player object and the whole response.
                        modelList.add(new FeedsListModelcoaches("", profile.getString("organization"), profile.getString("occupation"), profile.getString("first_name"), player, jsonObject));
                    }
                    // The empty text shows only while no rows have been loaded at all.
                    noResultTxt.setVisibility(modelList.isEmpty() ? View.VISIBLE : View.GONE);
                    playersAdapter.update(modelList);
                    playersAdapter.notifyItemRangeInserted(lastCount, data.length());
                } catch (JSONException e) {
                    e.printStackTrace();
                    playersAdapter.update(modelList);
                    playersAdapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors only release the running flag, so a later scroll can request the same
                // page again.
                isLoadMoreRunning = false;
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
            }
        });
        CommonUtils.timeOutError(contexT, url, request);
    }
}
