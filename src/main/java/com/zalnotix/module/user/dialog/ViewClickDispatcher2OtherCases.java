// Cases 2-7 of ViewClickDispatcher2 from another version: nothing constructs them and they name SNSDateInputLayout.d and the SNS R8 click handlers (core.presentation.base.b_2, camera.a_2, imageviewer.a_2, preview.ekyc.c_2, preview.selfie.a_2), which exist nowhere; moved out unchanged so that ViewClickDispatcher2 compiles. Not built.
import com.ixrevan.sns.core.widget.SNSDateInputLayout;

            case 2:
                com.ixrevan.sns.core.presentation.base.b_2.a((com.ixrevan.sns.core.presentation.base.b_2) target, view);
                break;
            case 3:
                SNSDateInputLayout.d((SNSDateInputLayout) target, view);
                break;
            case 4:
                com.ixrevan.sns.internal.features.presentation.camera.a_2.c(
                        (com.ixrevan.sns.internal.features.presentation.camera.a_2) target, view);
                break;
            case 5:
                com.ixrevan.sns.internal.features.presentation.imageviewer.a_2.b(
                        (com.ixrevan.sns.internal.features.presentation.imageviewer.a_2) target, view);
                break;
            case 6:
                com.ixrevan.sns.internal.features.presentation.preview.ekyc.c_2.c(
                        (com.ixrevan.sns.internal.features.presentation.preview.ekyc.c_2) target, view);
                break;
            case 7:
                com.ixrevan.sns.internal.features.presentation.preview.selfie.a_2.a(
                        (com.ixrevan.sns.internal.features.presentation.preview.selfie.a_2) target, view);
                break;
