/*
 * Stand-in for the com.waychel.tools toolkit's task priorities (an outside library that can't be had):
 * a BG_TOP task runs before the others waiting.
 */
package com.waychel.tools.core.task;

public enum Priority {
    BG_TOP, DEFAULT
}
