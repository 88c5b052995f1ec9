/*
 * Runs the launch sequence. The splash animation plays, and when it ends FetchTask requests the
 * base URL if a network is available. A non-200 status starts SettingsTask, which fills the
 * settings fields from the first settingapp entry and opens HomeActivity. A 200 status calls
 * checkNetwork, which also starts SettingsTask when a tun, ppp or pptp interface is up, and
 * otherwise starts AdsTask and PopupTask. AdsTask stores four ad identifiers as database rows, and
 * PopupTask fills the popup and home fields and opens HomeActivity. The public static strings are
 * the state this class publishes. Most start empty, and a field stays empty if its request fails
 * or parsing throws before reaching it.
 */
package com.zaltaza.boxhdmoviesonlinego;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.safedk.android.utils.Logger;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import app.db.SchemaDatabase;
import app.db.TypeDatabase;
import app.core.util.HttpHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    /**
     * Copied from the provider in onCreate and embedded in the ads request URL.
     */
    public static String apiToken;
    /**
     * Keys 1 and 4 joined, set in onCreate; PopupTask requests this URL.
     */
    static String apiUrl = "";
    public static String popupStatus = "";
    public static String bannerStatus = "";

    public static String logoBanner = "";
    public static String bannerMessage = "";

    public static String linkStatus = "";
    public static String linkUrl = "";
    public static String facebookLink = "";

    public static String messageTitle = "";
    public static String messageBody = "";
    public static String interApplovin = "";
    public static String rewardApplovin = "";
    public static String interFacebook = "";

    public static String packageName = "";
    public static String frontLogo = "";
    public static String frontText = "";
    public static String appName = "";
    public static String cancelStatus = "";
    public static String updateHomeStatus = "";
    public static String homeText = "";
    public static String homeUrl = "";

    public static String homeImageUrl = "";
    public static String rateText = "";

    public static String buttonLabel = "";
    public static String popupTitle = "";
    public static String adsStatus = "";
    public static String playStatus = "";

    public static String forceCloseButton = "";
    public static String updateSplash = "";
    public static String homeButtonLabel = "";

    TypeDatabase database;
    ImageView splashImage;

    /**
     * Starts ad loading, opens HomeActivity and finishes this screen, so back does not return to
     * the splash.
     */
    private void openNextScreen() {
        AdHelper.loadAd(this);
        safeStartActivity(this, new Intent(getApplicationContext(), HomeActivity.class));
        finish();
    }

    private void checkNetwork(Context context) {
        if (HttpHelper.isNetworkAvailable(this)) {

            // Collects the names of interfaces that are up. If enumeration throws, the list stays
            // partial or empty, and with no tunnel names the ads and popup branch runs.
            List<String> nic = new ArrayList<String>();
            try {
                for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    if (intf.isUp())
                        nic.add(intf.getName());
                }
            } catch (Exception e) {
            }

            // a tunnel-like interface (VPN) being up sends the app to the settings request only
            String niclist = nic.toString();
            // Substring test on the list's text form. For example, "[wlan0, tun0]" contains "tun",
            // while "[wlan0, rmnet0]" matches none of the three.
            if (niclist.contains("tun") || niclist.contains("ppp") || niclist.contains("pptp")) {
                // Key 26, key 27 and the package name, joined with no separators.
                new SettingsTask().execute(ApiKeyProvider.getInstance().getApiKey(26) + ApiKeyProvider.getInstance().getApiKey(27) + getApplication().getPackageName());
            } else {
                if (HttpHelper.isNetworkAvailable(this)) {
                    // The ads and popup requests run side by side, and their completion order is
                    // not fixed. The ads result goes to the local database, and the popup result
                    // opens HomeActivity.
                    new AdsTask().execute(ApiKeyProvider.getInstance().getApiKey(1) + ApiKeyProvider.getInstance().getApiKey(2) + ApiKeyProvider.getInstance().getApiKey(6) + apiToken + ApiKeyProvider.suffix);
                }
                if (HttpHelper.isNetworkAvailable(this)) {
                    new PopupTask().execute(apiUrl);
                }
            }
        } else {
            Toast.makeText(context, "No network connection", Toast.LENGTH_SHORT).show();
        }
    }

    // logs the call, then starts the activity unless the intent is null
    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @SuppressLint("StaticFieldLeak")
    private class SettingsTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return HttpHelper.getResponse(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            // A missing or empty body sets nothing and does not navigate, so the splash stays open
            // unless another task moves on.
            if (result == null || result.length() == 0) return;
            try {
                JSONObject root = new JSONObject(result);

                // Only the first settingapp entry is read. An empty array or any missing key
                // throws, which keeps the fields assigned before it and skips openNextScreen.
                JSONArray settings = root.getJSONObject("GTEMPAT")
                        .getJSONArray("settingapp");
                JSONObject setting = settings.getJSONObject(0);

                adsStatus = setting.getString("ads_status");
                playStatus = setting.getString("playstatus");
                updateSplash = setting.getString("updatesplash");
                popupTitle = setting.getString("judulpopup");
                interApplovin = setting.getString("interapplovin");
                rewardApplovin = setting.getString("rewardapplovin");
                interFacebook = setting.getString("interfb");
                messageBody = setting.getString("isipesan");
                buttonLabel = setting.getString("labelbutton");
                linkUrl = setting.getString("link");
                forceCloseButton = setting.getString("buttonclosepaksa");
                bannerStatus = setting.getString("statusbanner");
                logoBanner = setting.getString("logobanner");
                bannerMessage = setting.getString("pesanbanner");
                homeButtonLabel = setting.getString("labelbuttonhome");
                linkStatus = setting.getString("linkstatus");
                bannerUrl = setting.getString("urlbanner");
                facebookLink = setting.getString("fb");

                AdHelper.loadAd(SplashActivity.this);
                openNextScreen();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class PopupTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return HttpHelper.getResponse(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            // Same empty-body rule as SettingsTask: nothing is set and nothing navigates.
            if (result == null || result.length() == 0) return;
            try {
                JSONObject root = new JSONObject(result);

                // Read from the top-level object rather than an array. messageBody is also written
                // by SettingsTask, so whichever task finishes last decides its value.
                messageTitle = root.getString("judulpesan");
                packageName = root.getString("paketname");
                frontLogo = root.getString("logodepan");
                appName = root.getString("namaapp");
                popupStatus = root.getString("statuspopup");
                cancelStatus = root.getString("cancelstatus");
                updateHomeStatus = root.getString("statusupdatehome");
                homeText = root.getString("texthome");
                homeImageUrl = root.getString("urlimagehome");
                homeUrl = root.getString("urlhome");
                frontText = root.getString("txtdepan");
                messageBody = root.getString("isipesan");
                rateText = root.getString("textrate");
                // Navigation happens only after every field above has parsed; a missing key throws
                // first and keeps the splash open.
                safeStartActivity(SplashActivity.this, new Intent(getApplicationContext(), HomeActivity.class));
                finish();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class AdsTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return HttpHelper.getResponse(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A non-empty body stores ad identifiers and loads ads; otherwise only the connection
            // toast is shown and loadAd is skipped.
            if (result != null && result.length() != 0) {
                try {
                    JSONObject root = new JSONObject(result);
                    // Only the first icklan entry is read; an empty array throws before any row is
                    // inserted.
                    JSONArray adUnits = root.getJSONObject("STREAME").getJSONArray("icklan");
                    JSONObject adUnit = adUnits.getJSONObject(0);
                    // Each row puts a type label in Tipe and the identifier in IDIkeh; the label
                    // is the same string as the JSON key it is read from.
                    ContentValues values = new ContentValues();
                    values.put("Tipe", "Applovininter");
                    values.put("IDIkeh", adUnit.getString("Applovininter"));
                    database.insertRow("monoeigfls", values, null);
                    database.close();

                    ContentValues values1 = new ContentValues();
                    values1.put("Tipe", "Applovinrewards");
                    values1.put("IDIkeh", adUnit.getString("Applovinrewards"));
                    database.insertRow("monoeigfls", values1, null);
                    database.close();

                    ContentValues values2 = new ContentValues();
                    values2.put("Tipe", "Kondisi");
                    values2.put("IDIkeh", adUnit.getString("Kondisi"));
                    database.insertRow("monoeigfls", values2, null);
                    database.close();

                    ContentValues values3 = new ContentValues();
                    values3.put("Tipe", "FBinters");
                    values3.put("IDIkeh", adUnit.getString("FBinters"));
                    database.insertRow("monoeigfls", values3, null);
                    database.close();


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs even after a JSONException, so ads load with whichever rows were inserted
                // before the failure.
                AdHelper.loadAd(SplashActivity.this);

            } else {
                Toast.makeText(SplashActivity.this, getString(R.string.conne_msg1), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Assigned only by SettingsTask, from urlbanner.
     */
    public static String bannerUrl = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wnntrnabgrn);
        // Set here, before the animation can start any task that builds a URL from it.
        apiToken = ApiKeyProvider.token;

        // The database must exist before AdsTask writes to it, which cannot happen until the
        // animation has ended.
        database = new TypeDatabase(getApplicationContext());
        // The instance is discarded right after construction.
        new SchemaDatabase(getApplicationContext());

        splashImage = findViewById(R.id.imageView);

        // Must be set before checkNetwork can start PopupTask with it.
        apiUrl = ApiKeyProvider.getInstance().getApiKey(1) + ApiKeyProvider.getInstance().getApiKey(4);
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animasi);
        splashImage.startAnimation(myAnim);
        myAnim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            // The whole network sequence waits for the animation to end. With no network at that
            // moment nothing further starts and the splash stays open.
            public void onAnimationEnd(Animation animation) {
                if (HttpHelper.isNetworkAvailable(SplashActivity.this)) {
                    new FetchTask().execute();
                }
            }
        });
    }

    /**
     * Requests key 1's URL and branches on the status code to start the follow-up requests. It
     * then reads and parses the body into jsonResult.
     */
    public class FetchTask extends AsyncTask<String, Void, JSONObject> {
        private String responseBody = "";
        private InputStream inputStream = null;
        private JSONObject jsonResult = null;

        @SuppressLint("WrongThread")
        protected JSONObject doInBackground(String... params) {

            try {
                HttpClient httpClient = new DefaultHttpClient();
                String BASE_URL = ApiKeyProvider.getInstance().getApiKey(1);
                HttpGet httpGet = new HttpGet(BASE_URL);
                HttpResponse httpResponse = httpClient.execute(httpGet);
                int statusCode = httpResponse.getStatusLine().getStatusCode();
                // Any status other than 200, for example 404, starts the settings request and
                // returns null before any body is read.
                if (statusCode != HttpStatus.SC_OK) {
                    String err = "Error " + statusCode + " for URL " + BASE_URL;
                    Log.w(getClass().getSimpleName(), err);
                    new SettingsTask().execute(ApiKeyProvider.getInstance().getApiKey(26) + ApiKeyProvider.getInstance().getApiKey(27) + getApplication().getPackageName());
                    return null;
                } else {
                    String allow = "Allow " + statusCode + " for URL " + BASE_URL;
                    Log.w(getClass().getSimpleName(), allow);
                    // On 200, the VPN check and follow-up requests start before this response body
                    // has been read.
                    checkNetwork(SplashActivity.this);
                    inputStream = httpResponse.getEntity().getContent();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                Log.d("IO", String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
            // Decodes the body as ISO-8859-1, line by line, appending a newline after each line.
            // If the request threw, inputStream is still null, the reader setup fails, and
            // responseBody stays empty.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "iso-8859-1"), 8)) {
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                inputStream.close();
                responseBody = sb.toString();
            } catch (Exception e) {
                Log.e("Buffer Error", "Error converting result " + e.toString());
            }
            try {
                // An empty responseBody makes this throw, so jsonResult is returned as null.
                jsonResult = new JSONObject(responseBody);
            } catch (JSONException e) {
                Log.e("JSON Parser", "Error parsing data " + e.toString());
            }
            return jsonResult;
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
        }
    }
}
