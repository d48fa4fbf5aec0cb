/*
 * Collects per-item results one call at a time. Each invocation appends the entry text to the
 * given log and records a (connected, speed) pair. An instance built with the final item's index
 * also picks the fastest connected result. It then reports the log, a found flag and a type code
 * to the presenter.
 */
package app.action;

import java.util.ArrayList;
import java.util.Arrays;


import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ResultAggregator implements Function3 {
  public final ArrayList items;

  public final int lastIndex;

  public final StringBuilder log;

  public final Function3<String, Boolean, Integer, Unit> presenter;

  public final ArrayList results;

  public ResultAggregator(StringBuilder log, ArrayList results, int lastIndex, ArrayList items, Function3<String, Boolean, Integer, Unit> presenter) {
    this.log = log;
    this.results = results;
    this.lastIndex = lastIndex;
    this.items = items;
    this.presenter = presenter;
  }

  @Override // kotlin.jvm.functions.Function3
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    String entry = (String) obj;
    Boolean success = (Boolean) obj2;
    Float speed = (Float) obj3;

    // Throws a NullPointerException when either success or speed is null, before anything is
    // logged.
    success.getClass();
    speed.getClass();

    String formatted = String.format("%s\n", Arrays.copyOf(new Object[]{entry}, 1));
    StringBuilder append = this.log.append(formatted);

    this.results.add(new Pair(Boolean.valueOf(success.booleanValue()), Float.valueOf(speed.floatValue())));

    if (this.lastIndex == this.items.size() - 1) {
      float bestSpeed = 0.0f;
      int index = -1;
      // 4 when no connected entry; otherwise 2 above 5000, else 1
      int networkType = 4;

      // A connected entry counts only if its speed is strictly above the best so far, so a speed
      // of 0 never wins. For example, (true, 3000), (false, 9000), (true, 6000) picks index 2 and
      // type 2. If every entry is disconnected, the result is index -1, false and 4.
      for (int i = 0; i < this.results.size(); i++) {
        Pair r = (Pair) results.get(i);
        boolean isConnected = ((Boolean) r.getFirst()).booleanValue();
        if (isConnected) {
          float speedVal = ((Number) r.getSecond()).floatValue();
          if (speedVal > bestSpeed) {
            bestSpeed = speedVal;
            index = i;
            float threshold = ((Number) r.getSecond()).floatValue();
            networkType = threshold > 5000.0f ? 2 : 1;
          }
        }
      }

      this.presenter.invoke(append.toString(), Boolean.valueOf(index >= 0), Integer.valueOf(networkType));
    }
    return Unit.INSTANCE;
  }
}
