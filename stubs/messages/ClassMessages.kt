// Stand-in for an R8 outline helper: appends a class's canonical name to a message.
package messages

object ClassMessages {
    fun withCanonicalName(type: Class<*>, message: StringBuilder): String =
        message.append(type.canonicalName).toString()
}
