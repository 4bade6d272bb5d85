/*
 * Hosts a history screen whose six cards each swap a different child fragment into the
 * frameLayoutdere container through the activity's fragment manager. The add-money M list is shown
 * as soon as the view is created, and every later tap replaces whatever fragment the container
 * held.
 */
package com.welmetro.taptapsend.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.welmetro.taptapsend.R;
import com.welmetro.taptapsend.hisfragment.AddmonBankFragment;
import com.welmetro.taptapsend.hisfragment.AddmonMFragment;
import com.welmetro.taptapsend.hisfragment.BankingFragment;
import com.welmetro.taptapsend.hisfragment.HistoryFragemt;
import com.welmetro.taptapsend.hisfragment.MobbankingFragment;
import com.welmetro.taptapsend.hisfragment.PayblillFragment;

public class HistoryFragment extends Fragment {
    CardView addmoneyBank, addmoneyM, mBankingwith, bankWith, recharge, paybill;
    SharedPreferences sharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_history, container, false);

        sharedPreferences = getActivity().getSharedPreferences(R.string.app_name + "", Context.MODE_PRIVATE);

        addmoneyBank = v.findViewById(R.id.addmoneyBank);
        addmoneyM = v.findViewById(R.id.addmoneyM);

        mBankingwith = v.findViewById(R.id.mBankingwith);
        bankWith = v.findViewById(R.id.bankWith);

        recharge = v.findViewById(R.id.recharge);
        paybill = v.findViewById(R.id.paybill);


        // Runs on every view creation, so AddmonMFragment is the default list and the addmoneyM
        // card reproduces this same state. None of these transactions is added to the back stack,
        // so back does not step through earlier choices.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutdere, new AddmonMFragment()).commit();


        // Each tap builds a new fragment instance, so tapping the same card twice recreates that
        // list rather than reusing the old one.
        addmoneyBank.setOnClickListener(view -> getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutdere, new AddmonBankFragment()).commit());
        addmoneyM.setOnClickListener(view -> getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutdere, new AddmonMFragment()).commit());

        mBankingwith.setOnClickListener(view -> getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutdere, new MobbankingFragment()).commit());
        bankWith.setOnClickListener(view -> getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutdere, new BankingFragment()).commit());

        // The recharge card opens HistoryFragemt from the hisfragment package, not this
        // HistoryFragment.
        recharge.setOnClickListener(view -> getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutdere, new HistoryFragemt()).commit());
        paybill.setOnClickListener(view -> getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutdere, new PayblillFragment()).commit());


        return v;
    }

}
