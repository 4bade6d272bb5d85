/*
 * Shows the live chat screen from its layout alone, with no code of its own beyond inflating it.
 */
package com.welmetro.taptapsend.thirdlayout;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welmetro.taptapsend.R;

public class LiveChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_chat);
    }
}
