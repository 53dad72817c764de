/*
 * Static null-check and equality helpers whose exceptions start their stack trace at the caller
 * rather than inside this class. Each throwing method builds its exception and passes it through
 * sanitizeStackTrace before throwing.
 */
package c.e.b;

import java.util.Arrays;

import kotlin.KotlinNullPointerException;

public abstract class Intrinsics {
    // Drops the frames of this class from the top of the stack trace
    public static <T extends Throwable> T sanitizeStackTrace(T exception) {
        StackTraceElement[] elements = exception.getStackTrace();
        // The loop keeps the last matching frame, so every frame up to and including the deepest
        // one from this class is cut. If no frame matches, the value stays -1 and the copy below
        // starts at 0, keeping the whole trace.
        int asideStart = -1;
        String myClassName = Intrinsics.class.getName();
        for (int i = 0; i < elements.length; i++) {
            if (myClassName.equals(elements[i].getClassName())) {
                asideStart = i;
            }
        }

        StackTraceElement[] trimmed = Arrays.copyOfRange(elements, asideStart + 1, elements.length);
        exception.setStackTrace(trimmed);
        return exception;
    }

    public static void throwNpe() {
        throw sanitizeStackTrace(new KotlinNullPointerException());
    }

    public static void checkNotNull(Object value, String argument) {
        if (value == null) {
            throw sanitizeStackTrace(
                    new IllegalStateException(argument + " must not be null")
            );

        }
    }

    public static void throwParameterIsNullException(String parameter) {
        // Frame 3 is read as the method to report; a call chain shorter than four frames would
        // make this index fail.
        String method = Thread.currentThread().getStackTrace()[3].getClassName();
        String name = Thread.currentThread().getStackTrace()[3].getMethodName();
        IllegalArgumentException ex = new IllegalArgumentException(
                new StringBuffer(
                        "Parameter specified as non-null is null: method ")
                        .append(method).append('.').append(name).append(", parameter ").append(parameter).toString()
        );
        throw sanitizeStackTrace(ex);
    }

    public static boolean areEqual(Object a, Object b) {
        // Two nulls count as equal; otherwise the non-null first argument's own equals decides.
        return a == null ? b == null : a.equals(b);
    }
}
