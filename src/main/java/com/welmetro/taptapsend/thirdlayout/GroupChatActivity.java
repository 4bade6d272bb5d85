/*
 * Shows the group message saved for the account in the shared preferences. The text is read once
 * in onCreate, so a later change appears only after the screen is recreated.
 */
package com.welmetro.taptapsend.thirdlayout;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welmetro.taptapsend.R;

public class GroupChatActivity extends AppCompatActivity {
    TextView groupMessage;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);
        // The same id-derived file name as the other screens, so this reads the values they
        // stored.
        sharedPreferences = getSharedPreferences(R.string.app_name + "", MODE_PRIVATE);
        groupMessage = findViewById(R.id.groupMessage);

        // The account's group message, stored at login and by the PIN screen
        groupMessage.setText(sharedPreferences.getString("GroupMess", ""));
    }
}
