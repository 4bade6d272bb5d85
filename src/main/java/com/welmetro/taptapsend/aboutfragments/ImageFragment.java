/*
 * Shows one full-screen image picked by the static PAGE value, and pops the back stack when back
 * is pressed. firstFragment sets PAGE before this fragment's view is built, and onCreateView reads
 * it to choose one of five drawables.
 */
package com.welmetro.taptapsend.aboutfragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.welmetro.taptapsend.R;

public class ImageFragment extends Fragment {
    ImageView imageView;
   /**
    * Shared by all instances. Any value outside 1 to 5, including the default 0, leaves the
    * ImageView showing whatever the layout gives it.
    */
   static int PAGE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed.
        getActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                getParentFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        imageView = view.findViewById(R.id.imageView);

        // Load image here

        if (PAGE == 1) {
            imageView.setImageResource(R.drawable.page1); // Image 1
        }
        if (PAGE == 2) {
            imageView.setImageResource(R.drawable.page2);
        }
        if (PAGE == 3) {
            imageView.setImageResource(R.drawable.page3);
        }
        if (PAGE == 4) {
            imageView.setImageResource(R.drawable.page4);
        }
        if (PAGE == 5) {
            imageView.setImageResource(R.drawable.page5);
        }


        return view;
    }
}
