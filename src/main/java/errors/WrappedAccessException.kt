/*
 * Exception that carries an IllegalAccessException as its cause.
 */
package errors

class WrappedAccessException(cause: IllegalAccessException) : Exception(cause)
