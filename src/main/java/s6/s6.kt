/*
 * Short aliases for engine messaging types, plus an empty options class for task queues.
 */
package s6

typealias f_2 = engine.BinaryMessenger
typealias d_2 = channels.BinaryMessageHandler
typealias e = engine.BinaryReply

/** The options of a task queue that a messenger makes. */
class k_2
