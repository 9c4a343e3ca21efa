/*
 * Walks an encoded schema string one char at a time, reading each char as a number, alongside an
 * objects array holding field names, classes and validators. The constructor reads the header;
 * each advance() call then decodes one field entry and updates the current-field state that the
 * instance getters expose, consuming objects in a fixed order. getPrimaryField, getSecondaryField
 * and getPresenceField resolve name strings to reflective Fields on first use and write each Field
 * back, so the caller's objects array is modified in place. Static getters return the header
 * values.
 */
package app.core2;

import app.core.NativeBridge;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * Stateful reader for protobuf schema data.
 */
public final class ProtoSchemaReader {
    private final int syntaxVersion;
    private final int fieldEntries;
    private final int objectFieldCount;
    private final int oneofCount;
    private final int hasBitsIndex;
    private final int mapEntryIndex;
    private final int requiredCount;
    private final int primaryFieldIndex;
    private final int oneofIndex;
    private final int mapFieldIndex;
    private final int[] repeatedFieldIndexes;
    private final CharStringReader tokenizer;
    private final Object[] objects;
    /**
     * Running minimum and maximum of each entry's first char across advance calls.
     */
    private int minFieldNumber = Integer.MAX_VALUE;
    private int maxFieldNumber = Integer.MIN_VALUE;
    private int mapFieldCount = 0;
    private int repeatedFieldCount = 0;
    private int sameRunLength = 0;
    private int runStart = 0;
    private int fieldCount = 0;
    /**
     * Next free slot in repeatedFieldIndexes.
     */
    private int repeatedIndex;
    private Class<?> messageClass;
    /**
     * Next objects slot to consume; it starts past the reserved front slots.
     */
    private int objectIndex;
    private int fieldOffset;
    private int flags;
    private int fieldType;
    private Field currentField;
    /**
     * Extra char read only for types above MAP; it indexes the pair of front slots used by
     * getPrimaryField and getSecondaryField.
     */
    private int fieldNumber;
    /**
     * Bit position across presence words: /32 chooses the word's slot and %32 the bit within it.
     */
    private int presenceMaskIndex;
    private Object fieldObjectType;
    private Object enumValidator;
    private Object mapDefaultValue;

    /**
     * Header layout: char 0 is the syntax and char 1 the field count. When the count is nonzero,
     * nine more chars follow in the order of the assignments below, the last being the length of
     * repeatedFieldIndexes, where 0 leaves the array null.
     */
    public ProtoSchemaReader(Class<?> clazz, String extra, Object[] objectArrray) {
        this.messageClass = clazz;
        this.tokenizer = new CharStringReader(extra);
        this.objects = objectArrray;
        this.syntaxVersion = this.tokenizer.readChar();
        this.fieldEntries = this.tokenizer.readChar();

        // With no fields only two header chars are read, and objectIndex keeps its default of 0.
        if (this.fieldEntries == 0) {
            this.objectFieldCount = 0;
            this.oneofCount = 0;
            this.hasBitsIndex = 0;
            this.mapEntryIndex = 0;
            this.primaryFieldIndex = 0;
            this.oneofIndex = 0;
            this.requiredCount = 0;
            this.mapFieldIndex = 0;
            this.repeatedFieldIndexes = null;
        } else {
            this.objectFieldCount = this.tokenizer.readChar();
            this.oneofCount = this.tokenizer.readChar();
            this.hasBitsIndex = this.tokenizer.readChar();
            this.mapEntryIndex = this.tokenizer.readChar();
            this.primaryFieldIndex = this.tokenizer.readChar();
            this.oneofIndex = this.tokenizer.readChar();
            this.requiredCount = this.tokenizer.readChar();
            this.mapFieldIndex = this.tokenizer.readChar();
            int length = this.tokenizer.readChar();
            this.repeatedFieldIndexes = length != 0 ? new int[length] : null;
            // The first objectFieldCount*2 slots are name pairs and the next oneofCount slots are
            // skipped for presence words, so per-field objects start after them. For
            // objectFieldCount 2 and oneofCount 1, slots 0-3 are pairs, slot 4 is what
            // getPresenceField reads for indexes below 32, and objectIndex starts at 5.
            this.objectIndex = (this.objectFieldCount << 1)
                    + this.oneofCount;
        }

    }

    /**
     * Searches only the fields declared by clazz, not its superclasses. If getDeclaredField fails,
     * it scans getDeclaredFields by name; if that also finds nothing, it throws a RuntimeException
     * whose message includes the name, the class name and the full field list.
     */
    private static Field findField(Class<?> clazz, String name) {
        try {
            return clazz.getDeclaredField(name);
        } catch (NoSuchFieldException ex) {
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                if (name.equals(field.getName())) {
                    return field;
                }
            }
            String className = clazz.getName();
            String fieldList = Arrays.toString(fields);
            int capacity = StringHelper.lengthPlus(name, 40);
            String message = StringHelper.appendAndBuild(
                    StringHelper.newBuilder(StringHelper.lengthPlus(fieldList, className.length() + capacity),
                            NativeBridge.getString(6048), name, NativeBridge.getString(6049), className),
                    NativeBridge.getString(6050), fieldList);
            throw new RuntimeException(message);
        }
    }

    private Object nextObject() {
        // The post-increment consumes the slot, so every call must match the objects array layout;
        // a mismatch shows up as a wrong cast in advance.
        return this.objects[this.objectIndex++];
    }

    private boolean isProto2() {
        // The low bit of the syntax char turns on proto2 handling: presence chars and enum
        // validators.
        return (syntaxVersion & 1) == 1;
    }

    /**
     * Returns false once the string is exhausted. Each entry is a first char and a flags/type
     * char, followed either by one extra char for types above MAP or by a presence char when
     * hasPresence holds. Objects are consumed in the order the branches below take them, so
     * changing a branch shifts every later field's objects.
     */
    public final boolean advance() {
        if (!this.tokenizer.hasRemaining()) {
            return false;
        }
        this.fieldOffset = this.tokenizer.readChar();
        int flagsAndType = flags = this.tokenizer.readChar();
        // The bits above the low 8 carry flags: 0x100 UTF-8 check, 0x200 required, 0x400 record
        // the entry in repeatedFieldIndexes, 0x800 map value needs an enum validator.
        fieldType = flagsAndType & 255;

        if (fieldOffset < minFieldNumber) {
            minFieldNumber = fieldOffset;
        }
        if (fieldOffset > maxFieldNumber) {
            maxFieldNumber = fieldOffset;
        }

        if (fieldType == FieldType.MAP.getNumber()) {
            mapFieldCount++;
        } else if (fieldType >= FieldType.DOUBLE_LIST.getNumber() &&
                fieldType <= FieldType.GROUP_LIST.getNumber()) {
            repeatedFieldCount++;
        }

        fieldCount++;
        // When ProtoUtil.isSameRun holds, the run restarts: for minFieldNumber 1 and entry 3,
        // runStart becomes 4 and sameRunLength 3. Otherwise the length just grows by one.
        if (ProtoUtil.isSameRun(minFieldNumber, fieldOffset, fieldCount)) {
            runStart = fieldOffset + 1;
            sameRunLength = runStart - minFieldNumber;

        } else {
            sameRunLength++;
        }

        // The header must size repeatedFieldIndexes to hold every entry that carries this bit.
        if ((flags & 0x400) != 0) {
            this.repeatedFieldIndexes[this.repeatedIndex++] = this.fieldOffset;
        }

        // These are cleared for each entry so that the getters never return the previous field's
        // objects; currentField is not cleared and keeps its last value for types above MAP.
        fieldObjectType = null;
        enumValidator = null;
        mapDefaultValue = null;

        if (this.isFieldTypeAboveMap()) {
            // This char selects a name pair in the front slots and does not move the objects
            // cursor.
            fieldNumber = this.tokenizer.readChar();

            // Types 51 above MESSAGE or GROUP consume one object as the type; ENUM+51 consumes a
            // validator only in proto2.
            if (fieldType == FieldType.MESSAGE.getNumber() + 51 || fieldType == FieldType.GROUP.getNumber() + 51) {
                fieldObjectType = this.nextObject();
                return true;
            }

            if (fieldType == FieldType.ENUM.getNumber() + 51 && this.isProto2()) {
                this.enumValidator = this.nextObject();
                return true;
            }
        } else {
            // field name is stored as a string in the objects
            String fieldName = (String) nextObject();

            // Resolved eagerly, unlike the front slots; the consumed object stays a name string in
            // the array.
            currentField = findField(this.messageClass, fieldName);

            if (this.hasPresence()) {
                this.presenceMaskIndex = this.tokenizer.readChar();
            }

            if (fieldType == FieldType.MESSAGE.getNumber()
                    || fieldType == FieldType.GROUP.getNumber()) {
                // Singular message and group types come from the field's declared Java type, so no
                // object is consumed.
                fieldObjectType = currentField.getType();
                return true;
            }

            if (fieldType == FieldType.MESSAGE_LIST.getNumber()
                    || fieldType == FieldType.GROUP_LIST.getNumber()) {
                fieldObjectType = this.nextObject();
                return true;
            }

            if (fieldType == FieldType.ENUM.getNumber()
                    || fieldType == FieldType.ENUM_LIST.getNumber()
                    || fieldType == FieldType.ENUM_LIST_PACKED.getNumber()) {
                // Outside proto2, enum entries consume no object.
                if (this.isProto2()) {
                    this.enumValidator = this.nextObject();
                    return true;
                }
            } else {
                if (fieldType == FieldType.MAP.getNumber()) {
                    // A map entry always consumes its default-value object, then a validator when
                    // flag 0x800 is set.
                    this.mapDefaultValue = this.nextObject();
                    if ((this.flags & 0x800) != 0) {
                        this.enumValidator = this.nextObject();
                        return true;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Returns primaryFieldIndex, header char 6.
     */
    public static int getDefaultIndex(ProtoSchemaReader reader) {
        return reader.primaryFieldIndex;
    }

    /**
     * Returns fieldEntries, header char 1.
     */
    public static int getFieldCount(ProtoSchemaReader reader) {
        return reader.fieldEntries;
    }

    public static int getHasBitsIndex(ProtoSchemaReader reader) {
        return reader.hasBitsIndex;
    }

    public static int getMapEntryIndex(ProtoSchemaReader reader) {
        return reader.mapEntryIndex;
    }

    /**
     * Returns oneofIndex, header char 7.
     */
    public static int getRepeatedIndex(ProtoSchemaReader reader) {
        return reader.oneofIndex;
    }

    public static int getRequiredCount(ProtoSchemaReader reader) {
        return reader.requiredCount;
    }

    /**
     * Returns mapFieldIndex, header char 9.
     */
    public static int getMapFieldCount(ProtoSchemaReader reader) {
        return reader.mapFieldIndex;
    }

    public static int[] getRepeatedFieldIndexes(ProtoSchemaReader reader) {
        return reader.repeatedFieldIndexes;
    }

    public static int getSyntaxVersion(ProtoSchemaReader f) {
        return f.syntaxVersion;
    }

    public final int getFieldNumber() {
        // Returns the entry's first char, not the extra fieldNumber char read for types above MAP.
        return this.fieldOffset;
    }

    public final int getFieldType() {
        return this.fieldType;
    }

    public final boolean isFieldTypeAboveMap() {
        return this.fieldType > FieldType.MAP.getNumber();
    }

    /**
     * Slot fieldNumber*2 holds a name on first use and the resolved Field afterwards; for
     * fieldNumber 3 this is slot 6, and the secondary slot is 7. Meaningful only after an entry
     * with a type above MAP.
     */
    public final Field getPrimaryField() {
        int index = this.fieldNumber << 1;
        Object obj = this.objects[index];
        if (obj instanceof Field) {
            return (Field) obj;
        }
        Field field = findField(this.messageClass, (String) obj);
        this.objects[index] = field;
        return field;
    }

    public final Field getSecondaryField() {
        int index = (this.fieldNumber << 1) + 1;
        Object obj = this.objects[index];
        if (obj instanceof Field) {
            return (Field) obj;
        }
        Field field = findField(this.messageClass, (String) obj);
        this.objects[index] = field;
        return field;
    }

    public final Field getCurrentField() {
        return currentField;
    }

    public final boolean hasPresence() {
        // Presence applies only to proto2 types numbered up to GROUP.
        return this.isProto2() && fieldType <= FieldType.GROUP.getNumber();
    }

    /**
     * For presenceMaskIndex 37 the word slot is objectFieldCount*2 + 1, and getPresenceMask gives
     * bit 5.
     */
    public final Field getPresenceField() {
        int index = this.objectFieldCount << 1;
        int newIndex = index + this.presenceMaskIndex / 32;
        Object obj = this.objects[newIndex];
        if (obj instanceof Field) {
            return (Field) obj;
        }
        Field field = findField(messageClass, (String) obj);
        objects[newIndex] = field;
        return field;
    }

    public final int getPresenceMask() {
        return this.presenceMaskIndex % 32;
    }

    public final boolean isEnforceUtf8() {
        return (flags & 0x100) != 0;
    }

    public final boolean isRequiredField() {
        return (flags & 0x200) != 0;
    }

    public final Object getObjectType() {
        return fieldObjectType;
    }

    public final Object getEnumValidator() {
        return enumValidator;
    }

    public final Object getMapDefaultValue() {
        return mapDefaultValue;
    }
}
