/*
 * Base for function objects whose toString shows the first generic interface they implement,
 * without the kotlin.jvm.functions. package prefix.
 */
package c.e.b;

import java.io.Serializable;

public abstract class Lambda implements Serializable {

    @Override
    public String toString() {
        String invoke = this.getClass().getGenericInterfaces()[0].toString();
        if (invoke.startsWith("kotlin.jvm.functions.")) {
            // 21 is the length of "kotlin.jvm.functions.".
            invoke = invoke.substring(21);
        }

        Intrinsics.checkNotNull(invoke, "Reflection.renderLambdaToString(this)");
        return invoke;
    }

    public Lambda(int arity) {}
}
