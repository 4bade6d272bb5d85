/*
 * Lets a user request a mobile-banking withdrawal. The user picks a provider, a transfer type, a
 * receiver number and an amount, and the request is posted to the backend. On start it loads the
 * account list and shows the balance for the number saved in shared preferences. Choices are held
 * in the oprator and trType fields and in the entry widgets. Confirming runs successData, which
 * asks the server to debit the balance; only on its exact success text does it call sendData to
 * record the transaction and sendNotification to announce it. sendData then fills
 * SuccessAddMoney's static fields and opens that screen.
 */
package com.welmetro.taptapsend.addmoney;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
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

public class MobileBankingActivity extends AppCompatActivity {
    LinearLayout bkashButton, nagadButton, rocketButton, upaiButton, oneButton, mCashButton, unknownButton, uCashButton;
    TextView typeSendMoney, typeCashout, extraBalance;
    CardView twentyFiveThosand, fiveThousand, oneThousand, fivehundred, confirmButton, video;
    EditText edMobNum, edAmount;
    /**
     * Label of the chosen provider, such as "Bkash". It stays empty until a provider button is
     * tapped, and confirm does nothing while it is empty.
     */
    String oprator = "";
    /**
     * Text of the tapped type label. It is empty until one is chosen, which also blocks confirm.
     */
    String trType = "";
    SharedPreferences sharedPreferences;
    /**
     * Re-entry guard for the number watcher. Clearing the field inside afterTextChanged fires the
     * watcher again, and this flag makes that nested call return at once.
     */
    boolean isEditing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_banking);

        // These preferences supply the stored "number" used as the account key for balance and
        // debit, and the "Mbanking" video code.
        sharedPreferences = getSharedPreferences("" + R.string.app_name, Context.MODE_PRIVATE);

        bkashButton = findViewById(R.id.bkashButton);
        nagadButton = findViewById(R.id.nagadButton);
        rocketButton = findViewById(R.id.rocketButton);
        upaiButton = findViewById(R.id.upaiButton);
        oneButton = findViewById(R.id.oneButton);
        mCashButton = findViewById(R.id.mCashButton);
        unknownButton = findViewById(R.id.unknownButton);
        uCashButton = findViewById(R.id.uCashButton);
        typeSendMoney = findViewById(R.id.typeSendMoney);
        typeCashout = findViewById(R.id.typeCashout);
        extraBalance = findViewById(R.id.extraBalance);
        edMobNum = findViewById(R.id.edMobNum);
        edAmount = findViewById(R.id.edAmount);
        twentyFiveThosand = findViewById(R.id.twentyFiveThosand);
        fiveThousand = findViewById(R.id.fiveThousand);
        oneThousand = findViewById(R.id.oneThousand);
        fivehundred = findViewById(R.id.fivehundred);
        confirmButton = findViewById(R.id.confirmButton);
        video = findViewById(R.id.video);

        // The video code is read from preferences at click time, not at creation, so a value
        // stored later is still picked up.
        video.setOnClickListener(v -> showYoutubeDialog(sharedPreferences.getString("Mbanking", "")));
        // Each provider button passes its own view and a fixed label. That label is what is sent
        // to the server, used in the notification title and shown on the success screen.
        bkashButton.setOnClickListener(v -> {
            oparatorbuton(bkashButton, "Bkash");
        });

        nagadButton.setOnClickListener(v -> {
            oparatorbuton(nagadButton, "Nagad");
        });

        rocketButton.setOnClickListener(v -> {
            oparatorbuton(rocketButton, "Rocket");
        });

        upaiButton.setOnClickListener(v -> {
            oparatorbuton(upaiButton, "Upai");
        });

        oneButton.setOnClickListener(v -> {
            oparatorbuton(oneButton, "One");
        });

        mCashButton.setOnClickListener(v -> {
            oparatorbuton(mCashButton, "MCash");
        });

        unknownButton.setOnClickListener(v -> {
            oparatorbuton(unknownButton, "Unknown");
        });

        uCashButton.setOnClickListener(v -> {
            oparatorbuton(uCashButton, "UCash");
        });

        // The type is taken from the label's own displayed text, so changing that text in the
        // layout changes the paymentType value sent to the server.
        typeSendMoney.setOnClickListener(v -> {
            TypeButton(typeSendMoney);
        });

        typeCashout.setOnClickListener(v -> {
            TypeButton(typeCashout);
        });

        // Preset amounts only fill the amount field; the user can still edit it before confirming.
        twentyFiveThosand.setOnClickListener(v -> {
            TkButton(twentyFiveThosand, "25000");
        });

        fiveThousand.setOnClickListener(v -> {
            TkButton(fiveThousand, "5000");
        });

        oneThousand.setOnClickListener(v -> {
            TkButton(oneThousand, "1000");
        });

        fivehundred.setOnClickListener(v -> {
            TkButton(fivehundred, "500");
        });

        edMobNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isEditing) {
                    return;
                }
                isEditing = true;

                // Only the first character is checked. For example, typing "1" clears the field
                // and shows the toast, while anything starting with "0" is kept; the length is
                // left to the confirm check.
                if (s.length() > 0 && s.charAt(0) != '0') {
                    edMobNum.setText("");
                    Toast.makeText(MobileBankingActivity.this, "First digit must be 0", Toast.LENGTH_SHORT).show();
                }

                isEditing = false;
            }
        });


        confirmButton.setOnClickListener(v -> {
            String userMobNum = edMobNum.getText().toString().trim();
            String userAmount = edAmount.getText().toString().trim();

            // This check runs first, so an empty number also fails here with the field error and
            // never reaches the completeness test. A valid number is exactly 11 characters, i.e.
            // "0" followed by ten more.
            if (userMobNum.length() != 11) {
                edMobNum.setError("ভুল নাম্বার দিয়েছেন");
                return;
            }

            // If the amount, provider or type is missing, the tap does nothing and shows no
            // message. The amount is passed on as typed, with no numeric check here.
            if (!userMobNum.isEmpty() && !userAmount.isEmpty() && !oprator.isEmpty() && !trType.isEmpty()) {
                // Disabling clicks stops a second tap from starting another debit while the first
                // is pending. successData re-enables the button only on failure, so after a
                // success it stays disabled.
                v.setClickable(false);

                // A random UUID string of 36 characters loses its four hyphens, leaving 32 hex
                // digits. The first 12 are kept and upper-cased, giving an id shaped like
                // "3F2A9C1E7B04".
                String trxId = UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
                // The stored number is the account being debited, while userMobNum is the
                // receiver.
                successData(sharedPreferences.getString("number", ""), userAmount, oprator, userMobNum, trType, trxId);
            }
        });

        // The balance is loaded once per creation and is not refreshed after a withdrawal on this
        // screen.
        getData(sharedPreferences.getString("number", ""));
    }

    /**
     * All eight provider backgrounds are reset before the tapped one is highlighted, so exactly
     * one appears selected. Reversing the order would wipe the highlight, because the tapped view
     * is always one of the eight.
     */
    void oparatorbuton(LinearLayout clickedObj, String operator) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        clickedObj.startAnimation(animation);

        bkashButton.setBackgroundColor(getColor(R.color.mainAppColorLight));
        nagadButton.setBackgroundColor(getColor(R.color.mainAppColorLight));
        rocketButton.setBackgroundColor(getColor(R.color.mainAppColorLight));
        upaiButton.setBackgroundColor(getColor(R.color.mainAppColorLight));
        oneButton.setBackgroundColor(getColor(R.color.mainAppColorLight));
        mCashButton.setBackgroundColor(getColor(R.color.mainAppColorLight));
        unknownButton.setBackgroundColor(getColor(R.color.mainAppColorLight));
        uCashButton.setBackgroundColor(getColor(R.color.mainAppColorLight));
        clickedObj.setBackground(getDrawable(R.drawable.lightbg_with_click));

        oprator = operator;

    }

    /**
     * Same pattern as the provider buttons, for the two type labels: both are reset, then the
     * tapped one gets the selected background.
     */
    void TypeButton(TextView clickedObj) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        clickedObj.startAnimation(animation);

        trType = clickedObj.getText().toString();

        typeSendMoney.setBackgroundColor(getColor(R.color.LightGray));
        typeCashout.setBackgroundColor(getColor(R.color.LightGray));
        clickedObj.setBackground(getDrawable(R.drawable.card_bg));
    }

    void TkButton(CardView clickedObj, String amount) {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        clickedObj.startAnimation(animation);

        edAmount.setText(amount);
    }

    /**
     * Second step, called only after the debit succeeds. Its argument order differs from
     * successData's: operator comes second and the amount fourth.
     */
    private void sendData(String userMobNum, String operator, String receiverMobNum, String TotalAmount, String TrType, String trxId) {
        String insertDataURL = getResources().getString(R.string.MAIN_URL) + "TAkaPay/Withdraw/insertData.php";
        ProgressDialog progressDialog;

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        // Get the current date in ISO 8601 format (UTC)
        ZonedDateTime currentTime = ZonedDateTime.now(ZoneOffset.UTC);
        // Captured once, before the request. The same UTC ISO-8601 timestamp, ending in Z, is sent
        // as "date" and shown on the success screen.
        String isoString = currentTime.toString();
        // A new queue is built on each call rather than shared across requests.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Create a POST request to the PHP script
        StringRequest request = new StringRequest(Request.Method.POST, insertDataURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressDialog.dismiss();
                        // The result screen reads these static fields, so they must be set before
                        // startActivity. "withmb" tags the result as a mobile-banking withdrawal.
                        SuccessAddMoney.TYPE = "withmb";
                        SuccessAddMoney.countryTexts = operator;
                        SuccessAddMoney.amountTexts = TotalAmount;
                        SuccessAddMoney.mobNumTexts = receiverMobNum;
                        SuccessAddMoney.trxIds = trxId;
                        SuccessAddMoney.dates = isoString;
                        Intent intent = new Intent(MobileBankingActivity.this, SuccessAddMoney.class);
                        startActivity(intent);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        Toast.makeText(MobileBankingActivity.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("type", "insert");
                params.put("mobNum", userMobNum);
                params.put("recNum", receiverMobNum);
                params.put("paymentType", TrType);
                params.put("oparator", operator);
                params.put("totalAmount", TotalAmount);
                params.put("date", isoString);
                params.put("trxId", trxId);
                return params;
            }
        };
        // Add the request to the request queue
        requestQueue.add(request);

    }

    /**
     * First step: asks the server to debit the amount from account userMobNum under trxId. The
     * reply is compared as plain text, not parsed as JSON.
     */
    private void successData(String userMobNum, String TotalAmount, String operator, String receiverMobNum, String paymentType, String trxId) {
        String withdrawURL = getResources().getString(R.string.MAIN_URL) + "TAkaPay/Calculation/withdraw.php";
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        // Create a POST request to the PHP script
        StringRequest request = new StringRequest(Request.Method.POST, withdrawURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Only this exact string counts as success. Any other body, even a
                        // differently worded success, is reported as insufficient balance and
                        // re-enables confirm.
                        if (response.equals("Withdraw successful!")) {
                            // The record insert and the notification are queued independently, so
                            // the notification does not wait for the insert to finish or succeed.
                            sendData(userMobNum, operator, receiverMobNum, TotalAmount, paymentType, trxId);
                            sendNotification(operator + " উইথড্র এর জন্য রিকোয়েস্ট করেছে", "নাম্বারঃ " + receiverMobNum + "\nটাকাঃ " + TotalAmount, MobileBankingActivity.this.getApplicationContext());
                            Toast.makeText(MobileBankingActivity.this, "" + response, Toast.LENGTH_SHORT).show();
                            // Log the response from the PHP script
                            Log.d("VolleyResponse", "Response: " + response);

                        } else {
                            confirmButton.setClickable(true);
                            Toast.makeText(MobileBankingActivity.this, "Insufficient Balance", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Log the error details
                        Log.e("VolleyError", "Error: " + error.toString());
                        // On network or server errors the button is re-enabled so the user can
                        // retry. A retry goes through the confirm handler again, which creates a
                        // fresh trxId.
                        confirmButton.setClickable(true);
                        Toast.makeText(MobileBankingActivity.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userMobNum);
                params.put("amount", TotalAmount);
                params.put("trxid", trxId);
                return params;
            }
        };
        // Add the request to the request queue
        requestQueue.add(request);

    }

    /**
     * Downloads the whole account list and scans it on the device for inputMobile. It is called
     * with the stored number.
     */
    private void getData(String inputMobile) {
        RequestQueue queue = Volley.newRequestQueue(this);
        ProgressDialog progressDialog;

        // Create and show the ProgressDialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/accountlist/getUserDetails.php";

        // Create a JsonArrayRequest to fetch data from the specified URL
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Dismissed before parsing, so the spinner closes even when no entry
                        // matches.
                        progressDialog.dismiss();
                        // Find the matching account and show its balance
                        for (int i = 0; i < response.length(); i++) {
                            try {
                                JSONObject jsonObject = response.getJSONObject(i);
                                String dbMobileNumber = jsonObject.getString("mobNum");
                                // If no entry matches, the balance text keeps its layout default;
                                // if several match, the last one wins. A malformed entry throws
                                // inside the try, is skipped, and the scan continues with the next
                                // index.
                                if (inputMobile.equals(dbMobileNumber)) {
                                    String dbMoney = jsonObject.getString("balance");
                                    extraBalance.setText("ব্যবহার যোগ্য ব্যালেন্স " + dbMoney + " টাকা");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                    }
                }
        );

        // Add the request to the RequestQueue
        queue.add(jsonArrayRequest);
    }

    /**
     * Fire-and-forget: the outcome is only logged and never shown to the user. It takes its own
     * Context and is called here with the application context.
     */
    public void sendNotification(String title, String body, Context context) {
        String sendNotificationURL = context.getResources().getString(R.string.MAIN_URL) + "TAkaPay/Firebase/firebase.php";
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        StringRequest request = new StringRequest(Request.Method.POST, sendNotificationURL,
                response -> {
                    Log.d("Notification", "Notification sent successfully.");
                },
                error -> {
                    Log.e("Notification Error", error.toString());
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("title", title);
                params.put("body", body);
                return params;
            }
        };
        // Add the request to the request queue
        requestQueue.add(request);
    }

    private void showYoutubeDialog(String videoCode) {
        // Inflate the dialog layout XML
        View dialogView = LayoutInflater.from(this).inflate(R.layout.video_player, null);
        WebView webView = dialogView.findViewById(R.id.youtubeWebView);

        // Construct the iframe HTML code to embed a YouTube video using the provided video code
        String iframeCode = "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/" + videoCode
                + "\" frameborder=\"0\" allowfullscreen></iframe>";

        // Set a WebViewClient to ensure that links and actions within the WebView are handled by the WebView itself
        webView.setWebViewClient(new WebViewClient());

        // Enable JavaScript for the WebView to support interactive content in the embedded video
        webView.getSettings().setJavaScriptEnabled(true);

        // Load the iframe HTML code into the WebView
        webView.loadData(iframeCode, "text/html", "utf-8");

        // Create an AlertDialog to display the YouTube video
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView) // Set the custom view, which includes the WebView
                .create();

        // Show the dialog to the user
        dialog.show();

        // Set the layout parameters for the dialog's window
        Window window = dialog.getWindow();
        // getWindow can return null, and in that case the dialog keeps its default size.
        if (window != null) {
            // Set the width to match the parent (full width) and height to wrap the content
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
