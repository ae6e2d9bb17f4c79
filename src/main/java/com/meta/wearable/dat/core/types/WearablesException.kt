package com.meta.wearable.dat.core.types

/** Thrown by SDK members that cannot return a [DatResult], such as those used before initialize. */
public class WearablesException(public val error: WearablesError) :
    IllegalStateException(error.description)
