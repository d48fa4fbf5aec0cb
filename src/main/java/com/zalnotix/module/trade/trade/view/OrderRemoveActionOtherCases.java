// OrderRemoveAction.invoke: a delayed task of another version after the card is removed (delayed.DelayedTask exists nowhere and its kind 1 tells no job); moved out unchanged. Not built.
import android.os.Handler;
import delayed.DelayedTask;

            // Runs 320 ms later on the calling thread's looper.
            new Handler().postDelayed(new DelayedTask(1), 320);
