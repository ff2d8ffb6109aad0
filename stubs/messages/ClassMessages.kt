// Stands in for an R8 outline: appends a class's canonical name to a message.
package messages

object ClassMessages {
    fun withCanonicalName(cls: Class<*>, message: StringBuilder): String = message.append(cls.canonicalName).toString()
}
