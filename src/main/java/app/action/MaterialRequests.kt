package app.action

import com.google.android.gms.internal.fido.UserManager
import com.google.gson.Gson
import com.zalnotix.module.core.model.MaterialRequestInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Request helpers of the material (料号) calls: OperationApi.postMaterial and the quotation list.
 */
object MaterialRequests {

    /**
     * The material query of a logic type ("user_behavior", "general") for the given page
     * positions, sent as JSON with the signed-in user's account type, grey flag, license and
     * nationality.
     */
    @JvmStatic
    fun buildMaterialRequestBody(logicType: String, positions: List<MaterialRequestInfo.Position>): RequestBody {
        val user = UserManager.getInstance()
        val info = user.getUserInfo()
        val request = MaterialRequestInfo(
            accountType = info.accountType,
            isGray = if (info.isGray) 1 else 0,
            license = user.getFinancialLicense(),
            logicType = logicType,
            nationalityCode = info.nationalityCode,
            positions = positions
        )
        return Gson().toJson(request).toRequestBody("application/json".toMediaType())
    }

    /** The codes as one comma-separated query value. */
    @JvmStatic
    fun joinWithComma(codes: List<String>?): String = codes?.joinToString(",").orEmpty()
}
