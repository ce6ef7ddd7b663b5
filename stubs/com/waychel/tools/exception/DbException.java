/*
 * Stand-in for the com.waychel.tools toolkit's database failure (an outside library that can't be had).
 */
package com.waychel.tools.exception;

public class DbException extends Exception {

    public DbException(Throwable cause) {
        super(cause);
    }
}
