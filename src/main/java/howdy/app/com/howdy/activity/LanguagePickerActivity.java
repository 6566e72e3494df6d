package howdy.app.com.howdy.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.util.LanguageUtils;
import howdy.app.com.howdy.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists the app's languages. A choice is kept in the "preference" file under
 * APPLICATION_LOCALE_LANGUAGE_KEY, applied at once and marked in CommonUtils.lang_pick, which lets
 * WelcomeActivity go straight on to the number screen next time. With "key" 0 (first run, from the
 * welcome or number screen) the number screen then opens afresh in the new language; with "key" 1
 * (Settings in the drawer) the app's main screen does.
 */
public class LanguagePickerActivity extends HowdyAppCompatActivity {

    private static final String APPLICATION_LOCALE_LANGUAGE_KEY = "APPLICATION_LOCALE_LANGUAGE_KEY";

    ImageView img_back_arrow;
    ListView languageList;
    ArrayList<Locale> locales;
    int key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_picker);
        img_back_arrow = findViewById(R.id.img_back_arrow);
        languageList = findViewById(R.id.language_list);
        img_back_arrow.setOnClickListener(v -> onBackPressed());

        key = getIntent().getIntExtra("key", 0);
        locales = CommonUtils.localesList != null ? CommonUtils.localesList : LanguageUtils.getApplicationLocales(this);

        ArrayList<String> names = new ArrayList<>();
        for (Locale locale : locales) {
            names.add(LanguageUtils.localeToLocalisedString(locale));
        }
        languageList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        languageList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));

        final SharedPreferences prefs = getSharedPreferences("preference", MODE_PRIVATE);
        String current = prefs.getString(APPLICATION_LOCALE_LANGUAGE_KEY, "");
        for (int i = 0; i < locales.size(); i++) {
            if (locales.get(i).toString().equals(current)) {
                languageList.setItemChecked(i, true);
            }
        }

        languageList.setOnItemClickListener((parent, view, position, id) -> {
            prefs.edit().putString(APPLICATION_LOCALE_LANGUAGE_KEY, locales.get(position).toString()).apply();
            LanguageUtils.getLocalisedContext(LanguagePickerActivity.this);
            CommonUtils.lang_pick = 1;
            Intent intent;
            if (key == 1) {
                intent = new Intent(LanguagePickerActivity.this, MainActivity.class);
            } else {
                intent = new Intent(LanguagePickerActivity.this, MobileNumberActivity.class);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }
}
