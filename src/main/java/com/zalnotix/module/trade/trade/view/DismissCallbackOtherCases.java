// Case 1 of DismissCallback: nothing constructs it (DepositCallBack closes its popup with its own lambda); it reads SessionBridgeHandler.webPage, which does not exist.
import app.web.bridge.DepositCallBack;
            case 1:
                DepositCallBack depositCallBack = (DepositCallBack) this.target;
                // Tells the web page through a posted message that the deposit popup closed.
                depositCallBack.host.webPage.callJavascript("javascript:webPostMessage({\"type\":\"close_deposit_popup\"})");
                return;
