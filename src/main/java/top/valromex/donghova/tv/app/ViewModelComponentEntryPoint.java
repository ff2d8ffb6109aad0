package top.valromex.donghova.tv.app;

/** Marks the singleton component as the parent the view-model components are built from. */
public interface ViewModelComponentEntryPoint {
}
