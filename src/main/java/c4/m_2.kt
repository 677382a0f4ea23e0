package c4

/** A stored state that an update cannot handle. */
class m_2 : IllegalStateException("Unknown state")
