package com.telvotor.app.wearables

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.meta.wearable.dat.camera.Stream
import com.meta.wearable.dat.camera.addStream
import com.meta.wearable.dat.camera.types.PhotoData
import com.meta.wearable.dat.camera.types.StreamConfiguration
import com.meta.wearable.dat.camera.types.StreamState
import com.meta.wearable.dat.camera.types.VideoQuality
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.AutoDeviceSelector
import com.meta.wearable.dat.core.selectors.DeviceSelector
import com.meta.wearable.dat.core.session.DeviceSession
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.core.types.RegistrationState
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Bridge nativo de la app hacia las gafas Meta (SDK Meta Wearables DAT):
 * registro, estado, stream de cámara, foto, grabación de evidencia y
 * detección de peligros on-device.
 */
class MetaWearablesManager(
  private val context: Context,
  private val requestWearablePermission: suspend (Permission) -> PermissionStatus,
  val video: VideoStreamChannel? = null,
  val hazard: HazardEventChannel? = null,
) {
  companion object {
    private const val TAG = "SafeCo:MetaWearables"
  }

  /**
   * Collectors and callbacks run on the main thread. The frame collector therefore reads and
   * writes lastFrameMs without synchronisation.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
  private var monitoring = false

  @Volatile private var registrationState: RegistrationState? = null
  @Volatile private var hasActiveDevice: Boolean = false

  private val deviceSelector: DeviceSelector by lazy { AutoDeviceSelector() }

  // Sesión + stream; se crean al iniciar el stream.
  private var session: DeviceSession? = null
  private var stream: Stream? = null
  private var sessionStateJob: Job? = null
  @Volatile private var streamState: StreamState? = null
  private var lastFrameMs = 0L

  // Grabación de evidencia.
  private val recorder: VideoRecorder by lazy { VideoRecorder(context.cacheDir) }
  // Detección de peligros on-device.
  @Volatile private var hazardEnabled = false
  private val hazardDetector: HazardDetector by lazy { HazardDetector(context) }
  private val hazardBusy = AtomicBoolean(false)
  private var lastHazardMs = 0L

  /**
   * Arranca la escucha reactiva del registro + device. Idempotente.
   */
  fun startMonitoring() {
    // Calls after the first return at once. The flag is a plain field, not an atomic one.
    if (monitoring) return
    monitoring = true
    scope.launch {
      Wearables.registrationState.collect { registrationState = it }
    }
    scope.launch {
      deviceSelector.activeDeviceFlow().collect { hasActiveDevice = it != null }
    }
  }

  /** Inicia el registro de la app con las gafas. */
  fun register(activity: Activity) {
    Wearables.startRegistration(activity)
  }

  /** Abre la actualización de la DAT app de las gafas. */
  fun openDatAppUpdate(activity: Activity) {
    Wearables.openDATGlassesAppUpdate(activity).onFailure { error, _ ->
      Log.e(TAG, "openDATGlassesAppUpdate: ${error.description}")
    }
  }

  /** Abre la actualización de firmware de las gafas. */
  fun openFirmwareUpdate(activity: Activity) {
    Wearables.openFirmwareUpdate(activity).onFailure { error, _ ->
      Log.e(TAG, "openFirmwareUpdate: ${error.description}")
    }
  }

  /** Estado actual del wearable. */
  fun status(): Map<String, Any> {
    // "UNKNOWN" is returned until the first registration state arrives after startMonitoring.
    val reg = registrationState?.name ?: "UNKNOWN"
    val streaming = streamState == StreamState.STREAMING
    return mapOf(
      "registrationState" to reg,
      "registered" to (registrationState == RegistrationState.REGISTERED),
      "hasActiveDevice" to hasActiveDevice,
      "streaming" to streaming,
      "sdkWired" to true,
    )
  }

  // --- Stream + captura ---

  /**
   * Crea la sesión y arranca el stream de la cámara de las gafas. Si ya hay
   * uno activo responde ok sin hacer nada. El callback se invoca una sola vez.
   */
  fun startStream(onResult: (Boolean, String?) -> Unit) {
    // Guards onResult so it fires once. A later STOPPED state, a session error or a repeat
    // STREAMING emission after the first outcome is ignored.
    val done = AtomicBoolean(false)
    fun finish(ok: Boolean, err: String?) {
      if (done.compareAndSet(false, true)) onResult(ok, err)
    }
    // Only a stream in STREAMING counts as active. A stream in any other state is stopped with its
    // session, and a new session is created that adds its own stream.
    if (stream != null && streamState == StreamState.STREAMING) {
      finish(true, null); return
    }
    if (stream != null) { stream?.stop(); stream = null; session?.stop(); session = null }
    scope.launch {
      // A failed status check gives null, which is treated as not granted and triggers the
      // request.
      var perm = Wearables.checkPermissionStatus(Permission.CAMERA).getOrNull()
      if (perm != PermissionStatus.Granted) perm = requestWearablePermission(Permission.CAMERA)
      if (perm != PermissionStatus.Granted) {
        finish(false, "Permiso de cámara del wearable no concedido."); return@launch
      }
      val sessionResult = Wearables.createSession(deviceSelector)
      sessionResult.onSuccess { s ->
        session = s
        // A session error fails the pending startStream. After success it is only logged, because
        // finish has already run.
        scope.launch { s.errors.collect { e -> Log.e(TAG, "session error: ${e.description}"); finish(false, e.description) } }
        s.start()
        observeSessionForStream(s, ::finish)
      }
      sessionResult.onFailure { error, _ ->
        finish(false, error.description)
      }
    }
  }

  private fun observeSessionForStream(s: DeviceSession, finish: (Boolean, String?) -> Unit) {
    // Cancels the collector of any earlier session so it cannot add a stream or call finish for
    // that session.
    sessionStateJob?.cancel()
    sessionStateJob = scope.launch {
      s.state.collect { st ->
        Log.i(TAG, "sessionState=$st")
        // Si la sesión se detuvo sin llegar a streamear, terminar ahora (no dejar
        // colgado a la espera de streamState=STREAMING).
        if (st == DeviceSessionState.STOPPED) {
          finish(false, "La sesión terminó sin streamear (device no disponible o DAT app de las gafas desactualizada).")
          return@collect
        }
        // The state flow can emit STARTED more than once, so the stream is added only on STARTED
        // and only while no stream exists.
        if (st != DeviceSessionState.STARTED || stream != null) return@collect
        val r = s.addStream(StreamConfiguration(VideoQuality.MEDIUM, 24))
        r.onSuccess { st2 ->
          stream = st2
          scope.launch { st2.videoStream.collect {
            val recording = recorder.isRecording
            // Frames reach the detector only when detection is enabled and the channel has a
            // listener.
            val hazardOn = hazardEnabled && hazard != null && hazard.hasListener()
            val hasVideo = video != null && video.hasListener()
            // Sin ningún consumidor, no gastar CPU (bitmap + encode + JPEG).
            if (!hasVideo && !recording && !hazardOn) return@collect
            // Limitar la cadencia: la grabación necesita densidad (~12 fps);
            // el monitor, cadencia baja.
            val now = System.currentTimeMillis()
            // At most one frame is processed per 80 ms while recording (about 12.5 fps) and per
            // 130 ms otherwise (about 7.7 fps). Dropped frames still count toward this gap only
            // after they pass it.
            val minGap = if (recording) 80L else 130L
            if (now - lastFrameMs < minGap) return@collect
            lastFrameMs = now
            val bmp = YuvToBitmapConverter.convert(it.buffer, it.width, it.height) ?: return@collect
            if (recording) recorder.encodeFrame(bmp, it.width, it.height)
            if (hasVideo) {
              val out = ByteArrayOutputStream()
              bmp.compress(Bitmap.CompressFormat.JPEG, 55, out)
              video!!.emit(out.toByteArray())
            }
            // Detección de peligros sobre el mismo bitmap (no re-decodifica):
            // un análisis a la vez y como mínimo cada 180 ms.
            if (hazardOn && now - lastHazardMs >= 180L &&
              hazardBusy.compareAndSet(false, true)
            ) {
              lastHazardMs = now
              // Detection runs on Dispatchers.Default, off the frame collector. It reads the same
              // bitmap that was just encoded and compressed.
              scope.launch(Dispatchers.Default) {
                try {
                  val events = hazardDetector.detect(bmp)
                  // Only non-empty result lists are emitted.
                  if (events.isNotEmpty()) hazard!!.emit(events)
                } finally {
                  hazardBusy.set(false)
                }
              }
            }
          } }
          scope.launch { st2.state.collect { sts ->
            streamState = sts; Log.i(TAG, "streamState=$sts")
            // Success is reported only when the stream reaches STREAMING, not when start()
            // returns.
            if (sts == StreamState.STREAMING) finish(true, null)
          } }
          scope.launch { st2.errorStream.collect { e -> Log.e(TAG, "stream error: $e") } }
          st2.start()
        }
        r.onFailure { error, _ -> finish(false, error.description) }
      }
    }
  }

  /**
   * Captura una foto del stream ACTIVO y la guarda como PNG en el caché;
   * devuelve su URI `file://`.
   */
  fun capturePhoto(onResult: (String?, String?) -> Unit) {
    val s = stream ?: run { onResult(null, "El stream no está activo (llamar startStream primero)."); return }
    if (streamState != StreamState.STREAMING) {
      onResult(null, "El stream no está activo (llamar startStream primero)."); return
    }
    scope.launch {
      val r = s.capturePhoto()
      r.onSuccess { photo ->
        Log.i(TAG, "capturePhoto OK")
        val bmp = photoToBitmap(photo)
        if (bmp == null) onResult(null, "No se pudo decodificar la foto.")
        else onResult(saveBitmap(bmp), null)
      }
      r.onFailure { error, _ -> onResult(null, error.description) }
    }
  }

  // --- Grabación de evidencia ---

  /**
   * Arranca la grabación a partir de los frames del stream ACTIVO.
   * No bloquea: los frames se codifican al recibirlos del stream.
   */
  fun startRecording(onResult: (Boolean, String?) -> Unit) {
    if (stream == null || streamState != StreamState.STREAMING) {
      onResult(false, "El stream no está activo (llamar startStream primero).")
      return
    }
    // Reports success if a recording is already running, without restarting it.
    if (recorder.isRecording) { onResult(true, null); return }
    recorder.start()
    Log.i(TAG, "recording started")
    onResult(true, null)
  }

  /** Detiene la grabación y devuelve la ruta del archivo grabado. */
  fun stopRecording(onResult: (String?, String?) -> Unit) {
    if (!recorder.isRecording) { onResult(null, "No hay grabación en curso."); return }
    val path = recorder.stop()
    Log.i(TAG, "recording stopped → $path")
    if (path != null) onResult(path, null) else onResult(null, "No se grabó ningún frame.")
  }

  // --- Detección de peligros on-device ---

  /**
   * Activa la detección de peligros on-device sobre los frames del stream.
   * Vive por stream (`stopStream` lo apaga).
   */
  fun startHazardDetection() {
    hazardEnabled = true
    Log.i(TAG, "hazard detection enabled")
  }

  /** Desactiva la detección de peligros. */
  fun stopHazardDetection() {
    hazardEnabled = false
    Log.i(TAG, "hazard detection disabled")
  }

  /** Detiene stream + sesión. */
  fun stopStream() {
    // Si hay grabación viva, finalizarla para no perder lo capturado.
    if (recorder.isRecording) recorder.stop()
    hazardEnabled = false
    // The observer is cancelled before stopping, so the STOPPED state emitted while stopping is
    // not handled.
    sessionStateJob?.cancel(); sessionStateJob = null
    stream?.stop(); stream = null
    session?.stop(); session = null
    // Resetting to null makes status() report not streaming, and makes capture and recording
    // refuse until a new stream starts.
    streamState = null
  }

  private fun photoToBitmap(photo: PhotoData): Bitmap? = when (photo) {
    is PhotoData.Bitmap -> photo.bitmap
    is PhotoData.HEIC -> {
      // Copies the remaining bytes. get() advances the buffer position, so the data is consumed.
      val bytes = ByteArray(photo.data.remaining()).also { photo.data.get(it) }
      BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
  }

  private fun saveBitmap(bitmap: Bitmap): String {
    val dir = File(context.cacheDir, "wearable-evidence").apply { mkdirs() }
    // Names use millisecond time, so two captures in the same millisecond write to the same file.
    val f = File(dir, "pov_${System.currentTimeMillis()}.png")
    FileOutputStream(f).use { bitmap.compress(Bitmap.CompressFormat.PNG, 90, it) }
    return "file://${f.absolutePath}"
  }
}
