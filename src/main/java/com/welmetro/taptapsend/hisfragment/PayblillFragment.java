/*
 * Lists bill payments by handing the shared history list the bill endpoint and the fields shown as
 * each row's name, amount and id.
 */
package com.welmetro.taptapsend.hisfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmetro.taptapsend.R;

public class PayblillFragment extends HistoryListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payblill, container, false);
        // senderName is the field that carries a bill payment's transaction id.
        getData(view.findViewById(R.id.recylerView), "Paybill/getData.php", "bill", "amount", "senderName");
        return view;
    }
}
