package app.core;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Stands in for the protection library's native bridge (its native part is not here).
 * The string calls return a placeholder built from the id alone, never a hidden text.
 * The class registrations stand for the native part's own setup of a class. On app.core2's
 * resource-id holders that setup gives each blank static int field the value that the app's R holds
 * under the field's own name, in the R type that holds most of the class's blank field names (R.id
 * for ViewIds, R.color for the colour holders, ...). Fields initialised in the source are constants
 * that callers copied in: they stay. Other registrations change nothing.
 */
public final class NativeBridge {

    private static final String R_CLASS = "com.ralvivia.mobile.frejaeid.R";
    private static final Set<String> RESOURCE_ID_HOLDERS = new HashSet<>(Arrays.asList("ViewIds", "CardViewIds",
            "MaterialColorIds", "ColorResources2", "ResourceIds", "ResourceIds2", "ResourceIds5", "Styles",
            "CardFlipResourceIds", "PlayServicesIds"));

    private NativeBridge() {
    }

    private static String placeholder(int id) {
        return "#" + id;
    }

    public static String getString(int id) { return placeholder(id); }
    public static String ___78(int id) { return placeholder(id); }
    public static String decode(int id) { return placeholder(id); }
    public static String lookup(int id) { return placeholder(id); }
    public static String decodeString(int id) { return placeholder(id); }
    public static String decryptString(int id) { return placeholder(id); }
    public static String string(int id) { return placeholder(id); }
    public static String get(int id) { return placeholder(id); }
    public static String resolveString(int id) { return placeholder(id); }
    public static String resolve(int id) { return placeholder(id); }
    public static String lookupString(int id) { return placeholder(id); }

    public static void ___92(Class<?> cls, int id) { setResourceIds(cls); }
    public static void initClass(Class<?> cls, int id) { setResourceIds(cls); }
    public static void register(Class<?> cls, int id) { setResourceIds(cls); }
    public static void init(Class<?> cls, int id) { setResourceIds(cls); }
    public static void registerIds(Class<?> cls, int id) { setResourceIds(cls); }
    public static void registerClass(Class<?> cls, int id) { setResourceIds(cls); }
    public static void initialize(Class<?> cls, int id) { setResourceIds(cls); }

    private static void setResourceIds(Class<?> cls) {
        if (!cls.getPackage().getName().equals("app.core2") || !RESOURCE_ID_HOLDERS.contains(cls.getSimpleName())) {
            return;
        }
        try {
            Set<String> constants = constantFields(cls);
            Map<Field, Map<Class<?>, Field>> blank = new HashMap<>();
            Map<Class<?>, Integer> votes = new HashMap<>();
            Class<?>[] types = Class.forName(R_CLASS, false, cls.getClassLoader()).getClasses();
            for (Field field : cls.getDeclaredFields()) {
                int m = field.getModifiers();
                if (field.getType() != int.class || !Modifier.isStatic(m) || !Modifier.isFinal(m)
                        || constants.contains(field.getName())) {
                    continue;
                }
                Map<Class<?>, Field> found = new HashMap<>();
                for (Class<?> type : types) {
                    try {
                        Field r = type.getField(field.getName());
                        if (r.getType() == int.class) {
                            found.put(type, r);
                            votes.merge(type, 1, Integer::sum);
                        }
                    } catch (NoSuchFieldException absent) {
                        // not a resource of this type
                    }
                }
                blank.put(field, found);
            }
            Class<?> type = null;
            for (Map.Entry<Class<?>, Integer> vote : votes.entrySet()) {
                if (type == null || vote.getValue() > votes.get(type)) {
                    type = vote.getKey();
                }
            }
            sun.misc.Unsafe unsafe = unsafe();
            for (Map.Entry<Field, Map<Class<?>, Field>> e : blank.entrySet()) {
                Field r = e.getValue().get(type);
                if (r != null) {
                    Field f = e.getKey();
                    unsafe.putInt(unsafe.staticFieldBase(f), unsafe.staticFieldOffset(f), r.getInt(null));
                }
            }
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException("cannot register " + cls.getName(), e);
        }
    }

    /** The fields that the class file gives a constant value, read from the class file itself. */
    private static Set<String> constantFields(Class<?> cls) throws java.io.IOException {
        Set<String> names = new HashSet<>();
        try (InputStream in = cls.getResourceAsStream(cls.getSimpleName() + ".class")) {
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public FieldVisitor visitField(int access, String name, String desc, String sig, Object value) {
                    if (value != null) {
                        names.add(name);
                    }
                    return null;
                }
            }, ClassReader.SKIP_CODE);
        }
        return names;
    }

    private static sun.misc.Unsafe unsafe() throws ReflectiveOperationException {
        Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        return (sun.misc.Unsafe) f.get(null);
    }
}
