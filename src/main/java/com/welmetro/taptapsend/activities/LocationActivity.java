/*
 * Lets the user enter a phone number and pick a country from a list sent by the server, then
 * stores both and opens AccountTypeActivity. getData fetches the exchange-rate records with Volley
 * and fills arrayList with one map per country. MyAdapter shows that list inside a bottom sheet,
 * and tapping a row copies its country name and flag into the main screen. The confirm button
 * reads the country back from the countryName text, so whatever that view shows at that moment is
 * what gets saved.
 */
package com.welmetro.taptapsend.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welmetro.taptapsend.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationActivity extends AppCompatActivity {
    CardView countryPicker,confirmButton;
    TextView countryName;
    BottomSheetDialog bottomSheetDialog;
    View countryListView;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    RecyclerView recyclerView;
    /**
     * A scratch reference used by both the response loop and the adapter. Each parsed record gets
     * its own new map, so reassigning this field never changes entries already in arrayList.
     */
    HashMap<String, String> hashMap;
    /**
     * Filled only by getData and read by MyAdapter by position. It starts empty, so the list has
     * no rows until the response arrives.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
    EditText edNumber;
    ImageView flag;
    private MediaPlayer mediaPlayer;
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        countryPicker = findViewById(R.id.countryPicker);
     edNumber = findViewById(R.id.edNumber);
     confirmButton = findViewById(R.id.confirmButton);
     countryName = findViewById(R.id.countryName);
     flag = findViewById(R.id.flag);
     sharedPreferences = getSharedPreferences(R.string.app_name +"",MODE_PRIVATE);
     editor = sharedPreferences.edit();
     mediaPlayer = MediaPlayer.create(this, R.raw.country);
     mediaPlayer.start(); // no need to call prepare(); create() does that for you

     // Inflated with no parent because the bottom sheet becomes its container. The RecyclerView
     // and the close icon are looked up inside this view, not in the activity layout.
     countryListView = getLayoutInflater().inflate(R.layout.country_list_diolog, null);
     bottomSheetDialog = new BottomSheetDialog(LocationActivity.this);
     // adding the above view to bottomsheetdialog
     bottomSheetDialog.setContentView(countryListView);
     // adding click event to button to open the bottomsheetdialog.
     countryPicker.setOnClickListener(v -> {
         // opening the bottomsheetdialog.
         bottomSheetDialog.show();
     });
     recyclerView = countryListView.findViewById(R.id.recylerView);
     // An adapter is attached at once so the list is valid while it is still empty; getData
     // attaches a new one after loading.
     MyAdapter adapter = new MyAdapter();
     recyclerView.setAdapter(adapter);
     recyclerView.setLayoutManager(new LinearLayoutManager(LocationActivity.this));
     ImageView imageView = countryListView.findViewById(R.id.close);
     imageView.setOnClickListener(view -> {
         // dismissing bottomsheet dialog.
         bottomSheetDialog.dismiss();
     });
     // Only the number is checked. The country is taken from the text currently shown in
     // countryName and is trimmed.
     confirmButton.setOnClickListener(view -> {
         String myNumber = edNumber.getText().toString();
         if (myNumber.isEmpty()){
             edNumber.setError("লিখুন!");
         }else {
             editor.putString("number",myNumber);
             editor.putString("country",countryName.getText().toString().trim());
             editor.commit();
             mediaPlayer.stop();
             Intent intent = new Intent(LocationActivity.this,AccountTypeActivity.class);
             startActivity(intent);
         }
     });
     getData();
    }
    private void getData() {

        RequestQueue queue = Volley.newRequestQueue(this);
        // The URL is built by appending a fixed path to the MAIN_URL resource, and the response
        // must be a JSON array of country records.
        String url = getResources().getString(R.string.MAIN_URL)+"TAkaPay/ExchangeRate/getExchange.php";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                for (int i = 0; i < response.length(); i++) {
                    // A record missing any of the six keys throws and is skipped; the remaining
                    // records are still added.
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
                        Log.d("img",img);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Setting a fresh adapter and layout manager makes the list redraw from the
                // now-filled arrayList.
                recyclerView.setVisibility(View.VISIBLE);
              MyAdapter adapter = new MyAdapter();
               recyclerView.setAdapter(adapter);
              recyclerView.setLayoutManager(new LinearLayoutManager(LocationActivity.this));

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or parse failure the list stays empty and only a toast with the
                // error is shown.
                error.printStackTrace();
                Toast.makeText(LocationActivity.this, "Error: " + error, Toast.LENGTH_SHORT).show();
            }
        });

        queue.add(jsonArrayRequest);
    }
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.viewHolder> {

        @Override
        public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.country_list, parent, false);
            return new viewHolder(view);
        }

        @Override
        public void onBindViewHolder(viewHolder holder, int position) {
            // Each row shows the country name followed by its currency in parentheses: counName X
            // with currName Y reads X(Y). The flag path is relative to the same ExchangeRate
            // folder as the request.
            hashMap = arrayList.get(position);
            holder.textView.setText(hashMap.get("counName")+"("+hashMap.get("currName")+")");

            // Load the image from the URL using Picasso
            String imageUrl = getString(R.string.MAIN_URL) + "TAkaPay/ExchangeRate/" + hashMap.get("img");
            Picasso.get()
                    .load(imageUrl)
                    .into(holder.imageView);

          // The handler captures the position given at bind time and looks the record up again. It
          // copies the record's name into countryName and its flag into the main screen's image,
          // then closes the sheet.
          holder.mainItem.setOnClickListener(view -> {
              hashMap = arrayList.get(position);
              countryName.setText(hashMap.get("counName"));
              Picasso.get().load(getString(R.string.MAIN_URL)+"TAkaPay/ExchangeRate/"+hashMap.get("img")).into(flag);
              bottomSheetDialog.dismiss();
          });
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        private class viewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            ImageView imageView;
            LinearLayout mainItem;


            public viewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.textView);
                imageView = itemView.findViewById(R.id.imageView);
                mainItem = itemView.findViewById(R.id.mainItem);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // stop() on confirm does not free the player, so it is released here.
        mediaPlayer.release();
        super.onDestroy();
    }
}
