/*
 * Checks JsonForm end to end over the example schema. Each test composes a form with chosen
 * elements, drives it through the UI and compares the data reported through onChange. The
 * colouring test calls parseCodeAsAnnotatedString directly, without composing anything.
 */
package com.zennelin.forms.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.text.TextRange
import com.zennelin.forms.compose.widgets.codeeditor.model.CodeLang
import com.zennelin.forms.compose.widgets.codeeditor.prettify.PrettifyParser
import com.zennelin.forms.compose.widgets.codeeditor.theme.CodeTheme
import com.zennelin.forms.compose.widgets.codeeditor.utils.parseCodeAsAnnotatedString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class JsonFormTest {
    @get:Rule
    val rule = createComposeRule()

    /** Shows JsonForm over the example's schema; gives the data as JSON text. */
    private fun form(data: String, vararg elements: String): () -> String {
        val current = mutableStateOf(Json.parseToJsonElement(data))
        val uiSchema = Json.parseToJsonElement("""{"type": "VerticalLayout", "elements": [${elements.joinToString()}]}""")
        rule.setContent { MaterialTheme { JsonForm(exampleSchema, uiSchema, current.value) { current.value = it } } }
        return { rule.waitForIdle(); current.value.toString() }
    }

    @Test
    fun textControlWritesAtItsNestedScopeAndOtherTypesShowNothing() {
        // The first element has no label, so its field is labelled with the property name "name".
        // "age" is not in the schema, so its control renders nothing.
        val data = form("""{"age": 3}""", """{"type": "Control", "scope": "#/properties/person/properties/name"}""", control("age", "Age"))
        rule.onNodeWithText("name").performTextInput("Ann")
        // The new person field is added after the existing age, as map replacement appends new
        // keys.
        assertEquals("""{"age":3,"person":{"name":"Ann"}}""", data())
        rule.onNodeWithText("Age").assertDoesNotExist()
    }

    @Test
    fun dropdownsStoreTheChosenValue() {
        val data = form("{}", control("color", "Color"), control("size", "Size"))
        // Clicking the field by its label opens the menu, and clicking the item's text then picks
        // a choice.
        rule.onNodeWithText("Color").performClick()
        rule.onNodeWithText("green").performClick()
        rule.onNodeWithText("Size").performClick()
        rule.onNodeWithText("Large").performClick()
        assertEquals("""{"color":"green","size":"l"}""", data())
        // After a choice, the field shows the title rather than the stored "l".
        rule.onNodeWithText("Large").assertExists()
    }

    @Test
    fun radioButtonsStoreTheClickedValue() {
        val radio = """{"format": "radio"}"""
        val data = form("{}", control("color", "Color", radio), control("size", "Size", radio))
        // Clicking a title selects its choice through the selectable row.
        rule.onNodeWithText("green").performClick()
        rule.onNodeWithText("Small").performClick()
        assertEquals("""{"color":"green","size":"s"}""", data())
    }

    @Test
    fun arraysAppendEmptyItemsWhoseControlsEditThem() {
        val data = form("{}", control("contacts", "Contact"), control("tags", "Tags"))
        rule.onNodeWithText("Add new Contact").performClick()
        rule.onNodeWithText("Add to Tags").performClick()
        // Object arrays get {} appended and primitive arrays get null.
        assertEquals("""{"contacts":[{}],"tags":[null]}""", data())
        rule.onNodeWithText("email").performTextInput("a@b.c")
        // Item fields are found by their labels: the object's property name, and the array label
        // followed by the position.
        rule.onNodeWithText("Tags 1").performTextInput("red")
        assertEquals("""{"contacts":[{"email":"a@b.c"}],"tags":["red"]}""", data())
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun richTextShowsStoredHtmlAndStoresTypingToolbarAndShortcuts() {
        val data = form("""{"bio": "<b>hi</b>"}""", control("bio", "Bio", """{"format": "richtext"}"""))
        // The editor shows the HTML's text without its tags.
        val editor = rule.onNode(hasSetTextAction()).assertTextEquals("hi")
        editor.performTextInput("yo")
        // Either order passes, since the typing may land before or after the seeded text; the bold
        // tag must survive the edit.
        assertTrue(data(), Regex("<b>(hiyo|yohi)</b>").containsMatchIn(data()))
        editor.performTextInputSelection(TextRange(0, 4))
        rule.onNodeWithText("B").performClick()
        // Toggling bold over the whole selected text removes it, leaving a plain paragraph.
        assertTrue(data(), "<p>hiyo</p>" in data() || "<p>yohi</p>" in data())
        editor.performKeyInput { withKeyDown(Key.CtrlLeft) { pressKey(Key.I) } }
        assertTrue(data(), Regex("<i>(hiyo|yohi)</i>").containsMatchIn(data()))
    }

    @Test
    fun codeEditorShowsStoredCodeAndStoresTypedTextAtTheCaret() {
        // bio is given a "lang" option, so it renders as a code editor even though other forms use
        // it as rich text. "cobol" matches no CodeLang, so its text shows uncoloured as Plain.
        val data = form(
            """{"code": "val a = 1", "bio": "DISPLAY 'HI'"}""",
            control("code", "Code", """{"lang": "kotlin"}"""),
            control("bio", "Old", """{"lang": "cobol"}"""),
        )
        rule.onNodeWithText("DISPLAY 'HI'").assertExists()
        // The selection starts at TextRange.Zero, so the first input goes at the very start and
        // the second follows it.
        rule.onNodeWithText("val a = 1", substring = true).performTextInput("//")
        rule.onNodeWithText("val a = 1", substring = true).performTextInput(" x\n")
        // Only code changes, and it keeps its place before bio.
        assertEquals("""{"code":"// x\nval a = 1","bio":"DISPLAY 'HI'"}""", data())
    }

    @Test
    fun codeColoursKotlinSpansApartAndPlainCodeNot() {
        val code = "val s = \"fun\" // val"
        // s and the fun inside the string get no style, since only keywords, strings and comments
        // are coloured here.
        val spans = parseCodeAsAnnotatedString(PrettifyParser(), CodeTheme(), CodeLang.Kotlin, code).spanStyles
        assertEquals(listOf("val", "\"fun\"", "// val"), spans.map { code.substring(it.start, it.end) })
        // Keyword, string and comment spans each get a different colour from the default theme.
        assertEquals(3, spans.map { it.item.color }.distinct().size)
        // Plain yields no spans at all, so its text carries no styles.
        assertEquals(emptyList<Any>(), parseCodeAsAnnotatedString(PrettifyParser(), CodeTheme(), CodeLang.Plain, code).spanStyles)
    }
}
