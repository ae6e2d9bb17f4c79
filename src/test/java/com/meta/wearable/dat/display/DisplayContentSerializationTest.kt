/*
 * Checks how a content-DSL block becomes the protobuf layout sent to the glasses. Content is built
 * with displayContent, serialized with toDisplayableObject, and the root flexBox is read back. The
 * tests cover padding fallback and clamping, which flex fields get written onto a child, which
 * background values are sent, and how click handlers are keyed by element identifiers.
 */
package com.meta.wearable.dat.display

import com.meta.wearable.dat.display.internal.view.displayContent
import com.meta.wearable.dat.display.internal.view.displayEventHandlers
import com.meta.wearable.dat.display.internal.view.toDisplayableObject
import com.meta.wearable.dat.display.views.Alignment
import com.meta.wearable.dat.display.views.ContentScope
import com.meta.wearable.dat.display.views.FlexBoxBackground
import com.meta.wearable.dat.dwa.capability.display.internal.protos.Alignment as ProtoAlignment
import com.meta.wearable.dat.dwa.capability.display.internal.protos.FlexBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How the content DSL is serialized into the layout sent to the glasses. */
@RunWith(RobolectricTestRunner::class)
class DisplayContentSerializationTest {
  /**
   * The outermost flexBox in the block becomes the layout's root, so the tests read their
   * properties straight from it.
   */
  private fun rootBox(block: ContentScope.() -> Unit): FlexBox =
      displayContent(block).toDisplayableObject().layout.root.flexBox

  @Test
  fun eachEdgeFallsBackToTheUniformPaddingAndNegativesAreSentAsZero() {
    // Edges set on their own take priority over the uniform padding: top is 0 as given, end is -4
    // and is sent as 0, and bottom and start fall back to 8.
    val padding = rootBox { flexBox(padding = 8, paddingTop = 0, paddingEnd = -4) {} }.padding

    assertEquals(0, padding.top)
    assertEquals(8, padding.bottom)
    assertEquals(8, padding.start)
    assertEquals(0, padding.end)
  }

  @Test
  fun flexPropertiesAreWrittenOntoTheChildOnlyWhenSet() {
    val box = rootBox {
      flexBox {
        text("plain")
        text("grown", flexGrow = 1f, alignSelf = Alignment.CENTER)
      }
    }

    val plain = box.getChildren(0)
    // With no flex settings, the protobuf defaults stay in place: grow 0 and alignment
    // unspecified.
    assertEquals(0f, plain.flexGrow)
    assertEquals(ProtoAlignment.ALIGNMENT_UNSPECIFIED, plain.alignSelf)
    // The wrapper adds no nesting layer: the child stays a text with the flex fields set on it.
    val grown = box.getChildren(1)
    assertEquals("grown", grown.text.content)
    assertEquals(1f, grown.flexGrow)
    // Only the fields that were set are written: flexShrink was not given and stays at 0.
    assertEquals(0f, grown.flexShrink)
    assertEquals(ProtoAlignment.ALIGNMENT_CENTER, grown.alignSelf)
  }

  @Test
  fun onlyACardBackgroundIsSent() {
    assertTrue(rootBox { flexBox(background = FlexBoxBackground.CARD) {} }.hasCard())
    val plain = rootBox { flexBox {} }
    assertFalse(plain.hasCard())
    // The default background sets neither the card nor the none case in the protobuf.
    assertFalse(plain.hasNone())
  }

  @Test
  fun onlyClickableBoxesCarryTheIdentifierTheirClickHandlerIsKeyedBy() {
    val component = displayContent {
      flexBox(onClick = {}) {
        flexBox { text("inner") }
        button("OK", onClick = {})
        button("Inert")
      }
    }
    val box = component.toDisplayableObject().layout.root.flexBox

    // Only a box with onClick gets a non-empty identifier; the inner box has none, so it reads as
    // an empty string.
    assertTrue(box.identifier.isNotEmpty())
    assertEquals("", box.getChildren(0).flexBox.identifier)
    // The handler map holds exactly the clickable elements' identifiers; the button without
    // onClick adds no entry.
    assertEquals(
        setOf(box.identifier, box.getChildren(1).button.identifier),
        component.displayEventHandlers.keys)
  }
}
