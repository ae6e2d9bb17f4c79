// Stand-in for the DataClassGenerate compiler plugin's annotation: without the plugin, the data
// classes keep Kotlin's own generated members.
package com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class DataClassGenerate(
    val toString: Mode = Mode.KEEP,
    val equalsHashCode: Mode = Mode.KEEP,
)
