/*
 * Holds a set of on/off feature switches, each false unless given to the constructor. The raw
 * values live in private snake_case constructor parameters, and public camelCase properties read
 * and write them. Because this is a data class, equals, hashCode, copy and toString use only those
 * constructor parameters. Two instances are therefore equal exactly when every switch matches, and
 * a copy keeps every switch as it stands.
 */
package com.zalnotix.module.core.config.model

/**
 * @description
 * 开关配置信息
 */
data class SwitchConfigInfo(
    private var license_transfer: Boolean = false,
    /**
     * 官方活动助力弹窗
     */
    private var activity_invite: Boolean = false,
    /**
     * 入金奖励
     */
    private var deposit_bonus: Boolean = false,
    /**
     * 专业交易者模块
     */
    private var account_profession: Boolean = false,
    /**
     * 入金奖励ABtest开关
     */
    private var deposit_bonus_abtest: Boolean = false,
    /**
     * 入金奖励页面
     */
    private var deposit_bonus_page: Boolean = false,
    /**
     * 动态追加保证金
     */
    private var dynamic_margin: Boolean = false,
    /**
     * 交易单个可使用奖励展示配置
     */
    private var traded_list_bonus: Boolean = false,
    /**
     * 去创建订单选择奖励配置
     */
    private var create_order_bonus: Boolean = false,
) {
    /**
     * Each camelCase property below has no backing field of its own. Its getter and setter go
     * straight to the matching private constructor parameter, so a write here changes what equals,
     * hashCode and copy see.
     */
    var licenseTransfer: Boolean
        get() = license_transfer
        set(value) {
            license_transfer = value
        }

    var activityInvite: Boolean
        get() = activity_invite
        set(value) {
            activity_invite = value
        }

    var depositBonus: Boolean
        get() = deposit_bonus
        set(value) {
            deposit_bonus = value
        }

    var accountProfession: Boolean
        get() = account_profession
        set(value) {
            account_profession = value
        }

    /**
     * Maps to deposit_bonus_abtest, so the property name differs from the parameter in both case
     * and separators.
     */
    var depositBonusABtest: Boolean
        get() = deposit_bonus_abtest
        set(value) {
            deposit_bonus_abtest = value
        }

    var depositBonusPage: Boolean
        get() = deposit_bonus_page
        set(value) {
            deposit_bonus_page = value
        }

    var dynamicMargin: Boolean
        get() = dynamic_margin
        set(value) {
            dynamic_margin = value
        }

    /**
     * Reads and writes traded_list_bonus, even though this property is named tradeListBonus.
     */
    var tradeListBonus: Boolean
        get() = traded_list_bonus
        set(value) {
            traded_list_bonus = value
        }

    var createOrderBonus: Boolean
        get() = create_order_bonus
        set(value) {
            create_order_bonus = value
        }
}
