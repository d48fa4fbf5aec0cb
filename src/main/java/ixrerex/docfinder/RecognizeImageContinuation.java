/*
 * Suspend lambda that runs the client's corner classifier on one bitmap. invokeSuspend scales the
 * bitmap to 224 by 224 and returns the classifier's recognitions, or an empty list when there is
 * no classifier or it returns null. create and invoke copy client and bitmap into a new instance,
 * so each start uses the same input.
 */
package ixrerex.docfinder;

import android.graphics.Bitmap;

import com.ixrerex.commons.camera.Size;
import com.ixrerex.commons.utils.BitmapUtilKt;
import com.ixrerex.core.extraction.docfinder.classifier.Classifier;
import com.ixrerex.core.extraction.docfinder.classifier.CornerDetectionClassifier;
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient;

import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class RecognizeImageContinuation extends bi.i_2 implements Function2 {
    public final Bitmap bitmap;
    public final DocFinderClient client;

    public RecognizeImageContinuation(DocFinderClient docFinderClient, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.client = docFinderClient;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecognizeImageContinuation(this.client, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new RecognizeImageContinuation(this.client, this.bitmap, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The classifier gets a scaled copy at 224 by 224, not the bitmap itself.
        Bitmap scale = BitmapUtilKt.scale(this.bitmap, new Size(224, 224), false);
        // Read from the client when run, so a classifier set or cleared after construction is
        // honored.
        CornerDetectionClassifier cornerClassifier = this.client.cornerClassifier;
        List<Classifier.Recognition> recognizeImage = cornerClassifier != null ? cornerClassifier.recognizeImage(scale) : null;
        // Callers always receive a list, never null.
        return recognizeImage == null ? EmptyList.INSTANCE : recognizeImage;
    }
}
