/*
 * Declares applicant operations as Kotlin suspend functions. Every member except observeApplicant
 * takes a trailing Continuation and returns Object, which is either the result or the coroutine
 * suspension marker. observeApplicant does not suspend and returns a g for a given ApplicantFlow.
 * Uploads come in three forms: a File (uploadFile and replaceFile), an InputStream (uploadStream)
 * and a byte array (uploadBytes). Only the File forms take UploadOptions.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant;

import com.ixrevan.sns.internal.core.domain.ApplicantFlow;
import com.ixrevan.sns.internal.features.data.model.common.DocumentRequest;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.model.common.IdentityRequest;
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide;
import com.ixrevan.sns.internal.features.data.model.common.remote.AgreementRequest;
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantPayload;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteRequestD;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteRequestE;
import com.ixrevan.sns.internal.features.data.utils.UploadUtils.UploadOptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.g;

public interface ApplicantApi {
    Object fetchAll(Continuation continuation);

    Object fetchApplicant(Continuation continuation);

    Object fetchByString(String str, Continuation continuation);

    /**
     * The only member without a Continuation, so calling it never suspends.
     */
    g observeApplicant(ApplicantFlow applicantFlow);

    /**
     * Has exactly the parameter list of uploadFile, so a caller can switch between the two without
     * reshaping its arguments.
     */
    Object replaceFile(String str, String str2, File file, String str3, IdentitySide identitySide, Map map, DocumentType documentType, UploadOptions uploadOptions, Continuation continuation);

    Object submitDocument(DocumentRequest documentRequest, Continuation continuation);

    Object submitIdentity(IdentityRequest identityRequest, Continuation continuation);

    Object submitTwoStrings(String str, String str2, Continuation continuation);

    Object updateThreeStrings(String str, String str2, String str3, Continuation continuation);

    Object uploadBytes(String str, byte[] bArr, Continuation continuation);

    Object uploadFile(String str, String str2, File file, String str3, IdentitySide identitySide, Map map, DocumentType documentType, UploadOptions uploadOptions, Continuation continuation);

    /**
     * Same leading parameters as uploadFile, but with no UploadOptions before the Continuation.
     */
    Object uploadStream(String str, String str2, InputStream inputStream, String str3, IdentitySide identitySide, Map map, DocumentType documentType, Continuation continuation);

    /**
     * setLevel, updateLevel and fetchLevel all take a string followed by an int; only fetchLevel
     * declares a checked exception.
     */
    Object setLevel(String str, int i, Continuation continuation);

    Object updateLevel(String str, int i, Continuation continuation);

    Object deleteByString(String str, Continuation continuation);

    Object loadByString(String str, Continuation continuation);

    Object requestByString(String str, Continuation continuation);

    Object queryByString(String str, Continuation continuation);

    Object checkByString(String str, Continuation continuation);

    Object refreshByString(String str, Continuation continuation);

    Object resolveByString(String str, Continuation continuation);

    Object submitAction(String str, AgreementRequest agreementRequest, Continuation continuation);

    Object submitFormData(String str, ApplicantPayload applicantPayload, Continuation continuation);

    /**
     * Takes a map plus a list after the key string, the same shape as submitMrtdMap in
     * ApplicantMrtdApi.
     */
    Object submitMap(String str, Map map, List list, Continuation continuation);

    Object submitRemoteD(String str, String str2, RemoteRequestD remoteRequestD, Continuation continuation);

    Object submitRemoteE(String str, String str2, RemoteRequestE remoteRequestE, Continuation continuation);

    Object submitThreeStrings(String str, String str2, String str3, Continuation continuation);

    Object submitWithLists(String str, String str2, String str3, List list, String str4, List list2, Continuation continuation);

    Object submitWithTwoLists(String str, String str2, String str3, List list, List list2, Continuation continuation);

    Object updateAction(String str, AgreementRequest agreementRequest, Continuation continuation);

    Object updateFormData(String str, ApplicantPayload applicantPayload, Continuation continuation);

    /**
     * The only member declaring IOException, so Java callers must catch or declare it here.
     */
    Object fetchLevel(String str, int i, Continuation continuation) throws IOException;
}
