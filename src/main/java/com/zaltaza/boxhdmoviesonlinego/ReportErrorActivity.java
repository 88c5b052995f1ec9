/*
 * Lets the user send a written error report for one channel, identified by the "Id", "Name" and
 * "Image" extras. onCreate reads those extras and the device's ANDROID_ID, loads the channel image
 * with Glide, and wires the submit card. A click with non-empty text and a network starts
 * SendReportTask with one GET URL carrying the device id, the channel id and the encoded text. The
 * task blocks the screen with a non-cancelable progress dialog. It closes the activity once the
 * reply parses as a JSON object.
 */
package com.zaltaza.boxhdmoviesonlinego;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.core.util.HttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportErrorActivity extends AppCompatActivity {

    EditText reportInput;
    CardView submitButton;

    String channelId, channelName, imageUrl;
    ImageView imageView;
    /**
     * Static and reassigned in every onCreate, so both hold the values from the most recently
     * created instance and are shared with any code that reads them.
     */
    public static String serverPath;
    public static String deviceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bxwswqtgdtt);

        serverPath = ApiKeyProvider.serverBase;

        Intent intent = getIntent();
        channelId = intent.getStringExtra("Id");
        channelName = intent.getStringExtra("Name");
        imageUrl = intent.getStringExtra("Image");
        setTitle("Report Error " + channelName);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        imageView = findViewById(R.id.image);
        submitButton = findViewById(R.id.submitreport);
        reportInput = findViewById(R.id.edittextreport);

        // Sent to the report endpoint as the iddevice parameter.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        com.bumptech.glide.Glide
                .with(ReportErrorActivity.this)
                .load("https://" + imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

        submitButton.setOnClickListener(view -> {
            String text = reportInput.getText().toString();
            // An empty input does nothing and shows no message. Whitespace-only text is not empty
            // and is sent.
            if (!text.isEmpty()) {
                // Without a network the click is ignored silently.
                if (HttpHelper.isNetworkAvailable(getApplicationContext())) {
                    // The parts are concatenated in a fixed order: three keys, the server path,
                    // the report parameter, then the query pairs. The report text is encoded, so it
                    // arrives as typed.
                    new SendReportTask().execute(ApiKeyProvider.getInstance().getApiKey(1) + ApiKeyProvider.getInstance().getApiKey(2) + ApiKeyProvider.getInstance().getApiKey(25) + serverPath + ApiKeyProvider.reportParam + "&iddevice=" + deviceId + "&channel_id=" + channelId + "&textreport=" + Uri.encode(text) + "&pack=" + getApplication().getPackageName());
                }
            }
        });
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

    private class SendReportTask extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ReportErrorActivity.this);
            progressDialog.setMessage("Loading...");
            // Non-cancelable, so the user cannot dismiss it while the request runs; onPostExecute
            // dismisses it before checking the result.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            return HttpHelper.getResponse(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismissed first, so the dialog never outlives the request whatever the result.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result == null || result.length() == 0) {
                Toast.makeText(ReportErrorActivity.this, "No Data Result", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // The parsed object is discarded; only whether the reply is valid JSON matters. On
                // success the activity closes. On a parse failure it stays open with no message
                // and the typed text kept, so the user can submit again.
                new JSONObject(result);
                ReportErrorActivity.this.finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
