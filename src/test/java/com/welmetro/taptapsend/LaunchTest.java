/*
 * Launches the app and checks the welcome screen: its login and sign-up labels, and the default
 * currency, exchange rate and country list that it fills from the backend.
 */
package com.welmetro.taptapsend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmetro.taptapsend.activities.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class LaunchTest extends TestSupport {

    @Test
    public void appStartsOnWelcomeWithLoginAndSignUp() throws Exception {
        Activity welcome = launch();
        assertTrue(welcome instanceof WelcomeActivity);
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.login).getVisibility());
        assertEquals("লগইন", text(welcome, R.id.fiText));
        assertEquals("সাইন আপ", text(welcome, R.id.siText));
    }

    @Test
    public void welcomeFillsCountriesAndDefaultRateFromServer() throws Exception {
        Activity welcome = launch();
        // The currency name is set only when the server answers, so the rate text is read only
        // after that.
        idleUntil(() -> text(welcome, R.id.currName).equals("SAR"));
        assertEquals("1SAR =  BDT32.50", text(welcome, R.id.exChangeRateText));
        click(welcome, R.id.countryButton);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recylerView);
        // The backend supplies four countries; the third row is the one checked.
        idleUntil(() -> list.getChildCount() == 4);
        assertEquals("Malaysia(MYR)", ((TextView) list.getChildAt(2).findViewById(R.id.textView)).getText().toString());
    }
}
