/*
 * Bridges a JSON-string interface to the Google Pay API: handleAction parses an action and
 * environment, builds a PaymentsClient, and then checks readiness, starts a payment, or checks and
 * then pays. Readiness and payment requests both put their keys into the single baseRequest
 * object, while cardPaymentMethod builds a fresh object on every read. requestPaymentData does not
 * return the payment outcome, because the sheet is launched through AutoResolveHelper. The outcome
 * reaches the activity's onActivityResult, and handleResult turns it into the success/action/value
 * JSON that the callback receives.
 */
package app.action

import android.app.Activity
import android.content.Intent
import analytics.EventTracker.trackDataReview
import analytics.EventTracker.trackDataReviewSimple
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.zalnotix.module.core.constants.PaymentConstants.supportedCardSchemes
import com.zalnotix.module.core.constants.PaymentConstants.threeDsModes
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object GooglePayHelper {
    /**
     * Holds the API version fields; later calls add allowedPaymentMethods, transactionInfo and
     * merchantInfo to this same instance.
     */
    val baseRequest = JSONObject().apply {
        put("apiVersion", 2)
        put("apiVersionMinor", 0)
    }
    val allowedCardNetworks = JSONArray(supportedCardSchemes)
    val allowedAuthMethods = JSONArray(threeDsModes)

    init {
        JSONObject().put("merchantName", "Example Merchant")
    }

    /**
     * This is a getter, so each read returns a new object; requestPaymentData can add
     * tokenizationSpecification to its copy without changing what checkReadyToPay sends.
     */
    val cardPaymentMethod: JSONObject
        get() = JSONObject().apply {
            put("type", "CARD")
            put("parameters", JSONObject().apply {
                put("allowedAuthMethods", allowedAuthMethods)
                put("allowedCardNetworks", allowedCardNetworks)
            })
        }

    /**
     * Every path reports through callback with a result that starts as success false; for an
     * opened payment sheet, the report comes from handleResult instead. Example:
     * {"action":"check","environment":"PRODUCTION"} runs a production readiness check and reports
     * {"success":true} or {"success":false}.
     */
    @JvmStatic
    fun handleAction(activity: Activity, input: String, callback: (JSONObject) -> Unit) {
        val result = JSONObject().apply {
            put("success", false)
        }

        var action = ""
        // Defaults are an empty action and the test environment; they are kept when input is not
        // valid JSON or omits the keys, so such input falls to the check-then-pay branch.
        var environment = WalletConstants.ENVIRONMENT_TEST

        try {
            val options = JSONObject(input)

            if (options.has("action")) {
                action = options.getString("action")
            }

            // Case-insensitive prefix match, so "prod", "PROD" and "production" all select
            // production; any other value stays on test.
            if (options.has("environment") && options.getString("environment").startsWith("prod", true)) {
                environment = WalletConstants.ENVIRONMENT_PRODUCTION
            }
        } catch (e: Exception) {
            // 输入解析失败时沿用默认值
        }

        val paymentsClient = createPaymentsClient(activity, environment)

        // 执行对应的动作
        when (action.lowercase()) {
            "check" -> {
                // The second argument, the failure exception, is ignored; a failed or cancelled
                // check reports success false.
                checkReadyToPay(paymentsClient) { isReadyToPay, _ ->
                    result.put("success", isReadyToPay)
                    callback.invoke(result)
                }
            }

            "pay" -> {
                // Matches substrings of the raw text rather than parsed keys; requestPaymentData
                // then reads each field with getString, and a missing one ends in its "Can't fetch
                // payment data request" report.
                if (input.contains("countryCode") &&
                    input.contains("currencyCode") &&
                    input.contains("amount") &&
                    input.contains("payMerchant")
                ) {
                    requestPaymentData(input, callback, result, paymentsClient, activity)
                } else {
                    result.put("action", "pay")
                    callback.invoke(result.put("value", "incomplete parameters"))
                }
            }

            else -> {
                // Any other action, including the empty default, runs the readiness check first
                // and opens the payment sheet only when the check returns true.
                checkReadyToPay(paymentsClient) { isReadyToPay, _ ->
                    if (isReadyToPay) {
                        requestPaymentData(input, callback, result, paymentsClient, activity)
                    } else {
                        result.put("action", "pay")
                        result.put("value", "no valid cards in Google Pay app")
                        callback.invoke(result)
                    }
                }
            }
        }
    }

    /**
     * Builds an IsReadyToPayRequest from baseRequest plus one card method and reports the Task
     * outcome as (ready, error); ready is true only when the task succeeds with result true.
     */
    @JvmStatic
    fun checkReadyToPay(client: PaymentsClient, callback: (Boolean, Exception?) -> Unit) {
        val isReadyToPayJson = try {
            baseRequest.apply {
                put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod))
            }
        } catch (e: JSONException) {
            null
        }

        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
        // On failure or cancel, only the matching specific listener calls callback, with false.
        client.isReadyToPay(request)
            .addOnCompleteListener { task -> if (task.isSuccessful) callback(task.result == true, null) }
            .addOnFailureListener { e -> callback(false, e) }
            .addOnCanceledListener { callback(false, null) }
    }

    @JvmStatic
    fun createPaymentsClient(activity: Activity, environment: Int): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder().apply {
            setEnvironment(environment)
        }.build()

        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    /**
     * Turns the payment sheet's activity result into a callback JSON with action "pay". RESULT_OK
     * with data gives success true and the payment data as an escaped string; cancel and
     * AutoResolveHelper errors give success false with a message, and each reported outcome is
     * also tracked.
     */
    @JvmStatic
    fun handleResult(resultCode: Int, data: Intent?, callback: (JSONObject) -> Unit) {
        val result = JSONObject().apply {
            put("success", false)
            put("action", "pay")
        }

        when (resultCode) {
            Activity.RESULT_OK -> {
                if (data == null) {
                    // There is no payment data to read, so this reports failure and tracks status
                    // "ok_none".
                    trackDataReview(eventName = "callback", clickType = "googlepay", statusCode = "ok_none")
                    return callback.invoke(result.put("value", "no available data"))
                }

                val paymentData = PaymentData.getFromIntent(data)
                paymentData?.let { pd ->
                    result.put("success", true)

                    // 直接使用原始JSON字符串，因为它已经是标准的JSON格式
                    val tokenizationData = pd.toJson()

                    // 确保仍然作为字符串返回，但正确转义引号
                    val tokenizationStr = tokenizationData.escapeJson()
                    // Example: payment JSON {"a":"b/c"} is stored as the string {\"a\":\"b\/c\"}.
                    result.put("value", tokenizationStr)

                    callback.invoke(result)
                    trackDataReview(eventName = "callback", clickType = "googlepay", statusCode = "success")
                }
            }

            Activity.RESULT_CANCELED -> {
                callback.invoke(result.put("value", "The user cancelled the payment"))
                trackDataReview(eventName = "callback", clickType = "googlepay", statusCode = "cancel")
            }

            AutoResolveHelper.RESULT_ERROR -> {
                val status = AutoResolveHelper.getStatusFromIntent(data)
                status?.let { st ->
                    val errorCode = st.statusCode.toString()
                    callback.invoke(result.put("value", "The errorCode is $errorCode"))
                    trackDataReview(eventName = "callback", clickType = "googlepay", statusCode = errorCode)
                }
            }
        }
    }

    // 按 JSON 字符串规则转义引号、斜杠和控制字符
    private fun String.escapeJson(): String {
        if (isEmpty()) return this
        val builder = StringBuilder()
        for (c in this) {
            when (c) {
                '\u000c' -> builder.append("\\u000c")
                '\r' -> builder.append("\\r")
                '"', '\'', '/', '\\' -> {
                    builder.append('\\')
                    builder.append(c)
                }
                '\b' -> builder.append("\\b")
                '\t' -> builder.append("\\t")
                '\n' -> builder.append("\\n")
                else -> if (c.code <= 31) {
                    builder.append(String.format("\\u%04x", c.code))
                } else {
                    builder.append(c)
                }
            }
        }
        return builder.toString()
    }

    /**
     * Builds a PaymentDataRequest JSON from input and baseRequest, then launches the Google Pay
     * sheet. It requires countryCode, currencyCode, amount and payMerchant, while label is
     * optional. On a build failure it reports through callback at once; otherwise callback is not
     * called here.
     */
    @JvmStatic
    fun requestPaymentData(
        input: String,
        callback: (JSONObject) -> Unit,
        result: JSONObject,
        paymentsClient: PaymentsClient,
        activity: Activity,
    ) {

        trackDataReviewSimple("start", "googlepay")
        val paymentDataRequestJson = try {
            // This is the same object as baseRequest, so the keys put below remain on it for later
            // calls.
            val basePaymentDataRequest = baseRequest

            val inputObj = JSONObject(input)
            val countryCode = inputObj.getString("countryCode")
            val currencyCode = inputObj.getString("currencyCode")
            val amount = inputObj.getString("amount")
            val payMerchant = inputObj.getString("payMerchant")
            val label = if (inputObj.has("label")) {
                inputObj.getString("label")
            } else {
                "Example Merchant"
            }

            val tokenizationMethod = cardPaymentMethod
            // Sets gateway tokenization with payMerchant as the gateway merchant ID; this key is
            // added only to the fresh object from cardPaymentMethod.
            tokenizationMethod.put("tokenizationSpecification", JSONObject().apply {
                put("type", "PAYMENT_GATEWAY")
                put("parameters", JSONObject(mapOf(
                    "gateway" to "worldpay",
                    "gatewayMerchantId" to payMerchant,
                )))
            })

            val paymentMethods = JSONArray()
            paymentMethods.put(tokenizationMethod)
            basePaymentDataRequest.put("allowedPaymentMethods", paymentMethods)

            // 设置交易信息
            val transactionInfo = JSONObject().apply {
                put("totalPrice", amount)
                put("totalPriceStatus", "FINAL")
                put("countryCode", countryCode)
                put("currencyCode", currencyCode)
            }

            basePaymentDataRequest.put("transactionInfo", transactionInfo)
            basePaymentDataRequest.put(
                "merchantInfo", JSONObject()
                    .put("merchantName", label)
            )
            // 是否需要收货人
            basePaymentDataRequest.put("shippingAddressRequired", false)

            basePaymentDataRequest
        } catch (jsone: JSONException) {
            // Unparsable input or a missing field read with getString lands here and yields null.
            null
        }
        if (paymentDataRequestJson == null) {
            result.put("action", "pay")
            callback.invoke(result.put("value", "Can't fetch payment data request"))
        } else {
            val request =
                PaymentDataRequest.fromJson(paymentDataRequestJson.toString())

            val task = paymentsClient.loadPaymentData(request)
            // Opens the payment sheet. Its outcome comes back to the activity's onActivityResult
            // with request code 991, as the resultCode and Intent that handleResult reads.
            AutoResolveHelper.resolveTask(task, activity, 991)
        }
    }

    val hundred: BigDecimal = BigDecimal(100)
}
