package app.functional;

import s5.c_2;

/** A function that takes no arguments and returns a value. */
public interface ValueSupplier extends c_2 {
    /**
     * The result is an untyped Object, so callers cast it to the type they expect.
     */
    Object get(); // returns the result of this supplier
}
