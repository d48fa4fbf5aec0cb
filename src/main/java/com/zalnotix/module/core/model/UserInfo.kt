/*
 * Holds the user profile returned at login and derives account facts from it. Instances come
 * either from the primary constructor, the empty secondary constructor, or the companion's
 * mixToModel, which copies a UserMixModel field by field and turns nulls into empty strings, empty
 * lists or fixed defaults. The derived login mode is not set during construction or mapping:
 * bindUserType must be called after currentAccountMode holds its final value, or loginType keeps
 * its earlier value. The real-account checks read accountList, and the binding checks read email,
 * countryCallingCode and mobileNumber.
 */
package com.zalnotix.module.core.model

import android.text.TextUtils
import com.zalnotix.module.core.constants.AccountType

/**
 * 登录返回的用户信息
 */
class UserInfo(
        //public--get、set
        var registerCountryCode: String = "",//注册国家
        var financialLicense: String = "",// 金融牌照
        var idType: String = "",//证件类型
        var supportEIDV: Boolean = false,//是否支持EIDV
        var idNumber: String = "",//证件号码
        var dateOfBirth: String = "",//生日
        var fullName: String = "",//用户身份证的用户名
        var buildingName: String = "",//楼层名
        var addressFields: String = "",//地址信息
        var idTypeRules: String = "",//身份证号码必填类型
        var city: String = "", //城市
        var district: String = "",//区域
        var floor: String = "",//层号
        var postcode: String = "",//邮政编码
        var state: String = "",//州
        var streetName: String = "", //街道
        var firstName: String = "",//名
        var middleName: String = "",//中间名
        var familyName: String = "",//姓
        var email: String = "",//邮箱
        var nickname: String = "",//昵称
        var address: String = "",
        var mobileNumber: String = "",//手机号
        var currencyCode: String = "",//货币编码
        var currencySymbol: String = "",//货币符号
        var nationalityCode: String = "",//国籍
        var accountType: String = "",
        var expireDays: Int = -1,//试用到期时间Days
        var idVerifyTime: String = "",//最后一次更改证件的时间
        var loginType: AccountType = AccountType.demo,
        var currentAccountMode: String = "",//用户模式 DEMO REAL_MONEY
        var accountList: List<BalanceInfo>,//账户列表
        var status: String = "",
        var userToken: String = "",
        var countryCallingCode: String = "",//国家码
        var isSetPassword: Boolean = false, //是否设置过密码
        var isNew: Boolean = false,//是否是注册后第一次登录
        var thirdPlatform: String = "",//第三方平台
        var thirdPlatformList:MutableList<ThirdRegisterInfo> = ArrayList<ThirdRegisterInfo>(),//第三方平台model
        var isGray: Boolean = false, //标识用户是否是灰度用户
        var tradeStatus: Int = -1, //交易状态
        var dormantStatus: Int = 0,//休眠状态
        var reopenTimes: Int = -1,//休眠解冻次数
        var avatar: String = "",
        var registerTime: String = "",
        var trialDays: Int = 90,
        var acceptAgreement: Boolean = false,//是否同意OS风险提示
        var limitStatus: Boolean = false,//是否为开户受限用户
        var depositUrlForMobileApp: String = "online-deposit-init.html",//入金url
        var verificationStatus: List<VerificationStatus> = ArrayList<VerificationStatus>(),
        var agreements: List<UserInfoAgreeMent> = ArrayList<UserInfoAgreeMent>(),//最近一次签署的协议
        var transferInfo: UserInfoTransferInfo = UserInfoTransferInfo(),
        var taxNumber: String = "",
) {

    // Lookup from the backend's account-mode string to AccountType; matching is exact and
    // case-sensitive, so only "DEMO", "REAL_MONEY" and the empty string are recognised.
    val loginHash = hashMapOf(
        "DEMO" to AccountType.demo,
        "REAL_MONEY" to AccountType.real_money,
        "" to AccountType.unknown
    )

    /**
     * 空构造，账户模式为未知，账户列表为空
     */
    constructor() : this(
        "", "", "", false, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
        "", "", "", "", -1, "", AccountType.unknown, "", ArrayList<BalanceInfo>()
    )

    /**
     * 根据后台返回的用户账号切换模式判断用户是否是真实线上用户
     */
    fun bindUserType() {
        // Any mode missing from loginHash, such as "real_money" in lower case, falls back to
        // unknown, as does the empty string through its own entry. For example, currentAccountMode
        // = "REAL_MONEY" gives AccountType.real_money.
        loginType = loginHash[currentAccountMode] ?: AccountType.unknown
    }

    /**
     * 是否提交过个人信息
     * @return true--已提交过
     */
    fun hasPostUserInfo() =
        !TextUtils.isEmpty(firstName)
                || !TextUtils.isEmpty(middleName)
                || !TextUtils.isEmpty(familyName)
                || !TextUtils.isEmpty(fullName)

    /**
     * 是否有正式账号
     * @return true--有正式账号|false--非真实用户
     */
    fun hasRealAccount(): Boolean {
        // Returns on the first entry named "REAL_MONEY" whose status is "AVAILABLE"; a REAL_MONEY
        // entry with any other status does not count, and an empty accountList gives false.
        for (balance in accountList) {
            if ("REAL_MONEY" == balance.name && "AVAILABLE" == balance.status) {//正式账号
                return true
            }
        }
        return false
    }

    /**
     * 判断用户是否是demo账户
     * @return true--demo|false--有正式账号
     */
    fun isDemoAccount(): Boolean {
        // Uses the same test as hasRealAccount and always returns its opposite, so an empty
        // accountList counts as demo and this returns true.
        for (balance in accountList) {
            if ("REAL_MONEY" == balance.name && "AVAILABLE" == balance.status) {//正式账号
                return false
            }
        }
        return true
    }

    /**
     * 是否绑定邮箱
     * @return true--绑定了
     */
    fun isEmailBound() = !TextUtils.isEmpty(email)

    /**
     * 是否绑定手机
     * @return true-绑定了
     */
    fun isPhoneBound() = !TextUtils.isEmpty(countryCallingCode) && !TextUtils.isEmpty(mobileNumber)

    // Setting a non-empty email makes isEmailBound return true, and setting an empty string makes
    // it return false.
    fun updateEmailInfo(email: String){
        this.email = email
    }

    // Named companion, so mixToModel can be called as UserInfo.mixToModel or through StaticParams.
    companion object StaticParams {
        fun mixToModel(mixModel: UserMixModel): UserInfo {
            // Starts from the empty constructor, so any field not copied below keeps that
            // constructor's value, including loginType as unknown and idType and supportEIDV at
            // their defaults.
            val userInfo = UserInfo()
            userInfo.financialLicense = mixModel.financialLicense ?: ""
            // A null transferInfo leaves the default UserInfoTransferInfo from the constructor in
            // place instead of assigning null.
            mixModel.transferInfo?.let { transfer ->
                userInfo.transferInfo = transfer
            }
            // A null agreements list leaves the constructor's empty list in place.
            mixModel.agreements?.let { agreements ->
                userInfo.agreements = agreements
            }
            userInfo.buildingName = mixModel.buildingName ?: ""
            userInfo.registerCountryCode = mixModel.registerCountryCode ?: ""
            userInfo.city = mixModel.city ?: ""
            userInfo.district = mixModel.district ?: ""
            userInfo.dateOfBirth = mixModel.dateOfBirth ?: ""
            userInfo.floor = mixModel.floor ?: ""
            userInfo.postcode = mixModel.postcode ?: ""
            userInfo.state = mixModel.state ?: ""
            userInfo.streetName = mixModel.streetName ?: ""
            userInfo.firstName = mixModel.firstName ?: ""
            userInfo.fullName = mixModel.fullName ?: ""
            userInfo.middleName = mixModel.middleName ?: ""
            userInfo.familyName = mixModel.familyName ?: ""
            // Only the raw mode string is copied; loginType stays unknown until the caller runs
            // bindUserType on the result.
            userInfo.currentAccountMode = mixModel.currentAccountMode ?: ""
            // A null URL falls back to the same default path the primary constructor uses.
            userInfo.depositUrlForMobileApp = mixModel.depositUrlForMobileApp
                ?: "online-deposit-init.html"

            userInfo.email = mixModel.email ?: ""
            userInfo.address = mixModel.address ?: ""
            userInfo.nickname = mixModel.nickname ?: ""
            userInfo.mobileNumber = mixModel.mobileNumber ?: ""
            userInfo.currencyCode = mixModel.currencyCode ?: ""
            userInfo.currencySymbol = mixModel.currencySymbol ?: ""
            userInfo.nationalityCode = mixModel.nationalityCode ?: ""
            userInfo.status = mixModel.status ?: ""
            userInfo.userToken = mixModel.userToken ?: ""
            userInfo.countryCallingCode = mixModel.countryCallingCode ?: ""
            // These fields are assigned directly with no fallback, unlike the string fields above.
            userInfo.isSetPassword = mixModel.isSetPassword
            userInfo.isGray = mixModel.isGray
            userInfo.isNew = mixModel.isNew
            // Null lists become new empty lists, so hasRealAccount then returns false and
            // isDemoAccount returns true.
            userInfo.accountList = mixModel.tradeAccountList ?: arrayListOf()
            userInfo.verificationStatus = mixModel.verificationStatusList ?: arrayListOf()
            userInfo.thirdPlatformList = mixModel.thirdPlatformList ?: arrayListOf()
            // Copied directly with no fallback, so these take the source's values and replace the
            // constructor's defaults, such as -1 for expireDays.
            userInfo.accountType = mixModel.accountType
            userInfo.expireDays = mixModel.expireDays
            userInfo.tradeStatus = mixModel.tradeStatus
            userInfo.dormantStatus = mixModel.dormantStatus
            userInfo.reopenTimes = mixModel.reopenTimes
            userInfo.avatar = mixModel.avatar
            userInfo.registerTime = mixModel.registerTime
            userInfo.trialDays = mixModel.trialDays
            userInfo.acceptAgreement = mixModel.acceptAgreement
            userInfo.limitStatus = mixModel.limitStatus

            // taxNumber is copied last, with the same empty-string fallback as the other text
            // fields.
            userInfo.taxNumber = mixModel.taxNumber ?: ""

            return userInfo
        }
    }

    /**
     * 获取拼接好的入金url
     */
    fun getDepositeFullUrl(): String {
        // Builds only a query string and not a full address; the caller is expected to join it to
        // depositUrlForMobileApp.
        var depositUrl = ""
        // With no mobile number the result is the empty string.
        if (TextUtils.isEmpty(mobileNumber)) {
            return depositUrl
        }
        // For mobileNumber "5551234" the result is "?mobileNumber=5551234"; the number is inserted
        // as it is, without URL encoding.
        depositUrl = "?mobileNumber=${mobileNumber}"
        return depositUrl
    }
}
