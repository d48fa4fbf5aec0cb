/*
 * Hosts DigitalIdentitySelectionFragment in a test activity that records picker launches and lets
 * the test post the picker's result by hand. The activity-scoped view model is primed with a
 * credential and the current document before the fragment is added, so the fragment shows that
 * document's title. Clicking the file option must set the credential to file mode, pick a scan
 * part, hide the upload layout and launch a PDF-only open-document picker. A cancelled result
 * posted afterwards must bring the layout back.
 */
package com.ixrerex.defaultui.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.ixrerex.defaultui.R;
import com.ixrerex.sdk.credentials.IxrerexCredential;
import com.ixrerex.sdk.credentials.IxrerexDocumentCredential;
import com.ixrerex.sdk.document.IxrerexDigitalDocument;
import com.ixrerex.sdk.enums.IxrerexAcquireMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ixrerex.defaultui.IxrerexViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The KYC flow's digital-identity screen: uploading the document as a file through the system picker. */
@RunWith(RobolectricTestRunner.class)
public class DigitalIdentitySelectionFragmentTest {

    /** The SDK's host screen: it hosts the file picker and hands its result back. */
    public static class Host extends FragmentActivity implements BaseFragment.Callback {
        /**
         * Every intent handed to the launcher is kept here instead of starting an activity.
         */
        final List<Intent> launched = new ArrayList<>();
        /**
         * The fragment reads picker results through getLastActivityResult, and the test posts
         * values here directly.
         */
        final MutableLiveData<ActivityResult> result = new MutableLiveData<>();

        @Override public void updateLoadingState(LoadingView.State state) { }
        @Override public void hideLoading() { }
        @Override public void retakeImage() { }
        @Override public LiveData<ActivityResult> getLastActivityResult() { return result; }
        @Override public ActivityResultLauncher<Intent> getLauncher() {
            return new ActivityResultLauncher<Intent>() {
                // The one-argument launch delegates to this two-argument form, so the recording
                // catches both.
                @Override public void launch(Intent input, ActivityOptionsCompat options) { launched.add(input); }
                @Override public void unregister() { }
                @Override public ActivityResultContract<Intent, ?> getContract() { return new ActivityResultContracts.StartActivityForResult(); }
            };
        }
    }

    @Test
    public void uploadOpensThePickerForTheFileAndACancelledPickShowsTheScreenAgain() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // This instance is scoped to the host activity, and the fragment is expected to read the
        // same one, so the state set on it below is what the fragment sees.
        IxrerexViewModel viewModel = new ViewModelProvider(host).get(IxrerexViewModel.class);
        IxrerexDocumentCredential credential =
                new IxrerexDocumentCredential(new IxrerexCredential.Data("credential-1", Collections.emptyList()));
        viewModel.setCredential(credential);
        // The fragment takes the document from the saved-state key currentDocument, and its
        // display name is the title checked below.
        viewModel.getSavedStateHandle().set("currentDocument", new IxrerexDigitalDocument("CNH", "Digital CNH"));

        DigitalIdentitySelectionFragment fragment = new DigitalIdentitySelectionFragment();
        // commitNow brings the fragment up to the host's resumed state at once, so requireView
        // works and its observers are active.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.requireView();
        assertEquals("Digital CNH", ((TextView) root.findViewById(R.id.tv_title_selection)).getText().toString());

        root.findViewById(R.id.did_file_container).performClick();
        assertEquals(IxrerexAcquireMode.FILE, credential.getAcquireMode());
        assertNotNull(viewModel.currentScanPart());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.upload_digital_identity_layout).getVisibility());
        Intent picker = host.launched.get(0);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertArrayEquals(new String[]{"application/pdf"}, picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));

        // setValue works here because Robolectric runs the test on the main thread; a cancelled
        // pick carries no data intent.
        host.result.setValue(new ActivityResult(Activity.RESULT_CANCELED, null));
        assertEquals(View.VISIBLE, root.findViewById(R.id.upload_digital_identity_layout).getVisibility());
    }
}
