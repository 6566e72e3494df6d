/*
 * RecyclerView adapter for a horizontal list of media items. onBindViewHolder loads each item's
 * URL through the shared Glide RequestManager and shows the play overlay only for type 1. Type 1
 * rows also open VideoPlayerView on tap.
 */
package howdy.app.com.howdy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import howdy.app.com.howdy.R;

import java.util.List;

/**
 * The media already attached to a post being edited, in a row: images as they are, videos with a
 * play mark; a tap on a video plays it.
 */
public class VideoListViewAdapter extends RecyclerView.Adapter<VideoListViewAdapter.MediaHolder> {

    private List<VideoListViewr> list;
    private RequestManager glide;
    private Context context;

    /**
     * The adapter keeps the caller's list reference, so later changes to that list show after the
     * caller notifies the adapter.
     */
    public VideoListViewAdapter(List<VideoListViewr> list, RequestManager glide, Context context) {
        this.list = list;
        this.glide = glide;
        this.context = context;
    }

    @NonNull
    @Override
    public MediaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_view_item, parent, false);
        return new MediaHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MediaHolder holder, int position) {
        final VideoListViewr media = list.get(position);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.howdy_noimg)
                .error(R.drawable.howdy_noimg);
        // The same placeholder is shown while loading and when the load fails.
        glide.load(media.getUrl()).apply(options).into(holder.image);
        if (media.getType() == 1) {
            holder.play.setVisibility(View.VISIBLE);
            // The tap passes the same URL to VideoPlayerView in its "url" extra.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, VideoPlayerView.class);
                intent.putExtra("url", media.getUrl());
                context.startActivity(intent);
            });
        } else {
            holder.play.setVisibility(View.GONE);
            // Holders are recycled between rows, so an image row must drop a click listener left
            // over from a video row it showed before.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MediaHolder extends RecyclerView.ViewHolder {
        ImageView image, play;

        MediaHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.media_image);
            play = itemView.findViewById(R.id.media_play);
        }
    }
}
