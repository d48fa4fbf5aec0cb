/*
 * Declares the MRTD applicant calls as Kotlin suspend functions. Every member takes a trailing
 * Continuation and returns Object, which is the result or the suspension marker. It mirrors
 * ApplicantApi for remote requests D and E and for file and stream uploads, but its uploadFile
 * takes no UploadOptions. The nested DefaultImpls carries static bridges that fill in omitted
 * arguments of the two upload methods before dispatching, and each bridge rejects super calls.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant;

import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide;
import com.ixrevan.sns.internal.features.data.model.common.MRTDError;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteRequestD;
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteRequestE;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyMap;
import kotlin.coroutines.Continuation;

public interface ApplicantMrtdApi {
    Object deleteMrtdByString(String str, Continuation continuation);

    Object fetchMrtd(Continuation continuation);

    Object fetchMrtdByString(String str, Continuation continuation);

    Object fetchMrtdByIndex(String str, int i, Continuation continuation);

    Object fetchMrtdDocuments(String str, Continuation continuation);

    Object fetchMrtdResult(String str, Continuation continuation);

    Object fetchMrtdSteps(String str, Continuation continuation);

    Object fetchMrtdStatus(String str, Continuation continuation);

    Object submitMrtdError(String str, String str2, String str3, MRTDError mRTDError, Continuation continuation);

    Object submitMrtdList(String str, String str2, String str3, List list, Continuation continuation);

    Object submitMrtdLists(String str, String str2, String str3, List list, List list2, Continuation continuation);

    Object submitMrtdMap(String str, Map map, List list, Continuation continuation);

    Object submitMrtdStrings(String str, String str2, String str3, String str4, Continuation continuation);

    /**
     * clearMrtd and fetchMrtd are the only members that take nothing but the Continuation.
     */
    Object clearMrtd(Continuation continuation);

    Object submitRemoteD(String str, String str2, RemoteRequestD remoteRequestD, Continuation continuation);

    Object submitRemoteE(String str, String str2, RemoteRequestE remoteRequestE, Continuation continuation);

    Object uploadMrtdBytes(String str, byte[] bArr, Continuation continuation);

    Object uploadFile(String str, String str2, File file, String str3, IdentitySide identitySide, Map map, DocumentType documentType, Continuation continuation);

    Object uploadStream(String str, String str2, InputStream inputStream, String str3, IdentitySide identitySide, Map map, DocumentType documentType, Continuation continuation);

    abstract class DefaultImpls {
        // Default-argument bridge for the file upload: mask bits select the default side, metadata and type.
        public static Object uploadFile$default(ApplicantMrtdApi api, String str, String str2, File file, String str3,
                IdentitySide identitySide, Map map, DocumentType documentType, Continuation continuation, int mask,
                Object superCall) {
            // A non-null superCall signals a super call through the default bridge, which is
            // rejected before any upload starts.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadFile");
            }
            // Bits count from the first parameter after the receiver, making 0x10, 0x20 and 0x40
            // identitySide, map and documentType. Omitted side and type become null and an omitted
            // map becomes EmptyMap. With mask 0x60, for instance, the caller's side is kept, the
            // map is emptied and the type is nulled.
            return api.uploadFile(str, str2, file, str3, (mask & 0x10) != 0 ? null : identitySide,
                    (mask & 0x20) != 0 ? EmptyMap.INSTANCE : map, (mask & 0x40) != 0 ? null : documentType,
                    continuation);
        }

        // Default-argument bridge for the stream upload: only the metadata map has a default.
        public static Object uploadStream$default(ApplicantMrtdApi api, String str, String str2,
                InputStream inputStream, String str3, IdentitySide identitySide, Map map, DocumentType documentType,
                Continuation continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadFile");
            }
            // Only bit 0x20, the map, is honoured here. identitySide and documentType are passed
            // as given whatever the mask holds.
            return api.uploadStream(str, str2, inputStream, str3, identitySide,
                    (mask & 0x20) != 0 ? EmptyMap.INSTANCE : map, documentType, continuation);
        }
    }
}
