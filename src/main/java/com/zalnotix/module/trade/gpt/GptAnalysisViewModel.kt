/*
 * Holds the tab list as StateLiveData, which GptAnalysisActivity observes.
 */
package com.zalnotix.module.trade.gpt

import androidx.lifecycle.ViewModel
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.trade.gpt.model.GptTab

class GptAnalysisViewModel : ViewModel() {
    val tabs = StateLiveData<List<GptTab>>()
}
