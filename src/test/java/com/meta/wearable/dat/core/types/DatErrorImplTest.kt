/*
 * Checks that DatErrorImpl resolves its string resource through an app context set on the
 * companion, or through a context passed in directly. It also checks that DatErrorAnalytics takes
 * an enum error's constant name, type name and description, plus an attached internal error
 * string.
 */
package com.meta.wearable.dat.core.types

import android.content.Context
import com.meta.wearable.dat.core.internal.types.DatErrorAnalytics
import com.telvotor.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatErrorImplTest {
  private val context: Context = RuntimeEnvironment.getApplication()
  private val text = "The display device disconnected."

  /**
   * The app context is set on the companion, not on each instance, so it is cleared after every
   * test to keep one test's context out of the next.
   */
  @After
  fun clearContext() {
    DatErrorImpl.setAppContext(null)
  }

  @Test
  fun resourceTextResolvesOnceTheAppContextIsSet() {
    val error = DatErrorImpl(resourceId = R.string.dat_error_display_device_disconnected)

    // With no app context, the description does not resolve to the resource text.
    assertNotEquals(text, error.description)

    DatErrorImpl.setAppContext(context)
    assertEquals(text, error.description)

    // Clearing the context makes the same instance lose the resolved text, so the description is
    // looked up again on every read.
    DatErrorImpl.setAppContext(null)
    assertNotEquals(text, error.description)
  }

  @Test
  fun localizedTextComesFromTheGivenContext() {
    val error = DatErrorImpl(resourceId = R.string.dat_error_display_device_disconnected)

    // A context passed in directly resolves the text even though no app context has been set.
    assertEquals(text, error.getLocalizedDescription(context))
  }

  @Test
  fun analyticsNamesAnEnumErrorAndItsType() {
    // The analytics name is the enum constant's name and the type is its class's simple name;
    // withInternalError adds the given string to the fields.
    val fields = DatErrorAnalytics.fromDatError(DeviceSessionError.DEVICE_DISCONNECTED)
        .withInternalError("link lost")

    assertEquals("DEVICE_DISCONNECTED", fields.name)
    assertEquals("DeviceSessionError", fields.type)
    assertEquals(DeviceSessionError.DEVICE_DISCONNECTED.description, fields.description)
    assertEquals("link lost", fields.internalError)
  }
}
