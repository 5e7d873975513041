// Stand-in for the rich text editor library that no registry here serves: only the members this
// project calls. The editing is handed on to richeditor-compose's RichTextState and its material3 editor.
package com.darkrockstudios.richtexteditor.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.ui.material3.RichTextEditorDefaults
import kotlinx.coroutines.flow.drop

data class RichTextFieldStyle(val textColor: Color, val cursorColor: Color)

@Composable
fun defaultRichTextFieldStyle() = RichTextFieldStyle(MaterialTheme.colors.onSurface, MaterialTheme.colors.primary)

/** Edits value in place and hands it to onValueChange after each change of its text or styles. */
@Composable
fun RichTextEditor(value: RichTextState, onValueChange: (RichTextState) -> Unit, modifier: Modifier, richTextFieldStyle: RichTextFieldStyle) {
    val onChange by rememberUpdatedState(onValueChange)
    LaunchedEffect(value) { snapshotFlow { value.annotatedString }.drop(1).collect { onChange(value) } }
    com.mohamedrejeb.richeditor.ui.material3.RichTextEditor(
        value,
        modifier,
        colors = RichTextEditorDefaults.richTextEditorColors(
            textColor = richTextFieldStyle.textColor,
            cursorColor = richTextFieldStyle.cursorColor,
        ),
    )
}
