// Stands in for androidx.arch.core.executor.TaskExecutor (arch core-runtime, an AAR) under the
// renamed name holders.HolderBase: the base of the task executors; its subclasses here call none
// of its members.
package holders;

public abstract class HolderBase {
}
