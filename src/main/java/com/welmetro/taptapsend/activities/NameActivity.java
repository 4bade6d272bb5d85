package com.welmetro.taptapsend.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.welmetro.taptapsend.R;

public class NameActivity extends AppCompatActivity {
    EditText edName,edEmail;
    CardView confirmButton;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    private MediaPlayer mediaPlayer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);
        sharedPreferences=getSharedPreferences(""+R.string.app_name, Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
        mediaPlayer=MediaPlayer.create(NameActivity.this,R.raw.email);
        mediaPlayer.start();


        edName=findViewById(R.id.edName);
        confirmButton=findViewById(R.id.confirmButton);
        edEmail=findViewById(R.id.edEmail);

        edEmail.setOnClickListener(view -> {
            edEmail.setBackground(getResources().getDrawable(R.drawable.card_bg));

        });
        edName.setOnClickListener(view -> {
            edName.setBackground(getResources().getDrawable(R.drawable.card_bg));

        });

        confirmButton.setOnClickListener(view -> {
            String name=edName.getText().toString();
            String email=edEmail.getText().toString();
            if (email.isEmpty()){
                edEmail.setError("লিখুন!");
                return;
            }
            if (!email.contains("@")){
                edEmail.setError("ইমেইল সঠিক নয়!");
                return;
            }
            if (name.isEmpty()){
                edName.setError("লিখুন!");
                return;
            }


            editor.putString("name",name);
            editor.putString("email",email);
            editor.commit();

            mediaPlayer.stop();

            startActivity(new Intent(NameActivity.this,LocationActivity.class));

        });


    }

    @Override
    protected void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }
}
