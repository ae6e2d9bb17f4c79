/*
 * Mirrors the linked devices of a LinkedAppManager as observable Device entries. Link and unlink
 * callbacks add and remove entries under one lock, and connection callbacks switch the link state.
 * Each connect also sends a build info request, whose reply sets the firmware version and a
 * compatibility verdict against VersionData's minimum for the device type. devices publishes the
 * identifiers, and the metadata flows give each device's current entry.
 */
package com.meta.wearable.dat.core.internal.device

import com.facebook.debug.log.BLog
import com.facebook.wearable.datax.ProtocolException
import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer
import com.meta.peerbuildinfo.DeviceInfo
import com.meta.peerbuildinfo.InfoType
import com.meta.wearable.acdc.sdk.api.DeviceTypeRegistry
import com.meta.wearable.acdc.sdk.api.LinkedAppManager
import com.meta.wearable.acdc.sdk.api.LinkedDevice
import com.meta.wearable.dat.core.internal.version.VersionData
import com.meta.wearable.dat.core.types.Device
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.DeviceIdentifier
import com.meta.wearable.dat.core.types.DeviceType
import com.meta.wearable.dat.core.types.LinkState
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Follows the linked devices of a [LinkedAppManager]. Each one gets a [Device] entry whose link
 * state follows the device's link, and whose firmware is read from the device's build info service
 * each time the link comes up.
 */
class DeviceManager {
  companion object {
    private const val TAG = "DAT:CORE:DeviceManager"
    private const val PEER_BUILD_INFO_SERVICE_ID = 100

    /**
     * Keys are the codes DeviceTypeRegistry derives for each model. deviceTypeOf maps any code not
     * among them to UNKNOWN.
     */
    private val DEVICE_TYPES: Map<Int, DeviceType> =
        mapOf(
            DeviceTypeRegistry.fromDeviceCode(3) to DeviceType.RAYBAN_META,
            DeviceTypeRegistry.fromDeviceCode(7) to DeviceType.OAKLEY_META_VANGUARD,
            DeviceTypeRegistry.fromDeviceCode(8) to DeviceType.OAKLEY_META_HSTN,
            DeviceTypeRegistry.fromVendorDataInt(262) to DeviceType.RAYBAN_META_OPTICS,
            DeviceTypeRegistry.fromVendorDataInt(263) to DeviceType.META_GLASSES,
        )

    private fun deviceTypeOf(acdcDeviceType: Int): DeviceType =
        DEVICE_TYPES[acdcDeviceType] ?: DeviceType.UNKNOWN

    /**
     * The build info string has the form `brand/product/device:release/id/incremental:type/tags`;
     * the firmware version is its incremental part. A string of another form is kept whole.
     */
    private fun firmwareVersionOf(socBuildInfo: String): String? {
      val segments = socBuildInfo.split(':')
      // Splitting on colons puts release/id/incremental in segment 1, whose last slash-separated
      // part is the version: x/y/z:14/AB12/4567:user/keys gives 4567. A segment 1 without a slash
      // is taken whole.
      val version = if (segments.size >= 2) segments[1].substringAfterLast('/') else socBuildInfo
      // A blank result, as from abc: with an empty segment 1, becomes null, so compatibility turns
      // UNKNOWN.
      return version.ifBlank { null }
    }

    /** Compares dot-separated versions by their numbers, a missing part counting as 0. */
    private fun compatibilityOf(deviceType: DeviceType, firmware: String?): DeviceCompatibility {
      // A missing firmware, or one with no digits, is UNKNOWN. A device type with no minimum, or a
      // minimum with no digits, is COMPATIBLE.
      val version = firmware?.let(::versionNumbers) ?: return DeviceCompatibility.UNKNOWN
      val minimum =
          VersionData.FIRMWARE_VERSIONS[deviceType]?.let(::versionNumbers)
              ?: return DeviceCompatibility.COMPATIBLE
      // The first unequal part decides. Firmware 1.2 against a minimum of 1.2.0 pads to 1.2.0 and
      // is COMPATIBLE, while 1.9 against 1.10 stops at 9 < 10 and needs an update.
      for (i in 0 until maxOf(version.size, minimum.size)) {
        val a = version.getOrElse(i) { 0L }
        val b = minimum.getOrElse(i) { 0L }
        if (a != b) {
          return if (a > b) DeviceCompatibility.COMPATIBLE
          else DeviceCompatibility.DEVICE_UPDATE_REQUIRED
        }
      }
      return DeviceCompatibility.COMPATIBLE
    }

    // "v12.3-rc1" gives [12, 3]: each dot-separated part counts by its leading digits, and a
    // version with no digits at all has no numbers.
    private fun versionNumbers(version: String): List<Long>? {
      // Keeping at most 18 digits holds each part below Long's maximum, so a long digit run cannot
      // overflow. A part with no leading digit, like x in 1.x, becomes null here and 0 below.
      val parts =
          version.trim().removePrefix("v").split('.').map { part ->
            part.takeWhile { it.isDigit() }.take(18).toLongOrNull()
          }
      return if (parts.all { it == null }) null else parts.map { it ?: 0L }
    }
  }

  /**
   * Guards the one-time start and each check-then-act step across linkedDevices, metadata and
   * _devices. The maps are concurrent, so single lookups skip the lock.
   */
  private val lock = Any()
  private val linkedDevices = ConcurrentHashMap<DeviceIdentifier, LinkedDevice>()
  private val metadata = ConcurrentHashMap<DeviceIdentifier, MutableStateFlow<Device>>()

  private val _devices = MutableStateFlow<Set<DeviceIdentifier>>(emptySet())
  val devices: StateFlow<Set<DeviceIdentifier>> = _devices.asStateFlow()

  /** Live view: an entry is added before its device joins [devices] and removed after it leaves. */
  val devicesMetadataMap: Map<DeviceIdentifier, StateFlow<Device>>
    get() = metadata

  private var linkedAppManager: LinkedAppManager? = null

  private val linkListener =
      object : LinkedAppManager.Listener {
        override fun onDeviceLinked(device: LinkedDevice) = addDevice(device)

        override fun onDeviceUnlinked(device: LinkedDevice) = removeDevice(device)
      }

  /**
   * Kept as a field so the same listener instance is added to each device and can be removed again
   * in removeDevice.
   */
  private val connectionListener =
      LinkedDevice.ConnectionListener { device, connected -> onConnectionChanged(device, connected) }

  /** Starts following [manager]: its devices linked now and later. Only the first call counts. */
  fun start(manager: LinkedAppManager) {
    synchronized(lock) {
      if (linkedAppManager != null) return
      linkedAppManager = manager
    }
    // The listener is added before existing devices are read, so a device linked in between is not
    // missed. If it then appears twice, addDevice keeps only the first report.
    manager.addListener(linkListener)
    manager.linkedDevices.forEach { addDevice(it) }
  }

  fun getLinkedDevice(identifier: DeviceIdentifier): LinkedDevice? = linkedDevices[identifier]

  fun getDeviceMetadata(identifier: DeviceIdentifier): Device? = metadata[identifier]?.value

  private fun identifierOf(device: LinkedDevice) = DeviceIdentifier(device.metadata.deviceStableId)

  private fun addDevice(device: LinkedDevice) {
    val identifier = identifierOf(device)
    synchronized(lock) {
      // A second link report for an identifier already held is ignored, whether it carries the
      // same object or a new one.
      if (linkedDevices.putIfAbsent(identifier, device) != null) return
      metadata[identifier] =
          MutableStateFlow(
              Device(
                  deviceType = deviceTypeOf(device.metadata.deviceType),
                  linkState = if (device.isConnected) LinkState.CONNECTED else LinkState.DISCONNECTED,
              )
          )
      _devices.update { it + identifier }
    }
    BLog.d(TAG, "Device linked: $identifier")
    // Runs after the entry exists, so a connection callback fired straight away finds metadata for
    // the device.
    device.addConnectionListener(connectionListener)
    if (device.isConnected) readFirmware(identifier, device)
  }

  private fun removeDevice(device: LinkedDevice) {
    val identifier = identifierOf(device)
    // The listener is removed even if the identifier now maps to another object, so this object
    // stops reporting either way.
    device.removeConnectionListener(connectionListener)
    synchronized(lock) {
      // The two-argument remove succeeds only while the identifier still maps to this very object,
      // so a late unlink of a replaced LinkedDevice leaves the newer one in place.
      if (!linkedDevices.remove(identifier, device)) return
      _devices.update { it - identifier }
      metadata.remove(identifier)
    }
    BLog.d(TAG, "Device unlinked: $identifier")
  }

  private fun onConnectionChanged(device: LinkedDevice, connected: Boolean) {
    val identifier = identifierOf(device)
    // With no entry the device has been unlinked, and a late callback changes nothing.
    val entry = metadata[identifier] ?: return
    BLog.d(TAG, "Device $identifier ${if (connected) "connected" else "disconnected"}")
    entry.update {
      it.copy(linkState = if (connected) LinkState.CONNECTED else LinkState.DISCONNECTED)
    }
    if (connected) readFirmware(identifier, device)
  }

  /** Asks the device's build info service for its build; the answer updates the entry. */
  private fun readFirmware(identifier: DeviceIdentifier, device: LinkedDevice) {
    val listener =
        object : RemoteChannel.Listener {
          override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
            // Other message types leave the channel open, and it keeps waiting for the device info
            // reply.
            if (buffer.type != InfoType.DEVICE_INFO.code) {
              BLog.w(TAG, "Unexpected build info message type ${buffer.type} from $identifier")
              return
            }
            // Closed before parsing, so a reply that fails to parse still releases the channel.
            channel.close()
            val socBuildInfo =
                try {
                  DeviceInfo.parseFrom(buffer.bytes).socBuildNumber
                } catch (e: Exception) {
                  BLog.e(TAG, "Invalid build info from $identifier", e)
                  return
                }
            onFirmwareRead(identifier, device, socBuildInfo)
          }

          override fun onError(channel: RemoteChannel, error: ProtocolException) {
            BLog.e(TAG, "Build info request failed for $identifier: ${error.error}")
            channel.close()
          }
        }
    // If opening or sending throws, the firmware stays as it was until the next connect triggers
    // another read.
    try {
      device
          .openChannel(PEER_BUILD_INFO_SERVICE_ID, listener)
          .send(TypedBuffer(InfoType.GET_INFO.code))
    } catch (e: ProtocolException) {
      BLog.e(TAG, "Could not read firmware of $identifier: ${e.error}")
    }
  }

  private fun onFirmwareRead(identifier: DeviceIdentifier, device: LinkedDevice, socBuildInfo: String) {
    // A reply that lands after the device was unlinked, or relinked as another object, is dropped.
    if (linkedDevices[identifier] !== device) return
    val entry = metadata[identifier] ?: return
    val firmware = firmwareVersionOf(socBuildInfo)
    entry.update {
      // Compatibility is computed inside update from the entry's own device type, so it always
      // matches the firmware written with it.
      it.copy(firmwareInfo = firmware, compatibility = compatibilityOf(it.deviceType, firmware))
    }
    BLog.d(TAG, "Device $identifier firmware $firmware: ${entry.value.compatibility}")
  }
}
