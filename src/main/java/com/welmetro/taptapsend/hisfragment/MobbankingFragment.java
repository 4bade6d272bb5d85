/*
 * Lists mobile-banking withdrawals by handing the shared history list its RecyclerView, the
 * withdrawal endpoint and the fields shown as each row's name, amount and id.
 */
package com.welmetro.taptapsend.hisfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmetro.taptapsend.R;

public class MobbankingFragment extends HistoryListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mobbanking, container, false);
        // oparator is spelled exactly as the field the withdrawal form posts, so it must stay as
        // it is.
        getData(view.findViewById(R.id.recylerView), "Withdraw/getData.php", "oparator", "totalAmount", "trxId");
        return view;
    }
}
