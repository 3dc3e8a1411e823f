// Stand-in for Adjust's log levels.
package com.adjust.sdk;

public enum LogLevel {
    /**
     * Only VERBOSE, unlike Adjust's full set of levels.
     */
    VERBOSE
}
