/*
 * Asks the user to pick a personal or agent account, plays a spoken prompt, and saves the choice
 * before opening PhotoActivity. The two cards act like a radio group that can also be cleared:
 * tapping a card toggles its own checkbox, unchecks the other and updates TYPE. The confirm button
 * then writes TYPE under the "type" key in the shared preferences file.
 */
package com.welmetro.taptapsend.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.welmetro.taptapsend.R;

public class AccountTypeActivity extends AppCompatActivity {
    CardView personalButton,agentButton,confirmButton;
    CheckBox personalCheck,agentCheck;
    TextView extraBalance;
    SharedPreferences sharedPreferences;
    /**
     * Holds "personal", "agent" or empty; empty means nothing is selected, and confirming is then
     * refused.
     */
    String TYPE="";
    SharedPreferences.Editor editor;
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_type);
        personalButton = findViewById(R.id.personalButton);
        agentButton = findViewById(R.id.agentButton);
        confirmButton = findViewById(R.id.confirmButton);
        personalCheck = findViewById(R.id.personalCheck);
        agentCheck = findViewById(R.id.agentCheck);
        extraBalance = findViewById(R.id.extraBalance);
        // Every activity here builds the preferences name the same way, so they all read and write
        // one shared file.
        sharedPreferences = getSharedPreferences(R.string.app_name +"",MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Playback starts as soon as the screen opens; the player is stopped on confirm and
        // released in onDestroy.
        mediaPlayer = MediaPlayer.create(this, R.raw.account_type);
        mediaPlayer.start(); // no need to call prepare(); create() does that for you


        personalButton.setOnClickListener(view -> {
            // Toggling rather than setting lets a second tap on the same card clear the selection,
            // which resets TYPE to empty below.
            personalCheck.setChecked(!personalCheck.isChecked()); // Toggle the checked state
            agentCheck.setChecked(false);

            if (personalCheck.isChecked()){
                TYPE="personal";
                personalCheck.setTextColor(ContextCompat.getColor(this, R.color.mainAppColor));
                personalCheck.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.mainAppColor)));
                agentCheck.setTextColor(ContextCompat.getColor(this, R.color.black));
                agentCheck.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
            }else {
                TYPE="";
                personalCheck.setTextColor(ContextCompat.getColor(this, R.color.black));
                personalCheck.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
            }
        });
        // The checkboxes only mirror the cards' state; making them unclickable keeps a direct tap
        // from changing them without updating TYPE.
        agentCheck.setClickable(false);
        personalCheck.setClickable(false);


personalCheck.setChecked(false);
agentCheck.setChecked(false);
        agentButton.setOnClickListener(view -> {
            agentCheck.setChecked(!agentCheck.isChecked()); // Toggle the checked state
            personalCheck.setChecked(false);

            if (agentCheck.isChecked()){
                TYPE="agent";
                agentCheck.setTextColor(ContextCompat.getColor(this, R.color.mainAppColor));
                agentCheck.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.mainAppColor)));
                personalCheck.setTextColor(ContextCompat.getColor(this, R.color.black));
                personalCheck.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
            }else {
                TYPE="";
                agentCheck.setTextColor(ContextCompat.getColor(this, R.color.black));
                agentCheck.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
            }
        });

        // stop() runs even when nothing is selected, so after a refused tap the prompt does not
        // play on. commit() writes synchronously, so "type" is stored before PhotoActivity starts.
        confirmButton.setOnClickListener(view -> {
            mediaPlayer.stop();
            if (!TYPE.isEmpty()){
                editor.putString("type",TYPE);
                editor.commit();
                Intent intent = new Intent(AccountTypeActivity.this,PhotoActivity.class);
                startActivity(intent);
            }else {
                Toast.makeText(this, "সিলেক্ট করুন", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }
}
