// Stand-in for Fabric of the Fabric SDK (io.fabric.sdk.android), which no registry here serves:
// with(Context, Kit...) sets Fabric up once per process with the application context and the
// given kits and returns that one instance; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static Fabric singleton;

    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            singleton = new Fabric(app, Collections.unmodifiableList(Arrays.asList(kits.clone())));
        }
        return singleton;
    }
}
