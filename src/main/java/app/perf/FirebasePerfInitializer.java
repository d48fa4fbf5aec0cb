/*
 * Implements a_3 through its single method a(), which reads b_2.g, gets a d_2 instance from
 * d_2.c() and passes it b_2's class. An IllegalStateException from those steps is logged as a
 * warning rather than rethrown.
 */
package app.perf;

import app.perf.b_2;
import l7.a_2.a_3;
import o7.a_2;
import app.servicelocator.d_2;

public final class FirebasePerfInitializer implements a_3 {
    public static final a_2 logger = a_2.d();

    @Override
    public final void a() {
        try {
            a_2 perfLogger = b_2.g;
            d_2 firebaseApp = d_2.c();
            firebaseApp.b(b_2.class);
        } catch (IllegalStateException e) {
            logger.g("FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s", e);
        }
    }
}
