// Stands in for kotlinx.coroutines.flow.FlowCollector under a readable name; extends the real interface.
package app.flow;

public interface FlowCollector extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
