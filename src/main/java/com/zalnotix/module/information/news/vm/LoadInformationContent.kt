package com.zalnotix.module.information.news.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadInformationContent(vm: InstrumentNewsVM, symbol: kotlin.String) {
    // Loading runs on IO; setValue runs after resuming on the caller's context.
    vm.informationContent.setValue(withContext(Dispatchers.IO){
        InformationContentLoader(vm, symbol).load()
    })

}
