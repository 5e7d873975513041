/*
 * Maps a uischema element's options "lang" to a CodeLang, from which the code editor takes its
 * keywords and its comment marker.
 */
package com.zennelin.forms.compose.controls

import com.zennelin.forms.compose.widgets.codeeditor.model.CodeLang

import com.zennelin.json.values.objectAt
import com.zennelin.json.values.string

import kotlinx.serialization.json.JsonElement

internal object CodeLangLookup : (JsonElement) -> CodeLang? {
    override fun invoke(element: JsonElement): CodeLang? {
        // A missing options object or a missing lang gives an empty name, which matches no
        // constant.
        val languageName = element.objectAt("options").string("lang")
        // The first constant whose value contains the name, or whose name equals it, wins. Returns
        // null when none match.
        return CodeLang.values().firstOrNull {
            // value is a list, so contains needs a whole alias, e.g. "kt" finds Kotlin but "kot"
            // finds nothing. The name check is case-sensitive.
            it.value.contains(languageName) || languageName == it.name
        }
    }
}
