/*
 * Decides, per mode, whether a Back key event is consumed by this listener; returning true stops
 * further handling.
 */
package app.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
  public final int mode;

  public DialogKeyListener(int mode) {
    this.mode = mode;
  }

  // 拦截返回键：模式 0 拦截所有返回键事件，其他模式只拦截抬起事件
  @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    switch (mode) {
      case 0:
        return keyCode == KeyEvent.KEYCODE_BACK;
      default:
        // Returning false for ACTION_DOWN lets that half of the Back press pass through.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
    }
  }
}
