package app.crashlytics.breadcrumbs;

import androidx.annotation.Nullable;

public interface BreadcrumbHandler {
  void setHandler(@Nullable EventListener eventListener);
}
