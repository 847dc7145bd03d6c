/*
 * Declares comparison checks between two values of one type T, each offered with and without a
 * label argument; a failed check is signalled by throwing VerificationException.
 */
package rms.test.verify;

import rms.test.exception.VerificationException;

/**
 * Implementations decide how two T values are ordered; the interface itself fixes no comparison
 * rule.
 */
public interface INumberAssert<T> {
    void isBiggerThen(T value, T compareTo) throws VerificationException;

    void isBiggerThen(T value, T compareTo, String label) throws VerificationException;

    void isNotBiggerThen(T value, T compareTo) throws VerificationException;

    void isNotBiggerThen(T value, T compareTo, String label) throws VerificationException;

    void isSmallerThen(T value, T compareTo) throws VerificationException;

    void isSmallerThen(T value, T compareTo, String label) throws VerificationException;

    void isNotSmallerThen(T value, T compareTo) throws VerificationException;

    void isNotSmallerThen(T value, T compareTo, String label) throws VerificationException;
}
