/*
 * Shows the bank add-money history tab through HistoryListFragment. Each row's label is the
 * entry's bank name and its amount comes from "amount". The server's "sendNo" field fills the
 * transaction-id line.
 */
package com.welmetro.taptapsend.hisfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmetro.taptapsend.databinding.FragmentAddmonBankBinding;

public class AddmonBankFragment extends HistoryListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentAddmonBankBinding binding = FragmentAddmonBankBinding.inflate(inflater, container, false);
        getData(binding.recylerView, "AddMoney/getBankAddmon.php", "bankName", "amount", "sendNo");
        return binding.getRoot();
    }
}
