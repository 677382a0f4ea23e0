package l5

/** A transport. */
class t0_2

/** Sends through its transport. */
class k0_2(@JvmField val transport: t0_2)
