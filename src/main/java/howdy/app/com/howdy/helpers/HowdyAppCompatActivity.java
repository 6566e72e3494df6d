package howdy.app.com.howdy.helpers;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens.
 */
public abstract class HowdyAppCompatActivity extends AppCompatActivity {
}
