package sdk.ipc;

import androidx.annotation.Nullable;

/**
 * Represents a typed argument for method invocation via reflection.
 */
public class TypedArg {

    /**
     * The declared parameter type. Value may be null, so the type cannot be taken from value.
     */
    public final Class type;
    @Nullable
    public final Object value;

    public TypedArg(Class type, @Nullable Object value) {
        this.type = type;
        this.value = value;
    }
}
