/*
 * Protocol-buffer lite style message with two int fields and a DetectorOptions field, whose
 * behaviour is selected through dynamicMethod by method type. A single default instance is built
 * and registered in the static block, the parser is created lazily and then shared, and every
 * Builder starts from the default instance.
 */
package app.core2;

import static app.core.NativeBridge.getString;

public final class ProtoDataMessage extends GeneratedMessage<ProtoDataMessage, ProtoDataMessage.Builder> implements MessageLite {
	private int zzc;
	private int zze;
	private DetectorOptions zzd;

	private ProtoDataMessage() { }

	@Override
	public final Object dynamicMethod(int methodType, Object schema, Object obj) {
			// methodType is 1-based and remapped through MethodType.ORDINAL_MAP, so the case
			// labels are mapped values, not methodType itself; a value outside the map throws
			// ArrayIndexOutOfBoundsException.
			switch (MethodType.ORDINAL_MAP[methodType - 1]) {
				case 1:
          return new ProtoDataMessage();
				case 2:
					return new Builder(null);
        case 3:
          Object[] objArr = {getString(18496), getString(18497), getString(18498), Constants.ENUM_VERIFIER};
          ProtoDataMessage schema2 = DEFAULT_INSTANCE;
          // The raw message info pairs the default instance with an empty info string and this
          // object array.
          return new RawMessageInfo(schema2, "", objArr);
        case 4:
          return DEFAULT_INSTANCE;
				case 5:
					ProtoParser<ProtoDataMessage> schema3 = PARSER;
					// Double-checked locking: PARSER is volatile, so the unlocked first read sees
					// a fully built parser, and the lock makes sure only one is created.
					if (schema3 == null) {
						synchronized (ProtoDataMessage.class) {
              schema3 = PARSER;
							if (schema3 == null) {
								schema3 = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
								PARSER = schema3;
							}
						}
					}
					return schema3;
				case 6:
					// Case 6 always answers 1 as a byte, and case 7 returns null.
					return (byte) 1;
        case 7:
          return null;
				default:
					throw new UnsupportedOperationException();
			}
	}

	public static final class Builder extends GeneratedMessage.GeneratedBuilder<ProtoDataMessage, ProtoDataMessage.Builder> implements MessageLite {
		public Builder(MethodType methodType) {
			super(ProtoDataMessage.getDefaultInstance());
		}
	}

	public static ProtoDataMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static volatile ProtoParser<ProtoDataMessage> PARSER;
	private static final ProtoDataMessage DEFAULT_INSTANCE;

	static {
		// Set in the static initializer so DEFAULT_INSTANCE exists before getDefaultInstance or
		// any Builder uses it, then registered with GeneratedMessage under this class.
		DEFAULT_INSTANCE = new ProtoDataMessage();
		GeneratedMessage.registerDefaultInstance(ProtoDataMessage.class, DEFAULT_INSTANCE);
	}
}
