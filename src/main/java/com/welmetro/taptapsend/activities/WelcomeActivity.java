/*
 * Shows the first screen to users with no saved session, and sends returning users on to the PIN
 * or login screen. Otherwise it offers login, sign-up, Google sign-in, an English/Bangla label
 * toggle and a currency calculator. Exchange rates come from the server as a JSON array and are
 * kept as string maps in arrayList, with the first entry as the default currency. Picking a row in
 * the bottom-sheet list, fed by the inner adapter, updates the flag, the labels and exRateDouble.
 * The send field's watcher multiplies by exRateDouble, so a rate change must refill the send field
 * to refresh the receive amount.
 */
package com.welmetro.taptapsend.activities;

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
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welmetro.taptapsend.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all UI and rate state on the main thread; Volley responses, click handlers and the text
 * watcher all read and write these fields without locking.
 */
public class WelcomeActivity extends AppCompatActivity {

    CardView googleButton, lanButton, login, signUp;
    TextView lanText, fText, sText, tText, foText, fiText, siText, seText;
    LinearLayout countryButton;
    BottomSheetDialog bottomSheetDialog;
    RecyclerView recyclerView;
    /**
     * Scratch map reused by the download loop and by row binding; the loop creates a fresh map for
     * each row, so entries in arrayList never share one instance.
     */
    HashMap<String, String> hashMap;
    /**
     * Each element holds the keys id, img, counName, exRate, exhar and currName as raw strings
     * from the server, in server order; adapter positions index straight into this list.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
    ImageView flag;
    TextView currName, exChangeRateText;
    EditText edInsertAmount, edReceiveAmount;

    /**
     * Multiplier from the selected currency to BDT, used by the amount watcher; it stays 1.0 until
     * the first server row arrives, so amounts typed earlier are echoed unchanged.
     */
    double exRateDouble = 1.0;

    SharedPreferences sharedPreferences;
    CredentialManager credentialManager;
    GetCredentialRequest request;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        // The file name is the int resource id turned into text, so any code sharing the "pin" and
        // "number" keys must build the name the same way.
        sharedPreferences = getSharedPreferences(R.string.app_name + "", MODE_PRIVATE);

        googleButton = findViewById(R.id.googleButton);
        lanButton = findViewById(R.id.lanButton);
        lanText = findViewById(R.id.lanText);
        fText = findViewById(R.id.fText);
        sText = findViewById(R.id.sText);
        tText = findViewById(R.id.tText);
        foText = findViewById(R.id.foText);
        fiText = findViewById(R.id.fiText);
        siText = findViewById(R.id.siText);
        seText = findViewById(R.id.seText);
        login = findViewById(R.id.login);
        signUp = findViewById(R.id.signUp);
        countryButton = findViewById(R.id.countryButton);
        flag = findViewById(R.id.flag);
        currName = findViewById(R.id.currName);
        edInsertAmount = findViewById(R.id.edInsertAmount);
        edReceiveAmount = findViewById(R.id.edReceiveAmount);
        exChangeRateText = findViewById(R.id.exChangeRateText);

        // The request runs asynchronously and Volley delivers its result on the main thread after
        // onCreate returns, so recyclerView, assigned a few lines below, is set before onResponse
        // uses it.
        getData();
        bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.country_list_diolog, null);
        recyclerView = view.findViewById(R.id.recylerView);
        bottomSheetDialog.setContentView(view);
        countryButton.setOnClickListener(view1 -> {
            bottomSheetDialog.show();
        });

        // Returning users skip the welcome screen
        String pinString = sharedPreferences.getString("pin", "");
        // A saved PIN takes priority over a saved phone number; with neither, the screen stays and
        // the listeners below are wired.
        if (pinString.length() > 0) {
            startActivity(new Intent(WelcomeActivity.this, PinActivity.class));
            finish();
        } else {
            String phoneNumber = sharedPreferences.getString("number", "");
            if (phoneNumber.length() > 0) {
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                finish();
            } else {
                login.setOnClickListener(view1 -> {
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    finish();
                });

                signUp.setOnClickListener(view1 -> {
                    startActivity(new Intent(WelcomeActivity.this, NameActivity.class));
                    finish();
                });

                lanButton.setOnClickListener(view1 -> {
                    // The label is compared with the Bangla word: if it currently shows it, the
                    // texts switch to English and the label becomes "ENG", otherwise to Bangla, so
                    // each tap flips the language.
                    if (lanText.getText().toString().equals("বাংলা")) {
                        lanText.setText("ENG");
                        fText.setText("❤️ No transfer fees on this transfer");
                        sText.setText("You Send");
                        tText.setText("You Receive");
                        foText.setText("Exchange Rate: ");
                        fiText.setText("LOG IN");
                        siText.setText("SIGN UP");
                        seText.setText("OR");
                    } else {
                        lanText.setText("বাংলা");
                        fText.setText("❤️ এই ট্রান্সফারে কোনো ট্রান্সফার ফি নেই");
                        sText.setText("আপনি দিবেন");
                        tText.setText("তারা পাবে");
                        foText.setText("এক্সচেঞ্জ রেট: ");
                        fiText.setText("লগইন");
                        siText.setText("সাইন আপ");
                        seText.setText("অথবা");
                    }
                });

                // credentialManager and request are built only on this branch, which is also the
                // only place googleButton gets a listener, so requestGoogleLogin always finds both
                // set.
                credentialManager = CredentialManager.create(WelcomeActivity.this);
                GetSignInWithGoogleOption googleIdOption = new GetSignInWithGoogleOption
                        .Builder(getString(R.string.google_client_id))
                        .setNonce(UUID.randomUUID().toString())
                        .build();

                request = new GetCredentialRequest.Builder()
                        .addCredentialOption(googleIdOption)
                        .build();

                googleButton.setOnClickListener(view1 -> {
                    requestGoogleLogin();
                });

                edInsertAmount.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        try {
                            // For example, with a rate of 117.5 and "10" typed, the receive field
                            // shows 1175.0; the result is not rounded or formatted.
                            edReceiveAmount.setText(String.valueOf(exRateDouble * Double.parseDouble(s.toString())));
                        } catch (NumberFormatException e) {
                            // Empty text, a lone "." or any other unparsable input lands here, so
                            // clearing the send field shows 0.00.
                            edReceiveAmount.setText("0.00");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

            }
        }
    }

    public void requestGoogleLogin() {
        // The null argument means no cancellation signal; the main executor lets the callbacks
        // touch views and show toasts directly.
        credentialManager.getCredentialAsync(
                WelcomeActivity.this,
                request,
                null,
                ContextCompat.getMainExecutor(WelcomeActivity.this),
                new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                    @Override
                    public void onResult(@NonNull GetCredentialResponse getCredentialResponse) {
                        // A successful pick is only announced and logged; the credential is not
                        // read or stored here, and no screen change follows.
                        Toast.makeText(WelcomeActivity.this, "Gmail Selected", Toast.LENGTH_SHORT).show();
                        Log.d("appdebug", getCredentialResponse.toString());
                    }

                    @Override
                    public void onError(@NonNull GetCredentialException e) {
                        Toast.makeText(WelcomeActivity.this, "Error" + e, Toast.LENGTH_SHORT).show();
                        Log.d("appdebug", e.toString());
                    }
                });
    }

    private void getData() {

        RequestQueue queue = Volley.newRequestQueue(this);
        // Flag images for each row are fetched from the same base URL plus "TAkaPay/ExchangeRate/"
        // and the img value.
        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/ExchangeRate/getExchange.php";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Request.Method.GET,
                url,
                null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        for (int i = 0; i < response.length(); i++) {
                            // A row missing any of the six keys is skipped and logged while the
                            // rest still load; if that row is the first, no default currency is
                            // shown.
                            try {
                                JSONObject jsonObject = response.getJSONObject(i);
                                String id = jsonObject.getString("id");
                                String img = jsonObject.getString("img");
                                String counName = jsonObject.getString("counName");
                                String exRate = jsonObject.getString("exRate");
                                String exhar = jsonObject.getString("exhar");
                                String currName = jsonObject.getString("currName");

                                hashMap = new HashMap<>();
                                hashMap.put("id", id);
                                hashMap.put("img", img);
                                hashMap.put("counName", counName);
                                hashMap.put("exRate", exRate);
                                hashMap.put("exhar", exhar);
                                hashMap.put("currName", currName);

                                arrayList.add(hashMap);

                                // The first country is shown by default
                                if (i == 0) {
                                    Picasso.get().load(getString(R.string.MAIN_URL) + "TAkaPay/ExchangeRate/" + img).into(flag);
                                    // The rate is parsed here as well as stored as text, so
                                    // exRateDouble matches the label the user sees.
                                    exRateDouble = Double.parseDouble(exRate);

                                    WelcomeActivity.this.currName.setText(currName);
                                    exChangeRateText.setText("1" + currName + " =  BDT" + exRate);
                                }

                                Log.d("img", img);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The adapter is attached only once, after the whole array is parsed, so
                        // the sheet never shows a partial list.
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView.setAdapter(new MyAdapter());
                        recyclerView.setLayoutManager(new LinearLayoutManager(WelcomeActivity.this));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or parse failure arrayList stays empty, the sheet list
                        // stays unattached, and exRateDouble keeps 1.0.
                        error.printStackTrace();
                        Toast.makeText(WelcomeActivity.this, "Error: " + error, Toast.LENGTH_SHORT).show();
                    }
                }
        );

        queue.add(jsonArrayRequest);
    }

    /**
     * Binds arrayList rows into the country sheet; it reads the shared list directly instead of
     * keeping its own copy.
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
            // Overwrites the shared hashMap field; the click handler below fetches its row again
            // by the position captured at bind time.
            hashMap = arrayList.get(position);
            holder.textView.setText(hashMap.get("counName") + "(" + hashMap.get("currName") + ")");
            Picasso.get().load(getString(R.string.MAIN_URL) + "TAkaPay/ExchangeRate/" + hashMap.get("img")).into(holder.imageView);

            holder.mainItem.setOnClickListener(view -> {
                hashMap = arrayList.get(position);
                exChangeRateText.setText("1" + hashMap.get("currName") + " =  BDT " + hashMap.get("exRate"));
                currName.setText(hashMap.get("currName"));
                Picasso.get().load(getString(R.string.MAIN_URL) + "TAkaPay/ExchangeRate/" + hashMap.get("img")).into(flag);
                // The amount already typed is converted again at the new rate
                exRateDouble = Double.parseDouble(hashMap.get("exRate"));
                edInsertAmount.setText(edInsertAmount.getText().toString());
                // Closing the sheet last means the user sees the updated flag, rate and amounts at
                // once.
                bottomSheetDialog.dismiss();
            });
        }

        @Override
        public int getItemCount() {
            // Zero until the download succeeds, so the sheet is empty when opened before the
            // response.
            return arrayList.size();
        }

        /**
         * Caches the three row views so binding does not repeat findViewById for each recycled
         * row.
         */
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
