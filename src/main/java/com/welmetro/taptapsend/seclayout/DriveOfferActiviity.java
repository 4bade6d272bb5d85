/*
 * Shows a fixed screen: it only inflates its layout and has no data loading or input handling of
 * its own.
 */
package com.welmetro.taptapsend.seclayout;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welmetro.taptapsend.R;

public class DriveOfferActiviity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_offer_activiity);
    }
}
