/*
 * Runnable that forwards a stored boolean with its target: case 0 calls ActivityHandler.n, case 1
 * calls ActivityHandler.c, and any other case casts the target to AudioSource.AudioSourceCallback
 * and calls AudioSource.j.
 */
package com.adjust.sdk;

import androidx.camera.video.internal.audio.AudioSource;

public final class i_2 implements Runnable {

  // Chooses which body run() runs.
  public final int a;
  public final Object b;
  public final boolean c;

  public i_2(boolean flag, int i, Object target) {
    this.a = i;
    this.b = target;
    this.c = flag;
  }

  @Override
  public final void run() {
    switch (this.a) {
      case 0:
        ActivityHandler.n((ActivityHandler) this.b, this.c);
        return;
      case 1:
        ActivityHandler.c((ActivityHandler) this.b, this.c);
        return;
      default:
        AudioSource.j((AudioSource.AudioSourceCallback) this.b, this.c);
        return;
    }
  }
}
