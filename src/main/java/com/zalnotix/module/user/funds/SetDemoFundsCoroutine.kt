/*
 * Runs requestSetDemoFunds with the balance string on the IO dispatcher, then posts the result's
 * value or its message to the view model's resultLiveData.
 */
package com.zalnotix.module.user.funds

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetDemoFundsCoroutine(private val vm: DemoFundsVM, private val balance: String) {

  suspend operator fun invoke() {
    val result = withContext(Dispatchers.IO) { requestSetDemoFunds(balance) }

    if (result.isSuccessful) {
      vm.resultLiveData.postSuccess(result.value)
    } else {
      vm.resultLiveData.postError(result.message, true)
    }
  }
}
