/*
 * Builds the coloured text that the code editor shows: the plain code, with a colour style over
 * each span the parser reports.
 */
package com.zennelin.forms.compose.widgets.codeeditor.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import com.zennelin.forms.compose.widgets.codeeditor.model.CodeLang
import com.zennelin.forms.compose.widgets.codeeditor.prettify.PrettifyParser
import com.zennelin.forms.compose.widgets.codeeditor.theme.CodeTheme

/** code with each span that parser finds in it coloured by theme. */
fun parseCodeAsAnnotatedString(parser: PrettifyParser, theme: CodeTheme, lang: CodeLang, code: String): AnnotatedString =
    buildAnnotatedString {
        // The text is appended unchanged, so span offsets from parsing the same string line up
        // with it.
        append(code)
        // IntRange ends are inclusive but addStyle's end is exclusive, hence last + 1, e.g. "val"
        // at 0..2 is styled from 0 to 3. getValue throws if the theme has no colour for a kind.
        parser.parse(lang, code).forEach { (kind, range) ->
            addStyle(SpanStyle(color = theme.colors.getValue(kind)), range.first, range.last + 1)
        }
    }
