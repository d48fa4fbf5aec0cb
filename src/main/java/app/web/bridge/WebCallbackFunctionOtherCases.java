package app.web.bridge;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.d2_2;

/**
 * The case of {@link WebCallbackFunction} that nothing constructs, kept as the first commit had it
 * (left out of the build: README).
 */
public final class WebCallbackFunctionOtherCases implements Function2 {
    public final int kind;

    public WebCallbackFunctionOtherCases(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            default: {
                kotlin.coroutines.f_2.b_2 element = (kotlin.coroutines.f_2.b_2) obj2;
                if (element instanceof d2_2) {
                    Integer num = obj instanceof Integer ? (Integer) obj : null;
                    int count = num != null ? num : 1;
                    if (count == 0) {
                        obj = element;
                    } else {
                        obj = count + 1;
                    }
                }
                return obj;
            }
        }
    }
}
