/*
 * Keeps the suspended state of a call into processor.r, including a saved helper and a
 * SemaphoreWaiter. Resuming re-enters r with this same object.
 */
package app.coroutines;

import continuations.BaseContinuation;

import app.sync.SemaphoreWaiter;

public final class EmojiContinuation extends BaseContinuation {
  public androidx.emoji2.text.C_2 helper;

  public SemaphoreWaiter waiter;

  public Object result;
  
  public int label;
  
  public final androidx.emoji2.text.C_2 processor;
  
  public EmojiContinuation(androidx.emoji2.text.C_2 emojiCompatHelper, BaseContinuation continuation) {
    super(continuation);
    this.processor = emojiCompatHelper;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Only the sign bit of label is set; the lower bits are left as they were, so r receives the
    // same label plus that bit.
    this.label |= 0x80000000;
    return this.processor.r(this);
  }
}
