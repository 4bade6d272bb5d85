/*
 * Provides the shared loader and list for the history tabs. A subclass calls getData from
 * onCreateView, passing its RecyclerView, an endpoint path and the server's field names for label,
 * amount and transaction id. getData fetches the whole array and keeps only entries whose mobNum
 * equals the "number" in the shared preferences store. Each kept entry is copied into a map under
 * the fixed keys the adapter reads. The adapter is attached after parsing, so rows appear together
 * when the reply arrives. "date" and "status" are read under those names for every endpoint.
 */
package com.welmetro.taptapsend.hisfragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.welmetro.taptapsend.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One list of the History tab: the user's own requests of one kind, in the order the server sends them.
 */
abstract class HistoryListFragment extends Fragment {
    /**
     * Rows for this fragment instance. getData appends to the list and nothing clears it, so each
     * call adds its matches after any rows already there.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();

    // operKey names the field that tells what the request went to or came from
    void getData(RecyclerView recyclerView, String path, String operKey, String amountKey, String trxKey) {
        // requireActivity throws IllegalStateException when the fragment is not attached. It is
        // attached at the point onCreateView calls this method.
        Context context = requireActivity();
        // The store name is built the same way as on the other screens, so the number saved there
        // is the one used to filter rows.
        String number = context.getSharedPreferences(R.string.app_name + "", Context.MODE_PRIVATE).getString("number", "");
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/" + path;
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                response -> {
                    progressDialog.dismiss();
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonObject = response.getJSONObject(i);
                            // A row without mobNum throws and is skipped. A matching row missing
                            // any of the five copied fields is skipped too, because arrayList.add
                            // comes last.
                            if (jsonObject.getString("mobNum").equals(number)) {
                                HashMap<String, String> hashMap = new HashMap<>();
                                // Each endpoint's own field names are mapped onto fixed keys. For
                                // example, BankingFragment's "bankName" becomes "oper", and
                                // AddmonBankFragment's "sendNo" becomes "trxId".
                                hashMap.put("amount", jsonObject.getString(amountKey));
                                hashMap.put("oper", jsonObject.getString(operKey));
                                hashMap.put("trxId", jsonObject.getString(trxKey));
                                hashMap.put("date", jsonObject.getString("date"));
                                hashMap.put("status", jsonObject.getString("status"));
                                arrayList.add(hashMap);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // A new adapter is attached after each reply. On error nothing is attached and
                    // only the toast shows.
                    recyclerView.setAdapter(new MyAdapter());
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                },
                error -> {
                    progressDialog.dismiss();
                    Toast.makeText(context, "Error: " + error, Toast.LENGTH_SHORT).show();
                });
        Volley.newRequestQueue(context).add(jsonArrayRequest);
    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.viewHolder> {

        @NonNull
        @Override
        public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the parent's context, so the fragment's state does not affect it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
            return new viewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull viewHolder holder, int position) {
            HashMap<String, String> hashMap = arrayList.get(position);
            // Each line is a fixed label followed by the stored value, read by position from
            // arrayList.
            holder.amountText.setText("টাকার পরিমাণঃ " + hashMap.get("amount"));
            holder.operText.setText(hashMap.get("oper"));
            holder.trxId.setText("ট্রানজেকশন আইডি: " + hashMap.get("trxId"));
            holder.date.setText("তারিখঃ " + hashMap.get("date"));
            holder.status.setText("স্ট্যাটাসঃ " + hashMap.get("status"));
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        private class viewHolder extends RecyclerView.ViewHolder {
            TextView amountText, operText, trxId, date, status;

            public viewHolder(@NonNull View itemView) {
                super(itemView);
                amountText = itemView.findViewById(R.id.amountText);
                operText = itemView.findViewById(R.id.operText);
                trxId = itemView.findViewById(R.id.trxId);
                date = itemView.findViewById(R.id.date);
                status = itemView.findViewById(R.id.status);
            }
        }
    }
}
