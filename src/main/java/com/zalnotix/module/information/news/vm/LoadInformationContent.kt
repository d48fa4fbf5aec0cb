package com.zalnotix.module.information.news.vm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun loadInformationContent(vm: InstrumentNewsVM, symbol: kotlin.String) {
    // Loading runs on IO; setValue runs after resuming on the caller's context.
    vm.informationContent.setValue(withContext(Dispatchers.IO){
        InformationContentLoader(vm, symbol).load()
    })

}

/**
 * InstrumentNewsVM's load (InstrumentNewsFragment calls it) in the view model's scope; a failure
 * posts null to null, so the fragment shows nothing. Kept beside the loader, which is not yet built
 * with the view model.
 */
internal fun InstrumentNewsVM.loadInformationContent(symbol: kotlin.String) {
    viewModelScope.launch(CoroutineExceptionHandler { _, _ -> informationContent.value = null to null }) {
        loadInformationContent(this@loadInformationContent, symbol)
    }
}
