// Stand-in for Crashlytics (com.crashlytics.android), the crash reporting kit of the Fabric SDK,
// which no registry here serves: a Kit that Fabric.with can start. It reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public Crashlytics() {
    }
}
