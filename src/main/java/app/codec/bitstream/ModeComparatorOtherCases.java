// Case 0 of app.codec.bitstream.ModeComparator from another version, moved out unchanged so that ModeComparator compiles: nothing constructs it (only case 2 is constructed, by SwitchCallback), and it compares EncodingState, which needs a ModeTables class that exists nowhere. Not built.
            case 0:
                EncodingState a = (EncodingState) o1;
                EncodingState b = (EncodingState) o2;
                return a.bitCount - b.bitCount;
