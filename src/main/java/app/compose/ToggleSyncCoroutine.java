/*
 * Coroutine body that runs one of two SyncAction callbacks depending on two shared boolean states,
 * then copies the first state into the second. This makes $icon record the $action value from the
 * previous run, so $className fires only on the run after $action turns from true to false. The
 * body never suspends and always completes with Unit.
 */
package app.compose;

import app.continuation.ContinuationImpl;

import app.functions.Function2;

import app.intrinsics.CoroutineSingletons;

import app.runtime.MutableState;

import app.scope.CoroutineScope;

import app.support.ResultKt;

import app.sync.SyncAction;

import app.ui.icon.KotlinUnit;

import androidx.compose.ui.platform.f1_2;

import kotlin.coroutines.Continuation;

public final class ToggleSyncCoroutine extends ContinuationImpl implements Function2 {
    public Object scope;
    public final MutableState $action;
    public final f1_2 $pendingAction;
    public final SyncAction $compositeKey;
    public final MutableState $icon;
    public final SyncAction $className;

    public ToggleSyncCoroutine(f1_2 actionLaunch, MutableState actionFlag, SyncAction actionSync, MutableState iconFlag, SyncAction iconSync, Continuation continuation) {
        super(2, continuation);
        this.$pendingAction = actionLaunch;
        this.$action = actionFlag;
        this.$compositeKey = actionSync;
        this.$icon = iconFlag;
        this.$className = iconSync;
    }

    /**
     * Each launch gets a fresh instance with the same captured values, and the scope argument is
     * stored in it, so runs do not share the scope field.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ToggleSyncCoroutine toggleSyncCoroutine = new ToggleSyncCoroutine(this.$pendingAction, this.$action, this.$compositeKey, this.$icon, this.$className, continuation);
        toggleSyncCoroutine.scope = obj;
        return toggleSyncCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToggleSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.checkResult(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Trace: with $action true, $compositeKey runs, b() is called on $pendingAction when it is
        // non-null, and $icon becomes true. On a later run with $action false and $icon true,
        // $className runs and $icon becomes false. With both false, nothing runs.
        if (((Boolean) this.$action.getValue()).booleanValue()) {
            // Any Throwable is logged and swallowed, so the final state copy still happens even
            // when a callback fails.
            try {
                this.$compositeKey.run();
            } catch (Throwable e) {
                ResultKt.logError(e);
            }
            f1_2 focusManager = this.$pendingAction;
            if (focusManager != null) {
                focusManager.b();
            }
        } else if (((Boolean) this.$icon.getValue()).booleanValue()) {
            try {
                this.$className.run();
            } catch (Throwable e2) {
                ResultKt.logError(e2);
            }
        }
        this.$icon.setValue(((Boolean) this.$action.getValue()).booleanValue());
        return KotlinUnit.INSTANCE;
    }
}
