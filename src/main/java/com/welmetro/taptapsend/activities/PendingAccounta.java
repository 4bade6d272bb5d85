package com.welmetro.taptapsend.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.welmetro.taptapsend.R;

public class PendingAccounta extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_accounta);
        sharedPreferences=getSharedPreferences(""+R.string.app_name, Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
        editor.remove("pin");
        editor.commit();


        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishAffinity();
            }
        });
    }
}
