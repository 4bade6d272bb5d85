/*
 * Lets the user top up a mobile number from their account balance. The operator and amount buttons
 * set the operator field and the amount box. The confirm button checks the input, makes a
 * transaction id and calls successData, which asks the server to deduct the amount. Only when the
 * reply is exactly "Recharge successful!" does it queue a notification and call sendData, which
 * stores the recharge and opens the SuccessAddMoney receipt. Separately, onCreate starts getData
 * to show the spendable balance.
 */
package com.welmetro.taptapsend.seclayout;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.welmetro.taptapsend.R;
import com.welmetro.taptapsend.addmoney.SuccessAddMoney;
import com.welmetro.taptapsend.databinding.ActivityRechargeBinding;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends AppCompatActivity {
    ActivityRechargeBinding binding;
    SharedPreferences sharedPreferences;
    /**
     * Stays empty until an operator button is tapped, and confirm refuses to go on while it is
     * empty. The network callbacks read this field when their reply arrives, not when confirm was
     * pressed.
     */
    String operator = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRechargeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The file name is the resource id of app_name turned into decimal text, not the app's
        // name. Screens that build the name the same way share this file and the number stored in
        // it.
        sharedPreferences = getSharedPreferences(R.string.app_name + "", MODE_PRIVATE);

        // Each operator button passes the Bengali operator name, which becomes operator and is
        // later posted with the record.
        binding.grammen.setOnClickListener(view -> oparatorbuton(binding.grammen, "গ্রামীণফোন"));
        binding.robi.setOnClickListener(view -> oparatorbuton(binding.robi, "রবি"));
        binding.airtel.setOnClickListener(view -> oparatorbuton(binding.airtel, "এয়ারটেল"));
        binding.banglalink.setOnClickListener(view -> oparatorbuton(binding.banglalink, "বাংলালিংক"));
        binding.teletalk.setOnClickListener(view -> oparatorbuton(binding.teletalk, "টেলিটক"));
        // The quick amounts only fill the amount box, so the user can still edit the value before
        // confirming.
        binding.twenty.setOnClickListener(view -> TkButton(binding.twenty, "20"));
        binding.fifty.setOnClickListener(view -> TkButton(binding.fifty, "50"));
        binding.hundred.setOnClickListener(view -> TkButton(binding.hundred, "100"));
        binding.fivehundred.setOnClickListener(view -> TkButton(binding.fivehundred, "500"));

        binding.confirmButton.setOnClickListener(view -> {
            String recNum = binding.edRecNum.getText().toString().trim();
            String amount = binding.edAmount.getText().toString().trim();
            // Only the length and a leading 0 are checked: an 11-character number starting with 0
            // passes, while 10 or 12 characters, or a leading 1, shows the error.
            if (recNum.length() != 11 || !recNum.startsWith("0")) {
                binding.edRecNum.setError("ভুল নাম্বার দিয়েছেন");
            } else if (operator.isEmpty() || amount.isEmpty()) {
                Toast.makeText(this, "অপারেটর সিলেক্ট করুন এবং সব ডাটা দিন", Toast.LENGTH_SHORT).show();
            } else {
                // Blocks double taps while the deduction is in flight; successData turns the
                // button back on if the deduction fails.
                binding.confirmButton.setClickable(false);
                // A random UUID loses its dashes, leaving 32 hex characters, and keeps the first
                // 12 uppercased, so a1b2c3d4-e5f6-... becomes A1B2C3D4E5F6.
                String trxId = UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
                successData(sharedPreferences.getString("number", ""), amount, recNum, trxId);
            }
        });
        // Runs while the user is still typing; the balance line changes only if the reply contains
        // a matching account.
        getData(sharedPreferences.getString("number", ""));
    }

    /**
     * Clears all five tiles to the light colour first so only one looks selected, then marks the
     * tapped tile and stores its name as operator.
     */
    void oparatorbuton(LinearLayout linearLayout, String name) {
        linearLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
        binding.grammen.setBackgroundColor(getColor(R.color.mainAppColorLight));
        binding.robi.setBackgroundColor(getColor(R.color.mainAppColorLight));
        binding.airtel.setBackgroundColor(getColor(R.color.mainAppColorLight));
        binding.banglalink.setBackgroundColor(getColor(R.color.mainAppColorLight));
        binding.teletalk.setBackgroundColor(getColor(R.color.mainAppColorLight));
        linearLayout.setBackground(getDrawable(R.drawable.lightbg_with_click));
        operator = name;
    }

    void TkButton(TextView textView, String amount) {
        textView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down));
        binding.edAmount.setText(amount);
    }

    // Takes the amount from the balance; only then is the recharge stored
    private void successData(String userId, String amount, String recNum, String trxId) {
        // Only user_id and amount go to the deduction endpoint; the recharge details follow in
        // sendData once the balance has been reduced.
        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/Calculation/recharge.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    // The reply must match this text exactly, including case and the exclamation
                    // mark. Any other reply is only shown as a toast, and the button is enabled
                    // again so the user can retry.
                    if (response.equals("Recharge successful!")) {
                        // The notification is queued before the record is stored and nothing waits
                        // for it; its title uses operator as it stands at this moment.
                        sendNotification(operator + " রিচার্জ এর জন্য রিকোয়েস্ট করেছে", "নাম্বারঃ " + recNum + "\nটাকাঃ " + amount, getApplicationContext());
                        sendData(userId, recNum, amount, trxId);
                    } else {
                        binding.confirmButton.setClickable(true);
                    }
                    Toast.makeText(RechargeActivity.this, response, Toast.LENGTH_SHORT).show();
                },
                error -> {
                    Log.e("VolleyError", "Error: " + error);
                    // A network or HTTP error also re-enables confirm so the request can be tried
                    // again.
                    binding.confirmButton.setClickable(true);
                    Toast.makeText(RechargeActivity.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("amount", amount);
                return params;
            }
        };
        Volley.newRequestQueue(this).add(stringRequest);
    }

    private void sendData(String userId, String recNum, String amount, String trxId) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // UTC time as ISO-8601 text ending in Z; the same string is posted and handed to the
        // receipt, so both carry one timestamp.
        String date = ZonedDateTime.now(ZoneOffset.UTC).toString();
        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/Recharge/addData.php";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    // Any reply counts as stored, because the response text is never inspected.
                    progressDialog.dismiss();
                    // The receipt gets its values through SuccessAddMoney's static fields, which
                    // are set before it starts. TYPE marks the receipt as a recharge, and the
                    // operator goes in the country slot.
                    SuccessAddMoney.TYPE = "recharge";
                    SuccessAddMoney.countryTexts = operator;
                    SuccessAddMoney.amountTexts = amount;
                    SuccessAddMoney.trxIds = trxId;
                    SuccessAddMoney.dates = date;
                    startActivity(new Intent(RechargeActivity.this, SuccessAddMoney.class));
                },
                error -> {
                    progressDialog.dismiss();
                    Toast.makeText(RechargeActivity.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("type", "insert");
                // mobNum is the paying account and recNum is the number being topped up.
                params.put("mobNum", userId);
                params.put("operator", operator);
                params.put("recNum", recNum);
                params.put("amount", amount);
                params.put("date", date);
                params.put("trxId", trxId);
                return params;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }

    private void getData(String inputMobile) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // Fetches every account's details and scans them for mobNum equal to inputMobile. If
        // several accounts match, the last one's balance is shown; if none match, the text is left
        // as it is.
        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/accountlist/getUserDetails.php";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                response -> {
                    progressDialog.dismiss();
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonObject = response.getJSONObject(i);
                            // The numbers are compared as exact strings, so the stored number must
                            // be written the same way, leading 0 included.
                            if (inputMobile.equals(jsonObject.getString("mobNum"))) {
                                binding.extraBalance.setText("ব্যবহার যোগ্য ব্যালেন্স " + jsonObject.getString("balance") + " টাকা");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                error -> progressDialog.dismiss());
        Volley.newRequestQueue(this).add(jsonArrayRequest);
    }

    /**
     * Fire-and-forget: the reply is only logged, and its failure cannot stop the recharge because
     * successData calls sendData right after queuing this request.
     */
    public void sendNotification(String title, String message, Context context) {
        String url = context.getResources().getString(R.string.MAIN_URL) + "TAkaPay/Firebase/firebase.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> Log.d("Notification", "Notification sent successfully."),
                error -> Log.e("Notification Error", error.toString())) {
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
}
