/*
 * Supplies the rich text control's pieces: an editor state seeded from stored HTML, a toolbar of
 * style toggles and keyboard shortcuts. The state is remembered without keys, so value is read
 * only on the first composition. The toolbar and the shortcuts both go through toggle, which
 * changes the shared state and then hands it to the update, so styling is stored as HTML just like
 * typed text.
 */
package com.zennelin.forms.compose.widgets.richtext

import androidx.compose.foundation.layout.Row
import androidx.compose.material.IconToggleButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.input.key.*
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.mohamedrejeb.richeditor.model.RichTextState

/**
 * Keyed by the shortcut key. The toolbar zips its labels with these values in order, so the
 * entries must stay Bold, Italic, Underline.
 */
private val styles = mapOf(
    Key.B to SpanStyle(fontWeight = FontWeight.Bold),
    Key.I to SpanStyle(fontStyle = FontStyle.Italic),
    Key.U to SpanStyle(textDecoration = TextDecoration.Underline),
)

/**
 * The style change must come before updateText, so that the stored HTML already includes it.
 */
private fun toggle(text: RichTextState, updateText: (RichTextState) -> Unit, style: SpanStyle) {
    text.toggleSpanStyle(style)
    updateText(text)
}

/** The editor's state, made once from value (HTML), and an update that hands its HTML to onUpdate. */
@Composable
fun rememberUpdatableRichText(value: String, onUpdate: (String) -> Unit): Pair<RichTextState, (RichTextState) -> Unit> =
    remember { RichTextState().setHtml(value) } to { text -> onUpdate(text.toHtml()) }

/** Bold, Italic and Underline toggles, each on when the current style has it. */
@Composable
fun RichTextToolbar(text: RichTextState, updateText: (RichTextState) -> Unit, modifier: Modifier) = Row(modifier) {
    // Each label pairs with the style at the same position, e.g. "I" with Italic.
    listOf("B", "I", "U").zip(styles.values).forEach { (word, style) ->
        // Merging the style changes nothing when the current style has it already.
        val on = text.currentSpanStyle.merge(style) == text.currentSpanStyle
        // Not focusable, so that pressing one keeps the editor's focus and selection.
        IconToggleButton(on, { toggle(text, updateText, style) }, Modifier.focusProperties { canFocus = false }) {
            // The primary colour marks a style that is active at the caret.
            Text(word, color = if (on) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface)
        }
    }
}

/** Ctrl+B, Ctrl+I and Ctrl+U toggle Bold, Italic and Underline like the toolbar. */
fun Modifier.richTextShortcuts(text: RichTextState, updateText: (RichTextState) -> Unit) = onPreviewKeyEvent { event ->
    val style = styles[event.key]?.takeIf { event.isCtrlPressed && event.type == KeyEventType.KeyDown }
    // Only key-down presses with Ctrl count, so releasing a key does nothing. Returning true when
    // a style was toggled consumes the event so the editor does not also receive it, and other
    // keys pass through.
    style?.let { toggle(text, updateText, it) } != null
}
