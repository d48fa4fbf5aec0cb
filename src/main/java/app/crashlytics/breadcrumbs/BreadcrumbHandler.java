/*
 * Declares one method that takes a Crashlytics breadcrumb handler, which may be null.
 */
package app.crashlytics.breadcrumbs;

import androidx.annotation.Nullable;

public interface BreadcrumbHandler {
  void setHandler(@Nullable com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler eventListener);
}
