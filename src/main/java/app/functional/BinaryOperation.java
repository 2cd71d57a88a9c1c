package app.functional;

import s5.c_2;

/** A function that takes two arguments and returns a value. */
public interface BinaryOperation extends c_2 {
    /**
     * Both arguments and the result are untyped Objects, so callers cast the result themselves.
     */
    Object apply(Object first, Object second); // returns result this operation
}
