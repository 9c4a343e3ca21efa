/*
 * Runs a chain of suspended frames, in which each frame holds the frame that called it as its
 * completion. resumeWith feeds a result into invokeSuspend on the current frame and stops if that
 * frame suspends again. Otherwise it passes the result, or a wrapped failure, up to the caller
 * frame in a loop, until it reaches the first completion that is not a BaseContinuationImpl.
 * getStackTraceElement and toString describe a frame from its DebugMetadata annotation, and
 * getCallerFrame exposes the same completion chain for walking the frames.
 */
package app.core2;





import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.Unit;
import android.support.v4.media.session.MediaSessionCompat;

import app.core.NativeBridge;

import java.io.Serializable;
import java.lang.reflect.Field;

public abstract class BaseContinuationImpl implements Completion<Object>, CoroutineStackFrame, Serializable {
    /**
     * The caller to resume once this frame completes; both getCallerFrame and resumeWith read it.
     */
    private final Completion<Object> completion;

    public BaseContinuationImpl(Completion<Object> continuation) {
        this.completion = continuation;
    }

    /**
     * Checks the completion argument, then always throws UnsupportedOperationException unless a
     * subclass overrides this method.
     */
    public Completion<Unit> create(Object obj, Completion<?> completion) {
        Checks.checkNotNullParameter(completion, NativeBridge.___78(19239));
        throw new UnsupportedOperationException(NativeBridge.___78(19240));
    }

    @Override // app.core2.CoroutineStackFrame
    public CoroutineStackFrame getCallerFrame() {
        Completion<Object> completion = this.completion;
        if (!(completion instanceof CoroutineStackFrame)) {
            return null;
        }
        return (CoroutineStackFrame) completion;
    }

    public final Completion<Object> getCompletion() {
        return this.completion;
    }

    @Override // app.core2.CoroutineStackFrame
    public StackTraceElement getStackTraceElement() {
        String moduleName;
        int lineNumber;
        Checks.checkNotNullParameter(this, NativeBridge.___78(19232));
        // Without the annotation the method returns null, and toString then falls back to the
        // class name.
        DebugMetadata debugMetadata = getClass().getAnnotation(DebugMetadata.class);
        StackTraceElement stackTraceElement = null;
        if (debugMetadata != null) {
            // Only metadata version 1 or lower is read; a higher version throws
            // IllegalStateException.
            if (debugMetadata.v() > 1) {
                String prefix = NativeBridge.___78(19235);
                throw new IllegalStateException(new StringBuilder(prefix.length() + 63).append(prefix).append(1).append(NativeBridge.___78(19236)).append(debugMetadata.v()).append(NativeBridge.___78(19237)).toString().toString());
            }
            int i = -1;
            // Reads the current suspension index through reflection; any failure leaves it unknown.
            try {
                Field declaredField = getClass().getDeclaredField(NativeBridge.___78(19233));
                Checks.checkNotNullExpressionValue(declaredField, NativeBridge.___78(19234));
                declaredField.setAccessible(true);
                Object obj = declaredField.get(this);
                Integer num = null;
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                }
                // A value that is not an Integer counts as 0, and the index is the value minus 1:
                // a value of 3 reads l()[2], and 0 gives -1.
                i = (num != null ? num.intValue() : 0) - 1;
            } catch (Exception unused) {
            }
            // A negative index, including the -1 left by a failed read, gives line number -1.
            if (i < 0) {
                lineNumber = -1;
            } else {
                lineNumber = debugMetadata.l()[i];
            }
            // When readIdentifier returns a value, the class slot of the element becomes that
            // value, a slash and then c(); otherwise it is c() alone.
            String readIdentifier = ReflectionStringReader.INSTANCE.readIdentifier(this);
            if (readIdentifier == null) {
                moduleName = debugMetadata.c();
            } else {
                String c = debugMetadata.c();
                moduleName = new StringBuilder(String.valueOf(readIdentifier).length() + 1 + String.valueOf(c).length()).append(readIdentifier).append('/').append(c).toString();
            }
            stackTraceElement = new StackTraceElement(moduleName, debugMetadata.m(), debugMetadata.f(), lineNumber);
        }
        return stackTraceElement;
    }

    /**
     * Hook that resumeWith calls after a frame finishes and before its result moves up; it does
     * nothing here.
     */
    public void releaseIntercepted() {
    }

    @Override // app.core2.Completion
    public final void resumeWith(Object obj) {
        BaseContinuationImpl current = this;
        while (true) {
            Checks.checkNotNullParameter(current, NativeBridge.___78(19238));
            Completion<Object> completion = current.completion;
            Checks.checkNotNull(completion);
            try {
                obj = current.invokeSuspend(obj);
                // Suspension ends the loop at once, so no caller is resumed and releaseIntercepted
                // is not called.
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable th) {
                // A thrown exception becomes a failure value and travels up the chain like a
                // normal result.
                obj = MediaSessionCompat.createFailure(th);
            }
            current.releaseIntercepted();
            // The loop ends at the first completion outside this class, which receives the final
            // value through its own resumeWith.
            if (!(completion instanceof BaseContinuationImpl)) {
                completion.resumeWith(obj);
                return;
            }
            // Continue with the calling frame instead of recursing.
            current = (BaseContinuationImpl) completion;
        }
    }

    /**
     * Runs this frame's body with the incoming result and returns either COROUTINE_SUSPENDED, to
     * pause, or a value to pass up.
     */
    public abstract Object invokeSuspend(Object obj);

    @Override
    public String toString() {
        Object stackTraceElement = getStackTraceElement();
        if (stackTraceElement == null) {
            stackTraceElement = getClass().getName();
        }
        // The text is a NativeBridge prefix followed by the stack element, or by the class name if
        // there is none.
        StringBuilder builder = StringBuilderFactory.newBuilder(NativeBridge.___78(19241));
        builder.append(stackTraceElement);
        return builder.toString();
    }
}
