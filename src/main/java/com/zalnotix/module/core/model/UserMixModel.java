/*
 * Aggregated user profile: identity, address, contact details, agreements, third-party logins,
 * verification statuses, trade accounts and account flags. It has no behaviour of its own.
 */
package com.zalnotix.module.core.model;

import java.util.List;

public class UserMixModel {
    public String userToken;
    public String accountType = "";//账户类型
    public String nationalityCode;
    public String city;
    public String registerTime;
    /**
     * true:  不可设置密码，sso注册，第三方登录
     */
    public boolean isSetPassword;
    public String nickname;
    public String middleName;
    public String district;
    public List<UserInfoAgreeMent> agreements;
    public String postcode;
    public List<ThirdRegisterInfo> thirdPlatformList;
    public String registerCountryCode;
    public String streetName;
    public int reopenTimes;
    public UserInfoTransferInfo transferInfo;
    public String dateOfBirth;
    public List<VerificationStatus> verificationStatusList;
    /**
     * false: 老用户，进入账户列表H5
     * true: 会员权限
     */
    public boolean isGray;
    public String currencySymbol;
    public String status;
    public String depositUrlForMobileApp;

    public String email;
    public List<BalanceInfo> tradeAccountList;
    public int expireDays = -1;//当前天数 天数大于等于0会出现升级
    public String countryCallingCode;
    public String fullName;
    /**
     * Starts at -1, like expireDays, so an unset value can be told apart from 0.
     */
    public int tradeStatus = -1;
    public String currentAccountMode;
    public String state;
    public String firstName;
    //可选值 CYSEC  FCA null
    public String financialLicense;
    public int dormantStatus = 0;
    public String floor;
    public String familyName;
    public boolean isNew;
    public String address;
    public String mobileNumber;
    public String buildingName;
    public String currencyCode;
    /**
     * avatar, accountType and taxNumber start as empty strings rather than null when nothing
     * assigns them.
     */
    public String avatar = "";
    /**
     * 新手测试天数倒计时
     */
    public int trialDays = 0;
    /**
     * Both flags start false unless a value is assigned.
     */
    public boolean acceptAgreement = false;
    public boolean limitStatus = false;

    public String taxNumber = "";
}
