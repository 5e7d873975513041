/*
 * Shows a code field whose text comes from the form data, coloured for a language, with a column
 * of line numbers beside it. The language comes from the element's options through CodeLangLookup,
 * and the highlighter is rebuilt only when that language changes. Each text edit goes back as a
 * plain JSON string through CodeTextUpdater. The selection lives in local state while the text
 * always comes from the data, so an edit appears only once the caller passes the updated data
 * back.
 */
package com.zennelin.forms.compose.controls

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.zennelin.forms.compose.widgets.codeeditor.model.CodeLang
import com.zennelin.forms.compose.widgets.codeeditor.prettify.PrettifyParser
import com.zennelin.forms.compose.widgets.codeeditor.theme.CodeTheme
import kotlin.math.roundToInt

/** Code editor: the label, and line numbers beside the highlighted code, stored as plain text. */
internal val CodeEditorControl: @Composable ControlScope.() -> Unit = {
    val language = CodeLangLookup(control.json) ?: CodeLang.Plain
    val highlight = remember(language) { CodeHighlighter(PrettifyParser(), CodeTheme(), language) }
    val store = CodeTextUpdater(this)
    val code = getTypedValue(AnnotatedString("")) { highlight(it) ?: AnnotatedString("") }
    var selection by remember { mutableStateOf(TextRange.Zero) }
    val lineTops = remember { mutableStateOf(arrayOf<Float>()) }
    val style = MaterialTheme.typography.body2.copy(fontFamily = FontFamily.Monospace)

    Text(control.label, style = MaterialTheme.typography.subtitle1)
    Row(Modifier.border(1.dp, MaterialTheme.colors.primary).padding(4.dp)) {
        // The Box stacks the numbers, and only their offsets set where each one sits.
        Box(Modifier.padding(end = 8.dp)) {
            // One number per laid-out line, counting from 1, each moved down to that line's top in
            // pixels, e.g. a top of 18.6 is drawn at 19.
            lineTops.value.forEachIndexed { i, top -> Text("${i + 1}", Modifier.offset { IntOffset(0, top.roundToInt()) }, style = style) }
        }
        // The field is rebuilt each composition from the data-derived code and the remembered
        // selection. An edit always updates the selection but is stored only when the text
        // differs, so moving the caret never writes data. No numbers show until the first layout
        // fills lineTops.
        BasicTextField(
            value = TextFieldValue(code, selection),
            onValueChange = { selection = it.selection; if (it.text != code.text) store(it.annotatedString) },
            textStyle = style,
            onTextLayout = LineTopsUpdater(lineTops),
        )
    }
}
