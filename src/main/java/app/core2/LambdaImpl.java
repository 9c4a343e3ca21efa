/*
 * Base class for lambdas built on ContinuationImpl. It stores a fixed arity for FunctionBase and
 * chooses how it prints based on whether a completion is attached.
 */
package app.core2;


import kotlin.jvm.internal.FunctionBase;
import app.core.NativeBridge;

public abstract class LambdaImpl extends ContinuationImpl implements FunctionBase<Object> {
   private final int arity;

   public LambdaImpl(int arity, Completion<Object> completion) {
      super(completion);
      this.arity = arity;
   }

   @Override
   public int getArity() {
      return this.arity;
   }

   @Override
   public String toString() {
      String text;
      // With no completion, the text comes from LambdaRenderer and is null-checked; otherwise the
      // continuation's own toString is used.
      if (this.getCompletion() == null) {
         text = LambdaRenderer.render(this);
         NullChecks.checkNotNull(text, NativeBridge.___78(12338));
      } else {
         text = super.toString();
      }

      return text;
   }
}
