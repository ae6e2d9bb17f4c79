// Stand-in for the DataClassGenerate compiler plugin's Mode: whether a generated member is kept.
package com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation

enum class Mode {
  KEEP,
  OMIT,
}
