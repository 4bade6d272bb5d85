/*
 * Fetches the receiving bank accounts as a JSON array, copies the eight FIELDS of each entry into
 * a map in arrayList, and only then attaches the adapter that lists them. Tapping a row sends all
 * eight fields as extras to BankAddMoney2ndPage, with "img" replaced by the full image address.
 * The hashMap field is shared by the fetch loop and the adapter. It is reassigned before each use,
 * so it carries no lasting state between them.
 */
package com.welmetro.taptapsend.addmoney;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.welmetro.taptapsend.R;
import com.welmetro.taptapsend.databinding.ActivityBankAddMoneyBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The company's receiving bank accounts; a tap opens BankAddMoney2ndPage for that account.
 */
public class BankAddMoney extends AppCompatActivity {
    /**
     * These names are read from each server entry and passed on as intent extras under the same
     * names. Adding a name here adds it to both steps, and any entry lacking it is then dropped.
     */
    static final String[] FIELDS = {"img", "bankName", "acNo", "holName", "counName", "ibnNo", "intensive", "promo"};
    ActivityBankAddMoneyBinding binding;
    HashMap<String, String> hashMap;
    /**
     * Filled by the getData reply and never cleared. The adapter reads it by position, so its
     * order is the server's order.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBankAddMoneyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getData();
    }

    private void getData() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/AddMoney/getBank.php";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                response -> {
                    progressDialog.dismiss();
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonObject = response.getJSONObject(i);
                            hashMap = new HashMap<>();
                            // A missing field throws before arrayList.add runs, so an entry
                            // lacking any of the eight fields is skipped whole rather than stored
                            // half-filled.
                            for (String field : FIELDS) {
                                hashMap.put(field, jsonObject.getString(field));
                            }
                            arrayList.add(hashMap);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The adapter is set only after the loop. On a network error nothing is
                    // attached, and the list stays empty apart from the toast.
                    binding.recylerView.setAdapter(new MyAdapter());
                    binding.recylerView.setLayoutManager(new LinearLayoutManager(BankAddMoney.this));
                },
                error -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, "Error: " + error, Toast.LENGTH_SHORT).show();
                });
        Volley.newRequestQueue(this).add(jsonArrayRequest);
    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.viewHolder> {

        @NonNull
        @Override
        public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.country_list, parent, false);
            return new viewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull viewHolder holder, int position) {
            hashMap = arrayList.get(position);
            // The server gives a file name relative to the AddMoney folder; for example "x.png"
            // becomes MAIN_URL + "TAkaPay/AddMoney/x.png".
            String imgUrl = getString(R.string.MAIN_URL) + "TAkaPay/AddMoney/" + hashMap.get("img");
            // The row label is the bank name followed by the country in parentheses.
            holder.textView.setText(hashMap.get("bankName") + "(" + hashMap.get("counName") + ")");
            Picasso.get().load(imgUrl).into(holder.imageView);

            holder.mainItem.setOnClickListener(view -> {
                // The row is read again at click time from the position captured when the row was
                // bound.
                hashMap = arrayList.get(position);
                Intent intent = new Intent(BankAddMoney.this, BankAddMoney2ndPage.class);
                for (String field : FIELDS) {
                    // This also copies the raw relative "img" name. The next putExtra under the
                    // same key replaces it.
                    intent.putExtra(field, hashMap.get(field));
                }
                // The 2nd page loads "img" as a whole address
                intent.putExtra("img", imgUrl);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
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
