/*
 * Walks through the display capability as an app would use it, printing each step. It pairs mock
 * glasses, installs a DisplayGlassesService and waits for a compatible connection. It then starts
 * a session, adds the display, shows a card whose button is pressed from the glasses, plays a
 * video, clears the display, removes it and stops the session. Every wait is bounded by
 * withTimeout, and the finally block disables the kit and resets Wearables even if a step fails.
 */
package com.meta.wearable.dat.display.example

import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.core.selectors.AutoDeviceSelector
import com.meta.wearable.dat.core.session.DeviceSessionState
import com.meta.wearable.dat.core.types.DeviceCompatibility
import com.meta.wearable.dat.core.types.LinkState
import com.meta.wearable.dat.display.addDisplay
import com.meta.wearable.dat.display.removeDisplay
import com.meta.wearable.dat.display.testing.DisplayGlassesService
import com.meta.wearable.dat.display.types.DisplayState
import com.meta.wearable.dat.display.types.VideoCodec
import com.meta.wearable.dat.display.types.VideoPlayerState
import com.meta.wearable.dat.display.types.VideoSource
import com.meta.wearable.dat.display.views.FlexBoxBackground
import com.meta.wearable.dat.display.views.IconName
import com.meta.wearable.dat.display.views.TextStyle
import com.meta.wearable.dat.display.views.VideoPlayer
import com.meta.wearable.dat.mockdevice.MockDeviceKit
import com.meta.wearable.dat.mockdevice.api.GlassesModel
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The display capability on mock glasses whose DWA gateway is the glasses-with-display stand-in:
 * start a session, add the display, show a card with a button, press it on the glasses, play a
 * video, clear the display and remove it. Run with `mvn -B -o test -Dtest=DisplayExample`.
 */
@RunWith(RobolectricTestRunner::class)
class DisplayExample {
  @Test
  fun showTheDisplayCapabilityOnTheStandIn() = runBlocking {
    val app = RuntimeEnvironment.getApplication()
    // Wearables is initialized and the kit enabled before the try, so the finally block always has
    // both to undo.
    Wearables.initialize(app)
    MockDeviceKit.enable()
    try {
      // Mock glasses, on and worn, with the display stand-in in place of the kit's gateway.
      val glasses = MockDeviceKit.pairGlasses(GlassesModel.RAYBAN_META).getOrNull()!!
      glasses.powerOn()
      glasses.don()
      // The service is installed before the wait for a connection, so its gateway is in place from
      // the first request.
      val standIn = DisplayGlassesService().install(app, glasses.deviceIdentifier)
      // A session can start only on glasses that are connected and reported compatible.
      withTimeout(5_000) {
        Wearables.devicesMetadata.getValue(glasses.deviceIdentifier).first {
          it?.linkState == LinkState.CONNECTED &&
              it.compatibility == DeviceCompatibility.COMPATIBLE
        }
      }

      val session = Wearables.createSession(AutoDeviceSelector()).getOrNull()!!
      session.start()
      withTimeout(5_000) { session.state.first { it == DeviceSessionState.STARTED } }
      println("Session: ${session.state.value}")

      // addDisplay returns the display while it is still starting; the next line waits for the
      // glasses to accept it.
      val display = session.addDisplay().getOrNull()!!
      withTimeout(5_000) { display.state.first { it == DisplayState.STARTED } }
      println("Display: ${display.state.value}")

      val pressed = CountDownLatch(1)
      val shown =
          display.sendContent {
            flexBox(padding = 16, gap = 8, background = FlexBoxBackground.CARD) {
              text("Hazard ahead", style = TextStyle.HEADING)
              text("Wet floor in aisle 4")
              button("Got it", iconName = IconName.CHECKMARK, onClick = { pressed.countDown() })
            }
          }
      println("Card shown: ${shown.getOrNull()}")
      val card = standIn.received.last().displayContent.content.layout.root.flexBox
      // Each child is either a text or a button; an unset text reads as empty, so ifEmpty falls
      // back to the button's label.
      val parts = card.childrenList.map { it.text.content.ifEmpty { it.button.label } }
      println("The glasses got: $parts")

      // The button is the third child of the card, after the two texts; pressing its identifier
      // runs its onClick.
      standIn.click(card.getChildren(2).button.identifier)
      // await returns true only if the press arrived within 5 s.
      println("Button pressed on the glasses: ${pressed.await(5, TimeUnit.SECONDS)}")

      val player = VideoPlayer(VideoSource.Url("https://example.com/briefing.mp4"), VideoCodec.MP4)
      // The result of sending the video is not checked; play() follows once the view has been
      // sent.
      display.sendContent { video(player) }
      player.play()
      withTimeout(5_000) { player.state.first { it == VideoPlayerState.PLAYING } }
      println("Video: ${player.state.value}")
      player.close()
      println("Video after close: ${player.state.value}")

      println("Display cleared: ${display.clearDisplay().getOrNull()}")
      // removeDisplay closes the display, and the session is stopped after it.
      session.removeDisplay()
      println("Display after removeDisplay: ${display.state.value}")
      session.stop()
    } finally {
      MockDeviceKit.disable()
      Wearables.reset()
    }
  }
}
