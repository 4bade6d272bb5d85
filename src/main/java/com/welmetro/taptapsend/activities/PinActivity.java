package com.welmetro.taptapsend.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.welmetro.taptapsend.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class PinActivity extends AppCompatActivity {
    EditText edPin;
    CardView confirmButton;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    CardView exit;
    MediaPlayer mediaPlayer;
    BiometricPrompt biometricPrompt;
    BiometricPrompt.PromptInfo promptInfo;
    String token;
    LottieAnimationView animationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin);
        edPin=findViewById(R.id.edPin);
        confirmButton=findViewById(R.id.confirmButton);
        exit=findViewById(R.id.exit);
        animationView=findViewById(R.id.lottieAnimation);
        mediaPlayer= MediaPlayer.create(PinActivity.this,R.raw.pin);
        mediaPlayer.start();


        sharedPreferences=getSharedPreferences(""+R.string.app_name, Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();

        exit.setOnClickListener(view -> {
            editor.clear();
            editor.commit();
            startActivity(new Intent(PinActivity.this,NameActivity.class));
            finish();

        });

        boolean isEmpty=sharedPreferences.getString("pin","")==null || sharedPreferences.getString("pin","").isEmpty();

        if (isEmpty){
            editor.clear();
            editor.commit();
            startActivity(new Intent(PinActivity.this,LoginActivity.class));
            finishAffinity();
        }else {

            String mobNum=sharedPreferences.getString("number","");
            getData(mobNum);

            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    if (!task.isSuccessful()){
                        Toast.makeText(PinActivity.this, "NOT GET", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    token=task.getResult();
                    Log.d("morgan",token);

                }
            });
            confirmButton.setOnClickListener(view -> {
                String pin=edPin.getText().toString();
                if (pin.isEmpty()){
                    edPin.setError("পিন লিখুন");
                    return;
                }
                if (pin.length()!=5){
                    edPin.setError("৫ ডিজিটের পিন দিন");
                    return;
                }

                if (pin.equals(sharedPreferences.getString("pin",""))){
                    startActivity(new Intent(PinActivity.this,MainActivity.class));
                    sendNotification(sharedPreferences.getString("number",""),token);
                }else {
                    Toast.makeText(this, "ভুল পিন দিয়েছেন!", Toast.LENGTH_SHORT).show();
                }

            });

            if (sharedPreferences.getBoolean("switch",true)){
                animationView.setVisibility(View.VISIBLE);
            }else {
                animationView.setVisibility(View.GONE);
            }


            animationView.setOnClickListener(view -> {
                bioMetrics();
            });
        }


    }
    void bioMetrics(){
        Executor executor = ContextCompat.getMainExecutor(PinActivity.this);
        biometricPrompt=new BiometricPrompt(PinActivity.this,executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                PinActivity.this.runOnUiThread(() -> {
                    startActivity(new Intent(PinActivity.this,MainActivity.class));
                    sendNotification(sharedPreferences.getString("number",""),token);
                });
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Toast.makeText(PinActivity.this, "Failed", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
            }
        });
        promptInfo=new BiometricPrompt.PromptInfo.Builder()
                .setTitle("বায়োমেট্রিক্স লগিন")
                .setSubtitle("ফিঙ্গার প্রিন্ট অথবা ফেইস দিয়ে প্রবেশ করুন").setNegativeButtonText("Cancel").build();
        biometricPrompt.authenticate(promptInfo);
    }

    public void sendNotification(String mobNum,String token) {
        String url = getResources().getString(R.string.MAIN_URL) + "TAkaPay/accountlist/updateToken.php";
        StringRequest request = new StringRequest(StringRequest.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mobNum",mobNum);
                params.put("token",token);
                return params;
            }

        };
        RequestQueue queue = Volley.newRequestQueue(PinActivity.this);
        queue.add(request);
    }
    // Stores the server-side details of the account with this mobile number
    private void getData(String inputMobile) {

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        String url = getResources().getString(R.string.MAIN_URL)+"TAkaPay/accountlist/getUserDetails.php";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null,
                response -> {
                    progressDialog.dismiss();
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonObject = response.getJSONObject(i);
                            String mobNum = jsonObject.getString("mobNum");

                            if (mobNum.equals(inputMobile)) {
                                String GroupMess = jsonObject.getString("GroupMess");
                                String pin = jsonObject.getString("pin");
                                String userStatus = jsonObject.getString("userStatus");
                                String veriType = jsonObject.getString("veriType");

                                editor.putString("GroupMess",GroupMess);
                                editor.putString("pin",pin);
                                editor.putString("userStatus",userStatus);
                                editor.putString("veriType",veriType);
                                editor.commit();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                error -> {
                    progressDialog.dismiss();
                    error.printStackTrace();
                }
        );

        requestQueue.add(jsonArrayRequest);
    }

    @Override
    protected void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

}
