/*
 * Opens the About screen and places firstFragment in its frameLayout container.
 */
package com.welmetro.taptapsend.thirdlayout;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welmetro.taptapsend.R;
import com.welmetro.taptapsend.aboutfragments.firstFragment;
import com.welmetro.taptapsend.databinding.ActivityAboutBinding;

public class AboutActivity extends AppCompatActivity {
    ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // replace leaves only this fragment in the frame, and the transaction runs again on every
        // onCreate, including recreation.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, new firstFragment()).commit();
    }
}
