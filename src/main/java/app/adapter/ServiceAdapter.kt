/*
 * ServiceAdapter wraps a single delegate object and implements many unrelated interfaces by
 * casting that delegate to whatever type each method needs. The int kind decides which object the
 * kind-only constructor builds, and which branch get, toString and collect take. A method works
 * only on an instance whose delegate matches its cast; on any other instance the cast throws
 * ClassCastException. Groups of methods share one delegate type: the message-channel calls use
 * j6.i_2, the consent calls use the EnumMap, and the state calls use x_2. The companion holds one
 * shared instance.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import e7.g1_2

import g0.k1_2
import g0.l1
import g0.n0_2
import g0.y0_2
import g0.z0_2

import flags.FlagValue as e1_2

import h6.k0_2
import h6.l0_2

import app.measurement.a2_2
import app.measurement.c0_2
import app.measurement.ConsentType
import app.measurement.m1_2
import app.measurement.s4_2
import app.measurement.t1_2
import app.measurement.x4_2

import i8.x_2

import java.nio.ByteBuffer
import java.util.EnumMap
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import k8.u_2

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import l5.t0_2

import n0.w

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

import v7.p_2

class ServiceAdapter : b2.b_2, d6.a_2, Flow<Any?>, g4.a_2, g0.c_2, h1.l_2, k0_2, x4_2, io.flutter.plugin.editing.a_2, m_2, s6.f_2, n5.b_2 {

    // Selects which wrapped behaviour this instance provides
    val kind: Int
    /**
     * Every method reaches its behaviour through this one object, so callers have to pick the
     * constructor or kind that matches the methods they plan to call.
     */
    val delegate: Any

    /**
     * Any kind not listed gets an empty HashMap, so kinds such as 1, 5 or 8 need the two-argument
     * constructor to receive a usable delegate.
     */
    constructor(kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            6 -> AtomicInteger(0)
            // The starting value is l1.b, which updateState treats as "no state yet" and replaces
            // outright.
            7 -> x_2(l1.b)
            15 -> EnumMap<ConsentType, i3.ConsentSource>(ConsentType::class.java)
            27 -> a4.c_2(28)
            else -> HashMap<Any?, Any?>()
        }
    }

    constructor(map: EnumMap<ConsentType, i3.ConsentSource>) {
        kind = 15
        // Copies the entries into a new EnumMap, so later putStatus or setStatusFromCode calls
        // leave the caller's map unchanged.
        delegate = EnumMap<ConsentType, i3.ConsentSource>(ConsentType::class.java).also { it.putAll(map) }
    }

    constructor(z: Boolean) {
        kind = 25
        delegate = AtomicBoolean(z)
    }

    constructor(kind: Int, delegate: Any) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(p: p_2) {
        kind = 21
        delegate = p
    }

    override fun b(options: s6.k_2): c0_2 =
        (delegate as j6.i_2).b(options)

    override fun c(value: g0.b_2): Any? =
        (delegate as v7.l_2).f(value)

    /**
     * Clears the listener that o sets.
     */
    override fun d() {
        (delegate as l0_2).b = null
    }

    /**
     * A null or empty appId is only reported through the B reporter, and nothing is reported when
     * B is null. Otherwise an a2_2 task carrying this adapter and the arguments is posted through
     * d().r.
     */
    override fun e(appId: String?, eventName: String?, bundle: Bundle?) {
        if (TextUtils.isEmpty(appId)) {
            (delegate as s4_2).let { service ->
                service.B?.run {
                    t1_2.m(v)
                    v.v.b(eventName, "AppId not known when logging event")
                }
            }
        } else {
            (delegate as s4_2).d().r(a2_2(this, appId, eventName, bundle))
        }
    }

    /**
     * Kind 1 builds an a0.f_2 from the context, kind 8 builds a g2.h_2 for the context, and every
     * other kind wraps the t0_2 that the n5.c_2 delegate supplies.
     */
    override fun get(): Any = when (kind) {
        1 -> a0.f_2(
            (delegate as b2.c_2).r as Context,
            e1_2(3),
            e1_2(2),
            1
        )
        8 -> {
            val context = (delegate as i7.a_2).get() as Context
            g2.h_2(
                g2.h_2.t,
                context,
                "com.google.android.datatransport.events"
            )
        }
        else -> l5.k0_2((delegate as n5.c_2).get() as t0_2)
    }

    /**
     * The boundary object is converted with castToSuppLibClass, and the !! throws if that
     * conversion returns null.
     */
    override fun getStatics(): StaticsBoundaryInterface =
        (delegate as WebViewProviderFactoryBoundaryInterface).statics
            .let { BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface::class.java, it)!! }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface =
        (delegate as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
            .let { BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface::class.java, it)!! }

    override fun h() {
    }

    override fun i(channel: String?, message: ByteBuffer?, callback: s6.e?) {
        (delegate as j6.i_2).i(channel, message, callback)
    }

    /**
     * Registers the handler with a null task queue, which is the same as calling n without one.
     */
    override fun j(channel: String?, handler: s6.d_2?) {
        (delegate as j6.i_2).n(channel, handler, null)
    }

    /**
     * Sends the message with no reply callback.
     */
    override fun k(channel: String?, message: ByteBuffer?) {
        (delegate as j6.i_2).i(channel, message, null)
    }

    override fun l(): Activity =
        (delegate as o4.d_2).r as n0.x_2

    /**
     * The bundle is passed with the fixed arguments "clx" and "_ae".
     */
    override fun m(bundle: Bundle?) {
        (delegate as z3.b_2).a("clx", "_ae", bundle)
    }

    override fun n(channel: String?, handler: s6.d_2?, taskQueue: c0_2?) {
        (delegate as j6.i_2).n(channel, handler, taskQueue)
    }

    override fun o(listener: io.flutter.embedding.engine.renderer.i_2?) {
        (delegate as l0_2).b = listener
    }

    override fun p(listener: d6.e?) {
        (delegate as o4.d_2).a(listener)
    }

    fun getCurrentState(): k1_2? =
        (delegate as x_2).a() as k1_2?

    fun flush() {
        (delegate as w).run {
            A.Q()
        }
    }

    /**
     * Runs a compare-and-set loop. It reads the current value, chooses the next one, and retries
     * when c reports that another writer changed the value in between. For g0.d_2, a current
     * version a=3 is replaced by a newState with a=5 but kept when the new a is 3. An n0_2 value
     * is always kept. A y0_2 value logs and returns without writing. Any other unexpected type
     * throws c4.m_2.
     */
    fun updateState(newState: k1_2) {
        val flow: x_2 = delegate as x_2
        while (true) {
            val value = flow.a() as k1_2?
            val next: k1_2? =
                if ((value !is z0_2) && (value != l1.b)) {
                    if (value is g0.d_2) {
                        // Only a newer version replaces the current data
                        if (newState.a > value.a) {
                            newState
                        } else {
                            value
                        }
                    } else {
                        if (value !is n0_2) {
                            if (value !is y0_2) {
                                throw c4.m_2()
                            }
                            j5.b_2.n("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return
                        }
                        value
                    }
                } else {
                    newState
                }
            // Null is passed to c as this symbol, so both of its arguments are non-null.
            val nullSymbol: u_2 = j8.f_2.a
            // A false result means the value changed after it was read, so the loop reads it again
            // and recomputes next.
            if (flow.c(value ?: nullSymbol, next ?: nullSymbol)) {
                return
            }
        }
    }

    /**
     * Chooses a reporter from t1_2.v by level and flags, then sends the message with up to three
     * arguments. At level 2, z selects w, otherwise z1 false selects x and z1 true selects v.
     * Level 5 follows the same pattern with this.z, A and y. Level 1 selects C, level 4 selects D,
     * and every other level selects B.
     */
    fun logWithLevel(
        level: Int,
        message: String?,
        list: List<*>,
        z: Boolean,
        z1: Boolean
    ) {
        (delegate as m1_2).run {
            val logBuilder = (q as t1_2).v.run {
                t1_2.m(this)
                when (level) {
                    1 -> C
                    2 -> if (z) w else if (!z1) x else v
                    4 -> D
                    5 -> if (z) this.z else if (!z1) A else y
                    else -> B
                }
            }
            // An empty list, or one with more than three items, logs only the message and drops
            // the arguments. With a single argument, b takes the argument before the message.
            when (list.size) {
                1 -> logBuilder.b(list[0], message)
                2 -> logBuilder.c(message, list[0], list[1])
                3 -> logBuilder.d(message, list[0], list[1], list[2])
                else -> logBuilder.a(message)
            }
        }
    }

    /**
     * For kind 15 this is "1" plus one code per ConsentType value in declaration order, using
     * UNSET's code for absent entries, so its length is one more than the number of ConsentType
     * values.
     */
    override fun toString(): String = when (kind) {
        15 -> StringBuilder("1").run {
            // For example, with three consent types where only the second is set to API, the
            // result is "1" followed by UNSET's code, then API's code, then UNSET's code.
            for (type in ConsentType.values()) {
                @Suppress("UNCHECKED_CAST")
                append(((delegate as EnumMap<ConsentType, i3.ConsentSource>)[type] ?: i3.ConsentSource.UNSET).code)
            }
            toString()
        }
        else -> super.toString()
    }

    /**
     * Kind 5 forwards the delegate Flow into the collector through a g1_2 wrapper. Every other
     * kind hands a context-bound j8.g_2 collector and the raw continuation to p_2.e, which can
     * either suspend or return a result directly.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (kind == 5) {
            @Suppress("UNCHECKED_CAST")
            (delegate as Flow<Any?>).collect(g1_2(collector, 0))
        } else {
            val safeCollector = j8.g_2(collector, coroutineContext)
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    (delegate as p_2).e(safeCollector, continuation)
                }
            } finally {
                // Releases the collector once collecting ends, also on failure
                safeCollector.l()
            }
        }
    }

    /**
     * Codes 0 and -20 both map to API. Any unlisted code, such as 10, maps to UNSET. An existing
     * entry for the type is overwritten.
     */
    fun setStatusFromCode(type: ConsentType, code: Int) {
        val source = when (code) {
            0 -> i3.ConsentSource.API
            30 -> i3.ConsentSource.INITIALIZATION
            -10 -> i3.ConsentSource.MANIFEST
            -20 -> i3.ConsentSource.API
            -30 -> i3.ConsentSource.TCF
            else -> i3.ConsentSource.UNSET
        }
        @Suppress("UNCHECKED_CAST")
        (delegate as EnumMap<ConsentType, i3.ConsentSource>)[type] = source
    }

    fun putStatus(type: ConsentType, source: i3.ConsentSource) {
        @Suppress("UNCHECKED_CAST")
        (delegate as EnumMap<ConsentType, i3.ConsentSource>)[type] = source
    }

    /**
     * Returns the provider's feature names as they are, with no conversion.
     */
    override fun a(): Array<String?> =
        (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures

    companion object {
        /**
         * Volatile makes a write from one thread visible to reads on other threads.
         */
        @Volatile
        @JvmField
        var instance: ServiceAdapter? = null
    }
}
