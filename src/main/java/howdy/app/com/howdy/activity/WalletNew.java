/*
 * Shows an image fetched from the wallet image endpoint, with a shimmer placeholder while the
 * request runs. The close icon opens a dialog where either button saves "yes" or "no" under the
 * key image in the "preference" SharedPreferences file, then closes the dialog and leaves the
 * screen. onCreate wires the listeners first and starts the request last. The success handler and
 * the error handler both stop and hide the shimmer.
 */
package howdy.app.com.howdy.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.facebook.shimmer.ShimmerFrameLayout;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.helpers.HowdyAppCompatActivity;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletNew extends HowdyAppCompatActivity {
    WebView webView_ask_question;
    RelativeLayout rly_back_arrow;
    ImageView img_inside_title,crossimg;
    ShimmerFrameLayout shimmerFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_image);

        webView_ask_question = findViewById(R.id.webView_ask_question);
        img_inside_title = findViewById(R.id.img_inside_title);
        crossimg = findViewById(R.id.crossimg);
        shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        shimmerFrameLayout.startShimmer();


        img_inside_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        crossimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog openDialog = new Dialog(WalletNew.this);
                openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                openDialog.setContentView(R.layout.cancel_event_dialog);
                openDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Touching outside cannot close the dialog, so it ends through one of its two
                // buttons or the back key.
                openDialog.setCanceledOnTouchOutside(false);
                final TextView tv_leave_event = (TextView) openDialog.findViewById(R.id.textView_display_msg);
                RelativeLayout rly_button_ok = (RelativeLayout) openDialog.findViewById(R.id.rly_button_ok);
                RelativeLayout rly_button_no = (RelativeLayout) openDialog.findViewById(R.id.rly_button_no);

                openDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                tv_leave_event.setText(R.string.wallet_image);

                // The editor is created once per dialog and shared by both button handlers.
                SharedPreferences pref = getSharedPreferences("preference",MODE_PRIVATE);
                final SharedPreferences.Editor editor = pref.edit();

                rly_button_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // apply queues an asynchronous write and commit writes synchronously; both
                        // store the same value.
                        editor.putString("image", "yes");
                        editor.apply();
                        editor.commit();

                        // The dialog is dismissed before onBackPressed is called from the button
                        // handler.
                        openDialog.dismiss();
                        onBackPressed();
                    }});
                rly_button_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        editor.putString("image", "no");
                        editor.apply();
                        editor.commit();

                        openDialog.dismiss();
                        onBackPressed();
                    }});


                openDialog.show();

            }
        });


        Wallet_image();
    }


    private void Wallet_image() {

        // The URL carries the session access token.
        String url = HowdyUtils.getWalletImage(LoginSessionManagement.getAccessToken(WalletNew.this));

        Log.e("Wallet_image","requesting wallet image");
        StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.e("wallet_image_response",response);

                        // The shimmer is stopped before parsing, so it disappears even when the
                        // JSON lacks the image key.
                        shimmerFrameLayout.stopShimmer();
                        shimmerFrameLayout.setVisibility(View.GONE);

                        if (response != null) {

                            try {

                                JSONObject response_object = new JSONObject(response);

                                // A missing image key jumps to the catch and leaves the view
                                // without an image.
                                String image = response_object.getString("image");

                                // The image is loaded into the title image view with a 200 ms
                                // cross-fade.
                                Glide.with(WalletNew.this).load(image).transition(DrawableTransitionOptions.withCrossFade(200)).into(img_inside_title);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null) {
                    Log.e("error", String.valueOf(error));
                }
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
            }
        });

        // Sent the same way as other requests, through CommonUtils.timeOutError with the URL.
        CommonUtils.timeOutError(WalletNew.this,url,postRequest);
    }
}
