/*
 * Shows a grid of launchers and, when one is tapped, tries to apply this app's theme to it,
 * offering a store install if that fails. onCreate sets up the layout, starts loading both ad
 * areas, shows an opening instructions alert and wires up the grid. Every later alert reuses the
 * single alertBuilder field, so each branch sets its own title, message, icon and buttons before
 * calling show. Each grid position gets a Launcher__Mate20 from PkApplyLauncher_Mate20, keeps it
 * in a field and passes it, with this package's name, to applyLauncher; a false result opens an
 * install prompt whose Yes button hands that same field to launchPlayStore. The options menu shows
 * an HTML asset in a dialog through showpolicy and readFromAssets, and both the back button and
 * the back key return to MainAcitivty_Mate20.
 */
package com.aws.huawei.mate20x;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aws.huawei.mate20x.Facebook.Ad_Helper;
import com.aws.huawei.mate20x.adapter.ApplyThemeAdapter_Mate20;
import com.aws.huawei.mate20x.library.Launcher__Mate20;
import com.aws.huawei.mate20x.library.PkApplyLauncher_Mate20;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

public class ApplyTheme_Mate20 extends Activity {
    // Declare Variable

    private GridView gridView;
    private ImageView btnback;
    PackageManager pm;
    Context mcContext;
    /**
     * One builder serves the opening alert and every grid-click alert. Builder settings persist
     * between show calls, so anything a branch does not overwrite, such as setCancelable(true)
     * from onCreate, carries into that branch's dialog.
     */
    private AlertDialog.Builder alertBuilder;


    /**
     * Each launcher has its own field rather than a local variable. That way the Yes listener
     * created in a branch reads, when tapped later, the same object that applyLauncher was given,
     * and only that branch ever assigns it.
     */
    private Launcher__Mate20 apexLauncher, adwLauncher, novaLauncher,
            smartLauncher, aviateLauncher, nextLauncherLite;

    /**
     * Refers to the same activity as mcContext. It is set during construction, so it is ready
     * before onCreate passes it to the AlertDialog.Builder.
     */
    private final Context mContext = this;

    /**
     * Holds only the latest applyLauncher result. Each branch overwrites it before testing it, so
     * no result carries over from one tap to the next.
     */
    private Boolean luncher_present = false;
    ScrollView nativeLayout;
    LinearLayout bannerLayout;
    private WebView mWebview;
    List<Launcher__Mate20> allLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Capture layout from layout.xml in res
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_theme_layout);
        // Must be assigned before loadMopUbAdsHere runs, since that passes nativeLayout to
        // Ad_Helper.loadNativeAd. Any earlier call would hand it null.
        nativeLayout = findViewById(R.id.nativeLayout);
        bannerLayout = findViewById(R.id.layad);
        // bannerLayout is used straight after its lookup, which has to follow setContentView or
        // findViewById finds nothing.
        Ad_Helper.LoadMediationBannerAd(this, bannerLayout);
        loadMopUbAdsHere();
        mcContext = this;
        // assigning gridview from layout xml in res
        gridView = findViewById(R.id.gridView1);
        btnback = findViewById(R.id.btnback);
        // Leaves this screen by starting MainAcitivty_Mate20 and then finishing, the same path
        // onBackPressed takes, so this activity does not stay on the back stack.
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ApplyTheme_Mate20.this, MainAcitivty_Mate20.class);
                startActivity(intent);
                finish();
            }
        });

        pm = getPackageManager();
        alertBuilder = new AlertDialog.Builder(mContext);
        // The opening alert has only a negative button, whose OK cancels it. It is shown on every
        // onCreate, before the grid is wired.
        alertBuilder.setTitle("Alert !")
                .setIcon(R.mipmap.icon)
                .setMessage("To apply theme, choose cne Of the following launchers.")
                .setCancelable(true).setNegativeButton(R.string.dialogue_OK,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertBuilder.create();
        alert.show();

        // The adapter decides how many cells exist. Positions 0 to 5 map to the six launcher
        // getters below, and any higher position falls through to the final else branch.
        gridView.setAdapter(new ApplyThemeAdapter_Mate20(ApplyTheme_Mate20.this));

        // implementing onclick listener on grid view items
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // launch launcher theme activity

                if (position == 0) {

                    apexLauncher = PkApplyLauncher_Mate20.getApexLauncher();

                    luncher_present = PkApplyLauncher_Mate20.applyLauncher(
                            apexLauncher, ApplyTheme_Mate20.this, getPackageName());

                    // A false result from applyLauncher turns the shared builder into an install
                    // prompt. The No button has a null listener, so it only closes the dialog.
                    if (luncher_present == false) {
                        alertBuilder.setTitle("Launcher not installed")
                                .setMessage(
                                        "You have to install Apex launcher from Google play in order to apply this theme. Do you want to install Apex Launcher from Play Store ?")
                                .setIcon(R.mipmap.icon)
                                .setPositiveButton(
                                        "Yes",
                                        new DialogInterface.OnClickListener() {
                                            // Runs only on Yes and reads apexLauncher at click
                                            // time. Since only position 0 assigns that field, it
                                            // is still the object just tested.
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {
                                                // intent to launch google play
                                                PkApplyLauncher_Mate20.launchPlayStore(
                                                        apexLauncher,
                                                        ApplyTheme_Mate20.this);
                                            }
                                        }).setNegativeButton("No", null)
                                .show();
                    }
                } else if (position == 1) {
                    // Same flow as position 0, using the object from getNovaLauncher and its own
                    // field for the Yes listener.
                    novaLauncher = PkApplyLauncher_Mate20.getNovaLauncher();

                    luncher_present = PkApplyLauncher_Mate20.applyLauncher(
                            novaLauncher, ApplyTheme_Mate20.this, getPackageName());

                    if (luncher_present == false) {
                        alertBuilder.setTitle("Launcher not installed")
                                .setMessage(
                                        "You have to install Nova launcher from Google play in order to apply this theme. Do you want to install Nova Launcher from Play Store ?")
                                .setIcon(R.mipmap.icon)
                                .setPositiveButton(
                                        "Yes",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {

                                                // intent to launch google play
                                                PkApplyLauncher_Mate20.launchPlayStore(
                                                        novaLauncher,
                                                        ApplyTheme_Mate20.this);

                                            }
                                        }).setNegativeButton("No", null)
                                .show();
                    }
                } else if (position == 2) {

                    // Same flow again for the getAdwLauncher object; the dialog text is the only
                    // part that differs between branches.
                    adwLauncher = PkApplyLauncher_Mate20.getAdwLauncher();

                    luncher_present = PkApplyLauncher_Mate20.applyLauncher(
                            adwLauncher, ApplyTheme_Mate20.this, getPackageName());

                    if (luncher_present == false) {
                        alertBuilder.setTitle("Launcher not installed")
                                .setMessage(
                                        "You have to install AWD launcher from Google play in order to apply this theme. Do you want to install AWD Launcher from Play Store ?")
                                .setIcon(R.mipmap.icon)
                                .setPositiveButton(
                                        "Yes",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {

                                                // intent to launch google play
                                                PkApplyLauncher_Mate20.launchPlayStore(adwLauncher,
                                                        ApplyTheme_Mate20.this);

                                            }
                                        }).setNegativeButton("No", null)
                                .show();
                    }
                } else if (position == 3) {

                    // Same flow for the getSmartLauncher object.
                    smartLauncher = PkApplyLauncher_Mate20.getSmartLauncher();

                    luncher_present = PkApplyLauncher_Mate20.applyLauncher(
                            smartLauncher, ApplyTheme_Mate20.this, getPackageName());

                    if (luncher_present == false) {
                        alertBuilder.setTitle("Launcher not installed")
                                .setMessage(
                                        "You have to install Smart launcher from Google play in order to apply this theme. Do you want to install Smart Launcher from Play Store ?")
                                .setIcon(R.mipmap.icon)
                                .setPositiveButton(
                                        "Yes",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {

                                                // intent to launch google play
                                                PkApplyLauncher_Mate20.launchPlayStore(
                                                        smartLauncher,
                                                        ApplyTheme_Mate20.this);

                                            }
                                        }).setNegativeButton("No", null)
                                .show();
                    }

                } else if (position == 4) {

                    // Same flow for the getAviateLauncher object.
                    aviateLauncher = PkApplyLauncher_Mate20.getAviateLauncher();

                    luncher_present = PkApplyLauncher_Mate20.applyLauncher(
                            aviateLauncher, ApplyTheme_Mate20.this, getPackageName());

                    if (luncher_present == false) {
                        alertBuilder.setTitle("Launcher not installed")
                                .setMessage(
                                        "You have to install Avaite launcher from Google play in order to apply this theme. Do you want to install Avaite Launcher from Play Store ?")
                                .setIcon(R.mipmap.icon)
                                .setPositiveButton(
                                        "Yes",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {

                                                // intent to launch google play
                                                PkApplyLauncher_Mate20.launchPlayStore(
                                                        aviateLauncher,
                                                        ApplyTheme_Mate20.this);
                                            }
                                        }).setNegativeButton("No", null)
                                .show();
                    }
                } else if (position == 5) {

                    // Same flow for the getNextLauncherLite object, the last mapped position.
                    nextLauncherLite = PkApplyLauncher_Mate20.getNextLauncherLite();

                    luncher_present = PkApplyLauncher_Mate20.applyLauncher(
                            nextLauncherLite, ApplyTheme_Mate20.this, getPackageName());

                    if (luncher_present == false) {
                        alertBuilder.setTitle("Launcher not installed")
                                .setMessage(
                                        "You have to install Next launcher from Google play in order to apply this theme. Do you want to install Next Launcher from Play Store ?")
                                .setIcon(R.mipmap.icon)
                                .setPositiveButton(
                                        "Yes",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {

                                                // intent to launch google play
                                                PkApplyLauncher_Mate20.launchPlayStore(
                                                        nextLauncherLite,
                                                        ApplyTheme_Mate20.this);
                                            }
                                        }).setNegativeButton("No", null)
                                .show();
                    }
                } else {
                    alertBuilder
                            .setTitle("Alert")
                            .setMessage("Would You Like To Install This Launcher?")
                            .setIcon(R.mipmap.icon)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Intent browse = new Intent(Intent.ACTION_VIEW, Uri
                                            .parse("market://details?id=com.gau.go.launcherex.MyThemes.mythemeaction"));
                                    startActivity(browse);
                                }
                            })
                            .setNegativeButton("No", null).show();
                }
            }
        });

    }

    /**
     * Only valid after nativeLayout has been looked up in onCreate.
     */
    void loadMopUbAdsHere() {

        // Hands Ad_Helper the view looked up in onCreate.
        Ad_Helper.loadNativeAd(this, nativeLayout);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Privacy item is handled here; any other id is passed on to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.Privacy) {
            showpolicy();
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    void showpolicy() {

        try {

            final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.privacypolicy);
            dialog.setCancelable(true);
            Button btn = dialog.findViewById(R.id.gotIt);
            TextView ri = dialog.findViewById(R.id.textView);
            // The asset is read before dialog.show is reached, so an IOException from
            // readFromAssets skips the show and the catch only prints the trace, leaving no policy
            // dialog on screen.
            ri.setText(Html.fromHtml(readFromAssets(this, "html.txt")));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Got it button only cancels the dialog; because it is cancelable, the
                    // back key closes it as well.
                    dialog.cancel();
                }
            });
            dialog.show();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Decodes the named asset as UTF-16 and joins its lines with no separator. readLine strips
     * line terminators, so lines "a" and "b" come back as "ab", and HTML in the asset needs a
     * space or tag wherever a word meets a line end. Java's UTF-16 decoder follows a byte-order
     * mark and assumes big-endian when there is none.
     */
    public static String readFromAssets(Context context, String filename) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(filename), Charset.forName("UTF-16")));

        StringBuilder sb = new StringBuilder();
        String mLine = reader.readLine();
        // For an empty asset the first readLine returns null, so the loop never runs and an empty
        // string is returned.
        while (mLine != null) {
            sb.append(mLine); // process line
            mLine = reader.readLine();
        }
        // An IOException from open or readLine propagates to the caller, as the signature
        // declares.
        reader.close();

        return sb.toString();
    }

    @Override
    public void onBackPressed() {


        // The back key works like btnback: it starts a fresh MainAcitivty_Mate20 instead of
        // returning to the screen below, then finishes this activity.
        Intent intent = new Intent(this, MainAcitivty_Mate20.class);
        startActivity(intent);
        finish();

    }
}
