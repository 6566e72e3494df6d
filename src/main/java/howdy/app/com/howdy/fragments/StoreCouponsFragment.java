/*
 * Shows one image given in the fragment arguments and reacts to taps according to a flag string.
 * The image URL is routed through the app's video-cache proxy and loaded by Glide with a
 * placeholder. A tap either builds a share deep link for the current user or opens an event or
 * group detail screen for the given id.
 */
package howdy.app.com.howdy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.danikula.videocache.HttpProxyCacheServer;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.EventDetailView;
import howdy.app.com.howdy.activity.Group_Details_View;
import howdy.app.com.howdy.services.MyApplication;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

public class StoreCouponsFragment extends Fragment {


    /**
     * No-argument constructor needed for the framework to recreate the fragment; data arrives
     * through the arguments bundle.
     */
    public StoreCouponsFragment() {
        // Required empty public constructor
    }

    /**
     * Stores image, id and flag in the arguments bundle so they survive recreation of the
     * fragment.
     */
    public static StoreCouponsFragment newInstance(String image, String id, String flag) {
        StoreCouponsFragment myFragment = new StoreCouponsFragment();

        Bundle args = new Bundle();
        args.putString("image", image);
        args.putString("id", id);
        args.putString("flag", flag);
        myFragment.setArguments(args);

        return myFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.listview_item_image, container, false);


        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        ProgressBar progressBarImg = view.findViewById(R.id.progressBarImg);

        HttpProxyCacheServer proxy = MyApplication.getProxy(getActivity());

        // All three stay null when no arguments were set; a null image skips loading and keeps the
        // layout's default image.
        String image = null, id = null, flag = null;
        if (getArguments() != null) {
            image = getArguments().getString("image");
            id = getArguments().getString("id");
            flag = getArguments().getString("flag");
        }

        if (image != null) {
            // Glide loads the proxy URL, caching all versions on disk and showing the placeholder
            // drawable while loading and on error.
            String proxyUrl = proxy.getProxyUrl(image);
            Glide.with(getActivity()).load(proxyUrl).apply(new RequestOptions().placeholder(R.drawable.howdy_noimg)
                    .error(R.drawable.howdy_noimg).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }

        // Effectively final copies needed because the click listener captures them.
        String finalFlag = flag;
        String finalId = id;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag is matched case-insensitively: "Invite" shows the progress bar and builds a
                // deep link ending in the stored user name; "Event" opens EventDetailView;
                // "Group", "Class" or "Team" opens Group_Details_View; any other value does
                // nothing.
                if (finalFlag.equalsIgnoreCase("Invite")) {
                    progressBarImg.setVisibility(View.VISIBLE);
                    CommonUtils.getDeepLink("https://app.example/share/" +
                                    LoginSessionManagement.getUserName(getActivity()),
                            progressBarImg,
                            getActivity());
                } else if (finalFlag.equalsIgnoreCase("Event")) {
                    Intent intent = new Intent(getActivity(), EventDetailView.class);
                    intent.putExtra("event_id", finalId);
                    startActivity(intent);

                } else if (finalFlag.equalsIgnoreCase("Group") || finalFlag.equalsIgnoreCase("Class") || finalFlag.equalsIgnoreCase("Team")) {
                    Intent intent = new Intent(getActivity(), Group_Details_View.class);
                    // Group screens take the id under the same "event_id" key as the event screen.
                    intent.putExtra("event_id", finalId);
                    startActivity(intent);
                }

            }
        });


        return view;
    }
}
