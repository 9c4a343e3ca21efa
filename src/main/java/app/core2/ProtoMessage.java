/*
 * A message class that the GeneratedMessage base drives through dispatch with an operation number.
 * The number is mapped through ProtoMessageSwitchMap.cases to one of seven actions: a new message,
 * a new builder, field layout info, the shared default instance, a lazily built parser, the
 * constant byte 1, or null. The default instance is created and registered when the class is
 * initialised.
 */
package app.core2;

import app.core.NativeBridge;

public final class ProtoMessage
				extends GeneratedMessage<ProtoMessage, ProtoMessage.ProtoMessageBuilder>
				implements MessageLite {
	private int zzc;
	private String zzd;
	private String zze;
	private String zzf;
	private int zzg;
	private int zzh;
	private String zzi;
	private int zzj;

	@Override
	public final Object dispatch(int dispatchFrom, Object first, Object second) {
		// dispatchFrom is 1-based, so 1 reads cases[0]; a mapped value outside 1 to 7 throws
		// UnsupportedOperationException.
		switch (ProtoMessageSwitchMap.cases[dispatchFrom - 1]) {
			case 1: {
				return new ProtoMessage();
			}
			case 2: {
				return new ProtoMessageBuilder();
			}
			case 3: {
				// Eight looked-up strings, passed with the default instance and an empty string to
				// MessageInfo.
				Object[] objects = new Object[] {
												NativeBridge.getString(8010),
												NativeBridge.getString(8011),
												NativeBridge.getString(8012),
												NativeBridge.getString(8013),
												NativeBridge.getString(8014),
												NativeBridge.getString(8015),
												NativeBridge.getString(8016),
												NativeBridge.getString(8017),
				};
				return new MessageInfo(DEFAULT_INSTANCE, "", objects);
			}
			case 4: {
				return DEFAULT_INSTANCE;
			}
			case 5: {
				// Double-checked locking on the volatile PARSER, so concurrent first calls build
				// one parser and later calls skip the lock.
				ProtoParser<ProtoMessage> p = PARSER;
				if (p == null) {
					synchronized (ProtoMessage.class) {
						p = PARSER;
						if (p == null) {
							p = new DefaultParser<>(DEFAULT_INSTANCE);
							PARSER = p;
						}
					}
				}
				return p;
			}
			case 6: {
				return Byte.valueOf((byte) 1);
			}
			case 7: {
				return null;
			}
		}
		throw new UnsupportedOperationException();
	}

	private static final ProtoMessage DEFAULT_INSTANCE;
	private static volatile ProtoParser<ProtoMessage> PARSER;

	/**
	 * The four string fields all start as the same looked-up string; the int fields stay 0.
	 */
	private ProtoMessage() {
		zzd = NativeBridge.getString(8009);
		zze = zzd;
		zzf = zze;
		zzi = zzf;
	}

	public static ProtoMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	static {
		// Runs at class initialisation, so DEFAULT_INSTANCE is set before getDefaultInstance or
		// dispatch can return it.
		ProtoMessage instance = new ProtoMessage();
		DEFAULT_INSTANCE = instance;
		registerDefaultInstance(ProtoMessage.class, instance);
	}

	public static final class ProtoMessageBuilder
					extends GeneratedBuilder<ProtoMessage, ProtoMessageBuilder>
					implements MessageLite {
		/**
		 * Each builder starts from the shared default instance.
		 */
		private ProtoMessageBuilder() {
			super(ProtoMessage.getDefaultInstance());
		}
	}
}
