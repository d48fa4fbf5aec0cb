// Kinds 5, 7, 8, 9, 11 and the else arm of TradeDispatchFunction from another version: nothing constructs them and they name what exists nowhere (ixrerex CDNCache.a, PhysicalDocumentType.a, core.models.i_2.e/c, IxrerexActivity.X2, kotlinx.serialization internal o1_2/v1_2, schema.SchemaField/PolymorphicSchemaField, types.ClassInfo, wrappers.SchemaFieldWrappers); moved out unchanged so that TradeDispatchFunction compiles. Not built.
import androidx.navigation.AnimBuilder
import com.ixrerex.core.cdn.CDNCache
import com.ixrerex.core.data.document.PhysicalDocumentType
import com.ixrerex.defaultui.IxrerexActivity
import java.io.File
import kotlinx.serialization.internal.o1_2
import kotlinx.serialization.internal.v1_2
import org.json.JSONObject
import schema.PolymorphicSchemaField
import schema.SchemaField
import types.ClassInfo
import wrappers.SchemaFieldWrappers

            5 -> CDNCache.a(p1 as File)

            7 -> PhysicalDocumentType.a(p1 as JSONObject)

            8 -> com.ixrerex.core.models.i_2.e(p1 as String)
            9 -> com.ixrerex.core.models.i_2.c(p1 as String)

            11 -> IxrerexActivity.X2(p1 as AnimBuilder)

            else -> {
                // falls back to the built-in table, then to a polymorphic field for interfaces
                val type = p1 as ClassInfo
                var field: SchemaField? = o1_2.a((type as kotlin.jvm.internal.c_2).d())
                if (field == null) {
                    field = v1_2.a[type]
                }
                if (field == null) {
                    field = if (o1_2.c(type)) PolymorphicSchemaField(type) else null
                }
                // The result is null when no source yields a field; a field that is found is
                // always wrapped.
                if (field != null) SchemaFieldWrappers.wrap(field) else null
            }
