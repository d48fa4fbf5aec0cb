package com.zalnotix.module.core.config.model;

import com.zalnotix.module.core.model.UserInfoAgreeMent;

import java.util.List;

/**
 * @Description 真实账户ip地域新接口国家信息对应的javabean model
 */
public class LiveCountryInfo {
    //国家名称
    public String       countryName;

    //对应国家iso三字码
    public String       countryCode;

    //是否是选中的地区（用于注册页选取的国家是多个中的第一个）
    public boolean      isCurrentCountry;

    //是否是热门国家
    public boolean      isHotCountry;

    //是否支持手机号注册
    public boolean      isSupportMobile;

    //当前国家kyc进行方式
    public String      kycChannel;

    //当前国家平台支持的证件类型
    public String      idType;

    //当前国家是否需要填写tin号
    public boolean     needTin;

    //当前国家风险测评等级
    public String      riskLevel;

    //支持开通金融牌照
    public String      financialLicense;

    //当前国家支持的交易币种
    public String      supportedCurrencies;

    //是否需要填写详细地址
    public String      addressFields;

    //支持开户路由
    public boolean     supportOpenAccountRoute;

    //支持注册
    public boolean     supportRegistration;

    //是否支持eidv校验
    public boolean     supportEIDV;

    //合同地区名称描述
    public String      nameType;

    //合同语言描述
    public String      nameLanguage;

    //合同ID
    public List<UserInfoAgreeMent> agreement;

    //超过多少天未完成kyc提示展示
    public int         notKycDay = 30;

    //未完成kyc是否允许充值
    public boolean  allowDepositNoKyc = false;

    //未认证冲值限制
    public double depositMaxiMum = 0;
}
