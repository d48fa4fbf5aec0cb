// Mode 1 of app.widget.DelayedRejectFragmentTask (its RejectFragment constructor and branch) from another version, moved out unchanged so that the class compiles: only ixrerex.defaultui.PageChangeListener constructs it, which nothing constructs, and com.ixrerex.defaultui.view.RejectFragment and ixrerex.defaultui.C0 exist nowhere. Not built.
import com.ixrerex.defaultui.view.RejectFragment;
import ixrerex.defaultui.C0;

    public DelayedRejectFragmentTask(View view, RejectFragment target, int width) {
        this.mode = 1;
        this.view = view;
        this.target = target;
        this.width = width;
    }
            default:
                DelayedRejectFragmentTask task2 = (DelayedRejectFragmentTask) this;
                View view1 = task2.view;
                // Mode 1 passes the view, fragment and width through unchanged.
                C0.a(view1, (RejectFragment) task2.target, task2.width);
                break;
