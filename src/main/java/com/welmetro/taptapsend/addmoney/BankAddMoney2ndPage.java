/*
 * Shows a bank's deposit details passed in through the launching intent and lets the user copy
 * them, pick a sending country, enter an amount, apply a promo code and attach a receipt image,
 * then posts an add-money request. On start, getData fetches exchange-rate rows into arrayList,
 * takes the first row's rate as exRateDouble and fills the country bottom sheet through MyAdapter;
 * picking a row replaces the rate. The amount watcher recomputes the received amount and the
 * commission text from exRateDouble, the intent's "intensive" percent and promoComm. Confirm sends
 * the Base64 receipt through sendData, which opens SuccessAddMoney and calls sendNotification once
 * the server answers.
 */
package com.welmetro.taptapsend.addmoney;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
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
 * Activity state lives in the fields below; the watcher, the promo button, the adapter and the
 * confirm handler all read and write them on the main thread.
 */
public class BankAddMoney2ndPage extends AppCompatActivity {

    ImageView bankImage, accCopy, copyHol, flag,ibnCopy;
    TextView bankName, accNoText,ibnText , holText, countText , countryText ;
    EditText edInsertAmount, edReceiveAmount, edCommission ,edNumber,edPromoText;
    CardView resitUpload, confirmButton, countryButton,promoUseButton;
    SharedPreferences sharedPreferences;
    RecyclerView recyclerView;
    /**
     * Shared scratch map: getData puts a fresh map here for each parsed row, and binding or
     * clicking a list row overwrites it, so it holds whichever row was touched last.
     */
    HashMap<String, String> hashMap;

    /**
     * Multiplier from the typed amount to the received amount; it stays 1.00 until the first
     * fetched row or a picked country replaces it.
     */
    float exRateDouble = 1.00f;

    /**
     * Exchange-rate rows with keys id, img, counName, exRate, exhar and currName, in server order;
     * MyAdapter reads them by position.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
    BottomSheetDialog bottomSheetDialog;


    /**
     * Request code that onActivityResult matches to recognise the receipt pick.
     */
    private static final int PICK_IMAGE_REQUEST = 1;
    /**
     * Null until a receipt image is decoded; confirm sends nothing while it is null.
     */
    String base64Image;

    /**
     * Promo percent as text, parsed as a float by the amount watcher; it is "0.0" until a code
     * matches.
     */
    String promoComm="0.0";


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_add_money2nd_page);

        // The file name is the numeric resource id turned into text, not the app name string; the
        // "number" value read at confirm comes from this file.
        sharedPreferences = getSharedPreferences(R.string.app_name + "", Context.MODE_PRIVATE);

        bankImage = findViewById(R.id.bankImage);
        accCopy = findViewById(R.id.accCopy);
        copyHol = findViewById(R.id.copyHol);
        bankName = findViewById(R.id.bankName);
        accNoText = findViewById(R.id.accNoText);
        holText = findViewById(R.id.holText);
        countText = findViewById(R.id.countText);
        countryText = findViewById(R.id.countryText);
        edInsertAmount = findViewById(R.id.edInsertAmount);
        edReceiveAmount = findViewById(R.id.edReceiveAmount);
        edCommission = findViewById(R.id.edCommission);
        edNumber = findViewById(R.id.edNumber);
        resitUpload = findViewById(R.id.resitUpload);
        confirmButton = findViewById(R.id.confirmButton);
        flag = findViewById(R.id.flag);
        countryButton = findViewById(R.id.countryButton);
        promoUseButton = findViewById(R.id.promoUseButton);
        edPromoText = findViewById(R.id.edPromoText);
        ibnCopy = findViewById(R.id.ibnCopy);
        ibnText = findViewById(R.id.ibnText);


        // The fetch is asynchronous, so amounts typed before it finishes are multiplied by the
        // default rate of 1.00.
        getData();
        // Every detail comes from intent extras; a missing extra shows as "null" in the
        // concatenated labels.
        Picasso.get().load(getIntent().getStringExtra("img")).into(bankImage);
         bankName.setText( getIntent().getStringExtra("bankName"));
        accNoText.setText("একাউন্ট নাম্বারঃ "+getIntent().getStringExtra("acNo") + "");
        holText.setText("\u09b9\u09cb\u09b2\u09cd\u09a1\u09be\u09b0 \u09a8\u09be\u09ae\u0983 "+getIntent().getStringExtra("holName") + "");
        countText.setText(getIntent().getStringExtra("counName"));
        ibnText.setText("IBN NO: "+getIntent().getStringExtra("ibnNo") + "");

        // Each copy button puts the bare extra on the clipboard, without the label text shown on
        // screen, and echoes it in a toast.
        accCopy.setOnClickListener(vAcc -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", getIntent().getStringExtra("acNo"));
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "কপি করা হয়েছে " + getIntent().getStringExtra("acNo"), Toast.LENGTH_SHORT).show();
        });
        copyHol.setOnClickListener(vAcc -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", getIntent().getStringExtra("holName"));
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "কপি করা হয়েছে " + getIntent().getStringExtra("holName"), Toast.LENGTH_SHORT).show();
        });

        ibnCopy.setOnClickListener(vAcc -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", getIntent().getStringExtra("ibnNo"));
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "কপি করা হয়েছে " + getIntent().getStringExtra("ibnNo"), Toast.LENGTH_SHORT).show();
        });

        // The bottom sheet is built once and reused; its list gets an adapter only after getData
        // succeeds, so before that it opens empty.
        bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.country_list_diolog, null);
        recyclerView = view.findViewById(R.id.recylerView);
        bottomSheetDialog.setContentView(view);

        countryButton.setOnClickListener(v -> {
            bottomSheetDialog.show();
        });

        resitUpload.setOnClickListener(v->{
            openImageChooser();
        });


        edInsertAmount.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: rate 12.5, typed 100, intensive "2", promoComm "5" gives 1250.0
                // received and commission text "25.0 + 62.5(Promo)". Empty or non-numeric input
                // throws NumberFormatException and both fields fall back to "0.00".
                try {
                    String intensiveData = getIntent().getStringExtra("intensive");
                    // A missing or empty incentive extra counts as zero percent.
                    if (intensiveData == null || intensiveData.isEmpty()) {
                        intensiveData = "0.0";
                    }

                    float amountFloat = exRateDouble * Float.parseFloat(charSequence.toString());
                    float intensiveAmount = (Float.parseFloat(intensiveData) / 100) * amountFloat;
                    // Both percentages apply to the converted amount, not to the typed one.
                    float promoAmount = (Float.parseFloat(promoComm) / 100) * amountFloat;

                    edReceiveAmount.setText(amountFloat + "");
                    edCommission.setText(intensiveAmount + " + " + promoAmount + "(Promo)");
                } catch (NumberFormatException e) {
                    edReceiveAmount.setText("0.00");
                    edCommission.setText("0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The promo extra holds a code and a percent separated by a space; for "SAVE10 10" and
        // typed "SAVE10", promoComm becomes "10". With fewer than two parts or an empty field,
        // promoComm keeps its previous value.
        promoUseButton.setOnClickListener(vP->{
            String usePromo=edPromoText.getText().toString().trim();
            String promo = getIntent().getStringExtra("promo");

            // promo extra is "<code> <percent>"
            String[] promoParts;
            if (promo != null && !promo.trim().isEmpty()) {
                promoParts = promo.trim().split(" ");
            } else {
                promoParts = new String[0];
            }


            if (promoParts.length > 1) {
                // Shows the promo's percent part whenever the extra has both parts, before the
                // code is even compared.
                Toast.makeText(this, promoParts[1]+"", Toast.LENGTH_SHORT).show();
            }

            if (promoParts.length > 1 && !usePromo.isEmpty()) {
                if (usePromo.equals(promoParts[0])) {
                    promoComm = promoParts[1];
                    Toast.makeText(this, "PROMO CODE USE", Toast.LENGTH_SHORT).show();
                } else {
                    promoComm = "0.0";
                    Toast.makeText(this, "PROMO CODE NOT VAILED", Toast.LENGTH_SHORT).show();
                }
            }
            // Setting the text to itself fires the watcher, so the received and commission fields
            // recompute with the new promoComm.
            edInsertAmount.setText(edInsertAmount.getText().toString());
        });

        confirmButton.setOnClickListener(v->{
            // The minimum is checked on the converted received amount, not on the typed foreign
            // amount.
            String sendAmount = edReceiveAmount.getText().toString().trim();
            double amountDouble = sendAmount.isEmpty() ? 0 : Double.parseDouble(sendAmount);

            if (amountDouble < 1000) {

                Toast.makeText(this, "বাংলাদেশী টাকায় সর্বনিম্ন ১০০০ টাকা এড মানি করতে হবে", Toast.LENGTH_SHORT).show();

            } else {

                // Without a receipt, confirm does nothing further and shows no message.
                if (base64Image!= null && !sendAmount.isEmpty()) {

                    // Blocks repeat taps while the request is in flight; only the error listener
                    // makes it clickable again.
                    confirmButton.setClickable(false);

                    // Twelve upper-case hex characters taken from a random UUID with its dashes
                    // removed.
                    String trxId = UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
                    // The commission text is passed as the intensive argument and ends up in the
                    // "senName" parameter.
                    sendData(sharedPreferences.getString("number", ""), sendAmount, base64Image, edCommission.getText().toString().trim() ,trxId);
                }

            }

        });


    }

    /**
     * Opens the system picker for any image type; the chosen image comes back through
     * onActivityResult.
     */
    private void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data){
        super.onActivityResult(requestCode,resultCode,data);

        // A cancelled pick or another request code leaves base64Image as it was.
        if(requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null){
            Uri imageUri = data.getData();
            // Try-with-resources closes the input stream whether or not decoding succeeds.
            try (InputStream inputStream = getContentResolver().openInputStream(imageUri)) {
                // decodeStream returns null for data it can't decode; compress then throws, and
                // the catch below reports it in a toast.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                base64Image = convertToBase64(bitmap);
                Toast.makeText(this, "Upload Successfully", Toast.LENGTH_SHORT).show();

                System.out.println("Base64 Image: " + base64Image);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Error: " + e, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Re-encodes the bitmap as PNG, which is lossless, so the quality argument has no effect;
     * Base64.DEFAULT inserts line breaks into the output.
     */
    private String convertToBase64(Bitmap bitmap){

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();


        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }


    /**
     * Loads exchange-rate rows once per activity creation and shows a progress dialog until the
     * request succeeds or fails.
     */
    private void getData() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        RequestQueue queue = Volley.newRequestQueue(this);
        String url = getResources().getString(R.string.MAIN_URL) +"TAkaPay/ExchangeRate/getExchange.php";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(JsonArrayRequest.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                    for (int a=0; a < response.length(); a++) {
                        // Each row is parsed on its own; a row missing any key throws
                        // JSONException, is logged and is left out of arrayList.
                        try {
                            JSONObject jsonObject=response.getJSONObject(a);
                            String id=jsonObject.getString("id");
                            String img=jsonObject.getString("img");
                            String counName=jsonObject.getString("counName");
                            String exRate=jsonObject.getString("exRate");
                            String exhar=jsonObject.getString("exhar");
                            String currName=jsonObject.getString("currName");

                            hashMap = new HashMap<>();
                            hashMap.put("id",id);
                            hashMap.put("img",img);
                            hashMap.put("counName",counName);
                            hashMap.put("exRate",exRate);
                            hashMap.put("exhar",exhar);
                            hashMap.put("currName",currName);

                            arrayList.add(hashMap);
                            // Only the first row sets the initial flag, rate, country label and
                            // hint.
                            if(a==0){

                                Picasso.get().load(getString(R.string.MAIN_URL)+"TAkaPay/ExchangeRate/"+img).into(flag);
                                exRateDouble=Float.parseFloat(exRate);
                                countryText.setText(counName+"("+currName+")");
                                edInsertAmount.setHint("কত "+ currName+" এর অ্যাড করবেন?");




                            }

                            Log.d("img",img);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                // The adapter is attached after every row is added; on an error response the list
                // stays without an adapter.
                recyclerView.setVisibility(View.VISIBLE);
                progressDialog.dismiss();
                // Set up RecyclerView
                recyclerView.setAdapter(new MyAdapter());
                recyclerView.setLayoutManager(new LinearLayoutManager(BankAddMoney2ndPage.this));


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                progressDialog.dismiss();
                Toast.makeText(BankAddMoney2ndPage.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        queue.add(jsonArrayRequest);
    }




    /**
     * Lists the fetched countries in the bottom sheet; tapping a row makes it the active rate and
     * closes the sheet.
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.viewHolder> {
        @NonNull
        @Override
        public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.country_list, parent, false);
            return new viewHolder(view);
        }
        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull viewHolder holder, @SuppressLint("RecyclerView") int position) {

            // Binding also overwrites the shared hashMap field, not just a local value.
            hashMap=arrayList.get(position);
            holder.textView.setText(hashMap.get("counName")+"("+hashMap.get("currName")+")");
            Picasso.get().load(getString(R.string.MAIN_URL)+"TAkaPay/ExchangeRate/"+hashMap.get("img")).into(holder.imageView);

            // The captured position is re-read on click so the tapped row's values are used.
            holder.mainItem.setOnClickListener(v->{
                hashMap=arrayList.get(position);
                Picasso.get().load(getString(R.string.MAIN_URL)+"TAkaPay/ExchangeRate/"+hashMap.get("img")).into(flag);
                exRateDouble=Float.parseFloat(hashMap.get("exRate"));
                // The rate is assigned before the text is reset, so the watcher recomputes the
                // received amount with the new rate.
                edInsertAmount.setText(edInsertAmount.getText().toString());
                countryText.setText(hashMap.get("counName")+"("+hashMap.get("currName")+")");
                edInsertAmount.setHint("কত "+ hashMap.get("currName")+" এর অ্যাড করবেন?");
                bottomSheetDialog.dismiss();
            });
        }

        @Override
        public int getItemCount() {
            // Row count follows arrayList, which only grows while getData parses rows.
            return arrayList.size();
        }
        /**
         * Holds the three views of one country row so binding doesn't look them up again.
         */
        private class viewHolder extends RecyclerView.ViewHolder{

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





    /**
     * Posts the add-money request as form fields; on any server response it opens the success
     * screen, and on a network error it re-enables confirm.
     */
    private void sendData(String mobNum, String amount,String imgBase64, String intensive,String trxid) {

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();


        // UTC timestamp in ISO-8601 text form, sent to the server and passed to the success screen
        // so both carry the same value.
        String dateTime = ZonedDateTime.now(ZoneOffset.UTC).toString();


        String url = getResources().getString(R.string.MAIN_URL)+"TAkaPay/AddMoney/reqBankAddmon.php";
        // A new request queue is created on every call.
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {



                // The response body is not inspected; any successful reply counts as accepted.
                progressDialog.dismiss();
                SuccessAddMoney.TYPE = "";

                Intent intent = new Intent(BankAddMoney2ndPage.this, SuccessAddMoney.class);
                intent.putExtra("country", countryText.getText().toString().trim());
                // The amount extra joins the received amount and the commission text with a space.
                intent.putExtra("amount", amount+" "+edCommission.getText().toString().trim());
                intent.putExtra("number", mobNum);
                intent.putExtra("oparator", getIntent().getStringExtra("bankName"));
                intent.putExtra("oparNum", getIntent().getStringExtra("acNo"));
                intent.putExtra("trxId", trxid);
                intent.putExtra("date", dateTime);
                intent.putExtra("type","bank");



                startActivity(intent);
                // The notification is posted after the success screen is started, independently of
                // this request.
                sendNotification("এড মানির জন্য রিকয়েস্ট করেছে",
                        "Number:"+mobNum+"\n"+
                                "Amount:"+amount,BankAddMoney2ndPage.this);



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.d("tarvin",error.toString());
                progressDialog.dismiss();
                // Restores the button blocked at confirm so the user can retry.
                confirmButton.setClickable(true);
                Toast.makeText(BankAddMoney2ndPage.this, "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Nullable
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("type","insert");
                map.put("mobNum",mobNum);
                map.put("acType","null");
                map.put("acNo",getIntent().getStringExtra("acNo"));
                map.put("holderName",getIntent().getStringExtra("holName"));
                map.put("brunch",getIntent().getStringExtra("counName"));
                map.put("amount",amount);
                map.put("senName",intensive);
                map.put("sendNo",trxid);
                map.put("bankName",getIntent().getStringExtra("bankName"));
                map.put("date",dateTime);
                map.put("Img",imgBase64);

                return map;

            }
        };
        queue.add(stringRequest);
    }



    /**
     * Fire-and-forget POST of a title and body to the notification endpoint; success and failure
     * are only logged.
     */
    public void sendNotification(final String title, final String text, Context context) {
        String url = context.getResources().getString(R.string.MAIN_URL)+"TAkaPay/Firebase/firebase.php"; // URL of the PHP file that sends the notification

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                response -> {
                    // Handle response from the server
                    Log.d("Notification", "Notification sent successfully.");
                },
                error -> {
                    // Handle error
                    Log.e("Notification Error", error.toString());
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("title", title);
                params.put("body", text);
                return params;
            }
        };

        // Add the request to the RequestQueue
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(stringRequest);
    }

}
