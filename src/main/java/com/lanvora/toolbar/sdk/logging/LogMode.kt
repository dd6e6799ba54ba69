/*
 * The modes are declared from quietest to most verbose.
 */
package com.lanvora.toolbar.sdk.logging

/**
 * NoDebug: errors and warnings only. HostDebug: the host enabled debug mode (adds info and host
 * debug). InternalDebug: everything, tagged with the calling class and line.
 */
enum class LogMode {
    NoDebug,
    HostDebug,
    InternalDebug,
}
