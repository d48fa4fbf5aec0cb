// Statements of app.dialog.TradeDialogs from another version, moved here unchanged: they name what exists nowhere (DialogUtils.setupLinkText, the R8 link handler firebase.sessions.w_2, sns.core.widget.g on the agreement text, the binding views tvTermsOfService/tvAgreement) and their job is not readable from the tree. Left out of the build (README).
package app.dialog;

import app.util.DialogUtils;
import com.zalnotix.module.trade.trade.kChart.ValueSupplier;

// showGptDisclaimerDialog, after the check-box listener (the terms-of-service link):
        DialogUtils.setupLinkText(binding.tvTermsOfService,
          binding.getRoot(), new ValueSupplier(2),
            null,new com.google.firebase.sessions.w_2(dialog,
                    3));

// showSpanishAgreementDialog, after the copy button's listener (a click on the agreement text):
        contentView.tvAgreement.setOnClickListener(new com.ixrevan.sns.core.widget.g(context,1, contentView, showing_tracking));
