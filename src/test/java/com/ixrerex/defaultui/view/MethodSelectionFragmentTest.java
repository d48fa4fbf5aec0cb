/*
 * Shows MethodSelectionFragment in a bare FragmentActivity that shares its IxrerexViewModel,
 * clicks one of its method containers, and checks what the click did. A document credential
 * switches to file acquisition and moves the scan step to PREPARE. A plain credential leaves the
 * step unset.
 */
package com.ixrerex.defaultui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixrerex.defaultui.R;
import com.ixrerex.sdk.credentials.IxrerexCredential;
import com.ixrerex.sdk.credentials.IxrerexDocumentCredential;
import com.ixrerex.sdk.enums.IxrerexAcquireMode;
import com.ixrerex.sdk.enums.IxrerexScanStep;

import java.util.Collections;

import ixrerex.defaultui.IxrerexViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MethodSelectionFragmentTest {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /**
     * Taken from the activity's provider, so each test sets the credential before the fragment is
     * shown and reads the scan step from this same instance afterwards.
     */
    private final IxrerexViewModel viewModel = new ViewModelProvider(activity).get(IxrerexViewModel.class);

    private MethodSelectionFragment show() {
        MethodSelectionFragment fragment = new MethodSelectionFragment();
        // commitNow attaches the fragment synchronously, so requireView works as soon as show
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void choosingFileUploadConfiguresTheDocumentCredential() {
        IxrerexDocumentCredential credential =
                new IxrerexDocumentCredential(new IxrerexCredential.Data("credential-1", Collections.emptyList()));
        // The credential must be in place before show, because the click reads it right away.
        viewModel.setCredential(credential);

        show().requireView().findViewById(R.id.dv_file_container).performClick();

        assertEquals(IxrerexAcquireMode.FILE, credential.getAcquireMode());
        assertEquals(IxrerexScanStep.PREPARE, viewModel.getScanStep().getValue());
    }

    @Test
    public void aCredentialThatIsNoDocumentIsLeftAlone() {
        // This is the plain IxrerexCredential, not the document subclass, so the photo click is
        // expected to change nothing.
        viewModel.setCredential(new IxrerexCredential(new IxrerexCredential.Data("credential-2", Collections.emptyList())));

        show().requireView().findViewById(R.id.dv_photo_container).performClick();

        // Null, not an older step: nothing in this test ever gave the step a value.
        assertNull(viewModel.getScanStep().getValue());
    }
}
