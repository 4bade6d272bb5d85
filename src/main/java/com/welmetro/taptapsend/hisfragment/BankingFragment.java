/*
 * Shows the bank-transfer history tab through HistoryListFragment, with rows from
 * BankTransfer/getData.php. Each row is labelled by its bank name, and its amount and transaction
 * id come from "amount" and "trxId".
 */
package com.welmetro.taptapsend.hisfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmetro.taptapsend.databinding.FragmentBankingBinding;

public class BankingFragment extends HistoryListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentBankingBinding binding = FragmentBankingBinding.inflate(inflater, container, false);
        getData(binding.recylerView, "BankTransfer/getData.php", "bankName", "amount", "trxId");
        return binding.getRoot();
    }
}
