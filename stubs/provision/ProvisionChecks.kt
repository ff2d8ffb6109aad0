// Stands in for Dagger's provision null check (R8-renamed provision.ProvisionChecks); hands on to
// dagger.internal.Preconditions.
package provision

import dagger.internal.Preconditions

object ProvisionChecks {
    fun <T> requireProvided(value: T): T = Preconditions.checkNotNullFromProvides(value)
}
