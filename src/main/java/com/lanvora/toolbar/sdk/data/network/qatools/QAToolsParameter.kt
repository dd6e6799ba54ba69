/*
 * A process-wide holder that keeps only the last value set; once set, nothing shown can return it
 * to null.
 */
package com.lanvora.toolbar.sdk.data.network.qatools

/**
 * Package name a QA tool reports to the backend instead of the host's own; null until the host sets
 * a test parameter.
 */
object QAToolsParameter {
    private var packageName: String? = null

    val qaToolPackageName: String? get() = packageName

    fun setQaToolPackageName(parameter: String) {
        packageName = parameter
    }
}
