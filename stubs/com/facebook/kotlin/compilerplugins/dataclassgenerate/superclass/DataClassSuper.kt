// Stand-in for the DataClassGenerate compiler plugin's common superclass of data classes.
package com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass

abstract class DataClassSuper
