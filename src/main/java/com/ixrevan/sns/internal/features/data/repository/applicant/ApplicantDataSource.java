/*
 * Declares applicant data operations as Kotlin suspend functions, each taking a trailing
 * Continuation and returning Object, which is the result or the suspension marker. Some records
 * are addressed by int id rather than by string. Unlike ApplicantApi, uploadFile here takes one
 * string before the File. The nested DefaultImpls supplies uploadFile's default arguments when a
 * Kotlin caller omits them.
 */
package com.ixrevan.sns.internal.features.data.repository.applicant;

import com.ixrevan.sns.core.data.model.SNSException;
import com.ixrevan.sns.internal.features.data.model.common.DocumentRequest;
import com.ixrevan.sns.internal.features.data.model.common.DocumentType;
import com.ixrevan.sns.internal.features.data.model.common.IdentitySide;
import com.ixrevan.sns.internal.features.data.model.common.remote.AgreementRequest;
import com.ixrevan.sns.internal.features.data.model.common.remote.ApplicantPayload;
import com.ixrevan.sns.internal.features.data.model.esign.ESignDocument;
import com.ixrevan.sns.internal.features.data.model.esign.ESignRequest;
import com.ixrevan.sns.internal.features.data.utils.UploadUtils.UploadOptions;

import java.io.File;
import java.util.Map;

import kotlin.collections.EmptyMap;
import kotlin.coroutines.Continuation;

public interface ApplicantDataSource {
    Object deleteById(int i, Continuation continuation);

    Object fetchAll(Continuation continuation);

    Object fetchApplicant(Continuation continuation);

    Object fetchById(int i, Continuation continuation);

    Object fetchByString(String str, Continuation continuation);

    Object fetchSteps(Continuation continuation);

    Object fetchStatus(Continuation continuation);

    Object submitDocumentData(DocumentRequest documentRequest, Continuation continuation);

    Object submitESignDocument(ESignDocument eSignDocument, Continuation continuation);

    Object submitESignRequest(ESignRequest eSignRequest, Continuation continuation);

    Object submitRemoteAction(AgreementRequest agreementRequest, Continuation continuation);

    /**
     * submitRemoteForm and submitTwoStrings are the only members declaring SNSException.Unknown,
     * so Java callers must handle it for these two.
     */
    Object submitRemoteForm(ApplicantPayload applicantPayload, Continuation continuation) throws SNSException.Unknown;

    Object submitTwoStrings(String str, String str2, Continuation continuation) throws SNSException.Unknown;

    Object uploadFile(String str, File file, String str2, IdentitySide identitySide, Map map, DocumentType documentType, UploadOptions uploadOptions, Continuation continuation);

    abstract class DefaultImpls {
        // Default-argument bridge for uploadFile: mask bits select the default side, metadata and type.
        public static Object uploadFile$default(ApplicantDataSource dataSource, String str, File file, String str2,
                IdentitySide identitySide, Map map, DocumentType documentType, UploadOptions uploadOptions,
                Continuation continuation, int mask, Object superCall) {
            // A non-null superCall means the bridge was reached for a super call, which this
            // target refuses outright.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadFile");
            }
            // Mask bits count from the first parameter after the receiver, so 8, 0x10 and 0x20 are
            // identitySide, map and documentType. For example, mask 0x18 passes a null side and an
            // empty map but keeps the caller's documentType. uploadOptions has no bit and is
            // always passed as given.
            return dataSource.uploadFile(str, file, str2, (mask & 8) != 0 ? null : identitySide,
                    (mask & 0x10) != 0 ? EmptyMap.INSTANCE : map, (mask & 0x20) != 0 ? null : documentType,
                    uploadOptions, continuation);
        }
    }
}
