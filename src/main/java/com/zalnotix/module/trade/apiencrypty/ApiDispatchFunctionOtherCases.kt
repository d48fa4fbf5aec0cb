// Ids 2, 4, 5, 6, 10 and the default of ApiDispatchFunction from another version: nothing constructs them (ids 0, 3 and 9 are constructed; 10, a bottom sheet's throttled dismiss, only kept the function waiting on the app.util.AppUtils hub) and they name com.ixrerex.core.camerachallenge.a_2.a, DigitalDocumentType.a, DocumentVariant.a, SupplementalImageModel.Companion.a, kotlinx.serialization.internal.o1_2/v1_2, reflection.ClassType and serialization.InterfaceSerializer, which exist nowhere; moved out unchanged so that ApiDispatchFunction compiles. Not built.
import com.zalnotix.module.base.ui.fragment.SimpleBottomSheetDialog
import app.util.AppUtils
import com.ixrerex.commons.camera.WhiteBalance
import com.ixrerex.core.data.digitaldocument.DigitalDocumentType
import com.ixrerex.core.data.document.DocumentVariant
import com.ixrerex.core.models.SupplementalImageModel
import kotlinx.serialization.internal.o1_2
import kotlinx.serialization.internal.v1_2
import org.json.JSONObject
import reflection.ClassType
import serialization.InterfaceSerializer

            2 -> { val whiteBalance = p1 as WhiteBalance
                com.ixrerex.core.camerachallenge.a_2.a(whiteBalance) }
            4 -> { val typeData = p1 as JSONObject
                DigitalDocumentType.a(typeData) }
            5 -> { val typeData = p1 as JSONObject
                DocumentVariant.a(typeData) }
            6 -> { val it = p1 as JSONObject
                SupplementalImageModel.Companion.a(it) }
            else -> { val jclass = p1 as ClassType<*>
                val kClass = (jclass as kotlin.jvm.internal.c_2).d()
                o1_2.a(kClass)
                    ?: v1_2.a[jclass]
                    ?: if (o1_2.c(jclass)) InterfaceSerializer(jclass)
                    else null }

            10 -> { val it = p1 as SimpleBottomSheetDialog
                // Dismisses only when AppUtils.isWithinInterval(300L) returns false.
                if (!AppUtils.isWithinInterval(300L)) {
                    it.dismiss()
                }
                Unit }
