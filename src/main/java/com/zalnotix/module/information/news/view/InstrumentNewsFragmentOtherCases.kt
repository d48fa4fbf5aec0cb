// InstrumentNewsFragment.initListener: the AI summary card's click of another version (InstrumentAiSummaryActivity, a full summary page, exists nowhere; the tree shows the summary on the card and through dialog.TradeDialogCallback); moved out unchanged, so the card has no click. Not built.
        binding?.clAiSummaryCard?.setOnClickListener {
            // A tap is ignored when no symbol was passed in.
            val currentSymbol = symbol ?: return@setOnClickListener
            startActivity(
                Intent(it.context, InstrumentAiSummaryActivity::class.java).apply {
                    putExtra(PARAM_SYMBOL, currentSymbol)
                    putExtra(PARAM_TRANSLATE_NAME, translatedName)
                    putExtra(PARAM_INSTRUMENT_TYPE, instrumentType)
                }
            )
        }

// Import that the move left unused in InstrumentNewsFragment.kt:
import android.content.Intent
