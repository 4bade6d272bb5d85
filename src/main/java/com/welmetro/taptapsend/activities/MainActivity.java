package com.welmetro.taptapsend.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welmetro.taptapsend.R;
import com.welmetro.taptapsend.extra.InboxFragment;
import com.welmetro.taptapsend.fragments.HistoryFragment;
import com.welmetro.taptapsend.fragments.HomeFragment;
import com.welmetro.taptapsend.fragments.ProfileFragment;

public class MainActivity extends AppCompatActivity {
    BottomNavigationView bottomNavigationView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bottomNavigationView=findViewById(R.id.bottom_navigation);
        bottomNavigationView.setItemIconTintList(null);

        callFragment(new HomeFragment());

        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishAffinity();
            }
        });
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                if (item.getItemId()==R.id.home){
                    callFragment(new HomeFragment());
                }else if (item.getItemId()==R.id.history){
                    callFragment(new HistoryFragment());
                }else if (item.getItemId()==R.id.inbox){
                    callFragment(new InboxFragment());
                }else {
                    callFragment(new ProfileFragment());
                }
                return true;
            }
        });

    }
    void callFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout,fragment).commit();
    }
}
