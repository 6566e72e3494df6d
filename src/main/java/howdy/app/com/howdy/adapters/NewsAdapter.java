/*
 * Binds NewsModel items into news_item rows: each bind renders the description as HTML, loads the
 * image through Glide and sets a click listener that hands the article link to WebviewActivity
 * under the "url" extra. The list is held by reference and swapped by update; the owning screen
 * must call a notify method afterwards, since update itself triggers no redraw.
 */
package howdy.app.com.howdy.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.WebviewActivity;

import java.util.ArrayList;

/**
 * News articles: the image and the description; a tap opens the article's link in the web view.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {

    private ArrayList<NewsModel> list;
    private Context context;

    public NewsAdapter(ArrayList<NewsModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Only swaps the list; the caller notifies the adapter.
     */
    public void update(ArrayList<NewsModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public NewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false);
        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsHolder holder, int position) {
        final NewsModel news = list.get(position);
        // String.valueOf hands fromHtml a non-null string even when the description field is null.
        holder.desc.setText(Html.fromHtml(String.valueOf(news.getDesc())));
        // The same no-image drawable covers loading and a failed or missing image, so a reused row
        // never keeps the previous article's picture.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.howdy_noimg)
                .error(R.drawable.howdy_noimg);
        Glide.with(context).load(news.getImage_url()).apply(options).into(holder.image);
        // Set anew on each bind, replacing the listener of whichever article this recycled holder
        // showed before; news is final, so the lambda sees this row's item.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, WebviewActivity.class);
            intent.putExtra("url", news.getDescUrl());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // No null guard: the list given to the constructor or update must be non-null.
        return list.size();
    }

    static class NewsHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView desc;

        NewsHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.news_image);
            desc = itemView.findViewById(R.id.news_desc);
        }
    }
}
