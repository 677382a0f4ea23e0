/*
 * Exercises ServiceAdapter in each role picked by the int passed with a delegate: consent record,
 * versioned state store, binary messenger, event and level loggers, flow collector, WebView
 * provider, object providers, renderer and activity bindings, pending-work flush and function
 * application. Each test drives the adapter as a caller would and checks the delegate's state, the
 * replies or the logs Robolectric captured. The helpers wait on a TaskRunner worker and run a
 * suspend collect on the test thread.
 */
package app.adapter

import android.os.Bundle
import android.util.Log
import app.measurement.AppMeasurementHub
import app.measurement.LogWriter
import app.measurement.ConsentType
import app.measurement.m1_2
import app.measurement.s4_2
import app.measurement.t1_2
import flags.TaskRunner
import g0.d_2
import g0.k1_2
import g0.l1
import g0.n0_2
import g0.y0_2
import g0.z0_2
import i3.ConsentSource
import i8.x_2
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.EnumMap
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Jobs A1-A13: ServiceAdapter over each delegate, as its callers use it. */
@RunWith(RobolectricTestRunner::class)
class ServiceAdapterTest {
    /**
     * Matches messages by substring under any tag, so a text logged twice counts twice.
     */
    private fun logs(text: String) = ShadowLog.getLogs().filter { text in it.msg }

    /**
     * Posts a completing marker with worker.r and blocks until it runs, throwing TimeoutException
     * after 10 seconds. Tests call it before reading logs that the worker writes.
     */
    private fun onWorker(worker: TaskRunner) = CompletableFuture<Unit>().also { done ->
        worker.r { done.complete(Unit) }
    }.get(10, TimeUnit.SECONDS)

    /** Runs a suspend call to its end and gives what it collected or threw. */
    private fun collect(adapter: ServiceAdapter): Pair<List<Any?>, Throwable?> {
        val values = ArrayList<Any?>()
        var failure: Throwable? = null
        val collector = object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                values.add(value)
            }
        }
        // startCoroutine runs the block on this thread until it first suspends. The flows here
        // never suspend, so values and failure are final when returned. The continuation records
        // only a failure and leaves null on normal completion.
        suspend { adapter.collect(collector) }.startCoroutine(Continuation(EmptyCoroutineContext) { failure = it.exceptionOrNull() })
        return values to failure
    }

    @Test
    fun a1ConsentRecord() {
        // A fresh record shows every slot after the leading '1' as '-', meaning unset.
        val record = ServiceAdapter(15)
        assertEquals("1----", record.toString())
        val expected = mapOf(0 to 'a', -20 to 'a', 30 to 'i', -10 to 'm', -30 to 't', 5 to '-')
        for ((code, char) in expected) {
            // Each code sets the fourth char, which is AD_USER_DATA's slot; for example, 30 gives
            // '1--i-'. The last code, 5, maps to '-', so that slot ends unset for the checks
            // below.
            record.setStatusFromCode(ConsentType.AD_USER_DATA, code)
            assertEquals("1--$char-", record.toString())
        }
        // Setting TCF as AD_STORAGE's source puts 't' in the second char.
        record.putStatus(ConsentType.AD_STORAGE, ConsentSource.TCF)
        val source = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java).apply { put(ConsentType.AD_PERSONALIZATION, ConsentSource.MANIFEST) }
        val copy = ServiceAdapter(source)
        // Changing the map after construction leaves copy untouched, so the EnumMap constructor
        // keeps its own entries.
        source[ConsentType.AD_STORAGE] = ConsentSource.API
        assertEquals("1t---", record.toString())
        assertEquals("1---m", copy.toString())
    }

    @Test
    fun a2StoredState() {
        // Without a delegate the store starts at l1.b, and updateState replaces the state only for
        // a higher version. Version 1 is taken, a second 1 is ignored, and 2 replaces it.
        val store = ServiceAdapter(7)
        assertSame(l1.b, store.getCurrentState())
        val first = d_2("first", 1)
        store.updateState(first)
        assertSame(first, store.getCurrentState())
        store.updateState(d_2("same version", 1))
        assertSame(first, store.getCurrentState())
        val newer = d_2("newer", 2)
        store.updateState(newer)
        assertSame(newer, store.getCurrentState())

        // With a z0_2 delegate the offered state is taken, but with n0_2 or y0_2 the current state
        // stays.
        val unread = ServiceAdapter(7, x_2(z0_2()))
        unread.updateState(first)
        assertSame(first, unread.getCurrentState())
        val failed = n0_2()
        ServiceAdapter(7, x_2(failed)).apply { updateState(first) }.also { assertSame(failed, it.getCurrentState()) }
        val closed = y0_2()
        ServiceAdapter(7, x_2(closed)).apply { updateState(first) }.also { assertSame(closed, it.getCurrentState()) }
        // Exactly one log line across the three delegate cases contains the DataStore bug text.
        assertEquals(1, logs("This is a bug in DataStore").size)
        // An anonymous k1_2 subclass as the current state makes updateState throw c4.m_2.
        assertThrows(c4.m_2::class.java) { ServiceAdapter(7, x_2(object : k1_2(0) {})).updateState(first) }
    }

    @Test
    fun a3BinaryMessages() {
        val messenger = ServiceAdapter(3, j6.i_2())
        val replies = ArrayList<ByteBuffer?>()
        // j registers one handler per channel; this one echoes the message buffer itself back.
        messenger.j("echo") { message, reply -> reply.reply(message) }
        val message = ByteBuffer.wrap(byteArrayOf(7))
        // i expects a reply through the callback and k sends with none. An i to an unregistered
        // channel gets a null reply, which gives [message, null].
        messenger.i("echo", message, replies::add)
        messenger.k("echo", message)
        messenger.i("none", message, replies::add)
        assertEquals(listOf(message, null), replies)

        val handlerThread = CompletableFuture<Thread>()
        // n binds the handler to a task queue made by b, so the handler runs off the calling
        // thread; the future records which thread it ran on.
        messenger.n("queued", { _, reply -> handlerThread.complete(Thread.currentThread()); reply.reply(null) }, messenger.b(s6.k_2()))
        messenger.i("queued", message, null)
        assertTrue(handlerThread.get(10, TimeUnit.SECONDS) != Thread.currentThread())
        // Registering null removes the echo handler, so the next i is answered with null, as for
        // an unknown channel.
        messenger.j("echo", null)
        messenger.i("echo", message, replies::add)
        assertEquals(listOf(message, null, null), replies)
    }

    @Test
    fun a4LogsEventsForKnownAppIds() {
        val worker = TaskRunner()
        val service = ServiceAdapter(4, s4_2(t1_2(), worker))
        // Null and empty app ids each produce the same ERROR line, which is read here without
        // waiting for the worker.
        service.e(null, "purchase", null)
        service.e("", "refund", null)
        assertEquals(Log.ERROR, logs("AppId not known when logging event: purchase").single().type)
        assertEquals(1, logs("AppId not known when logging event: refund").size)
        // The event for a known id is checked only after onWorker has let the worker run.
        service.e("app.id", "open", null)
        onWorker(worker)
        assertEquals(1, logs("Logging event for app. appId, name, params: app.id, open, null").size)
        // With a null first delegate, a missing app id logs nothing at all.
        ServiceAdapter(4, s4_2(null, worker)).e(null, "dropped", null)
        assertTrue(logs("dropped").isEmpty())
    }

    @Test
    fun a5LogsAtEachLevel() {
        val logger = ServiceAdapter(5, m1_2(t1_2()))
        // Level ints 1 to 5 map to DEBUG, ERROR, INFO, VERBOSE and WARN. The args follow ': '
        // joined by ', ', so 3 with [a, b] gives 'info: a, b', and no args leaves the bare text.
        logger.logWithLevel(1, "debug", emptyList<Any>(), false, false)
        logger.logWithLevel(2, "error", listOf("a"), false, false)
        logger.logWithLevel(3, "info", listOf("a", "b"), false, false)
        logger.logWithLevel(4, "verbose", listOf("a", "b", "c"), false, false)
        // With the fourth argument true the args are left out, giving plain 'warn'.
        logger.logWithLevel(5, "warn", listOf("a", "b", "c", "d"), true, false)
        val expected = listOf(Log.DEBUG to "debug", Log.ERROR to "error: a", Log.INFO to "info: a, b", Log.VERBOSE to "verbose: a, b, c", Log.WARN to "warn")
        assertEquals(expected, ShadowLog.getLogsForTag(LogWriter.TAG).map { it.type to it.msg })
    }

    @Test
    fun a6CollectsFlows() {
        val source = flowOf(1, 2)
        assertEquals(listOf<Any?>(1, 2) to null, collect(ServiceAdapter(5, source)))

        var given: j8.g_2? = null
        // The block's exception reaches the continuation as the failure and nothing is emitted.
        // The collector the block was handed is a j8.g_2 whose context is null.
        val block = v7.p_2 { collector, _ ->
            given = collector as j8.g_2
            throw IllegalStateException("block failed")
        }
        val (values, failure) = collect(ServiceAdapter(block))
        assertTrue(values.isEmpty())
        assertEquals("block failed", failure?.message)
        assertNull(given?.context)
    }

    @Test
    fun a7WebViewProvider() {
        val staticsHandler = InvocationHandler { _, method, _ -> if (method.name == "getVariationsHeader") "header" else null }
        val converterHandler = InvocationHandler { _, _, _ -> null }
        // The proxy stands in for the WebView factory. getStatics and getWebkitToCompatConverter
        // return raw InvocationHandlers, and every other method, the feature list among them,
        // returns a one-item array.
        val factory = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebViewProviderFactoryBoundaryInterface::class.java)) { _, method, _ ->
            when (method.name) {
                "getStatics" -> staticsHandler
                "getWebkitToCompatConverter" -> converterHandler
                else -> arrayOf("FEATURE")
            }
        }
        val provider = ServiceAdapter(0, factory)
        // The adapter wraps each returned handler in a proxy, so variationsHeader is answered by
        // staticsHandler, and the converter proxy's handler is converterHandler itself.
        assertEquals("header", provider.getStatics().variationsHeader)
        assertSame(converterHandler, Proxy.getInvocationHandler(provider.getWebkitToCompatConverter()))
        assertEquals(listOf("FEATURE"), provider.a().toList())
    }

    @Test
    fun a8Providers() {
        val context = RuntimeEnvironment.getApplication()
        // Mode 1 builds a clock holder around the context, with wall, monotonic and own modes of
        // 3, 2 and 1.
        val clocks = ServiceAdapter(1, b2.c_2(context)).get() as a0.f_2
        assertSame(context, clocks.context)
        assertEquals(listOf(3, 2, 1), listOf(clocks.wallClock.mode, clocks.monotonicClock.mode, clocks.mode))
        // Mode 8 asks the provider for the context and builds a store with version g2.h_2.t and a
        // fixed events name. Mode 2 wraps whatever the n5 provider returns.
        val store = ServiceAdapter(8, i7.a_2 { context }).get() as g2.h_2
        assertEquals(listOf<Any>(g2.h_2.t, context, "com.google.android.datatransport.events"), listOf(store.version, store.context, store.name))
        val transport = l5.t0_2()
        assertSame(transport, (ServiceAdapter(2, n5.c_2 { transport }).get() as l5.k0_2).transport)
    }

    @Test
    fun a9RendererListener() {
        val renderer = h6.l0_2()
        val listener = object : io.flutter.embedding.engine.renderer.i_2 {}
        val adapter = ServiceAdapter(9, renderer)
        // o sets the renderer's listener field b, and d clears it to null.
        adapter.o(listener)
        assertSame(listener, renderer.b)
        adapter.d()
        assertNull(renderer.b)
    }

    @Test
    fun a10ActivityBinding() {
        val activity = Robolectric.buildActivity(n0.x_2::class.java).get()
        val binding = o4.d_2(activity)
        val listener = object : d6.e {}
        val adapter = ServiceAdapter(10, binding)
        // l returns the binding's activity, and p appends to its listener list.
        assertSame(activity, adapter.l())
        adapter.p(listener)
        assertEquals(listOf(listener), binding.listeners)
    }

    @Test
    fun a11CrashAnalyticsEvent() {
        val hub = AppMeasurementHub(RuntimeEnvironment.getApplication())
        hub.start()
        // m logs the bundle once, as event _ae from origin clx.
        ServiceAdapter(11, hub.eventLogger).m(Bundle().apply { putString("fatal", "1") })
        assertEquals(1, logs("Logging event. origin, name, params: clx, _ae, Bundle[{fatal=1}]").size)
    }

    @Test
    fun a12FlushRunsPendingWorkOnce() {
        val host = n0.w()
        var runs = 0
        host.A.add { runs++ }
        val adapter = ServiceAdapter(12, host)
        // The second flush finds the queue empty, because Q cleared it before running.
        adapter.flush()
        adapter.flush()
        assertEquals(1, runs)
    }

    @Test
    fun a13AppliesTheFunction() {
        val value = g0.b_2()
        // c applies the held function, which here wraps the value in a one-item list.
        assertEquals(listOf(value), ServiceAdapter(13, v7.l_2 { listOf(it) }).c(value))
    }
}
