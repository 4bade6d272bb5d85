/*
 * Signs a user in by phone number and password, copies the account's details into the shared
 * preferences file, and opens PinActivity. getData downloads the whole account list from the
 * server and scans it on the device, matching the number first and then comparing the password. A
 * blocked account stops the scan with a message. The eye icon switches the password field between
 * hidden and visible text, and newAccount leaves this screen for NameActivity.
 */
package com.welmetro.taptapsend.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.welmetro.taptapsend.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    EditText edName,edPas;
   CardView confirmButton,newAccount;
   String token;
    /**
     * False means the field is masked; the click handler reads this flag first and flips it last.
     */
    private boolean isPasswordVisible = false;
    ImageView hidden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        sharedPreferences = getSharedPreferences(R.string.app_name +"",MODE_PRIVATE);
        editor = sharedPreferences.edit();
        edName = findViewById(R.id.edName);
        edPas = findViewById(R.id.edPas);
       confirmButton = findViewById(R.id.confirmButton);
       newAccount = findViewById(R.id.newAccount);
       hidden = findViewById(R.id.hidden);

        // Pre-fills a number saved by an earlier login or by LocationActivity, so a returning user
        // only needs to type the password.
        if (sharedPreferences.getString("number","").length()>0){
            edName.setText(sharedPreferences.getString("number",""));
        }

       newAccount.setOnClickListener(view -> {
           Intent intent = new Intent(LoginActivity.this,NameActivity.class);
           startActivity(intent);
           // finish() removes the login screen, so pressing back from registration does not return
           // here.
           LoginActivity.this.finish();
       });
       confirmButton.setOnClickListener(view -> {
           String number = edName.getText().toString();
           String pass = edPas.getText().toString();
           // The number is checked before the password, so when both are empty only the number
           // field shows an error.
           if (number.isEmpty()){
               edName.setError("মোবাইল নাম্বার লিখুন");
           }
           else if (pass.isEmpty()){
               edPas.setError("পাসওয়ার্ড লিখুন");
           }else {
               // get all account details
               getData(number,pass);
           }
       });


        hidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPasswordVisible) {
                    // Hide the password
                    edPas.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    hidden.setImageResource(R.drawable.hidden); // Change icon
                } else {
                    // Show the password
                    edPas.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    hidden.setImageResource(R.drawable.eye); // Change icon
                }
                edPas.setSelection(edPas.length()); // Move the cursor to the end
                isPasswordVisible = !isPasswordVisible; // Toggle visibility state
            }
        });

    }
    private void getData(String inputMobile, String inputPass) {
        RequestQueue queue = Volley.newRequestQueue(this);
        // The progress dialog is dismissed first in both the success and the error listener.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // The request sends no parameters; the server returns every account and all matching
        // happens in the loop below.
        String getUserUrl = getResources().getString(R.string.MAIN_URL) + "TAkaPay/accountlist/getUserDetails.php";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, getUserUrl, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                progressDialog.dismiss();
                boolean foundAccount = false;
                boolean passwordCorrect = false;

                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject jsonObject = response.getJSONObject(i);
                        String mobile = jsonObject.getString("mobNum");
                        String password = jsonObject.getString("pass");

                        // Check if the mobile number exists
                        if (mobile.equals(inputMobile)) {
                            foundAccount = true; // Mobile number found, check the password
                            String UserStatus = jsonObject.getString("userStatus");
                            if (UserStatus.equals("block")){
                                Toast.makeText(LoginActivity.this, "আপনার অ্যাকাউন্ট ব্লক করা হয়েছে। হেল্প সেন্টারে যোগাযোগ করুন", Toast.LENGTH_SHORT).show();
                                // Returning here ends onResponse entirely, so none of the result
                                // toasts after the loop are shown.
                                return;
                            }
                            // Check if the password matches
                            if (password.equals(inputPass)) {
                                passwordCorrect = true; // Password matches, successful login

                                // All these fields are read before anything is written, so a
                                // record missing one of these keys throws before the editor is
                                // touched and is reported by the catch.
                                String myPin = jsonObject.getString("pin");
                                String type = jsonObject.getString("veriType");
                                String country = jsonObject.getString("country");
                                String email = jsonObject.getString("email");
                                String name = jsonObject.getString("name");
                                String GroupMess = jsonObject.getString("GroupMess");
                                editor.putString("number", mobile);
                                editor.putString("pin", myPin);
                                editor.putString("userStatus", UserStatus);
                                editor.putString("type", type);
                                editor.putString("pass", password);
                                editor.putString("country",country);
                                editor.putString("name",name);
                                editor.putString("GroupMess",GroupMess);
                                editor.putString("email",email);
                                // commit() writes synchronously, so PinActivity sees these values
                                // when it starts.
                                editor.commit();
                                String profile = jsonObject.getString("profile");

                                Intent intent = new Intent(LoginActivity.this, PinActivity.class);
                                startActivity(intent);
                                // break leaves the loop with both flags true, so the success toast
                                // below is shown as PinActivity opens.
                                break; // Exit the loop once login is successful
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(LoginActivity.this, "Error: " + e, Toast.LENGTH_SHORT).show();
                    }
                }

                // Provide feedback based on login status
                if (!foundAccount) {
                    Toast.makeText(LoginActivity.this, "কোনো একাউন্ট পাওয়া যায় নি", Toast.LENGTH_SHORT).show();
                } else if (!passwordCorrect) {
                    Toast.makeText(LoginActivity.this, "আপনার পিন ভুল হয়েছে। আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LoginActivity.this, "Login successful!", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                error.printStackTrace();
                Toast.makeText(LoginActivity.this, "Error: " + error, Toast.LENGTH_SHORT).show();
            }
        });

        queue.add(jsonArrayRequest);
    }

}
