package com.welmetro.taptapsend.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.welmetro.taptapsend.R;

public class PasswordActivity extends AppCompatActivity {
    EditText edPass,edConPass,edPin,edConPin;
    CardView confirmButton;
    MediaPlayer mediaPlayer;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        mediaPlayer=MediaPlayer.create(PasswordActivity.this,R.raw.passw);
        mediaPlayer.start();
        sharedPreferences=getSharedPreferences(""+R.string.app_name, Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
        edPass=findViewById(R.id.edPass);
        edConPass=findViewById(R.id.edConPass);
        edPin=findViewById(R.id.edPin);
        edConPin=findViewById(R.id.edConPin);
        confirmButton=findViewById(R.id.confirmButton);

        edPass.setOnClickListener(view -> {
            bgChanger(edPass);
        });
        edConPass.setOnClickListener(view -> {
            bgChanger(edConPass);
        });
        edPin.setOnClickListener(view -> {
            bgChanger(edPin);
        });
        edConPin.setOnClickListener(view -> {
            bgChanger(edConPin);
        });
        confirmButton.setOnClickListener(view -> {
            String pass=edPass.getText().toString();
            String conPass=edConPass.getText().toString();
            String pin=edPin.getText().toString();
            String conPin=edConPin.getText().toString();

            if (pass.isEmpty()){
                edPass.setError("পাসওয়ার্ড লিখুন");
                return;
            }
            if (conPass.isEmpty()){
                edConPass.setError("কনফার্ম পাসওয়ার্ড লিখুন");
                return;
            }
            if (!pass.equals(conPass)){
                Toast.makeText(this, "পাসওয়ার্ড ম্যাচ করেনি", Toast.LENGTH_SHORT).show();
                return;
            }
            if (pin.isEmpty()){
                edPin.setError("পিন লিখুন");
                return;
            }
            if (conPin.isEmpty()){
                edConPin.setError("কনফার্ম পিন লিখুন");
                return;
            }
            if (pin.length()!=5){
                Toast.makeText(this, "৫ ডিজিটের পিন দিন", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!pin.equals(conPin)){
                Toast.makeText(this, "পিন ম্যাচ করেনি", Toast.LENGTH_SHORT).show();
                return;
            }

            editor.putString("pass",pass);
            editor.putString("pin",pin);
            editor.commit();
            startActivity(new Intent(PasswordActivity.this, ConfirmationActivity.class));

        });
    }
    void bgChanger(EditText editText){
        edPass.setBackgroundColor(Color.WHITE);
        edConPass.setBackgroundColor(Color.WHITE);
        edPin.setBackgroundColor(Color.WHITE);
        edConPin.setBackgroundColor(Color.WHITE);
        editText.setBackground(getResources().getDrawable(R.drawable.card_bg));
    }

    @Override
    protected void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

}
