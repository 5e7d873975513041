/*
 * Builds the dropdown's value and title pairs from the schema's "enum" list. A missing enum gives
 * no choices, and a schema that is not an object makes arrayAt throw.
 */
package com.zennelin.forms.compose.controls

import com.zennelin.json.values.arrayAt

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive

internal object EnumDropdownChoices : (JsonElement) -> List<Pair<String, String>> {
    override fun invoke(schema: JsonElement): List<Pair<String, String>> {
        val enum = schema.arrayAt("enum")
        // Each enum entry is used for both halves, e.g. "red" gives "red" to "red"; non-primitive
        // entries throw.
        return enum.map {
            it.jsonPrimitive.content to it.jsonPrimitive.content
        }
    }
}
