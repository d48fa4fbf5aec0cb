// Build-time only (build/routes.sh): the support Fragment type that arouter-compiler 1.5.2 looks up when it sorts
// routes. Under Gradle, Jetifier gives the processor the AndroidX types instead; this class is never built into the app.
package android.support.v4.app;

public class Fragment {
}
