/*
 * Lets the user request a bank transfer by picking one bank from a fixed resource list, filling in
 * account details, a mobile number and an amount, and confirming. Confirm checks the input, locks
 * the button and makes a transaction id. successData then asks the withdraw endpoint to deduct the
 * amount. Only on its exact success reply do sendData store the transfer and sendNotification post
 * a notice. sendData's reply fills SuccessAddMoney's static fields and opens that screen.
 * Separately, getData shows the usable balance when the screen starts. bankName is the selection
 * state shared by the adapter, the checks and the outgoing form.
 */
package com.welmetro.taptapsend.addmoney;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.welmetro.taptapsend.R;
import com.welmetro.taptapsend.databinding.ActivityBankTranferBinding;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class BankTranfer extends AppCompatActivity {
    ActivityBankTranferBinding binding;
    SharedPreferences sharedPreferences;
    /**
     * Bank names from the banks string array. Row positions in the adapter index straight into it.
     */
    String[] banks;
    /**
     * Stays empty until a row is tapped. The confirm check treats empty as no bank chosen.
     */
    String bankName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBankTranferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sharedPreferences = getSharedPreferences(R.string.app_name + "", MODE_PRIVATE);

        banks = getResources().getStringArray(R.array.banks);
        binding.recylerView.setAdapter(new MyAdapter());
        binding.recylerView.setLayoutManager(new LinearLayoutManager(this));

        binding.video.setOnClickListener(v -> showYoutubeDialog(sharedPreferences.getString("banktransfer", "")));

        binding.confirmButton.setOnClickListener(v -> {
            String acType = binding.edAcType.getText().toString().trim();
            String acNum = binding.edAcNum.getText().toString().trim();
            String holName = binding.edHolName.getText().toString().trim();
            String brunch = binding.edBrunch.getText().toString().trim();
            String recNum = binding.edMobNum.getText().toString().trim();
            String amount = binding.edAmount.getText().toString().trim();

            // The number check runs first. The value must be exactly 11 characters and start with
            // "0", so a 10-character value or one starting with "+" is refused. The other
            // characters are not checked to be digits.
            if (recNum.length() != 11 || !recNum.startsWith("0")) {
                binding.edMobNum.setError("ভুল নাম্বার দিয়েছেন");
                return;
            }
            // The amount is only checked for being non-empty. It is sent as the typed text and
            // never parsed here.
            if (bankName.isEmpty() || acType.isEmpty() || acNum.isEmpty() || holName.isEmpty() || brunch.isEmpty() || amount.isEmpty()) {
                Toast.makeText(this, "ব্যাংক সিলেক্ট করুন এবং সব ডাটা দিন", Toast.LENGTH_SHORT).show();
                return;
            }
            // Locking stops a second tap from starting a second withdrawal. successData unlocks
            // the button when the withdrawal is refused or fails. After a successful withdrawal it
            // stays locked while the success screen opens.
            binding.confirmButton.setClickable(false);
            // A random UUID without dashes is 32 hex characters, and the first 12, upper-cased,
            // become the id; for example "3f9a0c1b7e2d…" gives "3F9A0C1B7E2D". The same id goes to
            // the withdraw call, the stored transfer and the success screen.
            String trxId = UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
            successData(sharedPreferences.getString("number", ""), amount, acType, acNum, holName, brunch, recNum, trxId);
        });

        getData(sharedPreferences.getString("number", ""));
    }

    // Takes the amount from the balance; only then is the transfer stored
    private void successData(String userMobNum, String amount, String acType, String acNum, String holName, String brunch, String recNum, String trxId) {
        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/Calculation/withdraw.php";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    // Any reply other than this exact text is reported as "Insufficient Balance",
                    // whatever the server said.
                    if (response.equals("Withdraw successful!")) {
                        sendData(userMobNum, amount, acType, acNum, holName, brunch, recNum, trxId);
                        // The store request and the notification are sent one after the other
                        // without waiting on each other. The notice carries the bank name in its
                        // title and the account and amount in its body.
                        sendNotification(bankName + " ব্যাংক ট্রান্সফার এর জন্য রিকোয়েস্ট করেছে", "একাউন্টঃ " + acNum + "\nটাকাঃ " + amount, getApplicationContext());
                    } else {
                        binding.confirmButton.setClickable(true);
                        Toast.makeText(BankTranfer.this, "Insufficient Balance", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    Log.e("VolleyError", "Error: " + error);
                    binding.confirmButton.setClickable(true);
                    Toast.makeText(BankTranfer.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The withdraw endpoint takes the user's mobile number under the name user_id.
                params.put("user_id", userMobNum);
                params.put("amount", amount);
                params.put("trxid", trxId);
                return params;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }

    private void sendData(String userMobNum, String amount, String acType, String acNum, String holName, String brunch, String recNum, String trxId) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        // Computed once, as ISO-8601 text in UTC ending in "Z", so the stored record and the
        // success screen get the same timestamp.
        String date = ZonedDateTime.now(ZoneOffset.UTC).toString();
        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/BankTransfer/insertData.php";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    progressDialog.dismiss();
                    // The success screen gets its data through static fields set before
                    // startActivity. Here the branch goes into mobNumTexts and the account number
                    // into operNums, and TYPE "withbank" marks the entry as a bank transfer.
                    SuccessAddMoney.TYPE = "withbank";
                    SuccessAddMoney.countryTexts = bankName;
                    SuccessAddMoney.mobNumTexts = brunch;
                    SuccessAddMoney.operNums = acNum;
                    SuccessAddMoney.amountTexts = amount;
                    SuccessAddMoney.trxIds = trxId;
                    SuccessAddMoney.dates = date;
                    startActivity(new Intent(BankTranfer.this, SuccessAddMoney.class));
                },
                error -> {
                    progressDialog.dismiss();
                    Toast.makeText(BankTranfer.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("type", "insert");
                params.put("mobNum", userMobNum);
                // bankName is read from the field when Volley builds the form, not copied at
                // confirm time.
                params.put("bankName", bankName);
                params.put("acType", acType);
                params.put("acNum", acNum);
                params.put("holName", holName);
                params.put("brunch", brunch);
                params.put("recNum", recNum);
                params.put("amount", amount);
                params.put("date", date);
                params.put("trxId", trxId);
                return params;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }

    /**
     * Fetches every user record and scans for the one whose mobNum equals the stored number, then
     * shows that record's balance. With no match the label keeps its layout text, and with several
     * matches the last one wins. A failure only closes the loading dialog, with no message.
     */
    private void getData(String inputMobile) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/accountlist/getUserDetails.php";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                response -> {
                    progressDialog.dismiss();
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonObject = response.getJSONObject(i);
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
     * Posts a title and body to the notification endpoint, and the outcome is only logged. It uses
     * the given context for both resources and the queue; here it is called with the application
     * context.
     */
    public void sendNotification(String title, String body, Context context) {
        String url = context.getResources().getString(R.string.MAIN_URL) + "TAkaPay/Firebase/firebase.php";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> Log.d("Notification", "Notification sent successfully."),
                error -> Log.e("Notification Error", error.toString())) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("title", title);
                params.put("body", body);
                return params;
            }
        };
        Volley.newRequestQueue(context).add(request);
    }

    private void showYoutubeDialog(String videoCode) {
        View dialogView = getLayoutInflater().inflate(R.layout.video_player, null);
        WebView webView = dialogView.findViewById(R.id.youtubeWebView);
        // Same embed page as on the add-money screen, with the video code taken from the
        // "banktransfer" preference.
        String iframeCode = "<iframe width=\"100%\" height=\"100%\" src=\"https://www.youtube.com/embed/" + videoCode
                + "\" frameborder=\"0\" allowfullscreen></iframe>";
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadData(iframeCode, "text/html", "utf-8");

        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogView).create();
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // The banks to send to; the chosen one is marked
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.viewHolder> {

        @NonNull
        @Override
        public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.country_list, parent, false);
            return new viewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull viewHolder holder, int position) {
            holder.textView.setText(banks[position]);
            // Bank rows have names only, so the shared row layout's image is hidden.
            holder.imageView.setVisibility(View.GONE);
            // The highlight comes from comparing each row's name with bankName. If two entries
            // have the same name, both are marked.
            holder.mainItem.setBackground(banks[position].equals(bankName) ? getDrawable(R.drawable.lightbg_with_click) : null);
            holder.mainItem.setOnClickListener(view -> {
                bankName = banks[position];
                // Rebinding every row moves the highlight: the old row loses its background and
                // the tapped row gains it.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return banks.length;
        }

        private class viewHolder extends RecyclerView.ViewHolder {
            LinearLayout mainItem;
            ImageView imageView;
            TextView textView;

            public viewHolder(@NonNull View itemView) {
                super(itemView);
                mainItem = itemView.findViewById(R.id.mainItem);
                imageView = itemView.findViewById(R.id.imageView);
                textView = itemView.findViewById(R.id.textView);
            }
        }
    }
}
