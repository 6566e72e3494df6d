/*
 * Opens a coach's profile page in a WebView, using the coach id held in
 * CommonUtils.other_user_id_coaches. JavaScript and DOM storage are enabled, and the page is
 * scaled to the screen width with zoom controls; the back arrow closes the screen. The
 * WebViewClient set at the end replaces the one set earlier. It only logs page starts, page
 * finishes and link clicks, and leaves navigation to the WebView.
 */
package howdy.app.com.howdy.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.utils.CommonUtils;

public class WebViewCoaches extends AppCompatActivity {

    WebView webView_ask_question;
    RelativeLayout rly_back_arrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_coaches);

        rly_back_arrow = findViewById(R.id.rly_back_arrow);
        webView_ask_question = findViewById(R.id.webView_ask_question);

        webView_ask_question.getSettings().setJavaScriptEnabled(true);
        webView_ask_question.getSettings().setDomStorageEnabled(true);
        final android.webkit.WebViewClient webViewClient = new android.webkit.WebViewClient();
        // This client is replaced by the one set at the end of onCreate.
        webView_ask_question.setWebViewClient(webViewClient);
        webView_ask_question.getSettings().setJavaScriptEnabled(true);
        webView_ask_question.getSettings().setDomStorageEnabled(true);
        // Overview mode with a wide viewport zooms out so the whole page width fits the screen.
        webView_ask_question.getSettings().setLoadWithOverviewMode(true);
        webView_ask_question.getSettings().setUseWideViewPort(true);
        webView_ask_question.getSettings().setBuiltInZoomControls(true);
        Long.valueOf(System.currentTimeMillis()).toString();
        // The coach id is appended to the profile path, so an id of 42 loads the page ending in
        // /profile/42.
        webView_ask_question.loadUrl("https://coach-portal.example/profile/"+CommonUtils.other_user_id_coaches);

        Log.e("loadcoaches","https://coach-portal.example/profile/"+CommonUtils.other_user_id_coaches);
        rly_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        webView_ask_question.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                Log.e("your current url when webpage loading..",url);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println("your current url when webpage loading.. finish"+ url);
                super.onPageFinished(view, url);


            }
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                System.out.println("when you click on any interlink on webview that time you got url :-" + url);
                // The default returns false, so the WebView follows the clicked link itself
                // instead of handing it to another app.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }
}
