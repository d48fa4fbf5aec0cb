// Kind 0 of PoorContentRemoveAction (its case 0 and the constructor that sets it) from another version: nothing constructs it (PositionItemOrderCardView's close callback of that version) and it names PositionItemOrderCardView$initView$1, a compiler-made class that exists nowhere; moved out unchanged so that PoorContentRemoveAction compiles. Not built.
import ii.a_2;

import zh.p_2;

            case 0:
                return PositionItemOrderCardView$initView$1.a((PositionItemOrderCardView$initView$1) adapter, (PositionItemOrderCardView) payload, position);

    public PoorContentRemoveAction(PositionItemOrderCardView$initView$1 cardAdapter, PositionItemOrderCardView cardView, int position) {
        this.kind = 0;
        this.target = cardAdapter;
        this.payload = cardView;
        this.position = position;
    }
