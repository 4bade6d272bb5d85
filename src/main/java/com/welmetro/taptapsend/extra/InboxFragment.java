/*
 * Shows the inbox layout and nothing else; no data is loaded or bound here. The view is inflated
 * without attaching, and the fragment machinery adds it to the container.
 */
package com.welmetro.taptapsend.extra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welmetro.taptapsend.R;

public class InboxFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inbox, container, false);
    }
}
