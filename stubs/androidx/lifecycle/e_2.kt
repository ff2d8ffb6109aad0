// Stands in for androidx.lifecycle.DefaultLifecycleObserver under its R8 name; extends the real interface.
package androidx.lifecycle

interface e_2 : DefaultLifecycleObserver
