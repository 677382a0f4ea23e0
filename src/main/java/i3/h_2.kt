package i3

/** Where a consent setting came from; `q` is its char in a consent record's text. */
enum class h_2(@JvmField val q: Char) {
    UNSET('-'),
    API('a'),
    INITIALIZATION('i'),
    MANIFEST('m'),
    TCF('t')
}
