/*
 * Codes are distinct single characters, so each code maps back to one source.
 */
package i3

/** Where a consent setting came from; `code` is its char in a consent record's text. */
enum class ConsentSource(@JvmField val code: Char) {
    UNSET('-'),
    API('a'),
    INITIALIZATION('i'),
    MANIFEST('m'),
    TCF('t')
}
