/*
 * Shows the recharge history tab. It inflates its layout directly rather than through a binding,
 * then asks HistoryListFragment to fill the recyclerView with recharges labelled by operator.
 */
package com.welmetro.taptapsend.hisfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmetro.taptapsend.R;

public class HistoryFragemt extends HistoryListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_fragemt, container, false);
        getData(view.findViewById(R.id.recylerView), "Recharge/getData.php", "operator", "amount", "trxId");
        return view;
    }
}
