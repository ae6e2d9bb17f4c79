/*
 * Drives the display capability end to end on mock glasses. Each test builds a MockDisplayGlasses
 * rig, often with a DisplayGlassesService subclass that delays or withholds the glasses' answer to
 * the AddCapability request. It then follows the Display's state from STARTING to STARTED, STOPPED
 * or CLOSED. Further tests send DSL content and check the requests the service recorded, press
 * buttons from the glasses side, play video, and show what happens when the kit's own gateway
 * refuses the display. The helpers await and awaitTrue from MockDisplayGlasses poll the flows and
 * conditions for up to 5 s.
 */
package com.meta.wearable.dat.display

import com.facebook.wearable.datax.RemoteChannel
import com.facebook.wearable.datax.TypedBuffer
import com.meta.wearable.dat.core.Wearables
import com.meta.wearable.dat.display.testing.DisplayGlassesService
import com.meta.wearable.dat.display.types.DisplayError
import com.meta.wearable.dat.display.types.DisplayState
import com.meta.wearable.dat.display.types.VideoCodec
import com.meta.wearable.dat.display.types.VideoPlayerError
import com.meta.wearable.dat.display.types.VideoPlayerState
import com.meta.wearable.dat.display.types.VideoSource
import com.meta.wearable.dat.display.views.VideoPlayer
import com.meta.wearable.dat.dwa.protos.DwaApiResponse
import com.meta.wearable.dat.dwa.protos.DwaRequest
import com.meta.wearable.dat.dwa.protos.ErrorCode
import com.meta.wearable.dat.dwa.protos.ErrorInfo
import com.meta.wearable.dat.dwa.protos.ResponseStatus
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The display capability on mock glasses whose DWA gateway is the display stand-in. */
@RunWith(RobolectricTestRunner::class)
class DisplayCapabilityTest {
  /**
   * Each test builds its own rig, sometimes with a customised service, so the rig is nullable and
   * tearDown closes whichever one was built.
   */
  private var rig: MockDisplayGlasses? = null

  @After
  fun tearDown() {
    rig?.close()
  }

  private fun startedDisplay(): Display {
    // addDisplay returns at once with the display still STARTING; the helper waits until the
    // glasses have accepted it.
    val display = rig!!.session.addDisplay().getOrNull()!!
    await(display.state) { it == DisplayState.STARTED }
    return display
  }

  @Test
  fun addDisplayStartsOnceTheGlassesAcceptAndRemoveDisplayClosesIt() {
    val addReceived = CountDownLatch(1)
    val release = CountDownLatch(1)
    // Holds the glasses' answer to the first request (the AddCapability) until released.
    val standIn =
        object : DisplayGlassesService() {
          override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
            // Only the first request blocks: after countDown the count is zero, so every later
            // request goes straight to the normal handling.
            if (addReceived.count > 0) {
              addReceived.countDown()
              // Blocking the receive thread delays the glasses' answer, which keeps the display in
              // STARTING long enough to observe it.
              release.await(5, TimeUnit.SECONDS)
            }
            super.onReceived(channel, buffer)
          }
        }
    rig = MockDisplayGlasses(standIn)

    val display = rig!!.session.addDisplay().getOrNull()!!
    assertTrue(addReceived.await(5, TimeUnit.SECONDS))
    // The AddCapability has been received but not answered, so the display is still STARTING.
    assertEquals(DisplayState.STARTING, display.state.value)
    release.countDown()
    await(display.state) { it == DisplayState.STARTED }
    assertTrue(standIn.isActive)

    assertTrue(rig!!.session.removeDisplay().isSuccess)
    // removeDisplay sets CLOSED before it returns, while the glasses side deactivates later, hence
    // the polling on the next line.
    assertEquals(DisplayState.CLOSED, display.state.value)
    awaitTrue { !standIn.isActive }
  }

  @Test
  fun anAddCapabilityAnsweredWithAnErrorEndsStopped() {
    val addRequest = AtomicReference<Pair<RemoteChannel, String>>()
    val addReceived = CountDownLatch(1)
    // Keeps the AddCapability to itself; the test answers it with an error.
    val standIn =
        object : DisplayGlassesService() {
          override fun onReceived(channel: RemoteChannel, buffer: TypedBuffer) {
            val request = DwaRequest.parseFrom(buffer.bytes)
            // Every request other than the AddCapability gets the service's normal handling.
            if (!request.body.hasAddCapability()) return super.onReceived(channel, buffer)
            // The AddCapability gets no answer here; the channel and message id are kept so the
            // test can reply on the same channel with a matching requestMessageId.
            addRequest.set(channel to request.header.messageId)
            addReceived.countDown()
          }
        }
    rig = MockDisplayGlasses(standIn)

    val display = rig!!.session.addDisplay().getOrNull()!!
    assertTrue(addReceived.await(5, TimeUnit.SECONDS))
    assertEquals(DisplayState.STARTING, display.state.value)
    val (channel, messageId) = addRequest.get()
    val error =
        DwaApiResponse.newBuilder()
            .setRequestMessageId(messageId)
            .setStatus(ResponseStatus.RESPONSE_STATUS_ERROR)
            .setError(ErrorInfo.newBuilder().setCode(ErrorCode.ERROR_CODE_CAPABILITY_UNAVAILABLE))
            .build()
    // Type 2 is the buffer type that DWA responses travel under, matching the listener in
    // DwaGatewayRoutingTest.
    channel.send(TypedBuffer(2, *error.toByteArray()))
    await(display.state) { it == DisplayState.STOPPED }
  }

  @Test
  fun sentContentReachesTheGlassesAndItsButtonAnswersClicksUntilCleared() {
    rig = MockDisplayGlasses()
    val standIn = rig!!.standIn!!
    val display = startedDisplay()
    val clicks = AtomicInteger()
    val clicked = CountDownLatch(1)

    // sendContent suspends, so the test thread blocks until the glasses answer.
    val sent = runBlocking {
      display.sendContent {
        flexBox {
          text("Hello")
          button(
              "OK",
              onClick = {
                clicks.incrementAndGet()
                clicked.countDown()
              })
        }
      }
    }
    assertEquals(true, sent.getOrNull())
    // The last request the glasses recorded is this content, and its root is the outer flexBox;
    // child 0 is the text and child 1 is the button.
    val layout = standIn.received.last().displayContent.content.layout.root.flexBox
    assertEquals("Hello", layout.getChildren(0).text.content)
    val button = layout.getChildren(1).button
    assertEquals("OK", button.label)

    // click sends a press for the button's identifier from the glasses side; the display finds the
    // onClick handler under that identifier.
    standIn.click(button.identifier)
    assertTrue(clicked.await(5, TimeUnit.SECONDS))

    assertEquals(true, runBlocking { display.clearDisplay() }.getOrNull())
    assertTrue(standIn.received.last().hasDisplayClear())
    // After clearDisplay, a press on the old button's identifier must not reach its handler.
    standIn.click(button.identifier)
    // The reply to this request comes after the click on the same ordered channel, so once it
    // succeeds the click has been handled.
    assertTrue(runBlocking { display.sendContent { flexBox { text("Bye") } } }.isSuccess)
    // The second press came before the reply that just succeeded, so it has been handled, and the
    // count is still 1 from the first press only.
    assertEquals(1, clicks.get())
  }

  @Test
  fun aVideoPlayerPlaysAnHttpUrlAndRejectsOthers() {
    rig = MockDisplayGlasses()
    val standIn = rig!!.standIn!!
    val display = startedDisplay()

    // An HTTPS URL is accepted; the player plays it on the glasses once its view has been sent.
    val player = VideoPlayer(VideoSource.Url("https://example.com/clip.mp4"), VideoCodec.MP4)
    assertTrue(runBlocking { display.sendContent { video(player) } }.isSuccess)
    player.play()
    await(player.state) { it == VideoPlayerState.PLAYING }
    assertEquals(
        "https://example.com/clip.mp4", standIn.received.last { it.hasVideoView() }.videoView.uri)
    player.close()
    // close() returns the player to IDLE before it returns.
    assertEquals(VideoPlayerState.IDLE, player.state.value)

    // A file-scheme URL is refused locally with INVALID_URL when play is called, and the player
    // stays IDLE.
    val local = VideoPlayer(VideoSource.Url("file:///sdcard/clip.mp4"), VideoCodec.MP4)
    assertTrue(runBlocking { display.sendContent { video(local) } }.isSuccess)
    local.play()
    await(local.error) { it == VideoPlayerError.INVALID_URL }
    assertEquals(VideoPlayerState.IDLE, local.state.value)
    // Only one video view ever reached the glasses, so the refused player's play request never
    // went out.
    assertEquals(1, standIn.received.count { it.hasVideoView() })
  }

  @Test
  fun onTheKitsOwnGatewayTheDisplayIsUnsupportedAndEndsStopped() {
    // With no service installed, the kit's own DWA gateway answers, and it does not support the
    // display capability.
    rig = MockDisplayGlasses(standIn = null)
    val answer = AtomicReference<DwaApiResponse>()
    val answered = CountDownLatch(1)
    // Registered before the display's own callbacks, so it hears the answer to the AddCapability
    // first: by then the display is STARTING, and a STOPPED after it is the display's reaction.
    val registration =
        Wearables.sessionManager
            .getOrCreateDwaChannel(rig!!.glasses.deviceIdentifier)!!
            .registerCallbacks(
                onResponse = {
                  answer.set(it)
                  answered.countDown()
                })

    val display = rig!!.session.addDisplay().getOrNull()!!
    assertTrue(answered.await(5, TimeUnit.SECONDS))
    assertEquals(ResponseStatus.RESPONSE_STATUS_UNSUPPORTED, answer.get().status)
    assertEquals(ErrorCode.ERROR_CODE_CAPABILITY_UNSUPPORTED, answer.get().error.code)
    await(display.state) { it == DisplayState.STOPPED }

    val sent = runBlocking { display.sendContent { flexBox { text("Hello") } } }
    // Once the display has STOPPED, sendContent fails with INVALID_SESSION_STATE and nothing is
    // sent.
    assertEquals(DisplayError.INVALID_SESSION_STATE, sent.errorOrNull())
    registration.close()
  }
}
