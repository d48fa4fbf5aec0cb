/*
 * Calls a static method by name, matching its parameter list from the type half of each TypedArg
 * and passing the value halves as the arguments.
 */
package sdk.ipc;

import androidx.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Utility class for calling static methods via reflection with typed arguments.
 */
public final class ReflectionUtils {

    @Nullable
    public static Object invokeStatic(final Class clazz, final String methodName, final TypedArg... typedArgs) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Class[] types = new Class[typedArgs.length];
        Object[] values = new Object[typedArgs.length];

        for (int i = 0; i < types.length; i++) {
            types[i] = typedArgs[i].type;
        }

        for (int i = 0; i < values.length; i++) {
            values[i] = typedArgs[i].value;
        }

        // getDeclaredMethod finds only methods declared on clazz itself with exactly these
        // parameter types, so an inherited method, or a boxed type given for a primitive
        // parameter, raises NoSuchMethodException.
        final Method method = clazz.getDeclaredMethod(methodName, types);

        // The null receiver works only for static methods; an exception thrown by the target
        // arrives wrapped in InvocationTargetException.
        return method.invoke(null, values);
    }
}
