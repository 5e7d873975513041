/*
 * Shows a form control as a labelled rich text editor with a formatting toolbar and keyboard
 * shortcuts. The stored JSON value is read as a primitive's string content and wrapped in rich
 * text state. The toolbar, the shortcuts modifier and the editor all receive the same text and
 * update function, so a change from any of them reaches the form.
 */
package com.zennelin.forms.compose.controls

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zennelin.forms.compose.widgets.richtext.RichTextToolbar
import com.zennelin.forms.compose.widgets.richtext.rememberUpdatableRichText
import com.zennelin.forms.compose.widgets.richtext.richTextShortcuts
import com.darkrockstudios.richtexteditor.ui.RichTextEditor
import com.darkrockstudios.richtexteditor.ui.defaultRichTextFieldStyle
import kotlinx.serialization.json.jsonPrimitive

/**
 * When no value can be read, the empty-string default makes the editor start blank. A bordered box
 * at least 120 dp tall shows that empty field.
 */
internal val RichTextControl: @Composable ControlScope.() -> Unit = {
    val currentValue = getTypedValue("") { it.jsonPrimitive.content }

    // edits in the rich text field are written back to the form state
    val (text, updateText) = rememberUpdatableRichText(currentValue) { updateFormState(it) }

    Text(
        text = control.label,
        style = MaterialTheme.typography.subtitle1,
    )

    RichTextToolbar(text, updateText, Modifier)

    RichTextEditor(
        value = text,
        onValueChange = updateText,
        modifier = Modifier
            .richTextShortcuts(text, updateText)
            .defaultMinSize(minHeight = 120.dp)
            .border(1.dp, MaterialTheme.colors.primary, RoundedCornerShape(4.dp)),
        richTextFieldStyle = defaultRichTextFieldStyle().copy(
            textColor = MaterialTheme.colors.onSurface,
            cursorColor = MaterialTheme.colors.primary,
        ),
    )
}
