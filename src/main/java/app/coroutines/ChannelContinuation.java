/*
 * Holds the saved locals of a suspending call to owner.f. When resumed, invokeSuspend records the
 * value and re-enters f with this same object.
 */
package app.coroutines;

import continuations.BaseContinuation;

public final class ChannelContinuation extends BaseContinuation {
  public androidx.emoji2.text.C_2 helper;

  public Object result;

  public int label;
  
  public final androidx.emoji2.text.C_2 owner;
  
  public ChannelContinuation(androidx.emoji2.text.C_2 emojiCompatHelper, BaseContinuation continuation) {
    super(continuation);
    this.owner = emojiCompatHelper;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Only bit 31 changes and the lower bits stay as they were, so a label of 1 becomes 0x80000001
    // before f receives this object.
    this.label |= 0x80000000;
    return this.owner.f(this);
  }
}
