/*
 * Lists five cards; tapping one opens ImageFragment in the activity's frameLayout, showing that
 * card's page image. Each click handler queues the fragment swap and then writes the page number
 * into ImageFragment.PAGE, which the new fragment reads when it builds its view.
 */
package com.welmetro.taptapsend.aboutfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welmetro.taptapsend.R;

public class firstFragment extends Fragment {
   CardView page1,page2,page3,page4,page5;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first, container, false);
        page1 = view.findViewById(R.id.page1);
        page2 = view.findViewById(R.id.page2);
        page3 = view.findViewById(R.id.page3);
        page4 = view.findViewById(R.id.page4);
        page5 = view.findViewById(R.id.page5);



        // commit() only schedules the transaction, so PAGE is already set when
        // ImageFragment.onCreateView runs, even though it is assigned after secFragment(). For
        // example, tapping card 1 sets PAGE to 1 and the new fragment shows page1.
        page1.setOnClickListener(view1 -> {
            secFragment();
            ImageFragment.PAGE =1;
        });
        page2.setOnClickListener(view1 -> {
            secFragment();
            ImageFragment.PAGE =2;
        });
        page3.setOnClickListener(view1 -> {
            secFragment();
            ImageFragment.PAGE =3;
        });
        page4.setOnClickListener(view1 -> {
            secFragment();
            ImageFragment.PAGE =4;
        });
        page5.setOnClickListener(view1 -> {
            secFragment();
            ImageFragment.PAGE =5;
        });

        return view;
    }
    /**
     * Uses the activity's fragment manager, so the swap replaces the content of the activity's
     * frameLayout rather than a child of this fragment. The back-stack entry is what
     * ImageFragment's back handler pops.
     */
    void secFragment(){
        // Get the FragmentManager
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();

        // Begin the transaction
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Replace the current fragment
        transaction.replace(R.id.frameLayout, new ImageFragment());

        // Add the transaction to the back stack so the back button returns to the previous fragment
        transaction.addToBackStack(null);

        // Commit the transaction
        transaction.commit();
    }
}
