// Type 2 of ResultConsumer from another version: nothing constructs it (TradeRequests passes 1) and it calls TradeDataManager.updateList, which exists nowhere; moved out unchanged so that ResultConsumer compiles. Not built.
            case 2:
                if (baseInfo.isSuccessful()) {
                    TradeDataManager.Companion.shareManager().updateList((List) baseInfo.getValue());
                }
                break;
