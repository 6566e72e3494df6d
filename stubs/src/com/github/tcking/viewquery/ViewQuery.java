// Stand-in for ViewQuery (com.github.tcking.viewquery), a small view look-up helper that no
// registry here serves. The app only constructs it for an activity; it keeps that activity.
package com.github.tcking.viewquery;

import android.app.Activity;

public class ViewQuery {

    private final Activity activity;

    public ViewQuery(Activity activity) {
        this.activity = activity;
    }
}
