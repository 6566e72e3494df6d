// Stand-in for RecyclerViewPager (com.lsjwzh.widget.recyclerviewpager), which no registry here
// serves for androidx (the served one extends the old support RecyclerView): an androidx
// RecyclerView that settles on one page (item) at a time, by a PagerSnapHelper.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewPager extends RecyclerView {

    public RecyclerViewPager(Context context) {
        super(context);
        init();
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        new PagerSnapHelper().attachToRecyclerView(this);
    }
}
