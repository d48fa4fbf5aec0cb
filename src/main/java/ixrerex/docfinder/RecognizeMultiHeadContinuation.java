/*
 * Suspend lambda that takes a bitmap as its first argument and returns the client's document
 * classifier output for it, or null when the client has no document classifier. Unlike the corner
 * lambda, the bitmap isn't fixed at construction: create and invoke store their first argument in
 * the bitmap field, which invokeSuspend then casts to Bitmap.
 */
package ixrerex.docfinder;

import android.graphics.Bitmap;

import com.ixrerex.core.extraction.docfinder.classifier.DocumentClassifier;
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class RecognizeMultiHeadContinuation extends bi.i_2 implements Function2 {
    public Object bitmap;
    public final DocFinderClient client;

    public RecognizeMultiHeadContinuation(DocFinderClient docFinderClient, Continuation continuation) {
        super(2, continuation);
        this.client = docFinderClient;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RecognizeMultiHeadContinuation recognizeMultiHeadContinuation = new RecognizeMultiHeadContinuation(this.client, continuation);
        recognizeMultiHeadContinuation.bitmap = obj;
        return recognizeMultiHeadContinuation;
    }

    @Override
    public final Object invoke(Object bitmap, Object continuation) {
        RecognizeMultiHeadContinuation recognizeMultiHeadContinuation = new RecognizeMultiHeadContinuation(this.client, (Continuation) continuation);
        recognizeMultiHeadContinuation.bitmap = bitmap;
        return recognizeMultiHeadContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // An argument that isn't a Bitmap fails here with ClassCastException, while null passes
        // the cast.
        Bitmap bitmap = (Bitmap) this.bitmap;
        DocumentClassifier documentClassifier = this.client.documentClassifier;
        if (documentClassifier != null) {
            return documentClassifier.recognizeMultiHeadOutput(bitmap);
        }
        // Callers must handle null here, unlike the corner lambda's empty-list fallback.
        return null;
    }
}
