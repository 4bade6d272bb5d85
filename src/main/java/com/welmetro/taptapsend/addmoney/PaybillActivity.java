/*
 * Lets the user pick a utility bill type and an amount, then pays the bill through a chain of form
 * POSTs to the server at R.string.MAIN_URL, all sent with Volley. When the screen opens it fetches
 * the full user list and shows the balance of the number stored in SharedPreferences. Tapping
 * confirm sends the charge request first. Only a response that matches the exact success text goes
 * on to fire a push notification and record the bill. Once the bill record is saved, the details
 * go to SuccessAddMoney through its static fields before that screen starts.
 */
package com.welmetro.taptapsend.addmoney;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.welmetro.taptapsend.R;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaybillActivity extends AppCompatActivity {
    /**
     * The five operator tiles act as a single-choice group: oparatorbuton resets all of them
     * before highlighting the tapped one.
     */
    LinearLayout electricity, gas, tv, water, interNet;
    TextView extraBalance, twentyFiveThosand, fiveThousand, oneThousand, fivehundred;
    EditText edAmount, edAcNum, edMonth;
    SharedPreferences sharedPreferences;
    /**
     * Holds the label of the selected tile and stays empty until one is tapped, which keeps the
     * confirm check from passing.
     */
    String bilName = "";
    CardView confirmButton, video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paybill);
        // Preferences supply the user's mobile number under "number" and a video ID under
        // "paybill". Each read falls back to an empty string when the key is absent.
        sharedPreferences = getSharedPreferences(R.string.app_name + "", MODE_PRIVATE);
        electricity = findViewById(R.id.electricity);
        gas = findViewById(R.id.gas);
        tv = findViewById(R.id.tv);
        water = findViewById(R.id.water);
        interNet = findViewById(R.id.interNet);
        extraBalance = findViewById(R.id.extraBalance);
        twentyFiveThosand = findViewById(R.id.twentyFiveThosand);
        fiveThousand = findViewById(R.id.fiveThousand);
        oneThousand = findViewById(R.id.oneThousand);
        fivehundred = findViewById(R.id.fivehundred);
        edAmount = findViewById(R.id.edAmount);
        edAcNum = findViewById(R.id.edAcNum);
        edMonth = findViewById(R.id.edMonth);
        confirmButton = findViewById(R.id.confirmButton);
        video = findViewById(R.id.video);


        // Opens the embedded help video, using whatever ID is stored under "paybill".
        video.setOnClickListener(view -> {
            showYoutubeDialog(sharedPreferences.getString("paybill", ""));
        });

        // Each tile passes its own Bengali label, and that label becomes bilName and is later sent
        // as the "bill" parameter.
        electricity.setOnClickListener(view -> {
            oparatorbuton(electricity, "বিদ্যুৎ");
        });
        gas.setOnClickListener(view -> {
            oparatorbuton(gas, "গ্যাস");
        });
        tv.setOnClickListener(view -> {
            oparatorbuton(tv, "টিভি");
        });
        water.setOnClickListener(view -> {
            oparatorbuton(water, "পানি");
        });
        interNet.setOnClickListener(view -> {
            oparatorbuton(interNet, "ইন্টারনেট");
        });
        // The preset chips only fill the amount field, and the user can still edit it before
        // confirming. The balance chip writes the literal text "extra" into it.
        fivehundred.setOnClickListener(view -> {
            TkButton(fivehundred, "500");
        });
        oneThousand.setOnClickListener(view -> {
            TkButton(oneThousand, "1000");
        });
        fiveThousand.setOnClickListener(view -> {
            TkButton(fiveThousand, "5000");
        });
        twentyFiveThosand.setOnClickListener(view -> {
            TkButton(twentyFiveThosand, "25000");
        });
        extraBalance.setOnClickListener(view -> {
            TkButton(extraBalance, "extra");
        });

        // Starts the payment chain: successData charges the user, and only after that succeeds
        // does sendData record the bill.
        confirmButton.setOnClickListener(view -> {
            String billcharge = edAmount.getText().toString();
            String billNom = edAcNum.getText().toString();
            String billMonth = edMonth.getText().toString();
            // The check is only for non-empty values: a bill type must be chosen and all three
            // fields filled. The amount is not checked to be numeric here.
            if (!bilName.isEmpty() && !billcharge.isEmpty() && !billNom.isEmpty() && !billMonth.isEmpty()) {
                // Blocks repeat taps while the request is in flight. successData turns it back on
                // for a rejection or a network error. After a successful charge it stays off.
                confirmButton.setClickable(false);
                // Builds a 12-character uppercase transaction ID from a random UUID. The dashes
                // are removed from the 36-character form, leaving 32 hex digits, and the first 12
                // are kept. For example, "3f2a9c1e-7b..." becomes "3F2A9C1E7B..." and is cut to 12
                // characters.
                String TrxId = UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
                successData(sharedPreferences.getString("number", ""), edAmount.getText().toString(), edAcNum.getText().toString(), bilName, TrxId,edMonth.getText().toString());
            } else {
                Toast.makeText(this, "বিলের ধরন সিলেক্ট করুন এবং সব ডাটা দিন", Toast.LENGTH_SHORT).show();
            }
        });
        // Loads the balance label as the screen opens, looked up by the stored number.
        getData(sharedPreferences.getString("number", ""));
    }

    /**
     * Highlights the tapped tile and stores its label. Every tile is reset to the light colour
     * first, so only one stays highlighted.
     */
    void oparatorbuton(LinearLayout linearLayout, String bill) {
        linearLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
        electricity.setBackgroundColor(getColor(R.color.mainAppColorLight));
        gas.setBackgroundColor(getColor(R.color.mainAppColorLight));
        tv.setBackgroundColor(getColor(R.color.mainAppColorLight));
        water.setBackgroundColor(getColor(R.color.mainAppColorLight));
        interNet.setBackgroundColor(getColor(R.color.mainAppColorLight));
        linearLayout.setBackground(getDrawable(R.drawable.lightbg_with_click));
        bilName = bill;
    }

    /**
     * Plays the tap animation and copies the chip's value into the amount field, replacing
     * anything typed there.
     */
    void TkButton(TextView textView, String amount) {
        textView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
        edAmount.setText(amount);
    }

    /**
     * Records the paid bill on the server, and is called only after the charge succeeds. A
     * progress dialog stays up until either callback dismisses it.
     */
    private void sendData(String userId, String billNom, String bill, String amount, String TrxId,String billMonth) {
        final ProgressDialog progressDialog = new ProgressDialog(PaybillActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // The timestamp is taken here, in UTC as an ISO-8601 string. That single value is sent to
        // the server and also passed to the success screen, so both show the same time.
        final String date = ZonedDateTime.now(ZoneOffset.UTC).toString();
        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/Paybill/addData.php";

        // Each call creates its own request queue instead of sharing one across the activity.
        RequestQueue queue = Volley.newRequestQueue(PaybillActivity.this);

        // Volley form POST request
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        // The success screen reads these static fields, so they must be set before
                        // startActivity. The bill label goes into countryTexts and the bill number
                        // into mobNumTexts.
                        SuccessAddMoney.TYPE = "paybill";
                        SuccessAddMoney.countryTexts = bill;
                        SuccessAddMoney.amountTexts = amount;
                        SuccessAddMoney.mobNumTexts = billNom;
                        SuccessAddMoney.trxIds = TrxId;
                        SuccessAddMoney.dates = date;
                        startActivity(new Intent(PaybillActivity.this, SuccessAddMoney.class));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(PaybillActivity.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Adding form parameters
                Map<String, String> params = new HashMap<>();
                // The "phone" field always carries the text "null". The transaction ID is sent
                // under the "senderName" key.
                params.put("type", "insert");
                params.put("mobNum", userId);
                params.put("billno", billNom);
                params.put("bill", bill);
                params.put("date", date);
                params.put("phone", "null");
                params.put("amount", amount);
                params.put("senderName", TrxId);
                params.put("billMonth", billMonth);
                return params;
            }

        };

        // Adding the request to the queue
        queue.add(request);
    }

    /**
     * Asks the calculation endpoint to charge the amount to the user. The reply decides whether
     * the bill gets recorded.
     */
    private void successData(String userId, String amount, String billNom, String bill, String TrxId,String billMonth) {
        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/Calculation/payBill.php";
        RequestQueue queue = Volley.newRequestQueue(PaybillActivity.this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Success depends on an exact, case-sensitive match of the whole response
                        // text. Any other reply, including one with extra whitespace, is handled
                        // as a rejection and re-enables the confirm button.
                        if (response.equals("Bill paid successfully!")) {
                            sendNotification(bill + " বিলের এর জন্য রিকোয়েস্ট করেছে", "বিল নাম্বারঃ " + billNom + "\nটাকাঃ " + amount, getApplicationContext());
                            sendData(userId, billNom, bill, amount, TrxId,billMonth);
                        } else {
                            confirmButton.setClickable(true);
                        }
                        // The raw server reply appears as a toast in both branches, so a rejection
                        // reason from the server reaches the user.
                        Toast.makeText(PaybillActivity.this, response + "", Toast.LENGTH_SHORT).show();
                        Log.d("VolleyResponse", "Response: " + response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("VolleyError", "Error: " + error.toString());
                        confirmButton.setClickable(true);
                        Toast.makeText(PaybillActivity.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // This request carries only the user and the amount. The bill type, number and
                // month go later, in sendData.
                params.put("user_id", userId);
                params.put("amount", amount);
                return params;
            }
        };
        queue.add(stringRequest);
    }

    /**
     * Fetches every account with a GET request and scans it on the device for the entry whose
     * mobNum matches. That entry's balance is written into the balance chip's text.
     */
    private void getData(String iputMobile) {
        RequestQueue queue = Volley.newRequestQueue(PaybillActivity.this);

        final ProgressDialog progressDialog = new ProgressDialog(PaybillActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/accountlist/getUserDetails.php";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest
                (Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Handle the JSONArray response here
                        progressDialog.dismiss();
                        // The loop does not stop at a match. If several entries share the number,
                        // the last one's balance is what remains shown.
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                JSONObject userObject = response.getJSONObject(i);
                                String mobNum = userObject.getString("mobNum");
                                if (iputMobile.equals(mobNum)) {
                                    String balance = userObject.getString("balance");
                                    extraBalance.setText("ব্যবহার যোগ্য ব্যালেন্স " + balance + " টাকা");
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error the dialog closes and the balance chip keeps its
                        // layout text.
                        progressDialog.dismiss();
                    }
                });
        queue.add(jsonArrayRequest);
    }

    /**
     * Posts a title and body to the notification endpoint without waiting on the result. Success
     * and failure are only logged, so the payment flow never depends on it.
     */
    public void sendNotification(String title, String message, Context context) {
        String url = context.getResources().getString(R.string.MAIN_URL) + "TAkaPay/Firebase/firebase.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> Log.d("Notification", "Notification sent successfully."),
                error -> Log.e("Notification Error", error.toString())
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("title", title);
                params.put("body", message);
                return params;
            }
        };
        Volley.newRequestQueue(context).add(stringRequest);
    }

    /**
     * Shows the given video in an embedded player inside a dialog, placing the ID straight into
     * the embed URL.
     */
    private void showYoutubeDialog(String videoId) {
        // Inflate the dialog layout
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.video_player, null);

        // Get the WebView from the layout
        WebView webView = dialogView.findViewById(R.id.youtubeWebView);

        // Load the YouTube embed iframe into the WebView
        String iframeCode = "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/" + videoId + "\" frameborder=\"0\" allowfullscreen></iframe>";
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // The iframe is loaded as inline HTML. JavaScript was enabled just before this, since the
        // embedded player needs it.
        webView.loadData(iframeCode, "text/html", "utf-8");

        // Create the dialog
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();

        // Show the dialog
        dialog.show();

        // Make the dialog size as needed
        if (dialog.getWindow() != null) {
            // The window size is changed only after show(), because the window's layout settings
            // are applied at that point. The dialog fills the screen width and takes its height
            // from the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


}
