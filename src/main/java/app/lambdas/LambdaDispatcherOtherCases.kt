// Kinds 6, 22, 23, 24 and the else arm of LambdaDispatcher from another version: nothing constructs them and they name what exists nowhere (TradeMarketFragment.binding.guideView/operationView and loadTradeData, IxrerexActivity.c3, ixrerex.defaultui.I with ShowCardOverlayAnimation, DigitalDocumentSelectionBottomSheet.S2, descriptor.JsonTypeRegistry, schema.SchemaNode/SchemaField); moved out unchanged so that LambdaDispatcher compiles. Not built.
import descriptor.JsonTypeRegistry
import schema.SchemaField
import schema.SchemaNode
import com.ixrerex.defaultui.IxrerexActivity
import com.ixrerex.defaultui.view.digitaldocbottomsheet.DigitalDocumentSelectionBottomSheet
import com.ixrerex.defaultui.view.scan.animationhandler.animations.ShowCardOverlayAnimation
import com.ixrerex.sdk.document.IxrerexDigitalDocument
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.error.IxrerexError
import com.zalnotix.module.core.popup.model.DepositGuideInfo
import com.zalnotix.module.trade.trade.view.TradeMarketFragment
import ixrerex.defaultui.I
            /**
             * Kind 6 reloads the trade data when p0 is null or reports itself invalid. A valid
             * guide instead hides both the guide view and the operation view.
             */
            6 -> {
                val fragment = target as TradeMarketFragment
                // The nullable cast lets a null p0 through without throwing, and null then takes
                // the same reload path as an invalid guide.
                val depositGuide = p0 as DepositGuideInfo?
                if (depositGuide == null || !depositGuide.isValid) {
                    fragment.loadTradeData()
                } else {
                    // 8 is View.GONE, so both views also stop taking layout space. The safe calls
                    // make this a no-op while binding is null.
                    fragment.binding?.guideView?.setVisibility(8)
                    fragment.binding?.operationView?.setVisibility(8)
                }
                // The arm ends with Unit, so its value does not depend on what loadTradeData or
                // setVisibility return.
                Unit
            }

            22 -> {
                // Kinds 22 to 24 only cast target and p0 and forward them. A value of the wrong
                // type throws ClassCastException here, before the call is made.
                IxrerexActivity.c3(target as IxrerexActivity, p0 as IxrerexError)
            }

            23 -> {
                I.a(target as IxrerexCredentialPart, p0 as ShowCardOverlayAnimation)
            }

            24 -> {
                DigitalDocumentSelectionBottomSheet.S2(
                    target as DigitalDocumentSelectionBottomSheet,
                    p0 as IxrerexDigitalDocument
                )
            }

            else -> {
                // This bare cast smart-casts target for the loop below. A target that is not a
                // SchemaNode throws before anything is registered.
                target as SchemaNode
                // Each field entry is registered under its key, paired with the descriptor of its
                // SchemaField value. p0 is cast again on every pass, and an empty fields map
                // registers nothing.
                target.fields.forEach {
                    (p0 as JsonTypeRegistry).register(
                        it.key,
                        (it.value as SchemaField).descriptor
                    )
                }
                Unit
            }
