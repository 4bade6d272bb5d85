/*
 * Runs one mobile-bank add-money request: the user enters an amount in a chosen foreign currency,
 * sees it converted with a server-supplied exchange rate, and submits it. getData fills the
 * country list and sets the first row as the default rate. A text watcher on the amount field
 * recomputes the converted amount and two percentage commissions whenever the amount, the chosen
 * country or the promo code changes. The rate and promo fields are shared state that those
 * handlers read. Confirming posts the request through sendData, which on success opens
 * SuccessAddMoney and then fires a push notification through sendNotification.
 */
package com.welmetro.taptapsend.addmoney;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welmetro.taptapsend.R;
import com.squareup.picasso.Picasso;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects the launching intent to carry the "oprator", "number", "promo" and "intensive" extras;
 * the first three are dereferenced without null checks.
 */
public class MobileBankAddMoney extends AppCompatActivity {

    EditText edNumber, edInsertAmount, edReceiveAmount, edCommission, edPromoText;

    CardView confirmButton;
    TextView countryText, edNum1, edNum2, edNum3;
    CardView countryButton, promoUseButton;

    RecyclerView recyclerView;
    BottomSheetDialog bottomSheetDialog;

    ImageView iconImage, flag, num1copy, num2Copy, num3Copy;

    SharedPreferences sharedPreferences;

    /**
     * Shared scratch map: reassigned by getData for every parsed row and by the adapter on every
     * bind and click, so its contents depend on whichever ran last.
     */
    HashMap<String, String> hashMap;

    /**
     * Currency units multiplied into the typed amount; 1.00 until getData or a country click
     * replaces it.
     */
    float exRateDouble = 1.00f;


    /**
     * Promo percentage as text, parsed on every amount change; "0.0" means no promo discount
     * applies.
     */
    String promoComm = "0.0";

    /**
     * One map per country row, in server order; the adapter indexes it by position.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_bank_add_money);


        // The preferences file name is the decimal form of the resource id, not the app name text,
        // so only code that builds the name the same way reads the same stored "number".
        sharedPreferences = getSharedPreferences(R.string.app_name + "", MODE_PRIVATE);


        iconImage = findViewById(R.id.iconImage);
        confirmButton = findViewById(R.id.confirmButton);
        edPromoText = findViewById(R.id.edPromoText);
        countryText = findViewById(R.id.countryText);
        countryButton = findViewById(R.id.countryButton);
        edInsertAmount = findViewById(R.id.edInsertAmount);
        edReceiveAmount = findViewById(R.id.edReceiveAmount);
        edCommission = findViewById(R.id.edCommission);
        edNumber = findViewById(R.id.edNumber);
        flag = findViewById(R.id.flag);
        promoUseButton = findViewById(R.id.promoUseButton);
        edNum1 = findViewById(R.id.edNum1);
        edNum2 = findViewById(R.id.edNum2);
        edNum3 = findViewById(R.id.edNum3);
        num1copy = findViewById(R.id.num1copy);
        num2Copy = findViewById(R.id.num2Copy);
        num3Copy = findViewById(R.id.num3Copy);

        // Starts the rate download; its callback fills views found above, so it must run after the
        // findViewById calls.
        getData();


        confirmButton.setOnClickListener(v -> {

            String amount = edReceiveAmount.getText().toString().trim();
            String intensive = edCommission.getText().toString().trim();
            String senNum = edNumber.getText().toString().trim();
            String payType = getIntent().getStringExtra("oprator");
            // A UUID has 32 hex digits once the dashes are removed, so taking the first 12 never
            // runs past the end.
            String trxid = UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();

            // Empty input counts as 0 so it fails the minimum check instead of throwing; otherwise
            // the field holds the watcher's float text or "0.00".
            double amountCheck = amount.isEmpty() ? 0 : Double.parseDouble(amount);

            // The minimum applies to the converted amount, not the typed one: 80 at a rate of 12.5
            // gives 1000.0 and passes.
            if (amountCheck < 1000) {
                Toast.makeText(this, "বাংলাদেশী টাকায় সর্বনিম্ন ১০০০ টাকা এড মানি করতে হবে", Toast.LENGTH_SHORT).show();
            } else {

                // Blocks double submission; only the error path of sendData makes the button
                // clickable again.
                confirmButton.setClickable(false);
                sendData(sharedPreferences.getString("number", ""), amount, intensive, "null", senNum, payType, trxid);
            }


        });


        // Any operator value other than the two matched here shows the third icon.
        if (getIntent().getStringExtra("oprator").equals("bkash")) {

            iconImage.setImageResource(R.drawable.bkash);

        } else if (getIntent().getStringExtra("oprator").equals("nagad")) {

            iconImage.setImageResource(R.drawable.nagad2);

        } else {

            iconImage.setImageResource(R.drawable.rocket2);

        }


        bottomSheetDialog = new BottomSheetDialog(this);

        // Inflated with no parent, so the bottom sheet supplies the layout parameters when it
        // shows the view.
        View view = getLayoutInflater().inflate(R.layout.country_list_diolog, null);

        recyclerView = view.findViewById(R.id.recylerView);

        bottomSheetDialog.setContentView(view);

        countryButton.setOnClickListener(v -> bottomSheetDialog.show());

        // Operator numbers arrive joined by "||"
        if (((getIntent().getStringExtra("number").split("\\|\\|")).length >= 3)) {

            // With three or more parts only the first three are shown; any further ones are
            // dropped.
            edNum1.setText((getIntent().getStringExtra("number").trim().split("\\|\\|")[0]).trim());
            edNum2.setText((getIntent().getStringExtra("number").trim().split("\\|\\|")[1]));
            edNum3.setText((getIntent().getStringExtra("number").split("\\|\\|")[2]));

        } else if ((getIntent().getStringExtra("number").split("\\|\\|")).length == 2) {

            edNum1.setText((getIntent().getStringExtra("number").split("\\|\\|")[0]));
            edNum2.setText((getIntent().getStringExtra("number").split("\\|\\|")[1]));
            edNum3.setVisibility(View.GONE);
            num3Copy.setVisibility(View.GONE);

        } else {

            // No "||" in the extra puts the whole string in the first field and hides the other
            // two rows and their copy buttons.
            edNum1.setText(getIntent().getStringExtra("number"));
            edNum2.setVisibility(View.GONE);
            edNum3.setVisibility(View.GONE);
            num2Copy.setVisibility(View.GONE);
            num3Copy.setVisibility(View.GONE);
        }


        num1copy.setOnClickListener(v -> {


            // This check reads the stored number, not the intent, and split always returns at
            // least one element, so it passes for any stored value.
            if (((sharedPreferences.getString("number", "").split("\\|\\|")).length >= 1)) {
                String num1Text = edNum1.getText().toString().trim();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", num1Text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(MobileBankAddMoney.this, "কপি করা হয়েছে " + num1Text, Toast.LENGTH_SHORT).show();
            }
        });

        num2Copy.setOnClickListener(v -> {


            // Re-splits the extra so copying is allowed only when a second number exists; when
            // that row is hidden the button is gone anyway.
            if (((getIntent().getStringExtra("number").split("\\|\\|")).length >= 2)) {
                String num2Text = edNum2.getText().toString().trim();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", num2Text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(MobileBankAddMoney.this, "কপি করা হয়েছে " + num2Text, Toast.LENGTH_SHORT).show();
            }
        });
        num3Copy.setOnClickListener(v -> {


            if (((getIntent().getStringExtra("number").split("\\|\\|")).length >= 3)) {
                String num3Text = edNum3.getText().toString().trim();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", num3Text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(MobileBankAddMoney.this, "কপি করা হয়েছে " + num3Text, Toast.LENGTH_SHORT).show();
            }
        });


        // The "promo" extra holds a code and a percentage separated by a space, for example
        // "SAVE10 2.5".
        promoUseButton.setOnClickListener(view1 -> {


            String usePromo = edPromoText.getText().toString().trim();
            String promo = getIntent().getStringExtra("promo").trim();
            String[] promoParts = promo.split(" ");
            // Shows the promo percentage whenever one is configured, before the typed code is
            // checked.
            if (promoParts.length > 1) Toast.makeText(this, promoParts[1] + "", Toast.LENGTH_SHORT).show();

            // With no configured percentage or an empty entry, promoComm keeps its previous value.
            if (promoParts.length < 2 || usePromo.isEmpty()) {

            } else {
                // The match is exact and case-sensitive; a wrong code resets any earlier discount
                // to zero.
                if (usePromo.equals(promoParts[0])) {
                    promoComm = promoParts[1];
                    Toast.makeText(this, "PROMO CODE USE", Toast.LENGTH_SHORT).show();
                } else {
                    promoComm = "0.0";
                    Toast.makeText(this, "PROMO CODE NOT VAILED", Toast.LENGTH_SHORT).show();
                }

            }
            // Writing back the same text fires the amount watcher, so the commission line is
            // recomputed with the new promoComm.
            edInsertAmount.setText(edInsertAmount.getText().toString());


        });


        edInsertAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any unparsable input (empty field, a lone ".", or a bad intensive or promo
                // value) lands in the catch below.
                try {
                    String intensiveS = getIntent().getStringExtra("intensive");
                    if (intensiveS == null || intensiveS.isEmpty()) {
                        intensiveS = "0.0";
                    }

                    String amount = s.toString();
                    // Converts the typed amount with the current rate: 100 at 12.5 gives 1250.0.
                    float amountFloat = Float.parseFloat(amount) * exRateDouble;
                    float intensive = Float.parseFloat(intensiveS);

                    // Both commissions are percentages of the converted amount: with intensive "2"
                    // and promo "2.5", 1250.0 gives 25.0 and 31.25.
                    float intensiveAmount = (intensive / 100) * amountFloat;
                    float promoAmount = (Float.parseFloat(promoComm) / 100) * amountFloat;


                    edReceiveAmount.setText(String.valueOf(amountFloat));
                    // The commission field gets display text such as "25.0 + 31.25 (Promo)", and
                    // the confirm handler sends that text unchanged as the intensive value.
                    edCommission.setText(String.valueOf(intensiveAmount) + " + " + String.valueOf(promoAmount) + " (Promo)");

                } catch (NumberFormatException e) {
                    // The receive field shows "0.00", which the confirm handler reads as 0, below
                    // the minimum.
                    edReceiveAmount.setText("0.00");
                    edCommission.setText("0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }


    /**
     * Fetches the country rate table once, fills arrayList, applies the first row as the default
     * and attaches the list adapter. The dialog closes on both success and error.
     */
    private void getData() {


        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        RequestQueue queue = Volley.newRequestQueue(this);

        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/ExchangeRate/getExchange.php";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        progressDialog.dismiss();


                        for (int i = 0; i < response.length(); i++) {

                            try {

                                // A row with a missing field throws JSONException, is logged and
                                // skipped, and the loop moves on to the next row.
                                JSONObject jsonObject = response.getJSONObject(i);

                                String id = jsonObject.getString("id");
                                String img = jsonObject.getString("img");
                                String counName = jsonObject.getString("counName");
                                String exRate = jsonObject.getString("exRate");
                                String exhar = jsonObject.getString("exhar");
                                String currName = jsonObject.getString("currName");


                                // A new map for each row keeps rows from sharing one object inside
                                // arrayList.
                                hashMap = new HashMap<>();

                                hashMap.put("id", id);
                                hashMap.put("img", img);
                                hashMap.put("counName", counName);
                                hashMap.put("exRate", exRate);
                                hashMap.put("exhar", exhar);
                                hashMap.put("currName", currName);

                                arrayList.add(hashMap);

                                // Only the first array entry sets the initial flag, rate, label
                                // and hint; if that entry fails to parse, the defaults stay unset.
                                if (i == 0) {

                                    Picasso.get().load(getString(R.string.MAIN_URL) + "TAkaPay/ExchangeRate/" + img).into(flag);
                                    exRateDouble = Float.parseFloat(exRate);
                                    countryText.setText(counName + "(" + currName + ")");
                                    edInsertAmount.setHint("কত " + currName + " এর অ্যাড করবেন?");
                                }

                                Log.d("img", img);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        recyclerView.setVisibility(View.VISIBLE);
                        progressDialog.dismiss();
                        // The adapter is attached only after the loop, so it sees every parsed
                        // row.
                        recyclerView.setAdapter(new MyAdapter());
                        recyclerView.setLayoutManager(new LinearLayoutManager(MobileBankAddMoney.this));


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();
                progressDialog.dismiss();
                Toast.makeText(MobileBankAddMoney.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

        queue.add(jsonArrayRequest);


    }


    /**
     * Shows one row per entry in arrayList. Tapping a row makes that country's rate current and
     * closes the sheet.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.viewHolder> {


        @NonNull
        @Override
        public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = getLayoutInflater().inflate(R.layout.country_list, parent, false);
            return new viewHolder(view);


        }

        @Override
        public void onBindViewHolder(@NonNull viewHolder holder, int position) {

            // Writes the shared field, so after a scroll it holds the last bound row, not any
            // selected one.
            hashMap = arrayList.get(position);

            String counName = hashMap.get("counName");
            String currName = hashMap.get("currName");

            holder.textView.setText(counName + "(" + currName + ")");
            Picasso.get().load(getString(R.string.MAIN_URL) + "TAkaPay/ExchangeRate/" + hashMap.get("img")).into(holder.imageView);

            holder.mainItem.setOnClickListener(v -> {

                // Re-reads the row by its captured position because the shared map may have been
                // overwritten by later binds.
                hashMap = arrayList.get(position);

                Picasso.get().load(getString(R.string.MAIN_URL) + "TAkaPay/ExchangeRate/" + hashMap.get("img")).into(flag);
                // The rate is parsed here; a non-numeric exRate would throw on the click.
                exRateDouble = Float.parseFloat(hashMap.get("exRate"));
                // Re-setting the same text triggers the watcher so the converted amount and
                // commissions follow the new rate.
                edInsertAmount.setText(edInsertAmount.getText().toString());
                countryText.setText(hashMap.get("counName") + "(" + hashMap.get("currName") + ")");

                bottomSheetDialog.dismiss();
                edInsertAmount.setHint("কত " + hashMap.get("currName") + " এর অ্যাড করবেন?");


            });


        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        private class viewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;
            TextView textView;
            LinearLayout mainItem;

            public viewHolder(@NonNull View itemView) {
                super(itemView);

                mainItem = itemView.findViewById(R.id.mainItem);
                imageView = itemView.findViewById(R.id.imageView);
                textView = itemView.findViewById(R.id.textView);

            }
        }
    }


    /**
     * Posts the add-money request. On success it opens the receipt screen and sends a
     * notification; on error it re-enables confirm. The name argument is not placed in the
     * request.
     */
    private void sendData(String num, String amount, String intensive, String name, String senNum, String payType, String trxid) {


        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        // Taken once, so the posted date and the receipt's date are the same UTC instant, in
        // ISO-8601 form ending in "Z".
        ZonedDateTime utcNow = ZonedDateTime.now(ZoneOffset.UTC);

        // Format in ISO 8601
        String isoTime = utcNow.toString();


        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/AddMoney/reqMbaddmon.php";
        // The receipt is filled from this intent's extras only while TYPE names no other kind
        SuccessAddMoney.TYPE = "";

        // Any success response opens the receipt; the response body is not read.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();

                Intent intent = new Intent(MobileBankAddMoney.this, SuccessAddMoney.class);
                intent.putExtra("country", countryText.getText().toString().trim());
                // Combines the converted amount with the commission display text, for example
                // "1250.0 25.0 + 31.25 (Promo)".
                intent.putExtra("amount", amount +  " "+ edCommission.getText().toString().trim());
                intent.putExtra("number", num);
                intent.putExtra("oparator", getIntent().getStringExtra("oprator"));
                intent.putExtra("oparNum", edNumber.getText().toString().trim());
                intent.putExtra("trxId", trxid);
                intent.putExtra("date", isoTime);

                startActivity(intent);

                // Runs after the receipt activity starts; its result only shows as a toast.
                sendNotification("এড মানির জন্য রিকয়েস্ট করেছে", "Number:" + num + "\nAmount:" + amount);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // Lets the user retry after a network or server error.
                confirmButton.setClickable(true);
                Toast.makeText(MobileBankAddMoney.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();

            }
        }) {
            // Volley calls this when it builds the form body, after sendData has returned; the
            // captured values are fixed at that point.
            @Nullable
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> parameters = new HashMap<>();

                parameters.put("mobNum", num);
                parameters.put("amount", amount);
                parameters.put("intensive", intensive);
                // The sender name field carries the generated transaction id, the same value as
                // trxId.
                parameters.put("senName", trxid);
                parameters.put("senNum", senNum);
                parameters.put("payType", payType);
                parameters.put("trxId", trxid);
                parameters.put("date", isoTime);


                // Fixed action flag for the server script.
                parameters.put("type", "insert");


                return parameters;

            }
        };

        Volley.newRequestQueue(this).add(stringRequest);


    }

    /**
     * Posts a title and body to the notification endpoint and shows the server's "message" field
     * as a toast.
     */
    private void sendNotification(String title, String message) {
        String url = getResources().getString(R.string.MAIN_URL)+ "TAkaPay/Firebase/firebase.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The reply must be a JSON object with both "status" and "message"; if
                            // either is missing, the catch shows the parsing error toast instead.
                            JSONObject jsonObject = new JSONObject(response);
                            jsonObject.getString("status");
                            String responseMessage = jsonObject.getString("message");

                            // Show a message based on the response
                            Toast.makeText(getApplicationContext(), responseMessage, Toast.LENGTH_SHORT).show();


                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "JSON parsing error!", Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("title", title);
                params.put("body", message);
                return params;
            }
        };

        // Builds a new request queue for this single call, as sendData and getData also do.
        Volley.newRequestQueue(MobileBankAddMoney.this).add(stringRequest);


    }
}
