/*
 * Wraps an embedding rule as a Predicate on activities, so the field a picks which
 * EmbeddingAdapter check runs on the stored rule and the tested object.
 */
package androidx.window.embedding;

import android.app.Activity;

import androidx.window.extensions.core.util.function.Predicate;

public final class a_2 implements Predicate {
    public final int a;
    public final EmbeddingRule b;

    public a_2(EmbeddingRule embeddingRule, int i) {
        this.a = i;
        this.b = embeddingRule;
    }

    @Override
    public final boolean test(Object obj) {
        // 0 checks a placeholder rule, anything else an activity rule
        switch (this.a) {
            case 0:
                // Both casts are unchecked, so a rule of the wrong type for the chosen case throws
                // ClassCastException.
                return EmbeddingAdapter.d((SplitPlaceholderRule) this.b, (Activity) obj);
            default:
                return EmbeddingAdapter.f((ActivityRule) this.b, (Activity) obj);
        }
    }
}
