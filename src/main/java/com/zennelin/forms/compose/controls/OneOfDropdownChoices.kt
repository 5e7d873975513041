/*
 * Builds the dropdown's pairs from the schema's "oneOf" entries, so the widget stores one value
 * while showing another.
 */
package com.zennelin.forms.compose.controls

import com.zennelin.json.values.arrayAt
import com.zennelin.json.values.string

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

internal object OneOfDropdownChoices : (JsonElement) -> List<Pair<String, String>> {
    override fun invoke(schema: JsonElement): List<Pair<String, String>> {
        // A missing oneOf gives no choices. For example, {"const": "s", "title": "Small"} becomes
        // "s" to "Small", and an entry without a title gets "" as its label.
        val oneOf = schema.arrayAt("oneOf")
        return oneOf.map {
            // Each oneOf entry must be an object, since jsonObject throws otherwise. Each pair
            // holds its "const" first, then its "title".
            it.jsonObject.string("const") to it.jsonObject.string("title")
        }
    }
}
