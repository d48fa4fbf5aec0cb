/*
 * Grants verification permission only when verifyStatus is true and limitStatus equals 1.
 */
package com.zalnotix.module.core.model

data class EIDVVerifyStatus(
    var verifyStatus:Boolean,
    var limitStatus:Int
){
    /**
     * 是否有认证权限
     */
    fun isVerified():Boolean{
        return verifyStatus && limitStatus == 1
    }

}
