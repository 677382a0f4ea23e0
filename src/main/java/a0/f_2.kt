package a0

import android.content.Context
import flags.FlagValue

/** A context with its wall clock and its monotonic clock. */
class f_2(
    @JvmField val context: Context,
    @JvmField val wallClock: FlagValue,
    @JvmField val monotonicClock: FlagValue,
    @JvmField val mode: Int
)
