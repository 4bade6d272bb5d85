/*
 * Shows the mobile-banking add-money history tab through HistoryListFragment. Rows come from the
 * getMbaddmon endpoint and are labelled by their "payType" field. The amount and transaction id
 * come from "amount" and "trxId".
 */
package com.welmetro.taptapsend.hisfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmetro.taptapsend.databinding.FragmentAddmonMBinding;

public class AddmonMFragment extends HistoryListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentAddmonMBinding binding = FragmentAddmonMBinding.inflate(inflater, container, false);
        getData(binding.recylerView, "AddMoney/getMbaddmon.php", "payType", "amount", "trxId");
        return binding.getRoot();
    }
}
