// Stand-in for Google's sign-in service, which can't be had here: a Robolectric shadow of the
// platform credential service that androidx.credentials asks on SDK 34 and later. It answers every
// request, through the caller's executor, with a Google ID credential for one stand-in account.
package com.welmetro.taptapsend.stubs;

import android.content.Context;
import android.credentials.Credential;
import android.credentials.CredentialManager;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialRequest;
import android.credentials.GetCredentialResponse;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.OutcomeReceiver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;
import java.util.concurrent.Executor;

@Implements(value = CredentialManager.class, minSdk = 34)
public class ShadowCredentialManager {
    static final String GOOGLE_ID = "com.google.android.libraries.identity.googleid.";

    @Implementation
    protected void getCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                 Executor executor, OutcomeReceiver<GetCredentialResponse, GetCredentialException> callback) {
        Bundle data = new Bundle();
        data.putString(GOOGLE_ID + "BUNDLE_KEY_ID", "standin.user@example.com");
        data.putString(GOOGLE_ID + "BUNDLE_KEY_ID_TOKEN", "stand-in-" + UUID.randomUUID());
        data.putString(GOOGLE_ID + "BUNDLE_KEY_DISPLAY_NAME", "Stand-in User");
        Credential credential = new Credential(GOOGLE_ID + "TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", data);
        executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
    }
}
