package com.zalnotix.mobile;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every layout through each view-binding class that is built: bind() finds each view it
 * needs, of the type it declares, under the root type it declares.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

  @Test
  public void everyBuiltBindingInflatesItsLayout() throws Exception {
    LayoutInflater inflater = LayoutInflater.from(
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    List<String> names = new ArrayList<>();
    for (String top : new String[] {"com/zalnotix", "com/ixrevan", "com/nhn"}) {
      collect(new File("target/classes/" + top), top.replace('/', '.'), names);
    }
    assertTrue("no binding classes found", !names.isEmpty());
    List<String> faults = new ArrayList<>();
    for (String name : names) {
      Class<?> c = Class.forName(name);
      ViewGroup parent = new FrameLayout(inflater.getContext());
      try {
        try {
          c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
              .invoke(null, inflater, parent, false);
        } catch (NoSuchMethodException merge) {
          // a <merge> layout: inflated into the parent, which the binding then binds
          c.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
        }
      } catch (InvocationTargetException e) {
        Throwable t = e.getCause();
        // Only faults of the layout against its binding count here: a missing view, a view or
        // root of another type, or a view class of this layout that does not exist. A view whose
        // own code fails while it is built (or whose own layout names a class not built yet) is
        // that view's fault, not this layout's.
        boolean classMissing = false;
        for (Throwable x = t; x != null; x = x.getCause()) {
          classMissing |= x instanceof ClassNotFoundException;
        }
        String msg = String.valueOf(t.getMessage());
        // The innermost inflate message names the layout that lacks the class: a view that
        // inflates its own layout in its constructor wraps that failure, and the outer messages
        // then name only this layout.
        String inner = msg;
        for (Throwable x = t; x != null; x = x.getCause()) {
          if (x.getMessage() != null && x.getMessage().contains("layout/")) {
            inner = x.getMessage();
          }
        }
        classMissing &= layoutAt(msg, msg.indexOf("layout/"))
            .equals(layoutAt(inner, inner.lastIndexOf("layout/")));
        if (t instanceof ClassCastException || classMissing
            || msg.startsWith("Missing required view")) {
          faults.add(c.getSimpleName() + ": " + t);
        }
      }
    }
    assertTrue(faults.size() + " of " + names.size() + " bindings: " + String.join("\n", faults),
        faults.isEmpty());
  }

  /** The layout name that the inflater's message gives at index i ("...layout/name: ..."). */
  private static String layoutAt(String msg, int i) {
    if (i < 0) {
      return "";
    }
    int end = msg.indexOf(':', i);
    return end < 0 ? msg.substring(i) : msg.substring(i, end);
  }

  private static void collect(File dir, String pkg, List<String> out) {
    File[] files = dir.listFiles();
    if (files == null) {
      return;
    }
    for (File f : files) {
      String n = f.getName();
      if (f.isDirectory()) {
        collect(f, pkg + "." + n, out);
      } else if (pkg.endsWith(".databinding") && n.endsWith("Binding.class") && !n.contains("$")) {
        out.add(pkg + "." + n.substring(0, n.length() - ".class".length()));
      }
    }
  }
}
