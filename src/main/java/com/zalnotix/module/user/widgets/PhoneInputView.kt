/*
 * A country-code and phone-number field for login and registration. createContentView inflates the
 * layout, attaches a PhoneTextWatcher, shows the clear button only while the field has focus, and
 * opens a country picker that is built once and reused; each pick goes through applyCountry.
 * countryCode, dialingCode and phoneNumber are the state every method shares. setCountryAndPhone
 * seeds them, preferring the stored user's country and then locking the selector, while
 * validatePhone, isInputComplete and getInputPhone read them, and validatePhone reports its result
 * through showHint.
 */
package com.zalnotix.module.user.widgets

import android.text.TextUtils
import android.util.AttributeSet
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.R as BaseR
import com.zalnotix.module.core.config.model.RealCountryInfo
import com.zalnotix.module.core.model.UserInfo
import com.zalnotix.module.core.widgets.CountrySelector
import com.zalnotix.module.core.widgets.countrypicker.CountryPickerDialog
import picker.CountrySelectCallback
import com.zalnotix.module.user.R
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import app.util.KeyValueStore
import app.order.listener.OrderActionListener
import app.order.listener.SupportListener
import app.channel.CountryConfigManager
import app.popup.Validation
import user.input.PhoneTextWatcher
import com.zalnotix.module.base.BaseApplication

class PhoneInputView : LoginInputRoot {
    @JvmField var countrySelector: CountrySelector? = null

    @JvmField var phoneEditText: AppCompatEditText? = null

    @JvmField var clearButton: ImageView? = null

    @JvmField var inputListener: OrderActionListener? = null
    @JvmField var supportListener: SupportListener? = null

    private var countryPickerDialog: CountryPickerDialog? = null

    var isCountryLocked = false
    var isPhoneLocked = false
    /**
     * Holds the current number. It is set by setCountryAndPhone and, being public, can be set by
     * other classes. validatePhone and getInputPhone read it.
     */
    @JvmField var phoneNumber: String = ""

    //国家码 cn ， au
    @JvmField var countryCode = ""

    //国家区号 +86 ， +61
    @JvmField var dialingCode: String = ""

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun createContentView(): View? {
        // Inflated with no parent, so whoever calls createContentView attaches it.
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_phone_input, null)
        if (rootView != null) {
            countrySelector = rootView.findViewById(R.id.csSelectRegisterCountry)
            phoneEditText = rootView.findViewById(R.id.etPhone)
            clearButton = rootView.findViewById(R.id.ivClear)

            phoneEditText?.addTextChangedListener(PhoneTextWatcher(this))

            // applyCountry can also set the clear button's visibility, and the next focus change
            // overrides that.
            phoneEditText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus: Boolean ->
                clearButton?.visibility = if (hasFocus) VISIBLE else GONE
            }

            //点击国家选择
            countrySelector?.setOnClickListener {
                showCountryPicker(rootView)
            }

            //清除输入
            clearButton?.setOnClickListener {
                phoneEditText?.text = null
            }
        }

        return rootView
    }

    /** 显示国家选择弹窗 */
    private fun showCountryPicker(anchor: View) {
        if (countryPickerDialog == null) {
            // Built on first use with the countryCode of that moment and then reused, so later
            // opens keep that initial code.
            countryPickerDialog = CountryPickerDialog(anchor.context, countryCode, false, CountrySelectCallback { applyCountry(it) }, null)
        }
        countryPickerDialog?.show()
    }

    /**
     * The picked country: both codes are stored before any listener runs, so onOrderUpdated gets
     * the new values. A country missing from the config counts as unsupported, which makes the
     * phone field unfocusable and hides the clear button.
     */
    private fun applyCountry(info: RealCountryInfo) {
        dialingCode = info.dialingCode
        countryCode = info.countryCode
        countrySelector?.setCountry(countryCode, dialingCode)
        inputListener?.onOrderUpdated(countryCode, dialingCode, phoneNumber)
        supportListener?.let { listener ->
            val supportMobile = CountryConfigManager.getInstance().findRealCountryByCode(countryCode)?.isSupportMobile ?: false
            listener.onSupportChanged(supportMobile)
            phoneEditText?.isFocusable = supportMobile
            phoneEditText?.isFocusableInTouchMode = supportMobile
            clearButton?.visibility = if (supportMobile) VISIBLE else GONE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Dismisses a picker that is still open so it does not outlive the view. Dropping the
        // instance makes a later open build a new picker with the current countryCode.
        if (countryPickerDialog != null && countryPickerDialog!!.isShowing) {
            countryPickerDialog?.dismiss()
        }
        countryPickerDialog = null
    }

    fun setInputListener(inputListener: OrderActionListener) {
        this.inputListener = inputListener
    }

    fun setOnSupportListener(supportListener: SupportListener) {
        this.supportListener = supportListener
    }

    /**
     * Clears focus first, then picks one result. An empty dialingCode or phoneNumber gives the
     * empty-number message. A number outside 5 to 14 characters gives the phone error without
     * parsing. Any other number is checked by libphonenumber for the region found from
     * dialingCode. Example: a 4-character number fails the length check, while a 10-character one
     * is parsed.
     */
    fun validatePhone(): Boolean {
        // 隐藏输入键盘
        clearInputFocus()

        val appContext: Context? = BaseApplication.instance
        val validationResult: Validation.Result
        if (dialingCode.isNotEmpty() && phoneNumber.isNotEmpty()) {
            if (phoneNumber.length in 5..14) {
                val phoneUtil = PhoneNumberUtil.createInstance(appContext)
                validationResult = try {
                    //根据区号获取对应的国家信息 如 +86 CN ,+61 AU 这类
                    val info: RealCountryInfo? =
                        CountryConfigManager.getInstance().findDialingCountry(dialingCode)
                    // If no country matches dialingCode, an empty region is passed. A
                    // NumberParseException from parse is caught below and reported as the same
                    // phone error.
                    if (phoneUtil.isValidNumber(phoneUtil.parse(phoneNumber, info?.countryCode ?: ""))) {
                        Validation.Result().apply { isValid = true }
                    } else {
                        Validation.Result.error(BaseR.string.validate_phone_error)
                    }
                } catch (e: NumberParseException) {
                    Validation.Result.error(BaseR.string.validate_phone_error)
                }
            } else {
                validationResult = Validation.Result.error(BaseR.string.validate_phone_error)
            }
        } else {
            validationResult = Validation.Result.error(BaseR.string.login_msg_phone_empty)
        }
        showHint(validationResult.messageRes, validationResult.isValid)
        return validationResult.isValid
    }

    fun clearInputFocus() {
        phoneEditText?.clearFocus()
    }

    /**
     * Checks countryCode, whereas validatePhone checks dialingCode, so the two can disagree when
     * only one code is set.
     */
    val isInputComplete: Boolean
        get() = countryCode.isNotEmpty() && phoneNumber.isNotEmpty()

    /**
     * The argument order is country code, dialing code, number. When a stored user yields a
     * country, its values override the arguments and the selector is disabled.
     */
    fun setCountryAndPhone(country: String, callingCode: String, phoneNumber: String) {
        // 获取注册国家信息（动态逻辑）
        val info: Pair<String, String>? = getRegisterCountryInfo()

        if (info == null) {
            dialingCode = callingCode  // 区号（给dialingCode赋值）
            countryCode = country    // 国家码 cn/au/nz（给countryCode赋值）
        } else {
            dialingCode = info.first   // 动态获取的区号
            countryCode = info.second  // 动态获取的国家码
            countrySelector?.setSelectEnable(false)  // 禁用选择
        }

        this.phoneNumber = phoneNumber  // 手机号（给phoneNumber赋值）

        countrySelector?.setCountry(countryCode, dialingCode)
        phoneEditText?.setText(phoneNumber)
    }

    /**
     * 动态获取注册国家信息（区号+国家码）
     */
    private fun getRegisterCountryInfo(): Pair<String, String>? {
        // Returns null only when the "USER_MODEL" key is absent. Otherwise it uses the nationality
        // code, or the register country code when that is empty. If the config has no such
        // country, it falls back to the configured register default. The pair is (dialing code,
        // country code).
        var info: Pair<String, String>? = null
        val userModel = UserManager.getInstance()
        if (KeyValueStore.containsKey("USER_MODEL")) {
            val nationalityCode: String? = userModel.getUserInfo().nationalityCode
            val rcCode: String? =
                if (TextUtils.isEmpty(nationalityCode)) userModel.getUserInfo().registerCountryCode else nationalityCode
            val realCountry: RealCountryInfo? =
                CountryConfigManager.getInstance().findRealCountryByCode(rcCode)
            info = if (realCountry != null) Pair<String, String>(
                realCountry.dialingCode,
                realCountry.countryCode
            )
            else Pair<String, String>( // 默认值（避免空指针）
                CountryConfigManager.getInstance().registerDefaultInfo.callingCode,
                CountryConfigManager.getInstance().registerDefaultInfo.nationalCode
            )
        }
        return info
    }

    /**
     * The order is (dialing code, country code, number), which differs from the parameter order of
     * setCountryAndPhone.
     */
    fun getInputPhone(): Triple<String, String, String> {
        //返回一个三元组
        return Triple(dialingCode, countryCode, this.phoneNumber)
    }

    fun setSelectCountry(isEnable: Boolean) {
        countrySelector?.setSelectEnable(isEnable)
    }
}
