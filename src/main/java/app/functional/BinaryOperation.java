package app.functional;

import kotlin.Function;

/** A function that takes two arguments and returns a value. */
public interface BinaryOperation extends Function {
    /**
     * Both arguments and the result are untyped Objects, so callers cast the result themselves.
     */
    Object apply(Object first, Object second); // returns result this operation
}
