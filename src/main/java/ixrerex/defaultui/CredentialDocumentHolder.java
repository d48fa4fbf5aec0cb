/*
 * A scan state that also gives the document being read and the credential part it refers to.
 */
package ixrerex.defaultui;

import com.ixrerex.sdk.document.IxrerexDocument;
import com.ixrerex.sdk.enums.IxrerexCredentialPart;

public interface CredentialDocumentHolder extends ScanStateHolder {
    IxrerexDocument getDocument();

    IxrerexCredentialPart getCredentialSubPart();
}
