/*
 * Reads the sign-up values that earlier screens left in the shared preferences store and shows
 * them, including the decoded profile photo. When the user taps confirm, it posts the same values
 * as a form to the account insert endpoint. onCreate only displays the values, while sendData
 * reads the store again when Volley asks for the form parameters, so both use the same keys. A
 * reply of exactly the success text opens the pending-account screen. Any other reply or a network
 * error is shown as a toast, and the user stays here to try again.
 */
package com.welmetro.taptapsend.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.welmetro.taptapsend.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Last sign-up step: shows what the earlier steps stored and sends it to the server.
 */
public class ConfirmationActivity extends AppCompatActivity {
    ImageView imageView;
    TextView nameText, emailText, numberText, countryText, typeText;
    CardView confirmButton;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmation);
        // The store name is the decimal text of the app_name resource id, not the app's name.
        // Other screens build it the same way, which is how they share "name", "number", "base64"
        // and the other keys.
        sharedPreferences = getSharedPreferences(R.string.app_name + "", MODE_PRIVATE);
        imageView = findViewById(R.id.imageView);
        nameText = findViewById(R.id.nameText);
        emailText = findViewById(R.id.emailText);
        numberText = findViewById(R.id.numberText);
        countryText = findViewById(R.id.countryText);
        typeText = findViewById(R.id.typeText);
        confirmButton = findViewById(R.id.confirmButton);

        nameText.setText("নামঃ " + sharedPreferences.getString("name", ""));
        emailText.setText("ইমেইলঃ " + sharedPreferences.getString("email", ""));
        numberText.setText("মোবাইল নাম্বারঃ " + sharedPreferences.getString("number", ""));
        countryText.setText("দেশঃ " + sharedPreferences.getString("country", ""));
        // Only the stored value "agent" gives the agent label. Any other value, including a
        // missing one, shows the personal label.
        typeText.setText("একাউন্টের ধরনঃ " + (sharedPreferences.getString("type", "").equals("agent") ? "এজেন্ট" : "পার্সোনাল"));
        // The photo is kept as Base64 text. It is decoded to bytes and then to a bitmap here, and
        // the same text is sent as "profile" on confirm.
        byte[] photo = Base64.decode(sharedPreferences.getString("base64", ""), Base64.DEFAULT);
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(photo, 0, photo.length));

        confirmButton.setOnClickListener(view -> sendData());
    }

    private void sendData() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/accountlist/insertData.php";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    progressDialog.dismiss();
                    // The match is exact and case-sensitive, so a reply with other wording or
                    // extra whitespace goes to the toast branch.
                    if (response.equals("Registration successful!")) {
                        startActivity(new Intent(ConfirmationActivity.this, PendingAccounta.class));
                    } else {
                        // The server refuses a number that already has an account
                        Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, "Error: " + error, Toast.LENGTH_SHORT).show();
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Local keys and server field names differ: "number" is sent as mobNum, "type" as
                // veriType and "base64" as profile. The form's own "type" field is the fixed
                // action "insert", not the account type.
                Map<String, String> params = new HashMap<>();
                params.put("type", "insert");
                params.put("name", sharedPreferences.getString("name", ""));
                params.put("email", sharedPreferences.getString("email", ""));
                params.put("mobNum", sharedPreferences.getString("number", ""));
                params.put("country", sharedPreferences.getString("country", ""));
                params.put("veriType", sharedPreferences.getString("type", ""));
                params.put("pass", sharedPreferences.getString("pass", ""));
                params.put("pin", sharedPreferences.getString("pin", ""));
                params.put("profile", sharedPreferences.getString("base64", ""));
                return params;
            }
        };
        // Each tap builds its own request queue and sends a new request.
        Volley.newRequestQueue(this).add(request);
    }
}
