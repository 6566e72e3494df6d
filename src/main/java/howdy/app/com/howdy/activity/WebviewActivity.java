/*
 * Shows a web page inside the app: it builds a WebView in code, brands the toolbar from the stored
 * partner settings, and picks the page to open from the launching intent's extras. Downloads
 * started by the page are handed to the system DownloadManager. A page-start hook watches for
 * payment success or failure addresses and shows a result dialog. On success it starts a new copy
 * of this activity with a certificate address and "down" set to "yes", so that copy opens the
 * certificate and tells the user a download is running.
 */
package howdy.app.com.howdy.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

/**
 * Everything is set up in onCreate, so each launch reads its extras once and never reloads when
 * they change.
 */
public class WebviewActivity extends HowdyAppCompatActivity {

    /**
     * Built in code rather than read from the layout, and used by every step below.
     */
    WebView webView_ask_question ;
    ImageView img_back_arrow ,img_inside_title ,img_inside_title_subdomain;
    RelativeLayout rly_back_arrow;
    View rlyout_top;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview_layout);

        //container that hosts the web view
        LinearLayout webView_ask_question_layout=findViewById(R.id.webView_ask_question);

        // Makes the container fill its parent so the WebView added to it gets the whole area below
        // the toolbar.
        webView_ask_question_layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The WebView gets the activity as its context, and it only shows once it is added to the
        // container further down.
        webView_ask_question =new WebView(this);
        webView_ask_question.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        WebSettings webSettings = webView_ask_question.getSettings();

        // Pages opened here rely on scripts, so JavaScript is switched on before any URL loads.
        webSettings.setJavaScriptEnabled(true);

        webView_ask_question_layout.addView(webView_ask_question);


        img_back_arrow =  findViewById(R.id.img_back_arrow);
        img_inside_title = findViewById(R.id.header_logo);
        img_inside_title =  findViewById(R.id.header_logo);
        img_inside_title_subdomain=findViewById(R.id.img_inside_title_subdomain);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // A partner_id other than 0 means partner branding: the stored logo replaces the default
        // header logo, and the stored background mode picks the toolbar colour and arrow icon;
        // with 0 only the default logo is shown.
        if (CommonUtils.partner_id != 0){
            img_inside_title_subdomain.setVisibility(View.VISIBLE);
            //subdomain logo url
            final String logo_url =  LoginSessionManagement.getLogoUrl(getApplicationContext());
            Glide.with(getApplicationContext()).load(logo_url).into(img_inside_title_subdomain);

            //hide toolbar logo
            img_inside_title.setVisibility(View.GONE);

            Log.e("logo_url","");

            // Mode "0" gives a white toolbar with the dark arrow. "1" and "2" both use the stored
            // theme colour but differ in the arrow drawable. Any other value leaves the toolbar as
            // the layout draws it.
            if (LoginSessionManagement.getBackground(getApplicationContext()).equals("0")){
                toolbar.setBackgroundResource(R.color.white);
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            }
            else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("1")){
                String toolbar_background_color = LoginSessionManagement.getThemeColor(getApplicationContext());
                // The theme colour is stored as decimal text of a packed ARGB int, so for example
                // "-16777216" parses to opaque black. Text that is not a whole number makes
                // parseInt throw.
                toolbar.setBackgroundColor(Integer.parseInt(toolbar_background_color));
                img_back_arrow.setImageResource(R.drawable.back_arrow_icon);
            }
            else if (LoginSessionManagement.getBackground(getApplicationContext()).equals("2")){
                String toolbar_background_color = LoginSessionManagement.getThemeColor(getApplicationContext());
                toolbar.setBackgroundColor(Integer.parseInt(toolbar_background_color));
                img_back_arrow.setImageResource(R.drawable.back_arrow);
            }
        }
        else {
            img_inside_title.setVisibility(View.VISIBLE);
        }


        webView_ask_question.getSettings().setJavaScriptEnabled(true);

        webView_ask_question.getSettings().setDomStorageEnabled(true);

        // Having any WebViewClient keeps link navigation inside this WebView instead of handing it
        // to a browser. This one is replaced by the custom client set further down.
        WebViewClient webViewClient = new WebViewClient();

        webView_ask_question.setWebViewClient(webViewClient);


        webView_ask_question.getSettings().setJavaScriptEnabled(true);

        webView_ask_question.getSettings().setDomStorageEnabled(true);

        // Overview mode together with a wide viewport scales the page to fit the screen width, and
        // the built-in zoom controls let the user pinch to zoom in.
        webView_ask_question.getSettings().setLoadWithOverviewMode(true);
        webView_ask_question.getSettings().setUseWideViewPort(true);
        webView_ask_question.getSettings().setBuiltInZoomControls(true);


        Long tsLong = System.currentTimeMillis();
        String ts = tsLong.toString();


        Intent intent = getIntent();
        String extenal_key = intent.getStringExtra("extenal_key");
        String extenal_buy_link = intent.getStringExtra("extenal_buy_link");
        String url = intent.getStringExtra("url");
        String down = intent.getStringExtra("down");

        // Priority order: the external buy link when extenal_key is exactly "extenal_buy_link",
        // then any non-empty "url" extra, and otherwise the event page built from the current
        // CommonUtils.event_id.
        if(extenal_key!=null && extenal_key.equals("extenal_buy_link")){
            webView_ask_question.loadUrl(extenal_buy_link);
        }else if(url!=null && !url.equals("")){
            webView_ask_question.loadUrl("" + url);
        }else {
            webView_ask_question.loadUrl("https://portal.example/event/" + CommonUtils.event_id);
        }


        // "down" is set to "yes" only by the payment-success path below. The dialog cannot be
        // cancelled, and pressing Ok closes this screen while the download keeps going in
        // DownloadManager.
        if(down!=null && down.equals("yes")){
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

            alertDialog.setTitle(R.string.app_name);
            alertDialog.setMessage("Your Certificate is Downloading... Check your Downloads.");
            alertDialog.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                            finish();
                        }
                    });
            alertDialog.setCancelable(false);
            alertDialog.show();
        }

        // The toolbar arrow behaves like the system back button.
        img_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Every file the page offers is saved to the public Downloads folder under one fixed name.
        // The system shows a notification while it runs and when it finishes.
        webView_ask_question.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Fit certificate.pdf");
                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.enqueue(request);
            }
        });



        // This client replaces the plain one above and is the one that handles all page events
        // from here on.
        webView_ask_question.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, final String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);

                Log.e("your current url when webpage loading..",url);

                // The match is a plain substring test on each address as it starts loading. So any
                // URL containing "paymentsuccess" or "paymentfailure" anywhere triggers the
                // matching dialog, and it does so every time such a page starts.
                if (url.contains("paymentsuccess")){ //this function is invoked when webpage is initially accessed.

                    Log.e("succes ss ..","payment success ");

                    final Dialog dialog = new Dialog(WebviewActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_box);

                    TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    // A transparent window background lets the custom dialog layout's own shape
                    // show, without the default dialog frame around it.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    textView_display_msg.setText(getString(R.string.transactionsuccess));

                    rly_button_ok.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            dialog.cancel();
                            // Builds the certificate address from the saved access token and
                            // reopens this same activity with it, marked "down" = "yes". This
                            // screen is then finished, so pressing back does not return to the
                            // payment page.
                            Intent mIntent = new Intent(WebviewActivity.this,WebviewActivity.class);
                            //this will show certificate
                            String url_cert = HowdyUtils.getcertificate(LoginSessionManagement.getAccessToken(WebviewActivity.this));
                            mIntent.putExtra("url",url_cert);
                            mIntent.putExtra("down","yes");
                            startActivity(mIntent);
                            finish();
                        }
                    });

                    dialog.show();
                }
                else if(url.contains("paymentfailure")){

                    final Dialog dialog = new Dialog(WebviewActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom_dialog_box);

                    TextView textView_display_msg = (TextView) dialog.findViewById(R.id.textView_display_msg);
                    RelativeLayout rly_button_ok = (RelativeLayout) dialog.findViewById(R.id.rly_button_ok);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    textView_display_msg.setText(getString(R.string.paymentfailed));

                    rly_button_ok.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            dialog.cancel();
                            onBackPressed();
                        }
                    });

                    dialog.show();
                }

            }
            @Override
            public void onPageFinished(WebView view, String url) {

                // Only logs each finished address; it is kept for tracing the payment flow.
                System.out.println("your current url when webpage loading.. finish" + url);

                super.onPageFinished(view, url);

            }


            @Override
            public void onLoadResource (WebView view, String url){

                super.onLoadResource(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                System.out.println("when you click on any interlink on webview that time you got url :-" + url);

                // The base class returns false, so every link the user clicks still loads inside
                // this WebView after it is logged.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }
}
