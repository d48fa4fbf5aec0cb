package sdk.ipc;

/**
 * Concrete implementation of TypedArg for Java reflection calls.
 */
public final class TypedArgImpl extends TypedArg {

    /**
     * Final subclass that adds no state or behaviour to TypedArg.
     */
    public TypedArgImpl(Class type, Object value) {
        super(type, value);
    }
}
