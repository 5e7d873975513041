/*
 * Finds the spans of code to colour with one regex scan per call, and parseCodeAsAnnotatedString
 * then turns those spans into coloured text.
 */
package com.zennelin.forms.compose.widgets.codeeditor.prettify

import com.zennelin.forms.compose.widgets.codeeditor.model.CodeLang

/** The kinds of span that the parser finds. */
enum class SpanKind { COMMENT, STRING, NUMBER, KEYWORD }

/** Splits code into keyword, string, comment and number spans for a language. */
class PrettifyParser {
    /** The spans of code, in order and apart; none for CodeLang.Plain. */
    fun parse(lang: CodeLang, code: String): List<Pair<SpanKind, IntRange>> {
        // Plain returns before any scan, so its default "//" marker is never used.
        if (lang == CodeLang.Plain) return emptyList()
        // At each position the alternatives are tried left to right: a line comment to the end of
        // its line, a quoted string that may lack its closing quote, a number, then any word.
        // Matches never overlap, so a comment marker inside a string stays part of the string.
        val tokens = Regex("""(${Regex.escape(lang.lineComment)}.*)|("(?:\\.|[^"\\\n])*"?|'(?:\\.|[^'\\\n])*'?)|(\b\d[\w.]*)|(\b\w+\b)""")
        // The number of the matching group picks the SpanKind by declaration order, and words not
        // among the keywords are dropped. For example, val s = "fun" // val keeps only val, "fun"
        // and // val.
        return tokens.findAll(code).mapNotNull { match ->
            val kind = SpanKind.entries[(1..4).first { match.groups[it] != null } - 1]
            (kind to match.range).takeIf { kind != SpanKind.KEYWORD || match.value in lang.keywords }
        }.toList()
    }
}
