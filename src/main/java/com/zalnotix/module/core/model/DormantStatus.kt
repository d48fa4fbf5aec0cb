/*
 * Maps a dormancy code and an apply count to account states.
 */
package com.zalnotix.module.core.model

data class DormantStatus(
    val dormantStatus: Int, //  0 正常  1 未激活休眠账户  -1 重激休眠账户失败  2 重激休眠账户成功
    val applyTimes: Int   //激活次数
){
    /**正常或重激成功*/
    fun isNormalStatus():Boolean{
        return dormantStatus == 0 || dormantStatus == 2
    }

    /**未激活且申请次数小于三次*/
    fun canReleaseDormant():Boolean{
        return dormantStatus == 1 && applyTimes < 3
    }

    /**激活失败*/
    fun releaseDormantFailed():Boolean{
        // Status 1 counts as failed once applyTimes reaches 3; for example, status 1 with 3 tries
        // is failed and can no longer be released.
        return (dormantStatus == 1 && applyTimes >= 3) || dormantStatus == -1
    }
}
