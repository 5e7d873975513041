/*
 * Turns a stored JSON value into coloured code for the code editor, using a parser, a theme and a
 * language fixed at construction. The code editor builds one per language and hands it to
 * getTypedValue, which calls it only for values that are present and not null.
 */
package com.zennelin.forms.compose.controls

import androidx.compose.ui.text.AnnotatedString

import com.zennelin.forms.compose.widgets.codeeditor.model.CodeLang
import com.zennelin.forms.compose.widgets.codeeditor.prettify.PrettifyParser
import com.zennelin.forms.compose.widgets.codeeditor.theme.CodeTheme
import com.zennelin.forms.compose.widgets.codeeditor.utils.parseCodeAsAnnotatedString

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive

/**
 * Keeps no state beyond its three arguments, so one instance can colour any number of values. A
 * number or boolean is coloured as its literal text, e.g. 42 as "42".
 */
internal class CodeHighlighter(
    private val parser: PrettifyParser,
    private val theme: CodeTheme,
    private val language: CodeLang
) : (JsonElement) -> AnnotatedString? {
    /**
     * Highlights the value's primitive content using the given parser, theme and language.
     * jsonPrimitive throws IllegalArgumentException for objects and arrays, so the value must be a
     * primitive.
     */
    override fun invoke(value: JsonElement): AnnotatedString? =
        parseCodeAsAnnotatedString(
            parser = parser,
            theme = theme,
            lang = language,
            code = value.jsonPrimitive.content
        )
}
