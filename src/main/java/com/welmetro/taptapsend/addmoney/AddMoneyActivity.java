/*
 * This is the entry screen for adding money. It offers a mobile-banking sheet, a bank list screen,
 * a cash-pickup information dialog and a help video. Choosing an operator in the sheet closes it
 * and calls getData with that operator's key. getData fetches one settings object and passes the
 * operator's receiving number, incentive and promo code to MobileBankAddMoney as extras. The video
 * id comes from the "addMoney" entry of the shared preferences store and plays in an embedded page
 * inside a dialog.
 */
package com.welmetro.taptapsend.addmoney;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welmetro.taptapsend.R;
import com.welmetro.taptapsend.databinding.ActivityAddMoneyBinding;
import com.welmetro.taptapsend.databinding.AddMoneyMethodDiologBottomBinding;
import com.welmetro.taptapsend.databinding.CashPickupDiologBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMoneyActivity extends AppCompatActivity {
    ActivityAddMoneyBinding binding;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddMoneyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The store name is built the same way as on the other screens, so the "addMoney" video id
        // is read from the shared store.
        sharedPreferences = getSharedPreferences(R.string.app_name + "", MODE_PRIVATE);

        binding.mobileBanking.setOnClickListener(v -> {
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
            // A new sheet and binding are inflated on every tap, so no listener or view state
            // carries over between openings.
            AddMoneyMethodDiologBottomBinding sheet = AddMoneyMethodDiologBottomBinding.inflate(getLayoutInflater());
            bottomSheetDialog.setContentView(sheet.getRoot());
            sheet.bkash.setOnClickListener(view -> {
                bottomSheetDialog.dismiss();
                // The operator key is used twice by getData: as the "oprator" extra and as the
                // name of the JSON field that holds that operator's number.
                getData("bkash");
            });
            sheet.nagad.setOnClickListener(view -> {
                bottomSheetDialog.dismiss();
                getData("nagad");
            });
            sheet.rocket.setOnClickListener(view -> {
                bottomSheetDialog.dismiss();
                getData("rocket");
            });
            bottomSheetDialog.show();
        });

        binding.banking.setOnClickListener(v -> startActivity(new Intent(this, BankAddMoney.class)));

        binding.cashPickup.setOnClickListener(v -> {
            CashPickupDiologBinding dialogBinding = CashPickupDiologBinding.inflate(getLayoutInflater());
            // The positive button has a null listener, so it only closes the dialog.
            new AlertDialog.Builder(this)
                    .setView(dialogBinding.getRoot())
                    .setPositiveButton("ওকে", null)
                    .show();
        });

        binding.videoId.setOnClickListener(v -> showYoutubeDialog(sharedPreferences.getString("addMoney", "")));
    }

    // The operator's receiving numbers, incentive and promo code, then its add-money screen
    private void getData(String oprator) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/OtherSettings/getintensive.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    progressDialog.dismiss();
                    try {
                        // The reply must be one JSON object with a field named after the operator
                        // key plus "intensive" and "promo". If any of these is missing, the
                        // JSONException is only printed and no screen opens, although the loading
                        // dialog is already gone.
                        JSONObject jsonObject = new JSONObject(response);
                        Intent intent = new Intent(AddMoneyActivity.this, MobileBankAddMoney.class);
                        intent.putExtra("oprator", oprator);
                        intent.putExtra("number", jsonObject.getString(oprator));
                        intent.putExtra("intensive", jsonObject.getString("intensive"));
                        intent.putExtra("promo", jsonObject.getString("promo"));
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, "Error: " + error, Toast.LENGTH_SHORT).show();
                });
        Volley.newRequestQueue(this).add(stringRequest);
    }

    private void showYoutubeDialog(String videoCode) {
        View dialogView = getLayoutInflater().inflate(R.layout.video_player, null);
        WebView webView = dialogView.findViewById(R.id.youtubeWebView);
        // The video code is placed straight into the embed address inside an iframe, and the
        // WebView loads this HTML string rather than a page URL.
        String iframeCode = "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/" + videoCode
                + "\" frameborder=\"0\" allowfullscreen></iframe>";
        webView.setWebViewClient(new WebViewClient());
        // The embedded player needs JavaScript. The plain WebViewClient keeps any navigation
        // inside this WebView instead of handing it to a browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadData(iframeCode, "text/html", "utf-8");

        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        dialog.show();
        // The width is set to match the screen after show(). getWindow can return null, hence the
        // check.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
