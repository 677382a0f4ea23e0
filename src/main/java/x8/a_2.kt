package x8

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

object a_2 {
    /** A proxy of the interface whose calls go to the handler. */
    fun i(type: Class<*>, handler: InvocationHandler): Any =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler)
}
