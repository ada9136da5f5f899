// Helper of the stand-ins for the minified Compose names the decompiled Kotlin files use (no stand-in itself): calls a
// library function by its compiled JVM name and parameters (value classes as raw bits, the caller's composer, changed
// flags and default masks), which Kotlin source cannot name (mangled or synthetic names, composer passed explicitly).
package W

import java.lang.reflect.Executable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

internal object ComposeJvmCall {
    private val methods = ConcurrentHashMap<String, Method>()

    /** Calls the public method [name] of class [cls] (static when [target] is null) whose parameters take [args]. */
    fun call(cls: String, name: String, target: Any?, vararg args: Any?): Any? {
        val key = cls + '#' + name + args.joinToString(",", "(", ")") { it?.javaClass?.name ?: "" }
        val method = methods.getOrPut(key) {
            Class.forName(cls).methods.first { it.name == name && it.parameterCount == args.size && takes(it, args) }
        }
        try {
            return method.invoke(target, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    /** Calls the public constructor of class [cls] whose parameters take [args]. */
    fun construct(cls: String, vararg args: Any?): Any {
        val constructor = Class.forName(cls).constructors.first { it.parameterCount == args.size && takes(it, args) }
        try {
            return constructor.newInstance(*args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    private fun takes(method: Executable, args: Array<out Any?>): Boolean = method.parameterTypes.withIndex().all { (i, type) ->
        val arg = args[i]
        if (type.isPrimitive) arg != null && arg.javaClass.kotlin.javaPrimitiveType == type
        else arg == null || type.isInstance(arg)
    }
}
