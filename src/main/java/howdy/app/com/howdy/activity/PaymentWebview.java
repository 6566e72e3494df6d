/*
 * Opens a group's payment page inside a WebView under a header themed like the other screens.
 * onCreate reads the group id from the launching intent and applies the partner logo and the
 * colour scheme for the stored background mode. It then enables JavaScript, DOM storage and zoomed
 * page fitting on the WebView. It loads a page whose address combines the session access token and
 * the group id. A WebViewClient keeps link navigation inside the view, and the back area leaves
 * through onBackPressed.
 */
package howdy.app.com.howdy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;

public class PaymentWebview extends HowdyAppCompatActivity {
    String group_id;
    String group_info;
    WebView webView_ask_question;
    String user_access_token;
    ImageView img_back_arrow, img_inside_title;
    Toolbar toolbar;
    RelativeLayout rlyout_top, rly_back_arrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        final Intent intent1 = getIntent();
        // If the launching intent has no group_id extra, this value is null and the literal "null"
        // ends up in the loaded address.
        group_id = intent1.getStringExtra("group_id");
        group_info = intent1.getStringExtra("group_info_web");
        rlyout_top = (RelativeLayout) findViewById(R.id.rlyout_top);
        rly_back_arrow = (RelativeLayout) findViewById(R.id.rly_back_arrow);
        webView_ask_question = (WebView) findViewById(R.id.webView_ask_question);
        img_inside_title = (ImageView) findViewById(R.id.img_inside_title);
        img_back_arrow = (ImageView) findViewById(R.id.img_back_arrow);
        // Same theming rule as the other screens: "0" gives a white header, "1" and "2" use the
        // stored theme colour with different arrow icons, and a missing partner keeps the default
        // arrow.
        if (CommonUtils.partner_id != 0) {
            Glide.with(getApplicationContext()).load(LoginSessionManagement.getLogoUrl(getApplicationContext())).into(img_inside_title);
            img_inside_title.setVisibility(View.VISIBLE);
            Log.e("logo_url", "");
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")) {
                rlyout_top.setBackgroundResource(R.color.white);
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")) {
                // parseInt expects the stored theme colour as a decimal integer string and throws
                // otherwise.
                rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            } else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")) {
                rlyout_top.setBackgroundColor(Integer.parseInt(LoginSessionManagement.getThemeColor(getApplicationContext())));
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            }
        } else {
            img_inside_title.setVisibility(View.VISIBLE);
            img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
        }
        // JavaScript and DOM storage are enabled because the loaded page's scripts and web storage
        // need them to run.
        webView_ask_question.getSettings().setJavaScriptEnabled(true);
        webView_ask_question.getSettings().setDomStorageEnabled(true);
        WebViewClient webViewClient = new WebViewClient();
        webView_ask_question.setWebViewClient(webViewClient);
        webView_ask_question.getSettings().setJavaScriptEnabled(true);
        webView_ask_question.getSettings().setDomStorageEnabled(true);
        // Overview mode together with a wide viewport zooms the page out to fit the screen width,
        // and built-in controls let the user zoom back in.
        webView_ask_question.getSettings().setLoadWithOverviewMode(true);
        webView_ask_question.getSettings().setUseWideViewPort(true);
        webView_ask_question.getSettings().setBuiltInZoomControls(true);
        Long tsLong = System.currentTimeMillis();
        String ts = tsLong.toString();
        // The access token becomes a path segment of the address, so the page receives the session
        // through the URL and not through headers or cookies set here.
        webView_ask_question.loadUrl("https://payments.example/autologin/" + LoginSessionManagement.getAccessToken(getApplicationContext()) + "/groups/" + group_id);
        rly_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is handed to onBackPressed, so the behaviour is whatever the
                // activity's back handling does.
                onBackPressed();
            }
        });
        // This client replaces the plain WebViewClient set earlier and is the one that receives
        // page events.
        webView_ask_question.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("your current url when webpage loading..", "started");
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println("your current url when webpage loading.. finish");
                super.onPageFinished(view, url);
            }
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("when you click on any interlink on webview that time you got url :-" + url);
                // Returning the superclass result lets the WebView load the clicked link itself,
                // so the user stays inside this screen.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }
}
