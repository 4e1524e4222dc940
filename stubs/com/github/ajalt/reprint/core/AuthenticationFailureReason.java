// Stand-in for the Reprint library's failure reasons (not served by a registry).
package com.github.ajalt.reprint.core;

public enum AuthenticationFailureReason {
    AUTHENTICATION_FAILED, SENSOR_FAILED, UNKNOWN
}
