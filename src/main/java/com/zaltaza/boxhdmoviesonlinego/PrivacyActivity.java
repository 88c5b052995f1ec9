/*
 * Fetches the privacy policy text from the server and renders it in a WebView. onCreate sets up
 * the toolbar and copies the provider token into the static apiToken. It starts PolicyTask only
 * when a network is available. PolicyTask shows the progress bar while loading, then stores the
 * app_privacy_policy field from the STREAME array in policyText and calls loadPolicyHtml to wrap
 * it in styled HTML. Back and the toolbar's up arrow both lead to HomeActivity instead of just
 * finishing this screen.
 */
package com.zaltaza.boxhdmoviesonlinego;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.safedk.android.utils.Logger;

import app.core.util.HttpHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrivacyActivity extends AppCompatActivity {

    WebView webView;
    ProgressBar progressBar;

    String policyText;

    /**
     * Static, so the token copied in onCreate stays readable through the class after this screen
     * has opened.
     */
    public static String apiToken;

    private void loadPolicyHtml() {
        // policyText is inserted as raw markup. If the list held no policy, string concatenation
        // writes the text "null" into the page.
        String html = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///assets/fonts/custom.ttf\")}body{font-family: MyFont;color: #fff;text-align:justify}</style></head><body bgcolor=\"#050505\"><body>" + policyText + "</body></html>";
        // Markup, MIME type and encoding are passed separately; the dark background and white
        // justified text come from the inline style above.
        webView.loadDataWithBaseURL(null, html, "text/html;charset=UTF-8", "utf-8", null);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP with SINGLE_TOP reuses an existing HomeActivity and drops every activity
        // above it, this one included.
        Intent intent = new Intent(PrivacyActivity.this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safeStartActivity(this, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.utfdaqfxpft);
        // Must be read before the request URL below is built, since apiToken is part of it.
        apiToken = ApiKeyProvider.token;

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.menu_privacy));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);

        if (HttpHelper.isNetworkAvailable(this)) {
            // Keys 1, 2 and 5, the token and the provider's suffix are joined with no separators.
            new PolicyTask().execute(ApiKeyProvider.getInstance().getApiKey(1) + ApiKeyProvider.getInstance().getApiKey(2) + ApiKeyProvider.getInstance().getApiKey(5) + apiToken + ApiKeyProvider.suffix);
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
    private class PolicyTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The WebView stays hidden until a response arrives. onPostExecute shows it again on
            // every path, so on failure it shows as a blank page.
            progressBar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... params) {
            return HttpHelper.getResponse(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);

            // A missing or empty body shows the no-data toast and leaves the WebView blank.
            if (result == null || result.length() == 0) {
                showToast(getString(R.string.nodata));
                return;
            }

            try {
                JSONObject mainObject = new JSONObject(result);
                JSONArray jsonArray = mainObject.getJSONArray("STREAME");

                // Each entry overwrites policyText, so with several entries the last one's policy
                // is the one shown.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    policyText = object.getString("app_privacy_policy");
                }
            } catch (JSONException e) {
                // A malformed body or a missing key shows the same no-data toast and skips
                // rendering.
                e.printStackTrace();
                showToast(getString(R.string.nodata));
                return;
            }
            // display policy
            loadPolicyHtml();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Routes the up arrow through onBackPressed, so it also returns to HomeActivity.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
