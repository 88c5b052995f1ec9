/*
 * Fetches the app's privacy policy text and renders it as an HTML page in a WebView. onCreate
 * requests it only when a network is available. LoadPrivacyPolicyTask shows the progress bar
 * during the fetch and reads the "app_privacy_policy" field from the "GTEMPAT" array into
 * policyText. It then calls renderPolicy, which wraps that text in a styled page. An empty
 * response or a parse error shows a "No Data" toast instead of rendering.
 */
package com.zaltaza.boxhdmoviesonlinego;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.core.util.HttpHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrivacyPolicyActivity extends AppCompatActivity {
    WebView webView;
    ProgressBar progressBar;
    /**
     * Written only by the task's parse loop and read by renderPolicy. Each array entry overwrites
     * it, so with two entries the second entry's policy is the one shown.
     */
    String policyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aayijfhxlqiuy);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Privacy Police");
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        if (HttpHelper.isNetworkAvailable(PrivacyPolicyActivity.this)) {
            // The URL is just two provider keys joined; no query parameters are added here.
            new LoadPrivacyPolicyTask().execute(ApiKeyProvider.getInstance().getApiKey(26) + ApiKeyProvider.getInstance().getApiKey(34));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Long-duration toast, used for both the empty-response case and the parse-failure case.
     */
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private void renderPolicy() {
        // policyText goes into the body as raw HTML. If the list held no policy, it is still
        // null, and string concatenation puts the word "null" on the page.
        String html = "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///font/proximanova_bold_webfont.ttf\")}body{font-family: MyFont;color: #050505;text-align:justify}</style></head><body bgcolor=\"#fff\">" + policyText + "</body></html>";
        // Passes null for both the base URL and the history URL. The content is declared as UTF-8
        // HTML, so non-ASCII characters in the policy are decoded as UTF-8.
        webView.loadDataWithBaseURL(null, html, "text/html;charset=UTF-8", "utf-8", null);
    }

    @SuppressLint("StaticFieldLeak")
    private class LoadPrivacyPolicyTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The WebView stays hidden until the response arrives, leaving only the progress bar
            // on screen.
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
            // The WebView is made visible in every outcome. On failure renderPolicy is not called,
            // so nothing new is loaded into it.
            webView.setVisibility(View.VISIBLE);

            if (result == null || result.length() == 0) {
                showToast("No Data");
                return;
            }

            try {
                JSONObject obj = new JSONObject(result);
                // A missing "GTEMPAT" key, or an entry without "app_privacy_policy", throws. The
                // catch then returns before rendering, even if earlier entries were read.
                JSONArray jsonArray = obj.getJSONArray("GTEMPAT");
                int index = 0;
                while (index < jsonArray.length()) {
                    JSONObject objJson = jsonArray.getJSONObject(index);
                    policyText = objJson.getString("app_privacy_policy");
                    index++;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showToast("No Data");
                return;
            }
            // Reached only when every entry parsed. An empty array leaves policyText at whatever
            // it held before.
            renderPolicy();
        }
    }
}
