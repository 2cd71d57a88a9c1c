package app.functional;

import kotlin.Function;

/** A function that takes no arguments and returns a value. */
public interface ValueSupplier extends Function {
    /**
     * The result is an untyped Object, so callers cast it to the type they expect.
     */
    Object get(); // returns the result of this supplier
}
