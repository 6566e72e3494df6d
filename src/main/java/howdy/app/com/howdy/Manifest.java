package howdy.app.com.howdy;

public final class Manifest {

    public static final class permission {
        /**
         * Permission name is built from the application id, so both must change together.
         */
        public static final String C2D_MESSAGE = "com.app.spb.permission.C2D_MESSAGE";
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
    }
}
