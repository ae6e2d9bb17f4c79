package com.meta.wearable.dat.mockdevice.internal.services.mediastream

import android.opengl.Matrix

/**
 * Helpers for building texture matrices that apply a rotation to the camera's SurfaceTexture
 * sampling coordinates.
 */
internal object RotationMath {
  /**
   * Composes [stMatrix] (SurfaceTexture.getTransformMatrix output) with a UV-space rotation about
   * (0.5, 0.5) by [rotationDegrees].
   */
  fun computeTextureMatrix(rotationDegrees: Int, stMatrix: FloatArray): FloatArray {
    require(stMatrix.size == 16) { "stMatrix must be a 4x4 matrix (16 floats)" }
    // Returns the caller's own array, not a copy.
    if (rotationDegrees == 0) return stMatrix

    // Rotate about the texture center (0.5, 0.5)
    val transform = FloatArray(16)
    Matrix.setIdentityM(transform, 0)
    // Read these steps right to left: move the center to the origin, rotate about z, then move it
    // back. At 90 degrees, (1, 0.5) maps to (0.5, 1).
    Matrix.translateM(transform, 0, 0.5F, 0.5F, 0F)
    Matrix.rotateM(transform, 0, rotationDegrees.toFloat(), 0F, 0F, 1F)
    Matrix.translateM(transform, 0, -0.5F, -0.5F, 0F)

    // Compose with the camera ST transform
    val result = FloatArray(16)
    // The ST transform is applied first, then the rotation.
    Matrix.multiplyMM(result, 0, transform, 0, stMatrix, 0)

    return result
  }
}
