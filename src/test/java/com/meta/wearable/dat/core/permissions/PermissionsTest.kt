/*
 * Checks permission status through Wearables.checkPermissionStatus against glasses paired in
 * MockDeviceKit, and the three parts of Wearables.RequestPermissionContract. getSynchronousResult
 * answers at once when it can, createIntent builds the companion app's request link, and
 * parseResult reads its reply. Some tests switch the camera grant off, and tearDown sets it back
 * before disabling the kit.
 */
package com.meta.wearable.dat.core.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.registration.TestHost
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.core.types.Permission
import com.meta.wearable.dat.core.types.PermissionError
import com.meta.wearable.dat.core.types.PermissionStatus
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Checking permissions on the paired glasses, and requesting them through the companion app. */
@RunWith(RobolectricTestRunner::class)
class PermissionsTest {
  private val context: Context = RuntimeEnvironment.getApplication()
  private val contract = Wearables.RequestPermissionContract()

  @Before
  fun setUp() {
    assertTrue(Wearables.initialize(context).isSuccess)
  }

  @After
  fun tearDown() {
    MockDeviceKit.permissions.set(Permission.CAMERA, true)
    MockDeviceKit.disable()
    Wearables.reset()
  }

  @Test
  fun checkPermissionStatusAsksThePairedGlasses(): Unit = runBlocking {
    // With no glasses paired, the check fails with NO_DEVICE instead of reporting Denied.
    assertEquals(PermissionError.NO_DEVICE, Wearables.checkPermissionStatus(Permission.CAMERA).errorOrNull())

    MockDeviceKit.enable()
    val glasses = MockDeviceKit.pairGlasses(GlassesModel.RAYBAN_META).getOrNull()!!
    glasses.powerOn()
    // The status is read from the glasses, so the check waits until their link is CONNECTED.
    withTimeout(TIMEOUT_MS) {
      Wearables.devicesMetadata.getValue(glasses.deviceIdentifier).first {
        it?.linkState == LinkState.CONNECTED
      }
    }

    assertEquals(PermissionStatus.Granted, Wearables.checkPermissionStatus(Permission.CAMERA).getOrNull())
    // Changing the kit's camera grant changes the very next answer, so each call reads the status
    // again.
    MockDeviceKit.permissions.set(Permission.CAMERA, false)
    assertEquals(PermissionStatus.Denied, Wearables.checkPermissionStatus(Permission.CAMERA).getOrNull())
  }

  @Test
  fun requestIsAnsweredByTheKitOrLeftToTheCompanionApp() {
    // A non-null synchronous result means the contract answers without launching anything; with no
    // companion app installed, that answer is META_AI_NOT_INSTALLED.
    assertEquals(PermissionError.META_AI_NOT_INSTALLED, synchronousResult()!!.errorOrNull())
    TestHost.installCompanionApp(context)
    // Once the companion app is installed, the result is null, so the request has to go out
    // through the intent built below.
    assertNull(synchronousResult())
    assertEquals(
        "fb-viewapp://device/permissions/request?appPackageName=${context.packageName}" +
            "&devicePermission=CAMERA&metaAppId=&appName=Telvotor",
        contract.createIntent(context, Permission.CAMERA).data.toString(),
    )

    // With the kit enabled, the synchronous result comes from the kit's permissions, even though
    // the companion app is installed.
    MockDeviceKit.enable()
    assertEquals(PermissionStatus.Granted, synchronousResult()!!.getOrNull())
    MockDeviceKit.permissions.set(Permission.CAMERA, false)
    assertEquals(PermissionStatus.Denied, synchronousResult()!!.getOrNull())
  }

  @Test
  fun onlyAllowAlwaysOrAllowOnceGrant() {
    fun parse(grant: String?) =
        contract.parseResult(Activity.RESULT_OK, Intent().putExtra("permission_granted", grant)).getOrNull()

    assertEquals(PermissionStatus.Granted, parse("ALLOW_ALWAYS"))
    assertEquals(PermissionStatus.Granted, parse("ALLOW_ONCE"))
    assertEquals(PermissionStatus.Denied, parse("DENY"))
    assertEquals(PermissionStatus.Denied, parse(null))
    assertEquals(PermissionStatus.Denied, contract.parseResult(Activity.RESULT_CANCELED, null).getOrNull())
  }

  /**
   * value unwraps the synchronous result; null means the contract has no immediate answer.
   */
  private fun synchronousResult() = contract.getSynchronousResult(context, Permission.CAMERA)?.value

  private companion object {
    const val TIMEOUT_MS = 10_000L
  }
}
