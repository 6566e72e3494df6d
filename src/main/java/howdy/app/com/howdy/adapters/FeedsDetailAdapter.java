/*
 * Binds a list of feed items to rows in a RecyclerView. Each row shows its name plus either a
 * video player, when the item has a video URL, or a Glide-loaded image. Each row frame is half the
 * screen width tall, because onCreateViewHolder records that width before the holder's constructor
 * reads it. Tapping an image row shows the full image in the photo views held statically by
 * FeedsDetailView.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FeedsDetailView;

import java.util.List;

import tcking.github.com.giraffeplayer2.VideoView;

public class FeedsDetailAdapter extends RecyclerView.Adapter<FeedsDetailAdapter.VideoItemHolder> {

    private List<FeedsDetailModel> list;
    Context context;
    VideoView videoView;
    /**
     * Holds the screen width in pixels. It is written in onCreateViewHolder just before each
     * holder is built, so the holder constructor always sees a current value.
     */
    int height;

    /**
     * Only the list and context are kept; the RequestManager argument is not stored, and Glide is
     * called through the context instead.
     */
    public FeedsDetailAdapter(List<FeedsDetailModel> list, RequestManager glide, Context applicationContext) {
        this.list = list;
        this.context = applicationContext;
    }

    /**
     * Only swaps the list reference and sends no change notification itself, so the rows on screen
     * change when the adapter is next notified or rebound.
     */
    public void update(List<FeedsDetailModel> videoList) {

        list = videoList;
    }

    @Override
    public VideoItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The screen width is read here rather than in the constructor because the holder needs it
        // right away. For example, a 1080 px wide screen gives 540 px tall frames.
        height= context.getResources().getDisplayMetrics().widthPixels;

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.statusvideoitem, parent, false);
        return new VideoItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoItemHolder holder, final int position) {


        try {
            holder.tv.setText(list.get(position).getName());

            // A non-null video URL takes priority; the image is checked only when there is no
            // video URL.
            if (list.get(position).getVideo_url()!=null) {

                holder.imageViewfeed.setVisibility(View.GONE);
                holder.videoView.setVisibility(View.VISIBLE);
                holder.videoView.getVideoInfo().setPortraitWhenFullScreen(false);
                // The player is tagged with the row position as its fingerprint.
                holder.videoView.setVideoPath(list.get(position).getVideo_url()).setFingerprint(position);
                holder.videoView.getCoverView().setImageResource(R.drawable.howdy_noimg);
                holder.videoView.getCoverView().setScaleType(ImageView.ScaleType.CENTER_CROP);

                if (list.get(position).getVideo_url().length() > 5) {
                    String video_url_http = list.get(position).getVideo_url().replaceFirst("https://", "http://");
                }
            }
            else if(list.get(position).getImage_url() !=null  && !list.get(position).getImage_url().isEmpty() ) {

                holder.imageViewfeed.setVisibility(View.VISIBLE);
                holder.videoView.setVisibility(View.GONE);

                RequestOptions myOptions = new RequestOptions()
                        .placeholder(R.drawable.howdy_noimg)
                        .error(R.drawable.howdy_noimg);

                Glide.with(context).load(list.get(position).getImage_url())
                        .apply(myOptions).into(holder.imageViewfeed);

            }

            // The click handler captures the bound position, and it acts only on image rows whose
            // image URL is longer than 5 characters. It writes into FeedsDetailView's static
            // views, so that screen must have set them before any row is tapped.
            holder.frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (list.get(position).getVideo_url() == null && list.get(position).getImage_url() != null &&
                            list.get(position).getImage_url().length() > 5 ) {

                        FeedsDetailView.photoLayoutD.setVisibility(View.VISIBLE);

                        RequestOptions myOptions = new RequestOptions()
                                .placeholder(R.drawable.howdy_noimg)
                                .error(R.drawable.howdy_noimg);

                        Glide.with(context).load(list.get(position).getImage_url())
                                .apply(myOptions).into(FeedsDetailView.photoViewD);
                    }


                }
            });

        }catch (RuntimeException ex){

        // A RuntimeException while binding is printed and swallowed, so one bad item leaves its
        // row partly bound instead of crashing the list.
        ex.printStackTrace();
        }

        }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids and view types both equal the position. So each position gets its own view
        // type, and RecyclerView never reuses one position's holder for a different position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

     /**
      * Declared as an inner class, not a static one, so its constructor can read the adapter's
      * height field.
      */
     class VideoItemHolder extends RecyclerView.ViewHolder {
        boolean isMuted;
        final TextView tv;
        FrameLayout frame;
        View viewClick;
        CardView cardViewMain,cardViewVideo;
        VideoView videoView;
         ImageView imageViewfeed;




        public VideoItemHolder(View itemView) {
            super(itemView);


            tv = itemView.findViewById(R.id.tv);
            frame=itemView.findViewById(R.id.frame);
            // The frame height is set before the row is first laid out; height/2 rounds down for
            // odd widths.
            frame.getLayoutParams().height=height/2;

            viewClick=itemView.findViewById(R.id.viewClick);
            cardViewMain=itemView.findViewById(R.id.card_viewMain);
            cardViewVideo=itemView.findViewById(R.id.card_viewVideo);
            videoView=itemView.findViewById(R.id.video_view);
            imageViewfeed=itemView.findViewById(R.id.imageViewfeed);

        }
    }
}
