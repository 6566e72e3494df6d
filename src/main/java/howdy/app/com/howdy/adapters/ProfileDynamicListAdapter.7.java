package howdy.app.com.howdy.adapters;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import howdy.app.com.howdy.R;
import howdy.app.com.howdy.activity.FragmentActivity;
import howdy.app.com.howdy.activity.ProfilePersonal;
import howdy.app.com.howdy.activity.WebviewActivity;
import howdy.app.com.howdy.helpers.CircleImage;
import howdy.app.com.howdy.session.LoginSessionManagement;
import howdy.app.com.howdy.utils.CommonUtils;
import howdy.app.com.howdy.utils.HowdyUtils;
import java.util.ArrayList;

/**
 * RecyclerView adapter for the profile screen. The first row is a header, so list entries are read
 * at adapter position minus one. Expertiseoptions, bloodgroup and genderq are adapter fields, so
 * they are shared by every bind.
 */
public class ProfileDynamicListAdapter extends RecyclerView.Adapter<ProfileDynamicListAdapter.ViewHolderC> {
    public String Expertiseoptions;
    public CircleImage authorImageView1;
    public String bloodgroup;
    private Context context;
    public String genderq;
    private ArrayList<ProfilePersonalObject> firstList = new ArrayList<>();

    /**
     * Subtype that bindViewProfileBriefList expects. Its bound views are the ones read through
     * "holder", while other views are read from this ViewHolderC instance.
     */
    private class FirstListItemViewHolder extends ProfileDynamicListAdapter.ViewHolderC {
        public FirstListItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ViewHolderC extends RecyclerView.ViewHolder {
        RelativeLayout layoutprofile;
        TextView pname;
        TextView plocation;
        TextView porganization;
        TextView pposition;
        TextView pfollowers;
        public CircleImage authorImageView1;
        TextView pfollowing;
        TextView profilecompltepercentage;
        RelativeLayout eventLayout;
        RelativeLayout groupLayout;
        RelativeLayout classLayout;
        RelativeLayout teamLayout;
        LinearLayout myLayout;
        Button downloadButt;
        WebView webVIEW;

        public ViewHolderC(View itemView) {
            super(itemView);
        }

        /**
         * Fills the profile header row for firstList entry position - 1. It wires the module
         * shortcuts and the certificate button, and for the signed-in user's own profile it
         * prepares the edit screen extras.
         */
        public void bindViewProfileBriefList(final ProfileDynamicListAdapter.FirstListItemViewHolder holder, final int position) {
            // The first row is a header, so list entries are shifted by one
            int poss = position - 1;
            // Any exception in this block, such as position 0 giving index -1 or a getter
            // returning null, ends the bind here. The avatar click listener in the second try is
            // then never attached.
            try {
                holder.layoutprofile.setVisibility(View.VISIBLE);
                context.getSharedPreferences("Feedsid", 0).getString("profileuser", "");
                Log.e("feedsid", LoginSessionManagement.getPercentageId(context));
                // When profileMainValue is 1, the completion percentage is shown without checking
                // whose profile this is. Otherwise it is shown only when the entry's user id
                // matches the signed-in user's id.
                if (CommonUtils.profileMainValue == 1) {
                    holder.myLayout.setVisibility(View.VISIBLE);
                    Log.e("entered data", "enterprofile1");
                    profilecompltepercentage.setText(CommonUtils.profilecomplete + "% Completed");
                } else if (firstList.get(poss).getProfileotheruserid().matches(LoginSessionManagement.getUserId(context))) {
                    Log.e("entered data", "enterprofile2");
                    profilecompltepercentage.setText(CommonUtils.profilecomplete + "% Completed");
                } else {
                    profilecompltepercentage.setText("");
                }

                pname.setText(firstList.get(poss).getFirstname());
                // An absent address arrives as the text "null", in any letter case, and that hides
                // the location row. Organization and occupation keep whatever text the view
                // already had.
                if (!firstList.get(poss).getAddress().equalsIgnoreCase("null")) {
                    holder.plocation.setText(firstList.get(poss).getAddress());
                } else {
                    holder.plocation.setVisibility(View.GONE);
                }

                if (!firstList.get(poss).getOrganization().equalsIgnoreCase("null")) {
                    holder.porganization.setText(firstList.get(poss).getOrganization());

                }
                if (!firstList.get(poss).getOccupation().equalsIgnoreCase("null")) {
                    holder.pposition.setText(firstList.get(poss).getOccupation());
                }
                holder.pfollowers.setText(firstList.get(poss).getFollowers_count());
                holder.pfollowing.setText(firstList.get(poss).getFollowing_count());

                // The launcher icon is shown while the image loads and also when it fails to load.
                Glide.with(context)
                        .load(firstList.get(poss).getImg())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher_round)
                                .error(R.mipmap.ic_launcher_round))
                        .into(authorImageView1);
                // Each shortcut is wired only when its module name appears in the session's module
                // list. Otherwise the row is hidden. The "key" extra tells FragmentActivity which
                // screen to open, and each module has its own value (11 to 14).
                if (LoginSessionManagement.getModules(context).contains("events")) {
                    holder.eventLayout.setOnClickListener(v -> {
                        Intent i = new Intent(context, FragmentActivity.class);
                        i.putExtra("key", 11);
                        context.startActivity(i);
                    });
                } else {
                    holder.eventLayout.setVisibility(View.GONE);
                }
                if (LoginSessionManagement.getModules(context).contains("groups")) {
                    holder.groupLayout.setOnClickListener(v -> {
                        Intent i = new Intent(context, FragmentActivity.class);
                        i.putExtra("key", 12);
                        context.startActivity(i);
                    });
                } else {
                    holder.groupLayout.setVisibility(View.GONE);
                }
                if (LoginSessionManagement.getModules(context).contains("classes")) {
                    holder.classLayout.setOnClickListener(v -> {
                        Intent i = new Intent(context, FragmentActivity.class);
                        i.putExtra("key", 13);
                        context.startActivity(i);
                    });
                } else {
                    holder.classLayout.setVisibility(View.GONE);

                }
                if (LoginSessionManagement.getModules(context).contains("teams")) {
                    holder.teamLayout.setOnClickListener(v -> {
                        Intent i = new Intent(context, FragmentActivity.class);
                        i.putExtra("key", 14);
                        context.startActivity(i);
                    });
                } else {
                    holder.teamLayout.setVisibility(View.GONE);

                }
                String roll_no = firstList.get(poss).getRoll_no();
                int is_paid = firstList.get(poss).getIs_paid();
                // The button is made visible only for a non-empty roll number. Nothing here hides
                // it again.
                if (!roll_no.equals("")) {
                    downloadButt.setVisibility(View.VISIBLE);
                }
                // is_paid is captured at bind time, so a click uses the value from the last bind.
                downloadButt.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // When is_paid is 0, the certificate page opens in WebviewActivity. For
                        // any other value, the page loads inside this row's WebView and downloads
                        // from it are handled below.
                        if (is_paid == 0) {
                            Intent i=new Intent(context,WebviewActivity.class);
                            i.putExtra("url",HowdyUtils.getcertificate(LoginSessionManagement.getAccessToken(context)));
                            context.startActivity(i);
                        } else {
                            holder.webVIEW.getSettings().setJavaScriptEnabled(true);
                            holder.webVIEW.getSettings().setDomStorageEnabled(true);
                            WebViewClient webViewClient = new WebViewClient();
                            holder.webVIEW.setWebViewClient(webViewClient);
                            holder.webVIEW.getSettings().setJavaScriptEnabled(true);
                            holder.webVIEW.getSettings().setDomStorageEnabled(true);
                            holder.webVIEW.getSettings().setLoadWithOverviewMode(true);
                            holder.webVIEW.getSettings().setUseWideViewPort(true);
                            holder.webVIEW.getSettings().setBuiltInZoomControls(true);
                            // The certificate URL is built from the session access token each time
                            // the button is clicked.
                            holder.webVIEW.loadUrl(HowdyUtils.getcertificate(LoginSessionManagement.getAccessToken(context)));
                            holder.webVIEW.setDownloadListener(new DownloadListener() {
                                @Override
                                public void onDownloadStart(String url, String userAgent,
                                                            String contentDisposition, String mimetype,
                                                            long contentLength) {
                                // Each download is saved to the public Downloads folder under the
                                // same fixed file name. A notification is shown when it completes.
                                DownloadManager.Request x = new DownloadManager.Request(Uri.parse(url));
                                x.allowScanningByMediaScanner();
                                x.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                x.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Fit certificate.pdf");
                                DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                                dm.enqueue(x);
                            }
                        });
                            // This dialog appears right after the load starts, before any download
                            // has begun or finished.
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                            alertDialogBuilder.setTitle(R.string.app_name);
                            alertDialogBuilder.setMessage("Your Certificate is Downloading... Check your Downloads.");
                            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                }
                            });
                            // Not cancelable, so the only way to close it is the Ok button.
                            alertDialogBuilder.setCancelable(false);
                            alertDialogBuilder.show();
                        }
                    }
                });

                // Only the signed-in user's own profile gets the edit action below
                if (!firstList.get(poss).getFeedstextnameid().equals(LoginSessionManagement.getUserId(context))) {
                    // This return also skips the avatar click setup in the second try. Other
                    // users' profiles therefore get no edit action on the avatar.
                    return;
                }

                Log.e(" first", firstList.get(poss).getPtshirt());
                String ptshirt = firstList.get(poss).getPtshirt();
                // An unmatched size code leaves Expertiseoptions as it was, which may be the value
                // from an earlier bind.
                if (ptshirt.equalsIgnoreCase("1")) {
                    Expertiseoptions = "XXXL - Triple Extra Large";
                } else if (ptshirt.equalsIgnoreCase("2")) {
                    Expertiseoptions = "XXL - Double Extra Large";
                } else if (ptshirt.equalsIgnoreCase("3")) {
                    Expertiseoptions = "XL - Extra Large";
                } else if (ptshirt.equalsIgnoreCase("4")) {
                    Expertiseoptions = "Large";
                } else if (ptshirt.equalsIgnoreCase("5")) {
                    Expertiseoptions = "Medium";
                } else if (ptshirt.equalsIgnoreCase("6")) {
                    Expertiseoptions = "Small";
                } else if (ptshirt.equalsIgnoreCase("7")) {
                    Expertiseoptions = " Extra Small";
                }

                Log.e(" firstbb", firstList.get(poss).getPgroup());

                String pgroup = firstList.get(poss).getPgroup();

                // An unmatched group code keeps the previous bloodgroup value. The same rule
                // applies to genderq below.
                if (pgroup.equalsIgnoreCase("1")) {
                    bloodgroup = "'A+";
                } else if (pgroup.equalsIgnoreCase("2")) {
                    bloodgroup = "A-";
                } else if (pgroup.equalsIgnoreCase("3")) {
                    bloodgroup = "B+";
                } else if (pgroup.equalsIgnoreCase("4")) {
                    bloodgroup = "B-";
                } else if (pgroup.equalsIgnoreCase("5")) {
                    bloodgroup = "O+";
                } else if (pgroup.equalsIgnoreCase("6")) {
                    bloodgroup = "O-";
                } else if (pgroup.equalsIgnoreCase("7")) {
                    bloodgroup = "AB+";
                } else if (pgroup.equalsIgnoreCase("8")) {
                    bloodgroup = "AB-";
                }


                Log.e(" firstbgb", firstList.get(poss).getPgenderid());

                String genderid = firstList.get(poss).getPgenderid();

                if (genderid.equalsIgnoreCase("1")) {
                    genderq = "Male";
                } else if (genderid.equalsIgnoreCase("2")) {
                    genderq = "Female";
                }


            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
            try {
                // The click handler reads firstList at click time, so the extras reflect the
                // list's contents at that moment. Gender and blood group are the adapter fields as
                // they stand when the click happens.
                authorImageView1.setOnClickListener(new View.OnClickListener() {

                    @Override

                    public void onClick(View view) {
                        Intent intent = new Intent(context, ProfilePersonal.class);
                        intent.putExtra("title", "ProfilePersonal");
                        intent.putExtra("profile_edit", "category_edit");
                        intent.putExtra("profile", "profilepersonal");
                        intent.putExtra("register", "personal");
                        intent.putExtra("name", firstList.get(poss).getPfirstname());
                        intent.putExtra("gender", genderq);
                        intent.putExtra("bloodgroup", bloodgroup);
                        intent.putExtra("organization", firstList.get(poss).getPorganization());
                        intent.putExtra("occupation", firstList.get(poss).getPoccupation());
                        intent.putExtra("mobileno", firstList.get(poss).getMobilee());
                        intent.putExtra("Expertiseoptions", "XXXL - Triple Extra Large");
                        intent.putExtra("address", firstList.get(poss).getPaddress());
                        intent.putExtra("zip", firstList.get(poss).getPzip());
                        intent.putExtra("dobs", firstList.get(poss).getPdobs());
                        intent.putExtra("is_child", firstList.get(poss).feedstextnameid);
                        context.startActivity(intent);

                    }
                });
            } catch (Exception e) {
            }

        }
    }
}
