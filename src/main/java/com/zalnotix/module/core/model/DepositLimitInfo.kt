/*
 * Holds deposit amount limits, whether deposits are allowed without KYC, and two integer
 * verification codes that the predicate methods turn into states.
 */
package com.zalnotix.module.core.model

import java.math.BigDecimal

data class DepositLimitInfo(
    var depositLimit:BigDecimal,
    var depositMaxiMum:BigDecimal,
    var depositMinimum:BigDecimal,
    var allowDepositNoKyc:Boolean,
    var idNumberVerifyStatus:Int,
    var addressVerifyStatus:Int
){
    /**
     * 未校验
     */
    fun isIdUnVerify():Boolean{
        // The id and address codes use the same values, 0, -1, 1 and 2; any other value makes all
        // four predicates false.
        return idNumberVerifyStatus == 0
    }
    /**
     * 校验失败
     */
    fun isIdFailed():Boolean{
        return idNumberVerifyStatus == -1
    }
    /**
     * 校验通过
     */
    fun isIdVerified():Boolean{
        return idNumberVerifyStatus == 1
    }

    /**
     * 待审核
     */
    fun isIdPending():Boolean{
        return idNumberVerifyStatus == 2
    }

    /**
     * 未校验
     */
    fun isAddressUnVerify():Boolean{
        // These address predicates mirror the id ones but read addressVerifyStatus.
        return addressVerifyStatus == 0
    }
    /**
     * 校验失败
     */
    fun isAddressFailed():Boolean{
        return addressVerifyStatus == -1
    }
    /**
     * 校验通过
     */
    fun isAddressVerified():Boolean{
        return addressVerifyStatus == 1
    }

    /**
     * 待审核
     */
    fun isAddressPending():Boolean{
        return addressVerifyStatus == 2
    }
}
