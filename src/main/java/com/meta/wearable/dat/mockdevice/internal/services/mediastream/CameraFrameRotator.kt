/*
 * Turns each camera frame into a rotated frame on an encoder's input surface using GLES 2. The
 * constructor sets up EGL with a recordable config, a window surface over the encoder surface, the
 * shader program, and an external OES texture wrapped by the SurfaceTexture the camera renders
 * into. Each drawFrame latches the newest camera image, combines the SurfaceTexture transform with
 * the rotation, draws one full-screen quad, and swaps it to the encoder with the camera's
 * timestamp. release tears all of this down, and nothing may be called after it.
 */
package com.meta.wearable.dat.mockdevice.internal.services.mediastream

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.view.Surface
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Draws camera frames from an external OES texture onto [encoderSurface] with GLES 2, rotating the
 * sampling coordinates by [rotationDegrees] (see [RotationMath]). The camera renders into
 * [surfaceTexture], sized [cameraWidth] x [cameraHeight].
 *
 * The EGL context is current on the thread that builds the rotator, so [drawFrame] and [release]
 * must run on that same thread.
 */
internal class CameraFrameRotator(
    encoderSurface: Surface,
    private val rotationDegrees: Int,
    cameraWidth: Int,
    cameraHeight: Int,
) : MockDeviceFrameRotator {

  private val eglDisplay: EGLDisplay
  private val eglContext: EGLContext
  private val eglSurface: EGLSurface
  private val program: Int
  private val textureId: Int
  private val positionLocation: Int
  private val texCoordLocation: Int
  private val texMatrixLocation: Int
  /**
   * Filled by getTransformMatrix on every drawFrame and reused, so no array is allocated per
   * frame.
   */
  private val stMatrix = FloatArray(16)
  /**
   * A direct, native-order buffer, because glVertexAttribPointer reads it from native memory; 16
   * floats take 64 bytes.
   */
  private val quad: FloatBuffer =
      ByteBuffer.allocateDirect(QUAD.size * 4)
          .order(ByteOrder.nativeOrder())
          .asFloatBuffer()
          .apply {
            put(QUAD)
            // Rewinds after put, so later reads start at the first vertex.
            position(0)
          }

  override val surfaceTexture: SurfaceTexture
  /**
   * The same Surface the EGL window surface is built over, so drawing through EGL fills it.
   */
  override val inputSurface: Surface = encoderSurface

  init {
    // Order matters: the context must be current (eglMakeCurrent below) before any GLES20 call
    // creates the program or texture, because those objects belong to the current context.
    eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
    check(eglDisplay != EGL14.EGL_NO_DISPLAY) { "No EGL display" }
    val version = IntArray(2)
    // The major version goes to index 0 and the minor to index 1 of the same array; neither is
    // read afterwards.
    check(EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) { "eglInitialize failed" }

    // The config must be recordable, so its window surface can feed a MediaCodec input surface.
    val configAttributes =
        intArrayOf(
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGLExt.EGL_RECORDABLE_ANDROID, 1,
            EGL14.EGL_NONE,
        )
    // Asks for at most one matching config. configCount reports how many were found, so zero means
    // there is no recordable RGBA8888 ES2 config.
    val configs = arrayOfNulls<EGLConfig>(1)
    val configCount = IntArray(1)
    check(
        EGL14.eglChooseConfig(eglDisplay, configAttributes, 0, configs, 0, 1, configCount, 0) &&
            configCount[0] > 0
    ) {
      "No recordable EGL config"
    }
    val config = configs[0]

    // EGL_NO_CONTEXT as the share context means this context shares no GL objects with any other.
    eglContext =
        EGL14.eglCreateContext(
            eglDisplay,
            config,
            EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE),
            0,
        )
    check(eglContext != EGL14.EGL_NO_CONTEXT) { "eglCreateContext failed" }
    eglSurface =
        EGL14.eglCreateWindowSurface(eglDisplay, config, encoderSurface, intArrayOf(EGL14.EGL_NONE), 0)
    check(eglSurface != EGL14.EGL_NO_SURFACE) { "eglCreateWindowSurface failed" }
    check(EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
      "eglMakeCurrent failed"
    }

    // The attribute and uniform names must match the shader sources in the companion object; a
    // name not found gives location -1.
    program = createProgram()
    positionLocation = GLES20.glGetAttribLocation(program, "aPosition")
    texCoordLocation = GLES20.glGetAttribLocation(program, "aTexCoord")
    texMatrixLocation = GLES20.glGetUniformLocation(program, "uTexMatrix")

    val textures = IntArray(1)
    GLES20.glGenTextures(1, textures, 0)
    textureId = textures[0]
    // Camera frames arrive as an external image, so the texture is bound to the OES target rather
    // than GL_TEXTURE_2D, matching samplerExternalOES in the fragment shader.
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
    // Clamping keeps linear filtering at coordinates 0 and 1 from blending in the opposite edge.
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
    GLES20.glTexParameteri(
        GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)

    // The buffer size is the camera's unrotated size. The output size is given separately to
    // drawFrame, so the two can differ, as in 1280x720 in and 720x1280 out.
    surfaceTexture = SurfaceTexture(textureId).apply { setDefaultBufferSize(cameraWidth, cameraHeight) }
  }

  override fun drawFrame(outputWidth: Int, outputHeight: Int) {
    // Made current again on each call, so the draw lands on this rotator's surface even if another
    // context became current on this thread.
    EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
    // Latches the newest camera image into textureId. This needs the context current, which is why
    // it follows eglMakeCurrent.
    surfaceTexture.updateTexImage()
    surfaceTexture.getTransformMatrix(stMatrix)
    // The SurfaceTexture matrix corrects the camera buffer's own layout. RotationMath folds
    // rotationDegrees into it, and the vertex shader applies the result to each (s, t).
    val texMatrix = RotationMath.computeTextureMatrix(rotationDegrees, stMatrix)

    // The viewport uses the output size, so the quad fills the whole encoder frame, for example
    // 720x1280 when the sensor sits at 90 degrees.
    GLES20.glViewport(0, 0, outputWidth, outputHeight)
    GLES20.glClearColor(0f, 0f, 0f, 1f)
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    GLES20.glUseProgram(program)
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
    GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, texMatrix, 0)

    // Each vertex is x, y, s, t.
    quad.position(0)
    // A stride of 16 bytes is four 4-byte floats, so each attribute steps one whole vertex at a
    // time.
    GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 16, quad)
    GLES20.glEnableVertexAttribArray(positionLocation)
    // Moving to float 2 makes the second pointer start at the first vertex's s coordinate.
    quad.position(2)
    GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 16, quad)
    GLES20.glEnableVertexAttribArray(texCoordLocation)
    // Four vertices drawn as a strip give two triangles that cover clip space from -1 to 1.
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    GLES20.glDisableVertexAttribArray(positionLocation)
    GLES20.glDisableVertexAttribArray(texCoordLocation)

    // The camera's timestamp becomes the encoder's presentation time.
    EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, surfaceTexture.timestamp)
    // Submits the drawn frame to the encoder surface; it must follow eglPresentationTimeANDROID
    // for that time to apply.
    EGL14.eglSwapBuffers(eglDisplay, eglSurface)
  }

  /**
   * The SurfaceTexture and GL objects are freed while the context is still current. The context is
   * then unbound before the surface and context are destroyed, and the display is terminated last.
   */
  override fun release() {
    surfaceTexture.release()
    GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
    GLES20.glDeleteProgram(program)
    EGL14.eglMakeCurrent(
        eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
    EGL14.eglDestroySurface(eglDisplay, eglSurface)
    EGL14.eglDestroyContext(eglDisplay, eglContext)
    EGL14.eglReleaseThread()
    EGL14.eglTerminate(eglDisplay)
  }

  private fun createProgram(): Int {
    val vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER)
    val fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER)
    val program = GLES20.glCreateProgram()
    GLES20.glAttachShader(program, vertexShader)
    GLES20.glAttachShader(program, fragmentShader)
    GLES20.glLinkProgram(program)
    val status = IntArray(1)
    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
    // A failed link throws IllegalStateException carrying the driver's log, which makes the
    // constructor fail.
    check(status[0] == GLES20.GL_TRUE) {
      "Program link failed: ${GLES20.glGetProgramInfoLog(program)}"
    }
    // Shaders can be deleted once linked; the program keeps what it needs until glDeleteProgram.
    GLES20.glDeleteShader(vertexShader)
    GLES20.glDeleteShader(fragmentShader)
    return program
  }

  private fun compileShader(type: Int, source: String): Int {
    val shader = GLES20.glCreateShader(type)
    GLES20.glShaderSource(shader, source)
    GLES20.glCompileShader(shader)
    val status = IntArray(1)
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
    check(status[0] == GLES20.GL_TRUE) {
      "Shader compile failed: ${GLES20.glGetShaderInfoLog(shader)}"
    }
    return shader
  }

  companion object {
    /** A full-screen triangle strip: x, y, s, t per vertex. */
    private val QUAD =
        floatArrayOf(
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f,
        )

    /**
     * aTexCoord is a vec4 fed with only s and t, so GL fills z with 0 and w with 1, which lets the
     * 4x4 matrix translate the coordinates as well as rotate them.
     */
    private const val VERTEX_SHADER =
        """
        uniform mat4 uTexMatrix;
        attribute vec4 aPosition;
        attribute vec4 aTexCoord;
        varying vec2 vTexCoord;
        void main() {
          gl_Position = aPosition;
          vTexCoord = (uTexMatrix * aTexCoord).xy;
        }
        """

    /**
     * The extension line is needed for samplerExternalOES. sTexture's location is never set, so it
     * keeps the default of 0 and samples texture unit 0, where drawFrame binds the camera texture.
     */
    private const val FRAGMENT_SHADER =
        """
        #extension GL_OES_EGL_image_external : require
        precision mediump float;
        varying vec2 vTexCoord;
        uniform samplerExternalOES sTexture;
        void main() {
          gl_FragColor = texture2D(sTexture, vTexCoord);
        }
        """
  }
}
