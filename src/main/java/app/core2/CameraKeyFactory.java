/*
 * Builds camera2 metadata keys (CameraCharacteristics.Key, CaptureRequest.Key or
 * CaptureResult.Key) through reflection. The static initializer loads a class named by a
 * NativeBridge string and finds two things: its method taking a Type, and the three Key
 * constructors that take a String and that class. createKey calls that method with the caller's
 * Type and hands the result, with the key name, to the constructor chosen by kind. A failed lookup
 * leaves its field null, and createKey then returns null rather than throwing.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import app.core.NativeBridge;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

@SuppressLint({"PrivateApi"})
@TargetApi(21)
public class CameraKeyFactory {
    private static Constructor<?> characteristicsKeyCtor;
    private static Class<?> metadataClass;
    private static Constructor<?> requestKeyCtor;
    private static Constructor<?> resultKeyCtor;
    private static Method valueMethod;

    static {
        // Lookups run in order, so a NoSuchMethodException stops the rest. For example, if the
        // CaptureRequest.Key constructor is absent, characteristicsKeyCtor is set while
        // requestKeyCtor and resultKeyCtor stay null. Both exception types are passed to e.c and
        // not rethrown.
        try {
            Class<?> cls = Class.forName(NativeBridge.___78(24570));
            metadataClass = cls;
            valueMethod = cls.getMethod(NativeBridge.___78(24571), Type.class);
            characteristicsKeyCtor = CameraCharacteristics.Key.class.getDeclaredConstructor(String.class, metadataClass);
            requestKeyCtor = CaptureRequest.Key.class.getDeclaredConstructor(String.class, metadataClass);
            resultKeyCtor = CaptureResult.Key.class.getDeclaredConstructor(String.class, metadataClass);
        } catch (ClassNotFoundException ex) {
            com.microblink.util.e.c(CameraKeyFactory.class, ex, NativeBridge.___78(24573), new Object[0]);
        } catch (NoSuchMethodException ex2) {
            com.microblink.util.e.c(CameraKeyFactory.class, ex2, NativeBridge.___78(24572), new Object[0]);
        }
    }

    // args must hold the name String at 0, a Type at 1 and an Integer kind at 2; a wrong type
    // throws ClassCastException, which is not caught. Kind 2 yields a CaptureResult.Key, 1 a
    // CaptureRequest.Key, 0 a CameraCharacteristics.Key, and any other value null. For example,
    // {"x", Integer.class, 1} yields a CaptureRequest.Key named x if its constructor was found.
    public static <T> Object createKey(Object[] args) {
        String name = (String) args[0];
        Type type = (Type) args[1];
        int keyKind = ((Integer) args[2]).intValue();
        Method method = valueMethod;
        // valueMethod is null when either the class or its method was not found, so no key of any
        // kind can be built.
        if (method == null) {
            com.microblink.util.e.b(CameraKeyFactory.class, NativeBridge.___78(24574), new Object[0]);
            return null;
        }
        try {
            // The null receiver means valueMethod must be static.
            Object metadata = method.invoke(null, type);
            if (keyKind == 2) {
                Constructor<?> constructor = resultKeyCtor;
                if (constructor != null) {
                    return constructor.newInstance(name, metadata);
                }
                return null;
            } else if (keyKind == 1) {
                Constructor<?> constructor2 = requestKeyCtor;
                if (constructor2 != null) {
                    return constructor2.newInstance(name, metadata);
                }
                return null;
            } else if (keyKind != 0) {
                return null;
            } else {
                Constructor<?> constructor3 = characteristicsKeyCtor;
                if (constructor3 != null) {
                    return constructor3.newInstance(name, metadata);
                }
                return null;
            }
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException ex) {
            // Reflection failures from the invoke or from a constructor are passed to e.c and
            // reported to the caller as null.
            com.microblink.util.e.c(CameraKeyFactory.class, ex, NativeBridge.___78(24575), new Object[0]);
            return null;
        }
    }
}
